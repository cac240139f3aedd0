/*
 * Lists a client's order files in header status 001 or 011 by joining the header table TTLBHCAB
 * with TTLBHCOR, TTLBHORI and TTLBHCUO through one hand-built WHERE clause. formatoTabla registers
 * the TLCLNeInfFichOrdenes holder and the columns read from all four tables, and nombreTabla
 * supplies them as one comma-separated list. obtenerDatos writes the inherited sFiltro and sOrden
 * and only then calls obtenerDatosPresentacion, which reads them.
 */
package tlcl.modelo.presentacion.or;

import com.grupobbva.ii.sf.base.BbvaARQException;

import tlcl.modelo.TLCLNeInfPresentacion;
import tlcl.modelo.TLCLSvPresentacion;
import tlcl.modelo.inf.or.TLCLNeInfFichOrdenes;
import tlcl.utilidades.TLCLTrace;

public class TLCLNePTFichOrdenes2FConfeccion extends TLCLSvPresentacion {
    /**
     * Initialised at declaration, so it already exists when the constructor body calls
     * formatoTabla.
     */
    TLCLNeInfFichOrdenes infFichOrdenes2FConfeccion = new TLCLNeInfFichOrdenes();
    public TLCLNePTFichOrdenes2FConfeccion(String usuario) {
        super(usuario);
        formatoTabla();
    }

    /**
     * The true flag is set only on COD_CLIECASH, COD_CLASEORD, COD_IDORDEN and COD_CABECORI;
     * columns are declared in the order they appear here.
     */
    public void formatoTabla(){
        cargarObjetoClase(infFichOrdenes2FConfeccion);

        Texto("TTLBHCAB.COD_CLIECASH",true);
        Texto("TTLBHCAB.COD_CLASEORD",true);
        Texto("TTLBHCAB.COD_IDORDEN",true);

        Texto("TTLBHCAB.COD_DIISOALF",false);
        Texto("TTLBHCAB.FEC_PROCESCA",false);
        Texto("TTLBHCAB.DES_REFICHER",false);
        Texto("TTLBHCAB.DES_NOMFICH",false);
        Texto("TTLBHCAB.XSN_MEDCREAC",false);
        Texto("TTLBHCAB.XSN_MODCREAC",false);
        DecimalGrande("TTLBHCAB.QTY_TOTIMPOR",false);
        Texto("TTLBHCAB.QNU_TOTREGIS",false);
        Texto("TTLBHCAB.XSN_FORMPAGO",false);
        Texto("TTLBHCAB.COD_ESTACASH",false);
        Texto("TTLBHCAB.COD_CDNIFTR",false);
        Texto("TTLBHCAB.COD_SUFPRESE",false);
        
        Texto("TTLBHCOR.COD_CABECORI",true);
        
        Texto("TTLBHCOR.COD_IDORIGEN",false);
        Texto("TTLBHCOR.DES_CUENORIG",false);
        Texto("TTLBHCOR.COD_CDNITR",false);
        Texto("TTLBHCOR.COD_BANCINTE",false);
        
        Texto("TTLBHORI.DES_ORIGEN",false);
                
        Texto("TTLBHCUO.COD_BANCSB",false);
        
        Texto("TTLBHCAB.XSN_ACTAUTDE",false);
        
        Texto("TTLBHORI.DES_ONOMBRE",false);
        Texto("TTLBHCAB.COD_LTIPO",false);
        Texto("TTLBHCAB.DES_FICHEROH",false);
    }

    /**
     * Tables are listed with commas only; every join between them comes from the conditions in
     * sFiltro.
     */
    public String nombreTabla() {
        return "TTLBHCOR, TTLBHORI, TTLBHCUO, TTLBHCAB";
    }

    public TLCLNeInfPresentacion obtenerDatos(String sCodCliente, String sClaseOrden, String piTipoOrden)throws BbvaARQException,Exception{

        TLCLNeInfPresentacion infPresentaResul = null;
        String codError = "";
        String sClaseOrdenAux ="";

        try
        {
            // rellenamos el Filtro

            // Clase de orden con la que se cruzan origenes y cuentas
            if (sClaseOrden.equals("PLS"))
            {
                // PLS is crossed with origins and accounts under TRD; any other class starts as
                // itself and PRD, PNM, PPE, PPA or PTR are remapped below, such as PRD to REC. The
                // mapped class is used only against TTLBHORI and TTLBHCUO, while the header still
                // matches sClaseOrden.
                sClaseOrdenAux 			= "TRD";
            }
            else
            {
                sClaseOrdenAux 			= sClaseOrden;
            }

            // Each fragment ends with a space so the next one, starting with AND, joins correctly;
            // keep that when adding conditions.
            sFiltro = new StringBuffer("TTLBHCAB.COD_CLASEORD = '").append(sClaseOrden.trim().replace("'", "''")).append("' ").toString();

            // A blank or empty piTipoOrden adds no XSN_FORMPAGO condition; a null one throws
            // NullPointerException, wrapped by the generic catch.
            if (!(piTipoOrden.trim().equals("")))
            {
                sFiltro += new StringBuffer("AND TTLBHCAB.XSN_FORMPAGO = '").append(piTipoOrden.trim().replace("'", "''")).append("' ").toString();
            }

            if (sClaseOrden.equals("PRD"))
            {
                sClaseOrdenAux = "REC";
            }
            else if (sClaseOrden.equals("PNM"))
            {
                sClaseOrdenAux ="NOM";
            }
            else if (sClaseOrden.equals("PPE"))
            {
                sClaseOrdenAux ="PNS";
            }
            else if (sClaseOrden.equals("PPA"))
            {
                sClaseOrdenAux ="PAP";
            }
            else if (sClaseOrden.equals("PTR"))
            {
                sClaseOrdenAux ="TRA";
            }

            sFiltro += new StringBuffer("AND  TTLBHCAB.COD_CLIECASH = '").append(sCodCliente.trim().replace("'", "''")).append("' ").toString();
            // The parentheses keep the OR on header status from splitting the surrounding AND
            // chain.
            sFiltro += new StringBuffer("AND ( TTLBHCAB.COD_ESTACASH = '001' ").toString();
            sFiltro += new StringBuffer("OR TTLBHCAB.COD_ESTACASH = '011') ").toString();
            // Links each header to its origin rows by client and order, then the origins to
            // TTLBHORI and TTLBHCUO by client, class, NIF or account, suffix and origin.
            sFiltro += new StringBuffer("AND TTLBHCAB.COD_CLIECASH = TTLBHCOR.COD_CLIECASH ").toString();
            sFiltro += new StringBuffer("AND TTLBHCAB.COD_IDORDEN = TTLBHCOR.COD_IDORDEN ").toString();
            sFiltro += new StringBuffer("AND TTLBHCOR.COD_CLIECASH = TTLBHORI.COD_CLIECASH ").toString();
            sFiltro += new StringBuffer("AND '").append(sClaseOrdenAux.replace("'", "''")).append("' = TTLBHORI.COD_CLASEORD ").toString();
            sFiltro += new StringBuffer("AND TTLBHCOR.COD_CDNITR = TTLBHORI.COD_CDNITR ").toString();
            sFiltro += new StringBuffer("AND TTLBHCOR.COD_SUFPRESE = TTLBHORI.COD_SUFPRESE ").toString();
            sFiltro += new StringBuffer("AND TTLBHCOR.COD_IDORIGEN = TTLBHORI.COD_IDORIGEN ").toString();
            sFiltro += new StringBuffer("AND TTLBHCOR.COD_CLIECASH = TTLBHCUO.COD_CLIECASH ").toString();
            sFiltro += new StringBuffer("AND '").append(sClaseOrdenAux.replace("'", "''")).append("' = TTLBHCUO.COD_CLASEORD ").toString();
            sFiltro += new StringBuffer("AND TTLBHCOR.COD_SUFPRESE = TTLBHCUO.COD_SUFPRESE ").toString();
            sFiltro += new StringBuffer("AND TTLBHCOR.COD_IDORIGEN = TTLBHCUO.COD_IDORIGEN ").toString();
            sFiltro += new StringBuffer("AND TTLBHCOR.DES_CUENORIG = TTLBHCUO.DES_CUENORIG ").toString();

            // Rows are ordered by the header processing date.
            sOrden= "TTLBHCAB.FEC_PROCESCA";

            infPresentaResul = obtenerDatosPresentacion();
            return infPresentaResul;
      }
      catch (BbvaARQException arqEx) {
          // Architecture exceptions are tagged with this object and rethrown after tracing; others
          // are traced and converted by tipificarExcepcion.
          arqEx.setOrigen(this);
          TLCLTrace.trace(8, this.getClass().getName(),"obtenerDatos()","No se han obtenido los datos de los ficheros.", arqEx);
          throw arqEx;
      }
      catch (Exception ex) {
          TLCLTrace.trace(8, this.getClass().getName(),"obtenerDatos()","No se han obtenido los datos de los ficheros", ex);
          throw BbvaARQException.tipificarExcepcion(null, ex);
      }
    }
}

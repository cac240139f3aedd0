/*
 * Maps table TTLBHCOD onto a TLCLNeInfConceptoDetalleHistorico row object and writes the SQL
 * filter text for each query or delete before calling the inherited obtenerDatos() or baja(). Each
 * constructor runs formatoTabla() once to declare the columns. Every public query then overwrites
 * the shared sFiltro field, so each call's filter replaces the one before it. alta() stamps the
 * audit date and user through rellenarFechaUsuario() before insert(). Text keys go through
 * literal() and numeric keys are written as integers.
 */
package tlcl.modelo.tabla.or;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaNGException;

import java.lang.reflect.Field;
import java.util.Vector;

import tlcl.gestionaccesodatos.TLCLSvMetaClase;
import tlcl.modelo.TLCLSvBDconExcepcion;
import tlcl.modelo.inf.or.TLCLNeInfConceptoDetalleHistorico;
import tlcl.utilidades.TLCLGnFecha;
import tlcl.utilidades.TLCLTrace;

public class TLCLNeTBConceptoDetalleHistorico extends TLCLSvBDconExcepcion
{

    /**
     * Created in the field initializer, which runs after the superclass constructor returns and
     * before formatoTabla(), so cargarObjetoClase receives a non-null instance.
     */
    TLCLNeInfConceptoDetalleHistorico tLCLNeInfConceptoDetalleHistorico = new TLCLNeInfConceptoDetalleHistorico();

    public TLCLNeTBConceptoDetalleHistorico(String usuario)
    {
        super(usuario);
        formatoTabla();
    }

    public TLCLNeTBConceptoDetalleHistorico(Vector fFichero, String usuario)
    {
        super(fFichero, usuario);
        formatoTabla();
    }

    /**
     * Returns a one-element vector holding "OK" when insert() succeeds. When insert() returns -1,
     * the code is read from objError; a non-blank code is rethrown as a BbvaARQException built
     * from the stored SQL exception, and a blank one leaves the result null.
     */
    public Vector alta(Object objInf) throws BbvaARQException
    {
        Vector<String> vRespuesta = null;
        String codError = "";

        try
        {
            // The audit columns must be filled before insert() so the stored row carries the
            // current date and this instance's user.
            objInf = rellenarFechaUsuario(objInf);

            if (insert(objInf) != -1)
            {
                vRespuesta = new Vector<String>();
                vRespuesta.addElement("OK");
            }
            else
            {
                codError = objError.devolverCodigo();
            }

            if (!codError.trim().equalsIgnoreCase(""))
            {
                throw BbvaARQException.tipificarExcepcion(null, objError.getExceptionSQL());
            }
        }
        catch (BbvaARQException bbvaEx)
        {
            // Rethrown untouched so the typed exception from the block above is not wrapped a
            // second time by the general handler.
            throw bbvaEx;
        }
        catch (Exception ex)
        {
            TLCLTrace.trace(8, this.getClass().getName(), "alta()", ex.getMessage(), ex);
            throw BbvaARQException.tipificarExcepcion(null, ex);
        }

        return vRespuesta;
    }

    /**
     * Only non-null keys add a clause. Example: ("C1", "TIN", null, "3") gives
     * TTLBHCOD.COD_CLIECASH = 'C1' AND TTLBHCOD.COD_CLASEORD = 'TIN' AND TTLBHCOD.COD_DETALL = 3,
     * and the same call with a null client starts 1=1 AND ….
     */
    public Vector baja(String sCodigoCliente, String sClaseOrden, String codIdOrden, String codDetalle)
            throws BbvaNGException
    {

        Vector vRespuesta = new Vector();

        try
        {
            // Each key is optional, but every later clause starts with " AND ", so the filter
            // starts from an always-true condition that a given client replaces.
            this.sFiltro = "1=1";
            if (sCodigoCliente != null)
            {
                this.sFiltro = (new StringBuffer("TTLBHCOD.COD_CLIECASH = '").append(literal(sCodigoCliente.trim())).append(
                        "'")).toString();
            }
            if (sClaseOrden != null)
            {
                sFiltro = (new StringBuffer(String.valueOf(sFiltro))).append(" AND TTLBHCOD.COD_CLASEORD = '").append(
                        literal(sClaseOrden.trim())).append("'").toString();
            }
            if (codIdOrden != null)
            {
                sFiltro = (new StringBuffer(String.valueOf(sFiltro))).append(" AND TTLBHCOD.COD_IDORDEN = '").append(
                        literal(codIdOrden.trim())).append("'").toString();
            }
            if (codDetalle != null)
            {
                // After trimming, codDetalle must be an integer string; otherwise Integer.parseInt
                // throws NumberFormatException, which the general handler traces and wraps.
                sFiltro = (new StringBuffer(String.valueOf(sFiltro))).append(" AND TTLBHCOD.COD_DETALL = ").append(
                        Integer.parseInt(codDetalle.trim())).toString();
            }

            vRespuesta = baja();
        }
        catch (BbvaNGException exNGE)
        {
            TLCLTrace.trace(8, "TLCLNeTBConceptoDetalleHistorico", "baja", exNGE.getMessage(), exNGE);
            throw exNGE;
        }
        catch (Exception ex)
        {
            TLCLTrace.trace(8, "TLCLNeTBConceptoDetalleHistorico", "baja", ex.getMessage(), ex);
            throw BbvaARQException.tipificarExcepcion(null, ex);
        }

        return vRespuesta;
    }

    /**
     * Declares the columns in order against the row object; the second argument is true only for
     * the six leading code columns. AUD_FMODIFIC and AUD_USUARIO come third and second from last,
     * the positions that rellenarFechaUsuario() writes by index.
     */
    public void formatoTabla()
    {

        cargarObjetoClase(tLCLNeInfConceptoDetalleHistorico);
        Texto("COD_CLIECASH", true);
        Texto("COD_CLASEORD", true);
        Texto("COD_IDORDEN", true);
        Entero("COD_DETALL", true);
        Entero("COD_IDCONCEP", true);
        Entero("COD_CABECORI", true);
        Texto("DES_CONCCASH", false);
        DecimalGrande("IMP_CONCEPTO", false);
        Texto("FEC_DOCUMENT", false);
        Texto("COD_NUMDOCU", false);
        Texto("DES_MONBRU", false);
        Texto("DES_MONAJU", false);
        Texto("DES_MONNET", false);
        Texto("COD_CTABE", false);
        Texto("COD_CIBENE", false);
        Fecha("AUD_FMODIFIC", false);
        Texto("AUD_USUARIO", false);
        Texto("XTI_CONCEP", false);

    }

    public String nombreTabla()
    {
        return "TTLBHCOD";
    }

    /**
     * Doubles each single quote so it stays inside the quoted SQL literal, e.g. A'B becomes A''B;
     * null passes through as null.
     */
    private static String literal(String valor)
    {
        return valor == null ? null : valor.replace("'", "''");
    }

    /**
     * Matches all detail rows of one client, order class and order id. A null argument fails at
     * trim() with a NullPointerException, which is traced and wrapped.
     */
    public Vector obtenerDatos(String codCliente, String claseOrden, String idOrden) throws BbvaNGException
    {

        Vector vRespuesta = new Vector();
        String codError = "";

        try
        {
            this.sFiltro = (new StringBuffer("TTLBHCOD.COD_CLIECASH = '").append(literal(codCliente.trim())).append("'"))
                    .toString();
            sFiltro = (new StringBuffer(String.valueOf(sFiltro))).append(" AND TTLBHCOD.COD_CLASEORD = '").append(
                    literal(claseOrden.trim())).append("'").toString();
            sFiltro = (new StringBuffer(String.valueOf(sFiltro))).append(" AND TTLBHCOD.COD_IDORDEN = '").append(
                    literal(idOrden.trim())).append("'").toString();

            vRespuesta = obtenerDatos();

        }
        catch (BbvaNGException exNGE)
        {
            TLCLTrace.trace(8, "TLCLNeTBConceptoDetalleHistorico", "obtenerDatos", exNGE.getMessage(),
                    exNGE);
            throw exNGE;
        }
        catch (Exception ex)
        {
            TLCLTrace.trace(8, "TLCLNeTBConceptoDetalleHistorico", "obtenerDatos", ex.getMessage(), ex);
            throw BbvaARQException.tipificarExcepcion(null, ex);
        }

        return vRespuesta;

    }

    /**
     * TINC and TINT are both matched as 'TIN'. Example: ("C1", " TINT ", "O7", 2) gives
     * TTLBHCOD.COD_CLIECASH = 'C1' AND TTLBHCOD.COD_CLASEORD = 'TIN' AND TTLBHCOD.COD_IDORDEN =
     * 'O7' AND TTLBHCOD.COD_CABECORI = 2.
     */
    public Vector obtenerDatos(String sCodCliente, String sClaseOrden, String sIdOrden, int iIdCodCabOrigen)
            throws BbvaARQException
    {

        Vector<Object> vRespuesta = new Vector<Object>();
        String codError = "";

        try
        {
            this.sFiltro = (new StringBuffer("TTLBHCOD.COD_CLIECASH = '").append(literal(sCodCliente.trim())).append("'"))
                    .toString();

            if (sClaseOrden.trim().equals("TINC") || sClaseOrden.trim().equals("TINT"))
            {
                this.sFiltro = (new StringBuffer(String.valueOf(sFiltro))).append(" AND TTLBHCOD.COD_CLASEORD = 'TIN'")
                        .toString();
            }
            else
            {
                this.sFiltro = (new StringBuffer(String.valueOf(sFiltro))).append(" AND TTLBHCOD.COD_CLASEORD = '")
                        .append(literal(sClaseOrden.trim())).append("'").toString();
            }

            sFiltro = (new StringBuffer(String.valueOf(sFiltro))).append(" AND TTLBHCOD.COD_IDORDEN = '").append(
                    literal(sIdOrden.trim())).append("'").toString();
            sFiltro = (new StringBuffer(String.valueOf(sFiltro))).append(" AND TTLBHCOD.COD_CABECORI = ").append(
                    (new Integer(iIdCodCabOrigen)).toString()).toString();

            vRespuesta = obtenerDatos();
        }
        catch (BbvaARQException exARQ)
        {
            TLCLTrace.trace(8, "TLCLNeTBConceptoDetalleHistorico", "obtenerDatos", exARQ.getMessage(),
                    exARQ);
            throw exARQ;
        }
        catch (Exception ex)
        {
            TLCLTrace.trace(8, "TLCLNeTBConceptoDetalleHistorico", "obtenerDatos", ex.getMessage(), ex);
            throw BbvaARQException.tipificarExcepcion(null, ex);
        }

        return vRespuesta;
    }
    
    /**
     * Uses unqualified column names and sorts by COD_IDCONCEP ascending. A null or blank class
     * drops the class clause, and a null iIdDetalle drops the COD_DETALL clause.
     */
    public Vector obtenerDatos(String sCodCliente, String sClaseOrden, String sIdOrden,
                               int iCodCabOri, String iIdDetalle)
                        throws BbvaARQException{

    	Vector<Object> vRespuesta = new Vector<Object>();
    	
    	try {
    		sFiltro = new StringBuffer("COD_CLIECASH = '").append(literal(sCodCliente.trim())).append("'").toString();

            if (sClaseOrden != null && !sClaseOrden.trim().equals("")) {
                if (sClaseOrden.equals("TINC") || sClaseOrden.equals("TINT")){
                    sFiltro = new StringBuffer(sFiltro).append(" AND COD_CLASEORD = 'TIN'").toString();
                } else{
                    sFiltro = new StringBuffer(sFiltro).append(" AND COD_CLASEORD = '").append(literal(sClaseOrden.trim()))
                            .append("'").toString();
                }
            }
            sFiltro = new StringBuffer(sFiltro).append(" AND COD_IDORDEN = '").append(literal(sIdOrden.trim())).append("'")
                    .toString();
            sFiltro = new StringBuffer(sFiltro).append(" AND COD_CABECORI = ").append(iCodCabOri).toString();
            
            if(iIdDetalle != null){
            	// parseInt gets the untrimmed value here: "4" yields COD_DETALL = 4, while " 4"
            	// throws NumberFormatException, which is traced and wrapped below.
            	sFiltro = new StringBuffer(sFiltro).append(" AND COD_DETALL = ").append(Integer.parseInt(iIdDetalle)).toString();
            }
            
            sOrden = "COD_IDCONCEP ASC";
            vRespuesta = obtenerDatos();
            
    	}catch (BbvaARQException exARQ) {
            TLCLTrace.trace(8, "TLCLNeTBConceptoDetalleHistorico", "obtenerDatos", exARQ.getMessage(),
                    exARQ);
            throw exARQ;
        } catch (Exception ex) {
            TLCLTrace.trace(8, "TLCLNeTBConceptoDetalleHistorico", "obtenerDatos", ex.getMessage(), ex);
            throw BbvaARQException.tipificarExcepcion(null, ex);
        }
        return vRespuesta;
    }

    /**
     * Writes the current date and sUsuario into the row object by reflection. It takes the fields
     * from the meta class's field list rather than from named setters, and returns the same
     * object. A field list shorter than three, or a value the field cannot take, is traced at
     * level 2 and rethrown as a BbvaARQException.
     */
    public Object rellenarFechaUsuario(Object objInf) throws BbvaARQException
    {

        try
        {
            TLCLSvMetaClase mClaseAux = tablaColumnas.getMetaClase();
            Field[] arrCampos = mClaseAux.recogerCampos();

            int longitudArray = arrCampos.length;
            // Los campos de auditoria (fecha y usuario) son el antepenultimo y el penultimo
            arrCampos[arrCampos.length - 3].set(objInf, TLCLGnFecha.fechaActual());
            arrCampos[arrCampos.length - 2].set(objInf, sUsuario);

        }
        catch (Exception ex)
        {
            traza(2, (new StringBuffer("Excepci\u00f3n en 'rellenarFechaUsuario' :")).append(
                    ex.getMessage()).toString());
            throw BbvaARQException.tipificarExcepcion(null, ex);
        }

        return objInf;
    }
}

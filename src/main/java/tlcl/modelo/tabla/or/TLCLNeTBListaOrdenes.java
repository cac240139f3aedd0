/*
 * Lists the destination rows of table TTLBHDES that belong to one client and one order class. The
 * constructor registers an info object and the column formats. Each query method then writes a
 * WHERE-clause string into the inherited sFiltro and a sort column into sOrden before calling the
 * inherited no-argument obtenerDatos(). Every call replaces both fields. obtenerDatosDesde adds a
 * "greater than the last shown value" bound, so that with the matching sort it returns the rows
 * after that value.
 */
package tlcl.modelo.tabla.or;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaNGException;

import java.util.Vector;

import tlcl.modelo.TLCLSvBDconExcepcion;
import tlcl.modelo.inf.or.TLCLNeInfListaDestinos;

/**
 * TBTTLBHDES
 */

public class TLCLNeTBListaOrdenes extends TLCLSvBDconExcepcion
{

    /**
     * Filled in as the class object by formatoTabla, so the constructor must create it before
     * calling formatoTabla.
     */
    protected TLCLNeInfListaDestinos tLCLNeInfListaDestinos;

    public TLCLNeTBListaOrdenes(String sUser)
            {super(sUser);
        tLCLNeInfListaDestinos = new TLCLNeInfListaDestinos();
        formatoTabla();
        }


    /**
     * A blank or all-space presenter becomes nine asterisks. Any other value comes back unchanged
     * and untrimmed. A null argument makes trim() throw NullPointerException.
     */
    public String corregirPresentador(String sPresentador)
    {if (sPresentador.trim().equals("")){sPresentador = "*********";};
    return sPresentador;
    }

    /**
     * This works like corregirPresentador, but a blank suffix becomes three asterisks.
     */
    public String corregirSufijoPresentador(String sSufijo)
    {if (sSufijo.trim().equals("")) {sSufijo = "***";};
    return sSufijo;
    }

    // Duplica las comillas simples para usar el valor dentro de un literal SQL.
    private static String escaparLiteral(Object valor)
    {
        // Doubling turns O'Brien into O''Brien, so the quote stays inside the literal. A null
        // value returns null.
        return valor == null ? null : valor.toString().replace("'", "''");
    }

    /**
     * Registers each TTLBHDES column with its type (text, integer, big decimal or date). The flag
     * is true only for the six columns from COD_CLIECASH to COD_IDESTINO.
     */
    public void formatoTabla() 
    {   cargarObjetoClase(tLCLNeInfListaDestinos);

        Texto("TTLBHDES.COD_CLIECASH",true);
        Texto("TTLBHDES.COD_CLASEORD",true);
        Texto("TTLBHDES.COD_CDNITR",true);
        Texto("TTLBHDES.COD_SUFPRESE",true);
        Texto("TTLBHDES.COD_IDORIGEN",true);
        Texto("TTLBHDES.COD_IDESTINO",true);
        Texto("TTLBHDES.DES_DESTINO",false);
        Texto("TTLBHDES.DES_DOMIDES1",false);
        Texto("TTLBHDES.DES_DOMIDES2",false);    
        Texto("TTLBHDES.DES_DOMIDES3",false);
        Texto("TTLBHDES.DES_CPLAZA",false);   
        Texto("TTLBHDES.DES_CUENDEST",false);   
        Entero("TTLBHDES.COD_FORMASUN",false);    
        Texto("TTLBHDES.XTI_CLASEASU",false);   
        Entero("TTLBHDES.COD_PROVINCI",false);   
        DecimalGrande("TTLBHDES.COD_CDIPOS",false);   
        Texto("TTLBHDES.XSN_DOMICILI",false);   
        Texto("TTLBHDES.COD_BANCASH",false);   
        Texto("TTLBHDES.DES_OFICIDES",false);   
        Texto("TTLBHDES.XTI_DOCIDENT",false);   
        Texto("TTLBHDES.COD_NIFDESTI",false);   
        Texto("TTLBHDES.COD_INSTRUC",false);    
        Entero("TTLBHDES.COD_BANCSB",false);    
        Texto("TTLBHDES.XSN_TIPOGAST",false);   
        Texto("TTLBHDES.XSN_FORMPAGO",false);   
        Texto("TTLBHDES.DES_TITULCTA",false);   
        Texto("TTLBHDES.DES_BANCO",false);    
        Texto("TTLBHDES.DES_LIBRADO",false);    
        Texto("TTLBHDES.COD_SWFIT",false);
        Texto("TTLBHDES.COD_ESTADIS",false);
        Texto("TTLBHDES.COD_PAISESTA",false);
        Texto("TTLBHDES.COD_PAISOALF",false);
        Texto("TTLBHDES.DES_INSTRUCC",false);
        Entero("TTLBHDES.COD_TIPTAB",false);
        Texto("TTLBHDES.XSN_PAGO",false);
        Texto("TTLBHDES.COD_BANABA",false);
        Texto("TTLBHDES.COD_TELFPROV",false);
        Texto("TTLBHDES.COD_FAXPORT",false);
        Texto("TTLBHDES.XSN_IDENTFIS",false);
        Texto("TTLBHDES.COD_CLAFPROV",false);
        Texto("TTLBHDES.COD_COMUNA",false);
        Texto("TTLBHDES.COD_ENTREGA",false);
        Texto("TTLBHDES.COD_SUCURENT",false);
        Texto("TTLBHDES.DES_PRSCONT",false);
        Texto("TTLBHDES.DES_DNOMBER",false);
        Texto("TTLBHDES.XTI_DIDEBCOT",false);
        Texto("TTLBHDES.XTI_DIDEBCOI",false);
        Texto("TTLBHDES.COD_BANCINTE",false);
        Texto("TTLBHDES.DES_DDIRECC",false);
        Texto("TTLBHDES.DES_DDIRBCOT",false);
        Texto("TTLBHDES.COD_DPAIBCOI",false);
        Texto("TTLBHDES.DES_DNOMCO",false);
        Texto("TTLBHDES.DES_DDIRBCOI",false);
        Texto("TTLBHDES.DES_DCUEBCOI",false);
        Texto("TTLBHDES.COD_GASTODES",false);
        Texto("TTLBHDES.COD_CDIPOS2",false);
        Fecha("TTLBHDES.AUD_FMODIFIC",false);
        Texto("TTLBHDES.AUD_USUARIO",false);
    }

    public String nombreTabla() 
    {
        return "TTLBHDES";
    }

    /**
     * Returns the rows for the given client and class, optionally narrowed to one origin. sUsuario
     * does not enter the filter. A null argument throws NullPointerException, which the generic
     * catch turns into a typed exception.
     */
    public Vector obtenerDatos(String codCliente, String claseOrden, String idOrigen, String sOrdenacion, String sUsuario)  throws BbvaNGException
    {   Vector vRespuesta = null;
        String codPresentador="";
        String sufPresentador="";

        try {
            // For example, codCliente " C1 ", claseOrden "TR" and a blank idOrigen give
            // "TTLBHDES.COD_CLIECASH = 'C1' AND TTLBHDES.COD_CLASEORD ='TR' AND
            // TTLBHDES.COD_CDNITR   ='*********' AND TTLBHDES.COD_SUFPRESE ='***'".
            this.sFiltro  = "TTLBHDES.COD_CLIECASH = '" + escaparLiteral(codCliente.trim()) + "'";
            this.sFiltro += " AND TTLBHDES.COD_CLASEORD ='" + escaparLiteral(claseOrden.trim()) + "'";
            // A blank origin adds no origin condition, so all origins of the client and class
            // match.
            if (!idOrigen.trim().equals(""))
                this.sFiltro += " AND TTLBHDES.COD_IDORIGEN ='" + escaparLiteral(idOrigen.trim()) + "'";
            // codPresentador and sufPresentador are always empty here, so these two conditions
            // always compare against the asterisk placeholders.
            this.sFiltro += " AND TTLBHDES.COD_CDNITR   ='" + corregirPresentador(codPresentador.trim()) + "'";
            this.sFiltro += " AND TTLBHDES.COD_SUFPRESE ='" + corregirSufijoPresentador(sufPresentador.trim()) + "'";

            // Only "codigo", in any letter case, sorts by destination code. Any other text, "alfa"
            // included, sorts by description.
            if (sOrdenacion.equalsIgnoreCase("codigo"))
                sOrden = "TTLBHDES.COD_IDESTINO";
            else
                sOrden = "TTLBHDES.DES_DESTINO";

            vRespuesta = obtenerDatos();

        } catch (BbvaNGException exNGE) {
            // An NG exception keeps its type, but its code is set to GMO9900011 and its origin to
            // this table object. Any other exception is turned into a typed exception with the
            // same code.
            exNGE.setCodeError("GMO9900011");
            exNGE.setOrigen(this);
            throw exNGE;
        } catch (Exception ex) {
            throw BbvaARQException.tipificarExcepcion("GMO9900011",ex);
        }

        return vRespuesta;
    }

    /**
     * Unlike obtenerDatos, this always adds the origin condition, so a blank idOrigen matches only
     * rows whose origin is ''. sUltimoMostrado is the last value already shown in the chosen sort
     * column.
     */
    public Vector obtenerDatosDesde(String codCliente, String claseOrden, String idOrigen, String sOrdenacion, String sUltimoMostrado, String sUsuario) throws BbvaNGException 
    {   Vector vRespuesta = null;
        String codPresentador="";
        String sufPresentador="";
        try {

            this.sFiltro  = "TTLBHDES.COD_CLIECASH = '" + escaparLiteral(codCliente.trim()) + "'";
            this.sFiltro += " AND TTLBHDES.COD_CLASEORD ='" + escaparLiteral(claseOrden.trim()) + "'";
            this.sFiltro += " AND TTLBHDES.COD_IDORIGEN ='" + escaparLiteral(idOrigen.trim()) + "'";
            this.sFiltro += " AND TTLBHDES.COD_CDNITR   ='" + corregirPresentador(codPresentador.trim()) + "'";
            this.sFiltro += " AND TTLBHDES.COD_SUFPRESE ='" + corregirSufijoPresentador(sufPresentador.trim()) + "'";

            // "codigo" bounds on and sorts by code, "alfa" does the same by description. Any other
            // value sorts by code with no bound, so sUltimoMostrado is ignored.
            if (sOrdenacion.equalsIgnoreCase("codigo"))
            {String sParametro=null;
                // The code bound is uppercased: a last value "abc" gives COD_IDESTINO >'ABC'. A
                // null adds no bound and returns from the first row.
                if(sUltimoMostrado!=null)
                    sParametro=sUltimoMostrado.toUpperCase();
                else
                    sParametro=sUltimoMostrado;
                if(sParametro!=null)
                    this.sFiltro += " AND TTLBHDES.COD_IDESTINO >'" + escaparLiteral(sParametro) + "'";
                sOrden = "TTLBHDES.COD_IDESTINO";
            }
            else if (sOrdenacion.equalsIgnoreCase("alfa"))
            {if(sUltimoMostrado!=null)
            {this.sFiltro += " AND TTLBHDES.DES_DESTINO >'" + escaparLiteral(sUltimoMostrado) + "'";}
                // The description bound uses the last value as given, without uppercasing. A null
                // again adds no bound.
                sOrden = "TTLBHDES.DES_DESTINO";
            }
            else
                sOrden = "TTLBHDES.COD_IDESTINO";

            vRespuesta = obtenerDatos();

        } catch (BbvaNGException exNGE) {
            exNGE.setCodeError("GMO9900011");
            exNGE.setOrigen(this);
            throw exNGE;
        } catch (Exception ex) {
            throw BbvaARQException.tipificarExcepcion("GMO9900011",ex);
        }

        return vRespuesta;
    }
}

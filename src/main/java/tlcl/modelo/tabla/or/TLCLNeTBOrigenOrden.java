/*
 * Reads, inserts and deletes rows of table TTLBHORO, identified by client (COD_CLIECASH), order
 * class and order id, and maps them onto TLCLNeInfOrigenOrden records through the inherited table
 * layer. The constructor runs formatoTabla to register the columns before any query runs. Most
 * lookups and deletes build a SQL condition with single quotes doubled by escaparComillas, store
 * it in the inherited sFiltro field and then call a no-argument inherited operation. limpiaTabla
 * is the exception and passes its condition to deleteWhere. The last condition stays on the
 * instance until the next call replaces it. Failures are traced at level 8 and rethrown as
 * BbvaARQException.
 */
package tlcl.modelo.tabla.or;

import com.grupobbva.ii.sf.base.BbvaARQException;

import java.util.Vector;

import tlcl.modelo.TLCLSvBDconExcepcion;
import tlcl.modelo.inf.or.TLCLNeInfOrigenOrden;
import tlcl.utilidades.TLCLGnCadenas;
import tlcl.utilidades.TLCLGnFecha;
import tlcl.utilidades.TLCLTrace;

public class TLCLNeTBOrigenOrden extends TLCLSvBDconExcepcion {
    /**
     * Record handed to cargarObjetoClase in formatoTabla; as a field initializer it already exists
     * when the constructor body calls formatoTabla.
     */
    TLCLNeInfOrigenOrden tLCLNeInfOrigenOrden = new TLCLNeInfOrigenOrden();

    public TLCLNeTBOrigenOrden(String usuario) {
        super(usuario);
        this.formatoTabla();
    }

    /**
     * Returns "OK" when the trimmed first element returned by the inherited modificar is anything
     * but "KO" in any case, and an empty string when it is "KO"; an empty or null result vector
     * falls into the generic catch and is rethrown wrapped.
     */
    public String actualizarOrigenOrden(TLCLNeInfOrigenOrden infOrigenOrden) throws BbvaARQException {
        String cadena = "";
        String resultado = "";
        try {
            resultado = ((String)this.modificar(infOrigenOrden).elementAt(0)).trim();
            if (!resultado.equalsIgnoreCase("KO")) {
                cadena = "OK";
            }
        }
        catch (BbvaARQException exArq) {
            // Sets this table object as the exception's origin before it is traced and rethrown
            // unchanged, the same pattern the other methods repeat.
            exArq.setOrigen(this);
            TLCLTrace.trace(8, this.getClass().getName(), "actualizarOrigenOrden", exArq.getMessage(), exArq);
            throw exArq;
        }
        catch (Exception ex) {
            TLCLTrace.trace(8, this.getClass().getName(), "actualizarOrigenOrden", ex.getMessage(), ex);
            throw BbvaARQException.tipificarExcepcion(null, ex);
        }
        return cadena;
    }

    /**
     * Fills blank presenter fields with asterisks on the passed record itself, so the caller sees
     * the corrected values afterwards. It then inserts through altaPCertificados for class CPG and
     * through the inherited alta for any other class.
     */
    public Vector alta(TLCLNeInfOrigenOrden inforigenorden) throws BbvaARQException {
        try {
            inforigenorden.codPresentador = this.corregirPresentador(inforigenorden.codPresentador);
            inforigenorden.sufijoPresentador = this.corregirSufijoPresentador(inforigenorden.sufijoPresentador);
            // The class is trimmed before comparing, so " CPG " also takes the CPG path; a null
            // class throws here and is wrapped by the generic catch.
            if (inforigenorden.claseOrden.trim().equals("CPG")) {
                return this.altaPCertificados(inforigenorden);
            }
            return super.alta(inforigenorden);
        }
        catch (BbvaARQException exArq) {
            exArq.setOrigen(this);
            TLCLTrace.trace(8, this.getClass().getName(), "alta", exArq.getMessage(), exArq);
            throw exArq;
        }
        catch (Exception ex) {
            TLCLTrace.trace(8, this.getClass().getName(), "alta", ex.getMessage(), ex);
            throw BbvaARQException.tipificarExcepcion(null, ex);
        }
    }

    /**
     * Inserts with the inherited insert and returns a vector holding "OK" when insert does not
     * return -1, and null when it does.
     */
    public Vector altaPCertificados(TLCLNeInfOrigenOrden infOrigen) throws BbvaARQException {
        Vector vRespuesta = null;
        String codError = "";
        String nifOrdenante = "";
        try {
            // The object returned by rellenarFechaUsuario replaces the argument, so every later
            // step works on that returned object.
            infOrigen = (TLCLNeInfOrigenOrden)this.rellenarFechaUsuario(infOrigen);
            // codOrigen is saved after trimDerecha and written back after tratarCadenasObjeto, so
            // that call's changes to the other string fields do not reach codOrigen.
            nifOrdenante = TLCLGnCadenas.trimDerecha(infOrigen.codOrigen);
            infOrigen = (TLCLNeInfOrigenOrden)TLCLGnCadenas.tratarCadenasObjeto(infOrigen);
            infOrigen.codOrigen = nifOrdenante;
            if (this.insert(infOrigen) != -1) {
                vRespuesta = new Vector();
                vRespuesta.addElement("OK");
            }
        }
        catch (BbvaARQException exArq) {
            exArq.setOrigen(this);
            TLCLTrace.trace(8, this.getClass().getName(), "altaPCertificados", exArq.getMessage(), exArq);
            throw exArq;
        }
        catch (Exception ex) {
            TLCLTrace.trace(8, this.getClass().getName(), "altaPCertificados", ex.getMessage(), ex);
            throw BbvaARQException.tipificarExcepcion(null, ex);
        }
        return vRespuesta;
    }

    /**
     * Deletes rows matching all three identifiers, each trimmed with quotes doubled; for example
     * client O'BR gives TTLBHORO.COD_CLIECASH = 'O''BR'. A null argument fails on trim and is
     * rethrown wrapped.
     */
    public Vector baja(String sCodigoCliente, String sClaseOrden, String sIdOrden) throws BbvaARQException {
        Vector vRespuesta = new Vector();
        StringBuffer sFiltro1 = new StringBuffer();
        try {
            sFiltro1.append("TTLBHORO.COD_CLIECASH = '").append(this.escaparComillas(sCodigoCliente.trim())).append("'");
            sFiltro1.append(" AND TTLBHORO.COD_CLASEORD = '").append(this.escaparComillas(sClaseOrden.trim())).append("'");
            sFiltro1.append(" AND TTLBHORO.COD_IDORDEN = '").append(this.escaparComillas(sIdOrden.trim())).append("'");
            // The condition must be in sFiltro before baja() runs, since that call takes no
            // arguments.
            this.sFiltro = sFiltro1.toString();
            vRespuesta = this.baja();
        }
        catch (BbvaARQException e) {
            e.setOrigen(this);
            TLCLTrace.trace(8, this.getClass().getName(), "baja", e.getMessage(), e);
            throw e;
        }
        catch (Exception exGlobal) {
            TLCLTrace.trace(8, this.getClass().getName(), "baja", exGlobal.getMessage(), exGlobal);
            throw BbvaARQException.tipificarExcepcion(null, exGlobal);
        }
        return vRespuesta;
    }

    /**
     * Deletes matching rows here and then through TLCLNeTBPresentadorOrden, returning "OK" when
     * the steps that run report no "KO" and an empty string otherwise. vDatos must hold client,
     * class and order id as Strings at positions 0 to 2, and the whole vector is also passed to
     * the other table.
     */
    public String bajaDetalle(Vector vDatos) throws BbvaARQException {
        Vector vRespuesta = new Vector();
        String respuesta = "";
        StringBuffer sFiltro1 = new StringBuffer();
        // Built before the try block, so a failure in this constructor is not traced by this
        // method.
        TLCLNeTBPresentadorOrden presentadorOrden = new TLCLNeTBPresentadorOrden(this.sUsuario);
        try {
            String sCodigoCliente = (String)vDatos.elementAt(0);
            String sClaseOrden = (String)vDatos.elementAt(1);
            String sIdOrden = (String)vDatos.elementAt(2);
            sFiltro1.append("TTLBHORO.COD_CLIECASH = '").append(this.escaparComillas(sCodigoCliente.trim())).append("'");
            // With a blank class only the client is filtered, so every row of that client is
            // selected and the order id is ignored.
            if (!sClaseOrden.trim().equals("")) {
                sFiltro1.append(" AND TTLBHORO.COD_CLASEORD = '").append(this.escaparComillas(sClaseOrden.trim())).append("'");
                sFiltro1.append(" AND TTLBHORO.COD_IDORDEN = '").append(this.escaparComillas(sIdOrden.trim())).append("'");
            }
            this.sFiltro = sFiltro1.toString();
            // When obtenerDatos returns null only the other table is cleared. Otherwise rows here
            // are deleted first, and because && short-circuits, the second deletion is skipped
            // when the first reports KO.
            if ((vRespuesta = this.obtenerDatos()) != null) {
                if (!((String)this.baja().elementAt(0)).trim().equalsIgnoreCase("KO") && !presentadorOrden.bajaDetalle(vDatos).trim().equalsIgnoreCase("KO")) {
                    respuesta = "OK";
                }
            } else if (!"KO".equals(presentadorOrden.bajaDetalle(vDatos))) {
                respuesta = "OK";
            }
        }
        catch (BbvaARQException exArq) {
            exArq.setOrigen(this);
            TLCLTrace.trace(8, this.getClass().getName(), "bajaDetalle", exArq.getMessage(), exArq);
            throw exArq;
        }
        catch (Exception ex) {
            TLCLTrace.trace(8, this.getClass().getName(), "bajaDetalle", ex.getMessage(), ex);
            throw BbvaARQException.tipificarExcepcion(null, ex);
        }
        return respuesta;
    }

    /**
     * An empty code becomes nine asterisks, the value alta and the lookups use in place of a
     * blank; a value made of spaces is not empty and comes back unchanged, and null throws.
     */
    public String corregirPresentador(String sPresentador) {
        if (sPresentador.equals("")) {
            sPresentador = new StringBuffer(String.valueOf(sPresentador)).append("*********").toString();
        }
        return sPresentador;
    }

    /**
     * Same rule for the suffix, which becomes three asterisks when empty.
     */
    public String corregirSufijoPresentador(String sSufijo) {
        if (sSufijo.equals("")) {
            sSufijo = "***";
        }
        return sSufijo;
    }

    /**
     * Selects rows whose TTLBHORI.DES_ORIGEN equals desOrigen exactly, untrimmed, joining TTLBHORI
     * to TTLBHORO on client, class, suffix, COD_CDNITR and origin id; the result is whatever
     * obtenerDatos returns.
     */
    public Vector existeEmisorOrigen(String desOrigen) throws BbvaARQException {
        Vector vRespuesta = new Vector();
        StringBuffer sFiltro1 = new StringBuffer();
        try {
            sFiltro1.append("TTLBHORI.DES_ORIGEN='").append(this.escaparComillas(desOrigen)).append("' ");
            sFiltro1.append("and TTLBHORI.COD_CLIECASH = TTLBHORO.COD_CLIECASH");
            sFiltro1.append(" and TTLBHORI.COD_CLASEORD = TTLBHORO.COD_CLASEORD");
            sFiltro1.append(" and TTLBHORI.COD_SUFPRESE = TTLBHORO.COD_SUFPRESE");
            sFiltro1.append(" and TTLBHORI.COD_CDNITR = TTLBHORO.COD_CDNITR");
            sFiltro1.append(" and TTLBHORI.COD_IDORIGEN = TTLBHORO.COD_IDORIGEN");
            this.sFiltro = sFiltro1.toString();
            vRespuesta = this.obtenerDatos();
        }
        catch (BbvaARQException exArq) {
            exArq.setOrigen(this);
            TLCLTrace.trace(8, this.getClass().getName(), "existeEmisorOrigen", exArq.getMessage(), exArq);
            throw exArq;
        }
        catch (Exception ex) {
            TLCLTrace.trace(8, this.getClass().getName(), "existeEmisorOrigen", ex.getMessage(), ex);
            throw BbvaARQException.tipificarExcepcion(null, ex);
        }
        return vRespuesta;
    }

    /**
     * Loads the shared record, then declares each column as text, integer or big decimal. It
     * passes true for the first four columns and false for the rest, and calls
     * cargarCamposModificacion only after every column is declared.
     */
    public void formatoTabla() {
    	this.cargarObjetoClase(this.tLCLNeInfOrigenOrden);
        this.Texto("COD_IDORDEN", true);
        this.Texto("COD_CLIECASH", true);
        this.Texto("COD_CLASEORD", true);
        this.Entero("COD_CABECORI", true);
        this.Texto("COD_CDNITR", false);
        this.Texto("COD_SUFPRESE", false);
        this.Texto("COD_IDORIGEN", false);
        this.Texto("XTI_DOCIDENT", false);
        this.Texto("DES_DOCIDENT", false);
        this.Texto("DES_PRSCONT", false);
        this.Texto("DES_TFNOCONT", false);
        this.Texto("DES_ORIGEN", false);
        this.Texto("DES_DOMIORI1", false);
        this.Texto("DES_DOMIORI2", false);
        this.Texto("DES_DOMIORI3", false);
        this.Texto("DES_LOCALI", false);
        this.Entero("COD_PROVINCI", false);
        this.Entero("COD_CDIPOS", false);
        this.Entero("QNU_REFEREN", false);
        this.Texto("XSN_REFEREN", false);
        this.Texto("DES_REFEROPE", false);
        this.Texto("XSN_MODELCON", false);
        this.Texto("COD_ALFANUM", false);
        this.Texto("COD_REFEREXT", false);
        this.Texto("COD_SWIFT", false);
        this.Texto("DES_ONOMBRE", false);
        this.Texto("DES_ODIRECC", false);
        this.DecimalGrande("COD_OCP2", false);
        this.cargarCamposModificacion();
    }

    /**
     * Deletes the rows of one client, optionally narrowed to one class, whose order id is in
     * filtroParaBorrado. It returns a vector with "OK" when deleteWhere does not return -1, and an
     * empty vector, not null, when it does.
     */
    public Vector limpiaTabla(Vector vDatos, String filtroParaBorrado) throws BbvaARQException {
        Vector v = new Vector();
        StringBuffer sFiltro1 = new StringBuffer();
        try {
            String sCodigoCliente = (String)vDatos.elementAt(0);
            String sClaseOrden = (String)vDatos.elementAt(1);
            String idOrden = (String)vDatos.elementAt(2);
            sFiltro1.append("TTLBHORO.COD_CLIECASH = '").append(this.escaparComillas(sCodigoCliente.trim())).append("'");
            if (!sClaseOrden.trim().equals("")) {
                sFiltro1.append(" AND TTLBHORO.COD_CLASEORD = '").append(this.escaparComillas(sClaseOrden.trim())).append("'");
            }
            sFiltro1.append(" AND TTLBHORO.COD_IDORDEN ");
            // The list is appended as given, so the caller supplies the parentheses and quotes;
            // for example ('A1','B2') yields TTLBHORO.COD_IDORDEN  IN('A1','B2').
            sFiltro1.append(" IN").append(filtroParaBorrado);
            this.sFiltro = sFiltro1.toString();
            if (this.deleteWhere(this.sFiltro) != -1) {
                v = new Vector();
                v.addElement("OK");
            }
        }
        catch (Exception ex) {
            TLCLTrace.trace(8, this.getClass().getName(), "limpiaTabla", ex.getMessage(), ex);
            throw BbvaARQException.tipificarExcepcion(null, ex);
        }
        return v;
    }

    public String nombreTabla() {
        return "TTLBHORO";
    }

    /**
     * Finds rows by order id, client, class, COD_CDNITR, suffix and the numeric COD_CABECORI,
     * which is appended unquoted, so 3 gives COD_CABECORI = 3; column names here are unqualified.
     */
    public Vector obtenerDatos(String codCliente, String claseOrden, String idOrden, String codPresentador, String sufijoPresentador, int iCodCabOri) throws BbvaARQException {
        Vector vRespuesta = null;
        StringBuffer sFiltro1 = new StringBuffer();
        try {
            codPresentador = this.corregirPresentador(codPresentador);
            sufijoPresentador = this.corregirSufijoPresentador(sufijoPresentador);
            sFiltro1.append("COD_IDORDEN = '").append(this.escaparComillas(idOrden.trim())).append("'");
            sFiltro1.append(" AND COD_CLIECASH = '").append(this.escaparComillas(codCliente.trim())).append("'");
            sFiltro1.append(" AND COD_CLASEORD = '").append(this.escaparComillas(claseOrden.trim())).append("'");
            // The code is corrected again after trimming because a value of spaces passes the
            // first correction: "   " is unchanged there, trims to "" here and becomes
            // "*********".
            sFiltro1.append(" AND COD_CDNITR = '").append(this.escaparComillas(this.corregirPresentador(codPresentador.trim()))).append("'");
            sFiltro1.append(" AND COD_SUFPRESE = '").append(this.escaparComillas(this.corregirSufijoPresentador(sufijoPresentador.trim()))).append("'").append(" AND COD_CABECORI = ").append(new Integer(iCodCabOri).toString().trim());
            this.sFiltro = sFiltro1.toString();
            vRespuesta = this.obtenerDatos();
        }
        catch (BbvaARQException exArq) {
            exArq.setOrigen(this);
            TLCLTrace.trace(8, this.getClass().getName(), "obtenerDatos", exArq.getMessage(), exArq);
            throw exArq;
        }
        catch (Exception ex) {
            TLCLTrace.trace(8, this.getClass().getName(), "obtenerDatos", ex.getMessage(), ex);
            throw BbvaARQException.tipificarExcepcion(null, ex);
        }
        return vRespuesta;
    }

    /**
     * Same lookup as the overload above, except that the last condition is COD_IDORIGEN, matched
     * as trimmed text with quotes doubled.
     */
    public Vector obtenerDatos(String codCliente, String claseOrden, String idOrden, String codPresentador, String sufijoPresentador, String codOrigen) throws BbvaARQException {
        Vector vRespuesta = null;
        String codError = "";
        StringBuffer sFiltro1 = new StringBuffer();
        try {
            codPresentador = this.corregirPresentador(codPresentador);
            sufijoPresentador = this.corregirSufijoPresentador(sufijoPresentador);
            sFiltro1.append("COD_IDORDEN = '").append(this.escaparComillas(idOrden.trim())).append("'");
            sFiltro1.append(" AND COD_CLIECASH = '").append(this.escaparComillas(codCliente.trim())).append("'");
            sFiltro1.append(" AND COD_CLASEORD = '").append(this.escaparComillas(claseOrden.trim())).append("'");
            sFiltro1.append(" AND COD_CDNITR = '").append(this.escaparComillas(this.corregirPresentador(codPresentador.trim()))).append("'");
            sFiltro1.append(" AND COD_SUFPRESE = '").append(this.escaparComillas(this.corregirSufijoPresentador(sufijoPresentador.trim()))).append("'").append(" AND COD_IDORIGEN = '").append(this.escaparComillas(codOrigen.trim())).append("'");
            this.sFiltro = sFiltro1.toString();
            vRespuesta = this.obtenerDatos();
        }
        catch (BbvaARQException exArq) {
            exArq.setOrigen(this);
            TLCLTrace.trace(8, this.getClass().getName(), "obtenerDatos", exArq.getMessage(), exArq);
            throw exArq;
        }
        catch (Exception ex) {
            TLCLTrace.trace(8, this.getClass().getName(), "obtenerDatos", ex.getMessage(), ex);
            throw BbvaARQException.tipificarExcepcion(null, ex);
        }
        return vRespuesta;
    }

    /**
     * Builds a record from a positional vector of at least 22 elements: positions 11, 12 and 19
     * must be numeric strings, 13 an Integer and the rest Strings. The modification date is the
     * current date, while position 20 supplies the user. A short vector, bad cast or unparsable
     * number is rethrown as BbvaARQException.
     */
    public TLCLNeInfOrigenOrden rellenarDatos(Vector vDatos) throws BbvaARQException {
        TLCLNeInfOrigenOrden infOrigenOrden = new TLCLNeInfOrigenOrden();
        try {
            infOrigenOrden.codCliente = (String)vDatos.elementAt(0);
            infOrigenOrden.claseOrden = (String)vDatos.elementAt(1);
            infOrigenOrden.idOrden = (String)vDatos.elementAt(2);
            infOrigenOrden.codPresentador = (String)vDatos.elementAt(3);
            infOrigenOrden.sufijoPresentador = (String)vDatos.elementAt(4);
            infOrigenOrden.codOrigen = (String)vDatos.elementAt(5);
            infOrigenOrden.descOrigen = (String)vDatos.elementAt(6);
            infOrigenOrden.domiOrigen1 = (String)vDatos.elementAt(7);
            infOrigenOrden.domiOrigen2 = (String)vDatos.elementAt(8);
            infOrigenOrden.domiOrigen3 = (String)vDatos.elementAt(9);
            infOrigenOrden.localidad = (String)vDatos.elementAt(10);
            infOrigenOrden.codProvincia = Integer.parseInt((String)vDatos.elementAt(11));
            infOrigenOrden.sufijoPostal = Integer.parseInt((String)vDatos.elementAt(12));
            infOrigenOrden.numeroReferencia = (Integer)vDatos.elementAt(13);
            infOrigenOrden.tipoReferencia = (String)vDatos.elementAt(14);
            infOrigenOrden.codSwift = (String)vDatos.elementAt(15);
            infOrigenOrden.referenciaAutoRmt101 = (String)vDatos.elementAt(16);
            infOrigenOrden.modeloConcepto = (String)vDatos.elementAt(17);
            infOrigenOrden.AlfaNumero = (String)vDatos.elementAt(18);
            infOrigenOrden.codCabOrigen = Integer.parseInt((String)vDatos.elementAt(19));
            infOrigenOrden.sFechaModif = TLCLGnFecha.fechaActual();
            infOrigenOrden.sUsuarioModif = (String)vDatos.elementAt(20);
            infOrigenOrden.codReferenciaMT101 = (String)vDatos.elementAt(21);
        }
        catch (Exception ex) {
            TLCLTrace.trace(8, this.getClass().getName(), "obtenerDatos", ex.getMessage(), ex);
            throw BbvaARQException.tipificarExcepcion(null, ex);
        }
        return infOrigenOrden;
    }

    /**
     * Doubles every single quote so the value fits inside a quoted SQL literal, e.g. O'NEIL
     * becomes O''NEIL; null is returned as null.
     */
    private String escaparComillas(String valor) {
        if (valor == null) {
            return valor;
        }
        StringBuffer sb = new StringBuffer(valor.length());
        for (int i = 0; i < valor.length(); i++) {
            char c = valor.charAt(i);
            if (c == '\'') {
                sb.append('\'');
            }
            sb.append(c);
        }
        return sb.toString();
    }
}

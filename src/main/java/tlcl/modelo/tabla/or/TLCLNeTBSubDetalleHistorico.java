/*
 * Maps the table TTLCLDPP onto a TLCLNeInfSubDetalleHistorico record and offers an insert, a
 * delete and filtered reads on it through the inherited data-access layer. Each constructor calls
 * formatoTabla to bind the record and declare the columns. Every query method then writes a WHERE
 * text into the inherited sFiltro field (and one of them also sets sOrden) before calling the
 * matching no-argument inherited operation, so the filter has to be built just before that call.
 * Text arguments are quoted with their single quotes doubled by escaparLiteral, and numeric
 * arguments go in unquoted as integers. Failures are traced and rethrown as BbvaARQException.
 */
package tlcl.modelo.tabla.or;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaNGException;

import java.lang.reflect.Field;
import java.util.Vector;

import tlcl.gestionaccesodatos.TLCLSvMetaClase;
import tlcl.modelo.TLCLSvBDconExcepcion;
import tlcl.modelo.inf.or.TLCLNeInfSubDetalleHistorico;
import tlcl.utilidades.TLCLGnFecha;
import tlcl.utilidades.TLCLTrace;

public class TLCLNeTBSubDetalleHistorico extends TLCLSvBDconExcepcion {

    /**
     * Record instance that formatoTabla binds as the table's data class. Field initialisers run
     * after super() returns but before the rest of the constructor body, so this object already
     * exists when the constructors call formatoTabla.
     */
    TLCLNeInfSubDetalleHistorico tLCLNeInfConceptoDetalleHistorico = new TLCLNeInfSubDetalleHistorico();

    /**
     * Constructor.
     *
     * @param sUser
     *            String
     */
    public TLCLNeTBSubDetalleHistorico(String sUser) {
	super(sUser);
	formatoTabla();
    }

    /**
     * Constructor.
     *
     * @param vFicheros
     *            Vector
     * @param sUser
     *            String
     */
    public TLCLNeTBSubDetalleHistorico(Vector vFicheros, String sUser) {
	super(vFicheros, sUser);
	formatoTabla();
    }

    // ****************************************//
    // * M E TO D O S * //
    // ****************************************//

    /**
     * Alta.
     *
     * @param objInf
     *            Object
     * @throws BbvaARQException
     * @return Vector
     */
    public Vector alta(Object objInf) throws BbvaARQException {

	Vector vRespuesta = null;
	String codError = "";
	try {
	    // The audit date and user are written into the record before the insert, so callers do not
	    // need to set them.
	    objInf = rellenarFechaUsuario(objInf);
	    // insert signals failure with -1, and only then is the error code read. If insert returns
	    // -1 and the code is blank, vRespuesta stays null and null is returned.
	    if (insert(objInf) != -1) {
		vRespuesta = new Vector();
		vRespuesta.addElement("OK");
	    } else {
		codError = objError.devolverCodigo();
	    }

	    // A non-blank code turns the stored SQL exception into a BbvaARQException. Otherwise the
	    // one-element vector holding OK is returned.
	    if (!codError.trim().equalsIgnoreCase("")) {
		throw BbvaARQException.tipificarExcepcion(null, objError.getExceptionSQL());
	    } else {
		return vRespuesta;
	    }

	} catch (BbvaARQException bbvaEx) {
	    // Exceptions that are already BbvaARQException pass through untouched. Anything else is
	    // traced and wrapped below.
	    throw bbvaEx;
	} catch (Exception ex) {
	    TLCLTrace.trace(8, getClass().getName(), "alta()", ex.getMessage(), ex);
	    throw BbvaARQException.tipificarExcepcion(null, ex);
	}
    }

    /**
     * baja.
     *
     * @param sCodigoCliente
     *            String
     * @param sClaseOrden
     *            String
     * @param codIdOrden
     *            String
     * @param codDetalle
     *            String
     * @throws BbvaNGException
     * @return Vector
     */

    // Baja
    public Vector baja(String sCodigoCliente, String sClaseOrden, String codIdOrden, String codDetalle) throws BbvaNGException {
	Vector vRespuesta = new Vector();

	try {
	    // Each argument is optional, but the later clauses start with " AND ", so the filter
	    // starts from an always-true condition that a given client replaces.
	    sFiltro = "1=1";
	    // Example: baja("C1", null, "7", "3") builds COD_CLIECASH = 'C1' AND COD_IDORDEN = '7' AND
	    // COD_DETALL = 3. With all four arguments null the filter stays 1=1 and matches every row.
	    if (sCodigoCliente != null) {
		sFiltro = "COD_CLIECASH = '" + escaparLiteral(sCodigoCliente.trim()) + "'";
	    }

	    if (sClaseOrden != null) {
		sFiltro += " AND COD_CLASEORD = '" + escaparLiteral(sClaseOrden.trim()) + "'";
	    }

	    if (codIdOrden != null) {
		sFiltro += " AND COD_IDORDEN = '" + escaparLiteral(codIdOrden.trim()) + "'";
	    }

	    if (codDetalle != null) {
		// COD_DETALL is numeric, so the value is parsed rather than quoted. Non-numeric text
		// throws NumberFormatException, which the generic catch wraps.
		sFiltro += " AND COD_DETALL = " + Integer.parseInt(codDetalle.trim());
	    }

	    // Inherited no-argument delete, run with the filter built above.
	    vRespuesta = baja();

	    return vRespuesta;
	} catch (BbvaNGException exNGE) {
	    TLCLTrace.trace(8, "TLCLNeTBConceptoDetalleHistorico", "baja", exNGE.getMessage(), exNGE);
	    throw exNGE;
	} catch (Exception ex) {
	    TLCLTrace.trace(8, "TLCLNeTBConceptoDetalleHistorico", "baja", ex.getMessage(), ex);
	    throw BbvaARQException.tipificarExcepcion(null, ex);
	}

    }

    /**
     * formato Tabla.
     */
    public void formatoTabla() {

	// The record is bound first and the columns are declared after it, in this order. The two
	// audit columns must stay last, because rellenarFechaUsuario fills fields by position.
	cargarObjetoClase(tLCLNeInfConceptoDetalleHistorico);

	Texto("COD_CLIECASH", true);
	Texto("COD_CLASEORD", true);
	Texto("COD_IDORDEN", true);
	Entero("COD_CABECORI", true);
	Entero("COD_DETALL", true);
	Entero("COD_IDCONCEP", true);
	Entero("COD_CONCPTO", false);
	Fecha("FEC_DOCUMEN", false);
	Texto("COD_NUMDOCU", false);
	Texto("DES_DOC", false);
	DecimalGrande("IMP_CONCEP", false);
	Fecha("AUD_FMODIFIC", false);
	Texto("AUD_USUARIO", false);

    }

    /**
     * Nombre de la tabla.
     *
     * @return String
     */
    public String nombreTabla() {
	return "TTLCLDPP";

    }

    /**
     * Obtener informacion de conceptos detalle.
     *
     * @param codCliente
     *            String
     * @param claseOrden
     *            String
     * @param idOrden
     *            String
     * @return Vector
     */
    public Vector obtenerDatos(String codCliente, String claseOrden, String idOrden) throws BbvaNGException {
	Vector vRespuesta = new Vector();
	String codError = "";

	try {
	    // All three values are required: a null argument fails on trim with NullPointerException,
	    // which the generic catch wraps in BbvaARQException.
	    sFiltro = "COD_CLIECASH = '" + escaparLiteral(codCliente.trim()) + "'";
	    sFiltro += " AND COD_CLASEORD = '" + escaparLiteral(claseOrden.trim()) + "'";
	    sFiltro += " AND COD_IDORDEN = '" + escaparLiteral(idOrden.trim()) + "'";
	    vRespuesta = obtenerDatos();
	    return vRespuesta;
	} catch (BbvaNGException exNGE) {
	    TLCLTrace.trace(8, "TLCLNeTBConceptoDetalleHistorico", "obtenerDatos", exNGE.getMessage(), exNGE);
	    throw exNGE;
	} catch (Exception ex) {
	    TLCLTrace.trace(8, "TLCLNeTBConceptoDetalleHistorico", "obtenerDatos", ex.getMessage(), ex);
	    throw BbvaARQException.tipificarExcepcion(null, ex);
	}
    }

    /**
     * obtenerDatos.
     *
     * @param sCodCliente
     *            String
     * @param sClaseOrden
     *            String
     * @param sIdOrden
     *            String
     * @param iIdCodCabOrigen
     *            int
     * @throws BbvaARQException
     * @return Vector
     */
    public Vector obtenerDatos(String sCodCliente, String sClaseOrden, String sIdOrden, int iIdCodCabOrigen) throws BbvaARQException {

	Vector vRespuesta = new Vector();
	String codError = "";

	try {
	    sFiltro = "COD_CLIECASH = '" + escaparLiteral(sCodCliente.trim()) + "'";

	    // Order classes TINC and TINT are both stored under TIN, so either one reads the same
	    // rows. For example, " TINT " is trimmed to TINT and the filter gets COD_CLASEORD = 'TIN'.
	    // A null class fails on trim and is wrapped.
	    if (sClaseOrden.trim().equals("TINC") || sClaseOrden.trim().equals("TINT")) {

		sFiltro += " AND COD_CLASEORD = 'TIN'";

	    } else {
		sFiltro += " AND COD_CLASEORD = '" + escaparLiteral(sClaseOrden.trim()) + "'";
	    }

	    sFiltro += " AND COD_IDORDEN = '" + escaparLiteral(sIdOrden.trim()) + "'";

	    // COD_CABECORI is numeric, so the integer is appended unquoted.
	    sFiltro += " AND COD_CABECORI = " + new Integer(iIdCodCabOrigen).toString();

	    vRespuesta = obtenerDatos();

	    return vRespuesta;
	} catch (BbvaARQException exARQ) {
	    TLCLTrace.trace(8, "TLCLNeTBConceptoDetalleHistorico", "obtenerDatos", exARQ.getMessage(), exARQ);
	    throw exARQ;
	} catch (Exception ex) {
	    TLCLTrace.trace(8, "TLCLNeTBConceptoDetalleHistorico", "obtenerDatos", ex.getMessage(), ex);
	    throw BbvaARQException.tipificarExcepcion(null, ex);
	}

    }

    /**
     * Obtener datos.
     *
     * @param sCodCliente
     *            String
     * @param sClaseOrden
     *            String
     * @param sIdOrden
     *            String
     * @param iCodCabOri
     *            int
     * @param iIdDetalle
     *            String
     * @throws BbvaARQException
     * @return Vector
     */
    public Vector obtenerDatos(String sCodCliente, String sClaseOrden, String sIdOrden, int iCodCabOri, String iIdDetalle)
	    throws BbvaARQException {

	Vector vRespuesta = new Vector();

	try {
	    sFiltro = "COD_CLIECASH = '" + escaparLiteral(sCodCliente.trim()) + "'";

	    // Unlike the four-argument form, a null or blank order class leaves COD_CLASEORD out of
	    // the filter, so rows of every class for that order come back.
	    if (sClaseOrden != null && !sClaseOrden.trim().equals("")) {

		// This test runs on the untrimmed value, so TINC and TINT are mapped to TIN only when
		// written without surrounding spaces.
		if (sClaseOrden.equals("TINC") || sClaseOrden.equals("TINT")) {

		    sFiltro += " AND COD_CLASEORD = 'TIN'";

		} else {
		    sFiltro += " AND COD_CLASEORD = '" + escaparLiteral(sClaseOrden.trim()) + "'";
		}
	    }

	    sFiltro += " AND COD_IDORDEN = '" + escaparLiteral(sIdOrden.trim()) + "'";

	    sFiltro += " AND COD_CABECORI = " + iCodCabOri;

	    // A null detail reads every detail of the order. Otherwise the text is parsed untrimmed,
	    // so "3" gives COD_DETALL = 3, while " 3" throws and is wrapped.
	    if (iIdDetalle != null) {
		sFiltro += " AND COD_DETALL = " + Integer.parseInt(iIdDetalle);
	    }

	    // Rows come back in ascending COD_IDCONCEP order. sOrden is an inherited field and is set
	    // only here in this class.
	    sOrden = "COD_IDCONCEP ASC";

	    vRespuesta = obtenerDatos();
	    return vRespuesta;
	} catch (BbvaARQException exARQ) {
	    TLCLTrace.trace(8, "TLCLNeTBConceptoDetalleHistorico", "obtenerDatos", exARQ.getMessage(), exARQ);
	    throw exARQ;
	} catch (Exception ex) {
	    TLCLTrace.trace(8, "TLCLNeTBConceptoDetalleHistorico", "obtenerDatos", ex.getMessage(), ex);
	    throw BbvaARQException.tipificarExcepcion(null, ex);
	}

    }

    /**
     * rellenarFechaUsuario.
     *
     * @param objInf
     *            Object
     * @throws BbvaARQException
     * @return Object
     */
    public Object rellenarFechaUsuario(Object objInf) throws BbvaARQException {
	try {
	    // Fields are picked by position, not by name: the second-to-last gets the current date and
	    // the last gets the user name, matching AUD_FMODIFIC and AUD_USUARIO at the end of
	    // formatoTabla. The record is changed in place and the same object is returned. Fewer than
	    // two fields raises an index exception, which is wrapped.
	    TLCLSvMetaClase mClaseAux = tablaColumnas.getMetaClase();
	    Field[] arrCampos = mClaseAux.recogerCampos();
	    int longitudArray = arrCampos.length;
	    arrCampos[arrCampos.length - 2].set(objInf, TLCLGnFecha.fechaActual());
	    arrCampos[arrCampos.length - 1].set(objInf, sUsuario);
	    return objInf;
	} catch (Exception ex) {
	    traza(2, "Excepción en 'rellenarFechaUsuario' :" + ex.getMessage());
	    throw BbvaARQException.tipificarExcepcion(null, ex);
	}
    }

    /**
     * Doubles each single quote so the value stays inside one SQL string literal: A'B becomes
     * A''B. String.valueOf turns null into the text null.
     */
    private static String escaparLiteral(Object valor) {
	return String.valueOf(valor).replace("'", "''");
    }

}

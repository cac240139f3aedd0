/*
 * Maps the table TTLCLFCI onto a TLCLNeInfTransaccionFideicomitantesCI record. It inserts rows
 * through the inherited alta and reads rows by client and order class, optionally narrowed by
 * DES_ASUNACCE. An insert rejected for a duplicate key is reported as OK, so repeating the same
 * insert still gives callers a success result. Both read methods write their filter into the
 * inherited sFiltro field before calling the inherited no-argument read.
 */
package tlcl.modelo.tabla.or;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaException;

import java.sql.SQLException;
import java.util.Vector;

import tlcl.modelo.TLCLSvBDconExcepcion;
import tlcl.modelo.inf.or.TLCLNeInfTransaccionFideicomitantesCI;
import tlcl.utilidades.TLCLTrace;

/**
 * Nombre: TLCLNeTBTransaccionFideicomitantesCI.java Descripción: Modelo que trata la tabla de TTLCLFCI.
 *
 */
public class TLCLNeTBTransaccionFideicomitantesCI extends TLCLSvBDconExcepcion {

    /**
     * tLCLNeInfTransaccionFideicomitantesCI
     */
    protected TLCLNeInfTransaccionFideicomitantesCI tLCLNeInfTransaccionFideicomitantesCI;

    /**
     * sESTADO_CLAVE_DUPLICADA.
     */
    private String sESTADO_CLAVE_DUPLICADA = "23505";

    /**
     * Constructor.
     *
     * @param sUser
     *            String
     */
    public TLCLNeTBTransaccionFideicomitantesCI(String sUser) {
	super(sUser);
	// The record has to exist before formatoTabla runs, because formatoTabla binds it with
	// cargarObjetoClase.
	tLCLNeInfTransaccionFideicomitantesCI = new TLCLNeInfTransaccionFideicomitantesCI();
	formatoTabla();
    }

    /**
     * formato Tabla.
     */
    @Override
    public void formatoTabla() {
	/* Asociamos la clase de información correspondiente. */
	cargarObjetoClase(tLCLNeInfTransaccionFideicomitantesCI);

	Texto("COD_CLIECASH", true);
	Texto("COD_CLASEORD", true);
	Texto("DES_ASUNACCE", true);
	Texto("DES_CEDULA", false);
	Texto("DES_FIDEICOM", false);
	Fecha("AUD_FMODIFIC", false);
	Texto("AUD_USUARIO", false);
    }

    /**
     * Nombre de la tabla.
     *
     * @return String
     */
    @Override
    public String nombreTabla() {
	return "TTLCLFCI";
    }

    /**
     * insertarDatos.
     *
     * @param tLCLNeInfTransaccionFideicomitantesCI
     *            objeto TLCLNeInfTransaccionFideicomitantesCI
     * @throws BbvaException
     * @return Vector
     */
    public Vector insertarDatos(TLCLNeInfTransaccionFideicomitantesCI tLCLNeInfTransaccionFideicomitantesCI) throws BbvaException {
	Vector vRespuesta = new Vector();
	try {
	    // Delegates to the parent alta. When no exception occurs, its result is returned
	    // unchanged.
	    vRespuesta = super.alta(tLCLNeInfTransaccionFideicomitantesCI);
	} catch (BbvaARQException arqException) {
	    // getException yields the cause wrapped by the architecture exception, and only an
	    // SQLException cause gets the state check.
	    Exception exception = (Exception) arqException.getException();
	    // Only SQL failures are examined. For any other cause the exception is rethrown.
	    if (exception instanceof SQLException) {
		SQLException sqlException = (SQLException) exception;
		// SQLSTATE 23505 is the standard code for a unique-constraint violation. On a match, a
		// fresh vector holding OK is returned instead of the exception.
		String sEstado = sqlException.getSQLState();
		// Una clave duplicada se trata como alta correcta
		if (sEstado.equals(sESTADO_CLAVE_DUPLICADA)) {
		    vRespuesta.add("OK");
		    return vRespuesta;
		} else {
		    // Other SQL states are tagged with this object as origin, traced and rethrown. Non-SQL
		    // causes reach the rethrow below without being traced.
		    arqException.setOrigen(this);
		    TLCLTrace.trace(8, getClass().getName(), "obtenerDatos", arqException.getMessage(), arqException);
		    throw arqException;
		}
	    }
	    throw arqException;
	}
	return vRespuesta;
    }

    /**
     * obtenerDatos.
     *
     * @param codCliente
     *            String
     * @param clasOrden
     *            String
     * @param contrato
     *            String
     * @throws BbvaARQException
     * @return Vector
     */
    public Vector obtenerDatos(String codCliente, String clasOrden, String contrato) throws BbvaARQException {
	Vector vRespuesta = new Vector();
	try {
	    // Values are quoted as given, without trimming, so leading and trailing spaces take part
	    // in the match.
	    this.sFiltro = "COD_CLIECASH = '" + escaparLiteral(codCliente) + "'";
	    this.sFiltro += " AND COD_CLASEORD ='" + escaparLiteral(clasOrden) + "'";
	    this.sFiltro += " AND DES_ASUNACCE ='" + escaparLiteral(contrato) + "'";
	    vRespuesta = obtenerDatos();
	    return vRespuesta;
	} catch (BbvaARQException exArq) {
	    TLCLTrace.trace(8, "TLCLNeTBDefinicionCamposSecuencia", "obtenerDatos", exArq.getMessage(), exArq);
	    throw exArq;
	} catch (Exception ex) {
	    TLCLTrace.trace(8, "TLCLNeTBDefinicionCamposSecuencia", "obtenerDatos", ex.getMessage(), ex);
	    throw BbvaARQException.tipificarExcepcion(null, ex);
	}
    }

    /**
     * obtenerDatos.
     *
     * @param inf
     *            TLCLNeInfTransaccionFideicomitantesCI
     * @throws BbvaARQException
     * @return Vector
     */
    public Vector obtenerDatos(TLCLNeInfTransaccionFideicomitantesCI inf) throws BbvaARQException {
	Vector vRespuesta = new Vector();
	try {
	    // Only client and order class are filtered, so every DES_ASUNACCE row for that pair is
	    // returned.
	    this.sFiltro = "COD_CLIECASH = '" + escaparLiteral(inf.codCliente) + "'";
	    this.sFiltro += " AND COD_CLASEORD ='" + escaparLiteral(inf.claseOrden) + "'";
	    vRespuesta = obtenerDatos();
	    return vRespuesta;
	} catch (BbvaARQException exArq) {
	    TLCLTrace.trace(8, "TLCLNeTBDefinicionCamposSecuencia", "obtenerDatos", exArq.getMessage(), exArq);
	    throw exArq;
	} catch (Exception ex) {
	    TLCLTrace.trace(8, "TLCLNeTBDefinicionCamposSecuencia", "obtenerDatos", ex.getMessage(), ex);
	    throw BbvaARQException.tipificarExcepcion(null, ex);
	}
    }

    /**
     * Doubles each single quote so the value stays one SQL literal, and String.valueOf turns a
     * null field into the text null.
     */
    private static String escaparLiteral(Object valor) {
	return String.valueOf(valor).replace("'", "''");
    }
}

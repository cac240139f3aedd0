package tlcl.modelo.tabla.or;

import com.grupobbva.ii.sf.base.BbvaARQException;

import java.util.Vector;

import tlcl.modelo.TLCLSvBDconExcepcion;
import tlcl.modelo.inf.or.TLCLNeInfMensajeAutorizadoDetalle;
import tlcl.utilidades.TLCLTrace;

/**
 * Table mapping for the detail of one authorised message: it reads a join of TTLCLTMA and
 * TTLBHCAB, and only COD_IDORDEN is marked as key.
 */
public class TLCLNeTBMensajesAutorizadosDetalle extends TLCLSvBDconExcepcion{

	/**
	 * Conjunto de campos que barren las tablas de sql TTLCLTMA y TTLBHCAB
	 */
	protected TLCLNeInfMensajeAutorizadoDetalle  tLCLNeInfMensajeAutorizadoDetalle = new TLCLNeInfMensajeAutorizadoDetalle();

	public TLCLNeTBMensajesAutorizadosDetalle(String sUser){
		super(sUser);
		formatoTabla();
	}

	/**
	 * Formato tabla mensajes autorizados detalle
	 */
	public void formatoTabla () {
		// The row object has to be loaded before the columns are declared. Columns are listed in
		// the order the detail fields are read back.
		cargarObjetoClase(tLCLNeInfMensajeAutorizadoDetalle);
		Texto("TTLCLTMA.COD_IDORDEN", true); // Codigo orden
		Texto("TTLCLTMA.DES_EMISORMA", false); // Nombre Emisor
		Texto("TTLCLTMA.DES_EMAILEMI", false); // E-mail emisor
		Texto("TTLCLTMA.DES_TFNEMIMA", false); // Telefono emisor
		Texto("TTLBHCAB.FEC_PROCESCA", false); // Fecha confecion 
		Entero("TTLCLTMA.COD_DESTMA", false); // Codigo destinatario
		Texto("TTLCLTMA.DES_DESTMA", false); // Nombre destinatario
		Texto("TTLCLTMA.DES_REFMA", false); // Referencia original
		Texto("TTLCLTMA.DES_TEXTMA", false); // Texto del mensaje
		DecimalGrande("TTLBHCAB.QTY_TOTIMPOR", false); // Cuantia total
		Texto("TTLBHCAB.COD_DIISOALF", false); // Cod divisa
	}

	/**
	 * Devuelve el nombre de la tabla de base de datos
	 * @return String
	 */
	public String nombreTabla () {
		// Two comma-separated tables give an implicit join, so every filter built here has to
		// carry the join conditions or the result becomes a cross product.
		return "TTLCLTMA, TTLBHCAB";
	}

	/**
	 * Método que retorna el detalle de un mensaje en un Vector
	 * @param sCodigoCliente
	 * @param sClaseOrden
	 * @param sUsuario
	 * @param codMensaje
	 * @return Vector
	 * @exception BbvaARQException
	 */
	public Vector detalle (String sCodigoCliente, String sClaseOrden, String sUsuario, String codMensaje) throws BbvaARQException {
		Vector vRespuesta = null;

		try {
			// Quotes are doubled so the identifier stays inside the SQL literal. String.valueOf
			// turns a null into the text "null" rather than throwing.
			sFiltro= "TTLCLTMA.COD_IDORDEN = '" + String.valueOf(codMensaje).replace("'", "''") + "'";

			// Joins the header row on client, order class and order id. Only the order id is
			// filtered, so the client and class arguments have no effect on the query.
			sFiltro+= " AND (TTLCLTMA.COD_CLIECASH = TTLBHCAB.COD_CLIECASH";
			sFiltro+= " AND TTLCLTMA.COD_CLASEORD = TTLBHCAB.COD_CLASEORD";
			sFiltro+= " AND TTLCLTMA.COD_IDORDEN = TTLBHCAB.COD_IDORDEN)";

			// sFiltro is an inherited field and is overwritten on every call, so one instance must
			// not run two queries at once.
			vRespuesta = obtenerDatos();
		} catch (BbvaARQException exARQ) {
			exARQ.setOrigen(this);
			TLCLTrace.trace(8, this.getClass().getName(),"detalle",exARQ.getMessage(),exARQ);
			throw exARQ;
		} catch(Exception ex) {
			TLCLTrace.trace(8, this.getClass().getName(),"detalle",ex.getMessage(),ex);
			throw BbvaARQException.tipificarExcepcion(null,ex);
		}
		return vRespuesta;
	}
	
	/**
	 * M&eacute;todo que retorna el detalle de un mensaje en un Vector
	 * @param sCodigoCliente
	 * @param sClaseOrden
	 * @param sUsuario
	 * @param tLCLNeInfMensajeAutorizadoDetalle
	 * @return Vector
	 * @exception BbvaARQException
	 */
	public Vector detalle(String sCodigoCliente, String sClaseOrden, String sUsuario, TLCLNeInfMensajeAutorizadoDetalle tLCLNeInfMensajeAutorizadoDetalle) throws BbvaARQException {
		Vector vRespuesta = null;

		try {
			// Only COD_IDORDEN is taken from the passed object. Its other fields are ignored, and
			// the parameter shadows the class field of the same name.
			String codMensaje = tLCLNeInfMensajeAutorizadoDetalle.COD_IDORDEN;
			sFiltro= "TTLCLTMA.COD_IDORDEN = '" + String.valueOf(codMensaje).replace("'", "''") + "'";

			sFiltro+= " AND (TTLCLTMA.COD_CLIECASH = TTLBHCAB.COD_CLIECASH";
			sFiltro+= " AND TTLCLTMA.COD_CLASEORD = TTLBHCAB.COD_CLASEORD";
			sFiltro+= " AND TTLCLTMA.COD_IDORDEN = TTLBHCAB.COD_IDORDEN)";

			vRespuesta = obtenerDatos();
		} catch (BbvaARQException exARQ) {
			exARQ.setOrigen(this);
			TLCLTrace.trace(8, this.getClass().getName(),"detalle",exARQ.getMessage(),exARQ);
			throw exARQ;
		} catch(Exception ex) {
			TLCLTrace.trace(8, this.getClass().getName(),"detalle",ex.getMessage(),ex);
			throw BbvaARQException.tipificarExcepcion(null,ex);
		}
		return vRespuesta;
	}
}

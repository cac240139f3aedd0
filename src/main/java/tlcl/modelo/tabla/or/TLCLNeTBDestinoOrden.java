package tlcl.modelo.tabla.or;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaException;

import java.lang.reflect.Field;
import java.util.Vector;

import tlcl.configuracion.BbvaCashException;
import tlcl.configuracion.TLCLGnAplicacion;
import tlcl.gestionaccesodatos.TLCLSvMetaClase;
import tlcl.modelo.TLCLSvBDconExcepcion;
import tlcl.modelo.inf.or.TLCLNeInfConceptoDetalle;
import tlcl.modelo.inf.or.TLCLNeInfCreacionManualOrdenes2F;
import tlcl.modelo.inf.or.TLCLNeInfDestinoOrden;
import tlcl.modelo.inf.or.TLCLNeInfDetalleOrden;
import tlcl.utilidades.TLCLGnCadenas;
import tlcl.utilidades.TLCLGnFecha;
import tlcl.utilidades.TLCLGnFicherosLOAD;
import tlcl.utilidades.TLCLTrace;

/**
 * <p>Descripcion: Esta clase maneja las operaciones de alta, baja, y modificaciones sobre la tabla TTLBHDEO,
 * detallado a la instruccion de pago.<P>
 */
public class TLCLNeTBDestinoOrden extends TLCLSvBDconExcepcion {

	/**
	 * Objeto formato fila de la tabla TTLBHDEO: Destino instruccion de pago
	 */
	TLCLNeInfDestinoOrden tLCLNeInfDestinoOrden = new TLCLNeInfDestinoOrden();

	/** <p>Descripcion: Es el constructor de la clase </p>
	 * @param usuario String: Usuario que accede, para auditoria.
	 */
	public TLCLNeTBDestinoOrden(String usuario) {
		// formatoTabla runs after the parent constructor, so the column layout is in place before
		// any operation on this object.
		super(usuario);
		formatoTabla();

	}

	/** <p>Descripcion: Es el constructor de la clase </p>
	 * @param ficheroParam Vector -> Parametros de configuracion de la tabla.
	 * @param usuario String: Usuario que accede, para auditoria.
	 */
	public TLCLNeTBDestinoOrden(Vector ficheroParam, String usuario) {
		super(ficheroParam, usuario);
		formatoTabla();

	}

	/**	<p>Descripcion: Da de alta el destino de la orden en la tabla TTLBHDEO y, a continuacion,
	 * los conceptos del detalle (TLCLNeTBConceptoDetalle) y los subdetalles (TLCLNeTBSubDetalle).<BR>
	 * @return String: Devuelve "OK" si todo es correcto; en caso contrario lanza la excepcion con el codigo de error.
	 * @param vDatos	Vector: Datos de la orden; en la posicion 3 el destino, en la 2 el detalle y en la 4
	 * los conceptos seguidos del vector de subdetalles.
	 */
	public String altaDetalle(Vector vDatos) throws BbvaARQException {
		String codError = "";
		String resultado = "";
		String resultado2 = "";

		// vDatos must hold the detail at index 2, the destination at index 3 and the concept list
		// at index 4, or the casts fail.
		TLCLNeInfDestinoOrden infDOrden = (TLCLNeInfDestinoOrden) vDatos.elementAt(3);
		TLCLNeInfDetalleOrden infDetalleOrden = (TLCLNeInfDetalleOrden) vDatos.elementAt(2);
		// The destination row takes the detail identifier before it is inserted, so it is keyed to
		// the same detail as the concepts and subdetails.
		infDOrden.idDetalle = infDetalleOrden.idDetalle;
		String claseOrden = infDOrden.claseOrden;
		try {

			// Only the first element of the result is checked, so that element must be a status
			// string.
			resultado2 = (String) this.alta(infDOrden).elementAt(0);
			Vector aux = (Vector) vDatos.get(4);

			Vector vConcep = (Vector) vDatos.elementAt(4);
			Vector vConceptos = new Vector();
			Vector vSubdetalles = new Vector();

			int i;
			// Position 4 holds concept objects first. The scan stops at the first element that is
			// not a concept, and all elements after it are ignored.
			for (i = 0; i < vConcep.size() && vConcep.elementAt(i) instanceof TLCLNeInfConceptoDetalle; i++) {
				vConceptos.add(vConcep.elementAt(i));
			}

			// The element right after the concepts, if it is a Vector, is taken as the subdetails.
			// Otherwise the subdetails stay empty.
			if (vConcep.size() > i && vConcep.elementAt(i) instanceof Vector) {
				vSubdetalles = (Vector) vConcep.elementAt(i);
			}

			// This replaces position 4 in the caller's vector with the concepts only, because the
			// concept table reads its rows from that position. The caller's vector is changed by
			// this.
			vDatos.remove(4);
			vDatos.insertElementAt(vConceptos, 4);
			TLCLNeTBConceptoDetalle cDetalle = new TLCLNeTBConceptoDetalle(sUsuario);
			cDetalle.setControlServicio(getControlServicio());

			// Thanks to short-circuit evaluation, concepts are not inserted when the destination
			// insert returned KO. In either failure case the error code is BD-000.
			if (resultado2.equalsIgnoreCase("KO") || cDetalle.altaDetalle(vDatos).equalsIgnoreCase("KO")) {

				codError = "BD-000";
			} else {
				// Position 4 is changed again, now to the subdetails, and only after the concepts
				// were stored. If this method succeeds, the caller's vector holds the subdetails
				// at position 4.
				vDatos.remove(4);
				vDatos.insertElementAt(vSubdetalles, 4);
				TLCLNeTBSubDetalle cSubdetalle = new TLCLNeTBSubDetalle(sUsuario);
				cSubdetalle.setControlServicio(getControlServicio());
				if (resultado2.equalsIgnoreCase("KO") || cSubdetalle.altaDetalle(vDatos).equalsIgnoreCase("KO"))
					codError = "BD-000";
				else
					resultado = "OK";
			}

			// Any BD-000 becomes an exception, so a normal return from this method always carries
			// "OK".
			if (!codError.trim().equalsIgnoreCase("")) {
				BbvaCashException bbvaEx = new BbvaCashException(codError, TLCLGnAplicacion.obtenerExcepcion(codError));
				throw bbvaEx;
			}

			return resultado;

		} catch (BbvaARQException exArq) {
			// The origin is set before logging and rethrowing, so architecture exceptions keep
			// their own type and code.
			exArq.setOrigen(this);
			TLCLTrace.trace(8, "TLCLNeTBDestinoOrden", "altaDetalle", "Se ha producido ...", exArq);
			throw exArq;
		} catch (Exception ex) {
			TLCLTrace.trace(8, "TLCLNeTBDestinoOrden", "altaDetalle", "Se ha producido ...", ex);
			// Any other exception, including a failed cast, is wrapped into the architecture
			// exception type.
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}
	}

	/** <p>Descripcion: Da de alta el destino; en entorno WEB lo inserta en la tabla y en otro caso
	* escribe su linea en el fichero de carga.</p>
	* @param infdestino TLCLNeInfDestinoOrden: Objeto de la clase
	* @return Vector:  se compruba el error, se devuelve "OK" o el Vector.
	*/
	public Vector altaLoadPC(TLCLNeInfDestinoOrden infdestino) throws BbvaARQException {
		Vector vRespuesta = null;
		String codError = "";

		try {
			// The audit date and user are set before either path, so both the table row and the
			// file line carry them.
			infdestino = (TLCLNeInfDestinoOrden) rellenarFechaUsuario(infdestino);

			// In the WEB environment the row is inserted at once. Elsewhere its line is appended
			// to the load file, and "OK" then only means the line was written.
			if (TLCLGnAplicacion.ENTORNO.equals("WEB")) {

				vRespuesta = this.altaPCertificados(infdestino);

			} else {
				TLCLGnFicherosLOAD fLoad = new TLCLGnFicherosLOAD();
				fLoad.escribirFichero(fFicheroOUT, infdestino.lineaFichero());

				vRespuesta = new Vector();
				vRespuesta.addElement("OK");
			}

			return vRespuesta;

		} catch (BbvaARQException exArq) {
			exArq.setOrigen(this);
			TLCLTrace.trace(8, "TLCLNeTBDestinoOrden", "altaLoadPC", "Se ha producido ...", exArq);
			throw exArq;
		} catch (Exception ex) {
			TLCLTrace.trace(8, "TLCLNeTBDestinoOrden", "altaLoadPC", "Se ha producido ...", ex);
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}
	}

	/** <p>Descripcion: Inserta el destino en la tabla, conservando sin recortar por la izquierda
	* los codigos de origen y destino.</p>
	* @param infdestino TLCLNeInfDestinoOrden: Objeto de la clase
	* @return Vector:  se compruba el error, se devuelve "OK" o el Vector.
	*/
	public Vector altaPCertificados(TLCLNeInfDestinoOrden infdestino) throws BbvaARQException {
		Vector vRespuesta = null;
		String codError = "";
		String nifOrdenante = "";
		String nifDestino = "";

		try {

			infdestino = (TLCLNeInfDestinoOrden) rellenarFechaUsuario(infdestino);

			// The codes are saved with only trailing blanks removed, before the general string
			// treatment runs on the whole object. For example, "  B12  " is kept as "  B12".
			nifOrdenante = TLCLGnCadenas.trimDerecha(infdestino.codOrigen);
			nifDestino = TLCLGnCadenas.trimDerecha(infdestino.codDestino);

			infdestino = (TLCLNeInfDestinoOrden) TLCLGnCadenas.tratarCadenasObjeto(infdestino);

			// The saved values replace whatever the general treatment left in these two fields, so
			// leading blanks survive and only trailing ones are lost.
			infdestino.codOrigen = nifOrdenante;
			infdestino.codDestino = nifDestino;

			// An insert result of -1 marks a failure, and the error code is then taken from the
			// shared error object.
			if (this.insert(infdestino) != -1) {
				vRespuesta = new Vector();
				vRespuesta.addElement("OK");
			} else {
				codError = objError.devolverCodigo();
			}

			if (!codError.trim().equalsIgnoreCase("")) {
				BbvaCashException bbvaEx = new BbvaCashException(codError, TLCLGnAplicacion.obtenerExcepcion(codError));
				throw bbvaEx;
			}

			return vRespuesta;

		} catch (BbvaARQException exArq) {
			exArq.setOrigen(this);
			TLCLTrace.trace(8, "TLCLNeTBDestinoOrden", "altaPCertificados", "Se ha producido ...",
					exArq);
			throw exArq;
		} catch (Exception ex) {
			TLCLTrace.trace(8, "TLCLNeTBDestinoOrden", "altaPCertificados", "Se ha producido ...",
					ex);
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}
	}

	/**	<p>Descripcion: Da de baja una orden en la tabla TTLBHDEO.<BR>
	 * @param sCodigoCliente	String: El codigo de cliente para dar de baja.
	 * @param sClaseOrden		String: El codigo de orden para dar de baja.
	 * @param sIdOrden			String: El id de orden para dar de baja.
	 */
	public Vector baja(String sCodigoCliente, String sClaseOrden, String sIdOrden) throws BbvaARQException {
		Vector vRespuesta = new Vector();

		try {
			// Every value is trimmed and has its quotes doubled before being placed in the
			// literal, e.g. O'Neil becomes 'O''Neil'. A null argument throws before any query
			// runs.
			this.sFiltro = new StringBuffer("TTLBHDEO.COD_CLIECASH = '").append(escaparLiteral(sCodigoCliente.trim()))
					.append("'").toString();
			sFiltro = new StringBuffer(sFiltro).append(" AND TTLBHDEO.COD_CLASEORD = '")
					.append(escaparLiteral(sClaseOrden.trim())).append("'").toString();
			sFiltro = new StringBuffer(sFiltro).append(" AND TTLBHDEO.COD_IDORDEN = '")
					.append(escaparLiteral(sIdOrden.trim())).append("'").toString();

			vRespuesta = baja();

			return vRespuesta;

		} catch (BbvaARQException exArq) {
			exArq.setOrigen(this);
			TLCLTrace.trace(8, "TLCLNeTBDestinoOrden", "baja", "Se ha producido ...", exArq);
			throw exArq;
		} catch (Exception ex) {
			TLCLTrace.trace(8, "TLCLNeTBDestinoOrden", "baja", "Se ha producido ...", ex);
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}
	}

	/**	<p>Descripcion: Da de baja los destinos de la orden, si existen, y el concepto detalle
	 * de la instruccion.
	 * <BR>
	 * @param vDatos	Vector: El codigo de cliente, la clase de orden y el id de orden para dar de baja.
	 */
	public String bajaDetalle(Vector vDatos) throws BbvaARQException {
		Vector vRespuesta = new Vector();
		String respuesta = "";
		String codError = "";
		TLCLNeTBConceptoDetalle conceptoDetalle = new TLCLNeTBConceptoDetalle(sUsuario);
		conceptoDetalle.setControlServicio(this.getControlServicio());

		try {
			// Index 0 is the client, index 1 the order class and index 2 the order id, and all
			// three must be strings.
			String sCodigoCliente = (String) vDatos.elementAt(0);
			String sClaseOrden = (String) vDatos.elementAt(1);
			String sIDOrden = (String) vDatos.elementAt(2);

			this.sFiltro = new StringBuffer("TTLBHDEO.COD_CLIECASH = '").append(escaparLiteral(sCodigoCliente.trim()))
					.append("'").toString();
			sFiltro = new StringBuffer(sFiltro).append(" AND TTLBHDEO.COD_CLASEORD = '")
					.append(escaparLiteral(sClaseOrden.trim())).append("'").toString();
			sFiltro = new StringBuffer(sFiltro).append(" AND TTLBHDEO.COD_IDORDEN = '")
					.append(escaparLiteral(sIDOrden.trim())).append("'").toString();

			vRespuesta = obtenerDatos();

			// The destination rows are deleted only when the lookup returned a vector. In every
			// case the concept details of the order are deleted as well.
			if (vRespuesta != null) {
				// Either deletion returning KO is turned into BD-000 and thrown below. The concept
				// deletion is skipped if the destination deletion fails.
				if (((String) baja().elementAt(0)).trim().equalsIgnoreCase("KO")
						|| conceptoDetalle.bajaDetalle(vDatos).trim().equalsIgnoreCase("KO"))
					codError = "BD-000";
				else
					respuesta = "OK";

				if (!codError.trim().equalsIgnoreCase("")) {
					BbvaCashException bbvaEx = new BbvaCashException(codError,
							TLCLGnAplicacion.obtenerExcepcion(codError));
					throw bbvaEx;
				}
			} else if (conceptoDetalle.bajaDetalle(vDatos) != "KO")
				respuesta = "OK";

			return respuesta;

		} catch (BbvaARQException exArq) {
			exArq.setOrigen(this);
			TLCLTrace.trace(8, "TLCLNeTBDestinoOrden", "bajaDetalle", "Se ha producido ...", exArq);
			throw exArq;
		} catch (Exception ex) {
			TLCLTrace.trace(8, "TLCLNeTBDestinoOrden", "bajaDetalle", "Se ha producido ...", ex);
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}
	}

	/**	<p>Descripcion: Da formato a la tabla, definiendo sus columnas e indicando las que forman la clave.</P>
	 */
	public void formatoTabla() {
		// The row object is loaded before any column is declared, so the column declarations below
		// refer to its fields.
		this.cargarObjetoClase(tLCLNeInfDestinoOrden);

		// The true flag marks the key columns. The five columns from here through COD_CABECORI
		// make up the full key that generarFiltro uses.
		this.Texto("COD_CLIECASH", true);
		this.Texto("COD_CLASEORD", true);
		this.Texto("COD_IDORDEN", true);
		this.Entero("COD_DETALL", true);
		this.Entero("COD_CABECORI", true);

		this.Texto("COD_IDORIGEN", false);
		this.Texto("COD_IDESTINO", false);
		this.Texto("DES_DESTINO", false);
		this.Texto("DES_DOMIDES1", false);
		this.Texto("DES_DOMIDES2", false);
		this.Texto("DES_DOMIDES3", false);
		this.Texto("DES_CPLAZA", false);
		this.Entero("COD_FORMASUN", false);
		this.Texto("XTI_CLASEASU", false);
		this.Texto("DES_CUENDEST", false);
		this.Entero("COD_PROVINCI", false);
		this.Entero("COD_CDIPOS", false);
		this.Texto("XSN_DOMICILI", false);
		this.Texto("COD_BANCASH", false);
		this.Entero("COD_BANCSB", false);
		this.Entero("COD_OFICPLAZ", false);
		this.Texto("DES_OFICIDES", false);
		this.Texto("XTI_DOCIDENT", false);
		this.Texto("COD_NIFDESTI", false);
		this.Texto("COD_INSTRUC", false);
		this.Texto("COD_CDNITR", false);
		this.Texto("COD_SUFPRESE", false);
		this.Texto("DES_TITULCTA", false);
		this.Texto("DES_BANCO", false);
		this.Texto("DES_PRSCONT", false);
		this.Texto("DES_LIBRADO", false);
		this.Texto("COD_SWFIT", false);
		this.Texto("COD_ESTADIS", false);
		this.Texto("COD_PAISESTA", false);
		this.Texto("COD_PAISOALF", false);
		this.Texto("DES_INSTRUCC", false);
		this.Entero("COD_TIPTAB", false);
		this.Texto("XSN_PAGO", false);
		this.Texto("DES_BANCINTE", false);
		this.Texto("DES_DIRBANIN", false);
		this.Texto("DES_PLABANIN", false);
		this.Texto("COD_BANABA", false);
		this.Texto("COD_TELFPROV", false);
		this.Texto("COD_FAXPORT", false);
		this.Texto("XSN_IDENTFIS", false);
		this.Texto("COD_CLAFPROV", false);
		this.Texto("COD_COMUNA", false);
		this.Texto("COD_ENTREGA", false);
		this.Texto("COD_SUCURENT", false);
		this.Texto("DES_DNOMBER", false);
		this.Texto("XTI_DIDEBCOT", false);
		this.Texto("XTI_DIDEBCOI", false);
		this.Texto("COD_BANCINTE", false);
		this.Texto("DES_DDIRECC", false);
		this.Texto("DES_DDIRBCOT", false);
		this.Texto("COD_DPAIBCOI", false);
		this.Texto("DES_DNOMCO", false);
		this.Texto("DES_DDIRBCOI", false);
		this.Texto("DES_DCUEBCOI", false);
		this.Texto("COD_GASTODES", false);
		this.Texto("DES_EMAIL", false);
		this.Texto("COD_PRSCONT", false);
		this.Texto("FEC_NACIMTIT", false);
		this.Texto("XSN_FORMPAGO", false);
                // These two audit columns must stay last, because rellenarFechaUsuario writes to
                // the last two fields by position.
                this.Fecha("AUD_FMODIFIC",false);
		this.Texto("AUD_USUARIO", false);

	}

	/**	<p>Descripcion: Genera el filtro para la consulta del select para obtener el objeto Orden.
	 * @param codCliente					String: Valor de la clave primaria.
	 * @param claseOrden					String: Valor de la clave primaria.
	 * @param idOrden						String: Valor de la clave primaria.
	 * @param idDetalle						int: Valor de la clave primaria.
	 * @param idCodCabOrigen				int: Valor de la clave primaria.
	 */
	public void generarFiltro(String codCliente, String claseOrden, String idOrden, int idDetalle,
			int idCodCabOrigen) {
		// The column names are unqualified here, unlike the other filters that prefix TTLBHDEO.
		// The two int keys are appended without quotes.
		sFiltro = new StringBuffer(" COD_CLIECASH     = '").append(escaparLiteral(codCliente.trim())).append("'")
				.toString();
		sFiltro = new StringBuffer(sFiltro).append(" AND COD_CLASEORD = '").append(escaparLiteral(claseOrden.trim()))
				.append("'").toString();
		sFiltro = new StringBuffer(sFiltro).append(" AND COD_IDORDEN  = '").append(escaparLiteral(idOrden.trim()))
				.append("'").toString();
		// The int is written as its decimal text, e.g. 7 gives " AND COD_DETALL   = 7".
		sFiltro = new StringBuffer(sFiltro).append(" AND COD_DETALL   = ").append(new Integer(idDetalle).toString())
				.toString();
		sFiltro = new StringBuffer(sFiltro).append(" AND COD_CABECORI   = ")
				.append(new Integer(idCodCabOrigen).toString()).toString();
	}

	/**	<p>Descripcion: Borra de la tabla los registros del cliente cuyos identificadores de orden
	 * estan en la lista recibida.
	 * <BR>
	 * @param vDatos Vector:  Ayuda a obtener el codigo de cliente, clase de orden, Id de orden
	 * para borrar luego.
	 * @param filtroParaBorrado	String: Variable que guarda los datos filtrados que se quieren borrar.
	 * @return Vector:  Un vector con el texto OK, o vacio si no se ha podido borrar.
	 */
	public Vector limpiaTabla(Vector vDatos, String filtroParaBorrado) throws BbvaARQException {
		Vector v = new Vector();
		String sCodigoCliente = (String) vDatos.elementAt(0);
		String sClaseOrden = (String) vDatos.elementAt(1);
		String idOrden = (String) vDatos.elementAt(2);

		this.sFiltro = new StringBuffer("TTLBHDEO.COD_CLIECASH = '").append(escaparLiteral(sCodigoCliente.trim()))
				.append("'").toString();

		// A blank order class leaves the class condition out, so matching orders of every class
		// for the client are deleted.
		if (!sClaseOrden.trim().equals("")) {
			sFiltro = new StringBuffer(sFiltro).append(" AND TTLBHDEO.COD_CLASEORD = '")
					.append(escaparLiteral(sClaseOrden.trim())).append("'").toString();
		}
		sFiltro = new StringBuffer(sFiltro).append(" AND TTLBHDEO.COD_IDORDEN ").toString();
		// The value is appended right after "IN" with no space, so filtroParaBorrado must start
		// with its own bracketed list, e.g. "('001','002')".
		sFiltro = new StringBuffer(sFiltro).append(" IN").append(filtroParaBorrado).toString();
		// A failed delete is not thrown. The caller receives an empty vector instead of one
		// holding "OK".
		if (this.deleteWhere(sFiltro) != -1) {
			v = new Vector();
			v.addElement("OK");
		}

		return v;
	}

	/**	<p>Descripcion: Modifica el registro correspondiente de la tabla TTLBHDEO y, a continuacion,
	 * el concepto detalle, comprobando que no haya ningun error.<BR>
	 * @param vDatos	Vector: Datos de la orden; en la posicion 4 el destino antiguo y en la 5 el modificado.
	 * @return String	OK si todo es correcto.
	 */
	public String modificacionDetalle(Vector vDatos) throws BbvaARQException {
		String codError = "";
		String resultado = "";

		// Index 4 holds the row as it was before the change and index 5 holds the new values. The
		// whole vector is also passed on to the concept update.
		TLCLNeInfDestinoOrden infDOrdenAntiguo = (TLCLNeInfDestinoOrden) vDatos.elementAt(4);
		TLCLNeInfDestinoOrden infDOrdenModificado = (TLCLNeInfDestinoOrden) vDatos.elementAt(5);
		TLCLNeTBConceptoDetalle cDetalle = new TLCLNeTBConceptoDetalle(sUsuario);
		cDetalle.setControlServicio(this.getControlServicio());

		try {
			String sResultado = "";
			// Only the CPG class is updated through the path that keeps leading blanks in the
			// codes; every other class uses the generic modificar.
			if (infDOrdenModificado.claseOrden.trim().equals("CPG")) {
				sResultado = ((String) this.modificarPCertificados(infDOrdenModificado, infDOrdenAntiguo)
						.elementAt(0)).trim();
			} else {
				sResultado = ((String) this.modificar(infDOrdenModificado, infDOrdenAntiguo).elementAt(0)).trim();
			}

			// Concept details are updated only after the destination update succeeds. A KO from
			// either one becomes BD-000.
			if (sResultado.equalsIgnoreCase("KO") || cDetalle.modificacionDetalle(vDatos).trim().equalsIgnoreCase("KO"))
				codError = "BD-000";
			else
				resultado = "OK";

			if (!codError.trim().equalsIgnoreCase("")) {
				BbvaCashException bbvaEx = new BbvaCashException(codError, TLCLGnAplicacion.obtenerExcepcion(codError));
				throw bbvaEx;
			}

			return resultado;
		} catch (BbvaARQException exArq) {
			exArq.setOrigen(this);
			TLCLTrace.trace(8, "TLCLNeTBDestinoOrden", "modificacionDetalle",
					"Se ha producido ...", exArq);
			throw exArq;
		} catch (Exception ex) {
			TLCLTrace.trace(8, "TLCLNeTBDestinoOrden", "modificacionDetalle",
					"Se ha producido ...", ex);
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}
	}

	/** <p>Descripcion: Modifica el registro del destino, conservando sin recortar por la izquierda
	 * los codigos de origen y destino.</p>
	 * @param objModificado Object -> Objeto de la clase a introducir.
	 * @param objViejo Object -> Compara con al objeto de la clase a introducir.
	 * @return vRespuesta Vector:  se compruba el error, se devuelve "OK" o el Vector.
	 */
	public Vector modificarPCertificados(Object objModificado, Object objViejo) throws BbvaARQException {
		Vector vRespuesta = null;
		String codError = "";
		String nifOrdenante = "";
		String nifDestino = "";

		try {
			TLCLNeInfDestinoOrden objModif = (TLCLNeInfDestinoOrden) objModificado;
			TLCLNeInfDestinoOrden objV = (TLCLNeInfDestinoOrden) objViejo;

			objModif = (TLCLNeInfDestinoOrden) rellenarFechaUsuario(objModif);

			// This uses the same right-only trim as altaPCertificados, so an updated CPG row keeps
			// the codes in the form they were inserted with.
			nifOrdenante = TLCLGnCadenas.trimDerecha(objModif.codOrigen);
			nifDestino = TLCLGnCadenas.trimDerecha(objModif.codDestino);

			objModif = (TLCLNeInfDestinoOrden) TLCLGnCadenas.tratarCadenasObjeto(objModif);

			objModif.codOrigen = nifOrdenante;
			objModif.codDestino = nifDestino;

			// An update result of -1 marks a failure. The old object passed in here identifies the
			// row being updated.
			if (updateCurrent(objModif, objV) != -1) {
				vRespuesta = new Vector();
				vRespuesta.addElement("OK");
			} else {
				codError = objError.devolverCodigo();
			}

			if (!codError.trim().equalsIgnoreCase("")) {
				BbvaCashException bbvaEx = new BbvaCashException(codError, TLCLGnAplicacion.obtenerExcepcion(codError));
				throw bbvaEx;
			}

			return vRespuesta;

		} catch (BbvaARQException exArq) {
			exArq.setOrigen(this);
			TLCLTrace.trace(8, "TLCLNeTBDestinoOrden", "modificarPCertificados",
					"Se ha producido ...", exArq);
			throw exArq;
		} catch (Exception ex) {
			TLCLTrace.trace(8, "TLCLNeTBDestinoOrden", "modificarPCertificados",
					"Se ha producido ...", ex);
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}
	}

	/**	<p>Descripcion: Obtiene el valor en cadena del nombre de tabla.
	 * @return String:  nombre de tabla.
	 */
	public String nombreTabla() {
		return "TTLBHDEO";
	}

	/**	<p>Descripcion: Duplica las comillas simples de un valor para usarlo dentro de un literal SQL.
	 * @param valor String: Valor a incluir en el literal.
	 * @return String: Valor con las comillas simples duplicadas.
	 */
	private static String escaparLiteral(String valor) {
		StringBuffer sb = new StringBuffer();
		// Each single quote is written twice and every other character is copied unchanged, so
		// "A'B" becomes "A''B". A null value throws.
		for (int i = 0; i < valor.length(); i++) {
			char c = valor.charAt(i);
			if (c == '\'')
				sb.append('\'');
			sb.append(c);
		}
		return sb.toString();
	}

	/**	<p>Descripcion: Obtiene los datos estableciendo un filtro en el where con la clave
	 * completa del objeto recibido.
	 * @param objeto Object -> Objeto de la clase a introducir
	 * @return TLCLNeInfDestinoOrden -> Objeto de la clase con los valores de la consulta hecha.
	 */
	public TLCLNeInfDestinoOrden obtenerDatos(Object objeto) throws BbvaARQException {
		TLCLNeInfDestinoOrden respuesta = null;
		Vector vRespuesta = null;
		String codError = "";

		try {
			// The object passed in must be a TLCLNeInfCreacionManualOrdenes2F, or the cast fails
			// and the error is wrapped as an architecture exception.
			TLCLNeInfCreacionManualOrdenes2F infCreacionManual2F = (TLCLNeInfCreacionManualOrdenes2F) objeto;

			this.generarFiltro(infCreacionManual2F.codCliente, infCreacionManual2F.claseOrden,
					infCreacionManual2F.idOrden, infCreacionManual2F.idDetalle, infCreacionManual2F.codCabOrigen);

			vRespuesta = obtenerDatos();
			// Only the first matching row is returned. The result is null when nothing matches, so
			// callers must check for null.
			if (vRespuesta != null && vRespuesta.size() > 0)
				respuesta = (TLCLNeInfDestinoOrden) vRespuesta.elementAt(0);

			return respuesta;
		} catch (BbvaARQException exArq) {
			exArq.setOrigen(this);
			TLCLTrace.trace(8, "TLCLNeTBDestinoOrden", "obtenerDatos", "Se ha producido ...",
					exArq);
			throw exArq;
		} catch (Exception ex) {
			TLCLTrace.trace(8, "TLCLNeTBDestinoOrden", "obtenerDatos", "Se ha producido ...", ex);
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}
	}

	/**	<p>Descripcion: Obtiene los registros de la tabla TTLBHDEO
	 * para la clave "codCliente+claseOrden+idOrden".
	 * <BR>
	 * @param codCliente		String: Valor de la clave primaria.
	 * @param claseOrden		String: Valor de la clave primaria.
	 * @param idOrden			String: Valor de la clave primaria.
	 * @return Vector:  Devuelve el vector con datos.
	 */
	public Vector obtenerDatos(String codCliente, String claseOrden, String idOrden) throws BbvaARQException {
		Vector vRespuesta = null;

		try {
			this.sFiltro = new StringBuffer("TTLBHDEO.COD_CLIECASH  = '").append(escaparLiteral(codCliente.trim()))
					.append("'").toString();
			sFiltro = new StringBuffer(sFiltro).append(" AND TTLBHDEO.COD_CLASEORD = '")
					.append(escaparLiteral(claseOrden.trim())).append("'").toString();
			sFiltro = new StringBuffer(sFiltro).append(" AND TTLBHDEO.COD_IDORDEN = '")
					.append(escaparLiteral(idOrden.trim())).append("'").toString();

			vRespuesta = obtenerDatos();

			return vRespuesta;
		} catch (BbvaARQException exArq) {
			exArq.setOrigen(this);
			TLCLTrace.trace(8, "TLCLNeTBDestinoOrden",
					"obtenerDatos(String codCliente, String claseOrden,", "Se ha producido ...", exArq);
			throw exArq;
		} catch (Exception ex) {
			TLCLTrace.trace(8, "TLCLNeTBDestinoOrden",
					"obtenerDatos(String codCliente, String claseOrden,", "Se ha producido ...", ex);
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}
	}

	/**	<p>Descripcion: Obtiene el detalle de la orden en base al origen's.
	 * @param codCliente		String: 		  Valor de la clave primaria.
	 * @param claseOrden		String: 		  Valor de la clave primaria.
	 * @param idOrden			String: 		  Valor de la clave primaria.
	 * @param codCabOrigen		int: 		  Valor de la clave primaria.
	 * @return Vector:  Devuelve el vector con los datos.
	 */
	public Vector obtenerDatos(String codCliente, String claseOrden, String idOrden, int codCabOrigen)
			throws BbvaException {
		Vector vRespuesta = null;

		try {
			this.sFiltro = new StringBuffer("TTLBHDEO.COD_CLIECASH  = '").append(escaparLiteral(codCliente.trim()))
					.append("'").toString();

			/* Las clases TINC y TINT se buscan como TIN */
			if (claseOrden.trim().equals("TINC") || claseOrden.trim().equals("TINT")) {
				sFiltro = new StringBuffer(sFiltro).append(" AND TTLBHDEO.COD_CLASEORD = 'TIN'").toString();
			} else {
				sFiltro = new StringBuffer(sFiltro).append(" AND TTLBHDEO.COD_CLASEORD = '")
						.append(escaparLiteral(claseOrden.trim())).append("'").toString();
			}

			sFiltro = new StringBuffer(sFiltro).append(" AND TTLBHDEO.COD_IDORDEN = '")
					.append(escaparLiteral(idOrden.trim())).append("'").toString();
			// COD_CABECORI is numeric, so the value is appended without quotes.
			sFiltro = new StringBuffer(sFiltro).append(" AND TTLBHDEO.COD_CABECORI = ")
					.append(new Integer(codCabOrigen).toString().trim()).toString();

			vRespuesta = obtenerDatos();

			return vRespuesta;
		} catch (BbvaARQException exArq) {
			exArq.setOrigen(this);
			TLCLTrace.trace(8, "TLCLNeTBDestinoOrden",
					"obtenerDatos(String codCliente, String claseOrden,String idOrden,int codCabOrigen)",
					"Se ha producido ...", exArq);
			throw exArq;
		} catch (Exception ex) {
			TLCLTrace.trace(8, "TLCLNeTBDestinoOrden",
					"obtenerDatos(String codCliente, String claseOrden,String idOrden,int codCabOrigen)",
					"Se ha producido ...", ex);
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}
	}

	/**	<p>Descripcion: Obtiene el detalle de la orden en base al origen's.
	 * @param sCodCliente		String: 		  Valor de la clave primaria.
	 * @param sClaseOrden		String: 		  Valor de la clave primaria.
	 * @param idOrden			String: 		  Valor de la clave primaria.
	 * @param idCabOrigen		int: 		  Valor de la clave primaria.
	 * @param idDetalle			int: 		  Valor de la clave primaria.
	 * @return Vector:  Devuelve el vector con los datos.
	 */
	public Vector obtenerDatos(String sCodCliente, String sClaseOrden, String idOrden, int idCabOrigen, int idDetalle)
			throws BbvaARQException {
		Vector vRespuesta = null;

		try {
			this.sFiltro = new StringBuffer(" COD_CLIECASH     = '").append(escaparLiteral(sCodCliente.trim()))
					.append("'").toString();
			sFiltro = new StringBuffer(sFiltro).append(" AND COD_CLASEORD = '")
					.append(escaparLiteral(sClaseOrden.trim())).append("'").toString();
			sFiltro = new StringBuffer(sFiltro).append(" AND COD_IDORDEN   = '")
					.append(escaparLiteral(idOrden.trim())).append("'").toString();
			// The int keys are appended directly, without quotes.
			sFiltro = new StringBuffer(sFiltro).append(" AND COD_CABECORI = ").append(idCabOrigen).toString();
			sFiltro = new StringBuffer(sFiltro).append(" AND COD_DETALL = ").append(idDetalle).toString();

			vRespuesta = obtenerDatos();
			return vRespuesta;
		} catch (BbvaARQException exArq) {
			exArq.setOrigen(this);
			TLCLTrace.trace(8, "TLCLNeTBDestinoOrden",
					"obtenerDatos(String sCodCliente, String sClaseOrden, String idOrden", "Se ha producido ...",
					exArq);
			throw exArq;
		} catch (Exception ex) {
			TLCLTrace.trace(8, "TLCLNeTBDestinoOrden",
					"obtenerDatos(String sCodCliente, String sClaseOrden, String idOrden", "Se ha producido ...", ex);
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}
	}

	/**	<p>Descripcion: Obtiene los registros de la tabla TTLBHDEO
	 * para el cliente, la clase de orden y los codigos de origen y destino.
	 * <BR>
	 * @param codCliente		String: Valor de la clave primaria.
	 * @param claseOrden		String: Valor de la clave primaria.
	 * @param codOrigen			String: Codigo de origen.
	 * @param codDestino		String: Codigo de destino.
	 * @return Vector:  Devuelve un vector con los datos para esa instruccion de pago.
	 */
	public Vector obtenerDatos(String codCliente, String claseOrden, String codOrigen, String codDestino)
			throws BbvaARQException {
		Vector vRespuesta = null;
		try {
			this.sFiltro = new StringBuffer("TTLBHDEO.COD_CLIECASH  = '").append(escaparLiteral(codCliente.trim()))
					.append("'").toString();
			sFiltro = new StringBuffer(sFiltro).append(" AND TTLBHDEO.COD_CLASEORD = '")
					.append(escaparLiteral(claseOrden.trim())).append("'").toString();

			// CPG rows store their codes with leading blanks kept, so the search trims only on the
			// right to match them. Other classes are compared fully trimmed, e.g. " X1 " becomes
			// "X1".
			if (claseOrden.trim().equals("CPG")) {
				sFiltro = new StringBuffer(sFiltro).append(" AND TTLBHDEO.COD_IDESTINO = '")
						.append(escaparLiteral(TLCLGnCadenas.trimDerecha(codDestino))).append("'").toString();
				sFiltro = new StringBuffer(sFiltro).append(" AND TTLBHDEO.COD_IDORIGEN = '")
						.append(escaparLiteral(TLCLGnCadenas.trimDerecha(codOrigen))).append("'").toString();
			} else {
				sFiltro = new StringBuffer(sFiltro).append(" AND TTLBHDEO.COD_IDESTINO = '")
						.append(escaparLiteral(codDestino.trim())).append("'").toString();
				sFiltro = new StringBuffer(sFiltro).append(" AND TTLBHDEO.COD_IDORIGEN = '")
						.append(escaparLiteral(codOrigen.trim())).append("'").toString();
			}

			vRespuesta = obtenerDatos();

			return vRespuesta;
		} catch (BbvaARQException exArq) {
			exArq.setOrigen(this);
			TLCLTrace.trace(8, "TLCLNeTBDestinoOrden",
					"obtenerDatos(String codCliente, String claseOrden", "Se ha producido ...", exArq);
			throw exArq;
		} catch (Exception ex) {
			TLCLTrace.trace(8, "TLCLNeTBDestinoOrden",
					"obtenerDatos(String codCliente, String claseOrden,String codOrigen, String codDestino) ",
					"Se ha producido ...", ex);
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}
	}

	/**	<p>Descripcion: Añade la auditoria al objeto de instrucciones de pago.
	 * Hace referencia a las ultimas posiciones del array de campos, que son las de
	 * FMODIFICACION Y USUARIO.
	 * @param objInf Object -> Objeto de la clase de instrucciones de pago.
	 * @return Object -> Objeto de la clase con los campos de AUD en los ultimos elementos del array.
	 */
	public Object rellenarFechaUsuario(Object objInf) throws BbvaARQException {
		try {
			TLCLSvMetaClase mClaseAux = tablaColumnas.getMetaClase();
			Field[] arrCampos = mClaseAux.recogerCampos();

			int longitudArray = arrCampos.length;

			// This assumes the last two fields returned by the meta class are the audit date and
			// then the user, matching AUD_FMODIFIC and AUD_USUARIO as the final two columns in
			// formatoTabla. Any column declared after them would receive the date or user instead.
			arrCampos[arrCampos.length - 2].set(objInf, TLCLGnFecha.fechaActual());
			arrCampos[arrCampos.length - 1].set(objInf, sUsuario);

			return objInf;
		} catch (Exception ex) {
			TLCLTrace.trace(8, "TLCLNeTBDestinoOrden", "rellenarFechaUsuario",
					"Se ha producido ...", ex);
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}
	}
}

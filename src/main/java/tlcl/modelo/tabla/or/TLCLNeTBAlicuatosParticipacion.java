package tlcl.modelo.tabla.or;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaException;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import tlcl.modelo.TLCLSvBDconExcepcion;
import tlcl.modelo.inf.or.TLCLNeInfAlicuatosParticipacion;
import tlcl.utilidades.TLCLTrace;

/**
 * Proposito: Contiene las definiciones de acceso a la tabla TTLCLALI de los Alicuatos o coeficientes de participacion.
 * 
 */
public class TLCLNeTBAlicuatosParticipacion extends TLCLSvBDconExcepcion {

	/** atributo protected: Informacion TLCLNeInfAlicuatosParticipacion */
	protected TLCLNeInfAlicuatosParticipacion tLCLNeInfAlicuatosParticipacion;

	/** Estado SQL 23505 correspondiente a clave duplicada en la base de datos */
	private String sESTADO_CLAVE_DUPLICADA = "23505";

	/**
	 * Constructor con parametros.
	 * 
	 * @param sUser
	 *            User
	 */
	public TLCLNeTBAlicuatosParticipacion(String sUser) {
		super(sUser);
		tLCLNeInfAlicuatosParticipacion = new TLCLNeInfAlicuatosParticipacion();
		formatoTabla(); // Carga los valores de la abstracta
	}
	
	/**
	 * Permite la baja por Cod. De cliente y Clase de orden, Año y Mes
	 * 
	 * @param tLCLNeInfAlicuatosParticipacion
	 *            informacion de los alicuatos de participación
	 * @return Vector con el resultado de la operación
	 * @throws BbvaARQException
	 */
	public Vector bajaPorFecha(TLCLNeInfAlicuatosParticipacion tLCLNeInfAlicuatosParticipacion) throws BbvaARQException {
		Vector vRespuesta = null;
		StringBuffer sWhere = new StringBuffer(); // Variable para la clausula WHERE de la sentencia a ejecutar

		// The date is formatted as yyyyMMdd so that year and month come from fixed positions. For
		// example, 20240315 gives year 2024 and month 03.
		SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd");
		// A null fecha makes format throw before the try block. The exception then reaches the
		// caller without being logged.
		Date fechaDate = tLCLNeInfAlicuatosParticipacion.fecha;
		String fecha = f.format(fechaDate).trim();
		String anio = fecha.substring(0, 4);
		String mes = fecha.substring(4, 6);

		// Llena el filtro
		sWhere.append("COD_CLIECASH = '").append(escaparComillas(tLCLNeInfAlicuatosParticipacion.cliecash.trim())).append("'");
		sWhere.append(" AND COD_CLASEORD = '").append(escaparComillas(tLCLNeInfAlicuatosParticipacion.claseord.trim())).append("'");
		// MONTH() returns a number, and a leading zero such as 03 is still read as the number 3.
		sWhere.append(" AND MONTH(FEC_FECHA) = ").append(mes.trim());
		sWhere.append(" AND YEAR(FEC_FECHA) = ").append(anio.trim());

		// The no-argument baja() deletes every row matching this filter. That means every movement
		// of the client and order class in that month and year.
		sFiltro = sWhere.toString();

		try {
			vRespuesta = baja();

			return vRespuesta;
		} catch (BbvaARQException exArq) {
			exArq.setOrigen(this);
			// The trace is labelled "bajaCabeceraOrden" even though the method is bajaPorFecha.
			TLCLTrace.trace(8, this.getClass().getName() , "bajaCabeceraOrden", exArq.getMessage(), exArq);
			throw exArq;
		} catch (Exception ex) {
			TLCLTrace.trace(8, this.getClass().getName() , "bajaCabeceraOrden", ex.getMessage(), ex);
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}
	}

	/**
	 * Define los campos de la tabla TTLCLALI.
	 */
	@Override
	public void formatoTabla() {

		// Five key columns are declared: client, order class, DES_ASUNACCE, QNU_MOVIMIEN and
		// FEC_FECHA. The remaining columns are data and audit fields.
		cargarObjetoClase(tLCLNeInfAlicuatosParticipacion);

		Texto("COD_CLIECASH", true);
		Texto("COD_CLASEORD", true);
		Texto("DES_ASUNACCE", true);
		Entero("QNU_MOVIMIEN", true);
		Fecha("FEC_FECHA", true);

		Texto("COD_PORTAFOL", false);
		Texto("DES_PORTAFOL", false);
		Float("IMP_ALICUOTA", false);
		Fecha("AUD_FMODIFIC", false);
		Texto("AUD_USUARIO", false);

	}

	/**
	 * Permite insertar los datos y en caso de un error no se lanza la excepcion sino se verifica que no se obtuvo una clave
	 * duplicada lo cual no ees un error
	 * 
	 * @param tLCLNeInfAlicuatosParticipacion
	 *            informacion de los alicuatos de participación
	 * @return Vector con el resultado de la operación
	 * @throws BbvaException
	 */
	public Vector insertarDatos(TLCLNeInfAlicuatosParticipacion tLCLNeInfAlicuatosParticipacion) throws BbvaException {
		Vector vRespuesta = new Vector();
		try {
			vRespuesta = super.alta(tLCLNeInfAlicuatosParticipacion);
		} catch (BbvaARQException arqException) {
			// Only a wrapped SQLException is inspected. Any other wrapped exception is rethrown
			// after the check below.
			Exception exception = (Exception) arqException.getException();
			if (exception instanceof SQLException) {
				SQLException sqlException = (SQLException) exception;
				String sEstado = sqlException.getSQLState();
				// SQLState 23505 means a duplicate key. It is reported as success by returning a
				// Vector holding "OK", so re-inserting an existing row is not an error.
				if (sEstado.equals(sESTADO_CLAVE_DUPLICADA)) {
					vRespuesta.add("OK");
					return vRespuesta;
				} else {
					// Every other SQL state is rethrown with this object set as origin.
					arqException.setOrigen(this);
					TLCLTrace.trace(8, this.getClass().getName() , "obtenerDatos", arqException.getMessage(), arqException);
					throw arqException;
				}
			}
			throw arqException;
		}
		return vRespuesta;

	}

	/**
	 * Devuelve el nombre de la tabla.
	 * 
	 * @return Nombre de la Tabla
	 */
	@Override
	public String nombreTabla() {
		return "TTLCLALI";
	}

	/**
	 * Duplica las comillas simples de un valor para usarlo dentro de un literal SQL.
	 */
	private static String escaparComillas(String sValor) {
		return sValor == null ? null : sValor.replace("'", "''");
	}

	/**
	 * obtiene incremental para la insercion de Alicuatos o Coeficientes de Participación
	 * 
	 * @param tLCLNeInfAlicuatosParticipacion
	 *            informacion de los alicuatos de participación
	 * @return siguiente incremental que se puede utilizar para insertar
	 * @throws BbvaARQException
	 */
	public Vector obteneIndice(TLCLNeInfAlicuatosParticipacion tLCLNeInfAlicuatosParticipacion) throws BbvaARQException {
		Vector vRespuesta = new Vector<Object>();
		Vector vConsulta = null;

		try {
			// This builds the filter over client, order class and DES_ASUNACCE, which is filled
			// from codContrato.
			sFiltro = new StringBuffer("COD_CLIECASH = '").append(escaparComillas(tLCLNeInfAlicuatosParticipacion.cliecash.trim())).append("'").toString();
			sFiltro += new StringBuffer(" AND COD_CLASEORD ='").append(escaparComillas(tLCLNeInfAlicuatosParticipacion.claseord.trim())).append("'").toString();
			sFiltro += new StringBuffer(" AND DES_ASUNACCE = '").append(escaparComillas(tLCLNeInfAlicuatosParticipacion.codContrato.trim())).append("'").toString();

			vConsulta = obtenerDatos(); // sentencia sql con la clausula where

			TLCLNeInfAlicuatosParticipacion inf;
			// A null query result means no matching rows, so numbering starts at "0".
			if (vConsulta == null) {
				vRespuesta.add("0");
			} else {
				// The next index is taken from the last row returned, plus one. For example, if
				// the last incremental is 4, the result is "5". The value goes back as a String
				// inside a one-element Vector.
				inf = (TLCLNeInfAlicuatosParticipacion) vConsulta.lastElement();
				vRespuesta.add(Integer.toString(inf.incremental + 1));
			}
			return vRespuesta;

		} catch (BbvaARQException exARQ) {
			exARQ.setOrigen(this);
			TLCLTrace.trace(8, this.getClass().getName() , "obtenerDatos", exARQ.getMessage(), exARQ);
			throw exARQ;
		} catch (Exception ex) {
			TLCLTrace.trace(8, this.getClass().getName() , "obtenerDatos", ex.getMessage(), ex);
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}
	}

	/**
	 * Consulta por cliente y clase de orden, y por comercio si no viene vacio.
	 * 
	 * @param cod_ClienteCash
	 *            codigo de cliente
	 * @param claseOrden
	 *            clase de orden
	 * @param comercio
	 *            comercio
	 * @return Vector con el resultado de la consulta
	 * @throws BbvaARQException
	 */
	public Vector obtenerDatos(String cod_ClienteCash, String claseOrden, String comercio) throws BbvaARQException {

		Vector vRespuesta = null;
		try {

			// The column names here refer to this class's table, as in the other queries.
			sFiltro = new StringBuffer("COD_CLIECASH = '").append(escaparComillas(cod_ClienteCash.trim())).append("'").toString();
			sFiltro += new StringBuffer(" AND COD_CLASEORD ='").append(escaparComillas(claseOrden.trim())).append("'").toString();

			// An empty or blank comercio leaves out the DES_ASUNACCE condition. A null comercio
			// throws, and the exception is converted below.
			if (!comercio.trim().equals("")) {
				sFiltro += new StringBuffer(" AND DES_ASUNACCE ='").append(escaparComillas(comercio.trim())).append("'").toString();
			}

			vRespuesta = obtenerDatos();

			return vRespuesta;
		} catch (BbvaARQException exARQ) {
			exARQ.setOrigen(this);
			TLCLTrace.trace(8, this.getClass().getName() , "obtenerDatos", exARQ.getMessage(), exARQ);
			throw exARQ;
		} catch (Exception ex) {
			TLCLTrace.trace(8, this.getClass().getName() , "obtenerDatos", ex.getMessage(), ex);
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}
	}

	/**
	 * obteneDatos de un vector
	 * 
	 * @param vDatos
	 *            cliente, clase de orden, mes, año y portafolio; el usuario en la ultima posicion
	 * @return Vector con el resultado de la consulta
	 * @throws BbvaARQException
	 */
	public Vector obtenerDatos(Vector vDatos) throws BbvaARQException {

		Vector vRespuesta = new Vector<Object>();
		// Expected positions: 0 client, 1 order class, 2 month, 3 year, 4 portfolio. The user is
		// always read from the last element.
		String sCodigoCliente = (String) vDatos.get(0);
		String sClaseOrden = (String) vDatos.get(1);
		String sMes = (String) vDatos.get(2);
		String sAnio = (String) vDatos.get(3);
		String sPortafolio = (String) vDatos.get(4);
		String sUsuario = (String) vDatos.elementAt(vDatos.size() - 1);

		try {
			// Filtro
			sFiltro = new StringBuffer("COD_CLIECASH = '").append(escaparComillas(sCodigoCliente.trim())).append("'").toString();
			sFiltro += new StringBuffer(" AND COD_CLASEORD ='").append(escaparComillas(sClaseOrden.trim())).append("'").toString();
			sFiltro += new StringBuffer(" AND COD_PORTAFOL ='").append(escaparComillas(sPortafolio.trim())).append("'").toString();
			// Month and year must be numeric text. Non-numeric text throws NumberFormatException,
			// which is converted into a BbvaARQException.
			sFiltro += new StringBuffer(" AND MONTH(FEC_FECHA) = ").append(Integer.parseInt(sMes.trim())).toString();
			sFiltro += new StringBuffer(" AND YEAR(FEC_FECHA) = ").append(Integer.parseInt(sAnio.trim())).toString();

			// Ordenamiento por descripcion de portafolio
			sOrden = "DES_PORTAFOL";
			vRespuesta = obtenerDatos();
			return vRespuesta;

		} catch (Exception ex) {
			TLCLTrace.trace(8, "TLCLNeTBDefinicionCamposSecuencia", "obtenerDatos", ex.getMessage(), ex);
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}
	}

	/**
	 * Permite la lectura de acuerdo a datos tanto del cliente asi como de fecha
	 * 
	 * @param tLCLNeInfAlicuatosParticipacion
	 *            informacion de los alicuatos de participación
	 * @return Vector con el resultado de la operación
	 * @throws BbvaARQException
	 */
	public Vector obtenerDatos(TLCLNeInfAlicuatosParticipacion tLCLNeInfAlicuatosParticipacion) throws BbvaARQException {
		Vector vRespuesta = null;
		try {
			sFiltro = new StringBuffer("COD_CLIECASH = '").append(escaparComillas(tLCLNeInfAlicuatosParticipacion.cliecash.trim())).append("'").toString();
			sFiltro += new StringBuffer(" AND COD_CLASEORD ='").append(escaparComillas(tLCLNeInfAlicuatosParticipacion.claseord.trim())).append("'").toString();
			sFiltro += new StringBuffer(" AND MONTH(FEC_FECHA) = ").append(tLCLNeInfAlicuatosParticipacion.fecha.toString().substring(5, 7)).toString();
			sFiltro += new StringBuffer(" AND YEAR(FEC_FECHA) = ").append(tLCLNeInfAlicuatosParticipacion.fecha.toString().substring(0, 4)).toString();
			vRespuesta = obtenerDatos();

			return vRespuesta;
		} catch (BbvaARQException exARQ) {
			exARQ.setOrigen(this);
			TLCLTrace.trace(8, this.getClass().getName() , "obtenerDatos", exARQ.getMessage(), exARQ);
			throw exARQ;
		} catch (Exception ex) {
			TLCLTrace.trace(8, this.getClass().getName() , "obtenerDatos", ex.getMessage(), ex);
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}
	}

}

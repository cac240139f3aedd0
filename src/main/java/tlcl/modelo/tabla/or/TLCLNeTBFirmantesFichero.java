package tlcl.modelo.tabla.or;

import com.grupobbva.ii.sf.base.BbvaARQException;

import java.util.Vector;

import tlcl.gestionaccesodatos.TLCLErrorModelo;
import tlcl.modelo.TLCLSvBDconExcepcion;
import tlcl.modelo.inf.or.TLCLNeInfFirmanteFichero;
import tlcl.utilidades.TLCLTrace;

/**
 * Clase que encapsula toda la funcionalidad del servicio de firmantes para la autorizacion de ficheros.
 */
public class TLCLNeTBFirmantesFichero extends TLCLSvBDconExcepcion{

	/**
	 * Template object handed to cargarObjetoClase in formatoTabla; the column list below is bound
	 * to its fields.
	 */
	private TLCLNeInfFirmanteFichero tLCLNeInfFirmantesFichero = new TLCLNeInfFirmanteFichero();
	/**
	 * contructor porDefecto
	 * @param usuario String: usuario
	 */
	public TLCLNeTBFirmantesFichero(String usuario){
		super(usuario);
		// The columns are registered in the constructor so that every later alta, baja or query on
		// this instance already knows the table layout.
		formatoTabla();
	}


	/**
	 * Se usa para dar de alta al firmante en la tabla.
	 *
	 * @param infFirmanteFichero TLCLNeInfFirmanteFichero
	 * @return Vector
	 * @throws BbvaARQException
	 */
	public Vector alta(TLCLNeInfFirmanteFichero infFirmanteFichero) throws BbvaARQException {
		Vector vRespuesta = null;

		try {
			// All four key columns (client, order class, order id, user) must be non-null and
			// non-empty; otherwise nothing is inserted, only a trace is written and null is
			// returned.
			if (infFirmanteFichero.codCliente == null||infFirmanteFichero.codCliente.equals("")||
				infFirmanteFichero.claseOrden == null||infFirmanteFichero.claseOrden.equals("")||
				infFirmanteFichero.idOrden == null||infFirmanteFichero.idOrden.equals("")||
				infFirmanteFichero.codUsuario == null||infFirmanteFichero.codUsuario.equals("")) {
				TLCLTrace.trace(8,this.getClass().getName(),"alta","Clave vacia", null);
			} else{
				// A missing signed flag is stored as "N", so a new signer starts as not having
				// signed and can still be removed by baja.
				if(infFirmanteFichero.haFirmado == null||infFirmanteFichero.haFirmado.equals("")){
					infFirmanteFichero.haFirmado = "N";
					}
					// The result of the inherited insert is returned unchanged; on every path that
					// skips the insert the method returns null.
					vRespuesta = super.alta(infFirmanteFichero);
				}
		} catch (BbvaARQException arqEx) {
				// -803: clave duplicada, el firmante ya existe y se ignora
				if (objError.iErrorSQL!=TLCLErrorModelo.SQL_CLAVE_DUPLICADA){
					// Any SQL error other than -803 is tagged with this table as origin, traced
					// and rethrown.
					arqEx.setOrigen(this);
					TLCLTrace.trace(8,this.getClass().getName(),"alta",arqEx.getMessage(),arqEx);
					throw arqEx;
				}
		} catch (Exception ex) {
			TLCLTrace.trace(8,this.getClass().getName(),"alta",ex.getMessage(),ex);
			throw BbvaARQException.tipificarExcepcion(null,ex);
		}
		return vRespuesta;
	}

	/**
	 * Se usa para borrar al firmante en la tabla.
	 *
	 * @param infFirmanteFichero TLCLNeInfFirmanteFichero
	 * @return Vector
	 * @throws BbvaARQException
	 */
	public Vector baja(TLCLNeInfFirmanteFichero infFirmanteFichero) throws BbvaARQException {
		Vector vRespuesta = null;
		StringBuffer sWhere = new StringBuffer();

		// Client, order class and order id are all required and checked in that order; if any one
		// is missing, nothing is deleted and null is returned.
		if ( (infFirmanteFichero.codCliente)!=null && (!((infFirmanteFichero.codCliente)).equals("")) ) {
			sWhere.append("COD_CLIECASH = '").append(escaparSQL((infFirmanteFichero.codCliente).trim())).append("'");
			if ((infFirmanteFichero.claseOrden)!=null && (!((infFirmanteFichero.claseOrden)).equals(""))) {
				sWhere.append(" AND COD_CLASEORD = '").append(escaparSQL((infFirmanteFichero.claseOrden).trim())).append("'");
				if ((infFirmanteFichero.idOrden)!=null && (!((infFirmanteFichero.idOrden)).equals(""))) {
					sWhere.append(" AND COD_IDORDEN = '").append(escaparSQL((infFirmanteFichero.idOrden).trim())).append("'");
						/*
						 * Se hace esto porqe no se peude borrar un firmante que ya ha firmado.
						 */
						sWhere.append(" AND XSN_FIRMADO = 'N'");
						// The filter is stored in the shared sFiltro field before the inherited
						// baja runs, so it has to be set right before that call.
						sFiltro = sWhere.toString();
					try {
						vRespuesta =  super.baja();
					} catch (BbvaARQException	arqEx) {
						arqEx.setOrigen(this);
						TLCLTrace.trace(8,this.getClass().getName(),"baja",arqEx.getMessage(),arqEx);
						throw arqEx;
					} catch (Exception ex) {
						TLCLTrace.trace(8,this.getClass().getName(),"baja",ex.getMessage(),ex);
						throw BbvaARQException.tipificarExcepcion(null,ex);
					}
				} else {
					TLCLTrace.trace(8,this.getClass().getName(),"baja","Clave vacia", null);
				}
			} else {
				TLCLTrace.trace(8,this.getClass().getName(),"baja","Clave vacia", null);
			}
		} else {
			TLCLTrace.trace(8,this.getClass().getName(),"baja","Clave vacia", null);
		}
		return vRespuesta;
	}

	/**
	 * Define las columnas de la tabla y cuales forman la clave.
	 */
	public void formatoTabla() {
		cargarObjetoClase(tLCLNeInfFirmantesFichero);
		Texto("COD_CLIECASH",true);
		Texto("COD_CLASEORD",true);
		Texto("COD_IDORDEN",true);
		Texto("COD_USUARIO",true);
		Texto("COD_NUMALEAT",false);
		Texto("XSN_FIRMADO",false);
		Fecha("AUD_FMODIFIC",false);
		Texto("AUD_USUARIO",false);
	}

	/**
	 * Actualiza el indicador de firma de los registros que cumplen la clave informada.
	 * @param infFirmanteFichero
	 * @return Vector
	 * @throws BbvaARQException
	 */
	public Vector modificarConCondicionConInfo(TLCLNeInfFirmanteFichero infFirmanteFichero) throws BbvaARQException {
		Vector vRespuesta = null;
		StringBuffer sWhere = new StringBuffer();
		StringBuffer sSet = new StringBuffer();

		try {
			// Each condition is added only when its value is present, and every condition after
			// the first starts with " AND ". The first condition present never carries "AND".
			if((infFirmanteFichero.codCliente) != null && !((infFirmanteFichero.codCliente)).equals("")) {
				sWhere.append("COD_CLIECASH = '").append(escaparSQL((infFirmanteFichero.codCliente).trim())).append("'");
			}
			if((infFirmanteFichero.claseOrden) != null && !((infFirmanteFichero.claseOrden)).equals("")) {
				sWhere.append(sWhere.length() > 0 ? " AND " : "").append("COD_CLASEORD = '").append(escaparSQL((infFirmanteFichero.claseOrden).trim())).append("'");
			}
			if((infFirmanteFichero.idOrden) != null && !((infFirmanteFichero.idOrden)).equals("")) {
				sWhere.append(sWhere.length() > 0 ? " AND " : "").append("COD_IDORDEN = '").append(escaparSQL((infFirmanteFichero.idOrden).trim())).append("'");
			}
			if ((infFirmanteFichero.codUsuario) != null && !((infFirmanteFichero.codUsuario)).equals("")) {
				sWhere.append(sWhere.length() > 0 ? " AND " : "").append("COD_USUARIO = '").append(escaparSQL((infFirmanteFichero.codUsuario).trim())).append("'");
			}
			// If every key is empty the filter stays empty, and the update applies to whatever an
			// empty condition means to the inherited method.
			sFiltro = sWhere.toString();
			// haFirmado is not checked for null or empty before it is written into the SET clause.
			sSet.append("XSN_FIRMADO = '").append(escaparSQL(infFirmanteFichero.haFirmado)).append("'");
			// Calls the inherited overload that takes the filter and SET texts, not this method
			// again.
			vRespuesta = modificarConCondicionConInfo(sFiltro, sSet.toString());

		}catch(BbvaARQException arqEx) {
			arqEx.setOrigen(this);
			TLCLTrace.trace(8,this.getClass().getName(),"modificarConCondicionConInfo",arqEx.getMessage(),arqEx);
			throw arqEx;

		}catch(Exception ex){
			TLCLTrace.trace(8,this.getClass().getName(),"modificarConCondicionConInfo",ex.getMessage(),ex);
			throw BbvaARQException.tipificarExcepcion(null,ex);
		}
		return vRespuesta;
	}

	/**
	 * Devuelve el nombre de la tabla.
	 * @return String
	 */
	public String nombreTabla() {return "TTLCLFFU";}

	/**
	 * obtenerDatos
	 * @param codCliente String: cliente
	 * @param claseOrden String: clase
	 * @param idOrden String: id
	 * @return Vector
	 * @throws BbvaARQException
	 */
	public Vector obtenerDatos(String codCliente, String claseOrden, String idOrden) throws BbvaARQException {
		Vector vRespuesta = null;
		StringBuffer sWhere = new StringBuffer();

		if (codCliente != null && !codCliente.equals("")) {
			sWhere.append("COD_CLIECASH = '").append(escaparSQL(codCliente.trim())).append("'");
		}
		if (claseOrden != null && !claseOrden.equals("")) {
			// These conditions add " AND " only when an earlier condition is already present.
			sWhere.append(sWhere.length() > 0 ? " AND " : "").append("COD_CLASEORD = '").append(escaparSQL(claseOrden.trim())).append("'");
		}
		if (idOrden != null && !idOrden.equals("")) {
			sWhere.append(sWhere.length() > 0 ? " AND " : "").append("COD_IDORDEN = '").append(escaparSQL(idOrden.trim())).append("'");
		}
		// With all three arguments empty the filter is empty, so the query is not narrowed by any
		// key.
		sFiltro = sWhere.toString();
		try {
			vRespuesta = obtenerDatos();
		} catch (BbvaARQException arqEx) {
			arqEx.setOrigen(this);
			TLCLTrace.trace(8,this.getClass().getName(),"obtenerDatos",arqEx.getMessage(),arqEx);
			throw arqEx;
		} catch (Exception ex) {
			TLCLTrace.trace(8,this.getClass().getName(),"obtenerDatos",ex.getMessage(),ex);
			throw BbvaARQException.tipificarExcepcion(null,ex);
		}
		return vRespuesta;
	}

	/**
	 * Duplica las comillas simples para poder incluir el valor en un literal SQL.
	 * @param valor String
	 * @return String
	 */
	private static String escaparSQL(String valor) {
		// Doubling each single quote keeps the value inside its SQL string literal, for example
		// O'Neil becomes O''Neil; null stays null.
		return valor == null ? null : valor.replace("'", "''");
	}
}

package tlcl.modelo.tabla.or;

import com.grupobbva.ii.sf.base.BbvaARQException;

import java.util.Vector;

import tlcl.modelo.TLCLSvBDconExcepcion;
import tlcl.modelo.inf.or.TLCLNeInfMensajesEnConfeccion;
import tlcl.utilidades.TLCLTrace;

/**
 * Mapping used to list messages being prepared, joining TTLCLTMA with the header table TTLBHCAB.
 */
public class TLCLNeTBMensajesEnConfeccion extends TLCLSvBDconExcepcion{

	/**
	 * Conjunto de campos que barren las tablas de sql TTLCLTMA y TTLBHCAB
	 */	
	protected TLCLNeInfMensajesEnConfeccion  tLCLNeInfMensajesEnConfeccion = new TLCLNeInfMensajesEnConfeccion();
	
	public TLCLNeTBMensajesEnConfeccion(String sUser){
		super(sUser);
		formatoTabla();
	}
			
	/**
	 * Formato tabla Mensajes En Confeccion
	 */
	public void formatoTabla () {
		cargarObjetoClase(tLCLNeInfMensajesEnConfeccion);
		Texto("TTLCLTMA.COD_IDORDEN", true);//1   
		Texto("TTLBHCAB.DES_NOMFICH", false);//2   
		Texto("TTLBHCAB.DES_REFICHER", false);//3   
		Texto("TTLCLTMA.DES_REFMA", false);//4   
		Texto("TTLBHCAB.FEC_PROCESCA", false);//5   
		Texto("TTLCLTMA.DES_DESTMA", false);//6
		
	}

	/**
	 * Devuelve el nombre de la tabla de base de datos
	 * @return String
	 */
	public String nombreTabla () {
		return "TTLCLTMA, TTLBHCAB";
	}

		/**
		 * M&eacute;todo que retorna los datos pedidos en un Vector de <Info>
		 * @param cod_Estacash
		 * @return Vector
		 * @exception BbvaARQException
		 */
		public Vector obtenerListado(String cod_Estacash) throws BbvaARQException {
			Vector vRespuesta = null;
	
			try {
				// Filters by the header state, quoted with doubled apostrophes. A null state
				// becomes the literal text "null".
				sFiltro= "TTLBHCAB.COD_ESTACASH = '"+String.valueOf(cod_Estacash).replace("'", "''")+"'";
	
				//filtro para buscar en las dos tablas y acoplar
				sFiltro+= " AND (TTLCLTMA.COD_CLIECASH = TTLBHCAB.COD_CLIECASH";
				sFiltro+= " AND TTLCLTMA.COD_CLASEORD = TTLBHCAB.COD_CLASEORD";
				sFiltro+= " AND TTLCLTMA.COD_IDORDEN = TTLBHCAB.COD_IDORDEN)";
	
	
				// sOrden is appended to rather than assigned. Calling this twice on the same
				// instance concatenates the ordering text again, so use a fresh instance per
				// query.
				sOrden+= "TTLBHCAB.FEC_PROCESCA";
				
				
				
				vRespuesta = obtenerDatos();
			} catch (BbvaARQException exARQ) {
				exARQ.setOrigen(this);
				TLCLTrace.trace(8, this.getClass().getName(),"obtenerListado",
						exARQ.getMessage(),exARQ);
				throw exARQ;
			} catch(Exception ex) {
				TLCLTrace.trace(8, this.getClass().getName(),"obtenerListado",
						ex.getMessage(),ex);
				throw BbvaARQException.tipificarExcepcion(null,ex);
			}
			return vRespuesta;
		}
		
		public Vector obtenerListadoCodClieCash(String cod_Estacash, String cod_ClieCash) throws BbvaARQException {
			Vector vRespuesta = null;

			try {
				sFiltro= "TTLBHCAB.COD_ESTACASH = '"+String.valueOf(cod_Estacash).replace("'", "''")+"'";

				//filtro para buscar en las dos tablas y acoplar
				sFiltro+= " AND (TTLCLTMA.COD_CLIECASH = TTLBHCAB.COD_CLIECASH";
				sFiltro+= " AND TTLCLTMA.COD_CLASEORD = TTLBHCAB.COD_CLASEORD";
				// Unlike the other filters, this parenthesis is left open and is closed by the
				// client clause that follows.
				sFiltro+= " AND TTLCLTMA.COD_IDORDEN = TTLBHCAB.COD_IDORDEN";
				//filtro del codclie especifico
				sFiltro+= " AND TTLBHCAB.COD_CLIECASH = '" + String.valueOf(cod_ClieCash).replace("'", "''")+ "')";

				// The same accumulating append applies here, so use a fresh instance per call.
				sOrden+= "TTLBHCAB.FEC_PROCESCA";
				
				vRespuesta = obtenerDatos();
			} catch (BbvaARQException exARQ) {
				exARQ.setOrigen(this);
				TLCLTrace.trace(8, this.getClass().getName(),"obtenerListadoCodClieCash",
						exARQ.getMessage(),exARQ);
				throw exARQ;
			} catch(Exception ex) {
				TLCLTrace.trace(8, this.getClass().getName(),"obtenerListadoCodClieCash",
						ex.getMessage(),ex);
				throw BbvaARQException.tipificarExcepcion(null,ex);
			}
			return vRespuesta;
		}
		
		/**
		 * M&eacute;todo que retorna en un Vector el resultado de finalizar.
		 * @param codMensaje
		 * @return Vector
		 * @exception BbvaARQException
		 */
		public Vector resultadoFinalizar(String codMensaje) throws BbvaARQException {
			Vector vRespuesta = null;

			try {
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

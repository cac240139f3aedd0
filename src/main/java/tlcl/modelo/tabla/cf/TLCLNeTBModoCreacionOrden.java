package tlcl.modelo.tabla.cf;

import com.grupobbva.ii.sf.base.BbvaARQException;

import java.util.Vector;

import tlcl.modelo.TLCLSvBDconExcepcion;
import tlcl.modelo.inf.cf.TLCLNeInfModoCreacion;
import tlcl.utilidades.TLCLTrace;

/**
 * Clase para trabajar con la tabla de los modos de creaci\u00f3n por clase de orden
 */
public class TLCLNeTBModoCreacionOrden extends TLCLSvBDconExcepcion {

	/**
	 * Table access for the creation modes per cash client and order class.
	 */
	TLCLNeInfModoCreacion tLCLNeInfModoCreacion = new TLCLNeInfModoCreacion();
	/**
	 * Este contructor sirve para acceder a los datos en base de datos
	 *
	 * @param sUser	C\u00f3digo del usuario para las auditor\u00edas
	 *
	 */
	public TLCLNeTBModoCreacionOrden(String sUser) {
			super(sUser);
			formatoTabla();
	}
	
	public TLCLNeTBModoCreacionOrden(Vector ficheroParam, String usuario) {
		super(ficheroParam, usuario);
		formatoTabla();
	}	
	
	/**
	 * The client and the order class form the key. The other columns are the creation flags and
	 * the incorporation type. cargarCamposModificacion adds the columns used for audit data.
	 */
	public void formatoTabla(){
		
		cargarObjetoClase(tLCLNeInfModoCreacion);
		Texto("COD_CLIECASH", true);
		Texto("COD_CLASEORD", true);
		Texto("XSN_CREAHIST", false);
		Texto("XSN_CREAMANU", false);
		Texto("XSN_CREAINCO", false);
		Texto("XSN_CREAADAP", false);
		Texto("XTI_INCORPOR", false);
		cargarCamposModificacion();
	}
	
	/**
	 * M\u00e9todo que se utilizar\u00e1 para modificar TTLBHMCO.
	 *
	 * @param objModificado	Objeto de clase TLCLNeInfModoCreacion con los nuevos datos a modificar
	 * @param objViejo	Objeto de clase TLCLNeInfModoCreacion a modificar
	 * @return Vector de Strings si ha ido bien Vector de Object datos de la fila si ha ido mal
	 * @exception BbvaARQException	En caso de fallo
	 */

	public Vector modificar(Object objModificado, Object objViejo) 
			throws BbvaARQException {
		
		Vector vRespuesta=null;
		
		try{
			
			TLCLNeInfModoCreacion objModificad=(TLCLNeInfModoCreacion)objModificado;
			TLCLNeInfModoCreacion objViej=(TLCLNeInfModoCreacion)objViejo;
			
			// Si no ha cambiado ning\u00fan campo no se accede a la base de datos
			if((objModificad.sClaseOrden.equals(objViej.sClaseOrden))&&
					(objModificad.sCodCliente.equals(objViej.sCodCliente))&&
					(objModificad.sCreacionAdaptacion.equals(objViej.sCreacionAdaptacion))&&
					(objModificad.sCreacionHistorico.equals(objViej.sCreacionHistorico))&&
					(objModificad.sCreacionIncorporacion.equals(objViej.sCreacionIncorporacion))&&
					(objModificad.sCreacionManual.equals(objViej.sCreacionManual))&&
					(objModificad.sTipoIncorporacion.equals(objViej.sTipoIncorporacion))){
				// This returns the same "OK" vector the caller expects from a successful update,
				// without touching the database.
				vRespuesta=new Vector();
				vRespuesta.addElement("OK");
			}
			else 
				vRespuesta=super.modificar(objModificado, objViejo);
			
		}catch (BbvaARQException arqEx) {
			arqEx.setOrigen(this);
			TLCLTrace.trace(8, this.getClass().getName(), "modificar()",
					"No se han modificado los modos de creaci\u00f3n.", arqEx);
			throw arqEx;
		} catch (Exception ex) {
			TLCLTrace.trace(8, this.getClass().getName(),
					"modificar()",
					"No se han modificado los modos de creaci\u00f3n.", ex);
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}
		
		return vRespuesta;
	}
	
	/** Metodo para obtener el nombre de la tabla TTLBHMCO.
	 * 
	 */
	public String nombreTabla() {
		return "TTLBHMCO";
	}
	
	/**Metodo para obtener los datos del modo de creacion de ordenes.
	 *
	 * @param sCodCliente String para la busqueda de los datos. Campo no nulo.
	 * @param sClaseOrden String para la busqueda de los datos. Campo no nulo
	 * @return Vector con los datos obtenidos
	 * @exception BbvaARQException saltar\u00e1 si falla acceso a datos
	 */
	public Vector obtenerDatos(String sCodCliente, String sClaseOrden)
			throws BbvaARQException {

		Vector vRespuesta = null;
		
		try {
			sFiltro = new StringBuffer("TTLBHMCO.COD_CLIECASH = '").append(escaparLiteral(sCodCliente.trim())).append("'").toString();
			// An empty order class drops the order-class condition, so every row for the client is
			// returned. A null order class throws instead.
			if(!sClaseOrden.equals(""))
				sFiltro += new StringBuffer(" AND TTLBHMCO.COD_CLASEORD ='").append(escaparLiteral(sClaseOrden.trim())).append("'").toString();
			
			// This runs the query with the filter just set.
			vRespuesta = obtenerDatos();

			return vRespuesta;
		} catch (BbvaARQException arqEx) {
			arqEx.setOrigen(this);
			TLCLTrace.trace(8, this.getClass().getName(),
					"obtenerDatos()",
					"No se han obtenido los modos de creaci\u00f3n.", arqEx);
			throw arqEx;
		} catch (Exception ex) {
			TLCLTrace.trace(8, this.getClass().getName(),
					"obtenerDatos()",
					"No se han obtenido los modos de creaci\u00f3n.", ex);
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}
	}
	
	private static String escaparLiteral(String valor) {
		return valor == null ? null : valor.replaceAll("'", "''");
	}
	
}

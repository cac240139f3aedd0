package tlcl.modelo.tabla.or;

import com.grupobbva.ii.sf.base.BbvaARQException;

import java.util.Vector;

import tlcl.modelo.TLCLSvBDconExcepcion;
import tlcl.modelo.inf.or.TLCLNeInfMotivoRechazo;
import tlcl.utilidades.TLCLGnFecha;
import tlcl.utilidades.TLCLTrace;

/**
 * Mapping for table TTLCLMTR, which holds rejection reasons keyed by client, order class, order id
 * and sequence.
 */
public class TLCLNeTBMotivoRechazo extends TLCLSvBDconExcepcion {


	
	TLCLNeInfMotivoRechazo tLCLNeInfMotivoRechazo = new TLCLNeInfMotivoRechazo();

	/**
	 * Constructor
	 */
	public TLCLNeTBMotivoRechazo (String sUsuario){		
		super(sUsuario);
		// Rellenar el formato de la tabla
		formatoTabla();
	}
	
	
	/**
	 * Método que da de alta un nuevo motivo de rechazo para una orden
	 * @param tLCLNeInfMotivoRechazo
	 * @return Vector
	 * @exception BbvaARQException
	 */
	public Vector alta (TLCLNeInfMotivoRechazo tLCLNeInfMotivoRechazo) throws BbvaARQException{
		Vector vRespuesta = null;
		
		try{			
			TLCLGnFecha fecha = new TLCLGnFecha ();
			// Stamps the modification date before inserting, which overwrites any value the caller
			// set.
			tLCLNeInfMotivoRechazo.sFechaModif = fecha.fechaActual();
			vRespuesta = super.alta(tLCLNeInfMotivoRechazo);
			
		} catch (BbvaARQException exArq){
	        exArq.setOrigen(this);
	        TLCLTrace.trace(8,this.getClass().getName(),"alta",exArq.getMessage(),exArq);
	        throw exArq;
		} catch (Exception ex){
	        TLCLTrace.trace(8,this.getClass().getName(),"alta",ex.getMessage(),ex);
	        throw BbvaARQException.tipificarExcepcion(null,ex);
		}
		
		return vRespuesta;
	}

	/**
	 * Método que elimina todos los motivos de rechazo, para un cli, clase y orden en la tabla TTLCLMTR
	 * @param sCodigoCliente
	 * @param sClaseOrden
	 * @param sIdOrden
	 * @return Vector 
	 * @exception BbvaARQException
	 */
	public Vector bajaCabeceraOrden(String sCodigoCliente, String sClaseOrden, String sIdOrden) throws BbvaARQException {
		// Deletes every rejection reason for the order. The trims throw NullPointerException on
		// null arguments, and this happens before the try, so the exception is not traced or
		// wrapped.
		Vector vRespuesta = null;
		StringBuffer sWhere = new StringBuffer();

		// Values are trimmed and have their quotes doubled. For example, "O'B " becomes 'O''B'.
		sWhere.append("TTLCLMTR.COD_CLIECASH = '").append(sCodigoCliente.trim().replace("'", "''")).append("'");
		sWhere.append(" AND TTLCLMTR.COD_CLASEORD = '").append(sClaseOrden.trim().replace("'", "''")).append("'");
		sWhere.append(" AND TTLCLMTR.COD_IDORDEN = '").append(sIdOrden.trim().replace("'", "''")).append("'");
		
		sFiltro = sWhere.toString();

		try {	
			// baja() removes every row matching sFiltro. An all-empty key would match only rows
			// whose key columns are equal to the empty string.
			vRespuesta = baja();			
		} catch (BbvaARQException exArq) {
			exArq.setOrigen(this);
			TLCLTrace.trace(8, this.getClass().getName(),"bajaMotivoRechazo",exArq.getMessage(),exArq);
			throw exArq;
		} catch(Exception ex) {
			TLCLTrace.trace(8, this.getClass().getName(),"bajaMotivoRechazo",ex.getMessage(),ex);
			throw BbvaARQException.tipificarExcepcion(null,ex);
		}

		return vRespuesta;

	}

	/**
	* Funcion de obtencion de la información de la tabla: TTLCLMTR
	 * @param sCodigoCliente Código de cliente que lanza la consulta
	 * @param sClaseOrden Clase de la orden
	 * @param sIdOrden Identificador de la orden
	 * @return Vector con el objeto de errores en la posición 0 seguido de los motivos de rechazo
	 * @exception BbvaARQException
	 */
	public Vector obtenerDatos(String sCodigoCliente, String sClaseOrden, String sIdOrden) throws BbvaARQException {
		// The result always has objError at index 0, and the reasons start at index 1, even when
		// no rows are found.
		Vector vRespuesta = new Vector();
		StringBuffer sFiltro1 = new StringBuffer();
		
		try {
			sFiltro1.append("(TTLCLMTR.COD_CLIECASH = '").append(sCodigoCliente.trim().replace("'", "''")).append("'");
			sFiltro1.append(" AND TTLCLMTR.COD_CLASEORD = '").append(sClaseOrden.trim().replace("'", "''")).append("'");
			sFiltro1.append(" AND TTLCLMTR.COD_IDORDEN = '").append(sIdOrden.trim().replace("'", "''")).append("')");
			sFiltro = sFiltro1.toString();
			
			vRespuesta = obtenerDatos();
			
			// A null result is replaced so that the error object can still be inserted.
			if (vRespuesta == null)
				vRespuesta = new Vector ();
			
			vRespuesta.insertElementAt(objError,0);
			
		} catch (BbvaARQException exArq){
	        exArq.setOrigen(this);
	        TLCLTrace.trace(8,this.getClass().getName(),"obtenerDatos",
	        		exArq.getMessage(),exArq);
	        throw exArq;
		} catch (Exception ex){
	        TLCLTrace.trace(8,this.getClass().getName(),"obtenerDatos",
	        		ex.getMessage(),ex);
	        throw BbvaARQException.tipificarExcepcion(null,ex);
		}
		return vRespuesta;
	}

	
	/**
	 * Returns only the order ids of the matching rows, one per rejection reason, so an id appears
	 * once for each of its reasons and can repeat.
	 */
	public Vector obtenerIdOrden(String sCodigoCliente, String sClaseOrden) throws BbvaARQException {
	    Vector vRespuesta = new Vector();
	    TLCLNeInfMotivoRechazo infMotivoRechazo;
		StringBuffer sFiltro1 = new StringBuffer();
		
		// The null trim on the client also happens outside the try.
		sFiltro1.append("(TTLCLMTR.COD_CLIECASH = '").append(sCodigoCliente.trim().replace("'", "''")).append("')");
        
		// An empty or null order class leaves the filter unset, so ids are returned for every
		// class.
		if((sClaseOrden != null) && !sClaseOrden.equals(""))
		{  
			sFiltro1.append(" AND (TTLCLMTR.COD_CLASEORD = '").append(sClaseOrden.trim().replace("'", "''")).append("')");
		}
		sFiltro = sFiltro1.toString();
		try {
			Vector vDatosTabla = obtenerDatos();
			
			if (vDatosTabla != null) {
				for(int i = 0; i < vDatosTabla.size(); i++) {
					// Each element is cast to the row type. This relies on obtenerDatos()
					// returning only the objects loaded by formatoTabla.
					infMotivoRechazo = (TLCLNeInfMotivoRechazo) vDatosTabla.elementAt(i);
					vRespuesta.addElement(infMotivoRechazo.idOrden);
				}
			}
		} catch (BbvaARQException exArq) {
			exArq.setOrigen(this);
			TLCLTrace.trace(8, this.getClass().getName(),"obtenerIdOrden", exArq.getMessage(), exArq);
			throw exArq;
		} catch (Exception ex){
			TLCLTrace.trace(8,this.getClass().getName(),"obtenerIdOrden", ex.getMessage(), ex);
			throw BbvaARQException.tipificarExcepcion(null,ex);
		}
		return vRespuesta;
	}	
	

	
	/**
	 * Método que inicializa el formato Tabla
	 */
	public void formatoTabla () {
		// The four key columns together identify one reason. COD_SECUEN distinguishes the reasons
		// of the same order.
		cargarObjetoClase(tLCLNeInfMotivoRechazo);
		Texto("COD_CLIECASH", true);
		Texto("COD_CLASEORD", true);
		Texto("COD_IDORDEN", true);
		Entero("COD_SECUEN", true);
		Texto("COD_CDERRR", false);
		Texto("DES_DERROR", false);
		Texto("DES_CAMPO", false);
		Entero("QNU_LINEA", false);
		// AUD_FMODIFIC is declared as a date column and receives the sFechaModif value stamped in
		// alta.
		Fecha("AUD_FMODIFIC", false);
		Texto("AUD_USUARIO", false);
	}
		
	/**
	 * Método que retorna el nombre de la tabla
	 * @return String con el nombre de la tabla (TTLCLMTR).
	 */
	public String nombreTabla () {
		return "TTLCLMTR";
	}
}

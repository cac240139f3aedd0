/*
 * Offers the same inserts and filtered reads as TLCLNeTBListadoCuits, over the same table TTLCLCNE
 * with the same column layout and the same TLCLNeInfListadoCuits info type. The constructor builds
 * the info object before registering the columns against it. insertarDatos delegates to the
 * inherited alta and turns a duplicate-key failure into an "OK" result. Each obtenerDatos overload
 * writes its WHERE text into the shared inherited sFiltro field and then calls the inherited
 * no-argument obtenerDatos.
 */
package tlcl.modelo.tabla.or;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaException;

import java.sql.SQLException;
import java.util.Vector;

import tlcl.modelo.TLCLSvBDconExcepcion;
import tlcl.modelo.inf.or.TLCLNeInfListadoCuits;
import tlcl.utilidades.TLCLTrace;

public class TLCLNeTBListadoEmisoras extends TLCLSvBDconExcepcion {


	protected TLCLNeInfListadoCuits tLCLNeInfListadoCuits;
	/**
	 * The SQL state that insertarDatos treats as an already-present row rather than a failure.
	 */
	private String sESTADO_CLAVE_DUPLICADA = "23505";
	
	public TLCLNeTBListadoEmisoras(String sUser) {

		super(sUser);
		// Created ahead of formatoTabla, which registers the columns against this object through
		// cargarObjetoClase.
		tLCLNeInfListadoCuits = new TLCLNeInfListadoCuits();
		formatoTabla();
	}

	public void formatoTabla() {
		cargarObjetoClase(tLCLNeInfListadoCuits);
		Texto("COD_CLIECASH",       true);
		Texto("COD_CLASEORD",       true);
		Texto("DES_ASUNACCE",       true);
		Texto("DES_NOMEMIS",      false);
		Fecha("AUD_FMODIFIC",     false);
		Texto("AUD_USUARIO",      false);
	}
	
	/**
	 * Only a BbvaARQException whose cause is an SQLException is inspected. With the duplicate
	 * state the result is a new Vector containing just "OK". With another state the exception gets
	 * this object as origin, is traced and is rethrown. With any other cause it is rethrown
	 * unchanged.
	 */
	public Vector insertarDatos(TLCLNeInfListadoCuits tLCLNeInfListadoCuits) throws BbvaException {
		Vector vRespuesta=new Vector();
		try {
			vRespuesta=super.alta(tLCLNeInfListadoCuits);
		} catch(BbvaARQException exArq) {
			Exception error=(Exception)exArq.getException();
			if(error instanceof SQLException) {
				SQLException serror=(SQLException)error;
				String sEstado=serror.getSQLState();
				if(sEstado.equals(sESTADO_CLAVE_DUPLICADA)) {
					vRespuesta.add("OK");
					return vRespuesta;
				}
				else {
					exArq.setOrigen(this);
					TLCLTrace.trace(8,this.getClass().getName(),"obtenerDatos",exArq.getMessage(),exArq);
					throw exArq;
				}
			}
			throw exArq;
		}
		return vRespuesta;
	}	

	public String nombreTabla() {
		return "TTLCLCNE";
	}

	/**
	 * Escapes quotes by doubling them, so a value such as D'Alba is sent as 'D''Alba' inside the
	 * filter.
	 */
	private static String literalSQL(String sValor) {
		return sValor.replaceAll("'", "''");
	}
	
	/**
	 * Builds COD_CLIECASH and COD_CLASEORD equality conditions from trimmed, escaped values. Any
	 * non-architecture exception, including one from a null argument, is traced and rethrown
	 * through tipificarExcepcion.
	 */
	public Vector obtenerDatos(String sCodClieCash,String sClaseOrden) throws BbvaARQException {

		Vector vRespuesta=new Vector();

		try {

			sFiltro = new StringBuffer("COD_CLIECASH = '").append(literalSQL(sCodClieCash.trim())).append("'").toString();
			sFiltro = new StringBuffer(sFiltro).append(" AND COD_CLASEORD ='").append(literalSQL(sClaseOrden.trim())).append("'").toString();
			vRespuesta=obtenerDatos();

		} catch (BbvaARQException exArq) {
			exArq.setOrigen(this);
			TLCLTrace.trace(8,this.getClass().getName(),"obtenerDatos","Se ha producido un error de arquitectura.",exArq);
			throw exArq;
		} catch (Exception ex) {
			TLCLTrace.trace(8,"TLCLNeTBDefinicionCamposSecuencia","obtenerDatos",ex.getMessage(),ex);
			throw BbvaARQException.tipificarExcepcion(null,ex);
		}

		return vRespuesta;
	}
	
	
	public Vector obtenerDatos(String sCodClieCash,String sClaseOrden, String sDesAsunacce) throws BbvaARQException {

		Vector vRespuesta=new Vector();

		try {			
		
			sFiltro = new StringBuffer("COD_CLIECASH = '").append(literalSQL(sCodClieCash.trim())).append("'").toString();
			sFiltro = new StringBuffer(sFiltro).append(" AND COD_CLASEORD ='").append(literalSQL(sClaseOrden.trim())).append("'").toString();			
			// A non-empty third key narrows the filter further. Since the check precedes trim, "
			// " yields DES_ASUNACCE ='' and a null key ends in the generic catch.
			if(!sDesAsunacce.equals("")){
				sFiltro = new StringBuffer(sFiltro).append(" AND DES_ASUNACCE ='").append(literalSQL(sDesAsunacce.trim())).append("'").toString();
			}			
			
			vRespuesta=obtenerDatos();
			
		} catch (BbvaARQException exArq) {
			exArq.setOrigen(this);
			TLCLTrace.trace(8,this.getClass().getName(),"obtenerDatos","Se ha producido un error de arquitectura.",exArq);
			throw exArq;
		} catch (Exception ex) {
			TLCLTrace.trace(8,"TLCLNeTBDefinicionCamposSecuencia","obtenerDatos",ex.getMessage(),ex);
			throw BbvaARQException.tipificarExcepcion(null,ex);
		}

		return vRespuesta;
	}

}

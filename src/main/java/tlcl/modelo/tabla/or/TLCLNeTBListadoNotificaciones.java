/*
 * Reads and inserts rows of table TTLCLNOT, aliased as A, through TLCLNeInfListadoNotificaciones
 * objects using the inherited TLCLSvBDconExcepcion access. The constructor creates the info object
 * and registers A-qualified columns for it. insertarDatos wraps the inherited alta and treats a
 * duplicate-key SQL state as success. The obtenerDatos overloads compose a WHERE text in the
 * inherited sFiltro field, and the nine-argument one also sets the inherited sOrden, before
 * calling the inherited no-argument obtenerDatos. These fields live on the instance, so one call's
 * filter and order stay in place for the next call.
 */
package tlcl.modelo.tabla.or;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaException;

import java.sql.SQLException;
import java.util.Vector;

import tlcl.modelo.TLCLSvBDconExcepcion;
import tlcl.modelo.inf.or.TLCLNeInfListadoNotificaciones;
import tlcl.utilidades.TLCLTrace;

public class TLCLNeTBListadoNotificaciones extends TLCLSvBDconExcepcion {


	protected TLCLNeInfListadoNotificaciones tLCLNeInfListadoNotificaciones;
	private String sESTADO_CLAVE_DUPLICADA = "23505";

	public TLCLNeTBListadoNotificaciones(String sUser) {

		super(sUser);
		tLCLNeInfListadoNotificaciones = new TLCLNeInfListadoNotificaciones();
		// Runs after the info object exists, since formatoTabla passes it to cargarObjetoClase.
		formatoTabla();
	}

	public void formatoTabla() {
		cargarObjetoClase(tLCLNeInfListadoNotificaciones);
		// Column names carry the A. prefix because nombreTabla returns the table with alias A.
		Texto("A.COD_CLIECASH",       true);
		Texto("A.COD_CLASEORD",       true);
		Texto("A.DES_ASUNACCE",       true);
		
		Texto("A.COD_EMISRA",       false);
		Texto("A.COD_SERVCIO", 		false);
		Fecha("A.FEC_EFECTIVA",      false);
		Entero("A.QNU_NUM",				false);
		Texto("A.XTI_MOVIM", 		false);

		
		DecimalGrande("A.IMP_PROPIO",     true);
		DecimalGrande("A.IMP_OTROS",     true);
		DecimalGrande("A.IMP_SUBTOTT",     true);
		DecimalGrande("A.IMP_COMPROP",   true);
		DecimalGrande("A.IMP_COMOTROS",     true);
		DecimalGrande("A.IMP_IVAPROP",   true);
		DecimalGrande("A.IMP_IVAOTROS",    true);
		DecimalGrande("A.IMP_SBTOTCOM",         true);
		DecimalGrande("A.IMP_SICORE",   true);
		DecimalGrande("A.IMP_NETOO",          true);
		Entero("A.QTY_PROPIO",            true);
		Entero("A.QTY_OTROS",          true);
		Entero("A.QTY_TOTALL",  true);

		Texto("A.DES_DIVSA",              false);

		Fecha("A.AUD_FMODIFIC",           false);
		Texto("A.AUD_USUARIO",            false);
	}


	/**
	 * A duplicate-key failure returns a new Vector with the single element "OK". Other SQL
	 * failures are traced and rethrown, and non-SQL causes are rethrown as they are.
	 */
	public Vector insertarDatos(TLCLNeInfListadoNotificaciones tLCLNeInfListadoNotificaciones) throws BbvaException {
		Vector vRespuesta=new Vector();
		try {
			vRespuesta=super.alta(tLCLNeInfListadoNotificaciones);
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
		// The trailing A is a table alias that the A.-prefixed column names and filters refer to.
		return "TTLCLNOT A";
	}

	private static String literalSQL(String sValor) {
		return sValor.replaceAll("'", "''");
	}
	
	public Vector obtenerDatos(String sCodClieCash,String sClaseOrden) throws BbvaARQException {

		Vector vRespuesta=new Vector();

		try {

			// Unqualified column names still resolve here because the query reads one table.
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
			// Blank-but-not-empty values pass this check before trim and add DES_ASUNACCE =''.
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
	
	
	
	/**
	 * Dates arrive as strings and are compared as quoted literals. The two sort criteria choose
	 * among emisora, servicio and fecha columns for the inherited sOrden. A null sort criterion
	 * throws NullPointerException, which the generic catch traces and wraps with
	 * tipificarExcepcion.
	 */
	public Vector obtenerDatos(String sCodClieCash, String sClaseOrden, String sDesAsunacce, String sCodEmisora,  
			String sDesServicio, String dFechaDesde, String dFechaHasta, String sCriterioOrden1, String sCriterioOrden2)
		throws BbvaARQException {

Vector vRespuesta=new Vector();

try {	
	// Uses += rather than assignment, so these conditions are appended to whatever text sFiltro
	// already holds on this instance.
	sFiltro+= "A.COD_CLIECASH = '"+literalSQL(sCodClieCash.trim())+"'";
	sFiltro+=" AND A.COD_CLASEORD ='"+literalSQL(sClaseOrden.trim())+"'";
	
	// "T" selecciona todos los valores y no añade filtro
	if(sDesAsunacce!=null && !sDesAsunacce.equals("")){
		// Only this value is trimmed before escaping. The emisora and servicio values below are
		// escaped untrimmed.
		if(!sDesAsunacce.equalsIgnoreCase("T")){
			sFiltro+=" AND A.DES_ASUNACCE ='"+literalSQL(sDesAsunacce.trim())+"'";
		}
	}
	
	// Null, empty or "T" in any case leaves COD_EMISRA unfiltered; any other value is matched
	// exactly as given.
	if(sCodEmisora!=null && !sCodEmisora.equals("")){
		if(!sCodEmisora.equalsIgnoreCase("T")){
			sFiltro+=" AND A.COD_EMISRA ='"+literalSQL(sCodEmisora)+"'";
		}
	}
	
	if(sDesServicio!=null && !sDesServicio.equals("")){
		if(!sDesServicio.equalsIgnoreCase("T")){
			sFiltro+=" AND A.COD_SERVCIO ='"+literalSQL(sDesServicio)+"'";
		}
	}	

	// Only null skips a date bound, so an empty string adds a comparison against ''. Both bounds
	// are inclusive: FEC_EFECTIVA <= hasta and >= desde.
	if(dFechaHasta!=null){
		sFiltro+=" AND A.FEC_EFECTIVA <='"+literalSQL(dFechaHasta)+"'";
	}	
	
	if(dFechaDesde!=null){
		sFiltro+=" AND A.FEC_EFECTIVA >='"+literalSQL(dFechaDesde)+"'";
	}	
	
	
	String sOrd1 = "";
	// An unrecognised first criterion leaves sOrd1 empty. Each recognised value ends with ", " so
	// a second column can follow.
	if(sCriterioOrden1.equalsIgnoreCase("orden1Emisora")){
		sOrd1 = "A.COD_EMISRA, ";
		}	else if(sCriterioOrden1.equalsIgnoreCase("orden1Servicio")){
		sOrd1 = "A.COD_SERVCIO, ";
		}else if(sCriterioOrden1.equalsIgnoreCase("orden1Fecha")){
		sOrd1 = "A.FEC_EFECTIVA, ";	
		}
	
	String sOrd2 = "";
	if(sCriterioOrden2.equalsIgnoreCase("orden2Emisora")){
		sOrd2 = "A.COD_EMISRA ";
		}	else if(sCriterioOrden2.equalsIgnoreCase("orden2Servicio")){
		sOrd2 = "A.COD_SERVCIO ";
		}else if(sCriterioOrden2.equalsIgnoreCase("orden2Fecha")){
		sOrd2 = "A.FEC_EFECTIVA ";	
		}
	
	// The trailing ", " is stripped when no second column is chosen. orden1Fecha with
	// orden2Emisora gives "A.FEC_EFECTIVA, A.COD_EMISRA ". orden1Servicio alone gives
	// "A.COD_SERVCIO". No match on either side gives "".
	sOrden= sOrd2.equals("") ? sOrd1.replaceAll(", $", "") : sOrd1+sOrd2;
	
	
	
	// Runs the query with the sFiltro and sOrden values built above.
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

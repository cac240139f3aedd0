package tlcl.modelo.tabla.or;

import com.grupobbva.ii.sf.base.BbvaARQException;

import java.util.Vector;

import tlcl.modelo.TLCLSvBDconExcepcion;
import tlcl.modelo.inf.or.TLCLNeInfEstablecimientosDesAcumulados;
import tlcl.modelo.inf.or.TLCLNeInfTotEstablecDesAcumulados;
import tlcl.modelo.inf.sm.TLCLNeInfUltimaFecha;
import tlcl.utilidades.TLCLTrace;

/**
 * Query over TTLCLEAC joined with TTLCLETB. Each constructor fills only one of the three result
 * objects and its column layout, so the other two result fields stay null on that instance.
 */
public class TLCLNeTBEstablecimientosDescAcumulados extends TLCLSvBDconExcepcion{

protected TLCLNeInfEstablecimientosDesAcumulados tLCLNeInfEstablecimientosDesAcumulados;
protected TLCLNeInfTotEstablecDesAcumulados tLCLNeInfTotEstablecDesAcumulados;
TLCLNeInfUltimaFecha tLCLNeInfUltimaFecha;
/**
 * Constructor
 */
public TLCLNeTBEstablecimientosDescAcumulados(String usuario){
	super(usuario);
	tLCLNeInfEstablecimientosDesAcumulados=new TLCLNeInfEstablecimientosDesAcumulados();
   formatoTabla();
}
/**
 * Constructor
 */
public TLCLNeTBEstablecimientosDescAcumulados(String usuario,String fecha){
	super(usuario);
	tLCLNeInfUltimaFecha=new TLCLNeInfUltimaFecha();
   formatoTablaUltimaFecha();
}
/**
 * Constructor
 */
public TLCLNeTBEstablecimientosDescAcumulados(String usuario,String fechaDesde,String fechaHasta){
	super(usuario);
	// Total layout: SUM columns plus the grouping columns that obtenerDatosAcumulados lists in
	// sConsultaEspecial.
	tLCLNeInfTotEstablecDesAcumulados=new TLCLNeInfTotEstablecDesAcumulados();
   formatoTablaTotal();
}
/**
 *  Formatea la Tabla
 */
public void formatoTabla(){
	cargarObjetoClase(tLCLNeInfEstablecimientosDesAcumulados);  
	Texto("TTLCLEAC.COD_CLIECASH", true);
	Texto("TTLCLEAC.COD_CLASEORD", true);
	Texto("TTLCLEAC.DES_ASUNACCE", true);
	Texto("TTLCLEAC.COD_ESTBLTO", true);
	Texto("TTLCLEAC.COD_CNTRAT", true);
	Fecha("TTLCLEAC.FEC_CONTAGPV", true); //Fecha Contabilización Venta
	// Unqualified names work only while the column exists in just one of the two joined tables; a
	// same-named column in the other table would make them ambiguous.
	Texto("DES_CTACREDI", false);         // Cuenta de Crédito
	Texto("DES_CTADEBIT", false);         // Cuenta de Débito
	Texto("DES_CTAPROVI", false);         // Cuenta de Provisión
	Entero("TTLCLEAC.QTY_TRANSEST", false); //Cantidad de Transacciones        
	DecimalGrande("IMP_BRUTESTA", false);
	DecimalGrande("IMP_COMISEST", false);   //Importe de Descuentos
	DecimalGrande("IMP_ISLRESTA", false);  //ISLR
	DecimalGrande("IMP_ABONESTA", false);  //Total del Descuento
	Entero("QTY_TRAPRCRE", false);          // Cantidad de transacciones de Crédito –Afectada a Provisión
	Entero("QTY_TRAPRDEB", false);          // Cantidad de transacciones de Débito-Afectada a Provisión
	Entero("QTY_TRAPRPRO", false);          // Cantidad de transacciones de Provisión
	Entero("QTY_TRAOTCRE", false);          // Cantidad de transacciones de Crédito-Afectada a otra
	Entero("QTY_TRAOTDEB", false);          // Cantidad de transacciones de Débito-Afectada a otra
	Entero("QTY_TRAOTPRO", false);          // Cantidad de transacciones de Provisión-Afectada a otra
	DecimalGrande("IMP_PROVICRE", false);   // Importe de Provisión de Crédito en Provisión
	DecimalGrande("IMP_PROVIDEB", false);   // Importe de Provisión de Débito en Provisión
	DecimalGrande("IMP_PROVIPRO", false);   // Importe de Provisión de Provisión en Provisión
	DecimalGrande("IMP_OTRBACRE", false);   // Importe de Provisión de Crédito en Otras Provisión
	DecimalGrande("IMP_OTRBADEB", false);   // Importe de Provisión de Débito en Otras Provisión
	DecimalGrande("IMP_OTRBAPRO", false);   // Importe de Provisión de Provisión en Otras Provisión
	DecimalGrande("IMP_COMPRCRE", false);   // Importe de Comisión de Crédito en Provisión
	DecimalGrande("IMP_COMPRDEB", false);   // Importe de Comisión de Débito en Provisión
	DecimalGrande("IMP_COMPRPRO", false);   // Importe de Comisión de Provisión en Provisión
	DecimalGrande("IMP_COMOTCRE", false);   // Importe de Comisión de Crédito en Otras Provisión
	DecimalGrande("IMP_COMOTDEB", false);   // Importe de Comisión de Débito en Otras Provisión
	DecimalGrande("IMP_COMOTPRO", false);   // Importe de Comisión de Provisión en Otras Provisión
	Texto("TTLCLETB.DES_ESTBLTO", false);
	Texto("TTLCLETB.DES_ALESTBTO", false);
	Fecha("TTLCLEAC.AUD_FMODIFIC", false);
	Texto("TTLCLEAC.AUD_USUARIO", false);
	
}
/**
 *  Formatea la Tabla
 */
public void formatoTablaTotal(){
	cargarObjetoClase(tLCLNeInfTotEstablecDesAcumulados);  
	Texto("TTLCLEAC.DES_ASUNACCE", true);
	Texto("TTLCLEAC.COD_ESTBLTO", true);
	Texto("TTLCLETB.DES_ALESTBTO", false);
	Texto("TTLCLEAC.COD_CNTRAT", true);
	Texto("TTLCLEAC.DES_CTACREDI", true);
	Entero("SUM(QTY_TRAPRCRE)", true);//Cantidad de Transacciones de Crédito a provisión
	Entero("SUM(QTY_TRAOTCRE)", true);//Cantidad de Transacciones de Crédito a otras provisiones
	DecimalGrande("SUM(IMP_PROVICRE)", true);//Importe Provisión de Crédito a Provisión
	DecimalGrande("SUM(IMP_OTRBACRE)", true);//Importe de Prov de Crédito a otras Provisión
	DecimalGrande("SUM(IMP_COMPRCRE)", true);//Importe de Comisión de Crédito a Provisión
	DecimalGrande("SUM(IMP_COMOTCRE)", true);//Importe Comisión de Crédito a otras Provisión 
	DecimalGrande("SUM(IMP_ISLRESTA)", true);//ISLR de Crédito
	Entero("SUM(QTY_TRAPRDEB)", true);//Cantidad de Transacciones de Débito a provisión
	Entero("SUM(QTY_TRAOTDEB)", true);//Cantidad de Transacciones de Débito a otras provisiones
	DecimalGrande("SUM(IMP_PROVIDEB)", true);//Importe Provisión de Débito a Provisión
	DecimalGrande("SUM(IMP_OTRBADEB)", true);//Importe de Prov de Débito a otras Provisión
	DecimalGrande("SUM(IMP_COMPRDEB)", true);//Importe de Comisión de Débito a Provisión
	DecimalGrande("SUM(IMP_COMOTDEB)", true);//Importe Comisión de Débito a otras Provisión
	Entero("SUM(QTY_TRAPRPRO)", true);//Cantidad de Transacciones de provisión a Provisión
	Entero("SUM(QTY_TRAOTPRO)", true);//Cantidad de Transacciones de provisión a otras provisiones
	DecimalGrande("SUM(IMP_PROVIPRO)", true);//Importe Provisión de provisión a Provisión
	DecimalGrande("SUM(IMP_OTRBAPRO)", true);//Importe de Prov de Provisión a otras Provisión
	DecimalGrande("SUM(IMP_COMPRPRO)", true);//Importe de Comisión de Provisión a Provisión
	DecimalGrande("SUM(IMP_COMOTPRO)", true);//Importe Comisión de Provisión a otras Provisión 	
}
/**
 *  Formatea la Tabla
 */
public void formatoTablaUltimaFecha(){
	cargarObjetoClase(tLCLNeInfUltimaFecha);  
	Texto("MAX(TTLCLEAC.FEC_CONTAGPV)", true);
}
public String nombreTabla(){
	// Comma join: the key equalities on five columns come from the filter, so a filter for the
	// detail or total layouts must repeat them or rows multiply.
	return "TTLCLEAC, TTLCLETB";
}
/**
 * Duplica las comillas simples para poder usar el valor dentro de un literal SQL.
 */
private static String escaparComillas(String valor){
	// Single quotes are doubled, e.g. O'Hara becomes O''Hara, so a quote inside the value does not
	// close the SQL literal. Null stays null and is then concatenated as the text null.
	return valor == null ? null : valor.replaceAll("'", "''");
}
/** 
 * Obtiene los Datos para la tabla de Establecimientos Descritos de Acumulados.
 * @param cod_ClienteCash String - Id. de la empresa
 * @param claseOrden String - Clase de la Orden
 * @param comercio String - Comercio
 * @return Vector  - Vector con los datos.
 */
public Vector obtenerDatos(String cod_ClienteCash,String claseOrden, String comercio, String establecimiento, String contrato, String fechaDesde,String fechaHasta,String seleccion1,String seleccion2)throws BbvaARQException {
   Vector vRespuesta=null;
    try{
      // Se construye la clausula WHERE
		sFiltro="TTLCLEAC.COD_CLIECASH = '"+escaparComillas(cod_ClienteCash.trim())+ "'";                                        
		sFiltro +=" AND TTLCLEAC.COD_CLASEORD ='"+escaparComillas(claseOrden.trim()) +"'";   
		// An empty or blank comercio, establecimiento or contrato drops that condition instead of
		// matching empty values.
		if(!comercio.trim().equals("")){
			sFiltro +=" AND TTLCLEAC.DES_ASUNACCE ='"+escaparComillas(comercio.trim())+"'";
		}
		if(!establecimiento.trim().equals("")){
			sFiltro +=" AND TTLCLEAC.COD_ESTBLTO ='"+escaparComillas(establecimiento.trim())+"'";
		}
		if(!contrato.trim().equals("")){
			sFiltro +=" AND TTLCLEAC.COD_CNTRAT ='"+escaparComillas(contrato.trim())+"'";
		}

		// fechaDesde may be null or blank, leaving only the upper bound; fechaHasta is always
		// required.
		if (fechaDesde!=null && !fechaDesde.trim().equalsIgnoreCase("")){
			sFiltro +=" AND TTLCLEAC.FEC_CONTAGPV >='"+escaparComillas(fechaDesde.trim())+"'";
		}
		// Dates go in as quoted text, so they must use the format the database accepts for
		// FEC_CONTAGPV.
		sFiltro +=" AND TTLCLEAC.FEC_CONTAGPV <='"+escaparComillas(fechaHasta.trim())+"'";
		sFiltro +=" AND TTLCLEAC.COD_CLIECASH = TTLCLETB.COD_CLIECASH";   
		sFiltro +=" AND TTLCLEAC.COD_CLASEORD = TTLCLETB.COD_CLASEORD"; 
		sFiltro +=" AND TTLCLEAC.DES_ASUNACCE = TTLCLETB.DES_ASUNACCE";
		sFiltro +=" AND TTLCLEAC.COD_ESTBLTO  = TTLCLETB.COD_ESTBLTO";
		sFiltro +=" AND TTLCLEAC.COD_CNTRAT = TTLCLETB.COD_CNTRAT"; 
		 // Codes 0 to 5 choose the first sort column. Any other value, or null, leaves sOrden as
		 // it was, possibly from an earlier call on this instance.
		 if (seleccion1!=null){
			if (seleccion1.trim().equalsIgnoreCase("0")){
				sOrden="TTLCLEAC.COD_ESTBLTO";				
			}else if (seleccion1.trim().equalsIgnoreCase("1")){
				sOrden="TTLCLEAC.IMP_BRUTESTA";

			}else if (seleccion1.trim().equalsIgnoreCase("2")){
				sOrden="TTLCLETB.DES_ESTBLTO";
			}else if (seleccion1.trim().equalsIgnoreCase("3")){
				sOrden="TTLCLEAC.IMP_ABONESTA";
			}else if (seleccion1.trim().equalsIgnoreCase("4")){
				sOrden="TTLCLEAC.IMP_COMISEST";
			}else if (seleccion1.trim().equalsIgnoreCase("5")){
				sOrden="TTLCLEAC.IMP_ISLRESTA";				
			}
		}  
		// Appends after a comma, so a sort column must already be in sOrden; e.g. seleccion1 "1"
		// and seleccion2 "3" give TTLCLEAC.IMP_BRUTESTA,TTLCLEAC.IMP_ABONESTA.
		if (seleccion2!=null){
			//	Se debe tener cuenta que el Criterio dos dependerá del Criterio uno
			if (seleccion2.trim().equalsIgnoreCase("0")){
				sOrden+=",TTLCLEAC.COD_ESTBLTO";				
			}else if (seleccion2.trim().equalsIgnoreCase("1")){
				sOrden+=",TTLCLEAC.IMP_BRUTESTA";

			}else if (seleccion2.trim().equalsIgnoreCase("2")){
				sOrden+=",TTLCLETB.DES_ESTBLTO";
			}else if (seleccion2.trim().equalsIgnoreCase("3")){
				sOrden+=",TTLCLEAC.IMP_ABONESTA";
			}else if (seleccion2.trim().equalsIgnoreCase("4")){
				sOrden+=",TTLCLEAC.IMP_COMISEST";
			}else if (seleccion2.trim().equalsIgnoreCase("5")){
				sOrden+=",TTLCLEAC.IMP_ISLRESTA";				
			}
		  }  
		  
		  vRespuesta = obtenerDatos();
        }
        catch(BbvaARQException exARQ){
            // Sets this object as origin, then rethrows the same exception.
            exARQ.setOrigen(this);
            TLCLTrace.trace(8,getClass().getName(),"obtenerDatos",exARQ.getMessage(),exARQ);
            throw exARQ;
        }
        catch(Exception ex){
            TLCLTrace.trace(8,getClass().getName(),"obtenerDatos",ex.getMessage(),ex);
            // Any other exception is traced and converted to BbvaARQException.
            throw BbvaARQException.tipificarExcepcion(null,ex);
        }
        return vRespuesta;			
	}

  /** 
   * Obtiene los Datos para la Consulta General.
   * @param cod_ClienteCash String - Id. de la empresa
   * @param claseOrden String - Clase de la Orden
   * @param establecimiento String - Código del Establecimiento
   * @param contrato String - Código del Contrato
   * @param comercio String - Comercio
   * @return Vector  - Vector con los datos.
   */
	public Vector obtenerDatosAcumulados(String cod_ClienteCash,String claseOrden, String comercio, String establecimiento, String contrato, String fechaDesde,String fechaHasta)throws BbvaARQException {
	   Vector vRespuesta=null;
		try{
		 // Se construye la clausula WHERE
		   sFiltro="TTLCLEAC.COD_CLIECASH = '"+escaparComillas(cod_ClienteCash.trim())+ "'";                                        
		sFiltro +=" AND TTLCLEAC.COD_CLASEORD ='"+escaparComillas(claseOrden.trim()) +"'";   
		if(!comercio.trim().equals("")){
			sFiltro +=" AND TTLCLEAC.DES_ASUNACCE ='"+escaparComillas(comercio.trim())+"'";
		}
		if(!establecimiento.trim().equals("")){
			sFiltro +=" AND TTLCLEAC.COD_ESTBLTO ='"+escaparComillas(establecimiento.trim())+"'";
		}
		if(!contrato.trim().equals("")){
			sFiltro +=" AND TTLCLEAC.COD_CNTRAT ='"+escaparComillas(contrato.trim())+"'";
		}

		if (fechaDesde!=null && !fechaDesde.trim().equalsIgnoreCase("")){
			sFiltro +=" AND TTLCLEAC.FEC_CONTAGPV >='"+escaparComillas(fechaDesde.trim())+"'";
		}
		sFiltro +=" AND TTLCLEAC.FEC_CONTAGPV <='"+escaparComillas(fechaHasta.trim())+"'";
		   sFiltro +=" AND TTLCLEAC.COD_CLIECASH = TTLCLETB.COD_CLIECASH";   
		   sFiltro +=" AND TTLCLEAC.COD_CLASEORD = TTLCLETB.COD_CLASEORD"; 
		   sFiltro +=" AND TTLCLEAC.DES_ASUNACCE = TTLCLETB.DES_ASUNACCE";
		   sFiltro +=" AND TTLCLEAC.COD_ESTBLTO  = TTLCLETB.COD_ESTBLTO";
		   sFiltro +=" AND TTLCLEAC.COD_CNTRAT = TTLCLETB.COD_CNTRAT"; 
		   // SQL needs every non-aggregated selected column grouped, so this list must match the
		   // non-SUM columns of formatoTablaTotal, in the same order.
		   sConsultaEspecial=" TTLCLEAC.DES_ASUNACCE"+
                   ","+"TTLCLEAC.COD_ESTBLTO"+
                   ","+"TTLCLETB.DES_ALESTBTO"+
                   ","+"TTLCLEAC.COD_CNTRAT"+
                   ","+"TTLCLEAC.DES_CTACREDI ";				
		   // sOrden is not set here, so any ordering left by an earlier call on this instance
		   // still applies.
		   vRespuesta = obtenerDatos();
		}
		catch(BbvaARQException exARQ){
			exARQ.setOrigen(this);
			TLCLTrace.trace(8,getClass().getName(),"obtenerDatos",exARQ.getMessage(),exARQ);
			throw exARQ;
		}
		catch(Exception ex){
			TLCLTrace.trace(8,getClass().getName(),"obtenerDatos",ex.getMessage(),ex);
			throw BbvaARQException.tipificarExcepcion(null,ex);
		}
		return vRespuesta;			
	}
	
	
		/** 
		 * Obtiene los Datos la última fecha de Contabilización.
		 * @param  cod_ClienteCash String - Id. de la empresa
		 * @param  claseOrden String - Clase de la Orden
		 * @return Vector  - Vector con los datos.
		 */
		
		public Vector obtenerDatosMaxFecha(String cod_ClienteCash,String claseOrden)throws BbvaARQException {
			Vector vRespuesta=null;
			try{
				// Se construye la clausula WHERE.
                sFiltro = "TTLCLEAC.COD_CLIECASH = '"+escaparComillas(cod_ClienteCash)+"'";
                sFiltro+= " AND TTLCLEAC.COD_CLASEORD = '"+escaparComillas(claseOrden)+"'";
                // Cleared so that an ordering left by another call is not applied to the single
                // MAX column.
                sOrden="";
                vRespuesta=obtenerDatos();
			}
			catch(BbvaARQException ex){
								ex.setOrigen(this);
								TLCLTrace.trace(8,"TLCLNeTBMovimientos","obtenerDatosMaxFecha","Se ha producido una excepción",ex);
                throw ex;
			}catch (Exception ex) {
								TLCLTrace.trace(8,"TLCLNeTBMovimientos","obtenerDatosMaxFecha","Se ha producido una excepción",ex);
				throw BbvaARQException.tipificarExcepcion(null,ex);
			}
			return vRespuesta;
		}


    
    }

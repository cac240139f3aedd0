package tlcl.modelo.tabla.or;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaException;

import java.lang.reflect.Field;
import java.sql.SQLException;
import java.util.Vector;

import tlcl.gestionaccesodatos.TLCLSvMetaClase;
import tlcl.modelo.TLCLSvBDconExcepcion;
import tlcl.modelo.inf.or.TLCLNeInfMovimientosPos;
import tlcl.modelo.inf.or.TLCLNeInfMovimientosPosPropina;
import tlcl.utilidades.TLCLGnFecha;
import tlcl.utilidades.TLCLTrace;

/**
 * Maps table TTLCLMPO; each constructor decides which columns (full movement row or tip sum) this
 * instance reads.
 */
public class TLCLNeTBMovimientosPos extends TLCLSvBDconExcepcion {

	private String sESTADO_CLAVE_DUPLICADA="23505";
	TLCLNeInfMovimientosPos tLCLNeInfMovimientosPos;
	TLCLNeInfMovimientosPosPropina tLCLNeInfMovimientosPosPropina;

	public TLCLNeTBMovimientosPos(String usuario)
	{
		super(usuario);
		tLCLNeInfMovimientosPos = new TLCLNeInfMovimientosPos();
		formatoTabla();
	}

	
	/**
	 * Maps only the SUM(IMP_PROPINA) column, so an instance built here fits obtenerPropina
	 * results, not full movement rows.
	 */
	public TLCLNeTBMovimientosPos(String sUser, String fecha)
	{
		super(sUser);
		tLCLNeInfMovimientosPosPropina = new TLCLNeInfMovimientosPosPropina();
		formatoTablaPropina();
	}	
	
	
	public TLCLNeTBMovimientosPos(Vector ficheroParam, String usuario) {
		super(ficheroParam,usuario);
		tLCLNeInfMovimientosPos = new TLCLNeInfMovimientosPos();
		formatoTabla();
	}


	/**
	 * Audit columns go last and are not flagged true, matching rellenarFechaUsuario, which writes
	 * the last two fields by position.
	 */
	public void formatoTabla()
	{
		cargarObjetoClase(tLCLNeInfMovimientosPos);

		Texto("COD_CLIECASH",true);
		Texto("COD_CLASEORD", true);
		Texto("DES_ASUNACCE", true);
		Texto("COD_ESTBLTO", true);
		Fecha("FEC_CONTAGPV", true);			
		Entero("COD_MOVIMIE",true);
		Texto("COD_SERIAPOS", true);
		Fecha("FEC_TRANSAC", true);			
		Texto("COD_TRANSAC", true);	
		Texto("XTI_LQUIDACI", true);
		Texto("COD_TARJET", true);		
		DecimalGrande("IMP_OPERACIO", true);				
		DecimalGrande("QRA_COMISION", true);		
		Texto("COD_AUTORIZA", true);
		DecimalGrande("IMP_PROPINA", true);				
		Fecha("AUD_FMODIFIC",false);
		Texto("AUD_USUARIO",false);					

	}

	public void formatoTablaPropina()
	{
		cargarObjetoClase(tLCLNeInfMovimientosPosPropina);
		DecimalGrande("SUM(IMP_PROPINA)",true);	
	}
	

	/**
	 * Text values are trimmed and quoted; the two integers go in unquoted. A null text argument
	 * throws before the filter is set.
	 */
	public void generarFiltro(String codCliente,	String claseOrden,    String idOrden,  int idDetalle, int idCodCabOrigen)
	{
		sFiltro = new StringBuffer(" COD_CLIECASH     = '").append(codCliente.trim()).append("'").toString();		
		sFiltro += " AND COD_CLASEORD = '"+ claseOrden.trim() + "'";
		sFiltro += " AND COD_IDORDEN  = '"+ idOrden.trim() + "'";
		sFiltro += " AND COD_DETALL   = "+ new Integer(idDetalle).toString();
		sFiltro += " AND COD_CABECORI   = "+ new Integer(idCodCabOrigen).toString();
	}	
	
	
	/**
	 * A unique-key violation (SQLSTATE 23505) is not thrown: the result holds just "DUPLICADO" for
	 * the caller to check.
	 */
	public Vector insertarDatos(TLCLNeInfMovimientosPos en) throws BbvaException
	{

		Vector vRespuesta = new Vector();			
		try {
			vRespuesta= super.alta(en);		 
		}
		catch(BbvaARQException arqException) {
			Exception exception = (Exception)arqException.getException();
			if (exception instanceof SQLException) {
				SQLException sqlException = (SQLException)exception;			
				String sEstado = sqlException.getSQLState();						
				if(sEstado.equals(sESTADO_CLAVE_DUPLICADA)) {
					vRespuesta.add("DUPLICADO");
					return vRespuesta; 				
				}
				else {
					// Any other SQL error gets this table as origin, is traced and rethrown.
					arqException.setOrigen(this);
					TLCLTrace.trace(8,this.getClass().getName(), "obtenerDatos", arqException.getMessage(), arqException);
					throw arqException;					
				}

			}				
			// Failures not caused by an SQLException are rethrown unchanged.
			throw arqException;
		}	

		return vRespuesta; 
	}




	public String nombreTabla()
	{
		return "TTLCLMPO";
	}


	/**
	 * fechaHasta is required and fechaDesde is optional. Blank or null fechaDesde leaves the range
	 * open below. Text columns compare as quoted strings.
	 */
	public Vector obtenerDatos(String sCodCliente, String sClaseOrden, String codComercio, 
			String codEstablecimiento, String fechaDesde, String fechaHasta, String tipoLiquidacion, String ordenacion1, String ordenacion2) throws BbvaARQException
			{

		Vector vRespuesta = null;
		try
		{
			sFiltro = new StringBuffer(" COD_CLIECASH     = '").append(sCodCliente.trim()).append("'").toString();
			sFiltro += " AND COD_CLASEORD = '"+ sClaseOrden.trim() + "'";
			sFiltro += " AND DES_ASUNACCE   = '"+ codComercio.trim() + "'";
			sFiltro += " AND COD_ESTBLTO = '"+codEstablecimiento+"'";
			sFiltro += " AND XTI_LQUIDACI IN ('"+tipoLiquidacion+"')";
			if (fechaDesde != null && !fechaDesde.trim().equalsIgnoreCase(""))
				sFiltro += " AND FEC_CONTAGPV >='"+fechaDesde.trim()+"'";
			sFiltro += " AND FEC_CONTAGPV <='"+fechaHasta.trim()+"'";
			// String.valueOf turns a null ordenacion1 into the text "null".
			sOrden= new StringBuffer(String.valueOf(ordenacion1)).append(",").append(ordenacion2).toString();
			vRespuesta= this.obtenerDatos();

		}
		catch (BbvaARQException exArq){
			exArq.setOrigen(this);
			TLCLTrace.trace(8,"TLCLNeTBMovimientosPos","obtenerDatos(String sCodCliente, String sClaseOrden, String idOrden", "Se ha producido ...", exArq);			
			throw exArq;
		}
		catch (Exception ex){
			TLCLTrace.trace(8,"TLCLNeTBMovimientosPos","obtenerDatos(String sCodCliente, String sClaseOrden, String idOrden", "Se ha producido ...", ex);			
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}

		return vRespuesta;

		}	

	/**
	 * Same filter as obtenerDatos. The ordering arguments are not used and sOrden is left as it
	 * is.
	 */
	public Vector obtenerPropina(String sCodCliente, String sClaseOrden, String codComercio, 
			String codEstablecimiento, String fechaDesde, String fechaHasta, String tipoLiquidacion, String ordenacion1, String ordenacion2) throws BbvaARQException
			{

		Vector vRespuesta = null;
		try
		{
			sFiltro = new StringBuffer(" COD_CLIECASH     = '").append(sCodCliente.trim()).append("'").toString();
			sFiltro += " AND COD_CLASEORD = '"+ sClaseOrden.trim() + "'";
			sFiltro += " AND DES_ASUNACCE   = '"+ codComercio.trim() + "'";
			sFiltro += " AND COD_ESTBLTO = '"+codEstablecimiento+"'";
			sFiltro += " AND XTI_LQUIDACI IN ('"+tipoLiquidacion+"')";
			if (fechaDesde != null && !fechaDesde.trim().equalsIgnoreCase(""))
				sFiltro += " AND FEC_CONTAGPV >='"+fechaDesde.trim()+"'";
			sFiltro += " AND FEC_CONTAGPV <='"+fechaHasta.trim()+"'";
			vRespuesta= this.obtenerDatos();

		}
		catch (BbvaARQException exArq){
			exArq.setOrigen(this);
			TLCLTrace.trace(8,"TLCLNeTBMovimientosPos","obtenerDatos(String sCodCliente, String sClaseOrden, String idOrden", "Se ha producido ...", exArq);			
			throw exArq;
		}
		catch (Exception ex){
			TLCLTrace.trace(8,"TLCLNeTBMovimientosPos","obtenerDatos(String sCodCliente, String sClaseOrden, String idOrden", "Se ha producido ...", ex);			
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}

		return vRespuesta;

			}	
	
	
	
	/**
	 * Fills audit date and user by position: the last two metaclass fields must be those, in that
	 * order. Fewer than two fields ends in the wrapped exception.
	 */
	public Object rellenarFechaUsuario(Object objInf)throws BbvaARQException {

		try
		{				
			TLCLSvMetaClase mClaseAux = tablaColumnas.getMetaClase();
			Field[] arrCampos = mClaseAux.recogerCampos();
			int longitudArray = arrCampos.length;				
			/* Fecha de auditoria y usuario, que siempre serán los dos últimos campos de cada tabla */
			arrCampos[arrCampos.length-2].set(objInf,TLCLGnFecha.fechaActual());
			arrCampos[arrCampos.length-1].set(objInf,sUsuario);
		}

		catch(Exception ex){
			TLCLTrace.trace(8,"TLCLNeTBDestinoOrden","rellenarFechaUsuario","Se ha producido ...",ex);
			throw BbvaARQException.tipificarExcepcion(null,ex);
		} 
		return objInf;
	}
	
	
}

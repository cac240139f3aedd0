/*
 * Reads and writes the movement rows of table TTLCLMPO through the inherited base class. The
 * constructor picks the shape: either the full column list in formatoTabla or a single
 * SUM(IMP_PROPINA) column. insertarDatos stores a record and turns a duplicate-key failure into a
 * DUPLICADO marker instead of an exception. The query methods fill the inherited sFiltro,
 * vValoresFiltro and, for movements, sOrden, then call the inherited obtenerDatos().
 * rellenarFechaUsuario stamps the audit date and user on a record.
 */
package tlcl.modelo.tabla.or;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaException;

import java.lang.reflect.Field;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.Vector;

import tlcl.gestionaccesodatos.TLCLSvMetaClase;
import tlcl.modelo.TLCLSvBDconExcepcion;
import tlcl.modelo.inf.or.TLCLNeInfMovimientosPos;
import tlcl.modelo.inf.or.TLCLNeInfMovimientosPosPropina;
import tlcl.utilidades.TLCLGnFecha;
import tlcl.utilidades.TLCLTrace;

public class TLCLNeTBMovimientosPos extends TLCLSvBDconExcepcion {

	/**
	 * SQL state checked in insertarDatos; a failed insert with this state is reported as DUPLICADO
	 * instead of being thrown.
	 */
	private String sESTADO_CLAVE_DUPLICADA="23505";
	/** An ordering is a column name, optionally followed by ASC or DESC. */
	private static final String COLUMNA_ORDEN = "\\w+(\\s+(?i:asc|desc))?";
	/**
	 * Only one of these two is created, depending on the constructor, and it is the object handed
	 * to cargarObjetoClase.
	 */
	TLCLNeInfMovimientosPos tLCLNeInfMovimientosPos;
	TLCLNeInfMovimientosPosPropina tLCLNeInfMovimientosPosPropina;

	public TLCLNeTBMovimientosPos(String usuario)
	{
		super(usuario);
		tLCLNeInfMovimientosPos = new TLCLNeInfMovimientosPos();
		formatoTabla();
	}

	
	/**
	 * Builds the tip-total shape, where formatoTablaPropina makes SUM(IMP_PROPINA) the only
	 * column, for use with obtenerPropina.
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
		// The audit date and user stay last because rellenarFechaUsuario writes the second-to-last
		// and last fields of the meta class with the current date and the user.
		Fecha("AUD_FMODIFIC",false);
		Texto("AUD_USUARIO",false);					

	}

	public void formatoTablaPropina()
	{
		cargarObjetoClase(tLCLNeInfMovimientosPosPropina);
		// The column is an aggregate expression, so a query on this shape gives a total rather
		// than one row per movement.
		DecimalGrande("SUM(IMP_PROPINA)",true);	
	}
	

	public void generarFiltro(String codCliente,	String claseOrden,    String idOrden,  int idDetalle, int idCodCabOrigen)
	{
		sFiltro = " COD_CLIECASH     = ?";
		sFiltro += " AND COD_CLASEORD = ?";
		sFiltro += " AND COD_IDORDEN  = ?";
		// Values are listed in placeholder order, while the two ints are concatenated as literals.
		// A null string argument makes trim() throw NullPointerException.
		vValoresFiltro = new Vector(Arrays.asList(codCliente.trim(), claseOrden.trim(), idOrden.trim()));
		sFiltro += " AND COD_DETALL   = "+ new Integer(idDetalle).toString();
		sFiltro += " AND COD_CABECORI   = "+ new Integer(idCodCabOrigen).toString();
	}	
	
	
	public Vector insertarDatos(TLCLNeInfMovimientosPos en) throws BbvaException
	{

		Vector vRespuesta = new Vector();			
		try {
			vRespuesta= super.alta(en);		 
		}
		catch(BbvaARQException arqException) {
			// The wrapped cause decides the outcome. A duplicate-key SQLException returns the
			// still-empty vRespuesta holding only DUPLICADO. Any other SQLException is traced and
			// rethrown. A non-SQL cause is rethrown at the end without setOrigen or tracing.
			Exception exception = (Exception)arqException.getException();
			if (exception instanceof SQLException) {
				SQLException sqlException = (SQLException)exception;			
				String sEstado = sqlException.getSQLState();						
				if(sEstado.equals(sESTADO_CLAVE_DUPLICADA)) {
					vRespuesta.add("DUPLICADO");
					return vRespuesta; 				
				}
				else {
					arqException.setOrigen(this);
					TLCLTrace.trace(8,this.getClass().getName(), "obtenerDatos", arqException.getMessage(), arqException);
					throw arqException;					
				}

			}				
			throw arqException;
		}	

		return vRespuesta; 
	}




	public String nombreTabla()
	{
		return "TTLCLMPO";
	}

	/**
	 * Sets sFiltro and its values to the movements of the terminal and establishment in the
	 * period (from fechaDesde only when given) of one of the settlement types, which come joined
	 * by ',' as the service passes them.
	 */
	private void filtroMovimientos(String sCodCliente, String sClaseOrden, String codComercio,
			String codEstablecimiento, String fechaDesde, String fechaHasta, String tipoLiquidacion)
	{
		// Splitting on ',' turns X','Y into two values, giving IN (?,?). A single type gives IN
		// (?) because repeat(0) adds nothing.
		String[] tipos = tipoLiquidacion.split("','");
		sFiltro = " COD_CLIECASH     = ?";
		sFiltro += " AND COD_CLASEORD = ?";
		sFiltro += " AND DES_ASUNACCE   = ?";
		sFiltro += " AND COD_ESTBLTO = ?";
		// Bind values are appended in placeholder order: four fixed values, the types, the
		// optional start date, then the end date. For example, two types with a start date give
		// eight values.
		vValoresFiltro = new Vector(Arrays.asList(sCodCliente.trim(), sClaseOrden.trim(), codComercio.trim(), codEstablecimiento));
		sFiltro += " AND XTI_LQUIDACI IN (?" + ",?".repeat(tipos.length - 1) + ")";
		vValoresFiltro.addAll(Arrays.asList(tipos));
		if (fechaDesde != null && !fechaDesde.trim().equalsIgnoreCase("")) {
			sFiltro += " AND FEC_CONTAGPV >= ?";
			vValoresFiltro.add(fechaDesde.trim());
		}
		// The end date is always added; a null fechaHasta makes trim() throw NullPointerException.
		sFiltro += " AND FEC_CONTAGPV <= ?";
		vValoresFiltro.add(fechaHasta.trim());
	}


	public Vector obtenerDatos(String sCodCliente, String sClaseOrden, String codComercio, 
			String codEstablecimiento, String fechaDesde, String fechaHasta, String tipoLiquidacion, String ordenacion1, String ordenacion2) throws BbvaARQException
			{

		Vector vRespuesta = null;
		try
		{
			filtroMovimientos(sCodCliente, sClaseOrden, codComercio, codEstablecimiento, fechaDesde, fechaHasta, tipoLiquidacion);
			// The orderings go into sOrden as text rather than into vValoresFiltro, so each must
			// be a bare column name with optional ASC or DESC. FEC_CONTAGPV desc passes,
			// FEC_CONTAGPV;x fails. The IllegalArgumentException is caught below and converted by
			// tipificarExcepcion.
			if (!String.valueOf(ordenacion1).matches(COLUMNA_ORDEN) || !String.valueOf(ordenacion2).matches(COLUMNA_ORDEN))
				throw new IllegalArgumentException("Ordenacion no valida: " + ordenacion1 + ", " + ordenacion2);
			sOrden= new StringBuffer(String.valueOf(ordenacion1)).append(",").append(ordenacion2).toString();
			// Called only after the filter fields are set, since this method's arguments reach the
			// query only through them.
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

	public Vector obtenerPropina(String sCodCliente, String sClaseOrden, String codComercio, 
			String codEstablecimiento, String fechaDesde, String fechaHasta, String tipoLiquidacion, String ordenacion1, String ordenacion2) throws BbvaARQException
			{

		Vector vRespuesta = null;
		try
		{
			filtroMovimientos(sCodCliente, sClaseOrden, codComercio, codEstablecimiento, fechaDesde, fechaHasta, tipoLiquidacion);
			// No ordering is set here. On an instance built with the two-argument constructor the
			// only column is SUM(IMP_PROPINA), so the result carries the tip total for the
			// filtered movements.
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
			// Any failure lands here and is rethrown typed by tipificarExcepcion, for example a
			// meta class with fewer than two fields or a field that rejects the value.
			TLCLTrace.trace(8,"TLCLNeTBDestinoOrden","rellenarFechaUsuario","Se ha producido ...",ex);
			throw BbvaARQException.tipificarExcepcion(null,ex);
		} 
		// The same object is returned, now holding the stamped date and user.
		return objInf;
	}
	
	
}

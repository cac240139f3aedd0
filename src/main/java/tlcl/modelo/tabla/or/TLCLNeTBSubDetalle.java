package tlcl.modelo.tabla.or;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaException;
import com.grupobbva.ii.sf.base.BbvaNGException;

import java.lang.reflect.Field;
import java.util.Vector;

import tlcl.configuracion.BbvaCashException;
import tlcl.configuracion.TLCLGnAplicacion;
import tlcl.gestionaccesodatos.TLCLSvMetaClase;
import tlcl.modelo.TLCLSvBDconExcepcion;
import tlcl.modelo.inf.or.TLCLNeInfConceptoDetalle;
import tlcl.modelo.inf.or.TLCLNeInfConceptosOrigen;
import tlcl.modelo.inf.or.TLCLNeInfCreacionManualOrdenes2F;
import tlcl.modelo.inf.or.TLCLNeInfDetalleOrden;
import tlcl.modelo.inf.or.TLCLNeInfOrigen;
import tlcl.modelo.inf.or.TLCLNeInfSubDetalle;
import tlcl.utilidades.TLCLGnFecha;

/**
 * Mantenimiento de la informacion extra asociada al detalle de una orden de Pasivos Manuales
 */
public class TLCLNeTBSubDetalle extends TLCLSvBDconExcepcion{

	/**
	 * Prototype handed to cargarObjetoClase in formatoTabla so the table knows the row class that
	 * alta inserts.
	 */
	TLCLNeInfSubDetalle tLCLNeInfConceptoDetalle = new TLCLNeInfSubDetalle();

	/**
	 * Constructor parametrizado con usuario.
	 * @param usuario El identificador del usuario que accede a la BD.
	 */
	public TLCLNeTBSubDetalle( String usuario) {
		super( usuario);
		// Columns are registered here so every query and insert on the instance has the row
		// layout.
		formatoTabla();
	}

	/**
	 * Constructor parametrizado con fichero de configuracion.
	 * @param fFichero fichero de configuración.
	 * @param usuario El identificador del usuario que accede a la BD.
	 */
	public TLCLNeTBSubDetalle( Vector fFichero, String usuario) {
		super( fFichero, usuario);
		formatoTabla();
	}

	/**
	 * Inserta los datos relativos a una orden de pasivos manual.
	 * @param objInf Estructura de datos con la informacion a insertar. 
	 * @return Vector con indicativo de OK.
	 * @throws BbvaARQException Excepcion generada.
	 */
	public Vector alta( Object objInf) throws BbvaARQException {
		//REC-User-In 
		Vector vRespuesta = null;
		String codError = "";

		try {
			// The audit date and user are written into objInf itself before the insert, so the
			// caller's object is changed even if the insert fails.
			objInf = rellenarFechaUsuario( objInf);
			// insert returns -1 on failure, and the error code then comes from objError. An empty
			// code leaves the method returning null instead of throwing.
			if( insert( objInf) != -1) {
				vRespuesta = new Vector();
				vRespuesta.addElement( "OK");
			}
			else {
				// se devuelve el error generado en la implementación de la clase
				codError = objError.devolverCodigo();
			}

			// se pasa de un ModeloException a un BbvaCashException
			if( !codError.trim().equalsIgnoreCase( "")) {
				BbvaCashException bbvaEx = new BbvaCashException( codError, TLCLGnAplicacion.obtenerExcepcion( codError));
				throw bbvaEx;
			}
		}
		catch( BbvaARQException bbvaEx) {
			// Architecture exceptions pass through unchanged. Anything else is typified with no
			// error code.
			throw bbvaEx;
		}
		catch( Exception ex) {
			traza( 2, "Excepci\u00f3n en 'alta' de 'TLCLSvBDconExcepcion': " + ex.getMessage());
			throw BbvaARQException.tipificarExcepcion( null, ex);
		}
		//REC-User-Out 
		return vRespuesta;
	}

	/**
	 * Da de alta la informacion extra asociada a una orden de pasivos manual
	 * en la posicion del vector de ordenes que estemos tratando.
	 * @param vDatos Vector de informacion extra.
	 * @param vConceptosOrigen Vector de informacion de origen de ordenes que contiene el concepto origen de una posicion concreta.
	 * @param idConcepto El identificador del concepto que se esta procesando.
	 * @return boolean. 
	 * @throws BbvaException Excepcion generada.
	 */
	protected boolean altaConceptoDetalle( Vector vDatos, Vector vConceptosOrigen, int idConcepto) throws BbvaException {
		//REC-User-In 
		//TODO: Revisión 
		boolean bRespuesta = true;
		Vector vRespuesta = new Vector();

		try{
			int iIdConcepto = 0;
			int x = 0;
			// An empty vDatos makes elementAt(0) throw, which surfaces as GENERICO-000.
			TLCLNeInfConceptoDetalle infConceptoDetalle = (TLCLNeInfConceptoDetalle) vDatos.elementAt( 0);
			String idOrdenAnterior = infConceptoDetalle.idOrden;
			int idCabOriAnterior = infConceptoDetalle.codCabOrigen;
			int idDetalleAnterior = infConceptoDetalle.idDetalle;
			// The key joins order, header and detail with no separator. Order "A1" with header 23
			// and order "A12" with header 3 give the same key when the detail is the same.
			String claveAnterior = String.valueOf(idOrdenAnterior)+String.valueOf(idCabOriAnterior).trim()+String.valueOf(idDetalleAnterior).trim();
			String idOrdenActual = "";
			int idCabOriActual = 0;
			int idDetalleActual = 0;
			String claveActual = "";

			while( x < vDatos.size()){					
			infConceptoDetalle = (TLCLNeInfConceptoDetalle) vDatos.elementAt( x);
			idOrdenAnterior = infConceptoDetalle.idOrden;
			idCabOriAnterior = infConceptoDetalle.codCabOrigen;
			idDetalleAnterior = infConceptoDetalle.idDetalle;
			claveAnterior = String.valueOf(idOrdenAnterior)+String.valueOf(idCabOriAnterior).trim()+String.valueOf(idDetalleAnterior).trim();
			iIdConcepto = infConceptoDetalle.idConcepto;
			x++;

			while (x < vDatos.size() && claveActual.equalsIgnoreCase(claveAnterior)){
				claveAnterior = claveActual;
				idOrdenAnterior = idOrdenActual;
				idCabOriAnterior  = idCabOriActual;
				idDetalleAnterior  = idDetalleActual;
				infConceptoDetalle = (TLCLNeInfConceptoDetalle) vDatos.elementAt(x);
				idOrdenActual = infConceptoDetalle.idOrden;
				idCabOriActual = infConceptoDetalle.codCabOrigen;
				idDetalleActual = infConceptoDetalle.idDetalle;
				claveActual = String.valueOf(idOrdenActual)+String.valueOf(idCabOriActual).trim()+String.valueOf(idDetalleActual).trim();
				x++;
				}
			int i = iIdConcepto;
			// Loads one row per concept, from iIdConcepto up to vConceptosOrigen.size() - 1. It
			// stops at the first null result from altaLoad, and that null makes the method return
			// false.
			while( i < vConceptosOrigen.size() && vRespuesta != null) {
				TLCLNeInfConceptoDetalle infAltaConceptoDetalle = new TLCLNeInfConceptoDetalle();
				// The new instance is replaced by the element itself, so setting idConcepto below
				// changes the entry held in vDatos. After the loop, that entry keeps the last
				// concept id loaded.
				infAltaConceptoDetalle = infConceptoDetalle;
				infAltaConceptoDetalle.idConcepto = i;
				vRespuesta = altaLoad( infAltaConceptoDetalle);
				i++;
			}
			}
		}catch( BbvaException bbvaE) {
			traza( 2, "Excepci\u00f3n en 'altaConceptoDetalle' de '" + this.getClass().getName() + "': " + bbvaE.getMessage());
			throw bbvaE;
		}
		catch( Exception e) {		
			traza( 2, "Excepci\u00f3n en 'altaConceptoDetalle' de '" + this.getClass().getName() + "': " + e.getMessage());
			BbvaCashException ex = new BbvaCashException( "GENERICO-000", TLCLGnAplicacion.obtenerExcepcion( "GENERICO-000"));
			throw ex;
		}
		if( vRespuesta == null)
			bRespuesta = false;
		else
			bRespuesta = true;
		//REC-User-Out 
		return bRespuesta;
	}

	/**
	 * Crea un detalle de factura completo.
	 * @param vDatos Vector con el detalle de la orden y sus conceptos.
	 * @return String con indicativo de OK o KO.
	 */
	public String altaDetalle( Vector vDatos) throws BbvaException {
		//REC-User-In 
		String codError = "";
		String resultado = "";

		// vDatos is positional: element 2 is the detail of the order and element 4 the vector of
		// subdetails.
		Vector vConceptoDetalle = (Vector) vDatos.elementAt(4);
		TLCLNeInfDetalleOrden infDOrden = (TLCLNeInfDetalleOrden) vDatos.elementAt(2);

		try{
			// Stops after the first "KO". An empty vector of concepts returns "" rather than "OK".
			for (int i = 0; i < vConceptoDetalle.size() && !resultado.equals("KO") ; i++){

				TLCLNeInfSubDetalle infCDetalle = (TLCLNeInfSubDetalle) vConceptoDetalle.elementAt(i);
				infCDetalle.detalle = infDOrden.idDetalle;
				// Concepts are numbered by position, 0 to n-1, regardless of rows already stored
				// for the detail.
				infCDetalle.idConcep = i;

				if (!((String)alta(infCDetalle).elementAt(0)).equalsIgnoreCase("KO")){
					resultado = "OK";
				}else{
					resultado = "KO";
					codError = "BD-000";
				}

				// se pasa de un ModeloException a un BbvaCashException
				if( !codError.trim().equalsIgnoreCase( "")) {
					BbvaCashException bbvaEx = new BbvaCashException( codError, TLCLGnAplicacion.obtenerExcepcion( codError));
					throw bbvaEx;
				}

			}
			return resultado;	
		}catch( BbvaException bbvaEx) {
			throw bbvaEx;
		}
		catch( Exception ex) {
			traza( 2, "Excepci\u00f3n en 'altaDetalle' de '" + this.getClass().getName() + "': " + ex.getMessage());
			BbvaCashException e = new BbvaCashException( "GENERICO-000", TLCLGnAplicacion.obtenerExcepcion( "GENERICO-000"));
			throw e;
		}
		//REC-User-Out 
	}

	
	/**
	 * Da de alta los subdetalles de un detalle, numerando cada concepto a partir del mayor ya existente.
	 * @param vDatos Vector con el detalle de la orden y sus conceptos.
	 * @return String con indicativo de OK o KO.
	 * @throws BbvaException Excepcion generada.
	 */
	public String altaSubDetalle( Vector vDatos) throws BbvaException {
		//REC-User-In 
		String codError = "";
		String resultado = "";

		Vector vConceptoDetalle = (Vector) vDatos.elementAt(4);
		TLCLNeInfDetalleOrden infDOrden = (TLCLNeInfDetalleOrden) vDatos.elementAt(2);

		try{
			for (int i = 0; i < vConceptoDetalle.size() && !resultado.equals("KO") ; i++){

				TLCLNeInfSubDetalle infCDetalle = (TLCLNeInfSubDetalle) vConceptoDetalle.elementAt(i);
				infCDetalle.detalle = infDOrden.idDetalle;
				// Numbering depends on what is already stored. indiceIdConcepto runs before each
				// insert, so if the highest stored concept is 4, the next three inserts get 5, 6
				// and 7. detalle must be set first because the lookup uses it.
				infCDetalle.idConcep = indiceIdConcepto(infCDetalle.cliecash, infCDetalle.claseord, infCDetalle.idOrden, infCDetalle.detalle, infCDetalle.cabecori);

				if (!((String)alta(infCDetalle).elementAt(0)).equalsIgnoreCase("KO")){
					resultado = "OK";
				}else{
					resultado = "KO";
					codError = "BD-000";
				}

				// se pasa de un ModeloException a un BbvaCashException
				if( !codError.trim().equalsIgnoreCase( "")) {
					BbvaCashException bbvaEx = new BbvaCashException( codError, TLCLGnAplicacion.obtenerExcepcion( codError));
					throw bbvaEx;
				}

			}
			return resultado;	
		}catch( BbvaException bbvaEx) {
			throw bbvaEx;
		}
		catch( Exception ex) {
			traza( 2, "Excepci\u00f3n en 'altaDetalle' de '" + this.getClass().getName() + "': " + ex.getMessage());
			BbvaCashException e = new BbvaCashException( "GENERICO-000", TLCLGnAplicacion.obtenerExcepcion( "GENERICO-000"));
			throw e;
		}
		//REC-User-Out 
	}

	/**
	 * Elimina los registros asociados a una orden.
	 * @param sCodigoCliente código del cliente
	 * @param sClaseOrden clase de orden.
	 * @param sIdOrden identificador de la orden.
	 * @return Vector con el resultado del borrado.
	 * @throws BbvaException Excepcion generada.
	 */
	public Vector baja( String sCodigoCliente, String sClaseOrden, String sIdOrden) throws BbvaException {
		//REC-User-In 
		Vector vRespuesta = new Vector();

		try { 
			// sFiltro is instance state read by the no-argument baja(), so one instance must not
			// build filters from two threads at once. This filter deletes every subdetail of the
			// order, across all headers and details.
			sFiltro = "TTLCLDPP.COD_CLIECASH = '" + escaparLiteral( sCodigoCliente.trim()) + "'"; 
			sFiltro += " AND TTLCLDPP.COD_CLASEORD = '" + escaparLiteral( sClaseOrden.trim()) + "'";
			sFiltro += " AND TTLCLDPP.COD_IDORDEN = '" + escaparLiteral( sIdOrden.trim()) + "'";

			vRespuesta = baja();  
		}
		catch( BbvaException exc) { 
			throw exc;
		} 
		catch( Exception ex1) { 
			traza( 2, "Excepci\u00f3n en 'baja' de '" + this.getClass().getName() + "': " + ex1.getMessage()); 
			BbvaCashException e = new BbvaCashException( "GENERICO-000", TLCLGnAplicacion.obtenerExcepcion( "GENERICO-000"));
			throw e; 
		}
		//REC-User-Out 
		return vRespuesta;  
	}

	/**
	 * Da de baja la informacion extra asociada a una orden de pasivos manual
	 * en la posicion del vector de ordenes que estemos tratando.
	 * @param iTamano Tamano del array de filtros a borrar. 
	 * @param infConceptoOrigen Vector de informacion de origen de ordenes que contiene el concepto origen de una posicion concreta.
	 * @param iIndice Indice por el que comienza el bucle.
	 * @return boolean. 
	 * @throws BbvaException Excepcion generada.
	 */
	protected boolean bajaConceptoDetalle( int iTamano, TLCLNeInfConceptosOrigen infConceptoOrigen, int iIndice) throws BbvaException {
		//REC-User-In 
		//TODO: Revisión 
		boolean bRespuesta = true;
		Vector vRespuesta = new Vector();

		try{
			// Deletes concept ids iIndice to iTamano - 1 one at a time, writing each id into
			// infConceptoOrigen, and stops at the first null result. If iIndice >= iTamano,
			// nothing is deleted and the method returns true.
			for( int i = iIndice; i < iTamano && vRespuesta != null; i++) {
				infConceptoOrigen.idConcepto = i;
				sFiltro = crearFiltroConceptos( infConceptoOrigen);
				vRespuesta = baja();
			}
		}catch( BbvaException bbvaE) {
			traza( 2, "Excepci\u00f3n en 'bajaConceptoDetalle' de '" + this.getClass().getName() + "': " + bbvaE.getMessage());
			throw bbvaE;
		}
		catch( Exception e) {		
			traza( 2, "Excepci\u00f3n en 'bajaConceptoDetalle' de '" + this.getClass().getName() + "': " + e.getMessage());
			BbvaCashException ex = new BbvaCashException( "GENERICO-000", TLCLGnAplicacion.obtenerExcepcion( "GENERICO-000"));
			throw ex;
		}
		if( vRespuesta == null)
			bRespuesta = false;
		else
			bRespuesta = true;
		//REC-User-Out 
		return bRespuesta;
	}

	/**
	 * Elimina cada uno de los subdetalles recibidos.
	 * @param vDatos vector de subdetalles a eliminar.
	 * @return String con indicativo de OK o KO.
	 */
	public String bajaDetalle( Vector vDatos) throws BbvaException {
		//REC-User-In 
		String codError = "";
		String resultado = "";
		Vector vBaja = new Vector();
		Vector vAlta = new Vector();
		vAlta.addElement("S");

		try{
			Vector vConceptos = vDatos;
			for (int i = 0; i < vConceptos.size(); i++){

				TLCLNeInfSubDetalle infSubDetalleOrden = (TLCLNeInfSubDetalle) vConceptos.elementAt(i);

				// Each subdetail is deleted by its full key, including COD_IDCONCEP, so only that
				// one row goes.
				sFiltro = "TTLCLDPP.COD_CLIECASH = '" + escaparLiteral( infSubDetalleOrden.cliecash.trim()) + "'";
				sFiltro += " AND TTLCLDPP.COD_CLASEORD = '" + escaparLiteral( infSubDetalleOrden.claseord.trim()) + "'";
				sFiltro += " AND TTLCLDPP.COD_DETALL = " + (new Integer(infSubDetalleOrden.detalle)).toString();
				sFiltro += " AND TTLCLDPP.COD_CABECORI = " + (new Integer(infSubDetalleOrden.cabecori)).toString();
				sFiltro += " AND TTLCLDPP.COD_IDORDEN = '" + escaparLiteral( infSubDetalleOrden.idOrden.trim()) + "'";
				sFiltro += " AND TTLCLDPP.COD_IDCONCEP = " + (new Integer(infSubDetalleOrden.idConcep)).toString(); 
				vBaja = baja();
			} 
			// Only the result of the last delete decides OK or KO. The input must not be empty:
			// elementAt(0) on an empty vBaja throws an exception outside the caught types.
			if (((String) vBaja.elementAt(0)).trim().equalsIgnoreCase("OK")){
				resultado = "OK";			
			}else{
				resultado = "KO";	
			}
		}catch( BbvaException bbvaEx) {
			throw bbvaEx;
		}
		//REC-User-Out 
		return resultado;
	}

	/**
	 * Elimina los subdetalles de un detalle.
	 * @param vDatos Vector con el detalle de la orden y sus conceptos.
	 * @return String con indicativo de OK o KO.
	 */
	public String bajaSubDetalle( Vector vDatos) throws BbvaException {
		//REC-User-In 
		String codError = "";
		String resultado = "";

		Vector vConceptoDetalle = (Vector) vDatos.elementAt(4);
		TLCLNeInfDetalleOrden infDOrden = (TLCLNeInfDetalleOrden) vDatos.elementAt(2);
		Vector vBajas = new Vector();

		try{
			for (int i = 0; i < vConceptoDetalle.size() && !resultado.equals("KO") ; i++){
				TLCLNeInfSubDetalle infCDetalle = (TLCLNeInfSubDetalle) vConceptoDetalle.elementAt(i);
				// The detail id of the order overrides the one carried by each subdetail before
				// the rows are deleted.
				infCDetalle.detalle = infDOrden.idDetalle;
				vBajas.add(infCDetalle);

			}
			if(!bajaDetalle(vBajas).equalsIgnoreCase("KO")){
				resultado = "OK";
			}else{
				resultado = "KO";
				codError = "BD-000";
			}

			// se pasa de un ModeloException a un BbvaCashException
			if( !codError.trim().equalsIgnoreCase( "")) {
				BbvaCashException bbvaEx = new BbvaCashException( codError, TLCLGnAplicacion.obtenerExcepcion( codError));
				throw bbvaEx;
			}

			return resultado;	

		}catch( BbvaException bbvaEx) {
			throw bbvaEx;
		}
		catch( Exception ex) {
			traza( 2, "Excepci\u00f3n en 'altaDetalle' de '" + this.getClass().getName() + "': " + ex.getMessage());
			BbvaCashException e = new BbvaCashException( "GENERICO-000", TLCLGnAplicacion.obtenerExcepcion( "GENERICO-000"));
			throw e;
		}	
		//REC-User-Out 
	}

	/**
	 * Modifica la descripcion de los conceptos.
	 * @param vDatos Estructura con los datos a insertar.
	 * @param infOrigen Estructura con los datos de la orden.
	 * @param vConceptosOrigen Vector con información de conceptos de origen.
	 * @return Vector.
	 */
	public Vector cambioDesConcepto( Vector vDatos, TLCLNeInfOrigen infOrigen, Vector vConceptosOrigen) throws BbvaException {
		//REC-User-In 
		Vector vRespuesta = new Vector();
		String sModificacion = "";

		try{
			// vConceptosOrigen is paired by index with vDatos and must be at least as long. The
			// loop stops at the first null result from modificarConCondicion, and that null is
			// returned.
			for( int i = 0; i < vDatos.size() && vRespuesta != null; i++) {
				TLCLNeInfConceptosOrigen infConceptoOrigen = (TLCLNeInfConceptosOrigen) vConceptosOrigen.elementAt( i);
				TLCLNeInfConceptoDetalle infConceptoDetalle = (TLCLNeInfConceptoDetalle) vDatos.elementAt(i);
				sFiltro = crearFiltroConceptos( infConceptoOrigen);
				// The amount of the concept is appended to the formatted description before
				// escaping.
				sModificacion = "TTLBHCOD.DES_CONCCASH = '" + escaparLiteral( descripcionDetalle( infConceptoOrigen.estructuraConcepto, infConceptoDetalle.descConcepto) +infConceptoDetalle.importeConcepto)+"'";
				sModificacion += ", TTLBHCOD.XTI_CONCEP = '" + escaparLiteral( infOrigen.tipoConcepto.trim()) + "'";
				vRespuesta = modificarConCondicion( sFiltro, sModificacion);
			}
		}catch( BbvaException bbvaE) {
			traza( 2, "Excepci\u00f3n en 'cambioDesConcepto' de '" + this.getClass().getName() + "': " + bbvaE.getMessage());
			throw bbvaE;
		}
		catch( Exception e) {		
			traza( 2, "Excepci\u00f3n en 'cambioDesConcepto' de '" + this.getClass().getName() + "': " + e.getMessage());
			BbvaCashException ex = new BbvaCashException( "GENERICO-000", TLCLGnAplicacion.obtenerExcepcion( "GENERICO-000"));
			throw ex;
		}
		//REC-User-Out 
		return vRespuesta;  
	}

	/**
	 * Modifica la descripcion de los conceptos e importe y tipo de los conceptos.
	 * @param vDatos Estructura con los datos a insertar.
	 * @param infOrigen Estructura con los datos de la orden.
	 * @param vConceptosOrigen Vector con información de conceptos de origen.
	 * @return Vector.
	 */
	public Vector cambioDesConceptoImporteTipoConcepto( Vector vDatos, TLCLNeInfOrigen infOrigen, Vector vConceptosOrigen) throws BbvaException {
		//REC-User-In 
		Vector vRespuesta = new Vector();
		String sModificacion = "";

		try{
			for( int i = 0; i < vDatos.size() && vRespuesta != null; i++) {
				TLCLNeInfConceptosOrigen infConceptoOrigen = (TLCLNeInfConceptosOrigen) vConceptosOrigen.elementAt( i);
				TLCLNeInfConceptoDetalle infConceptoDetalle = (TLCLNeInfConceptoDetalle) vDatos.elementAt(i);
				sFiltro = crearFiltroConceptos( infConceptoOrigen);
				sModificacion = "TTLBHCOD.DES_CONCCASH = '" + escaparLiteral( descripcionDetalle( infConceptoOrigen.estructuraConcepto, infConceptoDetalle.descConcepto)) + "'";
				sModificacion += ", TTLBHCOD.XTI_CONCEP = '" + escaparLiteral( infOrigen.tipoConcepto.trim()) + "'";
				// The amount is reset to 0 in the same update as description and type.
				sModificacion += ", TTLBHCOD.IMP_CONCEPTO = 0 ";
				vRespuesta = modificarConCondicion( sFiltro, sModificacion);
			}
		}catch( BbvaException bbvaE) {
			traza( 2, "Excepci\u00f3n en 'cambioDesConceptoImporteTipoConcepto' de '" + this.getClass().getName() + "': " + bbvaE.getMessage());
			throw bbvaE;
		}
		catch( Exception e) {		
			traza( 2, "Excepci\u00f3n en 'cambioDesConceptoImporteTipoConcepto' de '" + this.getClass().getName() + "': " + e.getMessage());
			BbvaCashException ex = new BbvaCashException( "GENERICO-000", TLCLGnAplicacion.obtenerExcepcion( "GENERICO-000"));
			throw ex;
		}
		//REC-User-Out 
		return vRespuesta;  
	}

	/**
	 * Modifica la Tipo y descripcion de los conceptos.
	 * @param vDatos Estructura con los datos a insertar.
	 * @param infOrigen Estructura con los datos de la orden.
	 * @param vConceptosOrigen Vector con información de conceptos de origen.
	 * @return Vector.
	 */	
	public Vector cambioDesConceptoTipoConcepto( Vector vDatos, TLCLNeInfOrigen infOrigen, Vector vConceptosOrigen) throws BbvaException {
		//REC-User-In 
		Vector vRespuesta = new Vector();
		String sModificacion = "";

		try{
			for( int i = 0; i < vDatos.size() && vRespuesta != null; i++) {
				TLCLNeInfConceptosOrigen infConceptoOrigen = (TLCLNeInfConceptosOrigen) vConceptosOrigen.elementAt( i);
				TLCLNeInfConceptoDetalle infConceptoDetalle = (TLCLNeInfConceptoDetalle) vDatos.elementAt(i);
				sFiltro = crearFiltroConceptos( infConceptoOrigen);
				sModificacion = "TTLBHCOD.DES_CONCCASH = '" + escaparLiteral( descripcionDetalle( infConceptoOrigen.estructuraConcepto, infConceptoDetalle.descConcepto)) + "'";
				sModificacion += " , TTLBHCOD.XTI_CONCEP = '" + escaparLiteral( infOrigen.tipoConcepto.trim()) + "'";
				vRespuesta = modificarConCondicion( sFiltro, sModificacion);
			}
		}catch( BbvaException bbvaE) {
			traza( 2, "Excepci\u00f3n en 'cambioDesConceptoTipoConcepto' de '" + this.getClass().getName() + "': " + bbvaE.getMessage());
			throw bbvaE;
		}
		catch( Exception e) {		
			traza( 2, "Excepci\u00f3n en 'cambioDesConceptoTipoConcepto' de '" + this.getClass().getName() + "': " + e.getMessage());
			BbvaCashException ex = new BbvaCashException( "GENERICO-000", TLCLGnAplicacion.obtenerExcepcion( "GENERICO-000"));
			throw ex;
		}
		//REC-User-Out 
		return vRespuesta;  
	}

	/**
	 * Modifica el tipo de los conceptos.
	 * @param vDatos Estructura con los datos a insertar.
	 * @param infOrigen Estructura con los datos de la orden.
	 * @param vConceptosOrigen Vector con información de conceptos de origen.
	 * @return Vector.
	 */
	public Vector cambioTipoConcepto( Vector vDatos, TLCLNeInfOrigen infOrigen, Vector vConceptosOrigen) throws BbvaException {
		//REC-User-In 
		Vector vRespuesta = new Vector();
		String sModificacion = "";

		try{
			for( int i = 0; i < vDatos.size() && vRespuesta != null; i++) {
				TLCLNeInfConceptosOrigen infConceptoOrigen = (TLCLNeInfConceptosOrigen) vConceptosOrigen.elementAt( i);
				TLCLNeInfConceptoDetalle infConceptoDetalle = (TLCLNeInfConceptoDetalle) vDatos.elementAt(i);
				sFiltro = crearFiltroConceptos( infConceptoOrigen);
				sModificacion = ", TTLBHCOD.XTI_CONCEP = '" + escaparLiteral( infOrigen.tipoConcepto.trim()) + "'";
				vRespuesta = modificarConCondicion( sFiltro, sModificacion);
			}
		}catch( BbvaException bbvaE) {
			traza( 2, "Excepci\u00f3n en 'cambioTipoConcepto' de '" + this.getClass().getName() + "': " + bbvaE.getMessage());
			throw bbvaE;
		}
		catch( Exception e) {		
			traza( 2, "Excepci\u00f3n en 'cambioTipoConcepto' de '" + this.getClass().getName() + "': " + e.getMessage());
			BbvaCashException ex = new BbvaCashException( "GENERICO-000", TLCLGnAplicacion.obtenerExcepcion( "GENERICO-000"));
			throw ex;
		}
		//REC-User-Out 
		return vRespuesta;  
	}

	/**
	 * Carga los datos de la tabla con los parametros enviados.
	 * @param sCodCliente código de cliente.
	 * @param sClaseOrden clase de orden.
	 * @param sIdOrden identificador de la orden.
	 * @param iIdCodCabOrigen identificador de cabecera de origen de información.
	 * @return Vector de estructuras de consulta.
	 * @throws BbvaException Excepcion generada.
	 */
	public Vector cargarTabla( String sCodCliente, String sClaseOrden, String sIdOrden, int iIdCodCabOrigen) throws BbvaException {
		//REC-User-In 
		Vector vRespuesta = new Vector();
		String codError = "";

		try{
			sFiltro = "COD_CLIECASH = '" + escaparLiteral( sCodCliente.trim()) + "'"; 
			// Classes TINC and TINT are both stored under class TIN.
			if (sClaseOrden.trim().equals("TINC") || sClaseOrden.trim().equals("TINT")){
				sFiltro += " AND COD_CLASEORD = 'TIN'";
			}else{
				sFiltro += " AND COD_CLASEORD = '" + escaparLiteral( sClaseOrden.trim()) + "'";
			}
			sFiltro += " AND COD_IDORDEN = '" + escaparLiteral( sIdOrden.trim()) + "'";
			sFiltro += " AND COD_CABECORI = " + (new Integer(iIdCodCabOrigen)).toString();													
			// Rows come sorted by detail and then by concept.
			sOrden = "COD_DETALL, COD_IDCONCEP";

			vRespuesta = obtenerDatos();
		}catch( BbvaException bbvaE) {
			traza( 2, "Excepci\u00f3n en 'cargarTabla' de '" + this.getClass().getName() + "': " + bbvaE.getMessage());
			throw bbvaE;
		}
		catch( Exception e) {		
			traza( 2, "Excepci\u00f3n en 'cargarTabla' de '" + this.getClass().getName() + "': " + e.getMessage());
			BbvaCashException ex = new BbvaCashException( "GENERICO-000", TLCLGnAplicacion.obtenerExcepcion( "GENERICO-000"));
			throw ex;
		}	
		//REC-User-Out 
		return vRespuesta;  
	}


	/**
	 * Crea un filtro SQL formado por datos especificados en el filtro.
	 * @param infConceptoOrigen Estructura de información de origen.
	 * @return String con el filtro generado.
	 */
	protected String crearFiltroConceptos( TLCLNeInfConceptosOrigen infConceptoOrigen) throws BbvaException {
		//REC-User-In 
		String sRespuesta = "";

		try{
			// The condition is parenthesised so it can be joined to other conditions. It filters
			// TTLBHCOD by client, class and concept id.
			sRespuesta = "(TTLBHCOD.COD_CLIECASH = '" + escaparLiteral( infConceptoOrigen.codCliente.trim()) + "'";
			sRespuesta += " AND TTLBHCOD.COD_CLASEORD = '" + escaparLiteral( infConceptoOrigen.claseOrden.trim()) + "'";
			sRespuesta += " AND TTLBHCOD.COD_IDCONCEP = " + infConceptoOrigen.idConcepto + ")";						
		}catch (Exception e){
			traza( 2, "Excepci\u00f3n en 'crearFiltroConceptos' de '" + this.getClass().getName() + "': " + e.getMessage());
			BbvaCashException ex = new BbvaCashException( "GENERICO-000", TLCLGnAplicacion.obtenerExcepcion( "GENERICO-000"));
			throw ex;
		}
		//REC-User-Out 
		return sRespuesta;
	}

	/**
	 * Duplica las comillas simples de un valor para incluirlo como literal de texto en un filtro SQL.
	 * @param valor valor a incluir entre comillas.
	 * @return String con el valor preparado.
	 */
	private static String escaparLiteral( String valor) {
		StringBuffer sb = new StringBuffer();
		// Each single quote is doubled so the value can sit inside a quoted SQL literal: D'AB
		// becomes D''AB. Every text value placed between quotes in a filter goes through here. A
		// null value throws NullPointerException.
		for( int i = 0; i < valor.length(); i++) {
			char c = valor.charAt( i);
			if( c == '\'')
				sb.append( '\'');
			sb.append( c);
		}
		return sb.toString();
	}

	/**
	 * Formatea el detalle cambiando el valor de la orden por el de origen.
	 * @param sDetalleOrigen detalle de origen.
	 * @param sDetalleOrden detalle de la orden.
	 */
	protected String descripcionDetalle( String sDetalleOrigen, String sDetalleOrden) { 
		//REC-User-In 
		int longitud=1;
		String sResultado = "";

		// The order text is padded with spaces up to the template length, so every substring taken
		// at template positions stays in range. Characters of the order text beyond the template
		// length are dropped. Null arguments throw NullPointerException.
		if (sDetalleOrigen.length() > sDetalleOrden.length()){
			for (int i = sDetalleOrden.length(); i< sDetalleOrigen.length(); i++){
				sDetalleOrden += " ";
			}
		}

		// Builds the result run by run from the origin template. Each run of '$' or of '?' takes
		// the characters at the same positions from the order text, and every other run is copied
		// from the template itself. longitud counts the length of the current run. Example:
		// template "AB$$C" with order text "xxyzw" gives "AB" + "yz" + "C" = "AByzC".
		for (int i=0; i<sDetalleOrigen.length(); i++){

			char c1 = sDetalleOrigen.charAt(i);
			char c2 = '\0';
			if (i!=sDetalleOrigen.length()-1)		
				c2 = sDetalleOrigen.charAt(i+1);

			if (c1 == '$'){
				if (c2 == '$'){
					longitud++;

					if (i == sDetalleOrigen.length()-1)
						sResultado += (sDetalleOrden.substring( (i-longitud+1) , longitud));				
				}
				else{
					sResultado += (sDetalleOrden.substring( (i-longitud+1) , i+1 ));
					longitud=1;
				}
			}
			else{
				if (c1 == '?'){
					if (c2 == '?'){
						longitud++;
						if (i == sDetalleOrigen.length()-1)
							sResultado += (sDetalleOrden.substring( (i-longitud+1) , longitud));															
					}
					else{
						sResultado += (sDetalleOrden.substring( (i-longitud+1) , i+1 ));
						longitud=1;
					}
				}
				else{
					if (c1 == '$' || c2 == '$' || c1 == '?' || c2 == '?'){
						sResultado += (sDetalleOrigen.substring( (i+1-longitud) , i+1 ));
						longitud=1;
					}
					else{
						longitud++;
						if (i == sDetalleOrigen.length()-1)
							sResultado += (sDetalleOrigen.substring( (i+2-longitud) , i+1 ));
					}	
				}
			}
		}
		//REC-User-Out 
		return sResultado; 
	}

	/**
	 * Funcion que crea los campos de la base de datos, indicando cuales forman la clave.
	 */
	public void formatoTabla() {
		//REC-User-In 
		this.cargarObjetoClase(tLCLNeInfConceptoDetalle); //Para usar bien "alta", si no, da excepción por falta de información

		//PK
		Texto( "COD_CLIECASH", true);
		Texto( "COD_CLASEORD", true);
		Texto( "COD_IDORDEN", true);
		Entero( "COD_CABECORI", true);
		Entero( "COD_DETALL", true);
		Entero( "COD_IDCONCEP", true);
		//Fields
		Entero( "COD_CONCPTO", false);
		Fecha( "FEC_DOCUMEN", false);
		Texto( "COD_NUMDOCU", false);
		Texto( "DES_DOC", false);
		DecimalGrande("IMP_CONCEP", false);
		
		// rellenarFechaUsuario fills the last two fields by position, so these audit columns must
		// stay at the end.
		Fecha( "AUD_FMODIFIC", false);
		Texto( "AUD_USUARIO", false);

		//REC-User-Out 
	}

	/**
	 * Obtiene el identificador idConcepto mas alto para un id orden, para insertar a partir del siguiente.
	 * @param codCliente código del cliente.
	 * @param claseOrden clase de origen.
	 * @param idOrden identificador de la orden.
	 * @param idDetalle identificador de detalle.
	 * @param idCabOrigen identificador de cabecera de origen.
	 * @return int con el siguiente indice.
	 */
	public int indiceIdConcepto( String codCliente, String claseOrden, String idOrden,
	                       int idDetalle, int idCabOrigen) throws BbvaException {
		//REC-User-In 
		int i=0;
		Vector vRespuesta = new Vector();

		sFiltro = " COD_CLIECASH     = '" + escaparLiteral( codCliente.trim()) + "'";
		sFiltro += " AND COD_CLASEORD = '" + escaparLiteral( claseOrden.trim()) + "'";
		sFiltro += " AND COD_IDORDEN  = '" + escaparLiteral( idOrden.trim()) + "'";
		sFiltro += " AND COD_DETALL  = " + ((new Integer( idDetalle)).toString()).trim();
		sFiltro += " AND COD_CABECORI  = " + ((new Integer( idCabOrigen)).toString()).trim();
		// Rows are ordered ascending by concept id, so the last row holds the highest one. A null
		// result leaves i at 0, so the first concept of a detail is numbered 0.
		sOrden = "COD_IDCONCEP";
		try { 
			vRespuesta = obtenerDatos(); 
			if(vRespuesta!=null){
				int indice = vRespuesta.size();
				TLCLNeInfSubDetalle infConceptoDetalle = (TLCLNeInfSubDetalle) vRespuesta.elementAt( indice-1);
				i = infConceptoDetalle.idConcep + 1;
			}
		}
		catch( Exception e) { 
			traza( 2, "Excepci\u00f3n en 'indiceidConcepto' de '" + this.getClass().getName() + "': " + e.getMessage());
			BbvaException ex = new BbvaException( "GENERICO-000", TLCLGnAplicacion.obtenerExcepcion( "GENERICO-000"));
			throw ex;
		}  //try-catch
		//REC-User-Out 
		return i;
	}

	/**
	 * Borra los registros del cliente (de la clase de orden, si se indica) de las ordenes
	 * incluidas en el filtro de borrado recibido.
	 * @param vDatos Vector con el código de cliente, la clase de orden y el id de orden.
	 * @param filtroParaBorrado lista de valores para la condición IN.
	 * @return Vector con indicativo de OK, o vacío si falla el borrado.
	 */
	public Vector limpiaTabla( Vector vDatos, String filtroParaBorrado ) throws BbvaException {
		//REC-User-In 
		Vector v = new Vector();

		String sCodigoCliente = (String) vDatos.elementAt( 0);
		String sClaseOrden = (String) vDatos.elementAt( 1);
		String idOrden = (String) vDatos.elementAt( 2);

		sFiltro = "COD_CLIECASH = '" + escaparLiteral( sCodigoCliente.trim()) + "'"; 
		// An empty class of order leaves the class condition out, so the delete covers every class
		// of the client.
		if (!sClaseOrden.trim().equals("")){
			sFiltro += " AND COD_CLASEORD = '" + escaparLiteral( sClaseOrden.trim()) + "'";
		}
		sFiltro += " AND COD_IDORDEN ";
		// filtroParaBorrado is appended as is after IN, without escaping. It must already be a
		// parenthesised list of quoted literals such as ('A1','B2').
		sFiltro += " IN" + filtroParaBorrado;
		// If the delete fails, v stays an empty vector rather than null.
		if( this.deleteWhere( sFiltro) != -1) {
			v = new Vector();
			v.addElement( "OK");
		} 

		//REC-User-Out 
		return v;
	}

	/**
	 * Realiza la modificación del detalle manual.
	 * @param vDatos Vector con el detalle de la orden y sus conceptos.
	 * @return String con indicativo de OK o KO.
	 */
	public String modificacionDetalle( Vector vDatos) throws BbvaException {
		//REC-User-In 
		String codError = "";
		String resultado = "";

		// Element 6 of vDatos holds a vector of vectors of subdetails; element 2 holds the detail
		// of the order.
		Vector vConceptoDetalle = (Vector) vDatos.elementAt(6);

		Vector vBaja = new Vector();
		Vector vAlta = new Vector();
		vAlta.addElement("S");

		try{

			TLCLNeInfDetalleOrden infDetalleOrden = (TLCLNeInfDetalleOrden) vDatos.elementAt(2);

			sFiltro = "TTLCLDPP.COD_CLIECASH = '" + escaparLiteral( infDetalleOrden.codCliente.trim()) + "'";
			sFiltro += " AND TTLCLDPP.COD_CLASEORD = '" + escaparLiteral( infDetalleOrden.claseOrden.trim()) + "'";
			sFiltro += " AND TTLCLDPP.COD_DETALL = " + (new Integer(infDetalleOrden.idDetalle)).toString();
			sFiltro += " AND TTLCLDPP.COD_CABECORI = " + (new Integer(infDetalleOrden.codCabOrigen)).toString();
			sFiltro += " AND TTLCLDPP.COD_IDORDEN = '" + escaparLiteral( infDetalleOrden.idOrden.trim()) + "'";

			// Deletes every subdetail of the detail before the new ones are inserted. The insert
			// loop runs only if this delete answers "OK".
			vBaja = baja();

			if( vConceptoDetalle.size() == 0) {
				if (((String) vBaja.elementAt(0)).trim().equalsIgnoreCase("OK")){
					resultado = "OK";						
				}else{
					resultado = "KO";	
				}
			}else if (((String) vBaja.elementAt(0)).trim().equalsIgnoreCase("OK")){

				for (int i = 0; i < vConceptoDetalle.size() && vAlta != null; i++){
					Vector vVectorUnitario = new Vector();
					vVectorUnitario = (Vector) vConceptoDetalle.elementAt(i);

					for (int j = 0; j < vVectorUnitario.size(); j++){
						TLCLNeInfSubDetalle infConDetalle = (TLCLNeInfSubDetalle) vVectorUnitario.elementAt(j);
						// Each insert takes the next concept id after the highest stored at that
						// moment, so ids follow the insert order.
						infConDetalle.idConcep = indiceIdConcepto(infDetalleOrden.codCliente,infDetalleOrden.claseOrden,
															  infDetalleOrden.idOrden, infDetalleOrden.idDetalle, infDetalleOrden.codCabOrigen);
						infConDetalle.detalle = infDetalleOrden.idDetalle;
						vAlta = alta(infConDetalle);
					}
				}
				// The result is the first element of the last alta response.
				resultado = ((String) vAlta.elementAt(0));
			}else{
				resultado = "KO";
			}
			return resultado;
		}catch( BbvaException bbvaEx) {
			throw bbvaEx;
		}
		catch( Exception ex) {
			traza( 2, "Excepci\u00f3n en 'modificacionDetalle' de '" + this.getClass().getName() + "': " + ex.getMessage());
			BbvaCashException e = new BbvaCashException( "GENERICO-000", TLCLGnAplicacion.obtenerExcepcion( "GENERICO-000"));
			throw e;
		}
		//REC-User-Out 
	}

	/**
	 * Realiza la modificación del subdetalle manual.
	 * @param vDatos Vector con el detalle de la orden y sus conceptos.
	 * @return String con indicativo de OK o KO.
	 */
	public String modificacionSubDetalle( Vector vDatos) throws BbvaException {
		//REC-User-In 
		String codError = "";
		String resultado = "";

		Vector vConceptoDetalle = (Vector) vDatos.elementAt(6);

		Vector vBaja = new Vector();
		Vector vAlta = new Vector();
		vAlta.addElement("S");

		try{
			// Only the subdetail named by the first element of the first inner vector is deleted.
			// All subdetails are then reinserted with the idConcep they already carry, without
			// renumbering.
			Vector vConceptos = (Vector) vConceptoDetalle.elementAt(0);
			TLCLNeInfSubDetalle infSubDetalleOrden = (TLCLNeInfSubDetalle) vConceptos.elementAt(0);

			sFiltro = "TTLCLDPP.COD_CLIECASH = '" + escaparLiteral( infSubDetalleOrden.cliecash.trim()) + "'";
			sFiltro += " AND TTLCLDPP.COD_CLASEORD = '" + escaparLiteral( infSubDetalleOrden.claseord.trim()) + "'";
			sFiltro += " AND TTLCLDPP.COD_DETALL = " + (new Integer(infSubDetalleOrden.detalle)).toString();
			sFiltro += " AND TTLCLDPP.COD_CABECORI = " + (new Integer(infSubDetalleOrden.cabecori)).toString();
			sFiltro += " AND TTLCLDPP.COD_IDORDEN = '" + escaparLiteral( infSubDetalleOrden.idOrden.trim()) + "'";
			sFiltro += " AND TTLCLDPP.COD_IDCONCEP = " + (new Integer(infSubDetalleOrden.idConcep)).toString();

			vBaja = baja();

			if( vConceptoDetalle.size() == 0) {
				if (((String) vBaja.elementAt(0)).trim().equalsIgnoreCase("OK")){
					resultado = "OK";						
				}else{
					resultado = "KO";	
				}
			}else if (((String) vBaja.elementAt(0)).trim().equalsIgnoreCase("OK")){

				for (int i = 0; i < vConceptoDetalle.size() && vAlta != null; i++){
					Vector vVectorUnitario = new Vector();
					vVectorUnitario = (Vector) vConceptoDetalle.elementAt(i);

					for (int j = 0; j < vVectorUnitario.size(); j++){
						TLCLNeInfSubDetalle infConDetalle = (TLCLNeInfSubDetalle) vVectorUnitario.elementAt(j);
						vAlta = alta(infConDetalle);
					}
				}
				resultado = ((String) vAlta.elementAt(0));
			}else{
				resultado = "KO";
			}
			return resultado;
		}catch( BbvaException bbvaEx) {
			throw bbvaEx;
		}
		catch( Exception ex) {
			traza( 2, "Excepci\u00f3n en 'modificacionDetalle' de '" + this.getClass().getName() + "': " + ex.getMessage());
			BbvaCashException e = new BbvaCashException( "GENERICO-000", TLCLGnAplicacion.obtenerExcepcion( "GENERICO-000"));
			throw e;
		}
		//REC-User-Out 
	}


	/**
	 * Funcion sobrecargada de <code>nombreTabla()</code>.
	 * @return String Nombre de la tabla.
	 */
	public String nombreTabla() {
		//REC-User-In 
		return ( "TTLCLDPP");
		//REC-User-Out 
	}

	/**
	 * Consulta los subdetalles de la orden de pasivos manual recibida.
	 * @param objeto objeto con los datos.
	 * @return Vector con los datos consultados.
	 */
	public Vector obtenerDatos( Object objeto) throws BbvaNGException {
		//REC-User-In 
		try{
			sOrden = "COD_IDORDEN ASC";

			Vector vRespuesta;			

			TLCLNeInfCreacionManualOrdenes2F infCreacionManual2F = (TLCLNeInfCreacionManualOrdenes2F) objeto;
			// The class of order of the caller's object is overwritten with "PAP" before querying.
			infCreacionManual2F.claseOrden = "PAP";

			vRespuesta = obtenerDatos( infCreacionManual2F.codCliente, infCreacionManual2F.claseOrden, infCreacionManual2F.idOrden, infCreacionManual2F.codCabOrigen, infCreacionManual2F.idDetalle);

			// A null result becomes an empty vector, so callers never receive null.
			if(vRespuesta==null)
				vRespuesta = new Vector();

			return vRespuesta;
		}
		catch( BbvaARQException exArq) {
			// Architecture exceptions are tagged with GGE9900001 and this table as origin before
			// being rethrown.
			exArq.setCodeError( "GGE9900001");
			exArq.setOrigen( this);
			throw exArq;
		}
		catch( Exception ex1) {
			BbvaARQException bbvaEx = BbvaARQException.tipificarExcepcion( "GGE9900001", ex1);
			throw bbvaEx;
		}

		//REC-User-Out 
	}

	/**
	 * Consulta por código de cliente, clase de orden e id de la orden.
	 * @param codCliente
	 * @param claseOrden
	 * @param idOrden
	 * @return <code>Vector</code> con la información consultada.
	 */
	public Vector obtenerDatos( String codCliente, String claseOrden, String idOrden)
	       throws BbvaException {
		//REC-User-In 
		Vector vRespuesta = new Vector();
		String codError = "";

		try{
			sFiltro = new StringBuffer().append( "COD_CLIECASH = '" ).append( escaparLiteral( codCliente.trim()) ).append( "'").toString();
			sFiltro += new StringBuffer().append( " AND COD_CLASEORD = '" ).append( escaparLiteral( claseOrden.trim()) ).append( "'").toString();
			sFiltro += new StringBuffer().append( " AND COD_IDORDEN = '" ).append( escaparLiteral( idOrden.trim()) ).append( "'").toString();

			// sOrden is not set here either, so the previous ordering on this instance applies.
			vRespuesta = obtenerDatos();
		}catch( BbvaException bbvaE) {
			traza( 2, "Excepci\u00f3n en 'obtenerDatos' de '" + this.getClass().getName() + "': " + bbvaE.getMessage());
			throw bbvaE;
		}
		catch( Exception e) {		
			traza( 2, "Excepci\u00f3n en 'obtenerDatos' de '" + this.getClass().getName() + "': " + e.getMessage());
			BbvaCashException ex = new BbvaCashException( "GENERICO-000", TLCLGnAplicacion.obtenerExcepcion( "GENERICO-000"));
			throw ex;
		}
		//REC-User-Out 
		return vRespuesta;  
	}

	/**
	 * Consulta por código de cliente, clase de orden, id de la orden y cabecera de origen.
	 * @param sCodCliente código del cliente.
	 * @param sClaseOrden clase de orden.
	 * @param sIdOrden identificador de la orden.
	 * @param iIdCodCabOrigen identificador de cabecera de origen.
	 * @return <code>Vector</code> con la información consultada.
	 */
	public Vector obtenerDatos( String sCodCliente, String sClaseOrden, String sIdOrden, int iIdCodCabOrigen) throws BbvaException {
		//REC-User-In 
		Vector vRespuesta = new Vector();
		String codError = "";

		try{
			sFiltro = "COD_CLIECASH = '" + escaparLiteral( sCodCliente.trim()) + "'"; 
			// Uses the same TIN mapping as cargarTabla. sOrden is not set here, so the order is
			// whatever the last query on this instance left.
			if (sClaseOrden.trim().equals("TINC") || sClaseOrden.trim().equals("TINT")){
				sFiltro += " AND COD_CLASEORD = 'TIN'";
			}else{
				sFiltro += " AND COD_CLASEORD = '" + escaparLiteral( sClaseOrden.trim()) + "'";
			}
			sFiltro += " AND COD_IDORDEN = '" + escaparLiteral( sIdOrden.trim()) + "'";
			sFiltro += " AND COD_CABECORI = " + (new Integer(iIdCodCabOrigen)).toString();													
			vRespuesta = obtenerDatos();
		}catch( BbvaException bbvaE) {
			traza( 2, "Excepci\u00f3n en 'obtenerDatos' de '" + this.getClass().getName() + "': " + bbvaE.getMessage());
			throw bbvaE;
		}
		catch( Exception e) {		
			traza( 2, "Excepci\u00f3n en 'obtenerDatos' de '" + this.getClass().getName() + "': " + e.getMessage());
			BbvaCashException ex = new BbvaCashException( "GENERICO-000", TLCLGnAplicacion.obtenerExcepcion( "GENERICO-000"));
			throw ex;
		}
		//REC-User-Out 
		return vRespuesta;  
	}

	/**
	 * Realiza una consulta.
	 * @param sCodCliente
	 * @param sClaseOrden
	 * @param sIdOrden
	 * @param iCodCabOri
	 * @param iIdDetalle
	 * @return Vector con los datos consultados.
	 * @throws BbvaException Excepcion generada.
	 */
	public Vector obtenerDatos( String sCodCliente, String sClaseOrden,
	                            String sIdOrden, int iCodCabOri, int iIdDetalle)
	       throws BbvaException {
		//REC-User-In 
		Vector vRespuesta = new Vector();

		try{
			sFiltro = "COD_CLIECASH = '" + escaparLiteral( sCodCliente.trim()) + "'";
			sFiltro += " AND COD_CLASEORD = '"+ escaparLiteral( sClaseOrden.trim()) +"'";
			sFiltro += " AND COD_IDORDEN = '"+ escaparLiteral( sIdOrden.trim()) +"'";
			sFiltro += " AND COD_CABECORI = "+ iCodCabOri;
			sFiltro += " AND COD_DETALL = "+ iIdDetalle;
			sOrden = "COD_IDCONCEP ASC";
			vRespuesta = obtenerDatos();
		}catch( BbvaException bbvaE) {
			traza( 2, "Excepci\u00f3n en 'obtenerDatos' de '" + this.getClass().getName() + "': " + bbvaE.getMessage());
			throw bbvaE;
		}
		catch( Exception e) {		
			traza( 2, "Excepci\u00f3n en 'obtenerDatos' de '" + this.getClass().getName() + "': " + e.getMessage());
			BbvaCashException ex = new BbvaCashException( "GENERICO-000", TLCLGnAplicacion.obtenerExcepcion( "GENERICO-000"));
			throw ex;
		}	
		//REC-User-Out 
		return vRespuesta;  
	}

	/**
	 * Rellena fecha modificacion y usuario de una información.
	 * @param objInf informacion 
	 * @return Object con fecha de modificación y usuario.
	 */
	public Object rellenarFechaUsuario(Object objInf) throws BbvaARQException{
		//REC-User-In 
		try{
			// Relies on field order. Whatever the metaclass lists second to last gets the current
			// date, and whatever it lists last gets the user. formatoTabla declares AUD_FMODIFIC
			// and AUD_USUARIO last, and the two orders must keep matching. If a field's type does
			// not accept the value, Field.set throws and the error is rethrown through
			// tipificarExcepcion.
			TLCLSvMetaClase mClaseAux = tablaColumnas.getMetaClase();
			Field arrCampos[]=mClaseAux.recogerCampos();

			int longitudArray= arrCampos.length;

			// los dos ultimos campos son la fecha de modificacion y el usuario
			arrCampos[arrCampos.length-2].set(objInf, TLCLGnFecha.fechaActual());
			arrCampos[arrCampos.length-1].set(objInf, sUsuario);

			return objInf;

		}catch(Exception ex){	
			traza(2,"Excepci\u00f3n en 'rellenarFechaUsuario' :" + ex.getMessage());
			throw BbvaARQException.tipificarExcepcion(null,ex);
		}
		//REC-User-Out 
	}

}

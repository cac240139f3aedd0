/*
 * Builds chart data by totalling order amounts per day, month or year over the span from the first
 * to the last order fetched for the client. execute fetches the orders through
 * TLCLNeTBFichHistorico and picks the granularity with calcularPeriodo. organizarImportes then
 * builds a single row for the sClaseOrden field when it is not blank, or one row per order class
 * otherwise, using obtenerClaseOrden, the ordenarPorFecha* grouping and obtenerVectorFinal. Empty
 * periods between two filled ones become 0.0 entries, and cambioFormato reshapes each row into a
 * class name followed by a Vector of amounts. Every helper reads element 0 without checking, so it
 * needs a non-empty list, which execute ensures by returning "KO" first.
 */
package tlcl.servicios.ordenes;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.ibm.dse.base.Trace;

import java.util.GregorianCalendar;
import java.util.Vector;

import tlcl.modelo.inf.or.TLCLNeInfCabeceraOrden;
import tlcl.modelo.tabla.or.TLCLNeTBFichHistorico;
import tlcl.servicios.TLCLSvServicioGenerico;
import tlcl.utilidades.TLCLGnFecha;

public class TLCLSvInformacionParaGraficos extends TLCLSvServicioGenerico {
	
	
	// 1 anio ... 1 mes ... dias
	public String calcularPeriodo(String fechaInicial, String fechaFinal) {
		// Only the two end dates are compared, as yyyyMMdd strings. "A" wins whenever the year
		// fields differ, so the last day of one year to the first day of the next already yields
		// "A". "M" needs the same year but different months; otherwise "D".
		String sResultado="";
		int anioInicial=Integer.parseInt(fechaInicial.substring(0,4));
		int anioFinal=Integer.parseInt(fechaFinal.substring(0,4));
		if((anioFinal-anioInicial)>=1) {
			sResultado="A";
		}else{// menor a un anio
			int mesInicial=Integer.parseInt(fechaInicial.substring(4,6));
			int mesFinal=Integer.parseInt(fechaFinal.substring(4,6));
			// Reached only when the years are equal, so a positive month difference means the span
			// crosses at least one month boundary.
			if((mesFinal-mesInicial)>=1) {
				sResultado="M";
			}else{
				sResultado="D";
			}
		}
		return sResultado;
	}
	
	/**
	 * Returns [sClaseOrden, total of year 1, zeros for skipped years, total of next year, ...]. It
	 * sums adjacent orders whose first four characters match, closing a bucket whenever the year
	 * changes.
	 */
	public Vector calculoAnios(Vector vDatosOrden) {
		Vector vIntermedio= new Vector();
		vIntermedio.addElement(sClaseOrden);
		
		TLCLNeInfCabeceraOrden infCabeceraComparacion = (TLCLNeInfCabeceraOrden)vDatosOrden.elementAt(0);
		double importe=infCabeceraComparacion.importe;
		for (int i = 1; i < vDatosOrden.size(); i++) {
			TLCLNeInfCabeceraOrden infCabeceraNuevo= (TLCLNeInfCabeceraOrden)vDatosOrden.elementAt(i);
			if(infCabeceraComparacion.fechaProceso.substring(0,4).equals(infCabeceraNuevo.fechaProceso.substring(0,4))){
				importe+=infCabeceraNuevo.importe;
			}else{
				vIntermedio.addElement(new Double (importe));
				// For a gap, numCeros is the year difference. Going from year Y to Y+3 gives
				// numCeros 3, so 3-1 = 2 zeros stand for the two years without orders.
				if(Integer.parseInt(infCabeceraNuevo.fechaProceso.substring(0,4))!=(Integer.parseInt(infCabeceraComparacion.fechaProceso.substring(0,4))+1)){
					int numCeros=Integer.parseInt(infCabeceraNuevo.fechaProceso.substring(0,4))-Integer.parseInt(infCabeceraComparacion.fechaProceso.substring(0,4));
					for (int m = 0; m < (numCeros-1); m++) {
						vIntermedio.addElement(new Double (0));
					}
				}
				// The new year's first amount starts the next bucket, and that order becomes the
				// reference for later comparisons.
				importe=infCabeceraNuevo.importe;
				infCabeceraComparacion=infCabeceraNuevo;
			}
		}
		// The loop only emits a bucket when the year changes, so the last bucket has to be added
		// here.
		vIntermedio.addElement(new Double (importe));
		return vIntermedio;
	}
	
	/**
	 * Gives one row per distinct order class, each starting with its class name and then holding
	 * one amount per year slot, zeros included.
	 */
	public Vector calculoAniosTodasOrdenes(Vector vDatosOrden) {
		Vector vDatosTotales = new Vector();
		Vector vClaseOrden = obtenerClaseOrden(vDatosOrden);
		
		for (int i = 0; i < vClaseOrden.size(); i++) {
			Vector v = new Vector();
			v.addElement((String) vClaseOrden.elementAt(i));
			vDatosTotales.addElement(v);
		}
		
		// Groups are consecutive runs of orders with the same year, with Integer gap markers in
		// between; obtenerVectorFinal turns them into per-class columns.
		Vector vOrdenPorFecha = ordenarPorFechaAnios(vDatosOrden);
		
		
		vDatosTotales = obtenerVectorFinal(vDatosTotales, vOrdenPorFecha);
		
		
		
		return vDatosTotales;
	}

	/**
	 * Same scheme as calculoAnios, but buckets are keyed on characters 6-8, the day of month.
	 * Orders of different months with the same day number would merge only if they are adjacent.
	 */
	public Vector calculoDias(Vector vDatosOrden) {
		Vector vIntermedio= new Vector();
		vIntermedio.addElement(sClaseOrden);
		
		TLCLNeInfCabeceraOrden infCabeceraComparacion = (TLCLNeInfCabeceraOrden)vDatosOrden.elementAt(0);
		double importe=infCabeceraComparacion.importe;
		for (int i = 1; i < vDatosOrden.size(); i++) {
			TLCLNeInfCabeceraOrden infCabeceraNuevo= (TLCLNeInfCabeceraOrden)vDatosOrden.elementAt(i);
			if(infCabeceraComparacion.fechaProceso.substring(6,8).equals(infCabeceraNuevo.fechaProceso.substring(6,8))){
				importe+=infCabeceraNuevo.importe;
			}else{
				vIntermedio.addElement(new Double (importe));
				// When the next day number is not the previous one plus one, the gap size comes
				// from calculoDiasParaCeros on the full dates. One zero fewer than that count is
				// inserted.
				if(Integer.parseInt(infCabeceraNuevo.fechaProceso.substring(6,8))!=(Integer.parseInt(infCabeceraComparacion.fechaProceso.substring(6,8))+1)){
					int numCeros=calculoDiasParaCeros(infCabeceraComparacion.fechaProceso, infCabeceraNuevo.fechaProceso);
					for (int m = 0; m < (numCeros-1); m++) {
						vIntermedio.addElement(new Double (0));
					}
				}
				importe=infCabeceraNuevo.importe;
				infCabeceraComparacion=infCabeceraNuevo;
			}
		}
		vIntermedio.addElement(new Double (importe));
		return vIntermedio;
	}

	/**
	 * Builds a GregorianCalendar for each yyyyMMdd string and returns the value of
	 * TLCLGnFecha.diasDif, truncated to an int through Double.intValue. Both calendars take the
	 * month field as parsed, so both are shifted alike.
	 */
	public int calculoDiasParaCeros(String fechaComparacion, String fechaNueva) {
		int numDias=0;
		TLCLGnFecha fecha= new TLCLGnFecha();
		GregorianCalendar fechaInicio= new GregorianCalendar (Integer.parseInt(fechaComparacion.substring(0,4)),Integer.parseInt(fechaComparacion.substring(4,6)),Integer.parseInt(fechaComparacion.substring(6,8)));
		GregorianCalendar fechaFin= new GregorianCalendar (Integer.parseInt(fechaNueva.substring(0,4)),Integer.parseInt(fechaNueva.substring(4,6)),Integer.parseInt(fechaNueva.substring(6,8)));
	    numDias= new Double (fecha.diasDif(fechaInicio,fechaFin)).intValue();
		return numDias;
	}
	
	/**
	 * Per-class variant for daily periods, grouping on exact equality of the trimmed fechaProceso.
	 */
	public Vector calculoDiasTodasOrdenes(Vector vDatosOrden) {
		Vector vDatosTotales = new Vector();
		Vector vClaseOrden = obtenerClaseOrden(vDatosOrden);
		
		for (int i = 0; i < vClaseOrden.size(); i++) {
			Vector v = new Vector();
			v.addElement((String) vClaseOrden.elementAt(i));
			vDatosTotales.addElement(v);
		}
		
		Vector vOrdenPorFecha = ordenarPorFechaDia(vDatosOrden);
		
		vDatosTotales = obtenerVectorFinal(vDatosTotales, vOrdenPorFecha);
		 
		
		return vDatosTotales;
	}

	/**
	 * Buckets on characters 4-6, the month, with zeros inserted for skipped months. A December to
	 * January change counts as consecutive.
	 */
	public Vector calculoMeses(Vector vDatosOrden) {
		Vector vIntermedio= new Vector();
		vIntermedio.addElement(sClaseOrden);
		
		TLCLNeInfCabeceraOrden infCabeceraComparacion = (TLCLNeInfCabeceraOrden)vDatosOrden.elementAt(0);
		double importe=infCabeceraComparacion.importe;
		for (int i = 1; i < vDatosOrden.size(); i++) {
			TLCLNeInfCabeceraOrden infCabeceraNuevo= (TLCLNeInfCabeceraOrden)vDatosOrden.elementAt(i);
			if(infCabeceraComparacion.fechaProceso.substring(4,6).equals(infCabeceraNuevo.fechaProceso.substring(4,6))){
				importe+=infCabeceraNuevo.importe;
			}else{
				vIntermedio.addElement(new Double (importe));
				// From December the month number wraps. Moving to month n then inserts n-1 zeros,
				// e.g. December to April inserts three for January to March.
				if(Integer.parseInt(infCabeceraComparacion.fechaProceso.substring(4,6))==12){ //era diciembre
					if(Integer.parseInt(infCabeceraNuevo.fechaProceso.substring(4,6))==1){ //es enero
						//nada
					}else{//se paso un año
						int numCeros=Integer.parseInt(infCabeceraNuevo.fechaProceso.substring(4,6));
						for (int m = 0; m < (numCeros-1); m++) {
							vIntermedio.addElement(new Double (0));
						}
					}
				}else{
					// Within a year, month 3 followed by month 7 gives numCeros 4 and so three
					// zeros.
					if(Integer.parseInt(infCabeceraNuevo.fechaProceso.substring(4,6))!=(Integer.parseInt(infCabeceraComparacion.fechaProceso.substring(4,6))+1)){
						int numCeros=Integer.parseInt(infCabeceraNuevo.fechaProceso.substring(4,6))-Integer.parseInt(infCabeceraComparacion.fechaProceso.substring(4,6));
						for (int m = 0; m < (numCeros-1); m++) {
							vIntermedio.addElement(new Double (0));
						}
					}
				}
				importe=infCabeceraNuevo.importe;
				infCabeceraComparacion=infCabeceraNuevo;
			}
		}
		vIntermedio.addElement(new Double (importe));
		return vIntermedio;
	}

	/**
	 * Per-class variant for monthly periods; it follows the same steps as the daily and yearly
	 * versions.
	 */
	public Vector calculoMesesTodasOrdenes(Vector vDatosOrden) {
		Vector vDatosTotales = new Vector();
		Vector vClaseOrden = obtenerClaseOrden(vDatosOrden);
		
		for (int i = 0; i < vClaseOrden.size(); i++) {
			Vector v = new Vector();
			v.addElement((String) vClaseOrden.elementAt(i));
			vDatosTotales.addElement(v);
		}
		
		
		
		Vector vOrdenPorFecha = ordenarPorFechaMes(vDatosOrden);
		
		vDatosTotales = obtenerVectorFinal(vDatosTotales, vOrdenPorFecha);
		
		
		
		return vDatosTotales;
	}

	/**
	 * Rewrites each row in place from [name, a1, a2, ...] to [name, Vector(a1, a2, ...)] and
	 * returns the same outer vector.
	 */
	public Vector cambioFormato (Vector vResul){
		Vector vAux=null;
		for (int i = 0; i < vResul.size(); i++) {
			Vector v = (Vector) vResul.elementAt(i);
			vAux = new Vector();
			for (int k = 1; k <v.size() ; k++) {
				vAux.addElement(v.elementAt(k));
			}
			
			// Removes from the end back to index 1 so the indexes still to be removed do not
			// shift; the name at index 0 is kept.
			for (int l = v.size()-1; l > 0; l--) {
				v.removeElementAt(l);
			}
			v.addElement(vAux);
		}
		return vResul;
	}
	

	/**
	 * M&eacute;todo public - Metodo donde se ejecutan todas las operaciones para esta clase.
	 * @param vDatos
	 *   	Vector with all parameters.
	 *		
	 *		<BR>Columns:			
	 *			<BR>datos fijos del servicio
	 *			<BR>String sClaseOrden --> clase de orden para la que se pide informacion
	 *			<BR>String fechaDesde --> fecha de inicio a partir de la qe se necesita informacion
	 *			<BR>String fechaHasta --> fecha de fin de la informacion deseada
	 *			<BR>String codDivisa --> divisa de las ordenes seleccionadas
	 *			<BR>Vector vOrdenesGraf --> listado de las ordenes que queremos utilizar
	 * @return Vector vRespuesta
	 * 		<BR>Columns:
	 *		<BR>	- String --> OK o KO (con KO no hay mas columnas)
	 *			<BR>- String --> fecha de la primera orden
	 *			<BR>- String --> fecha de la ultima orden
	 *			<BR>- String --> tipo de periodo dias/meses/anios
	 *			<BR>- String --> divisa de las ordenes seleccionadas 
	 *			<BR>- Vector --> importes por clase de orden
	 *		@throws BbvaARQException	
	 */
	
	public Vector execute(Vector vDatos) throws BbvaARQException 
	{
		// On success this vector is filled in the order given by the javadoc; on an empty result
		// it only holds "KO".
		Vector vRespuesta = new Vector();
		try{
			// Leer los datos fijos 
			cargarDatosFijos(vDatos);

			// Leer variables de entrada
			
			String sClaseOrden=(String)vDatos.elementAt(1);
			String fechaDesde=(String)vDatos.elementAt(2);
			String fechaHasta=(String)vDatos.elementAt(3);
			String codDivisa=(String)vDatos.elementAt(4);
			Vector vOrdenesGraf=(Vector)vDatos.elementAt(5);
			
			// The table object is built with the sUsuario field and shares this service's control
			// object, so it runs under the same data access context.
			TLCLNeTBFichHistorico cabecera = new TLCLNeTBFichHistorico(sUsuario);
			cabecera.setControlServicio(getControlServicio());

			// The client code comes from the sCodigoCliente field, which cargarDatosFijos loads
			// before this point, not from vDatos.
			Vector vOrdenes= cabecera.obtenerOrdenes(sCodigoCliente, sClaseOrden, fechaDesde, fechaHasta, codDivisa,vOrdenesGraf);
			// The grouping helpers read element 0 without checking, so an empty or null result
			// must stop here.
			if (vOrdenes == null || vOrdenes.size() <= 0) {
				vRespuesta.addElement("KO");
				return vRespuesta;
			}
			TLCLNeInfCabeceraOrden infCabeceraInicial=(TLCLNeInfCabeceraOrden)vOrdenes.elementAt(0);
			TLCLNeInfCabeceraOrden infCabeceraFinal=(TLCLNeInfCabeceraOrden)vOrdenes.elementAt(vOrdenes.size()-1);
		
			String fechaInicio=infCabeceraInicial.fechaProceso;
			String fechaFin=infCabeceraFinal.fechaProceso;
			// The first and last orders are taken as the span bounds, so their fechaProceso values
			// decide the period type.
			String tipoPeriodo=calcularPeriodo(fechaInicio, fechaFin);

		
		
			
			// organizarImportes decides between a single row and per-class rows from the
			// sClaseOrden field, not from the local variable read above.
			Vector vClaseImporte = organizarImportes(tipoPeriodo, vOrdenes);
		
		
			
			vRespuesta.addElement("OK");
			vRespuesta.addElement(fechaInicio); //fecha primera orden
			vRespuesta.addElement(fechaFin);  //fecha ultima orden
			vRespuesta.addElement(tipoPeriodo); //tipo de periodo
			vRespuesta.addElement(codDivisa);
			vRespuesta.addElement(vClaseImporte);

			
		}
		catch (BbvaARQException ex) { 
			Trace.trace(64, this.getClass().getName() + " execute() " + ex.toString());
			// Framework exceptions are logged at trace level 64 and rethrown unchanged.
			throw ex; 
		}
		catch (Exception ex) { 
			Trace.trace(64, this.getClass().getName() + " execute() " + ex.toString());
			// Any other exception is logged the same way and converted through
			// BbvaARQException.tipificarExcepcion, so callers only see the framework type.
			throw BbvaARQException.tipificarExcepcion(null, ex); 
		}

		return vRespuesta;
	}


	/**
	 * Returns the distinct order classes in the order their runs first appear. A class is recorded
	 * when its run of adjacent orders ends, and only if it is not already in the list.
	 */
	public Vector obtenerClaseOrden(Vector datos){
	
		Vector vClase = new Vector();
		
		TLCLNeInfCabeceraOrden infCabeceraComparacion= (TLCLNeInfCabeceraOrden)datos.elementAt(0);
		
		// Placeholder so the vector is not empty while scanning; it is removed after the loop.
		vClase.addElement("OK");
		

		for (int i = 1; i < datos.size(); i++) {
			TLCLNeInfCabeceraOrden infCabecera= (TLCLNeInfCabeceraOrden)datos.elementAt(i);
			
			// Change detection trims both sides, while the duplicate check below compares the
			// untrimmed claseOrden.
			if(!infCabeceraComparacion.claseOrden.trim().equals(infCabecera.claseOrden.trim())){
				boolean bAnadir = true;
				for (int l = 0; (bAnadir == true && l < vClase.size()); l++) {
					String dato=(String)vClase.elementAt(l);
					if(dato.equals(infCabeceraComparacion.claseOrden)){
						bAnadir = false;
					}
				}
				
				if(bAnadir){
					vClase.addElement(infCabeceraComparacion.claseOrden);
					infCabeceraComparacion=infCabecera;
				}else{
					infCabeceraComparacion=infCabecera;
				}
				
			}
		}
		// Drops the placeholder, so the list now holds only class names.
		vClase.removeElementAt(0);
		
		boolean bMeter=true;
		// The loop never records the class of the final run, so it is added here unless already
		// present. A single-class list gives just that class.
		for (int l = 0; (bMeter == true && l < vClase.size()); l++) {
			String dato=(String)vClase.elementAt(l);
			if(dato.equals(infCabeceraComparacion.claseOrden)){
				bMeter = false;
			}
		}
		
		if(bMeter){
			vClase.addElement(infCabeceraComparacion.claseOrden);
		}
		
		
		return vClase;
	
	}
	
	

	/**
	 * Fills each class row, one slot per period, from the grouped orders. cont counts the extra
	 * slots that gap markers add beyond their single position in vOrdenPorFecha, so a period at
	 * index i writes from row index i+1+cont.
	 */
	public Vector obtenerVectorFinal(Vector vDatosTotales, Vector vOrdenPorFecha) {
		int cont=0;
		for (int i = 0; i < vOrdenPorFecha.size(); i++) {
			Vector w = (Vector)vOrdenPorFecha.elementAt(i);
			
			// Entries are either a group of orders for one period or a one-element vector holding
			// an Integer gap size.
			if(w.elementAt(0) instanceof TLCLNeInfCabeceraOrden){	
				TLCLNeInfCabeceraOrden infComp= (TLCLNeInfCabeceraOrden)w.elementAt(0);
				double importe =infComp.importe;
				for (int h = 1; h < w.size(); h++) {
					TLCLNeInfCabeceraOrden infCabe=(TLCLNeInfCabeceraOrden)w.elementAt(h);
					// Adjacent orders of the same class are summed, and each run's total is
					// appended to the row whose name matches. A class with several separate runs
					// gets several entries here, which are merged further down.
					if(!infComp.claseOrden.trim().equals(infCabe.claseOrden.trim())){
						for (int l = 0; (l < vDatosTotales.size()); l++) {
							Vector v = (Vector)vDatosTotales.elementAt(l);
							if(v.elementAt(0).equals(infComp.claseOrden)){
								v.addElement(new Double(importe));
								
							}
						}

						infComp=infCabe;
						importe=infCabe.importe;
					}else{
						importe+=infCabe.importe;
					}		
				}
				// The loop only flushes a run when the class changes, so the last run's total is
				// appended here.
				for (int l = 0; (l < vDatosTotales.size()); l++) {
					Vector v = (Vector)vDatosTotales.elementAt(l);
					if(v.elementAt(0).equals(infComp.claseOrden)){ //cuando se acabe el vector e ultimo hace falta meter el final
						v.addElement(new Double(importe));
					}
				}
				// After row name plus i+1 slots a row should have i+2 elements; a class with no
				// orders in this period gets a zero.
				for (int t = 0; t < vDatosTotales.size(); t++) {
					Vector vR = (Vector)vDatosTotales.elementAt(t);
					if(vR.size() < (i+2)){ //las clases sin importe en este periodo reciben un cero
						vR.addElement(new Double(0));
					}
				}
				
				
				// Every row's entries from index i+1+cont to the end are summed and replaced by
				// one total. A row that received nothing removes nothing here and still gets 0.0.
				for (int h = 0; h < vDatosTotales.size(); h++) {
					Vector vFinal=(Vector)vDatosTotales.elementAt(h);
					
					double importeFinal=0.0;
					
					for (int p = vFinal.size()-1; p >= (i+1+cont) ; p--) {
						importeFinal+=((Double) vFinal.elementAt(p)).doubleValue();
						vFinal.removeElementAt(p);
					}
					
					vFinal.addElement(new Double(importeFinal));
				}
				
			}else{
				// Gap marker: numCeros-1 zero slots are added to every row. Because the marker
				// itself counts as one index i, cont grows by numCeros-2. A gap of 3 adds two
				// zeros and shifts later positions by one.
				Integer s=(Integer)w.elementAt(0);
				int numCeros=s.intValue();
				cont +=((numCeros-2));
				for (int d = 0; d < vDatosTotales.size(); d++) {
					Vector vCero= (Vector)vDatosTotales.elementAt(d);
					for (int g = 0; g < ((numCeros-1)); g++) {
						vCero.addElement(new Double (0.0));
					}
				}
			}
		}
		return vDatosTotales;
	}
	
	/**
	 * Splits the orders into sub-vectors of adjacent orders sharing the year. Between two years
	 * that are not consecutive it adds a vector holding an Integer with the year difference.
	 */
	public Vector ordenarPorFechaAnios(Vector vOrdenes){
		Vector vResultado = new Vector();
		Vector vInter = new Vector();
		TLCLNeInfCabeceraOrden infCabeceraComp=(TLCLNeInfCabeceraOrden) vOrdenes.elementAt(0);
		
		vInter.addElement(infCabeceraComp);
		
		for (int i = 1; i < vOrdenes.size(); i++) {

			TLCLNeInfCabeceraOrden infCabecera=(TLCLNeInfCabeceraOrden) vOrdenes.elementAt(i);
			if((infCabeceraComp.fechaProceso.trim().substring(0,4)).equals(infCabecera.fechaProceso.trim().substring(0,4))){
				vInter.addElement(infCabecera);
			}else{
				vResultado.addElement(vInter);
				
				// For years Y and Y+1 no marker is added; for Y and Y+3 the marker holds 3.
				if(Integer.parseInt(infCabecera.fechaProceso.substring(0,4))!=(Integer.parseInt(infCabeceraComp.fechaProceso.substring(0,4))+1)){
					int numCeros=Integer.parseInt(infCabecera.fechaProceso.substring(0,4))-Integer.parseInt(infCabeceraComp.fechaProceso.substring(0,4));
					vInter = new Vector();
					vInter.addElement(new Integer(numCeros));
					vResultado.addElement(vInter);
				}
					
					vInter = new Vector();
					infCabeceraComp=infCabecera;
					vInter.addElement(infCabeceraComp);

			}
		}
		// The open group is added only here at the end, because the loop adds a group only when
		// the year changes.
		vResultado.addElement(vInter);
		return vResultado;
	}
	
	/**
	 * Groups adjacent orders with identical trimmed fechaProceso. The gap marker holds the day
	 * count from calculoDiasParaCeros.
	 */
	public Vector ordenarPorFechaDia(Vector vOrdenes){
		Vector vResultado = new Vector();
		Vector vInter = new Vector();
		TLCLNeInfCabeceraOrden infCabeceraComp=(TLCLNeInfCabeceraOrden) vOrdenes.elementAt(0);
		
		vInter.addElement(infCabeceraComp);
		
		for (int i = 1; i < vOrdenes.size(); i++) {

			TLCLNeInfCabeceraOrden infCabecera=(TLCLNeInfCabeceraOrden) vOrdenes.elementAt(i);
			if((infCabeceraComp.fechaProceso.trim()).equals(infCabecera.fechaProceso.trim())){
				vInter.addElement(infCabecera);
			}else{
				vResultado.addElement(vInter);
				
				// The consecutive-day check looks only at the day-of-month digits, so across a
				// month change the difference is taken from calculoDiasParaCeros.
				if(Integer.parseInt(infCabecera.fechaProceso.substring(6,8))!=(Integer.parseInt(infCabeceraComp.fechaProceso.substring(6,8))+1)){
					int numCeros=calculoDiasParaCeros(infCabeceraComp.fechaProceso,infCabecera.fechaProceso);
					vInter = new Vector();
					vInter.addElement(new Integer(numCeros));
					vResultado.addElement(vInter);
				}
					
					vInter = new Vector();
					infCabeceraComp=infCabecera;
					vInter.addElement(infCabeceraComp);

			}
		}
		vResultado.addElement(vInter);
		return vResultado;
	}
	
	/**
	 * Groups adjacent orders by the month digits, adding Integer gap markers that follow the same
	 * rules as calculoMeses.
	 */
	public Vector ordenarPorFechaMes(Vector vOrdenes){
		Vector vResultado = new Vector();
		Vector vInter = new Vector();
		TLCLNeInfCabeceraOrden infCabeceraComp=(TLCLNeInfCabeceraOrden) vOrdenes.elementAt(0);
		
		vInter.addElement(infCabeceraComp);
		
		for (int i = 1; i < vOrdenes.size(); i++) {

			TLCLNeInfCabeceraOrden infCabecera=(TLCLNeInfCabeceraOrden) vOrdenes.elementAt(i);
			if((infCabeceraComp.fechaProceso.trim().substring(4,6)).equals(infCabecera.fechaProceso.trim().substring(4,6))){
				vInter.addElement(infCabecera);
			}else{
				vResultado.addElement(vInter);
				if(Integer.parseInt(infCabeceraComp.fechaProceso.substring(4,6))==12){
					if(Integer.parseInt(infCabecera.fechaProceso.substring(4,6))==1){
						//nada
					}else{
						// From December to month n the marker holds n, which later yields n-1 zero
						// slots.
						int numCeros=Integer.parseInt(infCabecera.fechaProceso.substring(4,6));
						vInter = new Vector();
						vInter.addElement(new Integer(numCeros));
						vResultado.addElement(vInter);
					}
				}else{
					if(Integer.parseInt(infCabecera.fechaProceso.substring(4,6))!=(Integer.parseInt(infCabeceraComp.fechaProceso.substring(4,6))+1)){
						int numCeros=Integer.parseInt(infCabecera.fechaProceso.substring(4,6))-Integer.parseInt(infCabeceraComp.fechaProceso.substring(4,6));
						vInter = new Vector();
						vInter.addElement(new Integer(numCeros));
						vResultado.addElement(vInter);
					}
				}
				vInter = new Vector();
				infCabeceraComp=infCabecera;
				vInter.addElement(infCabeceraComp);
			}
		}
		vResultado.addElement(vInter);
		return vResultado;
	}
	
	/**
	 * The sClaseOrden field chooses the layout: non-blank gives a vector holding one row for that
	 * class, blank gives one row per class found. Only "D", "M" and "A" fill it.
	 */
	public Vector organizarImportes(String periodo, Vector vOrden){
		Vector vResultado = new Vector();

        	if(!sClaseOrden.trim().equals("")){
        	 	if(periodo.equals("D")){
        	 		vResultado.addElement(calculoDias(vOrden));
        	 	}
        	 	if(periodo.equals("M")){
        	 		vResultado.addElement(calculoMeses(vOrden));
        	 	}
        	 	if(periodo.equals("A")){
        	 		vResultado.addElement(calculoAnios(vOrden));
        	 	}
        	}else{
        		if(periodo.equals("D")){
        			vResultado = calculoDiasTodasOrdenes(vOrden);
        		}
        	 	if(periodo.equals("M")){
        	 		vResultado = calculoMesesTodasOrdenes(vOrden);
        	 	}
        	 	if(periodo.equals("A")){
        	 		vResultado= calculoAniosTodasOrdenes(vOrden);
        	 	}
        	}
        	// Both layouts are reshaped the same way, so every row ends up as a class name plus a
        	// Vector of amounts.
        	vResultado=cambioFormato(vResultado);

		return vResultado;
	}
	

}

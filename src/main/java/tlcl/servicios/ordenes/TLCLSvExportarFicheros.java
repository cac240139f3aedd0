package tlcl.servicios.ordenes;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaNGException;
import com.ibm.dse.base.KeyedCollection;
import com.ibm.dse.base.Settings;

import java.io.File;
import java.util.Hashtable;
import java.util.Vector;

import tlcl.exportacion.nucleo.TLCLOnExportador;
import tlcl.exportacion.nucleo.TLCLOnExportadoresFactory;
import tlcl.ficheros.exportacion.TLCLComExportador;
import tlcl.servicios.TLCLSvServicioGenerico;
import tlcl.utilidades.TLCLTrace;

/**
 * TLCLSvExportarFicheros
 */
public class TLCLSvExportarFicheros extends TLCLSvServicioGenerico {

	/** Ruta para la exportación */
	private String rutaCompleta = null;

	/**
	 * Se encarga de exportar el fichero de la orden en función de la implementación de cada clase exportadora, y
	 * comprueba al finalizar el fichero exportado.
	 * 
	 * @param vDatos, vector de elementos necesarios
	 * @return Vector de respuesta, con la longitud, ruta e id origen del fichero
	 * @exception BbvaNGException En el caso de que el fichero no se exporte correctamente o exista cualquier excepción externa
	 */
	public Vector execute(Vector vDatos) throws BbvaNGException {
		TLCLTrace.trace(32, "TLCLSvExportarFicheros", "execute", "inicio", null);
		Vector vRespuesta = null;
		long longitud = 0L;
		long auxLongitud = 0;
		String ruta = null;
		String idOrigen = null;
		Vector vVDatos = null;

		String idOrden = null;
		String nombreFichero = null;
		String pais = null;
		TLCLComExportador expFichero = null;
		
		try {
			// Se obtienen los datos fijos contenidos en vDatos
			TLCLTrace.trace(32, "TLCLSvExportarFicheros", "execute", "1", null);
			cargarDatosFijos(vDatos);

			TLCLTrace.trace(32, "TLCLSvExportarFicheros", "execute", "2", null);
			// Positions 2 to 5 of vDatos hold the order id, file name, country and an optional
			// nested vector. Positions 0 and 1 are read by cargarDatosFijos. Any of these being
			// null fails here and ends up as a BbvaARQException.
			idOrden = vDatos.elementAt(2).toString().trim();
			nombreFichero = vDatos.elementAt(3).toString().trim();
			pais = vDatos.elementAt(4).toString().trim();
			vVDatos = (Vector) vDatos.elementAt(5);

			// Indica si el fichero se genera con un exportador COM o de México
			boolean isCOMOK = false;
			
			
			// La creación del objeto exportador se realiza por reflexión a partir de la clase de orden
			// y, en su caso, del país.
			if(sClaseOrden.equalsIgnoreCase("TIN") ||
				sClaseOrden.equalsIgnoreCase("MT1") ||
				sClaseOrden.equalsIgnoreCase("MSF")){
				TLCLTrace.trace(32, "TLCLSvExportarFicheros", "execute", "4", null);
				// The class name is built from the order class, so TIN, MT1 and MSF must each have
				// a matching TLCLCOM<clase>Exportador class. The equalsIgnoreCase check accepts
				// any case, but the class lookup uses sClaseOrden as it stands.
				expFichero = (TLCLComExportador) Class.forName("tlcl.ficheros.exportacion.TLCLCOM" + sClaseOrden
						+ "Exportador").newInstance();
				isCOMOK=true;
			}else{	
				if ("MX".equals(pais)) {
					TLCLTrace.trace(32, "TLCLSvExportarFicheros", "execute", "5", null);
					// Only Mexico is routed to a country-specific exporter. Its class name is TLCL
					// + country + order class, for example TLCLMXABCExportador for an order class
					// ABC.
					expFichero = (TLCLComExportador) Class.forName("tlcl.ficheros.exportacion.TLCL" + pais + sClaseOrden
						+ "Exportador").newInstance();
					isCOMOK=true;
				}
			}

			if (isCOMOK) {
				TLCLTrace.trace(32, "TLCLSvExportarFicheros", "execute", "6", null);

				expFichero.setControlServicio(getControlServicio());

				TLCLTrace.trace(32, "TLCLSvExportarFicheros", "execute", "7", null);

				// The target directory must be set before exportar, because the file path is
				// rebuilt later from this same value.
				expFichero.setRutaCompleta(this.getRutaCompletaSv());

				TLCLTrace.trace(32, "TLCLSvExportarFicheros", "execute", "8", null);
				
				// The six-argument overload runs only when vVDatos has elements. A null or empty
				// vVDatos uses the overload without extra data.
				if(vVDatos == null || vVDatos.isEmpty()){
					TLCLTrace.trace(32, "TLCLSvExportarFicheros", "execute", "9", null);
					longitud=expFichero.exportar(sCodigoCliente,nombreFichero,idOrden,sClaseOrden,sUsuario); 
				}else{
					TLCLTrace.trace(32, "TLCLSvExportarFicheros", "execute", "10", null);
					longitud=expFichero.exportar(sCodigoCliente,nombreFichero,idOrden,sClaseOrden,vVDatos,sUsuario); 
				}
				TLCLTrace.trace(32, "TLCLSvExportarFicheros", "execute","longitud fichero -> "+longitud, null);

				// Se obtiene la ruta del fichero a exportar
				ruta = expFichero.getRutaCompleta() + File.separator + expFichero.getNomFichero();
				TLCLTrace.trace(32, "TLCLSvExportarFicheros", "execute","ruta -> "+ruta, null);

				idOrigen = expFichero.getIdOrigen();
				TLCLTrace.trace(32, "TLCLSvExportarFicheros", "execute","idOrigen -> "+idOrigen, null);

				// Se comprueba que el tamaño del fichero generado coincide con la longitud
				// devuelta por el exportador
				File fichero = new File(ruta);
				// File.length returns 0 for a missing file. A file that was never written
				// therefore fails this check unless the exporter also reported 0 bytes.
				auxLongitud = fichero.length();

				TLCLTrace.trace(32, "TLCLSvExportarFicheros", "execute", "11", null);
				if (longitud != auxLongitud) {
					TLCLTrace.trace(8, this.getClass().getName(), "execute",
							"--> TLCLSvExportarFicheros --> Metodo:execute --> " +
							"'El tamaño del fichero generado no ha sido correctamente validado.'", null);
					// A size mismatch ends the service with no response vector, so ruta and
					// idOrigen never reach the caller.
					throw new BbvaARQException("GGE9900011", "99", null);
				}
			} else {
				// El resto de ficheros se generan mediante el exportador configurado para el tipo de formato
				
				KeyedCollection kcParam;
				Hashtable parametros = new Hashtable();
				// The != "" test compares references, not content. Only the literal "PRC" in
				// position 6 takes this branch, and equals already excludes the empty string.
				if(vDatos.elementAt(6)!=null && (vDatos.elementAt(6) != "" && vDatos.elementAt(6).equals("PRC"))){ 
					String sClaseOrdenPrc = (String)vDatos.elementAt(6);
					// With PRC the format key uses the value of position 6 instead of the order
					// class, for example ORD_PRC_ES.
					String sTipoFormato="ORD_"+sClaseOrdenPrc +"_"+pais;
					parametros.put("ControlServicio",	 getControlServicio());
					parametros.put("CodigoCliente", sCodigoCliente);
					parametros.put("Orden", idOrden);
					parametros.put("NombreFichero", nombreFichero);
					parametros.put("ClaseOrden",sClaseOrden); 
					parametros.put("Usuario", sUsuario);
					parametros.put("TipoFormato", sTipoFormato);
					parametros.put("PathExport", this.getRutaCompletaSv());
					parametros.put("PaisISOAsunto", pais);
					parametros.put("tieneSubdetalle", vDatos.get(6));
                    // Position 7 is required on both branches. A null value throws
                    // NullPointerException, which is converted into a BbvaARQException.
                    parametros.put("idSession", vDatos.get(7).toString());
					kcParam =  Settings.getSettings();
					String sConfigExpXML =(String)kcParam.getValueAt("ficheroCFGExp");
					// The exporter is chosen by format key from the configuration file named by
					// the ficheroCFGExp setting.
					TLCLOnExportador exportador = TLCLOnExportadoresFactory.getInstance(sTipoFormato, sConfigExpXML);
					Hashtable resp=exportador.generarFichero(parametros);
					// The size comes back as text and is parsed into an int, then widened to long.
					// A missing or non-numeric value fails and is converted to BbvaARQException.
					// Files larger than Integer.MAX_VALUE cannot be reported.
					longitud=Integer.parseInt((String)resp.get("SizeFichExportacion"));
				} else {
					// Apart from the format key, this branch fills the same parameters as the PRC
					// branch, so a change to one usually has to be made in both.
					String sTipoFormato="ORD_"+sClaseOrden +"_"+pais;
					 parametros.put("ControlServicio",	 getControlServicio());
					 parametros.put("CodigoCliente", sCodigoCliente);
					 parametros.put("Orden", idOrden);
					 parametros.put("NombreFichero", nombreFichero);
					 parametros.put("ClaseOrden",sClaseOrden);
					 parametros.put("Usuario", sUsuario);
					 parametros.put("TipoFormato", sTipoFormato);
					 parametros.put("PathExport", this.getRutaCompletaSv());
					 parametros.put("PaisISOAsunto", pais);
					 if (vDatos.get(6) != null) {
						 parametros.put("tieneSubdetalle", vDatos.get(6));
					 }
                     parametros.put("idSession", vDatos.get(7).toString());
                     
					kcParam =  Settings.getSettings();
					String sConfigExpXML =(String)kcParam.getValueAt("ficheroCFGExp");
					TLCLOnExportador exportador = TLCLOnExportadoresFactory.getInstance(sTipoFormato, sConfigExpXML);
					Hashtable resp=exportador.generarFichero(parametros);
					// On the configured-exporter path, ruta and idOrigen stay null and the size is
					// not checked against the disk.
					longitud=Integer.parseInt((String)resp.get("SizeFichExportacion"));
				}
			}
		} catch (BbvaARQException exArq) {
			// BbvaARQException is caught first so that it is rethrown unchanged. Otherwise it
			// would be re-typed by the generic handler.
			exArq.setOrigen(this);
			TLCLTrace.trace(8, this.getClass().getName(), "execute", exArq.getMessage(), exArq);
			throw exArq;
		} catch (BbvaNGException exNGE) {
			exNGE.setOrigen(this);
			TLCLTrace.trace(8, this.getClass().getName(), "execute", exNGE.getMessage(), exNGE);
			throw exNGE;
		} catch (Exception ex){
			// Cualquier excepción no controlada se tratará con BbvaARQException
			TLCLTrace.trace(8, this.getClass().getName(), "execute", ex.getMessage(), ex);
			// Every other failure, including reflection errors and casts, is converted into a
			// BbvaARQException.
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}

		// Se devuelve el vector con la longitud, la ruta y el id origen del fichero exportado
		TLCLTrace.trace(32, "TLCLSvExportarFicheros", "execute", "12", null);
		vRespuesta = new Vector();
		// The response keeps this order: size, path, origin id. Callers read it by position.
		vRespuesta.addElement(new Long(longitud));
		vRespuesta.addElement(ruta);
		vRespuesta.addElement(idOrigen);

		TLCLTrace.trace(32, "TLCLSvExportarFicheros", "execute", "fin", null);

		return vRespuesta;
	}

	/**
	 * getRutaCompleta.
	 * 
	 * @return rutaCompleta
	 */
	public String getRutaCompletaSv() {
		return rutaCompleta;
	}

	/**
	 * setRutaCompleta.
	 * 
	 * @param newRutaCompleta
	 */
	public void setRutaCompletaSv(String newRutaCompleta) {
		this.rutaCompleta = newRutaCompleta;
	}
}

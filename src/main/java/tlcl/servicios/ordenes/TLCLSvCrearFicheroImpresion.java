package tlcl.servicios.ordenes;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaNGException;
import com.ibm.dse.base.KeyedCollection;
import com.ibm.dse.base.Settings;

import java.util.Hashtable;
import java.util.Vector;

import tlcl.exportacion.nucleo.TLCLOnExportador;
import tlcl.exportacion.nucleo.TLCLOnExportadoresFactory;
import tlcl.ficheros.exportacion.TLCLComExportador;
import tlcl.servicios.TLCLSvServicioGenerico;
import tlcl.utilidades.TLCLTrace;

/**
 * Esta clase se encarga de generar el fichero de impresion de una orden.
 */

public class TLCLSvCrearFicheroImpresion extends TLCLSvServicioGenerico  {

	private String rutaCompleta = null;

	 /**
	  * This returns the field set through setRutaCompletaSv, which is null until a caller sets it.
	  */
	 public String getRutaCompletaSv() {
		return rutaCompleta;
     }

     public void setRutaCompletaSv(String newRutaCompleta)
     {
    	 rutaCompleta = newRutaCompleta;
     }

	/**
	 * Constructor
	 * 
	 */
	public TLCLSvCrearFicheroImpresion(){
	  }


	/**
	 * Genera el fichero de impresion y devuelve su tamanho, su ruta
	 * y el id de origen.
	 */
	  public Vector execute (Vector vDatos) throws BbvaNGException {
	        TLCLTrace.trace(32, "TLCLSvCrearFicheroImpresion", "execute", "inicio", null);
	        //Para guardar los valores a devolver
	        Vector vRespuesta = null;
	        Integer estCrearFichNominas=new Integer(-1);
	        long longitud =0;
	        //Tamanho de los ficheros sumados cuando se genera el ZIP a partir de un LOTE
	        long auxLongitud =0;
	        //String -- identificador de la orden
	        String idOrden=null;
	        //String -- nombre del fichero que contiene el formato de impresion
	        String nombreFichero=null;

	        String pais=null;


	        String ruta=null;

	        String idOrigen=null;

	        String idioma=null;

			String tipoImpresion=null;

	        //"1" indica formato de detalle; cualquier otro valor, formato normal

	        String litIdioma=null;
	        String formatoFecha=null;
	        String formatoImporte=null;
	        String esNominasCiegas="";


	        TLCLComExportador expDetalle=null;


	        //comprobamos si estamos en MX o Internacional
	        Hashtable parametros;
	        boolean isMXoInternacional=true;

	        Vector parametrosAdicionales = null;

	        Integer cBancoInterno=null;
	        Integer bancoAsunto=null;
	        Integer bancoAsuntoBBVA=null;

	        String sTipoFormato="";

	        String idSession="";


	              Object controlServicioGlobal=null;

	        try{
	        	 TLCLTrace.trace(32, "TLCLSvCrearFicheroImpresion", "execute", "1", null);
	             //Carga de inicio los datos fijos
	             cargarDatosFijos (vDatos);
	             TLCLTrace.trace(32, "TLCLSvCrearFicheroImpresion", "execute", "2", null);

	            // Inputs are read from positions 2, 3, 4 and 6 through 17. Position 5 is not read
	            // here.
	            if (vDatos.elementAt(2) != null){
	            	idOrden=vDatos.elementAt(2).toString().trim();
	             }


	            if (vDatos.elementAt(3) != null){
	            	nombreFichero=vDatos.elementAt(3).toString().trim();
	            }

	            if (vDatos.elementAt(4) != null){
	            	pais=vDatos.elementAt(4).toString().trim();
	            }


	            if (vDatos.elementAt(6) != null){
		            	idioma = vDatos.elementAt(6).toString().trim();
	            }

			if (vDatos.elementAt(7) != null) {
				tipoImpresion = vDatos.elementAt(7).toString().trim();
			}
							
	             if (vDatos.elementAt(8)!=null)
	            	 litIdioma=vDatos.elementAt(8).toString().trim();

	             if (vDatos.elementAt(9)!=null)
	            	 formatoFecha=vDatos.elementAt(9).toString().trim();

	             if (vDatos.elementAt(10)!=null)
	            	 formatoImporte=vDatos.elementAt(10).toString().trim();

	             if (vDatos.elementAt(11)!=null)
	            	 esNominasCiegas=vDatos.elementAt(11).toString().trim();

	            // Position 12 is passed on as it stands. Position 13 is cast to Vector. Positions
	            // 14 to 16 are cast to Integer, so they must hold Integer or null, and a null
	            // becomes 0.
	            if (vDatos.elementAt(12) != null){
	            	controlServicioGlobal = vDatos.elementAt(12);
	            }
	            //Para obtener lo campos adicionales de los detalles de las ordenes para el xml de impresion
              //Recogemos los parámetros adicionales de la orden
              parametrosAdicionales = (Vector)vDatos.elementAt(13);

              //El código de banco del asunto
              if(vDatos.elementAt(14)!=null)
         	   cBancoInterno=(Integer)vDatos.elementAt(14);
         	   else
         		   cBancoInterno=new Integer(0);
              //El banco del global
              if(vDatos.elementAt(15)!=null)
         	   bancoAsunto=(Integer)vDatos.elementAt(15);
         	   else
         		   bancoAsunto=new Integer(0);
              //BBVA exportaciones
              if(vDatos.elementAt(16)!=null)
         	   bancoAsuntoBBVA=(Integer)vDatos.elementAt(16);
         	   else
         		   bancoAsuntoBBVA=new Integer(0);

                //Identificador de sesion
                if(vDatos.elementAt(17)!=null)
           	    idSession=vDatos.elementAt(17).toString();



	             // Position 17 is the session id, which stays empty when that element is null.
	             TLCLTrace.trace(32, "TLCLSvCrearFicheroImpresion", "execute", "3", null);

	             // When the print type is "1" the format is the detail one, so class X with
	             // country MX gives IMP_DET_X_MX. Any other value, including null, gives IMP_X_MX.
	             parametros=parametrosSinNulos();

	             //comprobamos si estamos en MX o Internacional
	             if(!"MX".equals(pais))
	            	 isMXoInternacional=false;

			    //Si se le aplica el formato normal o el de detalle
	             if("1".equals(tipoImpresion))
	            	 sTipoFormato=new StringBuffer("IMP_DET_").append(sClaseOrden).append("_").append(pais).toString();
	             else
	            	 sTipoFormato=new StringBuffer("IMP_").append(sClaseOrden).append("_").append(pais).toString();

	            //PARAMETROS NECESARIOS PARA GENERAR EL FORMATO
	             parametros.put("ControlServicio", getControlServicio());
		         parametros.put("ControlServicioGlobal",controlServicioGlobal);
				  parametros.put("CodigoCliente", sCodigoCliente);
				  parametros.put("Orden",idOrden);
				  parametros.put("NombreFichero",nombreFichero);

				  parametros.put("ClaseOrden",sClaseOrden);
				  parametros.put("Usuario",sUsuario);
				  parametros.put("TipoFormato",sTipoFormato);
				  parametros.put("PathExport",getRutaCompletaSv());
				  parametros.put("idioma",idioma);
				  parametros.put("litIdioma",litIdioma);
				  parametros.put("formatoFecha",formatoFecha);
				  parametros.put("formatoImporte",formatoImporte);
				  parametros.put("esNominasCiegas",esNominasCiegas);

				  parametros.put("PaisISOAsunto",pais);
				  // These values are never null at this point, because a missing position was
				  // replaced with 0 above.
				  parametros.put("ClaveBanco",cBancoInterno.toString());
		          parametros.put("bancoGlobal",bancoAsunto.toString());

		          parametros.put("parametrosAdicionales",parametrosAdicionales);
		          // Unlike the other two bank codes, this one is stored as an Integer, not as a
		          // String.
		          parametros.put("paisbbvasunto",bancoAsuntoBBVA);
				    parametros.put("idSession", idSession);

	             // Obtencion de los "settings"
	             KeyedCollection kcParam = Settings.getSettings();
	             // Obtencion del nombre del fichero XML de config. de los
	             // formatos de expor.
	             String sConfigExpXML = (String)kcParam.getValueAt("ficheroCFGExp");

	             // Creacion de un objeto TLCLOnExportador mediante factoria
	             TLCLOnExportador exportador = null;
	             // The factory chooses the exporter by format name, using the configuration file
	             // named in the ficheroCFGExp setting.
	             exportador = TLCLOnExportadoresFactory.getInstance(sTipoFormato, sConfigExpXML);

	             Hashtable resp = exportador.generarFichero(parametros);

	             // The size comes back as a decimal string that must fit in an int, and the value
	             // is widened to long afterwards.
	             longitud = Integer.parseInt((String)resp.get("SizeFichExportacion"));
	             ruta = (String)resp.get("NomFichExportacion");
	          }
	          catch (BbvaARQException exArq){
	        	  exArq.setOrigen(this);
	          	TLCLTrace.trace(8, this.getClass().getName(), "execute", exArq.getMessage(), exArq);

	          	    // Architecture and business exceptions are tagged with this service as origin
	          	    // and rethrown unchanged.
	          	    throw exArq;
	          	}
    		catch (BbvaNGException exNGE)
    		{
    			exNGE.setOrigen(this);
    			TLCLTrace.trace(8, this.getClass().getName(), "execute", exNGE.getMessage(), exNGE);
    			throw exNGE;
    		}
	          catch (Exception ex)
			{
	          	  TLCLTrace.trace(8, this.getClass().getName(), "execute", ex.getMessage(), ex);
	          	  // Any other exception, such as a bad cast or a short input vector, is converted
	          	  // by tipificarExcepcion.
	          	  throw BbvaARQException.tipificarExcepcion(null, ex);
			}
	                TLCLTrace.trace(32, "TLCLSvCrearFicheroImpresion", "execute", "12", null);
	          vRespuesta = new Vector();
			  vRespuesta.addElement(new Long(longitud));
			  vRespuesta.addElement(ruta);
			  // idOrigen is never assigned here, so the third element is always null.
			  vRespuesta.addElement(idOrigen);

	          TLCLTrace.trace(32, "TLCLSvCrearFicheroImpresion", "execute", "fin", null);

	            return vRespuesta;
	        }
	}

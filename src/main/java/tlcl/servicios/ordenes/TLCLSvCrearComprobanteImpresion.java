/*
 * Builds a print receipt file for one order. execute reads twenty positional values from vDatos
 * and puts them into the table from parametrosSinNulos, along with a format name built from order
 * class and country and the print path that getRutaCompletaSv reads from Settings. It then hands
 * the table to the exporter that TLCLOnExportadoresFactory returns for that format. The exporter's
 * reply gives the file size and name, which execute returns in a three-element Vector.
 * BbvaARQException is rethrown as is, and other exceptions pass through
 * BbvaARQException.tipificarExcepcion.
 */
package tlcl.servicios.ordenes;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaNGException;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.KeyedCollection;
import com.ibm.dse.base.Settings;

import java.text.SimpleDateFormat;
import java.util.Hashtable;
import java.util.Vector;

import tlcl.exportacion.nucleo.TLCLOnExportador;
import tlcl.exportacion.nucleo.TLCLOnExportadoresFactory;
import tlcl.ficheros.exportacion.TLCLComExportador;
import tlcl.servicios.TLCLSvServicioGenerico;
import tlcl.utilidades.TLCLTrace;

/**
 * Esta clase se encarga de generar el fichero de comprobante de impresion
 * a partir de los datos de la orden.
 */

public class TLCLSvCrearComprobanteImpresion extends TLCLSvServicioGenerico  {
	private String rutaCompleta = null;

	/**
	 * Looks up impresion.RUTA_TEMPORAL in the global Settings on every call. If the key is absent,
	 * DSEObjectNotFoundException is printed and null is returned, so execute then stores null
	 * under PathExport.
	 */
	public String getRutaCompletaSv() {
        //recogemos la ruta temporal de impresion de los settings
		String sRutaCompletaImpresion = null;
		try {
			sRutaCompletaImpresion = Settings.getSettings().getElementAt("impresion.RUTA_TEMPORAL").getValue()
					.toString();
		} catch (DSEObjectNotFoundException e) {
			e.printStackTrace();
		}
         return sRutaCompletaImpresion;
     }

     public void setRutaCompletaSv(String newRutaCompleta)
     {
    	 rutaCompleta = newRutaCompleta;
     }

	/**
	 * Constructor
	 * 
	 */
	public TLCLSvCrearComprobanteImpresion(){
	  }


	/**
	 * Genera el comprobante de impresion y devuelve su tamanho, su ruta
	 * y el id de origen.
	 */
	  public Vector execute (Vector vDatos) throws BbvaNGException {
	        TLCLTrace.trace(32, "TLCLSvCrearComprobanteImpresion", "execute", "inicio", null);
	        //Para guardar los valores a devolver
	        Vector vRespuesta = null;
	        Integer estCrearFichNominas=new Integer(-1);
	        long longitud =0;
	        //Tamanho de los ficheros sumados cuando se genera el ZIP a partir de un LOTE
	        long auxLongitud =0;

	        Vector parametrosAdicionales=null;

	        String pais=null;


	        String ruta=null;

	        String idOrigen=null;
	        String referencia=null;
	        String nombre=null;
	        String codServicio=null;
	        String importe=null;
	        String concepto=null;
	        String numCuenta=null;
	        String beneficiario=null;
	        String codTransferencia=null;
	        String cuentaDebitada=null;
	        String descBanco=null;
	        String litIdioma=null;
	        String formatoFecha=null;
	        String formatoImporte=null;
	        String nombreFichero=null;
	        String codTransferenciaCorto=null;
	        String banco =null;
	        String descTipoCuenta=null;

			//Campo sucursal impresion
	        String sucursal = null;


	        TLCLComExportador expFichero=null;
	        //comprobamos si estamos en MX o Internacional
	        Hashtable parametros;
	        boolean isMXoInternacional=true;

	        Integer cBancoInterno=null;
	        Integer bancoAsunto=null;
	        Integer bancoAsuntoBBVA=null;

	        String sTipoFormato="";

	        try{
	        	 // cargarDatosFijos gets the whole input vector before any positional read. The
	        	 // reads below use indices 0 to 19, so vDatos needs at least 20 elements;
	        	 // otherwise elementAt throws ArrayIndexOutOfBoundsException, which the generic
	        	 // catch converts.
	        	 TLCLTrace.trace(32, "TLCLSvCrearComprobanteImpresion", "execute", "1", null);
	             //Carga de inicio los datos fijos
	             cargarDatosFijos (vDatos);
	             TLCLTrace.trace(32, "TLCLSvCrearFicheroImpresion", "execute", "2", null);

	             // Each position is optional: a null element leaves its variable null, and a
	             // non-null one is turned into text with toString and trimmed. Index 1 overwrites
	             // the inherited sClaseOrden, which goes into the format name.
	             if (vDatos.elementAt(0) != null){
	             	pais=vDatos.elementAt(0).toString().trim();
	             }
	             //Obtenemos la clase de orden
	             if (vDatos.elementAt(1)!=null)
		       	 	sClaseOrden=vDatos.elementAt(1).toString().trim();

	             if (vDatos.elementAt(2)!=null)
	            	 referencia=vDatos.elementAt(2).toString().trim();

	             if (vDatos.elementAt(3)!=null)
	            	 nombre=vDatos.elementAt(3).toString().trim();

	             if (vDatos.elementAt(4)!=null)
	            	 codServicio=vDatos.elementAt(4).toString().trim();


	             if (vDatos.elementAt(5)!=null)
	            	 importe=vDatos.elementAt(5).toString().trim();


	             if (vDatos.elementAt(6)!=null)
	            	 concepto=vDatos.elementAt(6).toString().trim();


	             if (vDatos.elementAt(7)!=null)
	            	 numCuenta=vDatos.elementAt(7).toString().trim();


	             if (vDatos.elementAt(8)!=null)
	            	 beneficiario=vDatos.elementAt(8).toString().trim();


	             if (vDatos.elementAt(9)!=null)
	            	 codTransferencia=vDatos.elementAt(9).toString().trim();

	             if (vDatos.elementAt(10)!=null)
	            	 cuentaDebitada=vDatos.elementAt(10).toString().trim();

	             if (vDatos.elementAt(11)!=null)
	            	 litIdioma=vDatos.elementAt(11).toString().trim();

	             if (vDatos.elementAt(12)!=null)
	            	 formatoFecha=vDatos.elementAt(12).toString().trim();

	             if (vDatos.elementAt(13)!=null)
	            	 formatoImporte=vDatos.elementAt(13).toString().trim();

	             if (vDatos.elementAt(14)!=null)
	            	 nombreFichero=vDatos.elementAt(14).toString().trim();

	             if (vDatos.elementAt(15)!=null)
	            	 codTransferenciaCorto=vDatos.elementAt(15).toString().trim();
	             if (vDatos.elementAt(16) != null){
		         	banco = vDatos.elementAt(16).toString().trim();
		         }
	            if (vDatos.elementAt(17) != null){
		            	descTipoCuenta = vDatos.elementAt(17).toString().trim();
	            }

	            if (vDatos.elementAt(18) != null){
	            		descBanco= vDatos.elementAt(18).toString().trim();
	            }
	            if (vDatos.elementAt(19)!=null)
	            	sucursal= vDatos.elementAt(19).toString().trim();



	            TLCLTrace.trace(32, "TLCLSvCrearFicheroImpresion", "execute", "3", null);

	             // Below, the format name is IMP_COMP_ plus class, an underscore, and country. For
	             // example, class TR and country MX give IMP_COMP_TR_MX, while a null country
	             // appends the text null, giving IMP_COMP_TR_null.
	             parametros=parametrosSinNulos();

	             //comprobamos si estamos en MX o Internacional
	             if(!"MX".equals(pais))
	            	 isMXoInternacional=false;

	            //Formato de comprobante segun la clase de orden y el pais
	            sTipoFormato=new StringBuffer("IMP_COMP_").append(sClaseOrden).append("_").append(pais).toString();

	            SimpleDateFormat formatActual=new SimpleDateFormat ("ddMMyyyykkmmss");

	            //PARAMETROS NECESARIOS PARA GENERAR EL FORMATO
	             parametros.put("TipoFormato",sTipoFormato);
	             // PathExport comes from Settings, not from vDatos.
	             parametros.put("PathExport",getRutaCompletaSv());
	             parametros.put("litIdioma",litIdioma);
	             parametros.put("NombreFichero",nombreFichero);
	             parametros.put("formatoFecha",formatoFecha);
	             parametros.put("formatoImporte",formatoImporte);
	             parametros.put("esNominasCiegas","");

	             //campos usados en los xml de impresion
	             parametros.put("pais",pais);
	             parametros.put("referencia",referencia);
	             parametros.put("nombre",nombre);
	             parametros.put("codServicio",codServicio);
	             parametros.put("importe",importe);
	             parametros.put("concepto",concepto);
	             parametros.put("numCuenta",numCuenta);
	             parametros.put("beneficiario",beneficiario);
	             parametros.put("codTransferencia",codTransferencia);
	             parametros.put("cuentaDebitada",cuentaDebitada);
	             parametros.put("codTransferenciaCorto",codTransferenciaCorto);
	             parametros.put("banco",banco);
	             parametros.put("descTipoCuenta",descTipoCuenta);

	             parametros.put("descBanco",descBanco);


	             parametros.put("sucursal", sucursal);

	             /*
	              * Preparar los parametros necesarios para llamar al metodo
	              * generarFichero (fichero Exp)
	              */
	             // Obtencion de los "settings"
	             KeyedCollection kcParam = Settings.getSettings();
	             // Obtencion del nombre del fichero XML de config. de los
	             // formatos de expor.
	             String sConfigExpXML = (String)kcParam.getValueAt("ficheroCFGExp");

	             // Creacion de un objeto TLCLOnExportador mediante factoria
	             TLCLOnExportador exportador = null;
	             // The exporter is chosen by the format name together with the configuration file
	             // named under the Settings key ficheroCFGExp.
	             exportador = TLCLOnExportadoresFactory.getInstance(sTipoFormato, sConfigExpXML);

	             Hashtable resp = exportador.generarFichero(parametros);

	             // The size arrives as a String and is parsed as an int, then widened to long. A
	             // missing key, non-numeric text or a value above 2147483647 throws
	             // NumberFormatException, which ends in the generic catch.
	             longitud = Integer.parseInt((String)resp.get("SizeFichExportacion"));
	             ruta = (String)resp.get("NomFichExportacion");
	          }
	          catch (BbvaARQException exArq){
	        	  // Architecture exceptions get this service as origin, are traced, and the same
	        	  // instance is rethrown. This catch must stay before the generic one, or they
	        	  // would be converted again.
	        	  exArq.setOrigen(this);
	          	TLCLTrace.trace(8, this.getClass().getName(), "execute", exArq.getMessage(), exArq);

	          	    throw exArq;
	          	}catch (Exception ex)
			{
	          	  TLCLTrace.trace(8, this.getClass().getName(), "execute", ex.getMessage(), ex);
	          	  // Index, cast, parse and lookup errors from the try block all reach this catch
	          	  // and are converted with a null first argument.
	          	  throw BbvaARQException.tipificarExcepcion(null, ex);
			}
	                TLCLTrace.trace(32, "TLCLSvCrearFicheroImpresion", "execute", "12", null);
	          // This point is reached only after a successful export. The vector holds the size as
	          // a Long, the exported file name, and idOrigen, which nothing here assigns, so the
	          // third element is null.
	          vRespuesta = new Vector();
			  vRespuesta.addElement(new Long(longitud));
			  vRespuesta.addElement(ruta);
			  vRespuesta.addElement(idOrigen);

	          TLCLTrace.trace(32, "TLCLSvCrearFicheroImpresion", "execute", "fin", null);

	            return vRespuesta;
	        }







}

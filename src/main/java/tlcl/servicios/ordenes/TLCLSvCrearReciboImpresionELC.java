/*
 * Produces a print receipt from an existing source file. execute reads six optional strings from
 * vDatos, puts them into the parametrosSinNulos table with the fixed format name IMP_DET_ELC_MX
 * and the Settings print path, and lets the exporter for that format produce the output. The
 * reply's size and file name are returned with an empty string as the third element.
 */
package tlcl.servicios.ordenes;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaNGException;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.KeyedCollection;
import com.ibm.dse.base.Settings;

import java.util.Hashtable;
import java.util.Vector;

import tlcl.exportacion.nucleo.TLCLOnExportador;
import tlcl.exportacion.nucleo.TLCLOnExportadoresFactory;
import tlcl.servicios.TLCLSvServicioGenerico;
import tlcl.utilidades.TLCLTrace;

/**
 * Esta clase se encarga de generar el recibo de impresion ELC a partir
 * de un fichero origen.
 */

public class TLCLSvCrearReciboImpresionELC extends TLCLSvServicioGenerico  {

	private String rutaCompleta = null;


	public String getRutaCompletaSv() {
        //recogemos la ruta temporal de impresion de los settings
		String sRutaCompletaImpresion = null;
		try {
			// Read from the Settings key impresion.RUTA_TEMPORAL on every call. A missing key is
			// printed and yields null.
			sRutaCompletaImpresion = Settings.getSettings().getElementAt("impresion.RUTA_TEMPORAL").getValue().toString();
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
	public TLCLSvCrearReciboImpresionELC()
	  {
	  }

	/**
	 * Genera el recibo de impresion y devuelve su tamanho y su ruta.
	 * @throws BbvaARQException
	 */
	  public Vector execute (Vector vDatos) throws BbvaNGException {
	        TLCLTrace.trace(32, "TLCLSvCrearReciboImpresionELC", "execute", "inicio", null);
	        //Para guardar los valores a devolver
	        Vector vRespuesta = null;
	        long longitud =0;

	        String ruta=null;

	        String litIdioma=null;
	        String formatoFecha=null;
	        String formatoImporte=null;


	        String path=null;

	       
	        String sTipoFormato="";
	        String nombreFicherodestino=null;
	        String nombreFicheroorigen=null;
	        Hashtable parametros;
	        try{
	        	 TLCLTrace.trace(32, "TLCLSvCrearReciboImpresionELC", "execute", "1", null);
	             //Carga de inicio los datos fijos
	             cargarDatosFijos (vDatos);
	             TLCLTrace.trace(32, "TLCLSvCrearReciboImpresionELC", "execute", "2", null);
	           
	               // Indices 0 to 5 are each optional; a null element keeps its variable null, and
	               // other values are trimmed. vDatos needs at least six elements, or elementAt
	               // throws.
	               if (vDatos.elementAt(0)!=null)
	            	 litIdioma						=	vDatos.elementAt(0).toString().trim();

	             if (vDatos.elementAt(1)!=null)
	            	 formatoFecha					=	vDatos.elementAt(1).toString().trim();

	             if (vDatos.elementAt(2)!=null)
	            	 formatoImporte					=	vDatos.elementAt(2).toString().trim();

	             if (vDatos.elementAt(3)!=null)
	            	 nombreFicherodestino			=	vDatos.elementAt(3).toString().trim();

	             if (vDatos.elementAt(4)!=null)
	            	 nombreFicheroorigen			=	vDatos.elementAt(4).toString().trim();

	            if (vDatos.elementAt(5)!=null)
	            	 path							=	vDatos.elementAt(5).toString().trim();

	            

	             TLCLTrace.trace(32, "TLCLSvCrearFicheroImpresion", "execute", "3", null);

	             parametros=parametrosSinNulos();

	             // The format does not depend on order class or country, so every call uses the
	             // same exporter configuration.
	             sTipoFormato="IMP_DET_ELC_MX";
				
				  
	             parametros.put("TipoFormato",sTipoFormato);
				  parametros.put("PathExport",getRutaCompletaSv());
				  
				  parametros.put("litIdioma",litIdioma);
				  // Index 3 names the output file, while indices 4 and 5 describe the source under
				  // NombreFicheroorigen and PathFicheroorigen.
				  parametros.put("NombreFichero",nombreFicherodestino);
				  parametros.put("formatoFecha",formatoFecha);
				  parametros.put("formatoImporte",formatoImporte);
				  parametros.put("esNominasCiegas","");

				  parametros.put("NombreFicheroorigen",nombreFicheroorigen);
				  parametros.put("PathFicheroorigen",path);


	              // Obtencion de los "settings"
	             KeyedCollection kcParam = Settings.getSettings();
	             // Obtencion del nombre del fichero XML de config. de los
	             // formatos de expor.
	             String sConfigExpXML = (String)kcParam.getValueAt("ficheroCFGExp");

	             // Creacion de un objeto TLCLOnExportador mediante factoria
	             TLCLOnExportador exportador = null;
	             // The factory combines the format name with the configuration file named under
	             // the Settings key ficheroCFGExp.
	             exportador = TLCLOnExportadoresFactory.getInstance(sTipoFormato, sConfigExpXML);

	             Hashtable resp = exportador.generarFichero(parametros);

	             // The size is parsed as an int and widened to long. A missing or non-numeric
	             // value throws NumberFormatException into the generic catch.
	             longitud = Integer.parseInt((String)resp.get("SizeFichExportacion"));
	             ruta = (String)resp.get("NomFichExportacion");
	          }
	          catch (BbvaARQException exArq){
	        	  // The same instance is rethrown after its origin is set to this service.
	        	  exArq.setOrigen(this);
	          	TLCLTrace.trace(8, this.getClass().getName(), "execute", exArq.getMessage(), exArq);
	          	throw exArq;
	          	}catch (Exception ex)
			{
	          	  TLCLTrace.trace(8, this.getClass().getName(), "execute", ex.getMessage(), ex);
	          	  // ex is not passed to this new exception, so the cause is recorded only by the
	          	  // trace call above.
	          	  throw new BbvaARQException("", "", "");
			}
	                TLCLTrace.trace(32, "TLCLSvCrearReciboImpresionELC", "execute", "12", null);
	          vRespuesta = new Vector();
			  vRespuesta.addElement(new Long(longitud));
			  vRespuesta.addElement(ruta);
			  vRespuesta.addElement("");

	          TLCLTrace.trace(32, "TLCLSvCreaReciboImpresionELC", "execute", "fin", null);

	            return vRespuesta;
	        }
}

package tlcl.servicios.ordenes;

import java.util.Hashtable;

/**
* CAMPOS DE LA ORDEN
* El usuario podrá imprimir/listar las órdenes 
* introducidas en el fichero de sus archivos BBVANet.
* La estructura de este fichero depende única y exclusivamente 
* del tipo de orden y no está afectado por si la orden es individual o por lotes.	
*/
public class TLCLOnTiposXSubproductos {
	
	/**
	 * Keys are subproduct codes as Strings; values are one-letter type codes.
	 */
	Hashtable TIPOSxSUBPRODUCTOS=new Hashtable();
										/* CLAVE=SUBPRODUCTO
			   							VALOR=TIPO ASOCIADO:
					   ASI:	L-- >lista
					   				 	P--> posición
										C--> completa
					   */
	
	public TLCLOnTiposXSubproductos() {
		
		TIPOSxSUBPRODUCTOS.put("2001","L");
		TIPOSxSUBPRODUCTOS.put("2002","P");
		TIPOSxSUBPRODUCTOS.put("2003","C");
		TIPOSxSUBPRODUCTOS.put("2201","L");
		TIPOSxSUBPRODUCTOS.put("2202","P");
		TIPOSxSUBPRODUCTOS.put("2203","L");
		
		
	}
	
	/**
	 * Returns null for any subproduct not loaded in the constructor, e.g. "2204"; "2203" maps to
	 * "L", not "C".
	 */
	public String obtenerTipo(String subproducto){
		
		return (String)TIPOSxSUBPRODUCTOS.get(subproducto);
	}
	

}

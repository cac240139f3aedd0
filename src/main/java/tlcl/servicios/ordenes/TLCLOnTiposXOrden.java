package tlcl.servicios.ordenes;

import java.util.Hashtable;
import java.util.Vector;

/**
* El usuario podrá imprimir/listar las órdenes 
* introducidas en el fichero de sus archivos BBVANet.
* La estructura de este fichero depende única y exclusivamente 
* del tipo de orden y no está afectado por si la orden es individual o por lotes.	
*/
public class TLCLOnTiposXOrden {
	
	
	/**
	 * Each value is a Vector whose element 0 is the Vector of types; element 1, the subtype
	 * String, exists only for NOM, TRA, PAP and PPD, so readers must check size before reading it.
	 */
	Hashtable TIPOSxVECTOR=new Hashtable(); 
							//		Hastable con:	-clave=clase orden
							//						-valor= vector con: 
							//									1º elemento=vector con todos los tipos
							//									2º elemento=subtipo (solo en algunas clases de orden)
	
	public TLCLOnTiposXOrden() {
		
		Vector claseOrden=new Vector();
		Vector tipos=new Vector();
		// subtipo is reassigned per order class; the String is immutable, so entries already
		// stored keep their own value.
		String subtipo="";
		
		
		//nominas	
		tipos.addElement("B");
		claseOrden.addElement(tipos);
		
			subtipo="R";
			
		claseOrden.addElement(subtipo);
		TIPOSxVECTOR.put("NOM",claseOrden);
		
	
		//altas y bajas en IUD
		tipos=new Vector();
		// A fresh Vector per class is required: reusing the previous one would make several map
		// entries share and mutate the same list.
		claseOrden=new Vector();
		
		tipos.addElement("A");
		tipos.addElement("O");
		
		claseOrden.addElement(tipos);
		
		TIPOSxVECTOR.put("IUD",claseOrden);
		
		//Transferencias C.Nacional
		tipos=new Vector();
		claseOrden=new Vector();
		
		tipos.addElement("B");
		claseOrden.addElement(tipos);
		
			subtipo="T";
		
		claseOrden.addElement(subtipo);
		TIPOSxVECTOR.put("TRA",claseOrden);
		
		//Transferenc C.Exterior
		tipos=new Vector();
		claseOrden=new Vector();
		
		tipos.addElement("B");
		claseOrden.addElement(tipos);
		
			subtipo="P";
		
		claseOrden.addElement(subtipo);
		TIPOSxVECTOR.put("PAP",claseOrden);
		
		
		//COBROS - RECIBOS
		//altas y bajas en IUD
		tipos=new Vector();
		claseOrden=new Vector();
		
		tipos.addElement("A");
		tipos.addElement("O");
		
		claseOrden.addElement(tipos);
		
		TIPOSxVECTOR.put("REC",claseOrden);
		
		//COBROS - MANDATOS DE REEMBOLSO
		//altas y bajas en IUD
		tipos=new Vector();
		claseOrden=new Vector();
		
		tipos.addElement("A");
		tipos.addElement("O");
		
		claseOrden.addElement(tipos);
		
		TIPOSxVECTOR.put("MRE",claseOrden);
		
		//Pago Proveedor Divisas
		tipos=new Vector();
		claseOrden=new Vector();
		
		tipos.addElement("B");
		claseOrden.addElement(tipos);
		
			subtipo="P";
		
		claseOrden.addElement(subtipo);
		TIPOSxVECTOR.put("PPD",claseOrden);
		
		tipos=new Vector();
		claseOrden=new Vector();
		
		
		
	}
	
	/**
	 * Returns null both for an unknown class and for classes stored without a subtype, e.g. "IUD"
	 * or "REC"; "NOM" gives "R".
	 */
	public String obtenerSubtipo(String claseOrden){
		Vector vRespuesta=(Vector)TIPOSxVECTOR.get(claseOrden);
		
		if (vRespuesta!=null && vRespuesta.size()>1){
		
			return (String)vRespuesta.get(1);
		}
		else return null;
	}
	
	/**
	 * Never returns null: an unknown class yields an empty Vector, so callers can iterate
	 * directly.
	 */
	public Vector obtenerTipos(String claseOrden){
		Vector vRespuesta=(Vector)TIPOSxVECTOR.get(claseOrden);
		
		if (vRespuesta!=null && vRespuesta.size()>0){
		
			return (Vector)vRespuesta.get(0);
		}
		else return new Vector();
		
	}
}

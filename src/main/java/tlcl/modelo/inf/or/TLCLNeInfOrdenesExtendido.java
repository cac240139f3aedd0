package tlcl.modelo.inf.or;

import tlcl.modelo.TLCLClaseInformacion;

/**.
 * Informaci—n relativa al Extendido de la Orden. 
 */
public class TLCLNeInfOrdenesExtendido extends TLCLClaseInformacion 
{
	/**
	 * The prefixes ORO_, CAB_, COR_, DEO_ and DOR_ group the columns by source. Several of them
	 * repeat the same order, client and class keys, one copy per prefix.
	 */
	public String ORO_COD_IDORDEN = "";   //C—digo de la orden.
	public String ORO_COD_CLIECASH = ""; //C—digo de referencia del cliente.
	public String ORO_COD_CLASEORD = ""; //C—digo de clase de orden.
	/**
	 * This is a primitive int, so it cannot hold null. Where the comment mentions null, the field
	 * reads 0 instead. The same applies to the other *_COD_CABECORI fields.
	 */
	public int ORO_COD_CABECORI = 0; //C—digo de la cabecera de origen (null si fuera carga por PC).
	public String ORO_COD_IDORIGEN = ""; //C—digo de origen (Fichero: NombreFichero/Web: Referencia/PC: Identificador).
	public String ORO_DES_ORIGEN = ""; //Atributos varios de la orden.	
	public String CAB_COD_CLIECASH = ""; //C—digo de referencia del cliente.
	public String CAB_COD_CLASEORD = ""; //C—digo de clase de orden.
	public String CAB_COD_IDORDEN = ""; //C—digo de la orden.
	public String CAB_FEC_PROCESCA = ""; //Fecha de proceso de la cabecera.
	public String CAB_DES_NOMFICH = ""; //Nombre del fichero.
	public String CAB_COD_DIISOALF = ""; //Cod. divisa.
	public int CAB_QNU_TOTREGIS = 0; //Total de registros.
	public double CAB_QTY_TOTIMPOR = 0; //Importe total.
	public String CAB_DES_REFICHER = ""; //Referencia.
	public String COR_COD_IDORDEN = "";   //C—digo de la orden.
	public String COR_COD_CLIECASH = ""; //C—digo de referencia del cliente.
	public String COR_COD_CLASEORD = ""; //C—digo de clase de orden.
	public int COR_COD_CABECORI = 0; //C—digo de la cabecera de origen (null si fuera carga por PC).
	public String COR_DES_CUENORIG = ""; //Cuenta de origen.
	/**
	 * This has no explicit initialiser. As an int field it still defaults to 0.
	 */
	public int COR_COD_BANCSB;
	public String DEO_COD_CLIECASH = ""; //C—digo de referencia del cliente.
	public String DEO_COD_CLASEORD = ""; //C—digo de clase de orden.
	public String DEO_COD_IDORDEN = ""; //C—digo de la orden.
	public int DEO_COD_DETALL = 0; //C—digo de detalle.
	public int DEO_COD_CABECORI = 0; //C—digo de la cabecera de origen (null si fuera carga por PC).
	public String DEO_DES_DESTINO = "";
	public String DEO_COD_IDESTINO = "";
	public String DOR_COD_CLIECASH = ""; //C—digo de referencia del cliente.
	public String DOR_COD_CLASEORD = ""; //C—digo de clase de orden.
	public String DOR_COD_IDORDEN = ""; //C—digo de la orden.
	public int DOR_COD_CABECORI = 0; //C—digo de la cabecera de origen (null si fuera carga por PC).
	public int DOR_COD_DETALL = 0; //C—digo de detalle.
	public String DOR_COD_DEVOLORD = ""; //C—digo de la devoluci—n de la orden en TCT.
	public String DOR_DES_MOTIVDEL = "";    //Comentario del proceso de duplicados (map o circuito).
	public double DOR_QTY_DETALLE = 0; //Importe del registro.

		
	/**.
	 * Rellena los atributos de la clase informaci—n con las columnas de la tabla.  
	 */
	public void establecerAtributos() {
		// There are thirty-six names, grouped by prefix in declaration order. Each must match its
		// field exactly, including the upper case.
		getVAtributos().add("ORO_COD_IDORDEN"); 
		getVAtributos().add("ORO_COD_CLIECASH");
		getVAtributos().add("ORO_COD_CLASEORD");
		getVAtributos().add("ORO_COD_CABECORI");
		getVAtributos().add("ORO_COD_IDORIGEN");
		getVAtributos().add("ORO_DES_ORIGEN");
		getVAtributos().add("CAB_COD_CLIECASH");
		getVAtributos().add("CAB_COD_CLASEORD");
		getVAtributos().add("CAB_COD_IDORDEN");
		getVAtributos().add("CAB_FEC_PROCESCA");
		getVAtributos().add("CAB_DES_NOMFICH");
		getVAtributos().add("CAB_COD_DIISOALF");
		getVAtributos().add("CAB_QNU_TOTREGIS");
		getVAtributos().add("CAB_QTY_TOTIMPOR");
		getVAtributos().add("CAB_DES_REFICHER");
		getVAtributos().add("COR_COD_IDORDEN"); 
		getVAtributos().add("COR_COD_CLIECASH");
		getVAtributos().add("COR_COD_CLASEORD");
		getVAtributos().add("COR_COD_CABECORI");
		getVAtributos().add("COR_DES_CUENORIG");
		getVAtributos().add("COR_COD_BANCSB");
		getVAtributos().add("DEO_COD_CLIECASH");
		getVAtributos().add("DEO_COD_CLASEORD"); 
		getVAtributos().add("DEO_COD_IDORDEN");
		getVAtributos().add("DEO_COD_DETALL");
		getVAtributos().add("DEO_COD_CABECORI");
		getVAtributos().add("DEO_DES_DESTINO");
		getVAtributos().add("DEO_COD_IDESTINO");
		getVAtributos().add("DOR_COD_CLIECASH");
		getVAtributos().add("DOR_COD_CLASEORD");
		getVAtributos().add("DOR_COD_IDORDEN");
		getVAtributos().add("DOR_COD_CABECORI");
		getVAtributos().add("DOR_COD_DETALL");
		getVAtributos().add("DOR_COD_DEVOLORD");
		getVAtributos().add("DOR_DES_MOTIVDEL");
		getVAtributos().add("DOR_QTY_DETALLE");
	}    	
}

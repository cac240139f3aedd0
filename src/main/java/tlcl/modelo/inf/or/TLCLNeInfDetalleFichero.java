/*
 * Holds one file-detail record in thirty-six public fields and publishes their names through the
 * inherited attribute list. The trailing marker on each field follows its Java type: C for String,
 * N for numeric and F for java.sql.Date. The constructor gives every field a starting value of an
 * empty string, zero or null. establecerAtributos then adds every field name in the order the
 * fields are declared, so declarations, constructor and list stay aligned position by position.
 */
package tlcl.modelo.inf.or;

import java.sql.Date;

import tlcl.modelo.TLCLClaseInformacion;

/**
 *
 * Clase que maneja la información del detalle de fichero.
 *
 */

public class TLCLNeInfDetalleFichero extends TLCLClaseInformacion{
	
	public String 	codCliente;				// 	C
	public String 	claseOrden;				//  C
	public String 	idOrden;				//  C
	public String 	codPresentador;		    //  C
	public String 	sufijoPresentador;		//  C	
	public String 	codDivisa;				//  C
	/**
	 * fechaProceso, fechaBorrado and fechaEstadoRdn hold dates as text (marked C). They start as
	 * "" and are neither parsed nor checked here, unlike sFechaModif, which is a java.sql.Date.
	 */
	public String 	fechaProceso;			//  C
	public String 	referencia;				//  C
	public String 	nombreFichero;			//  C
	public String 	medioCreacion;			//  C
	public String 	codModoCreacion;		//  C
	public String 	fechaBorrado;			//  C
	public String 	fechaEstadoRdn;			//  C
	public String 	actaUtde;				//  C
	/**
	 * importe and pesoFirma are doubles, so decimal amounts are held in binary floating point,
	 * while numOrdenes is an int.
	 */
	public double 	importe;				//  N
	public int 		numOrdenes;				//  N
	public String 	formaPago;				//  C
	public String 	codEstado;				//  C
	public double 	pesoFirma;				//  N
	/**
	 * tamanio and qnu_numItem are long, the only 64-bit integers in the record.
	 */
	public long 	tamanio;				//  N
	public String 	nombreFicheroCompleto;	//  C
	public long 	qnu_numItem;			//  N
	public String 	rutaFichero;			//  C
	public int 		codCabeceraOrigen;		//  N
	public String 	cuentaOrigen;			//  C
	public String 	codBancoInternacional;	//  C
	public int 		codBanco;				//  N
	public int 		codFormaSun;			//  N
	public String 	claseAsu;				//  C
	public String 	codSwitf;				//  C
	public String 	desPathXML;				//  C
	public String 	desPathHTML;			//  C
	public String 	desFXmlHtml;			//  C
	public String 	codIdOrigen;			//	C
	public Date 	sFechaModif;			//  F
	public String 	sUsuarioModif;			//  C
	
	/**
	 * Constructor
	 */
	public TLCLNeInfDetalleFichero(){
		// After super(), every field is assigned explicitly. Only sFechaModif is set to null, so
		// it is the one value a reader must null-check.
		super();
		codCliente					       = "";
		claseOrden					       = "";
		idOrden							   = "";
		codPresentador    				   = "";
		sufijoPresentador				   = "";	
		codDivisa						   = "";
		fechaProceso						= "";
		referencia                        = "";
		nombreFichero						= "";
		medioCreacion			    		= "";
		codModoCreacion						= "";	
		fechaBorrado					 	= "";
		fechaEstadoRdn                        = "";
		actaUtde				    		= "";
		importe						    	= 0;
		numOrdenes			  				= 0;
		formaPago					 		= "";
		codEstado							= "";
		pesoFirma			    			= 0;		
		tamanio						    	= 0;
		nombreFicheroCompleto                 = "";
		qnu_numItem			  				= 0;
		rutaFichero					 	    = "";
		codCabeceraOrigen				    = 0;
		cuentaOrigen						= "";
		codBancoInternacional				= "";	
		codBanco							= 0;
		codFormaSun			    			= 0;
		claseAsu							= "";
		codSwitf						    = "";
		desPathXML						    = "";
		desPathHTML						    = "";
        desFXmlHtml						    = "";
        codIdOrigen							= "";
        sFechaModif					 		= null;
		sUsuarioModif                        = "";		
	}
	
	/**
	 * Método que establece los miembros que contendrán la información de la entidad.
	 * Método sobreescrito de la clase padre.
	 */
	public void establecerAtributos (){
	
		// This order matches the declaration order field for field. Adding a field means declaring
		// it, initialising it in the constructor and appending its exact name here.
		getVAtributos().add("codCliente");			
		getVAtributos().add("claseOrden");			
		getVAtributos().add("idOrden");
		getVAtributos().add("codPresentador");		
		getVAtributos().add("sufijoPresentador");
		getVAtributos().add("codDivisa");		
		getVAtributos().add("fechaProceso");		
		getVAtributos().add("referencia");		
		getVAtributos().add("nombreFichero");		
		getVAtributos().add("medioCreacion");		
		getVAtributos().add("codModoCreacion");			
		getVAtributos().add("fechaBorrado");			
		getVAtributos().add("fechaEstadoRdn");			
		getVAtributos().add("actaUtde");			
		getVAtributos().add("importe");			
		getVAtributos().add("numOrdenes");			
		getVAtributos().add("formaPago");			
		getVAtributos().add("codEstado");			
		getVAtributos().add("pesoFirma");			
		getVAtributos().add("tamanio");			
		getVAtributos().add("nombreFicheroCompleto");			
		getVAtributos().add("qnu_numItem");			
		getVAtributos().add("rutaFichero");			
		getVAtributos().add("codCabeceraOrigen");			
		getVAtributos().add("cuentaOrigen");		
		getVAtributos().add("codBancoInternacional");		
		getVAtributos().add("codBanco");		
		getVAtributos().add("codFormaSun");		
		getVAtributos().add("claseAsu");		
		getVAtributos().add("codSwitf");		
		getVAtributos().add("desPathXML");		
		getVAtributos().add("desPathHTML");	
        getVAtributos().add("desFXmlHtml");
        getVAtributos().add("codIdOrigen");
		// The audit pair closes the list, just as it closes the declarations.
		getVAtributos().add("sFechaModif");			
		getVAtributos().add("sUsuarioModif");			
	}
}

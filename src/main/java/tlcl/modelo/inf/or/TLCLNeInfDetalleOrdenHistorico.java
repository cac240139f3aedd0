/*
 * Holds one historical order-detail record in forty-two public fields and exposes their names
 * through the inherited attribute list. Each field's trailing marker follows its Java type: C for
 * String, N for int or double and F for java.sql.Date. The constructor assigns a starting value to
 * all forty-two fields. establecerAtributos adds all forty-two names in declaration order, ending
 * with the audit date and user.
 */
package tlcl.modelo.inf.or;

import java.sql.Date;

import tlcl.modelo.TLCLClaseInformacion;

/**
 *
 * Clase que maneja la información del detalle de orden histórico.
 *
 */

public class TLCLNeInfDetalleOrdenHistorico extends TLCLClaseInformacion{
	
	public String 	codCliente;				// 	C
	public String 	claseOrden;				//  C
	public String 	idOrden;				//  C
	public int 		idDetalle;				//  N
	public int 		codCabOrigen;			//  N
	/**
	 * codOrigen is text, but its starting value is null rather than an empty string, so callers
	 * reading it must allow for null.
	 */
	public String 	codOrigen;			    //  C
	/**
	 * importe is declared before iva here, and the attribute list keeps that same order.
	 */
	public double 	importe;				//  N	
	public double 	iva;				    //  N
	public String 	codDivisa;			    //  C
	/**
	 * fechaValor, fechaExpedicion, fechaVencimiento, fechaOrigen and fecFactura hold dates as
	 * text, so this class enforces no date format on them.
	 */
	public String 	fechaValor;			    //  C
	public double 	tipoCambio;				//  N
	public String 	referenciaDetalle;		//  C
	public String 	referenciaDocumento;	//  C
	public String 	indGasto;				//  C
	public String 	formaPago;				//  C
	public String 	fechaExpedicion;		//  C
	public String 	numPago;				//  C
	public String 	fechaVencimiento;		//  C
	public String 	codDevolucion;			//  C
	public String 	sMotivoDevolucion;		//  C
	public String 	xsnConcepto;			//  C
	public String 	fechaOrigen;			//  C
	public String 	referenciaSeguro;		//  C
	public String 	codRefInterna;			//  C
	public String 	clasProveedor;			//  C
	public String 	descFactura;			//  C
	public String 	codFactura;				//  C
	public String 	fecFactura;				//  C
	public String 	xtiInstruccion;			//	C
	public String 	codModPagoD;			//  C 	
	/**
	 * impCuota, qtyCuota and qtyPrimCuota are all doubles, so even the qty values can hold
	 * fractions.
	 */
	public double 	impCuota;				//  N
	public double 	qtyCuota;				//  N
	public double 	qtyPrimCuota;			//  N
	public String 	xtiInaceler;			//  C
	public int 		codPlazaPag;			//  N
	public int 		qtyConcepto;			//  N
	public String 	desMotivDev;			//  C
	public String 	desFicheroH;			//  C
	public String 	numLinea;				//  C
	public String 	sConcepto;		        //  C
	/**
	 * sFechaModif is the only java.sql.Date, and with codOrigen it is one of the two fields the
	 * constructor leaves null.
	 */
	public Date 	sFechaModif;			//  F
	public String 	sUsuarioModif;			//  C
	
	/**
	 * Constructor
	 */
	public TLCLNeInfDetalleOrdenHistorico(){
		super();
		codCliente					= "";
		claseOrden					= "";
		idOrden						= "";
		idDetalle					= 0;
		codCabOrigen			    = 0;
		codOrigen					= null;
		importe						= 0;
		iva						    = 0;
		codDivisa					= "";
		fechaValor					= "";
		tipoCambio                  = 0;
		referenciaDetalle	 	    = "";	
		referenciaDocumento		    = "";		
		indGasto				    = "";
		formaPago					= "";
		fechaExpedicion		        = "";
		numPago					    = "";
		fechaVencimiento	        = "";
		codDevolucion	    	    = "";	
		sMotivoDevolucion			= "";
		xsnConcepto			     	= "";
		fechaOrigen					= "";
		referenciaSeguro	  		= "";		
		codRefInterna	 		    = "";	
		clasProveedor			    = "";		
		descFactura			        = "";
		codFactura					= "";
		fecFactura      	  	    = "";
		xtiInstruccion              = "";		
		codModPagoD		        	= "";
		impCuota			  	    = 0;
		qtyCuota 	    		    = 0;
		qtyPrimCuota		        = 0;
		xtiInaceler		  	        = "";
		codPlazaPag			  		= 0;
		qtyConcepto                 = 0;
		desMotivDev	    	    	= "";
		desFicheroH                 = "";
		numLinea                    = "";
		sConcepto                   = "";
		sFechaModif					= null;
		sUsuarioModif               = "";		
	}
	
	/**
	 * Método que establece los miembros que contendrán la información de la entidad.
	 * Método sobreescrito de la clase padre.
	 */
	public void establecerAtributos (){
	
		// Each string must equal a field name above exactly, and the list follows the declaration
		// order. A misspelt or missing entry leaves the two lists out of step.
		getVAtributos().add("codCliente");			
		getVAtributos().add("claseOrden");			
		getVAtributos().add("idOrden");
		getVAtributos().add("idDetalle");	
		getVAtributos().add("codCabOrigen");
		getVAtributos().add("codOrigen");		
		getVAtributos().add("importe");
		getVAtributos().add("iva");		
		getVAtributos().add("codDivisa");		
		getVAtributos().add("fechaValor");		
		getVAtributos().add("tipoCambio");		
		getVAtributos().add("referenciaDetalle");		
		getVAtributos().add("referenciaDocumento");		
		getVAtributos().add("indGasto");		
		getVAtributos().add("formaPago");			
		getVAtributos().add("fechaExpedicion");			
		getVAtributos().add("numPago");			
		getVAtributos().add("fechaVencimiento");			
		getVAtributos().add("codDevolucion");			
		getVAtributos().add("sMotivoDevolucion");			
		getVAtributos().add("xsnConcepto");		
		getVAtributos().add("fechaOrigen");		
		getVAtributos().add("referenciaSeguro");					
		getVAtributos().add("codRefInterna");		
		getVAtributos().add("clasProveedor");
		getVAtributos().add("descFactura");
		getVAtributos().add("codFactura");
		getVAtributos().add("fecFactura");
		// xtiInstruccion and codModPagoD sit between fecFactura and the cuota amounts, matching
		// their place among the declarations.
		getVAtributos().add("xtiInstruccion");
		getVAtributos().add("codModPagoD");
		getVAtributos().add("impCuota");
		getVAtributos().add("qtyCuota");
		getVAtributos().add("qtyPrimCuota");
		getVAtributos().add("xtiInaceler");
		getVAtributos().add("codPlazaPag");
		getVAtributos().add("qtyConcepto");
		getVAtributos().add("desMotivDev");
		getVAtributos().add("desFicheroH");
		getVAtributos().add("numLinea");
		getVAtributos().add("sConcepto");
		// The audit date and user close the list, just as they close the field declarations.
		getVAtributos().add("sFechaModif");			
		getVAtributos().add("sUsuarioModif");			
	}
}

package tlcl.modelo.inf.or;

import java.sql.Date;

import tlcl.modelo.TLCLClaseInformacion;
import tlcl.utilidades.TLCLGnCadenas;

/**
 *
 * Clase que maneja la información del detalle de orden.
 *
 */

public class TLCLNeInfDetalleOrden extends TLCLClaseInformacion{
	
	/**
	 * Unlike the other dates, only the audit date is a Date; the value and due dates are plain
	 * Strings.
	 */
	public String 	codCliente;				// C
	public String 	claseOrden;				// C
	public String 	idOrden;				// C
	public int 		idDetalle;				// N
	public int 		codCabOrigen;			// N
	public String 	codOrigen;			    // C
	public double 	iva;				    // N	
	public double 	importe;				// N
	public String 	codDivisa;			    // C
	public String 	fechaValor;			    // C
	public double 	tipoCambio;				// N
	public String 	referenciaDetalle;		// C
	public String 	referenciaDocumento;	// C
	public String 	indGasto;				// C
	public String 	formaPago;				// C
	public String 	fechaExpedicion;		// C
	public String 	numPago;				// C
	public String 	fechaVencimiento;		// C
	public String 	codDevolucion;			// C
	public String 	sMotivoDevolucion;		// C
	public String   sMotivoDevolucionLatam; // C
	public String 	xsnConcepto;			// C
	public String 	fechaOrigen;			// C
	public String 	referenciaSeguro;		// C
	public String 	tipoInstruccion;		// C
	public String 	modoTipoPago;			// C
	public String 	codRefInterna;			// C
	public String 	clasProveedor;			// C
	public String 	descFactura;			// C
	public String 	codFactura;				// C
	public String 	fecFactura;				// C
	public double 	impCuota;				// N
	public double 	qtyCuota;				// N
	public double 	qtyPrimCuota;			// N
	public String 	xtiInaceler;			// C
	public int 		codPlazaPag;			// N
	public int 		qtyConcepto;			// N
	public String  	numLinea;				// C
	public String  	desCpto144;			 	// C
	public Date 	sFechaModif;			// F
	public String 	sUsuarioModif;			// C
	
	/**
	 * Constructor
	 */
	public TLCLNeInfDetalleOrden(){
		// codOrigen starts as null, not empty, so readers must handle null for it; lineaFichero
		// passes it through eliminarNulos.
		super();
		codCliente					= "";
		claseOrden					= "";
		idOrden						= "";
		idDetalle					= 0;
		codCabOrigen			    = 0;
		// Left null on purpose; the other Strings start empty.
		codOrigen					= null;
		iva						    = 0;
		importe						= 0;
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
		tipoInstruccion				= "";
		modoTipoPago	    	    = "";	
		codRefInterna	 		    = "";	
		clasProveedor			    = "";		
		descFactura			        = "";
		codFactura					= "";
		fecFactura      	  	    = "";
		impCuota			  	    = 0;
		qtyCuota 	    		    = 0;
		qtyPrimCuota		        = 0;
		xtiInaceler		  	        = "";
		codPlazaPag			  		= 0;
		qtyConcepto                 = 0;
		numLinea                    = "";
		desCpto144                  = "";
		sFechaModif					= null;
		sUsuarioModif               = "";		
	}
	
	/**
	 * Método que establece los miembros que contendrán la información de la entidad.
	 * Método sobreescrito de la clase padre.
	 */
	public void establecerAtributos (){
	
		// sMotivoDevolucionLatam is listed here even though the constructor does not set it, so it
		// stays null until it is loaded.
		getVAtributos().add("codCliente");			
		getVAtributos().add("claseOrden");			
		getVAtributos().add("idOrden");
		getVAtributos().add("idDetalle");	
		getVAtributos().add("codCabOrigen");
		getVAtributos().add("codOrigen");		
		getVAtributos().add("iva");
		getVAtributos().add("importe");		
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
		getVAtributos().add("sMotivoDevolucionLatam");
		getVAtributos().add("xsnConcepto");		
		getVAtributos().add("fechaOrigen");		
		getVAtributos().add("referenciaSeguro");		
		getVAtributos().add("tipoInstruccion");		
		getVAtributos().add("modoTipoPago");		
		getVAtributos().add("codRefInterna");		
		getVAtributos().add("clasProveedor");
		getVAtributos().add("descFactura");
		getVAtributos().add("codFactura");
		getVAtributos().add("fecFactura");
		getVAtributos().add("impCuota");
		getVAtributos().add("qtyCuota");
		getVAtributos().add("qtyPrimCuota");
		getVAtributos().add("xtiInaceler");
		getVAtributos().add("codPlazaPag");
		getVAtributos().add("qtyConcepto");
		getVAtributos().add("numLinea");
		getVAtributos().add("desCpto144");
		getVAtributos().add("sFechaModif");			
		getVAtributos().add("sUsuarioModif");			
	}

	/**
	 * Builds one delimited text line from the order detail. Every text value is passed through
	 * eliminarNulos, and each single quote is replaced by a space, so a quote inside the data
	 * cannot end up in the output. Numbers are written with the default Java text form, so an
	 * amount of 12.5 comes out as "12.5" and zero as "0.0"; the amounts (iva, importe) and dates
	 * go through textoImporte and textoFecha, in the forms of formatosImpresion when a print set
	 * them. Only part of the fields are written:
	 * those from xtiInaceler to desCpto144 and the iva-related amounts after fecFactura are not
	 * included, and the audit date and user close the line. On an exception the error is only
	 * printed to the console, and whatever was built so far is returned.
	 */
	public StringBuffer lineaFichero(){
		
		StringBuffer sResultado = new StringBuffer();
		
		try{

			sResultado.append(formatoDelimitar(TLCLGnCadenas.sustituirCaracterPorOtroCaracter(eliminarNulos(codCliente), "'", " ")));
			sResultado.append(formatoDelimitar(TLCLGnCadenas.sustituirCaracterPorOtroCaracter(eliminarNulos(claseOrden), "'", " ")));
			sResultado.append(formatoDelimitar(TLCLGnCadenas.sustituirCaracterPorOtroCaracter(eliminarNulos(idOrden), "'", " ")));
			// Primitive ints cannot be null, so they are turned into text directly instead of
			// going through eliminarNulos.
			sResultado.append(formatoDelimitar(TLCLGnCadenas.sustituirCaracterPorOtroCaracter((new Integer(idDetalle)).toString(), "'", " ")));
			sResultado.append(formatoDelimitar(TLCLGnCadenas.sustituirCaracterPorOtroCaracter((new Integer(codCabOrigen)).toString(), "'", " ")));
			sResultado.append(formatoDelimitar(TLCLGnCadenas.sustituirCaracterPorOtroCaracter(eliminarNulos(codOrigen), "'", " ")));
			// Double.toString can give exponent notation for very large or very small values, for
			// example 1.0E7 for ten million.
			sResultado.append(formatoDelimitar(TLCLGnCadenas.sustituirCaracterPorOtroCaracter(textoImporte(iva), "'", " ")));
			sResultado.append(formatoDelimitar(TLCLGnCadenas.sustituirCaracterPorOtroCaracter(textoImporte(importe), "'", " ")));
			sResultado.append(formatoDelimitar(TLCLGnCadenas.sustituirCaracterPorOtroCaracter(eliminarNulos(codDivisa), "'", " ")));
			sResultado.append(formatoDelimitar(TLCLGnCadenas.sustituirCaracterPorOtroCaracter(textoFecha(fechaValor), "'", " ")));
			sResultado.append(formatoDelimitar(TLCLGnCadenas.sustituirCaracterPorOtroCaracter((new Double(tipoCambio)).toString(), "'", " ")));
			sResultado.append(formatoDelimitar(TLCLGnCadenas.sustituirCaracterPorOtroCaracter(eliminarNulos(referenciaDetalle), "'", " ")));
			sResultado.append(formatoDelimitar(TLCLGnCadenas.sustituirCaracterPorOtroCaracter(eliminarNulos(referenciaDocumento), "'", " ")));
			sResultado.append(formatoDelimitar(TLCLGnCadenas.sustituirCaracterPorOtroCaracter(eliminarNulos(indGasto), "'", " ")));
			sResultado.append(formatoDelimitar(TLCLGnCadenas.sustituirCaracterPorOtroCaracter(eliminarNulos(formaPago), "'", " ")));
			sResultado.append(formatoDelimitar(TLCLGnCadenas.sustituirCaracterPorOtroCaracter(textoFecha(fechaExpedicion), "'", " ")));
			sResultado.append(formatoDelimitar(TLCLGnCadenas.sustituirCaracterPorOtroCaracter(eliminarNulos(numPago), "'", " ")));
			sResultado.append(formatoDelimitar(TLCLGnCadenas.sustituirCaracterPorOtroCaracter(textoFecha(fechaVencimiento), "'", " ")));
			sResultado.append(formatoDelimitar(TLCLGnCadenas.sustituirCaracterPorOtroCaracter(eliminarNulos(codDevolucion), "'", " ")));
			sResultado.append(formatoDelimitar(TLCLGnCadenas.sustituirCaracterPorOtroCaracter(eliminarNulos(sMotivoDevolucion), "'", " ")));
			sResultado.append(formatoDelimitar(TLCLGnCadenas.sustituirCaracterPorOtroCaracter(eliminarNulos(sMotivoDevolucionLatam), "'", " ")));
			sResultado.append(formatoDelimitar(TLCLGnCadenas.sustituirCaracterPorOtroCaracter(eliminarNulos(xsnConcepto), "'", " ")));
			sResultado.append(formatoDelimitar(TLCLGnCadenas.sustituirCaracterPorOtroCaracter(textoFecha(fechaOrigen), "'", " ")));
			sResultado.append(formatoDelimitar(TLCLGnCadenas.sustituirCaracterPorOtroCaracter(eliminarNulos(referenciaSeguro), "'", " ")));
			sResultado.append(formatoDelimitar(TLCLGnCadenas.sustituirCaracterPorOtroCaracter(eliminarNulos(tipoInstruccion), "'", " ")));
			sResultado.append(formatoDelimitar(TLCLGnCadenas.sustituirCaracterPorOtroCaracter(eliminarNulos(modoTipoPago), "'", " ")));
			sResultado.append(formatoDelimitar(TLCLGnCadenas.sustituirCaracterPorOtroCaracter(eliminarNulos(codRefInterna), "'", " ")));
			sResultado.append(formatoDelimitar(TLCLGnCadenas.sustituirCaracterPorOtroCaracter(eliminarNulos(clasProveedor), "'", " ")));
			sResultado.append(formatoDelimitar(TLCLGnCadenas.sustituirCaracterPorOtroCaracter(eliminarNulos(descFactura), "'", " ")));
			sResultado.append(formatoDelimitar(TLCLGnCadenas.sustituirCaracterPorOtroCaracter(eliminarNulos(codFactura), "'", " ")));
			sResultado.append(formatoDelimitar(TLCLGnCadenas.sustituirCaracterPorOtroCaracter(textoFecha(fecFactura), "'", " ")));
	
			// The audit date is a Date, so null is turned into an empty string here before it
			// reaches the shared formatting.
			String sFecha = new String();
			if (sFechaModif == null)
				sFecha = "";
			else
				sFecha = sFechaModif.toString();
			
			sResultado.append(formatoDelimitar(TLCLGnCadenas.sustituirCaracterPorOtroCaracter(textoFecha(sFecha), "'", " ")));
			sResultado.append(formatoDelimitar(TLCLGnCadenas.sustituirCaracterPorOtroCaracter(eliminarNulos(sUsuarioModif), "'", " ")));
			
			//se quita el último carácter (delimitador final)
			sResultado = new StringBuffer(sResultado.substring(0,sResultado.length()-1));
			
		}catch (Exception e) {
			// The caller gets no sign of the failure apart from this console message and a
			// possibly shorter line.
			System.out.println ("Excepción en 'lineaFichero()' de '" + 
								getClass().getName() + "': " +
								e.getMessage());
		}
		// Removing the last character assumes formatoDelimitar ends every value with a delimiter
		// of one character.
		return sResultado;
	}
}

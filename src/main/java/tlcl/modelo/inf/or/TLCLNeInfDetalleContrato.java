package tlcl.modelo.inf.or;

import java.sql.Date;

import tlcl.modelo.TLCLClaseInformacion;

/**
 *
 * Clase que maneja la información del detalle de contrato.
 *
 */

public class TLCLNeInfDetalleContrato extends TLCLClaseInformacion{
	
	/**
	 * The trailing letters mark each field as character (C), numeric (N) or date (F).
	 */
	public String 	codCliente;				// 	C
	public String 	claseOrden;				//  C
	public String 	codContrato;			//  C
	public int 		incremental;			//  N
	public Date 	fecha;					//  F
	public String 	cedula;					//  C	
	public String 	fideicomitente;			//  C
	public Date 	fechaTransaccion;		//  F
	public double 	monto;					//  N
	public String   descripcion;			//  C
	public Date 	sFechaModif;			//  F
	public String 	sUsuarioModif;			//  C
	
	/**
	 * Constructor
	 */
	public TLCLNeInfDetalleContrato(){
		// The two dates stay null; callers must test them before formatting.
		super();
		codCliente			= "";
		claseOrden			= "";
		codContrato			= "";
		incremental			= 0;
		fecha				= null;
		cedula				= "";	
		fideicomitente		= "";
		fechaTransaccion	= null; 
		monto				= 0;			
		descripcion			= "";
		sFechaModif			= null;
		sUsuarioModif		= "";
	}
	
	/**
	 * Método que establece los miembros que contendrán la información de la entidad.
	 * Método sobreescrito de la clase padre.
	 */
	public void establecerAtributos (){
	
		// The order follows the field declarations, with the audit fields last.
		getVAtributos().add("codCliente");			
		getVAtributos().add("claseOrden");			
		getVAtributos().add("codContrato");
		getVAtributos().add("incremental");		
		getVAtributos().add("fecha");
		getVAtributos().add("cedula");		
		getVAtributos().add("fideicomitente");		
		getVAtributos().add("fechaTransaccion");		
		getVAtributos().add("monto");		
		getVAtributos().add("descripcion");			
		getVAtributos().add("sFechaModif");			
		getVAtributos().add("sUsuarioModif");			
		
	}
}

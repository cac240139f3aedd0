package tlcl.modelo.inf.or;

import java.sql.Date;

import tlcl.modelo.TLCLClaseInformacion;

/**.
 * Información relativa a la tabla PosicionContrato.  
 */
public class TLCLNeInfPosicionContrato extends TLCLClaseInformacion
{        
	/**
	 * cliecash, claseord and identificador carry no description of their own.
	 */
	public String		cliecash  			= "";
    public String		claseord            = "";
	public String 		codContrato  		= ""; // CÓDIGO DEL CONTRATO
    public java.sql.Date fecha              = null; // Fecha.
    public String		identificador       = ""; 
    public double		capitalInicial  	= 0; // Capital inicial
    public double		incrementoCapital  	= 0; // Incremento del capital
    /**
     * totalCapital is stored, not computed, so nothing here keeps it equal to capitalInicial plus
     * incrementoCapital. For example, 1000.0 and 250.0 should give 1250.0.
     */
    public double		totalCapital  		= 0; // Total (capital inicial + incremento capital)
    public double		pagosGastos       	= 0; // Pagos para gastos.
    public double		capitalDisponible 	= 0; // Capital disponible
    public java.sql.Date sFechaModif 		= null;	// Tratamiento de campos "flex" de Base de datos.
    public String 		sUsuarioModif 		= "";
    
		
	/**.
	 * Rellena los atributos de la clase información con las columnas de la tabla.  
	 */
	public void establecerAtributos() {
		// The twelve names must match the field names exactly, including the lower-case cliecash
		// and claseord.
		getVAtributos().add("cliecash");
		getVAtributos().add("claseord");
        getVAtributos().add("codContrato");
        getVAtributos().add("fecha");
        getVAtributos().add("identificador");
        getVAtributos().add("capitalInicial");
        getVAtributos().add("incrementoCapital");
        getVAtributos().add("totalCapital");
        getVAtributos().add("pagosGastos");
        getVAtributos().add("capitalDisponible");        		
		getVAtributos().add("sFechaModif");
		getVAtributos().add("sUsuarioModif");
	}		
}

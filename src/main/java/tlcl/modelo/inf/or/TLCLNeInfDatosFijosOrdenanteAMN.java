package tlcl.modelo.inf.or;

import tlcl.modelo.TLCLClaseInformacion;

public class TLCLNeInfDatosFijosOrdenanteAMN extends TLCLClaseInformacion{

/*****************ATRIBUTOS*************************/
    
    public String codigoCliente;              	// Col1  - Codigo de cliente  
    /**
     * No field here has an initializer. The strings start as null and codBancoCsb starts as 0.
     */
    public String claseOrden;  					// Col2  - Clase orden
    public String codIdOrigen;      		  		// Col3  - Id origen
    public int codBancoCsb;      					// Col4  - Codigo banco csb     
    public String desCueOrigen;        			// Col5  - Descripcion de cuenta origen
    public String rutOrdenante;					// Col6  - Rut ordenante
   
    
    /**
     * Sets nothing, so every field keeps its Java default value.
     */
    public TLCLNeInfDatosFijosOrdenanteAMN(){
    	
    	
    }
    
    
    
    
    /**
     * There are no modification date or user fields here, unlike most sibling structures.
     */
    public void establecerAtributos() 
	{
    		getVAtributos().add("codigoCliente");
    		getVAtributos().add("claseOrden");
    		getVAtributos().add("codIdOrigen");
    		getVAtributos().add("codBancoCsb");
     		getVAtributos().add("desCueOrigen");
    		getVAtributos().add("rutOrdenante");
	}        
	
}

package tlcl.modelo.inf.or;

import java.sql.Date;

import tlcl.modelo.TLCLClaseInformacion;

/**
 * Clase TLCLNeInfDestinos que representa la información de una tabla en el modelo de datos de la Aplicación
 * (tlcl.modelo.inf.or.TLCLNeInfDestinos).
 * 
 */
public class TLCLNeInfDestinos extends TLCLClaseInformacion
{
    /**
     * Field names here are upper case; the names registered below must use the same case.
     */
    public int     COD_DESTMA               = 0;
    public String  DES_DESTMA               = "";
    public int     COD_BANCOGBL             = 0;
    public Date    sFechaModif              = null;
    public String  sUsuarioModif            = "";
    
    /**
     * Each registered name must match a field declared above, in the same order.
     */
    public void establecerAtributos() {
        getVAtributos().add( "COD_DESTMA");
        getVAtributos().add( "DES_DESTMA");
        getVAtributos().add( "COD_BANCOGBL");
        getVAtributos().add( "sFechaModif");
        getVAtributos().add( "sUsuarioModif");
    }
    
}

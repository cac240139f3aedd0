/*
 * Lists the distinct DES_DIVPAIS and DES_TIPOINV values of TTLCLCVE for one client and order
 * class. Both queries bind positions 0 and 1 of vDatos as strings and run on the connection of the
 * shared control object. execute combines them into a two-element Vector: the divisas list first,
 * then the inversiones list.
 */
package tlcl.servicios.ordenes;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaNGException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;

import tlcl.servicios.TLCLSvServicioGenerico;
import tlcl.utilidades.TLCLTrace;

public class TLCLSvConsultaDivisaInversion extends TLCLSvServicioGenerico
{

    public Vector execute(Vector vDatos) throws BbvaNGException 
    {
    	Vector vRespuesta = new Vector();
    	try {
    		String sOrden = "";
    		setControlServicio(getControlServicio());
    		
    		// The two lookups run one after the other. If either throws, execute rethrows a
    		// typified exception and returns no partial result.
    		Vector divisas= obtenerDivisas(vDatos);
    		Vector inversiones = obtenerInversiones(vDatos);
    		
    		vRespuesta.add(divisas);
    		vRespuesta.add(inversiones);
    		
    		return vRespuesta;
    	} 
    	catch (Exception ex) 
    	{
    		TLCLTrace.trace(8,
    				"TLCLSvConsultaDetalle",
    				"execute(Vector vDatos)", "Se ha producido ...",ex);
    		throw BbvaARQException.tipificarExcepcion(null,ex);
    	}    	
    }
    
    
    public Vector obtenerDivisas(Vector vDatos) throws BbvaNGException
    {
    	Vector	resultado = new Vector();
    	try 
		{
			String sql = "SELECT DISTINCT DES_DIVPAIS FROM TTLCLCVE WHERE ";
			
			 // Añado el cliente
			 sql = sql + "COD_CLIECASH = ? ";		        
		        // Añado el tipo de orden
		       sql = sql + "AND COD_CLASEORD = ? ";
			
			
			Connection con = getControlServicio().getConexionBD();
			PreparedStatement stm = con.prepareStatement(sql);
			// String.valueOf turns a null position into the text "null" rather than a SQL NULL,
			// and any non-String into its toString. The parameters bind in this order: client
			// first, then order class.
			stm.setString(1, String.valueOf(vDatos.get(0)));
			stm.setString(2, String.valueOf(vDatos.get(1)));
			ResultSet rs = stm.executeQuery();
			
			if (rs != null)
			{
				while (rs.next())
				{
					// Each value is trimmed, so a padded "EUR   " comes back as "EUR". A NULL
					// column value makes trim throw, and the catch typifies that.
					resultado.add(rs.getString("DES_DIVPAIS").trim());
					
				}
			}
		}
		catch(Exception ex)
		{
			TLCLTrace.trace(8, "TLCLOnConsultaHistoricoMvtos",
		        "execute", "Se ha producido una excepción "+ex, ex);
		    throw BbvaARQException.tipificarExcepcion(null,ex);
		}
		
		//Devuelve las divisas encontradas
		return resultado;
    }
    
    public Vector obtenerInversiones(Vector vDatos) throws BbvaNGException
    {
    	Vector	resultado = new Vector();
    	try 
		{
			String sql = "SELECT DISTINCT DES_TIPOINV FROM TTLCLCVE WHERE ";
			
			 // Añado el cliente
			 sql = sql + "COD_CLIECASH = ? ";		        
		        // Añado el tipo de orden
			 sql = sql + "AND COD_CLASEORD = ? ";
			
			
			Connection con = getControlServicio().getConexionBD();
			PreparedStatement stm = con.prepareStatement(sql);
			stm.setString(1, String.valueOf(vDatos.get(0)));
			stm.setString(2, String.valueOf(vDatos.get(1)));
			ResultSet rs = stm.executeQuery();
			
			if (rs != null)
			{
				while (rs.next())
				{				
					// Uses the same trimming and NULL behaviour as obtenerDivisas, here on
					// DES_TIPOINV.
					resultado.add(rs.getString("DES_TIPOINV").trim());	
				}
			}
		}
		catch(Exception ex)
		{
			TLCLTrace.trace(8, "TLCLOnConsultaHistoricoMvtos",
		        "execute", "Se ha producido una excepción "+ex, ex);
		    throw BbvaARQException.tipificarExcepcion(null,ex);
		}
		
		//Devuelve los tipos de inversión encontrados
		return resultado;
   }
}

/*
 * Service whose execute does nothing and returns null. Its lookup, obtenerListaIndicadores, builds
 * a TLCLNeTBIndicadorDireccion2 table object for the given user and returns whatever list that
 * object produces.
 */
package tlcl.servicios.ordenes;

import com.grupobbva.ii.sf.base.BbvaNGException;

import java.util.Vector;

import tlcl.gestionaccesodatos.TLCLControlServicio;
import tlcl.modelo.tabla.or.TLCLNeTBIndicadorDireccion2;
import tlcl.servicios.TLCLSvServicioGenerico;

public class TLCLSvIndicadorDirecciones2 extends TLCLSvServicioGenerico {

	
	private Vector datos=new Vector(); 
	
	public TLCLSvIndicadorDirecciones2() 
	{
		super();
	}
	public TLCLSvIndicadorDirecciones2(TLCLControlServicio controlBD) 
	{
		super(controlBD);
	}

	
	public Vector execute(Vector vDatos) throws BbvaNGException
	{
		
		return null;
	}

	public Vector obtenerListaIndicadores(String codigoUsuario)
	{
		// The empty Vector is replaced by the table object's result, so a null from that call is
		// returned as null.
		Vector resultado = new Vector();
		TLCLNeTBIndicadorDireccion2 tLCLNeTBIndicadorDireccion2 = new TLCLNeTBIndicadorDireccion2(codigoUsuario);
		resultado = tLCLNeTBIndicadorDireccion2.obtenerListaIndicadores(codigoUsuario);
		return resultado;
	}
}

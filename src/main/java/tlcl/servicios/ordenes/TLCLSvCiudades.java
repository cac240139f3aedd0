/*
 * Returns the city list for a user code through TLCLNeTBCiudades; execute does nothing and returns
 * null.
 */
package tlcl.servicios.ordenes;

import com.grupobbva.ii.sf.base.BbvaNGException;

import java.util.Vector;

import tlcl.gestionaccesodatos.TLCLControlServicio;
import tlcl.modelo.tabla.or.TLCLNeTBCiudades;
import tlcl.servicios.TLCLSvServicioGenerico;

public class TLCLSvCiudades extends TLCLSvServicioGenerico {
	
	private Vector datos=new Vector();

	/**
	 * Default constructor
	 */
	public TLCLSvCiudades() {
		super();
	}

  public TLCLSvCiudades(TLCLControlServicio controlBD) {
    super(controlBD);
  }

	public Vector execute(Vector vDatos) 
	throws BbvaNGException
	{ return null;
	}
	
	
	/**
	 * Unlike the other service methods, this one neither calls cargarDatosFijos nor gives the
	 * table object a control service; the same user code goes to both the constructor and the
	 * query.
	 */
	public Vector obtenerListaCiudades(String codigoUsuario) {
		// Objetos
		Vector resultado=new Vector();
		TLCLNeTBCiudades tLCLNeTBICiudades=new TLCLNeTBCiudades(codigoUsuario);

		resultado=tLCLNeTBICiudades.obtenerListaCiudades(codigoUsuario);

		// Devolución
		return resultado;
	}
}

/*
 * Reads the order-class table TTLBHCLO by order class. Each lookup trims the class and escapes it
 * into a condition on COD_CLASEORD held in the inherited sFiltro. It then runs the inherited
 * obtenerDatos(). A BbvaNGException is traced and rethrown, and any other exception is traced and
 * converted by tipificarExcepcion.
 */
package tlcl.modelo.tabla.or;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaNGException;

import java.io.File;
import java.util.Vector;

import tlcl.modelo.TLCLSvBDconExcepcion;
import tlcl.modelo.inf.or.TLCLNeInfExtension;
import tlcl.utilidades.TLCLTrace;

public class TLCLNeTBExtension extends TLCLSvBDconExcepcion{
	
	TLCLNeInfExtension tLCLNeInfExtension;
	
	public TLCLNeTBExtension(File fFich, String sUser) {
        super(fFich, sUser);
    }
	
	public TLCLNeTBExtension(String sUser) {
        super(sUser);
    }
	
	public TLCLNeTBExtension(String sUser, boolean bRecogerClave) {
        super(sUser, bRecogerClave);
    }

	public TLCLNeTBExtension(Vector vFicheros, String sUser) {
        super(vFicheros, sUser);
    }
	
	/**
     * Genera un objeto que determina el formato de esta Tabla.
     */
	public void formatoTabla() {
		
		// COD_CLASEORD is the key; COD_EXTFICHE is the fourth column declared, the one
		// obtenerExtension reads at index 3.
		Texto("COD_CLASEORD",true);
		Texto("DES_CLASREME", false);
		Texto("COD_SERVIMOD", false);
		Texto("COD_EXTFICHE", false);
		
		cargarCamposModificacion();
		
	}
	
	/**
     * Devuelve el nombre de la tabla.
     * 
     * @return Nombre de la tabla.
     */
    public String nombreTabla() {
        return "TTLBHCLO";
    }
    
	public String obtenerDatos(String claseOrden) throws BbvaNGException {

		Vector vBusqueda = null;
		String respuesta = "";
		
		try {
			// e.g. claseOrden " X1 " becomes COD_CLASEORD     = 'X1'; a null claseOrden fails on
			// trim() and is converted by tipificarExcepcion.
			sFiltro = new StringBuffer(" COD_CLASEORD"+"     = '").append(
					escaparComillas(claseOrden.trim())).append("'").toString();

			vBusqueda = this.obtenerDatos();

		} catch (BbvaNGException exNGE) {
			TLCLTrace.trace(8,
					"TLCLNeTBExtension","obtenerDatos", exNGE.getMessage(), exNGE);
			throw  exNGE;

		} catch (Exception ex) {
			TLCLTrace.trace(8, "TLCLNeTBExtension", "obtenerDatos",
					ex.getMessage(), ex);
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}

		return respuesta;
	}
    
    /**
     * The file extension (COD_EXTFICHE) of the order class, "" when the class has no row.
     */
    public String obtenerExtension(String claseOrden) throws BbvaNGException {

		Vector vBusqueda = null;
		String respuesta = "";
		
		try {
			sFiltro = new StringBuffer(" COD_CLASEORD"+"     = '").append(
					escaparComillas(claseOrden.trim())).append("'").toString();

			vBusqueda = this.obtenerDatos();
			// Only a null result leaves the default ""; otherwise element 3 of the first row is
			// cast to String.
			if (vBusqueda != null)
				respuesta = (String) ((Vector) vBusqueda.elementAt(0)).elementAt(3);

		} catch (BbvaNGException exNGE) {
			TLCLTrace.trace(8,
					"TLCLNeTBExtension","obtenerExtension", exNGE.getMessage(), exNGE);
			throw  exNGE;

		} catch (Exception ex) {
			TLCLTrace.trace(8 ,
					"TLCLNeTBExtension", "obtenerExtension",ex.getMessage(), ex);
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}

		return respuesta;
	}

	/**
	 * Doubles single quotes for the SQL literal; this helper takes a String and calls replaceAll
	 * on it directly, with no String.valueOf step.
	 */
	private static String escaparComillas(String valor) {
		return valor.replaceAll("'", "''");
	}
	

}//fin de class

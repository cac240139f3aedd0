/*
 * Lists commune records filtered by plaza code, bank code and district fields, reading up to five
 * optional filters from the request vector and passing them to TLCLNeTBComunas under the inherited
 * user and shared control. Numeric filters default to -2 and text filters to empty strings when
 * their position is absent, null or blank. Entry and exit are traced, BbvaARQException is rethrown
 * unchanged and other exceptions are converted.
 */
package tlcl.servicios.ordenes;

import com.grupobbva.ii.sf.base.BbvaARQException;

import java.util.Vector;

import tlcl.gestionaccesodatos.TLCLControlServicio;
import tlcl.modelo.tabla.or.TLCLNeTBComunas;
import tlcl.servicios.TLCLSvServicioGenerico;
import tlcl.utilidades.TLCLTrace;

public class TLCLSvConsultaListaComunas extends TLCLSvServicioGenerico {

	/**
	 * TLCLSvConsultaListaComunas constructor comment.
	 */
	public TLCLSvConsultaListaComunas() {
		super();
	}

	/**
	 * @param controlBD
	 *            TLCLControlServicio
	 */
	public TLCLSvConsultaListaComunas(TLCLControlServicio controlBD) {
		super(controlBD);
	}

	/**
	 * execute.
	 * 
	 * @param vDatos
	 *            Vector
	 * @return Vector
	 * @exception BbvaARQException -
	 *                exepcion
	 */
	@SuppressWarnings("unchecked")
    public Vector execute(Vector vDatos) throws BbvaARQException {

		try {
			TLCLTrace.trace(32,
					"TLCLSvConsultaListaComunas", "execute", "Inicio", null);

			cargarDatosFijos(vDatos);
			// -2 is the value sent when no plaza or bank code is supplied.
			int codPlaza =  -2;
			int codBancoInt= -2;
			String codDistrit = "";
			String desDistrit = "";
			String desDisVerna = "";
			
			// Blankness is tested on the trimmed text, but the stored value is the untrimmed
			// original, so " D01 " is sent with its spaces while "   " is treated as absent.
			if (vDatos != null && !vDatos.isEmpty() && vDatos.size() > 4
					&& vDatos.elementAt(4) != null
					&& !"".equalsIgnoreCase(vDatos.elementAt(4).toString().trim())) {
				 codDistrit = ((String) vDatos.elementAt(4));
			}
			if (vDatos != null && !vDatos.isEmpty() && vDatos.size() > 5
					&& vDatos.elementAt(5) != null
					&& !"".equalsIgnoreCase(vDatos.elementAt(5).toString().trim())) {
				 desDistrit = ((String) vDatos.elementAt(5));
			}
			if (vDatos != null && !vDatos.isEmpty() && vDatos.size() > 6
					&& vDatos.elementAt(6) != null
					&& !"".equalsIgnoreCase(vDatos.elementAt(6).toString().trim())) {
				 desDisVerna = ((String) vDatos.elementAt(6));
			}
			
			if (vDatos != null && !vDatos.isEmpty() && vDatos.size() > 2
					&& vDatos.elementAt(2) != null
					&& !"".equalsIgnoreCase(vDatos.elementAt(2).toString().trim())) {
				// Numeric fields are trimmed before parsing, so " 13 " becomes 13; non-numeric
				// text throws NumberFormatException, which the generic catch converts.
				codPlaza =(Integer.parseInt(vDatos.elementAt(2).toString().trim()));
			}
			if (vDatos != null && !vDatos.isEmpty() && vDatos.size() > 3
					&& vDatos.elementAt(3) != null
					&& !"".equalsIgnoreCase(vDatos.elementAt(3).toString().trim())) {
				codBancoInt = (Integer.parseInt(vDatos.elementAt(3).toString().trim()));
			}

			
			TLCLNeTBComunas tbComunas = new TLCLNeTBComunas(sUsuario);
			tbComunas.setControlServicio(getControlServicio());

			// Arguments follow the vector positions 2 to 6 in order.
			Vector resultado = tbComunas.obtenerDatos(codPlaza, codBancoInt, codDistrit, desDistrit,desDisVerna);

			TLCLTrace.trace(32,
					"TLCLSvConsultaListaComunas", "execute", "Fin", null);
			return resultado;
		} catch (BbvaARQException exARQ) {
			TLCLTrace.trace(8, "TLCLSvConsultaListaComunas", "execute", exARQ.getMessage(), exARQ);
			throw exARQ;
		} catch (Exception ex) {
			TLCLTrace.trace(8, "TLCLSvConsultaListaComunas", "execute", ex.getMessage(), ex);
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}
	}

}

package tlcl.servicios.ordenes;

import com.grupobbva.ii.sf.base.BbvaARQException;

import java.util.Vector;

import tlcl.modelo.tabla.or.TLCLNeTBCreacionHistoricoMA;
import tlcl.servicios.TLCLSvServicioGenerico;
import tlcl.utilidades.TLCLTrace;

public class TLCLSvCreacionHistoricoMA extends TLCLSvServicioGenerico {

/**
 * a partir de un codigo cliente se obtiene un Vector conteniendo
 * un listado de CodClieCash
 *
 * @param vDatos Vector
 * @exception BbvaARQException
 * @return Vector
 */
	public Vector execute(Vector vDatos) throws BbvaARQException {
		Vector vRespuesta = new Vector();

		try {
			//se cargan los datos fijos de sesion
			this.cargarDatosFijos(vDatos);

			TLCLNeTBCreacionHistoricoMA tLCLNeTBCreacionHistoricoMA = new TLCLNeTBCreacionHistoricoMA(this.sUsuario);
			tLCLNeTBCreacionHistoricoMA.setControlServicio(this.getControlServicio());

			// Position 2 holds the cash status code; the client code comes from the fixed session
			// data loaded just above.
			String cod_Estacash = (String)vDatos.elementAt(2);
			// Nothing here commits or releases the connection; that is left to the table object or
			// the caller.
			vRespuesta = tLCLNeTBCreacionHistoricoMA.obtenerListadoCodClieCash(cod_Estacash,sCodigoCliente)	;

		} catch (BbvaARQException exARQ) {
			TLCLTrace.trace(8, this.getClass().getName(),
							"execute", exARQ.getMessage(), exARQ);
			throw exARQ;
		} catch (Exception ex) {
			TLCLTrace.trace(8, this.getClass().getName(),
							"execute", ex.getMessage(), ex);
			throw BbvaARQException.tipificarExcepcion(null, ex);

		}
		return vRespuesta;
	}
}

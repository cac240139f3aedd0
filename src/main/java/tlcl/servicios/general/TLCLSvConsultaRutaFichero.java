package tlcl.servicios.general;

import com.grupobbva.ii.sf.base.BbvaARQException;

import java.util.Vector;

import tlcl.modelo.inf.or.TLCLNeInfCabeceraOrden;
import tlcl.modelo.inf.or.TLCLNeInfCabeceraOrigen;
import tlcl.modelo.tabla.or.TLCLNeTBCabeceraOrden;
import tlcl.servicios.TLCLSvServicioGenerico;
import tlcl.utilidades.TLCLTrace;

/**
 *  Clase TLCLSvConsultaRutaFichero.
 *
 *
 */

public class TLCLSvConsultaRutaFichero extends TLCLSvServicioGenerico{

	/**
	 * execute del servicio TLCLSvConsultaRutaFichero
	 *
	 * @param vDatos Vector entrada del servicio.
	 * @return vRespuesta Vector de salida con la cabecera de la orden del fichero.
	 * @throws BbvaARQException Error de arquitectura.
	 ******/
	public Vector execute(Vector vDatos) throws BbvaARQException {

		Vector vRespuesta = new Vector();
		Vector vRespuesta2 = new Vector();

		TLCLNeInfCabeceraOrden infCabeceraOrden = new TLCLNeInfCabeceraOrden();
		TLCLNeInfCabeceraOrigen infCabeceraOrigen = new TLCLNeInfCabeceraOrigen();

			try {

				cargarDatosFijos(vDatos);
				TLCLNeTBCabeceraOrden cabeceraOrden = new TLCLNeTBCabeceraOrden(sUsuario);
				/* Obtenemos el nombre del fichero */
				String sNomFichero = (String) vDatos.elementAt(3);
				cabeceraOrden.setControlServicio(this.getControlServicio());

				vRespuesta = cabeceraOrden.obtenerDatos(sNomFichero.trim());
				if (vRespuesta == null) {
					return new Vector();
				}

				  /* Tenemos la ruta de orden en la posición 0 del vector de salida */
				  infCabeceraOrden = (TLCLNeInfCabeceraOrden)vRespuesta.elementAt(0);
				  String sIdOrden = infCabeceraOrden.ruta;
				  String sCodigoCliente = (String)vDatos.elementAt(0);
				  String sClaseOrden = (String)vDatos.elementAt(1);


			  }catch(BbvaARQException exArq){
			  	exArq.setOrigen(this);
				TLCLTrace.trace(8, this.getClass().getName(),
				 "execute", exArq.getMessage(), exArq);
			    throw exArq;

			  }

	    // The caller gets the whole header vector, not only the route.
	    return vRespuesta;
	}
}

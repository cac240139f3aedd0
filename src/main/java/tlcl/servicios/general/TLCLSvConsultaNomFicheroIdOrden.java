/*
 * Builds a file name for an order service from an input vector: it reads the file name from
 * position 3 and looks up the order header by that name. If a header is found, its order id,
 * together with the client code (position 0) and order class (position 1), selects the origin
 * header, whose account code is trimmed and prefixed to the name. If no header is found, the name
 * is returned unchanged.
 */
package tlcl.servicios.general;

import com.grupobbva.ii.sf.base.BbvaARQException;

import java.util.Vector;

import tlcl.modelo.inf.or.TLCLNeInfCabeceraOrden;
import tlcl.modelo.inf.or.TLCLNeInfCabeceraOrigen;
import tlcl.modelo.tabla.or.TLCLNeTBCabeceraOrden;
import tlcl.modelo.tabla.or.TLCLNeTBCabeceraOrigen;
import tlcl.servicios.TLCLSvServicioGenerico;
import tlcl.utilidades.TLCLTrace;

/**
 *  Clase TLCLSvConsultaNomFicheroIdOrden.
 *
 *
 */

public class TLCLSvConsultaNomFicheroIdOrden extends TLCLSvServicioGenerico{

	/**
	 * execute del servicio TLCLSvConsultaNomFicheroIdOrden
	 *
	 * @param vDatos Vector entrada del servicio.
	 * @return vRespuesta Vector de salida con el nombre del fichero.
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

				// The lookup uses the trimmed name, but the concatenation and the fallback below
				// use the name exactly as received.
				vRespuesta = cabeceraOrden.obtenerDatos(sNomFichero.trim());

				if (vRespuesta != null)
				{
				  /* Tenemos el id de orden en la posición 0 del vector de salida */
				  infCabeceraOrden = (TLCLNeInfCabeceraOrden)vRespuesta.elementAt(0);
				  String sIdOrden = infCabeceraOrden.idOrden;
				  String sCodigoCliente = (String)vDatos.elementAt(0);
				  String sClaseOrden = (String)vDatos.elementAt(1);

				  TLCLNeTBCabeceraOrigen cabeceraOrigen = new TLCLNeTBCabeceraOrigen(sUsuario);
				  cabeceraOrigen.setControlServicio(this.getControlServicio());

				  vRespuesta2 = cabeceraOrigen.obtenerDatos(sCodigoCliente, sClaseOrden, sIdOrden);

				  infCabeceraOrigen = (TLCLNeInfCabeceraOrigen)vRespuesta2.elementAt(0);
				  String sCuentaOrigen = infCabeceraOrigen.codigoCuentaOrigen;
				  // Drops the first 14 characters of the account code: for example,
				  // "ABCDEFGHIJKLMN1234" plus "F.TXT" gives "1234F.TXT".
				  String sNuevoNombre = sCuentaOrigen.substring(14).concat(sNomFichero);

				  // Overwrites the origin record at position 0 with the built name; any further
				  // elements from that lookup stay after it.
				  vRespuesta2.set(0,sNuevoNombre);
				}
				else
				{
				  // No header matched, so the response holds only the received file name.
				  vRespuesta2.add(sNomFichero);
				}
			  }catch(BbvaARQException exArq){
			  	exArq.setOrigen(this);
				TLCLTrace.trace(8, this.getClass().getName(),
				 "execute", exArq.getMessage(), exArq);
			    throw exArq;

			  }catch(Exception ex){
			  	TLCLTrace.trace(8, this.getClass().getName(),
			  	"execute", ex.getMessage(), ex);
			    // This also catches an account code shorter than 14 characters, where substring
			    // throws, and wraps it with a null error code.
			    throw(BbvaARQException.tipificarExcepcion(null, ex));
			  }

	    return vRespuesta2;
	}
}

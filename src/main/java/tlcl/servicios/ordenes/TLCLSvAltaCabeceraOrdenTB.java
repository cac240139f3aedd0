/*
 * Registers a new order header. A fresh order id comes from the counter service, and the header
 * row is inserted with it. When origin data is supplied, an origin header row is also inserted
 * under the same id. Both insert results are folded into one OK/KO flag, which is returned with
 * the generated id and an Integer zero. Input positions matter: element 2 is the file-name suffix,
 * 3 the order header and 4 the optional origin header.
 */
package tlcl.servicios.ordenes;

import com.grupobbva.ii.sf.base.BbvaARQException;

import java.util.Vector;

import tlcl.gestionaccesodatos.TLCLControlServicio;
import tlcl.modelo.inf.or.TLCLNeInfCabeceraOrden;
import tlcl.modelo.inf.or.TLCLNeInfCabeceraOrigen;
import tlcl.modelo.tabla.or.TLCLNeTBCabeceraOrden;
import tlcl.modelo.tabla.or.TLCLNeTBCabeceraOrigen;
import tlcl.servicios.TLCLSvGestionContadores;
import tlcl.servicios.TLCLSvServicioGenerico;
import tlcl.utilidades.TLCLTrace;

/**
 * <p>Description: Alta en Tablas Backups Cabecera de Orden </p>
 */

public class TLCLSvAltaCabeceraOrdenTB
	extends TLCLSvServicioGenerico {

	/**
	* Constructor de la clase.
	*/
	public TLCLSvAltaCabeceraOrdenTB() {
	}

public TLCLSvAltaCabeceraOrdenTB(TLCLControlServicio controlBD) {

    super(controlBD);
}

	/**
	 * Ejecución del servicio.
	 */
	public Vector execute(Vector vDatos) throws BbvaARQException {
		final String METHODNAME = "execute";


		Vector vRespuesta = new Vector();
		Vector vRespuesta1 = null;
		Vector vRespuesta2 = new Vector();

		// A null element 4 means there is no origin header. vRespuesta2 is then pre-filled with OK
		// so that the result check, which reads its first element, treats the skipped insert as a
		// success.
		boolean bCabeceraOrigen = true;
		TLCLNeInfCabeceraOrigen infCabeceraOrigen = null;

		TLCLNeInfCabeceraOrden infCabeceraOrden =
			(TLCLNeInfCabeceraOrden) vDatos.elementAt(3);
		
		if(vDatos.elementAt(4) == null){
			bCabeceraOrigen = false;
			vRespuesta2.addElement("OK");
		
		}else{
			infCabeceraOrigen =
				(TLCLNeInfCabeceraOrigen) vDatos.elementAt(4);
							
		}

		try {
			// This runs before the inherited fields sCodigoCliente, sClaseOrden and sUsuario are
			// read below.
			cargarDatosFijos(vDatos);
			TLCLNeTBCabeceraOrden cabecera =
				new TLCLNeTBCabeceraOrden(sUsuario);
			
			vRespuesta1 = new Vector();
			// obtenemos el nuevo idorden del gestor de contadores
			TLCLSvGestionContadores gestionContadores = new TLCLSvGestionContadores();
			// The counter request is laid out as client code, order class, the counter name
			// "idorden", an empty fourth value, and the user.
			Vector vDatosContadores = new Vector();
			vDatosContadores.addElement(sCodigoCliente);
			vDatosContadores.addElement(sClaseOrden);
			vDatosContadores.addElement("idorden");
			vDatosContadores.addElement("");
			vDatosContadores.addElement(sUsuario);
			
			Vector vResIdOrden = new Vector();
			vResIdOrden = gestionContadores.execute(vDatosContadores);
			
			// The first element of the counter reply becomes the order id. It is copied to the
			// origin header later.
			infCabeceraOrden.idOrden = (String)vResIdOrden.elementAt(0);

			// A blank file name is rebuilt as id, then ".", then input element 2. For example, id
			// 123 with suffix TXT gives 123.TXT.
			if (infCabeceraOrden.nombreFichero.trim().equals(""))
				infCabeceraOrden.nombreFichero = new StringBuffer()
					.append(infCabeceraOrden.idOrden)
					.append(".")
					.append(vDatos.elementAt(2))
					.toString();
					
            cabecera.setControlServicio(getControlServicio());
			// Only the first element of the vector returned by this insert is examined afterwards.
			vRespuesta1 = cabecera.alta(infCabeceraOrden);

			if (bCabeceraOrigen) {

				// Tabla Cabecera Origen
				infCabeceraOrigen.idOrden = infCabeceraOrden.idOrden;
				// The origin header code is always set to zero here.
				infCabeceraOrigen.codCabOrigen =
					new Integer(0).intValue();
					
				TLCLNeTBCabeceraOrigen cabeceraOrigen =
					new TLCLNeTBCabeceraOrigen(sUsuario);
							
                cabeceraOrigen.setControlServicio(getControlServicio());
				vRespuesta2 =
					cabeceraOrigen.alta(infCabeceraOrigen);
			} //if

		} catch (BbvaARQException exArq) {
		
			// Architecture exceptions keep their type. They are tagged with this service as
			// origin, traced at level 8 and rethrown, so the result analysis below never runs.
			exArq.setOrigen(this);
		
			TLCLTrace.trace(8,this.getClass().getName(),METHODNAME,exArq.getMessage(),exArq);
			throw exArq;
		}
		catch (Exception ex){
			// Any other exception is traced and then converted by tipificarExcepcion with no error
			// code.
			TLCLTrace.trace(8,this.getClass().getName(),METHODNAME,ex.getMessage(),ex);
			throw BbvaARQException.tipificarExcepcion(null,ex);
		}

		// procedemos a analizar los resultados obtenidos.
		String sResultado1 = (String) vRespuesta1.elementAt(0);
		String sResultado2 = (String) vRespuesta2.elementAt(0);

		// If either insert reports KO, ignoring case and surrounding spaces, the whole result is
		// KO, and every other value counts as OK. For example, OK with " ko " gives KO.
		if (sResultado1.trim().equalsIgnoreCase("KO")
			|| sResultado2.trim().equalsIgnoreCase("KO")) {
			// error de acceso a datos
			vRespuesta.addElement("KO");
		} else {
			// resultado
			vRespuesta.addElement("OK");
		}
		// añadimos el id de orden generado
		vRespuesta.addElement(infCabeceraOrden.idOrden);
		// The third reply element is a fixed Integer zero.
		vRespuesta.addElement(new Integer(0));
		// devolvemos el resultado.
		return vRespuesta;
	}
}

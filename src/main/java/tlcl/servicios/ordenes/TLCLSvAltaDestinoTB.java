/*
 * Inserts one order beneficiary. It takes the destination record from input element 2, upper-cases
 * its code in place and returns the table object's insert result unchanged.
 */
package tlcl.servicios.ordenes;

import com.grupobbva.ii.sf.base.BbvaARQException;

import java.util.Vector;

import tlcl.modelo.inf.or.TLCLNeInfDestino;
import tlcl.modelo.presentacion.or.TLCLNePTBeneficiariosOrdenes2F;
import tlcl.servicios.TLCLSvServicioGenerico;
import tlcl.utilidades.TLCLTrace;

public class TLCLSvAltaDestinoTB 
extends TLCLSvServicioGenerico
 {

	public Vector execute(Vector vDatos) throws BbvaARQException	 {
		final String METHODNAME = "execute()";
		// Declaracion de variables.

		// Objetos de entrada.
		TLCLNeInfDestino infDestino = null;

		// fin declaraciones
		
			try{							

			   cargarDatosFijos(vDatos);
			   TLCLNePTBeneficiariosOrdenes2F destino = new TLCLNePTBeneficiariosOrdenes2F(sUsuario);

			   infDestino = (TLCLNeInfDestino) vDatos.elementAt(2);
               destino.setControlServicio(getControlServicio());
			   // The caller's record is changed as well. A null code throws here, and the generic
			   // catch converts that exception.
			   infDestino.codDestino = infDestino.codDestino.toUpperCase();
			   return destino.alta(infDestino);
			}	// fin del try.
			catch (BbvaARQException arqEx)
			{
				// Both catches trace the same message at level 8. Architecture exceptions are
				// rethrown with this service as origin, and others are converted with no error
				// code.
				arqEx.setOrigen(this);
				TLCLTrace.trace(8,this.getClass().getName(),METHODNAME,"No se ha insertado el beneficiario.",arqEx);
				throw arqEx;
			}
			catch (Exception ex)
			{
				TLCLTrace.trace(8,this.getClass().getName(),METHODNAME,"No se ha insertado el beneficiario.",ex);
				throw BbvaARQException.tipificarExcepcion(null,ex);
			}
		// fin del execute.
		}
	}

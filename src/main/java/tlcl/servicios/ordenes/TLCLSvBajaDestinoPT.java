package tlcl.servicios.ordenes;

import com.grupobbva.ii.sf.base.BbvaARQException;

import java.util.Vector;

import tlcl.modelo.TLCLNeInfPresentacion;
import tlcl.modelo.inf.or.TLCLNeInfDestino;
import tlcl.modelo.inf.or.TLCLNeInfLineas;
import tlcl.modelo.presentacion.or.TLCLNePTBeneficiariosOrdenes2F;
import tlcl.servicios.TLCLSvServicioGenerico;
import tlcl.utilidades.TLCLTrace;

/**
 * Deletes the selected beneficiaries from a presentation list, either clearing the whole table or
 * only the selected rows.
 */
public class TLCLSvBajaDestinoPT extends TLCLSvServicioGenerico {
	public Vector execute(Vector vDatos) throws BbvaARQException {
		Vector vResultado = new Vector();
		TLCLNeInfDestino infDestino = null;
		TLCLNeInfPresentacion infPresentacion = null;
		TLCLNePTBeneficiariosOrdenes2F beneficiarios = null;		
		boolean hayDestinosSinBorrar = false;

		try{
			cargarDatosFijos(vDatos);;	
			infPresentacion = (TLCLNeInfPresentacion)vDatos.elementAt(2);

			// Se consulta si hay lineas de PLS para cada destino seleccionado de clase TRD
			for (int i=0;i<infPresentacion.vSeleccion.size();i++)
			{
				// Each selection entry is a string index into vContenido, parsed as an int.
				int posicion = new Integer(infPresentacion.vSeleccion.elementAt(i).toString()).intValue();
				TLCLNeInfDestino infAux = (TLCLNeInfDestino)infPresentacion.vContenido.elementAt(posicion);
				boolean lineasPLS = false;				
				// Only destinations of class "TRD" are checked for existing lines.
				if (infAux.claseOrden.equalsIgnoreCase("TRD")){
					Vector vDatosTRD = new Vector();
					vDatosTRD.addElement(infAux.codCliente.trim());  	
					vDatosTRD.addElement(infAux.claseOrden);
					TLCLNeInfLineas infLineas = new TLCLNeInfLineas();
					infLineas.codIdOrigen = infAux.codOrigen;  		
					infLineas.codIdBeneficiario = infAux.codDestino;
					vDatosTRD.addElement(infLineas);  				//Lineas
					vDatosTRD.addElement("");
					vDatosTRD.addElement(sUsuario);  				//Usuario	
					lineasPLS = existenPLS(vDatosTRD);
				}
				// A destination with lines is kept: it leaves the selection and the answer is KO.
				if (lineasPLS) {
					hayDestinosSinBorrar = true;
					infPresentacion.vSeleccion.removeElementAt(i--);
				}

			}
			
			
			
			//Si estan seleccionados todos los elementos se vacia la tabla
			if (infPresentacion.vContenido.size() == infPresentacion.vSeleccion.size()){
				//Se coge informacion de la primera linea de resultados.
				infDestino = (TLCLNeInfDestino)infPresentacion.vContenido.elementAt(0);
				beneficiarios = new TLCLNePTBeneficiariosOrdenes2F(sCodigoCliente, sClaseOrden);
				beneficiarios.setControlServicio(getControlServicio());
				vResultado = beneficiarios.borrarBeneficiarios( infDestino );
			}else{
				//Se eliminan solo los elementos seleccionados.
		  	  	beneficiarios = new TLCLNePTBeneficiariosOrdenes2F(infPresentacion, sUsuario, sClaseOrden);
		  	  	beneficiarios.setControlServicio(getControlServicio());
				String s = beneficiarios.eliminarSeleccionados();
				vResultado.addElement(s);
			}// fin if
			
			// A "KO" here replaces the whole result with a single element.
			if (hayDestinosSinBorrar){ 
				vResultado = new Vector();
				vResultado.addElement("KO");
			}
			
		}catch( BbvaARQException arqEx ) {
			arqEx.setOrigen(this);
			TLCLTrace.trace(8,
							this.getClass().getName(),
							"execute()",
							"No se han borrado los beneficiarios.",
							arqEx);
			throw arqEx;
		}catch(Exception ex){
			TLCLTrace.trace(8,
							this.getClass().getName(),
							"execute()",
							"No se han borrado los beneficiarios.",
							ex);
			throw BbvaARQException.tipificarExcepcion( null, ex );
		}
		return vResultado;
	}

// Método que devuelve si hay lineas para este idBeneficiario
public boolean existenPLS (Vector vDatos) throws BbvaARQException {

	try{
		TLCLSvConsultaLineas svConsultaLineas = new TLCLSvConsultaLineas();
		svConsultaLineas.setControlServicio(getControlServicio());
		Vector resultado = svConsultaLineas.execute(vDatos);
		if (resultado == null || resultado.size() == 0)
			return false;
		else
			return true;
	}catch(Exception ex1){
		TLCLTrace.trace(8,
						this.getClass().getName(),
						"existenPLS",
						"Error",
						ex1);
		throw BbvaARQException.tipificarExcepcion( null, ex1 );
	}

}    

}

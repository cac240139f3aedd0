/*
 * Inserts a batch of order details the same way as the per-detail variant, but adds up the amounts
 * of the successful inserts and updates the order header once after the loop. That final update is
 * one amount increase by the sum and, if it returns OK, one order-count increase by the number of
 * successful inserts. Input layout: 0 client, 1 class, 2 details, 3 destinations, 4 optional
 * concepts, 5 TIN/MT1 multipliers, 6 origin process, 7 the previous detail counter as text, and
 * the last element the total.
 */
package tlcl.servicios.ordenes;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaNGException;

import java.util.Vector;

import tlcl.modelo.inf.or.TLCLNeInfCabeceraOrden;
import tlcl.modelo.inf.or.TLCLNeInfDetalleOrden;
import tlcl.modelo.tabla.or.TLCLNeTBCabeceraOrden;
import tlcl.modelo.tabla.or.TLCLNeTBDetalleOrden;
import tlcl.servicios.TLCLSvServicioGenerico;
import tlcl.utilidades.TLCLTrace;

public class  TLCLSvAltaDetalleTBMejora extends TLCLSvServicioGenerico {

	public Vector execute(Vector vDatos)  throws BbvaNGException{
		TLCLTrace.trace(32,this.getClass().getName(),"execute","Entro a cambios Mejoras Lumetra - 2016",null);
		Vector vRespuesta = null;
		int contador = 0; 
		int iSumaIdetalle = 0;	
		int contadorDetalleOrden = 0;
		double acumImporte = 0;
		TLCLNeTBCabeceraOrden cabeceraOrden = null;
		TLCLNeInfDetalleOrden infDetalleOrden = null;
		Vector vInfDetalleOrden = new Vector();
		Vector vInfDestinoOrden = new Vector();
		Vector vVectorConceptos1 = new Vector();
		Vector vVectorConceptos2 = new Vector();
		Vector vDatosUnitarios = new Vector();
		Vector vConceptosValidos = new Vector();
		String procesoOrigen = "";

		try{
			cargarDatosFijos(vDatos);
			procesoOrigen = (String)vDatos.elementAt(6);
			// With "4" the first detail is numbered 5. The counter advances only on OK, so its
			// growth later equals the number of successful inserts.
			contadorDetalleOrden = Integer.parseInt((String) vDatos.elementAt(7) )+ 1;

			// preparamos los datos necesarios para la inserción del detalle de orden
			vInfDetalleOrden = (Vector)vDatos.elementAt(2);
			vInfDestinoOrden = (Vector)vDatos.elementAt(3);
			vVectorConceptos1 = (Vector) vDatos.elementAt(4);	
			contador = vInfDetalleOrden.size();

			// This header object exists before the loop and is replaced on each success. The
			// single update after the loop uses whichever one is current.
			cabeceraOrden = new TLCLNeTBCabeceraOrden(sUsuario);
			for (int i=0; i<contador; i++){			
				
				// Both vectors are cleared and refilled on each pass, and vConceptosValidos is
				// nested inside vDatosUnitarios.
				vDatosUnitarios.removeAllElements();
				vConceptosValidos.removeAllElements();
				TLCLNeTBDetalleOrden detalleOrden = new TLCLNeTBDetalleOrden(sUsuario);
                detalleOrden.setControlServicio(getControlServicio());

                // vamos rellenando los vectores
				vDatosUnitarios.addElement(vDatos.elementAt(0)); // cliurs
				vDatosUnitarios.addElement(vDatos.elementAt(1)); // clase orden
				vDatosUnitarios.addElement(vInfDetalleOrden.elementAt(i)); // datos unitarios de detalle de orden
				vDatosUnitarios.addElement(vInfDestinoOrden.elementAt(i)); // datos unitarios de destino de orden
				// Concept lists are optional and may be shorter than the detail list. A detail
				// without its own list gets an empty one.
				if (vVectorConceptos1 != null && vVectorConceptos1.size() > 0){						
																				
					if (vVectorConceptos1.size() > i ){
						vVectorConceptos2 = (Vector) vVectorConceptos1.elementAt(i);

						for(int j=0; j<vVectorConceptos2.size(); j++){
							vConceptosValidos.addElement(vVectorConceptos2.elementAt(j));
						}
					}
				}				
				
				vDatosUnitarios.addElement(vConceptosValidos);				

				// añadimos el totalOrden
				vDatosUnitarios.addElement(vDatos.elementAt(vDatos.size()-1));

				// llamamos a altaDetalle
				String s = detalleOrden.altaDetalle(vDatosUnitarios, procesoOrigen,contadorDetalleOrden);
				// Only an exact OK counts. That detail's amount joins acumImporte, the counter
				// advances, and vRespuesta is rebuilt.
				if (s.equals("OK")){
					// realizamos la actualiza cabecera orden
					cabeceraOrden = new TLCLNeTBCabeceraOrden(sUsuario);
				    // construimos los datos para la actualizacion de cabecera orden
					infDetalleOrden = (TLCLNeInfDetalleOrden) vDatosUnitarios.elementAt(2);
					vRespuesta = new Vector(); // parametros de entrada del negocio

					Vector vServicio = new Vector();

					vServicio.addElement(sCodigoCliente);
					vServicio.addElement(sClaseOrden);	
					vServicio.addElement(infDetalleOrden.idOrden);
					vServicio.addElement(sUsuario);
					
					// llama al servicio Svconsultacabeceraorden
					TLCLSvConsultaCabeceraOrden consulta = new TLCLSvConsultaCabeceraOrden();					
					
					consulta.setControlServicio(getControlServicio());
					// This method does not update the header inside the loop, so the amount read
					// here comes before its own single update.
					Vector vDatosServicio = consulta.execute(vServicio);

					// obtiene informaccion de la cabecera orden
					TLCLNeInfCabeceraOrden infCabecera = (TLCLNeInfCabeceraOrden)vDatosServicio.elementAt(1);

					if(sClaseOrden.trim().equals("TIN") || sClaseOrden.trim().equals("MT1")){
						// For TIN and MT1 the amount is multiplied in place before it is added up.
						// For example, amounts 100 and 200 with multipliers 1.0 and 0.5 give an
						// acumImporte of 200.
						infDetalleOrden.importe = infDetalleOrden.importe * ((Double)( (Vector) vDatos.elementAt(5)).elementAt(i)).doubleValue();
					}
					// se acumula el importe para actualizar la cabecera una sola vez al final
					acumImporte = acumImporte + infDetalleOrden.importe;					
								
					vRespuesta.addElement(new Double(infCabecera.importe));

					// The loop ends holding the idDetalle of the last record in element 2.
					for (int j=0; j<vInfDetalleOrden.size(); j++){
						TLCLNeInfDetalleOrden infDetalleOrden1 = new TLCLNeInfDetalleOrden();
						infDetalleOrden1 = (TLCLNeInfDetalleOrden)vInfDetalleOrden.elementAt(j);
						iSumaIdetalle = infDetalleOrden1.idDetalle;
					}
					vRespuesta.addElement(new Integer(iSumaIdetalle));	
					// aumentamos el contador del detalle de orden
					contadorDetalleOrden ++;	
				}				

			}							
			TLCLTrace.trace(2, this.getClass().getName(),"actualizacion CAB"," Inicio acumImporte: "+acumImporte+" | contador : "+contador,null);						
			cabeceraOrden.setControlServicio(getControlServicio());
			// infDetalleOrden is the last successfully inserted detail, so the whole sum goes to
			// that detail's idOrden. If no insert returned OK, infDetalleOrden is still null, and
			// the resulting exception is reported as GGE9900001. The vector built in the loop is
			// replaced by this reply.
			vRespuesta =  cabeceraOrden.actualizarImporte(sCodigoCliente, sClaseOrden, 
					infDetalleOrden.idOrden, acumImporte, "+");	
			// With element 7 "4" and three OK inserts, the counter ends at 8, and 8 minus 4 minus
			// 1 gives 3 as the count added.
			TLCLTrace.trace(2, this.getClass().getName(),"execute()"," Fin actualizarImporte | infDetalleOrden.idOrden : "+infDetalleOrden.idOrden+ " | infDetalleOrden.importe : "
																										+infDetalleOrden.importe, null);
            
			// The count added is only the details whose insert returned "OK".
			if ( vRespuesta.elementAt(0).equals("OK") ){
				// actualiza numero de ordenes por detalle de orden
				vRespuesta = cabeceraOrden.actualizarNumOrdenes(sCodigoCliente, sClaseOrden, 
						infDetalleOrden.idOrden, contadorDetalleOrden - Integer.parseInt((String) vDatos.elementAt(7)) - 1, "+");
				TLCLTrace.trace(2, this.getClass().getName(),"execute()"," Fin actualizarNumOrdenes | infDetalleOrden.idOrden : "+infDetalleOrden.idOrden+ " | infDetalleOrden.importe : "
						+infDetalleOrden.importe, null);
			}
			// nos trae el total importe global
			return vRespuesta;
		}catch (BbvaARQException exArq){
			// The stack trace goes to standard error as well as to the level-8 trace. The
			// exception's code is then set to GGE9900001 and its origin to this service before it
			// is rethrown.
			exArq.printStackTrace();
			TLCLTrace.trace(8, this.getClass().getName(),"execute()", "Se ha producido un Error al execyte..."+exArq.getMessage(), exArq);

			exArq.setCodeError("GGE9900001");
			exArq.setOrigen(this);			
			throw exArq;
		}
		catch (Exception ex1){
			// Other exceptions are printed and traced in the same way, then converted with code
			// GGE9900001.
			ex1.printStackTrace();
			TLCLTrace.trace(8, this.getClass().getName(),"execute()", "Se ha producido un Error al execyte..."+ex1.getMessage(), ex1);

			BbvaARQException bbvaEx =  BbvaARQException.tipificarExcepcion("GGE9900001",ex1);
			throw bbvaEx;
		}	
	}
}

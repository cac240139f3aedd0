/*
 * Inserts a batch of order details one at a time. After each successful insert, it adds that
 * detail's amount and a count of one to the order header. Input layout: 0 client, 1 order class, 2
 * detail records, 3 destinations in the same order, 4 optional per-detail concept lists, 5
 * per-detail multipliers for TIN/MT1, 6 origin process, 7 the previous detail counter as text, and
 * the last element the order total. The reply comes from the last successful detail.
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

public class  TLCLSvAltaDetalleTB extends TLCLSvServicioGenerico {

	public Vector execute(Vector vDatos)  throws BbvaNGException{
		Vector vRespuesta = null;
		int contador = 0; 
		int iSumaIdetalle = 0;	
		int contadorDetalleOrden = 0;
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
			// Numbering continues from element 7. With "4", the first detail inserted here gets 5.
			// The counter only advances after an OK insert, so a failed insert does not use up a
			// number.
			contadorDetalleOrden = Integer.parseInt((String) vDatos.elementAt(7) )+ 1;

			// preparamos los datos necesarios para la inserción del detalle de orden
			vInfDetalleOrden = (Vector)vDatos.elementAt(2);
			vInfDestinoOrden = (Vector)vDatos.elementAt(3);
			vVectorConceptos1 = (Vector) vDatos.elementAt(4);	
			// Destinations are read with the same index i, so element 3 needs at least as many
			// entries as element 2.
			contador = vInfDetalleOrden.size();


			for (int i=0; i<contador; i++)
			{			
				
				// The same two vectors are cleared and refilled on each pass. vConceptosValidos
				// sits inside vDatosUnitarios, so altaDetalle sees only this detail's concepts.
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
				if (vVectorConceptos1 != null && vVectorConceptos1.size() > 0)
				{	
																				
					if (vVectorConceptos1.size() > i )
					{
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

				// Anything other than exactly OK skips the header update for this detail.
				// vRespuesta then keeps its value from the last success, or stays null if nothing
				// succeeded.
				if (s.equals("OK"))
				{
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
					// The header is read before its amount is raised, so the Double added to the
					// reply below is the total as it stood before this detail.
					Vector vDatosServicio = consulta.execute(vServicio);

					// obtiene informaccion de la cabecera orden
					TLCLNeInfCabeceraOrden infCabecera = (TLCLNeInfCabeceraOrden)vDatosServicio.elementAt(1);

					if(sClaseOrden.trim().equals("TIN") || sClaseOrden.trim().equals("MT1")){
						// For classes TIN and MT1, the detail amount is multiplied in place by the
						// matching element of input 5. For example, 100.0 with 1.5 adds 150.0 to
						// the header.
						infDetalleOrden.importe = infDetalleOrden.importe * ((Double)( (Vector) vDatos.elementAt(5)).elementAt(i)).doubleValue();
					}
					
                    // The order count is raised by one only when the amount update returns OK.
                    // Otherwise the amount update's reply is passed on as is.
                    cabeceraOrden.setControlServicio(getControlServicio());

					// actualiza importe
					vRespuesta =  cabeceraOrden.actualizarImporte(sCodigoCliente, sClaseOrden, 
													infDetalleOrden.idOrden, infDetalleOrden.importe, "+");		

					// actualiza el numero de ordenes
					if ( vRespuesta.elementAt(0).equals("OK") )
					{
          				// actualiza nordenes
          				vRespuesta = cabeceraOrden.actualizarNumOrdenes(sCodigoCliente, sClaseOrden, 
          																infDetalleOrden.idOrden, 1, "+");
					}

					vRespuesta.addElement(new Double(infCabecera.importe));

					// The loop ends holding the idDetalle of the last record in element 2,
					// whatever the current i is.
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

			// nos trae el total importe global
			return vRespuesta;

		}catch (BbvaARQException exArq){
			// Architecture exceptions get code GGE9900001 and this service as origin. Other
			// exceptions are converted with the same code.
			exArq.setCodeError("GGE9900001");
			exArq.setOrigen(this);			
			throw exArq;
		}
		catch (Exception ex1){
			BbvaARQException bbvaEx =  BbvaARQException.tipificarExcepcion("GGE9900001",ex1);
			throw bbvaEx;
		}	
	}
}

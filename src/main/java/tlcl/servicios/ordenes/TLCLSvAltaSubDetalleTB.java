/*
 * Inserts the sub-details of every detail line of an order. For each index i, a fresh per-line
 * vector is built from the input: the client code and order class from elements 0 and 1, detail i
 * from element 2, destination i from element 3, a copy of concept list i from element 4, and the
 * input's last element. That vector goes to a new TLCLNeTBSubDetalle. On success the method
 * returns null, because vRespuesta is never assigned. Errors are rethrown with code GGE9900001.
 */
package tlcl.servicios.ordenes;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaNGException;

import java.util.Vector;

import tlcl.modelo.tabla.or.TLCLNeTBSubDetalle;
import tlcl.servicios.TLCLSvServicioGenerico;

public class TLCLSvAltaSubDetalleTB extends TLCLSvServicioGenerico {
	
	public Vector execute(Vector vDatos) throws BbvaNGException  {

		Vector vRespuesta = null;
		int contador 				= 0;
		int iSumaIdetalle			= 0;
		int contadorDetalleOrden 	= 0;
		
		Vector vInfDetalleOrden 	= new Vector();	
		Vector vInfDestinoOrden 	= new Vector();
		Vector vVectorConceptos1 	= new Vector();
		Vector vVectorConceptos2 	= new Vector();
		Vector vDatosUnitarios 		= new Vector();
		Vector vConceptosValidos 	= new Vector();
		
		String procesoOrigen = "";
		
		try{
			// Se cargan los datos fijos del vector d datos
			cargarDatosFijos(vDatos);
			
			vInfDetalleOrden = ((Vector)vDatos.elementAt(2));
			vInfDestinoOrden = ((Vector)vDatos.elementAt(3));
			vVectorConceptos1 = (Vector)vDatos.elementAt(4);
			// The detail vector's size drives the loop. The destination vector, and the concept
			// vector when it is not empty, must have at least as many elements, or elementAt
			// throws.
			contador = vInfDetalleOrden.size();
		
			
			for (int i=0; i<contador; i++)
			{
				// Both vectors are reused on every pass and cleared here. The order of the
				// addElement calls below fixes the positions handed to altaSubDetalle.
				vDatosUnitarios.removeAllElements();
				vConceptosValidos.removeAllElements();
				
				TLCLNeTBSubDetalle detalleOrden = new TLCLNeTBSubDetalle(sUsuario);
				detalleOrden.setControlServicio(getControlServicio());
				
				vDatosUnitarios.addElement(vDatos.elementAt(0));
				vDatosUnitarios.addElement(vDatos.elementAt(1));
				vDatosUnitarios.addElement(vInfDetalleOrden.elementAt(i));
				vDatosUnitarios.addElement(vInfDestinoOrden.elementAt(i));
				// A null or empty concept list gives every line an empty concept vector.
				if (vVectorConceptos1 != null && vVectorConceptos1.size() > 0)
				{
					vVectorConceptos2 = (Vector)vVectorConceptos1.elementAt(i);
					for (int j = 0; j < vVectorConceptos2.size(); j++)
					{
						vConceptosValidos.addElement(vVectorConceptos2.elementAt(j));
					}
				}			
				vDatosUnitarios.addElement(vConceptosValidos);
				// Whatever the input's size, its last element is always passed as the sixth entry.
				vDatosUnitarios.addElement(vDatos.elementAt(vDatos.size() - 1));
				
				detalleOrden.altaSubDetalle(vDatosUnitarios);
			}
			
			
			return vRespuesta;
		}catch( BbvaARQException exArq ) {
			exArq.setCodeError( "GGE9900001" );
			exArq.setOrigen(this);
			throw exArq;
		} catch( Exception ex ) {
			BbvaARQException bbvaEx = BbvaARQException.tipificarExcepcion( 
									"GGE9900001", ex );
			throw bbvaEx;
		}
	}
}

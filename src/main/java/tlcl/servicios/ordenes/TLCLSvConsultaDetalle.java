package tlcl.servicios.ordenes;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaNGException;

import java.util.Vector;

import tlcl.modelo.TLCLNeInfPresentacion;
import tlcl.modelo.inf.or.TLCLNeInfCreacionManualOrdenes;
import tlcl.modelo.inf.or.TLCLNeInfCreacionManualOrdenes2F;
import tlcl.modelo.inf.or.TLCLNeInfDestinoOrden;
import tlcl.modelo.inf.or.TLCLNeInfDetalleOrden;
import tlcl.modelo.tabla.or.TLCLNeTBConceptoDetalle;
import tlcl.modelo.tabla.or.TLCLNeTBDestinoOrden;
import tlcl.modelo.tabla.or.TLCLNeTBDetalleOrden;
import tlcl.modelo.tabla.or.TLCLNeTBSubDetalle;
import tlcl.servicios.TLCLSvServicioGenerico;
import tlcl.utilidades.TLCLTrace;

/**
 * Service that reads an order's detail, destination and concept rows through the table classes,
 * one order for the screen or every order of the presentation for export.
 */
public class TLCLSvConsultaDetalle extends TLCLSvServicioGenerico
{
	public TLCLSvConsultaDetalle ()
	{

	}
	/**
	 * Obtiene, para cada orden del contenido de la presentación, su detalle, su destino y sus conceptos,
	 * devueltos en tres colecciones: vDetalles, vDestinos y vConceptos para exportación
	 */
	public Vector consultaExportacion(Vector vDatos) throws BbvaNGException
	{
		Vector vRespuesta = new Vector();
		Vector vDetalles = new Vector();
		Vector vDestinos = new Vector();
		Vector vConceptos = new Vector();
		TLCLNeInfPresentacion infPresentacion = null;
		Vector vDetalle = new Vector();
		Vector vSubdetalle = new Vector();

		try
		{
			//Recupera de la colección vDatos y asigna a los atributos de:
			//los identificadores del usuario que realiza la consulta, por ejemplo, código de cliente, alias usuario.
			cargarDatosFijos(vDatos);
			// Position 2 of vDatos must hold the presentation; any other type fails the cast and
			// reaches the generic handler below.
			infPresentacion = (TLCLNeInfPresentacion) vDatos.elementAt(2);

			// A null or empty presentation returns an empty Vector, not three empty collections,
			// so callers must check the size before indexing.
			if(infPresentacion == null || infPresentacion.vContenido.size()==0){
				return vRespuesta;
			}

			for (int i=0;i<infPresentacion.vContenido.size();i++){
				//Crea la Información de Creación de la Orden -> TLCLNeInfCreacionManualOrdenes
				TLCLNeInfCreacionManualOrdenes infCreacionManualOrdenes = new TLCLNeInfCreacionManualOrdenes2F();
				// Every element of vContenido must be a TLCLNeInfCreacionManualOrdenes2F; a
				// trailing String like the bank marker read in execute would fail this cast.
				infCreacionManualOrdenes =(TLCLNeInfCreacionManualOrdenes2F)infPresentacion.vContenido.elementAt(i);

				//Crea la tabla concreta de negocio: TLCLNeTBDetalleOrden
				// y obtiene el detalle de la orden de BBDD
				TLCLNeTBDetalleOrden tabladetalleorden = new TLCLNeTBDetalleOrden(sUsuario);
				tabladetalleorden.setControlServicio(getControlServicio());
				TLCLNeInfDetalleOrden infdetalleorden = tabladetalleorden.obtenerDatos(infCreacionManualOrdenes);
				// The control is detached after each call so the table object keeps no hold on the
				// connection once discarded.
				tabladetalleorden.setControlServicio(null);
				tabladetalleorden = null;


				//Crea la tabla concreta de negocio: TLCLNeTBDestinoOrden
				//y obtiene el destino de la orden de BBDD
				TLCLNeTBDestinoOrden tabladestinoorden = new TLCLNeTBDestinoOrden(sUsuario);
				tabladestinoorden.setControlServicio(getControlServicio());
				TLCLNeInfDestinoOrden infdestinoorden = tabladestinoorden.obtenerDatos(infCreacionManualOrdenes);
				tabladestinoorden.setControlServicio(null);
				tabladestinoorden = null;


				//Si la clase de orden es PAP y el campo de la posición 3 es "Si", "CL" o "PE"
				//obtiene también el subdetalle de la orden.

				if ((sClaseOrden.equalsIgnoreCase("PAP")) && ((vDatos.get(3)).equals("Si") || (vDatos.get(3)).equals("CL") || (vDatos.get(3)).equals("PE")) ) {
					TLCLNeTBSubDetalle subDetalle = new TLCLNeTBSubDetalle(sUsuario);
					subDetalle.setControlServicio(getControlServicio());
					vSubdetalle= subDetalle.obtenerDatos(infCreacionManualOrdenes);
					subDetalle.setControlServicio(null);
					subDetalle = null;
				}

				//Crea la tabla concreta de negocio: TLCLNeTBConceptoDetalle,
				//obtiene los conceptos detalle de BBDD y les añade el subdetalle
				TLCLNeTBConceptoDetalle tablaconceptodetalle = new	TLCLNeTBConceptoDetalle(sUsuario);
				tablaconceptodetalle.setControlServicio(getControlServicio());
				vDetalle=	tablaconceptodetalle.obtenerDatos(infCreacionManualOrdenes);

				tablaconceptodetalle.setControlServicio(null);
				tablaconceptodetalle = null;

				// The subdetail rows are appended to the concept rows of this order, so each entry
				// of vConceptos mixes both kinds.
				for (int k=0; k<vSubdetalle.size() ;k++ )
				{
					vDetalle.add(vSubdetalle.get(k));
				}

				vDetalles.addElement(infdetalleorden);
				vDestinos.addElement(infdestinoorden);
				vConceptos.addElement(vDetalle);

			}

			// The order detalles, destinos, conceptos is positional; callers read the three
			// collections by index, and entry i of each belongs to the same order.
			vRespuesta.addElement(vDetalles);
			vRespuesta.addElement(vDestinos);
			vRespuesta.addElement(vConceptos);

		}
		catch (BbvaARQException exArq) {

			exArq.setOrigen(this);
			TLCLTrace.trace(8,
                    "TLCLSvConsultaDetalle",
                    "execute(Vector vDatos)",
                    "Se ha producido ...",
                    exArq);
			throw exArq;
		}
		catch (Exception ex) {
			TLCLTrace.trace(8,
                    "TLCLSvConsultaDetalle",
                    "execute(Vector vDatos)",
                    "Se ha producido ...",
                    ex);
            // Any non-architecture exception is wrapped into a BbvaARQException so callers only
            // see that type.
            throw BbvaARQException.tipificarExcepcion(null,ex);

		}
		return vRespuesta;
	}

	/**
	 * @param vDatos (Vector)
	 * @return Vector con el detalle, el destino y los conceptos de la orden seleccionada.
	 */
	public Vector execute(Vector vDatos) throws BbvaNGException {

		Vector vRespuesta = new Vector();
		TLCLNeInfPresentacion infPresentacion = null;
		TLCLNeTBConceptoDetalle tablaconceptodetalle = null;
		TLCLNeTBSubDetalle subDetalle = null;

		Vector vConceptos = new Vector();

		try
		{
			// Extrae los campos fijos
			cargarDatosFijos(vDatos);
			// Recupera la información de presentación con las órdenes seleccionadas
			infPresentacion = (TLCLNeInfPresentacion) vDatos.elementAt(2);

			// Unlike consultaExportacion, a null presentation is not checked here; only the first
			// selected index is used, and an empty selection returns an empty Vector.
			if(infPresentacion.vSeleccion.size()==0){
				return vRespuesta;
			}

			// The selection holds Integer indexes into vContenido.
			int iIndice = ((Integer) infPresentacion.vSeleccion.elementAt(0)).intValue();

			//Crea la Información de Creación de la Orden -> TLCLNeInfCreacionManualOrdenes
			TLCLNeInfCreacionManualOrdenes infCreacionManualOrdenes = new TLCLNeInfCreacionManualOrdenes2F();

			//La siguiente instrucción realizará un cast a TLCLNeInfCreacionManualOrdenes2F
			//ya que es imposible conocer su clase a priori si la variable que lo recibe es de la interface
			infCreacionManualOrdenes =(TLCLNeInfCreacionManualOrdenes2F)infPresentacion.vContenido.elementAt(iIndice);

			//Crea la tabla concreta de negocio: TLCLNeTBDetalleOrden
			// y obtiene el detalle de la orden de BBDD
			TLCLNeTBDetalleOrden tabladetalleorden = new TLCLNeTBDetalleOrden(sUsuario);
			tabladetalleorden.setControlServicio(getControlServicio());
			TLCLNeInfDetalleOrden infdetalleorden = tabladetalleorden.obtenerDatos(infCreacionManualOrdenes);
			tabladetalleorden.setControlServicio(null);
			tabladetalleorden = null;

			//Crea la tabla concreta de negocio: TLCLNeTBDestinoOrden
			// y obtiene el destino de la orden de BBDD

			TLCLNeTBDestinoOrden tabladestinoorden = new TLCLNeTBDestinoOrden(sUsuario);
			tabladestinoorden.setControlServicio(getControlServicio());
			TLCLNeInfDestinoOrden infdestinoorden = tabladestinoorden.obtenerDatos(infCreacionManualOrdenes);
			tabladestinoorden.setControlServicio(null);
			tabladestinoorden = null;

			// El último elemento del contenido, si es un String, indica el banco
			String banco= "";
	        // The bank marker is only taken when the last element of vContenido is a String;
	        // otherwise banco stays empty and the default branch runs.
	        if (infPresentacion.vContenido.get(infPresentacion.vContenido.size() -1) instanceof String ){
	        	banco = infPresentacion.vContenido.get(infPresentacion.vContenido.size() -1).toString();
	        }

			//Para órdenes PAP, según el banco obtiene de BBDD:
			//banco 117: solamente el subdetalle
			//banco 81: los conceptos detalle más el subdetalle
			//en otro caso: solamente los conceptos detalle

			if ((sClaseOrden.equalsIgnoreCase("PAP")) && (banco != null && banco.equals("117"))){
				subDetalle = new TLCLNeTBSubDetalle(sUsuario);
				subDetalle.setControlServicio(getControlServicio());
				vConceptos= subDetalle.obtenerDatos(infCreacionManualOrdenes);
				subDetalle.setControlServicio(null);
				subDetalle = null;
			}else if ((sClaseOrden.equalsIgnoreCase("PAP")) && (banco != null && banco.equals("81"))){
				tablaconceptodetalle = new TLCLNeTBConceptoDetalle(sUsuario);
				tablaconceptodetalle.setControlServicio(getControlServicio());
				vConceptos= tablaconceptodetalle.obtenerDatos(infCreacionManualOrdenes);
				tablaconceptodetalle.setControlServicio(null);
				tablaconceptodetalle = null;

				subDetalle = new TLCLNeTBSubDetalle(sUsuario);
				subDetalle.setControlServicio(getControlServicio());
				// Here the whole subdetail Vector is added as one element, unlike the export path
				// which appends its rows one by one.
				vConceptos.add(subDetalle.obtenerDatos(infCreacionManualOrdenes));
				subDetalle.setControlServicio(null);
				subDetalle = null;

			}else{
				tablaconceptodetalle = new TLCLNeTBConceptoDetalle(sUsuario);
				tablaconceptodetalle.setControlServicio(getControlServicio());
				vConceptos= tablaconceptodetalle.obtenerDatos(infCreacionManualOrdenes);
				tablaconceptodetalle.setControlServicio(null);
				tablaconceptodetalle = null;

			}

			// Response order is detail, destination, concepts; callers read by position.
			vRespuesta.addElement(infdetalleorden);

			vRespuesta.addElement(infdestinoorden);

			vRespuesta.addElement(vConceptos);//agrupa los conceptos detalle y el subdetalle en un único Vector de conceptos.
		}
		catch (BbvaARQException exArq) {

			exArq.setOrigen(this);
			TLCLTrace.trace(8,
                    "TLCLSvConsultaDetalle",
                    "execute(Vector vDatos)",
                    "Se ha producido ...",
                    exArq);
			throw exArq;
		}
		catch (Exception ex) {
			TLCLTrace.trace(8,
                    "TLCLSvConsultaDetalle",
                    "execute(Vector vDatos)",
                    "Se ha producido ...",
                    ex);
            throw BbvaARQException.tipificarExcepcion(null,ex);

		}
	return vRespuesta;
	}
}

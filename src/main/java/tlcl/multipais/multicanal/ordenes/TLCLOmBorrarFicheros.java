/*
 * Runs the TLCLSvBajaCabeceraOrdenPT service for a list of order subjects under one order class.
 * execute removes repeated subjects and, unless the class is a prenot one, requires aseguraOM to
 * accept the reduced list. It then passes the positional vector from leerEntrada to the service
 * and loads the result into the context. Each id in salida.vBorrados gets one audit entry before
 * the commit. Any failure rolls back, and the service control is closed in the finally block on
 * every path.
 */
package tlcl.multipais.multicanal.ordenes;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaNGException;
import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.KeyedCollection;

import java.io.IOException;
import java.util.Vector;

import tlcl.base.operacion.TLCLOperacionMulticanal;
import tlcl.co.web.prenot.TLCOnRecuperarPrenot;
import tlcl.servicios.ordenes.TLCLSvBajaCabeceraOrdenPT;
import tlcl.utilidades.TLCLTrace;

public class TLCLOmBorrarFicheros extends TLCLOperacionMulticanal {

	private static final String DF_VERSION = "00.17";
	
	public TLCLOmBorrarFicheros() {
		super();
	}

	public TLCLOmBorrarFicheros(String anOperationName) throws IOException {
		super(anOperationName);
	}

	public TLCLOmBorrarFicheros(String anOperationName,
			Context aParentContext) throws IOException,
			DSEInvalidRequestException {
		super(anOperationName, aParentContext);
	}

	public TLCLOmBorrarFicheros(String anOperationName,
			String aParentContext) throws IOException,
			DSEObjectNotFoundException, DSEInvalidRequestException {
		super(anOperationName, aParentContext);
	}

	public void execute() throws BbvaNGException {
		// Entradas:
		// - vAsuntosOrdenantes, Vector con los asuntos (String) de las ordenes a borrar.
		// - claseOrden, String.
		TLCLSvBajaCabeceraOrdenPT bajaFicheros = new TLCLSvBajaCabeceraOrdenPT();
		
		int i;
		try {
			try {
				bajaFicheros.setControlServicio(this.getControlServicioCash(false));
				Vector vAsuntosOrdenantes = (Vector)this.getValueAt("entrada.vAsuntosOrdenantes");
				String tipoOrden = (String)getValueAt("entrada.claseOrden");
				//Cargamos en el vector los distintos asuntos que se quieren borrar para quitar 
				//las posibles duplicidades y asegurarnos que las OM's son tuyas.
				Vector vAuxAsuntos= new Vector();
				
				// Keeps the first occurrence of each subject by equals, so ["A","B","A"] yields
				// ["A","B"]; the reduced list feeds only aseguraOM, not the service call.
				for(i=0;i<vAsuntosOrdenantes.size();i++){
					String asunto = (String)vAsuntosOrdenantes.elementAt(i);
					if (!vAuxAsuntos.contains(asunto)) {
						vAuxAsuntos.addElement(asunto);
					}
				}
				if (!TLCOnRecuperarPrenot.esPrenot(tipoOrden)) {
					// A false result throws with code GGE9900023; the first handler below rolls
					// back and rethrows it with that code, because the code is not null.
					if (!aseguraOM(this.getServicioGlobal(tipoOrden).intValue(), vAuxAsuntos, tipoOrden)) {
						BbvaNGException ex=new BbvaNGException("99", "", "GGE9900023", null);
						TLCLTrace.trace(8,this.getClass().getName(),"execute()","Error al asegurar la OM.",ex);
						throw ex;
					}
				}
				Vector v= leerEntrada();
				Vector vIdOrdenesBorrados;
				// cargarDatos stores the service result in the context, and salida.vBorrados is
				// read from there next, so these two steps must stay in this order.
				cargarDatos(bajaFicheros.execute(v));
				v.removeAllElements();
				vIdOrdenesBorrados= (Vector)getValueAt("salida.vBorrados");
				
				// Auditoria de cada orden borrada
				for (int iC= 0;iC<vIdOrdenesBorrados.size();iC++)
				{
					// Each id gets its own audit call with action "8" and code "999", all before
					// the single commit, so a failing audit also rolls back the service's work.
					String idOrden = (String)vIdOrdenesBorrados.elementAt(iC);
					altaFlujoAuditoria((String)this.getValueAt("entrada.claseOrden"), idOrden,
							Integer.toString(8),"","", "999");
				}
				
				commitCash();
				
			}catch(BbvaNGException exNGE) {
				try {
					rollbackCash();
				}catch(Exception e) {
					TLCLTrace.trace(8,this.getClass().getName(),"execute()","Al hacer rollback",exNGE);
				}					
				TLCLTrace.trace(8,this.getClass().getName(),"execute()","No se han borrado los ficheros.",exNGE);
				// A null code gets the default GGE9900001; an existing code, such as the aseguraOM
				// one, is kept.
				if (exNGE.getCodeError()==null){
					exNGE.setCodeError("GGE9900001");
				}
				exNGE.setOrigen(this);
				throw exNGE; 
			}catch (Exception exNGE) {
				try {
					rollbackCash();
				}catch(Exception e) {
					TLCLTrace.trace(8,this.getClass().getName(),"execute()","Al hacer rollback",e);
				}					
				TLCLTrace.trace(8,this.getClass().getName(),"execute()","No se han borrado los ficheros.",exNGE);
				throw BbvaARQException.tipificarExcepcion("GGE9900001", exNGE);
			}
		}
		finally
		{
			try {
				// Runs on success and on failure; if closing throws, its wrapped exception
				// replaces any exception already leaving the try.
				cerrarControlServicioCash();
			}
			catch(Exception ex)
			{
				TLCLTrace.trace(8,this.getClass().getName(),"execute()","Al cerrar la conexión con base de datos.",ex);
				throw BbvaARQException.tipificarExcepcion("GGE9900001", ex);
			}
		}
	}
	/**
	 * Builds a positional vector from the entrada collection: 0 codCliente, 1 claseOrden, 2
	 * vIdOrdenesABorrar, 3 usuario. Reordering the slots changes what the service receives in each
	 * position.
	 */
	public Vector leerEntrada() throws Exception{
		Vector entrada			= new Vector();
		KeyedCollection kcEntradaOM = (KeyedCollection)this.getElementAt("entrada");
		
		
		entrada.addElement(kcEntradaOM.getValueAt("codCliente"));
		entrada.addElement(kcEntradaOM.getValueAt("claseOrden"));
		entrada.addElement(kcEntradaOM.getValueAt("vIdOrdenesABorrar"));
		entrada.addElement(kcEntradaOM.getValueAt("usuario"));
		return entrada;
	}


}

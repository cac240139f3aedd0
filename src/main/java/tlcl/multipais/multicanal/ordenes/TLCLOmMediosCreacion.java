/*
 * Lists the creation modes for an order: reads four input fields from the "entrada" context,
 * passes them to the catalog service, and copies each returned catalog entry into the
 * "salida.modoCreacion" collection. When the order type is "MSF", only entries whose bank appears
 * among the user's contracted subjects are copied. On any failure it attempts a global rollback,
 * traces, and rethrows with code GGE9900001, and in every case it closes the global service
 * control in finally.
 */
package tlcl.multipais.multicanal.ordenes;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaNGException;
import com.grupobbva.tl.ne.modelo.general.usuarioempresa.ServicioAsuntoUsuarioEmpresa;
import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.DataElement;
import com.ibm.dse.base.IndexedCollection;
import com.ibm.dse.base.KeyedCollection;

import java.io.IOException;
import java.util.Vector;

import tlcl.base.operacion.TLCLOperacionMulticanal;
import tlcl.modelo.inf.cf.TLCLNeInfCatalogoModosCreacion;
import tlcl.servicios.ordenes.TLCLSvCatalogoModosCreacion;
import tlcl.utilidades.TLCLTrace;

public class TLCLOmMediosCreacion extends TLCLOperacionMulticanal{
	
	
	
	
	public TLCLOmMediosCreacion() {
		super();
	}

	/**
	 * @param anOperationName
	 * @throws IOException
	 */
	public TLCLOmMediosCreacion(String anOperationName) throws IOException {
		super(anOperationName);
	}

	/**
	 * @param anOperationName
	 * @param aParentContext
	 * @throws IOException
	 * @throws DSEInvalidRequestException
	 */
	public TLCLOmMediosCreacion(String anOperationName, Context aParentContext)
			throws IOException, DSEInvalidRequestException {
		super(anOperationName, aParentContext);
	}

	/**
	 * @param anOperationName
	 * @param aParentContext
	 * @throws IOException
	 * @throws DSEObjectNotFoundException
	 * @throws DSEInvalidRequestException
	 */
	public TLCLOmMediosCreacion(String anOperationName, String aParentContext)
			throws IOException, DSEObjectNotFoundException,
			DSEInvalidRequestException {
		super(anOperationName, aParentContext);
	}

	@SuppressWarnings("unchecked")
	public void execute() throws BbvaNGException{

	    TLCLSvCatalogoModosCreacion datos = new TLCLSvCatalogoModosCreacion();
	    

	    try{
	    
		    Vector entrada = leerEntrada();

		    // The service runs on the global control obtained here, and the finally block closes
		    // that control whether the query succeeds or fails.
		    datos.setControlServicio(this.getControlServicioGlobal(false));

		    Vector vDatos = datos.execute(entrada);

		    // A null result leaves "salida.modoCreacion" as it was, since it is cleared only
		    // inside this branch.
		    if(vDatos!=null){

		    	// Index 1 holds tipoOrden, following the order in which leerEntrada adds the
		    	// fields.
		    	String claseOrden = (String)entrada.elementAt(1);
		    	Vector asuntosUsuarioEmpresa = null;
				// Subjects are fetched only for "MSF"; for other types the list stays null, but it
				// is never read because the filter runs only in the "MSF" branch.
				if (claseOrden.equals("MSF")){
					asuntosUsuarioEmpresa = getAsuntos(getServicioGlobal(claseOrden),null);
				}
				IndexedCollection icCollModoCreacion = (IndexedCollection)this.getElementAt("salida.modoCreacion");
				// Clearing before the loop keeps a repeated execution from appending to earlier
				// output.
				icCollModoCreacion.removeAll();
		    	for(int i = 0; i < vDatos.size(); i++){
		    		TLCLNeInfCatalogoModosCreacion infCatalogo = (TLCLNeInfCatalogoModosCreacion)vDatos.get(i);
		    		// Each row gets a new element built from the collection's subtag, so added
		    		// entries do not share one instance.
		    		KeyedCollection kcModoCreacion = (KeyedCollection)DataElement.getExternalizer().convertTagToObject(icCollModoCreacion.getElementSubTag());
		    		if (claseOrden.equals("MSF")){
		    			// For example, an entry with codBancoGBL 182 is kept only if some
		    			// subject's getIBancoAsun() returns 182.
		    			if (this.perteneceBancoAContratados(infCatalogo.codBancoGBL, asuntosUsuarioEmpresa)){
		    				kcModoCreacion.setValueAt("infModoCreacion",infCatalogo);
		    				icCollModoCreacion.addElement(kcModoCreacion);
		    			}
		    		}
		    		else {
		    			kcModoCreacion.setValueAt("infModoCreacion",infCatalogo);
		    			icCollModoCreacion.addElement(kcModoCreacion);
		    		}
		    		
		    	
		    	}
		    	
			    entrada.removeAllElements();
			    
		    }

	    }catch(BbvaNGException exNGE){
	    	try{
	    		this.rollbackGlobal();
	    	}catch (Exception e){
				TLCLTrace.trace( 8, this.getClass().getName(), "execute()",
								 "Al hacer rollback",
					 			 e);
	    	}
	    	
			TLCLTrace.trace( 8, this.getClass().getName(), "execute()",
							 "No se han obtenido los modos de creación.",
				 			exNGE);
			
			// The caught exception keeps its own type but gets the operation's error code and
			// origin before being rethrown.
			exNGE.setCodeError("GGE9900001");
			exNGE.setOrigen(this);
			
			throw exNGE;
			
		}
	    catch(Exception ex){
	    	try{
	    		this.rollbackGlobal();
	    	}catch (Exception e){
				TLCLTrace.trace( 8, this.getClass().getName(), "execute()",
								 "Al hacer rollback",
					 			 e);
	    	}
	    	
			TLCLTrace.trace( 8, this.getClass().getName(), "execute()",
							 "No se han obtenido los modos de creación.",
					 			ex);
			
			// Any other exception is wrapped into a typed one with the same code.
			throw BbvaARQException.tipificarExcepcion("GGE9900001", ex);
	    	
	    }finally{
	    	
			try {
				// If closing fails, the exception thrown here replaces any exception already
				// propagating from the try or catch blocks.
				this.cerrarControlServicioGlobal();
			} catch (Exception ex) {
				TLCLTrace.trace( 8, this.getClass().getName(), "execute()",
								 "Al cerrar la conexión con base de datos.",
								 ex);
				
				throw BbvaARQException.tipificarExcepcion("GGE9900001", ex);
			}
			
	    }
	        
	  }
	  
	  public Vector leerEntrada() throws Exception {
		    // Field order is fixed at codCliente, tipoOrden, banco and sUsuarioModif (indices 0 to
		    // 3), and execute depends on index 1.
		    Vector entrada = new com.ibm.dse.base.Vector();    
		    KeyedCollection kcEntradaOM = (KeyedCollection)this.getElementAt("entrada");

		    entrada.addElement(kcEntradaOM.getValueAt("codCliente"));
		    entrada.addElement(kcEntradaOM.getValueAt("tipoOrden"));
		    entrada.addElement(kcEntradaOM.getValueAt("banco"));
		    entrada.addElement(kcEntradaOM.getValueAt("sUsuarioModif"));
		    return entrada;
	  }

	protected boolean perteneceBancoAContratados(int bancoABuscar, Vector listaBancosAsuntos ){

		boolean resultado = false;

		// A null list yields false, and so does an empty one because the loop never runs.
		if( listaBancosAsuntos == null )
			return resultado;

		for ( int i = 0; i < listaBancosAsuntos.size(); i ++ ){

			ServicioAsuntoUsuarioEmpresa bancoAsuntos = (ServicioAsuntoUsuarioEmpresa) listaBancosAsuntos.elementAt( i );
			// The search stops at the first subject whose bank number equals the one sought.
			if ( bancoABuscar == bancoAsuntos.getIBancoAsun() ){

				resultado = true;
				break;
			}
		}

		return resultado;
	}  
		
}

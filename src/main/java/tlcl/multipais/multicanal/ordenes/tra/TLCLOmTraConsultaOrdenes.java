package tlcl.multipais.multicanal.ordenes.tra;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaNGException;
import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.KeyedCollection;
import com.ibm.dse.base.Trace;

import java.io.IOException;
import java.util.Vector;

import tlcl.base.operacion.TLCLOperacionMulticanal;
import tlcl.servicios.ordenes.TLCLSvListaDetalles;
import tlcl.utilidades.TLCLTrace;

 /**
  * Transfer order query; unlike the payroll variants its input has no blind-payroll flag.
  */
 public class TLCLOmTraConsultaOrdenes extends TLCLOperacionMulticanal {

  /**
    * Contructor de la clase.
    *
    ******/
   public TLCLOmTraConsultaOrdenes() {
     super();
   }

  /**
    * Recibe el nombre de la operacion java que quiere construir e instanciar.
    * En funcion de ese nombre, se creara la operacion correspondiente.
    *
    * @param anOperationName String nombre de la operacion a crear.
    * @exception IOException Error de entrada/salida.
    *
    ******/
   public TLCLOmTraConsultaOrdenes(String anOperationName)
                                                   throws IOException {
      super(anOperationName);
   }


  /**
    * Recibe el nombre de la operacion java a contruir e instanciar y una
    * referencia al contexto en el que se creara la operacion instanciada.
    *
    * @param anOperationName String nombre de la operacion a crear.
    * @param aParentContext Context contexto en el que se creara la operacion
    *                                instanciada.
    * @exception IOException Error de entrada/salida.
    * @exception DSEInvalidRequestException Se ha intentado realizar una operacion
    *                                       no valida.
    ******/
   public TLCLOmTraConsultaOrdenes(String anOperationName, Context aParentContext)
                                          throws IOException, DSEInvalidRequestException {
      super(anOperationName, aParentContext);
   }


  /**
    * Recibe el nombre de la operacion java a contruir e instanciar, y el
    * nombre del contexto en el cual se creara la operacion instanciada.
    *
    * @param anOperationName String nombre de la operacion.
    * @param aParentContext String nombre del parentContext.
    * @exception IOException Error de entrada/salida.
    * @exception DSEObjectNotFoundException No se encuentra el objeto.
    * @exception DSEInvalidRequestException Se ha intentado realizar una operacion
    *                                       no valida.
    ******/
   public TLCLOmTraConsultaOrdenes(String anOperationName, String aParentContext)
                    throws IOException, DSEObjectNotFoundException,
                           DSEInvalidRequestException {
      super(anOperationName, aParentContext);

   }

  /**
    * Lee la entrada de los parametros de entrada de la operacion (pantalla). <br>
    *
    * Ejecuta el servicio SvListaDetalles. <br>
    *
    * Devuelve los campos de salida con los resultados obtenidos.
    *
    * @exception BbvaNGException Excepcion general de la operacion.
    ******/
   public void execute() throws BbvaNGException {
     Vector vEntrada = new Vector();
     TLCLSvListaDetalles transferencias = new TLCLSvListaDetalles();

     try {
       vEntrada = leerEntrada();
       // The service uses the cash control obtained here; it is closed in the finally block.
       transferencias.setControlServicio(this.getControlServicioCash(true));
       this.cargarDatos(transferencias.execute(vEntrada));        
       vEntrada.removeAllElements();
 
     } catch (BbvaNGException exNGE) {
       /* Error generico */
	  	exNGE.setCodeError("GGE9900001");
	  	exNGE.setOrigen(this);
 		TLCLTrace.trace(8,
						"TLCLOmTraConsultaOrdenes",
						"execute()", 
						"Se ha producido ...",
						exNGE);
		throw exNGE;
     } catch (Exception ex) {
       /* Error generico */     	                             
		TLCLTrace.trace(8, "TLCLOmTraConsultaOrdenes",
			  "execute()", 
							"Se ha producido ...",
							ex);
		// Other exceptions are wrapped as typed exceptions with the same generic code.
		throw (BbvaARQException.tipificarExcepcion("GGE9900001", ex)) ;
 
     }finally{
     	// A failure while closing is logged through Trace and thrown, replacing any exception in
     	// flight.
     	try{
     		this.cerrarControlServicioCash();         
         }catch(Exception ex){
		    /* Error generico */
			Trace.trace(64,this.getClass().getName() + " execute() " + ex.toString());	 
	        throw(BbvaARQException.tipificarExcepcion("GGE9900001", ex));
     	}
     }
         
   }

  /**
    * Lee la entrada de los parametros de entrada de la operacion (pantalla).
    *
    * @return Vector vector con la entrada formateada.
    * @exception Exception Excepcion generica de la operacion.
    ******/
   public Vector leerEntrada() throws Exception {
     Vector vEntrada = new Vector();
     KeyedCollection kcEntradaOM = (KeyedCollection) getElementAt("entrada");
     String codigoCliente = (String) kcEntradaOM.getValueAt("codigoCliente");
     String tipoOrden = (String) kcEntradaOM.getValueAt("tipoOrden");
     String idOrden = (String) kcEntradaOM.getValueAt("idOrden");
     String usuario = (String) kcEntradaOM.getValueAt("sUsuarioModif");

    // This is four elements, not five: the user sits at position 3 here, where the other
    // operations have the flag.
    vEntrada.addElement(codigoCliente);
    vEntrada.addElement(tipoOrden);
    vEntrada.addElement(idOrden);
    vEntrada.addElement(usuario);

     return vEntrada;
   }
}

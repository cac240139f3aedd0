package tlcl.multipais.multicanal.ordenes.cnf;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaNGException;
import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.DataCollection;
import com.ibm.dse.base.KeyedCollection;
import com.ibm.dse.base.Trace;

import java.io.IOException;
import java.util.Vector;

import tlcl.base.operacion.TLCLOperacionMulticanal;
import tlcl.servicios.ordenes.TLCLSvListaDetalles;
import tlcl.utilidades.TLCLTrace;

/**
 * La operación lee de entrada el código cliente, el tipo y el
 * identificador de orden y carga el detalle de las ordenes
 */

public class TLCLOmCnfConsultaOrdenes extends TLCLOperacionMulticanal {
	
	public TLCLOmCnfConsultaOrdenes() {
		super();
	}

	/**
	 * @param anOperationName
	 * @throws IOException
	 */
	public TLCLOmCnfConsultaOrdenes(String anOperationName) throws IOException {
		super(anOperationName);
	}

	/**
	 * @param anOperationName
	 * @param aParentContext
	 * @throws IOException
	 * @throws DSEInvalidRequestException
	 */
	public TLCLOmCnfConsultaOrdenes(String anOperationName, Context aParentContext)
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
	public TLCLOmCnfConsultaOrdenes(String anOperationName, String aParentContext)
			throws IOException, DSEObjectNotFoundException,
			DSEInvalidRequestException {
		super(anOperationName, aParentContext);
	}

	/**
	 * Desripción del método execute:
	 * 
	 * Lee los datos de entrada, obtiene el detalle de las ordenes
	 * y lo carga en la salida
	 *
	 * @exception BbvaNGException 
	 */
	
	public void execute() 	throws BbvaNGException {

		// This initial empty Vector is always replaced by the service result before it is used.
		Vector vDatos = new Vector();
		TLCLSvListaDetalles listaDetalles = new TLCLSvListaDetalles();
		
		try {		
			Vector entrada = leerEntrada();
			
			// Passing true to the cash control service differs from the other operation, which
			// passes false to the global one.
			listaDetalles.setControlServicio(this.getControlServicioCash(true));
			vDatos = listaDetalles.execute(entrada);
			
			// cargarDatos receives whatever the service returns, including null, because nothing
			// is checked here.
			cargarDatos(vDatos);			
			// The input is cleared only on success. It is not cleared when an exception is thrown.
			entrada.removeAllElements();
			
		} catch (BbvaNGException exNGE) {
			// The code and origin are set before tracing, so the trace shows the overwritten code.
			exNGE.setCodeError("GGE9900001");
			exNGE.setOrigen(this);
			// The trace uses the literal "TLCLOmFacConsultaOrdenes" rather than this class's name,
			// so traces from this operation cannot be told apart from the Fac one.
			TLCLTrace.trace( 8, "TLCLOmFacConsultaOrdenes", "execute()",
							 "Se ha producido ...", exNGE);
			throw exNGE;
		} catch (Exception ex) {
			TLCLTrace.trace( 8, "TLCLOmFacConsultaOrdenes", "execute()",
							 "Se ha producido ...", ex);
			throw BbvaARQException.tipificarExcepcion("GGE9900001", ex);
		} finally {
			// The cash connection is closed on every path. A failure here throws and masks any
			// exception already propagating.
			try {
				this.cerrarControlServicioCash();
			} catch (Exception e) {
				Trace.trace(64, this.getClass().getName() + " execute() " + e.toString());
                throw BbvaARQException.tipificarExcepcion("GGE9900001",e);
			}						
		}
		
	}//execute
	
	
	/**
	 * Lee los datos de entrada de la operación.
	 */
	public Vector leerEntrada() throws Exception {
		// The elements are positional: client code, order type, order id and modifying user. Any
		// value missing from "entrada" is added as whatever getValueAt returns, with no check.
		Vector entrada = new Vector();

		DataCollection kcEntrada = (KeyedCollection)this.getElementAt("entrada");
		String codigoCliente = (String)kcEntrada.getValueAt("codigoCliente");
		String tipoOrden = (String)kcEntrada.getValueAt("tipoOrden");
		String idOrden = (String)kcEntrada.getValueAt("idOrden");
		String sUsuarioModif = (String)kcEntrada.getValueAt("sUsuarioModif");

		entrada.addElement(codigoCliente);
		entrada.addElement(tipoOrden);
		entrada.addElement(idOrden);
		entrada.addElement(sUsuarioModif);
		
		return entrada;
	}
	
}//TLCLOMCNFConsultaOrdenes

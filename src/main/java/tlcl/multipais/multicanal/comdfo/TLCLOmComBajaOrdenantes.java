package tlcl.multipais.multicanal.comdfo;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaNGException;
import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.DSEObjectNotFoundException;

import java.util.Vector;

import tlcl.base.operacion.TLCLOperacionMulticanal;
import tlcl.servicios.ordenes.TLCLSvBajaOrigenes;
import tlcl.utilidades.TLCLTrace;

/**
 * <p>
Operación multiplataforma que provee el servicio para realizar el borrado de
ordenantes
 */
public class TLCLOmComBajaOrdenantes extends TLCLOperacionMulticanal
{
/**
 * Constructor por defecto
 */
public TLCLOmComBajaOrdenantes() {}

/**
 * Constructor de la clase.
 * 
 * @param anOperationName <code>String</code> nombre de la operaci&oacute;n.
 * @exception java.io.IOException falla de entrada salida
 */
public TLCLOmComBajaOrdenantes(String anOperationName) throws java.io.IOException
{
	super(anOperationName);
}

/**
 * Constructor de la clase.
 * 
 * @param anOperationName <code>String</code> nombre de la operaci&oacute;n.
 * @param aParentContext <code>Context</code> contexto de la operaci&oacute;n.
 * @exception java.io.IOException falla de entrada salida
 * @exception DSEInvalidRequestException invocaci&oacute;n incorrecta
 */
public TLCLOmComBajaOrdenantes(String anOperationName, Context aParentContext)
throws java.io.IOException, DSEInvalidRequestException
{
	super(anOperationName, aParentContext);
}

/**
 *
 * @param anOperationName <code>String</code> nombre de la operaci&oacute;n.
 * @param aParentContext <code>String</code> contexto de la operaci&oacute;n.
 * @exception java.io.IOException falla de entrada salida
 * @exception DSEInvalidRequestException invocaci&oacute;n incorrecta
 * @exception DSEObjectNotFoundException objeto no encontrado
 */
public TLCLOmComBajaOrdenantes(String anOperationName, String aParentContext)
throws java.io.IOException, DSEObjectNotFoundException, DSEInvalidRequestException
{
	super(anOperationName, aParentContext);
}

/**
 * Lee los datos de entrada, da de baja los ordenantes indicados mediante
 * el servicio correspondiente, carga el resultado y confirma la transacci&oacute;n.
 */
public void execute() throws BbvaNGException
{
	// The service reads this vector by position, in the order built by leerEntrada.
	Vector entrada = new Vector();
	TLCLSvBajaOrigenes bajaOrdenantes = new TLCLSvBajaOrigenes();
	try
	{		
		entrada = leerEntrada();
		bajaOrdenantes.setControlServicio(getControlServicioCash(false));
		cargarDatos(bajaOrdenantes.execute(entrada));
		// Clearing only empties the local vector; the service has already returned its result.
		entrada.removeAllElements();
		commitCash();
	}
	catch(BbvaNGException ex)
	{
		TLCLTrace.trace(8,this.getClass().getName(),"execute","Se ha producido un error de negocio o de arquitectura.", ex);
		// A failed rollback is only traced, so the caller still receives the original exception.
		try
		{
			rollbackCash();
		}
		catch (Exception ex1)
		{
			TLCLTrace.trace(8,this.getClass().getName(),"execute","Se ha producido un error haciendo rollback.", ex1);
		}
		
		// The same exception object is rethrown with its code replaced, keeping its stack trace.
		ex.setCodeError("GGE9900001");
		ex.setOrigen(this);
		throw ex;
	}
	catch(Exception exe)
	{
		try
		{
			rollbackCash();
		}
		catch (Exception ex)
		{
			TLCLTrace.trace(8,this.getClass().getName(),"execute","Se ha producido un error haciendo rollback.", ex);
		}
		TLCLTrace.trace(8,this.getClass().getName(),"execute","Se ha producido un error genérico.", exe);
		throw BbvaARQException.tipificarExcepcion("GGE9900001", exe);
	}
	finally
	{
		// The service control is closed on every path. A failure here replaces any exception
		// already propagating.
		try
		{
			cerrarControlServicioCash();
		}
		catch (Exception ex)
		{
			TLCLTrace.trace(8,this.getClass().getName(),"execute","Se ha producido un error cerrando el control del servicio cash.", ex);
			throw BbvaARQException.tipificarExcepcion("GGE9900001", ex);
		}
	}
}
/**
 * Positional input for the service: client code, order type, list of ordenantes, user. The list
 * goes on exactly as read from the context, with no case change.
 */
protected Vector leerEntrada() throws DSEException
{
	Vector entrada=new Vector();
	//Introducimos en el Vector los datos del contexto
	entrada.addElement(getValueAt("entrada.codigoCliente"));
	entrada.addElement(this.getValueAt("entrada.tipoOrden"));
	entrada.addElement(getValueAt("entrada.listaOrdenantes"));
	entrada.addElement(getValueAt("entrada.usuario"));
	return entrada;
}
}

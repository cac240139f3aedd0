package tlcl.multipais.multicanal.comdfo;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaNGException;
import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.DSEObjectNotFoundException;

import java.util.Vector;

import tlcl.base.operacion.TLCLOperacionMulticanal;
import tlcl.modelo.inf.or.TLCLNeInfCuentaOrigen;
import tlcl.modelo.inf.or.TLCLNeInfOrigen;
import tlcl.servicios.ordenes.TLCLSvAltaOrigenesTB;
import tlcl.utilidades.TLCLTrace;

/**
 * <p>
Operación multiplataforma que provee el servicio para realizar el registro
de los datos del Emisor en las ventanas de ordenantes
 */
public class TLCLOmComAltaOrdenante extends TLCLOperacionMulticanal
{
/**
 * Constructor por defecto
 */
public TLCLOmComAltaOrdenante() {}

/**
 * Constructor de la clase.
 * 
 * @param anOperationName <code>String</code> nombre de la operaci&oacute;n.
 * @exception java.io.IOException falla de entrada salida
 */
public TLCLOmComAltaOrdenante(String anOperationName) throws java.io.IOException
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
public TLCLOmComAltaOrdenante(String anOperationName, Context aParentContext)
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
public TLCLOmComAltaOrdenante(String anOperationName, String aParentContext)
throws java.io.IOException, DSEObjectNotFoundException, DSEInvalidRequestException
{
	super(anOperationName, aParentContext);
}

/**
 * Lee los datos de entrada, da de alta el emisor y sus cuentas mediante
 * el servicio correspondiente, carga el resultado y confirma la transacci&oacute;n.
 */
public void execute() throws BbvaNGException
{
	// The service reads this vector by position, in the order built by leerEntrada, so reordering
	// the additions there changes what the service takes at each index.
	Vector entrada = new Vector();
	TLCLSvAltaOrigenesTB altaOrdenantes = new TLCLSvAltaOrigenesTB();
	try
	{		
		entrada = leerEntrada();
		// Write operations in these files pass false here; only the existence check passes true.
		altaOrdenantes.setControlServicio(getControlServicioCash(false));
		cargarDatos(altaOrdenantes.execute(entrada));
		// Commit runs only after cargarDatos succeeds, so a failure while loading the output also
		// rolls the transaction back.
		commitCash();
	}
	catch(BbvaNGException ex)
	{
		TLCLTrace.trace(8,this.getClass().getName(),"execute","Se ha producido un error de negocio o de arquitectura.", ex);
		// A failed rollback is only traced, so the caller still gets the original exception and
		// not the rollback error.
		try
		{
			rollbackCash();
		}
		catch (Exception ex1)
		{
			TLCLTrace.trace(8,this.getClass().getName(),"execute","Se ha producido un error haciendo rollback.", ex1);
		}
		
		// The same exception object is rethrown with its code replaced, keeping its original stack
		// trace.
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
		// The service control is closed on every path. If closing fails, the exception thrown here
		// replaces any exception already leaving the try or catch blocks.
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
 * Positional input for the service: client code, order class, origin, list of origin accounts,
 * user.
 */
protected Vector leerEntrada() throws DSEException
{
	Vector entrada=new Vector();
	//Introducimos en el Vector los datos del contexto; los codigos de origen se pasan a mayusculas
	entrada.addElement(getValueAt("entrada.codigoCliente"));
	entrada.addElement(this.getValueAt("entrada.claseOrden"));
	TLCLNeInfOrigen origen = (TLCLNeInfOrigen) this.getValueAt("entrada.origen");
	// Uppercasing changes the objects held in the context, so the context keeps the uppercased
	// codes after this call. A null origin or null code fails here and execute reports it as a
	// generic error.
	origen.codOrigen = origen.codOrigen.toUpperCase();
	entrada.addElement(origen);
	Vector vCuentas = (Vector) this.getValueAt("entrada.cuentasOrigen");
	// An empty account list is passed on as is.
	for (int i = 0; i < vCuentas.size(); i++)
	{
		TLCLNeInfCuentaOrigen cuenta = (TLCLNeInfCuentaOrigen) vCuentas.elementAt(i);
		cuenta.codOrigen = cuenta.codOrigen.toUpperCase();
	}
	entrada.addElement(vCuentas);
	entrada.addElement(getValueAt("entrada.usuario"));
	return entrada;
}
}

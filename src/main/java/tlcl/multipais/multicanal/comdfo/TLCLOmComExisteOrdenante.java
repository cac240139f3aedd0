package tlcl.multipais.multicanal.comdfo;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaNGException;
import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.DSEObjectNotFoundException;

import java.util.Vector;

import tlcl.base.operacion.TLCLOperacionMulticanal;
import tlcl.servicios.ordenes.TLCLSvExisteEmisorTB;
import tlcl.utilidades.TLCLTrace;

/**
 * <p>
Operación multiplataforma que provee el servicio para la consulta de existencia
de un ordenante dado en el sistema, tanto en la tabla de presentadores como
en la tabla de asuntos
 */
public class TLCLOmComExisteOrdenante extends TLCLOperacionMulticanal
{
/**
 * Constructor por defecto
 */
public TLCLOmComExisteOrdenante() {}

/**
 * Constructor de la clase.
 * 
 * @param anOperationName <code>String</code> nombre de la operaci&oacute;n.
 * @exception java.io.IOException falla de entrada salida
 */
public TLCLOmComExisteOrdenante(String anOperationName) throws java.io.IOException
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
public TLCLOmComExisteOrdenante(String anOperationName, Context aParentContext)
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
public TLCLOmComExisteOrdenante(String anOperationName, String aParentContext)
throws java.io.IOException, DSEObjectNotFoundException, DSEInvalidRequestException
{
	super(anOperationName, aParentContext);
}
public void execute() throws BbvaNGException
{
	Vector entrada = null;
	// The service reads this vector by position, in the order built by leerEntrada.
	TLCLSvExisteEmisorTB ordenantes = new TLCLSvExisteEmisorTB();
	try
	{
		entrada = leerEntrada();
		// This is the only operation here that passes true, and it never commits on success.
		ordenantes.setControlServicio(getControlServicioCash(true));
		cargarDatos(ordenantes.execute(entrada));
		// Clearing only empties the local vector after the result is loaded.
		entrada.removeAllElements();
	}
	catch(BbvaNGException ex)
	{
		TLCLTrace.trace(8,this.getClass().getName(),"execute","Se ha producido un error de negocio o de arquitectura.", ex);
		// Rollback is still attempted on failure even though nothing is committed here; a rollback
		// error is only traced.
		try
		{
			rollbackCash();
		}
		catch (Exception ex1)
		{
			TLCLTrace.trace(8,this.getClass().getName(),"execute","Se ha producido un error haciendo rollback.", ex1);
		}
		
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
 * Positional input: client code, order type, presenter code, presenter suffix, origin code, bank
 * code, user.
 */
protected Vector leerEntrada() throws DSEException
{
	Vector entrada=new Vector();
	//Introducimos en el Vector los datos del contexto; el codigo de origen se pasa a mayusculas
	entrada.addElement(getValueAt("entrada.codigoCliente"));
	entrada.addElement(this.getValueAt("entrada.tipoOrden"));
	entrada.addElement(getValueAt("entrada.codigoPresentador"));
	entrada.addElement(getValueAt("entrada.sufijoPresentador"));
	// The cast requires a String. A null origin code fails here and execute reports it as a
	// generic error.
	entrada.addElement(((String)getValueAt("entrada.codigoOrigen")).toUpperCase());
	entrada.addElement(getValueAt("entrada.codigoBanco"));
	entrada.addElement(getValueAt("entrada.usuario"));
	return entrada;
}
}

package tlcl.multipais.multicanal.comdfo;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaNGException;
import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.Trace;

import java.util.Vector;

import tlcl.base.operacion.TLCLOperacionMulticanal;
import tlcl.servicios.ordenes.TLCLSvModificarOrigenesARGTB;
import tlcl.servicios.ordenes.TLCLSvModificarOrigenesTB;

/**
 * <p>
Operación multiplataforma que provee el servicio para realizar el borrado
y/o insercion de ordenantes, asi como la modificacion del emisor
 */
public class TLCLOmComModificacionOrdenante extends TLCLOperacionMulticanal
{
/**
 * Constructor por defecto
 */
public TLCLOmComModificacionOrdenante() {}

/**
 * Constructor de la clase.
 * 
 * @param anOperationName <code>String</code> nombre de la operaci&oacute;n.
 * @exception java.io.IOException falla de entrada salida
 */
public TLCLOmComModificacionOrdenante(String anOperationName) throws java.io.IOException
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
public TLCLOmComModificacionOrdenante(String anOperationName, Context aParentContext)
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
public TLCLOmComModificacionOrdenante(String anOperationName, String aParentContext)
throws java.io.IOException, DSEObjectNotFoundException, DSEInvalidRequestException
{
	super(anOperationName, aParentContext);
}

/**
 * Lee los datos de entrada, modifica el emisor y sus cuentas mediante
 * el servicio correspondiente al banco, carga el resultado y confirma la transacci&oacute;n.
 */
public void execute() throws BbvaNGException
{
	// Both services receive the same positional vector built by leerEntrada.
	Vector entrada = new Vector();
	TLCLSvModificarOrigenesTB ordenantes = new TLCLSvModificarOrigenesTB();
    TLCLSvModificarOrigenesARGTB ordenantes_arg  = new TLCLSvModificarOrigenesARGTB();

	try
	{		
		entrada = leerEntrada();
		//Para el banco 0085 se usa un servicio distinto
        if(this.getValueAt("s_Banco").equals("0085"))
        {
        	ordenantes_arg.setControlServicio(getControlServicioCash(false));
        	cargarDatos(ordenantes_arg.execute(entrada));
        }
        else
        {
        	ordenantes.setControlServicio(getControlServicioCash(false));
        	cargarDatos(ordenantes.execute(entrada));
        }
		entrada.removeAllElements();
		commitCash();
	}
	catch(BbvaARQException ex)
	{
		Trace.trace(64,this.getClass().getName() + " execute() " + ex.toString());
		// A failed rollback is only traced, so the original exception still reaches the caller.
		try
		{
			rollbackCash();
		}
		catch (Exception e)
		{
			Trace.trace(64,this.getClass().getName() + " execute() al hacer rollback" + e.toString());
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
			Trace.trace(64,this.getClass().getName() + " execute() al hacer rollback" + ex.toString());
		}
	Trace.trace(64,this.getClass().getName() + " execute() " + exe.toString());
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
			Trace.trace(64,this.getClass().getName() + " execute() " + ex.toString());
			throw BbvaARQException.tipificarExcepcion("GGE9900001", ex);
		}
	}
}
/**
 * Positional input: client code, order type, old origin, modified origin, accounts to insert,
 * accounts to delete, user. Unlike the add operation, no codes are uppercased here.
 */
protected Vector leerEntrada() throws DSEException
{
	Vector entrada=new Vector();
	//Introducimos en el Vector los datos del contexto
	entrada.addElement(this.getValueAt("entrada.codigoCliente"));
	entrada.addElement(getValueAt("entrada.tipoOrden"));
	entrada.addElement(this.getValueAt("entrada.origenAntiguo"));
	entrada.addElement(this.getValueAt("entrada.origenModificado"));
	entrada.addElement(this.getValueAt("entrada.cuentasInsertar"));
	entrada.addElement(this.getValueAt("entrada.cuentasEliminar"));
	entrada.addElement(getValueAt("entrada.usuario"));
	return entrada;
}
}

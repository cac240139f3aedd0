package tlcl.multipais.multicanal.comdfo;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaNGException;
import com.grupobbva.tl.ne.modelo.general.usuarioempresa.ServicioAsuntoUsuarioEmpresa;
import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.DataElement;
import com.ibm.dse.base.IndexedCollection;
import com.ibm.dse.base.KeyedCollection;

import java.util.Vector;

import tlcl.base.operacion.TLCLOperacionMulticanal;
import tlcl.utilidades.TLCLAsuntoAlias;
import tlcl.utilidades.TLCLTrace;

/**
 * Operación multiplataforma que consulta los asuntos de una clase de orden,
 * filtrándolos por banco cuando se indica uno.
 */
public class TLCLOmComConsultarAsuntos extends TLCLOperacionMulticanal
{
public TLCLOmComConsultarAsuntos() {}

/**
 * Constructor de la clase.
 * 
 * @param anOperationName <code>String</code> nombre de la operaci&oacute;n.
 * @exception java.io.IOException falla de entrada salida
 */
public TLCLOmComConsultarAsuntos(String anOperationName) throws java.io.IOException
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
public TLCLOmComConsultarAsuntos(String anOperationName, Context aParentContext)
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
public TLCLOmComConsultarAsuntos(String anOperationName, String aParentContext)
		throws java.io.IOException, DSEObjectNotFoundException, DSEInvalidRequestException
{
    super(anOperationName, aParentContext);
}
/**
 * The output list is emptied first so repeated calls do not pile up rows. A null result leaves the
 * list empty.
 */
protected void cargarDatos(Vector resultado) throws BbvaARQException
{
	KeyedCollection kcAsunto = null;
	TLCLAsuntoAlias asuntoAlias = null;
	ServicioAsuntoUsuarioEmpresa asunto = null;
	String alias = null;
	try
	{
		IndexedCollection icAsuntos = (IndexedCollection)getElementAt("salida.listadoAsuntos");
		icAsuntos.removeAll();
		if (resultado != null)
		{
			for (int i = 0; i < resultado.size(); i++)
			{
				asuntoAlias = (TLCLAsuntoAlias)resultado.elementAt(i);
				asunto = asuntoAlias.getServicioAsuntoUsuarioEmpresa();
				alias = asuntoAlias.getAlias();
				// A null alias becomes empty so the trim below cannot fail.
				if (alias == null)
					alias = "";
				// Each row is created from the list's element subtag, so it has the fields
				// declared for that list.
				kcAsunto = (KeyedCollection)DataElement.getExternalizer().convertTagToObject(icAsuntos.getElementSubTag());
				kcAsunto.setValueAt("descAsunto",asunto.getSDatasotr().trim());
				// The bank code is stored as the decimal text of an int, for example 182 gives
				// "182". The filter in execute compares against this text, so a requested code
				// written as "0182" matches no row.
				kcAsunto.setValueAt("codigoBancoAsunto",(Integer.toString(asunto.getIBancoAsun())).trim());
				kcAsunto.setValueAt("divisaAsunto",asunto.getSDiisoalf().trim());
				kcAsunto.setValueAt("formatoAsunto",(Integer.toString(asunto.getIFormasun()).trim()));
				kcAsunto.setValueAt("claseAsunto",asunto.getSClaseAsun());
				kcAsunto.setValueAt("aliasAsunto",alias.trim());
				icAsuntos.addElement(kcAsunto);
			}
		}
	}
	catch(Exception ex1)
	{
	    TLCLTrace.trace(8,this.getClass().getName(),"cargarDatos","Se ha producido un error genérico.", ex1);
	    throw BbvaARQException.tipificarExcepcion("GGE9900001", ex1);
	}
}	

public void execute() throws BbvaNGException
{
	try
	{
		String claseOrden = (String)this.getValueAt("entrada.claseOrden");
		String codigoBanco = (String)this.getValueAt("entrada.codigoBanco");
		cargarDatos(getAsuntosAlias(getServicioGlobal(claseOrden),null));
		// Si se indica banco, se eliminan los asuntos de otros bancos
		if (!codigoBanco.equals(""))
		{
			IndexedCollection asuntos = (IndexedCollection)this.getElementAt("salida.listadoAsuntos");
			KeyedCollection asunto;
			// Walking backwards keeps the indexes of elements not yet visited valid after
			// removeElementAt.
			for (int i = asuntos.size()-1; i >= 0; i--)
			{
				asunto = (KeyedCollection)asuntos.getElementAt(i);
				if (!((String)asunto.getValueAt("codigoBancoAsunto")).equals(codigoBanco))
					asuntos.removeElementAt(i);
			}
		}
	}
	catch(BbvaNGException ex)
	{
		// No rollback is attempted here; this operation calls no commit or rollback.
		TLCLTrace.trace(8,this.getClass().getName(),"execute","Se ha producido un error de negocio o de arquitectura.", ex);
		ex.setCodeError("GGE9900001");
		ex.setOrigen(this);
		throw ex;
	}
	catch(Exception exe)
	{
		TLCLTrace.trace(8,this.getClass().getName(),"execute","Se ha producido un error genérico.", exe);
		throw BbvaARQException.tipificarExcepcion("GGE9900001", exe);
	}
}
}

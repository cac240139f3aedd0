/*
 * Fills the output list "salida.listaAsuntos" with one keyed record per matter returned by
 * getAsuntosAlias. It reads the global service code, the matter type and an optional bank code
 * from "entrada". Each matter is kept only if no bank code was given or its bank matches, and the
 * list is cleared before filling, so a repeated run does not add to earlier results. Context and
 * parsing errors are turned into BbvaARQException, while BbvaNGException keeps its type and gets
 * this operation as origin.
 */
package tlcl.multipais.multicanal.comun;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaNGException;
import com.grupobbva.tl.ne.modelo.general.usuarioempresa.ServicioAsuntoUsuarioEmpresa;
import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.IndexedCollection;
import com.ibm.dse.base.KeyedCollection;

import java.io.IOException;
import java.util.Vector;

import tlcl.base.operacion.TLCLOperacionMulticanal;
import tlcl.utilidades.TLCLAsuntoAlias;

public class TLCLOmConsultaServicioAsuntos extends TLCLOperacionMulticanal {
	public TLCLOmConsultaServicioAsuntos() {}

	public TLCLOmConsultaServicioAsuntos(String anOperationName) throws IOException {
		super(anOperationName);
	}
	
	public TLCLOmConsultaServicioAsuntos(String anOperationName, Context aParentContext) throws IOException, DSEInvalidRequestException {
		super(anOperationName, aParentContext);
	}

	public TLCLOmConsultaServicioAsuntos(String anOperationName, String aParentContext) throws IOException, DSEObjectNotFoundException, DSEInvalidRequestException {
		super(anOperationName, aParentContext);
	}
	
	  public void execute() throws BbvaNGException
	  {
	    try
	    {
	      // The global service code may arrive as an Integer or as a numeric String such as "12".
	      // A non-numeric String makes the Integer constructor throw NumberFormatException, and
	      // any other type throws ClassCastException; the outer generic catch types both.
	      Object aux = getValueAt("entrada.servicioGlobal");

	      int servicioGlobal;
	      if ((aux instanceof Integer))
	        servicioGlobal = ((Integer)aux).intValue();
	      else if ((aux instanceof String))
	        servicioGlobal = new Integer((String)aux).intValue();
	      else {
	        throw new ClassCastException("No se puede formatear el objeto servicioGlobal como Integer");
	      }
	      String tipoAsunto = (String)getValueAt("entrada.tipoAsunto");
	      // A null bank code means no bank filter, so every returned matter is added.
	      Integer codBanco = (Integer)getValueAt("entrada.codBanco");

	      IndexedCollection listaAsuntos = (IndexedCollection)getElementAt("salida.listaAsuntos");

	      listaAsuntos.removeAll();

	      int size = 0;
	      Vector asuntos = new Vector();
	      try
	      {
	        // A null result leaves size at 0, so the output list stays empty. Each element is cast
	        // to TLCLAsuntoAlias further down.
	        asuntos = getAsuntosAlias(servicioGlobal, tipoAsunto);
	        if (asuntos != null) {
	          size = asuntos.size();
	        }

	      }
	      catch (BbvaNGException e)
	      {
	        throw e;
	      }

	      for (int i = 0; i < size; i++)
	      {
	        // A fresh record is built from the list's element sub-tag on each pass, before the
	        // bank check, so records for filtered-out matters are simply dropped.
	        KeyedCollection asunto = (KeyedCollection)IndexedCollection.getExternalizer().convertTagToObject(listaAsuntos.getElementSubTag());
	        TLCLAsuntoAlias asuntoAlias = (TLCLAsuntoAlias)asuntos.elementAt(i);
	        ServicioAsuntoUsuarioEmpresa servicio = asuntoAlias.getServicioAsuntoUsuarioEmpresa();

	        // For example, with codBanco 74 only matters whose getIBancoAsun() returns 74 are
	        // copied.
	        if ((codBanco == null) || ((codBanco != null) && (codBanco.intValue() == servicio.getIBancoAsun())))
	        {
	          asunto.setValueAt("asunto", servicio.getSDatasotr());
	          asunto.setValueAt("fmtAsunto", new Integer(servicio.getIFormasun()));
	          asunto.setValueAt("tipoAsunto", servicio.getSTipoAsun());
	          asunto.setValueAt("bancoAsunto", new Integer(servicio.getIBancoAsun()));
	          asunto.setValueAt("divisa", servicio.getSDiisoalf());
	          asunto.setValueAt("codigoServicio", new Integer(servicio.getIServicio()));
	          asunto.setValueAt("xsnPerfil", servicio.getSPerAct());
	          asunto.setValueAt("pseudonimo", asuntoAlias.getAlias());
	          asunto.setValueAt("codigoUsuario", servicio.getSUsuario());
	          asunto.setValueAt("bancoInt", new Integer(servicio.getIBancoInt()));
	          asunto.setValueAt("bancoProducto", new Integer(servicio.getIBancoPr()));

	          listaAsuntos.addElement(asunto);
	        }
	      }
	    }
	    catch (BbvaNGException e)
	    {
	      // Marks this operation as the origin before rethrowing, which keeps the original
	      // exception type for the caller.
	      e.setOrigen(this);
	      throw e;
	    } catch (Exception e) {
	      throw BbvaARQException.tipificarExcepcion(null, e);
	    }
	  }
}

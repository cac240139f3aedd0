/*
 * Sets salida.contratado to "S" when the context value s_cod_bancoint parses to 80, and to "N" for
 * any other integer; any failure is traced and rethrown as GGE9900001.
 */
package tlcl.multipais.multicanal.ordenes;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaNGException;
import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.DSEObjectNotFoundException;

import java.io.IOException;

import tlcl.base.operacion.TLCLOperacionMulticanal;
import tlcl.utilidades.TLCLTrace;

public class TLCLOmConsultaReferenciaRelacionada  extends TLCLOperacionMulticanal {
    public TLCLOmConsultaReferenciaRelacionada() {
        super();
    }

    public TLCLOmConsultaReferenciaRelacionada(String anOperationName)
        throws IOException {
        super(anOperationName);
    }

    public TLCLOmConsultaReferenciaRelacionada(String anOperationName,
        Context aParentContext) throws IOException, 
        DSEInvalidRequestException {
        super(anOperationName, aParentContext);
    }

    public TLCLOmConsultaReferenciaRelacionada(String anOperationName,
        String aParentContext)
        throws IOException, DSEObjectNotFoundException, 
        DSEInvalidRequestException {
        super(anOperationName, aParentContext);
    }

    public void execute() throws BbvaNGException {
    		boolean encontrado=false;
        try {
        	   // entrada.codServicio must be present and parse as an int, otherwise execute throws
        	   // before salida.contratado is set.
        	   int servicio=Integer.parseInt(getValueAt("entrada.codServicio").toString());
        	   // The comparison is numeric, so "80" and "080" both give "S", while text such as
        	   // "8A" throws.
        	   if(Integer.parseInt(getValueAt("s_cod_bancoint").toString())==80){
        	   	   setValueAt("salida.contratado","S");
        	   	} else {
        	   		 setValueAt("salida.contratado","N");
        	   	}

        } catch (Exception ex) {
            // Every failure, including toString on a missing value, is traced at level 8 before
            // being wrapped.
            TLCLTrace.trace(8, this.getClass().getName(), "execute()", 
                            "No se han obtenido las referencias relacionadas.", 
                            ex);

            throw BbvaARQException.tipificarExcepcion("GGE9900001", ex);
        } 

    }
}

/*
 * Looks up the trustor records of one matter and copies them into the "salida.fideicomisos" list
 * of the operation context. execute builds the service input with leerEntrada and binds a service
 * control from getControlServicioCash(true) to TLCLSvConsultaFideicomitente. It then passes the
 * service's response to cargarSalida. Any failure triggers rollbackCash and is rethrown with error
 * code GGE9900001. The finally block closes the cache service control whether the call succeeded
 * or not.
 */
package tlcl.multipais.multicanal.ordenes;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaNGException;
import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.DataElement;
import com.ibm.dse.base.IndexedCollection;
import com.ibm.dse.base.KeyedCollection;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.Vector;

import tlcl.base.operacion.TLCLOperacionMulticanal;
import tlcl.modelo.inf.or.TLCLNeInfConsultaFideicomitente;
import tlcl.servicios.ordenes.TLCLSvConsultaFideicomitente;
import tlcl.utilidades.TLCLGnCadenas;
import tlcl.utilidades.TLCLTrace;

public class TLCLOmConsultarFideicomitentes extends TLCLOperacionMulticanal {

	public TLCLOmConsultarFideicomitentes(){}
	
    /**********************************************************************
     *  CONSTRUCTORES.
     ***********************************************************************/
    
	public TLCLOmConsultarFideicomitentes(String anOperationName) throws IOException {
        super(anOperationName);
    }

	public TLCLOmConsultarFideicomitentes(String anOperationName,
			Context aParentContext) throws IOException,
			DSEInvalidRequestException {
		super(anOperationName, aParentContext);
	}

	public TLCLOmConsultarFideicomitentes(String anOperationName,
			String aParentContext) throws IOException,
			DSEObjectNotFoundException, DSEInvalidRequestException {
		super(anOperationName, aParentContext);
	}

	/**
	 * Requires a response of exactly one element, which must itself be a Vector of
	 * TLCLNeInfConsultaFideicomitente records; any other size raises the business error "11" ("No
	 * existen datos."). Each mapped record becomes one new entry in the output list. Int fields
	 * are written as decimal text and double fields through Double.toString. Text fields are
	 * right-trimmed, and codAsunt is stored as a BigDecimal.
	 */
	public void cargarSalida(Vector vRespuesta) throws BbvaNGException {
		IndexedCollection icFideicomisos 	= null;
		KeyedCollection kcFideicomitente	= null;
		TLCLNeInfConsultaFideicomitente fideicomitente;
		Vector vFideicomitentes = null;
		
		try{
			if (vRespuesta.size() == 1){
				icFideicomisos = (IndexedCollection) getElementAt("salida." + "fideicomisos");
				// Clearing first keeps entries from an earlier call on the same context out of the
				// result.
				icFideicomisos.removeAll();
				vFideicomitentes = (Vector) vRespuesta.elementAt(0);
				// Starts at index 1, so the element at index 0 of the inner Vector is never
				// mapped: an inner Vector of 4 elements yields 3 output entries, and one of 1
				// element leaves the list empty without any error.
				for (int i=1; i<vFideicomitentes.size(); i++){
					fideicomitente = (TLCLNeInfConsultaFideicomitente) vFideicomitentes.elementAt(i);
					// Each entry is created fresh from the list's element sub-tag, so its field
					// names and structure follow the list's data definition.
					kcFideicomitente = (KeyedCollection) DataElement.getExternalizer().convertTagToObject(icFideicomisos.getElementSubTag());
					kcFideicomitente.setValueAt("codNunFondo",	Integer.toString(fideicomitente.codNunFondo));
					kcFideicomitente.setValueAt("codIdestino",	TLCLGnCadenas.trimDerecha(fideicomitente.codIdestino));
					kcFideicomitente.setValueAt("desNombre",	TLCLGnCadenas.trimDerecha(fideicomitente.desNombre));
					kcFideicomitente.setValueAt("desApellid",	TLCLGnCadenas.trimDerecha(fideicomitente.desApellid));
					kcFideicomitente.setValueAt("desDirCalle",	TLCLGnCadenas.trimDerecha(fideicomitente.desDirCalle));
					kcFideicomitente.setValueAt("desEdifi",		TLCLGnCadenas.trimDerecha(fideicomitente.desEdifi));
					kcFideicomitente.setValueAt("desUrbani",	TLCLGnCadenas.trimDerecha(fideicomitente.desUrbani));
					kcFideicomitente.setValueAt("desDCiudad",	TLCLGnCadenas.trimDerecha(fideicomitente.desDCiudad));
					kcFideicomitente.setValueAt("desEstado",	TLCLGnCadenas.trimDerecha(fideicomitente.desEstado));
					kcFideicomitente.setValueAt("codTlf1Dd",	Integer.toString(fideicomitente.codTlf1Dd));
					kcFideicomitente.setValueAt("qnuTlf1Num",	Integer.toString(fideicomitente.qnuTlf1Num));
					kcFideicomitente.setValueAt("codTlf2Dd",	Integer.toString(fideicomitente.codTlf2Dd));
					kcFideicomitente.setValueAt("qnuTlf2Num",	Integer.toString(fideicomitente.qnuTlf2Num));
					kcFideicomitente.setValueAt("qnuExtens",	Integer.toString(fideicomitente.qnuExtens));
					kcFideicomitente.setValueAt("xtiSexo",		fideicomitente.xtiSexo);
					kcFideicomitente.setValueAt("xtiEstCivil",	fideicomitente.xtiEstCivil);
					kcFideicomitente.setValueAt("fecNacimTit",	fideicomitente.fecNacimTit);
					kcFideicomitente.setValueAt("xtiIndPago",	fideicomitente.xtiIndPago);
					kcFideicomitente.setValueAt("xtiForPago",	fideicomitente.xtiForPago);
					kcFideicomitente.setValueAt("porTpcPago",	Double.toString(fideicomitente.porTpcPago));
					// codAsunt is converted through its trimmed text, so a value that is not a
					// valid decimal number throws NumberFormatException, which the generic catch
					// below turns into a GGE9900001 error.
					kcFideicomitente.setValueAt("codAsunt",		new BigDecimal(fideicomitente.codAsunt.toString().trim()));
					kcFideicomitente.setValueAt("qtyMonAper",	Double.toString(fideicomitente.qtyMonAper));
					kcFideicomitente.setValueAt("fecApertura",	fideicomitente.fecApertura);
					kcFideicomitente.setValueAt("fecEnvAper",	fideicomitente.fecEnvAper);
					kcFideicomitente.setValueAt("qtyMonIncr",	Double.toString(fideicomitente.qtyMonIncr));
					kcFideicomitente.setValueAt("fecIncremen",	fideicomitente.fecIncremen);
					kcFideicomitente.setValueAt("fecUltIncr",	fideicomitente.fecUltIncr);
					kcFideicomitente.setValueAt("audFModific",	fideicomitente.audFModific);
					kcFideicomitente.setValueAt("audUsuario",	fideicomitente.audUsuario);
					icFideicomisos.addElement(kcFideicomitente);
				}
			}else{
				throw new BbvaNGException("11", "", "No existen datos.", null);
			}
				
		} catch (BbvaNGException e) {
			TLCLTrace.trace(8, getClass().getName(), "cargarSalida()", "Error de negocio o de arquitectura.", e);
            // This also relabels the "11" error thrown above, so callers see GGE9900001 rather
            // than 11, with this operation set as its origin.
            e.setCodeError("GGE9900001");
            e.setOrigen(this);
			throw e;
		} catch (Exception e) {
			// Any other failure, such as a ClassCastException from an unexpected response type or
			// the NumberFormatException from codAsunt, is traced and converted by
			// tipificarExcepcion into an exception with code GGE9900001.
			TLCLTrace.trace(8, getClass().getName(), "cargarSalida()", "Error genérico.", e);
            throw BbvaARQException.tipificarExcepcion("GGE9900001", e);
		}
		
	}
    /**********************************************************************
    * execute.
    ***********************************************************************/
    public void execute() throws BbvaNGException {
    	// The input vector and the service are local to each call; the cache service control is
    	// bound just before the service runs and is closed in the finally block below.
    	Vector vEntrada = null;
    	TLCLSvConsultaFideicomitente svConsultaFideicomitente = new TLCLSvConsultaFideicomitente(); 

        try {
            // Leer entrada de la operación multicanal.
			vEntrada = leerEntrada();
			
            // Settear en el control de servicio la conexión con Caché y ejecutar.
			svConsultaFideicomitente.setControlServicio(getControlServicioCash(true));
			
			// Cargar salida de la operación.
			cargarSalida(svConsultaFideicomitente.execute(vEntrada));
            // Runs only on success, after cargarSalida has copied what it needs from the response
            // into the context.
            vEntrada.removeAllElements();
        } catch (BbvaNGException e) {
        	// Hacer rollback de caché.
        	try{
        		// Rollback is attempted on both failure paths; an error raised by the rollback
        		// itself is only traced, so the original exception is still the one rethrown.
        		rollbackCash();
        	}catch( Exception ee ){
        		TLCLTrace.trace(8, getClass().getName(), "execute()", "Al hacer rollback", e);
        	}
            TLCLTrace.trace(8, getClass().getName(), "execute()", "No se ha podido consultar la cabecera.", e);
            e.setCodeError("GGE9900001");
            e.setOrigen(this);
            throw e;
        } catch (Exception e) {
        	// Hacer rollback de caché.
        	try{
        		rollbackCash();
        	}catch( Exception ee ){
        		TLCLTrace.trace(8, getClass().getName(), "execute()", "Al hacer rollback", ee);
        	}
            TLCLTrace.trace(8, getClass().getName(), "execute()", "No se ha podido consultar la cabecera.", e);
            throw BbvaARQException.tipificarExcepcion("GGE9900001", e);
        }finally{
            try {
				// Runs on every exit path; if closing fails, the typed exception thrown here
				// replaces any exception already leaving the try or catch blocks, since Java gives
				// the finally block's exception precedence.
				cerrarControlServicioCash();			
			} catch (Exception e) {
	            TLCLTrace.trace(8, getClass().getName(), "execute()", "No se ha podido consultar la cabecera.", e);
	            throw BbvaARQException.tipificarExcepcion("GGE9900001", e);
			}
        }
    }
    /**********************************************************************
    * leerEntrada.
    *   - Vector de parámetros de invocación del servicio.
    ***********************************************************************/
    public Vector leerEntrada() throws Exception {
    	// Returns a one-element Vector holding the entrada.asunto value as stored in the context,
    	// without conversion; this is the only input the service receives.
    	KeyedCollection kcEntradaOM = null;
    	Vector vEntrada = null;
    	vEntrada = new Vector();
    	
    	kcEntradaOM = (KeyedCollection) getElementAt("entrada");
    	vEntrada.addElement(kcEntradaOM.getValueAt("asunto"));
		return vEntrada;
    }
	
}

/*
 * Retrieves the list of order files for a client and order type from the cache connection and
 * loads it into the operation context, then sets extra fields on the loaded rows. execute builds
 * the input with leerEntrada, runs TLCLSvListaFich and passes the response to cargarDatos. On
 * failure it rolls back the cache, and it closes the cache control in finally. cargarDatos first
 * delegates to super.cargarDatos. Then, depending on entrada.tipoOrden and the bank code, it
 * writes descOrigen or referencia into the rows of salida.datosPresentacion.presentacion0.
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
import com.ibm.dse.base.Settings;

import java.io.IOException;
import java.util.Vector;

import tlcl.base.operacion.TLCLOperacionMulticanal;
import tlcl.modelo.TLCLNeInfPresentacion;
import tlcl.modelo.inf.or.TLCLNeInfFichOrdenes;
import tlcl.servicios.ordenes.TLCLSvListaFich;
import tlcl.utilidades.TLCLTrace;

public class TLCLOmListaFicheros extends TLCLOperacionMulticanal{

	public TLCLOmListaFicheros(){}
	
	public TLCLOmListaFicheros(String anOperationName) throws IOException {
		super(anOperationName);
	}
	
	public TLCLOmListaFicheros(String anOperationName, Context aParentContext) throws IOException, DSEInvalidRequestException {
		super(anOperationName, aParentContext);
	}
	
	public TLCLOmListaFicheros(String anOperationName, String aParentContext) throws IOException, DSEObjectNotFoundException,
			DSEInvalidRequestException {
		super(anOperationName, aParentContext);
	}

    /**
     * Carga los datos obtenidos del servicio en el contexto.
     */
    public void cargarDatos(Vector resultado)  throws BbvaARQException{
    	// The initial TLCLNeInfPresentacion is only a placeholder, replaced by the first response
    	// element before any use. Both enrichment loops pair content element i with row i of the
    	// presentacion0 list, so they rely on that list holding one row per content element in the
    	// same order.
    	TLCLNeInfPresentacion infPresentacion  = new TLCLNeInfPresentacion();
    	TLCLNeInfFichOrdenes infFichOrdenes;
    	IndexedCollection icAux;
    	KeyedCollection kcFichero;
    	
		try {
			TLCLTrace.trace(32, getClass().getName(), "cargarDatos", "Inicio", null);
	        // The inherited loading runs first because the loops below read the rows of
	        // presentacion0 from the context and only update fields on them.
	        super.cargarDatos(resultado);

		    //Solo carga el campo descripcion del Origen si la clase de orden es TRD o PLS.     
	        if (getValueAt("entrada.tipoOrden").toString().equals("TRD") || getValueAt("entrada.tipoOrden").toString().equals("PLS")){
	        	// For TRD or PLS, row i gets descOrigen from desONombre of content element i; for
	        	// example, a content list of 3 files updates rows 0 to 2.
	        	infPresentacion = (TLCLNeInfPresentacion)resultado.elementAt(0);
	        	
	        	icAux = (IndexedCollection)getElementAt("salida.datosPresentacion.presentacion0");
	        	for(int i=0;i<infPresentacion.vContenido.size();i++)
	        	{
	        		infFichOrdenes = new TLCLNeInfFichOrdenes();
	        		infFichOrdenes = (TLCLNeInfFichOrdenes)infPresentacion.vContenido.elementAt(i);
	        		kcFichero = (KeyedCollection)icAux.getElementAt(i);
	        		kcFichero.setValueAt("descOrigen", infFichOrdenes.desONombre);        		
	        	}
        	}
	        //Solo carga el campo referencia si es Nominas Mexicanas
	        try {
	        	// referencia is set from desFichero only in the NOM case recognised by
	        	// esNominasMX. Any exception inside this inner block is discarded, so descOrigen
	        	// values already written stay and loading still reaches the end.
	        	if(esNominasMX(getValueAt("entrada.tipoOrden").toString(), (String)getValueAt("s_cod_bancocsb"))){
		        	infPresentacion = (TLCLNeInfPresentacion)resultado.elementAt(0);

		        	icAux = (IndexedCollection)getElementAt("salida.datosPresentacion.presentacion0");
		        	for(int i=0;i<infPresentacion.vContenido.size();i++)
		        	{
		        		infFichOrdenes = new TLCLNeInfFichOrdenes();
		        		infFichOrdenes = (TLCLNeInfFichOrdenes)infPresentacion.vContenido.elementAt(i);
		        		kcFichero = (KeyedCollection)icAux.getElementAt(i);
		        		kcFichero.setValueAt("referencia", infFichOrdenes.desFichero);		        		
		        	}
	        	}
	        }catch(Exception ex){}
		    TLCLTrace.trace(32, getClass().getName(), "cargarDatos", "Fin", null);
	    }catch(Exception ex){
			TLCLTrace.trace(8, getClass().getName(), "cargarDatos()", "Error", ex);
			throw BbvaARQException.tipificarExcepcion("GGE9900001", ex);
		}
    }

	/**
	 * Returns true only when pais equals the trimmed value of the bank entry read from the
	 * idBancos settings and claseOrden is NOM; for example, a setting value of " X " matches pais
	 * "X". Any exception, including a null pais or a missing setting, is traced and yields false.
	 */
	public boolean esNominasMX(String claseOrden, String pais){
		try{
			KeyedCollection kcBancos = (KeyedCollection)Settings.getSettings().getElementAt("idBancos");
			DataElement dEBancoMX = (DataElement)kcBancos.getElementAt("BANCO_BANCOMER");
			String bancoMX = dEBancoMX.getValue().toString().trim();
			if(pais.equals(bancoMX)){
				if(claseOrden.equals("NOM")){
					return true;
				}else{
					return false;
				}
			}else{
				return false;
			}
		} catch (Exception e) {
			TLCLTrace.trace(8, getClass().getName(), "esNominasMX", "Error al comprobar si se está en MX y la clase de orden es NOM.", e);
			return false;
		}
	}
	
	public void execute() throws BbvaNGException {
        TLCLSvListaFich ficheros	= new TLCLSvListaFich();
        Vector entradaSE;

		try{
			entradaSE = leerEntrada();

			ficheros.setControlServicio(getControlServicioCash(true));

	        cargarDatos(ficheros.execute(entradaSE));
            entradaSE.removeAllElements();
		} catch (BbvaNGException exNGE) {
			try{
				// A rollback failure is only traced, so the original exception is still the one
				// rethrown.
				rollbackCash();
			}catch( Exception ee ){
				TLCLTrace.trace(8, getClass().getName(), "execute()", "Al hacer rollback", exNGE);
			}
			TLCLTrace.trace(8, getClass().getName(), "execute()", "No se ha obtenido la lista de ficheros.", exNGE);
			exNGE.setCodeError("GGE9900001");
			exNGE.setOrigen(this);
			throw exNGE;
		} catch (Exception ex) {
			try{
				rollbackCash();
			}catch( Exception ee ){
				TLCLTrace.trace(8, getClass().getName(), "execute()", "Al hacer rollback", ee);
			}
			TLCLTrace.trace(8, getClass().getName(), "execute()", "No se ha obtenido la lista de ficheros.", ex);
			throw BbvaARQException.tipificarExcepcion("GGE9900001", ex);
		} finally {
            try {
                cerrarControlServicioCash();
            }catch (Exception ex) {
                TLCLTrace.trace(8, getClass().getName(), "execute()", "Al cerrar la conexión con base de datos.", ex);
                throw BbvaARQException.tipificarExcepcion("GGE9900001", ex);
            }
        }
	}
	
	public Vector leerEntrada() throws Exception {
		Vector entradaSE 			= new Vector();
		KeyedCollection kcEntradaOM = (KeyedCollection)getElementAt("entrada");

		//codigo_cliente	
		entradaSE.addElement(kcEntradaOM.getValueAt("codigoCliente"));

		//tipo_orden
		entradaSE.addElement(kcEntradaOM.getValueAt("tipoOrden"));

		//piTipoOrden
		String piTipoOrden = (String)kcEntradaOM.getValueAt("piTipoOrden");
		// A null piTipoOrden is sent as an empty string; otherwise it is uppercased, so "trd" is
		// sent as "TRD". The four elements go in the order client code, order type, piTipoOrden,
		// modifying user.
		if(piTipoOrden==null){
			entradaSE.addElement("");
		}else{
			entradaSE.addElement(piTipoOrden.toUpperCase());
		}

		//sUsuarioModif
		entradaSE.addElement(kcEntradaOM.getValueAt("sUsuarioModif"));
		
		return entradaSE;
	}
}

/*
 * Fetches the lower and upper time-limit values configured for a bank and order class, and
 * publishes them as salida.limiteInf and salida.limiteSup. execute builds the input with
 * leerEntrada, runs TLCLSvConfBancoClaseOrden on the global service control, and passes the
 * response to cargarDatos. The global control is closed in finally. Failures are rethrown with
 * code GGE9900001, and no rollback is attempted.
 */
package tlcl.multipais.multicanal.ordenes;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaNGException;
import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.KeyedCollection;

import java.io.IOException;
import java.util.Vector;

import tlcl.base.operacion.TLCLOperacionMulticanal;
import tlcl.modelo.inf.or.TLCLNeInfConfBancoClaseOrden;
import tlcl.servicios.ordenes.TLCLSvConfBancoClaseOrden;
import tlcl.utilidades.TLCLTrace;

public class TLCLOmFechasLimite extends TLCLOperacionMulticanal {

	public TLCLOmFechasLimite() {
	}

	public TLCLOmFechasLimite(String anOperationName) throws IOException {
		super(anOperationName);
	}

	public TLCLOmFechasLimite(String anOperationName, Context aParentContext)
			throws IOException, DSEInvalidRequestException {
		super(anOperationName, aParentContext);
	}

	public TLCLOmFechasLimite(String anOperationName, String aParentContext)
			throws IOException, DSEObjectNotFoundException,
			DSEInvalidRequestException {
		super(anOperationName, aParentContext);
	}

	public void cargarDatos(Vector vRespuesta) throws BbvaARQException {
		TLCLNeInfConfBancoClaseOrden neInfConfBancoClaseOrden;

		try {
			// Only the first response element is read, and it must be a
			// TLCLNeInfConfBancoClaseOrden; an empty response or another type raises an exception
			// that is typed as GGE9900001. plazoOrdenMN feeds limiteInf and plazoOrdenMX feeds
			// limiteSup, both stored as text through String.valueOf.
			neInfConfBancoClaseOrden = (TLCLNeInfConfBancoClaseOrden) vRespuesta.elementAt(0);
			setValueAt("salida.limiteInf", String.valueOf(neInfConfBancoClaseOrden.plazoOrdenMN));
			setValueAt("salida.limiteSup", String.valueOf(neInfConfBancoClaseOrden.plazoOrdenMX));
		} catch (Exception ex) {
			TLCLTrace.trace(8, getClass().getName(),
					"cargarDatos()", "No se han cargado los datos en el contexto de la OM.",
					ex);
			throw BbvaARQException.tipificarExcepcion("GGE9900001", ex);
		}
	}

	public void execute() throws BbvaNGException {
		Vector entradaSE;
		TLCLSvConfBancoClaseOrden SE_getFechasLimite = new TLCLSvConfBancoClaseOrden();

		try {

			entradaSE = leerEntrada();
			SE_getFechasLimite.setControlServicio(getControlServicioGlobal(true));
			cargarDatos(SE_getFechasLimite.execute(entradaSE));

			entradaSE.removeAllElements();

		} catch (BbvaNGException exNGE) {
			TLCLTrace.trace(8, getClass().getName(),
					"execute()", "Error de negocio o de arquitectura..", exNGE);
			exNGE.setCodeError("GGE9900001");
			exNGE.setOrigen(this);
			throw exNGE;
		} catch (Exception ex) {
			TLCLTrace.trace(8, getClass().getName(),
					"execute()", "Error genérico.", ex);
			throw BbvaARQException.tipificarExcepcion("GGE9900001", ex);
		} finally {
			try {
				// Closing happens on every exit; an exception thrown here takes precedence over
				// one already propagating from the try or catch blocks.
				cerrarControlServicioGlobal();
			} catch (Exception ex) {
				TLCLTrace.trace(8, getClass().getName(),
						"execute()", "Al cerrar la conexión con base de datos.", ex);
				throw BbvaARQException.tipificarExcepcion("GGE9900001", ex);
			}
		}
	}

	public Vector leerEntrada() throws Exception {
		Vector entradaSE			= new Vector();
		TLCLNeInfConfBancoClaseOrden neInfConfBancoClaseOrden	= new TLCLNeInfConfBancoClaseOrden();
		KeyedCollection kcEntradaOM	= (KeyedCollection) getElementAt("entrada");
		String claseOrden			= (String) kcEntradaOM.getValueAt("claseOrden");

		// A missing or non-numeric codBancoGbl makes Integer.parseInt throw NumberFormatException,
		// which reaches execute's generic catch as a GGE9900001 error.
		neInfConfBancoClaseOrden.codBancoGBL = Integer.parseInt((String) kcEntradaOM.getValueAt("codBancoGbl"));
		neInfConfBancoClaseOrden.codClaseORD = claseOrden;

		// Elements are added in this order: external reference, order class, the info object
		// carrying bank code and order class, then the modifying user; the order class therefore
		// travels both on its own and inside the object.
		entradaSE.addElement(getRefExterna());
		entradaSE.addElement(claseOrden);
		entradaSE.addElement(neInfConfBancoClaseOrden);
		entradaSE.addElement(kcEntradaOM.getValueAt("sUsuarioModif"));

		return entradaSE;
	}

}

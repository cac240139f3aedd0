/*
 * Maps table TTLCLDAC, with eight key columns, onto a TLCLNeInfConfiguracionAdaptacionEmpresa row
 * object and queries it by four of those keys. Unlike the quoted-text filters of the neighbouring
 * tables, the filter values reach the query through vValoresFiltro placeholders.
 */
package tlcl.modelo.tabla.or;

import com.grupobbva.ii.sf.base.BbvaARQException;

import java.util.Arrays;
import java.util.Vector;

import tlcl.modelo.TLCLSvBDconExcepcion;
import tlcl.modelo.inf.or.TLCLNeInfConfiguracionAdaptacionEmpresa;
import tlcl.utilidades.TLCLTrace;

public class TLCLNeTBConfiguracionAdaptacionEmpresa extends TLCLSvBDconExcepcion {

	/**
	 * Initialised before the constructor body runs, so formatoTabla() hands a non-null object to
	 * cargarObjetoClase.
	 */
	private TLCLNeInfConfiguracionAdaptacionEmpresa tlclNeInfConfiguracionAdaptacionEmpresa = new TLCLNeInfConfiguracionAdaptacionEmpresa();

	public TLCLNeTBConfiguracionAdaptacionEmpresa(String sUser) {
		super(sUser);
		formatoTabla();
	}

	public void formatoTabla() {
		cargarObjetoClase(tlclNeInfConfiguracionAdaptacionEmpresa);
		
		Texto("COD_CLIECASH", true);
		Texto("COD_CLASEORD", true);
		Entero("COD_BANCOGBL", true);
		Entero("COD_ADAPTACI", true);
		Texto("COD_CLAORREF", true);
		Entero("COD_BANGLREF", true);
		Entero("COD_IDSECUENCIA", true);
		Entero("COD_IDCAMPO", true);
		Texto("DES_IDENCUAD", false);
		Entero("QNU_POSCUADE", false);
		Entero("QNU_INICUADE", false);
		Entero("QTY_LONGCUAD", false);
		Texto("XSN_VALFIJO", false);
		Texto("XSN_RUPTURA", false);
		Fecha("AUD_FMODIFIC", false);
		Texto("AUD_USUARIO", false);
	}

	/**
	 * The rows of the order class, global bank, sequence and field given.
	 */
	public Vector obtenerDatos(String sClaseOrden, String sCodBancoGbl, String sCodIdSecuencia, String sCodIdCampo) 
		throws BbvaARQException {
		Vector vRespuesta = new Vector();
		StringBuffer sFiltro1 = new StringBuffer();

		try {
			// The four ? markers take their values from vValoresFiltro in list order, so the
			// argument order below must match this column order. All four values are strings,
			// including those for the integer columns, and COD_CLIECASH is left unconstrained.
			sFiltro1.append("COD_CLASEORD = ? AND COD_BANCOGBL = ? AND COD_IDSECUENCIA = ? AND COD_IDCAMPO = ?");
			this.vValoresFiltro = new Vector(Arrays.asList(sClaseOrden, sCodBancoGbl, sCodIdSecuencia, sCodIdCampo));
			this.sFiltro = sFiltro1.toString();
			vRespuesta = obtenerDatos();
		} catch (BbvaARQException exArq) {
    		// Tags the exception with this table object before it is traced and rethrown
    		// unchanged.
    		exArq.setOrigen(this);
            TLCLTrace.trace(8, "TLCLNeTBConfiguracionAdaptacionEmpresa", "obtenerDatos", exArq.getMessage(), exArq);
            throw exArq;
        } catch (Exception ex) {
			TLCLTrace.trace(8, "TLCLNeTBConfiguracionAdaptacionEmpresa", "obtenerDatos", ex.getMessage(), ex);
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}
		
		return vRespuesta;
	}

	public String nombreTabla() {
		return "TTLCLDAC";
	}


}

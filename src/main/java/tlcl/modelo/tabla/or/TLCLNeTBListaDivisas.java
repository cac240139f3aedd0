/*
 * Lists currency rows of TTLBHDIV through the inherited table query, after the constructor binds a
 * TLCLNeInfListaDivisas template and a six-column layout.
 */
package tlcl.modelo.tabla.or;

import com.grupobbva.ii.sf.base.BbvaException;

import java.util.Vector;

import tlcl.modelo.TLCLSvBDconExcepcion;
import tlcl.modelo.inf.or.TLCLNeInfListaDivisas;

public class TLCLNeTBListaDivisas extends TLCLSvBDconExcepcion{

	
	TLCLNeInfListaDivisas tLCLNeInfListaDivisas;
	
	public TLCLNeTBListaDivisas(String sUser){
		super(sUser);
		tLCLNeInfListaDivisas = new TLCLNeInfListaDivisas();
		formatoTabla();
	}

	public void formatoTabla() {
		cargarObjetoClase(tLCLNeInfListaDivisas);
		
		Texto("TTLBHDIV.COD_DIISOALF", true);
		Texto("TTLBHDIV.COD_ABREVIAT",  false);
		Texto("TTLBHDIV.DES_DIISOALF", false);
		Texto("TTLBHDIV.XSN_DECIMAL", false);
		Texto("TTLBHDIV.XSN_MONEURO", false);
		Texto("TTLBHDIV.COD_UNIDCAMB", false);
	}

	public String nombreTabla() {
		return "TTLBHDIV";
	}

	/**
	 * Runs the inherited obtenerDatos() with a fixed filter that leaves out the row whose
	 * COD_DIISOALF is MUL. A BbvaException is rethrown unchanged.
	 */
	@SuppressWarnings("rawtypes")
	public Vector obtenerDatos(String sCodigoCliente, String sUsuario) throws BbvaException
	{
		Vector 	vRespuesta	= null;
		
		try
		{
			sFiltro	= "TTLBHDIV.COD_DIISOALF <> 'MUL'";
			vRespuesta	= obtenerDatos();
		}
		catch (BbvaException bbvaE)
		{
			throw bbvaE;
		}
		
		return	vRespuesta;
	}
}

/*
 * Reads holiday rows from table TTLCLFHF, whose country code and holiday date columns are
 * registered as text fields on the construction of each instance. obtenerDatos builds a
 * WHERE-style filter, stores it in the inherited sFiltro field, then calls the inherited
 * no-argument obtenerDatos, so the filter must be set before that call.
 */
package tlcl.modelo.tabla.or;

import com.grupobbva.ii.sf.base.BbvaARQException;

import java.util.Vector;

import tlcl.modelo.TLCLSvBDconExcepcion;
import tlcl.modelo.inf.or.TLCLNeInfObtenerFestivos;
import tlcl.utilidades.TLCLTrace;

public class TLCLNeTBObtenerFestivos  extends TLCLSvBDconExcepcion {

	TLCLNeInfObtenerFestivos tLCLNeInfObtenerFestivos= new TLCLNeInfObtenerFestivos();

	public TLCLNeTBObtenerFestivos(String sUsuario)
	{
		super(sUsuario);
		formatoTabla();
	}

	public void formatoTabla()
	{
		cargarObjetoClase(tLCLNeInfObtenerFestivos);
		Texto("COD_PAIS",true);
		Texto("FEC_FESTIVO", true);
	}

	public String nombreTabla()
	{
		return "TTLCLFHF";
	}

	public Vector obtenerDatos(String sCodPais,String sAnno) throws BbvaARQException  {
		Vector vRespuesta = new Vector();
		StringBuffer sFiltro1= new StringBuffer();
		try
		{
			// Single quotes are doubled to stay inside the literal, e.g. country ES gives
			// (TTLCLFHF.COD_PAIS = 'ES').
			sFiltro1.append("(TTLCLFHF.COD_PAIS = '").append(sCodPais.trim().replaceAll("'", "''")).append("')");
			// A null or empty year leaves only the country condition; otherwise dates from January
			// 1 of that year onward are kept.
			if (sAnno!=null && !sAnno.equals(""))
			sFiltro1.append(" AND (TTLCLFHF.FEC_FESTIVO >= '").append(sAnno.trim().replaceAll("'", "''")).append("-01-01')");
			sFiltro=sFiltro1.toString();
			vRespuesta= this.obtenerDatos();

		}
		catch (BbvaARQException exArq){
			exArq.setOrigen(this);
			TLCLTrace.trace(8,this.getClass().getName(), "obtenerDatos", exArq.getMessage(), exArq);
			throw exArq;
		}
		catch (Exception ex){
			TLCLTrace.trace(8,this.getClass().getName(), "obtenerDatos", ex.getMessage(), ex);			
			// A null sCodPais fails at trim and ends up here as a typed BbvaARQException.
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}

		return vRespuesta;
	}


}

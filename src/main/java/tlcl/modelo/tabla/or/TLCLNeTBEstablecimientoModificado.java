/*
 * Updates the description, alias and audit columns of one TTLCLETB row, identified by its five key
 * values. modificarDesYAlias builds the key condition and a list of assignments as strings. It
 * stores the condition in the inherited sFiltro and hands both strings to the inherited
 * modificarConCondicion. The constructor and formatoTabla bind a TLCLNeInfEstablecimientos
 * template with nine TTLCLETB columns.
 */
package tlcl.modelo.tabla.or;

import com.grupobbva.ii.sf.base.BbvaARQException;

import java.util.Vector;

import tlcl.modelo.TLCLSvBDconExcepcion;
import tlcl.modelo.inf.or.TLCLNeInfEstablecimientos;
import tlcl.utilidades.TLCLGnFecha;
import tlcl.utilidades.TLCLTrace;

public class TLCLNeTBEstablecimientoModificado extends TLCLSvBDconExcepcion {

	
	protected TLCLNeInfEstablecimientos tLCLNeInfEstablecimientos = new TLCLNeInfEstablecimientos();
		
	
	public TLCLNeTBEstablecimientoModificado(String user) {
		super(user);
		this.formatoTabla();
	}

	public void formatoTabla() {
		super.cargarObjetoClase(tLCLNeInfEstablecimientos);
		
		this.Texto("TTLCLETB.COD_CLIECASH", true);
		this.Texto("TTLCLETB.COD_CLASEORD", true);
		this.Texto("TTLCLETB.DES_ASUNACCE", true);
		this.Texto("TTLCLETB.COD_ESTBLTO", true);
		this.Texto("TTLCLETB.COD_CNTRAT", true);
		this.Texto("TTLCLETB.DES_ESTBLTO", false);
		this.Texto("TTLCLETB.DES_ALESTBTO", false);		
		this.Fecha("TTLCLETB.AUD_FMODIFIC", false);
		this.Texto("TTLCLETB.AUD_USUARIO", false);		
	}
	
	
	public Vector modificarDesYAlias( String sCodigoCliente,
									  String sClaseOrden, 
									  String sComercio, 
									  String sEstablecimiento,
									  String sContrato, 
									  String sDescripcion, 
									  String sAlias,
									  String sUsuario) throws BbvaARQException {
		Vector vRespuesta = null;
		// This local buffer shadows the inherited sFiltro, which only receives the finished
		// condition below.
		StringBuffer sFiltro = new StringBuffer();
		StringBuffer sModificacion = new StringBuffer();
		
		// Every key argument is trimmed and escaped, so all five must be non-null. These calls sit
		// outside the try, so a null surfaces as a NullPointerException rather than a
		// BbvaARQException. sComercio is matched against DES_ASUNACCE.
		sFiltro.append("(TTLCLETB.COD_CLIECASH = '").append(escaparLiteral(sCodigoCliente.trim())).append("'");
		sFiltro.append(" AND TTLCLETB.COD_CLASEORD = '").append(escaparLiteral(sClaseOrden.trim())).append("'");
		sFiltro.append(" AND TTLCLETB.DES_ASUNACCE = '").append(escaparLiteral(sComercio.trim())).append("'");
		sFiltro.append(" AND TTLCLETB.COD_ESTBLTO = '").append(escaparLiteral(sEstablecimiento.trim())).append("'");
		sFiltro.append(" AND TTLCLETB.COD_CNTRAT = '").append(escaparLiteral(sContrato.trim())).append("')");
		
		this.sFiltro = sFiltro.toString();
		
		// Sin descripción no se modifica ningún campo
		if(sDescripcion != null && !sDescripcion.equals(""))
		{
			// A description made only of spaces passes the check above and is written as ''.
			// sAlias must then be non-null, and sUsuario is escaped but not trimmed. The
			// modification date comes from TLCLGnFecha.fechaActual as a quoted literal.
			sModificacion.append("TTLCLETB.DES_ESTBLTO = '").append(escaparLiteral(sDescripcion.trim())).append("'");
			sModificacion.append(", TTLCLETB.DES_ALESTBTO = '").append(escaparLiteral(sAlias.trim())).append("'");
			sModificacion.append(", TTLCLETB.AUD_FMODIFIC = '").append(TLCLGnFecha.fechaActual()).append("'");
			sModificacion.append(", TTLCLETB.AUD_USUARIO = '").append(escaparLiteral(sUsuario)).append("'");
		}
		
		try 
		{
			vRespuesta = modificarConCondicion(this.sFiltro, sModificacion.toString());
		}
		catch (BbvaARQException exArq) 
		{
			exArq.setOrigen(this);
		 	TLCLTrace.trace(8, this.getClass().getName(), "modificarDesYAlias", exArq.getMessage(), exArq);
			throw exArq;
		}
		catch (Exception ex)
		{
			TLCLTrace.trace(8, this.getClass().getName(), "modificarDesYAlias", ex.getMessage(), ex);
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}
				
		return vRespuesta;
	}

	private static String escaparLiteral(String valor) {
		return valor == null ? null : valor.replaceAll("'", "''");
	}

	public String nombreTabla() {
		return "TTLCLETB";
	}
	
}

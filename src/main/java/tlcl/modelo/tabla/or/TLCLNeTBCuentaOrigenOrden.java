package tlcl.modelo.tabla.or;

import com.grupobbva.ii.sf.base.BbvaARQException;

import java.util.Vector;

import tlcl.modelo.TLCLSvBDconExcepcion;
import tlcl.modelo.inf.or.TLCLNeInfCuentaOrigenOrden;
import tlcl.utilidades.TLCLTrace;

/**
 * Clase: TLCLNeTBCuentaOrigenOrden
 */
public class TLCLNeTBCuentaOrigenOrden extends TLCLSvBDconExcepcion {

	/** 
	 * Objeto de Información de cuenta de origen por orden
	 */
	TLCLNeInfCuentaOrigenOrden tLCLNeInfCuentaOrigenOrden = 
		new TLCLNeInfCuentaOrigenOrden();
	
	/**
	 * Constructor para TLCLNeTBCuentaOrigenOrden 
	 * @param usuario Usuario que esta ejecutando el servicio
	 */
	public TLCLNeTBCuentaOrigenOrden(String usuario) {
		super(usuario);
		formatoTabla();
	}	
 
	/**
	 * Obtiene si una determinada cuanta existe para una orden.
	 * @param desCuenOrig descripcion de cuenta origen
	 * @param idOrden identificador de orden
	 * @return respuesta vector de respuesta
	 * @throws BbvaARQException Excepcion
	 */
	public Vector existeCuentaOrigen(String desCuenOrig, String idOrden) 
											 throws BbvaARQException{
		Vector respuesta = new Vector();
		try {
			// Values are not trimmed here, unlike in TLCLNeTBCuentaOrigen, so surrounding spaces
			// must match the stored data. An empty result means the account is not linked to the
			// order.
			this.sFiltro="TTLBHCUO.DES_CUENORIG='"+escaparLiteral(desCuenOrig)+"' ";
			this.sFiltro+=" and TTLBHCOR.COD_IDORDEN = '"+ escaparLiteral(idOrden) +"' ";
			// These equalities join each TTLBHCOR row to its TTLBHCUO account row. Without them
			// the two-table FROM would pair every row with every other.
			this.sFiltro+=" and TTLBHCOR.COD_CLIECASH = TTLBHCUO.COD_CLIECASH";
			this.sFiltro+=" and TTLBHCOR.COD_CLASEORD = TTLBHCUO.COD_CLASEORD";
			this.sFiltro+=" and TTLBHCOR.COD_CDNITR = TTLBHCUO.COD_CDNITR";
			this.sFiltro+=" and TTLBHCOR.COD_SUFPRESE = TTLBHCUO.COD_SUFPRESE";
			this.sFiltro+=" and TTLBHCOR.COD_IDORIGEN = TTLBHCUO.COD_IDORIGEN";
			this.sFiltro+=" and TTLBHCOR.COD_BANCINTE = TTLBHCUO.COD_BANCINTE";
			this.sFiltro+=" and TTLBHCOR.DES_CUENORIG = TTLBHCUO.DES_CUENORIG";
			respuesta=this.obtenerDatos();
	    return respuesta;
		}catch(BbvaARQException exARQ){ 
		// Unlike the other table class, the origin is not set here; only the message is logged
		// before rethrowing.
		TLCLTrace.trace(8, "TLCLNeTBCuentaOrigenOrden", 
											"existeCuentaOrigen", 
										exARQ.getMessage(), exARQ);
		throw exARQ;
	  }catch(Exception ex){  
		TLCLTrace.trace(8, "TLCLNeTBCuentaOrigenOrden", 
											"existeCuentaOrigen", 
											ex.getMessage(), ex);
		BbvaARQException exc = BbvaARQException.tipificarExcepcion(null,ex);
		throw exc;
	  }
	}

	/**
	 * Crea el formato de la consulta sobre TTLBHCUO y TTLBHCOR
	 */
	public void formatoTabla()
	{
		cargarObjetoClase(tLCLNeInfCuentaOrigenOrden);
		// Only the account description is read back, so a non-empty result is the existence
		// answer.
		Texto("TTLBHCUO.DES_CUENORIG", true);		
	}
	
	/**
	 * Nombre de la tabla
	 * @return String - nombre de la tabla
	 */
	public String nombreTabla() {
        // Both tables are listed, and the join condition comes only from sFiltro.
        return "TTLBHCUO, TTLBHCOR";		
	}

	/**
	 * Duplica las comillas simples para usar el valor dentro de un literal SQL
	 * @param valor String a tratar
	 * @return String modificado
	 */
	private static String escaparLiteral(String valor) {
		return valor == null ? null : valor.replaceAll("'", "''");
	}
}

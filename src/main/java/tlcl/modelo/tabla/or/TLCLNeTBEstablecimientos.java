/*
 * Inserts into and reads from TTLCLETB, joining each read with TTLCLCRC to bring back
 * DES_COMERGPV. formatoTabla registers ten columns from both tables, which matches the two tables
 * that nombreTabla lists. insertarDatos wraps the inherited alta and absorbs duplicate keys.
 * obtenerDatos(...) writes a condition with join terms into sFiltro and then runs the inherited
 * no-argument query.
 */
package tlcl.modelo.tabla.or;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaException;

import java.sql.SQLException;
import java.util.Vector;

import tlcl.modelo.TLCLSvBDconExcepcion;
import tlcl.modelo.inf.or.TLCLNeInfEstablecimientos;
import tlcl.utilidades.TLCLTrace;

public class TLCLNeTBEstablecimientos extends TLCLSvBDconExcepcion {
	protected TLCLNeInfEstablecimientos tLCLNeInfEstablecimientos;
	// SQLState de violación de clave única
	private String sESTADO_CLAVE_DUPLICADA = "23505";

	public TLCLNeTBEstablecimientos(String user) {
		super(user);
		
		tLCLNeInfEstablecimientos = new TLCLNeInfEstablecimientos();
	
		this.formatoTabla();
	}

	public void formatoTabla() {
		super.cargarObjetoClase(this.tLCLNeInfEstablecimientos);
		
		this.Texto("TTLCLETB.COD_CLIECASH", true);
		this.Texto("TTLCLETB.COD_CLASEORD", true);
		this.Texto("TTLCLETB.DES_ASUNACCE", true);
		this.Texto("TTLCLETB.COD_ESTBLTO", true);
		this.Texto("TTLCLETB.COD_CNTRAT", true);
		this.Texto("TTLCLETB.DES_ESTBLTO", false);
		this.Texto("TTLCLETB.DES_ALESTBTO", false);
		this.Texto("TTLCLCRC.DES_COMERGPV", false);
		this.Fecha("TTLCLETB.AUD_FMODIFIC", false);
		this.Texto("TTLCLETB.AUD_USUARIO", false);
	}

	/**
	 * On SQLState 23505 this returns an empty vector, unlike the "OK" vector that the
	 * TLCLNeTBEstablecimiento insert returns. Other SQL states get this table as origin and are
	 * rethrown.
	 */
	public Vector insertarDatos(TLCLNeInfEstablecimientos neInfEstablecimientos) throws BbvaException {
		
		Vector vRespuesta = null;
		
		try 
		{
			vRespuesta = super.alta(neInfEstablecimientos);
		} catch (BbvaARQException arqException) 
		{
			Exception exception = (Exception) arqException.getException();
			// A BbvaARQException whose cause is not an SQLException is rethrown to the caller.
			if (exception instanceof SQLException) 
			{
				
				SQLException sqlException = (SQLException) exception;
				String sEstado = sqlException.getSQLState();

				// Un registro ya existente devuelve una respuesta vacía
				if(sEstado.equals(sESTADO_CLAVE_DUPLICADA))
				{
					vRespuesta = new Vector();
				}
				else
				{	
				 	arqException.setOrigen(this);
				 	TLCLTrace.trace(8, "TLCLNeTBDestinoOrden", "bajaDetalle", "Se ha producido ...", arqException);
					throw arqException;
				}
			}
			else
			{
				throw arqException;
			}
		}
		return vRespuesta;
	}

	public String nombreTabla() {
		return "TTLCLCRC, TTLCLETB";
	} 

	private static String escaparLiteral(String valor) {
		return valor == null ? null : valor.replaceAll("'", "''");
	}
	
	
	public Vector obtenerDatos(String cod_ClienteCash,String claseOrden, String comercio, String establecimiento, String contrato) throws BbvaARQException 
	{
		
		Vector vRespuesta = null;
		try 
		{
			// The assignment replaces any earlier sFiltro. cod_ClienteCash and claseOrden always
			// filter, while the other three arguments filter only when non-blank after trim. All
			// five must be non-null, and a failing trim is wrapped by tipificarExcepcion. Example:
			// ("C1", "NOM", "", "E1", " ") filters on C1, NOM and E1 plus the join terms.
			sFiltro = "TTLCLETB.COD_CLIECASH = '" + escaparLiteral(cod_ClienteCash.trim()) + "'" ;
			sFiltro += " AND TTLCLETB.COD_CLASEORD ='"+ escaparLiteral(claseOrden.trim())+ "'" ;
			if(!comercio.trim().equals(""))
			{
				sFiltro += " AND TTLCLETB.DES_ASUNACCE ='"+ escaparLiteral(comercio.trim())+ "'" ;
			}
			if(!establecimiento.trim().equals(""))
			{
				sFiltro += " AND TTLCLETB.COD_ESTBLTO ='"+ escaparLiteral(establecimiento.trim())+ "'" ;
			}
			if(!contrato.trim().equals(""))
			{
				sFiltro += " AND TTLCLETB.COD_CNTRAT ='"+ escaparLiteral(contrato.trim()) +"'";
			}
			// Unión de TTLCLETB con TTLCLCRC
			sFiltro += " AND TTLCLETB.COD_CLIECASH = TTLCLCRC.COD_CLIECASH" ;
			sFiltro += " AND TTLCLETB.COD_CLASEORD = TTLCLCRC.COD_CLASEORD" ;
			// Matching all three columns pairs each establishment with its own TTLCLCRC row.
			// Dropping one term would pair it with every TTLCLCRC row that shares the other two
			// values.
			sFiltro += " AND TTLCLETB.DES_ASUNACCE = TTLCLCRC.DES_ASUNACCE" ;
			
			
			vRespuesta = obtenerDatos();
		}
		catch (BbvaARQException exARQ) 
		{
			exARQ.setOrigen(this);
		 	TLCLTrace.trace(8, this.getClass().getName(), "obtenerDatos", exARQ.getMessage(),
					exARQ);
			throw exARQ;
		} 
		catch (Exception ex) 
		{
			TLCLTrace.trace(8, this.getClass().getName(), "obtenerDatos", ex.getMessage(), ex);
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}

		return vRespuesta;
	}
}

/*
 * Inserts rows into table TTLCLETB from a TLCLNeInfEstablecimiento and treats a unique-key
 * violation as a successful insert. The constructor creates the template object, and formatoTabla
 * then binds it and registers nine qualified columns. insertarDatos delegates to the inherited
 * alta and inspects the SQL cause of any BbvaARQException.
 */
package tlcl.modelo.tabla.or;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaException;

import java.sql.SQLException;
import java.util.Vector;

import tlcl.modelo.TLCLSvBDconExcepcion;
import tlcl.modelo.inf.or.TLCLNeInfEstablecimiento;
import tlcl.utilidades.TLCLTrace;

public class TLCLNeTBEstablecimiento extends TLCLSvBDconExcepcion {
	protected TLCLNeInfEstablecimiento tLCLNeInfEstablecimiento;
	// SQLState de violación de clave única
	private String sESTADO_CLAVE_DUPLICADA = "23505";

	public TLCLNeTBEstablecimiento(String user) {
		super(user);
		
		// Must be assigned before formatoTabla, which passes this field to cargarObjetoClase.
		tLCLNeInfEstablecimiento = new TLCLNeInfEstablecimiento();
	
		this.formatoTabla();
	}

	public void formatoTabla() {
		super.cargarObjetoClase(this.tLCLNeInfEstablecimiento);
		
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

	/**
	 * Returns alta's result on success, and a vector holding only "OK" on SQLState 23505. Other
	 * SQL failures get this table as origin and are traced before being rethrown, while non-SQL
	 * causes are rethrown without either step.
	 */
	public Vector insertarDatos(TLCLNeInfEstablecimiento neInfComercio) throws BbvaException 
	{
		Vector vRespuesta = new Vector();

		try {
			vRespuesta = this.alta(neInfComercio);
		} 
		catch (BbvaARQException arqException) 
		{
			Exception exception = (Exception) arqException.getException();
			// If the cause is not an SQLException, the exception is rethrown.
			if (exception instanceof SQLException) 
			{
				SQLException sqlException = (SQLException) exception;
				String sEstado = sqlException.getSQLState();

				 // Un registro ya existente se da por insertado
				 if(sEstado.equals(sESTADO_CLAVE_DUPLICADA))
				 {
					 vRespuesta.add("OK");
				 }
				 else
				 {	
					 	arqException.setOrigen(this);
					 	TLCLTrace.trace(8, this.getClass().getName(), "obtenerDatos", arqException.getMessage(),
								arqException);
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
		return "TTLCLETB";
	}
}

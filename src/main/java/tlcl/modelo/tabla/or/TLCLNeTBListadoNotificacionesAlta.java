/*
 * Maps rows of table TTLCLNOT, without an alias, onto TLCLNeInfListadoNotificacionesAlta objects
 * for inserting and for reading back the highest-numbered row. The constructor creates the info
 * object and then registers unqualified columns for it. insertarDatos wraps the inherited alta and
 * treats a duplicate-key SQL state as success. obtenerMax writes a subquery filter into the
 * inherited sFiltro field and calls the inherited no-argument obtenerDatos.
 */
package tlcl.modelo.tabla.or;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaException;

import java.sql.SQLException;
import java.util.Vector;

import tlcl.modelo.TLCLSvBDconExcepcion;
import tlcl.modelo.inf.or.TLCLNeInfListadoNotificacionesAlta;
import tlcl.utilidades.TLCLTrace;

public class TLCLNeTBListadoNotificacionesAlta extends TLCLSvBDconExcepcion {


	protected TLCLNeInfListadoNotificacionesAlta tLCLNeInfListadoNotificaciones;
	private String sESTADO_CLAVE_DUPLICADA = "23505";

	public TLCLNeTBListadoNotificacionesAlta(String sUser) {

		super(sUser);
		tLCLNeInfListadoNotificaciones = new TLCLNeInfListadoNotificacionesAlta();
		formatoTabla();
	}

	public void formatoTabla() {
		cargarObjetoClase(tLCLNeInfListadoNotificaciones);
		// Column names are unqualified because nombreTabla returns the bare table name with no
		// alias.
		Texto("COD_CLIECASH",       true);
		Texto("COD_CLASEORD",       true);
		Texto("DES_ASUNACCE",       true);
		Texto("COD_EMISRA",       false);
		Texto("COD_SERVCIO", 		false);
		Fecha("FEC_EFECTIVA",      false);
		Entero("QNU_NUM",				false);
		Texto("XTI_MOVIM", 		false);

		
		DecimalGrande("IMP_PROPIO",     true);
		DecimalGrande("IMP_OTROS",     true);
		DecimalGrande("IMP_SUBTOTT",     true);
		DecimalGrande("IMP_COMPROP",   true);
		DecimalGrande("IMP_COMOTROS",     true);
		DecimalGrande("IMP_IVAPROP",   true);
		DecimalGrande("IMP_IVAOTROS",    true);
		DecimalGrande("IMP_SBTOTCOM",         true);
		DecimalGrande("IMP_SICORE",   true);
		DecimalGrande("IMP_NETOO",          true);
		Entero("QTY_PROPIO",            true);
		Entero("QTY_OTROS",          true);
		Entero("QTY_TOTALL",  true);

		Texto("DES_DIVSA",              false);

		Fecha("AUD_FMODIFIC",           false);
		Texto("AUD_USUARIO",            false);
	}
	
	/**
	 * After a failed alta, a duplicate key yields a new Vector with just "OK". Other SQL states
	 * are traced and rethrown. A non-SQL cause is rethrown without tracing.
	 */
	public Vector insertarDatos(TLCLNeInfListadoNotificacionesAlta tLCLNeInfListadoNotificaciones) throws BbvaException {
		Vector vRespuesta=new Vector();
		try {
			vRespuesta=super.alta(tLCLNeInfListadoNotificaciones);
		} catch(BbvaARQException exArq) {
			Exception error=(Exception)exArq.getException();
			if(error instanceof SQLException) {
				SQLException serror=(SQLException)error;
				String sEstado=serror.getSQLState();
				if(sEstado.equals(sESTADO_CLAVE_DUPLICADA)) {
					vRespuesta.add("OK");
					return vRespuesta;
				}
				else {
					exArq.setOrigen(this);
					TLCLTrace.trace(8,this.getClass().getName(),"obtenerDatos",exArq.getMessage(),exArq);
					throw exArq;
				}
			}
			throw exArq;
		}
		return vRespuesta;
	}

	public String nombreTabla() {
		return "TTLCLNOT";
	}
	

	/**
	 * Any failure is thrown rather than returned, so vRespuesta never stays null on return.
	 */
	public		Vector	obtenerMax()throws BbvaARQException{
		Vector vRespuesta=null;
		try 
		{
			// Matches every row whose QNU_NUM equals the table maximum, so ties return several
			// rows. On an empty table MAX gives NULL and no row matches.
			sFiltro="QNU_NUM IN (SELECT MAX(QNU_NUM) FROM TTLCLNOT)";
			vRespuesta=obtenerDatos();
		}
		catch (BbvaARQException	exArq) 
		{

			exArq.setOrigen(this);
			TLCLTrace.trace(8, "TLCLNeTBMovimientosPos", "obtenerDatos(String sCodCliente, String sClaseOrden, String idOrden", "Se ha producido ...", exArq);
			throw exArq;
		} 
		catch (Exception ex) 
		{
			TLCLTrace.trace(8, "TLCLNeTBMovimientosPos", "obtenerDatos(String sCodCliente, String sClaseOrden, String idOrden", "Se ha producido ...", ex);
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}

		return vRespuesta;	
	
	} 
	
}

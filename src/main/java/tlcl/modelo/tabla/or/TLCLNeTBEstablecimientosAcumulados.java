/*
 * Inserts rows of accumulated per-establishment figures into table TTLCLEAC. Each constructor
 * hands its arguments to the base class and then calls formatoTabla, which binds the template
 * object and registers the columns. insertarDatos delegates to the inherited alta.
 */
package tlcl.modelo.tabla.or;

import com.grupobbva.ii.sf.base.BbvaException;

import java.util.Vector;

import tlcl.modelo.TLCLSvBDconExcepcion;
import tlcl.modelo.inf.or.TLCLNeInfEstablecimientosAcumulados;

public class TLCLNeTBEstablecimientosAcumulados extends TLCLSvBDconExcepcion 
{

	
	/**
	 * Template passed to cargarObjetoClase; as a field initializer it is set after super(...) and
	 * before formatoTabla runs in either constructor.
	 */
	protected TLCLNeInfEstablecimientosAcumulados tLCLNeInfEstablecimientosAcumulados = new TLCLNeInfEstablecimientosAcumulados();
		
	
	public TLCLNeTBEstablecimientosAcumulados(String user) 
	{
		super(user);
		this.formatoTabla();
	}
	
	public TLCLNeTBEstablecimientosAcumulados(Vector ficheroParam, String user) {
		super(ficheroParam, user);
		this.formatoTabla();
	}	
	

	/**
	 * Registers 34 columns, unqualified here unlike in the TTLCLETB classes. Text and date columns
	 * come first, then Entero and DecimalGrande groups, and only AUD_FMODIFIC and AUD_USUARIO are
	 * flagged false.
	 */
	public void formatoTabla() {
		super.cargarObjetoClase(this.tLCLNeInfEstablecimientosAcumulados);
		
		
		this.Texto("COD_CLIECASH", true);
		this.Texto("COD_CLASEORD", true);
		this.Texto("DES_ASUNACCE", true);
		this.Texto("COD_ESTBLTO", true);
		this.Texto("COD_CNTRAT", true);
		this.Fecha("FEC_CONTAGPV", true);
		this.Texto("DES_CTACREDI", true);
		this.Texto("DES_CTADEBIT", true);
		this.Texto("DES_CTAPROVI", true);
		
		this.Entero("QTY_TRANSEST", true);
		this.DecimalGrande("IMP_BRUTESTA", true);
		this.DecimalGrande("IMP_COMISEST", true);		
		this.DecimalGrande("IMP_ISLRESTA", true);
		this.DecimalGrande("IMP_ABONESTA", true);
		
		this.Entero("QTY_TRAPRCRE", true);
		this.Entero("QTY_TRAPRDEB", true);
		this.Entero("QTY_TRAPRPRO", true);
		this.Entero("QTY_TRAOTCRE", true);
		this.Entero("QTY_TRAOTDEB", true);
		this.Entero("QTY_TRAOTPRO", true);
		
		this.DecimalGrande("IMP_PROVICRE", true);
		this.DecimalGrande("IMP_PROVIDEB", true);		
		this.DecimalGrande("IMP_PROVIPRO", true);
		this.DecimalGrande("IMP_OTRBACRE", true);
		this.DecimalGrande("IMP_OTRBADEB", true);		
		this.DecimalGrande("IMP_OTRBAPRO", true);
		this.DecimalGrande("IMP_COMPRCRE", true);
		this.DecimalGrande("IMP_COMPRDEB", true);		
		this.DecimalGrande("IMP_COMPRPRO", true);
		this.DecimalGrande("IMP_COMOTCRE", true);
		this.DecimalGrande("IMP_COMOTDEB", true);		
		this.DecimalGrande("IMP_COMOTPRO", true);
		
		this.Fecha("AUD_FMODIFIC", false);
		this.Texto("AUD_USUARIO", false);
	}

	
	/**
	 * Any BbvaException from alta reaches the caller unchanged. Unlike the TTLCLETB inserts, there
	 * is no duplicate-key handling, origin setting or trace.
	 */
	public Vector insertarDatos(TLCLNeInfEstablecimientosAcumulados tLCLNeInfEstablecimientosAcumulados) throws BbvaException 
	{
		
		Vector vRespuesta = null;
		
		try 
		{
			vRespuesta = super.alta(tLCLNeInfEstablecimientosAcumulados);
		} 
		catch (BbvaException bbvaE) 
		{
			throw bbvaE;
		}
		return vRespuesta;
	}

	public String nombreTabla() {
		return "TTLCLEAC";
	}
}

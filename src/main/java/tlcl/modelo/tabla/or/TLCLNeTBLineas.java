/*
 * Reads and writes rows of the TTLCLPLS table for TLCLNeInfLineas objects by building SQL WHERE
 * text and handing it to inherited data-access methods. The constructor registers every column and
 * its type through formatoTabla, using the tlclNeInfLineas field as the mapped object. Queries go
 * through obtenerDatos: cargarFiltro first appends one equality condition per filled-in field to
 * the inherited sFiltro, then a criterio letter may set the inherited sOrden, and then the
 * no-argument obtenerDatos runs. Deletions also pass their filter by assigning sFiltro before
 * calling the inherited baja, so the filter travels as shared state, not as an argument. alta,
 * baja, obtenerDatos, update and updateOutIn each log failures at trace level 8, tag framework
 * exceptions with this object as origin, and convert any other exception with tipificarExcepcion.
 */
package tlcl.modelo.tabla.or;

import com.grupobbva.ii.sf.base.BbvaARQException;

import java.math.BigDecimal;
import java.util.Vector;

import tlcl.modelo.TLCLSvBDconExcepcion;
import tlcl.modelo.inf.or.TLCLNeInfLineas;
import tlcl.utilidades.TLCLTrace;

public class TLCLNeTBLineas extends TLCLSvBDconExcepcion{

	//NeInfLinea(Todos los campos)
	TLCLNeInfLineas tlclNeInfLineas = new TLCLNeInfLineas();
	
													
	/**
	 * Registers the column layout right after the superclass is set up, so formatoTabla has run
	 * before any method of a new instance is called.
	 */
	public TLCLNeTBLineas(String usuario)
	{
		super(usuario);
		formatoTabla();
	}

/**
 * Inserts by passing the whole object to the inherited alta and returns its Vector unchanged. A
 * framework exception gets this object as origin and is rethrown as it is; any other exception is
 * logged and converted with tipificarExcepcion.
 */
public Vector alta(TLCLNeInfLineas infLineas)throws BbvaARQException
{
	Vector vRespuesta = null;
	try {
		vRespuesta = super.alta(infLineas);			
		return vRespuesta;
	}
	catch (BbvaARQException exArq) {
		exArq.setOrigen(this);
		TLCLTrace.trace(8,this.getClass().getName(),
							"alta",exArq.getMessage(),exArq);
				throw exArq;
	} 
	catch (Exception ex) {
		TLCLTrace.trace(8,
			this.getClass().getName(),"alta",ex.getMessage(),ex);
		throw 	
			BbvaARQException.tipificarExcepcion(null,ex);
		}
}

/**
 * Deletes by matching only COD_IDORIGEN, COD_ASUNT and COD_IDESTINO, which are the three columns
 * registered with true in formatoTabla; no other field of infLineas is read.
 */
public Vector baja (TLCLNeInfLineas infLineas)throws BbvaARQException {
		Vector resultado=new Vector();
		StringBuffer sFiltro1= new StringBuffer();
		try {
			// With codIdOrigen O'1, codCuentaEmisor 123 and codIdBeneficiario B2, the filter
			// becomes COD_IDORIGEN = 'O''1' AND COD_ASUNT = 123 AND COD_IDESTINO = 'B2'.
			sFiltro1.append("COD_IDORIGEN " + "= '" + escaparComillas(infLineas.codIdOrigen) +"' ");
			// The account is appended unquoted, as a number literal, because COD_ASUNT is
			// registered as a decimal column.
			sFiltro1.append("AND COD_ASUNT " + "= " + infLineas.codCuentaEmisor +" ");
			sFiltro1.append("AND COD_IDESTINO " + "= '" + escaparComillas(infLineas.codIdBeneficiario) +"'");
			// sFiltro has to be assigned before super.baja() runs, because that call takes no
			// filter argument; this assignment replaces any filter left in the field.
			sFiltro=sFiltro1.toString();
			resultado = super.baja();			
			return resultado;
		}
		catch (BbvaARQException exArq) {
			exArq.setOrigen(this);
			TLCLTrace.trace(8,this.getClass().getName(),
				"baja",exArq.getMessage(),exArq);
			throw exArq;
		} 
		catch (Exception ex) {
			TLCLTrace.trace(8,
				this.getClass().getName(),"baja",ex.getMessage(),ex);
			throw 	
				BbvaARQException.tipificarExcepcion(null,ex);
		}
}

//Duplica las comillas simples para usar el valor dentro de un literal SQL
private static String escaparComillas(String valor)
{
	// For example, O'Neil becomes O''Neil, which the database reads back as O'Neil. A null value
	// is returned as null.
	return valor == null ? null : valor.replace("'", "''");
}

/**
 * Appends one equality condition per filled-in field to the inherited sFiltro, in the fixed order
 * of the checks below, joined with AND. hayMasFiltro records whether a condition has been written
 * yet, so the first one gets no leading AND. If no field is filled in, sFiltro is not touched.
 */
private void cargarFiltro(TLCLNeInfLineas infLinea)throws BbvaARQException
{
	try{
	TLCLTrace.trace(32,
		"TLCLNeTBLineas","cargarFiltro","Inicio",null);
	boolean hayMasFiltro=false;
	// A text field counts as given only when it is non-null and not blank after trim. The trimmed
	// value decides presence, but the untrimmed value goes into the SQL, so " A1 " filters on ' A1
	// '.
	boolean bcodIdOrigen = infLinea.codIdOrigen != null
		&& !"".equalsIgnoreCase(infLinea.codIdOrigen.trim());
	// A null codCuentaEmisor counts as absent. Zero counts as "no filter", so account 0 cannot be
	// searched for.
	boolean bcodCuentaEmisor = infLinea.codCuentaEmisor != null
		&& !infLinea.codCuentaEmisor.equals(new BigDecimal(0));
	boolean bcodIdBeneficiario = infLinea.codIdBeneficiario != null 
		&& !"".equalsIgnoreCase(infLinea.codIdBeneficiario.trim());
	boolean bnumLinea = infLinea.numLinea != null 
		&& !"".equalsIgnoreCase(infLinea.numLinea.trim());
	boolean btipoLinea = infLinea.tipoLinea != null 
		&& !"".equalsIgnoreCase(infLinea.tipoLinea.trim());
	boolean bdescLinea = infLinea.descLinea != null 
		&& !"".equalsIgnoreCase(infLinea.descLinea.trim());
	// For the numeric fields wrapped in Double here and below, only a value greater than zero adds
	// a condition, so zero and negative values mean no filter on that column.
	boolean bcodEstadoBBVA = new Double(infLinea.codEstadoBBVA) != null 
		&& new Double(infLinea.codEstadoBBVA) > 0;
	boolean bcodEmisor = infLinea.codEmisor != null 
		&& !"".equalsIgnoreCase(infLinea.codEmisor.trim());
	boolean bdesEmisor = infLinea.desEmisor != null 
		&& !"".equalsIgnoreCase(infLinea.desEmisor.trim());
	boolean bdesDirEmisor = infLinea.desDirEmisor != null 
		&& !"".equalsIgnoreCase(infLinea.desDirEmisor.trim());
	boolean blocalidadEmisor = infLinea.localidadEmisor != null 
		&& !"".equalsIgnoreCase(infLinea.localidadEmisor.trim());
	boolean bcodPostalEmisor1 = new Double(infLinea.codPostalEmisor1) != null 
		&& new Double(infLinea.codPostalEmisor1) > 0;
	boolean bcodPostalEmisor2 = new Double(infLinea.codPostalEmisor2) != null 
		&& new Double(infLinea.codPostalEmisor2) > 0;
	boolean bdesBeneficiario = infLinea.desBeneficiario != null 
		&& !"".equalsIgnoreCase(infLinea.desBeneficiario.trim());
	boolean bdesDirBeneficiario = infLinea.desDirBeneficiario != null 
		&& !"".equalsIgnoreCase(infLinea.desDirBeneficiario.trim());
	boolean bcodGasto = infLinea.codGasto != null 
		&& !"".equalsIgnoreCase(infLinea.codGasto.trim());
	boolean bdesCiudadBeneficiario = infLinea.desCiudadBeneficiario != null
		&& !"".equalsIgnoreCase(infLinea.desCiudadBeneficiario.trim());
	boolean bcodPostalBeneficiario1 = new Double(infLinea.codPostalBeneficiario1) != null 
		&& new Double(infLinea.codPostalBeneficiario1) > 0;
	boolean bcodPostalBeneficiario2 = new Double(infLinea.codPostalBeneficiario2) != null 
		&& new Double(infLinea.codPostalBeneficiario2) > 0; 
	boolean btipoBancoTransferencia = infLinea.tipoBancoTransferencia != null
		&& !"".equalsIgnoreCase(infLinea.tipoBancoTransferencia.trim());
	boolean bcodBancoTransferencia = infLinea.codBancoTransferencia != null
		&& !"".equalsIgnoreCase(infLinea.codBancoTransferencia.trim());
	boolean bnomBancoTransferencia = infLinea.nomBancoTransferencia != null 
		&& !"".equalsIgnoreCase(infLinea.nomBancoTransferencia.trim());
	boolean bdirBancoTransferencia = infLinea.dirBancoTransferencia != null 
		&& !"".equalsIgnoreCase(infLinea.dirBancoTransferencia.trim());
	boolean bpaisBancoTransferencia = infLinea.paisBancoTransferencia != null 
		&& !"".equalsIgnoreCase(infLinea.paisBancoTransferencia.trim());
	boolean bcuentaBcoTransferencia = infLinea.cuentaBcoTransferencia != null 
		&& !"".equalsIgnoreCase(infLinea.cuentaBcoTransferencia.trim());
	boolean btipoBancoIntermediario = infLinea.tipoBancoIntermediario != null
		&& !"".equalsIgnoreCase(infLinea.tipoBancoIntermediario.trim());
	boolean bcodBancoIntermediario = infLinea.codBancoIntermediario != null
		&& !"".equalsIgnoreCase(infLinea.codBancoIntermediario.trim());
	boolean bnomBancoIntermediario = infLinea.nomBancoIntermediario != null
		&& !"".equalsIgnoreCase(infLinea.nomBancoIntermediario.trim());
	boolean bdirBancoIntermediario = infLinea.dirBancoIntermediario != null
		&& !"".equalsIgnoreCase(infLinea.dirBancoIntermediario.trim());
	boolean bpaisBancoIntermediario = infLinea.paisBancoIntermediario != null
		&& !"".equalsIgnoreCase(infLinea.paisBancoIntermediario.trim());
	boolean bcuentaBcoIntermediario = infLinea.cuentaBcoIntermediario != null
		&& !"".equalsIgnoreCase(infLinea.cuentaBcoIntermediario.trim());		
	boolean bcodEstadoLineaOLD = infLinea.codEstadoLineaOLD != null 
		&& !"".equalsIgnoreCase(infLinea.codEstadoLineaOLD.trim());
	boolean bcodEstadoLineaACT = infLinea.codEstadoLineaACT != null 
		&& !"".equalsIgnoreCase(infLinea.codEstadoLineaACT.trim());
	boolean bcodCliente = infLinea.codCliente != null 
		&& !"".equalsIgnoreCase(infLinea.codCliente.trim());
	boolean btipoOrden = infLinea.tipoOrden != null 
		&& !"".equalsIgnoreCase(infLinea.tipoOrden.trim());
	boolean bidOrden = infLinea.idOrden != null
		&& !"".equalsIgnoreCase(infLinea.idOrden.trim());
	boolean bocupacion = infLinea.ocupacion != null
		&& !"".equalsIgnoreCase(infLinea.ocupacion.trim());
	// For instance, codIdOrigen A1 plus numLinea 7 and nothing else gives TTLCLPLS.COD_IDORIGEN =
	// 'A1' AND TTLCLPLS.COD_LNUMERO = '7'.
	if(bcodIdOrigen)
	{
		if(hayMasFiltro) sFiltro += " AND ";
		sFiltro += "TTLCLPLS.COD_IDORIGEN " + "= '" + escaparComillas(infLinea.codIdOrigen) +"'";
		hayMasFiltro=true;
	}
	if(bcodCuentaEmisor)
	{
		if(hayMasFiltro) sFiltro += " AND ";
		// Numeric columns (this one, XSN_LESTBBVA and the four postal codes) are written unquoted,
		// while every text value is quoted and passed through escaparComillas.
		sFiltro += "TTLCLPLS.COD_ASUNT " + "= " + infLinea.codCuentaEmisor;
		hayMasFiltro=true;
	}
	if(bcodIdBeneficiario)
	{
		if(hayMasFiltro) sFiltro += " AND ";
		sFiltro += "TTLCLPLS.COD_IDESTINO " + "= '" + escaparComillas(infLinea.codIdBeneficiario) +"'";
		hayMasFiltro=true;
	}
	if(bnumLinea)
	{
		if(hayMasFiltro) sFiltro += " AND ";
		sFiltro += "TTLCLPLS.COD_LNUMERO " + "= '" + escaparComillas(infLinea.numLinea) +"'";
		hayMasFiltro=true;
	}
	if(btipoLinea)
	{
		if(hayMasFiltro) sFiltro += " AND ";
		sFiltro += "TTLCLPLS.COD_LTIPO " + "= '" + escaparComillas(infLinea.tipoLinea) +"'";
		hayMasFiltro=true;
	}
	if(bdescLinea)
	{
		if(hayMasFiltro) sFiltro += " AND ";
		sFiltro += "TTLCLPLS.DES_LDESC " + "= '" + escaparComillas(infLinea.descLinea) +"'";
		hayMasFiltro=true;
	}
	if(bcodEstadoBBVA)
	{
		if(hayMasFiltro) sFiltro += " AND ";
		sFiltro += "TTLCLPLS.XSN_LESTBBVA " + "= " + infLinea.codEstadoBBVA;
		hayMasFiltro=true;
	}
	if(bcodEmisor)
	{
		if(hayMasFiltro) sFiltro += " AND ";
		sFiltro += "TTLCLPLS.COD_CDNITR " + "= '" + escaparComillas(infLinea.codEmisor) +"'";
		hayMasFiltro=true;
	}
	if(bdesEmisor)
	{
		if(hayMasFiltro) sFiltro += " AND ";
		sFiltro += "TTLCLPLS.DES_ONOMBRE " + "= '" + escaparComillas(infLinea.desEmisor) +"'";
		hayMasFiltro=true;
	}
	if(bdesDirEmisor)
	{
		if(hayMasFiltro) sFiltro += " AND ";
		sFiltro += "TTLCLPLS.DES_ODIRECC " + "= '" + escaparComillas(infLinea.desDirEmisor) +"'";
		hayMasFiltro=true;
	}
	if(blocalidadEmisor)
	{
		if(hayMasFiltro) sFiltro += " AND ";
		sFiltro += "TTLCLPLS.DES_LOCALI " + "= '" + escaparComillas(infLinea.localidadEmisor) +"'";
		hayMasFiltro=true;
	}
	if(bcodPostalEmisor1)
	{
		if(hayMasFiltro) sFiltro += " AND ";
		sFiltro += "TTLCLPLS.COD_OCP1 " + "= " + infLinea.codPostalEmisor1;
		hayMasFiltro=true;
	}
	if(bcodPostalEmisor2)
	{
		if(hayMasFiltro) sFiltro += " AND ";
		sFiltro += "TTLCLPLS.COD_OCP2 " + "= " + infLinea.codPostalEmisor2;
		hayMasFiltro=true;
	}
	if(bdesBeneficiario)
	{
		if(hayMasFiltro) sFiltro += " AND ";
		sFiltro += "TTLCLPLS.DES_DNOMBER " + "= '" + escaparComillas(infLinea.desBeneficiario) +"'";
		hayMasFiltro=true;
	}
	if(bdesDirBeneficiario)
	{
		if(hayMasFiltro) sFiltro += " AND ";
		sFiltro += "TTLCLPLS.DES_DDIRECC " + "= '" + escaparComillas(infLinea.desDirBeneficiario) +"'";
		hayMasFiltro=true;
	}
	if(bcodGasto)
	{
		if(hayMasFiltro) sFiltro += " AND ";
		sFiltro += "TTLCLPLS.COD_DGASTO " + "= '" + escaparComillas(infLinea.codGasto) +"'";
		hayMasFiltro=true;
	}
	if(bdesCiudadBeneficiario)
	{
		if(hayMasFiltro) sFiltro += " AND ";
		sFiltro += "TTLCLPLS.DES_DCIUDAD " + "= '" + escaparComillas(infLinea.desCiudadBeneficiario) +"'";
		hayMasFiltro=true;
	}
	if(bcodPostalBeneficiario1)
	{
		if(hayMasFiltro) sFiltro += " AND ";
		sFiltro += "TTLCLPLS.COD_DCP1 " + "= " + infLinea.codPostalBeneficiario1;
		hayMasFiltro=true;
	}
	if(bcodPostalBeneficiario2)
	{
		if(hayMasFiltro) sFiltro += " AND ";
		sFiltro += "TTLCLPLS.COD_DCP2 " + "= " + infLinea.codPostalBeneficiario2;
		hayMasFiltro=true;
	}
	if(btipoBancoTransferencia)
	{
		if(hayMasFiltro) sFiltro += " AND ";
		sFiltro += "TTLCLPLS.XTI_DIDEBCOT " + "= '" + escaparComillas(infLinea.tipoBancoTransferencia) +"'";
		hayMasFiltro=true;
	}
	if(bcodBancoTransferencia)
	{
		if(hayMasFiltro) sFiltro += " AND ";
		sFiltro += "TTLCLPLS.COD_SWIFT " + "= '" + escaparComillas(infLinea.codBancoTransferencia) +"'";
		hayMasFiltro=true;
	}
	if(bnomBancoTransferencia)
	{
		if(hayMasFiltro) sFiltro += " AND ";
		sFiltro += "TTLCLPLS.DES_BANCO " + "= '" + escaparComillas(infLinea.nomBancoTransferencia) +"'";
		hayMasFiltro=true;
	}
	if(bdirBancoTransferencia)
	{
		if(hayMasFiltro) sFiltro += " AND ";
		sFiltro += "TTLCLPLS.DES_DDIRBCOT " + "= '" + escaparComillas(infLinea.dirBancoTransferencia) +"'";
		hayMasFiltro=true;
	}
	if(bpaisBancoTransferencia)
	{
		if(hayMasFiltro) sFiltro += " AND ";
		sFiltro += "TTLCLPLS.COD_PAISOALF " + "= '" + escaparComillas(infLinea.paisBancoTransferencia) +"'";
		hayMasFiltro=true;
	}
	if(bcuentaBcoTransferencia)
	{
		if(hayMasFiltro) sFiltro += " AND ";
		sFiltro += "TTLCLPLS.DES_DCUEBCOT " + "= '" + escaparComillas(infLinea.cuentaBcoTransferencia) +"'";
		hayMasFiltro=true;
	}
	if(btipoBancoIntermediario)
	{
		if(hayMasFiltro) sFiltro += " AND ";
		sFiltro += "TTLCLPLS.XTI_DIDEBCOI " + "= '" + escaparComillas(infLinea.tipoBancoIntermediario) +"'";
		hayMasFiltro=true;
	}
	if(bcodBancoIntermediario)
	{
		if(hayMasFiltro) sFiltro += " AND ";
		sFiltro += "TTLCLPLS.COD_BANCINTE " + "= '" + escaparComillas(infLinea.codBancoIntermediario) +"'";
		hayMasFiltro=true;
	}
	if(bnomBancoIntermediario)
	{
		if(hayMasFiltro) sFiltro += " AND ";
		sFiltro += "TTLCLPLS.DES_DNOMCO " + "= '" + escaparComillas(infLinea.nomBancoIntermediario) +"'";
		hayMasFiltro=true;
	}
	if(bdirBancoIntermediario)
	{
		if(hayMasFiltro) sFiltro += " AND ";
		sFiltro += "TTLCLPLS.DES_DDIRBCOI " + "= '" + escaparComillas(infLinea.dirBancoIntermediario) +"'";
		hayMasFiltro=true;
	}
	if(bpaisBancoIntermediario)
	{
		if(hayMasFiltro) sFiltro += " AND ";
		sFiltro += "TTLCLPLS.COD_DPAIBCOI " + "= '" + escaparComillas(infLinea.paisBancoIntermediario) +"'";
		hayMasFiltro=true;
	}
	if(bcuentaBcoIntermediario)
	{
		if(hayMasFiltro) sFiltro += " AND ";
		sFiltro += "TTLCLPLS.DES_DCUEBCOI " + "= '" + escaparComillas(infLinea.cuentaBcoIntermediario) +"'";
		hayMasFiltro=true;
	}
	if(bcodEstadoLineaOLD)
	{
		if(hayMasFiltro) sFiltro += " AND ";
		sFiltro += "TTLCLPLS.COD_LESTOLD " + "= '" + escaparComillas(infLinea.codEstadoLineaOLD) +"'";
		hayMasFiltro=true;
	}
	// The exact string -8 never becomes a literal COD_LESTACT match; that value selects the OR
	// group of states added at the end of this method instead.
	if(bcodEstadoLineaACT && !infLinea.codEstadoLineaACT.equals((new Integer(-8)).toString()))
	{
		if(hayMasFiltro) sFiltro += " AND ";
		sFiltro += " TTLCLPLS.COD_LESTACT " + "= '" + escaparComillas(infLinea.codEstadoLineaACT) +"'";
		hayMasFiltro=true;
	}

	if(bcodCliente)
	{
		if(hayMasFiltro) sFiltro += " AND ";
		sFiltro += "TTLCLPLS.COD_CLIECASH " + "= '" + escaparComillas(infLinea.codCliente) +"'";
		hayMasFiltro=true;
	}

	if(btipoOrden)
	{
		if(hayMasFiltro) sFiltro += " AND ";
		sFiltro += "TTLCLPLS.COD_CLASEORD " + "= '" + escaparComillas(infLinea.tipoOrden) +"'";
		hayMasFiltro=true;
	}

	if(bidOrden)
	{
		if(hayMasFiltro) sFiltro += " AND ";
		sFiltro += "TTLCLPLS.COD_IDORDEN " + "= '" + escaparComillas(infLinea.idOrden) +"'";
		hayMasFiltro=true;
	}
	if (bocupacion) {
		if (hayMasFiltro)
			sFiltro += " AND ";
		sFiltro += "TTLCLPLS.DES_OCUPACIO " + "= '" + escaparComillas(infLinea.ocupacion) + "'";
		hayMasFiltro = true;
	}
	
	// Runs after every other condition so the parenthesised OR group is joined with AND to
	// whatever was built before. A null or blank codEstadoLineaACT is ignored here, as in the
	// checks above.
	if(bcodEstadoLineaACT && infLinea.codEstadoLineaACT.equals((new Integer(-8)).toString()))
	{
		if(hayMasFiltro) sFiltro += " AND ";
		// With codCliente C9 and codEstadoLineaACT -8, sFiltro ends as TTLCLPLS.COD_CLIECASH =
		// 'C9' AND followed by the parenthesised group from filtroAdicionalBloqueados.
		sFiltro += filtroAdicionalBloqueados();
		}

	TLCLTrace.trace(32,
		"TLCLNeTBLineas","cargarFiltro","Fin",null);
	}
	catch(Exception ex)
	{
		// Any exception raised while building the filter is logged at level 8 and converted by
		// tipificarExcepcion, so obtenerDatos receives the converted exception.
		TLCLTrace.trace(8, "TLCLNeTBLineas", "cargarFiltro",
			ex.getMessage(), ex);
		throw BbvaARQException.tipificarExcepcion(null, ex);		
	    
	    }
}

/**
 * Returns " (TTLCLPLS.COD_LESTACT='1' OR TTLCLPLS.COD_LESTACT='2' OR TTLCLPLS.COD_LESTACT='4' OR
 * TTLCLPLS.COD_LESTACT='6')" with a leading space. The parentheses keep the ORs together: AND
 * binds tighter than OR in SQL, so without them the group would split the conditions joined before
 * it.
 */
public String filtroAdicionalBloqueados()
{
	//Estados que marcan una linea como bloqueada: 1, 2, 4 y 6
	StringBuffer sFiltroBloqueados = new StringBuffer();
	sFiltroBloqueados.append(" (TTLCLPLS.COD_LESTACT=");
	// The states are written as quoted text because COD_LESTACT is registered with Texto.
	sFiltroBloqueados.append("'"+new Integer(1).toString() + "' OR TTLCLPLS.COD_LESTACT=");
	sFiltroBloqueados.append("'"+new Integer(2).toString() + "' OR TTLCLPLS.COD_LESTACT=");
	sFiltroBloqueados.append("'"+new Integer(4).toString() + "' OR TTLCLPLS.COD_LESTACT=");
	sFiltroBloqueados.append("'"+new Integer(6).toString() + "')");
	return sFiltroBloqueados.toString(); 
}

/**
 * Registers the mapped object and then each TTLCLPLS column with its type, in the same order as
 * the checks in cargarFiltro. The DecimalGrande and DecimalGrandeExt registrations are the columns
 * that cargarFiltro and baja write unquoted. The two AUD_ columns are the only ones no filter
 * uses. The true flag appears only on the three columns that baja matches on.
 */
public void formatoTabla()
{
	cargarObjetoClase(tlclNeInfLineas);
	Texto("TTLCLPLS.COD_IDORIGEN", true);
	DecimalGrandeExt("TTLCLPLS.COD_ASUNT", true);
	Texto("TTLCLPLS.COD_IDESTINO", true);
	Texto("TTLCLPLS.COD_LNUMERO", false);
	Texto("TTLCLPLS.COD_LTIPO", false);
	Texto("TTLCLPLS.DES_LDESC", false);
	DecimalGrande("TTLCLPLS.XSN_LESTBBVA", false);
	Texto("TTLCLPLS.COD_CDNITR", false);
	Texto("TTLCLPLS.DES_ONOMBRE", false);
	Texto("TTLCLPLS.DES_ODIRECC", false);
	Texto("TTLCLPLS.DES_LOCALI", false);
	DecimalGrande("TTLCLPLS.COD_OCP1", false);
	DecimalGrande("TTLCLPLS.COD_OCP2", false);
	Texto("TTLCLPLS.DES_DNOMBER", false);
	Texto("TTLCLPLS.DES_DDIRECC", false);
	Texto("TTLCLPLS.COD_DGASTO", false);
	Texto("TTLCLPLS.DES_DCIUDAD", false);
	DecimalGrande("TTLCLPLS.COD_DCP1", false);
	DecimalGrande("TTLCLPLS.COD_DCP2", false);
	Texto("TTLCLPLS.XTI_DIDEBCOT", false);
	Texto("TTLCLPLS.COD_SWIFT", false);
	Texto("TTLCLPLS.DES_BANCO", false);
	Texto("TTLCLPLS.DES_DDIRBCOT", false);
	Texto("TTLCLPLS.COD_PAISOALF", false);
	Texto("TTLCLPLS.DES_DCUEBCOT", false);
	Texto("TTLCLPLS.XTI_DIDEBCOI", false);
	Texto("TTLCLPLS.COD_BANCINTE", false);
	Texto("TTLCLPLS.DES_DNOMCO", false);
	Texto("TTLCLPLS.DES_DDIRBCOI", false);
	Texto("TTLCLPLS.COD_DPAIBCOI", false);
	Texto("TTLCLPLS.DES_DCUEBCOI", false);
	Texto("TTLCLPLS.COD_LESTOLD", false);
	Texto("TTLCLPLS.COD_LESTACT", false);
	Texto("TTLCLPLS.COD_CLIECASH", false);
	Texto("TTLCLPLS.COD_CLASEORD", false);
	Texto("TTLCLPLS.COD_IDORDEN", false);
	Texto("TTLCLPLS.DES_OCUPACIO", false);
	Fecha("TTLCLPLS.AUD_FMODIFIC", false);
	Texto("TTLCLPLS.AUD_USUARIO", false);
}

/**
 * Returns the same name used as the column prefix in formatoTabla, cargarFiltro and
 * filtroAdicionalBloqueados, so renaming the table means changing all of them.
 */
public String nombreTabla()
{
	return "TTLCLPLS";
}

/**
 * Queries in three steps: cargarFiltro appends the field conditions to sFiltro, criterio may set
 * the inherited sOrden, and then the inherited no-argument obtenerDatos() is called.
 */
public Vector obtenerDatos(TLCLNeInfLineas infLinea, String criterio)throws BbvaARQException
{
	Vector vRespuesta = null;
	try {
		TLCLTrace.trace(32,
			"TLCLNeTBLineas","obtenerDatos","Inicio",null);
		cargarFiltro(infLinea);
		boolean bCriterio =criterio != null
			&& !"".equalsIgnoreCase(criterio.trim());
		if(bCriterio == true)
		{
			// Matching ignores case but not spaces: l or L sorts by COD_LNUMERO, e by DES_ONOMBRE
			// and b by DES_DNOMBER. Any other value, including one with spaces such as ' L',
			// leaves sOrden as it was.
			if(criterio.equalsIgnoreCase("L"))
				sOrden = "TTLCLPLS.COD_LNUMERO";
			else if(criterio.equalsIgnoreCase("E"))
				sOrden = "TTLCLPLS.DES_ONOMBRE";
			else if(criterio.equalsIgnoreCase("B"))
				sOrden = "TTLCLPLS.DES_DNOMBER";
		}
		// Called only after sFiltro and sOrden have been set above, and its Vector is returned
		// unchanged.
		vRespuesta = obtenerDatos();
		TLCLTrace.trace(32,
			"TLCLNeTBLineas","obtenerDatos","Fin",null);
		return vRespuesta;
	}
	catch (BbvaARQException exARQ) {
		exARQ.setOrigen(this);
		TLCLTrace.trace(8,"TLCLNeTBLineas","obtenerDatos",
			exARQ.getMessage(),exARQ);
		throw exARQ;
	} 
	catch (Exception ex) {
		TLCLTrace.trace(8,
			"TLCLNeTBLineas","obtenerDatos",ex.getMessage(),ex);
		throw 	
			BbvaARQException.tipificarExcepcion(null,ex);
		}
}

/**
 * Passes the new line first and the old one second to the inherited modificar and returns its
 * Vector. Exceptions are handled the same way as in alta.
 */
public Vector update(TLCLNeInfLineas infLineaNuevo, 
	TLCLNeInfLineas infLineaAntiguo)throws BbvaARQException
{
	Vector vRespuesta = null;
	try {
		TLCLTrace.trace(32,
			"TLCLNeTBLineas","update","Inicio",null);
		vRespuesta = modificar(infLineaNuevo, infLineaAntiguo);
		TLCLTrace.trace(32,
			"TLCLNeTBLineas","update","Fin",null);
		return vRespuesta;
	}
	catch (BbvaARQException exARQ) {
		exARQ.setOrigen(this);
		TLCLTrace.trace(8,
			"TLCLNeTBLineas","update",exARQ.getMessage(),exARQ);
		throw exARQ;
	} 
	catch (Exception ex) {
		TLCLTrace.trace(8,
			"TLCLNeTBLineas","update",ex.getMessage(),ex);
		throw 	
			BbvaARQException.tipificarExcepcion(null,ex);
		}
}

/**
 * Replaces a line by deleting the old one and inserting the new one, instead of calling modificar.
 * baja matches the old line's three key columns, so the new line may carry different key values.
 */
public Vector updateOutIn(TLCLNeInfLineas infLineaNuevo, 
	TLCLNeInfLineas infLineaAntiguo)throws BbvaARQException
{
	Vector vRespuesta = null;
	try {
		TLCLTrace.trace(32,
			"TLCLNeTBLineas","update","Inicio",null);
		// The Vector from baja is overwritten, so the caller gets only alta's result. If alta
		// throws, baja has already run, and nothing in this method reinserts the old line.
		vRespuesta = baja(infLineaAntiguo);
		vRespuesta = alta(infLineaNuevo);
		TLCLTrace.trace(32,
			"TLCLNeTBLineas","update","Fin",null);
		return vRespuesta;
	}
	catch (BbvaARQException exARQ) {
		exARQ.setOrigen(this);
		TLCLTrace.trace(8,
			"TLCLNeTBLineas","update",exARQ.getMessage(),exARQ);
		throw exARQ;
	} 
	catch (Exception ex) {
		TLCLTrace.trace(8,
			"TLCLNeTBLineas","update",ex.getMessage(),ex);
		throw 	
			BbvaARQException.tipificarExcepcion(null,ex);
		}
}

}

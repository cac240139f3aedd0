/*
 * Holds one online order in thirty-eight public fields: the ordering bank and account, the
 * beneficiary's name, account and bank, numeric amounts, reference and status text, and the Abono
 * fields. establecerAtributos registers every field name in declaration order with the inherited
 * attribute collection. The getters and setters read and write those same public fields, so
 * setting a field directly and calling its setter have the same effect. No value is validated or
 * converted along the way.
 */
package tlcl.modelo.inf.online;

import tlcl.modelo.TLCLClaseInformacion;

/**
 * Clase de información
 * 
 * @stereotype neinformacion
 */
public class TLCLNeInfOnLineTTLCLOOL extends TLCLClaseInformacion {
	
	public int iCodBcoOrd = 0;
	public String sAsuntoOrd = "";
	public String sAsuntoBen = "";
	/**
	 * dImporte has no initializer, so it starts at 0.0, which cannot be told apart from a stated
	 * zero amount.
	 */
	public double dImporte;
	public String sIdOrden = "";
	public String sCodDivisa = "";
	public String sNomBen = "";
	public String sIdLegal = "";
	public String sNomBcoBen = "";
	public String sNomPlaza = "";
	public double dImpIVA;
	public String sConcepto = "";
	public String sObservaciones = "";
	public String sCodJustificante1 = "";
	public String sCodJustificante2 = "";
	/**
	 * sOficina has no initializer and starts null, unlike the empty-string fields around it, so
	 * code reading it must allow for null.
	 */
	public String sOficina;
	public String sRefExterna = "";
	public String sClaseOrden = "";
	/**
	 * The operation date is held as text, not as a java.sql.Date like sFechaModif.
	 */
	public String sFecOperacion = "";
	public String sEstado = "";
	public int iFmtAsuntoOrd;
	public String sClasAsuntoOrd = "";
	public String sUsuario = "";
	public String sDescError = "";
	/**
	 * From sNomOrdenante down to sTipoOperacion, every string except sObservacionesAbono has no
	 * initializer and starts null. sTipoCambio and sImporteAbono keep a rate and an amount as
	 * text, whereas dImporte and the amounts below are doubles.
	 */
	public String sNomOrdenante;
	public String sNumMovimiento;
	public String sObservacionesAbono = "";
	public String sTipoCambio;
	public String sImporteAbono;
	public String sDivisaAbono;
	public String sNombreCuenta;
	public String sExonerarITF;
	public String sTipoOperacion;
	/**
	 * dImpComision, dImpUsoRed and dImpOperacion have no initializer, so each starts at 0.0;
	 * nothing here derives them from dImporte or from each other.
	 */
	public double dImpComision;
	public double dImpUsoRed;
	public double dImpOperacion;
	/**
	 * This is the only date-typed field, and it starts null.
	 */
	public java.sql.Date sFechaModif = null;
	public String sUsuarioModif = "";


	/**
	 * Appends each field name as a string in declaration order, giving one entry for each public
	 * field. When a field is renamed or added, its string here must be changed or added to match.
	 */
	public void establecerAtributos()
    {
		getVAtributos().add("iCodBcoOrd");
		getVAtributos().add("sAsuntoOrd");
		getVAtributos().add("sAsuntoBen");
		getVAtributos().add("dImporte");
		getVAtributos().add("sIdOrden");
		getVAtributos().add("sCodDivisa");
		getVAtributos().add("sNomBen");
		getVAtributos().add("sIdLegal");
		getVAtributos().add("sNomBcoBen");
		getVAtributos().add("sNomPlaza");
		getVAtributos().add("dImpIVA");
		getVAtributos().add("sConcepto");
		getVAtributos().add("sObservaciones");
		getVAtributos().add("sCodJustificante1");
		getVAtributos().add("sCodJustificante2");
		getVAtributos().add("sOficina");
		getVAtributos().add("sRefExterna");
		getVAtributos().add("sClaseOrden");
		getVAtributos().add("sFecOperacion");
		getVAtributos().add("sEstado");
		getVAtributos().add("iFmtAsuntoOrd");
		getVAtributos().add("sClasAsuntoOrd");
		getVAtributos().add("sUsuario");
		getVAtributos().add("sDescError");
		getVAtributos().add("sNomOrdenante");
		getVAtributos().add("sNumMovimiento");
		getVAtributos().add("sObservacionesAbono");
		getVAtributos().add("sTipoCambio");
		getVAtributos().add("sImporteAbono");
		getVAtributos().add("sDivisaAbono");
		getVAtributos().add("sNombreCuenta");
		getVAtributos().add("sExonerarITF");
		getVAtributos().add("sTipoOperacion");
		getVAtributos().add("dImpComision");
		getVAtributos().add("dImpUsoRed");
		getVAtributos().add("dImpOperacion");
		getVAtributos().add("sFechaModif");
		getVAtributos().add("sUsuarioModif");
		
   }

	/**
	 * The accessors are ordered by field name rather than by declaration. Each getter returns its
	 * field as is, and each setter stores its argument, including null, without checks.
	 */
	public double getDImpIVA() {
		return dImpIVA;
	}

	public double getDImporte() {
		return dImporte;
	}

	public int getICodBcoOrd() {
		return iCodBcoOrd;
	}

	public int getIFmtAsuntoOrd() {
		return iFmtAsuntoOrd;
	}

	public String getSAsuntoBen() {
		return sAsuntoBen;
	}

	public String getSAsuntoOrd() {
		return sAsuntoOrd;
	}

	public String getSClasAsuntoOrd() {
		return sClasAsuntoOrd;
	}

	public String getSClaseOrden() {
		return sClaseOrden;
	}

	public String getSCodDivisa() {
		return sCodDivisa;
	}

	public String getSCodJustificante1() {
		return sCodJustificante1;
	}

	public String getSCodJustificante2() {
		return sCodJustificante2;
	}

	public String getSConcepto() {
		return sConcepto;
	}

	public String getSDescError() {
		return sDescError;
	}

	public String getSDivisaAbono() {
		return sDivisaAbono;
	}

	public String getSEstado() {
		return sEstado;
	}

	/**
	 * Returns the stored java.sql.Date reference itself, so a caller that changes the returned
	 * object also changes this instance's value.
	 */
	public java.sql.Date getSFechaModif() {
		return sFechaModif;
	}

	public String getSFecOperacion() {
		return sFecOperacion;
	}

	public String getSIdLegal() {
		return sIdLegal;
	}

	public String getSIdOrden() {
		return sIdOrden;
	}

	/**
	 * The credit amount comes back as stored text, so any numeric use needs the caller to parse
	 * it.
	 */
	public String getSImporteAbono() {
		return sImporteAbono;
	}

	public String getSNomBcoBen() {
		return sNomBcoBen;
	}

	public String getSNomBen() {
		return sNomBen;
	}

	public String getSNomOrdenante() {
		return sNomOrdenante;
	}

	public String getSNomPlaza() {
		return sNomPlaza;
	}

	public String getSNumMovimiento() {
		return sNumMovimiento;
	}

	public String getSObservaciones() {
		return sObservaciones;
	}

	public String getSObservacionesAbono() {
		return sObservacionesAbono;
	}

	public String getSOficina() {
		return sOficina;
	}

	public String getSRefExterna() {
		return sRefExterna;
	}
	
	public String getSTipoCambio() {
		return sTipoCambio;
	}
	
	public String getSTipoOperacion() {
		return sTipoOperacion;
	}


	public String getSUsuario() {
		return sUsuario;
	}

	public String getSUsuarioModif() {
		return sUsuarioModif;
	}

	/**
	 * Stores the tax amount as given; dImporte and the other amounts are not recomputed.
	 */
	public void setDImpIVA(double newDImpIVA) {
		dImpIVA = newDImpIVA;
	}

	public void setDImporte(double newDImporte) {
		dImporte = newDImporte;
	}

	public void setICodBcoOrd(int newICodBcoOrd) {
		iCodBcoOrd = newICodBcoOrd;
	}

	public void setIFmtAsuntoOrd(int newIFmtAsuntoOrd) {
		iFmtAsuntoOrd = newIFmtAsuntoOrd;
	}

	public void setSAsuntoBen(String newSAsuntoBen) {
		sAsuntoBen = newSAsuntoBen;
	}

	public void setSAsuntoOrd(String newSAsuntoOrd) {
		sAsuntoOrd = newSAsuntoOrd;
	}

	public void setSClasAsuntoOrd(String newSClasAsuntoOrd) {
		sClasAsuntoOrd = newSClasAsuntoOrd;
	}

	public void setSClaseOrden(String newSClaseOrden) {
		sClaseOrden = newSClaseOrden;
	}

	public void setSCodDivisa(String newSCodDivisa) {
		sCodDivisa = newSCodDivisa;
	}

	public void setSCodJustificante1(String newSCodJustificante1) {
		sCodJustificante1 = newSCodJustificante1;
	}

	public void setSCodJustificante2(String newSCodJustificante2) {
		sCodJustificante2 = newSCodJustificante2;
	}

	public void setSConcepto(String newSConcepto) {
		sConcepto = newSConcepto;
	}

	public void setSDescError(String newSDescError) {
		sDescError = newSDescError;
	}

	public void setSDivisaAbono(String newSDivisaAbono) {
		sDivisaAbono = newSDivisaAbono;
	}

	public void setSEstado(String newSEstado) {
		sEstado = newSEstado;
	}

	/**
	 * Keeps the caller's Date object itself, so later changes to that object show through
	 * getSFechaModif.
	 */
	public void setSFechaModif(java.sql.Date newSFechaModif) {
		sFechaModif = newSFechaModif;
	}

	public void setSFecOperacion(String newSFecOperacion) {
		sFecOperacion = newSFecOperacion;
	}

	public void setSIdLegal(String newSIdLegal) {
		sIdLegal = newSIdLegal;
	}

	public void setSIdOrden(String newSIdOrden) {
		sIdOrden = newSIdOrden;
	}

	public void setSImporteAbono(String newSImporteAbono) {
		sImporteAbono = newSImporteAbono;
	}

	public void setSNomBcoBen(String newSNomBcoBen) {
		sNomBcoBen = newSNomBcoBen;
	}

	public void setSNomBen(String newSNomBen) {
		sNomBen = newSNomBen;
	}

	public void setSNomOrdenante(String newSNomOrdenante) {
		sNomOrdenante = newSNomOrdenante;
	}

	public void setSNomPlaza(String newSNomPlaza) {
		sNomPlaza = newSNomPlaza;
	}

	public void setSNumMovimiento(String newSNumMovimiento) {
		sNumMovimiento = newSNumMovimiento;
	}

	public void setSObservaciones(String newSObservaciones) {
		sObservaciones = newSObservaciones;
	}

	public void setSObservacionesAbono(String newSObservacionesAbono) {
		sObservacionesAbono = newSObservacionesAbono;
	}

	/**
	 * Accepts null, which matches the null starting value of sOficina.
	 */
	public void setSOficina(String newSOficina) {
		sOficina = newSOficina;
	}

	public void setSRefExterna(String newSRefExterna) {
		sRefExterna = newSRefExterna;
	}

	public void setSTipoCambio(String newSTipoCambio) {
		sTipoCambio = newSTipoCambio;
	}
	
	public void setSTipoOperacion(String newSTipoOperacion) {
		sTipoOperacion = newSTipoOperacion;
	}


	public void setSUsuario(String newSUsuario) {
		sUsuario = newSUsuario;
	}

	public void setSUsuarioModif(String newSUsuarioModif) {
		sUsuarioModif = newSUsuarioModif;
	}

}

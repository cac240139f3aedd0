/*
 * Holds one active-asset query row in public fields and registers their fifteen names through
 * establecerAtributos, in declaration order, for the TLCLClaseInformacion base.
 */
package tlcl.modelo.inf.or;

import java.sql.Date;

import tlcl.modelo.TLCLClaseInformacion;

/**
 * Esta clase es la informacion de consulta activos
 *
 */
public class TLCLNeInfConsultaActivos extends TLCLClaseInformacion {
	
	public String codCliente = "";
	public String claseOrden = "";
	public String codContrato = "";
	public int contador =0;
	public Date fecha = null;	
	public String cedula = "";
	public String fideicomitente = "";
	public Date fechaApertura = null;
	/**
	 * The five amounts are doubles starting at 0, while fecha and fechaApertura start null, so an
	 * unfilled row has zero amounts but no dates.
	 */
	public double saldoCapital = 0;
	public double prestamos = 0;
	public double anticipos = 0;
	public double disponible = 0;
	public double embargos = 0;

	public Date   sFechaModif=null;
	public String sUsuarioModif="";

	/**
	 * Este metodo es para los nombres de los atributos
	 */
	public void establecerAtributos() {
		// Each string is spelled as its field, so renaming a field needs the same change here.
		getVAtributos().add("codCliente");
		getVAtributos().add("claseOrden");
		getVAtributos().add("codContrato");
		getVAtributos().add("contador");
		getVAtributos().add("fecha");
		getVAtributos().add("cedula");
		getVAtributos().add("fideicomitente");
		getVAtributos().add("fechaApertura");
		getVAtributos().add("saldoCapital");
		getVAtributos().add("prestamos");
		getVAtributos().add("anticipos");
		getVAtributos().add("disponible");
		getVAtributos().add("embargos");
		getVAtributos().add("sFechaModif");
		getVAtributos().add("sUsuarioModif");
	}
}

package tlcl.servicios.online;

import com.grupobbva.ii.sf.base.BbvaNGException;
import com.grupobbva.tl.ne.modelo.general.control.BDFVServicio;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;
import java.util.Vector;

public class TLCLOnTTLCLCES extends BDFVServicio {

	private int cod_banxico;
	private String des_banco;
	private String xsn_cecoban;
	private String xsn_tddCecoban;
	private String xsn_spei;
	private String xsn_tddspei;
	private int cod_cesif;
	private int cod_bancoint;
	private Date fec_descarga;
	public final int INDICADOR_CECOBAN  = 1;
	public final int INDICADOR_TDD_CECOBAN = 2;
	public final int INDICADOR_SPEI = 3;
	public final int INDICADOR_TDD_SPEI = 4;
	public final int TODOS=5;


	public TLCLOnTTLCLCES() {
		super();
	}
	public Vector execute(Vector vDatos) throws BbvaNGException
	{
		// This service always returns null; the data is reached through the listing methods.
		return null;
	}
	public int getCod_bancoint() {
		return cod_bancoint;
	}
	public int getCod_banxico() {
		return cod_banxico;
	}
	public int getCod_cesif() {
		return cod_cesif;
	}
	public String getDes_banco() {
		return des_banco;
	}
	public Date getFec_descarga() {
		return fec_descarga;
	}
	public String getIndicador_cecoban() {
		return xsn_cecoban;
	}
	public String getIndicador_spei() {
		return xsn_spei;
	}
	public String getIndicador_tddCecoban() {
		return xsn_tddCecoban;
	}
	public String getIndicador_tddspei() {
		return xsn_tddspei;
	}
	/**
	 * Este metodo se encarga de listar los bancos filtrando por el indicador indicado
	 *
	 * @param indicador Indicador por el que se filtra (CECOBAN, TDD CECOBAN, SPEI o TDD SPEI)
	 * @param valor El valor del filtro
	 * @return Vector con los bancos (TLCLOnTTLCLCES) que cumplen el filtro.
	 * @throws Exception.
	 */

	public Vector listaBancosXIndicador(int indicador, String valor) throws java.lang.Exception{
		Vector vElementos = new Vector();
		String sFiltroIndicador = "";

		// The value is always bound as the single query parameter, even when no WHERE clause is
		// chosen.
		vElementos.addElement(valor);
		
		switch (indicador){
			case INDICADOR_CECOBAN :	sFiltroIndicador = " WHERE TCES.XSN_CECOBAN = ? "; break;
			case INDICADOR_TDD_CECOBAN: sFiltroIndicador = " WHERE TCES.XSN_TDDCECO = ? ";break;
			case INDICADOR_SPEI: sFiltroIndicador = " WHERE TCES.XSN_SPEI = ? ";break;
			case INDICADOR_TDD_SPEI: sFiltroIndicador = " WHERE TCES.XSN_TDDSPEI = ? ";break;
		}
	return listarWhere(sFiltroIndicador, vElementos);
	}
	public Vector listaBancosXIndicador(String claseOrden, String valor) throws java.lang.Exception{
		Vector vElementos = new Vector();
		String sFiltroIndicador = "";

		vElementos.addElement(valor);
		
		//NOM-TRA-DIE-REC-TRO
		if (claseOrden.equals("NOM") || claseOrden.equals("TRA") ||
			claseOrden.equals("DIE") || claseOrden.equals("REC") ||
			claseOrden.equals("TRO")){
			// Order classes NOM, TRA, DIE, REC and TRO filter on the CECOBAN indicator.
			sFiltroIndicador = " WHERE TCES.XSN_CECOBAN = ? ";
		//TEO
		}else if (claseOrden.equals("TEO")){
			// TEO filters on SPEI; any other class leaves the filter empty while the value is
			// still bound.
			sFiltroIndicador = " WHERE TCES.XSN_SPEI = ? ";
		}

		return listarWhere(sFiltroIndicador, vElementos);
	}

	/**
	 * Returns four fixed in-memory banks without touching the database.
	 */
	public Vector listarPrueba() throws java.lang.Exception
	{
		Vector vRespuesta = new Vector();
		TLCLOnTTLCLCES temporal = new TLCLOnTTLCLCES();
		temporal.setCod_banxico(1);
		temporal.setDes_banco("BANCO DE MEXICO");
		vRespuesta.addElement(temporal);
		TLCLOnTTLCLCES temporal1 = new TLCLOnTTLCLCES();
		temporal1.setCod_banxico(2);
		temporal1.setDes_banco("BANCO NACIONAL DE MEXICO");
		vRespuesta.addElement(temporal1);
		TLCLOnTTLCLCES temporal2 = new TLCLOnTTLCLCES();
		temporal2.setCod_banxico(3);
		temporal2.setDes_banco("BANCA SERFIN");
		vRespuesta.addElement(temporal2);
		TLCLOnTTLCLCES temporal3 = new TLCLOnTTLCLCES();
		temporal3.setCod_banxico(12);
		temporal3.setDes_banco("BANCOMER");
		vRespuesta.addElement(temporal3);
		return vRespuesta;
	}

	/**
	 * Método que carga la query con el filtro indicado y obtiene los bancos
	 * @param sWhere la instrucción SQL con parámetros ("?")
	 * @param vElementos Vector que contiene los valores de los parámetros del filtro.
	 * @return un vector con el resultado de la consulta de base de datos.
	 */
	private Vector listarWhere(String sWhere, Vector vElementos) throws Exception {
		// Recursos JDBC / SQL
		PreparedStatement stm = null;	// Preparada
		ResultSet rs = null;			// Resultado
		Vector vResult = new Vector();
		SQLException Error = null;  //Para puntualizar cual fue el error y lanzar una excepcion tipificada con ese error
		// Componemos la sentencia
		StringBuffer query = new StringBuffer("SELECT TCES.COD_BANXICO,TCES.DES_BANCO,TCES.XSN_CECOBAN,TCES.XSN_TDDCECO,");
		query = query.append("TCES.XSN_SPEI,TCES.XSN_TDDSPEI,TCES.COD_CESIF,TCES.COD_BANCOINT,TCES.FEC_DESCARGA ");
		// sWhere is appended as is; only values in vElementos are bound as parameters.
		query = query.append("FROM TLNE.TTLCLCIF TCES ").append(sWhere);

		try {
			// Gestión de la conexión.
			getControlServicio();

			//Preparación de la sentencia.
			stm = cargaStatement(query.toString(),vElementos);

			// Ejecución de la query y recuperación del resultado.
			rs = stm.executeQuery();
			// When rs is null the method falls through to the final return with an empty vector.
			if (rs != null){
							//INICIA FORMATEO DE SALIDA
				while(rs.next()) {
					TLCLOnTTLCLCES bancoCESIF = new TLCLOnTTLCLCES();
					bancoCESIF.setCod_banxico(rs.getInt("COD_BANXICO"));
					bancoCESIF.setDes_banco(rs.getString("DES_BANCO"));
					bancoCESIF.setIndicador_cecoban(rs.getString("XSN_CECOBAN"));
					bancoCESIF.setIndicador_tddCecoban(rs.getString("XSN_TDDCECO"));
					bancoCESIF.setIndicador_spei(rs.getString("XSN_SPEI"));
					bancoCESIF.setIndicador_tddspei(rs.getString("XSN_TDDSPEI"));
					bancoCESIF.setCod_cesif(rs.getInt("COD_CESIF"));
					bancoCESIF.setCod_bancoint(rs.getInt("COD_BANCOINT"));
					bancoCESIF.setFec_descarga(rs.getDate("FEC_DESCARGA"));
					vResult.addElement(bancoCESIF);
				}
				return vResult ;
			}
		}
		catch (SQLException e) {//Nos guardamos el error de la base de datos
			// The SQL error is kept so the finally block can log it with the statement.
			Error=e;
			throw this.controlServicio.getException("S_BD",Error,16,getClass().getName()+" :: " + "listaEntidadWhere ");
		} finally {
			// Liberación de los recursos
			escribirDiario(this.controlServicio.getSentenciaSQL(stm),Error);
			// Result set and statement are closed before the connection is destroyed, and this
			// runs even when the query fails.
			if (rs != null) rs.close();
			if (stm != null) stm.close();
			// Destrucción de la conexión.
			this.controlServicio.destruirConexionBD();
		}
		// Reached only when executeQuery returned null, giving an empty result.
		return vResult;
	}
	public void setCod_bancoint(int newCod_bancoint) {
		cod_bancoint = newCod_bancoint;
	}
	public void setCod_banxico(int newCod_banxico) {
		cod_banxico = newCod_banxico;
	}
	public void setCod_cesif(int newCod_cesif) {
		cod_cesif = newCod_cesif;
	}
	public void setDes_banco(String newDes_banco) {
		des_banco = newDes_banco;
	}
	public void setFec_descarga(Date newFec_descarga) {
		fec_descarga = newFec_descarga;
	}
	public void setIndicador_cecoban(String newXsn_cecoban) {
		xsn_cecoban = newXsn_cecoban;
	}
	public void setIndicador_spei(String newXsn_spei) {
		xsn_spei = newXsn_spei;
	}
	public void setIndicador_tddCecoban(String newXsn_tddCecoban) {
		xsn_tddCecoban = newXsn_tddCecoban;
	}
	public void setIndicador_tddspei(String newXsn_tddspei) {
		xsn_tddspei = newXsn_tddspei;
	}
}

/*
 * Reads bank rows from table TLNE.TTLCLCIF and returns them as a Vector of instances of this same
 * class, so the class is both the query service and the row holder. The two public
 * listaBancosXIndicador overloads only choose a WHERE clause and put the single bound value in a
 * Vector. Both then call listarWhere, which prepares the statement, copies each row's nine columns
 * into a new instance through the setters and returns the rows ordered by DES_BBANCO.
 */
package tlcl.servicios.online;

import com.grupobbva.ii.sf.base.BbvaNGException;
import com.grupobbva.tl.ne.modelo.general.control.BDFVServicio;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;
import java.util.Vector;

public class TLCLOnTTLCLCIF extends BDFVServicio {

    private int cod_banxico;

    private String des_banco;

    private String xsn_cecoban;

    private String xsn_tddCecoban;

    private String xsn_spei;

    private String xsn_tddspei;

    private int cod_cesif;

    private int cod_bancoint;

    private Date fec_descarga;

    /**
     * These five constants are the indicator values accepted by the int overload of
     * listaBancosXIndicador; 1 to 4 each select one column, and 5 matches no case.
     */
    public final int INDICADOR_CECOBAN  = 1;

    public final int INDICADOR_TDD_CECOBAN  = 2;

    public final int INDICADOR_SPEI  = 3;

    public final int INDICADOR_TDD_SPEI  = 4;

    public final int TODOS  = 5;

    /**
     * Returns null, so callers get their data from the list methods rather than from execute.
     */
    public Vector execute(Vector vDatos) throws BbvaNGException {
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

    public java.util.Date getFec_descarga() {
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
     * Builds the filter from the indicator; for example, indicator 3 with value v yields "... FROM
     * TLNE.TTLCLCIF  WHERE XSN_SPEI = ?  ORDER BY DES_BBANCO" with v bound to the placeholder.
     */
    public Vector listaBancosXIndicador(int indicador, String valor) 
      throws Exception {
        Vector vElementos = new Vector();
        String sFiltroIndicador ="";
        vElementos.addElement(valor);
        switch(indicador) {
            case INDICADOR_CECOBAN: 
                sFiltroIndicador = " WHERE XSN_CECOBAN = ? ";
                break;
            case INDICADOR_TDD_CECOBAN: 
                sFiltroIndicador = " WHERE XSN_TDDCECO = ? ";
                break;
            case INDICADOR_SPEI: 
                sFiltroIndicador = " WHERE XSN_SPEI = ? ";
                break;
            case INDICADOR_TDD_SPEI: 
                sFiltroIndicador = " WHERE XSN_TDDSPEI = ? ";
                break;
            default:
               	break;

            }

        return listarWhere(sFiltroIndicador, vElementos);
    }
    /**
     * Maps an order class code to a column: NOM, TRA, DIE, REC and TRO filter on XSN_CECOBAN,
     * while TEO and XEO filter on XSN_SPEI. Any other code leaves the filter empty. A null
     * claseOrden throws NullPointerException at the first equals call.
     */
    public Vector listaBancosXIndicador(String claseOrden, String valor) 
      throws Exception {
        Vector vElementos = new Vector();
        String sFiltroIndicador ="";
        vElementos.addElement(valor);
        if (claseOrden.equals("NOM") 
            || claseOrden.equals("TRA")
            || claseOrden.equals("DIE")
            || claseOrden.equals("REC")
            || claseOrden.equals("TRO"))
            sFiltroIndicador = " WHERE XSN_CECOBAN = ? ";
        else if (claseOrden.equals("TEO")
            || claseOrden.equals("XEO"))
            sFiltroIndicador = " WHERE XSN_SPEI = ? ";

        return listarWhere(sFiltroIndicador, vElementos);
    }

/**
 * Returns four fixed instances without touching the database; only the code and name are set, so
 * the other int fields stay 0 and the String and Date fields stay null.
 */
public Vector listarPrueba() throws Exception {
        Vector vRespuesta = new Vector();
        TLCLOnTTLCLCIF temporal = new TLCLOnTTLCLCIF();
        temporal.setCod_banxico(1);
        temporal.setDes_banco("BANCO DE MEXICO");
        vRespuesta.addElement(temporal);
        temporal = new TLCLOnTTLCLCIF();

        temporal.setCod_banxico(2);
        temporal.setDes_banco("BANCO NACIONAL DE MEXICO");
        vRespuesta.addElement(temporal);
        temporal = new TLCLOnTTLCLCIF();
        temporal.setCod_banxico(3);
        temporal.setDes_banco("BANCA SERFIN");
        vRespuesta.addElement(temporal);
        temporal = new TLCLOnTTLCLCIF();
        temporal.setCod_banxico(12);
        temporal.setDes_banco("BANCOMER");
        vRespuesta.addElement(temporal);
        return vRespuesta;
    }
    /**
     * sWhere is joined directly into the SQL text, and vElementos supplies the values for its
     * placeholders in order.
     */
    private Vector listarWhere(String sWhere, Vector vElementos) 
        throws Exception
    {
        PreparedStatement stm = null;
        ResultSet rs = null;
        Vector vResult = new Vector();
        SQLException Error = null;

	    StringBuffer query = new StringBuffer("SELECT COD_BANXICO," +
	            "DES_BBANCO,XSN_CECOBAN,XSN_TDDCECO,");

	    query = query.append("XSN_SPEI,XSN_TDDSPEI,COD_CESIF,COD_BANCOINT,FEC_DESCARGA ");
	    query = query.append("FROM TLNE.TTLCLCIF ").append(sWhere).append(
			    " ORDER BY DES_BBANCO");

	    try {
		getControlServicio();
		stm = cargaStatement(query.toString(), vElementos);
		rs = stm.executeQuery();
		// An empty result set leaves vResult empty, so callers receive an empty Vector, not null.
		if (rs != null) {
		    while (rs.next()) {
			// Each row gets its own new instance, so the returned elements share no state with
			// this object or with each other.
			TLCLOnTTLCLCIF bancoCESIF = new TLCLOnTTLCLCIF();
			bancoCESIF.setCod_banxico(rs.getInt("COD_BANXICO"));
			bancoCESIF.setDes_banco(rs.getString("DES_BBANCO"));
			bancoCESIF.setIndicador_cecoban(rs.getString("XSN_CECOBAN"));
			bancoCESIF.setIndicador_tddCecoban(rs.getString("XSN_TDDCECO"));
			bancoCESIF.setIndicador_spei(rs.getString("XSN_SPEI"));
			bancoCESIF.setIndicador_tddspei(rs.getString("XSN_TDDSPEI"));
			bancoCESIF.setCod_cesif(rs.getInt("COD_CESIF"));
			bancoCESIF.setCod_bancoint(rs.getInt("COD_BANCOINT"));
			bancoCESIF.setFec_descarga(rs.getDate("FEC_DESCARGA"));
			vResult.addElement(bancoCESIF);
	    	}
	    }
	} catch (SQLException e) {
	    // The error is kept in Error before the throw so that the finally block can write it to
	    // the log together with the SQL text.
	    Error = e;
	    throw controlServicio.getException("S_BD", e,
						16,
						new StringBuffer(this.getClass().getName()).append(
						    " :: listaEntidadWhere ").toString());
	} finally {
	    // Runs on success and on failure: it logs the statement (Error is null on success), closes
	    // the result set before the statement, and then destroys the database connection.
	    escribirDiario(controlServicio.getSentenciaSQL(stm), Error);
	    if (rs != null)
		rs.close();
	    if (stm != null)
		stm.close();

	    controlServicio.destruirConexionBD();
	}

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

    public void setFec_descarga(java.util.Date newFec_descarga) {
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

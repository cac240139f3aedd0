/*
 * Stand-in for the maker's framework (outside code): its management of the users' mailboxes,
 * reduced to the signature mailbox: a file registered as pending signature is a row of the table
 * TLNE.TTLNEBPF, numbered by the database. Written from the callers in this project; only what
 * they use.
 */
package com.grupobbva.tl.ne.modelo.general.buzon;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import com.grupobbva.tl.ne.modelo.general.control.ControlServicio;

/**
 * Registers a file in the signature mailbox, on the connection (and in the transaction) of the
 * control it is handed; the caller commits.
 */
public class GestionBuzones {

	/** State of a file that waits for its signatures. */
	public static final String PENDIENTE_FIRMAS = "P";

	private ControlServicio controlServicio;
	private int iCanal;
	private int iBancoInt;
	private String sNombreFich;
	private String sNombre;
	private String sDirectorioAix;
	private String sComRefex;
	private String sLogon;
	private long lTamanoFichero;

	public GestionBuzones() {
	}

	public ControlServicio getControlServicio() {
		return controlServicio;
	}

	public void setControlServicio(ControlServicio controlServicio) {
		this.controlServicio = controlServicio;
	}

	public int getiCanal() {
		return iCanal;
	}

	public void setiCanal(int iCanal) {
		this.iCanal = iCanal;
	}

	public int getiBancoInt() {
		return iBancoInt;
	}

	public void setiBancoInt(int iBancoInt) {
		this.iBancoInt = iBancoInt;
	}

	/** Name of the file, with its extension. */
	public void setsNombreFich(String sNombreFich) {
		this.sNombreFich = sNombreFich;
	}

	/** Name of the file without its extension. */
	public void setsNombre(String sNombre) {
		this.sNombre = sNombre;
	}

	/** Directory of the file on the file server. */
	public void setsDirectorioAix(String sDirectorioAix) {
		this.sDirectorioAix = sDirectorioAix;
	}

	/** Extension of the file, with its dot. */
	public void setsComRefex(String sComRefex) {
		this.sComRefex = sComRefex;
	}

	/** Logon of the company that owns the file. */
	public void setsLogon(String sLogon) {
		this.sLogon = sLogon;
	}

	public void setlTamanoFichero(long lTamanoFichero) {
		this.lTamanoFichero = lTamanoFichero;
	}

	/**
	 * Records the file as pending signature.
	 *
	 * @return the item number of the file in the mailbox
	 */
	public long registrarPdteFirmas() throws SQLException {
		Connection con = controlServicio == null ? null : controlServicio.getConexion();
		if (con == null) {
			throw new SQLException("GestionBuzones sin conexion", "08003");
		}
		String sql = "INSERT INTO TLNE.TTLNEBPF (COD_CANAL, COD_BANCOINT, DES_NOMFICH, DES_NOMBRE,"
				+ " DES_DIRAIX, DES_COMREFEX, COD_LOGON, QNU_TAMANO, XTI_ESTADO, FEC_ALTA)"
				+ " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, CURRENT_TIMESTAMP)";
		try (PreparedStatement ps = con.prepareStatement(sql, new String[] {"QNU_ITEM"})) {
			ps.setInt(1, iCanal);
			ps.setInt(2, iBancoInt);
			ps.setString(3, sNombreFich);
			ps.setString(4, sNombre);
			ps.setString(5, sDirectorioAix);
			ps.setString(6, sComRefex);
			ps.setString(7, sLogon);
			ps.setLong(8, lTamanoFichero);
			ps.setString(9, PENDIENTE_FIRMAS);
			ps.executeUpdate();
			try (ResultSet rs = ps.getGeneratedKeys()) {
				if (!rs.next()) {
					throw new SQLException("Sin numero de item para " + sNombreFich);
				}
				return rs.getLong(1);
			}
		}
	}
}

/*
 * Reads mail destination rows from table TTLNEDDC through a connection from ConsultaBD and returns
 * them as a Vector of instances of this same class. Each instance holds one row's code,
 * description and electronic address through the getter and setter pairs. listaDestinatarios2
 * instead returns a fixed Vector of three Hashtables built in code, without touching the database.
 */
package tlcl.servicios.ordenes;

import com.grupobbva.ii.sf.modelo.ConsultaBD;
import com.grupobbva.tl.ne.modelo.generales.Servicio;
import com.ibm.dse.base.Hashtable;
import com.ibm.dse.base.Trace;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

public class TLCLSvDestinatariosCorreo extends Servicio {
	private String cod_direccion_destino;
	private String des_direccion_destino;
	private String dir_electronica_correo;


	public String getCod_direccion_destino() {
		return cod_direccion_destino;
	}
	public String getDes_direccion_destino() {
		return des_direccion_destino;
	}
	public String getDir_electronica_correo() {
		return dir_electronica_correo;
	}


	/**
	 * Fills one new holder per row, in result order. An empty table is turned into an exception,
	 * so callers receive either a filled Vector or an SQLException, never an empty Vector.
	 */
	public Vector listaDestinatarios() throws SQLException {
		Connection conn = null;
		Statement stm = null;
		ResultSet rs = null;
		String query = null;
		

		Vector destinatarios = new Vector();
		try {
			
			// The connection is closed in finally whenever it was obtained and is still open, on
			// success and on failure alike.
			conn = ConsultaBD.getConexionBBVNet();
			query = "SELECT codigo_destino_correo, descripcion_direccion_destino, direccion_electronica_correo FROM TTLNEDDC";
			Trace.trace(64, "", new StringBuffer("TLCLSvDestinatariosCorreo: se ejecuta la query siguiente:\n").append(query).toString());			
			stm = conn.createStatement();

			// The statement from createStatement is replaced here by the prepared one.
			stm = conn.prepareStatement(query);
			rs = ((java.sql.PreparedStatement) stm).executeQuery();
			
	
			//Comprobamos si la consulta a la BD es = null
			if ((rs != null) && (rs.next())){
				// The rs.next() in the condition has already moved to the first row, which is why
				// this is a do-while: a plain while loop would skip that row.
				do{
		
					TLCLSvDestinatariosCorreo listaDestinatarios = new TLCLSvDestinatariosCorreo();
					listaDestinatarios.setCod_direccion_destino(rs.getString("codigo_destino_correo"));
					listaDestinatarios.setDes_direccion_destino(rs.getString("descripcion_direccion_destino"));
					listaDestinatarios.setDir_electronica_correo(rs.getString("direccion_electronica_correo"));
					destinatarios.addElement(listaDestinatarios);
	
					}while(rs.next());
			
				}
			else
				{
					// This plain Exception is caught just below and rethrown as an SQLException
					// carrying its text.
					throw new Exception("No se han encontrado registros en TABLA");
				}
 
		}catch (SQLException e){
			// The query text is appended directly after the exception in the trace message, with
			// no separator.
			Trace.trace(8, new StringBuffer(this.getClass().getName()).append("(TLCLSvDestinatariosCorreo):Error: ").append(e).append(query).toString());
			throw e ;
		}catch (Exception e){
			Trace.trace(8, new StringBuffer(this.getClass().getName()).append("(TLCLSvDestinatariosCorreo):Error: ").append(e).append(query).toString());
			throw new SQLException(e.toString());		
		}finally{
			if (conn != null && !conn.isClosed()) {
				conn.close();
			}
		}					
	return destinatarios;
}


	/**
	 * Keys here differ from the column names read by listaDestinatarios (for example
	 * codigo_direccion_destino against codigo_destino_correo), so code reading either result must
	 * use the matching keys. Any exception is only traced at level 64, and the Vector filled so
	 * far is returned.
	 */
	public Vector listaDestinatarios2() {
		Vector v = new Vector();
		
		try
		{
			Hashtable hash1 = new Hashtable();
			Hashtable hash2 = new Hashtable();
			Hashtable hash3 = new Hashtable();
			
			hash1.put("codigo_direccion_destino", "001");
			hash1.put("descripcion_direccion_destino", "Direccion de Lucia");
			hash1.put("direccion_electronica_de_correo", "lucia@correo.example");
			v.addElement(hash1);
			
			hash2.put("codigo_direccion_destino", "002");
			hash2.put("descripcion_direccion_destino", "Direccion de Pablo");
			hash2.put("direccion_electronica_de_correo", "pablo@correo.example");
			v.addElement(hash2);
			
			hash3.put("codigo_direccion_destino", "003");
			hash3.put("descripcion_direccion_destino", "Direccion de Ines");
			hash3.put("direccion_electronica_de_correo", "ines@correo.example");
			v.addElement(hash3);
	
					
		}
		catch(java.lang.Exception e)
		{
			Trace.trace(64, "", new StringBuffer(this.getClass().getName()).append("listaDestinatarios() ").append(e.toString()).toString());
		}
		
		
	return v;
}


	public void setCod_direccion_destino(String newCod_direccion_destino) {
		cod_direccion_destino = newCod_direccion_destino;
	}
	public void setDes_direccion_destino(String newDes_direccion_destino) {
		des_direccion_destino = newDes_direccion_destino;
	}
	public void setDir_electronica_correo(String newDir_electronica_correo) {
		dir_electronica_correo = newDir_electronica_correo;
	}
}

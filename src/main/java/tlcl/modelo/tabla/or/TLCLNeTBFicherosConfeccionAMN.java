/*
 * Reads order headers (TTLBHCAB) joined with their origin links (TTLBHCOR) and origin records
 * (TTLBHORI) for one client, order class and state, with the oldest processing date first.
 * formatoTabla declares table-qualified columns that match the comma-separated table list from
 * nombreTabla. obtenerDatos writes the join condition into the inherited sFiltro and the sort into
 * sOrden, then calls the inherited read with no arguments. Only the String constructor creates the
 * row template and runs formatoTabla.
 */
package tlcl.modelo.tabla.or;

import com.grupobbva.ii.sf.base.BbvaARQException;

import java.io.File;
import java.util.Vector;

import tlcl.modelo.TLCLSvBDconExcepcion;
import tlcl.modelo.inf.or.TLCLNeInfFicherosConfeccionAMN;

public class TLCLNeTBFicherosConfeccionAMN extends TLCLSvBDconExcepcion {
	TLCLNeInfFicherosConfeccionAMN tlclNeInfFicherosConfeccionAMN;

	public TLCLNeTBFicherosConfeccionAMN(File fFich, String sUser) {
		super(fFich, sUser);
	}

	public TLCLNeTBFicherosConfeccionAMN(String sUser) {
		super(sUser);
		// The template must exist before formatoTabla passes it to cargarObjetoClase.
		tlclNeInfFicherosConfeccionAMN = new TLCLNeInfFicherosConfeccionAMN();
		formatoTabla();
	}

	public TLCLNeTBFicherosConfeccionAMN(String sUser, boolean bRecogerClave) {
		super(sUser, bRecogerClave);
	}

	public TLCLNeTBFicherosConfeccionAMN(Vector vFicheros, String sUser) {
		super(vFicheros, sUser);
	}
	
	public void formatoTabla() {
		// Four columns are flagged true: the three header keys and TTLBHCOR.COD_CABECORI.
		cargarObjetoClase(this.tlclNeInfFicherosConfeccionAMN);
		//TTLBHCAB
		Texto("TTLBHCAB.COD_CLIECASH",true);
		Texto("TTLBHCAB.COD_CLASEORD",true);
		Texto("TTLBHCAB.COD_IDORDEN", true);
		Texto("TTLBHCAB.COD_DIISOALF", false);
		Texto("TTLBHCAB.FEC_PROCESCA", false);
		Texto("TTLBHCAB.DES_REFICHER", false);
		Texto("TTLBHCAB.DES_NOMFICH", false);
		Entero("TTLBHCAB.QNU_TOTREGIS", false);
		Texto("TTLBHCAB.XSN_ACTAUTDE", false);
		Texto("TTLBHCAB.COD_ESTACASH", false);
		Texto("TTLBHCAB.XSN_SUCURSAL", false);
		Texto("TTLBHCAB.COD_DETSEROR", false);
		
		Entero("TTLBHCOR.COD_CABECORI",true);
		Texto("TTLBHCOR.COD_IDORIGEN",false);
		Entero("TTLBHCOR.COD_BANCSB",false);
		
		Texto("TTLBHORI.DES_ORIGEN",false);
		Texto("TTLBHORI.DES_DOCIDENT",false);

	}
	
	public String nombreTabla() {
		return "TTLBHCAB,TTLBHCOR,TTLBHORI";
	}
	
	

	public Vector obtenerDatos(TLCLNeInfFicherosConfeccionAMN inf) throws Exception {

		Vector vRespuesta = null;

		try {

			// The order class picks the origin join. MNO requires origins of class NOM, MRE
			// requires REC, and any other class requires the origin's class to equal the link's. A
			// null tipoOrden throws here and is converted below.
			if (inf.tipoOrden.equals("MNO")){
				//FILTRO
				sFiltro = new StringBuffer("TTLBHCOR.COD_CLIECASH = '")
						.append(escaparComillas(inf.codigoCliente)).append("'").toString();
				// e.g. client C1, class MNO, state E gives TTLBHCOR.COD_CLIECASH = 'C1' AND
				// TTLBHCOR.COD_CLASEORD = 'MNO' AND the header-link joins AND
				// TTLBHCAB.COD_ESTACASH = 'E' AND the origin joins AND TTLBHORI.COD_CLASEORD =
				// 'NOM'.
				sFiltro += new StringBuffer(" AND TTLBHCOR.COD_CLASEORD = '")
				.append(escaparComillas(inf.tipoOrden)).append("'").toString();
				sFiltro += new StringBuffer(" AND TTLBHCAB.COD_CLIECASH = TTLBHCOR.COD_CLIECASH").toString();
				sFiltro += new StringBuffer(" AND TTLBHCAB.COD_CLASEORD = TTLBHCOR.COD_CLASEORD").toString();
				sFiltro += new StringBuffer(" AND TTLBHCAB.COD_IDORDEN  = TTLBHCOR.COD_IDORDEN").toString();
				sFiltro += new StringBuffer(" AND TTLBHCAB.COD_ESTACASH = '")
				.append(escaparComillas(inf.codEstado)).append("'").toString();
				sFiltro += new StringBuffer(" AND TTLBHCOR.COD_CLIECASH = TTLBHORI.COD_CLIECASH").toString();
				sFiltro += new StringBuffer(" AND TTLBHCOR.COD_IDORIGEN = TTLBHORI.COD_IDORIGEN").toString();
				sFiltro += new StringBuffer(" AND TTLBHORI.COD_CLASEORD = 'NOM'").toString();
			}else if (inf.tipoOrden.equals("MRE")){
				//FILTRO
				sFiltro = new StringBuffer("TTLBHCOR.COD_CLIECASH = '")
						.append(escaparComillas(inf.codigoCliente)).append("'").toString();
				sFiltro += new StringBuffer(" AND TTLBHCOR.COD_CLASEORD = '")
				.append(escaparComillas(inf.tipoOrden)).append("'").toString();
				sFiltro += new StringBuffer(" AND TTLBHCAB.COD_CLIECASH = TTLBHCOR.COD_CLIECASH").toString();
				sFiltro += new StringBuffer(" AND TTLBHCAB.COD_CLASEORD = TTLBHCOR.COD_CLASEORD").toString();
				sFiltro += new StringBuffer(" AND TTLBHCAB.COD_IDORDEN = TTLBHCOR.COD_IDORDEN").toString();
				sFiltro += new StringBuffer(" AND TTLBHCAB.COD_ESTACASH = '")
				.append(escaparComillas(inf.codEstado)).append("'").toString();
				sFiltro += new StringBuffer(" AND TTLBHCOR.COD_CLIECASH = TTLBHORI.COD_CLIECASH").toString();
				sFiltro += new StringBuffer(" AND TTLBHCOR.COD_IDORIGEN = TTLBHORI.COD_IDORIGEN").toString();
				sFiltro += new StringBuffer(" AND TTLBHORI.COD_CLASEORD = 'REC'").toString();
			}else {
				//FILTRO
				sFiltro = new StringBuffer("TTLBHCOR.COD_CLIECASH = '")
						.append(escaparComillas(inf.codigoCliente)).append("'").toString();
				sFiltro += new StringBuffer(" AND TTLBHCOR.COD_CLASEORD = '")
				.append(escaparComillas(inf.tipoOrden)).append("'").toString();
				sFiltro += new StringBuffer(" AND TTLBHCAB.COD_CLIECASH = TTLBHCOR.COD_CLIECASH").toString();
				sFiltro += new StringBuffer(" AND TTLBHCAB.COD_CLASEORD = TTLBHCOR.COD_CLASEORD").toString();
				sFiltro += new StringBuffer(" AND TTLBHCAB.COD_IDORDEN = TTLBHCOR.COD_IDORDEN").toString();
				sFiltro += new StringBuffer(" AND TTLBHCAB.COD_ESTACASH = '")
				.append(escaparComillas(inf.codEstado)).append("'").toString();
				sFiltro += new StringBuffer(" AND TTLBHCOR.COD_CLIECASH = TTLBHORI.COD_CLIECASH").toString();
				// Here the origin class is joined to the link's class instead of being fixed to a
				// literal.
				sFiltro += new StringBuffer(" AND TTLBHCOR.COD_CLASEORD = TTLBHORI.COD_CLASEORD").toString();
				sFiltro += new StringBuffer(" AND TTLBHCOR.COD_IDORIGEN = TTLBHORI.COD_IDORIGEN").toString();

			}
			
			//ORDER BY
			sOrden = " TTLBHCAB.FEC_PROCESCA ASC";
			// The inherited read takes no arguments, so sFiltro and sOrden must be assigned before
			// it runs.
			vRespuesta = obtenerDatos();
		} catch (BbvaARQException bbvaE) {
			// Nothing is traced here; typed exceptions pass through unchanged and any other
			// exception is converted.
			throw bbvaE;
		} catch (Exception ex) {
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}

		return vRespuesta;
	}

	/**
	 * A null field such as a missing codigoCliente becomes the text null inside the quotes rather
	 * than failing.
	 */
	private static String escaparComillas(String valor) {
		return String.valueOf(valor).replaceAll("'", "''");
	}
	
}//fin class

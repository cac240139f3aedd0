/*
 * Maps a two-column table of order class codes and descriptions, and queries it by file extension
 * through the inherited sFiltro. Only the single-String constructor creates infClaseOrdenExtension
 * and calls formatoTabla; the others leave the field null and register no columns.
 */
package tlcl.modelo.tabla.or;

import com.grupobbva.ii.sf.base.BbvaARQException;

import java.io.File;
import java.util.Vector;

import tlcl.modelo.TLCLSvBDconExcepcion;
import tlcl.modelo.inf.or.TLCLNeInfClaseOrdenExtension;

	public class TLCLNeTBClaseOrdenExtension extends TLCLSvBDconExcepcion {

		TLCLNeInfClaseOrdenExtension infClaseOrdenExtension;
		
		public TLCLNeTBClaseOrdenExtension(File fFich, String sUser) {
			super(fFich, sUser);
		}

		public TLCLNeTBClaseOrdenExtension(String sUser) {
			super(sUser);
			this.infClaseOrdenExtension = new TLCLNeInfClaseOrdenExtension() ;
			formatoTabla();
		}

		public TLCLNeTBClaseOrdenExtension(String sUser, boolean bRecogerClave) {
			super(sUser, bRecogerClave);
		}

		public TLCLNeTBClaseOrdenExtension(Vector vFicheros, String sUser) {
			super(vFicheros, sUser);
		}

		public void formatoTabla() {
     		cargarObjetoClase(infClaseOrdenExtension);
			Texto("COD_CLASEORD", true);
			Texto("DES_CLASEORD", false);
		}

		public String nombreTabla() {
			return "TLNE.TTLBHCLO";
		}

		private static String escaparLiteral(String valor) {
			return valor == null ? null : valor.replaceAll("'", "''");
		}

		        public Vector obtenerDatos(String codCliente, String codClaseOrden, String extension, String pais, String usuario) throws BbvaARQException {
					Vector vRespuesta=null;
					// The extension has its quotes doubled and is compared with COD_EXTFICHE. A
					// null extension appends the text null.
					sFiltro = new StringBuffer("TTLBHCLO.COD_EXTFICHE='").append(escaparLiteral(extension)).append("'").toString();
					vRespuesta = obtenerDatos();

					return vRespuesta;
				}

				public Vector obtenerDescripcion() throws BbvaARQException {
					Vector vRespuesta=null;
					// sFiltro is not reset here, so the query runs with whatever filter the last
					// call on this instance left.
					vRespuesta = obtenerDatos();

					return vRespuesta;
				}
			
	}

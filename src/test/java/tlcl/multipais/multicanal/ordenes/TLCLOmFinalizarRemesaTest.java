/*
 * Runs the remittance-finishing operation on a single TRD order 7, which the Orden fixtures seed
 * before each test, and checks every table it writes. The global pathFicheros setting is pointed
 * at a JUnit temporary directory and restored after each test, so exported files never reach the
 * configured root. The finalizar helper builds the session and input but leaves execute to the
 * caller, which lets a test hand op::execute to assertThrows. The failure test then checks that
 * nothing from a partial run is left behind.
 */
package tlcl.multipais.multicanal.ordenes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static tlcl.multipais.multicanal.ordenes.Orden.AJENO;
import static tlcl.multipais.multicanal.ordenes.Orden.ASUNTO;
import static tlcl.multipais.multicanal.ordenes.Orden.cabecera;
import static tlcl.multipais.multicanal.ordenes.Orden.cabeceraOrigen;
import static tlcl.multipais.multicanal.ordenes.Orden.detalle;
import static tlcl.multipais.multicanal.ordenes.Orden.n;
import static tlcl.multipais.multicanal.ordenes.Orden.origen;
import static tlcl.multipais.multicanal.ordenes.Orden.texto;

import java.io.File;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.grupobbva.ii.sf.base.BbvaNGException;
import com.ibm.dse.base.Context;
import com.ibm.dse.base.Settings;

import tlcl.PruebaBD;

/**
 * Finishing a remittance: process date, export of the file into the session's mailbox, registration
 * for signature, originators copied, header to pending signature (024), audit; all or nothing.
 */
public class TLCLOmFinalizarRemesaTest extends PruebaBD {

	/**
	 * A suffix appended after a column name so that each query reads that column from order 7's
	 * header.
	 */
	private static final String CAB = " FROM TLCL.TTLBHCAB WHERE COD_IDORDEN = '7'";

	@TempDir
	Path buzones;

	/**
	 * Holds the original pathFicheros value between orden and restaurar. Settings is global, so
	 * without the restore a later test would see the temporary directory.
	 */
	private Object raiz;

	@BeforeEach
	void orden() throws Exception {
		// The old value has to be read before the overwrite on the next line, otherwise it is
		// lost.
		raiz = Settings.getSettings().getValueAt("pathFicheros");
		Settings.getSettings().setValueAt("pathFicheros", buzones.toString());
		// Seeds header 7 in state 001, its origin header and originator ORI1 with subject ASUNTO,
		// then one detail of 100.
		sql(cabecera("TRD", "7", "001"), cabeceraOrigen("TRD", "7", 1, "ORI1", ASUNTO), origen("TRD", 1, "ORI1", "UNO"));
		sql(detalle("TRD", "7", 1, 100, "B1"));
	}

	@AfterEach
	void restaurar() throws Exception {
		Settings.getSettings().setValueAt("pathFicheros", raiz);
	}

	private static TLCLOmFinalizarRemesa finalizar(String asunto, String pais, String fichero) throws Exception {
		Context sesion = sesion();
		// The expected export directory in finaliza is built from parts of this mailbox code, so a
		// change here must be mirrored there.
		sesion.setValueAt("s_cod_buzon", "BUZ1000000000A01");
		sesion.setValueAt("s_cod_canal", "3");
		sesion.setValueAt("s_id_sesion", "SES1");
		TLCLOmFinalizarRemesa op = new TLCLOmFinalizarRemesa("TLCLOmFinalizarRemesa", sesion);
		op.setValueAt("entrada.codigoCliente", "CLI01");
		op.setValueAt("entrada.claseOrden", "TRD");
		op.setValueAt("entrada.idOrden", "7");
		op.setValueAt("entrada.nomFich", fichero);
		op.setValueAt("entrada.pais", pais);
		op.setValueAt("entrada.fechaProceso", "20240315");
		op.setValueAt("entrada.sUsuarioModif", "USUARIO01");
		op.setValueAt("entrada.tieneSubdetalle", "N");
		op.setValueAt("entrada.asuntoOrdenante", asunto);
		op.setValueAt("entrada.modalidad", "A");
		return op;
	}

	@Test
	void finalizaLaRemesa() throws Exception {
		TLCLOmFinalizarRemesa op = finalizar(ASUNTO, "ES", "PAGOS.TXT");
		op.execute();

		// The expected directory is the root, then the first four characters of the mailbox code
		// ("BUZ1"), its fourteenth character ("A"), its last two characters ("01") and finally the
		// full code. The path ends with a separator.
		String ruta = buzones + File.separator + "BUZ1" + File.separator + "A" + File.separator + "01" + File.separator
				+ "BUZ1000000000A01" + File.separator;
		// There is only one registration row, so its item number must match both salida.numItem
		// and the header's QNU_NUMITEM.
		String item = texto(valor("SELECT QNU_ITEM FROM TLNE.TTLNEBPF"));
		String nombre = texto(valor("SELECT DES_NOMFICHE" + CAB));
		long tamano = new File(ruta + nombre).length();
		assertEquals("OK", op.getValueAt("salida.ok"));
		assertEquals(item, op.getValueAt("salida.numItem"));
		// The stored file name is the given name followed by exactly 17 digits. The file's length
		// is then read under that stored name.
		assertTrue(nombre.matches("PAGOS\\.TXT\\d{17}"), nombre);
		assertTrue(tamano > 0);
		assertEquals("20240315", texto(valor("SELECT FEC_PROCESCA" + CAB)));
		assertEquals("024", texto(valor("SELECT COD_ESTACASH" + CAB)));
		assertEquals(0, n(valor("SELECT QNU_PESOFIR" + CAB)));
		// QNU_SIZE has to equal the length of the file actually written, and QNU_PESOFIR is left
		// at 0.
		assertEquals(tamano, n(valor("SELECT QNU_SIZE" + CAB)));
		assertEquals(ruta, texto(valor("SELECT DES_PATH" + CAB)));
		assertEquals(item, texto(valor("SELECT QNU_NUMITEM" + CAB)));
		assertEquals("A", texto(valor("SELECT XSN_ACTAUTDE" + CAB)));
		// The registration row splits PAGOS.TXT at the dot into name and extension. It records
		// logon EMPRESA01, the session's channel 3, bank 74, the file size and state P.
		assertEquals("PAGOS|.TXT|EMPRESA01|3|74|" + tamano + "|P", texto(valor("SELECT DES_NOMBRE || '|' || DES_COMREFEX"
				+ " || '|' || COD_LOGON || '|' || COD_CANAL || '|' || COD_BANCOINT || '|' || QNU_TAMANO || '|' || XTI_ESTADO"
				+ " FROM TLNE.TTLNEBPF WHERE DES_NOMFICH = '" + nombre + "'")));
		assertEquals("UNO", texto(valor("SELECT DES_ORIGEN FROM TLCL.TTLBHORO WHERE COD_IDORDEN = '7'")));
		// The audit row is keyed to the new state 024 and must carry action 12.
		assertEquals("12", texto(valor("SELECT COD_ACCION FROM TLCL.TTLBHFUA WHERE COD_CLIECASH = 'CLI01'"
				+ " AND COD_CLASEORD = 'TRD' AND COD_IDORDEN = '7' AND COD_ESTACASH = '024'")));
	}

	@Test
	void asuntoAjenoOFalloTrasLasPrimerasEscriturasNoDejanNada() throws Exception {
		// A subject that does not belong to the client is rejected with GGE9900018.
		BbvaNGException ex = assertThrows(BbvaNGException.class, finalizar(AJENO, "ES", "PAGOS.TXT")::execute);
		assertEquals("GGE9900018", ex.getCodeError());

		// dates and file are done when the name, too short to hold an extension before its
		// timestamp, fails the registration for signature
		ex = assertThrows(BbvaNGException.class, finalizar(ASUNTO, "PR", "P")::execute);
		// The checks below cover both failed runs. The seeded process date 20240101 and state 001
		// remain, there is no value date, and the registration, originator and audit tables are
		// empty.
		assertEquals("GGE9900001", ex.getCodeError());

		assertEquals("20240101", texto(valor("SELECT FEC_PROCESCA" + CAB)));
		assertEquals(null, valor("SELECT FEC_VALOCASH FROM TLCL.TTLBHDOR"));
		assertEquals("001", texto(valor("SELECT COD_ESTACASH" + CAB)));
		assertEquals(0, n(valor("SELECT COUNT(*) FROM TLNE.TTLNEBPF")));
		assertEquals(0, n(valor("SELECT COUNT(*) FROM TLCL.TTLBHORO")));
		assertEquals(0, n(valor("SELECT COUNT(*) FROM TLCL.TTLBHFUA")));
	}

	@Test
	void enPuertoRicoUnTraspasoTomaLaFechaDeProcesoComoFechaValor() throws Exception {
		// For country PR the detail's value date is taken from the input process date 20240315.
		finalizar(ASUNTO, "PR", "PAGOS.TXT").execute();

		assertEquals("20240315", texto(valor("SELECT FEC_VALOCASH FROM TLCL.TTLBHDOR")));
	}
}

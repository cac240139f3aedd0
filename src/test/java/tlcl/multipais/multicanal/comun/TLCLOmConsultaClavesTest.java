/*
 * Tests the key-lookup operation against real files. Each test writes a one-byte private key ring
 * for bank 0074 and a public one for EMPRESA01 under ./data/claves, and deletes them afterwards.
 * Run for bank 0074 and PGP_6_5_8, the operation returns both paths, built with the platform
 * separator, plus the configured password. A bank value that climbs out of the key root makes
 * execute throw and leaves salida.error at 17 with the other outputs empty. A second .skr file
 * beside the bank's does the same.
 */
package tlcl.multipais.multicanal.comun;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.grupobbva.ii.sf.base.BbvaNGException;

import tlcl.PruebaBD;

/** Keys under the setting pathClaves (./data/claves): the bank's at 0074/PGP_6_5_8/, EMPRESA01's below it. */
class TLCLOmConsultaClavesTest extends PruebaBD {

	/**
	 * Must equal the pathClaves setting, because the expected paths in the assertions are built
	 * from it.
	 */
	private static final String RAIZ = "./data/claves";

	private final Path privada = Paths.get(RAIZ, "0074", "PGP_6_5_8", "banco.skr");

	private final Path publica = Paths.get(RAIZ, "0074", "EMPRESA01", "PGP_6_5_8", "empresa.pkr");

	@BeforeEach
	void claves() throws Exception {
		// The files go in a shared tree, not a temporary one, so the directories may or may not
		// exist yet; createDirectories accepts both.
		Files.createDirectories(publica.getParent());
		Files.createDirectories(privada.getParent());
		// The single bytes are not real key rings, and the lookup still succeeds, so only file
		// presence and location matter here.
		Files.write(privada, new byte[] {1});
		Files.write(publica, new byte[] {2});
	}

	@AfterEach
	void borrar() throws Exception {
		Files.deleteIfExists(publica);
		Files.deleteIfExists(privada);
		// Also removes the extra key written by the second test, so a failure there cannot leave
		// two private keys for later tests.
		Files.deleteIfExists(privada.resolveSibling("otra.skr"));
	}

	private static TLCLOmConsultaClaves claves(String banco) throws Exception {
		TLCLOmConsultaClaves op = new TLCLOmConsultaClaves("TLCLOmConsultaClaves", Datos.sesion());
		op.setValueAt("entrada.banco", banco);
		op.setValueAt("entrada.versionPGP", "PGP_6_5_8");
		return op;
	}

	@Test
	void daLasRutasDeLasClavesYLaContrasenaDelBanco() throws Exception {
		TLCLOmConsultaClaves op = claves("0074");
		op.execute();

		// The expected strings use File.separator, so the test holds on both Unix and Windows path
		// styles.
		String s = File.separator;
		assertEquals(RAIZ + s + "0074" + s + "PGP_6_5_8" + s + "banco.skr", op.getValueAt("salida.clavePrivada"));
		assertEquals(RAIZ + s + "0074" + s + "EMPRESA01" + s + "PGP_6_5_8" + s + "empresa.pkr", op.getValueAt("salida.clavePublica"));
		assertEquals("clave-de-prueba-local", op.getValueAt("salida.password"));
		assertNull(op.getValueAt("salida.error"));
	}

	@Test
	void unaRutaFueraDeLasClavesODosClavesDanError17() throws Exception {
		// 0074/../.. resolves to the parent of ./data/claves, which is outside the key root.
		TLCLOmConsultaClaves op = claves("0074" + File.separator + ".." + File.separator + "..");
		assertThrows(BbvaNGException.class, op::execute);
		assertEquals("17", op.getValueAt("salida.error"));
		assertNull(op.getValueAt("salida.clavePrivada"));

		// With banco.skr and otra.skr in the same folder the bank's private key is ambiguous,
		// which gives the same error 17.
		Files.write(privada.resolveSibling("otra.skr"), new byte[] {3});
		op = claves("0074");
		assertThrows(BbvaNGException.class, op::execute);
		assertEquals("17", op.getValueAt("salida.error"));
		assertNull(op.getValueAt("salida.password"));
	}
}

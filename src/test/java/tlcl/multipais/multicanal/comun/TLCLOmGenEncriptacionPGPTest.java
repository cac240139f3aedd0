/*
 * Tests PGP decryption with a signature check on a file in the session's mailbox. Before each test
 * a fresh RSA key pair is wrapped into public and secret key rings in a temporary directory.
 * cifrarYFirmar then writes remesa.txt.pgp, encrypted to and signed by that same key. After each
 * test the key directory and the mailbox are deleted. desencriptar points the operation at those
 * rings and the passphrase: mode 2 writes the plain text beside the source under a numbered name,
 * mode 1 sets no outputs, and a path leaving the mailbox or a file that is not PGP fails with
 * error 17.
 */
package tlcl.multipais.multicanal.comun;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.Comparator;
import java.util.Date;
import java.util.stream.Stream;

import org.bouncycastle.bcpg.HashAlgorithmTags;
import org.bouncycastle.crypto.generators.RSAKeyPairGenerator;
import org.bouncycastle.crypto.params.RSAKeyGenerationParameters;
import org.bouncycastle.openpgp.PGPEncryptedData;
import org.bouncycastle.openpgp.PGPEncryptedDataGenerator;
import org.bouncycastle.openpgp.PGPKeyPair;
import org.bouncycastle.openpgp.PGPKeyRingGenerator;
import org.bouncycastle.openpgp.PGPLiteralData;
import org.bouncycastle.openpgp.PGPLiteralDataGenerator;
import org.bouncycastle.openpgp.PGPPublicKey;
import org.bouncycastle.openpgp.PGPSignature;
import org.bouncycastle.openpgp.PGPSignatureGenerator;
import org.bouncycastle.openpgp.operator.PGPDigestCalculator;
import org.bouncycastle.openpgp.operator.bc.BcPBESecretKeyEncryptorBuilder;
import org.bouncycastle.openpgp.operator.bc.BcPGPContentSignerBuilder;
import org.bouncycastle.openpgp.operator.bc.BcPGPDataEncryptorBuilder;
import org.bouncycastle.openpgp.operator.bc.BcPGPDigestCalculatorProvider;
import org.bouncycastle.openpgp.operator.bc.BcPGPKeyPair;
import org.bouncycastle.openpgp.operator.bc.BcPublicKeyKeyEncryptionMethodGenerator;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.grupobbva.ii.sf.base.BbvaNGException;

import tlcl.PruebaBD;

/**
 * A file signed and encrypted with one RSA key (the user's and the bank's at once), in the
 * session's mailbox under the setting pathFicheros: ./data/buzones/0074/P/00/0074EMPRESA01P001/.
 */
class TLCLOmGenEncriptacionPGPTest extends PruebaBD {

	/**
	 * Must be the mailbox that the pathFicheros setting and the session's s_cod_buzon resolve to,
	 * or the operation will not find the file.
	 */
	private final Path buzon = Paths.get("./data/buzones/0074/P/00/0074EMPRESA01P001");

	/**
	 * A new temporary directory per test, set in setup and removed in borrar.
	 */
	private Path claves;

	/**
	 * Kept so that cifrarYFirmar can encrypt to its public key and sign with its private key.
	 */
	private PGPKeyPair par;

	@BeforeEach
	void clavesYFichero() throws Exception {
		Files.createDirectories(buzon);
		claves = Files.createTempDirectory("claves");
		RSAKeyPairGenerator gen = new RSAKeyPairGenerator();
		// Public exponent 0x10001 (65537), a 1024-bit modulus and 12 primality test rounds.
		gen.init(new RSAKeyGenerationParameters(BigInteger.valueOf(0x10001), new SecureRandom(), 1024, 12));
		// One pair acts as both the signer's and the recipient's key, so one public ring verifies
		// and one secret ring decrypts.
		par = new BcPGPKeyPair(PGPPublicKey.RSA_GENERAL, gen.generateKeyPair(), new Date());
		PGPDigestCalculator sha1 = new BcPGPDigestCalculatorProvider().get(HashAlgorithmTags.SHA1);
		// The secret ring encrypts the private key with AES-256 under "secreto", the value
		// desencriptar passes as entrada.password; the user id EMPRESA01 is self-certified with
		// SHA-256.
		PGPKeyRingGenerator anillo = new PGPKeyRingGenerator(PGPSignature.POSITIVE_CERTIFICATION, par, "EMPRESA01", sha1,
				null, null, new BcPGPContentSignerBuilder(PGPPublicKey.RSA_GENERAL, HashAlgorithmTags.SHA256),
				new BcPBESecretKeyEncryptorBuilder(PGPEncryptedData.AES_256, sha1).build("secreto".toCharArray()));
		// Written in binary encoding; the operation reads them back through the paths that
		// desencriptar sets.
		try (OutputStream o = new FileOutputStream(claves.resolve("pub.pkr").toFile())) {
			anillo.generatePublicKeyRing().encode(o);
		}
		try (OutputStream o = new FileOutputStream(claves.resolve("priv.skr").toFile())) {
			anillo.generateSecretKeyRing().encode(o);
		}
		// Produced after the rings exist, but it uses the in-memory pair, not the files.
		cifrarYFirmar("remesa.txt.pgp", "orden 1\norden 2\n");
	}

	@AfterEach
	void borrar() throws Exception {
		// Files.walk in reverse order deletes children before their directory, so each directory
		// is empty when File.delete reaches it; the mailbox is recreated by the next setup.
		for (Path dir : new Path[] {claves, buzon}) {
			try (Stream<Path> s = Files.walk(dir)) {
				s.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
			}
		}
	}

	private void cifrarYFirmar(String nombre, String texto) throws Exception {
		byte[] datos = texto.getBytes(StandardCharsets.UTF_8);
		// The integrity packet adds a modification detection code to the AES-256 encrypted data.
		PGPEncryptedDataGenerator cifrador = new PGPEncryptedDataGenerator(
				new BcPGPDataEncryptorBuilder(PGPEncryptedData.AES_256).setWithIntegrityPacket(true).setSecureRandom(new SecureRandom()));
		cifrador.addMethod(new BcPublicKeyKeyEncryptionMethodGenerator(par.getPublicKey()));
		// SHA-256 with RSA, matching the certification hash used for the key ring.
		PGPSignatureGenerator firma = new PGPSignatureGenerator(
				new BcPGPContentSignerBuilder(PGPPublicKey.RSA_GENERAL, HashAlgorithmTags.SHA256), par.getPublicKey());
		firma.init(PGPSignature.BINARY_DOCUMENT, par.getPrivateKey());
		// Packets go inside the encrypted stream in one-pass order: the signature header, then the
		// literal data, then the signature itself.
		try (OutputStream out = new FileOutputStream(buzon.resolve(nombre).toFile());
				OutputStream cifrado = cifrador.open(out, new byte[4096])) {
			// The one-pass header lets a reader hash the literal data while it streams and check
			// the trailing signature.
			firma.generateOnePassVersion(false).encode(cifrado);
			try (OutputStream literal = new PGPLiteralDataGenerator().open(cifrado, PGPLiteralData.BINARY, nombre,
					datos.length, new Date())) {
				literal.write(datos);
				// The same bytes that enter the literal packet are fed to the signature, so
				// verification over the decrypted content succeeds.
				firma.update(datos);
			}
			// Written only after the literal stream is closed, so the signature packet follows the
			// complete literal packet.
			firma.generate().encode(cifrado);
		}
	}

	/**
	 * Does not execute, so tests can still read the outputs after execute throws.
	 */
	private TLCLOmGenEncriptacionPGP desencriptar(String fichero, String modo) throws Exception {
		TLCLOmGenEncriptacionPGP op = new TLCLOmGenEncriptacionPGP();
		// Built without a session; chaining its context to the EMPRESA01 session supplies the
		// mailbox that entrada.ficheroOrigen is resolved against.
		op.getContext().chainTo(Datos.sesion());
		op.setValueAt("entrada.ficheroOrigen", fichero);
		op.setValueAt("entrada.modo", modo);
		op.setValueAt("entrada.clavePrivada", claves.resolve("priv.skr").toString());
		op.setValueAt("entrada.password", "secreto");
		op.setValueAt("entrada.clavePublica", claves.resolve("pub.pkr").toString());
		op.setValueAt("entrada.versionPGP", "PGP_6_5_8");
		return op;
	}

	@Test
	void verificaYDesencriptaElFicheroDelBuzon() throws Exception {
		TLCLOmGenEncriptacionPGP op = desencriptar("remesa.txt.pgp", "2");
		op.execute();

		String destino = (String) op.getValueAt("salida.ficheroDestino");
		// The output is the input name followed by 18 digits, so only the pattern is checked; it
		// lies in the same mailbox.
		assertTrue(destino.matches("remesa\\.txt\\.pgp\\d{18}"), destino);
		assertEquals("orden 1\norden 2\n", new String(Files.readAllBytes(buzon.resolve(destino)), StandardCharsets.UTF_8));
		assertNull(op.getValueAt("salida.error"));
	}

	@Test
	void otroModoNoHaceNadaYUnFicheroFueraDelBuzonOErroneoDaError17() throws Exception {
		// Mode 1 on a valid file sets neither a destination nor an error.
		TLCLOmGenEncriptacionPGP op = desencriptar("remesa.txt.pgp", "1");
		op.execute();
		assertNull(op.getValueAt("salida.ficheroDestino"));
		assertNull(op.getValueAt("salida.error"));

		Files.write(buzon.resolve("malo.pgp"), "no es PGP".getBytes(StandardCharsets.UTF_8));
		// The first name leaves the mailbox through "..", and malo.pgp stays inside it but holds
		// plain text; both must fail the same way.
		for (String fichero : new String[] {".." + File.separator + "remesa.txt.pgp", "malo.pgp"}) {
			op = desencriptar(fichero, "2");
			assertThrows(BbvaNGException.class, op::execute);
			assertEquals("17", op.getValueAt("salida.error"));
			assertNull(op.getValueAt("salida.ficheroDestino"));
		}
		// Only remesa.txt.pgp and malo.pgp remain, so neither mode 1 nor the failed runs left a
		// decrypted file behind.
		try (Stream<Path> s = Files.list(buzon)) {
			assertEquals(2, s.count());
		}
	}
}

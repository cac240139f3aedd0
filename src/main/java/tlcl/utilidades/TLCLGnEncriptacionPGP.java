package tlcl.utilidades;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Iterator;

import org.bouncycastle.openpgp.PGPCompressedData;
import org.bouncycastle.openpgp.PGPEncryptedDataList;
import org.bouncycastle.openpgp.PGPException;
import org.bouncycastle.openpgp.PGPLiteralData;
import org.bouncycastle.openpgp.PGPOnePassSignature;
import org.bouncycastle.openpgp.PGPOnePassSignatureList;
import org.bouncycastle.openpgp.PGPPrivateKey;
import org.bouncycastle.openpgp.PGPPublicKey;
import org.bouncycastle.openpgp.PGPPublicKeyEncryptedData;
import org.bouncycastle.openpgp.PGPPublicKeyRingCollection;
import org.bouncycastle.openpgp.PGPSecretKey;
import org.bouncycastle.openpgp.PGPSecretKeyRingCollection;
import org.bouncycastle.openpgp.PGPSignature;
import org.bouncycastle.openpgp.PGPSignatureList;
import org.bouncycastle.openpgp.PGPUtil;
import org.bouncycastle.openpgp.bc.BcPGPObjectFactory;
import org.bouncycastle.openpgp.operator.bc.BcKeyFingerprintCalculator;
import org.bouncycastle.openpgp.operator.bc.BcPBESecretKeyDecryptorBuilder;
import org.bouncycastle.openpgp.operator.bc.BcPGPContentVerifierBuilderProvider;
import org.bouncycastle.openpgp.operator.bc.BcPGPDigestCalculatorProvider;
import org.bouncycastle.openpgp.operator.bc.BcPublicKeyDataDecryptorFactory;

/**
 * OpenPGP files received from the users: decryption with the bank's private key and verification
 * of the user's signature with the user's public key. Key files may be binary or ASCII armored.
 */
public final class TLCLGnEncriptacionPGP {

	private TLCLGnEncriptacionPGP() {
	}

	/**
	 * Decrypts a signed and encrypted file and verifies its signature; the content is written to
	 * the destination only when the signature is valid (a file that fails is removed).
	 *
	 * @param ficheroOrigen     the encrypted file
	 * @param rutaClavePublica  key file with the signer's public key
	 * @param rutaClavePrivada  key file with the recipient's secret key
	 * @param password          passphrase of the secret key
	 * @param ficheroDestino    the decrypted file
	 * @throws IOException  the files cannot be read or written, or are not OpenPGP data
	 * @throws PGPException no key fits, or the signature or the integrity check fails
	 */
	public static void verificarYDesencriptar(String ficheroOrigen, String rutaClavePublica, String rutaClavePrivada,
			String password, String ficheroDestino) throws IOException, PGPException {
		// Both key files are read before the data file, so a bad key file fails before the
		// destination is created.
		PGPPublicKeyRingCollection publicas;
		try (InputStream in = abrir(rutaClavePublica)) {
			// getDecoderStream accepts either ASCII armored or binary key data.
			publicas = new PGPPublicKeyRingCollection(PGPUtil.getDecoderStream(in), new BcKeyFingerprintCalculator());
		}
		PGPSecretKeyRingCollection secretas;
		try (InputStream in = abrir(rutaClavePrivada)) {
			secretas = new PGPSecretKeyRingCollection(PGPUtil.getDecoderStream(in), new BcKeyFingerprintCalculator());
		}
		File destino = new File(ficheroDestino);
		// Set only after decryption and every check have passed. Any exception, including a failed
		// signature, leaves it false and removes the destination, which by then may hold content
		// that was already written.
		boolean correcto = false;
		try (InputStream in = abrir(ficheroOrigen)) {
			desencriptar(PGPUtil.getDecoderStream(in), publicas, secretas,
					password == null ? new char[0] : password.toCharArray(), destino);
			correcto = true;
		} finally {
			if (!correcto) {
				destino.delete();
			}
		}
		// Traced only on success. A failure propagates without this trace.
		TLCLTrace.trace(32, TLCLGnEncriptacionPGP.class.getName(), "verificarYDesencriptar",
				ficheroOrigen + " -> " + ficheroDestino, null);
	}

	private static InputStream abrir(String ruta) throws IOException {
		return new BufferedInputStream(new FileInputStream(ruta));
	}

	private static void desencriptar(InputStream in, PGPPublicKeyRingCollection publicas,
			PGPSecretKeyRingCollection secretas, char[] password, File destino) throws IOException, PGPException {
		BcPGPObjectFactory fabrica = new BcPGPObjectFactory(in);
		Object objeto = fabrica.nextObject();
		if (!(objeto instanceof PGPEncryptedDataList)) {
			// a marker packet may come first
			objeto = fabrica.nextObject();
		}
		if (!(objeto instanceof PGPEncryptedDataList)) {
			throw new PGPException("El fichero no contiene datos cifrados");
		}
		PGPPublicKeyEncryptedData cifrado = null;
		PGPPrivateKey clavePrivada = null;
		// Stops at the first recipient whose key ID is in the secret ring. A wrong passphrase
		// throws from extractPrivateKey and does not move on to the next recipient.
		for (Iterator it = ((PGPEncryptedDataList) objeto).getEncryptedDataObjects(); it.hasNext() && clavePrivada == null;) {
			Object o = it.next();
			if (o instanceof PGPPublicKeyEncryptedData) {
				PGPPublicKeyEncryptedData pked = (PGPPublicKeyEncryptedData) o;
				PGPSecretKey secreta = secretas.getSecretKey(pked.getKeyID());
				if (secreta != null) {
					clavePrivada = secreta.extractPrivateKey(
							new BcPBESecretKeyDecryptorBuilder(new BcPGPDigestCalculatorProvider()).build(password));
					cifrado = pked;
				}
			}
		}
		if (clavePrivada == null) {
			throw new PGPException("No hay clave privada para descifrar el fichero");
		}
		// cifrado is non-null here, since it is set together with clavePrivada.
		InputStream claro = cifrado.getDataStream(new BcPublicKeyDataDecryptorFactory(clavePrivada));
		verificarFirma(new BcPGPObjectFactory(claro), publicas, destino);
		// Checked only after verificarFirma has read the whole content. Data without integrity
		// protection skips this check.
		if (cifrado.isIntegrityProtected() && !cifrado.verify()) {
			throw new PGPException("El fichero no supera la comprobacion de integridad");
		}
	}

	/**
	 * Reads the signed content, writes it to the destination and checks the signature: a one-pass
	 * signature before the content, or a signature before or after it.
	 */
	private static void verificarFirma(BcPGPObjectFactory fabrica, PGPPublicKeyRingCollection publicas, File destino)
			throws IOException, PGPException {
		PGPOnePassSignature unaPasada = null;
		PGPSignature firma = null;
		boolean escrito = false;
		Object objeto;
		while ((objeto = fabrica.nextObject()) != null) {
			if (objeto instanceof PGPCompressedData) {
				// Compressed data is replaced by a factory over its contents, and reading goes on
				// inside it.
				fabrica = new BcPGPObjectFactory(((PGPCompressedData) objeto).getDataStream());
			} else if (objeto instanceof PGPOnePassSignatureList) {
				// Only the first one-pass signature of the list is used.
				unaPasada = ((PGPOnePassSignatureList) objeto).get(0);
				unaPasada.init(new BcPGPContentVerifierBuilderProvider(), clavePublica(publicas, unaPasada.getKeyID()));
			} else if (objeto instanceof PGPSignatureList) {
				PGPSignature s = ((PGPSignatureList) objeto).get(0);
				// With a one-pass signature, the signature list follows the content and completes
				// the check.
				if (escrito && unaPasada != null) {
					if (!unaPasada.verify(s)) {
						throw new PGPException("La firma del fichero no es valida");
					}
					return;
				}
				// A signature before the content is initialised here so that escribir can feed it.
				firma = s;
				firma.init(new BcPGPContentVerifierBuilderProvider(), clavePublica(publicas, firma.getKeyID()));
			} else if (objeto instanceof PGPLiteralData) {
				escribir(((PGPLiteralData) objeto).getInputStream(), destino, unaPasada, firma);
				escrito = true;
				// With a one-pass signature, reading goes on to reach the signature that follows
				// the content.
				if (unaPasada == null) {
					if (firma == null) {
						throw new PGPException("El fichero no esta firmado");
					}
					if (!firma.verify()) {
						throw new PGPException("La firma del fichero no es valida");
					}
					return;
				}
			}
		}
		// The packets ended without a signature having been verified.
		throw new PGPException("El fichero no esta firmado");
	}

	private static PGPPublicKey clavePublica(PGPPublicKeyRingCollection publicas, long id) throws PGPException {
		PGPPublicKey clave = publicas.getPublicKey(id);
		if (clave == null) {
			// The key ID in the message is uppercase hex.
			throw new PGPException("No hay clave publica del firmante " + Long.toHexString(id).toUpperCase());
		}
		return clave;
	}

	private static void escribir(InputStream contenido, File destino, PGPOnePassSignature unaPasada, PGPSignature firma)
			throws IOException {
		byte[] buffer = new byte[8192];
		try (OutputStream out = new FileOutputStream(destino)) {
			int n;
			// read returns -1 at end of stream. The buffer is never empty, so 0 does not occur.
			while ((n = contenido.read(buffer)) > 0) {
				out.write(buffer, 0, n);
				// Only one verifier gets the bytes, and the one-pass signature comes first.
				if (unaPasada != null) {
					unaPasada.update(buffer, 0, n);
				} else if (firma != null) {
					firma.update(buffer, 0, n);
				}
			}
		}
	}
}

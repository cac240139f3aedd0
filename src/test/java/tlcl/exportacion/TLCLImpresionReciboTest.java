/*
 * Runs two print services with positional argument vectors and reads the file each one writes; the
 * answer gives the file's size in element 0 and its path in element 1. The receipt service writes
 * one line of quoted, comma-separated values. The ELC service copies an existing text file line by
 * line. A receipt without a file name, or an ELC receipt whose source file is absent, raises
 * BbvaARQException.
 */
package tlcl.exportacion;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.grupobbva.ii.sf.base.BbvaARQException;

import tlcl.PruebaBD;
import tlcl.servicios.ordenes.TLCLSvCrearComprobanteImpresion;
import tlcl.servicios.ordenes.TLCLSvCrearReciboImpresionELC;

/**
 * The print of a transfer receipt and of an ELC receipt, into the temporary print directory of
 * the settings.
 */
class TLCLImpresionReciboTest extends PruebaBD {

	@TempDir
	Path dir;

	/** The printed file: its lines, after checking the size answered; then it is deleted. */
	private static List<String> impreso(Vector respuesta) throws Exception {
		// The path comes from the answer, not from dir, because the service chooses the print
		// directory itself.
		File f = new File((String) respuesta.elementAt(1));
		try {
			assertEquals(f.length(), ((Long) respuesta.elementAt(0)).longValue());
			return Files.readAllLines(f.toPath(), StandardCharsets.UTF_8);
		} finally {
			// Deleting in finally removes the file even when the size check fails, so printed
			// files do not accumulate between runs.
			f.delete();
		}
	}

	@Test
	void imprimeElComprobanteConSusValores() throws Exception {
		TLCLSvCrearComprobanteImpresion sv = new TLCLSvCrearComprobanteImpresion();
		Vector respuesta = sv.execute(new Vector(Arrays.asList("MX", "TRA", "REF1", "Ana", "SRV", "150.00", "Renta",
				"0001", "Luis", "T1", "0002", "es", "dd/MM/yyyy", "#0.00", "comp-prueba.txt", "T", "74", "Cheques",
				"Banco", "Centro", "U1")));
		List<String> lineas = impreso(respuesta);
		assertEquals(1, lineas.size());
		// Only inputs 0, 2 to 10 and 15 to 19 are printed, in input order. The type TRA, the
		// language, both patterns, the file name and the user U1 are left out.
		assertEquals("\"MX\",\"REF1\",\"Ana\",\"SRV\",\"150.00\",\"Renta\",\"0001\",\"Luis\",\"T1\",\"0002\",\"T\",\"74\","
				+ "\"Cheques\",\"Banco\",\"Centro\"", lineas.get(0));
	}

	@Test
	void unValorNuloSaleVacioYSinNombreDeFicheroEsUnError() throws Exception {
		TLCLSvCrearComprobanteImpresion sv = new TLCLSvCrearComprobanteImpresion();
		List<Object> datos = Arrays.asList("MX", "TRA", "REF1", "Ana", "SRV", "150.00", "Renta", "0001", "Luis", "T1",
				"0002", "es", "dd/MM/yyyy", "#0.00", "comp-prueba.txt", "T", "74", "Cheques", "Banco", null, "U1");
		// Input 19 is null and prints as an empty quoted last value.
		assertTrue(impreso(sv.execute(new Vector(datos))).get(0).endsWith(",\"Banco\",\"\""));
		// Arrays.asList gives a fixed-size list that still allows set, so the same data is reused
		// with input 14, the file name, set to null.
		datos.set(14, null);
		assertThrows(BbvaARQException.class, () -> sv.execute(new Vector(datos)));
	}

	@Test
	void imprimeElReciboELCCopiandoSuFichero() throws Exception {
		// The source file is read from the directory in input 5, under the name in input 4.
		Files.write(dir.resolve("origen.txt"), Arrays.asList("linea 1", "linea 2"), StandardCharsets.UTF_8);
		TLCLSvCrearReciboImpresionELC sv = new TLCLSvCrearReciboImpresionELC();
		Vector respuesta = sv.execute(new Vector(Arrays.asList("es", "dd/MM/yyyy", "#0.00", "elc-prueba.txt",
				"origen.txt", dir.toString(), "U1")));
		assertEquals(Arrays.asList("linea 1", "linea 2"), impreso(respuesta));
		// Element 2 of the ELC answer is empty text.
		assertEquals("", respuesta.elementAt(2));

		// a source file that is not there fails the print
		assertThrows(BbvaARQException.class, () -> sv.execute(new Vector(Arrays.asList("es", "dd/MM/yyyy", "#0.00",
				"elc-prueba.txt", "falta.txt", dir.toString(), "U1"))));
	}
}

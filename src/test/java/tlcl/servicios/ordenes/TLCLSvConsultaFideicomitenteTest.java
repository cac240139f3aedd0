/*
 * Exercises the settlor lookup of a fund. The subject passed as the only request element picks the
 * fund, and the answer is a single vector: slot 0 holds an error-model object and each TTLCLDFD
 * row of that fund follows it. The helper builds a fresh service with its control for every call.
 * A fund without rows still returns the error slot, and a subject that cannot be read as a number
 * raises an architecture exception.
 */
package tlcl.servicios.ordenes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.TreeSet;
import java.util.Vector;

import org.junit.jupiter.api.Test;

import com.grupobbva.ii.sf.base.BbvaARQException;

import tlcl.PruebaBD;
import tlcl.gestionaccesodatos.TLCLErrorModelo;
import tlcl.modelo.inf.or.TLCLNeInfConsultaFideicomitente;

class TLCLSvConsultaFideicomitenteTest extends PruebaBD {

	/**
	 * Wraps the subject in a one-element vector, the only input the service receives here.
	 */
	private Vector consultar(Object asunto) throws Exception {
		TLCLSvConsultaFideicomitente sv = new TLCLSvConsultaFideicomitente();
		sv.setControlServicio(cs);
		return sv.execute(new Vector(Arrays.asList(asunto)));
	}

	@Test
	void fideicomitentesDelFondoTrasElObjetoDeError() throws Exception {
		String c = "INSERT INTO TTLCLDFD (COD_NUMFONDO, COD_IDESTINO, DES_NOMBRE, DES_APELLID, QTY_MONAPER, FEC_APERTURA) VALUES ";
		// Fund 6 is a decoy, so of the three seeded rows only the two of fund 5 may come back,
		// giving 1 + 2 = 3 slots.
		sql(c + "(5, 'V1', 'Ana', 'Perez', 1500, DATE '2020-05-01')", c + "(5, 'V2', 'Luis', 'Gil', 800, DATE '2021-01-10')",
				c + "(6, 'V3', 'Eva', 'Otro fondo', 1, DATE '2021-01-10')");

		Vector res = consultar("5");

		assertEquals(1, res.size());
		Vector filas = (Vector) res.elementAt(0);
		assertEquals(3, filas.size());
		assertTrue(filas.elementAt(0) instanceof TLCLErrorModelo);
		TreeSet<String> nombres = new TreeSet<String>();
		// subList(1, 3) skips the error object at slot 0, and the names go into a TreeSet because
		// row order is not asserted.
		for (Object o : filas.subList(1, 3)) {
			TLCLNeInfConsultaFideicomitente f = (TLCLNeInfConsultaFideicomitente) o;
			nombres.add(f.codIdestino + " " + f.desNombre + " " + f.desApellid + " " + f.qtyMonAper);
		}
		// The amount prints as 1500.0 although 1500 was inserted, so qtyMonAper is read into a
		// floating-point field.
		assertEquals("[V1 Ana Perez 1500.0, V2 Luis Gil 800.0]", nombres.toString());
	}

	@Test
	void unFondoSinFilasDaSoloElErrorYUnAsuntoNoNumericoEsErrorDeArquitectura() throws Exception {
		// The subject here is an Integer rather than a String, and fund 7 has no rows, so the
		// inner vector holds only the error slot.
		assertEquals(1, ((Vector) consultar(Integer.valueOf(7)).elementAt(0)).size());
		assertThrows(BbvaARQException.class, () -> consultar("cinco"));
	}
}

/*
 * Tests the instruction service against table TTLBHINS. execute lists every row as
 * TLCLNeInfInstruccion objects, insertar stores one and records the request's user in AUD_USUARIO,
 * and update changes one row by code and reports how many rows changed. Write requests are
 * positional: client, "SUA", payload, user. List requests carry only client, "SUA" and user. Tests
 * that write call commitBD before reading the table back with valor.
 */
package tlcl.servicios.general;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.Arrays;
import java.util.Vector;

import org.junit.jupiter.api.Test;

import tlcl.PruebaBD;
import tlcl.modelo.inf.ic.TLCLNeInfInstruccion;

/**
 * The instruction service on the database: listing, inserting and updating through a batch control.
 */
class TLCLSvInstruccionTest extends PruebaBD {

	/**
	 * A fresh service is built for every call, so no call in a test reuses an instance.
	 */
	private TLCLSvInstruccion servicio() {
		return new TLCLSvInstruccion(cs);
	}

	/**
	 * Builds the positional request vectors and also the expected update reply, ("OK", rows
	 * changed).
	 */
	private static Vector datos(Object... valores) {
		return new Vector(Arrays.asList(valores));
	}

	@Test
	void listaTodasLasInstrucciones() throws Exception {
		sql("INSERT INTO TTLBHINS (COD_INSTRUC, DES_INSTRUCC, XSN_DESOBLIG) VALUES ('XXXX', 'Transferencia', 'N')",
				"INSERT INTO TTLBHINS (COD_INSTRUC, DES_INSTRUCC, XSN_DESOBLIG) VALUES ('CHQB', 'Cheque de banco', 'S')");

		// The listing takes no payload, and slot 2 is the user.
		Vector res = servicio().execute(datos("cli1", "SUA", "usu1"));

		assertEquals("OK", res.elementAt(0));
		// Slot 1 holds the rows as a Vector when any exist. The last test shows it is null, not
		// empty, for an empty table.
		Vector filas = (Vector) res.elementAt(1);
		assertEquals(2, filas.size());
		// the whole table is read with no order
		TLCLNeInfInstruccion chqb = buscar(filas, "CHQB");
		TLCLNeInfInstruccion xxxx = buscar(filas, "XXXX");
		assertEquals("Cheque de banco", chqb.sDesInstruccion);
		assertEquals("S", chqb.sDesOblig);
		assertEquals("Transferencia", xxxx.sDesInstruccion);
		assertEquals("N", xxxx.sDesOblig);
	}

	/**
	 * Fails with an AssertionError that names the code, instead of returning null, so a missing
	 * row is reported plainly rather than as a NullPointerException later.
	 */
	private static TLCLNeInfInstruccion buscar(Vector filas, String id) {
		for (Object o : filas) {
			TLCLNeInfInstruccion inf = (TLCLNeInfInstruccion) o;
			if (id.equals(inf.sIdInstruccion)) {
				return inf;
			}
		}
		throw new AssertionError("No se ha listado " + id);
	}

	@Test
	void insertaUnaInstruccionConElUsuarioDeLaPeticion() throws Exception {
		TLCLNeInfInstruccion instr = new TLCLNeInfInstruccion();
		instr.sIdInstruccion = "YYYY";
		instr.sDesInstruccion = "Pago a proveedores";
		instr.sDesOblig = "S";

		// The payload goes in slot 2 and the user in slot 3. The AUD_USUARIO check shows the
		// stored user is this "usu2".
		Vector res = servicio().insertar(datos("cli1", "SUA", instr, "usu2"));
		cs.commitBD();

		assertEquals("OK", res.elementAt(0));
		// The reply nests a second vector whose first slot is also "OK".
		assertEquals("OK", ((Vector) res.elementAt(1)).elementAt(0));
		assertEquals("Pago a proveedores", valor("SELECT DES_INSTRUCC FROM TTLBHINS WHERE COD_INSTRUC = 'YYYY'"));
		assertEquals("S", valor("SELECT XSN_DESOBLIG FROM TTLBHINS WHERE COD_INSTRUC = 'YYYY'"));
		assertEquals("usu2", valor("SELECT AUD_USUARIO FROM TTLBHINS WHERE COD_INSTRUC = 'YYYY'"));

		// After the insert, the listing returns exactly the new row YYYY.
		Vector lista = (Vector) servicio().execute(datos("cli1", "SUA", "usu1")).elementAt(1);
		assertEquals(1, lista.size());
		assertEquals("YYYY", ((TLCLNeInfInstruccion) lista.elementAt(0)).sIdInstruccion);
	}

	@Test
	void modificaLaInstruccionYUnaDesconocidaNoModificaNinguna() throws Exception {
		sql("INSERT INTO TTLBHINS (COD_INSTRUC, DES_INSTRUCC, XSN_DESOBLIG) VALUES ('XXXX', 'Transferencia', 'N')");
		TLCLNeInfInstruccion instr = new TLCLNeInfInstruccion();
		instr.sIdInstruccion = "XXXX";
		instr.sDesInstruccion = "Pago";
		instr.sDesOblig = "S";

		// The reply is ("OK", n), where n is the number of rows changed: 1 for the existing XXXX.
		assertEquals(datos("OK", 1), servicio().update(datos("cli1", "SUA", instr, "usu2")));
		instr.sIdInstruccion = "ZZZZ";
		// An unknown code ZZZZ still replies "OK", with a count of 0. The COUNT(*) below shows
		// that no row was added.
		assertEquals(datos("OK", 0), servicio().update(datos("cli1", "SUA", instr, "usu2")));
		cs.commitBD();

		assertEquals("Pago", valor("SELECT DES_INSTRUCC FROM TTLBHINS WHERE COD_INSTRUC = 'XXXX'"));
		// The count comes back as a long, hence 1L.
		assertEquals(1L, valor("SELECT COUNT(*) FROM TTLBHINS"));
	}

	@Test
	void listaVaciaDevuelveOKSinFilas() throws Exception {
		Vector res = servicio().execute(datos("cli1", "SUA", "usu1"));

		assertEquals("OK", res.elementAt(0));
		// With no rows, slot 1 is null rather than an empty Vector, so callers must check for null
		// before iterating.
		assertNull(res.elementAt(1));
	}
}

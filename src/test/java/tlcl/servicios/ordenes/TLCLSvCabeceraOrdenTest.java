/*
 * Tests the update methods of TLCLSvCabeceraOrden on TTLBHCAB rows, built from a
 * TLCLNeInfCabeceraOrden that carries client CLI1, class TRA and the order id. modificar writes
 * the fields that are filled in, the status and delete dates and the audit user.
 * modificarConImporte takes two extra flags, and actualizarNumOrdenes sets the record count. Each
 * test commits before reading the columns back and checks that the other order stays as seeded.
 */
package tlcl.servicios.ordenes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static tlcl.servicios.ordenes.FilasCabecera.cabecera;
import static tlcl.servicios.ordenes.FilasCabecera.v;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.junit.jupiter.api.Test;

import tlcl.PruebaBD;
import tlcl.modelo.inf.or.TLCLNeInfCabeceraOrden;

/** Updating an order header through its entry methods (execute does nothing). */
class TLCLSvCabeceraOrdenTest extends PruebaBD {

	/**
	 * Only the key fields are set; every other field keeps the default of a new
	 * TLCLNeInfCabeceraOrden and is treated as not filled in.
	 */
	private static TLCLNeInfCabeceraOrden cambio(String id) {
		TLCLNeInfCabeceraOrden inf = new TLCLNeInfCabeceraOrden();
		inf.codCliente = "CLI1";
		inf.claseOrden = "TRA";
		inf.idOrden = id;
		return inf;
	}

	/**
	 * Amount columns come back as BigDecimal; doubleValue lets them be compared with double
	 * literals such as 250.5.
	 */
	private static double num(Object valor) {
		return ((BigDecimal) valor).doubleValue();
	}

	@Test
	void modificaLosCamposInformadosDeLaCabecera() throws Exception {
		sql(cabecera("CLI1", "TRA", "1", "001", "a.txt"), cabecera("CLI1", "TRA", "2", "001", "b.txt"));
		TLCLNeInfCabeceraOrden inf = cambio("1");
		inf.codEstado = "999";
		// The quote in REF'1 must come back unchanged from the database.
		inf.referencia = "REF'1";
		inf.importe = 250.5;

		assertEquals(v("OK", 1), new TLCLSvCabeceraOrden(cs).modificar(v("CLI1", "TRA", inf, "usu1")));
		cs.commitBD();

		// Dates are stored as yyyyMMdd text, the BASIC_ISO_DATE form, and both the status date and
		// the delete date take today's date.
		String hoy = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE);
		assertEquals("999", valor("SELECT COD_ESTACASH FROM TTLBHCAB WHERE COD_IDORDEN = '1'"));
		assertEquals(hoy, valor("SELECT FEC_ESTACASH FROM TTLBHCAB WHERE COD_IDORDEN = '1'"));
		assertEquals(hoy, valor("SELECT FEC_BORRCASH FROM TTLBHCAB WHERE COD_IDORDEN = '1'"));
		assertEquals("REF'1", valor("SELECT DES_REFICHER FROM TTLBHCAB WHERE COD_IDORDEN = '1'"));
		assertEquals(250.5, num(valor("SELECT QTY_TOTIMPOR FROM TTLBHCAB WHERE COD_IDORDEN = '1'")));
		assertEquals("usu1", valor("SELECT AUD_USUARIO FROM TTLBHCAB WHERE COD_IDORDEN = '1'"));
		// fields left blank keep their value; the other order is untouched
		assertEquals("a.txt", valor("SELECT DES_NOMFICH FROM TTLBHCAB WHERE COD_IDORDEN = '1'"));
		// The seeded count of 3 stays, since the info object's count was left at its default.
		assertEquals(3, valor("SELECT QNU_TOTREGIS FROM TTLBHCAB WHERE COD_IDORDEN = '1'"));
		assertEquals("001", valor("SELECT COD_ESTACASH FROM TTLBHCAB WHERE COD_IDORDEN = '2'"));
	}

	@Test
	void ceroDejaElImporteSalvoConImporteYActualizarNumOrdenesFijaElTotal() throws Exception {
		sql(cabecera("CLI1", "TRA", "1", "001", "a.txt"), cabecera("CLI1", "TRA", "2", "001", "b.txt"));
		// An update with nothing filled in leaves the seeded amount of 100, so an amount of zero
		// means keep the stored value.
		new TLCLSvCabeceraOrden(cs).modificar(v("CLI1", "TRA", cambio("1"), "usu1"));
		cs.commitBD();
		assertEquals(100.0, num(valor("SELECT QTY_TOTIMPOR FROM TTLBHCAB WHERE COD_IDORDEN = '1'")));
		// modificar always writes the signature weight, even zero
		assertEquals(0.0, num(valor("SELECT QNU_PESOFIR FROM TTLBHCAB WHERE COD_IDORDEN = '1'")));

		// With the flags "true" and "false" the amount is written even when it is zero, so order 2
		// drops from 100 to 0 while its record count stays at 3.
		new TLCLSvCabeceraOrden(cs).modificarConImporte(v("CLI1", "TRA", cambio("2"), "true", "false", "usu1"));
		TLCLNeInfCabeceraOrden total = cambio("1");
		// actualizarNumOrdenes takes the info object directly rather than the usual argument
		// vector, and answers OK without a count.
		total.numOrdenes = 12;
		assertEquals(v("OK"), new TLCLSvCabeceraOrden(cs).actualizarNumOrdenes(total));
		cs.commitBD();

		assertEquals(0.0, num(valor("SELECT QTY_TOTIMPOR FROM TTLBHCAB WHERE COD_IDORDEN = '2'")));
		assertEquals(3, valor("SELECT QNU_TOTREGIS FROM TTLBHCAB WHERE COD_IDORDEN = '2'"));
		assertEquals(12, valor("SELECT QNU_TOTREGIS FROM TTLBHCAB WHERE COD_IDORDEN = '1'"));
	}

	@Test
	void unaClaveIncompletaNoModificaNadaYEjecutarNoHaceNada() throws Exception {
		sql(cabecera("CLI1", "TRA", "1", "001", "a.txt"));
		// An empty id makes the key incomplete, so modificar answers null and no row changes even
		// though the status is filled in.
		TLCLNeInfCabeceraOrden sinId = cambio("");
		sinId.codEstado = "999";

		assertNull(new TLCLSvCabeceraOrden(cs).modificar(v("CLI1", "TRA", sinId, "usu1")));
		// execute also answers null for the same input; the single status read after the commit
		// shows that neither call wrote anything.
		assertNull(new TLCLSvCabeceraOrden(cs).execute(v("CLI1", "TRA", sinId, "usu1")));
		cs.commitBD();
		assertEquals("001", valor("SELECT COD_ESTACASH FROM TTLBHCAB"));
	}
}

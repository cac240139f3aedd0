/*
 * Tests the service that copies a historical order under a new id, against a database. Each test
 * first inserts a historical order 'O1' through the DatosHistorico builders and sql, then runs a
 * fresh service with the input vector from datos. It commits through cs and reads the tables back
 * with valor. Bank code and class choose special cases: PAP for bank 81 rewrites payment modes,
 * and CPG with "RNP" renumbers payments. The last test covers the failures: an exception, or a
 * "KO" result.
 */
package tlcl.servicios.ordenes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static tlcl.servicios.ordenes.DatosHistorico.cabecera;
import static tlcl.servicios.ordenes.DatosHistorico.cuenta;
import static tlcl.servicios.ordenes.DatosHistorico.destino;
import static tlcl.servicios.ordenes.DatosHistorico.detalle;
import static tlcl.servicios.ordenes.DatosHistorico.emisor;
import static tlcl.servicios.ordenes.DatosHistorico.origen;

import java.util.Arrays;
import java.util.Vector;

import org.junit.jupiter.api.Test;

import com.grupobbva.ii.sf.base.BbvaARQException;

import tlcl.PruebaBD;
import tlcl.modelo.inf.or.TLCLNeInfConfBancoClaseOrden;

/**
 * Recovering a historical order as a new editable one: its header (TTLBHCAB, created by history,
 * state 001), origin header (TTLBHCOR), details (TTLBHDOR), destinations (TTLBHDEO) and concepts
 * (TTLBHCOD) are copied under the new id, once its originator and account are checked.
 */
class TLCLSvRecuperacionHistoricoTest extends PruebaBD {

	/**
	 * A new service on each call, bound to the inherited cs, so its writes stay in the transaction
	 * that the test commits or rolls back.
	 */
	private TLCLSvRecuperacionHistorico servicio() {
		TLCLSvRecuperacionHistorico s = new TLCLSvRecuperacionHistorico();
		s.setControlServicio(cs);
		return s;
	}

	/**
	 * Positions used by the tests: 2 is the historical id, 4 the new id, 5 the file name that
	 * comes back as "NUEVO.TXT", and 6 the option that CPG sets to "RNP". The config's codBancoGBL
	 * picks the bank behaviour, 182 or 81.
	 */
	private static Vector datos(String clase, int banco) {
		TLCLNeInfConfBancoClaseOrden conf = new TLCLNeInfConfBancoClaseOrden();
		conf.codBancoGBL = banco;
		return new Vector(Arrays.asList("CLI1", clase, "O1", 0, "N1", "NUEVO", null, conf, "usu1"));
	}

	/**
	 * Historical order O1 in state 004, with two details of quantity 10 and 20 (the copy must sum
	 * to 30), two destinations, and one concept of 2500.25 on detail 1.
	 */
	private void ordenHistorica(String clase) throws Exception {
		sql(cabecera("CLI1", clase, "O1", "004", "20240301", "EUR", "30"), origen("CLI1", clase, "O1", 0, 182),
				detalle("CLI1", clase, "O1", 0, 1, "10", "00"), detalle("CLI1", clase, "O1", 0, 2, "20", "00"),
				destino("CLI1", clase, "O1", 0, 1), destino("CLI1", clase, "O1", 0, 2),
				"INSERT INTO TTLBHCOD (COD_CLIECASH, COD_CLASEORD, COD_IDORDEN, COD_DETALL, COD_IDCONCEP, COD_CABECORI, DES_CONCCASH,"
						+ " IMP_CONCEPTO) VALUES ('CLI1', '" + clase + "', 'O1', 1, 1, 0, 'Factura', 2500.25)");
	}

	/**
	 * COUNT(*) can come back as different Number types, so it is turned into a long before it is
	 * compared.
	 */
	private static long contar(String consulta) throws Exception {
		return ((Number) valor(consulta)).longValue();
	}

	@Test
	void copiaLaOrdenHistoricaConElNuevoIdentificador() throws Exception {
		ordenHistorica("NOM");
		sql(emisor("CLI1", "NOM", "Empresa SA"), cuenta("CLI1", "NOM", "ES00O1"));

		Vector res = servicio().execute(datos("NOM", 182));
		// Committed so that the checks below read the copied rows.
		cs.commitBD();

		assertEquals("OK", res.elementAt(0));
		assertEquals("N1", res.elementAt(1));
		// Element 2 is the generated reference, also stored in DES_REFICHER. Element 3 is a count,
		// "0" here because no detail was changed.
		assertEquals("0", res.elementAt(3));
		assertEquals("NUEVO.TXT", valor("SELECT DES_NOMFICH FROM TTLBHCAB WHERE COD_IDORDEN = 'N1'"));
		assertEquals("001", valor("SELECT COD_ESTACASH FROM TTLBHCAB WHERE COD_IDORDEN = 'N1'"));
		assertEquals("H", valor("SELECT XSN_MEDCREAC FROM TTLBHCAB WHERE COD_IDORDEN = 'N1'"));
		assertEquals(res.elementAt(2), valor("SELECT DES_REFICHER FROM TTLBHCAB WHERE COD_IDORDEN = 'N1'"));
		assertEquals("ES00O1", valor("SELECT DES_CUENORIG FROM TTLBHCOR WHERE COD_IDORDEN = 'N1'"));
		assertEquals(30.0, ((Number) valor("SELECT SUM(QTY_DETALLE) FROM TTLBHDOR WHERE COD_IDORDEN = 'N1'")).doubleValue(), 0.001);
		assertEquals(2, contar("SELECT COUNT(*) FROM TTLBHDEO WHERE COD_IDORDEN = 'N1'"));
		assertEquals("Factura", valor("SELECT DES_CONCCASH FROM TTLBHCOD WHERE COD_IDORDEN = 'N1'"));
		assertEquals(2500.25, ((Number) valor("SELECT IMP_CONCEPTO FROM TTLBHCOD WHERE COD_IDORDEN = 'N1'")).doubleValue());
		// the historical order stays as it was
		assertEquals(2, contar("SELECT COUNT(*) FROM TTLBHDOR WHERE COD_IDORDEN = 'O1'"));
	}

	@Test
	void papDelBanco81PasaLosDetallesAModoDePago02YLosCuenta() throws Exception {
		ordenHistorica("PAP");
		sql(emisor("CLI1", "PAP", "Empresa SA"), cuenta("CLI1", "PAP", "ES00O1"),
				"UPDATE TTLBHDOR SET COD_MOTPAGOD = '02' WHERE COD_DETALL = 2");

		Vector res = servicio().execute(datos("PAP", 81));
		cs.commitBD();

		// Only detail 1 was not already '02'. One rewrite gives "1", and both copied details end
		// up at '02'.
		assertEquals("1", res.elementAt(3));
		assertEquals(2, contar("SELECT COUNT(*) FROM TTLBHDOR WHERE COD_IDORDEN = 'N1' AND COD_MOTPAGOD = '02'"));
		// Only the copy is rewritten. The historical detail keeps its original mode.
		assertEquals("01", valor("SELECT COD_MOTPAGOD FROM TTLBHDOR WHERE COD_IDORDEN = 'O1' AND COD_DETALL = 1"));
	}

	@Test
	void cpgConRecalculoNumeraLosPagosDesdeLaReferenciaDelOrdenante() throws Exception {
		ordenHistorica("CPG");
		sql(emisor("CLI1", "CPG", "Empresa SA"), cuenta("CLI1", "CPG", "ES00O1"));
		Vector datos = datos("CPG", 182);
		datos.set(6, "RNP");

		assertEquals("OK", servicio().execute(datos).elementAt(0));
		cs.commitBD();

		// With "RNP" the payments are numbered one after another (101, 102), and the originator's
		// reference is left at the last number used.
		assertEquals("101", valor("SELECT QNU_NUMPAGOS FROM TTLBHDOR WHERE COD_IDORDEN = 'N1' AND COD_DETALL = 1"));
		assertEquals("102", valor("SELECT QNU_NUMPAGOS FROM TTLBHDOR WHERE COD_IDORDEN = 'N1' AND COD_DETALL = 2"));
		assertEquals(102, ((Number) valor("SELECT QNU_REFEREN FROM TTLBHORI WHERE COD_CLASEORD = 'CPG'")).intValue());
	}

	@Test
	void sinOrdenanteSinCuentaSinDetallesOSinCabeceraNoSeRecupera() throws Exception {
		ordenHistorica("NOM");

		// The checks are run in order. Each step adds the row that the step before was missing, so
		// the next failure can be reached.
		BbvaARQException sinOrdenante = assertThrows(BbvaARQException.class, () -> servicio().execute(datos("NOM", 182)));
		assertEquals("GGE9900006", sinOrdenante.getCodeError());

		sql(emisor("CLI1", "NOM", "Empresa SA"));
		BbvaARQException sinCuenta = assertThrows(BbvaARQException.class, () -> servicio().execute(datos("NOM", 182)));
		assertEquals("GGE9900007", sinCuenta.getCodeError());

		sql(cuenta("CLI1", "NOM", "ES00O1"), "DELETE FROM TTLBHDOR");
		// With no details the service gives back a single "KO" element and throws nothing.
		assertEquals(Arrays.asList("KO"), servicio().execute(datos("NOM", 182)));
		// Drops the work of the attempt that returned KO before the last case.
		cs.rollbackBD();

		Vector otra = datos("NOM", 182);
		// There is no header for O9, so the service throws, and no row is written for N1.
		otra.set(2, "O9");
		assertThrows(BbvaARQException.class, () -> servicio().execute(otra));
		assertEquals(0, contar("SELECT COUNT(*) FROM TTLBHCAB WHERE COD_IDORDEN = 'N1'"));
	}
}

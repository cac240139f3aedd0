/*
 * Tests a loader for the trust tables. Its overloaded insertar methods each take one info object
 * per table, or a Vector of them, and write rows. Rows with no movement number get one above the
 * highest stored, starting at 0, while income rows sent in a Vector keep the number given. borrar
 * deletes and returns a month's alícuota rows. A portfolio contract is written only if absent, and
 * a repeated position is still answered OK. After a commit, the rows are read back by SQL or by
 * the query services of the same package.
 */
package tlcl.servicios.ordenes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.sql.Date;
import java.util.Arrays;
import java.util.Vector;

import org.junit.jupiter.api.Test;

import tlcl.PruebaBD;
import tlcl.modelo.inf.or.TLCLNeInfAlicuatosParticipacion;
import tlcl.modelo.inf.or.TLCLNeInfConsultaActivos;
import tlcl.modelo.inf.or.TLCLNeInfContratoPortafolio;
import tlcl.modelo.inf.or.TLCLNeInfDetalleContrato;
import tlcl.modelo.inf.or.TLCLNeInfIngresoEgreso;
import tlcl.modelo.inf.or.TLCLNeInfPosicionContrato;
import tlcl.modelo.inf.or.TLCLNeInfPosicionCotratoPagos;
import tlcl.modelo.inf.or.TLCLNeInfTransaccionFideicomitantesCI;
import tlcl.modelo.inf.or.TLCLNeInfTransaccionFideicomitantesFI;

/**
 * The batch loader of the trust tables: numbered inserts, delete by month, insert-if-absent and
 * duplicates.
 */
class TLCLSvAltaDetalleOrdenIGFTBTest extends PruebaBD {

	/**
	 * Builds the loader with the test's control service so its writes join the transaction that
	 * commitBD ends.
	 */
	private TLCLSvAltaDetalleOrdenIGFTB servicio() {
		TLCLSvAltaDetalleOrdenIGFTB sv = new TLCLSvAltaDetalleOrdenIGFTB();
		sv.setControlServicio(cs);
		return sv;
	}

	/**
	 * Alícuota for client cli1, class FID, contract C1 and portfolio P1; only the date,
	 * description and share vary.
	 */
	private static TLCLNeInfAlicuatosParticipacion alicuota(String fecha, String des, float imp) {
		TLCLNeInfAlicuatosParticipacion a = new TLCLNeInfAlicuatosParticipacion();
		a.cliecash = "cli1";
		a.claseord = "FID";
		a.codContrato = "C1";
		a.fecha = Date.valueOf(fecha);
		a.fondo = "P1";
		a.descripcionPortafolios = des;
		a.alicuotaParticipacion = imp;
		a.sUsuarioModif = "carga";
		return a;
	}

	/**
	 * Income row of 10 dated 31 March 2024, carrying the movement number passed in.
	 */
	private static TLCLNeInfIngresoEgreso ingreso(int mov, String des) {
		TLCLNeInfIngresoEgreso i = new TLCLNeInfIngresoEgreso();
		i.codCliente = "cli1";
		i.clasOrden = "FID";
		i.codContrato = "C1";
		i.incremental = mov;
		i.fecha = Date.valueOf("2024-03-31");
		i.descripcion = des;
		i.ingresos = 10;
		i.sUsuarioModif = "carga";
		return i;
	}

	@Test
	void cargaLasAlicuotasNumeradasYBorrarDevuelveLasDelMesYLasElimina() throws Exception {
		TLCLSvAltaDetalleOrdenIGFTB sv = servicio();
		// No movement number is set, so the three rows are numbered 0, 1 and 2 in insert order
		// across both months.
		sv.insertar(alicuota("2024-03-31", "Acciones", 0.75f));
		Vector res = sv.insertar(alicuota("2024-03-31", "Bonos", 0.25f));
		sv.insertar(alicuota("2024-04-30", "Bonos", 0.5f));
		cs.commitBD();

		assertEquals("OK", res.elementAt(0));
		assertEquals(3L, valor("SELECT COUNT(*) FROM TTLCLALI"));
		assertEquals("Bonos", valor("SELECT DES_PORTAFOL FROM TTLCLALI WHERE QNU_MOVIMIEN = 1"));
		assertEquals(0.25f, ((Number) valor("SELECT IMP_ALICUOTA FROM TTLCLALI WHERE QNU_MOVIMIEN = 1")).floatValue());
		assertEquals("carga", valor("SELECT AUD_USUARIO FROM TTLCLALI WHERE QNU_MOVIMIEN = 1"));

		// Only the month of the date counts: 1 March selects the two rows of 31 March. Those two
		// are returned and deleted, leaving only April's movement 2.
		Vector borradas = sv.borrar(alicuota("2024-03-01", "", 0));
		cs.commitBD();

		assertEquals(2, borradas.size());
		assertEquals(1L, valor("SELECT COUNT(*) FROM TTLCLALI"));
		assertEquals(2, valor("SELECT QNU_MOVIMIEN FROM TTLCLALI"));
		// a month with no rows gives null and deletes nothing
		assertNull(sv.borrar(alicuota("2024-05-01", "", 0)));
		// execute with a null request still answers OK.
		assertEquals("OK", sv.execute(null).elementAt(0));
	}

	@Test
	void cadaFilaNumeradaTomaElSiguienteAlMayorYElVectorDeIngresosGuardaSuNumero() throws Exception {
		TLCLSvAltaDetalleOrdenIGFTB sv = servicio();
		// The Vector overload stores 7 and 5 as given; the single insert of 0 that follows becomes
		// 8, one above the highest.
		sv.insertar(new Vector(Arrays.asList(ingreso(7, "Rentas"), ingreso(5, "Cuotas"))));
		sv.insertar(ingreso(0, "Intereses"));
		// Payment positions carry no number and take 0, 1 and 2 in insert order, as the LISTAGG
		// check below shows.
		for (String benef : new String[] {"Beta", "Alfa", "Gama"}) {
			TLCLNeInfPosicionCotratoPagos p = new TLCLNeInfPosicionCotratoPagos();
			p.codCliente = "cli1";
			p.clasOrden = "FID";
			p.codContrato = "C1";
			p.fecha = Date.valueOf("2024-03-31");
			p.fechaDetalle = Date.valueOf("2024-03-02");
			p.beneficiario = benef;
			sv.insertar(p);
		}
		cs.commitBD();

		assertEquals("Cuotas", valor("SELECT DES_INGRE FROM TTLCLIEG WHERE QNU_MOVIMIEN = 5"));
		assertEquals("Rentas", valor("SELECT DES_INGRE FROM TTLCLIEG WHERE QNU_MOVIMIEN = 7"));
		assertEquals("Intereses", valor("SELECT DES_INGRE FROM TTLCLIEG WHERE QNU_MOVIMIEN = 8"));
		assertEquals("Beta0,Alfa1,Gama2", valor("SELECT LISTAGG(DES_BENEF || QNU_MOVIMIEN, ',') WITHIN GROUP (ORDER BY QNU_MOVIMIEN) FROM TTLCLPPC"));
	}

	@Test
	void elPortafolioSoloSeDaDeAltaSiNoExisteYUnDuplicadoCuentaComoOK() throws Exception {
		TLCLSvAltaDetalleOrdenIGFTB sv = servicio();
		TLCLNeInfContratoPortafolio p = new TLCLNeInfContratoPortafolio();
		p.codCliente = "cli1";
		p.clasOrden = "FID";
		p.codContrato = "C1";
		p.descripcionContrato = "Fondo A";
		p.sUsuarioModif = "carga";
		sv.insertar(p);
		// The same object is sent again with a new description. Since the contract already exists,
		// the call returns the stored row, and only Fondo A remains in the table.
		p.descripcionContrato = "Fondo B";
		Vector existente = sv.insertar(p);

		TLCLNeInfPosicionContrato pos = new TLCLNeInfPosicionContrato();
		pos.cliecash = "cli1";
		pos.claseord = "FID";
		pos.codContrato = "C1";
		pos.fecha = Date.valueOf("2024-03-31");
		pos.identificador = "V1";
		pos.capitalInicial = 1000;
		pos.totalCapital = 1200;
		sv.insertar(pos);
		// Inserting the same position twice leaves one row in TTLCLPOC, and the second call still
		// replies OK.
		Vector duplicado = sv.insertar(pos);
		cs.commitBD();

		assertEquals("Fondo A", ((TLCLNeInfContratoPortafolio) existente.elementAt(0)).descripcionContrato);
		assertEquals("Fondo A", valor("SELECT DES_CONTRAT FROM TTLCLPOR"));
		assertEquals(1L, valor("SELECT COUNT(*) FROM TTLCLPOR"));
		assertEquals("OK", duplicado.elementAt(0));
		assertEquals(1L, valor("SELECT COUNT(*) FROM TTLCLPOC"));
	}

	@Test
	void guardaCadaExtractoFideicomitenteTransaccionYMovimientoYLasConsultasLosDevuelven() throws Exception {
		TLCLSvAltaDetalleOrdenIGFTB sv = servicio();
		// Two statements of the same trustor in different months; each month's query below finds
		// exactly one.
		for (String fecha : new String[] {"2024-03-31", "2024-04-30"}) {
			TLCLNeInfConsultaActivos a = new TLCLNeInfConsultaActivos();
			a.codCliente = "cli1";
			a.claseOrden = "FID";
			a.codContrato = "C1";
			a.fecha = Date.valueOf(fecha);
			a.cedula = "V1";
			a.fideicomitente = "Ana";
			sv.insertar(a);
		}
		// Each pass adds one trustor by cedula, plus one transaction and one movement, both for V1
		// on 31 March. Two of each end up stored.
		for (String cedula : new String[] {"V1", "V2"}) {
			TLCLNeInfTransaccionFideicomitantesCI f = new TLCLNeInfTransaccionFideicomitantesCI();
			f.codCliente = "cli1";
			f.claseOrden = "FID";
			f.codContrato = "C1";
			f.cedula = cedula;
			sv.insertar(f);
			TLCLNeInfTransaccionFideicomitantesFI t = new TLCLNeInfTransaccionFideicomitantesFI();
			t.codCliente = "cli1";
			t.claseOrden = "FID";
			t.codContrato = "C1";
			t.cedula = "V1";
			t.fecha = Date.valueOf("2024-03-31");
			t.descripcionTransaccion = "Aporte " + cedula;
			sv.insertar(t);
			TLCLNeInfDetalleContrato m = new TLCLNeInfDetalleContrato();
			m.codCliente = "cli1";
			m.claseOrden = "FID";
			m.codContrato = "C1";
			m.fecha = Date.valueOf("2024-03-31");
			m.cedula = "V1";
			m.fideicomitente = "Ana";
			m.fechaTransaccion = Date.valueOf("2024-03-10");
			m.descripcion = "Movimiento " + cedula;
			sv.insertar(m);
		}
		cs.commitBD();

		// two statements of one trustor, two trustors and two transactions of one contract, two movements of one date
		assertEquals(1, new TLCLSvConsultaActivos(cs).execute(datos("cli1", "FID", "usu1", "3", "2024", "C1", "cedula")).size());
		assertEquals(1, new TLCLSvConsultaActivos(cs).execute(datos("cli1", "FID", "usu1", "4", "2024", "C1", "cedula")).size());
		// After client, class and user, each query service takes its own filters by position; the
		// month is given as unpadded digits.
		assertEquals(2, new TLCLSvConsultaTransacFideicomitente(cs).execute(datos("cli1", "FID", "usu1", "C1")).size());
		assertEquals(2, new TLCLSvConsultaDetalleFideicomitente(cs)
				.execute(datos("cli1", "FID", "usu1", "C1", "", "", "fecha", "V1")).size());
		assertEquals(2, new TLCLSvConsultaContrato(cs).execute(datos("cli1", "FID", "usu1", "", "", "C1", "Fecha")).size());
	}

	/**
	 * Builds the positional request Vector for the query services.
	 */
	private static Vector datos(Object... valores) {
		return new Vector(Arrays.asList(valores));
	}
}

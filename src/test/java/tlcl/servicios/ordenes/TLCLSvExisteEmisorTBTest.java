/*
 * Checks the response vector of TLCLSvExisteEmisorTB against rows that sql() inserts before each
 * test: "OK" followed by the matching TLCLNeInfOrigenConInfBanco row, or a vector holding only
 * "KO", or a BbvaARQException. The setup gives two clients one origin each, and each origin one
 * account in bank 182.
 */
package tlcl.servicios.ordenes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static tlcl.servicios.ordenes.DatosOrigen.cuenta;
import static tlcl.servicios.ordenes.DatosOrigen.origen;
import static tlcl.servicios.ordenes.DatosOrigen.v;

import java.util.Vector;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.grupobbva.ii.sf.base.BbvaARQException;

import tlcl.PruebaBD;
import tlcl.modelo.inf.or.TLCLNeInfOrigenConInfBanco;

class TLCLSvExisteEmisorTBTest extends PruebaBD {

	@BeforeEach
	void emisores() throws Exception {
		// The E2 rows belong to CLI2, while existe always asks as CLI1, so the KO for E2 below
		// shows the client filter at work.
		sql(origen("CLI1", "REC", "E1", "Emisor uno"), cuenta("CLI1", "REC", "E1", "C1", 182),
				origen("CLI2", "REC", "E2", "De otro cliente"), cuenta("CLI2", "REC", "E2", "C1", 182));
	}

	private Vector existe(String clase, String emisor, String banco) throws Exception {
		TLCLSvExisteEmisorTB sv = new TLCLSvExisteEmisorTB();
		sv.setControlServicio(cs);
		return sv.execute(v("CLI1", clase, "", "", emisor, banco, "usu1"));
	}

	@Test
	void devuelveElEmisorConElBancoDeSuCuenta() throws Exception {
		Vector res = existe("REC", "E1", "182");

		assertEquals(2, res.size());
		assertEquals("OK", res.elementAt(0));
		TLCLNeInfOrigenConInfBanco fila = (TLCLNeInfOrigenConInfBanco) res.elementAt(1);
		assertEquals("E1", fila.codigoOrigen);
		assertEquals("Emisor uno", fila.descripcionOrigen);
		assertEquals(182, fila.codigoBancoCSB);
	}

	@Test
	void filtrosDeBancoClaseYClienteYBancoNoNumerico() throws Exception {
		// a blank bank matches any bank; a prenotification class, or PLS, looks under its order class
		assertEquals("OK", existe("PRD", "E1", " ").elementAt(0));
		sql(origen("CLI1", "TRD", "E3", "Emisor TRD"), cuenta("CLI1", "TRD", "E3", "C1", 182));
		assertEquals("OK", existe("PLS", "E3", "182").elementAt(0));
		// Bank 15 differs from the 182 of E1's account, and E2 is another client's, so both answer
		// a vector holding only "KO"; the non-numeric bank X1 throws instead.
		assertEquals(v("KO"), existe("REC", "E1", "15"));
		assertEquals(v("KO"), existe("REC", "E2", ""));
		assertThrows(BbvaARQException.class, () -> existe("REC", "E1", "X1"));
	}
}

/*
 * Checks the insertion of one authorised message into TTLCLTMA. The service gets its control
 * through setControlServicio and receives client, class, the message object and the user. It
 * answers a vector holding "OK".
 */
package tlcl.servicios.ordenes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static tlcl.servicios.ordenes.DatosOrden.v;

import java.sql.SQLException;
import java.util.Vector;

import org.junit.jupiter.api.Test;

import com.grupobbva.ii.sf.base.BbvaARQException;

import tlcl.PruebaBD;
import tlcl.modelo.inf.or.TLCLNeInfMensajeAutorizado;

/**
 * Inserting one authorised message.
 */
class TLCLSvMensajesAutorizadosTest extends PruebaBD {

	/**
	 * Each call builds a new service, so the second insertion shares nothing with the first except
	 * the database row.
	 */
	private Vector alta(TLCLNeInfMensajeAutorizado inf) throws Exception {
		TLCLSvMensajesAutorizados sv = new TLCLSvMensajesAutorizados();
		sv.setControlServicio(cs);
		return sv.execute(v("CLI1", "MA", inf, "usu1"));
	}

	@Test
	void insertaElMensajeYRechazaElRepetido() throws Exception {
		TLCLNeInfMensajeAutorizado inf = new TLCLNeInfMensajeAutorizado();
		inf.COD_CLIECASH = "CLI1";
		inf.COD_CLASEORD = "MA";
		inf.COD_IDORDEN = "000001";
		inf.DES_REFMA = "REF1";
		inf.COD_DESTMA = 117;
		inf.DES_EMISORMA = "Empresa";
		inf.DES_EMAILEMI = "a@b.c";
		inf.DES_TEXTMA = "Pago autorizado";

		assertEquals(v("OK"), alta(inf));
		// The commit makes the first row permanent, so the second insertion meets a committed row
		// with the same key.
		cs.commitBD();
		String fila = " FROM TTLCLTMA WHERE COD_CLIECASH = 'CLI1' AND COD_IDORDEN = '000001'";
		assertEquals(117, valor("SELECT COD_DESTMA" + fila));
		assertEquals("Pago autorizado", valor("SELECT DES_TEXTMA" + fila));
		assertEquals("a@b.c", valor("SELECT DES_EMAILEMI" + fila));
		// The audit user comes from the request's last value, not from the message object.
		assertEquals("usu1", valor("SELECT AUD_USUARIO" + fila));

		BbvaARQException ex = assertThrows(BbvaARQException.class, () -> alta(inf));
		// The exception wraps the driver's SQLException. State 23505 is the SQL standard code for
		// a unique-key violation.
		assertEquals("23505", ((SQLException) ex.getException()).getSQLState());
	}
}

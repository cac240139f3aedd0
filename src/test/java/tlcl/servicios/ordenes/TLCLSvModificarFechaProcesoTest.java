/*
 * Checks two services that change an order's process date in TTLBHCAB. Rows come from
 * FilasCabecera.cabecera with status 002 and a file name. Each call sends client, class, order id,
 * the new date and the user. Both services share cs, so one commit covers both updates.
 */
package tlcl.servicios.ordenes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static tlcl.servicios.ordenes.FilasCabecera.cabecera;
import static tlcl.servicios.ordenes.FilasCabecera.v;

import java.math.BigDecimal;

import org.junit.jupiter.api.Test;

import com.grupobbva.ii.sf.base.BbvaARQException;

import tlcl.PruebaBD;

/**
 * Changing an order's process date: ModificarFechaProceso changes the date only,
 * ModificarFechaProceso1 also leaves the order pending signature (status 024, weight 0).
 */
class TLCLSvModificarFechaProcesoTest extends PruebaBD {

	@Test
	void cambiaLaFechaYLaVariante1DejaLaOrdenPendienteDeFirma() throws Exception {
		// Order 3 is never touched and shows that the updates are limited to their own id.
		sql(cabecera("CLI1", "TRA", "1", "002", "a.txt"), cabecera("CLI1", "TRA", "2", "002", "b.txt"),
				cabecera("CLI1", "TRA", "3", "002", "c.txt"));
		TLCLSvModificarFechaProceso fecha = new TLCLSvModificarFechaProceso();
		fecha.setControlServicio(cs);
		TLCLSvModificarFechaProceso1 fechaYFirma = new TLCLSvModificarFechaProceso1();
		fechaYFirma.setControlServicio(cs);

		// The plain variant changes only the date.
		assertEquals(v("OK"), fecha.execute(v("CLI1", "TRA", "1", "20240315", "usu1")));
		assertEquals(v("OK"), fechaYFirma.execute(v("CLI1", "TRA", "2", "20240320", "usu2")));
		cs.commitBD();

		assertEquals("20240315", valor("SELECT FEC_PROCESCA FROM TTLBHCAB WHERE COD_IDORDEN = '1'"));
		assertEquals("usu1", valor("SELECT AUD_USUARIO FROM TTLBHCAB WHERE COD_IDORDEN = '1'"));
		// Status 002 and weight 50 are left as the helper inserted them.
		assertEquals("002", valor("SELECT COD_ESTACASH FROM TTLBHCAB WHERE COD_IDORDEN = '1'"));
		// The weight column comes back as a BigDecimal.
		assertEquals(50, ((BigDecimal) valor("SELECT QNU_PESOFIR FROM TTLBHCAB WHERE COD_IDORDEN = '1'")).intValue());

		assertEquals("20240320", valor("SELECT FEC_PROCESCA FROM TTLBHCAB WHERE COD_IDORDEN = '2'"));
		// Variant 1 also sets status 024 and weight 0.
		assertEquals("024", valor("SELECT COD_ESTACASH FROM TTLBHCAB WHERE COD_IDORDEN = '2'"));
		assertEquals(0, ((BigDecimal) valor("SELECT QNU_PESOFIR FROM TTLBHCAB WHERE COD_IDORDEN = '2'")).intValue());

		// The helper's original date, 20240101, remains on order 3.
		assertEquals("20240101", valor("SELECT FEC_PROCESCA FROM TTLBHCAB WHERE COD_IDORDEN = '3'"));
	}

	@Test
	void unaFechaVaciaEsUnErrorYNoCambiaLaOrden() throws Exception {
		sql(cabecera("CLI1", "TRA", "1", "002", "a.txt"));
		TLCLSvModificarFechaProceso1 fechaYFirma = new TLCLSvModificarFechaProceso1();
		fechaYFirma.setControlServicio(cs);

		// the update is sent with an empty SET clause, which the database refuses
		BbvaARQException e = assertThrows(BbvaARQException.class,
				() -> fechaYFirma.execute(v("CLI1", "TRA", "1", "", "usu1")));
		// The failure is reported as a database-type error.
		assertEquals(BbvaARQException.TIPO_BD, e.getTipoError());
		// Rolling back first means the checks read the row as it was before the call.
		cs.rollbackBD();
		assertEquals("002", valor("SELECT COD_ESTACASH FROM TTLBHCAB WHERE COD_IDORDEN = '1'"));
		assertEquals("20240101", valor("SELECT FEC_PROCESCA FROM TTLBHCAB WHERE COD_IDORDEN = '1'"));
	}
}

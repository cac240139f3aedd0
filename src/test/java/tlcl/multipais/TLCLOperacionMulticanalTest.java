/*
 * Exercises two multichannel operations end to end against the test database: the beneficiary
 * listing and the creation of an order header. Each test seeds rows through the inherited sql
 * helper and builds the operation on a session context. It then fills the entrada.* fields, calls
 * execute, and reads salida.* fields or queries tables with valor. The header tests share
 * altaCabecera, which prepares the header and origin records for one subject. The last test calls
 * aseguraOM directly to check which subjects the logged-on company may use.
 */
package tlcl.multipais;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.grupobbva.ii.sf.base.BbvaNGException;
import com.ibm.dse.base.Context;
import com.ibm.dse.base.IndexedCollection;
import com.ibm.dse.base.KeyedCollection;

import tlcl.PruebaBD;
import tlcl.modelo.inf.or.TLCLNeInfCabeceraOrden;
import tlcl.modelo.inf.or.TLCLNeInfCabeceraOrigen;
import tlcl.multipais.multicanal.comdfd.TLCLOmComDestinatariosConsultar;
import tlcl.multipais.multicanal.ordenes.TLCLOmAltaCabeceraOrden;

/**
 * Operations run in their context, chained to a session context, on rows put in the database.
 */
public class TLCLOperacionMulticanalTest extends PruebaBD {

	/** Subject that EMPRESA01 has contracted for the service of TRD (usuarios-empresa.properties). */
	private static final String ASUNTO_CONTRATADO = "00740001000100000001";

	/** Subject that only EMPRESA02 has contracted. */
	private static final String ASUNTO_OTRA_EMPRESA = "00850001000200000001";


	/**
	 * Three rows are seeded: two for ORI1, inserted with D2 before D1, and one for ORI2. The
	 * listing must leave out the ORI2 row and, with tipoOrdenacion "1", return D1 before D2, so
	 * insertion order alone cannot pass the assertions.
	 */
	@Test
	void consultaDestinatariosCargaLaPresentacionEnSalida() throws Exception {
		sql("INSERT INTO TLCL.TTLBHDES (COD_CLIECASH, COD_CLASEORD, COD_CDNITR, COD_SUFPRESE, COD_IDORIGEN,"
				+ " COD_IDESTINO, DES_DESTINO) VALUES ('CLI01', 'TRD', 'P1', '000', 'ORI1', 'D2', 'SEGUNDO')",
				"INSERT INTO TLCL.TTLBHDES (COD_CLIECASH, COD_CLASEORD, COD_CDNITR, COD_SUFPRESE, COD_IDORIGEN,"
				+ " COD_IDESTINO, DES_DESTINO) VALUES ('CLI01', 'TRD', 'P1', '000', 'ORI1', 'D1', 'PRIMERO')",
				"INSERT INTO TLCL.TTLBHDES (COD_CLIECASH, COD_CLASEORD, COD_CDNITR, COD_SUFPRESE, COD_IDORIGEN,"
				+ " COD_IDESTINO, DES_DESTINO) VALUES ('CLI01', 'TRD', 'P1', '000', 'ORI2', 'D3', 'OTRO ORIGEN')");

		TLCLOmComDestinatariosConsultar op = new TLCLOmComDestinatariosConsultar("TLCLOmComDestinatariosConsultar", sesion());
		op.setValueAt("entrada.codigoCliente", "CLI01");
		op.setValueAt("entrada.tipoOrden", "TRD");
		op.setValueAt("entrada.claveOrdenante", "ORI1");
		op.setValueAt("entrada.tipoOrdenacion", "1");
		op.setValueAt("entrada.sUsuarioModif", "USUARIO01");
		op.execute();

		// The rows come back as an indexed collection of keyed collections under presentacion0.
		// Each value goes through String.valueOf and trim before it is compared.
		IndexedCollection filas = (IndexedCollection) op.getElementAt("salida.datosPresentacion.presentacion0");
		assertEquals(2, filas.size());
		KeyedCollection primera = (KeyedCollection) filas.getElementAt(0);
		assertEquals("D1", String.valueOf(primera.getValueAt("codDestino")).trim());
		assertEquals("PRIMERO", String.valueOf(primera.getValueAt("descDestino")).trim());
		assertEquals("ORI1", String.valueOf(primera.getValueAt("codOrigen")).trim());
		assertEquals("D2", String.valueOf(((KeyedCollection) filas.getElementAt(1)).getValueAt("codDestino")).trim());
	}

	/**
	 * The counter row for CLI01/TRD under "idorden" starts at 41, and a successful creation must
	 * report order id 42. The operation therefore takes the stored counter plus one.
	 */
	@Test
	void altaCabeceraDeAsuntoContratadoGrabaCabeceraYAuditoria() throws Exception {
		sql("INSERT INTO TLCL.TTLCLCTD (COD_CLIECASH, COD_CLASEORD, COD_CONTADOR, COD_SUBCLAVE, QNU_VALOR)"
				+ " VALUES ('CLI01', 'TRD', 'idorden', '', 41)");

		TLCLOmAltaCabeceraOrden op = altaCabecera(ASUNTO_CONTRATADO);
		op.execute();

		assertEquals("OK", op.getValueAt("salida.Ok"));
		assertEquals("42", op.getValueAt("salida.idOrden"));
		// A successful call reports idCabeceraOrigen as the Integer 0, not as a string.
		assertEquals(Integer.valueOf(0), op.getValueAt("salida.idCabeceraOrigen"));
		// The file name is built from the new id and entrada.extension: id 42 with "txt" gives
		// "42.txt".
		assertEquals("42.txt", String.valueOf(valor("SELECT DES_NOMFICH FROM TLCL.TTLBHCAB"
				+ " WHERE COD_CLIECASH = 'CLI01' AND COD_CLASEORD = 'TRD' AND COD_IDORDEN = '42'")).trim());
		// The origin row of the new order keeps the subject exactly as it was sent in
		// codigoCuentaOrigen.
		assertEquals(ASUNTO_CONTRATADO, String.valueOf(valor("SELECT DES_CUENORIG FROM TLCL.TTLBHCOR"
				+ " WHERE COD_IDORDEN = '42'")).trim());
		// The audit row in TTLBHFUA carries action "1", the state "001" taken from
		// cabecera.codEstado, and the user from entrada.usuario.
		assertEquals("1", String.valueOf(valor("SELECT COD_ACCION FROM TLCL.TTLBHFUA"
				+ " WHERE COD_CLIECASH = 'CLI01' AND COD_CLASEORD = 'TRD' AND COD_IDORDEN = '42'")).trim());
		assertEquals("001", String.valueOf(valor("SELECT COD_ESTACASH FROM TLCL.TTLBHFUA WHERE COD_IDORDEN = '42'")).trim());
		assertEquals("USUARIO01", String.valueOf(valor("SELECT AUD_USUARIO FROM TLCL.TTLBHFUA WHERE COD_IDORDEN = '42'")).trim());
	}

	/**
	 * The counter is seeded as in the success case, so a counter still at 41 afterwards shows the
	 * rejection consumed no id.
	 */
	@Test
	void altaCabeceraDeAsuntoNoContratadoSeRechaza() throws Exception {
		sql("INSERT INTO TLCL.TTLCLCTD (COD_CLIECASH, COD_CLASEORD, COD_CONTADOR, COD_SUBCLAVE, QNU_VALOR)"
				+ " VALUES ('CLI01', 'TRD', 'idorden', '', 41)");

		TLCLOmAltaCabeceraOrden op = altaCabecera(ASUNTO_OTRA_EMPRESA);
		// The subject belongs to another company, so execute throws instead of writing. salida.Ok
		// stays null, no header or audit row exists, and the counter is untouched.
		BbvaNGException ex = assertThrows(BbvaNGException.class, op::execute);

		assertEquals("GGE9900018", ex.getCodeError());
		assertNull(op.getValueAt("salida.Ok"));
		assertEquals(0L, ((Number) valor("SELECT COUNT(*) FROM TLCL.TTLBHCAB")).longValue());
		assertEquals(0L, ((Number) valor("SELECT COUNT(*) FROM TLCL.TTLBHFUA")).longValue());
		assertEquals(41L, ((Number) valor("SELECT QNU_VALOR FROM TLCL.TTLCLCTD")).longValue());
	}

	/**
	 * aseguraOM takes a service number, one subject as a String or several as a Vector, and the
	 * order class. It answers true only when the session's company has the given subjects
	 * contracted for that service.
	 */
	@Test
	void aseguraOMSoloParaAsuntosContratadosPorLaEmpresa() throws Exception {
		TLCLOmAltaCabeceraOrden op = new TLCLOmAltaCabeceraOrden("TLCLOmAltaCabeceraOrden", sesion());
		// getServicioGlobal maps class TRD to its service number; servicio + 1000 is used below as
		// a service with no contract.
		int servicio = op.getServicioGlobal("TRD").intValue();

		assertTrue(op.aseguraOM(servicio, ASUNTO_CONTRATADO, "TRD"));
		assertFalse(op.aseguraOM(servicio, ASUNTO_OTRA_EMPRESA, "TRD"));
		// An empty subject, an unknown service and an empty Vector all give false: none of them
		// grants anything.
		assertFalse(op.aseguraOM(servicio, "", "TRD"));
		assertFalse(op.aseguraOM(servicio + 1000, ASUNTO_CONTRATADO, "TRD"));
		assertFalse(op.aseguraOM(servicio, new java.util.Vector(), "TRD"));
		java.util.Vector asuntos = new java.util.Vector();
		asuntos.addElement(ASUNTO_CONTRATADO);
		asuntos.addElement(ASUNTO_OTRA_EMPRESA);
		// A Vector mixing one contracted and one foreign subject is refused as a whole.
		assertFalse(op.aseguraOM(servicio, asuntos, "TRD"));

		// The session's s_cod_logon decides whose contracts are checked; switching it to EMPRESA02
		// flips both answers.
		Context otraEmpresa = sesion();
		otraEmpresa.setValueAt("s_cod_logon", "EMPRESA02");
		TLCLOmAltaCabeceraOrden op2 = new TLCLOmAltaCabeceraOrden("TLCLOmAltaCabeceraOrden", otraEmpresa);
		assertTrue(op2.aseguraOM(servicio, ASUNTO_OTRA_EMPRESA, "TRD"));
		assertFalse(op2.aseguraOM(servicio, ASUNTO_CONTRATADO, "TRD"));
	}

	/**
	 * Builds the header operation without running it, so a test can choose between execute and
	 * assertThrows. Only the subject placed in codigoCuentaOrigen varies between callers.
	 */
	private static TLCLOmAltaCabeceraOrden altaCabecera(String asunto) throws Exception {
		TLCLNeInfCabeceraOrden cabecera = new TLCLNeInfCabeceraOrden();
		cabecera.codCliente = "CLI01";
		cabecera.claseOrden = "TRD";
		cabecera.codEstado = "001";
		cabecera.codDivisa = "MXN";
		TLCLNeInfCabeceraOrigen origen = new TLCLNeInfCabeceraOrigen();
		origen.codCliente = "CLI01";
		origen.claseOrden = "TRD";
		origen.codOrigen = "ORI1";
		origen.codigoCuentaOrigen = asunto;

		TLCLOmAltaCabeceraOrden op = new TLCLOmAltaCabeceraOrden("TLCLOmAltaCabeceraOrden", sesion());
		op.setValueAt("entrada.codigoCliente", "CLI01");
		op.setValueAt("entrada.tipoOrden", "TRD");
		op.setValueAt("entrada.extension", "txt");
		op.setValueAt("entrada.infCabeceraOrden", cabecera);
		op.setValueAt("entrada.infCabeceraOrigen", origen);
		op.setValueAt("entrada.usuario", "USUARIO01");
		return op;
	}
}

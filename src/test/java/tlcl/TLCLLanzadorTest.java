/*
 * Runs TLCLLanzador.ejecutar in the same process with argument arrays, then checks its exit code,
 * its printed text and the database, which PruebaBD empties before each test. The first argument
 * names the class to start. Service arguments are positional. Operation arguments are name=value
 * pairs whose dotted names reach nested fields and numbered list entries, as in
 * vInfDetalleOrden.1.importe. Exit code 0 is success; 1 is an error, whose output starts with
 * ERROR and the code.
 */
package tlcl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The command-line start: a service, an operation, operations on fields of their own context, and
 * an error.
 */
class TLCLLanzadorTest extends PruebaBD {

	private String salida;

	/**
	 * Captures everything the launcher prints, decoded as UTF-8 like the stream that writes it.
	 * salida is overwritten on each call, so a test always reads the text of its last call.
	 */
	private int lanzar(String... args) {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		int rc = TLCLLanzador.ejecutar(args, new PrintStream(bytes, true, StandardCharsets.UTF_8));
		salida = bytes.toString(StandardCharsets.UTF_8);
		return rc;
	}

	@Test
	void serviceRunsOnItsArgumentsAndCommits() throws Exception {
		// The tables are emptied before the test, so the counter starts at 1. The second run reads
		// 2, which shows the first run's value stayed in the database after that call ended.
		assertEquals(0, lanzar("tlcl.servicios.TLCLSvGestionContadores", "CLI", "TRA", "idorden", "", "USU"));
		assertEquals("resultado.0 = 1", salida.trim());
		assertEquals(0, lanzar("tlcl.servicios.TLCLSvGestionContadores", "CLI", "TRA", "idorden", "", "USU"));
		assertEquals("resultado.0 = 2", salida.trim());
	}

	@Test
	void operationTakesRowAttributesAndPrintsSalida() {
		String op = "tlcl.multipais.multicanal.comdfd.";
		assertEquals(0, lanzar(op + "TLCLOmComDestinatariosAlta", "codigoCliente=CLI", "tipoOrden=TRA",
				"sUsuarioModif=USU", "infDestino.codCliente=CLI", "infDestino.claseOrden=TRA",
				"infDestino.codOrigen=ORI1", "infDestino.codDestino=ben1", "infDestino.descDestino=Juan Perez"));
		assertEquals("salida.Ok = OK", salida.trim());

		assertEquals(0, lanzar(op + "TLCLOmComDestinatariosConsultar", "codigoCliente=CLI", "tipoOrden=TRA",
				"claveOrdenante=ORI1", "tipoOrdenacion=1", "sUsuarioModif=USU"));
		// The destination was given as ben1 and comes back as BEN1, so the stored code is
		// upper-cased.
		assertTrue(salida.contains("salida.datosPresentacion.presentacion0.0.codDestino = BEN1"), salida);
		assertTrue(salida.contains("salida.datosPresentacion.presentacion0.0.descDestino = Juan Perez"), salida);
	}

	/**
	 * The arguments of the key attributes of detail 2 of NOM order 1 of CLIENTE01 in each row (campo.N.
	 * or campo.N.M.); an addition numbers its details itself.
	 */
	private static List<String> claves(String... filas) {
		// Each prefix gets the same four key arguments. For example, claves("a.") gives
		// a.codCliente=CLIENTE01, a.claseOrden=NOM, a.idOrden=1 and a.idDetalle=2.
		List<String> args = new ArrayList<String>();
		for (String fila : filas) {
			args.addAll(List.of(fila + "codCliente=CLIENTE01", fila + "claseOrden=NOM", fila + "idOrden=1", fila + "idDetalle=2"));
		}
		return args;
	}

	@Test
	void detailsWithConceptsAreAddedAndModifiedOnTheContextsTipoOrden() throws Exception {
		// The order header must exist before details are added, with a zero total that the
		// addition then raises.
		sql("INSERT INTO TLCL.TTLBHCAB (COD_CLIECASH, COD_CLASEORD, COD_IDORDEN, QTY_TOTIMPOR, QNU_TOTREGIS)"
				+ " VALUES ('CLIENTE01', 'NOM', '1', 0, 0)");
		String op = "tlcl.multipais.multicanal.ordenes.";
		List<String> alta = claves("vInfDetalleOrden.0.", "vInfDetalleOrden.1.", "vInfDestinoOrden.0.",
				"vInfDestinoOrden.1.", "vVectorConceptos.0.0.", "vVectorConceptos.0.1.", "vVectorConceptos.1.0.");
		alta.addAll(0, List.of(op + "TLCLOmComAltaDetalleOrden", "codCliente=CLIENTE01", "tipoOrden=NOM", "idOrden=1",
				"asuntoOrdenante=00740001000100000001", "procesoOrigen=", "contadorDetalleOrden=0", "sUsuarioModif=USU",
				"vInfDetalleOrden.0.importe=100", "vInfDetalleOrden.1.importe=50"));
		// Passing salida as the message shows the launcher's output when the exit code is not 0.
		assertEquals(0, lanzar(alta.toArray(new String[0])), salida);
		// The added details are numbered 1 and 2, although every key says idDetalle=2. Concepts
		// 0.0 and 0.1 land on detail 1, so it counts two; concept 1.0 lands on detail 2.
		assertEquals(2L, valor("SELECT COUNT(*) FROM TLCL.TTLBHCOD WHERE COD_DETALL = 1"));
		// The header total is the sum of the details: 100 + 50 = 150.
		assertEquals(150.0, ((Number) valor("SELECT QTY_TOTIMPOR FROM TLCL.TTLBHCAB")).doubleValue());

		// an operation without salida prints the fields of its own context
		List<String> modificacion = claves("infDetalleOrdenAntiguo.", "infDetalleOrdenModificado.",
				"infDestinoOrdenAntiguo.", "infDestinoOrdenModificado.", "vConceptos.0.0.");
		modificacion.addAll(0, List.of(op + "TLCLOmComModificacionDetalleOrden", "codCliente=CLIENTE01", "tipoOrden=NOM",
				"idOrden=1", "asuntoOrdenante=00740001000100000001", "sUsuarioModif=USU", "infDetalleOrdenAntiguo.importe=50",
				"infDetalleOrdenModificado.importe=80", "vConceptos.0.0.descConcepto=NUEVO"));
		// This run moves detail 2 from 50 to 80, so the total becomes 150 - 50 + 80 = 180.
		assertEquals(0, lanzar(modificacion.toArray(new String[0])), salida);
		assertTrue(salida.contains("tipoOrden = NOM"), salida);
		assertEquals("NUEVO", valor("SELECT DES_CONCCASH FROM TLCL.TTLBHCOD WHERE COD_DETALL = 2"));

		// vConceptos= is an empty list: the detail keeps no concepts
		modificacion.set(modificacion.indexOf("infDetalleOrdenAntiguo.importe=50"), "infDetalleOrdenAntiguo.importe=80");
		modificacion.set(modificacion.indexOf("infDetalleOrdenModificado.importe=80"), "infDetalleOrdenModificado.importe=70");
		modificacion.removeIf(arg -> arg.startsWith("vConceptos."));
		modificacion.add("vConceptos=");
		// The old amount now matches the 80 stored by the previous run.
		assertEquals(0, lanzar(modificacion.toArray(new String[0])), salida);
		assertEquals(0L, valor("SELECT COUNT(*) FROM TLCL.TTLBHCOD WHERE COD_DETALL = 2"));
		// 180 - 80 + 70 = 170.
		assertEquals(170.0, ((Number) valor("SELECT QTY_TOTIMPOR FROM TLCL.TTLBHCAB")).doubleValue());
	}

	@Test
	void errorPrintsItsCode() {
		assertEquals(1, lanzar("tlcl.multipais.multicanal.comdfd.TLCLOmComDestinatariosAlta", "codigoCliente=CLI",
				"tipoOrden=TRA", "sUsuarioModif=USU"));
		// Without the destination fields the addition fails, giving exit code 1 and the error code
		// at the start of the output.
		assertTrue(salida.startsWith("ERROR GGE9900001: "), salida);
	}
}

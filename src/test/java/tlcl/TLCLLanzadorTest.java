package tlcl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

/**
 * The command-line start: a service, an operation, and an error.
 */
class TLCLLanzadorTest extends PruebaBD {

	private String salida;

	private int lanzar(String... args) {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		int rc = TLCLLanzador.ejecutar(args, new PrintStream(bytes, true, StandardCharsets.UTF_8));
		salida = bytes.toString(StandardCharsets.UTF_8);
		return rc;
	}

	@Test
	void serviceRunsOnItsArgumentsAndCommits() throws Exception {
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
		assertTrue(salida.contains("salida.datosPresentacion.presentacion0.0.codDestino = BEN1"), salida);
		assertTrue(salida.contains("salida.datosPresentacion.presentacion0.0.descDestino = Juan Perez"), salida);
	}

	@Test
	void errorPrintsItsCode() {
		assertEquals(1, lanzar("tlcl.multipais.multicanal.comdfd.TLCLOmComDestinatariosAlta", "codigoCliente=CLI",
				"tipoOrden=TRA", "sUsuarioModif=USU"));
		assertTrue(salida.startsWith("ERROR GGE9900001: "), salida);
	}
}

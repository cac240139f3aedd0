package tlcl.multipais.multicanal.comdfd;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import tlcl.PruebaBD;
import tlcl.modelo.TLCLNeInfPresentacion;

class TLCLOmComDestinatariosBajaTest extends PruebaBD {

	@BeforeEach
	void beneficiarios() throws Exception {
		// Three beneficiaries of ORI1, plus a D1 of ORI2 that shares a key and must survive every
		// deletion.
		sql(Datos.destino("ORI1", "D1", "Uno"), Datos.destino("ORI1", "D2", "Dos"), Datos.destino("ORI1", "D3", "Tres"),
				Datos.destino("ORI2", "D1", "De otro ordenante"));
	}

	/** Runs the deletion of the selected rows of a screen that shows the given beneficiaries of ORI1. */
	private TLCLOmComDestinatariosBaja baja(String[] mostrados, Object... seleccion) throws Exception {
		TLCLNeInfPresentacion pantalla = new TLCLNeInfPresentacion();
		for (String cod : mostrados) {
			pantalla.vContenido.addElement(Datos.infDestino("ORI1", cod, ""));
		}
		// Selections are row indexes of the screen, given either as text or as Integer.
		pantalla.vSeleccion.addAll(Arrays.asList(seleccion));
		TLCLOmComDestinatariosBaja op = new TLCLOmComDestinatariosBaja("TLCLOmComDestinatariosBaja", sesion());
		op.setValueAt("entrada.codigoCliente", "CLI01");
		op.setValueAt("entrada.tipoOrden", "TRD");
		op.setValueAt("entrada.vDestinatarios", pantalla);
		op.setValueAt("entrada.sUsuarioModif", "USUARIO01");
		op.execute();
		return op;
	}

	/**
	 * LISTAGG over no rows gives SQL NULL, which reads as "null".
	 */
	private String quedan(String origen) throws Exception {
		return String.valueOf(valor("SELECT LISTAGG(COD_IDESTINO, ',') WITHIN GROUP (ORDER BY COD_IDESTINO)"
				+ " FROM TLCL.TTLBHDES WHERE COD_CLIECASH = 'CLI01' AND COD_IDORIGEN = '" + origen + "'"));
	}

	@Test
	void borraLosBeneficiariosSeleccionados() throws Exception {
		// Rows 0 and 2 are D1 and D3, so only D2 stays.
		TLCLOmComDestinatariosBaja op = baja(new String[] {"D1", "D2", "D3"}, "0", Integer.valueOf(2));

		assertEquals("OK", op.getValueAt("salida.Ok"));
		assertEquals("D2", quedan("ORI1"));
		assertEquals("D1", quedan("ORI2"));
	}

	@Test
	void todosSeleccionadosBorraElOrdenanteEnteroYUnoQueFaltaDaKO() throws Exception {
		// every row of the screen selected: all the beneficiaries of the originator go, shown or not
		TLCLOmComDestinatariosBaja op = baja(new String[] {"D1", "D2"}, "0", "1");
		assertEquals("OK", op.getValueAt("salida.Ok"));
		// Three rows go although only two were shown, because with all rows selected the whole
		// originator is deleted.
		assertEquals(Integer.valueOf(3), op.getValueAt("salida.registros"));
		assertEquals("null", quedan("ORI1"));
		assertEquals("D1", quedan("ORI2"));

		// a selected row that is no longer in the table
		sql(Datos.destino("ORI1", "D5", "Cinco"));
		// Only two of three rows are selected, so each goes on its own. D4 is missing and gives
		// KO, while D5 is still deleted.
		op = baja(new String[] {"D4", "D5", "D6"}, "0", "1");
		assertEquals("KO", op.getValueAt("salida.Ok"));
		assertEquals("null", quedan("ORI1"));
	}

	@Test
	void unBeneficiarioConLineasDePLSSeQuedaYDaKO() throws Exception {
		// A PLS line that refers to D1 of ORI1.
		sql("INSERT INTO TLCL.TTLCLPLS (COD_IDORIGEN, COD_ASUNT, COD_IDESTINO, COD_CLIECASH) VALUES ('ORI1', 1, 'D1', 'CLI01')");

		// every row selected: the one with lines stays, the others go one by one
		TLCLOmComDestinatariosBaja op = baja(new String[] {"D1", "D2", "D3"}, "0", "1", "2");
		assertEquals("KO", op.getValueAt("salida.Ok"));
		assertEquals("D1", quedan("ORI1"));
		assertEquals("D1", quedan("ORI2"));
	}
}

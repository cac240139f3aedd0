/*
 * Tests reading the detail of the selected presentation row. Details, concepts and, in the second
 * test, a sub-detail row are inserted for order 7. The consulta helper selects the second row and
 * executes the operation, and the tests check what it returns. When the session bank is "117" and
 * the class is PAP, the concept list holds sub-detail objects instead of concepts.
 */
package tlcl.multipais.multicanal.ordenes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static tlcl.multipais.multicanal.ordenes.Orden.concepto;
import static tlcl.multipais.multicanal.ordenes.Orden.detalle;
import static tlcl.multipais.multicanal.ordenes.Orden.fila;
import static tlcl.multipais.multicanal.ordenes.Orden.lista;
import static tlcl.multipais.multicanal.ordenes.Orden.v;

import java.util.Vector;

import org.junit.jupiter.api.Test;

import com.ibm.dse.base.Context;

import tlcl.PruebaBD;
import tlcl.modelo.inf.or.TLCLNeInfConceptoDetalle;
import tlcl.modelo.inf.or.TLCLNeInfDestinoOrden;
import tlcl.modelo.inf.or.TLCLNeInfDetalleOrden;
import tlcl.modelo.inf.or.TLCLNeInfSubDetalle;

/** Reading the detail, destination and concepts of the selected row of an order. */
public class TLCLOmComConsultaDetalleOrdenTest extends PruebaBD {

	/**
	 * Takes the session as an argument so a test can change it first, and runs the operation
	 * before returning it.
	 */
	private static TLCLOmComConsultaDetalleOrden consulta(Context sesion, String clase, Vector filas)
			throws Exception {
		TLCLOmComConsultaDetalleOrden op = new TLCLOmComConsultaDetalleOrden("TLCLOmComConsultaDetalleOrden", sesion);
		op.setValueAt("entrada.codigoCliente", "CLI01");
		op.setValueAt("entrada.tipoOrden", clase);
		op.setValueAt("entrada.sUsuarioModif", "USUARIO01");
		// Index 1 always selects the second row of filas.
		op.setValueAt("entrada.infPresentacion", lista(filas, 1));
		op.execute();
		return op;
	}

	@Test
	void leeLaFilaSeleccionada() throws Exception {
		sql(detalle("TRD", "7", 1, 10, "B1"));
		sql(detalle("TRD", "7", 2, 20, "B2"));
		// Detail 1 has one concept. Detail 2 has two, numbered 0 and 1.
		sql(concepto("TRD", "7", 1, 0, "C1"), concepto("TRD", "7", 2, 0, "C2A"), concepto("TRD", "7", 2, 1, "C2B"));

		// The second row is detail 2, so the result must be its amount of 20 and its destination
		// B2.
		TLCLOmComConsultaDetalleOrden op = consulta(sesion(), "TRD", v(fila("TRD", "7", 1, 10), fila("TRD", "7", 2, 20)));

		TLCLNeInfDetalleOrden det = (TLCLNeInfDetalleOrden) op.getValueAt("salida.infDetalleOrden");
		assertEquals(2, det.idDetalle);
		assertEquals(20.0, det.importe);
		assertEquals("B2", ((TLCLNeInfDestinoOrden) op.getValueAt("salida.infDestinoOrden")).descDestino);
		Vector conceptos = (Vector) op.getValueAt("salida.vConceptos");
		// Only detail 2's concepts come back: C2A and C2B, with C2B second.
		assertEquals(2, conceptos.size());
		assertEquals("C2B", ((TLCLNeInfConceptoDetalle) conceptos.elementAt(1)).descConcepto);
	}

	@Test
	void enElBanco117UnPagoAProveedoresTraeSusSubdetalles() throws Exception {
		sql(detalle("PAP", "7", 1, 10, "B1"));
		sql(detalle("PAP", "7", 2, 20, "B2"));
		// Detail 2 has both a concept row and a sub-detail row with amount 4, so the test can tell
		// which table the list came from.
		sql(concepto("PAP", "7", 2, 0, "C2"),
				"INSERT INTO TLCL.TTLCLDPP (COD_CLIECASH, COD_CLASEORD, COD_IDORDEN, COD_CABECORI, COD_DETALL,"
						+ " COD_IDCONCEP, DES_DOC, IMP_CONCEP) VALUES ('CLI01', 'PAP', '7', 1, 2, 0, 'DOC0', 4)");
		Context sesion = sesion();
		// The bank code is changed on this session only, before it is passed to the operation.
		sesion.setValueAt("s_cod_bancoint", "117");

		TLCLOmComConsultaDetalleOrden op = consulta(sesion, "PAP", v(fila("PAP", "7", 1, 10), fila("PAP", "7", 2, 20)));

		Vector conceptos = (Vector) op.getValueAt("salida.vConceptos");
		// One element, a sub-detail with amount 4.0, shows that the list was read from TTLCLDPP
		// and not from the concept table.
		assertEquals(1, conceptos.size());
		assertEquals(4.0, ((TLCLNeInfSubDetalle) conceptos.elementAt(0)).impConcep);
	}
}

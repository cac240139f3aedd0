/*
 * Tests the account-type query. Each test seeds five TTLCLITC rows, then runs the operation for
 * CLI01 with subject kind CTA, an order class and a bank. For TRD and bank 74 only the two CTA
 * rows of service 101 on bank 74 come back, sorted by account type. An unmatched bank gives an
 * empty list, and an unknown class fails with GGE9900001.
 */
package tlcl.multipais.multicanal.comun;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.grupobbva.ii.sf.base.BbvaNGException;
import com.ibm.dse.base.IndexedCollection;

import tlcl.PruebaBD;

class TLCLOmComConsultarTiposCuentaTest extends PruebaBD {

	/**
	 * Each row differs from the wanted ones in one column (subject kind, class, service or bank),
	 * so each filter is checked by one row.
	 */
	@BeforeEach
	void tipos() throws Exception {
		// TRD is global service 101, TRA 102
		sql("INSERT INTO TLCL.TTLCLITC (COD_BANCOGBL, COD_SERVIGBL, XTI_TIPOASUN, XTI_CLASEASU, COD_FORMASUN) VALUES"
				+ " (74, 101, 'CTA', 'CTE', 20), (74, 101, 'CTA', 'AHO', 18), (74, 101, 'TAR', 'CRE', 16),"
				+ " (74, 102, 'CTA', 'CHQ', 11), (85, 101, 'CTA', 'CAJ', 22)");
	}

	/**
	 * Subject kind CTA is fixed, so the TAR row can never match.
	 */
	private TLCLOmComConsultarTiposCuenta tipos(String tipoOrden, String banco) throws Exception {
		TLCLOmComConsultarTiposCuenta op = new TLCLOmComConsultarTiposCuenta("TLCLOmComConsultarTiposCuenta", Datos.sesion());
		op.setValueAt("entrada.codigoCliente", "CLI01");
		op.setValueAt("entrada.tipoOrden", tipoOrden);
		op.setValueAt("entrada.codigoBanco", banco);
		op.setValueAt("entrada.tipoAsunto", "CTA");
		op.setValueAt("entrada.sUsuarioModif", "USUARIO01");
		return op;
	}

	@Test
	void listaLosTiposDeCuentaDelServicioDeLaClaseYDelBanco() throws Exception {
		// Of the five rows, TAR/CRE is dropped by subject kind, CHQ by service 102 and CAJ by bank
		// 85, leaving AHO 18 ahead of CTE 20 although CTE was inserted first.
		TLCLOmComConsultarTiposCuenta op = tipos("TRD", "74");
		op.execute();

		assertEquals("AHO|18,CTE|20", Datos.filas((IndexedCollection) op.getElementAt("salida.listaTiposCuenta"),
				"tipoCuenta", "formatoCuenta"));
	}

	@Test
	void sinTiposDaUnaListaVaciaYUnaClaseSinServicioFalla() throws Exception {
		TLCLOmComConsultarTiposCuenta op = tipos("TRD", "99");
		op.execute();
		assertEquals(0, ((IndexedCollection) op.getElementAt("salida.listaTiposCuenta")).size());
		// Class XXX maps to no service, so execute throws rather than returning an empty list as
		// an unmatched bank does.
		assertEquals("GGE9900001", assertThrows(BbvaNGException.class, tipos("XXX", "74")::execute).getCodeError());
	}
}

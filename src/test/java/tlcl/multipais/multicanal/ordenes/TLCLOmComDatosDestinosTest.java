package tlcl.multipais.multicanal.ordenes;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import com.ibm.dse.base.IndexedCollection;
import com.ibm.dse.base.KeyedCollection;

import tlcl.PruebaBD;
import tlcl.modelo.inf.or.TLCLNeInfListaDestinos;

/** The beneficiaries of an originator as row objects; PLS orders list those of TRD. */
public class TLCLOmComDatosDestinosTest extends PruebaBD {

	/** A beneficiary of CLI01 (TTLBHDES) with no presenter. */
	static String destino(String clase, String origen, String codigo, String nombre) {
		// Every account is "CTA-" + the beneficiary code, so the account can be checked against
		// the code.
		return "INSERT INTO TLCL.TTLBHDES (COD_CLIECASH, COD_CLASEORD, COD_CDNITR, COD_SUFPRESE, COD_IDORIGEN,"
				+ " COD_IDESTINO, DES_DESTINO, DES_CUENDEST) VALUES ('CLI01', '" + clase + "', '*********', '***', '"
				+ origen + "', '" + codigo + "', '" + nombre + "', 'CTA-" + codigo + "')";
	}

	/**
	 * Each row of the result is a keyed collection holding the beneficiary under "infDestino".
	 */
	private static TLCLNeInfListaDestinos fila(IndexedCollection filas, int i) throws Exception {
		return (TLCLNeInfListaDestinos) ((KeyedCollection) filas.getElementAt(i)).getValueAt("infDestino");
	}

	/** The list of ORI1's beneficiaries of a PLS order in the given order. */
	private static IndexedCollection lista(String tipoOrdenacion) throws Exception {
		TLCLOmComDatosDestinos op = new TLCLOmComDatosDestinos("TLCLOmComDatosDestinos", sesion());
		op.setValueAt("entrada.codigoCliente", "CLI01");
		op.setValueAt("entrada.tipoOrden", "PLS");
		op.setValueAt("entrada.claveOrdenante", "ORI1");
		op.setValueAt("entrada.tipoOrdenacion", tipoOrdenacion);
		op.setValueAt("entrada.sUsuarioModif", "USUARIO01");
		op.execute();
		return (IndexedCollection) op.getElementAt("salida.listaDestinos");
	}

	@Test
	void listaLosBeneficiariosDelOrdenantePorCodigoOPorNombre() throws Exception {
		// D3 belongs to another originator and D4 to class TRA, so only D1 and D2 are listed.
		sql(destino("TRD", "ORI1", "D1", "ZETA"), destino("TRD", "ORI1", "D2", "ALFA"),
				destino("TRD", "ORI2", "D3", "OTRO"), destino("TRA", "ORI1", "D4", "OTRA CLASE"));

		// PLS is looked up as TRD; "codigo" sorts by the beneficiary's code, anything else by name
		IndexedCollection filas = lista("codigo");
		assertEquals(2, filas.size());
		// Values are trimmed before comparing.
		assertEquals("D1", fila(filas, 0).codIdestino.trim());
		assertEquals("ZETA", fila(filas, 0).desDestino.trim());
		assertEquals("CTA-D1", fila(filas, 0).cuentaDestino.trim());
		assertEquals("D2", fila(filas, 1).codIdestino.trim());
		// By name, ALFA comes before ZETA, so D2 leads.
		assertEquals("D2", fila(lista("alfa"), 0).codIdestino.trim());
	}
}

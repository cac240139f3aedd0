package tlcl.exportacion.nucleo;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * Exports a receipt: one line with the receipt values of the parameters, in the delimited form of
 * the rows.
 */
public class TLCLOnExportadorComprobante extends TLCLOnExportador {

	/** The parameters that the line carries, in its order. */
	private static final String[] CAMPOS = { "pais", "referencia", "nombre", "codServicio", "importe", "concepto",
			"numCuenta", "beneficiario", "codTransferencia", "cuentaDebitada", "codTransferenciaCorto", "banco",
			"descTipoCuenta", "descBanco", "sucursal" };

	protected void escribir(Hashtable parametros) throws Exception {
		List valores = new ArrayList();
		// A missing parameter becomes an empty quoted value, so the line always has 15 slots and
		// every later field stays in place.
		for (String campo : CAMPOS) {
			valores.add(texto(parametros, campo));
		}
		linea(delimitar(valores));
	}
}

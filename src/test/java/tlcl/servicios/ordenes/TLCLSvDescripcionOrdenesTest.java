/*
 * Checks that TLCLSvDescripcionOrdenes lists every order class in TLNE.TTLBHCLO with its
 * description. It checks both the call with an input vector and the call with no arguments.
 */
package tlcl.servicios.ordenes;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.TreeSet;
import java.util.Vector;

import org.junit.jupiter.api.Test;

import tlcl.PruebaBD;
import tlcl.modelo.inf.or.TLCLNeInfClaseOrdenExtension;

class TLCLSvDescripcionOrdenesTest extends PruebaBD {

	/**
	 * Renders "code=description" pairs in a sorted set, so row order does not matter.
	 */
	private static String clases(Vector filas) {
		TreeSet<String> s = new TreeSet<String>();
		for (Object o : filas) {
			TLCLNeInfClaseOrdenExtension c = (TLCLNeInfClaseOrdenExtension) o;
			s.add(c.codClaseOrden + "=" + c.delClaseOrden);
		}
		return s.toString();
	}

	@Test
	void describeTodasLasClasesDeOrden() throws Exception {
		sql("INSERT INTO TLNE.TTLBHCLO (COD_CLASEORD, DES_CLASEORD, COD_EXTFICHE) VALUES ('NOM', 'Nominas', 'N43')",
				"INSERT INTO TLNE.TTLBHCLO (COD_CLASEORD, DES_CLASEORD, COD_EXTFICHE) VALUES ('TRA', 'Transferencias', 'T34')");
		TLCLSvDescripcionOrdenes sv = new TLCLSvDescripcionOrdenes(cs);

		// An empty input vector applies no filter and returns both classes.
		assertEquals("[NOM=Nominas, TRA=Transferencias]", clases(sv.execute(new Vector())));
		// The no-argument overload gives the same result.
		assertEquals("[NOM=Nominas, TRA=Transferencias]", clases(sv.execute()));
	}
}

/*
 * Tests that the file-type operation, run on the EMPRESA01 session with no inputs, lists eighteen
 * order classes in a fixed order. The list is compared as one comma-joined string of codTipo, so
 * any change in content or order fails the test.
 */
package tlcl.multipais.multicanal.comun;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import com.ibm.dse.base.IndexedCollection;

import tlcl.PruebaBD;

class TLCLOmGenTiposArchivosCtxTest extends PruebaBD {

	@Test
	void listaLasClasesDeCobrosPagosYOtras() throws Exception {
		TLCLOmGenTiposArchivosCtx op = new TLCLOmGenTiposArchivosCtx("TLCLOmGenTiposArchivosCtx", Datos.sesion());
		op.execute();

		assertEquals("REC,DEV,AFI,TRD,PLS,TRA,TIN,PAP,NOM,NOC,CTS,CNF,FAC,CPG,MSF,MNO,MRE,MT1",
				Datos.filas((IndexedCollection) op.getElementAt("salida.listaTipos"), "codTipo"));
	}
}

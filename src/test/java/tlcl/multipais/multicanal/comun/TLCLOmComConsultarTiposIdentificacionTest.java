/*
 * Tests the identification-type query, which reports its status in salida.Ok and puts either a
 * Vector of document types or an error text in salida.tiposIdentificacion. The tipos(String,
 * String) helper executes at once, so callers only read the outputs. The tipos(Object) helper
 * flattens the Vector into bank|type|name. Bank 74 lists its two seeded types sorted by code, a
 * given type narrows the list to that type, and a non-numeric bank gives KO with a message.
 */
package tlcl.multipais.multicanal.comun;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Vector;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import tlcl.PruebaBD;
import tlcl.modelo.inf.ic.TLCLNeInfTipoDocumentosIdLegal;

class TLCLOmComConsultarTiposIdentificacionTest extends PruebaBD {

	@BeforeEach
	void tipos() throws Exception {
		sql("INSERT INTO TLCL.TTLCLTDL (COD_BANCOGBL, XTI_DOCIDLEG, DES_DOCIDLEG) VALUES (74, 'RFC', 'Registro federal'),"
				+ " (74, 'CURP', 'Clave unica'), (85, 'DNI', 'Documento nacional')");
	}

	/**
	 * A null codTipoIden asks for every type of the bank.
	 */
	private TLCLOmComConsultarTiposIdentificacion tipos(String banco, String tipo) throws Exception {
		TLCLOmComConsultarTiposIdentificacion op = new TLCLOmComConsultarTiposIdentificacion(
				"TLCLOmComConsultarTiposIdentificacion", Datos.sesion());
		op.setValueAt("entrada.codigoCliente", "CLI01");
		op.setValueAt("entrada.tipoOrden", "TRD");
		op.setValueAt("entrada.codBanco", banco);
		op.setValueAt("entrada.codTipoIden", tipo);
		op.setValueAt("entrada.sUsuarioModif", "USUARIO01");
		op.execute();
		return op;
	}

	/**
	 * Casts the result to Vector, so use it only when salida.Ok is OK; on KO the same output holds
	 * a String.
	 */
	private static String tipos(Object resultado) {
		StringBuffer sb = new StringBuffer();
		for (Object o : (Vector) resultado) {
			TLCLNeInfTipoDocumentosIdLegal t = (TLCLNeInfTipoDocumentosIdLegal) o;
			sb.append(sb.length() > 0 ? "," : "").append(t.iBancoGlobal + "|" + t.sTipoDoc + "|" + t.sNombreDoc);
		}
		return sb.toString();
	}

	@Test
	void listaLosTiposDeDocumentoDelBanco() throws Exception {
		TLCLOmComConsultarTiposIdentificacion op = tipos("74", null);

		assertEquals("OK", op.getValueAt("salida.Ok"));
		// CURP comes before RFC although RFC was inserted first, and the DNI row of bank 85 is
		// left out.
		assertEquals("74|CURP|Clave unica,74|RFC|Registro federal", tipos(op.getValueAt("salida.tiposIdentificacion")));
	}

	@Test
	void unTipoConcretoYBancoNoNumericoDaKO() throws Exception {
		TLCLOmComConsultarTiposIdentificacion op = tipos("74", "RFC");
		assertEquals("OK", op.getValueAt("salida.Ok"));
		assertEquals("74|RFC|Registro federal", tipos(op.getValueAt("salida.tiposIdentificacion")));

		// "0X" cannot be read as a bank number, so no exception is thrown; the failure is reported
		// only through salida.Ok and the message.
		op = tipos("0X", null);
		assertEquals("KO", op.getValueAt("salida.Ok"));
		assertEquals("La clave del banco no es una clave válida", op.getValueAt("salida.tiposIdentificacion"));
	}
}

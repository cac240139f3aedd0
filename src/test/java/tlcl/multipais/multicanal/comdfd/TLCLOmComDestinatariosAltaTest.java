/*
 * Checks the creation of a single beneficiary of CLI01, class TRD. A new row must be stored with
 * its key in upper case, and a key already in the table must make execute throw while the stored
 * row stays as it was. The alta helper fills the operation's input but leaves execute to each
 * test.
 */
package tlcl.multipais.multicanal.comdfd;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

import com.grupobbva.ii.sf.base.BbvaNGException;

import tlcl.PruebaBD;
import tlcl.modelo.inf.or.TLCLNeInfDestino;

class TLCLOmComDestinatariosAltaTest extends PruebaBD {

	private TLCLOmComDestinatariosAlta alta(TLCLNeInfDestino destino) throws Exception {
		TLCLOmComDestinatariosAlta op = new TLCLOmComDestinatariosAlta("TLCLOmComDestinatariosAlta", sesion());
		op.setValueAt("entrada.codigoCliente", "CLI01");
		op.setValueAt("entrada.tipoOrden", "TRD");
		op.setValueAt("entrada.infDestino", destino);
		op.setValueAt("entrada.sUsuarioModif", "USUARIO02");
		return op;
	}

	@Test
	void daDeAltaElBeneficiarioConSuClaveEnMayusculas() throws Exception {
		// The key is sent as "d1" and found as "D1" with the asterisk presenter. So the operation
		// upper-cases the key and fills the default presenter, while the description keeps its
		// case.
		TLCLOmComDestinatariosAlta op = alta(Datos.infDestino("ORI1", "d1", "Primero"));
		op.execute();

		assertEquals("OK", op.getValueAt("salida.Ok"));
		assertEquals("Primero", valor("SELECT DES_DESTINO FROM TLCL.TTLBHDES WHERE COD_CLIECASH = 'CLI01'"
				+ " AND COD_CLASEORD = 'TRD' AND COD_IDORIGEN = 'ORI1' AND COD_IDESTINO = 'D1' AND COD_CDNITR = '*********'"));
		assertEquals("USUARIO02", valor("SELECT AUD_USUARIO FROM TLCL.TTLBHDES WHERE COD_IDESTINO = 'D1'"));
	}

	/**
	 * Seeding D1 first makes the insert of "d1" collide once it is upper-cased. The error carries
	 * the generic code, with the database SQL state 23505 as its subtype. salida.Ok stays null and
	 * the original description survives.
	 */
	@Test
	void unBeneficiarioRepetidoFallaConElCodigoGenerico() throws Exception {
		sql(Datos.destino("ORI1", "D1", "Existente"));

		TLCLOmComDestinatariosAlta op = alta(Datos.infDestino("ORI1", "d1", "Otro"));
		BbvaNGException e = assertThrows(BbvaNGException.class, op::execute);

		assertEquals("GGE9900001", e.getCodeError());
		assertEquals("23505", e.getSubtipoError());
		assertNull(op.getValueAt("salida.Ok"));
		assertEquals("Existente", valor("SELECT DES_DESTINO FROM TLCL.TTLBHDES WHERE COD_IDESTINO = 'D1'"));
	}
}

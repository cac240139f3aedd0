/*
 * Supplies a fixed list of subproducts without reading any table. formatoTabla declares no columns
 * and nombreTabla returns null, so the class maps no table. Its constructors only pass their
 * arguments to the parent, and its data comes from obtenerListaSubproductos alone.
 */
package tlcl.modelo.tabla.or;

import java.io.File;
import java.util.Vector;

import tlcl.modelo.TLCLSvBDconExcepcion;
import tlcl.modelo.inf.or.TLCLNeInfSubproducto;

/**
 * Business entity de subproductos.
 *
 */
public class TLCLNeTBSubproducto extends TLCLSvBDconExcepcion {

    public TLCLNeTBSubproducto(File fFich, String sUser) {
	super(fFich, sUser);
    }

    public TLCLNeTBSubproducto(String sUser) {
	super(sUser);
    }

    public TLCLNeTBSubproducto(String sUser, boolean bRecogerClave) {
	super(sUser, bRecogerClave);
    }

    public TLCLNeTBSubproducto(Vector vFicheros, String sUser) {
	super(vFicheros, sUser);
    }

    @Override
    public void formatoTabla() {

    }

    @Override
    public String nombreTabla() {
	return null;
    }

    /**
     * Obtener listado fijo de subproductos.
     *
     * @param codUsuario
     * @return Vector<TLCLNeInfSubproducto>
     */
    public Vector obtenerListaSubproductos(String codUsuario) {
	// codUsuario is not read. Every call returns the same six entries: codes 2001, 2002, 2003,
	// 2201, 2202 and 2203, with types L, P, C, L, P and L in that order. Each name is the word
	// Producto followed by the code.
	Vector resultado = new Vector();
	TLCLNeInfSubproducto tLCLNeInfSubproducto = new TLCLNeInfSubproducto();
	tLCLNeInfSubproducto.codigoSubproducto = "2001";
	tLCLNeInfSubproducto.nombreSubproducto = "Producto 2001";
	tLCLNeInfSubproducto.tipoSubproducto = "L";
	resultado.addElement(tLCLNeInfSubproducto);
	
	// A new record is created for each entry. Reusing the previous object would put the same
	// instance into the Vector several times, and every entry would show the last values set.
	tLCLNeInfSubproducto = new TLCLNeInfSubproducto();
	tLCLNeInfSubproducto.codigoSubproducto = "2002";
	tLCLNeInfSubproducto.nombreSubproducto = "Producto 2002";
	tLCLNeInfSubproducto.tipoSubproducto = "P";
	resultado.addElement(tLCLNeInfSubproducto);
	
	tLCLNeInfSubproducto = new TLCLNeInfSubproducto();
	tLCLNeInfSubproducto.codigoSubproducto = "2003";
	tLCLNeInfSubproducto.nombreSubproducto = "Producto 2003";
	tLCLNeInfSubproducto.tipoSubproducto = "C";
	resultado.addElement(tLCLNeInfSubproducto);
	
	tLCLNeInfSubproducto = new TLCLNeInfSubproducto();
	tLCLNeInfSubproducto.codigoSubproducto = "2201";
	tLCLNeInfSubproducto.nombreSubproducto = "Producto 2201";
	tLCLNeInfSubproducto.tipoSubproducto = "L";
	resultado.addElement(tLCLNeInfSubproducto);
	
	tLCLNeInfSubproducto = new TLCLNeInfSubproducto();
	tLCLNeInfSubproducto.codigoSubproducto = "2202";
	tLCLNeInfSubproducto.nombreSubproducto = "Producto 2202";
	tLCLNeInfSubproducto.tipoSubproducto = "P";
	resultado.addElement(tLCLNeInfSubproducto);
	
	tLCLNeInfSubproducto = new TLCLNeInfSubproducto();
	tLCLNeInfSubproducto.codigoSubproducto = "2203";
	tLCLNeInfSubproducto.nombreSubproducto = "Producto 2203";
	tLCLNeInfSubproducto.tipoSubproducto = "L";
	resultado.addElement(tLCLNeInfSubproducto);
	
	return resultado;
    }
    
}

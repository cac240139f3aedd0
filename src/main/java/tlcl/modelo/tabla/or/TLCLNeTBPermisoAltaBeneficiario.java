/*
 * Reads rows of table TTLBHCFO for a client and order class, mapping five order classes to another
 * class code before the lookup.
 */
package tlcl.modelo.tabla.or;

import com.grupobbva.ii.sf.base.BbvaARQException;

import java.io.File;
import java.util.Vector;

import tlcl.modelo.TLCLSvBDconExcepcion;
import tlcl.modelo.inf.or.TLCLNeInfPermisoAltaBeneficiario;

public class TLCLNeTBPermisoAltaBeneficiario extends TLCLSvBDconExcepcion {
    /**
     * Only the String constructor creates this record and calls formatoTabla; the other three
     * constructors pass their arguments to the superclass and leave it null.
     */
    TLCLNeInfPermisoAltaBeneficiario tLCLNeInfPermisoAltaBeneficiario;

    public TLCLNeTBPermisoAltaBeneficiario(File fFich, String sUser) {
        super(fFich, sUser);
    }

    public TLCLNeTBPermisoAltaBeneficiario(String sUser) {
        super(sUser);
        this.tLCLNeInfPermisoAltaBeneficiario = new TLCLNeInfPermisoAltaBeneficiario();
        this.formatoTabla();
    }

    public TLCLNeTBPermisoAltaBeneficiario(String sUser, boolean bRecogerClave) {
        super(sUser, bRecogerClave);
    }

    public TLCLNeTBPermisoAltaBeneficiario(Vector vFicheros, String sUser) {
        super(vFicheros, sUser);
    }

    public void formatoTabla() {
    	this.cargarObjetoClase(this.tLCLNeInfPermisoAltaBeneficiario);
        this.Texto("COD_CLIECASH", true);
        this.Texto("COD_CLASEORD", true);
        this.Texto("XTI_ALTABENE", false);
        this.cargarCamposModificacion();
    }

    public Vector getAltaBeneficiario(String codCliente, String codClaseORD) throws BbvaARQException {
        Vector vRespuesta = null;
        // PRD, PNM, PPE, PPA and PTR are read under REC, NOM, PNS, PAP and TRA; e.g. client C1
        // with PNM gives COD_CLIECASH='C1' AND COD_CLASEORD='NOM'. The class is compared
        // untrimmed, so " PRD" is not mapped.
        if (codClaseORD.equals("PRD") || codClaseORD.equals("PNM") || codClaseORD.equals("PPE") || codClaseORD.equals("PPA") || codClaseORD.equals("PTR")) {
            String sClaseOrdenAux = "";
            if (codClaseORD.equals("PRD")) {
                sClaseOrdenAux = "REC";
            } else if (codClaseORD.equals("PNM")) {
                sClaseOrdenAux = "NOM";
            } else if (codClaseORD.equals("PPE")) {
                sClaseOrdenAux = "PNS";
            } else if (codClaseORD.equals("PPA")) {
                sClaseOrdenAux = "PAP";
            } else if (codClaseORD.equals("PTR")) {
                sClaseOrdenAux = "TRA";
            }
            this.sFiltro = new StringBuffer("COD_CLIECASH='").append(this.escaparComillas(codCliente)).append("' AND ").append("COD_CLASEORD").append("='").append(this.escaparComillas(sClaseOrdenAux.trim())).append("'").toString();
            vRespuesta = this.obtenerDatos();
        } else {
            // Any other class is looked up as passed, trimmed; the client is not trimmed in either
            // branch.
            this.sFiltro = new StringBuffer("COD_CLIECASH='").append(this.escaparComillas(codCliente)).append("' AND ").append("COD_CLASEORD").append("='").append(this.escaparComillas(codClaseORD.trim())).append("'").toString();
            vRespuesta = this.obtenerDatos();
        }
        return vRespuesta;
    }

    public String nombreTabla() {
        return "TTLBHCFO";
    }

    /**
     * Doubles single quotes for the SQL literals; null comes back as null.
     */
    private String escaparComillas(String valor) {
        if (valor == null) {
            return valor;
        }
        StringBuffer sb = new StringBuffer(valor.length());
        for (int i = 0; i < valor.length(); i++) {
            char c = valor.charAt(i);
            if (c == '\'') {
                sb.append('\'');
            }
            sb.append(c);
        }
        return sb.toString();
    }
}

/*
 * Maps table TTLCLCBC, keyed by global bank and order class, onto a TLCLNeInfConfBancoClaseOrden
 * row object and looks up rows by that key through the inherited obtenerDatos().
 */
package tlcl.modelo.tabla.or;

import com.grupobbva.ii.sf.base.BbvaARQException;

import java.io.File;
import java.util.Vector;

import tlcl.modelo.TLCLSvBDconExcepcion;
import tlcl.modelo.inf.or.TLCLNeInfConfBancoClaseOrden;

public class TLCLNeTBConfBancoClaseOrden extends TLCLSvBDconExcepcion
{

    TLCLNeInfConfBancoClaseOrden tLCLNeInfConfBancoClaseOrden;
    public TLCLNeTBConfBancoClaseOrden(File fFich, String sUser)
    {

        super(fFich, sUser);
    }

    /**
     * Only this constructor creates the row object and calls formatoTabla(); the other three pass
     * their arguments to the superclass and do neither.
     */
    public TLCLNeTBConfBancoClaseOrden(String sUser)
    {
        super(sUser);
        tLCLNeInfConfBancoClaseOrden = new TLCLNeInfConfBancoClaseOrden();
        formatoTabla();

    }

    public TLCLNeTBConfBancoClaseOrden(String sUser, boolean bRecogerClave)
    {

        super(sUser, bRecogerClave);

    }
    public TLCLNeTBConfBancoClaseOrden(java.util.Vector vFicheros, String sUser)
    {

        super(vFicheros, sUser);

    }

    public void formatoTabla()
    {

        cargarObjetoClase(tLCLNeInfConfBancoClaseOrden);

        Entero("COD_BANCOGBL", true);
        Texto("COD_CLASEORD", true);
        Texto("XTI_CONCEPTO", false);
        Texto("DES_NIMFICIN", false);
        Entero("QNU_PLAZORMN", false);
        Entero("QNU_PLAZORMX", false);
        Entero("COD_BANCOINT", false);

        cargarCamposModificacion();
    }

    public String nombreTabla()
    {

        return "TTLCLCBC";
    }

    /**
     * Example: (182, "TI'N") sets TTLCLCBC.COD_BANCOGBL=182 AND TTLCLCBC.COD_CLASEORD='TI''N'. A
     * null class throws NullPointerException before any query, since nothing here catches it.
     */
    public Vector obtenerDatos(int codBancoGBL, String codClaseORD) throws BbvaARQException
    {

        Vector vRespuesta = null;
        StringBuffer sFiltro = new StringBuffer();

        sFiltro = new StringBuffer("TTLCLCBC.COD_BANCOGBL=").append(codBancoGBL).append(" AND TTLCLCBC.COD_CLASEORD='").
        append(codClaseORD.trim().replace("'", "''")).append("'");

        this.sFiltro = sFiltro.toString();

        vRespuesta = obtenerDatos();

        return vRespuesta;
    }

}

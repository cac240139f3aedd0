/*
 * Reads the same table TTLCLCBC with the same row object and column layout as
 * TLCLNeTBConfBancoClaseOrden. It looks up rows by internal bank code (COD_BANCOINT, declared as a
 * non-key column) and order class instead of by global bank.
 */
package tlcl.modelo.tabla.or;

import com.grupobbva.ii.sf.base.BbvaARQException;

import java.io.File;
import java.util.Vector;

import tlcl.modelo.TLCLSvBDconExcepcion;
import tlcl.modelo.inf.or.TLCLNeInfConfBancoClaseOrden;

public class TLCLNeTBConfBancoClaseOrdenRecep extends TLCLSvBDconExcepcion
{

    TLCLNeInfConfBancoClaseOrden tLCLNeInfConfBancoClaseOrden;
    public TLCLNeTBConfBancoClaseOrdenRecep(File fFich, String sUser)
    {

        super(fFich, sUser);
    }

    /**
     * Only this constructor creates the row object and runs formatoTabla(); the other constructors
     * only call the superclass.
     */
    public TLCLNeTBConfBancoClaseOrdenRecep(String sUser)
    {
        super(sUser);
        tLCLNeInfConfBancoClaseOrden = new TLCLNeInfConfBancoClaseOrden();
        formatoTabla();

    }

    public TLCLNeTBConfBancoClaseOrdenRecep(String sUser, boolean bRecogerClave)
    {

        super(sUser, bRecogerClave);
    }
    public TLCLNeTBConfBancoClaseOrdenRecep(Vector vFicheros, String sUser)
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
     * Example: (3, "TIN") sets TTLCLCBC.COD_BANCOINT=3 AND TTLCLCBC.COD_CLASEORD='TIN'. A null
     * class throws NullPointerException, which is not caught here.
     */
    public Vector obtenerDatos(int codBancoInt, String codClaseORD) throws BbvaARQException
    {

        Vector vRespuesta = null;
        // This local buffer shadows the inherited sFiltro field; only its text is copied to
        // this.sFiltro, which obtenerDatos() reads.
        StringBuffer sFiltro = new StringBuffer();

        sFiltro = new StringBuffer("TTLCLCBC.COD_BANCOINT=").append(codBancoInt).append(" AND TTLCLCBC.COD_CLASEORD='").
        append(codClaseORD.trim().replace("'", "''")).append("'");

        this.sFiltro = sFiltro.toString();

        vRespuesta = obtenerDatos();

        return vRespuesta;
    }

}

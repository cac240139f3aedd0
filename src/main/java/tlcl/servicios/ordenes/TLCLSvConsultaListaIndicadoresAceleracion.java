/*
 * Serves multilingual literal lists: each obtenerListaIndicadores overload creates a new
 * LiteralMultiidioma and returns its list for the named catalog, the second one also passing a
 * global bank code. The generic execute entry point returns null, so callers use the named methods
 * directly.
 */
package tlcl.servicios.ordenes;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaNGException;
import com.grupobbva.tl.ne.modelo.general.bad.LiteralMultiidioma;

import java.util.Vector;

import tlcl.gestionaccesodatos.TLCLControlServicio;
import tlcl.servicios.TLCLSvServicioGenerico;

public class TLCLSvConsultaListaIndicadoresAceleracion extends
        TLCLSvServicioGenerico
{

    public TLCLSvConsultaListaIndicadoresAceleracion()
    {
        super();
    }

    /**
     * 
     * @param controlBD
     *            TLCLControlServicio
     */
    public TLCLSvConsultaListaIndicadoresAceleracion(
            TLCLControlServicio controlBD)
    {
        super(controlBD);
    }

    public Vector execute(Vector vDatos) throws BbvaNGException
    {
        return null;
    }

    public Vector obtenerListaIndicadores(String sNomCatalog)
            throws BbvaARQException, Exception
    {
        // No service control or user is attached here; the lookup receives only the catalog name.
        LiteralMultiidioma literalMultiidioma = new LiteralMultiidioma();
        return literalMultiidioma.listaLiteralMultiidioma(sNomCatalog);
    }
    
    public Vector obtenerListaIndicadores(String sNomCatalog, int icodBancoGbl)
            throws BbvaARQException, Exception
    {
        // Same lookup, with the bank code passed through unchanged.
        LiteralMultiidioma literalMultiidioma = new LiteralMultiidioma();
        return literalMultiidioma.listaLiteralMultiidioma(sNomCatalog, icodBancoGbl);
    }
}

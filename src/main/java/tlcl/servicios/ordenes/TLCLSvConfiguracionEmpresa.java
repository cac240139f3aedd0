/*
 * Offers three operations on the company configuration, and all three follow the same steps. Each
 * loads the fixed request data, builds a TLCLNeTBConfiguracionEmpresa for the current user and
 * gives it this service's data-access control. It then passes the TLCLNeInfConfiguracionEmpresa at
 * position 2 of the request Vector to altaConfEmpresa, obtenerDatos or modificar. Architecture
 * exceptions get this service set as origin and are rethrown. Any other exception is wrapped by
 * tipificarExcepcion with no error code. None of the three writes trace output.
 */
package tlcl.servicios.ordenes;

import com.grupobbva.ii.sf.base.BbvaARQException;

import java.util.Vector;

import tlcl.gestionaccesodatos.TLCLControlServicio;
import tlcl.modelo.inf.or.TLCLNeInfConfiguracionEmpresa;
import tlcl.modelo.tabla.or.TLCLNeTBConfiguracionEmpresa;
import tlcl.servicios.TLCLSvServicioGenerico;

public class TLCLSvConfiguracionEmpresa extends TLCLSvServicioGenerico
{
    public TLCLSvConfiguracionEmpresa()
    {
    }

    public TLCLSvConfiguracionEmpresa(TLCLControlServicio controlBD)
    {
        super(controlBD);
    }

    /**
     * Creation path; the returned Vector is exactly what altaConfEmpresa gives back.
     */
    public Vector alta(Vector vDatos)
        throws BbvaARQException
    {
        TLCLNeTBConfiguracionEmpresa configuracionEmpresa;
        Vector vRespuesta = null;
        try
        {
            cargarDatosFijos(vDatos);
            configuracionEmpresa = new TLCLNeTBConfiguracionEmpresa(sUsuario);
            configuracionEmpresa.setControlServicio(getControlServicio());
            // The cast happens inside the try, so a missing or wrongly typed element at index 2 is
            // wrapped rather than escaping raw.
            vRespuesta = configuracionEmpresa.altaConfEmpresa((TLCLNeInfConfiguracionEmpresa)vDatos.elementAt(2));
            return vRespuesta;
        }
        catch(BbvaARQException exArq)
        {
            exArq.setOrigen(this);
            throw exArq;
        }
        catch(Exception ex)
        {
            throw BbvaARQException.tipificarExcepcion(null, ex);
        }
    }

    /**
     * Query path, with the same input layout as alta.
     */
    public Vector execute(Vector vDatos)
        throws BbvaARQException
    {
        TLCLNeTBConfiguracionEmpresa configuracionEmpresa;
        Vector vRespuesta = null;
        try
        {
            cargarDatosFijos(vDatos);
            configuracionEmpresa = new TLCLNeTBConfiguracionEmpresa(sUsuario);
            configuracionEmpresa.setControlServicio(getControlServicio());
            vRespuesta = configuracionEmpresa.obtenerDatos((TLCLNeInfConfiguracionEmpresa)vDatos.elementAt(2));
            return vRespuesta;
        }
        catch(BbvaARQException exArq)
        {
            exArq.setOrigen(this);
            throw exArq;
        }
        catch(Exception ex)
        {
            throw BbvaARQException.tipificarExcepcion(null, ex);
        }
    }

    /**
     * Update path; the table object is created anew on every call, so nothing is kept between
     * operations.
     */
    public Vector modificacion(Vector vDatos)
        throws BbvaARQException
    {
        TLCLNeTBConfiguracionEmpresa configuracionEmpresa;
        Vector vRespuesta = null;
        try
        {
            cargarDatosFijos(vDatos);
            configuracionEmpresa = new TLCLNeTBConfiguracionEmpresa(sUsuario);
            configuracionEmpresa.setControlServicio(getControlServicio());
            vRespuesta = configuracionEmpresa.modificar((TLCLNeInfConfiguracionEmpresa)vDatos.elementAt(2));
            return vRespuesta;
        }
        catch(BbvaARQException exArq)
        {
            exArq.setOrigen(this);
            throw exArq;
        }
        catch(Exception ex)
        {
            throw BbvaARQException.tipificarExcepcion(null, ex);
        }
    }
}

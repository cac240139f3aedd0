/*
 * Offers query, insert, update and delete of lines through TLCLNeTBLineas, each call building a
 * fresh table object with the inherited user and the service's shared control. Every method first
 * runs cargarDatosFijos on the request vector and then reads from fixed positions: position 2 for
 * the TLCLNeInfLineas record, and position 3 for the search criterion or the replacement record.
 * All four methods trace entry and exit, rethrow BbvaARQException unchanged and convert any other
 * exception with tipificarExcepcion.
 */
package tlcl.servicios.ordenes;

import com.grupobbva.ii.sf.base.BbvaARQException;

import java.util.Vector;

import tlcl.gestionaccesodatos.TLCLControlServicio;
import tlcl.modelo.inf.or.TLCLNeInfLineas;
import tlcl.modelo.tabla.or.TLCLNeTBLineas;
import tlcl.servicios.TLCLSvServicioGenerico;
import tlcl.utilidades.TLCLTrace;

public class TLCLSvConsultaLineas extends TLCLSvServicioGenerico
{

    /**
     * TLCLSvConsultaLineas constructor comment.
     */
    public TLCLSvConsultaLineas()
    {
        super();
    }

    /**
     * @param controlBD
     *            TLCLControlServicio
     */
    public TLCLSvConsultaLineas(TLCLControlServicio controlBD)
    {
        super(controlBD);
    }

    /**
     * Removes the line held at position 2 by calling baja; the element is cast without checks, so
     * a short vector or a different type fails with an exception that the generic catch converts.
     */
    public Vector delete(Vector vDatos) throws BbvaARQException
    {
        try
        {
            TLCLTrace.trace(32, "TLCLSvConsultaLineas",
                    "insert", "Inicio", null);

            TLCLNeInfLineas infLinea = new TLCLNeInfLineas();
            cargarDatosFijos(vDatos);
            // The placeholder built just above is discarded here; only the object at position 2 is
            // used.
            infLinea = (TLCLNeInfLineas) vDatos.elementAt(2);
            TLCLNeTBLineas tbLineas = new TLCLNeTBLineas(sUsuario);
            tbLineas.setControlServicio(getControlServicio());
            Vector resultado = tbLineas.baja(infLinea);

            TLCLTrace.trace(32, "TLCLSvConsultaLineas",
                    "insert", "Fin", null);
            return resultado;
        } catch (BbvaARQException exARQ)
        {
            TLCLTrace.trace(8, "TLCLSvConsultaLineas", "insert",
                    exARQ.getMessage(), exARQ);
            throw exARQ;
        } catch (Exception ex)
        {
            TLCLTrace.trace(8, "TLCLSvConsultaLineas", "insert",
                    ex.getMessage(), ex);
            throw BbvaARQException.tipificarExcepcion(null,
                    ex);
        }
    }

    /**
     * Consulta de lineas.
     * 
     * @param vDatos -
     * @return Vector
     * @exception BbvaARQException -
     *                exepcion
     */
    public Vector execute(Vector vDatos) throws BbvaARQException
    {
        try
        {
            TLCLTrace.trace(32, "TLCLSvConsultaLineas",
                    "execute", "Inicio", null);
            // Each input is optional: a missing or null record leaves an empty TLCLNeInfLineas,
            // and a missing or blank criterion stays empty, so the query still runs with whatever
            // filters are present.
            String criterio = "";
            TLCLNeInfLineas infLinea = new TLCLNeInfLineas();
            cargarDatosFijos(vDatos);
            if (vDatos != null && !vDatos.isEmpty() && vDatos.size() > 2
                    && vDatos.elementAt(2) != null)
            {
                infLinea = (TLCLNeInfLineas) vDatos.elementAt(2);
            }
            if (vDatos != null && !vDatos.isEmpty() && vDatos.size() > 3
                    && vDatos.elementAt(3) != null
                    && !"".equalsIgnoreCase(vDatos.elementAt(3).toString()
                            .trim()))
            {
                // The criterion is trimmed, so "  ABC " is sent as "ABC".
                criterio = vDatos.elementAt(3).toString().trim();
            }
            if (vDatos != null && !vDatos.isEmpty() && vDatos.size() > 0
                    && vDatos.elementAt(0) != null)
            {
                // The client code from position 0 is written into the record object itself, so a
                // TLCLNeInfLineas passed at position 2 is changed for the caller as well.
                infLinea.codCliente = vDatos.elementAt(0).toString();
            }

            TLCLNeTBLineas tbLineas = new TLCLNeTBLineas(sUsuario);
            tbLineas.setControlServicio(getControlServicio());
            Vector resultado = tbLineas.obtenerDatos(infLinea,criterio);

            TLCLTrace.trace(32, "TLCLSvConsultaLineas",
                    "execute", "Fin", null);
            return resultado;
        } catch (BbvaARQException exARQ)
        {
            TLCLTrace.trace(8, "TLCLSvConsultaLineas", "execute",
                    exARQ.getMessage(), exARQ);
            throw exARQ;
        } catch (Exception ex)
        {
            TLCLTrace.trace(8, "TLCLSvConsultaLineas", "execute",
                    ex.getMessage(), ex);
            throw BbvaARQException.tipificarExcepcion(null,
                    ex);
        }
    }

    /**
     * Adds the line held at position 2 by calling alta, with the same unchecked cast as delete.
     */
    public Vector insert(Vector vDatos) throws BbvaARQException
    {
        try
        {
            TLCLTrace.trace(32, "TLCLSvConsultaLineas",
                    "insert", "Inicio", null);

            TLCLNeInfLineas infLinea = new TLCLNeInfLineas();
            cargarDatosFijos(vDatos);
            infLinea = (TLCLNeInfLineas) vDatos.elementAt(2);
            TLCLNeTBLineas tbLineas = new TLCLNeTBLineas(sUsuario);
            tbLineas.setControlServicio(getControlServicio());
            Vector resultado = tbLineas.alta(infLinea);

            TLCLTrace.trace(32, "TLCLSvConsultaLineas",
                    "insert", "Fin", null);
            return resultado;
        } catch (BbvaARQException exARQ)
        {
            TLCLTrace.trace(8, "TLCLSvConsultaLineas", "insert",
                    exARQ.getMessage(), exARQ);
            throw exARQ;
        } catch (Exception ex)
        {
            TLCLTrace.trace(8, "TLCLSvConsultaLineas", "insert",
                    ex.getMessage(), ex);
            throw BbvaARQException.tipificarExcepcion(null,
                    ex);
        }
    }

    public Vector update(Vector vDatos) throws BbvaARQException
    {
        try
        {
            TLCLTrace.trace(32, "TLCLSvConsultaLineas",
                    "update", "Inicio", null);

            // Both records start as empty instances, so the update call never receives null.
            TLCLNeInfLineas infLineaAntiguo = new TLCLNeInfLineas();
            TLCLNeInfLineas infLineaNuevo = new TLCLNeInfLineas();
            cargarDatosFijos(vDatos);
            // Position 2 holds the line as it stands and position 3 its new values; if either is
            // missing, an empty TLCLNeInfLineas takes its place.
            if (vDatos != null && !vDatos.isEmpty() && vDatos.size() > 2
                    && vDatos.elementAt(2) != null)
                infLineaAntiguo = (TLCLNeInfLineas) vDatos.elementAt(2);
            if (vDatos != null && !vDatos.isEmpty() && vDatos.size() > 3
                    && vDatos.elementAt(3) != null)
                infLineaNuevo = (TLCLNeInfLineas) vDatos.elementAt(3);

            TLCLNeTBLineas tbLineas = new TLCLNeTBLineas(sUsuario);
            tbLineas.setControlServicio(getControlServicio());
            // updateOutIn takes the new record first and the old one second, the reverse of their
            // positions in vDatos.
            Vector resultado = tbLineas.updateOutIn(infLineaNuevo,
                    infLineaAntiguo);

            TLCLTrace.trace(32, "TLCLSvConsultaLineas",
                    "update", "Fin", null);
            return resultado;
        } catch (BbvaARQException exARQ)
        {
            TLCLTrace.trace(8, "TLCLSvConsultaLineas", "update",
                    exARQ.getMessage(), exARQ);
            throw exARQ;
        } catch (Exception ex)
        {
            TLCLTrace.trace(8, "TLCLSvConsultaLineas", "update",
                    ex.getMessage(), ex);
            throw BbvaARQException.tipificarExcepcion(null,
                    ex);
        }
    }
}

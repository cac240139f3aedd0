/*
 * Deletes a batch of issuers, given as TLCLNeInfOrigen items at position 2 of the request,
 * together with their accounts and beneficiaries. An issuer is skipped if it still has an
 * issuer/presenter state record or, for class TRD, existing lines. Four table objects are built
 * once, all bound to this service's control service, and reused across the loop. Each item is
 * decided on its own, so deletable items are removed even when others are skipped. The reply is
 * ["OK"] when none was skipped and ["KO", ""] otherwise.
 */
package tlcl.servicios.ordenes;

import com.grupobbva.ii.sf.base.BbvaARQException;

import java.util.Vector;

import tlcl.modelo.inf.or.TLCLNeInfLineas;
import tlcl.modelo.inf.or.TLCLNeInfOrigen;
import tlcl.modelo.presentacion.or.TLCLNePTBeneficiariosOrdenes2F;
import tlcl.modelo.tabla.or.TLCLNeTBCuentaOrigen;
import tlcl.modelo.tabla.or.TLCLNeTBEstadoEmisor_Presentador;
import tlcl.modelo.tabla.or.TLCLNeTBOrigen;
import tlcl.servicios.TLCLSvServicioGenerico;
import tlcl.utilidades.TLCLTrace;

public class TLCLSvBajaOrigenes extends TLCLSvServicioGenerico {
    public Vector execute(Vector vDatos) throws BbvaARQException {
        try {
            Vector vRespuesta = new Vector();
            // Stays true only if no item is skipped; an empty list leaves it true, so the reply is
            // OK.
            boolean bTodosBorrados = true;
            this.cargarDatosFijos(vDatos);
            Vector origenes = (Vector)vDatos.elementAt(2);

            TLCLNeTBEstadoEmisor_Presentador estadoEmisor = new TLCLNeTBEstadoEmisor_Presentador(this.sUsuario);
            TLCLNeTBOrigen origen = new TLCLNeTBOrigen(this.sUsuario);
            TLCLNeTBCuentaOrigen cuentaOrigen = new TLCLNeTBCuentaOrigen(this.sUsuario);
            TLCLNePTBeneficiariosOrdenes2F destino = new TLCLNePTBeneficiariosOrdenes2F(this.sUsuario);
            estadoEmisor.setControlServicio(this.getControlServicio());
            origen.setControlServicio(this.getControlServicio());
            cuentaOrigen.setControlServicio(this.getControlServicio());
            destino.setControlServicio(this.getControlServicio());

            for (int i = 0; i < origenes.size(); i++) {
                TLCLNeInfOrigen ordenante = (TLCLNeInfOrigen)origenes.elementAt(i);

                String codCliente = ordenante.codCliente;
                String claseOrden = ordenante.claseOrden;
                String codPresentador = ordenante.codPresentador;
                String sufPresentador = ordenante.sufijoPresentador;
                String codOrigen = ordenante.codOrigen;

                // A null result means no state record exists; any non-null vector, even an empty
                // one, blocks deletion.
                Vector vEstadoEmisor = estadoEmisor.obtenerDatos(codCliente, claseOrden, codPresentador, sufPresentador, codOrigen);
                boolean lineasPLS = false;
                // Only TRD orders are checked for lines; a null claseOrden throws here and leaves
                // through the generic handler.
                if (claseOrden.equalsIgnoreCase("TRD")) {
                    // Builds the query vector that existenPLS hands to TLCLSvConsultaLineas:
                    // client, class, a lines filter carrying only the origin code, an empty string
                    // and the user.
                    Vector vDatosTRD = new Vector();
                    vDatosTRD.addElement(codCliente);
                    vDatosTRD.addElement(claseOrden);
                    TLCLNeInfLineas infLineas = new TLCLNeInfLineas();
                    infLineas.codIdOrigen = codOrigen;
                    vDatosTRD.addElement(infLineas);
                    vDatosTRD.addElement("");
                    vDatosTRD.addElement(this.sUsuario);
                    lineasPLS = this.existenPLS(vDatosTRD);
                }

                if (vEstadoEmisor == null && !lineasPLS) {
                    // Deletes the origin, then its issuer accounts, then its beneficiaries; the
                    // beneficiary call is keyed only by client, class and origin, without
                    // presenter code or suffix.
                    origen.bajaOrigenes(codCliente, claseOrden, codPresentador, sufPresentador, codOrigen);
                    cuentaOrigen.bajaCuentasEmisor(codCliente, claseOrden, codPresentador, sufPresentador, codOrigen);
                    destino.borrarBeneficiarios(codCliente, claseOrden, codOrigen);
                } else {
                    bTodosBorrados = false;
                }
            }

            if (bTodosBorrados) {
                vRespuesta.addElement("OK");
            } else {
                vRespuesta.addElement("KO");
                vRespuesta.addElement("");
            }

            return vRespuesta;
        } catch (BbvaARQException ex) {
            ex.setOrigen(this);
            TLCLTrace.trace(8, this.getClass().getName(), "execute", "No se han podido borrar los emisores. Se ha producido un error de arquitectura.", ex);
            throw ex;
        } catch (Exception ex1) {
            TLCLTrace.trace(8, this.getClass().getName(), "execute", "No se han podido borrar los emisores. Se ha producido un error genérico.", ex1);
            throw BbvaARQException.tipificarExcepcion(null, ex1);
        }
    }

    /**
     * Runs TLCLSvConsultaLineas on the caller's vector with this service's control service and
     * returns true only for a non-empty result; null or empty gives false. Any exception is traced
     * and passed through tipificarExcepcion.
     */
    public boolean existenPLS(Vector vDatos) throws BbvaARQException {
        try {
            TLCLSvConsultaLineas svConsultaLineas = new TLCLSvConsultaLineas();
            svConsultaLineas.setControlServicio(this.getControlServicio());
            Vector resultado = svConsultaLineas.execute(vDatos);
            return resultado != null && resultado.size() != 0;
        } catch (Exception ex1) {
            TLCLTrace.trace(8, this.getClass().getName(), "existenPLS", "Error", ex1);
            throw BbvaARQException.tipificarExcepcion(null, ex1);
        }
    }
}

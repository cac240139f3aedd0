package tlcl.servicios.ordenes;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaNGException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;

import tlcl.gestionaccesodatos.TLCLControlServicio;
import tlcl.servicios.TLCLSvServicioGenerico;
import tlcl.utilidades.TLCLTrace;

/**
 * Esta clase se encarga de consultar si en un detalle hay algunos seguros o justificantes que
 * se crearon para el mismo.
 */

public class TLCLSvConsultaSegurosJustificantesHistorico extends TLCLSvServicioGenerico {

    /**
     * Constructor por defecto
     */
    public TLCLSvConsultaSegurosJustificantesHistorico() {
    }

    /**
     * Constructor que establece el contenedor del controlador de la gestión del acceso a datos
     * @param controlBD controlador de la gestión del acceso a datos
     */
    public TLCLSvConsultaSegurosJustificantesHistorico(TLCLControlServicio controlBD) {
        super(controlBD);
    }

    /**
     * Este método cuenta en las tablas TTLBHSOR y TTLBHJUS los seguros y
     * justificantes de un detalle
     * @param vDatos vector con los parametros necesarios de entrada
     * @return Objeto Vector con "true" o "false" segun existan seguros y justificantes del detalle
     * @throws BbvaARQException excepcion de arquitectura
     */
    public Vector execute(Vector vDatos) throws BbvaARQException {
        Vector vRespuesta = new Vector();
        String idOrden;
        Integer codCabecori;
        Integer idDetalle;

        try {
            // Loads sCodigoCliente and sClaseOrden, used in both queries below.
            this.cargarDatosFijos(vDatos);

            idOrden = (String)vDatos.elementAt(2);
            // Positions differ from the sibling history service: index 4 holds the header code as
            // an Integer and index 3 the detail as a numeric String.
            codCabecori = (Integer)vDatos.elementAt(4);
            idDetalle = new Integer((String)vDatos.elementAt(3));

            // Abro la conexión con la base de datos
            Connection conexion = this.getControlServicio().getConexionBD();

            String sentenciaSQL = "SELECT int(count(*))FROM TTLBHSOR WHERE COD_CLIECASH  = ?"
                    + " AND COD_CLASEORD = ?"
                    + " AND COD_IDORDEN = ?"
                    + " AND COD_DETALL = ?"
                    + " AND COD_CABECORI = ?";
            PreparedStatement ps = conexion.prepareStatement(sentenciaSQL);
            ps.setString(1, sCodigoCliente);
            ps.setString(2, sClaseOrden);
            ps.setString(3, idOrden);
            ps.setInt(4, idDetalle.intValue());
            ps.setInt(5, codCabecori.intValue());
            int numeroSeguros = 0;
            ResultSet rs = ps.executeQuery();
            // A count query always returns one row, so the else branch is only a guard.
            if (rs.next()) {
                numeroSeguros = new Integer(rs.getInt(1)).intValue();
            } else {
                throw new BbvaNGException("GAR9900002", "99", null, null);
            }
            // Commit after each count; both statements share one connection, which is released in
            // finally.
            this.getControlServicio().commitBD();

            sentenciaSQL = "SELECT int(count(*))FROM TTLBHJUS WHERE COD_CLIECASH  = ? "
                    + "AND COD_CLASEORD = ? "
                    + "AND COD_IDORDEN = ? "
                    + "AND COD_DETALL = ? "
                    + "AND COD_CABECORI = ?";
            ps = conexion.prepareStatement(sentenciaSQL);
            ps.setString(1, sCodigoCliente);
            ps.setString(2, sClaseOrden);
            ps.setString(3, idOrden);
            ps.setInt(4, idDetalle.intValue());
            ps.setInt(5, codCabecori.intValue());
            int numeroJus = 0;
            rs = ps.executeQuery();
            if (rs.next()) {
                numeroJus = new Integer(rs.getInt(1)).intValue();
            } else {
                throw new BbvaNGException("GAR9900002", "99", null, null);
            }
            this.getControlServicio().commitBD();
            String resultadoS = "false";
            String resultadoJ = "false";

            // Counts become flags: 3 insurance rows and 0 receipts give ["true", "false"].
            if (numeroSeguros > 0) {
                resultadoS = "true";
            }
            if (numeroJus > 0) {
                resultadoJ = "true";
            }

            // Result order is fixed: insurance flag first, receipt flag second.
            vRespuesta.addElement(resultadoS);
            vRespuesta.addElement(resultadoJ);

        } catch (BbvaARQException exARQ) {
            TLCLTrace.trace(8, "TLCLSvConsultaSegurosJustificantesHistorico", "execute", exARQ.getMessage(), exARQ);
            throw exARQ;
        } catch (Exception ex) {
            TLCLTrace.trace(8, "TLCLSvConsultaSegurosJustificantesHistorico", "execute", ex.getMessage(), ex);
            throw BbvaARQException.tipificarExcepcion(null, ex);
        } finally {
            this.getControlServicio().eliminarConexionBD();
        }
        return vRespuesta;
    }
}

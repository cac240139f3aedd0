/*
 * Looks up the description text of one error message in table TTLNEAID by functionality code,
 * error type, sequence number and language, and returns it as the only element of a vector. The
 * connection comes from the inherited control service. The read is committed on success and rolled
 * back on any exception, and the connection is released in every case.
 */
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
 *@reference a la tabla TTLNEAID
 */
public class TLCLSvConsultaMensajeError extends TLCLSvServicioGenerico {

    public TLCLSvConsultaMensajeError() {}

    public TLCLSvConsultaMensajeError(TLCLControlServicio controlBD) {
        super(controlBD);
    }

    /**
     * vDatos must hold, in order, the functionality code, the error type code, an Integer sequence
     * number and the language code. A wrong type at any position fails its cast and ends in the
     * generic catch below.
     */
    public Vector execute(Vector vDatos) throws BbvaARQException {
        Vector vRespuesta = new Vector();
        try {
            String codigoFuncionalidad = (String) vDatos.elementAt(0);
            String codErrorTipo = (String) vDatos.elementAt(1);
            int qnuSecuen = ((Integer) vDatos.elementAt(2)).intValue();
            String codIdioma = (String) vDatos.elementAt(3);

            // Abro la conexión con la base de datos
            Connection conexion = this.getControlServicio().getConexionBD();

            // Obtener de la base de datos
            // Creamos la sentencia SELECT
            String sentenciaSQL = "SELECT DES_DESCRIP FROM TTLNEAID"
                    + " WHERE COD_ERRFUNC=?"
                    + " and COD_ERRTIPO =?"
                    + " and QNU_SECUEN = ?"
                    + " and COD_IDIOMA=?";
            PreparedStatement ps = conexion.prepareStatement(sentenciaSQL);
            ps.setString(1, codigoFuncionalidad);
            ps.setString(2, codErrorTipo);
            ps.setInt(3, qnuSecuen);
            ps.setString(4, codIdioma);
            ResultSet rs = ps.executeQuery();
            // Only the first matching row is read; when no row matches, the "GAR9900002" exception
            // is thrown instead of returning an empty vector.
            if (rs.next()) {
                vRespuesta.addElement(rs.getString(1));
            } else {
                throw new BbvaNGException("GAR9900002", "99", null, null);
            }

            // Confirmamos sobre la base de datos
            this.getControlServicio().commitBD();

        } catch (BbvaARQException exARQ) {
            // Deshacemos sobre la base de datos
            this.getControlServicio().rollbackBD();
            TLCLTrace.trace(8, "TLCLSvConsultaMensajeError", "execute", exARQ.getMessage(), exARQ);
            throw exARQ;
        } catch (Exception ex) {
            // Deshacemos sobre la base de datos
            this.getControlServicio().rollbackBD();
            TLCLTrace.trace(8, "TLCLSvConsultaMensajeError", "execute", ex.getMessage(), ex);
            // Any other exception, such as an SQL error or a failed cast above, is converted
            // through tipificarExcepcion before being rethrown.
            throw BbvaARQException.tipificarExcepcion(null, ex);
        } finally {
            this.getControlServicio().eliminarConexionBD();
        }
        return vRespuesta;
    }
}

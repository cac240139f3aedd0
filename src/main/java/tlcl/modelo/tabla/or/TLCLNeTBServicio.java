/*
 * Builds SQL filter strings over the service detail table TTLCLDSO joined to TTLCLRDS and runs
 * them through the inherited obtenerDatos, returning the rows as a Vector. The constructor picks
 * the column layout, either formatoTabla or formatoTabla2, which adds DISTINCT on the service
 * code. Each query method overwrites the inherited sFiltro field (obtenerServicios and
 * obtenerServiciosXRut also set sOrden) before calling obtenerDatos, so one object holds one
 * filter at a time and a later call replaces the earlier one. asignarCriterio stores an extra
 * condition that the lookup methods append, so it must run before them to take effect. Failures
 * are traced at level 8 and rethrown as BbvaARQException.
 */
package tlcl.modelo.tabla.or;

import com.grupobbva.ii.sf.base.BbvaARQException;

import java.io.File;
import java.util.Vector;

import tlcl.modelo.TLCLSvBDconExcepcion;
import tlcl.modelo.inf.or.TLCLNeInfServicio;
import tlcl.utilidades.TLCLTrace;

public class TLCLNeTBServicio extends TLCLSvBDconExcepcion {
    public TLCLNeInfServicio tLCLNeInfServicio;
    /**
     * Read by obtenerListaServicios whenever claseOrden is non-null; if it is still null there,
     * size() throws and the generic catch wraps it.
     */
    public Vector relacionClaseOrdenTipoServicios;
    /**
     * Starts empty, so no extra condition is added until asignarCriterio is called; when set, it
     * begins with " AND " so it can be appended directly.
     */
    private String criterio = "";

    public TLCLNeTBServicio(File fFich, String sUser) {
        super(fFich, sUser);
        this.tLCLNeInfServicio = new TLCLNeInfServicio();
        this.formatoTabla();
    }

    public TLCLNeTBServicio(String sUser) {
        super(sUser);
        this.tLCLNeInfServicio = new TLCLNeInfServicio();
        this.formatoTabla();
    }

    /**
     * sCadena is not read; this constructor differs from the String-only one only in using the
     * DISTINCT layout of formatoTabla2.
     */
    public TLCLNeTBServicio(String sUser, String sCadena) {
        super(sUser);
        this.tLCLNeInfServicio = new TLCLNeInfServicio();
        this.formatoTabla2();
    }

    public TLCLNeTBServicio(String sUser, boolean bRecogerClave) {
        super(sUser, bRecogerClave);
        this.tLCLNeInfServicio = new TLCLNeInfServicio();
        this.formatoTabla();
    }

    public TLCLNeTBServicio(Vector vFicheros, String sUser) {
        super(vFicheros, sUser);
        this.tLCLNeInfServicio = new TLCLNeInfServicio();
        this.formatoTabla();
    }

    /**
     * claseOrden must be non-null, since equals is called on it. For example, "IUD" clears the
     * condition, while "X" or "" restricts later lookups to service codes comparing above '800' as
     * SQL literals.
     */
    public void asignarCriterio(String claseOrden) {
        if (claseOrden.equals("IUD")) {
            this.criterio = "";
        } else {
        	this.criterio = " AND TTLCLDSO.COD_DETSEROR > '800'";
        }
    }

    /**
     * Registers the info object and the five TTLCLDSO columns, the code column being the only one
     * passed true; the column order here is the layout obtenerDatos reads.
     */
    public void formatoTabla() {
        this.cargarObjetoClase(this.tLCLNeInfServicio);
        this.Texto("TTLCLDSO.COD_DETSEROR", true);
        this.Texto("TTLCLDSO.DES_DETSEROR", false);
        this.Texto("TTLCLDSO.DES_DETSERCO", false);
        this.Texto("TTLCLDSO.XTI_DETSEROR", false);
        this.Texto("TTLCLDSO.XTI_DETSERAB", false);
    }

    public void formatoTabla2() {
        this.cargarObjetoClase(this.tLCLNeInfServicio);
        // Identical to formatoTabla except that the code column is wrapped in DISTINCT.
        this.Texto("DISTINCT(TTLCLDSO.COD_DETSEROR)", true);
        this.Texto("TTLCLDSO.DES_DETSEROR", false);
        this.Texto("TTLCLDSO.DES_DETSERCO", false);
        this.Texto("TTLCLDSO.XTI_DETSEROR", false);
        this.Texto("TTLCLDSO.XTI_DETSERAB", false);
    }

    public String nombreTabla() {
        // Both tables are named, and each lookup filter below adds the COD_DETSEROR equality that
        // joins them.
        return "TTLCLDSO, TTLCLRDS";
    }

    public Vector obtenerDescripcionServicio(String codEmpresa, String codServicio) throws BbvaARQException {
        TLCLNeInfServicio tLCLNeInfServicio = null;
        Vector vRespuesta = null;
        try {
            String filtroServicio = "";
            // A null or empty service code is rejected before any SQL is built; the exception goes
            // through the first catch, is traced and rethrown unchanged.
            if (codServicio == null || "".equals(codServicio)) {
                throw BbvaARQException.tipificarExcepcion(null, null);
            }
            // Quotes are doubled so values cannot break out of the SQL literal
            filtroServicio = new StringBuffer("TTLCLDSO.COD_DETSEROR = '").append(codServicio.trim().replace("'", "''")).append("'").toString();
            String filtroRut = "";
            if (codEmpresa != null && !"".equals(codEmpresa)) {
                filtroRut = new StringBuffer("TTLCLRDS.COD_RUT = '").append(codEmpresa.trim().replace("'", "''")).append("'").toString();
            }
            // Example: codServicio " 12 " and codEmpresa "O'B" give "TTLCLDSO.COD_DETSEROR = '12'
            // AND TTLCLDSO.COD_DETSEROR = TTLCLRDS.COD_DETSEROR AND TTLCLRDS.COD_RUT = 'O''B'".
            // sOrden is not set here, so any ordering left by an earlier call on this object still
            // applies.
            this.sFiltro = new StringBuffer(String.valueOf(filtroServicio)).append(" AND TTLCLDSO.COD_DETSEROR = TTLCLRDS.COD_DETSEROR").toString();
            // A null or empty codEmpresa leaves filtroRut empty, so the search covers every rut.
            if (!"".equals(filtroRut)) {
                this.sFiltro = new StringBuffer(String.valueOf(this.sFiltro)).append(" AND ").append(filtroRut).toString();
            }
            if (!this.criterio.equals("")) {
                this.sFiltro = new StringBuffer(String.valueOf(this.sFiltro)).append(this.criterio).toString();
            }
            // Runs with the sFiltro just assigned; the superclass reads the field rather than a
            // parameter.
            vRespuesta = obtenerDatos();
            return vRespuesta;
        } catch (BbvaARQException exArq) {
            TLCLTrace.trace(8, getClass().getName(), "obtenerDescripcionServicio", exArq.getMessage(), exArq);
            throw exArq;
        } catch (Exception ex) {
            TLCLTrace.trace(8, getClass().getName(), "obtenerDescripcionServicio", ex.getMessage(), ex);
            throw BbvaARQException.tipificarExcepcion(null, ex);
        }
    }

    public Vector obtenerListaServicios(String claseOrden, String rut, String codUsuario) throws BbvaARQException {
        boolean encontrado = false;
        Vector resultado = new Vector();
        try {
            if (claseOrden != null) {
                Vector tipoEncontrado = new Vector();
                String subtipoEncontrado = "";
                int i = 0;
                while (true) {
                    if (i >= this.relacionClaseOrdenTipoServicios.size()) {
                        break;
                    }
                    i++;
                }
                if (encontrado) {
                    this.sFiltro = new StringBuffer("TLCLCLDSO.XTI_DETSERAB='").append(subtipoEncontrado).toString();
                    this.sFiltro = new StringBuffer(String.valueOf(this.sFiltro)).append("' AND ").toString();
                    this.sFiltro = new StringBuffer(String.valueOf(this.sFiltro)).append("(").toString();
                    for (int j = 0; j < tipoEncontrado.size(); j++) {
                        if (j == 0) {
                            this.sFiltro = new StringBuffer(String.valueOf(this.sFiltro)).append("TLCLCLDSO.XTI_DETSERCO= '").append(tipoEncontrado.get(j)).append("'").toString();
                        } else {
                            this.sFiltro = new StringBuffer(String.valueOf(this.sFiltro)).append(" OR TLCLCLDSO.XTI_DETSERCO= '").append(tipoEncontrado.get(j)).append("'").toString();
                        }
                    }
                    this.sFiltro = new StringBuffer(String.valueOf(this.sFiltro)).append(")").toString();
                }
            }
            // When no filter is assigned above, obtenerDatos uses whatever sFiltro this object
            // already holds.
            resultado = obtenerDatos();
            return resultado;
        } catch (BbvaARQException exArq) {
            // setOrigen ties the exception to this table object before it is traced and rethrown.
            exArq.setOrigen(this);
            TLCLTrace.trace(8, getClass().getName(), "obtenerListaServicios", exArq.getMessage(), exArq);
            throw exArq;
        } catch (Exception ex) {
            TLCLTrace.trace(8, getClass().getName(), "obtenerListaServicios", ex.getMessage(), ex);
            throw BbvaARQException.tipificarExcepcion(null, ex);
        }
    }

    public Vector obtenerServicios(String rut, Vector tipoServicios, String subtipo) throws BbvaARQException {
        Vector vRespuesta = null;
        try {
            String filtroSubtipo = "";
            // A null or empty subtipo adds no subtype condition.
            if (subtipo != null && !"".equals(subtipo)) {
                filtroSubtipo = new StringBuffer("TTLCLDSO.XTI_DETSERAB ='").append(subtipo.replace("'", "''")).append("'").toString();
            }
            String filtroTipo = "";
            if (tipoServicios != null && !tipoServicios.isEmpty()) {
                // Example: tipoServicios ["A","B"] becomes "(TTLCLDSO.XTI_DETSEROR= 'A' OR
                // TTLCLDSO.XTI_DETSEROR= 'B')"; the parentheses keep the OR group from mixing with
                // the AND clauses around it. Each element goes through String.valueOf, so
                // non-String elements are written in their toString form.
                filtroTipo = new StringBuffer(String.valueOf(filtroTipo)).append("(").toString();
                for (int j = 0; j < tipoServicios.size(); j++) {
                    if (j == 0) {
                        filtroTipo = new StringBuffer(String.valueOf(filtroTipo)).append("TTLCLDSO.XTI_DETSEROR= '").append(String.valueOf(tipoServicios.get(j)).replace("'", "''")).append("'").toString();
                    } else {
                        filtroTipo = new StringBuffer(String.valueOf(filtroTipo)).append(" OR TTLCLDSO.XTI_DETSEROR= '").append(String.valueOf(tipoServicios.get(j)).replace("'", "''")).append("'").toString();
                    }
                }
                filtroTipo = new StringBuffer(String.valueOf(filtroTipo)).append(")").toString();
            }
            this.sFiltro = filtroSubtipo;
            // This compares references, which works here because filtroTipo still holds the ""
            // literal unless the branch above replaced it with a newly built string.
            if (filtroTipo != "") {
                if (!"".equals(this.sFiltro)) {
                    this.sFiltro = new StringBuffer(String.valueOf(this.sFiltro)).append(" AND ").append(filtroTipo).toString();
                } else {
                    this.sFiltro = filtroTipo;
                }
            }
            String sFiltro2 = this.sFiltro;
            // The join condition is always present; with no subtype and no types the filter is
            // just "TTLCLDSO.COD_DETSEROR=TTLCLRDS.COD_DETSEROR", and " AND " is only inserted
            // when something precedes it.
            this.sFiltro = new StringBuffer(String.valueOf(sFiltro2)).append("".equals(sFiltro2) ? "" : " AND ").append("TTLCLDSO.COD_DETSEROR=TTLCLRDS.COD_DETSEROR").toString();
            // An empty rut skips the COD_RUT clause, returning services linked to any rut.
            if (!"".equals(rut)) {
                this.sFiltro = new StringBuffer(String.valueOf(this.sFiltro)).append(" AND TTLCLRDS.COD_RUT='").append(String.valueOf(rut).replace("'", "''")).append("'").toString();
            }
            if (!this.criterio.equals("")) {
                this.sFiltro = new StringBuffer(String.valueOf(this.sFiltro)).append(this.criterio).toString();
            }
            // Results sort by service description; sOrden stays set on this object for later
            // queries.
            this.sOrden = "TTLCLDSO.DES_DETSEROR ASC";
            vRespuesta = obtenerDatos();
            return vRespuesta;
        } catch (BbvaARQException exArq) {
            exArq.setOrigen(this);
            TLCLTrace.trace(8, getClass().getName(), "obtenerListaServicios", exArq.getMessage(), exArq);
            throw exArq;
        } catch (Exception ex) {
            TLCLTrace.trace(8, getClass().getName(), "obtenerListaServicios", ex.getMessage(), ex);
            throw BbvaARQException.tipificarExcepcion(null, ex);
        }
    }

    /**
     * Builds the same filter and ordering as obtenerServicios, with the rut argument again
     * matched against COD_RUT.
     */
    public Vector obtenerServiciosXRut(String rut, Vector tipoServicios, String subtipo) throws BbvaARQException {
        Vector vRespuesta = null;
        String codError = "";
        try {
            String filtroSubtipo = "";
            // Same subtype rule: null or empty subtipo adds nothing, and quotes are doubled.
            if (subtipo != null && !"".equals(subtipo)) {
                filtroSubtipo = new StringBuffer("TTLCLDSO.XTI_DETSERAB ='").append(subtipo.replace("'", "''")).append("'").toString();
            }
            String filtroTipo = "";
            // A null or empty tipoServicios skips the parenthesised OR group entirely.
            if (tipoServicios != null && !tipoServicios.isEmpty()) {
                filtroTipo = new StringBuffer(String.valueOf(filtroTipo)).append("(").toString();
                for (int j = 0; j < tipoServicios.size(); j++) {
                    if (j == 0) {
                        filtroTipo = new StringBuffer(String.valueOf(filtroTipo)).append("TTLCLDSO.XTI_DETSEROR= '").append(String.valueOf(tipoServicios.get(j)).replace("'", "''")).append("'").toString();
                    } else {
                        filtroTipo = new StringBuffer(String.valueOf(filtroTipo)).append(" OR TTLCLDSO.XTI_DETSEROR= '").append(String.valueOf(tipoServicios.get(j)).replace("'", "''")).append("'").toString();
                    }
                }
                filtroTipo = new StringBuffer(String.valueOf(filtroTipo)).append(")").toString();
            }
            this.sFiltro = filtroSubtipo;
            // As in obtenerServicios, filtroTipo is still the "" literal when no types were given,
            // so the reference check holds.
            if (filtroTipo != "") {
                if (!"".equals(this.sFiltro)) {
                    this.sFiltro = new StringBuffer(String.valueOf(this.sFiltro)).append(" AND ").append(filtroTipo).toString();
                } else {
                    this.sFiltro = filtroTipo;
                }
            }
            String sFiltro2 = this.sFiltro;
            // The join condition keeps each TTLCLDSO row paired only with its matching TTLCLRDS
            // rows.
            this.sFiltro = new StringBuffer(String.valueOf(sFiltro2)).append("".equals(sFiltro2) ? "" : " AND ").append("TTLCLDSO.COD_DETSEROR=TTLCLRDS.COD_DETSEROR").toString();
            // An empty rut leaves out the COD_RUT clause.
            if (!"".equals(rut)) {
                this.sFiltro = new StringBuffer(String.valueOf(this.sFiltro)).append(" AND TTLCLRDS.COD_RUT='").append(String.valueOf(rut).replace("'", "''")).append("'").toString();
            }
            // Any condition stored by asignarCriterio goes last, after the rut clause.
            if (!this.criterio.equals("")) {
                this.sFiltro = new StringBuffer(String.valueOf(this.sFiltro)).append(this.criterio).toString();
            }
            // The ordering stays set on this object, so later lookups that do not set sOrden also
            // sort by description.
            this.sOrden = "TTLCLDSO.DES_DETSEROR ASC";
            vRespuesta = obtenerDatos();
            return vRespuesta;
        } catch (BbvaARQException exArq) {
            exArq.setOrigen(this);
            TLCLTrace.trace(8, getClass().getName(), "obtenerListaServicios", exArq.getMessage(), exArq);
            throw exArq;
        } catch (Exception ex) {
            TLCLTrace.trace(8, getClass().getName(), "obtenerListaServicios", ex.getMessage(), ex);
            throw BbvaARQException.tipificarExcepcion(null, ex);
        }
    }
}

package tlcl.modelo.tabla.or;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaException;
import com.grupobbva.ii.sf.base.BbvaNGException;

import java.lang.reflect.Field;
import java.util.Vector;

import tlcl.configuracion.BbvaCashException;
import tlcl.configuracion.TLCLGnAplicacion;
import tlcl.gestionaccesodatos.TLCLSvMetaClase;
import tlcl.modelo.TLCLSvBDconExcepcion;
import tlcl.modelo.inf.or.TLCLNeInfConceptoDetalle;
import tlcl.modelo.inf.or.TLCLNeInfConceptosOrigen;
import tlcl.modelo.inf.or.TLCLNeInfCreacionManualOrdenes2F;
import tlcl.modelo.inf.or.TLCLNeInfDetalleOrden;
import tlcl.modelo.inf.or.TLCLNeInfOrigen;
import tlcl.utilidades.TLCLGnFecha;

/**
 * Access to table TTLBHCOD, the concept rows of order details. Every query and delete takes its
 * condition from the inherited fields sFiltro and sOrden. Each method must set them just before
 * the call, and concurrent calls on one instance would overwrite each other's filter.
 */
public class TLCLNeTBConceptoDetalle extends TLCLSvBDconExcepcion {

    //------------------------------------------------
    // ATRIBUTOS::::::::::::::::
    //------------------------------------------------
    /* info Clase */
    TLCLNeInfConceptoDetalle tLCLNeInfConceptoDetalle = new TLCLNeInfConceptoDetalle();

    //------------------------------------------------
    // CONSTRUCTORES::::::::::::::::
    //------------------------------------------------
    /**
     * Constructor de la clase
     */
    public TLCLNeTBConceptoDetalle(String usuario) {
        super(usuario);
        // The column mapping must be loaded before any query or insert on this instance.
        formatoTabla();
    }

    /**
     * Constructor de la clase
     */
    public TLCLNeTBConceptoDetalle(Vector fFichero, String usuario) {
        super(fFichero, usuario);
        formatoTabla();
    }

    //------------------------------------------------
    // MÉTODOS::::::::::::::::
    //------------------------------------------------
    /**
     * Método de alta en la tabla
     *
     * @param objInf Informacion a insertar en la BD
     * @return Vector con "OK" en la posición 0 si el alta es correcta
     */
    public Vector alta(Object objInf) throws BbvaARQException {
        Vector vRespuesta = null;
        String codError = "";
        try {
            // Date and user are filled before the insert so every new row carries them.
            Object objAux = rellenarFechaUsuario(objInf);
            if (insert(objAux) != -1) {
                //						.......alta positiva
                vRespuesta = new Vector();
                vRespuesta.addElement("OK");
            } else {
                //						.......alta negativa
                codError = objError.devolverCodigo();
            }

            // When the insert fails but objError gives a blank code, no exception is thrown and
            // null is returned. Callers that read element 0 then fail.
            if (!codError.trim().equalsIgnoreCase("")) {
                //				----- RECOGER EXCEPCION------
                BbvaCashException bbvaEx = new BbvaCashException(codError,TLCLGnAplicacion.obtenerExcepcion(codError));
                throw bbvaEx;
            }
            return vRespuesta;

        } catch (BbvaARQException bbvaEx) {
            // Architecture exceptions pass through unchanged. Any other exception is logged and
            // typed with no code.
            throw bbvaEx;
        } catch (Exception ex) {
            this.traza(2,"Excepción en 'alta' de 'TLCLSvBDconExcepcion': " + ex.getMessage());
            throw BbvaARQException.tipificarExcepcion(null, ex);
        }
    }

    /**
     * Método que da de alta en esta tabla de conceptos cada uno de los
     * elementos que le llegan
     *
     * @param vDatos Vector con la información a dar de alta
     * @param vConceptosOrigen Vector con la información de conceptos
     * @param idConcepto Indice del último concepto que se dió de alta
     * @return Indicador de alta positiva del concepto
     * @throws BbvaException
     */
    protected boolean altaConceptoDetalle(Vector vDatos, Vector vConceptosOrigen, int idConcepto) throws BbvaException {
        // Inserts, for each group of entries that share order, header and detail, one row per
        // concept index from the group's idConcepto up to vConceptosOrigen.size() - 1. Returns
        // false as soon as altaLoad returns null.
        TLCLNeInfConceptoDetalle infAltaConceptoDetalle;
        boolean bRespuesta = true;
        //			..... Objeto para la Respuesta
        Vector vRespuesta = new Vector();

        try {
            // An empty vDatos fails here and is reported as GENERICO-000.
            TLCLNeInfConceptoDetalle infConceptoDetalle = (TLCLNeInfConceptoDetalle) vDatos.elementAt(0);
            String idOrdenAnterior = infConceptoDetalle.idOrden;
            int idCabOriAnterior = infConceptoDetalle.codCabOrigen;
            int idDetalleAnterior = infConceptoDetalle.idDetalle;
            String claveAnterior = String.valueOf(idOrdenAnterior) + String.valueOf(idCabOriAnterior).trim() + String.valueOf(idDetalleAnterior).trim();
            String idOrdenActual = "";
            int idCabOriActual = 0;
            int idDetalleActual = 0;
            String claveActual = "";
            for (int x = 0, iIdConcepto = 0; x < vDatos.size();) {
                infConceptoDetalle = (TLCLNeInfConceptoDetalle) vDatos.elementAt(x);
                idOrdenAnterior = infConceptoDetalle.idOrden;
                idCabOriAnterior = infConceptoDetalle.codCabOrigen;
                idDetalleAnterior = infConceptoDetalle.idDetalle;
                claveAnterior = String.valueOf(idOrdenAnterior) +
                        String.valueOf(idCabOriAnterior).trim() +
                        String.valueOf(idDetalleAnterior).trim();
                iIdConcepto = infConceptoDetalle.idConcepto;
                x ++;
                claveActual = claveAnterior;
                // Only adjacent entries are grouped. vDatos must arrive sorted by order, header
                // and detail, or the same key forms several groups and is inserted again.
                while (x < vDatos.size() && claveConcepto(vDatos.elementAt(x)).equalsIgnoreCase(claveAnterior)) {
                    claveAnterior = claveActual;
                    idOrdenAnterior = idOrdenActual;
                    idCabOriAnterior = idCabOriActual;
                    idDetalleAnterior = idDetalleActual;
                    /* Información del concepto de detalle */
                    infConceptoDetalle = (TLCLNeInfConceptoDetalle) vDatos.elementAt(x);
                    idOrdenActual = infConceptoDetalle.idOrden;
                    idCabOriActual = infConceptoDetalle.codCabOrigen;
                    idDetalleActual = infConceptoDetalle.idDetalle;
                    claveActual = String.valueOf(idOrdenActual) +
                            String.valueOf(idCabOriActual).trim() +
                            String.valueOf(idDetalleActual).trim();
                    x ++;
                }
                // After the first null response no further rows are inserted, in this group or in
                // any later one.
                for (int i = iIdConcepto; i < vConceptosOrigen.size() && vRespuesta != null; i++) {
                    infAltaConceptoDetalle = new TLCLNeInfConceptoDetalle();
                    // The new instance is replaced at once. Every row of the group is loaded from
                    // the group's last element, so idConcepto on that caller's object ends as the
                    // last index loaded.
                    infAltaConceptoDetalle = infConceptoDetalle;
                    infAltaConceptoDetalle.idConcepto = i;
                    vRespuesta = altaLoad(infAltaConceptoDetalle);
                }
            }
        } catch (BbvaException bbvaE) {
			this.traza(2,"Excepción en 'altaConceptoDetalle' de '" +
							this.getClass().getName() + "': " + bbvaE.getMessage());
            throw bbvaE;
        } catch(Exception e) {
			this.traza(2,"Excepción en 'altaConceptoDetalle' de '" +
							this.getClass().getName() + "': " + e.getMessage());
            BbvaCashException ex = new BbvaCashException("GENERICO-000",TLCLGnAplicacion.obtenerExcepcion("GENERICO-000"));
            throw ex;
        }
        //			..... Gestión de la respuesta
        if ( vRespuesta == null ) {
            bRespuesta = false;
        } else {
            bRespuesta = true;
        }
        return bRespuesta;
    }

    /**
     * Devuelve la clave de orden, cabecera y detalle de un concepto de detalle.
     */
    private String claveConcepto(Object obj) {
        // The key joins the three values with no separator. Example: order "ORD1", header 2 and
        // detail 15 give "ORD1215".
        TLCLNeInfConceptoDetalle inf = (TLCLNeInfConceptoDetalle) obj;
        return String.valueOf(inf.idOrden) + String.valueOf(inf.codCabOrigen).trim() + String.valueOf(inf.idDetalle).trim();
    }

    /**
     * Metodo que da de alta todos los registros que contengan
     * informacion de un concepto para un detalle
     *
     * @param vDatos Vector con los conceptos a dar de alta
     * @return String con el resultado de la operación
     * @throws BbvaException Excepcion de la clase
     */
    public String altaDetalle(Vector vDatos) throws BbvaException {
        String codError = "";
        String resultado = "";
        // Both casts are outside the try. A short vDatos or a wrong element type fails with a
        // runtime exception that is not wrapped.
        Vector vConceptoDetalle = (Vector) vDatos.elementAt(4);
        TLCLNeInfDetalleOrden infDOrden = (TLCLNeInfDetalleOrden) vDatos.elementAt(2);

        try {            /* Recorremos el vector */
            // Each entry gets the detail's idDetalle and its own position as idConcepto, starting
            // at 0 on every call. An empty list returns an empty string.
            for ( int i = 0; i < vConceptoDetalle.size() && !resultado.equals("KO"); i++) {
                TLCLNeInfConceptoDetalle infCDetalle = (TLCLNeInfConceptoDetalle) vConceptoDetalle.elementAt(i);
                infCDetalle.idDetalle = infDOrden.idDetalle;
                 /* Rellenamos el Identificador de concepto, debido a que se
                 * necesita conocer. */
                infCDetalle.idConcepto = i;
                /* Dar de alta */
                if ( !((String) alta(infCDetalle).elementAt(0)).equalsIgnoreCase("KO") ) {
                    resultado = "OK";
                } else {
                    resultado = "KO";
                    // A "KO" answer is raised at once as BD-000, so the loop never goes past it.
                    codError = "BD-000";
                }
                if (!codError.trim().equalsIgnoreCase("")) {
                    //				----- RECOGER EXCEPCION------
                    BbvaCashException bbvaEx = new BbvaCashException(codError,TLCLGnAplicacion.obtenerExcepcion(codError));
                    throw bbvaEx;
                }
            }
            return resultado;
        } catch (BbvaException bbvaEx) {
            throw bbvaEx;
        } catch (Exception ex) {
			this.traza( 2,"Excepción en 'altaDetalle' de '" +
							       this.getClass().getName() + "': " + ex.getMessage());

                        BbvaCashException e = new BbvaCashException("GENERICO-000",TLCLGnAplicacion.obtenerExcepcion("GENERICO-000"));
			throw e;
       }
    }

    /**
     * Metodo que borra todos los registros con igual código de cliente, clase
     * de la orden y código de la orden.
     *
     * @param sCodigoCliente Código de cliente.
     * @param sClaseOrden Clase de la Orden.
     * @param sIdOrden Código de la Orden.
     * @return Vector con el resultado.
     * @throws BbvaException Excepción de BBVA.
     */
    public Vector baja(String sCodigoCliente, String sClaseOrden,String sIdOrden) throws BbvaException {

        Vector vRespuesta = new Vector();
        try {
            // Deletes every concept row of the order, whatever its header or detail.
            sFiltro = "TTLBHCOD.COD_CLIECASH = '" + literalSQL(sCodigoCliente.trim()) + "'";
            sFiltro = sFiltro + " AND TTLBHCOD.COD_CLASEORD = '" + literalSQL(sClaseOrden.trim()) + "'";
            sFiltro = sFiltro + " AND TTLBHCOD.COD_IDORDEN = '" + literalSQL(sIdOrden.trim()) + "'";
            vRespuesta = baja();
        } catch (BbvaException exc) {
            throw exc;
        } catch (Exception ex1) {
			this.traza(2,"Excepción en 'baja' de '" +
							this.getClass().getName() + "': " + ex1.getMessage());
            BbvaCashException e = new BbvaCashException("GENERICO-000",TLCLGnAplicacion.obtenerExcepcion("GENERICO-000"));
            throw e;
        }
        return vRespuesta;
    }

    /**
     * Método de baja en la tabla de conceptos para los tipos de conceptos que
     * le llegan.
     *
     * @param iTamano Número de elementos a borrar.
     * @param infConceptoOrigen Información de conceptos del origen.
     * @param iIndice Indice del primer elemento a borrar.
     * @return Indicador de baja correcta de la tabla
     * @throws BbvaException Excepción de BBVA.
     */
    protected boolean bajaConceptoDetalle(int iTamano, TLCLNeInfConceptosOrigen infConceptoOrigen, int iIndice) throws BbvaException {
        int i;
        boolean bRespuesta = true;
        //			..... Objeto para la Respuesta
        Vector vRespuesta = new Vector();

        try {
            // Deletes indexes iIndice to iTamano - 1 and stops when baja returns null. idConcepto
            // of the caller's object is left at the last index tried. With iIndice >= iTamano
            // nothing is deleted and true is returned.
            for (i = iIndice; i < iTamano && vRespuesta != null; i++) {
                infConceptoOrigen.idConcepto = i;
                sFiltro = crearFiltroConceptos(infConceptoOrigen);
                // 					..... delete
                vRespuesta = baja();
            }
        } catch (BbvaException bbvaE) {
			this.traza(2,"Excepción en 'bajaConceptoDetalle' de '" +
							this.getClass().getName() + "': " + bbvaE.getMessage());
            throw bbvaE;
        } catch (Exception e) {
			this.traza(2,"Excepción en 'bajaConceptoDetalle' de '" +
							this.getClass().getName() + "': " + e.getMessage());
            BbvaCashException ex = new BbvaCashException("GENERICO-000",TLCLGnAplicacion.obtenerExcepcion("GENERICO-000"));
            throw ex;
        }
        //			..... Gestión de la respuesta
        if ( vRespuesta == null ) {
            bRespuesta = false;
        } else {
            bRespuesta = true;
        }
        return bRespuesta;
    }

    /**
     * Baja de los conceptos de detalle; no realiza ninguna operación.
     *
     * @param vDatos Vector con la información a dar de baja en la tabla de conceptos.
     * @return Cadena vacía.
     * @throws BbvaException Excepción de BBVA.
     */
    public String bajaDetalle(Vector vDatos) throws BbvaException {
        Vector vEntrada = new Vector();
        String respuesta = "";
        String codError = "";

        return respuesta;
    }

    /**
     * Método de modificación en la tabla para los conceptos a modificar.
     *
     * @param vDatos Vector con los conceptos a modif.
     * @param infOrigen Información del origen
     * @param vConceptosOrigen Vector con los conceptos del origen
     * @return Vector con el resultado de la operación
     * @throws BbvaException Excepción de BBVA.
     */
    public Vector cambioDesConcepto(Vector vDatos, TLCLNeInfOrigen infOrigen, Vector vConceptosOrigen) throws BbvaException {
        Vector vRespuesta = new Vector();
        TLCLNeInfConceptosOrigen infConceptoOrigen;
        TLCLNeInfConceptoDetalle infConceptoDetalle;
        String sModificacion = "";
        try {

            // Entries are paired by position. vConceptosOrigen must hold at least vDatos.size()
            // elements, or the call ends in GENERICO-000.
            for (int i = 0; i < vDatos.size() && vRespuesta != null; i++) {
                infConceptoOrigen = (TLCLNeInfConceptosOrigen) vConceptosOrigen.elementAt(i);
                infConceptoDetalle = (TLCLNeInfConceptoDetalle) vDatos.elementAt(i);
                sFiltro = crearFiltroConceptos(infConceptoOrigen);
                // The amount's string form is appended straight to the description. Example:
                // template "AB$$", text "xyzw" and an amount printed as 12.5 give "ABzw12.5".
                sModificacion = "TTLBHCOD.DES_CONCCASH = '" + literalSQL(descripcionDetalle(infConceptoOrigen.estructuraConcepto,infConceptoDetalle.descConcepto) + infConceptoDetalle.importeConcepto) + "'";
                sModificacion = sModificacion + ", TTLBHCOD.XTI_CONCEP = '" + literalSQL(infOrigen.tipoConcepto.trim()) + "'";
                vRespuesta = modificarConCondicion(sFiltro, sModificacion);
            }
        } catch (BbvaException bbvaE) {
			this.traza(2,"Excepción en 'cambioDesConcepto' de '" +
							this.getClass().getName() + "': " + bbvaE.getMessage());
            throw bbvaE;
        } catch(Exception e) {
			this.traza(2,"Excepción en 'cambioDesConcepto' de '" +
							this.getClass().getName() + "': " + e.getMessage());
            BbvaCashException ex = new BbvaCashException("GENERICO-000",TLCLGnAplicacion.obtenerExcepcion("GENERICO-000"));
            throw ex;
        }
        return vRespuesta;
    }

    /**
     * Método de modificación en la tabla para los conceptos a modificar.
     * Actualiza la descripción y el tipo de concepto y pone el importe a 0.
     *
     * @param vDatos Vector con los conceptos a modif.
     * @throws BbvaException Excepción de BBVA.
     */
    public Vector cambioDesConceptoImporteTipoConcepto(Vector vDatos, TLCLNeInfOrigen infOrigen, Vector vConceptosOrigen) throws BbvaException  {
        Vector vRespuesta = new Vector();
        TLCLNeInfConceptosOrigen infConceptoOrigen;
        TLCLNeInfConceptoDetalle infConceptoDetalle;
        String sModificacion = "";
        try {
            for (int i = 0; i < vDatos.size() && vRespuesta != null; i++) {
                infConceptoOrigen = (TLCLNeInfConceptosOrigen) vConceptosOrigen.elementAt(i);
                infConceptoDetalle = (TLCLNeInfConceptoDetalle) vDatos.elementAt(i);
                sFiltro = crearFiltroConceptos(infConceptoOrigen);
                sModificacion = "TTLBHCOD.DES_CONCCASH = '" + literalSQL(descripcionDetalle(infConceptoOrigen.estructuraConcepto, infConceptoDetalle.descConcepto)) + "'";
                sModificacion = sModificacion + ", TTLBHCOD.XTI_CONCEP = '" + literalSQL(infOrigen.tipoConcepto.trim()) + "'";
                // The amount is set to zero in the statement itself, whatever the entry carries.
                sModificacion = sModificacion + ", TTLBHCOD.IMP_CONCEPTO = 0 ";
                vRespuesta = modificarConCondicion(sFiltro, sModificacion);
            }
        } catch (BbvaException bbvaE) {
			this.traza(2,"Excepción en 'cambioDesConceptoImporteTipoConcepto' de '" +
							       this.getClass().getName() + "': " + bbvaE.getMessage());
                         throw bbvaE;
        } catch(Exception e) {
			this.traza(2,"Excepción en 'cambioDesConceptoImporteTipoConcepto' de '" +
                                                       this.getClass().getName() + "': " + e.getMessage());
			BbvaCashException ex = new BbvaCashException("GENERICO-000",TLCLGnAplicacion.obtenerExcepcion("GENERICO-000"));
			throw ex;
		}
        return vRespuesta;
    }

    /** Metodo que modifica los campos del concepto y el tipo de concepto
     *
     * @param vDatos Vector con los conceptos.
     * @param infOrigen Información del origen
     * @param vConceptosOrigen Vector con los conceptos del origen
     * @return Vector con el resultado de la operación
     * @throws BbvaException Excepción de BBVA.
     */
    public Vector cambioDesConceptoTipoConcepto(Vector vDatos, TLCLNeInfOrigen infOrigen, Vector vConceptosOrigen) throws BbvaException  {
        Vector vRespuesta = new Vector();
        TLCLNeInfConceptosOrigen infConceptoOrigen;
        TLCLNeInfConceptoDetalle infConceptoDetalle;
        String sModificacion = "";

        try {
            for (int i = 0; i < vDatos.size() && vRespuesta != null; i++) {
                infConceptoOrigen = (TLCLNeInfConceptosOrigen) vConceptosOrigen.elementAt(i);
                infConceptoDetalle = (TLCLNeInfConceptoDetalle) vDatos.elementAt(i);
                sFiltro = crearFiltroConceptos(infConceptoOrigen);
                sModificacion = "TTLBHCOD.DES_CONCCASH = '" + literalSQL(descripcionDetalle(infConceptoOrigen.estructuraConcepto,infConceptoDetalle.descConcepto)) + "'";
                sModificacion = sModificacion + " , TTLBHCOD.XTI_CONCEP = '" + literalSQL(infOrigen.tipoConcepto.trim()) + "'";
                vRespuesta = modificarConCondicion(sFiltro, sModificacion);
            }
        } catch (BbvaException bbvaE) {
			this.traza(2,"Excepción en 'cambioDesConceptoTipoConcepto' de '" +
							this.getClass().getName() + "': " + bbvaE.getMessage());
            throw bbvaE;
        } catch(Exception e) {
			this.traza(2,"Excepción en 'cambioDesConceptoTipoConcepto' de '" +
							this.getClass().getName() + "': " + e.getMessage());
            BbvaCashException ex = new BbvaCashException("GENERICO-000",TLCLGnAplicacion.obtenerExcepcion("GENERICO-000"));
            throw ex;
        }
        return vRespuesta;
    }

    /**
     * Método de modificación en la tabla para los conceptos a modificar.
     *
     * @param vDatos Vector con los conceptos.
     * @param infOrigen Información del origen
     * @param vConceptosOrigen Vector con los conceptos del origen
     * @return Vector con el resultado de la operación
     * @throws BbvaException Excepción de BBVA.
     */
    public Vector cambioTipoConcepto(Vector vDatos, TLCLNeInfOrigen infOrigen, Vector vConceptosOrigen) throws BbvaException  {
        Vector vRespuesta = new Vector();
        TLCLNeInfConceptosOrigen infConceptoOrigen;
        TLCLNeInfConceptoDetalle infConceptoDetalle;
        String sModificacion = "";

        try {
            for (int i = 0; i < vDatos.size() && vRespuesta != null; i++) {
                infConceptoOrigen = (TLCLNeInfConceptosOrigen) vConceptosOrigen.elementAt(i);
                infConceptoDetalle = (TLCLNeInfConceptoDetalle) vDatos.elementAt(i);
                sFiltro = crearFiltroConceptos(infConceptoOrigen);
                // Only the concept type changes; each vDatos entry only sets the number of
                // updates.
                sModificacion = "TTLBHCOD.XTI_CONCEP = '" + literalSQL(infOrigen.tipoConcepto.trim()) + "'";
                vRespuesta = modificarConCondicion(sFiltro, sModificacion);
            }
        } catch (BbvaException bbvaE) {
			this.traza(2,"Excepción en 'cambioTipoConcepto' de '" +
							this.getClass().getName() + "': " + bbvaE.getMessage());
            throw bbvaE;
        } catch(Exception e) {
			this.traza(2,"Excepción en 'cambioTipoConcepto' de '" +
							this.getClass().getName() + "': " + e.getMessage());
            BbvaCashException ex = new BbvaCashException("GENERICO-000",TLCLGnAplicacion.obtenerExcepcion("GENERICO-000"));
            throw ex;
        }
        return vRespuesta;
    }

    /**
     * Método que lee los conceptos a los que se hace referencia en los campos de
     * la cabecera del origen.
     *
     * @param sCodCliente Código de cliente.
     * @param sClaseOrden Clase de la Orden.
     * @param sIdOrden Código de la Orden.
     * @param iIdCodCabOrigen Código de la Cabecera del Origen.
     * @return Vector con los registros.
     * @throws BbvaException Excepción de BBVA.
     */
    public Vector cargarTabla(String sCodCliente, String sClaseOrden, String sIdOrden, int iIdCodCabOrigen) throws BbvaException {
        Vector vRespuesta = new Vector();
        String codError = "";
        try {

              sFiltro = "TTLBHCOD.COD_CLIECASH = '" + literalSQL(sCodCliente.trim()) + "'";

            /* 	--- SE INCLUYE CONTROL DE CLASE DE ORDEN ---
             * Se controla la clase de orden. En caso de ser ordenes creadas
             * en modo 2F, el usuario oopci?n la misma para todos los registros
             * sin existir diferencias en el concepto. En caso contrario
             * cada concepto tiene asociada la clase de posición que le
             * corresponde
             */
            if ( sClaseOrden.trim().equals("TINC") || sClaseOrden.trim().equals("TINT") ) {
                // TINC and TINT both read the rows stored under class TIN.
                sFiltro = sFiltro + " AND TTLBHCOD.COD_CLASEORD = 'TIN'";
            } else {
                sFiltro = sFiltro + " AND TTLBHCOD.COD_CLASEORD = '" + literalSQL(sClaseOrden.trim()) + "'";
            }

            sFiltro = sFiltro + " AND TTLBHCOD.COD_IDORDEN = '" + literalSQL(sIdOrden.trim()) + "'";
            sFiltro = sFiltro + " AND TTLBHCOD.COD_CABECORI = " + (new Integer(iIdCodCabOrigen)).toString();
            // Rows come back grouped by detail, with concepts in ascending order within each.
            sOrden = "TTLBHCOD.COD_DETALL, TTLBHCOD.COD_IDCONCEP";
            vRespuesta = obtenerDatos();
        } catch (BbvaException bbvaE) {
			this.traza(2,"Excepción en 'cargarTabla' de '" +
							this.getClass().getName() + "': " + bbvaE.getMessage());
            throw bbvaE;
        } catch(Exception e) {
			this.traza(2,"Excepción en 'cargarTabla' de '" +
						   this.getClass().getName() + "': " + e.getMessage());
            BbvaCashException ex = new BbvaCashException("GENERICO-000",TLCLGnAplicacion.obtenerExcepcion("GENERICO-000"));
            throw ex;
        }
        return vRespuesta;
    }

    /**
     * Método que construye el filtro para extraer los registros de la tabla a
     * partir de su código de cliente, clase de la orden e identificador del
     * concepto.
     *
     * @param infConceptoOrigen Información de conceptos.
     * @return Filtro SQL.
     * @throws BbvaException Excepción de BBVA.
     */
    protected String crearFiltroConceptos(TLCLNeInfConceptosOrigen infConceptoOrigen) throws BbvaException {
        String sRespuesta = "";
        try {
            // The condition is wrapped in parentheses so it stays one term if joined to other
            // conditions.
            sRespuesta = "(TTLBHCOD.COD_CLIECASH = '" + literalSQL(infConceptoOrigen.codCliente.trim()) + "'";
            sRespuesta = sRespuesta + " AND TTLBHCOD.COD_CLASEORD = '" + literalSQL(infConceptoOrigen.claseOrden.trim()) + "'";
            // The filter has no order, header or detail column. It matches this concept index in
            // every order of the client and class, and so does every update and delete that uses
            // it.
            sRespuesta = sRespuesta + " AND TTLBHCOD.COD_IDCONCEP = " + infConceptoOrigen.idConcepto + ")";
        } catch(Exception e) {
			this.traza(2,"Excepción en 'crearFiltroConceptos' de '" +
												   this.getClass().getName() + "': " + e.getMessage());
                                BbvaCashException ex = new BbvaCashException("GENERICO-000",TLCLGnAplicacion.obtenerExcepcion("GENERICO-000"));
                                throw ex;
        }
            return sRespuesta;
    }

    /**
     * Método que genera la descripción del detalle combinando la estructura
     * del concepto de origen con el concepto de la orden.
     *
     * @param sDetalleOrigen Descripción del concepto de origen.
     * @param sDetalleOrden Concepto de la orden.
     * @return Descripción del detalle.
     */
    protected String descripcionDetalle(String sDetalleOrigen, String sDetalleOrden) {
        // Builds the result from the origin template, one character of output per template
        // character. A run of '$' or of '?' copies the characters at the same positions from the
        // order text, and any other run copies the template itself. Example: template "AB$$" with
        // order text "xyzw" gives "ABzw".
        int i;
        int longitud = 1;
        String sResultado = "";

        // The order text is padded with spaces to the template's length so that a placeholder run
        // past its end copies blanks. Order text longer than the template is cut off.
        if (sDetalleOrigen.length() > sDetalleOrden.length()) {
            for (i = sDetalleOrden.length(); i < sDetalleOrigen.length(); i++) {
              sDetalleOrden = sDetalleOrden + " ";
            }
        }

        // longitud holds the length of the current run so far. It goes back to 1 each time a run
        // is written out, and a run is written out at its last character.
        for (i = 0; i < sDetalleOrigen.length(); i++) {
            char c1 = sDetalleOrigen.charAt(i);
            char c2 = 0;
            if (i != sDetalleOrigen.length() - 1) {
                c2 = sDetalleOrigen.charAt(i + 1);
            }

            // A '$' run ends when the next character is not '$'. A '$' run followed directly by a
            // '?' run is written as two separate pieces.
            if (c1 == '$') {
                if (c2 == '$') {
                    longitud++;
                    if (i == sDetalleOrigen.length() - 1) {
                        sResultado = sResultado + sDetalleOrden.substring(i - longitud + 1, i + 1);
                    }
                } else {
                    sResultado = sResultado + sDetalleOrden.substring(i - longitud + 1, i + 1);
                    longitud = 1;
                }
            } else {
                if (c1 == '?') {
                    if (c2 == '?') {
                        longitud++;
                        if (i == sDetalleOrigen.length() - 1) {
                            sResultado = sResultado + sDetalleOrden.substring(i - longitud + 1, i + 1);
                        }
                    } else {
                        sResultado = sResultado + sDetalleOrden.substring(i - longitud + 1, i + 1);
                        longitud = 1;
                    }
                } else {
                    // Inside this branch c1 is a literal character. The literal run is written out
                    // here because the next character starts a placeholder run.
                    if (c1 == '$' || c2 == '$' || c1 == '?' || c2 == '?') {
                        sResultado = sResultado + sDetalleOrigen.substring(i + 1 - longitud, i + 1);
                        longitud = 1;
                    } else {
                        longitud++;
                        if (i == sDetalleOrigen.length() - 1) {
                            // A literal run that reaches the end of the template is written here.
                            // longitud was already incremented for this character, hence the
                            // offset of 2.
                            sResultado = sResultado + sDetalleOrigen.substring(i + 2 - longitud, i + 1);
                        }
                    }
                }
            }
        }
        return sResultado;
    }

    /**
     * Método que formatea la clase
     */
    public void formatoTabla() {
        cargarObjetoClase(tLCLNeInfConceptoDetalle);
        // Only the six columns used to identify a row in the filters of this class are declared
        // with true.
        Texto("COD_CLIECASH",true);
        Texto("COD_CLASEORD",true);
        Texto("COD_IDORDEN",true);
        Entero("COD_DETALL",true);
        Entero("COD_IDCONCEP",true);
        Entero("COD_CABECORI",true);
        Texto("DES_CONCCASH",false);
        DecimalGrande("IMP_CONCEPTO",false);
        Texto("XTI_CONCEP",false);
        Texto ("FEC_DOCUMENT", false);
        Texto ("COD_NUMDOCU", false);
        Texto ("DES_MONBRU", false);
        Texto ("DES_MONAJU", false);
        Texto ("DES_MONNET", false);
        Texto ("COD_CIBENE", false);
        Texto ("DES_APELLID", false);
        Texto ("COD_CTABE", false);
        DecimalGrande ("POR_TPCPAGO", false);
        Fecha ("AUD_FMODIFIC", false);
        Texto ("AUD_USUARIO", false);
    }

    /**
     * Método que devuelve el índice siguiente al último concepto para un detalle dado.
     *
     * @param codCliente Código de cliente.
     * @param claseOrden Clase de la Orden.
     * @param idOrden Código de la Orden.
     * @param idCabOrigen Identificador del codigo de cabecera del origen.
     * @param idDetalle Indentificador del detalle de la orden.
     * @return Indice Indice devuelto por la consulta realizada sobre la tabla.
     * @throws BbvaException Excepción de BBVA.
     */
    public int indiceIdConcepto(String codCliente, String claseOrden, String idOrden, int idDetalle, int idCabOrigen) throws BbvaException {
        // Returns the highest COD_IDCONCEP for the detail plus one. Example: rows 0, 1 and 2 give
        // 3. A null result from obtenerDatos gives 0.
        int i = 0;
        Vector vRespuesta = new Vector();
        sFiltro = " COD_CLIECASH     = '" + literalSQL(codCliente.trim()) + "'";
        sFiltro += " AND COD_CLASEORD = '" + literalSQL(claseOrden.trim()) + "'";
        sFiltro += " AND COD_IDORDEN  = '" + literalSQL(idOrden.trim()) + "'";
        sFiltro += " AND COD_DETALL  = " + (new Integer(idDetalle)).toString().trim();
        sFiltro += " AND COD_CABECORI  = " + (new Integer(idCabOrigen)).toString().trim();
        sOrden = "COD_IDCONCEP";

        try {
            vRespuesta = obtenerDatos();
            if ( vRespuesta != null ) {
                int indice = vRespuesta.size();
                // Taking the last row as the highest index relies on the ascending sOrden set
                // above.
                TLCLNeInfConceptoDetalle infConceptoDetalle = (TLCLNeInfConceptoDetalle) vRespuesta.elementAt(indice-1);
                i = infConceptoDetalle.idConcepto + 1;
            }

        } catch (Exception e) {
			// Every failure here, BbvaException included, is replaced by a new GENERICO-000
			// BbvaException.
			this.traza(2,"Excepción en 'indiceidConcepto' de '" + this.getClass().getName() + "': " + e.getMessage());
            BbvaException ex = new BbvaException("GENERICO-000",TLCLGnAplicacion.obtenerExcepcion("GENERICO-000"));
            throw ex;
        }
        return i;
    }

    /**
     * Método que borra todos los registros que sean iguales al código de
     * cliente, clase de la orden y el fichero de origen.
     *
     * @param vDatos Código de cliente, Clase de la Orden y el fichero.
     * @param filtroParaBorrado Indice del fichero que se va a borrar.
     * @return Vector con el resultado.
     * @throws BbvaException Excepción de BBVA.
     */
    public Vector limpiaTabla(Vector vDatos, String filtroParaBorrado) throws BbvaException {
        Vector v = new Vector();
        String sCodigoCliente = (String) vDatos.elementAt(0);
        String sClaseOrden = (String) vDatos.elementAt(1);
        String idOrden = (String) vDatos.elementAt(2);

          sFiltro = "TTLBHCOD.COD_CLIECASH = '" + literalSQL(sCodigoCliente.trim()) + "'";

          // With an empty class the class is not filtered, and the delete spans every class of the
          // client.
          if ( !sClaseOrden.trim().equals("") ) {
              sFiltro = sFiltro + " AND TTLBHCOD.COD_CLASEORD = '" + literalSQL(sClaseOrden.trim()) + "'";
          }
          sFiltro = sFiltro + " AND TTLBHCOD.COD_IDORDEN ";

          // filtroParaBorrado is appended as it stands after IN. It must be a complete
          // parenthesised list with its text values already quoted and escaped, e.g.
          // ('0001','0002').
          sFiltro = sFiltro + " IN" + filtroParaBorrado;

        // This call is outside any try. A failed delete returns an empty vector, not null.
        if  ( deleteWhere(sFiltro) != -1 ) {
            //						.......baja positiva
            v = new Vector();
            v.addElement("OK");
        }
        return v;
    }

   /*
    * Método de modificación de conceptos de detalle
    */
    public String modificacionDetalle(Vector vDatos) throws BbvaException {
          String codError = "";
          String resultado = "";
          // vDatos is positional: element 2 is the detail and element 6 is a vector of vectors of
          // concept entries.
          Vector vConceptoDetalle = (Vector) vDatos.elementAt(6);
          Vector vBaja = new Vector();
          Vector vAlta = new Vector();
          // vAlta starts as "S" so the loop can run. If every inner vector is empty, "S" is the
          // result.
          vAlta.addElement("S");
          try {
              /* Información del detalle de orden */
              TLCLNeInfDetalleOrden infDetalleOrden = (TLCLNeInfDetalleOrden) vDatos.elementAt(2);
              sFiltro = "TTLBHCOD.COD_CLIECASH = '" + literalSQL(infDetalleOrden.codCliente.trim()) + "'";
              sFiltro = sFiltro + " AND TTLBHCOD.COD_CLASEORD = '" + literalSQL(infDetalleOrden.claseOrden.trim()) + "'";
              sFiltro = sFiltro + " AND TTLBHCOD.COD_DETALL = " + (new Integer(infDetalleOrden.idDetalle)).toString();
              sFiltro = sFiltro + " AND TTLBHCOD.COD_CABECORI = " + (new Integer(infDetalleOrden.codCabOrigen)).toString();
              sFiltro = sFiltro + " AND TTLBHCOD.COD_IDORDEN = '" + literalSQL(infDetalleOrden.idOrden.trim()) + "'";
              // The delete must run before the loop, because indiceIdConcepto replaces sFiltro and
              // sOrden.
              vBaja = baja();
              if ( vConceptoDetalle.size() == 0 ) {
                  if ( ((String) vBaja.elementAt(0)).trim().equalsIgnoreCase("OK") ) {
                      resultado = "OK";
                  } else {
                      resultado = "KO";
                  }
              } else {
                  if ( ((String) vBaja.elementAt(0)).trim().equalsIgnoreCase("OK") ) {
                      for ( int i = 0; i < vConceptoDetalle.size() && vAlta != null; i++ ) {
                          Vector vVectorUnitario = new Vector();
                          vVectorUnitario = (Vector) vConceptoDetalle.elementAt(i);
                          for ( int j = 0; j < vVectorUnitario.size(); j++ ) {
                              TLCLNeInfConceptoDetalle infConDetalle = (TLCLNeInfConceptoDetalle) vVectorUnitario.elementAt(j);
                              // The next index is read again before each insert, so the rows
                              // inserted in this call get consecutive indexes after the highest
                              // one left for the detail.
                              infConDetalle.idConcepto = indiceIdConcepto(infDetalleOrden.codCliente,
                                                      infDetalleOrden.claseOrden,
                                                      infDetalleOrden.idOrden,
                                                      infDetalleOrden.idDetalle,
                                                      infDetalleOrden.codCabOrigen);
                              vAlta = alta(infConDetalle);
                          }
                      }
                      // The result is the first element returned by the last insert.
                      resultado = ( (String) vAlta.elementAt(0) );
                  } else {
                      resultado = "KO";
                  }
              }
          return resultado;
          } catch ( BbvaException bbvaEx ) {
              throw bbvaEx;
          } catch ( Exception ex ) {
			this.traza( 2, "Excepción en 'modificacionDetalle' de '" +
						this.getClass().getName() + "': " + ex.getMessage());
                        BbvaCashException e = new BbvaCashException("GENERICO-000",TLCLGnAplicacion.obtenerExcepcion("GENERICO-000"));
			throw e;
          }
    }

    /**
     * Duplica las comillas simples de un valor para incluirlo en un literal SQL.
     */
    private String literalSQL(String valor) {
        // Doubling each quote keeps the value inside its SQL literal. Example: O'Neil becomes
        // O''Neil. A null value fails here.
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

    /**
     * Método que defice el  nombre de la tabla
     */
    public String nombreTabla() {
        // The filters qualify their columns with this same name, so a rename must change them as
        // well.
        return "TTLBHCOD";
    }

    /* ********* Sobrecarga metodos ************** */
    /**
     * Método que obtiene los registros de la tabla a partir de la información
     * de creación manual de órdenes 2F.
     *
     * @param objeto Información de creación manual de órdenes 2F.
     * @return Vector de registros.
     * @throws BbvaNGException Excepción de BBVA.
     */
    public Vector obtenerDatos(Object objeto) throws BbvaNGException
    {
       try {
             Vector vRespuesta;
             sOrden = "COD_IDORDEN ASC";
             TLCLNeInfCreacionManualOrdenes2F infCreacionManual2F = (TLCLNeInfCreacionManualOrdenes2F) objeto;
             vRespuesta = this.obtenerDatos(infCreacionManual2F.codCliente, infCreacionManual2F.claseOrden, infCreacionManual2F.idOrden, infCreacionManual2F.codCabOrigen, infCreacionManual2F.idDetalle);
             // A null result becomes an empty vector, so callers of this overload never get null.
             if(vRespuesta == null) {
                vRespuesta = new Vector();
             }
             return vRespuesta;
       }
       catch (BbvaARQException exArq) {
              // Architecture exceptions are relabelled GGE9900001 and tagged with this instance as
              // origin before rethrowing.
              exArq.setCodeError("GGE9900001");
              exArq.setOrigen( this );
              throw exArq;
       }
       catch( Exception ex1 )  {
              BbvaARQException bbvaEx = BbvaARQException.tipificarExcepcion("GGE9900001", ex1);
              throw bbvaEx;
       }
    }
    /** Método que construye el filtro para extraer los registros de la tabla a partir de su código de cliente, clase de la orden y código de la orden.
     *
     * @param codCliente String con el codigo del cliente.
     * @param claseOrden String con la clase de la orden.
     * @param idOrden String con el identificador de la orden.
     * @return Vector con el resultado.
     */
    public Vector obtenerDatos(String codCliente, String claseOrden, String idOrden) throws BbvaException {
        Vector vRespuesta = new Vector();
        String codError = "";
        try {
            // sOrden is not set here, so the ordering left by the last call on this instance
            // applies.
            sFiltro = "TTLBHCOD.COD_CLIECASH = '" + literalSQL(codCliente.trim()) + "'";
            sFiltro = sFiltro + " AND TTLBHCOD.COD_CLASEORD = '" + literalSQL(claseOrden.trim()) + "'";
            sFiltro = sFiltro + " AND TTLBHCOD.COD_IDORDEN = '" + literalSQL(idOrden.trim()) + "'";
            vRespuesta = obtenerDatos();
        } catch (BbvaException bbvaE) {
			this.traza(2,"Excepción en 'obtenerDatos' de '" +
							this.getClass().getName() + "': " + bbvaE.getMessage());
         throw bbvaE;
        } catch(Exception e) {
			this.traza(2,"Excepción en 'obtenerDatos' de '" +
							this.getClass().getName() + "': " + e.getMessage());
         BbvaCashException ex = new BbvaCashException("GENERICO-000",TLCLGnAplicacion.obtenerExcepcion("GENERICO-000"));
         throw ex;
        }
        return vRespuesta;
    }

    /**
     * Método que construye el filtro para extraer los registros de la tabla a
     * partir de su código de cliente, clase de la orden y código de la orden.
     *
     * @param sCodCliente Código de cliente.
     * @param sClaseOrden Clase de la Orden.
     * @param sIdOrden Código de la Orden.
     * @param iIdCodCabOrigen Identificador del código de cabecera del origen.
     * @return Vector con el resultado.
     * @throws BbvaException Excepción de BBVA.
     */
    public Vector obtenerDatos(String sCodCliente, String sClaseOrden, String sIdOrden, int iIdCodCabOrigen) throws BbvaException {
        Vector vRespuesta = new Vector();
        String codError = "";
        try {
            sFiltro = "TTLBHCOD.COD_CLIECASH = '" + literalSQL(sCodCliente.trim()) + "'";

            /* --- SE INCLUYE CONTROL DE CLASE DE ORDEN ---
             * Se controla la clase de orden. En caso de ser ordenes creadas
             * en modo 2F, el usuario opción la misma para todos los registros
             * sin existir diferencias en el concepto. En caso contrario cada
             * concepto tiene asociada la clase de posición que le corresponde
            */
            if (sClaseOrden.trim().equals("TINC") || sClaseOrden.trim().equals("TINT")) {
                // As in cargarTabla, TINC and TINT both map to TIN. No ordering is set here.
                sFiltro = sFiltro + " AND TTLBHCOD.COD_CLASEORD = 'TIN'";
            } else {
                sFiltro = sFiltro + " AND TTLBHCOD.COD_CLASEORD = '" + literalSQL(sClaseOrden.trim()) + "'";
            }

            sFiltro = sFiltro + " AND TTLBHCOD.COD_IDORDEN = '" + literalSQL(sIdOrden.trim()) + "'";
            sFiltro = sFiltro + " AND TTLBHCOD.COD_CABECORI = " + (new Integer(iIdCodCabOrigen)).toString();
            vRespuesta = obtenerDatos();
        } catch (BbvaException bbvaE) {
			this.traza(2,"Excepción en 'obtenerDatos' de '" +
							this.getClass().getName() + "': " + bbvaE.getMessage());
                        throw bbvaE;
        } catch (Exception e) {
			this.traza(2,"Excepción en 'obtenerDatos' de '" +
							this.getClass().getName() + "': " + e.getMessage());
                        BbvaCashException ex = new BbvaCashException("GENERICO-000",TLCLGnAplicacion.obtenerExcepcion("GENERICO-000"));
                        throw ex;
        }
        return vRespuesta;
    }

    /**
     * Método que construye el filtro para extraer los registros de la tabla a
     * partir de su código de cliente, clase de la orden, código de la orden,
     * detalle de la orden y indicador de código de cabecera del origen.
     *
     * @param sCodCliente Código de cliente.
     * @param sClaseOrden Clase de la Orden.
     * @param sIdOrden Código de la Orden.
     * @param iCodCabOri Código de la cabecera del origen.
     * @param iIdDetalle Id. del detalle de registro.
     * @return Vector con el resultado.
     * @throws BbvaException Excepción de BBVA.
     */
    public Vector obtenerDatos(String sCodCliente, String sClaseOrden, String sIdOrden, int iCodCabOri, int iIdDetalle) throws BbvaException {
        Vector vRespuesta = new Vector();
        try {
            // Columns are unqualified here, unlike the other filters, and rows come back by
            // ascending concept index.
            sFiltro = "COD_CLIECASH = '" + literalSQL(sCodCliente.trim()) + "'";
            sFiltro = sFiltro + " AND COD_CLASEORD = '" + literalSQL(sClaseOrden.trim()) + "'";
            sFiltro = sFiltro + " AND COD_IDORDEN = '" + literalSQL(sIdOrden.trim()) + "'";
            sFiltro = sFiltro + " AND COD_CABECORI = " + iCodCabOri;
            sFiltro = sFiltro + " AND COD_DETALL = " + iIdDetalle;
            sOrden = "COD_IDCONCEP ASC";
            vRespuesta = obtenerDatos();
        } catch (BbvaException bbvaE) {
			this.traza(2,"Excepción en 'obtenerDatos' de '" +
							this.getClass().getName() + "': " + bbvaE.getMessage());
                        throw bbvaE;
        } catch (Exception e) {
			this.traza(2,"Excepción en 'obtenerDatos' de '" +
							this.getClass().getName() + "': " + e.getMessage());
                        BbvaCashException ex = new BbvaCashException("GENERICO-000",TLCLGnAplicacion.obtenerExcepcion("GENERICO-000"));
                        throw ex;
        }
        return vRespuesta;
    }

	/**
	 * Rellena en los dos últimos campos del objeto la fecha actual y el usuario.
	 */
	public Object rellenarFechaUsuario(Object objInf) throws BbvaARQException{
		 try{
          // Sets fields by position: the second-to-last gets the current date and the last gets
          // this instance's user. The info class must keep those two fields at the end.
          TLCLSvMetaClase mClaseAux = tablaColumnas.getMetaClase();
          Field []arrCampos = mClaseAux.recogerCampos();
          int longitudArray = arrCampos.length;

          // An object of another class, or a meta class with fewer than two fields, fails here and
          // is rethrown as a typed BbvaARQException.
          arrCampos[arrCampos.length-2].set(objInf, TLCLGnFecha.fechaActual());
          arrCampos[arrCampos.length-1].set(objInf, this.sUsuario);
          return objInf;
       	}
       	catch(Exception ex){
			this.traza(2,"Excepción en 'rellenarFechaUsuario' :" + ex.getMessage());
       		throw BbvaARQException.tipificarExcepcion(null, ex);
       	}
	}
}

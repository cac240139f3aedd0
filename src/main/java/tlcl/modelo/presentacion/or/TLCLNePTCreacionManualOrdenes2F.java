/*
 * Lists, deletes and re-totals the detail lines of a manually created order, using one
 * presentation object that holds the row data and the current selection. obtenerDatos loads the
 * detail rows, with their destinations, for one client, order class and order id. The two
 * eliminarSeleccionados methods walk the selected rows. For each row, recogerDatosOrden copies the
 * row's five key values into shared fields, and the borrar* helpers build a filter from them and
 * delete the matching rows in each dependent table. Afterwards totalesCabeceraOrden subtracts the
 * number of deleted rows and their summed amount from the order header.
 */
package tlcl.modelo.presentacion.or;

import com.grupobbva.ii.sf.base.BbvaARQException;

import java.util.Vector;

import tlcl.modelo.TLCLNeInfPresentacion;
import tlcl.modelo.TLCLSvPresentacion;
import tlcl.modelo.inf.or.TLCLNeInfCreacionManualOrdenes2F;
import tlcl.modelo.tabla.or.TLCLNeTBCabeceraOrden;
import tlcl.modelo.tabla.or.TLCLNeTBConceptoDetalle;
import tlcl.modelo.tabla.or.TLCLNeTBDestinoOrden;
import tlcl.modelo.tabla.or.TLCLNeTBDetalleOrden;
import tlcl.modelo.tabla.or.TLCLNeTBSubDetalle;
import tlcl.modelo.tabla.pi.TLCLNeTBBancosCobertura;
import tlcl.modelo.tabla.pi.TLCLNeTBJustificante;
import tlcl.modelo.tabla.pi.TLCLNeTBSeguroDetalleOrden;
import tlcl.utilidades.TLCLTrace;

/**
 * Presentation service whose column layout is fixed by formatoTabla at construction, driven by
 * claseOrden and bNominasCiegas.
 */
public class TLCLNePTCreacionManualOrdenes2F extends TLCLSvPresentacion {
  /**
   * Row template handed to cargarObjetoClase so the inherited presentation code knows which row
   * type to fill.
   */
  TLCLNeInfCreacionManualOrdenes2F tLCLInfCreacionManualOrdenes2F;
  /**
   * When true, formatoTabla shows the destination id column instead of the destination
   * description.
   */
  private boolean bNominasCiegas;
  /**
   * These five key fields are overwritten by recogerDatosOrden for each processed row, and every
   * borrar* helper and totalesCabeceraOrden reads them. They must be loaded before any of those
   * calls.
   */
  protected String codCliente;
  protected String claseOrden;
  protected String idOrden;
  protected String idDetalle;
  protected String codCabOrigen;

  /**
   * Every constructor sets claseOrden and bNominasCiegas before calling formatoTabla, because
   * formatoTabla reads both. A null claseOrden would make formatoTabla throw on trim().
   */
  public TLCLNePTCreacionManualOrdenes2F(String sUsuario) {
    super(sUsuario);
    this.claseOrden = "";
    this.tLCLInfCreacionManualOrdenes2F = new TLCLNeInfCreacionManualOrdenes2F();
    this.bNominasCiegas = false;
    formatoTabla();
  }
  public TLCLNePTCreacionManualOrdenes2F(String sUsuario, String sClaseOrden) {
    super(sUsuario);
    this.claseOrden = sClaseOrden;
    this.tLCLInfCreacionManualOrdenes2F = new TLCLNeInfCreacionManualOrdenes2F();
    this.bNominasCiegas = false;
    formatoTabla();
  }
  public TLCLNePTCreacionManualOrdenes2F(String sUsuario, boolean sNomCiegas) {
    super(sUsuario);
    this.claseOrden = "";
    this.tLCLInfCreacionManualOrdenes2F = new TLCLNeInfCreacionManualOrdenes2F();
    this.bNominasCiegas = sNomCiegas;
    formatoTabla();
  }
  /**
   * Passes an existing presentation object to the parent and keeps the default empty order class
   * and normal destination column.
   */
  public TLCLNePTCreacionManualOrdenes2F(TLCLNeInfPresentacion infpres, String sUsuario) {
    super(infpres, sUsuario);
    this.claseOrden = "";
    this.tLCLInfCreacionManualOrdenes2F = new TLCLNeInfCreacionManualOrdenes2F();
    this.bNominasCiegas = false;
    formatoTabla();
  }

  /**
   * Trims the value and doubles every single quote so it can sit inside a quoted SQL literal. For
   * example, " O'Brien " becomes "O''Brien". A null value throws NullPointerException, which each
   * caller turns into a BbvaARQException.
   */
  private static String escaparLiteral(String valor)
  {
    String s = valor.trim();
    StringBuffer sb = new StringBuffer(s.length());
    for (int i = 0; i < s.length(); i++)
    {
      char c = s.charAt(i);
      if (c == '\'')
        sb.append('\'');
      sb.append(c);
    }
    return sb.toString();
  }

  /**
   * Deletes the covering-bank rows of the current detail line through the table object's baja(),
   * which uses the filter left in its sFiltro. The result vector is passed back unchanged, and
   * callers treat null as failure.
   */
  private Vector borrarBancosCobertura() throws BbvaARQException
  {
    Vector vRespuesta = new Vector();
    try
    {
      sFiltro = crearFiltro();

      // Text keys are quoted and escaped, while the detail and header-origin keys go in unquoted.
      // Those two were built from numbers in recogerDatosOrden. With codCliente "C1", claseOrden
      // "TIN", idOrden "O'1", idDetalle "3" and codCabOrigen "1", the filter is (COD_CLIECASH =
      // 'C1' AND COD_CLASEORD = 'TIN' AND COD_IDORDEN = 'O''1' AND COD_DETALL = 3 AND COD_CABECORI
      // = 1).
      sFiltro ="(" + "COD_CLIECASH = '" + escaparLiteral(codCliente) + "'";
      sFiltro= sFiltro + " AND COD_CLASEORD = '" + escaparLiteral(claseOrden) + "'";
      sFiltro= sFiltro + " AND COD_IDORDEN = '" + escaparLiteral(idOrden) + "'";
      sFiltro= sFiltro + " AND COD_DETALL = " + idDetalle.trim();
      sFiltro= sFiltro + " AND COD_CABECORI = " + codCabOrigen.trim() + ")";
      TLCLNeTBBancosCobertura objBancosCobertura = new TLCLNeTBBancosCobertura(sUsuario);
      // The table object shares this service's control object, so its delete runs under the same
      // service context as the other deletions.
      objBancosCobertura.setControlServicio(getControlServicio());
      objBancosCobertura.sFiltro = sFiltro;
      vRespuesta = objBancosCobertura.baja();
      return vRespuesta;

    }
    catch (BbvaARQException exArq)
    {
      // Architecture exceptions are tagged with this object as their origin, traced and rethrown
      // as they are. Any other exception, such as a null key, is traced and wrapped through
      // tipificarExcepcion.
      exArq.setOrigen (this);
      TLCLTrace.trace(8, "TLCLNePTCreacionManualOrdenes2F", "borrarBancosCobertura", "Se ha producido ...", exArq);
      throw exArq;
    }
    catch (Exception ex)
    {
      TLCLTrace.trace(8, "TLCLNePTCreacionManualOrdenes2F", "borrarBancosCobertura", "Se ha producido ...", ex);
      throw BbvaARQException.tipificarExcepcion (null, ex);
    }
  }
  /**
   * Deletes the concept rows of the current detail line, using the same five-key filter and error
   * handling as the other borrar* helpers.
   */
  private Vector borrarConceptoDetalle() throws BbvaARQException
  {
    Vector vRespuesta = new Vector();
    try
    {
      sFiltro = crearFiltro();
      // Borrado Conceptos
      sFiltro ="(" + "COD_CLIECASH = '" + escaparLiteral(codCliente) + "'";
      sFiltro= sFiltro + " AND COD_CLASEORD = '" + escaparLiteral(claseOrden) + "'";
      sFiltro= sFiltro + " AND COD_IDORDEN = '" + escaparLiteral(idOrden) + "'";
      sFiltro= sFiltro + " AND COD_DETALL = " + idDetalle.trim();
      sFiltro= sFiltro + " AND COD_CABECORI = " + codCabOrigen.trim() + ")";
      TLCLNeTBConceptoDetalle objConceptoDetalle = new TLCLNeTBConceptoDetalle(sUsuario);
      objConceptoDetalle.setControlServicio(getControlServicio());
      objConceptoDetalle.sFiltro = sFiltro;
      vRespuesta = objConceptoDetalle.baja();
      return vRespuesta;

    }
    catch (BbvaARQException exArq)
    {
      exArq.setOrigen (this);
      TLCLTrace.trace(8, "TLCLNePTCreacionManualOrdenes2F", "borrarConceptoDetalle", "Se ha producido ...", exArq);
      throw exArq;
    }
    catch (Exception ex)
    {
      TLCLTrace.trace(8, "TLCLNePTCreacionManualOrdenes2F", "borrarConceptoDetalle", "Se ha producido ...", ex);
      throw BbvaARQException.tipificarExcepcion (null, ex);
    }
  }

  /**
   * Deletes the sub-detail rows of the current detail line. eliminarSeleccionados() calls it only
   * for some PAP orders.
   */
  private Vector borrarConceptoSubDetalle() throws BbvaARQException
  {
    Vector vRespuesta = new Vector();
    try
    {
      sFiltro = crearFiltro();
      // Borrado Conceptos
      sFiltro ="(" + "COD_CLIECASH = '" + escaparLiteral(codCliente) + "'";
      sFiltro= sFiltro + " AND COD_CLASEORD = '" + escaparLiteral(claseOrden) + "'";
      sFiltro= sFiltro + " AND COD_IDORDEN = '" + escaparLiteral(idOrden) + "'";
      sFiltro= sFiltro + " AND COD_DETALL = " + idDetalle.trim();
      sFiltro= sFiltro + " AND COD_CABECORI = " + codCabOrigen.trim() + ")";
      TLCLNeTBSubDetalle objConceptoDetalle = new TLCLNeTBSubDetalle(sUsuario);
      objConceptoDetalle.setControlServicio(getControlServicio());
      objConceptoDetalle.sFiltro = sFiltro;
      vRespuesta = objConceptoDetalle.baja();
      return vRespuesta;

    }
    catch (BbvaARQException exArq)
    {
      // Its trace lines report the method name as borrarConceptoDetalle.
      exArq.setOrigen (this);
      TLCLTrace.trace(8, "TLCLNePTCreacionManualOrdenes2F", "borrarConceptoDetalle", "Se ha producido ...", exArq);
      throw exArq;
    }
    catch (Exception ex)
    {
      TLCLTrace.trace(8, "TLCLNePTCreacionManualOrdenes2F", "borrarConceptoDetalle", "Se ha producido ...", ex);
      throw BbvaARQException.tipificarExcepcion (null, ex);
    }
  }

  /**
   * Deletes the destination rows of the current detail line. The filter lists COD_CABECORI before
   * COD_DETALL, but the conditions are the same as in the other helpers.
   */
  private Vector borrarDestinoOrden() throws BbvaARQException
  {
    Vector vRespuesta = new Vector();
    try
    {
      sFiltro = crearFiltro();

      sFiltro = "(" + "COD_CLIECASH = '" + escaparLiteral(codCliente) + "'";
      sFiltro= sFiltro + " AND COD_CLASEORD = '" + escaparLiteral(claseOrden) + "'";
      sFiltro= sFiltro + " AND COD_IDORDEN = '" + escaparLiteral(idOrden) + "'";
      sFiltro= sFiltro + " AND COD_CABECORI = " + codCabOrigen.trim();
      sFiltro= sFiltro + " AND COD_DETALL = " + idDetalle.trim() + ")";
      // Borrado Destino
      TLCLNeTBDestinoOrden objDestinoOrden = new TLCLNeTBDestinoOrden(sUsuario);
      objDestinoOrden.setControlServicio(getControlServicio());
      objDestinoOrden.sFiltro = sFiltro;
      vRespuesta = objDestinoOrden.baja();
      return vRespuesta;

    }
    catch (BbvaARQException exArq)
    {
      exArq.setOrigen (this);
      TLCLTrace.trace(8, "TLCLNePTCreacionManualOrdenes2F", "borrarDestinoOrden", "Se ha producido ...", exArq);
      throw exArq;
    }
    catch (Exception ex)
    {
      TLCLTrace.trace(8, "TLCLNePTCreacionManualOrdenes2F", "borrarDestinoOrden", "Se ha producido ...", ex);
      throw BbvaARQException.tipificarExcepcion (null, ex);
    }
  }

  /**
   * Deletes the detail row itself. eliminarSeleccionados calls it after the destination delete for
   * the same row.
   */
  private Vector borrarDetalleOrden() throws BbvaARQException
  {
    Vector vRespuesta = new Vector();
    try
    {
      sFiltro = crearFiltro();

      sFiltro = "(" + "COD_CLIECASH = '" + escaparLiteral(codCliente) + "'";
      sFiltro= sFiltro + " AND COD_CLASEORD = '" + escaparLiteral(claseOrden) + "'";;
      sFiltro= sFiltro + " AND COD_IDORDEN = '" + escaparLiteral(idOrden) + "'";
      sFiltro= sFiltro + " AND COD_CABECORI = " + codCabOrigen.trim();
      sFiltro= sFiltro + " AND COD_DETALL = " + idDetalle.trim() + ")";
      // Borrado Detalle
      TLCLNeTBDetalleOrden objDetalleOrden = new TLCLNeTBDetalleOrden(sUsuario);
      objDetalleOrden.setControlServicio(getControlServicio());
      objDetalleOrden.sFiltro = sFiltro;
      vRespuesta = objDetalleOrden.baja();
      return vRespuesta;

    }
    catch (BbvaARQException exArq)
    {
      exArq.setOrigen (this);
      TLCLTrace.trace(8, "TLCLNePTCreacionManualOrdenes2F", "borrarDetalleOrden", "Se ha producido ...", exArq);
      throw exArq;
    }
    catch (Exception ex)
    {
      TLCLTrace.trace(8, "TLCLNePTCreacionManualOrdenes2F", "borrarDetalleOrden", "Se ha producido ...", ex);
      throw BbvaARQException.tipificarExcepcion (null, ex);
    }
  }

  /**
   * Deletes the supporting-document rows of the current detail line. Only the currency-aware
   * eliminarSeleccionados(Vector) calls it.
   */
  private Vector borrarJustificantes() throws BbvaARQException
  {
    Vector vRespuesta = new Vector();
    try
    {
      sFiltro = crearFiltro();

      // Borrado Justificantes
      sFiltro ="(" + "COD_CLIECASH = '" + escaparLiteral(codCliente) + "'";
      sFiltro= sFiltro + " AND COD_CLASEORD = '" + escaparLiteral(claseOrden) + "'";
      sFiltro= sFiltro + " AND COD_IDORDEN = '" + escaparLiteral(idOrden) + "'";
      sFiltro= sFiltro + " AND COD_DETALL = " + idDetalle.trim();
      sFiltro= sFiltro + " AND COD_CABECORI = " + codCabOrigen.trim() + ")";
      TLCLNeTBJustificante objJustificante = new TLCLNeTBJustificante(sUsuario);
      objJustificante.setControlServicio(getControlServicio());
      objJustificante.sFiltro = sFiltro;
      vRespuesta = objJustificante.baja();
      return vRespuesta;

    }
    catch (BbvaARQException exArq)
    {
      exArq.setOrigen (this);
      TLCLTrace.trace(8, "TLCLNePTCreacionManualOrdenes2F", "borrarJustificantes", "Se ha producido ...", exArq);
      throw exArq;
    }
    catch (Exception ex)
    {
      TLCLTrace.trace(8, "TLCLNePTCreacionManualOrdenes2F", "borrarJustificantes", "Se ha producido ...", ex);
      throw BbvaARQException.tipificarExcepcion (null, ex);
    }
  }

  /**
   * Deletes the insurance rows of the current detail line. Only eliminarSeleccionados(Vector)
   * calls it.
   */
  private Vector borrarSegurosDetalleOrden() throws BbvaARQException
  {
    Vector vRespuesta = new Vector();
    try
    {
      sFiltro = crearFiltro();

      // Borrado Seguro Detalle
      sFiltro ="(" + "COD_CLIECASH = '" + escaparLiteral(codCliente) + "'";
      sFiltro= sFiltro + " AND COD_CLASEORD = '" + escaparLiteral(claseOrden) + "'";
      sFiltro= sFiltro + " AND COD_IDORDEN = '" + escaparLiteral(idOrden) + "'";
      sFiltro= sFiltro + " AND COD_DETALL = " + idDetalle.trim();
      sFiltro= sFiltro + " AND COD_CABECORI = " + codCabOrigen.trim() + ")";
      TLCLNeTBSeguroDetalleOrden objSeguroDetalleOrden = new TLCLNeTBSeguroDetalleOrden(sUsuario);
      objSeguroDetalleOrden.setControlServicio(getControlServicio());
      objSeguroDetalleOrden.sFiltro = sFiltro;
      vRespuesta = objSeguroDetalleOrden.baja();
      return vRespuesta;

    }
    catch (BbvaARQException exArq)
    {
      exArq.setOrigen (this);
      TLCLTrace.trace(8, "TLCLNePTCreacionManualOrdenes2F", "borrarSegurosDetalleOrden", "Se ha producido ...", exArq);
      throw exArq;
    }
    catch (Exception ex)
    {
      TLCLTrace.trace(8, "TLCLNePTCreacionManualOrdenes2F", "borrarSegurosDetalleOrden", "Se ha producido ...", ex);
      throw BbvaARQException.tipificarExcepcion (null, ex);
    }
  }

  /**
   * Builds the five-key condition from the current key fields and returns it. The local sFiltro
   * shadows the inherited field, so this method leaves that field untouched.
   */
  private String crearFiltro() throws BbvaARQException
  {
    String sFiltro = "";
    try
    {
      sFiltro = "(" + "COD_CLIECASH = '" + escaparLiteral(codCliente) + "'";
      sFiltro= sFiltro + " AND COD_CLASEORD = '" + escaparLiteral(claseOrden) + "'";;
      sFiltro= sFiltro + " AND COD_IDORDEN = '" + escaparLiteral(idOrden) + "'";
      sFiltro= sFiltro + " AND COD_DETALL = " + idDetalle.trim();
      sFiltro= sFiltro + " AND COD_CABECORI = " + codCabOrigen.trim() + ")";
      return sFiltro;
    }
    catch (Exception ex)
    {
      TLCLTrace.trace(8, "TLCLNePTCreacionManualOrdenes2F", "crearFiltro", "Se ha producido ...", ex);
      throw BbvaARQException.tipificarExcepcion (null, ex);
    }
  }
  /**
   * Deletes every selected row and its destination and concept rows, then reduces the header
   * totals. It returns "KO" if any deletion returned null, otherwise "OK". For example, two
   * selected rows with amounts 100.0 and 50.5 give iRegistros 2 and dImporte 150.5, both
   * subtracted from the header.
   */
  public String eliminarSeleccionados() throws BbvaARQException {
    TLCLNeInfCreacionManualOrdenes2F infCreacionManualOrdenes = null;
    String respuesta = "";
    TLCLNeInfPresentacion infPresenta = new TLCLNeInfPresentacion();
    Vector vValores = new Vector();
    Vector vRespuesta1 = new Vector();
    Vector vRespuesta2 = new Vector();
    Vector vRespuesta3 = new Vector();
    Vector vRespuesta4 = new Vector();
    Vector vRespuesta5 = new Vector();
    boolean bvRespuesta1Error = false;
    int iIndice = 0;
    int iRegistros = 0;
    double dImporte = 0.0;
    boolean bResultadoIndiv = true;

    try {
      // The loop also stops once any of the first three deletion results is null. Rows after that
      // are neither deleted nor counted in the header totals.
      for (int i = 0; i < this.infPresenta.vSeleccion.size() && ((vRespuesta1 != null))
          && ((vRespuesta2 != null)) && ((vRespuesta3 != null)); i++) {
        infCreacionManualOrdenes = new TLCLNeInfCreacionManualOrdenes2F();
        // vSeleccion holds Integer positions into vContenido, and the row at each position must be
        // a TLCLNeInfCreacionManualOrdenes2F, or the cast throws.
        iIndice = ((Integer)this.infPresenta.vSeleccion.elementAt(i)).intValue();
        infCreacionManualOrdenes = (TLCLNeInfCreacionManualOrdenes2F)this.infPresenta.vContenido.elementAt(iIndice);
        dImporte += infCreacionManualOrdenes.importe;
        iRegistros++;

        // Loads this row's keys into the shared fields before the deletions, which read them.
        recogerDatosOrden(infCreacionManualOrdenes);
        vRespuesta1 = borrarDestinoOrden();
        vRespuesta2 = borrarDetalleOrden();
        vRespuesta3 = borrarConceptoDetalle();

        // The last element of vContenido may carry a code that requires deleting sub-details for PAP orders
        if (this.infPresenta.vContenido.get(this.infPresenta.vContenido.size() - 1) instanceof String)
          if (infCreacionManualOrdenes.claseOrden.equals("PAP")) {
            // The sub-detail delete runs only when the row's class is "PAP" and the last
            // vContenido element is the String "117" or "81". Otherwise vRespuesta5 keeps its
            // initial empty vector, which counts as success below.
            if ((this.infPresenta.vContenido.get(this.infPresenta.vContenido.size() - 1).equals("117")) || (this.infPresenta.vContenido.get(this.infPresenta.vContenido.size() - 1).equals("81"))) {
                vRespuesta5 = borrarConceptoSubDetalle();
            }
          }

        if (vRespuesta1 == null || vRespuesta2 == null  || vRespuesta3 == null || vRespuesta5==null)
          bResultadoIndiv = false;
      }

      // Runs after the loop, so the header keys are those of the last processed row. With an empty
      // selection, the header update runs with zero rows and 0.0, using keys left by an earlier
      // call or their initial values.
      vRespuesta4 = totalesCabeceraOrden(iRegistros, dImporte);
    } catch (BbvaARQException exArq) {
      exArq.setOrigen(this);
      TLCLTrace.trace(8, "TLCLNePTCreacionManualOrdenes2F", "eliminarSeleccionados()", "Se ha producido ...", exArq);
      throw exArq;
    } catch (Exception ex) {
      TLCLTrace.trace(8, "TLCLNePTCreacionManualOrdenes2F", "eliminarSeleccionados()", "Se ha producido ...", ex);
      throw BbvaARQException.tipificarExcepcion(null, ex);
    }

    // totalesCabeceraOrden either returns a vector whose first element is "OK" or throws, so on
    // this path a "KO" comes from a null deletion result.
    if (!bResultadoIndiv || ((String)vRespuesta4.elementAt(0)).equalsIgnoreCase("KO"))
      respuesta = "KO";
    else {
      respuesta = "OK";
    }

    return respuesta;
  }
  /**
   * Same flow as eliminarSeleccionados(), but it also deletes the insurance, supporting-document
   * and covering-bank rows. Each amount is converted with a factor before it is summed.
   */
  public String eliminarSeleccionados(Vector vDivisas) throws BbvaARQException {
    TLCLNeInfCreacionManualOrdenes2F infCreacionManualOrdenes = null;
    String respuesta = "";
    TLCLNeInfPresentacion infPresenta = new TLCLNeInfPresentacion();
    Vector vValores = new Vector();
    Vector vRespuesta1 = new Vector();
    Vector vRespuesta2 = new Vector();
    Vector vRespuesta3 = new Vector();
    Vector vRespuesta4 = new Vector();
    Vector vRespuesta5 = new Vector();
    Vector vRespuesta6 = new Vector();
    boolean bvRespuesta1Error = false;
    int iIndice = 0;
    int iRegistros = 0;
    double dImporte = 0.0;
    boolean bResultadoIndiv = true;
    try {
      // Stops at the first selected row whose deletions return null. iRegistros counts only the
      // rows processed.
      for (int i = 0; i < this.infPresenta.vSeleccion.size() && bResultadoIndiv == true; i++) {
        infCreacionManualOrdenes = new TLCLNeInfCreacionManualOrdenes2F();
        iIndice = ((Integer)this.infPresenta.vSeleccion.elementAt(i)).intValue();
        infCreacionManualOrdenes = (TLCLNeInfCreacionManualOrdenes2F)this.infPresenta.vContenido.elementAt(iIndice);
        // vDivisas is indexed by selection position i, not by row position, so it needs one Double
        // per selected row, in selection order. For example, an amount of 100.0 with a factor of
        // 0.9 adds 90.0 to dImporte.
        dImporte += infCreacionManualOrdenes.importe*((Double)vDivisas.elementAt(i)).doubleValue();
        iRegistros++;

        recogerDatosOrden(infCreacionManualOrdenes);
        vRespuesta1 = borrarDestinoOrden();
        vRespuesta2 = borrarDetalleOrden();
        vRespuesta3 = borrarConceptoDetalle();
        // Six deletions run per row in this order, each rebuilding the shared filter from the same
        // keys.
        vRespuesta4 = borrarSegurosDetalleOrden();
        vRespuesta5 = borrarJustificantes();
        vRespuesta6 = borrarBancosCobertura();
        // A null from any of the six deletions sets the flag that ends the loop after this row.
        if (vRespuesta1 == null || vRespuesta2 == null  || vRespuesta3 == null || vRespuesta4 == null|| vRespuesta5 ==null|| vRespuesta6 ==null)
          bResultadoIndiv = false;
      }

      // vRespuesta4 is reused here to hold the header update result that the final check reads.
      vRespuesta4 = totalesCabeceraOrden(iRegistros, dImporte);
    } catch (BbvaARQException exArq) {
      exArq.setOrigen(this);
      TLCLTrace.trace(8, "TLCLNePTCreacionManualOrdenes2F", "eliminarSeleccionados", "Se ha producido ...", exArq);
      throw exArq;
    } catch (Exception ex) {
      TLCLTrace.trace(8, "TLCLNePTCreacionManualOrdenes2F", "eliminarSeleccionados", "Se ha producido ...", ex);
      throw BbvaARQException.tipificarExcepcion(null, ex);
    }

    // Any null deletion result or a "KO" header result gives "KO". Otherwise the method returns
    // "OK".
    if (!bResultadoIndiv || ((String)vRespuesta4.elementAt(0)).equalsIgnoreCase("KO"))
      respuesta = "KO";
    else {
      respuesta = "OK";
    }

    return respuesta;
  }
  /**
   * Declares the visible and hidden columns of both tables for the inherited presentation code.
   * The destination column depends on bNominasCiegas, and the account and currency columns depend
   * on claseOrden.
   */
  public void formatoTabla() {
    cargarObjetoClase(this.tLCLInfCreacionManualOrdenes2F);

    if (!this.bNominasCiegas) {
      Texto("TTLBHDEO.DES_DESTINO", false, "0020", true,  1, true, 1, 200);
    } else {
      Texto("TTLBHDEO.COD_IDESTINO", false, "0095", true, 1, true, 1, 100);
    }

    // "CHE" shows the destination NIF, "TIN" and "MT1" show the destination account as plain text,
    // and any other class uses the account column type.
    if (this.claseOrden.trim().equalsIgnoreCase("CHE"))
      Texto("TTLBHDEO.COD_NIFDESTI", false, "0105", true, 2, false, 1, 100);
    else if ((this.claseOrden.trim().equalsIgnoreCase("TIN")) ||  (this.claseOrden.trim().equalsIgnoreCase("MT1"))) {
      Texto("TTLBHDEO.DES_CUENDEST", false, "0098", true, 2, false, 1, 150);
    } else
      Cuenta("TTLBHDEO.DES_CUENDEST", false, "0098", true, 2, false, 1, 150);

    // For classes other than "TIN" and "MT1", currency and amount are defined alike. Those two
    // classes get a special text column for the currency instead.
    if (!(this.claseOrden.trim().equalsIgnoreCase("TIN")) && !(this.claseOrden.trim().equalsIgnoreCase("MT1"))) {
      Texto("TTLBHDOR.COD_DIISOALF", false, "0128", true,  4, false, 2, 100);
      ImporteDecimal("TTLBHDOR.QTY_DETALLE", false, "0128", true,  4, false, 2, 100);
    } else {
      Texto_Especial("TTLBHDOR.COD_DIISOALF", false, "0210", true, 3, false, 1, 100, 26);
      ImporteDecimal("TTLBHDOR.QTY_DETALLE", false, "0128", true,  4, false, 2, 100);
    }

    // The five key columns that recogerDatosOrden later reads from each row are declared here,
    // with true as their second argument.
    Texto("TTLBHDOR.COD_CLIECASH", true, "", false, 5, false, 1, 100);
    Texto("TTLBHDOR.COD_CLASEORD", true, "", false, 6, false, 1, 100);
    Texto("TTLBHDOR.COD_IDORDEN", true, "", false, 7, false, 1, 100);
    Entero("TTLBHDOR.COD_DETALL", true, "", false, 8, false, 1, 100);
    Entero("TTLBHDOR.COD_CABECORI", true, "", false, 9, false, 1, 100);

    Texto("TTLBHDOR.XSN_CONCEPTO", true, "", false, 10, false, 1, 100);
    Texto("TTLBHDOR.COD_DEVOLORD", false, "", false, 10, false, 1, 100);
    Texto("TTLBHDOR.DES_MOTIVDEV", false, "", false, 10, false, 1, 100);
    Texto("TTLBHDOR.COD_REFINTER", false, "", false, 10, false, 1, 100);

    Texto("TTLBHDEO.COD_IDESTINO", false, "", false, 14, false, 1, 100);
    Texto("TTLBHDOR.COD_LNUMERO", false, "", false, 15, false, 1, 100);
    Texto("TTLBHDEO.DES_LIBRADO", false, "", false, 15, false, 1, 100);
    Texto("TTLBHDOR.COD_FACTURA", false, "", false, 15, false, 1, 100);
  }
  /**
   * The two tables the presentation reads, which the filter in obtenerDatos joins.
   */
  public String nombreTabla() {
    return "TTLBHDOR, TTLBHDEO";
  }
  /**
   * Selects the detail rows of one order, joined to their destination rows, and orders them by
   * detail number. It leaves the filter and order in the inherited fields used by
   * obtenerDatosPresentacion.
   */
  public TLCLNeInfPresentacion obtenerDatos(String sCodigoCliente, String sClaseOrden, String sCodigoOrden) throws BbvaARQException {
    String codError = "";
    TLCLNeInfPresentacion infPresentaResul = new TLCLNeInfPresentacion();

    try {
      // The first group restricts TTLBHDOR to the escaped client, class and order id and closes
      // after the order id. The next group opens the join conditions.
      this.sFiltro = new StringBuffer("(TTLBHDOR.COD_CLIECASH = '").append(escaparLiteral(sCodigoCliente)).append("'").toString();
      this.sFiltro = new StringBuffer(String.valueOf(this.sFiltro)).append(" AND TTLBHDOR.COD_CLASEORD = '").append(
        escaparLiteral(sClaseOrden)).append("'").toString();
      this.sFiltro = new StringBuffer(String.valueOf(this.sFiltro)).append(" AND TTLBHDOR.COD_IDORDEN = '").append(
        escaparLiteral(sCodigoOrden)).append("')").toString();
      // Joins TTLBHDOR to TTLBHDEO on all five key columns, so each detail row pairs only with the
      // destination row of the same line.
      this.sFiltro = new StringBuffer(String.valueOf(this.sFiltro)).append(" AND (TTLBHDOR.COD_CLIECASH = TTLBHDEO.COD_CLIECASH").toString();
      this.sFiltro = new StringBuffer(String.valueOf(this.sFiltro)).append(" AND TTLBHDOR.COD_IDORDEN = TTLBHDEO.COD_IDORDEN").toString();
      this.sFiltro = new StringBuffer(String.valueOf(this.sFiltro)).append(" AND TTLBHDOR.COD_CLASEORD = TTLBHDEO.COD_CLASEORD").toString();
      this.sFiltro = new StringBuffer(String.valueOf(this.sFiltro)).append(" AND TTLBHDOR.COD_CABECORI = TTLBHDEO.COD_CABECORI").toString();
      this.sFiltro = new StringBuffer(String.valueOf(this.sFiltro)).append(" AND TTLBHDOR.COD_DETALL = TTLBHDEO.COD_DETALL)").toString();

      // Sorting by detail number returns the lines in COD_DETALL order.
      this.sOrden = "TTLBHDOR.COD_DETALL";
      infPresentaResul = obtenerDatosPresentacion();
      return infPresentaResul;
    } catch (BbvaARQException exArq) {
      exArq.setOrigen(this);
      TLCLTrace.trace(8, "TLCLNePTCreacionManualOrdenes2F", "obtenerDatos()", "Se ha producido ...", exArq);
      throw exArq;
    }
    catch (Exception ex)
    {
      TLCLTrace.trace(8, "TLCLNePTCreacionManualOrdenes2F", "obtenerDatos()", "Se ha producido ...", ex);
      throw BbvaARQException.tipificarExcepcion(null, ex);
    }
  }
  /**
   * Copies the row's keys into the shared fields used to build every deletion filter and the
   * header update.
   */
  private void recogerDatosOrden(TLCLNeInfCreacionManualOrdenes2F infCreacionManualOrdenes) {
    this.codCliente = infCreacionManualOrdenes.codCliente;
    this.claseOrden = infCreacionManualOrdenes.claseOrden;
    this.idOrden = infCreacionManualOrdenes.idOrden;
    // Passing the detail and header-origin values through Integer stores their decimal text, for
    // example 7 becomes "7". That text is later written unquoted into the filters.
    this.idDetalle   = new Integer(infCreacionManualOrdenes.idDetalle).toString();
    this.codCabOrigen = new Integer(infCreacionManualOrdenes.codCabOrigen).toString();
  }
  /**
   * Subtracts the deleted-row count and summed amount from the order header identified by the
   * current key fields. It returns a one-element vector holding "OK".
   */
  private Vector totalesCabeceraOrden(int iRegistros, double dImporte) throws BbvaARQException {
    Vector vRespuesta = new Vector();

    TLCLNeTBCabeceraOrden CabeceraOrden = new TLCLNeTBCabeceraOrden(this.sUsuario);

    try {
      CabeceraOrden.setControlServicio(this.getControlServicio());
      // The count is updated before the amount. If the count update throws, the amount is not
      // changed, and the exception reaches the caller instead of a result.
      CabeceraOrden.actualizarNumOrdenes(this.codCliente, this.claseOrden, this.idOrden, iRegistros, "-");

      CabeceraOrden.actualizarImporte(this.codCliente, this.claseOrden, this.idOrden, dImporte, "-");

      // Reached only when both header updates return without an exception, so a "KO" never comes
      // from this method.
      vRespuesta.addElement("OK");

      return vRespuesta;
    } catch (BbvaARQException exArq) {
      exArq.setOrigen(this);
      TLCLTrace.trace(8, "TLCLNePTCreacionManualOrdenes2F", "totalesCabeceraOrden", "Se ha producido ...", exArq);
      throw exArq;
    }
    catch (Exception ex)
    {
      TLCLTrace.trace(8, "TLCLNePTCreacionManualOrdenes2F", "totalesCabeceraOrden", "Se ha producido ...", ex);
      throw BbvaARQException.tipificarExcepcion(null, ex);
    }
  }
}

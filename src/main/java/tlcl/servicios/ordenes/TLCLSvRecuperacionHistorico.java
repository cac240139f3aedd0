package tlcl.servicios.ordenes;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaException;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.Vector;

import tlcl.configuracion.TLCLGnAplicacion;
import tlcl.modelo.inf.or.TLCLNeInfCabeceraOrden;
import tlcl.modelo.inf.or.TLCLNeInfCabeceraOrigen;
import tlcl.modelo.inf.or.TLCLNeInfConceptoDetalleHistorico;
import tlcl.modelo.inf.or.TLCLNeInfConfBancoClaseOrden;
import tlcl.modelo.inf.or.TLCLNeInfDestinoOrdenHistorico;
import tlcl.modelo.inf.or.TLCLNeInfDetalleOrdenHistorico;
import tlcl.modelo.inf.or.TLCLNeInfOrigen;
import tlcl.modelo.inf.pi.TLCLNeInfBancosCobertura;
import tlcl.modelo.inf.pi.TLCLNeInfJustificante;
import tlcl.modelo.inf.pi.TLCLNeInfSeguroDetalleOrden;
import tlcl.modelo.inf.pi.TLCLNeInfSegurosPagosInternacionales;
import tlcl.modelo.tabla.or.TLCLNeTBCabeceraOrden;
import tlcl.modelo.tabla.or.TLCLNeTBCabeceraOrigen;
import tlcl.modelo.tabla.or.TLCLNeTBConceptoDetalle;
import tlcl.modelo.tabla.or.TLCLNeTBConceptoDetalleHistorico;
import tlcl.modelo.tabla.or.TLCLNeTBCuentaOrigenOrden;
import tlcl.modelo.tabla.or.TLCLNeTBDestinoOrdenHistorico;
import tlcl.modelo.tabla.or.TLCLNeTBDetalleOrdenHistorico;
import tlcl.modelo.tabla.or.TLCLNeTBOrigen;
import tlcl.modelo.tabla.or.TLCLNeTBPresentador;
import tlcl.modelo.tabla.pi.TLCLNeTBBancosCobertura;
import tlcl.modelo.tabla.pi.TLCLNeTBJustificante;
import tlcl.modelo.tabla.pi.TLCLNeTBSeguroDetalleOrden;
import tlcl.modelo.tabla.pi.TLCLNeTBSegurosPagosInternacionales;
import tlcl.servicios.TLCLSvServicioGenerico;
import tlcl.utilidades.TLCLGnCadenas;
import tlcl.utilidades.TLCLGnFecha;
import tlcl.utilidades.TLCLGnFicherosLOAD;
import tlcl.utilidades.TLCLTrace;

/**
 *
 * Recuperaci&oacute;n de &oacute;rdenes hist&oacute;ricas.
 *
 */
public class TLCLSvRecuperacionHistorico
    extends TLCLSvServicioGenerico {
  /** Ficheros utilizados para la realizaci&oacute;n de LOAD, por nombre de tabla */
  public Hashtable tablaFicherosLoad =  new Hashtable();


  /**
   * Da de alta los datos en las tablas de cabecera de &oacute;rdenes, cabecera de origen, detalle orden
   * historico y destinos, concepto detalle historico
   *
   * @param infCabeceraOrden cabecera de ordenes
   * @param infCabeceraOrigen cabecera de origen
   * @param sIdOrdenAntiguo idOrden antigua
   * @param idCodCabOrigenAntiguo idCodCabOrigen antiguo
   * @param sRecalcular indicador de rec&aacute;lculo
   * @param infOrigen cuerpo referencia origen
   * @param idOrdenNuevo nueva idOrden
   * @param nombreFicheroNuevo nombre de fichero nuevo
   *
   * @return -vRespuesta: vector con los valores devueltos
   *
   * @throws BbvaARQException en el caso de producirse alguna excepci&oacute;n
   */
  public Vector altaTablas(TLCLNeInfCabeceraOrden infCabeceraOrden, TLCLNeInfCabeceraOrigen infCabeceraOrigen, String sIdOrdenAntiguo, int idCodCabOrigenAntiguo, String sRecalcular, TLCLNeInfOrigen infOrigen, String idOrdenNuevo, String nombreFicheroNuevo) throws BbvaARQException {
      // Copies an order from history under a new idOrden in this order: order header, origin
      // header, details, destinations, concepts and, for TIN classes, the international tables.
      // Each step runs only if the previous one answered "OK". The answer is "OK", the new idOrden
      // and referencia, or "KO".
      Vector vRespuesta = new Vector(); // Vector con resultado de la ejecución;
      Vector vRespuesta1 = new Vector(); // Vector con resultado de la ejecución;
      Vector vRespuesta2 = new Vector(); // Vector con resultado de la ejecución;
      Vector vRespuesta3 = new Vector(); // Vector con resultado de la ejecución;
      Vector vRespuesta4 = new Vector(); // Vector con resultado de la ejecución;
      Vector vRespuesta5 = new Vector(); // Vector con resultado de la ejecución;
      Vector vRespuesta6 = new Vector(); // Vector con resultado de la ejecución;

      TLCLNeTBCabeceraOrden cabeceraOrden = new TLCLNeTBCabeceraOrden(super.sUsuario);
      TLCLNeTBCabeceraOrigen cabeceraOrigen = new TLCLNeTBCabeceraOrigen(super.sUsuario);
      TLCLNeInfCabeceraOrden infCabeceraOrdenNuevo = new TLCLNeInfCabeceraOrden();

      try {
// Se comprueban que exista emisor y cuenta origen antes dar de alta registros con {C,C,C,IdOrden,CodCabOrigen}
          if( !existeEmisor( super.sCodigoCliente, super.sClaseOrden, infCabeceraOrden.codPresentador,
               infCabeceraOrden.sufijoPresentador, infCabeceraOrigen.codOrigen, super.sUsuario)) {
              throw new BbvaARQException("GGE9900006", "99", null);
          }
          if (!existeCuenta(infCabeceraOrigen.codigoCuentaOrigen, infCabeceraOrigen.idOrden)){
              throw new BbvaARQException("GGE9900007", "99", null);
          }


// Se generan los ficheros para volcado de datos en caso de estar en local
          if (TLCLGnAplicacion.ENTORNO.trim().equalsIgnoreCase("LOCAL")) {
              // In LOCAL the history tables write through LOAD files. These files must exist
              // before any alta below uses tablaFicherosLoad.
              generarFicherosLoad();
          }

//Se da de alta en CABECERA ORDEN los datos recibidos en infCabeceraOrden
          //Se pasa el Medio de Creación a Histórico
          infCabeceraOrden.medioCreacion = "H";
          // medioCreacion is set to "H" on the incoming object before nuevosDatos, so the new
          // header is built from it.
          infCabeceraOrdenNuevo = cabeceraOrden.nuevosDatos(infCabeceraOrden, nombreFicheroNuevo, super.sUsuario);
          infCabeceraOrdenNuevo = (TLCLNeInfCabeceraOrden) TLCLGnCadenas.tratarCadenasObjeto(infCabeceraOrdenNuevo);
          cabeceraOrden.setControlServicio(this.getControlServicio());
          // idOrden and codEstado are assigned after tratarCadenasObjeto, so these two values are
          // stored exactly as given.
          infCabeceraOrdenNuevo.idOrden = idOrdenNuevo;

          //Restaurar el estado no validado
          infCabeceraOrdenNuevo.codEstado = "001";

          vRespuesta1 = cabeceraOrden.alta(infCabeceraOrdenNuevo);
          // elementAt(0) on an empty answer throws. That exception is caught below and typified as
          // a BbvaARQException.
          if (vRespuesta1 != null && vRespuesta1.elementAt(0).equals("OK")) {
              String sIdOrdenNuevo = infCabeceraOrdenNuevo.idOrden;
//Se da de alta en CABECERA ORIGEN los datos recibidos en infCabeceraOrigen utilizando el nuevo IdOrden
              infCabeceraOrigen.idOrden = sIdOrdenNuevo;
              infCabeceraOrigen.sFechaModif = TLCLGnFecha.fechaActual();
              infCabeceraOrigen = (TLCLNeInfCabeceraOrigen) TLCLGnCadenas.tratarCadenasObjeto(infCabeceraOrigen);
              cabeceraOrigen.setControlServicio(this.getControlServicio());
              vRespuesta2 = cabeceraOrigen.alta(infCabeceraOrigen);
              //Se comprueba que la insercion fue correcta
              if (vRespuesta2 != null && vRespuesta2.elementAt(0).equals("OK")) {
//Se crea el objeto TLCLNeTBDetalleOrden para recuperar datos de la  sIdOrdenAntiguo y sCodCabOrigenAntiguo
                  TLCLNeTBDetalleOrdenHistorico detalleOrden = new TLCLNeTBDetalleOrdenHistorico(super.sUsuario);
                  Vector vDatosDetalleOrden = new Vector();
                  detalleOrden.setControlServicio(this.getControlServicio());
                  vDatosDetalleOrden = detalleOrden.obtenerDatos(super.sCodigoCliente,
                                                                 super.sClaseOrden,
                                                                 sIdOrdenAntiguo,
                                                                 idCodCabOrigenAntiguo);
                  int numRefNuevo = 0;
                  if (super.sClaseOrden.trim().equals("CPG") &&
                      sRecalcular.trim().equals("RNP")) {
                      TLCLNeTBOrigen origen = new TLCLNeTBOrigen(super.sUsuario);
                      // Worked example: with numeroReferencia 100 and 3 detail rows, the origin is
                      // updated to 103 and the copied details get numPago 101, 102 and 103, ending
                      // at the stored value.
                      numRefNuevo = infOrigen.numeroReferencia + vDatosDetalleOrden.size();
                      String sNumRefNuevo = Integer.toString(numRefNuevo);
                      origen.setControlServicio(this.getControlServicio());
                      vRespuesta3 = origen.modificacion(infOrigen.codCliente,
                                     infOrigen.claseOrden,
                                     infOrigen.codPresentador,
                                     infOrigen.sufijoPresentador,
                                     infOrigen.codOrigen,
                                     sNumRefNuevo);
                  }

                  TLCLNeInfDetalleOrdenHistorico infDetalleOrden;
                  // vRespuesta3 starts as an empty, non-null Vector, so details are copied unless
                  // origen.modificacion returned null. The loop stops at the first alta that
                  // returns null. Only the last alta result is checked afterwards.
                  for (int i=0; vDatosDetalleOrden!=null && i < vDatosDetalleOrden.size() && vRespuesta3!=null; i++) {
                      infDetalleOrden = (TLCLNeInfDetalleOrdenHistorico) vDatosDetalleOrden.elementAt(i);
                      infDetalleOrden.idOrden = sIdOrdenNuevo;
                      infDetalleOrden.sFechaModif = TLCLGnFecha.fechaActual();
                      if (super.sClaseOrden.trim().equals("CPG") &&
                          sRecalcular.trim().equals("RNP")) {
                          infDetalleOrden.numPago = Integer.toString(infOrigen.numeroReferencia + i + 1);
                      }
                      infDetalleOrden = (TLCLNeInfDetalleOrdenHistorico) TLCLGnCadenas.tratarCadenasObjeto(infDetalleOrden);
                      vRespuesta3 = detalleOrden.alta(infDetalleOrden);
                  }
                  // size() > 0 matters here. If there are no detail rows and no CPG/RNP update,
                  // vRespuesta3 is still empty and the copy ends in "KO".
                  if (vRespuesta3 != null && vRespuesta3.size() > 0 && vRespuesta3.elementAt(0).equals("OK")){
// Se creal el objeto TLCLNeTBDestinoOrden para recuperar datos de IdOrdenAntiguo
                      TLCLNeTBDestinoOrdenHistorico destinoOrden = new TLCLNeTBDestinoOrdenHistorico((Vector) tablaFicherosLoad.get( new TLCLNeTBDestinoOrdenHistorico(super.sUsuario).nombreTabla().trim() ),super.sUsuario);
                      Vector vDatosDestinoOrden = new Vector();
                      destinoOrden.setControlServicio(this.getControlServicio());
                      vDatosDestinoOrden = destinoOrden.obtenerDatos(super.sCodigoCliente,
                                                                     super.sClaseOrden,
                                                                     sIdOrdenAntiguo,
                                                                     idCodCabOrigenAntiguo);

                      TLCLNeInfDestinoOrdenHistorico infDestinoOrden;
                      // As with details, vRespuesta4 starts empty and non-null. An order with no
                      // destination rows never fills it, so the next check yields "KO".
                      for (int j=0; vDatosDestinoOrden!=null && j < vDatosDestinoOrden.size() && vRespuesta4!=null; j++) {
                        infDestinoOrden = (TLCLNeInfDestinoOrdenHistorico) vDatosDestinoOrden.elementAt(j);
                        infDestinoOrden.idOrden = sIdOrdenNuevo;
                        infDestinoOrden.sFechaModif = TLCLGnFecha.fechaActual();
                        infDestinoOrden = (TLCLNeInfDestinoOrdenHistorico) TLCLGnCadenas.tratarCadenasObjeto(infDestinoOrden);
                        vRespuesta4 = destinoOrden.alta(infDestinoOrden);
                     }
                      if (vRespuesta4 != null && vRespuesta4.size() > 0 && vRespuesta4.elementAt(0).equals("OK")){
// Se crea el objeto TLCLNeTBConceptoDetalle para recuperar datos de IdOrdenAntiguo
                         TLCLNeTBConceptoDetalleHistorico conceptoDetalle = new TLCLNeTBConceptoDetalleHistorico((Vector) tablaFicherosLoad.get( new TLCLNeTBConceptoDetalle(super.sUsuario).nombreTabla().trim() ),super.sUsuario);
                         Vector vDatosConceptoDetalle = new Vector();
                         conceptoDetalle.setControlServicio(this.getControlServicio());
                         vDatosConceptoDetalle = conceptoDetalle.obtenerDatos(super.sCodigoCliente,
                                                                              super.sClaseOrden,
                                                                              sIdOrdenAntiguo,
                                                                              idCodCabOrigenAntiguo);

                         TLCLNeInfConceptoDetalleHistorico infConceptoDetalle;
                         for (int k = 0; vDatosConceptoDetalle!=null && k < vDatosConceptoDetalle.size() && vRespuesta5!=null;k++) {
                           infConceptoDetalle = (TLCLNeInfConceptoDetalleHistorico) vDatosConceptoDetalle.elementAt(k);
                           infConceptoDetalle.idOrden = sIdOrdenNuevo;
                           infConceptoDetalle.sFechaModif = TLCLGnFecha.fechaActual();
                           infConceptoDetalle = (TLCLNeInfConceptoDetalleHistorico) TLCLGnCadenas.tratarCadenasObjeto(infConceptoDetalle);
                           vRespuesta5 = conceptoDetalle.alta(infConceptoDetalle);
                         }
                         // Having no concept rows counts as success. When the concept copy does
                         // not end in "OK", the else branch answers "KO".
                         if (vRespuesta5 != null && (vRespuesta5.size() == 0 || vRespuesta5.elementAt(0).equals("OK"))){
                             vRespuesta.addElement("OK");
                             vRespuesta.addElement(infCabeceraOrdenNuevo.idOrden);
                             vRespuesta.addElement(infCabeceraOrdenNuevo.referencia);


//BLOQUE DE PAGOS INTERNACIONALES
                             if (super.sClaseOrden.trim().substring(0,3).equals("TIN")){
                              // Se generan los ficheros para volcado de datos en caso de estar en local
                                 if (TLCLGnAplicacion.ENTORNO.trim().equalsIgnoreCase("LOCAL")) {
                                      generarFicherosLoadPagosInternacionales();
                                 }
                                 vRespuesta6 = altaTablasPagosInternacionales(sIdOrdenAntiguo,sIdOrdenNuevo,idCodCabOrigenAntiguo);
                                 if (!vRespuesta6.elementAt(0).equals("OK")) {
                                     vRespuesta.removeAllElements();
                                     vRespuesta.addElement("KO");
                                 }

                             // Se Vuelcan los datos a tabla
                                 if (TLCLGnAplicacion.ENTORNO.trim().equalsIgnoreCase("LOCAL")) {
                                     volcarTablasLoadPagosInternacionales();
                                 }
                             }//FIN DE BLOQUE DE PAGOS INTERNACIONALES

                         }else{
                             vRespuesta.addElement("KO");
                         }
                      }else{
                          vRespuesta.addElement("KO");
                      }
                  }else{
                      vRespuesta.addElement("KO");
                  }
              }else{
                  vRespuesta.addElement("KO");
              }
          }

// Se vuelcan los datos a tabla
          if (TLCLGnAplicacion.ENTORNO.trim().equalsIgnoreCase("LOCAL")) {
              volcarTablasLoad();
          }

          return vRespuesta;
      } catch (BbvaARQException exARQ) {
          TLCLTrace.trace(8, "TLCLSvRecuperacionHistorico", "altaTablas", exARQ.getMessage(), exARQ);
          throw exARQ;
      } catch (Exception ex) {
          TLCLTrace.trace(8, "TLCLSvRecuperacionHistorico", "altaTablas", ex.getMessage(), ex);
          throw BbvaARQException.tipificarExcepcion(null,ex);
      }
  }


  /**
   * Da de alta los datos en las tablas de cabecera de &oacute;rdenes, cabecera de origen, detalle orden
   * historico y destinos, concepto detalle historico
   *
   * @param neInfConfBancoClaseOrden configuraci&oacute;n de banco y clase de orden
   * @param infCabeceraOrden cabecera de ordenes
   * @param infCabeceraOrigen cabecera de origen
   * @param sIdOrdenAntiguo idOrden antigua
   * @param idCodCabOrigenAntiguo idCodCabOrigen antiguo
   * @param sRecalcular indicador de rec&aacute;lculo
   * @param infOrigen cuerpo referencia origen
   * @param idOrdenNuevo nueva idOrden
   * @param nombreFicheroNuevo nombre de fichero nuevo
   *
   * @return -vRespuesta: vector con el resultado
   *
   * @throws BbvaARQException en el caso de producirse alguna excepci&oacute;n
   */
  public Vector altaTablas(TLCLNeInfConfBancoClaseOrden neInfConfBancoClaseOrden,TLCLNeInfCabeceraOrden infCabeceraOrden, TLCLNeInfCabeceraOrigen infCabeceraOrigen, String sIdOrdenAntiguo, int idCodCabOrigenAntiguo, String sRecalcular, TLCLNeInfOrigen infOrigen,String idOrdenNuevo,String nombreFicheroNuevo) throws BbvaARQException {
      // Same copy sequence as the overload without configuration, plus the payment-mode rule
      // applied per detail. On success it also returns the number of changed details as a fourth
      // element.
      Vector vRespuesta = new Vector(); // Vector con resultado de la ejecución;
      Vector vRespuesta1 = new Vector(); // Vector con resultado de la ejecución;
      Vector vRespuesta2 = new Vector(); // Vector con resultado de la ejecución;
      Vector vRespuesta3 = new Vector(); // Vector con resultado de la ejecución;
      Vector vRespuesta4 = new Vector(); // Vector con resultado de la ejecución;
      Vector vRespuesta5 = new Vector(); // Vector con resultado de la ejecución;
      Vector vRespuesta6 = new Vector(); // Vector con resultado de la ejecución;

      TLCLNeTBCabeceraOrden cabeceraOrden = new TLCLNeTBCabeceraOrden(super.sUsuario);
      TLCLNeTBCabeceraOrigen cabeceraOrigen = new TLCLNeTBCabeceraOrigen(super.sUsuario);
      TLCLNeInfCabeceraOrden infCabeceraOrdenNuevo = new TLCLNeInfCabeceraOrden();

      int detallesCambiados = 0;
      try {
// Se comprueban que exista emisor y cuenta origen antes dar de alta registros con {C,C,C,IdOrden,CodCabOrigen}
          if(!existeEmisor(super.sCodigoCliente, super.sClaseOrden, infCabeceraOrden.codPresentador,
              infCabeceraOrden.sufijoPresentador, infCabeceraOrigen.codOrigen, super.sUsuario)) {
              throw new BbvaARQException("GGE9900006", "99", null);
          }
          if (!existeCuenta(infCabeceraOrigen.codigoCuentaOrigen, infCabeceraOrigen.idOrden)){
              throw new BbvaARQException("GGE9900007", "99", null);
          }


// Se generan los ficheros para volcado de datos en caso de estar en local
          if (TLCLGnAplicacion.ENTORNO.trim().equalsIgnoreCase("LOCAL")) {
              // In LOCAL the LOAD files must exist before the history tables are written through
              // them.
              generarFicherosLoad();
          }

//Se da de alta en CABECERA ORDEN los datos recibidos en infCabeceraOrden
          //Se pasa el Medio de Creación a Histórico
          infCabeceraOrden.medioCreacion = "H";
          // medioCreacion is set to "H" before nuevosDatos builds the new header, which here also
          // receives the bank and class configuration.
          infCabeceraOrdenNuevo = cabeceraOrden.nuevosDatos(neInfConfBancoClaseOrden,infCabeceraOrden, nombreFicheroNuevo, super.sUsuario);
          infCabeceraOrdenNuevo = (TLCLNeInfCabeceraOrden) TLCLGnCadenas.tratarCadenasObjeto(infCabeceraOrdenNuevo);
          cabeceraOrden.setControlServicio(this.getControlServicio());
          infCabeceraOrdenNuevo.idOrden = idOrdenNuevo;

          //Restaurar el estado no validado
          infCabeceraOrdenNuevo.codEstado = "001";

          vRespuesta1 = cabeceraOrden.alta(infCabeceraOrdenNuevo);
          if (vRespuesta1 != null && vRespuesta1.elementAt(0).equals("OK")) {
              String sIdOrdenNuevo = infCabeceraOrdenNuevo.idOrden;
//Se da de alta en CABECERA ORIGEN los datos recibidos en infCabeceraOrigen utilizando el nuevo IdOrden
              infCabeceraOrigen.idOrden = sIdOrdenNuevo;
              infCabeceraOrigen.sFechaModif = TLCLGnFecha.fechaActual();
              infCabeceraOrigen = (TLCLNeInfCabeceraOrigen) TLCLGnCadenas.tratarCadenasObjeto(infCabeceraOrigen);
              cabeceraOrigen.setControlServicio(this.getControlServicio());
              vRespuesta2 = cabeceraOrigen.alta(infCabeceraOrigen);
              //Se comprueba que la insercion fue correcta
              if (vRespuesta2 != null && vRespuesta2.elementAt(0).equals("OK")) {
//Se crea el objeto TLCLNeTBDetalleOrden para recuperar datos de la  sIdOrdenAntiguo y sCodCabOrigenAntiguo
                  TLCLNeTBDetalleOrdenHistorico detalleOrden = new TLCLNeTBDetalleOrdenHistorico(super.sUsuario);
                  Vector vDatosDetalleOrden = new Vector();
                  detalleOrden.setControlServicio(this.getControlServicio());
                  vDatosDetalleOrden = detalleOrden.obtenerDatos(super.sCodigoCliente,
                                                                 super.sClaseOrden,
                                                                 sIdOrdenAntiguo,
                                                                 idCodCabOrigenAntiguo);
                  int numRefNuevo = 0;
                  if (super.sClaseOrden.trim().equals("CPG") &&
                      sRecalcular.trim().equals("RNP")) {
                      TLCLNeTBOrigen origen = new TLCLNeTBOrigen(super.sUsuario);
                      // Worked example: with numeroReferencia 50 and 2 detail rows, the origin is
                      // updated to 52 and the details get numPago 51 and 52.
                      numRefNuevo = infOrigen.numeroReferencia + vDatosDetalleOrden.size();
                      String sNumRefNuevo = Integer.toString(numRefNuevo);
                      origen.setControlServicio(this.getControlServicio());
                      vRespuesta3 = origen.modificacion(infOrigen.codCliente,
                                     infOrigen.claseOrden,
                                     infOrigen.codPresentador,
                                     infOrigen.sufijoPresentador,
                                     infOrigen.codOrigen,
                                     sNumRefNuevo);
                  }

                  TLCLNeInfDetalleOrdenHistorico infDetalleOrden;
                  // vRespuesta3 is non-null at the start unless origen.modificacion returned null.
                  // The loop stops once alta returns null.
                  for (int i=0; vDatosDetalleOrden!=null && i < vDatosDetalleOrden.size() && vRespuesta3!=null; i++) {
                      infDetalleOrden = (TLCLNeInfDetalleOrdenHistorico) vDatosDetalleOrden.elementAt(i);
                      infDetalleOrden.idOrden = sIdOrdenNuevo;
                      infDetalleOrden.sFechaModif = TLCLGnFecha.fechaActual();
                      if (super.sClaseOrden.trim().equals("CPG") &&
                          sRecalcular.trim().equals("RNP")) {
                          infDetalleOrden.numPago = Integer.toString(infOrigen.numeroReferencia + i + 1);
                      }
                      // In this overload only, the bank code from the configuration together with
                      // class PAP forces codModPagoD to "02" on each copied detail. Rows already
                      // at "02" are not counted in detallesCambiados.
                      if ((neInfConfBancoClaseOrden.codBancoGBL==81) && (super.sClaseOrden.trim().equals("PAP"))){
                        if (!infDetalleOrden.codModPagoD.equals("02")){
                          infDetalleOrden.codModPagoD = "02";
                          detallesCambiados++;
                        }
                      }

                      infDetalleOrden = (TLCLNeInfDetalleOrdenHistorico) TLCLGnCadenas.tratarCadenasObjeto(infDetalleOrden);
                      vRespuesta3 = detalleOrden.alta(infDetalleOrden);
                  }
                  // An empty vRespuesta3, for example with no detail rows, leads to "KO".
                  if (vRespuesta3 != null && vRespuesta3.size() > 0 && vRespuesta3.elementAt(0).equals("OK")){// Se comprueba inserción correcta
                      TLCLNeTBDestinoOrdenHistorico destinoOrden = new TLCLNeTBDestinoOrdenHistorico((Vector) tablaFicherosLoad.get( new TLCLNeTBDestinoOrdenHistorico(super.sUsuario).nombreTabla().trim() ),super.sUsuario);
                      Vector vDatosDestinoOrden = new Vector();
                      destinoOrden.setControlServicio(this.getControlServicio());
                      vDatosDestinoOrden = destinoOrden.obtenerDatos(super.sCodigoCliente,
                                                                     super.sClaseOrden,
                                                                     sIdOrdenAntiguo,
                                                                     idCodCabOrigenAntiguo);

                      TLCLNeInfDestinoOrdenHistorico infDestinoOrden;
                      // With no destination rows vRespuesta4 stays empty and the result is "KO".
                      for (int j=0; vDatosDestinoOrden!=null && j < vDatosDestinoOrden.size() && vRespuesta4!=null; j++) {
                        infDestinoOrden = (TLCLNeInfDestinoOrdenHistorico) vDatosDestinoOrden.elementAt(j);
                        infDestinoOrden.idOrden = sIdOrdenNuevo;
                        infDestinoOrden.sFechaModif = TLCLGnFecha.fechaActual();
                        infDestinoOrden = (TLCLNeInfDestinoOrdenHistorico) TLCLGnCadenas.tratarCadenasObjeto(infDestinoOrden);
                        vRespuesta4 = destinoOrden.alta(infDestinoOrden);
                     }
                      if (vRespuesta4 != null && vRespuesta4.size() > 0 && vRespuesta4.elementAt(0).equals("OK")){//Se comprueba que la inserción ha sido correcta
                         TLCLNeTBConceptoDetalleHistorico conceptoDetalle = new TLCLNeTBConceptoDetalleHistorico((Vector) tablaFicherosLoad.get( new TLCLNeTBConceptoDetalle(super.sUsuario).nombreTabla().trim() ),super.sUsuario);
                         Vector vDatosConceptoDetalle = new Vector();
                         conceptoDetalle.setControlServicio(this.getControlServicio());
                         vDatosConceptoDetalle = conceptoDetalle.obtenerDatos(super.sCodigoCliente,
                                                                              super.sClaseOrden,
                                                                              sIdOrdenAntiguo,
                                                                              idCodCabOrigenAntiguo);

                         TLCLNeInfConceptoDetalleHistorico infConceptoDetalle;
                         for (int k=0; vDatosConceptoDetalle!=null && k < vDatosConceptoDetalle.size() && vRespuesta5!=null;k++) {
                           infConceptoDetalle = (TLCLNeInfConceptoDetalleHistorico) vDatosConceptoDetalle.elementAt(k);
                           infConceptoDetalle.idOrden = sIdOrdenNuevo;
                           infConceptoDetalle.sFechaModif = TLCLGnFecha.fechaActual();
                           infConceptoDetalle = (TLCLNeInfConceptoDetalleHistorico) TLCLGnCadenas.tratarCadenasObjeto(infConceptoDetalle);
                           vRespuesta5 = conceptoDetalle.alta(infConceptoDetalle);
                         }

                         // In this overload the concept copy result is not checked. "OK" is
                         // returned with idOrden, referencia and the count of changed details as
                         // the fourth element.
                         vRespuesta.addElement("OK");
                         vRespuesta.addElement(infCabeceraOrdenNuevo.idOrden);
                         vRespuesta.addElement(infCabeceraOrdenNuevo.referencia);
                         vRespuesta.addElement((new Integer(detallesCambiados)).toString());

//BLOQUE DE PAGOS INTERNACIONALES
                         if (super.sClaseOrden.trim().substring(0,3).equals("TIN")){
                         // Se generan los ficheros para volcado de datos en caso de estar en local
                              if (TLCLGnAplicacion.ENTORNO.trim().equalsIgnoreCase("LOCAL")) {
                                generarFicherosLoadPagosInternacionales();
                            }
                            vRespuesta6 = altaTablasPagosInternacionales(sIdOrdenAntiguo,sIdOrdenNuevo,idCodCabOrigenAntiguo);
                            if (!vRespuesta6.elementAt(0).equals("OK")) {
                                vRespuesta.removeAllElements();
                                vRespuesta.addElement("KO");
                            }

                            // Se Vuelcan los datos a tabla
                          if (TLCLGnAplicacion.ENTORNO.trim().equalsIgnoreCase("LOCAL")) {
                            volcarTablasLoadPagosInternacionales();
                          }
                  	     }//FIN DE BLOQUE DE PAGOS INTERNACIONALES

                      }else{
                          vRespuesta.addElement("KO");
                      }
                  }else{
                      vRespuesta.addElement("KO");
                  }
              }else{
                  vRespuesta.addElement("KO");
              }
          }

// Se vuelcan los datos a tabla
          if (TLCLGnAplicacion.ENTORNO.trim().equalsIgnoreCase("LOCAL")) {
              volcarTablasLoad();
          }

          return vRespuesta;
      } catch (BbvaARQException exARQ) {
          TLCLTrace.trace(8, "TLCLSvRecuperacionHistorico", "altaTablas", exARQ.getMessage(), exARQ);
          throw exARQ;
      } catch (Exception ex) {
          TLCLTrace.trace(8, "TLCLSvRecuperacionHistorico", "altaTablas", ex.getMessage(), ex);
          throw BbvaARQException.tipificarExcepcion(null,ex);
      }
  }

 /**
  * Da de alta los datos en las tablas de pagos internacionales
  *
  * @param sIdOrdenAntiguo idOrden antigua
  * @param sIdOrdenNuevo id orden nueva
  * @param idCodCabOrigenAntiguo idCodCabOrigen antiguo
  *
  * @return vRespuesta, con resultado del alta
  *
  * @throws BbvaARQException en el caso de producirse alguna excepci&oacute;n
  */
 public Vector altaTablasPagosInternacionales(String sIdOrdenAntiguo, String sIdOrdenNuevo, int idCodCabOrigenAntiguo) throws BbvaARQException{
  // Copies justificantes, insurance detail, international insurance and coverage banks from the
  // old order to the new one, always with class "TIN". Each table is copied only if the previous
  // one was accepted. The answer is a single "OK" or "KO".
  Vector vRespuesta= new Vector(); // Vector con resultado de la ejecución;
  Vector vRespuesta1 = new Vector(); // Vector con resultado de la ejecución;
  Vector vRespuesta2 = new Vector(); // Vector con resultado de la ejecución;
  Vector vRespuesta3 = new Vector(); // Vector con resultado de la ejecución;
  Vector vRespuesta4 = new Vector(); // Vector con resultado de la ejecución;
  TLCLNeInfJustificante infJustificante;
  TLCLNeInfSeguroDetalleOrden infSeguroDetalleOrden;
  TLCLNeInfSegurosPagosInternacionales infSegurosPagosInternacionales;
  TLCLNeInfBancosCobertura infBancosCobertura;

  try{
// Se Crea el objeto TLCLNeTBJustificante para recuperar datos de la sIdOrdenAntiguo
      TLCLNeTBJustificante justificante = new TLCLNeTBJustificante((Vector) tablaFicherosLoad.get( new TLCLNeTBJustificante(super.sUsuario).nombreTabla().trim() ),super.sUsuario);
      Vector vDatosJustificante = new Vector();
      justificante.setControlServicio(this.getControlServicio());
      vDatosJustificante = justificante.obtenerDatos(super.sCodigoCliente,
                                                     "TIN",
                                                     sIdOrdenAntiguo,
                                                     idCodCabOrigenAntiguo);

      for (int i=0;vDatosJustificante!=null && i < vDatosJustificante.size();i++) {
          infJustificante = (TLCLNeInfJustificante)vDatosJustificante.elementAt(i);
          infJustificante.idOrden = sIdOrdenNuevo;
          infJustificante.sFechaModif = TLCLGnFecha.fechaActual();
          vRespuesta1 = justificante.alta(infJustificante);
      }

      // An empty result means the old order had no rows in this table, which counts as success.
      // Otherwise only the last alta answer is checked.
      if (vRespuesta1.isEmpty() || (vRespuesta1 != null && vRespuesta1.elementAt(0).equals("OK")))
      {

//Se creal objeto TLCLNeTBSeguroDetalleOrden
      TLCLNeTBSeguroDetalleOrden seguroDetalleOrden = new TLCLNeTBSeguroDetalleOrden((Vector) tablaFicherosLoad.get( new TLCLNeTBSeguroDetalleOrden(super.sUsuario).nombreTabla().trim() ),super.sUsuario);
      Vector vDatosSeguroDetalleOrden = new Vector();
      seguroDetalleOrden.setControlServicio(this.getControlServicio());
      vDatosSeguroDetalleOrden = seguroDetalleOrden.obtenerDatos(super.sCodigoCliente,
                                                                 "TIN",
                                                                 sIdOrdenAntiguo,
                                                                 idCodCabOrigenAntiguo);
      for (int i=0;vDatosSeguroDetalleOrden!=null && i < vDatosSeguroDetalleOrden.size();i++) {
          infSeguroDetalleOrden = (TLCLNeInfSeguroDetalleOrden)vDatosSeguroDetalleOrden.elementAt(i);
          infSeguroDetalleOrden.idOrden = sIdOrdenNuevo;
          infSeguroDetalleOrden.sFechaModif = TLCLGnFecha.fechaActual();
          vRespuesta2 = seguroDetalleOrden.alta(infSeguroDetalleOrden);
      }

      // As above, having no insurance detail rows counts as success.
      if (vRespuesta2.isEmpty() || (vRespuesta2 != null && vRespuesta2.elementAt(0).equals("OK")))
      {
// Se crea objeto TLCLNeTBSegurosPagosInternacionales
      TLCLNeTBSegurosPagosInternacionales segurosPagosInternacionales = new TLCLNeTBSegurosPagosInternacionales((Vector) tablaFicherosLoad.get( new TLCLNeTBSegurosPagosInternacionales(super.sUsuario).nombreTabla().trim() ),super.sUsuario);
      Vector vDatosSegurosPagosInternacionales = new Vector();
      segurosPagosInternacionales.setControlServicio(this.getControlServicio());
      vDatosSegurosPagosInternacionales = segurosPagosInternacionales.obtenerDatos(super.sCodigoCliente,
                                                                                   "TIN",
                                                                                   sIdOrdenAntiguo,
                                                                                   idCodCabOrigenAntiguo);
      for (int i=0;vDatosSegurosPagosInternacionales!=null && i < vDatosSegurosPagosInternacionales.size();i++) {
          infSegurosPagosInternacionales = (TLCLNeInfSegurosPagosInternacionales)vDatosSegurosPagosInternacionales.elementAt(i);
          infSegurosPagosInternacionales.idOrden = sIdOrdenNuevo;
          infSegurosPagosInternacionales.sFechaModif = TLCLGnFecha.fechaActual();
          vRespuesta3 = segurosPagosInternacionales.alta(infSegurosPagosInternacionales);
      }
      // Having no international insurance rows counts as success.
      if (vRespuesta3.isEmpty() || (vRespuesta3 != null && vRespuesta3.elementAt(0).equals("OK")))
      {

//Se crea objeto TLCLNeTBBancosCobertura
      TLCLNeTBBancosCobertura bancosCobertura = new TLCLNeTBBancosCobertura((Vector) tablaFicherosLoad.get( new TLCLNeTBBancosCobertura(super.sUsuario).nombreTabla().trim() ),super.sUsuario);
      Vector vDatosBancosCobertura = new Vector();
      bancosCobertura.setControlServicio(this.getControlServicio());
      vDatosBancosCobertura = bancosCobertura.obtenerDatos(super.sCodigoCliente,
                                                           "TIN",
                                                           sIdOrdenAntiguo,
                                                           idCodCabOrigenAntiguo);
      for (int i=0;vDatosBancosCobertura!=null && i < vDatosBancosCobertura.size();i++) {
          infBancosCobertura = (TLCLNeInfBancosCobertura)vDatosBancosCobertura.elementAt(i);
          infBancosCobertura.idOrden = sIdOrdenNuevo;
          infBancosCobertura.sFechaModif = TLCLGnFecha.fechaActual();
          vRespuesta4 = bancosCobertura.alta(infBancosCobertura);
      }

      // Having no coverage bank rows counts as success.
      if (vRespuesta4.isEmpty() || (vRespuesta4 != null && vRespuesta4.elementAt(0).equals("OK")))
      {
          vRespuesta.addElement("OK");

      }else{
          vRespuesta.addElement("KO");
      }
    }else {
        vRespuesta.addElement("KO");
    }
    }else {
        vRespuesta.addElement("KO");
    }
    }
    return vRespuesta;
  } catch (BbvaARQException exARQ) {
      TLCLTrace.trace(8, "TLCLSvRecuperacionHistorico", "altaTablasPagosInternacionales", exARQ.getMessage(), exARQ);
      throw exARQ;
  } catch (Exception ex) {
      TLCLTrace.trace(8, "TLCLSvRecuperacionHistorico", "altaTablasPagosInternacionales", ex.getMessage(), ex);
      throw BbvaARQException.tipificarExcepcion(null,ex);
  }
 }

 /**
  * M&eacute;todo llamado por la transacci&oacute;n
  *
  * @param vDatos datos de entrada de la transacci&oacute;n
  *
  * @return vRespuesta: vector con el resultado de la ejecuci&oacute;n del m&eacute;todo
  *
  * @throws BbvaARQException en el caso de que se produzca alguna excepci&oacute;n
  */
 public Vector execute(Vector vDatos) throws BbvaARQException {
      // Transaction entry point. vDatos holds the old idOrden at 2, the old origin header code as
      // an Integer at 3, the new idOrden at 4, the new file name at 5, the recalculation indicator
      // at 6 and the bank and class configuration at 7.
      Vector vRespuesta = null;  // Vector con respuesta 'Error' o lista de resultados ('OK' mas datos);
      Vector vDatosCabecera = null;
      try {
         // This must run first because it loads sUsuario, sCodigoCliente and sClaseOrden, which
         // every table object below uses.
         this.cargarDatosFijos(vDatos); // Carga de datos de conexión con la BS y parámetros trace en datos locales.

         // Element 4 is read as the new idOrden.
         String idOrdenNuevo = (String) vDatos.elementAt(4);

          TLCLNeTBCabeceraOrden cabeceraOrden = new TLCLNeTBCabeceraOrden(super.sUsuario);
          cabeceraOrden.setControlServicio(this.getControlServicio());
          TLCLNeTBCabeceraOrigen cabeceraOrigen = new TLCLNeTBCabeceraOrigen(super.sUsuario);
          cabeceraOrigen.setControlServicio(this.getControlServicio());

          TLCLNeInfCabeceraOrden infCabeceraOrden = new TLCLNeInfCabeceraOrden();
          TLCLNeInfCabeceraOrden infCabeceraOrdenHistorico = new TLCLNeInfCabeceraOrden();

          String sIdOrdenAntiguo = (String) vDatos.elementAt(2);
          int idCodCabOrigenAntiguo = ((Integer) vDatos.elementAt(3)).intValue();
          // Element 6 is passed to altaTablas as the recalculation indicator, so CPG
          // renumbering happens only when it equals "RNP".
          String sRecalcularNumPago = (String) vDatos.elementAt(6);
          TLCLNeInfConfBancoClaseOrden neInfConfBancoClaseOrden = (TLCLNeInfConfBancoClaseOrden) vDatos.elementAt(7);


//Recuperamos la Cabecera de Orden con los datos recibidos
          vDatosCabecera = new Vector();
          vDatosCabecera = cabeceraOrden.obtenerDatos(super.sCodigoCliente, super.sClaseOrden, sIdOrdenAntiguo);
          // When no header is found, nothing is copied and vRespuesta is returned as null.
          if(this.registrosSeleccionados(vDatosCabecera)){
              // The header is taken from position 1 of the answer, unlike the other queries, which
              // read position 0.
              infCabeceraOrden = (TLCLNeInfCabeceraOrden) vDatosCabecera.elementAt(1);
              String codPresentador = "*********";
              String sufPresentador = infCabeceraOrden.sufijoPresentador;
              String nombreFicheroNuevo = (String) vDatos.elementAt(5);

//Recuperamos la Cabecera de Origen con el IdOrden de CabeceraOrigen recibido
              Vector vCabeceraOrigen = new Vector();
              vCabeceraOrigen = cabeceraOrigen.obtenerDatos(super.sCodigoCliente, super.sClaseOrden, sIdOrdenAntiguo, codPresentador, sufPresentador, idCodCabOrigenAntiguo);
              // elementAt(0) throws if there is no origin header. The exception is typified by the
              // catch below.
              TLCLNeInfCabeceraOrigen infCabeceraOrigen = (TLCLNeInfCabeceraOrigen) vCabeceraOrigen.elementAt(0);
              String codOrigen = infCabeceraOrigen.codOrigen;

//Se recupera el origen con los datos recbidos de la cabecera y origen de orden
              TLCLNeTBOrigen origen = new TLCLNeTBOrigen(super.sUsuario);
              origen.setControlServicio(this.getControlServicio());
              Vector vDatosOrigen = new Vector();
              vDatosOrigen = origen.obtenerDatos(super.sCodigoCliente, super.sClaseOrden, codPresentador, sufPresentador, codOrigen);
              // A missing origin ends with GGE9900006, the same code used for a missing emisor.
              if (!this.registrosSeleccionados(vDatosOrigen)) {
                  vRespuesta = new Vector();
                  vRespuesta.addElement("NE");
                  vRespuesta.addElement("2328");

                  throw new BbvaARQException("GGE9900006", "99", null);
              } else {
                  TLCLNeInfOrigen infOrigen = (TLCLNeInfOrigen) vDatosOrigen.elementAt(0);
// Se valida el presentador si la clase de orden es DIVISAS,REMESA o CREDITO
                  if (super.sClaseOrden.equals("DVR") && super.sClaseOrden.equals("REC") && super.sClaseOrden.equals("CRE")) {
                      TLCLNeTBPresentador presentador = new TLCLNeTBPresentador(super.sUsuario);
                      Vector vDatosPresentador = new Vector();
                      vDatosPresentador = presentador.obtenerDatos(super.sCodigoCliente,super.sClaseOrden,codPresentador,sufPresentador);
                      // With no presentador found, the answer is "NE" with code 2419 and nothing
                      // is copied.
                      if (this.registrosSeleccionados(vDatosPresentador)) {
                          vRespuesta = this.altaTablas(neInfConfBancoClaseOrden,infCabeceraOrden,
                                                          infCabeceraOrigen,
                                                          sIdOrdenAntiguo,
                                                          idCodCabOrigenAntiguo,
                                                          sRecalcularNumPago,
                                                          infOrigen,idOrdenNuevo,nombreFicheroNuevo);
                      } else {
                          vRespuesta = new Vector();
                          vRespuesta.addElement("NE");
                          vRespuesta.addElement("2419");
                      }
                  } else {
                      vRespuesta = this.altaTablas(neInfConfBancoClaseOrden,
                                                      infCabeceraOrden,
                                                      infCabeceraOrigen,
                                                      sIdOrdenAntiguo,
                                                      idCodCabOrigenAntiguo,
                                                      sRecalcularNumPago,
                                                      infOrigen,
                                                      idOrdenNuevo,nombreFicheroNuevo);
                  }
              }
          }
          return vRespuesta;
      } catch (BbvaARQException exARQ) {
          TLCLTrace.trace(8, "TLCLSvRecuperacionHistorico", "execute", exARQ.getMessage(), exARQ);
          throw exARQ;
      } catch (Exception ex) {
          TLCLTrace.trace(8, "TLCLSvRecuperacionHistorico", "execute", ex.getMessage(), ex);
          throw BbvaARQException.tipificarExcepcion(null,ex);
      }
  }

  /**
   * Recupera los datos de la cuenta origen
   *
   * @param codigoCuentaOrigen c&oacute;digo de cuenta origen
   * @param idOrden idOrden
   *
   * @return true o false dependiendo del resultado de la validaci&oacute;n de cuenta
   *
   * @throws BbvaARQException en el caso de producirse alguna excepci&oacute;n
   */
  public boolean existeCuenta(String codigoCuentaOrigen, String idOrden) throws BbvaARQException{
	  TLCLNeTBCuentaOrigenOrden cuenta = new TLCLNeTBCuentaOrigenOrden(super.sUsuario);
      cuenta.setControlServicio(this.getControlServicio());
      Vector vRespuesta8 = cuenta.existeCuentaOrigen(codigoCuentaOrigen,idOrden);
      // Only a null answer counts as "not found". An empty Vector counts as an existing account.
      if (vRespuesta8 != null){
        return true;
      }else{
        return false;
      }
  }

  /**
   * Recupera datos gen&eacute;ricos del emisor
   *
   * @param sCodigoCliente c&oacute;digo de cliente
   * @param sClaseOrden c&oacute;digo de clase de orden
   * @param codPresentador c&oacute;digo presentador
   * @param sufijoPresentador sufijo presentador
   * @param codOrigen origen
   * @param sUsuario c&oacute;digo de usuario
   *
   * @return true o false dependiento del resultado de la validaci&oacute;n
   *
   * @throws BbvaARQException en el caso de producirse alguna excepci&oacute;n
   */
  public boolean existeEmisor(String sCodigoCliente,String sClaseOrden, String codPresentador, String sufijoPresentador, String codOrigen, String sUsuario) throws BbvaARQException{
       TLCLNeTBOrigen origen = new TLCLNeTBOrigen(sUsuario);
       origen.setControlServicio(this.getControlServicio());
       Vector vRespuesta7 = origen.existeEmisor(sCodigoCliente,sClaseOrden,codPresentador,sufijoPresentador,codOrigen,sUsuario);
       // Only a null answer means the emisor does not exist. Any non-null Vector counts as found.
       if (vRespuesta7 != null){
           return true;
       }else{
           return false;
       }
 }

  /**
   * Genera los ficheros de volcado de datos en caso de estar en local
   *
   * @throws BbvaException en el caso de producirse alguna excepci&oacute;n
   */
  public void generarFicherosLoad() throws BbvaException {
                String sNombreFich;

                try{
                  // Digits are not pattern letters in SimpleDateFormat, so "000" is appended
                  // literally after the milliseconds. hh is the 12-hour clock, so the stamp does
                  // not include AM or PM.
                  SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddhhmmssSSS000");
                  String timeStamp = sdf.format(new GregorianCalendar().getTime());

                  TLCLNeTBDestinoOrdenHistorico neDestinosHistorico = new TLCLNeTBDestinoOrdenHistorico(super.sUsuario);
                    // File name is the user, then the table name, then the timestamp. The file is
                    // registered under the trimmed table name, which is the key the alta and load
                    // steps look up.
                    sNombreFich = super.sUsuario + neDestinosHistorico.nombreTabla().trim() + timeStamp;
                    tablaFicherosLoad.put(neDestinosHistorico.nombreTabla().trim(),TLCLGnFicherosLOAD.crearFichero(sNombreFich, TLCLGnAplicacion.RUTA_BACKUP + File.separator));

                    TLCLNeTBDetalleOrdenHistorico detalleHistorico = new TLCLNeTBDetalleOrdenHistorico(super.sUsuario);
                    sNombreFich = super.sUsuario + detalleHistorico.nombreTabla().trim() + timeStamp;
                    tablaFicherosLoad.put(detalleHistorico.nombreTabla().trim(),TLCLGnFicherosLOAD.crearFichero(sNombreFich, TLCLGnAplicacion.RUTA_BACKUP + File.separator));

                    TLCLNeTBConceptoDetalle conceptoDetaHistorico = new TLCLNeTBConceptoDetalle(super.sUsuario);
                    sNombreFich = super.sUsuario + conceptoDetaHistorico.nombreTabla().trim() + timeStamp;
                    // Concepts are registered under the TLCLNeTBConceptoDetalle table name, the
                    // key altaTablas uses for them.
                    tablaFicherosLoad.put(conceptoDetaHistorico.nombreTabla().trim(),TLCLGnFicherosLOAD.crearFichero(sNombreFich, TLCLGnAplicacion.RUTA_BACKUP + File.separator));
                }catch (Exception ex) {
                    TLCLTrace.trace(8, "TLCLSvRecuperacionHistorico", "generarFicherosLoad", ex.getMessage(), ex);
                    throw BbvaARQException.tipificarExcepcion(null,ex);
                }
  }

  /**
  * Genera los ficheros de volcado de datos en caso de estar en local
  *
  * @throws BbvaARQException en el caso de producirse alguna excepci&oacute;n
  */
 public void generarFicherosLoadPagosInternacionales() throws BbvaARQException {
     String sNombreFich;

     try{
         // Same naming scheme as generarFicherosLoad: user, then table name, then timestamp,
         // created in RUTA_BACKUP.
         SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddhhmmssSSS000");
         String timeStamp = sdf.format(new GregorianCalendar().getTime());

         TLCLNeTBJustificante justificante = new TLCLNeTBJustificante(super.sUsuario);
         sNombreFich = super.sUsuario + justificante.nombreTabla().trim() + timeStamp;
         tablaFicherosLoad.put(justificante.nombreTabla().trim(),TLCLGnFicherosLOAD.crearFichero(sNombreFich, TLCLGnAplicacion.RUTA_BACKUP + File.separator));

         TLCLNeTBSeguroDetalleOrden seguroDetalle = new TLCLNeTBSeguroDetalleOrden(super.sUsuario);
         sNombreFich = super.sUsuario + seguroDetalle.nombreTabla().trim() + timeStamp;
         tablaFicherosLoad.put(seguroDetalle.nombreTabla().trim(),TLCLGnFicherosLOAD.crearFichero(sNombreFich, TLCLGnAplicacion.RUTA_BACKUP + File.separator));

         TLCLNeTBSegurosPagosInternacionales segurosPagos = new TLCLNeTBSegurosPagosInternacionales(super.sUsuario);
         sNombreFich = super.sUsuario + segurosPagos.nombreTabla().trim() + timeStamp;
         tablaFicherosLoad.put(segurosPagos.nombreTabla().trim(),TLCLGnFicherosLOAD.crearFichero(sNombreFich, TLCLGnAplicacion.RUTA_BACKUP + File.separator));

         TLCLNeTBBancosCobertura bancoCobertura = new TLCLNeTBBancosCobertura(super.sUsuario);
         sNombreFich = super.sUsuario + bancoCobertura.nombreTabla().trim() + timeStamp;
         tablaFicherosLoad.put(bancoCobertura.nombreTabla().trim(),TLCLGnFicherosLOAD.crearFichero(sNombreFich, TLCLGnAplicacion.RUTA_BACKUP + File.separator));


     }catch (Exception ex) {
     TLCLTrace.trace(8, "TLCLSvRecuperacionHistorico", "generarFicherosLoadPagosInternacionales", ex.getMessage(), ex);
     throw BbvaARQException.tipificarExcepcion(null,ex);
      }
 }
 /**
  * Realiza el volcado del fichero a tabla.
  *
  * @throws BbvaARQException en el caso de producirse alguna excepcion
  */
 public void volcarTablasLoad() throws BbvaARQException {
     try{
       Vector vRespuesta = null;

       // Each table is loaded from its own file. The file is deleted only when load answers "OK"
       // or "ND", so it is kept after any other answer.
       TLCLNeTBDestinoOrdenHistorico tlclDestinosOrden = new TLCLNeTBDestinoOrdenHistorico((Vector) tablaFicherosLoad.get(new TLCLNeTBDestinoOrdenHistorico(super.sUsuario).nombreTabla().trim()),super.sUsuario);
       vRespuesta = tlclDestinosOrden.load();
       if(((String)vRespuesta.elementAt(0)).trim().equalsIgnoreCase("OK") || ((String)vRespuesta.elementAt(0)).trim().equalsIgnoreCase("ND")){
           TLCLGnFicherosLOAD.borrarFichero((Vector) tablaFicherosLoad.get( new TLCLNeTBDestinoOrdenHistorico(super.sUsuario).nombreTabla().trim() ));
       }

       TLCLNeTBDetalleOrdenHistorico tlclDetalleOrden = new TLCLNeTBDetalleOrdenHistorico((Vector) tablaFicherosLoad.get(new TLCLNeTBDetalleOrdenHistorico(super.sUsuario).nombreTabla().trim()),super.sUsuario);
       vRespuesta = tlclDetalleOrden.load();
       if(((String)vRespuesta.elementAt(0)).trim().equalsIgnoreCase("OK") || ((String)vRespuesta.elementAt(0)).trim().equalsIgnoreCase("ND")){
           TLCLGnFicherosLOAD.borrarFichero((Vector) tablaFicherosLoad.get( new TLCLNeTBDetalleOrdenHistorico(super.sUsuario).nombreTabla().trim() ));
       }

       // The file for concepts is looked up with the TLCLNeTBConceptoDetalleHistorico table name.
       TLCLNeTBConceptoDetalle tlclConceptoDetalle = new TLCLNeTBConceptoDetalle((Vector) tablaFicherosLoad.get(new TLCLNeTBConceptoDetalleHistorico(super.sUsuario).nombreTabla().trim()),super.sUsuario);
       vRespuesta = tlclConceptoDetalle.load();
       if(((String)vRespuesta.elementAt(0)).trim().equalsIgnoreCase("OK") || ((String)vRespuesta.elementAt(0)).trim().equalsIgnoreCase("ND")){
           TLCLGnFicherosLOAD.borrarFichero((Vector) tablaFicherosLoad.get( new TLCLNeTBConceptoDetalleHistorico(super.sUsuario).nombreTabla().trim() ));
       }
    } catch (Exception ex) {
       TLCLTrace.trace(8, "TLCLSvRecuperacionHistorico", "volcarTablasLoad", ex.getMessage(), ex);
       throw BbvaARQException.tipificarExcepcion(null,ex);
    }
  }

 /**
  * Realiza el volcado del fichero a tabla.
  *
  * @throws BbvaARQException en el caso de producirse alguna excepci&oacute;n
  */
 public void volcarTablasLoadPagosInternacionales() throws BbvaARQException {
     try{
       Vector vRespuesta = null;

       // The load answers for the international tables are not examined, and their files are left
       // in place.
       TLCLNeTBJustificante justificante = new TLCLNeTBJustificante((Vector) tablaFicherosLoad.get(new TLCLNeTBJustificante(super.sUsuario).nombreTabla().trim()),super.sUsuario);
       vRespuesta = justificante.load();

       TLCLNeTBSeguroDetalleOrden seguroDetalle = new TLCLNeTBSeguroDetalleOrden((Vector) tablaFicherosLoad.get(new TLCLNeTBSeguroDetalleOrden(super.sUsuario).nombreTabla().trim()),super.sUsuario);
       vRespuesta = seguroDetalle.load();

       TLCLNeTBSegurosPagosInternacionales segurosPagos = new TLCLNeTBSegurosPagosInternacionales((Vector) tablaFicherosLoad.get(new TLCLNeTBSegurosPagosInternacionales(super.sUsuario).nombreTabla().trim()),super.sUsuario);
       vRespuesta = segurosPagos.load();

       TLCLNeTBBancosCobertura bancoCobertura = new TLCLNeTBBancosCobertura((Vector) tablaFicherosLoad.get(new TLCLNeTBBancosCobertura(super.sUsuario).nombreTabla().trim()),super.sUsuario);
       vRespuesta = bancoCobertura.load();


    } catch (Exception ex) {
       TLCLTrace.trace(8, "TLCLSvRecuperacionHistorico", "volcarTablasLoadPagosInternacionales", ex.getMessage(), ex);
       throw BbvaARQException.tipificarExcepcion(null,ex);
    }
 }

}

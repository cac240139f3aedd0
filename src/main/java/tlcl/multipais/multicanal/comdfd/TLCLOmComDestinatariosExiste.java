package tlcl.multipais.multicanal.comdfd;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaNGException;
import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.KeyedCollection;

import java.io.IOException;
import java.util.Vector;

import tlcl.base.operacion.TLCLOperacionMulticanal;
import tlcl.servicios.ordenes.TLCLSvExisteDestinoTB;
import tlcl.utilidades.TLCLTrace;

/**
 * <P>TLCLOperacionOM Existe Destinatario</P>
 */

public class TLCLOmComDestinatariosExiste extends TLCLOperacionMulticanal {

  public TLCLOmComDestinatariosExiste() { }

  public TLCLOmComDestinatariosExiste(String anOperationName) throws IOException { super(anOperationName); }

  public TLCLOmComDestinatariosExiste(String anOperationName, Context aParentContext) throws IOException, DSEInvalidRequestException { super(anOperationName, aParentContext); }

  public TLCLOmComDestinatariosExiste(String anOperationName, String aParentContext) throws IOException, DSEObjectNotFoundException, DSEInvalidRequestException { super(anOperationName, aParentContext); }

  /**
   * El formato de la KC de entrada es:
   * <LI><B>codigoCliente</B>: Tipo string. Código de cliente.
   * <LI><B>tipoOrden</B>: Tipo string. Código del tipo de orden.
   * <LI><B>claveOrdenante</B>: Tipo string. Clave del ordenante.
   * <LI><B>claveDestinatario</B>: Tipo string. Clave del destinatario.
   * <LI><B>sUsuarioModif</B>: Usuario que realiza la consulta.
   * </LI>
   *
   * @throws BbvaNGException
   */
  public void execute() throws BbvaNGException
  {
    // Read-only check; nothing is written, so there is no commit on success.
    TLCLSvExisteDestinoTB destino = new TLCLSvExisteDestinoTB();
    Vector entrada;

    try {
      try {
        entrada = leerEntrada();
        // true selects a read-only control, matching the query-only nature of this operation.
        destino.setControlServicio(getControlServicioCash(true));
        cargarDatos(destino.execute(entrada));
        entrada.removeAllElements();
      } catch (BbvaNGException exNGE) {
              try {
          // The rollback only releases the control; its failure is traced and the original error
          // is kept.
          rollbackCash();
        } catch (Exception e) {
          TLCLTrace.trace(8,this.getClass().getName(),"execute()","Al hacer rollback",e);
        }
        TLCLTrace.trace(8,this.getClass().getName(),"execute()","No se ha obtenido se existe o no el destinatario.",exNGE);
        // The same generic code is used for every failure, whatever its cause.
        exNGE.setCodeError("GGE9900001");
        exNGE.setOrigen(this);
        throw exNGE;
      } catch (Exception ex) {
        try {
          rollbackCash();
        } catch (Exception e) {
          TLCLTrace.trace(8,this.getClass().getName(),"execute()","Al hacer rollback",e);
        }
        TLCLTrace.trace(8,this.getClass().getName(),"execute()","No se ha obtenido se existe o no el destinatario.",ex);
        throw BbvaARQException.tipificarExcepcion("GGE9900001", ex);
      }
    } finally {
      try {
        // Closing always runs; an exception here supersedes any earlier one.
        cerrarControlServicioCash();
      } catch (Exception ex) {
        TLCLTrace.trace(8,this.getClass().getName(),"execute()","Al cerrar la conexión con base de datos.",ex);
        throw BbvaARQException.tipificarExcepcion("GGE9900001", ex);
      }
    }
  }

  /**
   * Método de lectura de la entrada de la operación de negocio.
   *
   * @return El mensaje de entrada para el Servicio de Negocio.
   * @throws Exception - Error del sistema.
   */
  public Vector leerEntrada() throws Exception
  {
    // Order fixed for the service: client, order type, ordering party, recipient, user.
    Vector entrada = new com.ibm.dse.base.Vector();
    KeyedCollection kcEntradaOM = (KeyedCollection)getElementAt("entrada");
    entrada.addElement(kcEntradaOM.getValueAt("codigoCliente"));    //claveCodigoCliente
    entrada.addElement(kcEntradaOM.getValueAt("tipoOrden"));        //claveTipoOrden
    entrada.addElement(kcEntradaOM.getValueAt("claveOrdenante"));  //claveOrdenante
    // The recipient key is upper-cased so the lookup matches codes stored upper-case by the add
    // operation; a null or non-String value throws.
    entrada.addElement(((String)kcEntradaOM.getValueAt("claveDestinatario")).toUpperCase());  //claveDestinatario
    entrada.addElement(kcEntradaOM.getValueAt("sUsuarioModif"));  //usuario modif
    return entrada;
  }
}
//TLCLOmComDestinatariosExiste

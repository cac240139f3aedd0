package tlcl.servicios.ordenes;

import com.grupobbva.ii.sf.base.BbvaNGException;

import java.util.Vector;

import tlcl.gestionaccesodatos.TLCLControlServicio;
import tlcl.modelo.tabla.or.TLCLNeTBBalanceGeneral;
import tlcl.servicios.TLCLSvServicioGenerico;

public class TLCLSvBalanceGeneral extends TLCLSvServicioGenerico {

  public TLCLSvBalanceGeneral() {
    super();
  }

  public TLCLSvBalanceGeneral(TLCLControlServicio controlBD) {
    super(controlBD);
  }

  public Vector execute(Vector vDatos) throws BbvaNGException {
    Vector resultado = new Vector();
    //Cuenta la posicion donde esta el codigo de cliente dentro del vector de datos
    String codCliente = (String)vDatos.get(0);
    //Cuenta la posicion donde se encuentra la clase de orden dentro del vector de datos
    String clasOrden = (String)vDatos.get(1);
    //Cuenta la posicion donde se encuentra el usuario que entra en la aplicacion dentro del vector de datos
    String usuario = (String)vDatos.get(2);
    //Cuenta la posicion donde se encuentra el mes dentro del vector de datos
    String mes = (String)vDatos.get(3);
    //Cuenta la posicion donde se encuentra el año dentro del vector de datos
    String anio = (String)vDatos.get(4);
    //Cuenta la posicion donde se encuentra el codigo de contrato dentro del vector de datos
    String contrato = (String)vDatos.get(5);

    TLCLNeTBBalanceGeneral tlclNeTBBalanceGeneral = new TLCLNeTBBalanceGeneral(usuario);
    tlclNeTBBalanceGeneral.setControlServicio(this.getControlServicio());

    // The argument order differs from the input: contract comes before month and year.
    resultado = tlclNeTBBalanceGeneral.obtenerDatos(codCliente, clasOrden, contrato, mes, anio);
    return resultado;
  }
}

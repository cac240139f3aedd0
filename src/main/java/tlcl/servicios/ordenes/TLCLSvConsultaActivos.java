package tlcl.servicios.ordenes;

import com.grupobbva.ii.sf.base.BbvaNGException;

import java.util.Vector;

import tlcl.gestionaccesodatos.TLCLControlServicio;
import tlcl.modelo.tabla.or.TLCLNeTBConsultaActivos;
import tlcl.servicios.TLCLSvServicioGenerico;

/**
 * Service that queries assets by contract, month and year.
 */
public class TLCLSvConsultaActivos extends TLCLSvServicioGenerico
{
  public TLCLSvConsultaActivos()
  {
  }

  public TLCLSvConsultaActivos(TLCLControlServicio controlBD)
  {
    super(controlBD);
  }

  /**
   * Metodo que sirve para consultar los activos.
   * @params Vector vDatos.<br>
   * El vector debera contener:<br>
   * - Codigo Cliente<br>
   * - Clase Orden<br>
   * - Usuario<br>
   * - Mes<br>
   * - Anio<br>
   * - Contrato<br>
   * - Criterio ordenacion<br>
   * @return Vector Contiene el resultado de la operacion:<br>
   */
  public Vector execute(Vector vDatos) throws BbvaNGException
  {
    Vector resultado = new Vector();
    
    // There is no try block, so any cast or lookup failure reaches the caller unwrapped.
    String codCliente = (String) vDatos.get(0);	
    String clasOrden = (String) vDatos.get(1);
    String usuario = (String) vDatos.get(2);
    String mes = (String) vDatos.get(3);
    String anio = (String) vDatos.get(4);
    String contrato = (String) vDatos.get(5);
    String ordenacion = (String) vDatos.get(6);
    TLCLNeTBConsultaActivos tlclNeTBActivo = new TLCLNeTBConsultaActivos(usuario);
    tlclNeTBActivo.setControlServicio(getControlServicio());
    resultado = tlclNeTBActivo.obtenerDatos(codCliente, clasOrden, contrato, mes, anio, ordenacion);
    return resultado;
  }
  
}

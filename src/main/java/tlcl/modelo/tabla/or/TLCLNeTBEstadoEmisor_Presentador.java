/*
 * Looks up order-origin rows in TTLBHCOR joined to their TTLBHCAB header, keeping only those whose
 * header status is 001, 002 or 003. The constructor registers the column layout through
 * formatoTabla, so the select list is in place before obtenerDatos runs. obtenerDatos then
 * overwrites the inherited sFiltro and delegates to the inherited no-argument obtenerDatos, which
 * reads the tables named by nombreTabla.
 */
package tlcl.modelo.tabla.or;

import com.grupobbva.ii.sf.base.BbvaARQException;

import java.util.Vector;

import tlcl.modelo.TLCLSvBDconExcepcion;
import tlcl.modelo.inf.or.TLCLNeInfBusquedaEstadoEmisor;
import tlcl.utilidades.TLCLTrace;

public class TLCLNeTBEstadoEmisor_Presentador extends TLCLSvBDconExcepcion{
     TLCLNeInfBusquedaEstadoEmisor tLCLNeInfBusquedaEstadoEmisor;
      

     public TLCLNeTBEstadoEmisor_Presentador(String sUser){
              super(sUser);
              // Se instancia la clase reponsable de instanciar los campos de la tabla
              tLCLNeInfBusquedaEstadoEmisor =new TLCLNeInfBusquedaEstadoEmisor();
              // y la inserta en el contenedor super para 
              // que pueda ser consultada. Esto es propio del gestor de base de datos
              formatoTabla(); 
      
     }
     /**
      * Replaces an empty code with nine asterisks so the filter compares against that placeholder
      * rather than an empty literal; any other value is returned unchanged.
      */
     public String corregirPresentador(String sPresentador){
      if (sPresentador.equals("")) sPresentador += "*********";
      return sPresentador;
     }
     /**
      * Same rule as corregirPresentador, using three asterisks for an empty suffix.
      */
     public String corregirSufijoPresentador(String sSufijo){
      if (sSufijo.equals("")) sSufijo += "***";
      return sSufijo;
     }
     public void formatoTabla(){
        
        cargarObjetoClase(tLCLNeInfBusquedaEstadoEmisor);
        Texto("TTLBHCOR.COD_CLIECASH",true);				
        Texto("TTLBHCOR.COD_CLASEORD",true);			
        Texto("TTLBHCOR.COD_IDORDEN",true);
        Texto("TTLBHCOR.COD_CDNITR",true);
        Texto("TTLBHCOR.COD_SUFPRESE",true);
        Texto("TTLBHCOR.COD_CABECORI",true);
        Texto("TTLBHCAB.COD_ESTACASH",false);
    }
    public String nombreTabla(){
			return "TTLBHCOR, TTLBHCAB";
		}
    // Duplica las comillas simples para poder usar el valor dentro de un literal SQL
    private static String escaparComillas(String valor){
      // Doubles each single quote, so O'Neil becomes O''Neil inside the quoted literal; null is
      // returned as null.
      return valor == null ? null : valor.replaceAll("'", "''");
    }
		public Vector obtenerDatos(String sCodigoCliente,String sClaseOrden,String sCodPresentador,
                               String sSufPresentador, String sCodOrigen) throws BbvaARQException{
      
      try {
      Vector vRespuesta = null;
      String sClaseOrdenAux = new String("");
      // Class codes MNO and MRE are stored as NOM and REC, so MNO filters on COD_CLASEORD = 'NOM';
      // other codes are used as given.
      if (sClaseOrden.equals("MNO")) sClaseOrdenAux="NOM";
        else if (sClaseOrden.equals("MRE")) sClaseOrdenAux="REC";
             else sClaseOrdenAux = sClaseOrden;
      // Se construye la cláusula WHERE
      sFiltro = "(TTLBHCOR.COD_CLIECASH " +  " = '" +escaparComillas(sCodigoCliente.trim())+"'";
      sFiltro += " AND TTLBHCOR.COD_CLASEORD" +   " = '" +escaparComillas(sClaseOrdenAux.trim())+"'";
      sFiltro += " AND TTLBHCOR.COD_IDORIGEN" + " = '" +escaparComillas(sCodOrigen.trim())+"'";
      sFiltro += " AND TTLBHCOR.COD_CDNITR" + " = '" +escaparComillas(corregirPresentador(sCodPresentador.trim()))+"'";
      sFiltro += " AND TTLBHCOR.COD_SUFPRESE" + " = '" +escaparComillas(corregirSufijoPresentador(sSufPresentador.trim()))+"')";
      
      sFiltro += " AND (TTLBHCOR.COD_CLIECASH " +    " = TTLBHCAB.COD_CLIECASH";
      sFiltro += " AND TTLBHCOR.COD_CLASEORD " +    " = TTLBHCAB.COD_CLASEORD";
      // The presenter column has a different name in each table: COD_CDNITR here and COD_CDNIFTR
      // in the header.
      sFiltro += " AND TTLBHCOR.COD_CDNITR   " +      " = TTLBHCAB.COD_CDNIFTR";
      sFiltro += " AND TTLBHCOR.COD_SUFPRESE " +    " = TTLBHCAB.COD_SUFPRESE";
      sFiltro += " AND TTLBHCOR.COD_IDORDEN  " + " = TTLBHCAB.COD_IDORDEN)";
      // The parentheses keep the three OR'd status values from breaking out of the preceding AND
      // conditions.
      sFiltro += " AND (TTLBHCAB.COD_ESTACASH" + " = '001'";
      sFiltro += " OR TTLBHCAB.COD_ESTACASH" + " = '002'";
      sFiltro += " OR TTLBHCAB.COD_ESTACASH" + " = '003')";
     // Se obtiene los datos correspondientes
     // a lo indicado en el filtro.          
      vRespuesta = obtenerDatos();                  
      return vRespuesta;      
      } catch (BbvaARQException ex) {
            // Records this object as the origin before tracing and rethrowing the architecture
            // exception unchanged.
            ex.setOrigen(this);
            TLCLTrace.trace(8,this.getClass().getName(),
                              
                              "obtenerDatos",
                              "Se ha producido un error de arquitectura.",ex);
            throw ex;
      } catch (Exception ex) {
            // Any other failure, such as a NullPointerException from trimming a null argument, is
            // traced and then rethrown wrapped by tipificarExcepcion.
            TLCLTrace.trace(8,this.getClass().getName(),
                              
                              "obtenerDatos",
                              "Se ha producido un error genérico.",ex);
            throw BbvaARQException.tipificarExcepcion(null,ex);
      }
    } 
}

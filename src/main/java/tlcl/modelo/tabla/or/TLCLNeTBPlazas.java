package tlcl.modelo.tabla.or;

import com.grupobbva.ii.sf.base.BbvaARQException;

import java.io.File;
import java.util.Vector;

import tlcl.modelo.TLCLSvBDconExcepcion;
import tlcl.modelo.inf.or.TLCLNeInfPlazas;
import tlcl.utilidades.TLCLTrace;

/**
 * La clase <code>TLCLNeTBPlazas</code> define la tabla de plazas
 * para TLCL - Transferencias Libres Cliente.
 *
 */
public class TLCLNeTBPlazas extends TLCLSvBDconExcepcion {
   //atributos de información
   TLCLNeInfPlazas tLCLNeInfPlazas = new TLCLNeInfPlazas();

   /**
    * Método constructor de la clase <code>TLCLNeTBPlazas</code> (primer
    * constructor).
    *
    * @param fFich
    *            Descriptor de la tabla .
    * @param sUser
    *            Usuario que accede a tabla.
    */
   public TLCLNeTBPlazas(File fFich, String sUser) {
       // formatoTabla runs after super so that the fields are registered on the base object the
       // superclass constructor has set up.
       super(fFich, sUser);
       // creamos el formato de la tabla
       formatoTabla();
   }

   /**
    * Método constructor de la clase <code>TLCLNeTBPlazas</code> (segundo
    * constructor).
    *
    * @param sUser
    *            Usuario que accede a tabla.
    */
   public TLCLNeTBPlazas(String sUser) {
       super(sUser);
       // creamos el formato de la tabla
       formatoTabla();
   }

   /**
    * Método constructor de la clase <code>TLCLNeTBPlazas</code> (tercer constructor).
    * @param sUser Usuario que recoge la tabla
    * @param bRecogerClave Si recogemos la clave o no.
    */
   public TLCLNeTBPlazas(String sUser, boolean bRecogerClave) {
       super(sUser, bRecogerClave);
       formatoTabla();
   }

   /**
    * Método constructor de la clase <code>TLCLNeTBPlazas</code> (cuarto
    * constructor).
    * @param vFicheros Vector de ficheros.
    * @param sUser Usuario que lee el fichero.
    */
   public TLCLNeTBPlazas(Vector vFicheros, String sUser) {
       super(vFicheros, sUser);
       // creamos el formato de la tabla
       formatoTabla();
   }

   /**
    * Métdo que carga en la superclase el formato de la tabla de campos.
    *
    */
   public void formatoTabla() {
       // cargamos el objeto de información de la clase
       cargarObjetoClase(tLCLNeInfPlazas);

       // cargamos los campos
       Entero("COD_OFICPLAZ",true);
       Texto("DES_OFICPLAZ",false);
   }

   /**
    * Método que devuelve el nombre de la tabla a la que asocia este objeto.
    *
    * @return String nombre de la tabla en el shera(BD) [TTLCLOBS].
    */
   public String nombreTabla() {
       return "TTLCLOBS";
   }

   public Vector obtenerDescPlaza(String bancoGBL, String bancoCSB,int codPlaza) throws BbvaARQException {
	   Vector resultado = new Vector();
	   String otroBanco ="0";
	   
       try {
    	   // A null or empty CSB bank code is sent as 0, so the filter always has a numeric value
    	   // for COD_BANCSB.
    	   if(bancoCSB != null && !bancoCSB.equalsIgnoreCase("")){
    		   otroBanco = bancoCSB;
       	    }else{
       			otroBanco = "0";
       		}
		   // The filter is built by hand. For example, bancoGBL " 182 ", a null bancoCSB and
		   // codPlaza 5 give "COD_BANCOGBL=182 AND COD_BANCSB=0 AND COD_OFICPLAZ=5".
		   sFiltro = new StringBuffer("COD_BANCOGBL=")
		   .append(numero(bancoGBL))
		   .append(" AND COD_BANCSB=")
		   .append(numero(otroBanco))
		   .append(" AND COD_OFICPLAZ=")
		   .append(codPlaza).toString();
		   
		   // obtenerDatos() reads the sFiltro field, so the filter has to be assigned before this
		   // call.
		   resultado = obtenerDatos();
		   return resultado;
	   } catch (BbvaARQException exARQ) {
		   exARQ.setOrigen(this);
		   TLCLTrace.trace(8, getClass().getName(), "obtenerListaPlazas", exARQ.getMessage(), exARQ);
		   throw exARQ;
	   } catch (Exception ex) {
		   TLCLTrace.trace(8, getClass().getName(), "obtenerListaPlazas", ex.getMessage(), ex);
		   throw BbvaARQException.tipificarExcepcion(null, ex);
	   }
   }
   
   
   /**
    * Recupera todas las plazas definidas.
    *   
    * @param codUsuario
    * @return Vector
    * @throws BbvaARQException
    */
   public Vector obtenerListaPlazas(String codUsuario) throws BbvaARQException {
	   Vector resultado = new Vector();
	   try {
		   // The filter is cleared so that every plaza is listed, whatever an earlier
		   // obtenerDescPlaza call on this instance set.
		   sFiltro = "";
		   resultado = obtenerDatos();
		   return resultado;
	   } catch (BbvaARQException exARQ) {
		   exARQ.setOrigen(this);
		   TLCLTrace.trace(8, getClass().getName(), "obtenerListaPlazas", exARQ.getMessage(), exARQ);
		   throw exARQ;
	   } catch (Exception ex) {
		   TLCLTrace.trace(8, getClass().getName(), "obtenerListaPlazas", ex.getMessage(), ex);
		   throw BbvaARQException.tipificarExcepcion(null, ex);
	   }
   }
   
   
   /**
    * Comprueba que el valor recibido es un número entero y lo devuelve sin espacios.
    */
   private static String numero(String valor) {
       // A null value throws NullPointerException here; the caller's generic catch wraps it as
       // BbvaARQException.
       String sValor = valor.trim();
       // The parsed result is thrown away. This call only rejects anything that is not an integer
       // in long range (NumberFormatException), so only digits and an optional sign reach the
       // filter text.
       Long.parseLong(sValor);
       return sValor;
   }
   
   // devuelve una plaza fija con el código recibido, sin consultar la tabla
   public Vector obtenerPlaza(String claseOrden,String codCliente,int codPlaza,String codUsuario)
   {
       // Only codPlaza is used. The result always has exactly one element with a fixed name and
       // never touches the table.
       Vector resultado = new Vector();
   	   TLCLNeInfPlazas tLCLNeInfPlazas = new TLCLNeInfPlazas();
   	   tLCLNeInfPlazas.codPlaza=codPlaza;
       tLCLNeInfPlazas.nomPlaza="Nombre Plaza";
   	   
   	   resultado.addElement(tLCLNeInfPlazas);
   	   
   	   return resultado;
   }

}

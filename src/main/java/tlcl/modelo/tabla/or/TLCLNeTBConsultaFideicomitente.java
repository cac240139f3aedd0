package tlcl.modelo.tabla.or;

import com.grupobbva.ii.sf.base.BbvaARQException;

import java.io.File;
import java.util.Vector;

import tlcl.modelo.TLCLSvBDconExcepcion;
import tlcl.modelo.inf.or.TLCLNeInfConsultaFideicomitente;
import tlcl.utilidades.TLCLTrace;

/**
 * Clase para manipulacion de la tabla TTLCLDFD (Datos del fideicomitente)
 *
 */
public class TLCLNeTBConsultaFideicomitente extends TLCLSvBDconExcepcion
{

  ////////////////////////////////////////////////////////////////////
  // Atributos de la clase.
  ////////////////////////////////////////////////////////////////////

  TLCLNeInfConsultaFideicomitente tLCLNeInfConsultaFideicomitente = new TLCLNeInfConsultaFideicomitente();

  ///////////////////////////////////////////////////////////////////
  // Metodos de la clase.
  ///////////////////////////////////////////////////////////////////

  /**
   * Constructor por defecto.
   * @param fFich nombre del fichero de propiedades.
   * @param sUsr usuario de la conexion.
   */
  public TLCLNeTBConsultaFideicomitente(File fFich, String sUsr) {
    super(fFich, sUsr);
    formatoTabla();
  }

  /**
   * Constructor alternativo.
   * @param sKUsr Nombre key para conexion.
   */
  public TLCLNeTBConsultaFideicomitente(String sKUsr) {
    super(sKUsr);
    formatoTabla();
  }

  /**
   * Constructor alternativo.
   * @param sKUsr Nombre key para conexion.
   * @param bRecogerClave para saber si tiene que obtener clave unica.
   */
  public TLCLNeTBConsultaFideicomitente(String sKUsr, boolean bRecogerClave) {
    super(sKUsr, bRecogerClave);
    formatoTabla();
  }

  /**
   * Constructor por defecto.
   * @param vFiles nombre de los ficheros de propiedades.
   * @param sUsr usuario de la conexion.
   */
  public TLCLNeTBConsultaFideicomitente(Vector vFiles, String sUsr) {
    super(vFiles, sUsr);
    formatoTabla();
  }

  /**
   * Baja el DFD de un número de fondo.
   * @param sNum : número de fondo.
   * @return vector con el resultado del proceso.
   * @throws BbvaARQException Excepcion de arquitectura.
  */
  public Vector bajaDFDNumFondo(String sNum) throws BbvaARQException  {
    Vector vReturn = null;
	try{
	  // A null number throws here, and like any non-architecture exception it is wrapped by
	  // tipificarExcepcion below.
	  String sNumLimpio = sNum.trim();
	  // El numero de fondo se valida como entero antes de incluirlo en el filtro
	  if (sNumLimpio.length() > 0) {
	    // Parsing as a long rejects anything that is not an integer with a NumberFormatException,
	    // and rewriting it drops leading zeros and a plus sign, so only digits and a minus sign
	    // reach the filter; for example " 007 " becomes "7".
	    sNumLimpio = String.valueOf(Long.parseLong(sNumLimpio));
	  }
	  // The filter is written to the inherited field that baja reads, so it must be set before the
	  // call.
	  sFiltro = new StringBuffer("TTLCLDFD.COD_NUMFONDO = ").append(sNumLimpio).toString();
	  vReturn = baja();
	} catch (BbvaARQException eArq){
	  // Architecture exceptions are marked with this table as their origin and thrown again
	  // unchanged, not wrapped.
	  eArq.setOrigen(this);
	  TLCLTrace.trace(8, this.getClass().getName(), "bajaOrigenes", "Se ha producido un error de arquitectura.", eArq);
	  throw eArq;
	} catch (Exception e) {
	  TLCLTrace.trace(8, this.getClass().getName(), "bajaOrigenes", "Se ha producido un error gen\u00e9rico.", e);
	  throw BbvaARQException.tipificarExcepcion(null, e);
	}
	return vReturn;
  }

  /**
   * Metodo formatoTabla.
   * Formato de la tabla
   */
  public void formatoTabla(){
    // The column list below runs in the constructors after the superclass is set up, and it is
    // tied to this information object; the second argument marks COD_NUMFONDO and COD_IDESTINO as
    // the key columns.
    cargarObjetoClase(tLCLNeInfConsultaFideicomitente);
	Entero("TTLCLDFD.COD_NUMFONDO", true);
    Texto("TTLCLDFD.COD_IDESTINO", true); 
	Texto("TTLCLDFD.DES_NOMBRE", false);
	Texto("TTLCLDFD.DES_APELLID", false);
	Texto("TTLCLDFD.DES_DIRCALLE", false);
	Texto("TTLCLDFD.DES_EDIFICI", false);
	Texto("TTLCLDFD.DES_URBANI", false);
	Texto("TTLCLDFD.DES_DCIUDAD", false);
	Texto("TTLCLDFD.DES_ESTADO", false);
	Entero("TTLCLDFD.COD_TLF1DD", false);
	Entero("TTLCLDFD.QNU_TLF1NUM", false);
	Entero("TTLCLDFD.COD_TLF2DD", false);
	Entero("TTLCLDFD.QNU_TLF2NUM", false);
	Entero("TTLCLDFD.QNU_EXTENS", false);
	Texto("TTLCLDFD.XTI_SEXO", false);
	Texto("TTLCLDFD.XTI_ESTCIVIL", false);
	Texto("TTLCLDFD.FEC_NACIMTIT", false);
	Texto("TTLCLDFD.XTI_INDPAGO", false);
	Texto("TTLCLDFD.XTI_FORPAGO", false);
	DecimalGrande("TTLCLDFD.POR_TPCPAGO", false);
	DecimalGrandeExt("TTLCLDFD.COD_ASUNT", false);
	DecimalGrande("TTLCLDFD.QTY_MONAPER", false);
	Fecha("TTLCLDFD.FEC_APERTURA", false);
	Fecha("TTLCLDFD.FEC_ENVAPER", false);
	DecimalGrande("TTLCLDFD.QTY_MONINCR",false);
	Fecha("TTLCLDFD.FEC_INCREMEN", false);
	Fecha("TTLCLDFD.FEC_ULTINCR", false);
	Fecha("TTLCLDFD.AUD_FMODIFIC", false);
	Texto("TTLCLDFD.AUD_USUARIO", false);

  }
  
  /**
   * Retorna el nombre de la tabla.
   * @return String con el nombre de la tabla.
   */
  public String nombreTabla() {
    return "TTLCLDFD";
  }

  /**
   * Metodo obtenerDatos.
   * Obtener datos de la tabla.
   * @param codigoNumFondo : Código numero de fondo por el que se realiza la consulta
   * @throws BbvaARQException Excepcion de arquitectura.
   * @return Vector con el resultado del proceso.
   */
  public Vector obtenerDatos (Integer codigoNumFondo)throws BbvaARQException{
	StringBuffer sFiltro1 = new StringBuffer();
	try{
	  sFiltro1.append("TTLCLDFD.COD_NUMFONDO").append("  = ").append(codigoNumFondo);
	  // This replaces the inherited filter, so whatever filter an earlier call set is not kept for
	  // this query.
	  sFiltro = sFiltro1.toString();
	  Vector vResultados = obtenerDatos();
	  // An empty vector is created when the query returns null, so the error object can still be
	  // inserted at index 0.
	  if(vResultados==null){
        vResultados= new Vector();
	  }
	  // The error object is always placed at index 0, even when there are no rows, so callers find
	  // the data rows from index 1 onward.
	  vResultados.insertElementAt(objError, 0);//Para controlar los errores
      return vResultados;
	}catch (BbvaARQException exArq){
      exArq.setOrigen(this);
      TLCLTrace.trace(8, this.getClass().getName(), "obtenerDatos", exArq.getMessage(), exArq);
      throw exArq;
    }catch (Exception ex){
      TLCLTrace.trace(8, this.getClass().getName(), "obtenerDatos", ex.getMessage(), ex);
      throw BbvaARQException.tipificarExcepcion(null, ex);
    }
  }
}

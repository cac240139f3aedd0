package tlcl.servicios.general;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaNGException;

import java.math.BigDecimal;
import java.util.Vector;

import tlcl.gestionaccesodatos.TLCLControlServicio;
import tlcl.gestionaccesodatos.TLCLControlServicioBatch;
import tlcl.modelo.inf.ic.TLCLNeInfMercadoDivisas;
import tlcl.modelo.tabla.ic.TLCLNeTBMercadoDivisas;
import tlcl.servicios.TLCLSvServicioGenerico;
import tlcl.utilidades.TLCLTrace;

/**
 * Clase TLCLSvConsultaMercadoDivisas.
 *****/
public class TLCLSvConsultaMercadoDivisas extends TLCLSvServicioGenerico {
/**
 * constructor de la clase.
 ******/ 
public TLCLSvConsultaMercadoDivisas() {
   super();
}
/**
 * constructor de la clase.
 ******/ 
public TLCLSvConsultaMercadoDivisas(TLCLControlServicio controlBD){
   super(controlBD);
}
/**
 * Execute del servicio TLCLSvConsultaMercadoDivisas.
 *
 * @param vDatos Vector entrada del servicio.
 * @return Vector vector de salida con la entidad recuperada.
 * @throws BbvaARQException Excepcion de arquitectura.
 *****/
public Vector execute(Vector vDatos) throws BbvaARQException
{
	String codBanco;
	String divisa;
	TLCLNeTBMercadoDivisas mercDiv;
	Vector vRespuesta = new Vector();


	try
	{
		cargarDatosFijos(vDatos);
		codBanco = (String) vDatos.elementAt(2);
		divisa = (String) vDatos.elementAt(3);

		mercDiv = new TLCLNeTBMercadoDivisas(sUsuario);
		mercDiv.setControlServicio(this.getControlServicio());
		vRespuesta.addElement(
      mercDiv.obtenerDatos(Integer.parseInt(codBanco), divisa));
		// "OK" is inserted in front after the lookup, so the status is always at position 0.
		vRespuesta.insertElementAt("OK" , 0);
	}

	catch (NumberFormatException nfe)
	{
		// A non-numeric bank code gives ["KO", message] instead of an exception.
		vRespuesta.addElement("KO");
		vRespuesta.addElement("La clave del banco no es una clave v\u00e1lida");
	}
	return vRespuesta;
}

/****
 *	Main para pruebas
 ****/
public static void main (String args [])
{
	try {
		//Crea el obj para pruebas
		TLCLControlServicioBatch cs_test = new TLCLControlServicioBatch ();
		TLCLSvConsultaMercadoDivisas sv = new TLCLSvConsultaMercadoDivisas(cs_test);
		cs_test.crearConexionBD("GlobalComun", true);
		sv.setControlServicio(cs_test);

		Vector v = new Vector();
		v.add("prueba1");
		v.add("SUA");
		v.add("0001");
		v.add("DOL");
		v.add("SOL");
		v.add("usrprueba");

		System.out.println(sv.obtenerCambio(v));

		//Elimina conexion de prueba
		cs_test.eliminarConexionBD();
	}
	catch (BbvaARQException arqExc) {
		System.out.println("    BbvaARQException: " + arqExc);
	} catch (BbvaNGException ngeExc) {
		System.out.println("    BbvaARQException: " + ngeExc);
	}
}

/**
 * Metodo que obtiene el cambio de una divisa.
 *
 * @param vDatos Vector con los datos de entrada: codigo cliente, clase de orden, codigo de banco,
 * codigo de la divisa origen, codigo de la divisa destino y usuario que realiza la consulta.
 * @return double cambio obtenido, 0 si no se puede calcular.
 * @throws BbvaNGException No existe la divisa.
 * @throws BbvaARQException Excepcion de arquitectura.
 ******/

public double obtenerCambio(Vector vDatos) throws BbvaNGException, BbvaARQException {

    String codBanco;
    String divOrig;
    String divDest;
    TLCLNeTBMercadoDivisas mercDiv;
    Vector vRespuesta = new Vector();
    double cambio;

    try {
        cargarDatosFijos(vDatos);
        codBanco = (String) vDatos.elementAt(2);
        divOrig = (String) vDatos.elementAt(3);
        divDest = (String) vDatos.elementAt(4);
            
        mercDiv = new TLCLNeTBMercadoDivisas(sUsuario);
        mercDiv.setControlServicio(this.getControlServicio());
        /* Leemos el cambio para la divisa origen */
        Vector vRespuestaIni = null;
        vRespuestaIni = mercDiv.obtenerDatos(Integer.parseInt(codBanco), divOrig);
        // A source currency that is not found gives 0 rather than an error.
        if (vRespuestaIni == null) return 0;
        TLCLNeInfMercadoDivisas infCambioIni = (TLCLNeInfMercadoDivisas) vRespuestaIni.elementAt(0);
        String monedaLocal = infCambioIni.sMoneda;
        /* Guardamos el cambio respecto a la moneda local */
        double cambioIni = infCambioIni.dFixing;
        /* Si la divisa destino no es la moneda local tenemos
           que invertir el cambio */
        if (!monedaLocal.equalsIgnoreCase(divDest)) {
            Vector vRespuestaInversa = null;
            vRespuestaInversa = mercDiv.obtenerDatos(Integer.parseInt(codBanco), divDest);
            TLCLNeInfMercadoDivisas infCambioInversa = 
            	(TLCLNeInfMercadoDivisas) vRespuestaInversa.elementAt(0);
            // A target fixing of 0 gives an infinite double, and the BigDecimal constructor throws
            // NumberFormatException, which returns 0.
            BigDecimal bcambio = new BigDecimal((1/infCambioInversa.dFixing)*cambioIni);
            bcambio = bcambio.setScale(2, BigDecimal.ROUND_HALF_DOWN);
            cambio = bcambio.doubleValue();
        }       
        else {
            /* Recuperamos el cambio de las dos divisas */
            vRespuesta = mercDiv.obtenerDatos(Integer.parseInt(codBanco), divOrig, divDest);
            TLCLNeInfMercadoDivisas infCambio = (TLCLNeInfMercadoDivisas) vRespuesta.elementAt(0);
            cambio = infCambio.dFixing;
        }

    }
    catch (NumberFormatException nfe) {
        TLCLTrace.trace(
            8,
            "TLCLSvConsultaMercadoDivisa",
            "obtenerCambio",
            "El c\u00f3digo de banco no es un entero v\u00e1lido",
            nfe);
        BbvaARQException arqExc =
            BbvaARQException.tipificarExcepcion("GMO9900011", nfe);
        return 0;
    }
    catch (NullPointerException npe) {
        /* No existe la divisa */
        TLCLTrace.trace(
            8, 
            "TLCLSvConsultaMercadoDivisa", 
            "obtenerCambio", "No existe la divisa", npe);
        BbvaNGException nge = new BbvaNGException("03", "99", "", npe);
        throw nge;
    } 	
    return cambio;
}

/**
 * Metodo que obtiene las divisas de un pais.
 *
 * @param vDatos Vector con los datos de entrada: cliente, clase de orden, identificador del
 * pais y el c&oacute;digo de usuario.
 * @return Vector vector con la entidad recuperada.
 * @throws BbvaARQException Excepcion de arquitectura.
 ******/
public Vector obtenerDivisasPais(Vector vDatos) throws BbvaARQException{
  Integer codBanco;
  TLCLNeTBMercadoDivisas mercDiv;
  Vector vRespuesta = null;  

  try {
    cargarDatosFijos(vDatos);
    // Here position 2 must already be an Integer; a String causes ClassCastException, which is
    // wrapped.
    codBanco = (Integer) vDatos.elementAt(2);
    mercDiv = new TLCLNeTBMercadoDivisas(sUsuario);
    mercDiv.setControlServicio(this.getControlServicio());
    vRespuesta = mercDiv.obtenerDivisasPais(codBanco);
    // A null lookup result becomes an empty vector, so callers never get null.
    if (vRespuesta == null) {
      vRespuesta = new Vector();
    }
    return vRespuesta;
  }
  catch(BbvaARQException arqEx)
  {
    arqEx.setOrigen(this);
    TLCLTrace.trace(
      8, 
      this.getClass().getName(), 
      "obtenerDivisasPais()", 
      "Error de Arquitectura.", 
      arqEx);
    throw arqEx;
  }
  catch(Exception ex)
  {
    TLCLTrace.trace(
      8, 
      this.getClass().getName(), 
      "obtenerDivisasPais()", 
      "Error Generico", 
      ex);
    throw (BbvaARQException.tipificarExcepcion(null, ex)) ;
  }
}

}

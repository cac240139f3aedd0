package tlcl.modelo.tabla.or;

import com.grupobbva.ii.sf.base.BbvaARQException;

import java.util.Vector;

import tlcl.modelo.TLCLNeInfPresentacion;
import tlcl.modelo.TLCLSvBDconExcepcion;
import tlcl.modelo.inf.or.TLCLNeInfCuentaOrigen;
import tlcl.utilidades.TLCLTrace;

/**
 * Clase: TLCLNeTBCuentaOrigen
 */
public class TLCLNeTBCuentaOrigen extends TLCLSvBDconExcepcion {
	
	/**
	 * Instancia de Informacion de Cuenta de Origen
	 */
	protected TLCLNeInfCuentaOrigen tLCLNeInfCuentaOrigen   = 
		new TLCLNeInfCuentaOrigen();

	/**
	 * Constructor para la clase TLCLNeTBCuentaOrigen
	 * @param usuario Usuario que esta ejecutando el servicio
	 */
	public TLCLNeTBCuentaOrigen(String usuario) {
		super(usuario);
		formatoTabla();
	}

	/**
	 * Realiza un alta de un vector de cuentas origen
	 *@param vCuentas - (CuentaOrigen)
	 *@throws BbvaARQException - Excepcion
	 */
	public void alta(Vector vCuentas) throws BbvaARQException {
		try {
			TLCLNeInfCuentaOrigen infCuentaOrigen;
			// The first element that fails ends the loop, so later elements are not inserted. Each
			// element must be a TLCLNeInfCuentaOrigen; a wrong type or a null vector surfaces as a
			// BbvaARQException through the generic catch.
			for (int i=0; i < vCuentas.size(); i++){
				infCuentaOrigen = (TLCLNeInfCuentaOrigen)vCuentas.elementAt(i);
				alta(infCuentaOrigen);
			}
		} catch (BbvaARQException ex) {//Si ocurre una exception BBVA
			// The origin is set to this table object before rethrowing, so callers can tell which
			// table failed.
			ex.setOrigen(this);
			TLCLTrace.trace(8, this.getClass().getName(), "alta", "Se ha producido un error de arquitectura.", ex);
			throw ex;
		} catch (Exception ex) {//Si ocurre une exception
			TLCLTrace.trace(8, this.getClass().getName(), "alta", "Se ha producido un error genérico.", ex);
			// Any other exception is converted here, so this method only ever throws
			// BbvaARQException.
			BbvaARQException exc = BbvaARQException.tipificarExcepcion(null,ex);
			throw exc;
		}
	}

	/**
	 * Realiza el alta de la cuenta
	 *@param infcuenta - (CuentaOrigen)
	 *@return Vector - Resultado del alta
	 *@throws BbvaARQException - Excepcion
	 */
	public Vector alta(TLCLNeInfCuentaOrigen infcuenta) throws BbvaARQException {
		try {
			// Empty presenter code and suffix are replaced with asterisk placeholders before the
			// insert. The caller's object is changed in place, so it shows the placeholders
			// afterwards. For example, "" becomes "*********", while "ABC" stays "ABC".
			infcuenta.codPresentador = corregirPresentador(infcuenta.codPresentador);
			infcuenta.sufijoPresentador = corregirSufijoPresentador(infcuenta.sufijoPresentador);
			return super.alta(infcuenta);
		} catch (BbvaARQException ex) {//Si ocurre una exception BBVA
			ex.setOrigen(this);
			TLCLTrace.trace(8, this.getClass().getName(), "alta", "Se ha producido un error de arquitectura.", ex);
			throw ex;
		} catch (Exception ex) {//Si ocurre une exception
			TLCLTrace.trace(8, this.getClass().getName(), "alta", "Se ha producido un error genérico.", ex);
			BbvaARQException exc = BbvaARQException.tipificarExcepcion(null,ex);
			throw exc;
		}
	}

	/**
	 * Metodo sin implementacion; no realiza ningun alta
	 *@param infcuenta - (CuentaOrigen) NO SE USA
	 *@return Vector - siempre null
	 *@throws BbvaARQException - Excepcion
	 */
	public Vector altaPCertificados(TLCLNeInfCuentaOrigen infcuenta) throws BbvaARQException {
		// Always returns null, and the argument is ignored.
		return null;
	}

	

	/**
	 * Remove cuenta previamente insertada.
	 *@param cuenta - (CuentaOrigen)
	 *@throws BbvaARQException - Excepcion
	 */
	public void baja(TLCLNeInfCuentaOrigen cuenta) throws BbvaARQException {
		try {
      // The filter must be fully built in sFiltro before baja() is called, because baja() runs
      // against the current filter. Client, order class and origin are always in the filter.
      // Values are trimmed and single quotes doubled. A null field fails here and is rethrown as
      // BbvaARQException.
      this.sFiltro = "TTLBHCUO.COD_CLIECASH = '"
                         +escaparLiteral(cuenta.codCliente.trim())+"'";
      this.sFiltro+= " AND TTLBHCUO.COD_CLASEORD = '"+escaparLiteral(cuenta.claseOrden.trim())+"'";
      // A blank presenter, suffix or account leaves that column out of the filter. The delete then
      // covers every row for the client, class and origin, not just rows holding the asterisk
      // placeholder.
      if(!cuenta.codPresentador.trim().equals("")){
        this.sFiltro+= " AND TTLBHCUO.COD_CDNITR = '"+escaparLiteral(cuenta.codPresentador.trim())+"'";                          
      }      
      if(!cuenta.sufijoPresentador.trim().equals("")){
        this.sFiltro+= " AND TTLBHCUO.COD_SUFPRESE = '"+escaparLiteral(cuenta.sufijoPresentador.trim())+"'";                          
      }
			this.sFiltro+= " AND TTLBHCUO.COD_IDORIGEN = '"+escaparLiteral(cuenta.codOrigen.trim())+"'";
			
			if(!cuenta.codigoCuentaOrigen.trim().equals("")){
				this.sFiltro+= " AND TTLBHCUO.DES_CUENORIG = '"+escaparLiteral(cuenta.codigoCuentaOrigen.trim())+"'";
			}
			baja();
		} catch (BbvaARQException ex) {//Si ocurre una exception BBVA
			ex.setOrigen(this);
			TLCLTrace.trace(8, this.getClass().getName(), "baja", "Se ha producido un error de arquitectura.", ex);
			throw ex;
		} catch (Exception ex) {//Si ocurre une exception
			TLCLTrace.trace(8, this.getClass().getName(), "baja", "Se ha producido un error genérico.", ex);
			BbvaARQException exc = BbvaARQException.tipificarExcepcion(null,ex);
			throw exc;
		}
	}

	/**
	 * Da de baja las cuentas emisoras que cumplen los datos indicados.
	 * @param sCodigoCliente: Cliente.
	 * @param sClaseOrden: Clase de orden.
	 * @param sCodigoPresentador: Código de presentador
	 * @param sSufijoPresentador: Sufijo de presentador
	 * @param sCodigoOrigen: Código de origen
	 * @return Vector - Resultado de la baja
	 * @throws BbvaARQException
	 */
	public Vector bajaCuentasEmisor(String sCodigoCliente, String sClaseOrden, 
																  String sCodigoPresentador,String sSufijoPresentador,
                                  String sCodigoOrigen) throws BbvaARQException {
        // Same filter as baja(TLCLNeInfCuentaOrigen) but with no account description, so every
        // account of the combination is removed. Returns whatever baja() returns.
        Vector respuesta = null;
		try {
      this.sFiltro = "TTLBHCUO.COD_CLIECASH = '"
                         +escaparLiteral(sCodigoCliente.trim())+"'";
      this.sFiltro+= " AND TTLBHCUO.COD_CLASEORD = '"+escaparLiteral(sClaseOrden.trim())+"'";
      if(!sCodigoPresentador.trim().equals("")){
        this.sFiltro+= " AND TTLBHCUO.COD_CDNITR = '"+escaparLiteral(sCodigoPresentador.trim())+"'";                          
      }
      if(!sSufijoPresentador.trim().equals("")){
        this.sFiltro+= " AND TTLBHCUO.COD_SUFPRESE = '"+escaparLiteral(sSufijoPresentador.trim())+"'";                          
      }
      this.sFiltro+= " AND TTLBHCUO.COD_IDORIGEN = '"+escaparLiteral(sCodigoOrigen.trim())+"'";
			
      respuesta = baja();
  		return respuesta;
    } catch (BbvaARQException ex) {//Si ocurre una exception BBVA
			ex.setOrigen(this);
			TLCLTrace.trace(8, this.getClass().getName(), "bajaCuentasEmisor", "Se ha producido un error de arquitectura.", ex);
			throw ex;
    } catch (Exception ex) {//Si ocurre une exception
			TLCLTrace.trace(8, this.getClass().getName(), "bajaCuentasEmisor", "Se ha producido un error genérico.", ex);
			BbvaARQException exc = BbvaARQException.tipificarExcepcion(null,ex);
			throw exc;
    }
	}

	/**
	 * Metodo sin implementacion; no da de baja ninguna cuenta.
	 * @param sCodigoCliente: Cliente.
	 * @param sClaseOrden: Clase de orden.
	 * @param sCodigoPresentador: Código de presentador
	 * @param sSufijoPresentador: Sufijo de presentador
	 * @param sCodigoOrigen: Código de origen
	 * @param sCodigoCuentaOrigen: Código de cuenta origen
	 * @param codBancoInt: Entidad de origen
	 * @return Vector - siempre null
	 * @throws BbvaARQException
	 */
	public Vector bajaCuentasEmisor(String sCodigoCliente, String sClaseOrden, 
																	String sCodigoPresentador,String sSufijoPresentador,
																	String sCodigoOrigen,String sCodigoCuentaOrigen, String codBancoInt) throws BbvaARQException {
        // Always returns null, and all arguments are ignored.
        return null;
	}

	/**
	 * Da de baja cada una de las cuentas del vector
	 * @param vCuentas - (CuentaOrigen)
	 * @throws BbvaARQException - Excepcion
	 */
	public void bajaCuentasEmisor(Vector vCuentas) throws BbvaARQException {
		try {
			TLCLNeInfCuentaOrigen cuenta;
			// Deletes one account per element and stops at the first failure; earlier deletes in
			// the loop have already been issued.
			for (int i=0; i < vCuentas.size(); i++){
				cuenta = (TLCLNeInfCuentaOrigen)vCuentas.elementAt(i);
				baja(cuenta);
			}
		} catch (BbvaARQException ex) {//Si ocurre una exception BBVA
			ex.setOrigen(this);
			TLCLTrace.trace(8, this.getClass().getName(), "bajaCuentasEmisor", "Se ha producido un error de arquitectura.", ex);
			throw ex;
		} catch (Exception ex) {//Si ocurre une exception
			TLCLTrace.trace(8, this.getClass().getName(), "bajaCuentasEmisor", "Se ha producido un error genérico.", ex);
			BbvaARQException exc = BbvaARQException.tipificarExcepcion(null,ex);
			throw exc;
		}
	}
  
	
	/**
	 * Borra el primer elemento de un vector
	 * @param vector - Vector a tratar
	 * @return Vector - Vector modificado
	 */
	public Vector borrarPrimerElemento(Vector vector){
		Vector vElemento;
    // Every element must itself be a Vector. Each one loses its first item in place, and the same
    // outer vector is returned. An empty inner vector throws, and nothing here catches it.
    for (int i = 0; i < vector.size(); i++){
			vElemento = (Vector)vector.elementAt(i);
      vElemento.removeElementAt(0);
    }
    return vector;
	}

	/**
	 * Si el String esta vacio le asigna su valor por defecto correspondiente
	 * @param sPresentador String con el codigo de presentador
	 * @return String modificado
	 */
	public String corregirPresentador(String sPresentador){
		// Only the exact empty string is replaced; " " is kept as is, and null throws. Callers
		// that want blanks replaced must trim first.
		if(sPresentador.equals("")){
      sPresentador += "*********";                                    
		}
		return sPresentador;								        
	}

	/**
	 * Si el String esta vacio le asigna su valor por defecto correspondiente
	 * @param sSufijo String con el codigo de Sufijo de presentador
	 * @return String modificado
	 */
	public String corregirSufijoPresentador(String sSufijo){
		if(sSufijo.equals("")){
      sSufijo += "***";                                    
		}
		return sSufijo;								        
	}

	/**
	 * Duplica las comillas simples para usar el valor dentro de un literal SQL
	 * @param valor String a tratar
	 * @return String modificado
	 */
	private static String escaparLiteral(String valor){
		// Doubles each quote so the value stays inside one SQL literal. For example, O'Neil
		// becomes O''Neil. Null is returned unchanged.
		return valor == null ? null : valor.replaceAll("'", "''");
	}

	/**
	 * Crea el formato de la tabla TTLBHCUO
	 */
	public void formatoTabla()
	{
		// The info object is loaded before the columns are declared. The six columns flagged true
		// are the key columns, and cargarCamposModificacion runs only after every column is
		// declared.
		cargarObjetoClase(tLCLNeInfCuentaOrigen);
		//Clave primaria, Clave secundaria y Clave de búsqueda
		Texto("COD_CLIECASH", true);
		Texto("COD_CLASEORD", true);
		Texto("COD_CDNITR", true);
		Texto("COD_SUFPRESE", true);
		Texto("COD_IDORIGEN", true);
		Texto("DES_CUENORIG", true);
		//Campos de datos
		Texto("COD_BANCINTE", false);
		Texto("COD_BANCASH", false);
		Entero("COD_BANCSB", false);
		Texto("COD_SWIFT", false);
		Texto("COD_BANABA", false);
		Texto("COD_DIISOALF", false);
		Entero("COD_FORMASUN", false);
		Texto("XTI_CLASEASU", false);
		
		cargarCamposModificacion();
	}
	
	/**
	 * Metodo vacio para compatibilidad
	 * @param vDatos - NO SE USA
	 * @return String - Mensaje de error
	 */
	public String modificarOrigen(Vector vDatos) throws BbvaARQException{
					// Always returns an empty string, and vDatos is ignored.
					String codError = "";
					String resultado= "";
	
					return resultado ;
	}

	/**
	 * Nombre de la tabla
	 * @return String - nombre de la tabla
	 */
	public String nombreTabla()
	{
		return "TTLBHCUO";
	}
	
	/**
	 * Obtiene los datos de la cuenta
	 * @param codCliente - Código de cliente
	 * @param claseOrden - Clase de orden
	 * @param codOrigen - Código de origen
	 * @return Vector - Vector con los datos de la cuenta
	 * @throws BbvaARQException
	 */
	public Vector obtenerDatos(String codCliente, String claseOrden, String codOrigen) throws BbvaARQException {
		// Passes an empty description, so the lookup does not filter by account.
		return obtenerDatos(codCliente, claseOrden, codOrigen, "");
	}

	/**
	 * Obtiene los datos de la cuenta
	 * @param codCliente - Código de cliente
	 * @param claseOrden - Clase de orden
	 * @param sCodigoPresentador: Código de presentador
	 * @param sSufijoPresentador: Sufijo de presentador
	 * @param codOrigen - Código de origen
	 * @return Vector - Vector con los datos de la cuenta
	 * @throws BbvaARQException
	 */
	public Vector obtenerDatos(String codCliente, String claseOrden, String sCodigoPresentador,
                             String sSufijoPresentador, String codOrigen) throws BbvaARQException {
		try {
			Vector vRespuesta = null;
    	String sClaseOrdenAux = new String("");
			// Only MNO, MRE and PLS are translated in this overload; any other class is used as
			// given. The four-argument overload also maps the P codes.
			if (claseOrden.equals("MNO")) {
				sClaseOrdenAux = "NOM";
			} else if (claseOrden.equals("MRE")) {
				sClaseOrdenAux = "REC";
			} else if (claseOrden.equals("PLS")) {
				sClaseOrdenAux = "TRD";
			} else {
    		sClaseOrdenAux = claseOrden;
      }                          
      this.sFiltro = "COD_CLIECASH = '"+escaparLiteral(codCliente.trim())+"'";
			this.sFiltro+= " AND COD_CLASEORD ='"+escaparLiteral(sClaseOrdenAux.trim())+"'";
			// Presenter and suffix are trimmed before the placeholder is applied. Blank or
			// whitespace input therefore matches the asterisk values that alta stores.
			this.sFiltro+= " AND COD_CDNITR ='"+escaparLiteral(corregirPresentador(sCodigoPresentador.trim()))+"'";
			this.sFiltro+= " AND COD_SUFPRESE ='"+escaparLiteral(corregirSufijoPresentador(sSufijoPresentador.trim()))+"'";
			this.sFiltro+= " AND COD_IDORIGEN = '"+escaparLiteral(codOrigen.trim())+"'";
			vRespuesta = obtenerDatos();
			return vRespuesta;
		} catch (BbvaARQException ex) {//Si ocurre una exception BBVA
			ex.setOrigen(this);
			TLCLTrace.trace(8, this.getClass().getName(), "obtenerDatos", "Se ha producido un error de arquitectura.", ex);
			throw ex;
		} catch (Exception ex) {//Si ocurre une exception
			TLCLTrace.trace(8, this.getClass().getName(), "obtenerDatos", "Se ha producido un error genérico.", ex);
			BbvaARQException exc = BbvaARQException.tipificarExcepcion(null,ex);
			throw exc;
		}
	}

	/**
	 * Metodo sin implementacion; devuelve un vector vacio
	 * @param infPresentacion - Tipo TLCLNeInfPresentacion (NO SE USA)
	 * @return  Vector - Vector vacio
	 * @throws BbvaARQException
	 */
	public Vector obtenerDatos(TLCLNeInfPresentacion infPresentacion) throws BbvaARQException {
        // Always returns a new empty vector, and the argument is ignored.
        Vector vResultado = new Vector();
        new Vector();
        return vResultado;
	}
	
	/**
	 * Obtiene los datos de la cuenta
	 * @param codCliente - Código de cliente
	 * @param claseOrden - Clase de orde
	 * @param codOrigen - Código de origen
	 * @param descCuenta - Descripción de la cuenta origen (se ignora si está vacía)
	 * @return Vector - Vector con los datos de la cuenta
	 * @throws BbvaARQException
	 */
	public Vector obtenerDatos(String codCliente, String claseOrden, String codOrigen, String descCuenta) throws BbvaARQException {
		try {
			Vector vRespuesta = null;
			String sClaseOrdenAux = new String("");
			if (claseOrden.equals("MNO")) {
				sClaseOrdenAux = "NOM";
			} else if (claseOrden.equals("MRE")) {
				sClaseOrdenAux = "REC";
			} else if (claseOrden.equals("PLS")) {
				sClaseOrdenAux = "TRD";
			} else if (claseOrden.equals("PRD") ) {
			sClaseOrdenAux = "REC";
			} else if (claseOrden.equals("PNM")) {
			sClaseOrdenAux = "NOM";
			} else if (claseOrden.equals("PPE")) {
			sClaseOrdenAux = "PNS";
			} else if (claseOrden.equals("PPA")) {
			sClaseOrdenAux = "PAP";
			} else if (claseOrden.equals("PTR")) {
			sClaseOrdenAux = "TRA";
			} else {
				sClaseOrdenAux = claseOrden;
			}
			this.sFiltro = "COD_CLIECASH = '"+escaparLiteral(codCliente.trim())+"'";
			this.sFiltro+= " AND COD_CLASEORD ='"+escaparLiteral(sClaseOrdenAux.trim())+"'";
			this.sFiltro+= " AND COD_IDORIGEN = '"+escaparLiteral(codOrigen.trim())+"'";
			// An empty or whitespace-only description means every account for the client, class
			// and origin is returned.
			if(!descCuenta.trim().equals("")){
				this.sFiltro+= " AND DES_CUENORIG = '"+escaparLiteral(descCuenta.trim())+"'";
			}
			vRespuesta = obtenerDatos();
			return vRespuesta;
		} catch (BbvaARQException ex) {//Si ocurre una exception BBVA
			ex.setOrigen(this);
			TLCLTrace.trace(8, this.getClass().getName(), "obtenerDatos", "Se ha producido un error de arquitectura.", ex);
			throw ex;
		} catch (Exception ex) {//Si ocurre une exception
			TLCLTrace.trace(8, this.getClass().getName(), "obtenerDatos", "Se ha producido un error genérico.", ex);
			BbvaARQException exc = BbvaARQException.tipificarExcepcion(null,ex);
			throw exc;
		}
	}
	
	/**
	 * Obtiene los datos de la cuenta a partir de la descripción de la cuenta origen.
	 * @param codCliente - Código de cliente
	 * @param claseOrden - Clase de orden
	 * @param descCuenta: descripción de la cuenta origen
	 * @return Vector: Vector con los datos de la cuenta
	 * @throws BbvaARQException
	 */
	public Vector obtenerDatosPorCUENTA(String codCliente, String claseOrden, String descCuenta) 
						throws BbvaARQException {
		try {
                        Vector vRespuesta = null;
                        String sClaseOrdenAux = new String("");
                        // Same three-code mapping as the five-argument overload. The description
                        // is always added to the filter, so a blank one matches only an empty
                        // DES_CUENORIG.
                        if (claseOrden.equals("MNO")) {
                                sClaseOrdenAux = "NOM";
                        } else if (claseOrden.equals("MRE")) {
                                sClaseOrdenAux = "REC";
                        } else if (claseOrden.equals("PLS")) {
                                sClaseOrdenAux = "TRD";
                        } else {
                                sClaseOrdenAux = claseOrden;
                        }
                        this.sFiltro = "COD_CLIECASH = '"+escaparLiteral(codCliente.trim())+"'";
                        this.sFiltro+= " AND COD_CLASEORD ='"+escaparLiteral(sClaseOrdenAux.trim())+"'";
                        this.sFiltro+= " AND DES_CUENORIG = '"+escaparLiteral(descCuenta.trim())+"'";
                        vRespuesta = obtenerDatos();
                        return vRespuesta;
		} catch (BbvaARQException ex) {//Si ocurre una exception BBVA
			ex.setOrigen(this);
			TLCLTrace.trace(8, this.getClass().getName(), "obtenerDatos", "Se ha producido un error de arquitectura.", ex);
			throw ex;
		} catch (Exception ex) {//Si ocurre une exception
			TLCLTrace.trace(8, this.getClass().getName(), "obtenerDatos", "Se ha producido un error genérico.", ex);
			BbvaARQException exc = BbvaARQException.tipificarExcepcion(null,ex);
			throw exc;
		}
	}
  
}

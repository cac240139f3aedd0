package tlcl.modelo.tabla.or;

import com.grupobbva.ii.sf.base.BbvaARQException;

import java.util.Vector;

import tlcl.modelo.TLCLSvBDconExcepcion;
import tlcl.modelo.inf.or.TLCLNeInfCabeceraOrden;
import tlcl.modelo.inf.or.TLCLNeInfCabeceraOrigen;
import tlcl.modelo.inf.or.TLCLNeInfConsultaCabeceraOrdenTotal;
import tlcl.utilidades.TLCLGnCadenas;
import tlcl.utilidades.TLCLTrace;

/**
 * Gateway for table TTLBHCOR. Most methods write a WHERE text into this.sFiltro and then call an
 * inherited operation that reads it, so one instance should not run two of these calls at once.
 */
public class TLCLNeTBCabeceraOrigen extends TLCLSvBDconExcepcion {

	/**
	 * Field initializers run after super(usuario) and before formatoTabla() in the constructor, so
	 * this object is already set when cargarObjetoClase receives it.
	 */
	TLCLNeInfCabeceraOrigen tLCLNeInfCabeceraOrigen =  new TLCLNeInfCabeceraOrigen();



	public TLCLNeTBCabeceraOrigen(String usuario) {
		super(usuario);
		formatoTabla();
	}

	

	/**
	 * Metodo que realiza un alta directa en tabla. No comprueba antes si el registro existe previamente.
	 */
	public Vector alta(TLCLNeInfCabeceraOrigen infcabeceraorigen) throws BbvaARQException {

		// Presenter and suffix are filled before branching, so both insert paths store the filled
		// values. Repeating the fill in altaPCertificados has no further effect, because a filled
		// value is no longer empty.
		infcabeceraorigen.codPresentador = corregirPresentador(infcabeceraorigen.codPresentador);
		infcabeceraorigen.sufijoPresentador = corregirSufijoPresentador(infcabeceraorigen.sufijoPresentador);
		try {

			// The class is trimmed before the test, so "CPG " also takes the certificate request
			// path.
			if (infcabeceraorigen.claseOrden.trim().equals("CPG")  ) { // Si es una nomina de peticion de certificado
				return altaPCertificados(infcabeceraorigen);
			} else {
				return super.alta(infcabeceraorigen);
			}
		} catch (BbvaARQException exArq) {
			exArq.setOrigen(this);
			TLCLTrace.trace(8, this.getClass().getName(), "alta", exArq.getMessage(), exArq);
			throw exArq;
		} catch (Exception ex) {
			TLCLTrace.trace(8, this.getClass().getName(), "alta", ex.getMessage(), ex);
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}

	}


	/**
	 * Metodo que realiza un alta directa en tabla de una cabecera y su correspondiente detalle
	 * 
	 * @param vDatos Vector
	 * @return String 
	 * @throws BbvaARQException
	 */
	public String altaDetalle(Vector vDatos) throws BbvaARQException {
		String resultado = "KO";
		// vDatos position 2 must hold the order id and position 3 the header. The id is copied
		// into the header before the vector is passed on to the detail insert.
		TLCLNeInfCabeceraOrigen infCabeceraOrigen = (TLCLNeInfCabeceraOrigen) vDatos.elementAt(3);
		String idOrden = (String) vDatos.elementAt(2);
		infCabeceraOrigen.idOrden= idOrden;
		vDatos.removeElementAt(3);
		vDatos.insertElementAt(infCabeceraOrigen, 3);
		TLCLNeTBOrigen origen = new TLCLNeTBOrigen(this.sUsuario);
		try {
			// El detalle solo se da de alta si la cabecera se ha dado de alta correctamente
			if (((String) alta(infCabeceraOrigen).elementAt(0)).trim().equalsIgnoreCase("OK")
					&& origen.altaDetalle(vDatos).trim().equalsIgnoreCase("OK"))
				resultado = "OK";
		} catch (BbvaARQException exArq) {
			exArq.setOrigen(this);
			TLCLTrace.trace(8, this.getClass().getName(), "altaDetalle", exArq.getMessage(), exArq);
			throw exArq;
		} catch (Exception ex) {
			TLCLTrace.trace(8, this.getClass().getName(), "altaDetalle", ex.getMessage(), ex);
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}
		return resultado;
	}




/**
 * Metodo que da de alta en tabla la cabecera de peticion de certificados
 * 
 * @param infCabOrigen
 * @return
 * @throws BbvaARQException
 */
	public Vector altaPCertificados(TLCLNeInfCabeceraOrigen infCabOrigen) throws BbvaARQException {

		infCabOrigen.codPresentador = corregirPresentador(infCabOrigen.codPresentador);
		infCabOrigen.sufijoPresentador = corregirSufijoPresentador(infCabOrigen.sufijoPresentador);

		Vector vRespuesta = null;

		String nifOrdenante = new String();

		try {

			
			// Date and user are filled before the string treatment, so they pass through it like
			// the other fields.
			infCabOrigen = (TLCLNeInfCabeceraOrigen)rellenarFechaUsuario(infCabOrigen);

			// codOrigen is saved right-trimmed before tratarCadenasObjeto and restored after it,
			// so that treatment never applies to codOrigen.
			nifOrdenante = TLCLGnCadenas.trimDerecha(infCabOrigen.codOrigen);
			infCabOrigen = (TLCLNeInfCabeceraOrigen) TLCLGnCadenas.tratarCadenasObjeto(infCabOrigen);
			infCabOrigen.codOrigen = nifOrdenante;
	
			// When insert reports -1 the method returns null rather than a KO vector.
			if (insert(infCabOrigen) != -1) {
				vRespuesta = new Vector();
				vRespuesta.addElement("OK");
			}
		} catch (BbvaARQException exArq) {
			exArq.setOrigen(this);
			TLCLTrace.trace(8, this.getClass().getName(), "altaPCertificados", exArq.getMessage(), exArq);
			throw exArq;
		} catch (Exception ex) {
			TLCLTrace.trace(8, this.getClass().getName(), "altaPCertificados", ex.getMessage(), ex);
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}

		return vRespuesta;

	}




	/**
	 * 
	 * Metodo que permite borrar una orden proporcionando el codigo de cliente + clase de orden + id orden
	 * 
	 * @param codCliente
	 * @param claseOrden
	 * @param idOrden
	 * @return
	 * @throws BbvaARQException
	 */
	public Vector baja(String codCliente, String claseOrden, String idOrden) throws BbvaARQException {

		Vector vRespuesta = new Vector();

		StringBuffer sFiltro = new StringBuffer();

		try {

			// The filter matches one order by its full client, class and id, and is then used by
			// the inherited baja().
			sFiltro.append("TTLBHCOR.COD_CLIECASH = '").append(escaparLiteral(codCliente.trim())).append("'");
			sFiltro.append(" AND TTLBHCOR.COD_CLASEORD = '").append(escaparLiteral(claseOrden.trim())).append("'");
			sFiltro.append(" AND TTLBHCOR.COD_IDORDEN = '").append(escaparLiteral(idOrden.trim())).append("'");
			this.sFiltro = sFiltro.toString();

			vRespuesta = baja();

		} catch (BbvaARQException exArq) {
			exArq.setOrigen(this);
			TLCLTrace.trace(8, this.getClass().getName(), "baja", exArq.getMessage(), exArq);
			throw exArq;
		} catch (Exception ex) {
			TLCLTrace.trace(8, this.getClass().getName(), "baja", ex.getMessage(), ex);
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}

		return vRespuesta;

	}



	/**
	 * Metodo que borra una orden y a continuacion sus remesas asociadas,
	 * mientras los borrados anteriores terminen en OK.
	 * 
	 * @param codCliente
	 * @param claseOrden
	 * @param idOrden
	 * @param vRemesasAsociadas
	 * @return
	 * @throws BbvaARQException
	 */
	public Vector baja(String codCliente, String claseOrden, String idOrden, Vector vRemesasAsociadas) throws BbvaARQException {

		Vector vRespuesta = new Vector();

		StringBuffer sFiltro = new StringBuffer();
		StringBuffer sFiltro1 = new StringBuffer();


		sFiltro.append("TTLBHCOR.COD_CLIECASH = '").append(escaparLiteral(codCliente.trim())).append("'");
		sFiltro1 = new StringBuffer(sFiltro.toString());

		sFiltro1.append(" AND TTLBHCOR.COD_CLASEORD = '").append(escaparLiteral(claseOrden.trim())).append("'");
		sFiltro1.append(" AND TTLBHCOR.COD_IDORDEN = '").append(escaparLiteral(idOrden.trim())).append("'");
		this.sFiltro = sFiltro1.toString();

		try {

			vRespuesta = baja();
			String idOrdenRemesa,  claseOrdenRemesa;

			for (int i = 0; i < vRemesasAsociadas.size(); i++) {

				// Each remesa entry is a Vector whose first element is the order id and whose last
				// element is the order class.
				idOrdenRemesa = (String) ((Vector) vRemesasAsociadas.elementAt(i)).firstElement();
				claseOrdenRemesa = (String) ((Vector) vRemesasAsociadas.elementAt(i)).lastElement();

				// Once a delete does not return OK in position 0, the remaining remesas are
				// skipped. The returned vector is the result of the last delete that ran.
				if (vRespuesta.elementAt(0).equals("OK")){

					// The base filter holds only the client, so each remesa gets a fresh copy and
					// conditions from earlier iterations do not accumulate.
					sFiltro1 = new StringBuffer(sFiltro.toString());
					sFiltro1.append(" AND TTLBHCOR.COD_CLASEORD = '").append(escaparLiteral(claseOrdenRemesa.trim())).append("'");
					sFiltro1.append(" AND TTLBHCOR.COD_IDORDEN = '").append(escaparLiteral(idOrdenRemesa.trim())).append("'");
					this.sFiltro = sFiltro1.toString();
	
					vRespuesta = baja();
				}
			}
		} catch (BbvaARQException exArq) {
			exArq.setOrigen(this);
			TLCLTrace.trace(8, this.getClass().getName(), "baja", exArq.getMessage(), exArq);
			throw exArq;
		} catch (Exception ex) {
			TLCLTrace.trace(8, this.getClass().getName(), "baja", ex.getMessage(), ex);
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}


		return vRespuesta;

	}



	/**
	 * Metodo que borra las remesas asociadas de un cliente,
	 * mientras los borrados anteriores terminen en OK.
	 * 
	 * @param codCliente
	 * @param vRemesasAsociadas
	 * @return
	 * @throws BbvaARQException
	 */
	public Vector baja(String codCliente, Vector vRemesasAsociadas) throws BbvaARQException {

		Vector vRespuesta = new Vector();

		StringBuffer sFiltro = new StringBuffer();
		StringBuffer sFiltro1 = new StringBuffer();

		try {

			// Seeding with OK lets the first remesa be deleted. An empty list returns ["OK"]
			// without touching the table.
			vRespuesta.addElement("OK");
			sFiltro.append("TTLBHCOR.COD_CLIECASH = '").append(escaparLiteral(codCliente.trim())).append("'");
			sFiltro1 = sFiltro;
			String idOrdenRemesa,  claseOrdenRemesa;

			for (int i = 0; i < vRemesasAsociadas.size(); i++) {

				idOrdenRemesa = (String) ((Vector) vRemesasAsociadas.elementAt(i)).firstElement();
				claseOrdenRemesa = (String) ((Vector) vRemesasAsociadas.elementAt(i)).lastElement();

				if (vRespuesta.elementAt(0).equals("OK")){

					sFiltro1 = new StringBuffer(sFiltro.toString());
					sFiltro1.append(" AND TTLBHCOR.COD_CLASEORD = '").append(escaparLiteral(claseOrdenRemesa.trim())).append("'");
					sFiltro1.append(" AND TTLBHCOR.COD_IDORDEN = '").append(escaparLiteral(idOrdenRemesa.trim())).append("'");
					this.sFiltro = sFiltro1.toString();
	
					vRespuesta = baja();
				}
			}
		} catch (BbvaARQException exArq) {
			exArq.setOrigen(this);
			TLCLTrace.trace(8, this.getClass().getName(), "baja", exArq.getMessage(), exArq);
			throw exArq;
		} catch (Exception ex) {
			TLCLTrace.trace(8, this.getClass().getName(), "baja", ex.getMessage(), ex);
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}


		return vRespuesta;

	}


	/**
	 * Metodo que borra la cabecera y el detalle de la informacion de origen de una orden.
	 * Si la clase de orden esta vacia se filtra solo por codigo de cliente.
	 * 
	 * @param vDatos
	 * @return
	 * @throws BbvaARQException
	 */
	public String bajaDetalle(Vector vDatos) throws BbvaARQException {

		Vector vRespuesta = new Vector();
		String respuesta = "";
		String codError = "";
		TLCLNeTBOrigenOrden origenOrden = new TLCLNeTBOrigenOrden(this.sUsuario);

		String sCodigoCliente = (String) vDatos.elementAt(0);
		String sClaseOrden = (String) vDatos.elementAt(1);
		String sIDOrden= (String) vDatos.elementAt(2);

		StringBuffer sFiltro = new StringBuffer();


		sFiltro.append("TTLBHCOR.COD_CLIECASH = '").append(escaparLiteral(sCodigoCliente.trim())).append("'");

		// An empty class leaves only the client condition, so the header lookup and delete below
		// act on every header of that client.
		if (!(sClaseOrden.trim().equals("") || sClaseOrden == null)){
			sFiltro.append(" AND TTLBHCOR.COD_CLASEORD = '").append(escaparLiteral(sClaseOrden.trim())).append("'");
			sFiltro.append(" AND TTLBHCOR.COD_IDORDEN = '").append(escaparLiteral(sIDOrden.trim())).append("'");
		}
		
		this.sFiltro = sFiltro.toString();

		try {
			
			// A null result means no header matched, and then only the detail is deleted.
			vRespuesta = obtenerDatos(); // para ver si hay cabecera a borrar
			if (vRespuesta != null){
				// El detalle solo se borra si el borrado de la cabecera no ha dado KO
				if ((!((String)baja().elementAt(0)).trim().equalsIgnoreCase("KO"))
						&& (!origenOrden.bajaDetalle(vDatos).trim().equalsIgnoreCase("KO")))
					respuesta = "OK";
			}else if (origenOrden.bajaDetalle(vDatos) != "KO")
				respuesta = "OK";
				
		} catch (BbvaARQException exArq) {
			exArq.setOrigen(this);
			TLCLTrace.trace(8, this.getClass().getName(), "bajaDetalle", exArq.getMessage(), exArq);
			throw exArq;
		} catch (Exception ex) {
			TLCLTrace.trace(8, this.getClass().getName(), "bajaDetalle", ex.getMessage(), ex);
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}
		return respuesta;
	}




	/**
	 * Metodo que borra un grupo de ordenes
	 * 
	 * @param vDatos
	 * @return
	 * @throws BbvaARQException
	 */
	public Vector bajaVector(Vector vDatos) throws BbvaARQException {

		Vector vRespuesta = new Vector();
		vRespuesta.addElement("OK");

		try {

			// Results of the individual deletes are ignored. Only an exception stops the loop, and
			// the method otherwise always returns ["OK"].
			for (int i = 0; i < vDatos.size(); i++) {

				// Every element must be a TLCLNeInfCabeceraOrden, or the cast fails and is
				// rethrown through tipificarExcepcion.
				TLCLNeInfCabeceraOrden infcabecera = (TLCLNeInfCabeceraOrden) vDatos.elementAt(i);

				baja(infcabecera.codCliente, infcabecera.claseOrden, infcabecera.idOrden);

			}

		} catch (BbvaARQException exArq) {
			exArq.setOrigen(this);
			TLCLTrace.trace(8, this.getClass().getName(), "bajaVector", exArq.getMessage(), exArq);
			throw exArq;
		} catch (Exception ex) {
			TLCLTrace.trace(8, this.getClass().getName(), "bajaVector", ex.getMessage(), ex);
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}

		return vRespuesta;

	}



	/**
	 * Metodo que comprueba si el presentador esta vacio y si lo es lo rellena con "*********"
	 * 
	 * @param sPresentador String
	 * @return sPresentador String  
	 */
	public String corregirPresentador(String sPresentador) {

		// Only an exactly empty string is filled. "   " is returned unchanged, and a null argument
		// fails on equals.
		if (sPresentador.equals(""))
			sPresentador = sPresentador + "*********";

		return sPresentador;

	}


	/**
	 * Metodo que comprueba si el sufijo del presentador esta vacio y si lo es lo rellena con "***"
	 * 
	 * @param sSufijo String
	 * @return sSufijo String  
	 */
	public String corregirSufijoPresentador(String sSufijo) {

		// Same rule as for the presenter: only "" becomes "***", and a null argument fails on
		// equals.
		if (sSufijo.equals(""))
			sSufijo = "***";

		return sSufijo;

	}


	/**
	 * Duplica las comillas simples de un valor que se incluye como literal en una condicion SQL
	 * 
	 * @param valor String
	 * @return String
	 */
	private String escaparLiteral(String valor) {
		if (valor == null)
			return null;
		StringBuffer sb = new StringBuffer(valor.length());
		// Each single quote is doubled so the value stays inside its SQL literal, for example
		// O'Neil becomes O''Neil. Null is returned as null.
		for (int i = 0; i < valor.length(); i++) {
			char c = valor.charAt(i);
			sb.append(c);
			if (c == '\'')
				sb.append('\'');
		}
		return sb.toString();
	}

	
	
	/**
	 * Metodo que define las columnas de la tabla, indicando cuales forman parte de la clave
	 */
	public void formatoTabla() {
		// The record object is loaded before the columns are declared, and
		// cargarCamposModificacion runs last, after every column is known.
		cargarObjetoClase(tLCLNeInfCabeceraOrigen);
		// The five columns flagged true form the key: order id, client, order class, presenter and
		// presenter suffix.
		Texto("COD_IDORDEN",true);
		Texto("COD_CLIECASH",true);
		Texto("COD_CLASEORD",true);

		Texto("COD_CDNITR",true);
		Texto("COD_SUFPRESE",true);

		Texto("COD_IDORIGEN",false);
		Texto("DES_CUENORIG",false);
		// COD_CABECORI, COD_BANCSB and COD_FORMASUN are the integer columns. All others are text.
		Entero("COD_CABECORI",false);
		Texto("COD_BANCINTE",false);
		Texto("COD_SWIFT",false);
		Texto("COD_DIISOALF",false);
		Entero("COD_BANCSB",false);
		Entero("COD_FORMASUN",false);
		Texto("XTI_CLASEASU",false);
		Texto("COD_BANABA",false);
		Texto("DES_FICHEROH",false);
		Texto("XTI_EMISOR",false);
		Texto("DES_ORDPAGO",false);
	
		
		cargarCamposModificacion();
	}
	


	
	/**********************************************************
	 *             Metodos especificos nuevos
	 *********************************************************/
	

	/*********************************************************
	 * 				Funciones de limpieza de Tablas
	 *********************************************************/



	/**
	 * 
	 * Metodo que borra de la tabla las ordenes del cliente cuyo id de orden esta en el filtro de borrado.
	 * 
	 * @param vDatos
	 * @param filtroParaBorrado
	 * @return
	 * @throws BbvaARQException
	 */
	public Vector limpiaTabla(Vector vDatos, String filtroParaBorrado) throws BbvaARQException {

		Vector v = new Vector();

		StringBuffer sFiltro = new StringBuffer();


		try {

			String sCodigoCliente = (String) vDatos.elementAt(0);
	        String sClaseOrden = (String) vDatos.elementAt(1);
			String idOrden = (String) vDatos.elementAt(2);

			sFiltro.append("TTLBHCOR.COD_CLIECASH = '").append(escaparLiteral(sCodigoCliente.trim())).append("'");
			// With an empty order class, the delete covers every listed id of the client in any
			// class.
			if (!sClaseOrden.trim().equals("")){
				sFiltro.append(" AND TTLBHCOR.COD_CLASEORD = '").append(escaparLiteral(sClaseOrden.trim())).append("'");
			}
			sFiltro.append(" AND TTLBHCOR.COD_IDORDEN ");
			// filtroParaBorrado is appended exactly as given after IN, so the caller must pass a
			// complete parenthesised list of quoted ids, for example ('A1','A2').
			sFiltro.append(" IN").append(filtroParaBorrado);
			
			this.sFiltro = sFiltro.toString();

			// When deleteWhere reports -1 an empty vector is returned, not a KO vector.
			if (deleteWhere(this.sFiltro) != -1) {
				v = new Vector();
				v.addElement("OK");
			}


		} catch (Exception ex) {
			TLCLTrace.trace(8, this.getClass().getName(), "limpiaTabla", ex.getMessage(), ex);
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}

		return v;

	}


	

	/******************************************************
	 * Funciones de modificacion de informacion de origen
	 ******************************************************/
	
	
	

	/**
	 * Metodo que permite modificar la informacion de origen de una orden y su correspondiente detalle
	 * 
	 * @param vDatos
	 * @return String resultado
	 * @throws BbvaARQException
	 */
	public String modificacionDetalle(Vector vDatos) throws BbvaARQException {
		String resultado = "KO";
		String sResultado = "";
		try {
			
			// vDatos position 4 must hold the old header and position 5 the modified one. The
			// whole vector is then passed to the detail modification.
			TLCLNeInfCabeceraOrigen infCabeceraOrigenAntiguo = (TLCLNeInfCabeceraOrigen) vDatos.elementAt(4);
			TLCLNeInfCabeceraOrigen infCabeceraOrigenModificado = (TLCLNeInfCabeceraOrigen) vDatos.elementAt(5);
			TLCLNeTBOrigen origen = new TLCLNeTBOrigen(this.sUsuario);
			// The path is chosen from the class of the old record, not the modified one.
			if ( infCabeceraOrigenAntiguo.claseOrden.trim().equals("CPG") ) { // Es una nomina de Peticion de Certificados
				sResultado = ((String) modificarPCertificados(infCabeceraOrigenModificado, infCabeceraOrigenAntiguo).elementAt(0)).trim(); 			
			} else
				sResultado =  ((String) modificar(infCabeceraOrigenModificado, infCabeceraOrigenAntiguo).elementAt(0)).trim(); 		

				// The detail is modified only when the header result is not KO.
				if (!sResultado.equalsIgnoreCase("KO") &&  !origen.modificacionDetalle(vDatos).trim().equalsIgnoreCase("KO") )
				resultado = "OK";
		} catch (BbvaARQException exArq) {
			exArq.setOrigen(this);
			TLCLTrace.trace(8, this.getClass().getName(), "modificacionDetalle", exArq.getMessage(), exArq);
			throw exArq;
		} catch (Exception ex) {
			TLCLTrace.trace(8, this.getClass().getName(), "modificacionDetalle", ex.getMessage(), ex);
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}
		return resultado;
	}

	
	

	/**
	 * Metodo que modifica el campo DES_ORDPAGO de una cabecera
	 * @param infConsultaCabeceraOrdenTotal
	 * @return
	 * @throws BbvaARQException
	 */
	public String modificarNumeroOrden(TLCLNeInfConsultaCabeceraOrdenTotal infConsultaCabeceraOrdenTotal) throws BbvaARQException {

		String resultado = "KO";
		StringBuffer sModificacion = new StringBuffer();
		StringBuffer sWhere = new StringBuffer();

		// All three key parts are required. If any of them is null or empty, only "Clave vacia" is
		// traced and KO is returned without touching the table.
		if ((infConsultaCabeceraOrdenTotal.codClieCash != null) && !infConsultaCabeceraOrdenTotal.codClieCash.equals("")) {
			
			sWhere.append(" COD_CLIECASH = '").append(escaparLiteral(infConsultaCabeceraOrdenTotal.codClieCash.trim())).append("'");

			if ((infConsultaCabeceraOrdenTotal.codClaseOrd != null) && !infConsultaCabeceraOrdenTotal.codClaseOrd.equals("")) {

				sWhere.append(" AND COD_CLASEORD = '").append(escaparLiteral(infConsultaCabeceraOrdenTotal.codClaseOrd.trim())).append("'");

				if ((infConsultaCabeceraOrdenTotal.codIdOrden != null) && !infConsultaCabeceraOrdenTotal.codIdOrden.equals("")) {

					sWhere.append(" AND COD_IDORDEN = '").append(escaparLiteral(infConsultaCabeceraOrdenTotal.codIdOrden.trim())).append("'");

					// Column names here are unqualified, unlike the TTLBHCOR.-prefixed filters in
					// the other methods.
					this.sFiltro = sWhere.toString();

					sModificacion.append("DES_ORDPAGO = '").append(escaparLiteral(infConsultaCabeceraOrdenTotal.desOrdPago)).append("'");
					
					try {

						Vector vResultado = modificarConCondicionConInfo(this.sFiltro, sModificacion.toString());
						// A null result is treated the same as KO.
						if (vResultado != null)
							if (!vResultado.elementAt(0).toString().equalsIgnoreCase("KO")) {
								resultado = "OK";
							}
					} catch (BbvaARQException exArq) {
						exArq.setOrigen(this);
						TLCLTrace.trace(8, this.getClass().getName(), "modificarCabeceraOrdenTotal", exArq.getMessage(), exArq);
						throw exArq;
					} catch (Exception ex) {
						TLCLTrace.trace(8, this.getClass().getName(), "modificarCabeceraOrdenTotal", ex.getMessage(), ex);
						throw BbvaARQException.tipificarExcepcion(null, ex);
					}
				} else
					TLCLTrace.trace(8, this.getClass().getName(), "modificar", "Clave vacia", null);
			} else
				TLCLTrace.trace(8, this.getClass().getName(), "modificar", "Clave vacia", null);
		} else
			TLCLTrace.trace(8, this.getClass().getName(), "modificar", "Clave vacia", null);

		return resultado;

	}



	/**
	 * Modifies a certificate request header. The other order classes go through the inherited
	 * modificar instead.
	 */
	public Vector modificarPCertificados(TLCLNeInfCabeceraOrigen infCabOrigenNuevo, TLCLNeInfCabeceraOrigen infCabOrigenAnt) throws BbvaARQException {

		Vector vRespuesta = null;

		try {

			infCabOrigenNuevo = (TLCLNeInfCabeceraOrigen)rellenarFechaUsuario(infCabOrigenNuevo);


			// The same codOrigen handling as in altaPCertificados, applied to the new values
			// before the update.
			String sCodOrigenNuevo  = TLCLGnCadenas.trimDerecha(infCabOrigenNuevo.codOrigen);
			infCabOrigenNuevo = (TLCLNeInfCabeceraOrigen) TLCLGnCadenas.tratarCadenasObjeto(infCabOrigenNuevo);
			infCabOrigenNuevo.codOrigen = sCodOrigenNuevo;
			
			// The previous record is passed along with the new one. The result is null, not KO,
			// when updateCurrent reports -1.
			if (updateCurrent(infCabOrigenNuevo, infCabOrigenAnt) != -1) {
				vRespuesta = new Vector();
				vRespuesta.addElement("OK");
			}
		} catch (BbvaARQException exArq) {
			exArq.setOrigen(this);
			TLCLTrace.trace(8, this.getClass().getName(), "modificarPCertificados", exArq.getMessage(), exArq);
			throw exArq;
		} catch (Exception ex) {
			TLCLTrace.trace(8, this.getClass().getName(), "modificarPCertificados", ex.getMessage(), ex);
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}

		return vRespuesta;

	}
	
	
	

	/**
	 * Metodo que implementa el nombre de la tabla
	 */
	public String nombreTabla() {

		// This name matches the TTLBHCOR. prefix used in the filters built in this class.
		return "TTLBHCOR";
	}


	/**
	 * Metodo que obtiene los datos de una cabecera de una orden pero solo proporcionando el codigo de cliente,
	 * clase de orden e id de orden
	 * 
	 * @param sCodigoCliente
	 * @param sClaseOrden
	 * @param sIdOrden
	 * @return
	 * @throws BbvaARQException
	 */
	public Vector obtenerDatos(String sCodigoCliente, String sClaseOrden, String sIdOrden) throws BbvaARQException{

		Vector vRespuesta = null;

		StringBuffer sFiltro = new StringBuffer();

		// All three values must be non-null, because each is trimmed before escaping.
		sFiltro.append("TTLBHCOR.COD_CLIECASH  = '").append(escaparLiteral(sCodigoCliente.trim())).append("'");
		sFiltro.append(" AND TTLBHCOR.COD_CLASEORD = '").append(escaparLiteral(sClaseOrden.trim())).append("'");
		sFiltro.append(" AND TTLBHCOR.COD_IDORDEN = '").append(escaparLiteral(sIdOrden.trim())).append("'");

		this.sFiltro = sFiltro.toString();

		try {

			vRespuesta = obtenerDatos();

		} catch (BbvaARQException exArq) {
			exArq.setOrigen(this);
			TLCLTrace.trace(8, this.getClass().getName(), "obtenerDatos", exArq.getMessage(), exArq);
			throw exArq;
		} catch (Exception ex) {
			TLCLTrace.trace(8, this.getClass().getName(), "obtenerDatos", ex.getMessage(), ex);
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}

		return vRespuesta;
	}


	/**
	 * Metodo que obtiene los datos de una cabecera por cliente, clase de orden, id de orden y presentador.
	 * Las clases MRE y MNO se buscan como REC y NOM.
	 * 
	 * @param codCliente
	 * @param claseOrden
	 * @param idOrden
	 * @param codPresentador
	 * @param sufPresentador
	 * @return
	 * @throws BbvaARQException
	 */
	public Vector obtenerDatos(String codCliente, String claseOrden, String idOrden, String codPresentador,
			String sufPresentador) throws BbvaARQException {

		Vector vRespuesta = null;

		StringBuffer sFiltro = new StringBuffer();

		codPresentador = corregirPresentador(codPresentador);
		sufPresentador = corregirSufijoPresentador(sufPresentador);
		String sClaseOrdenAux = claseOrden;
		// Stored headers use REC and NOM, so the MRE and MNO classes are looked up under those
		// codes. claseOrden must not be null.
		if (claseOrden.equals("MRE"))
			sClaseOrdenAux = "REC";
		else if (claseOrden.equals("MNO"))
			sClaseOrdenAux = "NOM";

		sFiltro.append("TTLBHCOR.COD_CLIECASH  = '").append(escaparLiteral(codCliente.trim())).append("'");
		sFiltro.append(" AND TTLBHCOR.COD_CLASEORD = '").append(escaparLiteral(sClaseOrdenAux.trim())).append("'");
		sFiltro.append(" AND TTLBHCOR.COD_IDORDEN = '").append(escaparLiteral(idOrden.trim())).append("'");
		// The value is corrected again after trimming, so a presenter made only of blanks also
		// becomes "*********" here.
		sFiltro.append(" AND TTLBHCOR.COD_CDNITR = '").append(escaparLiteral(corregirPresentador(codPresentador.trim()))).append("'");
		sFiltro.append(" AND TTLBHCOR.COD_SUFPRESE = '").append(escaparLiteral(corregirSufijoPresentador(sufPresentador.trim()))).append("'");
		this.sFiltro = sFiltro.toString();

		try {

			vRespuesta = obtenerDatos();

		} catch (BbvaARQException exArq) {
			exArq.setOrigen(this);
			TLCLTrace.trace(8, this.getClass().getName(), "obtenerDatos", exArq.getMessage(), exArq);
			throw exArq;
		} catch (Exception ex) {
			TLCLTrace.trace(8, this.getClass().getName(), "obtenerDatos", ex.getMessage(), ex);
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}

		return vRespuesta;
	}


	/**
	 * Metodo que obtiene los datos de una cabecera por cliente, clase de orden, id de orden, presentador
	 * y codigo de cabecera de origen. Las clases TINC y TINT se buscan como TIN.
	 * 
	 * @param codCliente
	 * @param claseOrden
	 * @param idOrden
	 * @param codPresentador
	 * @param sufPresentador
	 * @param iCodCabOri
	 * @return
	 * @throws BbvaARQException
	 */
	public Vector obtenerDatos(String codCliente, String claseOrden, String idOrden, String codPresentador,
			String sufPresentador, int iCodCabOri) throws BbvaARQException {

		Vector vRespuesta = null;

		codPresentador = corregirPresentador(codPresentador);
		sufPresentador = corregirSufijoPresentador(sufPresentador);

		StringBuffer sFiltro = new StringBuffer();

		sFiltro.append("COD_CLIECASH  = '").append(escaparLiteral(codCliente.trim())).append("'");
		// The comparison is on the untrimmed value, so " TINC" is not mapped and falls through to
		// the trimmed literal branch.
		if (claseOrden.equals("TINC") || claseOrden.equals("TINT"))
			sFiltro.append(" AND COD_CLASEORD = '").append("TIN").append("'");
		else sFiltro.append(" AND COD_CLASEORD = '").append(escaparLiteral(claseOrden.trim())).append("'");
		
		sFiltro.append(" AND COD_IDORDEN = '").append(escaparLiteral(idOrden.trim())).append("'");
		sFiltro.append(" AND COD_CDNITR = '").append(escaparLiteral(corregirPresentador(codPresentador.trim()))).append("'");
		sFiltro.append(" AND COD_SUFPRESE = '").append(escaparLiteral(corregirSufijoPresentador(sufPresentador.trim()))).append(
		"'");
		// COD_CABECORI is declared as Entero in formatoTabla, so the number is appended without
		// quotes, for example AND COD_CABECORI = 3.
		sFiltro.append(" AND COD_CABECORI = ").append(iCodCabOri);
		this.sFiltro = sFiltro.toString();

		try {

			vRespuesta = obtenerDatos();

		} catch (BbvaARQException exArq) {
			exArq.setOrigen(this);
			TLCLTrace.trace(8, this.getClass().getName(), "obtenerDatos", exArq.getMessage(), exArq);
			throw exArq;
		} catch (Exception ex) {
			TLCLTrace.trace(8, this.getClass().getName(), "obtenerDatos", ex.getMessage(), ex);
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}

		return vRespuesta;
	}
}

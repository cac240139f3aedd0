package tlcl.modelo.tabla.or;

import com.grupobbva.ii.sf.base.BbvaARQException;

import java.io.File;
import java.util.Vector;

import tlcl.modelo.TLCLSvBDconExcepcion;
import tlcl.modelo.inf.or.TLCLNeInfConsultaCabeceraOrdenTotal;
import tlcl.utilidades.TLCLTrace;

/**
 * 
 * 		Tabla que lee la información necesaria en consulta de cabecera de orden total.
 * 
 */

public class TLCLNeTBConsultaCabeceraOrdenTotal extends TLCLSvBDconExcepcion {
	TLCLNeInfConsultaCabeceraOrdenTotal tLCLNeInfConsultaCabeceraOrdenTotal = new TLCLNeInfConsultaCabeceraOrdenTotal ();

	/**
	 * Constructor del objeto. Con un fichero y el usuario.
	 * 
	 * @param fFich         Fichero de donde se coge los datos a insertar y
	 *                      actualizar
	 * @param sUser         Usuario
	 */
	public TLCLNeTBConsultaCabeceraOrdenTotal(File fFich, String sUser) {
		super(fFich, sUser);
		formatoTabla();
	}

	/**
	 * Constructor del objeto. Con el usuario.
	 * 
	 * @param sUser Usuario
	 */
	public TLCLNeTBConsultaCabeceraOrdenTotal(String sUser) {
		super(sUser);
		formatoTabla();
	}

	/**
	 * Constructor del objeto. Con el usuario. Se indica si
	 * se recoge la clave.
	 * 
	 * @param sUser         Usuario
	 * @param bRecogerClave si es true recoge la clava, sino no se recoge
	 */
	public TLCLNeTBConsultaCabeceraOrdenTotal(String sUser, boolean bRecogerClave) {
		super(sUser, bRecogerClave);
		formatoTabla();
	}

	/**
	 * Constructor del objeto. Con un Vector de nombre de ficheros y el usuario.
	 * 
	 * @param vFicheros     Vector con el nombre de los ficheros de donde se coge
	 *                      los datos a insertar y actualizar
	 * @param sUser         Usuario
	 */
	public TLCLNeTBConsultaCabeceraOrdenTotal(Vector vFicheros, String sUser) {
		super(vFicheros, sUser);
		formatoTabla();
	}

	/**
	 * Metodo donde se formatea el objeto.
	 */
	public void formatoTabla() {
		cargarObjetoClase (tLCLNeInfConsultaCabeceraOrdenTotal);
		
		Texto("TTLBHCAB.COD_CLIECASH", true); //COD_CLIECASH
		Texto("TTLBHCAB.COD_CLASEORD", true); //COD_CLASEORD
		Texto("TTLBHCAB.COD_IDORDEN", true); //COD_IDORDEN
		Texto("TTLBHCAB.COD_CDNIFTR", false); //COD_CDNIFTR
		Texto("TTLBHCAB.COD_SUFPRESE", false); //COD_SUFPRESE
		Texto("TTLBHCAB.COD_DIISOALF", false); //COD_DIISOALF
		Texto("TTLBHCAB.FEC_PROCESCA", false); //FEC_PROCESCA
		Texto("TTLBHCAB.DES_REFICHER", false); //DES_REFICHER
		Texto("TTLBHCAB.DES_NOMFICH", false); //DES_NOMFICH
		Texto("TTLBHCAB.XSN_MEDCREAC", false); //XSN_MEDCREAC
		Texto("TTLBHCAB.XSN_MODCREAC", false); //XSN_MODCREAC
		Texto("TTLBHCAB.FEC_BORRCASH", false); //FEC_BORRCASH
		Texto("TTLBHCAB.FEC_ESTACASH", false); //FEC_ESTACASH
		Texto("TTLBHCAB.XSN_ACTAUTDE", false); //XSN_ACTAUTDE
		DecimalGrande("TTLBHCAB.QTY_TOTIMPOR", false); //QTY_TOTIMPOR
		Entero("TTLBHCAB.QNU_TOTREGIS", false); //QNU_TOTREGIS
		Texto("TTLBHCAB.XSN_FORMPAGO", false); //XSN_FORMPAGO
		Texto("TTLBHCAB.COD_ESTACASH", false); //COD_ESTACASH
		DecimalGrande("TTLBHCAB.QNU_PESOFIR", false); //QNU_PESOFIR
		Largo("TTLBHCAB.QNU_SIZE", false); //QNU_SIZE
		Texto("TTLBHCAB.DES_NOMFICHE", false); //DES_NOMFICHE
		Largo("TTLBHCAB.QNU_NUMITEM", false); //QNU_NUMITEM
		Texto("TTLBHCAB.DES_PATH", false); //DES_PATH
		
		Entero("TTLBHCOR.COD_CABECORI", false); //COD_CABECORI
		Texto("TTLBHCOR.COD_CDNITR", false); //COD_CDNITR
		Texto("TTLBHCOR.COD_SUFPRESE", false); //COD_SUFPRESE
		Texto("TTLBHCOR.COD_IDORIGEN", false); //COD_IDORIGEN
		Texto("TTLBHCOR.DES_CUENORIG", false); //DES_CUENORIG
		Texto("TTLBHCOR.COD_BANCINTE", false); //COD_BANCINTE
		Short("TTLBHCOR.COD_BANCSB", false); //COD_BANCSB
		Texto("TTLBHCOR.COD_DIISOALF", false); //COD_DIISOALF
		Short("TTLBHCOR.COD_FORMASUN", false); //COD_FORMASUN
		Texto("TTLBHCOR.XTI_CLASEASU", false); //XTI_CLASEASU
		Texto("TTLBHCOR.COD_SWIFT", false); //COD_SWIFT
		Texto("TTLBHCOR.COD_BANABA", false); //COD_BANABA
		
		// Origin columns come from TTLBHORI in this class. This list includes XSN_CONCEPTO where
		// the finalised variant reads XSN_MODELCON from TTLBHORO.
		Texto("TTLBHORI.COD_IDORIGEN", true); //COD_IDORIGEN
		Texto("TTLBHORI.XTI_DOCIDENT", false); //XTI_DOCIDENT
		Texto("TTLBHORI.DES_DOCIDENT", false); //DES_DOCIDENT
		Texto("TTLBHORI.DES_PRSCONT", false); //DES_PRSCONT
		Texto("TTLBHORI.DES_TFNOCONT", false); //DES_TFNOCONT
		Short("TTLBHORI.COD_PROVINCI", false); //COD_PROVINCI
		Texto("TTLBHORI.DES_ORIGEN", false); //DES_ORIGEN
		Texto("TTLBHORI.DES_DOMIORI1", false); //DES_DOMIORI1
		Texto("TTLBHORI.DES_DOMIORI2", false); //DES_DOMIORI2
		Texto("TTLBHORI.DES_DOMIORI3", false); //DES_DOMIORI3
		Texto("TTLBHORI.DES_LOCALI", false); //DES_LOCALI
		Largo("TTLBHORI.COD_CDIPOS", false); //COD_CDIPOS
		Largo("TTLBHORI.QNU_REFEREN", false); //QNU_REFEREN
		Texto("TTLBHORI.XSN_REFEREN", false); //XSN_REFEREN
		Texto("TTLBHORI.DES_REFEROPE", false); //DES_REFEROPE
		Texto("TTLBHORI.XSN_CONCEPTO", false); //XSN_CONCEPTO
		Texto("TTLBHORI.COD_ALFANUM", false); //COD_ALFANUM
		Texto("TTLBHORI.COD_REFEREXT", false); //COD_REFEREXT
		Texto("TTLBHORI.COD_NIFORIGN", false); //COD_NIFORIGN
		Texto("TTLBHORI.XTI_PROVEDOR", false); //XTI_PROVEDOR
		Texto("TTLBHORI.COD_CTASIGN", false); //COD_CTASIGN
		Texto("TTLBHORI.COD_OFITOMAD", false); //COD_OFITOMAD
		Texto("TTLBHORI.COD_FICHERO", false); //COD_FICHERO
		Texto("TTLBHORI.COD_SOCIEDAD", false); //COD_SOCIEDAD
		
		Texto("TTLBHCAB.COD_DETSEROR", false); //COD_DETSEROR
		Texto("TTLBHCAB.COD_PRODCART", false); //COD_PRODCART
		Texto("TTLBHCAB.XTI_DETSEROR", false); //XTI_DETSEROR

		Texto("TTLBHCAB.XSN_SUCURSAL", false); //XSN_SUCURSAL
		Texto("TTLBHCOR.XTI_EMISOR", false); //XTI_EMISOR
		Texto("TTLBHCAB.XTI_VALPERT", false); //XTI_VALPERT
		Texto("TTLBHCOR.DES_ORDPAGO", false); //DES_ORDPAGO
		Texto("TTLBHCAB.COD_LTIPO", false); //COD_LTIPO
		Texto("TTLBHCAB.DES_LDESC", false); //DES_LDESC
		Texto("TTLBHCAB.XSN_BORRADO", false); //XSN_BORRADO
		DecimalGrande("TTLBHCAB.QTY_IMPFINA", false); //QTY_IMPFINA
		Largo("TTLBHCAB.QNU_NUMREME", false); //QNU_NUMREME
		Texto("TTLBHORI.DES_ONOMBRE", false); //DES_ONOMBRE
		Texto("TTLBHORI.DES_ODIRECC", false); //DES_ODIRECC
		Largo("TTLBHORI.COD_OCP2", false); //COD_OCP2
		Texto("TTLBHCAB.DES_FICHEROH", false); //DES_FICHEROH
		Fecha("TTLBHCAB.AUD_FMODIFIC", false); //AUD_FMODIFIC
		Texto("TTLBHCAB.AUD_USUARIO", false); //AUD_USUARIO
	}

	/**
	 * Este metodo devuelve el nombre de la tabla a la que se accede.
	 * 
	 * @return String nombre de la tabla
	 */
	public String nombreTabla() {
		return "TTLBHCAB, TTLBHCOR, TTLBHORI";
	}

	/**
	 * Método que devuelve un vector Object con los datos recogidos tras la
	 * consulta.
	 * 
	 * @param sCodigoCliente COD_CLIECASH - Código de Cliente Cash.
	 * @param sClaseOrden    COD_CLASEORD - Código de Clase de Orden.
	 * @param sIdOrden       COD_IDORDEN - Código Identificativo de la Orden.
	 * @param iIdCabeceraOrigen COD_CABECORI - Código Flujo de Cabecera Origen	
	 * @return Vector con el objeto de error en la primera posición seguido de los datos.
	 * @throws BbvaARQException
	 */
	public Vector obtenerDatos(String sCodigoCliente, String sClaseOrden, String sIdOrden, Integer iIdCabeceraOrigen)
			throws BbvaARQException {
		StringBuffer sFiltro = new StringBuffer();
		// A null sClaseOrden throws NullPointerException at the equals calls below. That happens
		// outside the try block, so the exception is neither logged nor wrapped.
		String sClaseOrdenAux = sClaseOrden;
		
		// Clase de orden con la que se cruza la tabla de origenes
		if (sClaseOrden.equals("MRE")) {
			sClaseOrdenAux = "REC";
		} else if (sClaseOrden.equals("MNO")) {
			sClaseOrdenAux = "NOM";
		} else if (sClaseOrden.equals("PLS")) {
			sClaseOrdenAux = "TRD";
		} else if (sClaseOrden.equals("PRD")) {
			sClaseOrdenAux = "REC";
		} else if (sClaseOrden.equals("PNM")) {
			sClaseOrdenAux = "NOM";
		} else if (sClaseOrden.equals("PPE")) {
			sClaseOrdenAux = "PNS";
		} else if (sClaseOrden.equals("PPA")) {
			sClaseOrdenAux = "PAP";
		} else if (sClaseOrden.equals("PTR")) {
			sClaseOrdenAux = "TRA";
		}

		try {
			// Each text value is trimmed and its single quotes are doubled before being placed
			// inside the SQL literal. For example, O'Neil becomes 'O''Neil'.
			sFiltro.append("TTLBHCAB.COD_CLIECASH  = '").append(sCodigoCliente.trim().replace("'", "''")).append("'");						
			sFiltro.append(" AND TTLBHCAB.COD_CLASEORD = '").append(sClaseOrden.trim().replace("'", "''")).append("'");
			sFiltro.append(" AND TTLBHCAB.COD_IDORDEN = '").append(sIdOrden.trim().replace("'", "''")).append("'");
			// The Integer is appended without quotes. A null value produces the text "null" in the
			// filter.
			sFiltro.append(" AND TTLBHCOR.COD_CABECORI = ").append(iIdCabeceraOrigen);
			
			// These conditions join TTLBHCAB to TTLBHCOR on client, order class and order id.
			// Without them the tables listed in nombreTabla would form a cross product.
			sFiltro.append(" AND TTLBHCAB.COD_IDORDEN = TTLBHCOR.COD_IDORDEN");
			sFiltro.append(" AND TTLBHCAB.COD_CLIECASH = TTLBHCOR.COD_CLIECASH");
			sFiltro.append(" AND TTLBHCAB.COD_CLASEORD = TTLBHCOR.COD_CLASEORD");
			
			sFiltro.append(" AND TTLBHCOR.COD_CLIECASH = TTLBHORI.COD_CLIECASH");
			// The mapped class is compared as a literal against TTLBHORI.COD_CLASEORD instead of
			// joining to TTLBHCOR's class. This lets, for example, an MNO order reach NOM origins.
			// Unlike the finalised variant, TTLBHORI is not matched on order id.
			sFiltro.append(" AND '").append(sClaseOrdenAux.trim().replace("'", "''")).append("' = TTLBHORI.COD_CLASEORD");
			sFiltro.append(" AND TTLBHCOR.COD_CDNITR = TTLBHORI.COD_CDNITR");
			sFiltro.append(" AND TTLBHCOR.COD_SUFPRESE = TTLBHORI.COD_SUFPRESE");
			
			// This repeats the COD_CABECORI condition above and has no effect on the result.
			sFiltro.append(" AND TTLBHCOR.COD_CABECORI = ").append(iIdCabeceraOrigen);
			sFiltro.append(" AND TTLBHCOR.COD_IDORIGEN = TTLBHORI.COD_IDORIGEN");
			
			// The local buffer shadows the inherited sFiltro field. It must be copied into
			// this.sFiltro, because the no-argument obtenerDatos reads the field.
			this.sFiltro = sFiltro.toString();
			Vector vResultados = obtenerDatos();

			// A null result is replaced by an empty Vector, so position 0 always exists for
			// objError.
			if (vResultados == null)
				vResultados = new Vector();

			// Data rows start at index 1, after the error object placed at index 0.
			vResultados.insertElementAt(objError, 0);

			return vResultados;
		} catch (BbvaARQException exArq) {
			exArq.setOrigen(this);
			TLCLTrace.trace(8, getClass().getName(), "obtenerDatos", exArq.getMessage(), exArq);
			throw exArq;
		} catch (Exception ex) {
			// Unexpected exceptions are logged at level 8 and wrapped into a BbvaARQException, so
			// callers only handle that type.
			TLCLTrace.trace(8, getClass().getName(), "obtenerDatos", ex.getMessage(), ex);
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}
	}
}

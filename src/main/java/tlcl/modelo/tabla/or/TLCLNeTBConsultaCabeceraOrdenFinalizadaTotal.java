package tlcl.modelo.tabla.or;

import com.grupobbva.ii.sf.base.BbvaARQException;

import java.io.File;
import java.util.Vector;

import tlcl.modelo.TLCLSvBDconExcepcion;
import tlcl.modelo.inf.or.TLCLNeInfConsultaCabeceraOrdenTotal;
import tlcl.utilidades.TLCLTrace;

/**
 * 
 * 		Tabla que lee la información necesaria en consulta de cabecera de orden finalizada total.
 * 
 */

public class TLCLNeTBConsultaCabeceraOrdenFinalizadaTotal extends TLCLSvBDconExcepcion {
	TLCLNeInfConsultaCabeceraOrdenTotal tLCLNeInfConsultaCabeceraOrdenTotal = new TLCLNeInfConsultaCabeceraOrdenTotal ();

	/**
	 * Constructor del objeto. Con un fichero y el usuario.
	 * 
	 * @param fFich         Fichero de donde se coge los datos a insertar y
	 *                      actualizar
	 * @param sUser         Usuario
	 */
	public TLCLNeTBConsultaCabeceraOrdenFinalizadaTotal(File fFich, String sUser) {
		super(fFich, sUser);
		formatoTabla();
	}

	/**
	 * Constructor del objeto. Con el usuario.
	 * 
	 * @param sUser Usuario
	 */
	public TLCLNeTBConsultaCabeceraOrdenFinalizadaTotal(String sUser) {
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
	public TLCLNeTBConsultaCabeceraOrdenFinalizadaTotal(String sUser, boolean bRecogerClave) {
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
	public TLCLNeTBConsultaCabeceraOrdenFinalizadaTotal(Vector vFicheros, String sUser) {
		super(vFicheros, sUser);
		formatoTabla();
	}

	/**
	 * Metodo donde se formatea el objeto.
	 */
	public void formatoTabla() {
		// The info object must be registered before the columns are declared. The columns are
		// declared in the order used by TLCLNeInfConsultaCabeceraOrdenTotal, which this class
		// shares with TLCLNeTBConsultaCabeceraOrdenTotal.
		cargarObjetoClase (tLCLNeInfConsultaCabeceraOrdenTotal);
		
		
		// The boolean marks key columns. Only client, order class and order id of TTLBHCAB, plus
		// the origin id of TTLBHORO, are flagged true.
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
		
		Texto("TTLBHORO.COD_IDORIGEN", true); //COD_IDORIGEN
		Texto("TTLBHORO.XTI_DOCIDENT", false); //XTI_DOCIDENT
		Texto("TTLBHORO.DES_DOCIDENT", false); //DES_DOCIDENT
		Texto("TTLBHORO.DES_PRSCONT", false); //DES_PRSCONT
		Texto("TTLBHORO.DES_TFNOCONT", false); //DES_TFNOCONT
		Short("TTLBHORO.COD_PROVINCI", false); //COD_PROVINCI
		Texto("TTLBHORO.DES_ORIGEN", false); //DES_ORIGEN
		Texto("TTLBHORO.DES_DOMIORI1", false); //DES_DOMIORI1
		Texto("TTLBHORO.DES_DOMIORI2", false); //DES_DOMIORI2
		Texto("TTLBHORO.DES_DOMIORI3", false); //DES_DOMIORI3
		Texto("TTLBHORO.DES_LOCALI", false); //DES_LOCALI
		Largo("TTLBHORO.COD_CDIPOS", false); //COD_CDIPOS
		Largo("TTLBHORO.QNU_REFEREN", false); //QNU_REFEREN
		Texto("TTLBHORO.XSN_REFEREN", false); //XSN_REFEREN
		Texto("TTLBHORO.DES_REFEROPE", false); //DES_REFEROPE
		Texto("TTLBHORO.XSN_MODELCON", false); //XSN_MODELCON
		Texto("TTLBHORO.COD_ALFANUM", false); //COD_ALFANUM
		Texto("TTLBHORO.COD_REFEREXT", false); //COD_REFEREXT
		Texto("TTLBHORO.COD_NIFORIGN", false); //COD_NIFORIGN
		Texto("TTLBHORO.XTI_PROVEDOR", false); //XTI_PROVEDOR
		Texto("TTLBHORO.COD_CTASIGN", false); //COD_CTASIGN
		Texto("TTLBHORO.COD_OFITOMAD", false); //COD_OFITOMAD
		Texto("TTLBHORO.COD_FICHERO", false); //COD_FICHERO
		Texto("TTLBHORO.COD_SOCIEDAD", false); //COD_SOCIEDAD
		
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
		Texto("TTLBHORO.DES_ONOMBRE", false); //DES_ONOMBRE
		Texto("TTLBHORO.DES_ODIRECC", false); //DES_ODIRECC
		Largo("TTLBHORO.COD_OCP2", false); //COD_OCP2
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
		// The tables are listed comma-separated, so the join conditions are expected entirely from
		// the filter built in obtenerDatos.
		return "TTLBHCAB, TTLBHCOR, TTLBHORO";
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
		try {
			// Each text value is trimmed and has every single quote doubled before it goes inside
			// the SQL literal, so a value such as O'Neil becomes 'O''Neil'. A null code throws
			// NullPointerException here, which the generic catch turns into a typed
			// BbvaARQException.
			sFiltro = new StringBuffer("TTLBHCAB.COD_CLIECASH  = '").append(sCodigoCliente.trim().replace("'", "''")).append("'").toString();						
			sFiltro += new StringBuffer(" AND TTLBHCAB.COD_CLASEORD = '").append(sClaseOrden.trim().replace("'", "''")).append("'").toString();
			sFiltro += new StringBuffer(" AND TTLBHCAB.COD_IDORDEN = '").append(sIdOrden.trim().replace("'", "''")).append("'").toString();
			// The Integer is appended as is, with no quotes. A null value therefore yields the
			// text "null" in the filter rather than an exception.
			sFiltro += new StringBuffer(" AND TTLBHCOR.COD_CABECORI = ").append(iIdCabeceraOrigen).toString();
			
			// These three equalities join the header table TTLBHCAB to TTLBHCOR on client, order
			// class and order id. Without them the query becomes a cross product of the tables
			// listed in nombreTabla.
			sFiltro += new StringBuffer(" AND TTLBHCAB.COD_IDORDEN = TTLBHCOR.COD_IDORDEN").toString();
			sFiltro += new StringBuffer(" AND TTLBHCAB.COD_CLIECASH = TTLBHCOR.COD_CLIECASH").toString();
			sFiltro += new StringBuffer(" AND TTLBHCAB.COD_CLASEORD = TTLBHCOR.COD_CLASEORD").toString();
			
			// TTLBHORO is joined on client, order class, CDNITR, suffix, origin id and order id.
			// Each origin row therefore has to belong to this same order.
			sFiltro += new StringBuffer(" AND TTLBHCOR.COD_CLIECASH = TTLBHORO.COD_CLIECASH").toString();
			sFiltro += new StringBuffer(" AND TTLBHCOR.COD_CLASEORD = TTLBHORO.COD_CLASEORD").toString();
			sFiltro += new StringBuffer(" AND TTLBHCOR.COD_CDNITR = TTLBHORO.COD_CDNITR").toString();
			sFiltro += new StringBuffer(" AND TTLBHCOR.COD_SUFPRESE = TTLBHORO.COD_SUFPRESE").toString();
			
			// This repeats the COD_CABECORI condition already added above. It does not change the
			// result.
			sFiltro += new StringBuffer(" AND TTLBHCOR.COD_CABECORI = ").append(iIdCabeceraOrigen).toString();
			sFiltro += new StringBuffer(" AND TTLBHCOR.COD_IDORIGEN = TTLBHORO.COD_IDORIGEN").toString();
			sFiltro += new StringBuffer(" AND TTLBHCOR.COD_IDORDEN = TTLBHORO.COD_IDORDEN").toString();
			
			// The inherited no-argument obtenerDatos reads the sFiltro field, so the whole filter
			// must be in that field before this call.
			Vector vResultados = obtenerDatos();

			// A null result is replaced by an empty Vector, so callers always get at least the
			// error slot.
			if (vResultados == null)
				vResultados = new Vector();

			// Position 0 always holds objError and the data rows follow it, as the javadoc states.
			// Callers index from 1 for data.
			vResultados.insertElementAt(objError, 0);

			return vResultados;
		} catch (BbvaARQException exArq) {
			// The exception is tagged with this table as its origin and logged at level 8 before
			// being rethrown unchanged.
			exArq.setOrigen(this);
			TLCLTrace.trace(8, getClass().getName(), "obtenerDatos", exArq.getMessage(), exArq);
			throw exArq;
		} catch (Exception ex) {
			TLCLTrace.trace(8, getClass().getName(), "obtenerDatos", ex.getMessage(), ex);
			// Any other exception, including the NullPointerException from null arguments, is
			// wrapped into a BbvaARQException.
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}
	}
}

/*
 * Reads order headers from TTLBHCAB joined with their origin rows in TTLBHCOR, for one client,
 * order class, order id and origin header number. Each constructor passes its arguments to the
 * matching base constructor and then calls formatoTabla, which registers the columns of both
 * tables onto a TLCLNeInfConsultaCabeceraOrdenTotal template. obtenerDatos writes the WHERE text,
 * join conditions included, into the inherited sFiltro, runs the inherited query, and returns the
 * rows behind the inherited objError.
 */
package tlcl.modelo.tabla.or;

import com.grupobbva.ii.sf.base.BbvaARQException;

import java.io.File;
import java.util.Vector;

import tlcl.modelo.TLCLSvBDconExcepcion;
import tlcl.modelo.inf.or.TLCLNeInfConsultaCabeceraOrdenTotal;
import tlcl.utilidades.TLCLTrace;

public class TLCLNeTBConsultaCabeceraOrdenFinalizadaEnvDirectoTotal extends TLCLSvBDconExcepcion
{
	// ***********************************************************
	// Atributos y Objetos

	TLCLNeInfConsultaCabeceraOrdenTotal tLCLNeInfConsultaCabeceraOrdenTotal = new TLCLNeInfConsultaCabeceraOrdenTotal();
	//************************************************************

	/**
	 * constructor por fichero
	 * @param fFich
	 * @param unUser
	 */
	public TLCLNeTBConsultaCabeceraOrdenFinalizadaEnvDirectoTotal(File fFich, String unUser)
	{
		super(fFich, unUser);
		formatoTabla();	
	}
	public TLCLNeTBConsultaCabeceraOrdenFinalizadaEnvDirectoTotal(String unUser)
	{
		super(unUser);
		formatoTabla();
	}
	public TLCLNeTBConsultaCabeceraOrdenFinalizadaEnvDirectoTotal(String unUser, boolean unRecogerClave)
	{
		super(unUser, unRecogerClave);
		formatoTabla();
	}
	public TLCLNeTBConsultaCabeceraOrdenFinalizadaEnvDirectoTotal(Vector vFicheros, String unUser)
	{
		super(vFicheros, unUser);
		formatoTabla();	
	}
	//******************************************************************

	/**
	 * Duplica las comillas simples para usar el valor dentro de un literal SQL
	 */
	private static String escaparLiteral(String valor)
	{
		// Doubles each single quote, so a'b becomes a''b; null is returned as null.
		return valor == null ? null : valor.replace("'", "''");
	}

	/**
	 * formato de la tabla para las validaciones
	 */
	public void formatoTabla()
	{
		// Columns are registered in the order of the template's attributes. The names are
		// table-qualified because both tables have columns such as COD_SUFPRESE and COD_DIISOALF.
		cargarObjetoClase(tLCLNeInfConsultaCabeceraOrdenTotal);

		Texto("TTLBHCAB.COD_CLIECASH", true);
		Texto("TTLBHCAB.COD_CLASEORD", true);
		Texto("TTLBHCAB.COD_IDORDEN", true);
		Texto("TTLBHCAB.COD_CDNIFTR", false);	
		Texto("TTLBHCAB.COD_SUFPRESE", false);
		Texto("TTLBHCAB.COD_DIISOALF", false);
		Texto("TTLBHCAB.FEC_PROCESCA", false);
		Texto("TTLBHCAB.DES_REFICHER", false);
		Texto("TTLBHCAB.DES_NOMFICH", false);
		Texto("TTLBHCAB.XSN_MEDCREAC", false);
		Texto("TTLBHCAB.XSN_MODCREAC", false);
		Texto("TTLBHCAB.FEC_BORRCASH", false);
		Texto("TTLBHCAB.FEC_ESTACASH", false);
		Texto("TTLBHCAB.XSN_ACTAUTDE", false);
		DecimalGrande("TTLBHCAB.QTY_TOTIMPOR", false);
		Entero("TTLBHCAB.QNU_TOTREGIS", false);
		Texto("TTLBHCAB.XSN_FORMPAGO", false);
		Texto("TTLBHCAB.COD_ESTACASH", false);
		DecimalGrande("TTLBHCAB.QNU_PESOFIR", false);
		Largo("TTLBHCAB.QNU_SIZE", false);
		Texto("TTLBHCAB.DES_NOMFICHE", false);
		Largo("TTLBHCAB.QNU_NUMITEM", false);
		Texto("TTLBHCAB.DES_PATH", false);
		
		Entero("TTLBHCOR.COD_CABECORI", false);
		Texto("TTLBHCOR.COD_CDNITR", false);
		Texto("TTLBHCOR.COD_SUFPRESE", false);
		Texto("TTLBHCOR.COD_IDORIGEN", false);
		Texto("TTLBHCOR.DES_CUENORIG", false);
		Texto("TTLBHCOR.COD_BANCINTE", false);
		Short("TTLBHCOR.COD_BANCSB", false);
		Texto("TTLBHCOR.COD_DIISOALF", false);
		Short("TTLBHCOR.COD_FORMASUN", false);
		Texto("TTLBHCOR.XTI_CLASEASU", false);
		Texto("TTLBHCOR.COD_SWIFT", false);
		Texto("TTLBHCOR.COD_BANABA", false);

		// TTLBHORI is not read here: its attributes, idOrigen to codSociedad and desONombre to
		// codOCp2, read an empty text (numbers keep 0), so that each column lands in its own.
		for (int i = 0; i < 24; i++)
			Texto("''", false);
		
		Texto("TTLBHCAB.COD_DETSEROR",false);
		Texto("TTLBHCAB.COD_PRODCART",false);
		Texto("TTLBHCAB.XTI_DETSEROR",false);
		Texto("TTLBHCAB.XSN_SUCURSAL",false);
		Texto("TTLBHCOR.XTI_EMISOR",false);
		Texto("TTLBHCAB.XTI_VALPERT",false);
		Texto("TTLBHCOR.DES_ORDPAGO",false);
		Texto("TTLBHCAB.COD_LTIPO",false);
		Texto("TTLBHCAB.DES_LDESC",false);
        
		Texto("TTLBHCAB.XSN_BORRADO",false);
		DecimalGrande("TTLBHCAB.QTY_IMPFINA",false);
		Largo("TTLBHCAB.QNU_NUMREME",false);
		// Three more empty-text placeholders keep DES_FICHEROH and the audit columns aligned with
		// their attributes, in the same way the loop above does.
		for (int i = 0; i < 3; i++)
			Texto("''", false);
		Texto("TTLBHCAB.DES_FICHEROH",false);        
		Fecha("TTLBHCAB.AUD_FMODIFIC", false);
		Texto("TTLBHCAB.AUD_USUARIO", false);
	}

	//***********************************************************************************************
	// Metodos del API

	public String nombreTabla()
	{
		// The comma list names both tables; the join itself comes from the equality conditions
		// that obtenerDatos adds to sFiltro.
		return "TTLBHCAB, TTLBHCOR";
	}

	/**
	 * Header values go in as quote-escaped literals, and iIdCabeceraOrigen is appended as a
	 * number. A null id appends the text null, and COD_CABECORI = null matches no row.
	 */
	public Vector obtenerDatos(String sCodigoCliente, String sClaseOrden, String sIdOrden,
			Integer iIdCabeceraOrigen) throws BbvaARQException
	{
		try
		{
			sFiltro = new StringBuffer("TTLBHCAB.COD_CLIECASH  = '")
					.append(escaparLiteral(sCodigoCliente.trim())).append("'").toString();
			sFiltro = new StringBuffer(sFiltro).append(" AND TTLBHCAB.COD_CLASEORD = '")
					.append(escaparLiteral(sClaseOrden.trim())).append("'").toString();
			sFiltro = new StringBuffer(sFiltro).append(" AND TTLBHCAB.COD_IDORDEN = '")
					.append(escaparLiteral(sIdOrden.trim())).append("'").toString();
			sFiltro = new StringBuffer(sFiltro).append(" AND TTLBHCOR.COD_CABECORI = ")
					.append(iIdCabeceraOrigen).toString();
			// These four equalities pair each header with its origin rows by COD_IDORDEN,
			// COD_CLIECASH, COD_CLASEORD and COD_SUFPRESE; without them the two-table list would
			// yield every combination of rows.
			sFiltro = new StringBuffer(sFiltro).append(" AND TTLBHCAB.COD_IDORDEN = TTLBHCOR.COD_IDORDEN")
																		.toString();
			sFiltro = new StringBuffer(sFiltro).append(" AND TTLBHCAB.COD_CLIECASH = TTLBHCOR.COD_CLIECASH")
			.toString();
			sFiltro = new StringBuffer(sFiltro).append(" AND TTLBHCAB.COD_CLASEORD = TTLBHCOR.COD_CLASEORD")
			.toString();
			sFiltro = new StringBuffer(sFiltro).append(" AND TTLBHCOR.COD_SUFPRESE = TTLBHCAB.COD_SUFPRESE")		
			.toString();
			sFiltro = new StringBuffer(sFiltro).append(" AND TTLBHCOR.COD_CABECORI = ")
			.append(iIdCabeceraOrigen).toString();

			Vector vResultados = obtenerDatos();			

			// A null result becomes an empty Vector, so the caller always gets the error object at
			// index 0, with any rows from index 1.
			if (vResultados == null)
				vResultados = new Vector();

			// El primer elemento del resultado es el objeto de error
			vResultados.insertElementAt(objError, 0);
			return vResultados;
		}
		catch (BbvaARQException exArq)
		{
			exArq.setOrigen(this);
			TLCLTrace.trace(8,
					getClass().getName(), "obtenerDatos", exArq.getMessage(),
					exArq);
			throw exArq;
		}
		catch (Exception ex)
		{
			// Any other exception, such as a NullPointerException from a null argument, is traced
			// and converted by tipificarExcepcion.
			TLCLTrace.trace(8,
					getClass().getName(), "obtenerDatos", ex.getMessage(), ex);
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}
	}

}

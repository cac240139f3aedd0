/*
 * Reads and writes rows of the TTLCLOOL table through the inherited table machinery, turning
 * positional Vector parameters into a TLCLNeInfOnLineTTLCLOOL record and then into SQL text. Each
 * actualizar variant calls its matching volcarDatosActualizacion method, builds a SET list of
 * quoted literals, and passes it with a filter on COD_IDORDEN to modificarConCondicion. Queries
 * store their condition in the inherited sFiltro field, and sometimes sOrden, before calling
 * obtenerDatos, so each call replaces the filter left by the previous one on the same instance.
 * The column layout comes from formatoTabla, which switches on iTipoSQL; only the (String, int)
 * constructor sets that value and then runs the layout.
 */
package tlcl.modelo.tabla.online;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaException;

import java.io.File;
import java.util.Enumeration;
import java.util.Vector;

import tlcl.modelo.TLCLSvBDconExcepcion;
import tlcl.modelo.inf.online.TLCLNeInfOnLineTTLCLOOL;

public class TLCLNeTBOnLineTTLCLOOL extends TLCLSvBDconExcepcion{
	/**
	 * The record passed to cargarObjetoClase in formatoTabla. Only the (String, int) constructor
	 * creates it, so after any other constructor it stays null.
	 */
	protected TLCLNeInfOnLineTTLCLOOL tlclNeInfOnLineTTLCLOOL;
	/**
	 * Selects the column layout in formatoTabla. The value -1 matches no case, so a layout run
	 * with it declares no columns.
	 */
	protected int iTipoSQL =-1;

	/**
	 * This constructor and the other pass-through constructors only forward to the superclass, so
	 * the record and iTipoSQL keep their initial values.
	 */
	public TLCLNeTBOnLineTTLCLOOL(File fFich, String sUser) {
	  super(fFich, sUser);
	}

	public TLCLNeTBOnLineTTLCLOOL(String sUser) {
	  super(sUser);
	}

	/**
	 * Order matters here: the record must exist and iTipoSQL must be stored before formatoTabla
	 * runs, because formatoTabla passes the record on and switches on iTipoSQL. Only the values 0
	 * to 5 have cases.
	 */
	public TLCLNeTBOnLineTTLCLOOL(String sUser, int iTipoSQL) {
	  super(sUser);
	  tlclNeInfOnLineTTLCLOOL = new TLCLNeInfOnLineTTLCLOOL();
	  setITipoSQL(iTipoSQL);
		formatoTabla();
	}
	
  public TLCLNeTBOnLineTTLCLOOL(String sUser, boolean bRecogerClave) {
    super(sUser,bRecogerClave);
  }
	
	public TLCLNeTBOnLineTTLCLOOL(Vector vFicheros, String sUser ) {
		super(vFicheros,sUser);
	}

	/**
	 * Updates the state, error text and both voucher codes of one order. vParametros needs indexes
	 * 0 to 3, each non-null, because volcarDatosActualizacion calls toString on them.
	 * sCodTransferencia must be non-null because trim is called on the value literalSQL returns.
	 * The result is whatever modificarConCondicion returns.
	 */
	public Vector actualizar(Vector vParametros, String sCodTransferencia)throws BbvaARQException {
		Vector vRespuesta = null;
		TLCLNeInfOnLineTTLCLOOL aux;
		String sSet;
		aux = volcarDatosActualizacion(vParametros);
		sCodTransferencia = literalSQL(sCodTransferencia);
		// Each value is trimmed and then passed through literalSQL so that it stays inside its
		// single quotes. For example, a state of " 200 " becomes COD_ESTACASH ='200'.
		sSet= new StringBuffer().append("TTLCLOOL.COD_ESTACASH ='").append( literalSQL(aux.sEstado.trim()) ).
															append("',TTLCLOOL.DES_ERRORTRA ='").append( literalSQL(aux.sDescError.trim()) ).
															append("',TTLCLOOL.COD_JUSTPAG1 ='").append( literalSQL(aux.sCodJustificante1.trim()) ).
															append("',TTLCLOOL.COD_JUSTPAG2 ='").append( literalSQL(aux.sCodJustificante2.trim()) ).
															append("'").toString();
		// The order code was quoted by literalSQL before being trimmed, so an input of "AB'1 "
		// yields the filter COD_IDORDEN ='AB''1'.
		sFiltro= new StringBuffer().append("TTLCLOOL.COD_IDORDEN ='").append(sCodTransferencia.trim()).append("'").toString(); 
		vRespuesta=modificarConCondicion(sFiltro, sSet);
		return vRespuesta;
	}
	/**
	 * The same update as actualizar, limited to state and error description. Only indexes 0 and 1
	 * of vParametros are read, and both must be non-null.
	 */
	public Vector actualizar_ar(Vector vParametros, String sCodTransferencia)throws BbvaARQException {
		Vector vRespuesta = null;
		TLCLNeInfOnLineTTLCLOOL aux;
		String sSet;
		aux = volcarDatosActualizacion_ar(vParametros);
		sCodTransferencia = literalSQL(sCodTransferencia);
		sSet= new StringBuffer().append("TTLCLOOL.COD_ESTACASH ='").append( literalSQL(aux.sEstado.trim()) ).
															append("',TTLCLOOL.DES_ERRORTRA ='").append( literalSQL(aux.sDescError.trim()) ).append("'").toString();
		sFiltro= new StringBuffer().append("TTLCLOOL.COD_IDORDEN ='").append(sCodTransferencia.trim()).append("'").toString(); 
		vRespuesta=modificarConCondicion(sFiltro, sSet);
		return vRespuesta;
	}
	/**
	 * Writes the originator name, movement number, concept, beneficiary name and office as well as
	 * state and error. volcarDatosActualizacion_cl turns nulls at indexes 2 to 6 into empty
	 * strings, so those columns are set to '' rather than left unchanged.
	 */
	public Vector actualizar_cl(Vector vParametros, String sCodTransferencia)throws BbvaARQException {
		Vector vRespuesta = null;
		TLCLNeInfOnLineTTLCLOOL aux;
		String sSet;
		aux = volcarDatosActualizacion_cl(vParametros);
		sCodTransferencia = literalSQL(sCodTransferencia);
		sSet= new StringBuffer().append("TTLCLOOL.COD_ESTACASH ='").append( literalSQL(aux.sEstado.trim()) ).
															append("',TTLCLOOL.DES_ERRORTRA ='").append( literalSQL(aux.sDescError.trim()) ).
															append("',TTLCLOOL.DES_NOMORIG ='").append( literalSQL(aux.sNomOrdenante.trim()) ).
															append("',TTLCLOOL.COD_MOVIMI ='").append( literalSQL(aux.sNumMovimiento.trim()) ).
															append("',TTLCLOOL.DES_CONCEPTO ='").append( literalSQL(aux.sConcepto.trim()) ).
															append("',TTLCLOOL.DES_NOMBENF ='").append( literalSQL(aux.sNomBen.trim()) ).
															append("',TTLCLOOL.DES_OFICINA ='").append( literalSQL(aux.sOficina.trim()) ).
															append("'").toString();
		sFiltro= new StringBuffer().append("TTLCLOOL.COD_IDORDEN ='").append(sCodTransferencia.trim()).append("'").toString(); 
		vRespuesta=modificarConCondicion(sFiltro, sSet);
		return vRespuesta;
	}
	/**
	 * The movement number read from index 2 is written into COD_JUSTPAG1, not COD_MOVIMI, and
	 * COD_JUSTPAG2 is not touched by this SET list.
	 */
	public Vector actualizar_co(Vector vParametros, String sCodTransferencia)throws BbvaARQException {
		Vector vRespuesta = null;
		TLCLNeInfOnLineTTLCLOOL aux;
		String sSet;
		aux = volcarDatosActualizacion_co(vParametros);
		sCodTransferencia = literalSQL(sCodTransferencia);
		sSet= new StringBuffer().append("TTLCLOOL.COD_ESTACASH ='").append( literalSQL(aux.sEstado.trim()) ).
															append("',TTLCLOOL.DES_ERRORTRA ='").append( literalSQL(aux.sDescError.trim()) ).
															append("',TTLCLOOL.COD_JUSTPAG1 ='").append( literalSQL(aux.sNumMovimiento.trim()) ).
															append("'").toString();
		sFiltro= new StringBuffer().append("TTLCLOOL.COD_IDORDEN ='").append(sCodTransferencia.trim()).append("'").toString(); 
		vRespuesta=modificarConCondicion(sFiltro, sSet);
		return vRespuesta;
	}
	/**
	 * Needs at least seven parameters. Nulls at indexes 2, 3, 4 and 6 become '', but index 5 (the
	 * credit amount) must be non-null because volcarDatosActualizacion_pe calls toString on it
	 * directly.
	 */
	public Vector actualizar_pe(Vector vParametros, String sCodTransferencia)throws BbvaARQException {
		Vector vRespuesta = null;
		TLCLNeInfOnLineTTLCLOOL aux;
		String sSet;
		aux = volcarDatosActualizacion_pe(vParametros);
		sCodTransferencia = literalSQL(sCodTransferencia);
		sSet= new StringBuffer().append("TTLCLOOL.COD_ESTACASH ='").append( literalSQL(aux.sEstado.trim()) ).
															append("',TTLCLOOL.DES_ERRORTRA ='").append( literalSQL(aux.sDescError.trim()) ).
															append("',TTLCLOOL.COD_MOVIMI ='").append( literalSQL(aux.sNumMovimiento.trim()) ).
															append("',TTLCLOOL.DES_NOMBENF ='").append( literalSQL(aux.sNomBen.trim()) ).
															append("',TTLCLOOL.COD_CAMBIOT ='").append( literalSQL(aux.sTipoCambio.trim()) ).
															append("',TTLCLOOL.DES_ABOIMPOR ='").append( literalSQL(aux.sImporteAbono.trim()) ).
															append("',TTLCLOOL.DES_DIABONO ='").append( literalSQL(aux.sDivisaAbono.trim()) ).
															append("'").toString();
		sFiltro= new StringBuffer().append("TTLCLOOL.COD_IDORDEN ='").append(sCodTransferencia.trim()).append("'").toString(); 
		vRespuesta=modificarConCondicion(sFiltro, sSet);
		return vRespuesta;
	}
	
	/**
	 * Adds account name, ITF exemption flag, destination bank and operation type, read from
	 * indexes 7 to 10, to the columns written by actualizar_pe. Indexes 0 to 3 have no null
	 * handling here.
	 */
	public Vector actualizar_pe_BCR(Vector vParametros, String sCodTransferencia)throws BbvaARQException {
		Vector vRespuesta = null;
		TLCLNeInfOnLineTTLCLOOL aux;
		String sSet;
		aux = volcarDatosActualizacion_pe_BCR(vParametros);
		sCodTransferencia = literalSQL(sCodTransferencia);
		// DES_BANCO is the one value appended without trim, so any surrounding spaces in the bank
		// name are stored as given.
		sSet= new StringBuffer().append("TTLCLOOL.COD_ESTACASH ='").append( literalSQL(aux.sEstado.trim()) ).
															append("',TTLCLOOL.DES_ERRORTRA ='").append( literalSQL(aux.sDescError.trim()) ).
															append("',TTLCLOOL.COD_MOVIMI ='").append( literalSQL(aux.sNumMovimiento.trim()) ).
															append("',TTLCLOOL.DES_NOMBENF ='").append( literalSQL(aux.sNomBen.trim()) ).
															append("',TTLCLOOL.COD_CAMBIOT ='").append( literalSQL(aux.sTipoCambio.trim()) ).
															append("',TTLCLOOL.DES_ABOIMPOR ='").append( literalSQL(aux.sImporteAbono.trim()) ).
															append("',TTLCLOOL.DES_DIABONO ='").append( literalSQL(aux.sDivisaAbono.trim()) ).
															append("',TTLCLOOL.DES_NOMCUENT ='").append( literalSQL(aux.sNombreCuenta.trim()) ).
															append("',TTLCLOOL.XTI_EXONITF ='").append( literalSQL(aux.sExonerarITF.trim()) ).
															append("',TTLCLOOL.DES_BANCO ='").append( literalSQL(aux.sNomBcoBen) ).
															append("',TTLCLOOL.DES_TIPOPEA ='").append( literalSQL(aux.sTipoOperacion.trim()) ).
															append("'").toString();															
		sFiltro= new StringBuffer().append("TTLCLOOL.COD_IDORDEN ='").append(sCodTransferencia.trim()).append("'").toString(); 
		vRespuesta=modificarConCondicion(sFiltro, sSet);
		return vRespuesta;
	}
	/**
	 * Writes the actualizar_pe_BCR columns plus three amounts from indexes 10 to 12, with the bank
	 * name coming from index 13. Null amounts become 0.0.
	 */
	public Vector actualizar_pe_CCE(Vector vParametros, String sCodTransferencia)throws BbvaARQException {
		Vector vRespuesta = null;
		TLCLNeInfOnLineTTLCLOOL aux;
		String sSet;
		aux = volcarDatosActualizacion_pe_CCE(vParametros);
		sCodTransferencia = literalSQL(sCodTransferencia);
		// The three amount columns are appended unquoted through StringBuffer.append(double). A
		// commission of 2.5 gives IMP_COMISIOO =2.5, and a null one gives IMP_COMISIOO =0.0; all
		// other values stay quoted.
		sSet= new StringBuffer().append("TTLCLOOL.COD_ESTACASH ='").append( literalSQL(aux.sEstado.trim()) ).
															append("',TTLCLOOL.DES_ERRORTRA ='").append( literalSQL(aux.sDescError.trim()) ).
															append("',TTLCLOOL.COD_MOVIMI ='").append( literalSQL(aux.sNumMovimiento.trim()) ).
															append("',TTLCLOOL.DES_NOMBENF ='").append( literalSQL(aux.sNomBen.trim()) ).
															append("',TTLCLOOL.COD_CAMBIOT ='").append( literalSQL(aux.sTipoCambio.trim()) ).
															append("',TTLCLOOL.DES_ABOIMPOR ='").append( literalSQL(aux.sImporteAbono.trim()) ).
															append("',TTLCLOOL.DES_DIABONO ='").append( literalSQL(aux.sDivisaAbono.trim()) ).
															append("',TTLCLOOL.DES_NOMCUENT ='").append( literalSQL(aux.sNombreCuenta.trim()) ).
															append("',TTLCLOOL.XTI_EXONITF ='").append( literalSQL(aux.sExonerarITF.trim()) ).
															append("',TTLCLOOL.DES_TIPOPEA ='").append( literalSQL(aux.sTipoOperacion.trim()) ).
															append("',TTLCLOOL.IMP_COMISIOO =").append( aux.dImpComision ).
															append(",TTLCLOOL.IMP_USORED =").append( aux.dImpUsoRed ).
															append(",TTLCLOOL.IMP_OPERACIO =").append( aux.dImpOperacion ).
                              append(",TTLCLOOL.DES_BANCO ='").append( literalSQL(aux.sNomBcoBen) ).
															append("'").toString();															
		sFiltro= new StringBuffer().append("TTLCLOOL.COD_IDORDEN ='").append(sCodTransferencia.trim()).append("'").toString(); 
		vRespuesta=modificarConCondicion(sFiltro, sSet);
		return vRespuesta;
	}
	/**
	 * Writes the beneficiary name and movement number along with state and error. Nulls at indexes
	 * 2 and 3 become '', so those columns are cleared.
	 */
	public Vector actualizar_ve(Vector vParametros, String sCodTransferencia)throws BbvaARQException {
		Vector vRespuesta = null;
		TLCLNeInfOnLineTTLCLOOL aux;
		String sSet;
		aux = volcarDatosActualizacion_ve(vParametros);
		sCodTransferencia = literalSQL(sCodTransferencia);
		sSet= new StringBuffer().append("TTLCLOOL.COD_ESTACASH ='").append( literalSQL(aux.sEstado.trim()) ).
									append("',TTLCLOOL.DES_ERRORTRA ='").append( literalSQL(aux.sDescError.trim()) ).
									append("',TTLCLOOL.DES_NOMBENF ='").append( literalSQL(aux.sNomBen.trim()) ).
									append("',TTLCLOOL.COD_MOVIMI ='").append(literalSQL(aux.sNumMovimiento.trim())).
									append("'").toString();
		sFiltro= new StringBuffer().append("TTLCLOOL.COD_IDORDEN ='").append(sCodTransferencia.trim()).append("'").toString(); 
		vRespuesta=modificarConCondicion(sFiltro, sSet);
		return vRespuesta;
	}
	/**
	 * Maps the positional vector through volcarDatos and hands the resulting record to the
	 * inherited alta overload, returning its result unchanged.
	 */
	public Vector alta(Vector vParametros)throws BbvaARQException {
		Vector vRespuesta = null;
		vRespuesta=alta(volcarDatos(vParametros));
		return vRespuesta;
	}
	/**
	 * Metodo que asigna el formato a la tabla .
	 */
	public void formatoTabla() {
		// The record is registered first. The switch then declares columns by name through Entero,
		// Texto and DecimalGrande, and cargarCamposModificacion runs last, whichever case was
		// taken.
		cargarObjetoClase(tlclNeInfOnLineTTLCLOOL);
		// Case 0 declares six core columns. Cases 1 and 2 declare the same 36 columns with the
		// same flags. Case 3 declares the columns actualizar writes, case 5 those actualizar_ve
		// writes, and case 4 a short state/error set. The boolean passed for COD_IDORDEN is false
		// in case 0 and true in cases 1 and 2.
		switch (iTipoSQL) {
			case 0:
				Entero("COD_BANCOGBL", false);
				Texto("DES_CUENORIG", false);
				Texto("DES_CUENDEST", false);
				DecimalGrande("QTY_TOTIMPOR", false);
				Texto("COD_IDORDEN", false);
				Texto("COD_DIISOALF", false);
				break;
			case 1:
				Entero("COD_BANCOGBL", false);
				Texto("DES_CUENORIG", false);
				Texto("DES_CUENDEST", false);
				DecimalGrande("QTY_TOTIMPOR", false);
				Texto("COD_IDORDEN", true);
				Texto("COD_DIISOALF", false);
				Texto("DES_NOMBENF", false);
				Texto("DES_DOCIDENT", false);
				Texto("DES_BANCO", false);
				Texto("DES_CPLAZA", false);
				DecimalGrande("QTY_IVAIMPOR", false);
				Texto("DES_CONCEPTO", false);
				Texto("DES_OBSERVAC", false);
				Texto("COD_JUSTPAG1", false);
				Texto("COD_JUSTPAG2", false);
				Texto("DES_OFICINA", true);
				Texto("COD_CLIECASH", true);
				Texto("COD_CLASEORD", true);
				Texto("FEC_PROCESCA", false);
				Texto("COD_ESTACASH", false);
				Entero("COD_FORMASUO", false);
				Texto("XTI_CLASASUO", false);
				Texto("DES_USUOPERO", false);
				Texto("DES_ERRORTRA", false);
				Texto("DES_NOMORIG", false);
				Texto("COD_MOVIMI", false);
				Texto("DES_OBSERABO", false);
			        Texto("COD_CAMBIOT", false);
				Texto("DES_ABOIMPOR", false);
				Texto("DES_DIABONO", false);
				Texto("DES_NOMCUENT", false);
				Texto("XTI_EXONITF", false);
				Texto("DES_TIPOPEA", false);
				DecimalGrande("IMP_COMISIOO", false);
				DecimalGrande("IMP_USORED", false);
				DecimalGrande("IMP_OPERACIO", false);
				break;
			case 2:
				Entero("COD_BANCOGBL", false);
				Texto("DES_CUENORIG", false);
				Texto("DES_CUENDEST", false);
				DecimalGrande("QTY_TOTIMPOR", false);
				Texto("COD_IDORDEN", true);
				Texto("COD_DIISOALF", false);
				Texto("DES_NOMBENF", false);
				Texto("DES_DOCIDENT", false);
				Texto("DES_BANCO", false);
				Texto("DES_CPLAZA", false);
				DecimalGrande("QTY_IVAIMPOR", false);
				Texto("DES_CONCEPTO", false);
				Texto("DES_OBSERVAC", false);
				Texto("COD_JUSTPAG1", false);
				Texto("COD_JUSTPAG2", false);
				Texto("DES_OFICINA", true);
				Texto("COD_CLIECASH", true);
				Texto("COD_CLASEORD", true);
				Texto("FEC_PROCESCA", false);
				Texto("COD_ESTACASH", false);
				Entero("COD_FORMASUO", false);
				Texto("XTI_CLASASUO", false);
				Texto("DES_USUOPERO", false);
				Texto("DES_ERRORTRA", false);
				Texto("DES_NOMORIG", false);
				Texto("COD_MOVIMI", false);
				Texto("DES_OBSERABO", false);
			        Texto("COD_CAMBIOT", false);
				Texto("DES_ABOIMPOR", false);
				Texto("DES_DIABONO", false);
				Texto("DES_NOMCUENT", false);
				Texto("XTI_EXONITF", false);
				Texto("DES_TIPOPEA", false);
				DecimalGrande("IMP_COMISIOO", false);
				DecimalGrande("IMP_USORED", false);
				DecimalGrande("IMP_OPERACIO", false);
				break;
			case 3:
				Texto("COD_ESTACASH", false);
				Texto("DES_ERRORTRA", false);
				Texto("COD_JUSTPAG1", false);
				Texto("COD_JUSTPAG2", false);
				break;
			case 4:
				Texto("COD_ESTACASH", false);
				Texto("DES_ERRORTRA", false);
				Texto("DES_NOMORIG", false);
				Texto("DES_NOMORIG", false);
				break;
			case 5:
				Texto("COD_ESTACASH", false);
				Texto("DES_ERRORTRA", false);
				Texto("COD_MOVIMI", false);
				Texto("DES_NOMBENF", false);
				break;
		}
		cargarCamposModificacion();
	}
	
  public int getITipoSQL() {
    return iTipoSQL;
  }

  /**
   * The SQL fragments built in this class prefix columns with this same literal, so a rename has
   * to change both.
   */
  public String nombreTabla() {
    return "TTLCLOOL";
  }
  
	/**
	 * Lists orders modified on the current database date, with state '101', a given order class
	 * and origin accounts in a given set, ordered by COD_BANCOGBL descending. vDatos index 1 holds
	 * the class and index 2 a Vector of accounts; index 0 is not read.
	 */
	public Vector obtenerDatosOrdenados(Vector vDatos)throws BbvaException {
		StringBuffer sConcatena= new StringBuffer("");
		// For accounts A and B the loop builds 'A','B', with each value quoted through literalSQL.
		Enumeration enume=((Vector)vDatos.elementAt(2)).elements();
		while (enume.hasMoreElements()) {
			sConcatena.append("'").append(literalSQL(enume.nextElement().toString())).append("',");
		}
		// Drops the trailing comma. With an empty account Vector the buffer is empty, the index is
		// -1, and deleteCharAt throws StringIndexOutOfBoundsException.
		sConcatena.deleteCharAt(sConcatena.length()-1);
		// CURRENT DATE is evaluated by the database, so "today" follows the database clock rather
		// than the JVM's.
		sFiltro= new StringBuffer("TTLCLOOL.AUD_FMODIFIC = CURRENT DATE AND ").append("TTLCLOOL.COD_ESTACASH='101' AND TTLCLOOL.COD_CLASEORD='").
			append(literalSQL(vDatos.elementAt(1).toString())).append("'").append(" AND TTLCLOOL.DES_CUENORIG IN (").
			append(sConcatena.toString()).append(")").toString();
		sOrden="COD_BANCOGBL DESC";
		return obtenerDatos();
	}
	/**
	 * Fetches the rows for one order code. Trimming before quoting here gives the same text as the
	 * quote-then-trim order in the actualizar methods, because doubled quotes are not whitespace.
	 */
	public Vector obtenerDetalle(String sCodTransferencia)throws BbvaException {
		sFiltro = new StringBuffer().append("TTLCLOOL.COD_IDORDEN ='").append(literalSQL(sCodTransferencia.trim())).append("'").toString();
		return obtenerDatos();
	}
	
	/**
	 * Only stores the value and does not rerun formatoTabla, so changing it after construction
	 * leaves the declared columns as they were.
	 */
	protected void setITipoSQL(int newITipoSQL) {
		iTipoSQL = newITipoSQL;
	}

	/**
	 * Doubles each single quote so the value can sit between quotes in the SQL text; for example,
	 * O'Brien becomes O''Brien. A null input is returned as null, and the buffer is sized to the
	 * input length because the output is never shorter.
	 */
	private static String literalSQL(String sValor) {
		if (sValor == null) {
			return sValor;
		}
		StringBuffer sb = new StringBuffer(sValor.length());
		for (int i = 0; i < sValor.length(); i++) {
			char c = sValor.charAt(i);
			if (c == '\'') {
				sb.append('\'');
			}
			sb.append(c);
		}
		return sb.toString();
	}
	/**
	 * Builds the insert record from a positional Vector whose size decides how much is read. At
	 * least 23 elements are required, covering indexes 0 to 22; a size over 23 also reads 23 to
	 * 25, over 26 also reads 26 to 28, and over 29 also reads 29 to 35. Each tier assumes its
	 * whole block is present, so a size of 24 or 25 throws ArrayIndexOutOfBoundsException.
	 */
	public TLCLNeInfOnLineTTLCLOOL volcarDatos(Vector vDatos){
	String sNombreOrdenante, sObservacionesAbono;
	TLCLNeInfOnLineTTLCLOOL oCriterios = new TLCLNeInfOnLineTTLCLOOL();
		oCriterios.sRefExterna=vDatos.elementAt(0).toString();
		oCriterios.sClaseOrden=vDatos.elementAt(1).toString();
		oCriterios.sIdOrden=vDatos.elementAt(2).toString();
		oCriterios.sCodDivisa=vDatos.elementAt(3).toString();
		oCriterios.sFecOperacion=vDatos.elementAt(4).toString();
		// Indexes 5 and 6 must hold Double objects, and indexes 8 and 10 Integer objects. Any
		// other type throws ClassCastException, and a null throws NullPointerException at
		// doubleValue or intValue.
		oCriterios.dImpIVA=((Double)vDatos.elementAt(5)).doubleValue();
		oCriterios.dImporte=((Double)vDatos.elementAt(6)).doubleValue();
		oCriterios.sEstado=vDatos.elementAt(7).toString();
		oCriterios.iCodBcoOrd=((Integer)vDatos.elementAt(8)).intValue();
		oCriterios.sAsuntoOrd=vDatos.elementAt(9).toString();
		oCriterios.iFmtAsuntoOrd=((Integer)vDatos.elementAt(10)).intValue();
		oCriterios.sClasAsuntoOrd=vDatos.elementAt(11).toString();
		oCriterios.sAsuntoBen=vDatos.elementAt(12).toString();
		oCriterios.sNomBen=vDatos.elementAt(13).toString();
		oCriterios.sIdLegal=vDatos.elementAt(14).toString();
		oCriterios.sNomBcoBen=vDatos.elementAt(15).toString();
		oCriterios.sNomPlaza=vDatos.elementAt(16).toString();
		oCriterios.sDescError=vDatos.elementAt(17).toString();
		oCriterios.sCodJustificante1=vDatos.elementAt(18).toString();
		oCriterios.sCodJustificante2=vDatos.elementAt(19).toString();
		oCriterios.sConcepto=vDatos.elementAt(20).toString();
		oCriterios.sUsuario=vDatos.elementAt(21).toString();
		oCriterios.sObservaciones=vDatos.elementAt(22).toString();
		if (vDatos.size()>23){
			oCriterios.sNomOrdenante=vDatos.elementAt(23).toString();
			oCriterios.sNumMovimiento=vDatos.elementAt(24).toString();
			oCriterios.sObservacionesAbono=vDatos.elementAt(25).toString();
			if (vDatos.size()>26){
				oCriterios.sTipoCambio=vDatos.elementAt(26).toString();
				oCriterios.sImporteAbono=vDatos.elementAt(27).toString();
				oCriterios.sDivisaAbono=vDatos.elementAt(28).toString();
				if (vDatos.size()>29){
					// In the widest tier the name at index 29 replaces the sObservacionesAbono
					// read at 25, cut to at most 39 characters. A 45-character name keeps
					// characters 0 to 38; a 20-character one is kept whole.
					sNombreOrdenante = vDatos.elementAt(29).toString();
					//obtengo la primera parte del nombre
					if ( sNombreOrdenante.length() > 39  ) {
            sObservacionesAbono = sNombreOrdenante.substring(0,39) ;
          }else{
            sObservacionesAbono = sNombreOrdenante ;
          }
          oCriterios.sObservacionesAbono = sObservacionesAbono ;
					oCriterios.sNombreCuenta=vDatos.elementAt(30).toString();
					oCriterios.sTipoOperacion=vDatos.elementAt(31).toString();
					// Indexes 32 to 34 must also be Double objects, cast the same way as indexes 5
					// and 6.
					oCriterios.dImpOperacion=((Double)vDatos.elementAt(32)).doubleValue();
					oCriterios.dImpComision=((Double)vDatos.elementAt(33)).doubleValue();
					oCriterios.dImpUsoRed=((Double)vDatos.elementAt(34)).doubleValue();
					// Overwrites the movement number read earlier from index 24, so in this tier
					// index 35 is the value that is stored.
					oCriterios.sNumMovimiento=vDatos.elementAt(35).toString();
				}
			}
		}
		return oCriterios;
	}
	/**
	 * Reads indexes 0 to 3 with toString and no null handling, so all four must be present and
	 * non-null.
	 */
	public TLCLNeInfOnLineTTLCLOOL volcarDatosActualizacion(Vector oDatos){
		TLCLNeInfOnLineTTLCLOOL oCriterios = new TLCLNeInfOnLineTTLCLOOL();
		oCriterios.sEstado=oDatos.elementAt(0).toString();
		oCriterios.sDescError=oDatos.elementAt(1).toString();
		oCriterios.sCodJustificante1=oDatos.elementAt(2).toString();
		oCriterios.sCodJustificante2=oDatos.elementAt(3).toString();
		return oCriterios;
	}
	/**
	 * Reads only state and error. Both must be non-null, and any further elements are ignored.
	 */
	public TLCLNeInfOnLineTTLCLOOL volcarDatosActualizacion_ar(Vector oDatos){
		TLCLNeInfOnLineTTLCLOOL oCriterios = new TLCLNeInfOnLineTTLCLOOL();
		oCriterios.sEstado=oDatos.elementAt(0).toString();
		oCriterios.sDescError=oDatos.elementAt(1).toString();
		return oCriterios;
	}
	/**
	 * State and error must be non-null. Indexes 2 to 6 must exist, but a null there becomes "",
	 * which actualizar_cl then writes as ''.
	 */
	public TLCLNeInfOnLineTTLCLOOL volcarDatosActualizacion_cl(Vector oDatos){
		TLCLNeInfOnLineTTLCLOOL oCriterios = new TLCLNeInfOnLineTTLCLOOL();
		oCriterios.sEstado=oDatos.elementAt(0).toString();
		oCriterios.sDescError=oDatos.elementAt(1).toString();
		if (oDatos.elementAt(2) != null)
			oCriterios.sNomOrdenante=oDatos.elementAt(2).toString();
		else
			oCriterios.sNomOrdenante="";
		if (oDatos.elementAt(3) != null)
			oCriterios.sNumMovimiento=oDatos.elementAt(3).toString();
		else
			oCriterios.sNumMovimiento="";
		if (oDatos.elementAt(4) != null)
			oCriterios.sConcepto=oDatos.elementAt(4).toString();
		else
			oCriterios.sConcepto="";
		if (oDatos.elementAt(5) != null)
			oCriterios.sNomBen=oDatos.elementAt(5).toString();
		else
			oCriterios.sNomBen="";
		if (oDatos.elementAt(6) != null)
			oCriterios.sOficina=oDatos.elementAt(6).toString();
		else
			oCriterios.sOficina="";
		return oCriterios;
	}		
	/**
	 * A null movement number at index 2 becomes "". Indexes 0 and 1 are read without a null check.
	 */
	public TLCLNeInfOnLineTTLCLOOL volcarDatosActualizacion_co(Vector oDatos){
		TLCLNeInfOnLineTTLCLOOL oCriterios = new TLCLNeInfOnLineTTLCLOOL();
		oCriterios.sEstado=oDatos.elementAt(0).toString();
		oCriterios.sDescError=oDatos.elementAt(1).toString();
		if (oDatos.elementAt(2) != null)
			oCriterios.sNumMovimiento=oDatos.elementAt(2).toString();
		else
			oCriterios.sNumMovimiento="";
		return oCriterios;
	}
	/**
	 * Nulls at indexes 2, 3, 4 and 6 become "". Index 5 is read without a check, so it must be
	 * non-null.
	 */
	public TLCLNeInfOnLineTTLCLOOL volcarDatosActualizacion_pe(Vector oDatos){
		TLCLNeInfOnLineTTLCLOOL oCriterios = new TLCLNeInfOnLineTTLCLOOL();
		oCriterios.sEstado=oDatos.elementAt(0).toString();
		oCriterios.sDescError=oDatos.elementAt(1).toString();
		if (oDatos.elementAt(2) != null)
			oCriterios.sNomBen=oDatos.elementAt(2).toString();
		else
			oCriterios.sNomBen="";
		if (oDatos.elementAt(3) != null)
			oCriterios.sNumMovimiento=oDatos.elementAt(3).toString();
		else
			oCriterios.sNumMovimiento="";
		if(oDatos.elementAt(4)!=null)
		  oCriterios.sTipoCambio=oDatos.elementAt(4).toString();
		else
		  oCriterios.sTipoCambio="";
		oCriterios.sImporteAbono=oDatos.elementAt(5).toString();
		if(oDatos.elementAt(6)!=null)
		  oCriterios.sDivisaAbono=oDatos.elementAt(6).toString();
		else
		  oCriterios.sDivisaAbono="";
		return oCriterios;
	}

  /**
   * Needs at least 11 elements. Indexes 0 to 3 are read without null checks, while indexes 4 to 10
   * map null to "".
   */
  public TLCLNeInfOnLineTTLCLOOL volcarDatosActualizacion_pe_BCR(Vector oDatos){
    TLCLNeInfOnLineTTLCLOOL oCriterios = new TLCLNeInfOnLineTTLCLOOL();
    oCriterios.sEstado=oDatos.elementAt(0).toString();
    oCriterios.sDescError=oDatos.elementAt(1).toString();
    oCriterios.sNomBen=oDatos.elementAt(2).toString();
    oCriterios.sNumMovimiento=oDatos.elementAt(3).toString();

    if(oDatos.elementAt(4)!=null)
      oCriterios.sTipoCambio=oDatos.elementAt(4).toString();
    else
      oCriterios.sTipoCambio="";
    if(oDatos.elementAt(5)!=null)
      oCriterios.sImporteAbono=oDatos.elementAt(5).toString();
    else
      oCriterios.sImporteAbono="";
    if(oDatos.elementAt(6)!=null)
      oCriterios.sDivisaAbono=oDatos.elementAt(6).toString();
    else
      oCriterios.sDivisaAbono="";

    if(oDatos.elementAt(7)!=null)
      oCriterios.sNombreCuenta=oDatos.elementAt(7).toString();
    else
      oCriterios.sNombreCuenta="";
    if(oDatos.elementAt(8)!=null)
      oCriterios.sExonerarITF=oDatos.elementAt(8).toString();
    else
      oCriterios.sExonerarITF="";
    if(oDatos.elementAt(9)!=null)
      oCriterios.sNomBcoBen =oDatos.elementAt(9).toString(); //Nombre del banco destino
    else
      oCriterios.sNomBcoBen = "";
    if(oDatos.elementAt(10)!=null)
      oCriterios.sTipoOperacion =oDatos.elementAt(10).toString(); //Tipo de operacion
    else
      oCriterios.sTipoOperacion = "";      

    return oCriterios;
  }
  
  /**
   * Needs at least 14 elements. The operation type comes from index 8 and the ITF flag from index
   * 9, the reverse of the order used in volcarDatosActualizacion_pe_BCR.
   */
  public TLCLNeInfOnLineTTLCLOOL volcarDatosActualizacion_pe_CCE(Vector oDatos){
    TLCLNeInfOnLineTTLCLOOL oCriterios = new TLCLNeInfOnLineTTLCLOOL();
    oCriterios.sEstado=oDatos.elementAt(0).toString();
    oCriterios.sDescError=oDatos.elementAt(1).toString();
    oCriterios.sNomBen=oDatos.elementAt(2).toString();
    oCriterios.sNumMovimiento=oDatos.elementAt(3).toString();
    if(oDatos.elementAt(4)!=null)
      oCriterios.sTipoCambio=oDatos.elementAt(4).toString();
    else
      oCriterios.sTipoCambio="";
    if(oDatos.elementAt(5)!=null)
      oCriterios.sImporteAbono=oDatos.elementAt(5).toString();
    else
      oCriterios.sImporteAbono="";
    if(oDatos.elementAt(6)!=null)
      oCriterios.sDivisaAbono=oDatos.elementAt(6).toString();
    else
      oCriterios.sDivisaAbono="";
    if(oDatos.elementAt(7)!=null)
      oCriterios.sNombreCuenta=oDatos.elementAt(7).toString();
    else
      oCriterios.sNombreCuenta="";
    if(oDatos.elementAt(8)!=null)
      oCriterios.sTipoOperacion=oDatos.elementAt(8).toString();
    else
      oCriterios.sTipoOperacion="";
    if(oDatos.elementAt(9)!=null)
      oCriterios.sExonerarITF=oDatos.elementAt(9).toString();
    else
      oCriterios.sExonerarITF="";
    // Amounts are parsed from their toString text with Double.valueOf, so the String "12.50" and
    // the Double 12.5 both give 12.5. Non-numeric text throws NumberFormatException, and null
    // gives 0.0.
    if(oDatos.elementAt(10)!=null)
      oCriterios.dImpOperacion=Double.valueOf(oDatos.elementAt(10).toString()).doubleValue();
    else
      oCriterios.dImpOperacion=0.0;
    if(oDatos.elementAt(11)!=null)
      oCriterios.dImpComision=Double.valueOf(oDatos.elementAt(11).toString()).doubleValue();
    else
      oCriterios.dImpComision=0.0;
    if(oDatos.elementAt(12)!=null)
      oCriterios.dImpUsoRed=Double.valueOf(oDatos.elementAt(12).toString()).doubleValue();
    else
      oCriterios.dImpUsoRed=0.0;
    if(oDatos.elementAt(13)!=null)
      oCriterios.sNomBcoBen=oDatos.elementAt(13).toString();
    else
      oCriterios.sNomBcoBen="";
    return oCriterios;
  }
	/**
	 * State and error must be non-null. A null beneficiary name at index 2 or movement number at
	 * index 3 becomes "".
	 */
	public TLCLNeInfOnLineTTLCLOOL volcarDatosActualizacion_ve(Vector oDatos){
		TLCLNeInfOnLineTTLCLOOL oCriterios = new TLCLNeInfOnLineTTLCLOOL();
		oCriterios.sEstado=oDatos.elementAt(0).toString();
		oCriterios.sDescError=oDatos.elementAt(1).toString();
		if (oDatos.elementAt(2) != null)
			oCriterios.sNomBen=oDatos.elementAt(2).toString();
		else
			oCriterios.sNomBen="";
		if (oDatos.elementAt(3) != null)
			oCriterios.sNumMovimiento=oDatos.elementAt(3).toString();
		else
			oCriterios.sNumMovimiento="";
		return oCriterios;
	}
}

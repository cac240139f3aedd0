package tlcl.modelo.tabla.or;

import com.grupobbva.ii.sf.base.BbvaARQException;

import java.util.Vector;

import tlcl.modelo.TLCLSvBDconExcepcion;
import tlcl.modelo.inf.or.TLCLNeInfDetalleAdaptacionCuadernoEmpresa;
import tlcl.utilidades.TLCLTrace;

/**
* Patron Tabla
* Esta clase tiene acceso a base de datos y empaqueta/desempaqueta registros de la tabla
* TTLCLDAC.
* @see TLCLNeInfDetalleAdaptacionCuadernoEmpresa
*/
public class TLCLNeTBDetalleAdaptacionCuadernoEmpresa extends TLCLSvBDconExcepcion
{
	/**
	*
	* Patron Informacion
	*
	*/
	private TLCLNeInfDetalleAdaptacionCuadernoEmpresa tlclNeInfDetalleAdaptacionCuadernoEmpresa= new TLCLNeInfDetalleAdaptacionCuadernoEmpresa();

	/**
	 * Constructor de la clase.
	 * @param sUser Usuario
	 */
	public TLCLNeTBDetalleAdaptacionCuadernoEmpresa(String sUser)
	{
		super(sUser);
		formatoTabla();
	}

	/**
	 * Da de alta un registro de la entidad TLCLNeInfDetalleAdaptacionCuadernoEmpresa en la
	 * tabla TTLCLDAC.
	 * @param infDetalleAdaptacionCuadernoEmpresa Objeto TLCLNeInfDetalleAdaptacionCuadernoEmpresa.
	 * @return Vector con la respuesta del alta, o null si la clave esta vacia.
	 */
	public Vector alta(TLCLNeInfDetalleAdaptacionCuadernoEmpresa infDetalleAdaptacionCuadernoEmpresa) throws
					   BbvaARQException
	{
		Vector vRespuesta=null;
		try
		{
			// All three text keys must be non-null and non-empty, or nothing is inserted and null
			// is returned. A blank value such as "  " passes this check, because it is tested
			// before any trim.
			if (infDetalleAdaptacionCuadernoEmpresa.codClieCash == null || (infDetalleAdaptacionCuadernoEmpresa.codClieCash.equals("")) ||
			    infDetalleAdaptacionCuadernoEmpresa.codClaseOrd == null || (infDetalleAdaptacionCuadernoEmpresa.codClaseOrd.equals("")) ||
			    infDetalleAdaptacionCuadernoEmpresa.codClaOrRef == null || (infDetalleAdaptacionCuadernoEmpresa.codClaOrRef.equals("")))
			{
				BbvaARQException exArq=null;
				TLCLTrace.trace(8,"TLCLNeTBDetalleAdaptacionCuadernoEmpresa","alta","Clave vacia",exArq);
				return vRespuesta;
			}
			// This is reached only with a complete text key. Any BbvaARQException from the insert
			// gets this object as its origin and is rethrown. Any other exception is traced and
			// converted with tipificarExcepcion.
			vRespuesta= super.alta(infDetalleAdaptacionCuadernoEmpresa);
		}
		catch (BbvaARQException arqEx)
		{
			arqEx.setOrigen(this);
			TLCLTrace.trace(8,"TLCLNeTBDetalleAdaptacionCuadernoEmpresa","alta",arqEx.getMessage(),arqEx);
			throw arqEx;
		}
		catch (Exception ex)
		{
			TLCLTrace.trace(8,"TLCLNeTBDetalleAdaptacionCuadernoEmpresa","alta",ex.getMessage(),ex);
			throw BbvaARQException.tipificarExcepcion(null,ex);
		}
		return vRespuesta;
	}


	/**
	 * Da de baja los registros correpondientes a las claves entidad TLCLNeInfDetalleAdaptacionCuadernoEmpresa en la
	 * tabla TTLCLDAC.
	 * @param infDetalleAdaptacionCuadernoEmpresa Objeto TLCLNeInfDetalleAdaptacionCuadernoEmpresa con las claves.
	 * @return Vector con la respuesta de la baja, o null si la clave esta vacia.
	 */
	public Vector baja(TLCLNeInfDetalleAdaptacionCuadernoEmpresa infDetalleAdaptacionCuadernoEmpresa) throws BbvaARQException
	{
		Vector vRespuesta=null;
		StringBuffer sWhere= new StringBuffer();

		// The filter is built one key at a time, and each nested level runs only if the previous
		// text key is present. If any of the three text keys is null or empty, no delete runs and
		// null is returned. This stops a partial key from widening the delete.
		if (infDetalleAdaptacionCuadernoEmpresa.codClieCash!= null && (! infDetalleAdaptacionCuadernoEmpresa.codClieCash.equals("")))
		{
			sWhere.append("COD_CLIECASH = '");
			// The value is trimmed and single quotes are doubled so it can sit inside a quoted SQL
			// literal. For example, O'Neil becomes 'O''Neil'.
			sWhere.append(infDetalleAdaptacionCuadernoEmpresa.codClieCash.trim().replace("'", "''"));
			sWhere.append("'");

			if (infDetalleAdaptacionCuadernoEmpresa.codClaseOrd!= null && (! infDetalleAdaptacionCuadernoEmpresa.codClaseOrd.equals("")))
			{
				sWhere.append(" AND COD_CLASEORD = '");
				sWhere.append(infDetalleAdaptacionCuadernoEmpresa.codClaseOrd.trim().replace("'", "''"));
				sWhere.append("'");

				if (infDetalleAdaptacionCuadernoEmpresa.codClaOrRef!= null && (! infDetalleAdaptacionCuadernoEmpresa.codClaOrRef.equals("")))
				{
					sWhere.append(" AND COD_CLAORREF = '");
					sWhere.append(infDetalleAdaptacionCuadernoEmpresa.codClaOrRef.trim().replace("'", "''"));
					sWhere.append("'");

					// The integer keys are appended unquoted and always included. A value of 0
					// becomes "= 0" rather than being left out.
					sWhere.append(" AND COD_BANCOGBL = ");
					sWhere.append(infDetalleAdaptacionCuadernoEmpresa.codBancoGbl);

					sWhere.append(" AND COD_ADAPTACI = ");
					sWhere.append(infDetalleAdaptacionCuadernoEmpresa.xtiAdaptaci);

					sWhere.append(" AND COD_BANGLREF = ");
					sWhere.append(infDetalleAdaptacionCuadernoEmpresa.codBanGlRef);

					// A sequence id of -1 leaves COD_IDSECUEN out of the filter, so every sequence
					// under the rest of the key is deleted.
					if (infDetalleAdaptacionCuadernoEmpresa.codIdSecuencia != -1)
					{
						sWhere.append(" AND COD_IDSECUEN = ");
						sWhere.append(infDetalleAdaptacionCuadernoEmpresa.codIdSecuencia);
					}

					// sFiltro is the inherited filter that super.baja() reads, so it must be set
					// before that call.
					sFiltro=sWhere.toString();
					try
					{
						vRespuesta= super.baja();
					}
					catch (BbvaARQException arqEx)
					{
						arqEx.setOrigen(this);
						TLCLTrace.trace(8,"TLCLNeTBAdaptacionCuadernoEmpresa","baja",arqEx.getMessage(),arqEx);
						throw arqEx;
					}
					catch (Exception ex)
					{
						TLCLTrace.trace(8,"TLCLNeTBAdaptacionCuadernoEmpresa","baja",ex.getMessage(),ex);
						throw BbvaARQException.tipificarExcepcion(null,ex);
					}
				}
				else
				{
					BbvaARQException exArq=null;
					TLCLTrace.trace(8,"TLCLNeTBAdaptacionCuadernoEmpresa","baja","Clave vacia",exArq);
					return vRespuesta;
				}
			}
			else
			{
				BbvaARQException exArq=null;
				TLCLTrace.trace(8,"TLCLNeTBAdaptacionCuadernoEmpresa","baja","Clave vacia",exArq);
				return vRespuesta;
			}
		}
		else
		{
			BbvaARQException exArq=null;
			TLCLTrace.trace(8,"TLCLNeTBAdaptacionCuadernoEmpresa","baja","Clave vacia",exArq);
			return vRespuesta;
		}
		return vRespuesta;

	}


	/**
	* Metod necesario para inicializar el modelo de la tabla, debe definir los campos que utiliza.
	*/
	public void formatoTabla()
	{
		cargarObjetoClase(tlclNeInfDetalleAdaptacionCuadernoEmpresa);
		// The order and key flags of these declarations define the record layout shared with the
		// info object loaded above. The first eight columns are marked as key columns.
		Texto("TTLCLDAC.COD_CLIECASH",true);
		Texto("TTLCLDAC.COD_CLASEORD",true);
		Entero("TTLCLDAC.COD_BANCOGBL",true);
		Entero("TTLCLDAC.COD_ADAPTACI",true);
		Texto("TTLCLDAC.COD_CLAORREF",true);
		Entero("TTLCLDAC.COD_BANGLREF",true);
		Entero("TTLCLDAC.COD_IDSECUEN",true);
		Entero("TTLCLDAC.COD_IDCAMPO",true);
		Texto("TTLCLDAC.DES_IDENCUAD",false);
		Entero("TTLCLDAC.QNU_POSCUADE",false);
		Entero("TTLCLDAC.QNU_INICUADE",false);
		Entero("TTLCLDAC.QTY_LONGCUAD",false);
		Texto("TTLCLDAC.XSN_VALFIJO",false);
		Texto("TTLCLDAC.DES_VALOFIJO",false);
		Texto("TTLCLDAC.XSN_RUPTURA",false);
		Fecha("TTLCLDAC.AUD_FMODIFIC",false);
		Texto("TTLCLDAC.AUD_USUARIO",false);
	}
	/**
	 * Obtenemos el nombre de la tabla.
	 * @return Nombre de la tabla.
	 */
	public String nombreTabla()
	{
		// This must match the table prefix used in formatoTabla.
		return "TTLCLDAC";
	}

	/**
	 * Obtenemos los datos de la tabla TTLCLDAC.
	 * @param sCodClieCash Cod. cliente.
	 * @param sClaseOrden Clase Orden.
	 * @param iCodBancoGbl Cod. Banco.
	 * @param iXtiAdaptaci Cod. Adaptación.
	 * @param sCodClaOrRef Cod. Clase de Orden de Referencia.
	 * @param iCodBanGlRef Código de banco global referencia.
	 * @param iCodIdSecuencia Cod. Identificador de Secuencia.
	 * @param sCodIdCampo Cod. Identificador de Campo.
	 * @return Vector con los valores de la tabla TTLCLDAC.
	 */
	public Vector obtenerDatos(String sCodClieCash,String sClaseOrden,int iCodBancoGbl,int iXtiAdaptaci,String sCodClaOrRef,int iCodBanGlRef,int iCodIdSecuencia,String sCodIdCampo) throws
	BbvaARQException
	{
		Vector vRespuesta=new Vector();
		StringBuffer sFiltro1=new StringBuffer();
		try
		{
			sFiltro1.append("(COD_CLIECASH = '");
			// Null text arguments throw NullPointerException here, which is caught below and
			// converted with tipificarExcepcion. Empty strings are not skipped; they filter on ''.
			sFiltro1.append(sCodClieCash.trim().replace("'", "''"));
			sFiltro1.append("')");
			sFiltro1.append(" AND (COD_CLASEORD = '");
			sFiltro1.append(sClaseOrden.trim().replace("'", "''"));
			sFiltro1.append("')");
			sFiltro1.append(" AND (COD_BANCOGBL = ");
			sFiltro1.append(iCodBancoGbl);
			sFiltro1.append(")");
			sFiltro1.append(" AND (COD_ADAPTACI = ");
			sFiltro1.append(iXtiAdaptaci);
			sFiltro1.append(")");
			sFiltro1.append(" AND (COD_CLAORREF = '");
			sFiltro1.append(sCodClaOrRef.trim().replace("'", "''"));
			sFiltro1.append("')");
			sFiltro1.append(" AND (COD_BANGLREF = ");
			sFiltro1.append(iCodBanGlRef);
			sFiltro1.append(")");
			// -1 means any sequence.
			if (iCodIdSecuencia != -1)
			{
				sFiltro1.append(" AND (COD_IDSECUEN = ");
				sFiltro1.append(iCodIdSecuencia);
				sFiltro1.append(")");
			}
			// A null or empty field id leaves COD_IDCAMPO out of the filter. A non-numeric value
			// makes parseInt throw NumberFormatException, which ends up as a converted
			// BbvaARQException and no query runs.
			if (sCodIdCampo != null && !sCodIdCampo.equals(""))
			{
				sFiltro1.append(" AND (COD_IDCAMPO = ");
				// Campo numerico: solo se admite un entero
				sFiltro1.append(Integer.parseInt(sCodIdCampo.trim()));
				sFiltro1.append(")");
			}
			// The ordering is appended to the filter text itself, so results come back by sequence
			// and then by field.
			sFiltro1.append(" ORDER BY COD_IDSECUEN, COD_IDCAMPO");

			// sFiltro must be assigned before the no-argument obtenerDatos() call, which reads it.
			sFiltro=sFiltro1.toString();
			vRespuesta=obtenerDatos();
		}
		catch (BbvaARQException exArq)
		{
			exArq.setOrigen(this);
			TLCLTrace.trace(8,"TLCLNeTBDefinicionCamposSecuencia","obtenerDatos",exArq.getMessage(),exArq);
			throw exArq;
		}
		catch (Exception ex)
		{
			TLCLTrace.trace(8,"TLCLNeTBDefinicionCamposSecuencia","obtenerDatos",ex.getMessage(),ex);
			throw BbvaARQException.tipificarExcepcion(null,ex);
		}
		return vRespuesta;
	}

} // endTLCLNeTBDetalleAdaptacionCuadernoEmpresa

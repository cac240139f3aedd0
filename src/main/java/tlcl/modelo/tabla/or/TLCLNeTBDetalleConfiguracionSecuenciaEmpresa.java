package tlcl.modelo.tabla.or;

import com.grupobbva.ii.sf.base.BbvaARQException;

import java.util.Vector;

import tlcl.modelo.TLCLSvBDconExcepcion;
import tlcl.modelo.inf.or.TLCLNeInfDetalleConfiguracionSecuenciaEmpresa;
import tlcl.utilidades.TLCLTrace;

/**
*
* Patron Tabla
*
* Esta clase tiene acceso a base de datos y empaqueta/desempaqueta registros de la tabla
* TTLCLCSE.
*
* @see TLCLNeInfDetalleConfiguracionSecuenciaEmpresa
*
*/

public class TLCLNeTBDetalleConfiguracionSecuenciaEmpresa extends TLCLSvBDconExcepcion
{
	/**
	*
	* Patron Informacion
	*
	*/
	private TLCLNeInfDetalleConfiguracionSecuenciaEmpresa tlclNeInfDetalleConfiguracionSecuenciaEmpresa= new TLCLNeInfDetalleConfiguracionSecuenciaEmpresa();

	/**
	 * Constructor de la clase.
	 * @param sUser Usuario
	 */
	public TLCLNeTBDetalleConfiguracionSecuenciaEmpresa(String sUser)
	{
		super(sUser);
		formatoTabla();
	}

	/**
	 * Da de alta un registro de la entidad TLCLNeInfDetalleConfiguracionSecuenciaEmpresa en la
	 * tabla TTLCLCSE.
	 * @param infDetalleConfiguracionSecuenciaEmpresa Objeto TLCLNeInfDetalleConfiguracionSecuenciaEmpresa.
	 * @return Vector con la respuesta del alta, o null si la clave esta vacia.
	 */
	public Vector alta(TLCLNeInfDetalleConfiguracionSecuenciaEmpresa infDetalleConfiguracionSecuenciaEmpresa) throws
					   BbvaARQException
	{
		Vector vRespuesta=null;
		try
		{
			// All three text keys are required. If any is null or empty, the insert is skipped and
			// null is returned. Whitespace-only values still pass.
			if (infDetalleConfiguracionSecuenciaEmpresa.codClieCash == null || (infDetalleConfiguracionSecuenciaEmpresa.codClieCash.equals("")) ||
			    infDetalleConfiguracionSecuenciaEmpresa.codClaseOrd == null || (infDetalleConfiguracionSecuenciaEmpresa.codClaseOrd.equals("")) ||
			    infDetalleConfiguracionSecuenciaEmpresa.codClaOrRef == null || (infDetalleConfiguracionSecuenciaEmpresa.codClaOrRef.equals("")))
			{
				BbvaARQException exArq=null;
				TLCLTrace.trace(8,"TLCLNeTBDetalleConfiguracionSecuenciaEmpresa","alta","Clave vacia",exArq);
				return vRespuesta;
			}

			vRespuesta= super.alta(infDetalleConfiguracionSecuenciaEmpresa);
		}
		catch (BbvaARQException arqEx)
		{
			arqEx.setOrigen(this);
			TLCLTrace.trace(8,"TLCLNeTBDetalleConfiguracionSecuenciaEmpresa","alta",arqEx.getMessage(),arqEx);
			throw arqEx;
		}
		catch (Exception ex)
		{
			TLCLTrace.trace(8,"TLCLNeTBDetalleConfiguracionSecuenciaEmpresa","alta",ex.getMessage(),ex);
			throw BbvaARQException.tipificarExcepcion(null,ex);
		}
		return vRespuesta;
	}


	/**
	* Da de baja los registros correpondientes a las claves entidad TLCLNeInfDetalleConfiguracionSecuenciaEmpresa en la
	tabla TTLCLCSE.
	* @param infDetalleConfiguracionSecuenciaEmpresa Objeto TLCLNeInfDetalleConfiguracionSecuenciaEmpresa con las claves.
	* @return Vector con la respuesta de la baja, o null si la clave esta vacia.
	*/
	public Vector baja(TLCLNeInfDetalleConfiguracionSecuenciaEmpresa infDetalleConfiguracionSecuenciaEmpresa) throws BbvaARQException
	{
		Vector vRespuesta=null;
		StringBuffer sWhere= new StringBuffer();

		// The delete needs COD_CLIECASH and COD_CLASEORD. Without either of them, null is returned
		// and no delete runs.
		if (infDetalleConfiguracionSecuenciaEmpresa.codClieCash != null && (! infDetalleConfiguracionSecuenciaEmpresa.codClieCash.equals("")))
		{
			sWhere.append("COD_CLIECASH = '");
			// Trimming and doubling the quotes keeps the value valid inside the quoted literal.
			// For example, A'B becomes 'A''B'.
			sWhere.append(infDetalleConfiguracionSecuenciaEmpresa.codClieCash.trim().replace("'", "''"));
			sWhere.append("'");

			if (infDetalleConfiguracionSecuenciaEmpresa.codClaseOrd != null && (! infDetalleConfiguracionSecuenciaEmpresa.codClaseOrd.equals("")))
			{
				sWhere.append(" AND COD_CLASEORD = '");
				sWhere.append(infDetalleConfiguracionSecuenciaEmpresa.codClaseOrd.trim().replace("'", "''"));
				sWhere.append("'");

				// Only the client, order class, bank and adaptation are filtered on here. Every
				// row sharing these four values is deleted, whatever its reference class,
				// reference bank or sequence.
				sWhere.append(" AND COD_BANCOGBL = ");
				sWhere.append(infDetalleConfiguracionSecuenciaEmpresa.codBancoGbl);

				sWhere.append(" AND COD_ADAPTACI = ");
				sWhere.append(infDetalleConfiguracionSecuenciaEmpresa.xtiAdaptaci);

				// super.baja() reads the inherited sFiltro, so it has to be assigned first.
				sFiltro=sWhere.toString();

				try
				{
					vRespuesta= super.baja();
				}
				catch (BbvaARQException arqEx)
				{
					arqEx.setOrigen(this);
					TLCLTrace.trace(8,"TLCLNeTBDetalleConfiguracionSecuenciaEmpresa","baja",arqEx.getMessage(),arqEx);
					throw arqEx;
				}
				catch (Exception ex)
				{
					TLCLTrace.trace(8,"TLCLNeTBDetalleConfiguracionSecuenciaEmpresa","baja",ex.getMessage(),ex);
					throw BbvaARQException.tipificarExcepcion(null,ex);
				}
			}
			else
			{
				BbvaARQException exArq=null;
				TLCLTrace.trace(8,"TLCLNeTBDetalleConfiguracionSecuenciaEmpresa","baja","Clave vacia",exArq);
				return vRespuesta;
			}
		}
		else
		{
			BbvaARQException exArq=null;
			TLCLTrace.trace(8,"TLCLNeTBDetalleConfiguracionSecuenciaEmpresa","baja","Clave vacia",exArq);
			return vRespuesta;
		}
		return vRespuesta;
	}


	/**
	* Metodo necesario para inicializar el modelo de la tabla, debe definir los campos que utiliza.
	*/
	public void formatoTabla()
	{
		cargarObjetoClase(tlclNeInfDetalleConfiguracionSecuenciaEmpresa);
		// The column order and key flags here must agree with the fields of the info object loaded
		// above. The first seven columns are keys.
		Texto("COD_CLIECASH",true);
		Texto("COD_CLASEORD",true);
		Entero("COD_BANCOGBL",true);
		Entero("COD_ADAPTACI",true);
		Texto("COD_CLAORREF",true);
		Entero("COD_BANGLREF",true);
		Entero("COD_IDSECUEN",true);
		Texto("DES_IDENCUAD",false);
		Entero("QNU_POSCUADE",false);
		Entero("QNU_INISECUE",false);
		Entero("QNU_LONGSECU",false);
		Fecha("AUD_FMODIFIC",false);
		Texto("AUD_USUARIO",false);
	}
	/**
	 * Obtenemos el nombre de la tabla.
	 * @return Nombre de la tabla.
	 */
	public String nombreTabla()
	{
		return "TTLCLCSE";
	}

	/**
	 * Obtenemos los datos de la tabla TTLCLCSE.
	 * @param sCodClieCash Cod. cliente.
	 * @param sClaseOrden Clase Orden.
	 * @param iCodBancoGbl Cod. Banco.
	 * @param iXtiAdaptaci Cod. Adaptación.
	 * @param sCodClaOrRef Cod. Clase de Orden de Referencia. 
	 * @param iCodBanGlRef Código de banco global referencia.
	 * @param iCodIdSecuencia Cod. Identificador de Secuencia.
	 * @return Vector con los valores de la tabla TTLCLCSE.
	 */
	public Vector obtenerDatos(String sCodClieCash,String sClaseOrden,int iCodBancoGbl,int iXtiAdaptaci,String sCodClaOrRef,int iCodBanGlRef,int iCodIdSecuencia) throws
	BbvaARQException
	{
		Vector vRespuesta=new Vector();
		StringBuffer sFiltro1=new StringBuffer();
		try
		{
			sFiltro1.append(" COD_CLIECASH = '");
			// A null text argument raises NullPointerException, which is caught below and rethrown
			// as a BbvaARQException.
			sFiltro1.append(sCodClieCash.trim().replace("'", "''"));
			sFiltro1.append("'");
			sFiltro1.append(" AND COD_CLASEORD = '");
			sFiltro1.append(sClaseOrden.trim().replace("'", "''"));
			sFiltro1.append("'");
			sFiltro1.append(" AND COD_BANCOGBL = ");
			sFiltro1.append(iCodBancoGbl);
			sFiltro1.append(" AND COD_ADAPTACI = ");
			sFiltro1.append(iXtiAdaptaci);
			sFiltro1.append(" AND COD_CLAORREF = '");
			sFiltro1.append(sCodClaOrRef.trim().replace("'", "''"));
			sFiltro1.append("'");			
			sFiltro1.append(" AND COD_BANGLREF = ");
			sFiltro1.append(iCodBanGlRef);
			// Passing -1 returns every sequence for the key. Any other value, including 0, filters
			// on it.
			if (iCodIdSecuencia != -1)
			{
				sFiltro1.append(" AND COD_IDSECUEN = ");
				sFiltro1.append(iCodIdSecuencia);
			}
			// The ordering travels inside the filter string, so rows come back ordered by sequence
			// id.
			sFiltro1.append(" ORDER BY COD_IDSECUEN");
			sFiltro=sFiltro1.toString();

			vRespuesta=obtenerDatos();
		}
		catch (BbvaARQException exArq)
		{
			exArq.setOrigen(this);
			TLCLTrace.trace(8,"TLCLNeTBDetalleConfiguracionSecuenciaEmpresa","obtenerDatos",exArq.getMessage(),exArq);
			throw exArq;
		}
		catch (Exception ex)
		{
			TLCLTrace.trace(8,"TLCLNeTBDetalleConfiguracionSecuenciaEmpresa","obtenerDatos",ex.getMessage(),ex);
			throw BbvaARQException.tipificarExcepcion(null,ex);
		}
		return vRespuesta;
	}

} // endTLCLNeTBDetalleConfiguracionSecuenciaEmpresa

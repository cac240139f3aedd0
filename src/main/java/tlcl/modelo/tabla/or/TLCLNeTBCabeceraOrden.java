/*
 * Maps the TTLBHCAB order-header table onto TLCLNeInfCabeceraOrden objects and provides its reads,
 * inserts, state changes, deletes and total updates, built on the generic table access inherited
 * from TLCLSvBDconExcepcion. Nearly every method first writes a SQL condition into the inherited
 * sFiltro field, and for updates also builds a SET text. It then calls an inherited operation
 * (obtenerDatos, baja, modificarConCondicion or modificarConCondicionConInfo) that works from that
 * filter. Caller values are quoted through literal, and the state codes written here are
 * three-character strings in COD_ESTACASH whose middle character the block and unblock methods
 * switch. The composite operations change a header here first. They then call
 * TLCLNeTBCabeceraOrigen or TLCLNeTBDetalleOrden only when the first step reports success, and
 * callers read the first element of most Vector results as an OK or KO string.
 */
package tlcl.modelo.tabla.or;

import com.grupobbva.ii.sf.base.BbvaARQException;

import java.lang.reflect.Field;
import java.util.GregorianCalendar;
import java.util.Vector;

import tlcl.gestionaccesodatos.TLCLSvMetaClase;
import tlcl.modelo.TLCLSvBDconExcepcion;
import tlcl.modelo.inf.or.TLCLNeInfCabeceraOrden;
import tlcl.modelo.inf.or.TLCLNeInfConfBancoClaseOrden;
import tlcl.modelo.inf.or.TLCLNeInfDetalleOrden;
import tlcl.utilidades.TLCLGnFecha;
import tlcl.utilidades.TLCLGnImporte;
import tlcl.utilidades.TLCLTrace;


/**
 * sFiltro is one inherited field rewritten by each call, so a filter is valid only until the next
 * method runs on the same instance, and calls on one instance must not interleave. Every key
 * filter matches COD_CLIECASH, COD_CLASEORD and COD_IDORDEN. These are the three columns that
 * formatoTabla registers with true.
 */
public class TLCLNeTBCabeceraOrden
	extends TLCLSvBDconExcepcion
{
	/**
	 * This instance header is shared by several methods. Block queries overwrite it.
	 */
	TLCLNeInfCabeceraOrden tLCLNeInfCabeceraOrden = new TLCLNeInfCabeceraOrden();

	/**
	 * The user string goes to the base constructor. The column mapping is then registered here, so
	 * it is in place before any other method of the instance runs.
	 */
	public TLCLNeTBCabeceraOrden(String sUsuario)
	{
		super(sUsuario);
		// Java runs the field initializer for tLCLNeInfCabeceraOrden after super(...) returns and
		// before this call, so formatoTabla receives a non-null object to bind.
		formatoTabla();
	}

	/**
	 * Sets or shifts the header total QTY_TOTIMPOR of one order. An operador of "" writes importe
	 * as the new total, "+" adds it, and any other non-null string subtracts it. A null operador
	 * fails in equals and is wrapped by the generic handler. Returns the Vector from
	 * modificarConCondicion unchanged.
	 */
	public Vector actualizarImporte(
		String sCodigoCliente
		, String sClaseOrden
		, String sIdOrden
		, double importe
		, String operador) throws BbvaARQException
	{
		Vector 
			vRespuesta = null
					;
		StringBuffer 
			sWhere = new StringBuffer()
			, sModificacion = new StringBuffer()
					;
		TLCLGnImporte
			imp = new TLCLGnImporte()
			;
		// These settings (two decimals, '.' as decimal separator, no grouping) decide how the
		// amount is written into the SQL text. The modificar overloads instead append a raw
		// double.
		imp.setUseThousandsSeparator(false);
		imp.setDecimalPlaces(2);
		imp.setDecimalSeparator('.');
		imp.setFormatStyle(1);
		
		try
		{
			// The key condition is wrapped in parentheses, and each value is trimmed and passed
			// through literal. For example, a client code "C'1 " is written as 'C''1'.
			sWhere.append("(TTLBHCAB.COD_CLIECASH = '").append(literal(sCodigoCliente.trim())).append("'"); 
			sWhere.append(" AND TTLBHCAB.COD_CLASEORD = '").append(literal(sClaseOrden.trim())).append("'");
			sWhere.append(" AND TTLBHCAB.COD_IDORDEN = '").append(literal(sIdOrden.trim())).append("')");
			// With operador "-" and importe 25, the SET text becomes TTLBHCAB.QTY_TOTIMPOR =
			// TTLBHCAB.QTY_TOTIMPOR - followed by the formatted 25. The database then does the
			// arithmetic on its stored value, with no prior read here.
			if (operador.equals(""))
			{
				sModificacion.append("TTLBHCAB.QTY_TOTIMPOR = ").append(imp.format(new Double(importe)));
			}
			else
			{
				sModificacion.append("TTLBHCAB.QTY_TOTIMPOR = TTLBHCAB.QTY_TOTIMPOR");
				if (operador.equals("+"))
				{
					sModificacion.append(" + ");
				}
				else
				{
					sModificacion.append(" - ");
				}
				sModificacion.append(imp.format(new Double(importe)));
			}
			
			// The filter is stored in the inherited sFiltro and is also passed explicitly to
			// modificarConCondicion.
			sFiltro = sWhere.toString();
			
			vRespuesta = modificarConCondicion(sFiltro,sModificacion.toString());
			
		}
		catch(BbvaARQException exArq)
		{
			exArq.setOrigen(this);
			TLCLTrace.trace(8
				, this.getClass().getName()
				, "actualizarImporte", exArq.getMessage(), exArq
				);
			throw exArq;
		}
		catch(Exception ex)
		{
			TLCLTrace.trace(8
				, this.getClass().getName()
				, "actualizarImporte", ex.getMessage(), ex
				);
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}
		
		return vRespuesta;
	}

	/**
	 * Same rules as actualizarImporte, applied to the order count QNU_TOTREGIS. The count is
	 * appended as a plain decimal integer with no spaces around the operator. For example, "+"
	 * with 3 gives TTLBHCAB.QNU_TOTREGIS = TTLBHCAB.QNU_TOTREGIS+3.
	 */
	public Vector actualizarNumOrdenes(
			String sCodigoCliente
			, String sClaseOrden
			, String sIdOrden
			, int numOrdenes
			, String operador) throws BbvaARQException
	{
		Vector 
			vRespuesta = null
					;
		StringBuffer 
			sWhere = new StringBuffer()
			, sModificacion = new StringBuffer()
					;

		try
		{
			sWhere.append("(TTLBHCAB.COD_CLIECASH = '").append(literal(sCodigoCliente.trim())).append("'"); 
			sWhere.append(" AND TTLBHCAB.COD_CLASEORD = '").append(literal(sClaseOrden.trim())).append("'");
			sWhere.append(" AND TTLBHCAB.COD_IDORDEN = '").append(literal(sIdOrden.trim())).append("')");
			if (operador.equals(""))
			{
				sModificacion.append("TTLBHCAB.QNU_TOTREGIS = ").append(numOrdenes);
			}
			else
			{
				sModificacion.append("TTLBHCAB.QNU_TOTREGIS = TTLBHCAB.QNU_TOTREGIS");
				if (operador.equals("+"))
				{
					sModificacion.append("+");
				}
				else
				{
					sModificacion.append("-");
				}
				sModificacion.append(new Integer(numOrdenes).toString());
			}
			
			sFiltro = sWhere.toString();
			
			vRespuesta = modificarConCondicion(sFiltro,sModificacion.toString());
			
		}
		catch(BbvaARQException exArq)
		{
			exArq.setOrigen(this);
			TLCLTrace.trace(8
				, this.getClass().getName()
				, "actualizarNumOrdenes", exArq.getMessage(), exArq
				);
			throw exArq;
		}
		catch(Exception ex)
		{
			TLCLTrace.trace(8
				, this.getClass().getName()
				, "actualizarNumOrdenes", ex.getMessage(), ex
				);
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}
		
		return vRespuesta;
	}



	/**
	 * Inserts one header through the inherited alta after changing the passed object in place, so
	 * the caller sees those changes afterwards. The base result is returned as it is, and
	 * altaDetalle reads its first element as OK or not.
	 */
	public Vector alta(TLCLNeInfCabeceraOrden infCabeceraOrden) throws BbvaARQException
	{
		Vector
			vRespuesta = null;
		
		try
		{

			TLCLGnFecha 
			fecha = new TLCLGnFecha(); 
			
			// The state date is always stamped with the current system date string, whatever value
			// the caller put in fechaEstadoRdn.
			infCabeceraOrden.fechaEstadoRdn = fecha.fechaSistemaString();
			// Only an exactly empty presenter code or suffix gets a placeholder. A blank string
			// such as "   " is kept, and null fails inside equals and is wrapped by the generic
			// handler.
			infCabeceraOrden.codPresentador = corregirPresentador(infCabeceraOrden.codPresentador); 
			infCabeceraOrden.sufijoPresentador = corregirSufijoPresentador(infCabeceraOrden.sufijoPresentador); 
			vRespuesta = super.alta(infCabeceraOrden);
		}
		catch(BbvaARQException exArq)
		{
			exArq.setOrigen(this);
			TLCLTrace.trace(8
				, this.getClass().getName()
				, "alta", exArq.getMessage(), exArq
				);
			throw exArq;
		}
		catch(Exception ex)
		{
			TLCLTrace.trace(8
				, this.getClass().getName()
				, "alta", ex.getMessage(), ex
				);
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}
		
		return vRespuesta;

	}



	/**
	 * Inserts the header held at index 2 of vDatos and then passes the whole vector to
	 * TLCLNeTBCabeceraOrigen.altaDetalle. The second step runs only when the insert answers OK,
	 * compared trimmed and case-insensitively. Returns "OK" when both steps succeed and ""
	 * otherwise, never "KO", so callers must test for "OK". Nothing here undoes the header insert
	 * if the origin step does not answer OK.
	 */
	public String altaDetalle(Vector vDatos) throws BbvaARQException
	{
		String 
			codError = ""
			, resultado = "";
		
		// The index and cast run before the try, so a short vector or a wrong element type throws
		// ArrayIndexOutOfBoundsException or ClassCastException to the caller unwrapped and
		// untraced.
		TLCLNeInfCabeceraOrden 
			infCabeceraOrden = (TLCLNeInfCabeceraOrden) vDatos.elementAt(2);
		TLCLNeTBCabeceraOrigen
			cabeceraOrigen = new TLCLNeTBCabeceraOrigen(sUsuario);	
		
		
		try
		{
				
			if (((String) alta(infCabeceraOrden).elementAt(0)).trim().equalsIgnoreCase("OK"))
			{
				if (cabeceraOrigen.altaDetalle(vDatos).trim().equalsIgnoreCase("OK"))
					{
						resultado = "OK";	
					}
				
			}	
		}
		catch(BbvaARQException exArq)
		{
			exArq.setOrigen(this);
			TLCLTrace.trace(8
				, this.getClass().getName()
				, "altaDetalle", exArq.getMessage(), exArq
				);
			throw exArq;
		}
		catch(Exception ex)
		{
			TLCLTrace.trace(8
				, this.getClass().getName()
				, "altaDetalle", ex.getMessage(), ex
				);
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}
		
		return resultado;
	}

	/**
	 * Physically deletes one header through the inherited baja, using the three-key filter without
	 * outer parentheses. The filter is built before the try, so a null key throws
	 * NullPointerException from trim() unwrapped.
	 */
	public Vector bajaCabeceraOrden(
		String sCodigoCliente
		, String sClaseOrden
		, String sIdOrden) throws BbvaARQException
	{
		Vector 
			vRespuesta = null
					;
		StringBuffer sWhere = new StringBuffer();
		sWhere.append("TTLBHCAB.COD_CLIECASH = '").append(literal(sCodigoCliente.trim())).append("'"); 
		sWhere.append(" AND TTLBHCAB.COD_CLASEORD = '").append(literal(sClaseOrden.trim())).append("'");
		sWhere.append(" AND TTLBHCAB.COD_IDORDEN = '").append(literal(sIdOrden.trim())).append("'");
		sFiltro = sWhere.toString();
		
		try{
				
			vRespuesta = baja();
		}
		catch(BbvaARQException exArq)
		{
			exArq.setOrigen(this);
			TLCLTrace.trace(8
				, this.getClass().getName()
				, "bajaCabeceraOrden", exArq.getMessage(), exArq
				);
			throw exArq;
		}
		catch(Exception ex)
		{
			TLCLTrace.trace(8
				, this.getClass().getName()
				, "bajaCabeceraOrden", ex.getMessage(), ex
				);
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}		
		return vRespuesta;
	}

	/**
	 * Writes state 999 to one order and to each associated remittance, changing COD_ESTACASH only.
	 * Unlike bajaLogica, it stamps neither FEC_BORRCASH nor FEC_ESTACASH. Each element of
	 * vRemesasAsociadas is an inner Vector whose first element is the order id and whose last is
	 * the order class. A one-element inner Vector therefore uses the same string for both. Returns
	 * the result of the last update performed.
	 */
	public Vector bajaCabeceraOrden(
		String sCodigoCliente
		, String sClaseOrden
		, String sIdOrden
		, Vector vRemesasAsociadas) throws BbvaARQException
	{
		Vector 
			vRespuesta = null
					;
		StringBuffer 
			sModificacion = new StringBuffer()
					
					,sFiltro1 = new StringBuffer()
					,sFiltro2 = new StringBuffer()
										;
		
		// sFiltro1 holds only the client condition and is never changed. Each update copies it and
		// appends class and id, so every remittance update stays restricted to the same client.
		sFiltro1.append("TTLBHCAB.COD_CLIECASH = '").append(literal(sCodigoCliente.trim())).append("'");
		sFiltro2 = new StringBuffer(sFiltro1.toString());
		sFiltro2.append(" AND TTLBHCAB.COD_CLASEORD = '").append(literal(sClaseOrden.trim())).append("'");
		sFiltro2.append(" AND TTLBHCAB.COD_IDORDEN = '").append(literal(sIdOrden.trim())).append("'");
		try{
			sModificacion.append("TTLBHCAB.COD_ESTACASH = '").append("999").append("'");
			sFiltro = sFiltro2.toString();
			
			vRespuesta = modificarConCondicion(sFiltro,sModificacion.toString());
		
			for (int i = 0; i < vRemesasAsociadas.size(); i++)
				{
					String
						sIdOrdenRemesa = (String) ((Vector)vRemesasAsociadas.elementAt(i)).firstElement();
											
					String	
						sClaseOrdenRemesa = (String) ((Vector)vRemesasAsociadas.elementAt(i)).lastElement();
											
					// Once an update answers anything but "OK" (compared exactly), the following
					// remittances are not updated, although the loop still reads and casts them.
					// For example, if the main update is OK and the first remittance answers KO,
					// the second is skipped and the KO vector is returned.
					if (vRespuesta.elementAt(0).equals("OK"))
					{
						sFiltro2 = new StringBuffer(sFiltro1.toString());
						sFiltro2.append(" AND TTLBHCAB.COD_CLASEORD = '").append(literal(sClaseOrdenRemesa.trim())).append("'");
						sFiltro2.append(" AND TTLBHCAB.COD_IDORDEN = '").append(literal(sIdOrdenRemesa.trim())).append("'");
						
						sFiltro = sFiltro2.toString();
						vRespuesta = modificarConCondicion(sFiltro,sModificacion.toString());
						
					}
				}
		}
		catch(BbvaARQException exArq)
		{
			exArq.setOrigen(this);
			TLCLTrace.trace(8
				, this.getClass().getName()
				, "bajaCabeceraOrden", exArq.getMessage(), exArq
				);
			throw exArq;
		}
		catch(Exception ex)
		{
			TLCLTrace.trace(8
				, this.getClass().getName()
				, "bajaCabeceraOrden", ex.getMessage(), ex
				);
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}
		return vRespuesta;
	}

	/**
	 * Client-only variant that updates only the listed remittances, not a main order. vRespuesta
	 * is seeded with "OK" so that the first remittance passes the check. An empty list therefore
	 * returns a vector holding just "OK" without touching the database. The inner-vector layout
	 * and the stop-on-failure rule match the overload above.
	 */
	public Vector bajaCabeceraOrden(
			String sCodigoCliente
			, Vector vRemesasAsociadas) throws BbvaARQException
		{
			Vector 
				vRespuesta = new Vector()
						;
			StringBuffer 
				sModificacion = new StringBuffer()
						,sFiltro1 = new StringBuffer()
						,sFiltro2 = new StringBuffer()
											;
			
			sFiltro1.append("TTLBHCAB.COD_CLIECASH = '").append(literal(sCodigoCliente.trim())).append("'");
			sFiltro2 = sFiltro1;
			
			try{
				vRespuesta.addElement("OK");
				sModificacion.append("TTLBHCAB.COD_ESTACASH = '").append("999").append("'");
				
			
				for (int i = 0; i < vRemesasAsociadas.size(); i++)
					{
						String
							sIdOrdenRemesa = (String) ((Vector)vRemesasAsociadas.elementAt(i)).firstElement();
												
						String	
							sClaseOrdenRemesa = (String) ((Vector)vRemesasAsociadas.elementAt(i)).lastElement();
												
						if (vRespuesta.elementAt(0).equals("OK"))
						{
							sFiltro2 = new StringBuffer(sFiltro1.toString());
							sFiltro2.append(" AND TTLBHCAB.COD_CLASEORD = '").append(literal(sClaseOrdenRemesa.trim())).append("'");
							sFiltro2.append(" AND TTLBHCAB.COD_IDORDEN = '").append(literal(sIdOrdenRemesa.trim())).append("'");
							
							sFiltro = sFiltro2.toString();
							vRespuesta = modificarConCondicion(sFiltro,sModificacion.toString());
							
						}
					}
			}
			catch(BbvaARQException exArq)
			{
				exArq.setOrigen(this);
				TLCLTrace.trace(8
					, this.getClass().getName()
					, "bajaCabeceraOrden", exArq.getMessage(), exArq
					);
				throw exArq;
			}
			catch(Exception ex)
			{
				TLCLTrace.trace(8
					, this.getClass().getName()
					, "bajaCabeceraOrden", ex.getMessage(), ex
					);
				throw BbvaARQException.tipificarExcepcion(null, ex);
			}
			return vRespuesta;
		}

		/**
		 * Physically deletes every header of the client and class whose total amount and order
		 * count are both zero, with no order id condition. obtenerDatosVacias selects the same
		 * rows, but there the class is optional.
		 */
		public Vector bajaCabeceraOrdenVacias(
			String sCodigoCliente
			, String sClaseOrden) throws BbvaARQException
		{
			Vector 
			vRespuesta = null
					;
			StringBuffer 
			sFiltro1 = new StringBuffer()
			;
			sFiltro1.append("TTLBHCAB.COD_CLIECASH = '").append(literal(sCodigoCliente.trim())).append("'"); 
			sFiltro1.append(" AND TTLBHCAB.COD_CLASEORD = '").append(literal(sClaseOrden.trim())).append("'");
			sFiltro1.append(" AND TTLBHCAB.QTY_TOTIMPOR = 0 ");
			sFiltro1.append(" AND TTLBHCAB.QNU_TOTREGIS = 0 ");
			sFiltro = sFiltro1.toString();
			
			try{
				
				vRespuesta = baja();
			}
			catch(BbvaARQException exArq)
			{
				exArq.setOrigen(this);
				TLCLTrace.trace(8
					, this.getClass().getName()
					, "bajaCabeceraOrdenVacias", exArq.getMessage(), exArq
					);
				throw exArq;
			}
			catch(Exception ex)
			{
				TLCLTrace.trace(8
					, this.getClass().getName()
					, "bajaCabeceraOrdenVacias", ex.getMessage(), ex
					);
				throw BbvaARQException.tipificarExcepcion(null, ex);
			}		
			return vRespuesta;
		}


	/**
	 * vDatos holds client, class and order id as Strings at indexes 0 to 2. The header is
	 * logically deleted through bajaLogica, then TLCLNeTBCabeceraOrigen.bajaDetalle receives the
	 * same vector. The result is "KO" when bajaLogica fails or the origin step answers "KO". Any
	 * other origin answer, including "", counts as success.
	 */
	public String bajaDetalle(Vector vDatos) throws BbvaARQException
	{
		
		String 
		respuesta = "KO";
		
		TLCLNeTBCabeceraOrigen 
		cabeceraOrigen = new TLCLNeTBCabeceraOrigen(sUsuario);

		try
		{
			// These casts run inside the try, so a malformed vector is traced and wrapped here,
			// unlike in altaDetalle and modificacionDetalle.
			String
				sCodigoCliente = (String) vDatos.elementAt(0)
				, sClaseOrden = (String) vDatos.elementAt(1)
				, sIDOrden = (String) vDatos.elementAt(2)
				,sResultado = bajaLogica(sCodigoCliente,sClaseOrden,sIDOrden)
				;			
			
						
			if (sResultado.trim().equalsIgnoreCase("OK"))
			{
				if (!(cabeceraOrigen.bajaDetalle(vDatos).trim().equalsIgnoreCase("KO")))
				{
					respuesta = "OK";
				}	
			}
		}
		catch(BbvaARQException exArq)
		{
			exArq.setOrigen(this);
			TLCLTrace.trace(8
				, this.getClass().getName()
				, "bajaDetalle", exArq.getMessage(), exArq
				);
			throw exArq;
		}
		catch(Exception ex)
		{
			TLCLTrace.trace(8
				, this.getClass().getName()
				, "bajaDetalle", ex.getMessage(), ex
				);
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}
		
		return respuesta;
	}

	/**
	 * Physically deletes headers through baja and then calls TLCLNeTBDetalleOrden.bajaDetalle with
	 * the same vDatos, laid out as client, class and id. Returns a one-element vector holding the
	 * detail step's answer when the header delete reports "OK" (case-sensitive), and "" otherwise.
	 */
	public Vector bajaFisicaCabeceraOrden(Vector vDatos) throws BbvaARQException
	{
		Vector vRespuesta = new Vector();
		String respuesta = "";
		Vector v = new Vector();
		StringBuffer  sFiltro1 = new StringBuffer();
		String 
			sCodigoCliente = (String) vDatos.elementAt(0)
			,sClaseOrden = (String) vDatos.elementAt(1)
			, idOrden = (String) vDatos.elementAt(2) 
		;
		TLCLNeTBDetalleOrden detalleOrden = new TLCLNeTBDetalleOrden(sUsuario);
		
		try{
								
			sFiltro1.append("TTLBHCAB.COD_CLIECASH = '").append(literal(sCodigoCliente.trim())).append("'");
			// A blank class drops both the class and the id conditions, so the filter matches
			// every header of the client. For example, vDatos ["C1", " ", "000123"] deletes all
			// headers of C1, whatever the id.
			if (!(sClaseOrden.trim().equals("")))
				{
					sFiltro1.append(" AND TTLBHCAB.COD_CLASEORD = '").append(literal(sClaseOrden.trim())).append("'");
					sFiltro1.append(" AND TTLBHCAB.COD_IDORDEN = '").append(literal(idOrden.trim())).append("'");
				}
			sFiltro = sFiltro1.toString();
			v = baja();
			
			if (v.elementAt(0).equals("OK"))
			{
				respuesta = detalleOrden.bajaDetalle(vDatos); 
			}
			
				
			}catch(BbvaARQException exArq)
			{
				exArq.setOrigen(this);
				TLCLTrace.trace(8
					, this.getClass().getName()
					, "bajaFisicaCabeceraOrden", exArq.getMessage(), exArq
					);
				throw exArq;
			}
			catch(Exception ex)
			{
				TLCLTrace.trace(8
					, this.getClass().getName()
					, "bajaFisicaCabeceraOrden", ex.getMessage(), ex
					);
				throw BbvaARQException.tipificarExcepcion(null, ex);
			}
			
			vRespuesta.addElement(respuesta);
			return vRespuesta;
	}
	
	
	/**
	 * Logical delete that reads every row matching the three-key filter. It then sets codEstado to
	 * 999 on each row and fechaBorrado and fechaEstadoRdn to the same system date string, writing
	 * each row through the inherited two-object modificar. Returns "OK" when no update answered
	 * KO, including when no row matched. Returns "KO" at the first failing row, which also ends
	 * the loop.
	 */
	public String bajaLogica(String sCodigoCliente,String sClaseOrden,String sIdOrden)
	throws BbvaARQException
	{
		String respuesta = "OK";
		boolean
			bvRespuesta1Error = false;
		
		Vector 
			vRespuesta = new Vector()
			,vRespuesta1 = new Vector()
					;
		StringBuffer 
			sFiltro1 = new StringBuffer()
					;

		try{
			
			sFiltro1.append("TTLBHCAB.COD_CLIECASH = '").append(literal(sCodigoCliente.trim())).append("'");
			sFiltro1.append(" AND TTLBHCAB.COD_CLASEORD = '").append(literal(sClaseOrden.trim())).append("'");
			sFiltro1.append(" AND TTLBHCAB.COD_IDORDEN = '").append(literal(sIdOrden.trim())).append("'");
			sFiltro = sFiltro1.toString();
			
			vRespuesta = obtenerDatos();
			TLCLNeInfCabeceraOrden
			infCabeceraOrdenAntiguo;
							
			TLCLNeInfCabeceraOrden
				infCabeceraOrdenModificado;
			
			TLCLGnFecha
				fecha;
			String
				sFechaActual;
			for (int j  = 0; j < vRespuesta.size() && !bvRespuesta1Error; j++){
				
				infCabeceraOrdenAntiguo = (TLCLNeInfCabeceraOrden)vRespuesta.elementAt(j);
				
				infCabeceraOrdenModificado = infCabeceraOrdenAntiguo;
				infCabeceraOrdenModificado.codEstado = "999";
				fecha = new TLCLGnFecha();
				// One date string is taken per row and used for both date fields, so the deletion
				// date and the state date always match.
				sFechaActual = fecha.fechaSistemaString();
				infCabeceraOrdenModificado.fechaBorrado = sFechaActual;				
				infCabeceraOrdenModificado.fechaEstadoRdn = sFechaActual;
				
				vRespuesta1 = modificar(infCabeceraOrdenModificado, infCabeceraOrdenAntiguo);
				// The KO test trims and ignores case, so an answer such as " ko" also counts as
				// failure.
				if (((String)vRespuesta1.elementAt(0)).trim().equalsIgnoreCase("KO"))
				{
					bvRespuesta1Error = true;
					respuesta = "KO";
				}				
			}
			
		}
		catch(BbvaARQException exArq)
		{
			exArq.setOrigen(this);
			TLCLTrace.trace(8
				, this.getClass().getName()
				, "bajaLogica", exArq.getMessage(), exArq
				);
			throw exArq;
		}
		catch(Exception ex)
		{
			TLCLTrace.trace(8
				, this.getClass().getName()
				, "bajaLogica", ex.getMessage(), ex
				);
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}
		
		
		return respuesta;
	}

	/**
	 * Sets the middle character of one order's state code to '1' and keeps the first and third.
	 * The filter also requires AUD_USUARIO to equal the sUsuario parameter, which shadows the
	 * inherited field inside this method. Only a row whose AUD_USUARIO matches that user is read
	 * and updated. Returns the update result, or an empty Vector when the query returns null.
	 */
	public Vector bloqueoRemesa(
		String sCodCliente
		, String sClaseOrden
		, String sIdOrden
		, String sUsuario) throws BbvaARQException
	{
		Vector
			vDatos = new Vector()
			, vRespuesta = new Vector()
					;
		StringBuffer
			sModificacion = new StringBuffer()
					;
		String
			sCodEstado = ""
								;
		StringBuffer
			sFiltro1 = new StringBuffer();
		sFiltro1.append("TTLBHCAB.COD_CLIECASH = '").append(literal(sCodCliente.trim())).append("'");
		sFiltro1.append(" AND TTLBHCAB.COD_CLASEORD = '").append(literal(sClaseOrden.trim())).append("'");
		sFiltro1.append(" AND TTLBHCAB.COD_IDORDEN = '").append(literal(sIdOrden.trim())).append("'");
		sFiltro1.append(" AND TTLBHCAB.AUD_USUARIO = '").append(literal(sUsuario.trim())).append("'");
		sFiltro = sFiltro1.toString();
		
		try
		{
			vDatos = obtenerDatos();
			if (vDatos != null)
			{
				// Only the first row is read, and it also replaces the shared header field. The
				// state must have at least three characters or charAt(2) throws. An empty non-null
				// result throws at elementAt(0); both failures are wrapped by the generic handler.
				// Example: "002" becomes "012".
				tLCLNeInfCabeceraOrden = (TLCLNeInfCabeceraOrden) vDatos.elementAt(0);
				sCodEstado = tLCLNeInfCabeceraOrden.codEstado;
				// El segundo caracter del estado marca el bloqueo
				sModificacion.append("COD_ESTACASH = '")
								.append(sCodEstado.charAt(0)).append("1").append(sCodEstado.charAt(2)).append("'");
				// The update reuses the same filter, including the user condition, so it writes
				// exactly the rows the read matched.
				vRespuesta = modificarConCondicion(sFiltro,sModificacion.toString());
			}
		}
		catch(BbvaARQException exArq)
		{
			exArq.setOrigen(this);
			TLCLTrace.trace(8
				, this.getClass().getName()
				, "bloqueoRemesa", exArq.getMessage(), exArq
				);
			throw exArq;
		}
		catch(Exception ex)
		{
			TLCLTrace.trace(8
				, this.getClass().getName()
				, "bloqueoRemesa", ex.getMessage(), ex
				);
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}		
		
		return vRespuesta;
	}
	
	/**
	 * Looks up by class and id only, without the client, and checks whether the first matching
	 * row's state has '1' as its second character. Returns a one-element vector holding that
	 * Boolean, or an empty vector when the query returns null, so callers must check the size
	 * before reading. Example: "012" gives TRUE and "002" gives FALSE.
	 */
	public Vector consultaBloqueoRemesas(
			String sClaseOrden
			, String sIdOrden) throws BbvaARQException
	{
		Vector
			vDatos = new Vector()
			, vRespuesta = new Vector()
					;
		boolean
			bloqueada = false;
		StringBuffer
			sFiltro1 = new StringBuffer()
								;
		sFiltro1.append("TTLBHCAB.COD_CLASEORD = '").append(literal(sClaseOrden.trim())).append("'");
		sFiltro1.append(" AND TTLBHCAB.COD_IDORDEN = '").append(literal(sIdOrden.trim())).append("'");
		sFiltro = sFiltro1.toString();
		
		try
		{
			vDatos = obtenerDatos();
			if (vDatos != null)
			{
				tLCLNeInfCabeceraOrden = (TLCLNeInfCabeceraOrden) vDatos.elementAt(0);
				if (tLCLNeInfCabeceraOrden.codEstado.charAt(1) == '1')
				{
					bloqueada = true;
				}
				vRespuesta.addElement(new Boolean(bloqueada));
			}
		}
		catch(BbvaARQException exArq)
		{
			exArq.setOrigen(this);
			TLCLTrace.trace(8
				, this.getClass().getName()
				, "consultaBloqueoRemesas", exArq.getMessage(), exArq
				);
			throw exArq;
		}
		catch(Exception ex)
		{
			TLCLTrace.trace(8
				, this.getClass().getName()
				, "consultaBloqueoRemesas", ex.getMessage(), ex
				);
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}		
		
		return vRespuesta;
	}
	
	/**
	 * Only an exactly empty code is replaced; concatenating onto "" leaves just the nine
	 * asterisks. A blank code is kept as it is, and null throws NullPointerException from equals.
	 * This method has no handler of its own.
	 */
	public String corregirPresentador(String sPresentador)
	{
		    if (sPresentador.equals("")){
				sPresentador = sPresentador + "*********";
			}
				
			
		return sPresentador;
	}
	
	/**
	 * Same rule as corregirPresentador with a three-asterisk placeholder for the suffix. Blank is
	 * kept, and null throws from equals.
	 */
	public String corregirSufijoPresentador(String sSufijo)
	{
			if (sSufijo.equals("")){
				sSufijo = "***";
			}
		return sSufijo;
	}
	
	/**
	 * Returns every header of the client in state 999, the state that bajaLogica and the
	 * bajaCabeceraOrden update overloads write. The query result is passed on as it is and may be
	 * null, unlike in datosExportadosOEnviados.
	 */
	public Vector datosEstadoBorrado(String sCodigoCliente) throws BbvaARQException
	{
		Vector 
			vRespuesta = new Vector()
					;
		StringBuffer
			sFiltro1 = new StringBuffer();
		sFiltro1.append("TTLBHCAB.COD_CLIECASH = '").append(literal(sCodigoCliente.trim())).append("'");
		sFiltro1.append(" AND TTLBHCAB.COD_ESTACASH = '").append("999").append("'");
		sFiltro = sFiltro1.toString();
		
		try
		{
			vRespuesta = obtenerDatos();

		}
		catch(BbvaARQException exArq)
		{
			exArq.setOrigen(this);
			TLCLTrace.trace(8
				, this.getClass().getName()
				, "datosEstadoBorrado", exArq.getMessage(), exArq
				);
			throw exArq;
		}
		catch(Exception ex)
		{
			TLCLTrace.trace(8
				, this.getClass().getName()
				, "datosEstadoBorrado", ex.getMessage(), ex
				);
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}		
		
		return vRespuesta;
	}
	
	/**
	 * Selects the client's headers in state 006 or 004. The parentheses around the OR keep the
	 * client condition applied to both states. A null query result is replaced with an empty
	 * Vector, so callers can iterate without a null check.
	 */
	public Vector datosExportadosOEnviados(String sCodigoCliente) throws BbvaARQException
	{
		Vector 
			vRespuesta = new Vector()
			;
		StringBuffer
			sFiltro1 = new StringBuffer()
					;
		try
		{
			sFiltro1.append("TTLBHCAB.COD_CLIECASH = '").append(literal(sCodigoCliente.trim())).append("'");
			sFiltro1.append(" AND (TTLBHCAB.COD_ESTACASH = '").append("006").append("'");
			sFiltro1.append(" OR TTLBHCAB.COD_ESTACASH = '").append("004").append("')");
			sFiltro = sFiltro1.toString();
			
			vRespuesta = obtenerDatos();
			if (vRespuesta == null)
			{
				vRespuesta = new Vector();
			}
		}
		catch(BbvaARQException exArq)
		{
			exArq.setOrigen(this);
			TLCLTrace.trace(8
				, this.getClass().getName()
				, "datosExportadosOEnviados", exArq.getMessage(), exArq
				);
			throw exArq;
		}
		catch(Exception ex)
		{
			TLCLTrace.trace(8
				, this.getClass().getName()
				, "datosExportadosOEnviados", ex.getMessage(), ex
				);
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}		
		
		return vRespuesta;
	}

	/**
	 * Clears the middle character of one order's state to '0' and keeps the first and third, so
	 * "012" becomes "002". The filter has no AUD_USUARIO condition, unlike bloqueoRemesa. The same
	 * first-row, empty-result and three-character rules apply.
	 */
	public Vector desbloqueoRemesa(
		String sCodCliente
		, String sClaseOrden
		, String sIdOrden
		, String sUsuario) throws BbvaARQException
	{
		Vector
			vDatos = new Vector()
			, vRespuesta = new Vector()
					;
		StringBuffer
			sModificacion = new StringBuffer()
					;
		String
			sCodEstado = ""
								;
		StringBuffer
			sFiltro1 = new StringBuffer()
								;
		sFiltro1.append("TTLBHCAB.COD_CLIECASH = '").append(literal(sCodCliente.trim())).append("'");
		sFiltro1.append(" AND TTLBHCAB.COD_CLASEORD = '").append(literal(sClaseOrden.trim())).append("'");
		sFiltro1.append(" AND TTLBHCAB.COD_IDORDEN = '").append(literal(sIdOrden.trim())).append("'");
		sFiltro = sFiltro1.toString();
		try
		{
			vDatos = obtenerDatos();
			if (vDatos != null)
			{
				tLCLNeInfCabeceraOrden = (TLCLNeInfCabeceraOrden) vDatos.elementAt(0);
				sCodEstado = tLCLNeInfCabeceraOrden.codEstado;
				sModificacion.append("COD_ESTACASH = '")
						.append(sCodEstado.charAt(0)).append("0").append(sCodEstado.charAt(2)).append("'");
				vRespuesta = modificarConCondicion(sFiltro,sModificacion.toString());
			}
		}
		catch(BbvaARQException exArq)
		{
			exArq.setOrigen(this);
			TLCLTrace.trace(8
				, this.getClass().getName()
				, "desbloqueoRemesa", exArq.getMessage(), exArq
				);
			throw exArq;
		}
		catch(Exception ex)
		{
			TLCLTrace.trace(8
				, this.getClass().getName()
				, "desbloqueoRemesa", ex.getMessage(), ex
				);
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}		
		
		return vRespuesta;
	}

	/**
	 * Builds and returns a new header object without touching the database or changing the
	 * argument. It copies the listed fields, sets codEstado to 002 (the state modificarPteFirma
	 * writes and obtenerDatosPtesFirma and obtenerIdOrden select), stamps sFechaModif with the
	 * current date and takes sUsuarioModif from the instance's sUsuario. Fields not assigned here,
	 * such as importe, numOrdenes, formaPago, qnu_numItem and importeFinanciar, keep whatever a
	 * newly constructed TLCLNeInfCabeceraOrden holds. String fields are shared by reference with
	 * the argument.
	 */
	public TLCLNeInfCabeceraOrden estadoAPteFirma(TLCLNeInfCabeceraOrden infCabeceraOrden)
		throws BbvaARQException
	{
		TLCLNeInfCabeceraOrden
					infModificado = new TLCLNeInfCabeceraOrden();
		try
		{
			infModificado.codCliente = infCabeceraOrden.codCliente;
			infModificado.claseOrden = infCabeceraOrden.claseOrden;
			infModificado.idOrden = infCabeceraOrden.idOrden;
			infModificado.codPresentador = infCabeceraOrden.codPresentador;
			infModificado.sufijoPresentador = infCabeceraOrden.sufijoPresentador;
			infModificado.codDivisa = infCabeceraOrden.codDivisa;
			infModificado.codEstado = "002";
			infModificado.fechaProceso = infCabeceraOrden.fechaProceso;
			infModificado.referencia = infCabeceraOrden.referencia;
			infModificado.nombreFichero = infCabeceraOrden.nombreFichero;
			infModificado.medioCreacion = infCabeceraOrden.medioCreacion;
			infModificado.codModoCreacion = infCabeceraOrden.codModoCreacion;
			infModificado.fechaBorrado = infCabeceraOrden.fechaBorrado;
			infModificado.fechaEstadoRdn = infCabeceraOrden.fechaEstadoRdn;
			infModificado.autorizaDestino = infCabeceraOrden.autorizaDestino;
			infModificado.pesoFirma = infCabeceraOrden.pesoFirma;
			infModificado.tamanio = infCabeceraOrden.tamanio;
			infModificado.nomFicheroCompleto = infCabeceraOrden.nomFicheroCompleto;
			infModificado.ruta = infCabeceraOrden.ruta;
			infModificado.sFechaModif = TLCLGnFecha.fechaActual();
			infModificado.sUsuarioModif = sUsuario;	
			
		}
		catch(Exception ex)
		{
			TLCLTrace.trace(8
				, this.getClass().getName()
				, "estadoAPteFirma", ex.getMessage(), ex
				);
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}
		
		return infModificado;
	}
	
	/**
	 * Binds the shared header field as the row object through cargarObjetoClase, then registers
	 * each physical column with a type-specific base method. The boolean is true only for the
	 * three key columns that every key filter in this class matches on.
	 */
	public void formatoTabla()
	{
		cargarObjetoClase(tLCLNeInfCabeceraOrden);		
			Texto("COD_CLIECASH", true);
					
			Texto("COD_CLASEORD", true);
									
			Texto("COD_IDORDEN", true);
			
			Texto("COD_CDNIFTR", false);
			
			Texto("COD_SUFPRESE", false);
			
			Texto("COD_DIISOALF", false);
			
			Texto("COD_ESTACASH", false);				
			
			Texto("FEC_PROCESCA", false);
					
			Texto("DES_REFICHER", false);
			
			Texto("DES_NOMFICH", false);
			
			Texto("XSN_MEDCREAC", false);
			
			Texto("XSN_MODCREAC", false);
			
			Texto("FEC_BORRCASH", false);
			
			Texto("FEC_ESTACASH", false);
			
			Texto("XSN_ACTAUTDE", false);
			
			DecimalGrande("QTY_TOTIMPOR",false);
			
			Entero("QNU_TOTREGIS",false);
			
			Texto("XSN_FORMPAGO", false);
			
			DecimalGrande("QNU_PESOFIR",false);
			
			Largo("QNU_SIZE",false);
			
			Texto("DES_NOMFICHE", false);
			
			Texto("DES_PATH", false);
			
			Largo("QNU_NUMITEM", false);
			
			Texto("COD_DETSEROR", false);
			
			Texto("XTI_DETSEROR", false);
			
			Texto("COD_PRODCART", false);
			
			Texto("XSN_SUCURSAL", false);
			
			Texto("DES_FICHEROH", false);
			
			Texto("DES_PATHXML", false);
			
			Texto("DES_PATHHTML", false);
			
			Texto("DES_FXMLHTML", false);
			
			Texto("XTI_VALPERT", false);
			
			Texto("COD_LTIPO", false);
			
			Texto("DES_LDESC", false);
			
			Texto("XSN_BORRADO", false);
						
			DecimalGrande("QTY_IMPFINA",false);
			
			Largo("QNU_NUMREME", false);
			
			 Texto("TIM_ORDEN", false);
			
			// AUD_FMODIFIC and AUD_USUARIO are registered last. rellenarFechaUsuario writes the
			// last two fields of the meta-class by position, so check that rule before adding
			// columns after these.
			Fecha("AUD_FMODIFIC", false);
			
			Texto("AUD_USUARIO", false);

	}
	
	/**
	 * Sets the header currency COD_DIISOALF from the detail rows returned by
	 * TLCLNeTBDetalleOrden.obtenerDatos for the same key and codCabOrigen. If every row has the
	 * first row's currency, compared trimmed and ignoring case, the codDivisa argument is written.
	 * If any row differs, "MUL" is written, and a null detail result writes a single space.
	 * Example: EUR, eur and USD give MUL, while EUR and eur write codDivisa. An empty non-null
	 * result throws at elementAt(0) and is wrapped.
	 */
	public Vector introducirDivisa(
		String codCliente, String claseOrden, String idOrden, int codCabOrigen
		, String codDivisa
		) throws BbvaARQException
	{
		Vector
			vRespuesta = null;
		StringBuffer
			sModificacion = new StringBuffer()
					;
		StringBuffer
			sFiltro1 = new StringBuffer();
		
		sFiltro1.append("(TTLBHCAB.COD_CLIECASH = '").append(literal(codCliente.trim())).append("'"); 
		sFiltro1.append(" AND TTLBHCAB.COD_CLASEORD = '").append(literal(claseOrden.trim())).append("'");
		sFiltro1.append(" AND TTLBHCAB.COD_IDORDEN = '").append(literal(idOrden.trim())).append("')");
		sFiltro = sFiltro1.toString();
				
		try
		{
			TLCLNeTBDetalleOrden detalleOrden = new TLCLNeTBDetalleOrden(codCliente);
			Vector vDatosTabla = detalleOrden.obtenerDatos(codCliente, claseOrden, idOrden, codCabOrigen);
			
			if (vDatosTabla != null)
			{
				boolean
					bMultiDivisa = false
								;
				TLCLNeInfDetalleOrden
					infDetalleComparacion = (TLCLNeInfDetalleOrden) vDatosTabla.elementAt(0)
					,infdetall
									;
				// Rows are compared from index 1 against index 0, and the loop stops at the first
				// difference, so a single detail row never produces MUL.
				for (int i = 1; i < vDatosTabla.size() && !bMultiDivisa; i++)
				{
					infdetall = (TLCLNeInfDetalleOrden) vDatosTabla.elementAt(i);
					if (!infDetalleComparacion.codDivisa.trim().equalsIgnoreCase(infdetall.codDivisa.trim()))
					{
						bMultiDivisa = true;
					}
				}
				if (bMultiDivisa)
				{
					sModificacion.append("TTLBHCAB.COD_DIISOALF = '")
					.append("MUL").append("'");
					
				}	
				else 
				{
					sModificacion.append("TTLBHCAB.COD_DIISOALF = '")
					.append(literal(codDivisa.trim())).append("'");
				}
			}
			else 
			{
				sModificacion.append("TTLBHCAB.COD_DIISOALF = ' ' ");
				
			}	

			vRespuesta = modificarConCondicion(sFiltro, sModificacion.toString());


		}
		catch(BbvaARQException exArq)
		{
			exArq.setOrigen(this);
			TLCLTrace.trace(8
				, this.getClass().getName()
				, "introducirDivisa", exArq.getMessage(), exArq
				);
			throw exArq;
		}
		catch(Exception ex)
		{
			TLCLTrace.trace(8
				, this.getClass().getName()
				, "introducirDivisa", ex.getMessage(), ex
				);
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}
	
		return vRespuesta;
	}

	/**
	 * Same currency rule, but the key, codCabOrigen and the detail table's user all come from the
	 * detail object. When all currencies match, the detail's own codDivisa is written. There is no
	 * null branch, so a null detail result fails at elementAt(0) and is wrapped. sFiltro is
	 * assigned only after the detail read, so a failure there leaves it untouched.
	 */
	public Vector introducirDivisa(
			TLCLNeInfDetalleOrden infDetalleorden
			) throws BbvaARQException
		{
			Vector
				vRespuesta = null;
			StringBuffer
				sModificacion = new StringBuffer()
						;
			StringBuffer
				sFiltro1 = new StringBuffer();
			
			try
			{
				TLCLNeTBDetalleOrden detalleOrden = new TLCLNeTBDetalleOrden(infDetalleorden.sUsuarioModif);
				Vector vDatosTabla = detalleOrden.obtenerDatos(infDetalleorden.codCliente
						, infDetalleorden.claseOrden
						, infDetalleorden.idOrden
						, infDetalleorden.codCabOrigen
						);
				
				boolean
					bMultiDivisa = false
									;
				TLCLNeInfDetalleOrden
					infDetalleComparacion = (TLCLNeInfDetalleOrden) vDatosTabla.elementAt(0)
					,infdetall
					;
				for (int i = 1; i < vDatosTabla.size() && !bMultiDivisa; i++)
				{
					infdetall = (TLCLNeInfDetalleOrden) vDatosTabla.elementAt(i);
					if (!infDetalleComparacion.codDivisa.trim().equalsIgnoreCase(infdetall.codDivisa.trim()))
					{
						bMultiDivisa = true;
					}
				}
				
				sFiltro1.append("(TTLBHCAB.COD_CLIECASH = '").append(literal(infDetalleorden.codCliente.trim())).append("'"); 
				sFiltro1.append(" AND TTLBHCAB.COD_CLASEORD = '").append(literal(infDetalleorden.claseOrden.trim())).append("'");
				sFiltro1.append(" AND TTLBHCAB.COD_IDORDEN = '").append(literal(infDetalleorden.idOrden.trim())).append("')");
				sFiltro = sFiltro1.toString();
				
				if (bMultiDivisa)
				{
					sModificacion.append("TTLBHCAB.COD_DIISOALF = '")
					.append("MUL").append("'");
					
				}	
				else 
				{
					sModificacion.append("TTLBHCAB.COD_DIISOALF = '")
					.append(literal(infDetalleorden.codDivisa.trim())).append("'");
				}
				
				vRespuesta = modificarConCondicion(sFiltro, sModificacion.toString());
			}
			catch(BbvaARQException exArq)
			{
				exArq.setOrigen(this);
				TLCLTrace.trace(8
					, this.getClass().getName()
					, "introducirDivisa", exArq.getMessage(), exArq
					);
				throw exArq;
			}
			catch(Exception ex)
			{
				TLCLTrace.trace(8
					, this.getClass().getName()
					, "introducirDivisa", ex.getMessage(), ex
					);
				throw BbvaARQException.tipificarExcepcion(null, ex);
			}
		
			return vRespuesta;
		}
	
	/**
	 * vDatos holds the old header at index 2 and the new one at index 3. The header is written
	 * through the inherited two-object modificar, and then
	 * TLCLNeTBCabeceraOrigen.modificacionDetalle receives the whole vector. Returns "OK" when
	 * neither step answers KO and "" otherwise. The indexes and casts run before the try, so a
	 * malformed vector throws unwrapped.
	 */
	public String modificacionDetalle (Vector vDatos) throws BbvaARQException
	{
		String 
			codError = ""
			, resultado = "";
		
		TLCLNeInfCabeceraOrden 
			infCabeceraOrdenAntiguo = (TLCLNeInfCabeceraOrden) vDatos.elementAt(2);
		
		TLCLNeInfCabeceraOrden 
		infCabeceraOrdenModificado = (TLCLNeInfCabeceraOrden) vDatos.elementAt(3);
		
		
		TLCLNeTBCabeceraOrigen
			cabeceraOrigen = new TLCLNeTBCabeceraOrigen(sUsuario);
		
		String 
		sResultado ;
		
		try
		{
			
			// Any first element other than KO, compared trimmed and ignoring case, counts as
			// success and lets the origin step run.
			sResultado = ((String)modificar(infCabeceraOrdenModificado, infCabeceraOrdenAntiguo).elementAt(0)).trim();
			if (!sResultado.equalsIgnoreCase("KO"))
			{
				if (!(cabeceraOrigen.modificacionDetalle(vDatos).trim().equalsIgnoreCase("KO")))
				{
					resultado = "OK";	
				}
				
			}
		}
		catch(BbvaARQException exArq)
		{
			exArq.setOrigen(this);
			TLCLTrace.trace(8
				, this.getClass().getName()
				, "modificacionDetalle", exArq.getMessage(), exArq
				);
			throw exArq;
		}
		catch(Exception ex)
		{
			TLCLTrace.trace(8
				, this.getClass().getName()
				, "modificacionDetalle", ex.getMessage(), ex
				);
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}
		
		return resultado;
	}

	/**
	 * Partial update by key through modificarConCondicionConInfo. All three keys must be non-null
	 * and non-empty; otherwise "Clave vacia" is traced and null is returned without a database
	 * call, leaving sFiltro at its previous value. String columns are written only when non-null
	 * and non-empty, so this overload cannot clear a column to empty. Numeric columns other than
	 * QNU_PESOFIR are written only when non-zero.
	 */
	public Vector modificar(String sUsuario, TLCLNeInfCabeceraOrden infCabeceraOrden) throws BbvaARQException
	{
		Vector resultado = null;
		StringBuffer sModificacion = new StringBuffer();
		StringBuffer sWhere = new StringBuffer();
		if (infCabeceraOrden.codCliente != null && !infCabeceraOrden.codCliente.equals(""))
			sWhere.append(" COD_CLIECASH = '").append(literal(infCabeceraOrden.codCliente.trim())).append("'"); 
		else{
			TLCLTrace.trace(8
								,this.getClass().getName()
								,"modificar","Clave vacia"
								,null);
					return resultado;
		}
		if (infCabeceraOrden.claseOrden != null && !infCabeceraOrden.claseOrden.equals(""))
							sWhere.append(" AND COD_CLASEORD = '").append(literal(infCabeceraOrden.claseOrden.trim())).append("'");
		else{
			TLCLTrace.trace(8
							,this.getClass().getName()
							,"modificar","Clave vacia"
							,null);
					return resultado;
		}
		if (infCabeceraOrden.idOrden != null && !infCabeceraOrden.idOrden.equals(""))
							sWhere.append(" AND COD_IDORDEN = '").append(literal(infCabeceraOrden.idOrden.trim())).append("'");
		else{
			TLCLTrace.trace(8
							,this.getClass().getName()
							,"modificar","Clave vacia"
							,null);
					return resultado;
		}
		
		sFiltro = sWhere.toString();
		
		// The audit pair always comes first, so every later clause can begin with ", " and the SET
		// text is never empty. The user is the sUsuario parameter, which shadows the inherited
		// field here.
		sModificacion.append("AUD_FMODIFIC = '").append(TLCLGnFecha.fechaActual()).append("'");
		sModificacion.append(", AUD_USUARIO = '").append(literal(sUsuario)).append("'");
		
		if (infCabeceraOrden.codPresentador != null && !infCabeceraOrden.codPresentador.equals(""))
							sModificacion.append(", COD_CDNIFTR = '").append(literal(infCabeceraOrden.codPresentador)).append("'");
		if (infCabeceraOrden.sufijoPresentador != null && !infCabeceraOrden.sufijoPresentador.equals(""))
							sModificacion.append(", COD_SUFPRESE = '").append(literal(infCabeceraOrden.sufijoPresentador)).append("'");
		if (infCabeceraOrden.codDivisa != null && !infCabeceraOrden.codDivisa.equals(""))
							sModificacion.append(", COD_DIISOALF = '").append(literal(infCabeceraOrden.codDivisa)).append("'");
		
		if (infCabeceraOrden.fechaProceso != null && !infCabeceraOrden.fechaProceso.equals(""))
							sModificacion.append(", FEC_PROCESCA = '").append(literal(infCabeceraOrden.fechaProceso)).append("'");
		
		if (infCabeceraOrden.referencia != null && !infCabeceraOrden.referencia.equals(""))
							sModificacion.append(", DES_REFICHER = '").append(literal(infCabeceraOrden.referencia)).append("'");
		
		if (infCabeceraOrden.nombreFichero != null && !infCabeceraOrden.nombreFichero.equals(""))
							sModificacion.append(", DES_NOMFICH = '").append(literal(infCabeceraOrden.nombreFichero)).append("'");

		
		if (infCabeceraOrden.medioCreacion != null && !infCabeceraOrden.medioCreacion.equals(""))
			sModificacion.append(", XSN_MEDCREAC = '").append(literal(infCabeceraOrden.medioCreacion)).append("'");
				
		if (infCabeceraOrden.codModoCreacion != null && !infCabeceraOrden.codModoCreacion.equals(""))
			sModificacion.append(", XSN_MODCREAC = '").append(literal(infCabeceraOrden.codModoCreacion)).append("'");
		
		
		
		if (infCabeceraOrden.autorizaDestino != null && !infCabeceraOrden.autorizaDestino.equals(""))
							sModificacion.append(", XSN_ACTAUTDE = '").append(literal(infCabeceraOrden.autorizaDestino)).append("'");

		// Doubles are appended through StringBuffer.append(double), which follows Double.toString.
		// So 1500.5 is written as 1500.5, and values of 10^7 or more appear in scientific form
		// such as 1.0E7. An importe of 0.0 is skipped, so this overload cannot reset the total to
		// zero.
		if (infCabeceraOrden.importe != 0.0)
			sModificacion.append(", QTY_TOTIMPOR = ").append(infCabeceraOrden.importe);
		
		if (infCabeceraOrden.numOrdenes != 0)
			sModificacion.append(", QNU_TOTREGIS = ").append(infCabeceraOrden.numOrdenes);
		
		if (infCabeceraOrden.formaPago != null && !infCabeceraOrden.formaPago.equals(""))
							sModificacion.append(", XSN_FORMPAGO = '").append(literal(infCabeceraOrden.formaPago)).append("'");
		
		// A state change also stamps FEC_ESTACASH with the system date. State 999 additionally
		// stamps FEC_BORRCASH with a second call to the same method.
		if (infCabeceraOrden.codEstado != null && !infCabeceraOrden.codEstado.equals(""))
		{
			sModificacion.append(", COD_ESTACASH = '").append(literal(infCabeceraOrden.codEstado)).append("'");
					
			TLCLGnFecha fechaActual = new TLCLGnFecha();
			sModificacion.append(", FEC_ESTACASH = '").append(fechaActual.fechaSistemaString()).append("'");
		
			if ("999".equals(infCabeceraOrden.codEstado))
			{
				sModificacion.append(", FEC_BORRCASH = '").append(fechaActual.fechaSistemaString()).append("'");
			}
		}
		
		
		// QNU_PESOFIR is written even when pesoFirma is zero. A caller that leaves it unset
		// therefore stores whatever the object holds, such as 0.
		sModificacion.append(", QNU_PESOFIR = ").append(infCabeceraOrden.pesoFirma);
		
		if (infCabeceraOrden.tamanio != 0)
			sModificacion.append(", QNU_SIZE = ").append(infCabeceraOrden.tamanio);
		
		if (infCabeceraOrden.nomFicheroCompleto != null && !infCabeceraOrden.nomFicheroCompleto.equals(""))
							sModificacion.append(", DES_NOMFICHE = '").append(literal(infCabeceraOrden.nomFicheroCompleto)).append("'");
	
		if (infCabeceraOrden.qnu_numItem != 0)
			sModificacion.append(", QNU_NUMITEM = ").append(infCabeceraOrden.qnu_numItem);		

		if (infCabeceraOrden.ruta != null && !infCabeceraOrden.ruta.equals(""))
							sModificacion.append(", DES_PATH = '").append(literal(infCabeceraOrden.ruta)).append("'");
		if (infCabeceraOrden.importeFinanciar != 0.0)
			sModificacion.append(", QTY_IMPFINA = ").append(infCabeceraOrden.importeFinanciar);
		
		try
		{
			resultado = modificarConCondicionConInfo(sFiltro,sModificacion.toString());
			
		}
		catch(BbvaARQException exArq)
		{
			exArq.setOrigen(this);
			TLCLTrace.trace(8
				, this.getClass().getName()
				, "modificar", exArq.getMessage(), exArq
				);
			throw exArq;
		}
		catch(Exception ex)
		{
			TLCLTrace.trace(8
				, this.getClass().getName()
				, "modificar", ex.getMessage(), ex
				);
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}
		
		return resultado;
	}

	/**
	 * Same key rule, audit pair and optional String columns as the two-argument modificar. The
	 * totals, however, are written exactly when their flags are true, including zero values. For
	 * example, actualizarImporte true with importe 0.0 appends ", QTY_TOTIMPOR = 0.0". pesoFirma
	 * is written only when non-zero, and QTY_IMPFINA is never written by this overload.
	 */
	public Vector modificar(
			String sUsuario
			, TLCLNeInfCabeceraOrden infCabeceraOrden
			, boolean actualizarImporte
			, boolean actualizarNumOrdenes) throws BbvaARQException
	{
		Vector resultado = null;
		StringBuffer sModificacion = new StringBuffer();
		StringBuffer sWhere = new StringBuffer();
		if (infCabeceraOrden.codCliente != null && !infCabeceraOrden.codCliente.equals(""))
			sWhere.append(" COD_CLIECASH = '").append(literal(infCabeceraOrden.codCliente.trim())).append("'"); 
		else{
			TLCLTrace.trace(8
								,this.getClass().getName()
								,"modificar","Clave vacia"
								,null);
					return resultado;
		}
		if (infCabeceraOrden.claseOrden != null && !infCabeceraOrden.claseOrden.equals(""))
							sWhere.append(" AND COD_CLASEORD = '").append(literal(infCabeceraOrden.claseOrden.trim())).append("'");
		else{
			TLCLTrace.trace(8
							,this.getClass().getName()
							,"modificar","Clave vacia"
							,null);
					return resultado;
		}
		if (infCabeceraOrden.idOrden != null && !infCabeceraOrden.idOrden.equals(""))
							sWhere.append(" AND COD_IDORDEN = '").append(literal(infCabeceraOrden.idOrden.trim())).append("'");
		else{
			TLCLTrace.trace(8
							,this.getClass().getName()
							,"modificar","Clave vacia"
							,null);
					return resultado;
		}
		
		sFiltro = sWhere.toString();
		
		sModificacion.append("AUD_FMODIFIC = '").append(TLCLGnFecha.fechaActual()).append("'");
		sModificacion.append(", AUD_USUARIO = '").append(literal(sUsuario)).append("'");
		
		if (infCabeceraOrden.codPresentador != null && !infCabeceraOrden.codPresentador.equals(""))
							sModificacion.append(", COD_CDNIFTR = '").append(literal(infCabeceraOrden.codPresentador)).append("'");
		if (infCabeceraOrden.sufijoPresentador != null && !infCabeceraOrden.sufijoPresentador.equals(""))
							sModificacion.append(", COD_SUFPRESE = '").append(literal(infCabeceraOrden.sufijoPresentador)).append("'");
		if (infCabeceraOrden.codDivisa != null && !infCabeceraOrden.codDivisa.equals(""))
							sModificacion.append(", COD_DIISOALF = '").append(literal(infCabeceraOrden.codDivisa)).append("'");
		
		if (infCabeceraOrden.fechaProceso != null && !infCabeceraOrden.fechaProceso.equals(""))
							sModificacion.append(", FEC_PROCESCA = '").append(literal(infCabeceraOrden.fechaProceso)).append("'");
		
		if (infCabeceraOrden.referencia != null && !infCabeceraOrden.referencia.equals(""))
							sModificacion.append(", DES_REFICHER = '").append(literal(infCabeceraOrden.referencia)).append("'");
		
		if (infCabeceraOrden.nombreFichero != null && !infCabeceraOrden.nombreFichero.equals(""))
							sModificacion.append(", DES_NOMFICH = '").append(literal(infCabeceraOrden.nombreFichero)).append("'");

		
		if (infCabeceraOrden.medioCreacion != null && !infCabeceraOrden.medioCreacion.equals(""))
			sModificacion.append(", XSN_MEDCREAC = '").append(literal(infCabeceraOrden.medioCreacion)).append("'");
				
		if (infCabeceraOrden.codModoCreacion != null && !infCabeceraOrden.codModoCreacion.equals(""))
			sModificacion.append(", XSN_MODCREAC = '").append(literal(infCabeceraOrden.codModoCreacion)).append("'");
		
		
		
		if (infCabeceraOrden.autorizaDestino != null && !infCabeceraOrden.autorizaDestino.equals(""))
							sModificacion.append(", XSN_ACTAUTDE = '").append(literal(infCabeceraOrden.autorizaDestino)).append("'");

		if(actualizarImporte)
			sModificacion.append(", QTY_TOTIMPOR = ").append(infCabeceraOrden.importe);
		
		if(actualizarNumOrdenes)
			sModificacion.append(", QNU_TOTREGIS = ").append(infCabeceraOrden.numOrdenes);
		
		if (infCabeceraOrden.formaPago != null && !infCabeceraOrden.formaPago.equals(""))
							sModificacion.append(", XSN_FORMPAGO = '").append(literal(infCabeceraOrden.formaPago)).append("'");
		
		if (infCabeceraOrden.codEstado != null && !infCabeceraOrden.codEstado.equals(""))
		{
			sModificacion.append(", COD_ESTACASH = '").append(literal(infCabeceraOrden.codEstado)).append("'");
					
			TLCLGnFecha fechaActual = new TLCLGnFecha();
			sModificacion.append(", FEC_ESTACASH = '").append(fechaActual.fechaSistemaString()).append("'");
		
			if ("999".equals(infCabeceraOrden.codEstado))
			{
				sModificacion.append(", FEC_BORRCASH = '").append(fechaActual.fechaSistemaString()).append("'");
			}
		}
		
		
		if (infCabeceraOrden.pesoFirma != 0.0)
			sModificacion.append(", QNU_PESOFIR = ").append(infCabeceraOrden.pesoFirma);
		if (infCabeceraOrden.tamanio != 0)
			sModificacion.append(", QNU_SIZE = ").append(infCabeceraOrden.tamanio);
		
		if (infCabeceraOrden.nomFicheroCompleto != null && !infCabeceraOrden.nomFicheroCompleto.equals(""))
							sModificacion.append(", DES_NOMFICHE = '").append(literal(infCabeceraOrden.nomFicheroCompleto)).append("'");
	
		if (infCabeceraOrden.qnu_numItem != 0)
			sModificacion.append(", QNU_NUMITEM = ").append(infCabeceraOrden.qnu_numItem);		

		if (infCabeceraOrden.ruta != null && !infCabeceraOrden.ruta.equals(""))
							sModificacion.append(", DES_PATH = '").append(literal(infCabeceraOrden.ruta)).append("'");
		
		try
		{
			resultado = modificarConCondicionConInfo(sFiltro,sModificacion.toString());
			
		}
		catch(BbvaARQException exArq)
		{
			exArq.setOrigen(this);
			TLCLTrace.trace(8
				, this.getClass().getName()
				, "modificar", exArq.getMessage(), exArq
				);
			throw exArq;
		}
		catch(Exception ex)
		{
			TLCLTrace.trace(8
				, this.getClass().getName()
				, "modificar", ex.getMessage(), ex
				);
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}
		
		return resultado;
	}

	/**
	 * Writes a new state, stamps FEC_ESTACASH with the system date string and sets the audit pair
	 * from the instance's sUsuario. The new state is trimmed and quoted, and a null state or key
	 * throws NullPointerException before the try.
	 */
	public Vector modificarEstado(
			String sCodigoCliente
			, String sClaseOrden
			, String sIdOrden
			, String sNuevoEstado) throws BbvaARQException
	{
		Vector
		vRespuesta = null;
		StringBuffer
			sFiltro1 = new StringBuffer();
		sFiltro1.append("(TTLBHCAB.COD_CLIECASH = '").append(literal(sCodigoCliente.trim())).append("'"); 
		sFiltro1.append(" AND TTLBHCAB.COD_CLASEORD = '").append(literal(sClaseOrden.trim())).append("'");
		sFiltro1.append(" AND TTLBHCAB.COD_IDORDEN = '").append(literal(sIdOrden.trim())).append("')");
		sFiltro = sFiltro1.toString();

		String
			sFechaActual = new TLCLGnFecha().fechaSistemaString()
						;
		StringBuffer
			sModificacion = new StringBuffer();
		sModificacion.append("TTLBHCAB.COD_ESTACASH = '").append(literal(sNuevoEstado.trim())).append("'");
		sModificacion.append(", TTLBHCAB.FEC_ESTACASH = '").append(sFechaActual).append("'");
		sModificacion.append(", TTLBHCAB.AUD_FMODIFIC = '").append(TLCLGnFecha.fechaActual()).append("'");
		sModificacion.append(", TTLBHCAB.AUD_USUARIO = '").append(literal(sUsuario)).append("'");
				
		try
		{
			vRespuesta = modificarConCondicion(sFiltro,sModificacion.toString());
		}
		catch(BbvaARQException exArq)
		{
			exArq.setOrigen(this);
			TLCLTrace.trace(8
				, this.getClass().getName()
				, "modificarEstado", exArq.getMessage(), exArq
				);
			throw exArq;
		}
		catch(Exception ex)
		{
			TLCLTrace.trace(8
				, this.getClass().getName()
				, "modificarEstado", ex.getMessage(), ex
				);
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}
		
		return vRespuesta;
	}

	/**
	 * Same as the four-argument modificarEstado, plus signature weight, size, full file name and
	 * path. The Double and Integer are appended through String.valueOf, so 2.5 is written as 2.5
	 * and a null writes the bare word null into the SQL. A null name or path comes back null from
	 * literal, and StringBuffer appends the text null, giving 'null'.
	 */
	public Vector modificarEstado(
			String sCodigoCliente
			, String sClaseOrden
			, String sIdOrden
			, String sNuevoEstado
			, Double sPeso
			, Integer sTamaño
			, String sNombre
			, String sPath) throws BbvaARQException
	{
		Vector
		vRespuesta = null;
		StringBuffer
			sFiltro1 = new StringBuffer();
		sFiltro1.append("(TTLBHCAB.COD_CLIECASH = '").append(literal(sCodigoCliente.trim())).append("'"); 
		sFiltro1.append(" AND TTLBHCAB.COD_CLASEORD = '").append(literal(sClaseOrden.trim())).append("'");
		sFiltro1.append(" AND TTLBHCAB.COD_IDORDEN = '").append(literal(sIdOrden.trim())).append("')");
		sFiltro = sFiltro1.toString();

		String
			sFechaActual = new TLCLGnFecha().fechaSistemaString()
						;
		StringBuffer
			sModificacion = new StringBuffer();
		sModificacion.append("TTLBHCAB.COD_ESTACASH = '").append(literal(sNuevoEstado.trim())).append("'");
		sModificacion.append(", TTLBHCAB.FEC_ESTACASH = '").append(sFechaActual).append("'");
		sModificacion.append(", TTLBHCAB.QNU_PESOFIR = ").append(sPeso).append("");
		sModificacion.append(", TTLBHCAB.QNU_SIZE = ").append(sTamaño).append("");
		sModificacion.append(", TTLBHCAB.DES_NOMFICHE = '").append(literal(sNombre)).append("'");
		sModificacion.append(", TTLBHCAB.DES_PATH = '").append(literal(sPath)).append("'");
		sModificacion.append(", TTLBHCAB.AUD_FMODIFIC = '").append(TLCLGnFecha.fechaActual()).append("'");
		sModificacion.append(", TTLBHCAB.AUD_USUARIO = '").append(literal(sUsuario)).append("'");
				
		try
		{
			vRespuesta = modificarConCondicion(sFiltro,sModificacion.toString());
		}
		catch(BbvaARQException exArq)
		{
			exArq.setOrigen(this);
			TLCLTrace.trace(8
				, this.getClass().getName()
				, "modificarEstado", exArq.getMessage(), exArq
				);
			throw exArq;
		}
		catch(Exception ex)
		{
			TLCLTrace.trace(8
				, this.getClass().getName()
				, "modificarEstado", ex.getMessage(), ex
				);
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}
		
		return vRespuesta;
	}


	/**
	 * Sets the process date FEC_PROCESCA with the audit pair, using the sUsuario parameter, which
	 * shadows the inherited field. With a null or empty date the SET text stays empty and is still
	 * passed on. How an empty SET is handled is decided by modificarConCondicion.
	 */
	public Vector modificarFecha(
			String sCodigoCliente
			, String sClaseOrden
			, String idOrden
			, String sNuevaFecha
			, String sUsuario) throws BbvaARQException
	{
		Vector
			vRespuesta = null;
		StringBuffer
			sFiltro1 = new StringBuffer()
			, sModificacion = new StringBuffer()
					;
		sFiltro1.append("(TTLBHCAB.COD_CLIECASH = '").append(literal(sCodigoCliente.trim())).append("'"); 
		sFiltro1.append(" AND TTLBHCAB.COD_CLASEORD = '").append(literal(sClaseOrden.trim())).append("'");
		sFiltro1.append(" AND TTLBHCAB.COD_IDORDEN = '").append(literal(idOrden.trim())).append("')");
		sFiltro = sFiltro1.toString();
		if ((sNuevaFecha != null) && (!sNuevaFecha.equals("")))
		{
			sModificacion.append("TTLBHCAB.FEC_PROCESCA = '").append(literal(sNuevaFecha.trim())).append("'");
			sModificacion.append(", TTLBHCAB.AUD_FMODIFIC = '").append(TLCLGnFecha.fechaActual()).append("'");
			sModificacion.append(", TTLBHCAB.AUD_USUARIO = '").append(literal(sUsuario)).append("'");
		}
		
		try
		{
			vRespuesta = modificarConCondicion(sFiltro,sModificacion.toString());
			
		}
		catch(BbvaARQException exArq)
		{
			exArq.setOrigen(this);
			TLCLTrace.trace(8
				, this.getClass().getName()
				, "modificarFecha", exArq.getMessage(), exArq
				);
			throw exArq;
		}
		catch(Exception ex)
		{
			TLCLTrace.trace(8
				, this.getClass().getName()
				, "modificarFecha", ex.getMessage(), ex
				);
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}
		return vRespuesta;
	}

	/**
	 * Writes state 002 with the audit pair but does not stamp FEC_ESTACASH. Calling
	 * modificarEstado with "002" therefore leaves a different trail than this method.
	 */
	public Vector modificarPteFirma(
			String sCodigoCliente
			,String sClaseOrden
			, String sIdOrden) throws BbvaARQException
	{
			Vector
			vRespuesta = null;
			StringBuffer
				sFiltro1 = new StringBuffer()
				, sModificacion = new StringBuffer()
						;
			sFiltro1.append("(TTLBHCAB.COD_CLIECASH = '").append(literal(sCodigoCliente.trim())).append("'"); 
			sFiltro1.append(" AND TTLBHCAB.COD_CLASEORD = '").append(literal(sClaseOrden.trim())).append("'");
			sFiltro1.append(" AND TTLBHCAB.COD_IDORDEN = '").append(literal(sIdOrden.trim())).append("')");
			sFiltro = sFiltro1.toString();
			
			sModificacion.append("TTLBHCAB.COD_ESTACASH = '").append("002").append("'");
			sModificacion.append(", TTLBHCAB.AUD_FMODIFIC = '").append(TLCLGnFecha.fechaActual()).append("'");
			sModificacion.append(", TTLBHCAB.AUD_USUARIO = '").append(literal(sUsuario)).append("'");
					
			try
			{
				vRespuesta = modificarConCondicion(sFiltro,sModificacion.toString());
			}
			catch(BbvaARQException exArq)
			{
				exArq.setOrigen(this);
				TLCLTrace.trace(8
					, this.getClass().getName()
					, "modificarPteFirma", exArq.getMessage(), exArq
					);
				throw exArq;
			}
			catch(Exception ex)
			{
				TLCLTrace.trace(8
					, this.getClass().getName()
					, "modificarPteFirma", ex.getMessage(), ex
					);
				throw BbvaARQException.tipificarExcepcion(null, ex);
			}
			
			return vRespuesta;
		}
	
	
	/**
	 * Writes state 024 and resets QNU_PESOFIR to 0, without audit fields or a state date. Its
	 * trace entries use the name modificarPteFirma, so entries from both methods appear under one
	 * name.
	 */
	public Vector modificarPteFirma2(
			String sCodigoCliente
			, String sClaseOrden
			, String sIdOrden) throws BbvaARQException
	{
		Vector
		vRespuesta = null;
		StringBuffer
			sFiltro1 = new StringBuffer();
		
		int
			sPeso = 0
			;
		String
			sNuevoEstado = "024"
				;
		StringBuffer
		sModificacion = new StringBuffer();
		sFiltro1.append("(TTLBHCAB.COD_CLIECASH = '").append(literal(sCodigoCliente.trim())).append("'"); 
		sFiltro1.append(" AND TTLBHCAB.COD_CLASEORD = '").append(literal(sClaseOrden.trim())).append("'");
		sFiltro1.append(" AND TTLBHCAB.COD_IDORDEN = '").append(literal(sIdOrden.trim())).append("')");
		sFiltro = sFiltro1.toString();
		sModificacion.append("TTLBHCAB.COD_ESTACASH = '").append(sNuevoEstado.trim()).append("'");
		sModificacion.append(", TTLBHCAB.QNU_PESOFIR = ").append(sPeso).append("");
		
		try
		{
			vRespuesta = modificarConCondicion(sFiltro,sModificacion.toString());
		}
		catch(BbvaARQException exArq)
		{
			exArq.setOrigen(this);
			TLCLTrace.trace(8
				, this.getClass().getName()
				, "modificarPteFirma", exArq.getMessage(), exArq
				);
			throw exArq;
		}
		catch(Exception ex)
		{
			TLCLTrace.trace(8
				, this.getClass().getName()
				, "modificarPteFirma", ex.getMessage(), ex
				);
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}
		
		return vRespuesta;
		
	}
	
	
	/**
	 * This name must match the TTLBHCAB prefix that every filter and SET text in this class writes
	 * by hand.
	 */
	public String nombreTabla()
	{
		return "TTLBHCAB";
	}
	
	
	/**
	 * Prepares a header for a renamed file by changing the passed object in place and returning
	 * that same object. The new name is nombreFichero plus the old name's tail from its first '.',
	 * so an old "ABC.TRF01" with base "XYZ" becomes "XYZ.TRF01". An old name without '.' makes
	 * substring(-1) throw, which is wrapped. A null nombreFichero becomes "null" through
	 * String.valueOf.
	 */
	public TLCLNeInfCabeceraOrden nuevosDatos(
			TLCLNeInfCabeceraOrden infCabeceraOrden
			, String nombreFichero
			, String sUsuario) throws BbvaARQException
	{
		TLCLGnFecha
		fecha = new TLCLGnFecha();
	
		try
		{
			infCabeceraOrden.nombreFichero = String.valueOf(nombreFichero)
				.concat(infCabeceraOrden.nombreFichero
						.substring(infCabeceraOrden.nombreFichero.indexOf(".")));
		
			// The process date is today, as produced by conversionFecha, moved forward one day by
			// sumarDias. formatoFecha then reads it as FORMATO_AAAAMMDD.
			String
				cadena = fecha.conversionFecha(new GregorianCalendar())
				,auxFecha;
			cadena = TLCLGnFecha.sumarDias(cadena,1);	
			infCabeceraOrden.fechaProceso = cadena;
			auxFecha = fecha.formatoFecha(infCabeceraOrden.fechaProceso
									, TLCLGnFecha.FORMATO_AAAAMMDD
									, TLCLGnFecha.FORMATO_DDMM_AAAA);
			// formatoFecha's result is read as DDMM in positions 0 to 3 and the year from position
			// 6 onward. For example 0503xx2024 gives 05/03/2024. The exact layout depends on
			// TLCLGnFecha.FORMATO_DDMM_AAAA.
			auxFecha = (auxFecha.substring(0,2))
							.concat("/")
							.concat(auxFecha.substring(2,4))
							.concat("/")
							.concat(auxFecha.substring(6));
			
			// The reference is the text after the first '.' of the new name, trimmed, then a space
			// and the display date. For example, "XYZ.TRF01" gives "TRF01 05/03/2024", so the
			// reference always carries the old file's suffix.
			infCabeceraOrden.referencia = infCabeceraOrden.nombreFichero
										.substring(infCabeceraOrden.nombreFichero.indexOf(".")+1)
												.trim().concat(" ").concat(auxFecha);
			// The header gets state 001, and nomFicheroCompleto is set to the new short name.
			infCabeceraOrden.codEstado = "001";
			
			infCabeceraOrden.sUsuarioModif = sUsuario;
			infCabeceraOrden.nomFicheroCompleto=infCabeceraOrden.nombreFichero;

			
		}
		catch(Exception ex)
		{
			TLCLTrace.trace(8
				, this.getClass().getName()
				, "nuevosDatos", ex.getMessage(), ex
				);
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}
		
		return infCabeceraOrden;
	}

	
	
	/**
	 * Same renaming and reference rules as the three-argument nuevosDatos, but the process date
	 * comes from the bank and order-class configuration. plazoMin defaults to 1 when the
	 * configuration is null, so a null configuration takes the next-day path. Only a configured
	 * plazoMin of 0 selects the same-day variant. Unlike the other overload, it clears
	 * nomFicheroCompleto, ruta, pesoFirma and qnu_numItem.
	 */
	public TLCLNeInfCabeceraOrden nuevosDatos(
			TLCLNeInfConfBancoClaseOrden neInfConfBancoClaseOrden
			, TLCLNeInfCabeceraOrden infCabeceraOrden
			, String nombreFichero
			, String sUsuario) throws BbvaARQException
	{
		TLCLGnFecha
		fecha = new TLCLGnFecha();
	
		try
		{
			infCabeceraOrden.nombreFichero = String.valueOf(nombreFichero)
				.concat(infCabeceraOrden.nombreFichero
						.substring(infCabeceraOrden.nombreFichero.indexOf(".")));
		
			int
			plazoMin=1;
			int
			plazoMax=0;
			if (neInfConfBancoClaseOrden!=null)
			{
				plazoMin=neInfConfBancoClaseOrden.plazoOrdenMN;
				plazoMax=neInfConfBancoClaseOrden.plazoOrdenMX;
			}
			if (plazoMin!=0)
			{	
				infCabeceraOrden.fechaProceso = fecha.getFechaProcesoMinimoUnDia();
			}	
			else
			{	
				infCabeceraOrden.fechaProceso = fecha.getFechaProcesoMinimoCeroDias();
			}
			// Example: a fechaProceso of 20240305 gives an auxFecha of 05/03/2024. A value shorter
			// than eight characters throws in substring and is wrapped.
			String
				auxFecha;
			// fechaProceso viene como AAAAMMDD; se muestra como DD/MM/AAAA
			auxFecha = ((infCabeceraOrden.fechaProceso.substring(6,8))
					.concat("/")
					.concat(infCabeceraOrden.fechaProceso.substring(4,6))
					.concat("/").concat(infCabeceraOrden.fechaProceso.substring(0,4)));
			
			
			infCabeceraOrden.referencia = infCabeceraOrden.nombreFichero
										.substring(infCabeceraOrden.nombreFichero.indexOf(".")+1)
												.trim().concat(" ").concat(auxFecha);
			infCabeceraOrden.codEstado = "001";
			
			infCabeceraOrden.sUsuarioModif = sUsuario;
			infCabeceraOrden.nomFicheroCompleto="";
			infCabeceraOrden.ruta="";
			infCabeceraOrden.pesoFirma=0;
			infCabeceraOrden.qnu_numItem=0;

			
		}
		catch(Exception ex)
		{
			TLCLTrace.trace(8
				, this.getClass().getName()
				, "nuevosDatos", ex.getMessage(), ex
				);
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}
		
		return infCabeceraOrden;
	}

	/**
	 * Counts headers in state 004 or 006 by loading the matching rows and taking the size; a null
	 * result counts as 0. The client and class conditions are optional, and each non-blank one
	 * adds its own trailing " AND ". The currency is always required, so a blank currency matches
	 * COD_DIISOALF = ''. Example: client C1, blank class, 20240101 to 20240131 and EUR gives
	 * TTLBHCAB.COD_CLIECASH = 'C1' AND (date range) AND (state 004 OR 006) AND (currency EUR).
	 */
	public int numeroFicheros(
			String sCodigoCliente, String sClaseOrden, String sFechaDesde, String sFechaHasta, String sCodigoDivisa)
	throws BbvaARQException
	{
		int
			iResultado = 0;
		StringBuffer 
			sFiltro1 = new StringBuffer();

		
		if (!sCodigoCliente.trim().equals(""))
		{
			sFiltro1.append(" TTLBHCAB.COD_CLIECASH = '").append(literal(sCodigoCliente.trim())).append("' AND ");
		}
		else
		{
			sFiltro1.append("");
		}	
		if (!sClaseOrden.trim().equals(""))
			sFiltro1.append(" TTLBHCAB.COD_CLASEORD = '").append(literal(sClaseOrden.trim())).append("' AND ");
		// Both bounds are inclusive and compared as strings, so they must use the same layout as
		// the stored FEC_PROCESCA values to sort correctly.
		sFiltro1.append("(TTLBHCAB.FEC_PROCESCA >= '").append(literal(sFechaDesde.trim())).append("'");
		sFiltro1.append(" AND TTLBHCAB.FEC_PROCESCA <= '").append(literal(sFechaHasta.trim())).append("')");
		sFiltro1.append(" AND (TTLBHCAB.COD_ESTACASH = '").append("004");
		sFiltro1.append("' OR TTLBHCAB.COD_ESTACASH = '").append("006").append("')");
		sFiltro1.append(" AND (TTLBHCAB.COD_DIISOALF = '").append(literal(sCodigoDivisa.trim())).append("')");
		
		Vector
		vResultado = new Vector();
		
		sFiltro = sFiltro1.toString();
				
		try
		{
			vResultado = obtenerDatos();
			if (vResultado != null)
			{
				iResultado = vResultado.size();
			}
		}
		catch(BbvaARQException exArq)
		{
			exArq.setOrigen(this);
			TLCLTrace.trace(8
				, this.getClass().getName()
				, "numeroFicheros", exArq.getMessage(), exArq
				);
			throw exArq;
		}
		catch(Exception ex)
		{
			TLCLTrace.trace(8
				, this.getClass().getName()
				, "numeroFicheros", ex.getMessage(), ex
				);
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}

		return iResultado;
	}
	
	/**
	 * Selects headers by the short file name DES_NOMFICH, trimmed. The query result is returned as
	 * it is and may be null.
	 */
	public Vector obtenerDatos(String sNomFichero)
	throws BbvaARQException
	{
		Vector 
			vRespuesta = new Vector()
				;
		
		StringBuffer 
			sFiltro1 = new StringBuffer();
			
			try
			{
				sFiltro1.append("(TTLBHCAB.DES_NOMFICH = '").append(literal(sNomFichero.trim())).append("')");
								
				sFiltro = sFiltro1.toString();

				vRespuesta = obtenerDatos();
				
			
			}
			catch(BbvaARQException exArq)
			{
				exArq.setOrigen(this);
				TLCLTrace.trace(8
					, this.getClass().getName()
					, "obtenerDatos", exArq.getMessage(), exArq
					);
				throw exArq;
			}
			catch(Exception ex)
			{
				TLCLTrace.trace(8
					, this.getClass().getName()
					, "obtenerDatos", ex.getMessage(), ex
					);
				throw BbvaARQException.tipificarExcepcion(null, ex);
			}
			
			return vRespuesta;
		}
	
	/**
	 * The class condition is skipped only for null or exactly empty input. A blank class such as "
	 * " is trimmed to "" and still adds COD_CLASEORD = ''. The query result may be null.
	 */
	public Vector obtenerDatos(String sCodigoCliente, String sClaseOrden)
		throws BbvaARQException
	{
		Vector 
			vRespuesta = new Vector()
				;
		
		StringBuffer 
			sFiltro1 = new StringBuffer();
			
			try
			{
				sFiltro1.append("(TTLBHCAB.COD_CLIECASH = '").append(literal(sCodigoCliente.trim())).append("')");
				if(sClaseOrden != null && !sClaseOrden.equals(""))
				{
					sFiltro1.append(" AND (TTLBHCAB.COD_CLASEORD = '").append(literal(sClaseOrden.trim())).append("')");	
				}
				
				sFiltro = sFiltro1.toString();

				vRespuesta = obtenerDatos();
				
			
			}
			catch(BbvaARQException exArq)
			{
				exArq.setOrigen(this);
				TLCLTrace.trace(8
					, this.getClass().getName()
					, "obtenerDatos", exArq.getMessage(), exArq
					);
				throw exArq;
			}
			catch(Exception ex)
			{
				TLCLTrace.trace(8
					, this.getClass().getName()
					, "obtenerDatos", ex.getMessage(), ex
					);
				throw BbvaARQException.tipificarExcepcion(null, ex);
			}
			
			return vRespuesta;
		}
		
	/**
	 * Three-key read that never returns null. The inherited objError is inserted at index 0 after
	 * the query, so rows start at index 1, and a size of 1 means no row matched.
	 */
	public Vector obtenerDatos(
		String sCodigoCliente, String sClaseOrden, String sIdOrden) throws BbvaARQException
	{
		Vector
			vRespuesta = new Vector()
					;
		StringBuffer
			sFiltro1 = new StringBuffer()
						;
	
		try
		{
			sFiltro1.append("(TTLBHCAB.COD_CLIECASH = '").append(literal(sCodigoCliente.trim())).append("'");
			sFiltro1.append(" AND TTLBHCAB.COD_CLASEORD = '").append(literal(sClaseOrden.trim())).append("'");
			sFiltro1.append(" AND TTLBHCAB.COD_IDORDEN = '").append(literal(sIdOrden.trim())).append("')");
			sFiltro = sFiltro1.toString();

			vRespuesta = obtenerDatos();
			if (vRespuesta == null)
			{
				vRespuesta = new Vector();
			}
			
			vRespuesta.insertElementAt(objError,0);
		}
		catch(BbvaARQException exArq)
		{
			exArq.setOrigen(this);
			TLCLTrace.trace(8
				, this.getClass().getName()
				, "obtenerDatos", exArq.getMessage(), exArq
				);
			throw exArq;
		}
		catch(Exception ex)
		{
			TLCLTrace.trace(8
				, this.getClass().getName()
				, "obtenerDatos", ex.getMessage(), ex
				);
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}
		
		return vRespuesta;
	
	}
	
		/**
		 * Three-key read in which classes TINC and TINT are rewritten. For example, TINC becomes
		 * COD_CLASEORD 'TIN' with XSN_FORMPAGO 'C'. The check is case-sensitive, so "tinc" is
		 * searched as it stands. The query result may be null.
		 */
		public Vector obtenerDatos(
			String sCodigoCliente, String sClaseOrden, String sCodigoOrden, String sUsuario) throws BbvaARQException
		{
			Vector
				vRespuesta = null
						;
			
			
			StringBuffer sFiltro1 = new StringBuffer();
		
			try
			{
				sFiltro1.append("(TTLBHCAB.COD_CLIECASH = '").append(literal(sCodigoCliente.trim())).append("'");
				// Las clases TINC y TINT se guardan como TIN con la forma de pago en el cuarto caracter
				if(sClaseOrden.trim().equals("TINC") ||
					sClaseOrden.trim().equals("TINT"))
				{
					sFiltro1.append(" AND TTLBHCAB.COD_CLASEORD = '").append("TIN").append("'");
					sFiltro1.append(" AND TTLBHCAB.XSN_FORMPAGO = '").append(sClaseOrden.trim().substring(3,4)).append("'");
				}
				else
				{
					sFiltro1.append(" AND TTLBHCAB.COD_CLASEORD = '").append(literal(sClaseOrden.trim())).append("'");
				}
				sFiltro1.append(" AND TTLBHCAB.COD_IDORDEN = '").append(literal(sCodigoOrden.trim())).append("')");
				sFiltro = sFiltro1.toString();
				
				vRespuesta = obtenerDatos();

			}
			catch(BbvaARQException exArq)
			{
				exArq.setOrigen(this);
				TLCLTrace.trace(8
					, this.getClass().getName()
					, "obtenerDatos", exArq.getMessage(), exArq
					);
				throw exArq;
			}
			catch(Exception ex)
			{
				TLCLTrace.trace(8
					, this.getClass().getName()
					, "obtenerDatos", ex.getMessage(), ex
					);
				throw BbvaARQException.tipificarExcepcion(null, ex);
			}
			
			return vRespuesta;
		
		}

	/**
	 * Reads the client's headers of one class whose id is any of vIdOrden, excluding states 004,
	 * 999 and 006. Each id element must be a String. The filter is built before the try, so a
	 * wrong element type or a null argument throws unwrapped.
	 */
	public Vector obtenerDatos(
			String
				sCodigoCliente
				, String sClaseOrden
				, Vector vIdOrden) throws BbvaARQException
	{
		Vector
		vRespuesta = null
				;
		
		StringBuffer sFiltro1 = new StringBuffer();
	
		sFiltro1.append("TTLBHCAB.COD_CLIECASH  = '").append(literal(sCodigoCliente.trim())).append("'");
		sFiltro1.append(" AND TTLBHCAB.COD_CLASEORD = '").append(literal(sClaseOrden.trim())).append("'");
		sFiltro1.append(" AND (");
				
		for(int i = 0;  i < vIdOrden.size(); i++)
		{
			sFiltro1.append("  TTLBHCAB.COD_IDORDEN = '").append(literal(((String)vIdOrden.elementAt(i)).trim())).append("'");
			// " OR " is appended after every id except the last. For example, ids 1 and 2 give
			// COD_IDORDEN = '1' OR COD_IDORDEN = '2' inside the parentheses.
			if (i != (vIdOrden.size() -1))
			{
				sFiltro1.append(" OR ");
			}
		}
		sFiltro1.append(")");
		sFiltro1.append(" AND (TTLBHCAB.COD_ESTACASH  <> '").append("004").append("'");
		sFiltro1.append(" AND TTLBHCAB.COD_ESTACASH  <> '").append("999").append("'");
		sFiltro1.append(" AND TTLBHCAB.COD_ESTACASH  <> '").append("006").append("')");
		sFiltro = sFiltro1.toString();
		
		try
		{
			vRespuesta = obtenerDatos();
				
		}
		catch(BbvaARQException exArq)
			{
				exArq.setOrigen(this);
				TLCLTrace.trace(8
					, this.getClass().getName()
					, "obtenerDatos", exArq.getMessage(), exArq
					);
				throw exArq;
			}
			catch(Exception ex)
			{
				TLCLTrace.trace(8
					, this.getClass().getName()
					, "obtenerDatos", ex.getMessage(), ex
					);
				throw BbvaARQException.tipificarExcepcion(null, ex);
			}
			
			return vRespuesta;
	}
	
	/**
	 * Returns the client's headers in state 002, with the class condition added only when it is
	 * non-null and non-empty. The result may be null.
	 */
	public Vector obtenerDatosPtesFirma(String sCodigoCliente, String sClaseOrden)
		throws BbvaARQException
	{
		Vector 
			vRespuesta = new Vector()
				;
		
		StringBuffer 
			sFiltro1 = new StringBuffer();
			
			sFiltro1.append("(TTLBHCAB.COD_CLIECASH = '").append(literal(sCodigoCliente.trim())).append("')");
			if(sClaseOrden != null && !sClaseOrden.equals(""))
			{
				sFiltro1.append(" AND (TTLBHCAB.COD_CLASEORD = '").append(literal(sClaseOrden.trim())).append("')");	
			}
			sFiltro1.append(" AND TTLBHCAB.COD_ESTACASH = '").append("002").append("'");
			
			sFiltro = sFiltro1.toString();

			try
			{
				vRespuesta = obtenerDatos();
				
			
			}
			catch(BbvaARQException exArq)
			{
				exArq.setOrigen(this);
				TLCLTrace.trace(8
					, this.getClass().getName()
					, "obtenerDatosPtesFirma", exArq.getMessage(), exArq
					);
				throw exArq;
			}
			catch(Exception ex)
			{
				TLCLTrace.trace(8
					, this.getClass().getName()
					, "obtenerDatosPtesFirma", ex.getMessage(), ex
					);
				throw BbvaARQException.tipificarExcepcion(null, ex);
			}
			
			return vRespuesta;
		}

	/**
	 * Returns the client's headers whose total amount and order count are both zero, with the
	 * class optional. These are the rows bajaCabeceraOrdenVacias deletes when a class is given.
	 */
	public Vector obtenerDatosVacias(String sCodigoCliente, String sClaseOrden)
		throws BbvaARQException
	{
		Vector 
			vRespuesta = new Vector()
				;
		
		StringBuffer 
			sFiltro1 = new StringBuffer();
			
			sFiltro1.append("(TTLBHCAB.COD_CLIECASH = '").append(literal(sCodigoCliente.trim())).append("')");
			if(sClaseOrden != null && !sClaseOrden.equals(""))
			{
				sFiltro1.append(" AND (TTLBHCAB.COD_CLASEORD = '").append(literal(sClaseOrden.trim())).append("')");	
			}
			sFiltro1.append(" AND TTLBHCAB.QTY_TOTIMPOR = 0 ");
			sFiltro1.append(" AND TTLBHCAB.QNU_TOTREGIS = 0 ");
			
			sFiltro = sFiltro1.toString();

			try
			{
				vRespuesta = obtenerDatos();
				
			
			}
			catch(BbvaARQException exArq)
			{
				exArq.setOrigen(this);
				TLCLTrace.trace(8
					, this.getClass().getName()
					, "obtenerDatosVacias", exArq.getMessage(), exArq
					);
				throw exArq;
			}
			catch(Exception ex)
			{
				TLCLTrace.trace(8
					, this.getClass().getName()
					, "obtenerDatosVacias", ex.getMessage(), ex
					);
				throw BbvaARQException.tipificarExcepcion(null, ex);
			}
			
			return vRespuesta;
		}

	/**
	 * Collects only the idOrden of each state-002 header, in query order. The returned vector is
	 * empty, never null, when nothing matches.
	 */
	public Vector obtenerIdOrden(String sCodigoCliente, String sClaseOrden)
		throws BbvaARQException
	{
		Vector 
			vRespuesta = new Vector()
				;
		
		StringBuffer 
			sFiltro1 = new StringBuffer();
			
			sFiltro1.append("(TTLBHCAB.COD_CLIECASH = '").append(literal(sCodigoCliente.trim())).append("')");
			if(sClaseOrden != null && !sClaseOrden.equals(""))
			{
				sFiltro1.append(" AND (TTLBHCAB.COD_CLASEORD = '").append(literal(sClaseOrden.trim())).append("')");
			}
			sFiltro1.append(" AND TTLBHCAB.COD_ESTACASH = '").append("002").append("'");
			
			sFiltro = sFiltro1.toString();

			try
			{
				Vector
					vDatosTabla = obtenerDatos();
				
				if ((vDatosTabla != null))
				{
					for (int i = 0; i < vDatosTabla.size(); i++)
					{
						TLCLNeInfCabeceraOrden
							infCabeceraOrden = (TLCLNeInfCabeceraOrden)vDatosTabla.elementAt(i);
						vRespuesta.addElement(infCabeceraOrden.idOrden);
							
					}
				}
			}
			catch(BbvaARQException exArq)
			{
				exArq.setOrigen(this);
				TLCLTrace.trace(8
					, this.getClass().getName()
					, "obtenerIdOrden", exArq.getMessage(), exArq
					);
				throw exArq;
			}
			catch(Exception ex)
			{
				TLCLTrace.trace(8
					, this.getClass().getName()
					, "obtenerIdOrden", ex.getMessage(), ex
					);
				throw BbvaARQException.tipificarExcepcion(null, ex);
			}
			
			return vRespuesta;
		}

	/**
	 * Returns headers in state 004, 022 or 006 within an inclusive process-date range, ordered by
	 * process date and then class. The currency is optional and comes first with its own AND. The
	 * class is optional when blank, and the client condition always comes last. A null date, class
	 * or client throws NullPointerException before the try.
	 */
	public Vector obtenerOrdenes(
		String sCodigoCliente, String claseOrden, String fechaDesde, String fechaHasta, String codDivisa)
		throws BbvaARQException
	{
		Vector
				vRespuesta = null
						;
		StringBuffer 
			sFiltro1 = new StringBuffer();
		// The currency condition is optional and carries its own trailing AND.
		if (codDivisa != null && !codDivisa.equals(""))
		{
			sFiltro1.append("TTLBHCAB.COD_DIISOALF = '").append(literal(codDivisa.trim())).append("' AND ");
		}
		sFiltro1.append("TTLBHCAB.FEC_PROCESCA >= '").append(literal(fechaDesde.trim())).append("'");
		sFiltro1.append(" AND TTLBHCAB.FEC_PROCESCA <= '").append(literal(fechaHasta.trim())).append("'");
		sFiltro1.append(" AND (TTLBHCAB.COD_ESTACASH = '").append("004").append("'");
		sFiltro1.append(" OR TTLBHCAB.COD_ESTACASH = '").append("022").append("'");
		sFiltro1.append(" OR TTLBHCAB.COD_ESTACASH = '").append("006").append("')");
		if (!claseOrden.trim().equals(""))
		{
			sFiltro1.append(" AND TTLBHCAB.COD_CLASEORD = '").append(literal(claseOrden.trim())).append("'");
		}
		 sFiltro1.append(" AND TTLBHCAB.COD_CLIECASH = '").append(literal(sCodigoCliente.trim())).append("'");
		 // The ordering is passed through the inherited sOrden field, which the following
		 // inherited obtenerDatos call reads.
		 sOrden = "TTLBHCAB.FEC_PROCESCA, TTLBHCAB.COD_CLASEORD";
		 sFiltro = sFiltro1.toString();

		
		 try{
			 
			 vRespuesta = obtenerDatos();

		 }
			catch(BbvaARQException exArq)
			{
				exArq.setOrigen(this);
				TLCLTrace.trace(8
					, this.getClass().getName()
					, "obtenerOrdenes", exArq.getMessage(), exArq
					);
				throw exArq;
			}
			catch(Exception ex)
			{
				TLCLTrace.trace(8
					, this.getClass().getName()
					, "obtenerOrdenes", ex.getMessage(), ex
					);
				throw BbvaARQException.tipificarExcepcion(null, ex);
			}		

		 return vRespuesta;
	}

	
	/**
	 * Clears the middle state character for every header of the client in one database-side
	 * update, with no prior read. When sUsuario is non-empty, only rows whose AUD_USUARIO matches
	 * are updated. For example, "012" becomes "002" and "001" stays "001". A null sUsuario passes
	 * the "".equals test and then fails at trim() before the try.
	 */
	public Vector reactivacionRemesas(
			String sCodigoCliente
			, String sUsuario) throws BbvaARQException
	{
		Vector
			respuesta = new Vector()
			;
		StringBuffer
			sModificacion = new StringBuffer()
				,sFiltro1 = new StringBuffer()
						;
		sFiltro1.append("TTLBHCAB.COD_CLIECASH = '").append(literal(sCodigoCliente.trim())).append("'");
		if (!"".equals(sUsuario))
		{
			sFiltro1.append(" AND TTLBHCAB.AUD_USUARIO = '").append(literal(sUsuario.trim())).append("'");
		}	
		// Pone a 0 el indicador de bloqueo (segundo caracter del estado)
		sModificacion.append("COD_ESTACASH=SUBSTR(COD_ESTACASH,1,1)||'0'||SUBSTR(COD_ESTACASH,3,1)");
		sFiltro = sFiltro1.toString();
		
		try
		{
			respuesta = modificarConCondicion(sFiltro,sModificacion.toString());
		}
		catch(BbvaARQException exArq)
		{
			exArq.setOrigen(this);
			TLCLTrace.trace(8
				, this.getClass().getName()
				, "reactivacionRemesas", exArq.getMessage(), exArq
				);
			throw exArq;
		}
		catch(Exception ex)
		{
			TLCLTrace.trace(8
				, this.getClass().getName()
				, "reactivacionRemesas", ex.getMessage(), ex
				);
			throw BbvaARQException.tipificarExcepcion(null, ex);
		}		
		
		return respuesta;
	}

	/**
	 * Doubles each single quote so a value can sit inside a quoted SQL literal; for example, D'Arc
	 * becomes D''Arc. Neither the pattern nor the replacement contains regex or group characters,
	 * so replaceAll acts as a plain substitution. A null stays null, and StringBuffer then appends
	 * it as the text null.
	 */
	private static String literal(String valor)
	{
		return valor == null ? null : valor.replaceAll("'", "''");
	}

	private void recuperarFechaProceso()
	{
	}
	
	/**
	 * Fills the audit values of any row object by reflection, taken from the meta-class of the
	 * bound columns. The second-to-last field receives TLCLGnFecha.fechaActual() and the last
	 * receives the instance's sUsuario. Field.set throws IllegalArgumentException for an object of
	 * the wrong class or a non-String field, and IllegalAccessException for an inaccessible field.
	 * Fewer than two fields throws ArrayIndexOutOfBoundsException; all of these are wrapped. The
	 * same object is returned.
	 */
	public Object rellenarFechaUsuario (Object objInf) throws BbvaARQException
	{

		try
		{
			TLCLSvMetaClase
				mClaseAux = tablaColumnas.getMetaClase();
					Field[]
						arrCampos = mClaseAux.recogerCampos();

			// Los dos ultimos campos son la fecha de modificacion y el usuario
			arrCampos[arrCampos.length-2].set(objInf, TLCLGnFecha.fechaActual());
			arrCampos[arrCampos.length-1].set(objInf, sUsuario);
		}
		catch(Exception ex)
		{
			TLCLTrace.trace(8
							,this.getClass().getName()
							,"rellenarFechaUsuario", ex.getMessage()
							,ex);
			throw BbvaARQException.tipificarExcepcion(null,ex);
		}
		
		return objInf;
	}


}

package tlcl.servicios.ordenes;

import com.grupobbva.ii.sf.base.BbvaARQException;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import tlcl.gestionaccesodatos.TLCLControlServicio;
import tlcl.modelo.tabla.or.TLCLNeTBMovimientosPos;
import tlcl.servicios.TLCLSvServicioGenerico;
import tlcl.utilidades.TLCLTrace;

/**
 *  Servicio que obtiene un vector de movimientos de un terminal determinado y unas ciertas caracteristicas 
 *  introducidas por el usuario como fecha, establecimiento, tipo de liquidación...
 */
public class TLCLSvListaMovimientosPos extends TLCLSvServicioGenerico 
{
	public TLCLSvListaMovimientosPos()
	{
	}
	
	public TLCLSvListaMovimientosPos(TLCLControlServicio controlBD)
	{
		super(controlBD);
	}

	/**
	 * <li>En este metodo se obtiene, mediante la clase modelo TLCLNeTBMovimientosPos,
	 * el vector vRespuesta con el resultado de la consulta de propinas</li>
	 * @param vDatos, vector de entrada.
	 * @return Vector con los datos de salida.
	 */
	public Vector consultaPropina(Vector vDatos) throws BbvaARQException
	{
		// valores de salida
		Vector vRespuesta = new Vector();
		
		try
		{
			// valores de entrada
			String sClienteCash = (String) vDatos.get(0); // CodigoCliente
			// The vector is read by position: 0 client, 1 order class, 2 terminal, 3 and 4 dates,
			// 5 and 6 sort keys, 7 establishment, 8 settlement type, 9 user. A shorter vector
			// throws and is wrapped as GMO9900011.
			String sClaseOrden = (String) vDatos.get(1); // Clase orden
			String sComercio = (String)vDatos.get(2); // código Comercio (Terminal)
			String sFechaHasta = "";
			String sEstablecimiento = (String) vDatos.get(7); // Establecimiento
			String sTipoLiquidacion = (String) vDatos.get(8); // Tipo de liquidación

			// "TODOS" se sustituye por la lista de tipos de liquidación
			if(sTipoLiquidacion.equalsIgnoreCase("TODOS"))
				sTipoLiquidacion = "CR','DB','PV";

			String sOrdenacion1 = (String) vDatos.get(5); // ordenación
			String sOrdenacion2 = (String) vDatos.get(6); // segunda ordenación
			String sFechaDesde = ""; // Conversión formato fecha		   
	
			// A null start date leaves an empty string, not null, so the model must treat "" as no
			// lower bound.
			if(vDatos.get(3) != null)
			{
				Date fechaAux = (Date) vDatos.get(3);
				  			
				// Se pasa la fecha de entrada al formato yyyy-MM-dd (2007-03-26)
				
			    SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
			    
				String sfechacorrecta = f.format(fechaAux);
						
				sFechaDesde = sfechacorrecta;
			}
				
	
			if(vDatos.get(4) != null)
			{
				Date fechaAuxH = (Date) vDatos.get(4);
				
				// Se pasa la fecha de entrada al formato yyyy-MM-dd (2007-03-26)
				SimpleDateFormat fHasta = new SimpleDateFormat("yyyy-MM-dd");
			    
				String sfechacorrectaH = fHasta.format(fechaAuxH);
						
				sFechaHasta = sfechacorrectaH;
			}
				
				
			//Parámetros de entrada
			String sUsuario = (String) vDatos.get(9);  // Usuario
				
			//Creacion del objeto de acceso a la BBDD
			TLCLNeTBMovimientosPos listaMovimientos = new TLCLNeTBMovimientosPos(sUsuario, sFechaDesde);
			// The model must share this service's control object so the query runs on the same
			// connection or transaction.
			listaMovimientos.setControlServicio(getControlServicio());
			
			// Utilizamos los parámetros para obtener los resultados
			// Los pasamos a la operación correspondiente.
			vRespuesta = listaMovimientos.obtenerPropina(sClienteCash,sClaseOrden,sComercio,sEstablecimiento,sFechaDesde,sFechaHasta,sTipoLiquidacion,sOrdenacion1,sOrdenacion2);

			return vRespuesta;
		}
		catch(BbvaARQException exArq)
		{
			exArq.setOrigen (this);
			// The trace names a different class and execute even when consultaPropina fails, so
			// logs will not show the real origin.
			TLCLTrace.trace(
					8,
					"TLCLSvListaEstablecimientos",
					"execute(Vector vDatos)",
					"Se ha producido ...",
					exArq);
			throw exArq;
		}
		catch (Exception ex)
		{
			// Any other failure, such as ClassCastException or ArrayIndexOutOfBounds from the
			// vector, becomes a typed exception with code GMO9900011.
			throw BbvaARQException.tipificarExcepcion("GMO9900011",ex);
		}
	}

	
	/**
	 * <li>En este metodo se obtiene, mediante la clase modelo TLCLNeTBMovimientosPos,
	 * el vector vRespuesta con el resultado de la lista de movimientos</li>
	 * @param vDatos, vector de entrada.
	 * @return Vector con los datos de salida (Lista de movimientos).
	 */
	public Vector execute(Vector vDatos) throws BbvaARQException
	{
		// valores de salida
		Vector vRespuesta = new Vector();
		
		try
		{
			// valores de entrada
			String sClienteCash = (String) vDatos.get(0); // CodigoCliente
			String sClaseOrden = (String) vDatos.get(1); // Clase orden
			String sComercio = (String)vDatos.get(2); // código Comercio (Terminal)
			String sFechaHasta = "";
			String sEstablecimiento = (String) vDatos.get(7); // Establecimiento
			String sTipoLiquidacion = (String) vDatos.get(8); // Tipo de liquidación

			// "TODOS" se sustituye por la lista de tipos de liquidación
			if(sTipoLiquidacion.equalsIgnoreCase("TODOS"))
				sTipoLiquidacion = "CR','DB','PV";

			String sOrdenacion1 = (String) vDatos.get(5); // ordenación
			String sOrdenacion2 = (String) vDatos.get(6); // segunda ordenación
			String sFechaDesde = ""; // Conversión formato fecha		   
	
			if(vDatos.get(3) != null)
			{
				Date fechaAux = (Date) vDatos.get(3);
				  			
				// Se pasa la fecha de entrada al formato yyyy-MM-dd (2007-03-26)
				
			    SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
			    
				String sfechacorrecta = f.format(fechaAux);
						
				sFechaDesde = sfechacorrecta;
			}
				
	
			if(vDatos.get(4) != null)
			{
				Date fechaAuxH = (Date) vDatos.get(4);
				
				// Se pasa la fecha de entrada al formato yyyy-MM-dd (2007-03-26)
				SimpleDateFormat fHasta = new SimpleDateFormat("yyyy-MM-dd");
			    
				String sfechacorrectaH = fHasta.format(fechaAuxH);
						
				sFechaHasta = sfechacorrectaH;
			}
				
				
			//Parámetros de entrada
			String sUsuario = (String) vDatos.get(9);  // Usuario
				
			//Creacion del objeto de acceso a la BBDD
			TLCLNeTBMovimientosPos listaMovimientos = new TLCLNeTBMovimientosPos(sUsuario);
			listaMovimientos.setControlServicio(getControlServicio());
			
			// Utilizamos los parámetros para obtener los resultados
			// Los pasamos a la operación correspondiente.
			vRespuesta = listaMovimientos.obtenerDatos(sClienteCash,sClaseOrden,sComercio,sEstablecimiento,sFechaDesde,sFechaHasta,sTipoLiquidacion,sOrdenacion1,sOrdenacion2);

			return vRespuesta;
		}
		catch(BbvaARQException exArq)
		{
			exArq.setOrigen (this);
			TLCLTrace.trace(
					8,
					"TLCLSvListaEstablecimientos",
					"execute(Vector vDatos)",
					"Se ha producido ...",
					exArq);
			throw exArq;
		}
		catch (Exception ex)
		{
			throw BbvaARQException.tipificarExcepcion("GMO9900011",ex);
		}
	}
}

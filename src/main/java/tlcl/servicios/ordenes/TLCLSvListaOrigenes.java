package tlcl.servicios.ordenes;

import com.grupobbva.ii.sf.base.BbvaARQException;

import java.util.Vector;

import tlcl.gestionaccesodatos.TLCLControlServicio;
import tlcl.modelo.tabla.or.TLCLNeTBOrigenConInfBanco;
import tlcl.servicios.TLCLSvServicioGenerico;
import tlcl.utilidades.TLCLTrace;

/** 
 * Obtiene los orígenes con la información del banco para la lista de orígenes del formulario.
 */
public class TLCLSvListaOrigenes extends TLCLSvServicioGenerico
{

	public TLCLSvListaOrigenes()
	{
	}

	public TLCLSvListaOrigenes(TLCLControlServicio controlServicio)
	{
		super(controlServicio);
	}

	/**
	 * Obtiene los orígenes para una clase de orden y un código de cliente de entrada,
	 * filtrando por código de banco o por código de origen si se informan.
	 * @param vDatos vector con los datos de entrada.
	 * @return Vector que contiene el vector de resultados, o null si no hay resultados.
	 */
	public Vector execute(Vector vDatos) throws BbvaARQException
	{
		try
		{
			Vector vRespuesta = null;

			// Fills sCodigoCliente, sClaseOrden and sUsuario from the first positions of vDatos.
			cargarDatosFijos(vDatos);
			
			String codigoOrigen = (String) vDatos.elementAt(2);
		
			String codigoBanco = (String) vDatos.elementAt(3);
			
			//Creamos el objeto de acceso a BD
			TLCLNeTBOrigenConInfBanco origenBanco = new TLCLNeTBOrigenConInfBanco(sUsuario);
			origenBanco.setControlServicio(getControlServicio());
			
			Vector vRes = null;
					
			// Filtro por banco, por origen o sin filtro
			if ((codigoBanco != null)&&(!codigoBanco.equals("")))
			{
				vRes = origenBanco.obtenerDatos(sCodigoCliente,sClaseOrden, Integer.parseInt(codigoBanco));
			}
			else if (!(codigoOrigen.equals("")) && (codigoBanco != null))
			{
				vRes = origenBanco.obtenerDatos(sCodigoCliente,sClaseOrden, codigoOrigen);
			}
			else
			{
				vRes = origenBanco.obtenerDatos(sCodigoCliente, sClaseOrden);
			}
			
			// The caller gets null, not an empty vector, when the model returns null.
			if(vRes != null)
			{
				vRespuesta = new Vector();
				vRespuesta.addElement(vRes);
			}
			
			return vRespuesta;
		}
		catch (BbvaARQException ex)
		{
			ex.setOrigen(this);
			TLCLTrace.trace(
			8,
			this.getClass().getName(),
			"execute", 
			"Se ha producido un error de arquitectura.", 
			ex);
			throw ex;
		}
		catch(Exception ex)
		{
			TLCLTrace.trace(
			8,
			this.getClass().getName(),
			"execute", 
			"Se ha producido un error genérico.", 
			ex);
			throw 	BbvaARQException.tipificarExcepcion(null, ex);
		}
	}
}

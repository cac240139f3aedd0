/*
 * Saves a company's adaptation configuration for a notebook by replacing its rows in three tables.
 * It reads positional parameters from vDatos, deletes the existing header (TTLCLADC),
 * sequence-configuration (TTLCLCSE) and detail (TTLCLDAC) rows, and marks the header of the
 * opposite adaptation type inactive. It then inserts the new header, the optional sequence
 * configuration, and one detail row per entry of the data list. When the global bank code is 82,
 * each step runs a second time on the same inf with the order class swapped through
 * getClaseOrdenPreNot, then converted back with getClaseOrden. The three infs are reused across
 * steps, so fields set earlier carry into later calls.
 */
package tlcl.servicios.ordenes;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.ibm.dse.base.IndexedCollection;
import com.ibm.dse.base.KeyedCollection;

import java.util.Vector;

import tlcl.co.web.prenot.TLCOnRecuperarPrenot;
import tlcl.modelo.inf.or.TLCLNeInfAdaptacionCuadernoEmpresa;
import tlcl.modelo.inf.or.TLCLNeInfDetalleAdaptacionCuadernoEmpresa;
import tlcl.modelo.inf.or.TLCLNeInfDetalleConfiguracionSecuenciaEmpresa;
import tlcl.modelo.tabla.or.TLCLNeTBAdaptacionCuadernoEmpresa;
import tlcl.modelo.tabla.or.TLCLNeTBDetalleAdaptacionCuadernoEmpresa;
import tlcl.modelo.tabla.or.TLCLNeTBDetalleConfiguracionSecuenciaEmpresa;
import tlcl.servicios.TLCLSvServicioGenerico;
import tlcl.utilidades.TLCLTrace;

public class TLCLSvGrabarConfiguracionAdaptacion extends TLCLSvServicioGenerico
{

	/**
	 * vDatos layout: 2 is the bank code, 3 is the adaptation type (0 by lines, 1 by identifiers),
	 * 4 and 5 are the reference order class and bank, and 6 is the break row index, read only for
	 * type 1. Then 7 holds the IndexedCollection of rows, 8 the level, and 9 and 10 the sub-detail
	 * start and length, read only when the level is "hijo". The returned Vector is the last
	 * response from the header delete or flag update.
	 */
	public Vector execute(Vector vDatos) throws BbvaARQException
	{
		TLCOnRecuperarPrenot logica = new TLCOnRecuperarPrenot();
		TLCLTrace.trace(32, this.getClass().getName(), "execute",
				"Inicio", null);
		Vector vRespuesta = new Vector();
		
		final int iAdaptacionPorLineas = 0;
		final int iAdaptacionPorIdentificadores = 1;
		
		try
		{
			// Runs before anything reads sUsuario, sCodigoCliente or sClaseOrden, which the table
			// objects and infs below are built from.
			this.cargarDatosFijos(vDatos);
			
			TLCLNeTBAdaptacionCuadernoEmpresa taAdaptacion = null;
			TLCLNeTBDetalleAdaptacionCuadernoEmpresa taDetalleAdaptacion = null;
			TLCLNeTBDetalleConfiguracionSecuenciaEmpresa taDetalleConfiguracion = null;
			
			taAdaptacion = new TLCLNeTBAdaptacionCuadernoEmpresa(sUsuario);
			taDetalleAdaptacion = new TLCLNeTBDetalleAdaptacionCuadernoEmpresa(sUsuario);
			taDetalleConfiguracion = new TLCLNeTBDetalleConfiguracionSecuenciaEmpresa(sUsuario);
			
			TLCLNeInfAdaptacionCuadernoEmpresa infAdaptacion = new TLCLNeInfAdaptacionCuadernoEmpresa();
			TLCLNeInfDetalleAdaptacionCuadernoEmpresa infDetalleAdaptacion = new TLCLNeInfDetalleAdaptacionCuadernoEmpresa();
			TLCLNeInfDetalleConfiguracionSecuenciaEmpresa infDetalleConfiguracion = new TLCLNeInfDetalleConfiguracionSecuenciaEmpresa();
			
			taAdaptacion.setControlServicio(this.getControlServicio());
			taDetalleAdaptacion.setControlServicio(this.getControlServicio());
			taDetalleConfiguracion.setControlServicio(this.getControlServicio());
			
			// A non-numeric element throws NumberFormatException, which the generic catch wraps
			// into a BbvaARQException.
			int codBancoGbl = new Integer(vDatos.elementAt(2).toString()).intValue();
			int xtiAdaptaci = new Integer(vDatos.elementAt(3).toString()).intValue();
			String codClaOrRef = vDatos.elementAt(4).toString();
			int codBanGlRef = new Integer(vDatos.elementAt(5).toString()).intValue();
			int codIdSecuenciaRuptura = 0;
			if(xtiAdaptaci == iAdaptacionPorIdentificadores)
			{
				codIdSecuenciaRuptura = new Integer(vDatos.elementAt(6).toString()).intValue();
			}
			IndexedCollection icListaDatos = (IndexedCollection) vDatos.elementAt(7);
			String nivel = vDatos.elementAt(8).toString();
			// -1 means "no sub-detail". Both values are replaced only for "hijo", so the later
			// TTLCLCSE condition holds for any child level whose inputs are not -1 themselves.
			int inicioSubDetalle = -1;
			int longitudSubDetalle = -1;
			if(nivel.equals("hijo"))
			{
				inicioSubDetalle = new Integer(vDatos.elementAt(9).toString()).intValue();
				longitudSubDetalle = new Integer(vDatos.elementAt(10).toString()).intValue();
			}
			
			/*
			 * Rellenado de la INF para borrado
			 */
			infAdaptacion.codClieCash = sCodigoCliente;
			infAdaptacion.codClaseOrd = sClaseOrden;
			infAdaptacion.codBancoGbl = codBancoGbl;
			infAdaptacion.xtiAdaptaci = xtiAdaptaci;
			
			/*
			 * Borrado en tabla Adaptacion de Cuaderno de la Empresa (TTLCLADC)
			 */
			vRespuesta = taAdaptacion.baja(infAdaptacion);
			
			// For bank 82 the header is deleted again under the pre-notice order class. The class
			// is converted back before the inf is reused.
			if (infAdaptacion.codBancoGbl == 82)
		    {
		      String claseOrden = logica.getClaseOrdenPreNot(infAdaptacion.codClaseOrd);
		      infAdaptacion.codClaseOrd = claseOrden;
		      vRespuesta = taAdaptacion.baja(infAdaptacion);
		      infAdaptacion.codClaseOrd = logica.getClaseOrden(infAdaptacion.codClaseOrd);
		    }
			
			TLCLTrace.trace(32, this.getClass().getName(), "execute",
					"Borrado registro en TTLCLADC", null);
			
			/*
			 * Actualizacion de tipo Adaptacion a N (No activo)
			 */
			infAdaptacion.xsnActivo = "N";
			// Targets the other adaptation type, so the update sets xsnActivo "N" on the opposite
			// header. For example, input 0 deactivates the type-1 header. xtiAdaptaci is put back
			// before the insert.
			if(xtiAdaptaci == iAdaptacionPorLineas)
			{
				infAdaptacion.xtiAdaptaci = iAdaptacionPorIdentificadores;
			}
			else
			{
				infAdaptacion.xtiAdaptaci = iAdaptacionPorLineas;
			}
			vRespuesta = taAdaptacion.modificarIndicadorActivo(infAdaptacion);
			
			if (infAdaptacion.codBancoGbl == 82)
		    {
		      String claseOrden = logica.getClaseOrdenPreNot(infAdaptacion.codClaseOrd);
		      infAdaptacion.codClaseOrd = claseOrden;
		      vRespuesta = taAdaptacion.modificarIndicadorActivo(infAdaptacion);
		      infAdaptacion.codClaseOrd = logica.getClaseOrden(infAdaptacion.codClaseOrd);
		    }
			
			TLCLTrace.trace(32, this.getClass().getName(), "execute",
					"Actualizado tipo Adaptacion a N en TTLCLADC", null);
			
			/*
			 * Borrado en tabla Detalle Configuracion Secuencia de Empresa (TTLCLCSE)
			 */
			if(xtiAdaptaci == iAdaptacionPorIdentificadores || (inicioSubDetalle != -1 && longitudSubDetalle != -1))
			{
				infDetalleConfiguracion.codClieCash = sCodigoCliente;
				infDetalleConfiguracion.codClaseOrd = sClaseOrden;
				infDetalleConfiguracion.codBancoGbl = codBancoGbl;
				infDetalleConfiguracion.xtiAdaptaci = xtiAdaptaci;
				
				taDetalleConfiguracion.baja(infDetalleConfiguracion);
				
				if (infDetalleConfiguracion.codBancoGbl == 82)
				{
				  String claseOrden = logica.getClaseOrdenPreNot(infDetalleConfiguracion.codClaseOrd);
				  infDetalleConfiguracion.codClaseOrd = claseOrden;
				  taDetalleConfiguracion.baja(infDetalleConfiguracion);
				  infDetalleConfiguracion.codClaseOrd = logica.getClaseOrden(infDetalleConfiguracion.codClaseOrd);
				}
				
				TLCLTrace.trace(32, this.getClass().getName(), "execute",
						"Borrados registros en TTLCLCSE", null);
			}
			
			/*
			 * Borrado en tabla Detalle Adaptacion de Cuaderno de Empresa (TTLCLDAC)
			 */
			infDetalleAdaptacion.codClieCash = sCodigoCliente;
			infDetalleAdaptacion.codClaseOrd = sClaseOrden;
			infDetalleAdaptacion.codBancoGbl = codBancoGbl;
			infDetalleAdaptacion.xtiAdaptaci = xtiAdaptaci;
			infDetalleAdaptacion.codClaOrRef = codClaOrRef;
			infDetalleAdaptacion.codBanGlRef = codBanGlRef;
			// Picks which detail rows the delete matches: sequence 1 for a child level, 0
			// otherwise. The loop later overwrites codIdSecuencia for each inserted row.
			if (nivel.equals("hijo"))
			{
				infDetalleAdaptacion.codIdSecuencia = 1;
			}
			else
			{
				infDetalleAdaptacion.codIdSecuencia = 0;
			}

			taDetalleAdaptacion.baja(infDetalleAdaptacion);
			
			// codClaOrRef also takes the pre-notice class for the copy and is restored from the
			// local value afterwards.
			if (infDetalleAdaptacion.codBancoGbl == 82)
		    {
		      String claseOrden = logica.getClaseOrdenPreNot(infDetalleAdaptacion.codClaseOrd);
		      infDetalleAdaptacion.codClaseOrd = claseOrden;
		      // Both the order class and the reference class take the pre-notice value for the
		      // copy, then the order class is mapped back and the reference class restored.
		      infDetalleAdaptacion.codClaOrRef = claseOrden;
		      taDetalleAdaptacion.baja(infDetalleAdaptacion);
		      infDetalleAdaptacion.codClaseOrd = logica.getClaseOrden(infDetalleAdaptacion.codClaseOrd);
		      infDetalleAdaptacion.codClaOrRef = codClaOrRef;
		    }

			TLCLTrace.trace(32, this.getClass().getName(), "execute",
					"Borrados registros en TTLCLDAC", null);
			
			/*
			 * Insercion registro principal en tabla Adaptacion de Cuaderno de la Empresa (TTLCLADC)
			 */
			infAdaptacion.xtiAdaptaci = xtiAdaptaci;
			infAdaptacion.xsnActivo = "S";
			taAdaptacion.alta(infAdaptacion);
			
			if (infAdaptacion.codBancoGbl == 82)
		    {
		      String claseOrden = logica.getClaseOrdenPreNot(infAdaptacion.codClaseOrd);
		      infAdaptacion.codClaseOrd = claseOrden;
			  taAdaptacion.alta(infAdaptacion);
			  infAdaptacion.codClaseOrd = logica.getClaseOrden(infAdaptacion.codClaseOrd);
		    }
			
			TLCLTrace.trace(32, this.getClass().getName(), "execute",
					"Insertado registro en TTLCLADC", null);
			
			/*
			 * Insercion de registro en tabla Detalle Configuracion Secuencia de Empresa (TTLCLCSE)
			 */
			if(xtiAdaptaci == iAdaptacionPorIdentificadores || (inicioSubDetalle != -1 && longitudSubDetalle != -1))
			{
				infDetalleConfiguracion.codClieCash = sCodigoCliente;
				infDetalleConfiguracion.codClaseOrd = sClaseOrden;
				infDetalleConfiguracion.codBancoGbl = codBancoGbl;
				infDetalleConfiguracion.xtiAdaptaci = xtiAdaptaci;
				infDetalleConfiguracion.codClaOrRef = codClaOrRef;
				infDetalleConfiguracion.codBanGlRef = codBanGlRef;
				infDetalleConfiguracion.qnuInicioSubSecuencia = inicioSubDetalle;
				infDetalleConfiguracion.qnuLongitudSubSecuencia = longitudSubDetalle;
			
				// For type 0 with a child level, codIdSecuenciaRuptura stays 0, so the first row
				// of the list supplies the sequence and identifier.
				KeyedCollection kcDatos = (KeyedCollection) icListaDatos.getElementAt(codIdSecuenciaRuptura);
				infDetalleConfiguracion.codIdSecuencia = new Integer(kcDatos.getValueAt("codIdSecuencia").toString()).intValue();
				
				KeyedCollection kcDetalleDatos = (KeyedCollection) icListaDatos.getElementAt(codIdSecuenciaRuptura);
				infDetalleConfiguracion.desIdenCuad = kcDetalleDatos.getValueAt("desIdenCuad").toString();
				
				// When qnuPosCuade is null the field is left as it was, not reset.
				if (kcDetalleDatos.getValueAt("qnuPosCuade")!=null) infDetalleConfiguracion.qnuPosCuade	 = new Integer (kcDetalleDatos.getValueAt("qnuPosCuade").toString()).intValue();
				
				taDetalleConfiguracion.alta(infDetalleConfiguracion);
				
				if (infDetalleConfiguracion.codBancoGbl == 82)
				{
				  String claseOrden = logica.getClaseOrdenPreNot(infDetalleConfiguracion.codClaseOrd);
				  infDetalleConfiguracion.codClaseOrd = claseOrden;
				  infDetalleConfiguracion.codClaOrRef = claseOrden;
				  taDetalleConfiguracion.alta(infDetalleConfiguracion);
				  infDetalleConfiguracion.codClaseOrd = logica.getClaseOrden(infDetalleConfiguracion.codClaseOrd);
				  // Here codClaOrRef is converted through getClaseOrden, unlike the detail loop,
				  // which restores it from the local codClaOrRef.
				  infDetalleConfiguracion.codClaOrRef = logica.getClaseOrden(infDetalleConfiguracion.codClaOrRef);
				}
				
				TLCLTrace.trace(2, this.getClass().getName(), "execute",
						"Insertado registro en TTLCLCSE", null);
			}
			
			/*
			 * Insercion en bucle de registros en tabla Detalle Adaptacion de Cuaderno de Empresa
			 */
			
			for(int i=0; i<icListaDatos.size(); i++)
			{
				KeyedCollection kcDetalleDatos = (KeyedCollection) icListaDatos.getElementAt(i);
				
				if(xtiAdaptaci == iAdaptacionPorIdentificadores)
				{
					infDetalleAdaptacion.desIdenCuad	 = kcDetalleDatos.getValueAt("desIdenCuad").toString();
					// An empty or null position becomes 0. The empty-string test is safe on null
					// because "".equals(null) is false.
					if (!"".equals(kcDetalleDatos.getValueAt("qnuPosCuade")) && kcDetalleDatos.getValueAt("qnuPosCuade") != null) infDetalleAdaptacion.qnuPosCuade = new Integer (kcDetalleDatos.getValueAt("qnuPosCuade").toString()).intValue();
					else infDetalleAdaptacion.qnuPosCuade = 0;
					
					// Only the row at the break index is flagged "S". With break index 2 and four
					// rows the flags are N, N, S, N.
					if(i == codIdSecuenciaRuptura)
					{
						infDetalleAdaptacion.xsnRuptura = "S";
					}
					else
					{
						infDetalleAdaptacion.xsnRuptura = "N";
					}
				}
				else
				{
					infDetalleAdaptacion.xsnRuptura = "N";
				}
				
				infDetalleAdaptacion.codIdCampo = new Integer (kcDetalleDatos.getValueAt("codIdCampo").toString()).intValue();
				infDetalleAdaptacion.codIdSecuencia = new Integer (kcDetalleDatos.getValueAt("codIdSecuencia").toString()).intValue();
				// Start and length are trimmed before parsing, and an empty or null value stores
				// 0.
				if(!"".equals(kcDetalleDatos.getValueAt("qnuIniCuade")) && kcDetalleDatos.getValueAt("qnuIniCuade")!=null)
				{
					infDetalleAdaptacion.qnuIniCuade	 = new Integer (kcDetalleDatos.getValueAt("qnuIniCuade").toString().trim()).intValue();
				}
				else
				{
					infDetalleAdaptacion.qnuIniCuade = 0;
				}
				if(!"".equals(kcDetalleDatos.getValueAt("qtyLongCuad")) && kcDetalleDatos.getValueAt("qtyLongCuad")!=null)
				{
					infDetalleAdaptacion.qtyLongCuad = new Integer (kcDetalleDatos.getValueAt("qtyLongCuad").toString().trim()).intValue();
				}
				else
				{
					infDetalleAdaptacion.qtyLongCuad = 0;
				}
				infDetalleAdaptacion.xsnValFijo = kcDetalleDatos.getValueAt("xsnValFijo").toString().trim();
				// The fixed value is kept only when the flag is "S", matched case-insensitively;
				// otherwise it is cleared so an earlier row's value does not carry over.
				if(kcDetalleDatos.getValueAt("xsnValFijo").toString().trim().equalsIgnoreCase("S"))
				{
					infDetalleAdaptacion.desValoFijo = kcDetalleDatos.getValueAt("desValoFijo").toString().trim();
				}
				else
				{
					infDetalleAdaptacion.desValoFijo = "";
				}					
				
				taDetalleAdaptacion.alta(infDetalleAdaptacion);
				
				// Duplicates the row for bank 82 under the pre-notice class, then converts the
				// order class back and restores the reference class for the next iteration.
				if (infDetalleAdaptacion.codBancoGbl == 82)
			    {
			      String claseOrden = logica.getClaseOrdenPreNot(infDetalleAdaptacion.codClaseOrd);
			      infDetalleAdaptacion.codClaseOrd = claseOrden;
			      infDetalleAdaptacion.codClaOrRef = claseOrden;
			      taDetalleAdaptacion.alta(infDetalleAdaptacion);
			      infDetalleAdaptacion.codClaseOrd = logica.getClaseOrden(infDetalleAdaptacion.codClaseOrd);
			      infDetalleAdaptacion.codClaOrRef = codClaOrRef;
			    }
				
			}
			
			TLCLTrace.trace(32, this.getClass().getName(), "execute",
					"Insertados registros en TTLCLDAC", null);
			
		}
		catch (BbvaARQException exArq)
		{
			// Architecture exceptions are tagged with this service as origin, traced, and rethrown
			// unchanged.
			exArq.setOrigen(this);
			TLCLTrace.trace(8, this.getClass().getName(), "execute",
					exArq.getMessage(), exArq);
			throw exArq;
		}
		catch (Exception ex)
		{
			// Any other exception is traced and wrapped through tipificarExcepcion, so callers
			// only see BbvaARQException.
			TLCLTrace.trace(8, this.getClass().getName(), "execute",
					ex.getMessage(), ex);
			throw BbvaARQException.tipificarExcepcion((BbvaARQException)null,ex);
		}
		// Reached only on success, since both catch blocks rethrow.
		TLCLTrace.trace(2, this.getClass().getName(), "execute",
				"Fin", null);
		return vRespuesta;
	}

}

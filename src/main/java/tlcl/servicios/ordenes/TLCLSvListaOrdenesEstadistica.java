package tlcl.servicios.ordenes;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.ibm.dse.base.Trace;

import java.util.Vector;

import tlcl.modelo.TLCLNeInfPresentacion;
import tlcl.modelo.inf.or.TLCLNeInfListaOrdenesEstadistica;
import tlcl.modelo.inf.or.TLCLNeInfTotalConsolidado;
import tlcl.modelo.tabla.or.TLCLNeTBListaOrdenesEstadistica;
import tlcl.servicios.TLCLSvServicioGenerico;

/**
 * Consulta la lista de ordenes de acuerdo con los filtros introducidos
 *  en pantalla y calcula los totales consolidados por divisa.
 */
public class TLCLSvListaOrdenesEstadistica extends TLCLSvServicioGenerico {
	
	public Vector execute(Vector vDatos) throws BbvaARQException	
	{
	//valores de salida
	Vector vRespuesta = new Vector();
	Vector vRespuestaFinal = new Vector();
	Vector vCuentas = new Vector();
	Vector vTotales = new Vector();

	String sCodDivisa= "";
	String sCodDivisa_Aux = ""; 
	
	// Expects 2 strings for dates at positions 2 and 3, 4 accounts and 5 orders; 0 and 1 are read
	// by cargarDatosFijos.
	new TLCLNeInfPresentacion();
	// inicialización de variables de cálculo consolidado
	int sumaFicheros = 0;
	int sumaDocumentos = 0;
	double sumaImporte = 0;

	try {

		//valores de entrada
		cargarDatosFijos(vDatos);

	    // The query is always built with currency code 978, whatever the input.
	    String divisa = "978";
		
	    String fechaDesde = (String) vDatos.elementAt(2);
	    String fechaHasta = (String) vDatos.elementAt(3);
	    vCuentas = (Vector) vDatos.elementAt(4);
	    Vector vOrdenes = (Vector) vDatos.elementAt(5);
	    
	//Parametros de entrada
	//	Creacion del objeto de acceso a la BBDD para obtener la
	//    lista de las ordenes de estadistica.
		
		TLCLNeTBListaOrdenesEstadistica listaOrdenesEstadistica=new TLCLNeTBListaOrdenesEstadistica(sUsuario,divisa);
		listaOrdenesEstadistica.setControlServicio(getControlServicio());
		// The second argument is passed as an empty string.
		vRespuesta = listaOrdenesEstadistica.obtenerDatos(sCodigoCliente,"",fechaDesde,fechaHasta,vCuentas,vOrdenes);
	    
		new TLCLNeInfTotalConsolidado();
		TLCLNeInfTotalConsolidado listaResul = new TLCLNeInfTotalConsolidado();
		
		if(vRespuesta != null)
		{
			// Rows are assumed to arrive grouped by currency. Totals are only cut when the code
			// changes between consecutive rows, so unsorted input gives several totals for one
			// currency.
			for(int i=0;i<vRespuesta.size();i++) {
			
				TLCLNeInfListaOrdenesEstadistica lista = (TLCLNeInfListaOrdenesEstadistica) vRespuesta.elementAt(i);
			
				// These hold the current row's values, not running sums. Accumulation happens in
				// listaResul.
				sumaFicheros = lista.ficheros;
				sumaDocumentos = lista.numDocumentos;
				sumaImporte = lista.importe;
				sCodDivisa = lista.codDivisa;
									
				if(i==0)
				{
					sCodDivisa_Aux = sCodDivisa;
				}
				
				// Al cambiar de divisa se guarda el total acumulado y se inicia uno nuevo
				if(!sCodDivisa.equals(sCodDivisa_Aux) && i!=0)
				{
					// This is a reference comparison. It is true here because equals already
					// differs, so the reset always runs.
					if(sCodDivisa_Aux != sCodDivisa)
					{
						vTotales.add(listaResul);
						// inicialización de variables de cálculo consolidado
						listaResul = new TLCLNeInfTotalConsolidado();
						listaResul.totalFicheros = 0;
						listaResul.totalDocumentos = 0;
						listaResul.totalImporte = 0;
					}
					listaResul.sTipoOrden = "&0855";
					listaResul.totalFicheros = listaResul.totalFicheros + sumaFicheros;
					listaResul.totalDocumentos = listaResul.totalDocumentos + sumaDocumentos;
					listaResul.codDivisa = sCodDivisa;
					listaResul.totalImporte = listaResul.totalImporte + sumaImporte;
					
					sCodDivisa_Aux = sCodDivisa;
				}
				else
				{
					listaResul.sTipoOrden = "&0855";
					listaResul.totalFicheros = listaResul.totalFicheros + sumaFicheros;
					listaResul.totalDocumentos = listaResul.totalDocumentos + sumaDocumentos;
					listaResul.codDivisa = sCodDivisa;
					listaResul.totalImporte = listaResul.totalImporte + sumaImporte;
				}
			}
			// The last group is always added, so an empty result still yields one total with zero
			// values and no currency.
			vTotales.add(listaResul);
		}
		
		// Position 0 is the raw rows, which may be null; position 1 is the list of totals.
		vRespuestaFinal.addElement(vRespuesta);
		vRespuestaFinal.addElement(vTotales);
		

		return vRespuestaFinal;

		} catch(BbvaARQException e) {
		Trace.trace(64, this.getClass().getName() + " execute() " + e.toString());
		throw e;
	
		} catch(Exception e) {
		Trace.trace(64, this.getClass().getName() + " execute() " + e.toString());
		throw BbvaARQException.tipificarExcepcion(null,e);
		
		}
	}
	
}

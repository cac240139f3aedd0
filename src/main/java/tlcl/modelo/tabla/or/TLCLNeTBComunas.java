/*
 * Looks up district rows of BDST.TBDSTDLO by any combination of plaza, internal bank code,
 * district code and the two descriptions, mapping those five columns onto a TLCLNeInfComuna bean.
 * The query method builds its filter in the inherited sFiltro field and sets sOrden to
 * DES_DISTRIT. It then calls the inherited no-argument obtenerDatos(), tracing the start and end
 * of the call.
 */
package tlcl.modelo.tabla.or;

import com.grupobbva.ii.sf.base.BbvaARQException;

import java.util.Vector;

import tlcl.modelo.TLCLSvBDconExcepcion;
import tlcl.modelo.inf.or.TLCLNeInfComuna;
import tlcl.utilidades.TLCLTrace;

/**
 * Gestiona los accesos a BD de la tabla de Comunas 
 */
public class TLCLNeTBComunas extends TLCLSvBDconExcepcion {

	/**
	 * Initialised before the constructor body runs formatoTabla, so the bean is already non-null
	 * when it is registered.
	 */
	TLCLNeInfComuna tLCLNeInfComuna = new TLCLNeInfComuna();
	
	public TLCLNeTBComunas(String usuario){
		super(usuario);
		formatoTabla();
	}
	
	public void formatoTabla(){
		cargarObjetoClase(tLCLNeInfComuna);
		
		Entero("COD_PLAZA", true);
		Entero("COD_BANCOINT", true);
		Texto("COD_DISTRIT", true);
		Texto("DES_DISTRIT", false);
		Texto("DES_DISVERNA", false);
		
	}

	/**
	 * Nombre de la tabla
	 * @return nombre de la tabla
	 */
	public String nombreTabla(){
		return "BDST.TBDSTDLO";
	}


	public Vector obtenerDatos(
		int codPlaza, 
		int codBancoInt,
		String codDistrit,
		String desDistrit,
		String desDisVerna) 
		throws BbvaARQException {

		Vector vRespuesta = null;
		
		try{
		
			TLCLTrace.trace(32,"TLCLNeTBComunas","obtenerDatos","Inicio",null);	
		
			// A negative number disables an integer criterion, and a null or blank string disables
			// a text criterion, so callers pass -1 or "" for fields they do not filter on.
			boolean bCodPlaza = codPlaza >= 0;
			boolean bCodBancoInt = codBancoInt >= 0;
			boolean bCodDistrit = (codDistrit != null) && !"".equalsIgnoreCase(codDistrit.trim());
			boolean bDesDistrit = (desDistrit != null) && !"".equalsIgnoreCase(desDistrit.trim());
			boolean bDesDisVerna = (desDisVerna != null) && !"".equalsIgnoreCase(desDisVerna.trim());		
	
			boolean hayMasFiltro = false; // Indica si en el filtro se debe o no añadir un " AND ".	
	
			// hayMasFiltro puts " AND " before every condition after the first. For example,
			// codPlaza 5, codBancoInt -1 and codDistrit "D1" give COD_PLAZA = 5 AND COD_DISTRIT =
			// 'D1', with each column prefixed by BDST.TBDSTDLO.
			if (bCodPlaza){
				sFiltro = new StringBuffer(
					"BDST.TBDSTDLO.COD_PLAZA = ").append((new Integer(codPlaza)).toString()).toString();	
				hayMasFiltro = true;			
			}
	
			if (bCodBancoInt){
				if(hayMasFiltro){
					sFiltro += new StringBuffer(" AND ").toString();
				}
				sFiltro += new StringBuffer(
					"BDST.TBDSTDLO.COD_BANCOINT = ").append((new Integer(codBancoInt)).toString()).toString();	
				hayMasFiltro = true;			
			}
	
			if (bCodDistrit){
				if(hayMasFiltro){
					sFiltro += new StringBuffer(" AND ").toString();
				}			
				sFiltro += new StringBuffer(
					"BDST.TBDSTDLO.COD_DISTRIT = '").append(codDistrit.trim().replace("'", "''")).append("'").toString();	
				hayMasFiltro = true;			
			}
			
			if (bDesDistrit){
				if(hayMasFiltro){
					sFiltro += new StringBuffer(" AND ").toString();
				}			
				sFiltro += new StringBuffer(
					"BDST.TBDSTDLO.DES_DISTRIT = '").append(desDistrit.trim().replace("'", "''")).append("'").toString();	
				hayMasFiltro = true;			
			}
	
			if (bDesDisVerna){
				if(hayMasFiltro){
					sFiltro += new StringBuffer(" AND ").toString();
				}			
				sFiltro += new StringBuffer(
					"BDST.TBDSTDLO.DES_DISVERNA = '").append(desDisVerna.trim().replace("'", "''")).append("'").toString();	
				hayMasFiltro = true;			
			}	
			
			// Set just before the inherited query call, so that call runs with this ordering
			// column.
			sOrden = " DES_DISTRIT";
			vRespuesta = obtenerDatos();
			TLCLTrace.trace(32,"TLCLNeTBComunas","obtenerDatos","Fin",null);
		}catch (BbvaARQException exARQ){
			exARQ.setOrigen(this);			
			TLCLTrace.trace(8,"TLCLNeTBComunas","obtenerDatos",exARQ.getMessage(),exARQ);			
			throw exARQ;
		
		}catch (Exception ex){			
			TLCLTrace.trace(8,"TLCLNeTBComunas","obtenerDatos",ex.getMessage(),ex);
			// Other failures are traced and wrapped with tipificarExcepcion, so callers receive
			// only BbvaARQException.
			throw BbvaARQException.tipificarExcepcion(null,ex);
		}
		return vRespuesta;
	}

}

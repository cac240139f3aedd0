package tlcl.servicios.general;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaNGException;

import java.sql.Date;
import java.util.Vector;

import tlcl.gestionaccesodatos.TLCLControlServicio;
import tlcl.gestionaccesodatos.TLCLControlServicioBatch;
import tlcl.modelo.inf.ic.TLCLNeInfInstruccion;
import tlcl.modelo.tabla.ic.TLCLNeTBInstruccion;
import tlcl.servicios.TLCLSvServicioGenerico;

/**
*	Clase: TLCLSvInstruccion
*	Descripción: Servicio de mantenimiento del maestro de instrucciones para el producto Cash Latam
*
*
*/
public class TLCLSvInstruccion extends TLCLSvServicioGenerico {

	/**
	 * Constructor vacío de la clase
	 */
	public TLCLSvInstruccion() {
		super();
	}

	/**
	 * Constructor de la clase
	 *
	 * @param controlBD Control de servicio para asignar.
	 */
	public TLCLSvInstruccion(TLCLControlServicio controlBD) {
		super(controlBD);
	}
	/**
	 * Este método se encarga de borrar una instrucción pasándole como parámetro,
	 *  el vector con los datos necesarios para realizar la baja, E/S del sistema
	 *
	 * @param vDatos. Las posiciones el vector es:
	 * 			0. Usuario
	 * 			1. Servicio
	 *			2. Código de la Instrucción
	 * @return vRespuesta. Sera un vector que contendra en la posición:
	 *					 0 El estado de la operacion (OK o KO).
	 * @throws BbvaARQException
	 */
	public Vector borrar(Vector vDatos) throws BbvaARQException {
		Vector vRespuesta = new Vector();					// vector a devolver
		try
		{

			cargarDatosFijos(vDatos);
			String codInstr = (String)vDatos.elementAt(2);
			TLCLNeTBInstruccion instrucc = new TLCLNeTBInstruccion(sUsuario);
			instrucc.setControlServicio(getControlServicio());
			// Whatever baja returns sits at index 1, even though the contract above lists only the
			// status.
			vRespuesta.add(instrucc.baja(codInstr));
			vRespuesta.insertElementAt("OK",0);
			return vRespuesta;
		}
		catch (NumberFormatException nfe)
		{
			// A NumberFormatException is rethrown as is, so callers get no "KO" response from this
			// method, unlike the other operations.
			throw nfe;
		}
	}


	/**
	 * Este método se encarga de obtener todos los datos existentes en la tabla de Instrucción
	 *
	 * @param vDatos. Las posiciones el vector es:
	 * 				0. Usuario
	 * 				1. Servicio
	 * @return vRespuesta. .
	 * 						<br> 0.- Estado de la operación.
	 * 						<br> 1.- Datos de todas las instrucciones de la entidad TLCLNeTBInstruccion.
	 * @throws BbvaARQException.
	 */
	public Vector execute(Vector vDatos) throws BbvaARQException {

		Vector vRespuesta = new Vector();
		try
		{
			cargarDatosFijos(vDatos);
			TLCLNeTBInstruccion tipoDoc = new TLCLNeTBInstruccion(sUsuario);
			tipoDoc.setControlServicio(getControlServicio());
			// Reads the whole table; no filter values are taken from vDatos beyond positions 0 and
			// 1.
			vRespuesta.addElement(tipoDoc.obtenerDatos());
			vRespuesta.insertElementAt("OK",0);
		}
		catch (NumberFormatException nfe)
		{
			vRespuesta.addElement("KO");
			vRespuesta.addElement("La clave del banco no es una clave válida");
			// The typed exception returned here is not thrown, so the caller still receives the
			// "KO" response vector.
			BbvaARQException.tipificarExcepcion("GMO9900011",nfe);
		}
		return vRespuesta;
	}

	/**
	 * Este método se encarga de insertar una Instruccion, siendo los datos introducidos como parámetro en un vector
	 * @param vDatos. Las posiciones el vector es:
	 * 				0. Usuario
	 * 				1. Servicio
	 *				2. Tupla a insertar
	 * @return vRespuesta. Sera un vector que contendra en la posición:
	 *					 0 El estado de la operacion (OK o KO).
	 * 					 1 Resultado del alta
	 * @throws BbvaARQException
	 */
	public Vector insertar(Vector vDatos) throws BbvaARQException {
		Vector vRespuesta = new Vector();					// vector a devolver
		try
		{

			cargarDatosFijos(vDatos);
			// Position 2 must hold a TLCLNeInfInstruccion; any other type throws
			// ClassCastException, which this catch does not handle.
			TLCLNeInfInstruccion tupla = (TLCLNeInfInstruccion)vDatos.elementAt(2);
			TLCLNeTBInstruccion tipoDoc = new TLCLNeTBInstruccion(sUsuario);
			tipoDoc.setControlServicio(getControlServicio());
			// The result of alta is stored first and "OK" is then pushed to index 0, leaving the
			// result at index 1.
			vRespuesta.addElement(tipoDoc.alta(tupla));
			vRespuesta.insertElementAt("OK",0);
		}
		catch (NumberFormatException nfe)
		{
			vRespuesta.addElement("KO");
			vRespuesta.addElement("La clave del banco no es una clave válida");
			BbvaARQException.tipificarExcepcion("GMO9900011",nfe);
		}
		return vRespuesta;
	}

	/////////////////////////////////////////////////////////////////////////////
	//		Main de Prueba
	/////////////////////////////////////////////////////////////////////////////

	/**
	 * Método main de prueba del servicio
	 * @param args
	 */
	public static void main(String args[]){
		try
		{
			//
			// Opción seleccionada para la prueba.
			//
			int opcion = 2;

			TLCLControlServicioBatch cs_test = new TLCLControlServicioBatch();
			TLCLSvInstruccion sv = new TLCLSvInstruccion(cs_test);
			cs_test.crearConexionBD("CashLatam", true);
			sv.setControlServicio(cs_test);
			Vector res = null;
			Vector v = new Vector();
			v.add("prueba1");
			v.add("SUA");
			//contendrá un objeto Instrucc (posición 2)
			v.add("usuario1");

			// Creamos la instrucción.
			TLCLNeInfInstruccion instr = new TLCLNeInfInstruccion();
			instr.sIdInstruccion = "XXXX";
			instr.sDesInstruccion = "1234";
			instr.sDesOblig = "N";
			instr.sUsuarioModif = "usuario1";
			instr.sFechaModif = new java.sql.Date(System.currentTimeMillis());

			// Ejecución de la opción seleccionada.
			switch (opcion) {
				case 0: {
					// Prueba todos:
					v.insertElementAt("CHQB",2);
					res = sv.execute(v);
				} break;

				case 1: {
					// Prueba insertar:
					v.insertElementAt(instr,2);
					res = sv.insertar(v);
					// The batch connection needs an explicit commit after write operations; the
					// list case does none.
					cs_test.commitBD();
				} break;

				case 2: {
					// Prueba update:
					instr.sDesInstruccion = "9876";
					v.insertElementAt(instr,2);
					res = sv.update(v);
					cs_test.commitBD();
				} break;

				case 3: {
					// Prueba borrar:
					v.insertElementAt("YYYY",2);
					res = sv.borrar(v);
					cs_test.commitBD();
				} break;

			}

			cs_test.eliminarConexionBD();
			System.out.println(res);
		}
		catch(BbvaARQException arqExc){
			System.out.println( new StringBuffer("    BbvaARQException: "). append(arqExc).toString() );
		} catch(BbvaNGException arqExc){
			System.out.println( new StringBuffer("    BbvaARQException: "). append(arqExc).toString() );
		}
	}


	/**
	 * Este método se encarga de actualizar los datos, siendo los datos introducidos como parámetro en un vector
	 *
	 * @param vDatos. Las posiciones el vector es:
	 * 				0. Usuario
	 * 				1. Servicio
	 *				2. Tupla a modificar
	 * @return vRespuesta. Sera un vector que contendra en la posición:
	 *					 0 El estado de la operacion (OK o KO).
	 * @throws BbvaARQException
	 */
	public Vector update(Vector vDatos) throws BbvaARQException {
		Vector vRespuesta = new Vector();					// vector a devolver
		try
		{

			cargarDatosFijos(vDatos);
			TLCLNeInfInstruccion tupla = (TLCLNeInfInstruccion)vDatos.elementAt(2);
			TLCLNeTBInstruccion tipoDoc = new TLCLNeTBInstruccion(sUsuario);
			tipoDoc.setControlServicio(getControlServicio());
			// The int row count from update is boxed so it can be stored in the Vector at index 1.
			vRespuesta.addElement(new Integer(tipoDoc.update(tupla)));
			vRespuesta.insertElementAt("OK",0);
		}
		catch (NumberFormatException nfe)
		{
			vRespuesta.addElement("KO");
			vRespuesta.addElement("La clave del banco no es una clave válida");
			BbvaARQException.tipificarExcepcion("GMO9900011",nfe);
		}
		return vRespuesta;
	}
}

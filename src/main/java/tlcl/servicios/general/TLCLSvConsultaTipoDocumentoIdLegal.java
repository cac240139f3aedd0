package tlcl.servicios.general;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaNGException;

import java.util.Vector;

import tlcl.gestionaccesodatos.TLCLControlServicio;
import tlcl.gestionaccesodatos.TLCLControlServicioBatch;
import tlcl.modelo.tabla.ic.TLCLNeTBTipoDocumentoIdLegal;
import tlcl.servicios.TLCLSvServicioGenerico;

/**
*	Clase: TLCLSvConsultaTipoDocumentoIdLegal
*	Descripci&oacute;n: Servicio de lectura del maestro de tipo de documentos identificaci&oacute;n legal para el producto Cash Latam
*
*/
public class TLCLSvConsultaTipoDocumentoIdLegal extends TLCLSvServicioGenerico {

	/**
	 * Constructor vac&iacute;o de la clase
	 */
	public TLCLSvConsultaTipoDocumentoIdLegal() {
		super();
	}
	/**
	 * Constructor de la clase
	 *
	 * @param controlBD Control de servicio para asignar.
	 */
	public TLCLSvConsultaTipoDocumentoIdLegal(TLCLControlServicio controlBD) {
		super(controlBD);
	}
	/**
	 * Consulta los tipos de documento de identificaci&oacute;n legal de un banco.
	 *
	 * @param vDatos. Las posiciones el vector es:
	 * 				0. Usuario
	 * 				1. Servicio
	 *				2. C&oacute;digo del banco (String)
	 * @return vRespuesta. Estado de la operaci&oacute;n seguido del resultado o del mensaje de error.
	 * @throws BbvaNGException.
	 */
	public Vector execute(Vector vDatos) throws BbvaNGException {

		Vector vRespuesta = new Vector();
		try
		{
			// Positions 0 and 1 are consumed by cargarDatosFijos; the bank code must sit at
			// position 2 as a String or the cast fails.
			cargarDatosFijos(vDatos);
			String codBanco = (String) vDatos.elementAt(2);
			TLCLNeTBTipoDocumentoIdLegal tipoDoc = new TLCLNeTBTipoDocumentoIdLegal(sUsuario);
			tipoDoc.setControlServicio(getControlServicio());
			// Only the bank code is parsed to int here, so a value like "0001" becomes 1, and a
			// non-numeric code throws NumberFormatException before anything is added to the
			// response.
			vRespuesta.addElement(tipoDoc.obtenerDatos(Integer.parseInt(codBanco)));
			// "OK" is inserted in front after the result is added, so the status is always at
			// index 0 and the query result at index 1.
			vRespuesta.insertElementAt("OK",0);
		}
		catch (NumberFormatException nfe)
		{
			// On a bad bank code the response holds only the "KO" status and a message; no query
			// result is added.
			vRespuesta.addElement("KO");
			vRespuesta.addElement("La clave del banco no es una clave válida");
		}
		return vRespuesta;
	}
	/////////////////////////////////////////////////////////////////////////////
	//		Main de Prueba
	/////////////////////////////////////////////////////////////////////////////

	public static void main(String args[]){
		try
		{
			TLCLControlServicioBatch cs_test = new TLCLControlServicioBatch();
			TLCLSvConsultaTipoDocumentoIdLegal sv = new TLCLSvConsultaTipoDocumentoIdLegal(cs_test);
			cs_test.crearConexionBD("GlobalComun", true);
			sv.setControlServicio(cs_test);
			Vector v = new Vector();
			v.add("prueba1");
			v.add("SUA");
			// Position 2 is the bank code, which must parse as an integer; the fourth element is
			// ignored by execute.
			v.add("0001");
			v.add("usuario1");
			Vector res = sv.execute(v);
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
	 * Este m&eacute;todo se encarga de consultar los datos de un tipo de identificaci&oacute;n legal concreto
	 *
	 * @param vDatos. Las posiciones el vector es:
	 * 				0. Usuario
	 * 				1. Servicio
	 *				2. C&oacute;digo del banco (String)
	 * 				3. C&oacute;digo del tipo de documento (String)
	 * @return vRespuesta. .
	 * 						<br> 0.- Estado de la operaci&oacute;n.
	 * 						<br> 1.- Tipo de dato de la entidad TLCLNeTBTipoDocumentoIdLegal correspondiente con el c&oacute;digo del banco y c&oacute;digo del tipo de dcoumento.
	 * @throws BbvaNGException.
	 */
	public Vector obtenerTipoIden(Vector vDatos) throws BbvaNGException {
		Vector vRespuesta = new Vector();
		try
		{
			cargarDatosFijos(vDatos);
			String codBanco = (String) vDatos.elementAt(2);
			String codTipoIden = (String) vDatos.elementAt(3);
			TLCLNeTBTipoDocumentoIdLegal tipoDoc = new TLCLNeTBTipoDocumentoIdLegal(sUsuario);
			tipoDoc.setControlServicio(getControlServicio());
			// The bank code is parsed to int while the document type code is passed on as a String
			// unchanged.
			vRespuesta.addElement(tipoDoc.obtenerDatos(Integer.parseInt(codBanco), codTipoIden));
			// As in execute, the status goes to index 0 after the result is stored, leaving the
			// entity data at index 1.
			vRespuesta.insertElementAt("OK",0);
		}
		catch (NumberFormatException nfe)
		{
			vRespuesta.addElement("KO");
			vRespuesta.addElement("La clave del banco no es una clave válida");
		}
		return vRespuesta;
	}
}

package tlcl.multipais.multicanal.comun;

import com.grupobbva.ii.sf.base.BbvaNGException;
import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEInvalidArgumentException;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.Settings;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;

import tlcl.base.operacion.TLCLOperacionMulticanal;
import tlcl.utilidades.TLCLTrace;

/** 
 * <P><strong>Descripci&oacute;n:</strong> Obtener la ruta del archivo que contiene la clave privada del banco, su password
 * 										  y la ruta al archivo que contiene la clave p&uacute;blica del usuario.
*
 */
public class TLCLOmConsultaClaves extends TLCLOperacionMulticanal
{

	public TLCLOmConsultaClaves()
	{
		super();
	}
	
	 /**
     * M&eacute;todo constructor
     * 
     * @param anOperationName Nombre de la operaci&oacute;n
     * @param aParentContext Contetxo (path) del objeto padre
     * 
     * @exception java.io.IOException Si los ficheros est&aacute;ticos son incorrectos
     * @exception com.ibm.dse.base.DSEObjectNotFoundException Si el contexto de negocio pasado no existe
     * @exception com.ibm.dse.base.DSEInvalidRequestException Si el objeto es creado din&aacute;micamente, y no tiene semilla est&aacute;tica
     */
    public TLCLOmConsultaClaves(String anOperationName, String aParentContext) throws java.io.IOException, com.ibm.dse.base.DSEObjectNotFoundException, com.ibm.dse.base.DSEInvalidRequestException 
	{
        super(anOperationName, aParentContext);
    }	 

    /**
     * M&eacute;todo constructor
     * 
     * @param anOperationName Nombre de la operaci&oacute;n
     * @param aParentContext Contetxo (path) del objeto padre
     * 
     * @exception java.io.IOException Si los ficheros est&aacute;ticos son incorrectos
     * @exception com.ibm.dse.base.DSEInvalidRequestException Si el objeto es creado din&aacute;micamente, y no tiene semilla est&aacute;tica
     */
    public TLCLOmConsultaClaves(String anOperationName, Context aParentContext) throws java.io.IOException, com.ibm.dse.base.DSEInvalidRequestException 
	{
        super(anOperationName, aParentContext);
    }

    /**
     * M&eacute;todo constructor
	 *
	 * @param anOperationName Contexto o nombre de la operaci&oacute;n
	 * 
	 * @exception java.io.IOException IOException Si ocurre alg&uacute;n fallo en el motor de datos 
     */
	public TLCLOmConsultaClaves(String anOperationName) throws IOException
	{
		super(anOperationName);
	}
	
	public void execute() throws BbvaNGException 
	{
		//Rutas de las claves privada y pública
		String rutaClavePrivada = null; 
		String rutaClavePublica = null; 
		String clavePrivada = null;
		String clavePublica = null;
		// Set before each throw so the message reflects the step that failed; the outer catch then
		// replaces it with a generic message.
		String trazaError = "";
		File archivoClavePrivada = null;
		File archivoClavePublica = null;
		
		try
		{
			
			/*Se cargan del contexto los datos necesarios para la encriptacion*/
			String banco = (String)getValueAt("entrada.banco");
			String sVersionPGP = (String)getValueAt("entrada.versionPGP");
			
			/*RUTA-CLAVE-PRIVADA-DEL-BANCO*/
			rutaClavePrivada = Settings.getSettings().getValueAt("pathClaves").toString().concat(File.separator)
																						 .concat(banco).concat(File.separator)
																						 .concat(sVersionPGP).concat(File.separator);
			String rutaBaseClaves = Settings.getSettings().getValueAt("pathClaves").toString().concat(File.separator);
			// Both paths are compared in canonical form, so "..", symbolic links and relative
			// segments are resolved before the comparison.
			if (!estaDentroDe(rutaBaseClaves, rutaClavePrivada))
			{
				trazaError = "Ruta de la clave privada del banco no válida";
				throw new BbvaNGException(null,null,trazaError,null);
			}
			
			//Obtiene los archivos contenidos en el directorio indicado.
			File[] elemsDelBuzonBanco = new File (rutaClavePrivada).listFiles(new FileFilter() {
							        			    				  public boolean accept(File pathname){
							        			    					  return pathname.isFile();
							        			    				  }});
			
			//Devuelve error si la cantidad de claves de ese banco no es 1.	
			if (elemsDelBuzonBanco.length != 1)
			{
				if (elemsDelBuzonBanco.length == 0)
				{
					trazaError = "No se ha encontrado la clave privada del banco";
					throw new BbvaNGException(null,null,trazaError,null);
				}
				else{
					trazaError = "Varias claves privadas para el mismo banco. Sólo debe existir una";
					throw new BbvaNGException(null,null,trazaError,null);
				}					
			}
			//Recupera el archivo de clave privada usado por el banco y se establece su ruta.
			archivoClavePrivada = elemsDelBuzonBanco[0];
			clavePrivada = rutaClavePrivada.concat(archivoClavePrivada.getName());
			
			/*CONTRASENA-CLAVE*/
			//Se monta la versión PGP usada en el nombre de la contrasena.
			String sVersionPGPClave = sVersionPGP.substring(0,3)
												 .concat(sVersionPGP.substring(4,5))
												 .concat(sVersionPGP.substring(6,7))
												 .concat(sVersionPGP.substring(8,9));
			//Obtiene la contrasena de la clave privada del banco.
			String password = Settings.getSettings().getValueAt("pass" + banco + sVersionPGPClave).toString();
									
			/*Se establecen las variables de salida con los nombres completos de la ruta y archivo de la clave privada y su contrasena*/
			setValueAt("salida.clavePrivada", clavePrivada);
			setValueAt("salida.password", password);
			
			/*RUTA-CLAVE-PUBLICA-DEL-USUARIO*/
			//Ruta a las claves publicas del usuario
			rutaClavePublica = Settings.getSettings().getValueAt("pathClaves").toString().concat(File.separator)
																						 .concat(banco).concat(File.separator)
																						 .concat(getElementAt("s_cod_logon").getValue().toString()).concat(File.separator)
																						 .concat(sVersionPGP).concat(File.separator);
			// The same base-directory check is repeated because the logon value also forms part of
			// the path.
			if (!estaDentroDe(rutaBaseClaves, rutaClavePublica))
			{
				trazaError = "Ruta de la clave pública del usuario no válida";
				throw new BbvaNGException(null,null,trazaError,null);
			}
			//Obtiene los archivos contenidos en el directorio indicado.
			File[] elemsDelBuzonUsuario = new File (rutaClavePublica).listFiles(new FileFilter() {
							        			    				  public boolean accept(File pathname){
							        			    					  return pathname.isFile();
							        			    				  }});
			//Devuelve error si la cantidad de claves de ese usuario no es 1.
			if (elemsDelBuzonUsuario.length != 1)
			{
				if (elemsDelBuzonUsuario.length == 0)
				{
					trazaError = "No se ha encontrado la clave pública del usuario";
					throw new BbvaNGException(null,null,trazaError,null);
				}
				else{
					trazaError = "Contenido erróneo en el buzón. Sólo debe haber un archivo clave.";
					throw new BbvaNGException(null,null,trazaError,null);
				}					
			}
			//Recupera el archivo de clave pública del Usuario y se establece su ruta.
			archivoClavePublica = elemsDelBuzonUsuario[0];
			clavePublica = rutaClavePublica.concat(archivoClavePublica.getName());
			
			/*Se establece la variable de salida con el nombre completo de la ruta del archivo de la clave publica*/
			setValueAt("salida.clavePublica", clavePublica);
		}
		catch (Exception e)
		{
			try
			{
				// Outputs already written to "salida" before the failure are not cleared.
				setValueAt("salida.error", Integer.toString(17));
			} catch (DSEObjectNotFoundException e1) {
				e1.printStackTrace();
			} catch (DSEInvalidArgumentException e1) {
				e1.printStackTrace();
			}          			
			trazaError = "Problema en la consulta de las claves o con la contraseña";
			TLCLTrace.trace (8, this.getClass().getName(), "execute()", trazaError, e);
			throw new BbvaNGException (null, null, "Problema con las claves o la contraseña de encriptación/desencriptación", null);
		}
	}

	/**
	 * Comprueba que la ruta indicada queda dentro del directorio base de claves.
	 */
	private static boolean estaDentroDe(String rutaBase, String ruta) throws IOException
	{
		String baseCanonica = new File(rutaBase).getCanonicalPath();
		// Adding the trailing separator makes "/claves" not match "/clavesX".
		if (!baseCanonica.endsWith(File.separator))
		{
			baseCanonica = baseCanonica.concat(File.separator);
		}
		String rutaCanonica = new File(ruta).getCanonicalPath();
		return rutaCanonica.startsWith(baseCanonica);
	}
}

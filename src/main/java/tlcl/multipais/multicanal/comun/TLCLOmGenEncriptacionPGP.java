package tlcl.multipais.multicanal.comun;

import com.grupobbva.ii.sf.base.BbvaNGException;
import com.ibm.dse.base.DSEInvalidArgumentException;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.Settings;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;

import tlcl.base.operacion.TLCLOperacionMulticanal;
import tlcl.utilidades.TLCLGnEncriptacionPGP;
import tlcl.utilidades.TLCLTrace;

/**
 * Operacion que se encarga de desencriptar los ficheros de entrada
 */
public class TLCLOmGenEncriptacionPGP extends TLCLOperacionMulticanal
{

    /**
     * Trunca el Nombre del fichero eliminando la extensi&oacute;n (si la tuviese).
     * @param nombreFichero El nombre del fichero a truncar.
     * @return el nombre del fichero truncado.
     */
    private String truncaNombreFichero(String nombreFichero) {
        // Removes everything from the last dot: "datos.txt.pgp" gives "datos.txt". A name without
        // a dot is returned unchanged.
        String nombreArchivoTruncado = null;

        if (nombreFichero.lastIndexOf(".") != -1) {
            nombreArchivoTruncado =  nombreFichero.substring(0, nombreFichero.lastIndexOf("."));
        } else {
            nombreArchivoTruncado = nombreFichero;
        }

        return nombreArchivoTruncado;
    }

    /**
     * Comprueba que el fichero indicado queda dentro de la ruta base.
     * @param rutaBase La ruta base del buzon.
     * @param nombreFichero El nombre del fichero relativo a la ruta base.
     * @return true si el fichero queda dentro de la ruta base.
     * @throws IOException
     */
    private boolean estaDentroDeRuta(String rutaBase, String nombreFichero) throws IOException {
        // Both paths are made canonical so that ".." segments and links are resolved before
        // comparing.
        String base = new File(rutaBase).getCanonicalPath();
        // nombreFichero is appended directly, so rutaBase must already end with a separator, as
        // the path built in execute does.
        String fichero = new File(rutaBase.concat(nombreFichero)).getCanonicalPath();
        // The trailing separator stops a sibling directory sharing the prefix, such as base
        // "/b/AB" against "/b/ABC/x", from counting as inside.
        String prefijo = base.endsWith(File.separator) ? base : base + File.separator;
        return fichero.startsWith(prefijo);
    }

	/**
	 * Funci&oacute;n encargada de verificar y desencriptar un fichero recibido
	 */
	public void execute() throws BbvaNGException
	{
		String archivoOrigen = null;
		try
		{
			archivoOrigen = (String)getValueAt("entrada.ficheroOrigen");
			String modo = (String)getValueAt("entrada.modo");
			
			// Solo se desencripta en modo "2"
			if (!"1".equals(modo) && "2".equals(modo)) {
					String clavePrivada = (String)getValueAt("entrada.clavePrivada");
					String password = (String)getValueAt("entrada.password");
					String clavePublica = (String)getValueAt("entrada.clavePublica");
					String versionPGP = (String)getValueAt("entrada.versionPGP");
					
					String sRutaBaseFisico = Settings.getSettings().getElementAt("pathFicheros").getValue()
							.toString();
					
					String sCodBuzon = (String)getValueAt("s_cod_buzon");
					
					// The mailbox directory is pathFicheros/c[0..3]/c[13]/c[14..15]/c/ for mailbox
					// code c. A code shorter than 16 characters makes substring throw, which is
					// reported as error 17.
					sRutaBaseFisico = new StringBuffer(sRutaBaseFisico)
					.append(File.separator)
					.append(sCodBuzon.substring(0,4))
					.append(File.separator)
					.append(sCodBuzon.substring(13,14))
					.append(File.separator)
					.append(sCodBuzon.substring(14,16))
					.append(File.separator)
					.append(sCodBuzon)
					.append(File.separator).toString();

					String archivoValidDesencrip = null;
					GregorianCalendar gcAhora = new GregorianCalendar();
					SimpleDateFormat formato = new SimpleDateFormat("yyyyMMddHHmmssSSSS");
					String sufijoAhora = formato.format(gcAhora.getTime());
					String nombreArchivoTruncado = truncaNombreFichero(archivoOrigen);
					// Output name: the name without extension, plus the extension cut to its dot
					// and three characters, plus an 18-digit timestamp. "pago.pgpx" becomes
					// "pago.pgp" followed by the timestamp.
					archivoValidDesencrip = nombreArchivoTruncado.concat(
							archivoOrigen.lastIndexOf(".") == -1 ? "" :
							archivoOrigen.substring(archivoOrigen.lastIndexOf("."),
									Math.min(archivoOrigen.lastIndexOf(".")+4, archivoOrigen.length()))).concat(sufijoAhora); 
					
					// The source and destination must both stay inside the mailbox directory
					// before any file is read or written; otherwise this is reported as error 17.
					if (!estaDentroDeRuta(sRutaBaseFisico, archivoOrigen)
							|| !estaDentroDeRuta(sRutaBaseFisico, archivoValidDesencrip)) {
						throw new IOException("Archivo fuera de la ruta del buzon");
					}
					
					TLCLGnEncriptacionPGP.verificarYDesencriptar(sRutaBaseFisico.concat(archivoOrigen),clavePublica,clavePrivada,password,sRutaBaseFisico.concat(archivoValidDesencrip));
					if (archivoValidDesencrip!=null) {
						setValueAt("salida.ficheroDestino",archivoValidDesencrip); 
					}
			}//else, salimos, sin desencriptar, sin devolver nada.
		}
		catch (Exception e)
		{
			try
			{
				// Every failure sets "salida.error" to "17" and then throws a generic
				// BbvaNGException; the specific message only goes to the trace.
				setValueAt("salida.error", Integer.toString(17));
			}
			catch (DSEObjectNotFoundException e1)
			{
				e1.printStackTrace();
			}
			catch (DSEInvalidArgumentException e1)
			{
				e1.printStackTrace();
			}
			String msgError= null;
			if (e instanceof DSEObjectNotFoundException) { 
				msgError = "Archivo a tratar no encontrado";
			}else if (e instanceof DSEInvalidArgumentException) {
				msgError = "Argumento no válido";
			}else if (e instanceof IOException || e instanceof NullPointerException) {
				msgError = "Archivo a desencriptar erróneo";
			} else {
				msgError = "Excepción indefinida";
			}
			TLCLTrace.trace(8,this.getClass().getName(),"execute()",msgError,e);			
			throw new BbvaNGException(null,null,"Problemas en la encriptación",null);
		}
		TLCLTrace.trace(32,"TLCLOmGenEncriptacionPGP","execute()","FIN",null);
	}
}

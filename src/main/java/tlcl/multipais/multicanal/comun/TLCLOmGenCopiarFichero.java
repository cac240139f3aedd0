/*
 * Copies the file whose path is in the context value "ficheroLectura" to the path in
 * "ficheroSalida", using a file-channel transfer. The outcome goes into "resultado" as the string
 * "true" or "false" instead of an exception being thrown.
 */
package tlcl.multipais.multicanal.comun;

import com.grupobbva.ii.sf.base.BbvaARQException;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

import tlcl.base.operacion.TLCLOperacionMulticanal;
import tlcl.utilidades.TLCLTrace;

public class TLCLOmGenCopiarFichero extends TLCLOperacionMulticanal {

	public void execute() throws BbvaARQException {
		TLCLTrace.trace(8,"TLCLOmGenCopiarFichero","execute","Entrando",null);
		boolean resul = false;
		try {
			TLCLTrace.trace(8,"TLCLOmGenCopiarFichero","execute","creando fichero lectura" + this.getValueAt("ficheroLectura"),null);
			FileInputStream fis = new FileInputStream((String) this.getValueAt("ficheroLectura"));
			TLCLTrace.trace(8,"TLCLOmGenCopiarFichero","execute","creando fichero salida" + this.getValueAt("ficheroSalida"),null);
			FileOutputStream fos = new FileOutputStream((String)this.getValueAt("ficheroSalida"));
			TLCLTrace.trace(8,"TLCLOmGenCopiarFichero","execute","canal lectura",null);
			FileChannel canalFuente = fis.getChannel();
			TLCLTrace.trace(8,"TLCLOmGenCopiarFichero","execute","canal salida",null);
			FileChannel canalDestino = fos.getChannel();
			TLCLTrace.trace(8,"TLCLOmGenCopiarFichero","execute","transfer",null);
			// Asks for the whole source, from position 0 for the channel's current size, in one
			// transfer call.
			canalFuente.transferTo(0,canalFuente.size(),canalDestino);
			TLCLTrace.trace(8,"TLCLOmGenCopiarFichero","execute","cerrando",null);
			fis.close();
			fos.close();
			resul = true;
			// The value is stored as text, so readers of "resultado" compare against "true" and
			// "false".
			this.setValueAt("resultado",""+resul);
		}catch (Exception ex) {
			try {
				// "false" is written for any exception, including a failure to read the path
				// values from the context.
				this.setValueAt("resultado","false");
			}catch (Exception exc) {
				TLCLTrace.trace(8,"TLCLOmGenCopiarFichero","execute","Exception1",exc);
			}
			// Only I/O errors are traced here; other exceptions leave nothing but the "false"
			// result.
			if (ex instanceof IOException) {
				TLCLTrace.trace(8,"TLCLOmGenCopiarFichero","execute","Exception2",ex);
			}else if (ex instanceof FileNotFoundException) {
				TLCLTrace.trace(8,"TLCLOmGenCopiarFichero","execute","Exception3",ex);
			}
		}
	}
}

package tlcl.exportacion.nucleo;

import java.util.Collections;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import com.grupobbva.ii.sf.base.BbvaARQException;

import tlcl.gestionaccesodatos.TLCLControlServicio;
import tlcl.modelo.TLCLClaseInformacion;
import tlcl.modelo.TLCLSvBDconExcepcion;
import tlcl.modelo.inf.or.TLCLNeInfCabeceraOrigen;
import tlcl.modelo.tabla.or.TLCLNeTBCabeceraOrden;
import tlcl.modelo.tabla.or.TLCLNeTBCabeceraOrigen;
import tlcl.modelo.tabla.or.TLCLNeTBConceptoDetalle;
import tlcl.modelo.tabla.or.TLCLNeTBDestinoOrden;
import tlcl.modelo.tabla.or.TLCLNeTBDetalleOrden;

/**
 * Exports an order (CodigoCliente, ClaseOrden, Orden), read through the table classes on the
 * ControlServicio of the parameters: the header, then each origin followed by its details,
 * destinations and concepts. A line is the table name, then the row in the row class's own
 * delimited form (lineaFichero), or each attribute through formatoDelimitar when it has none.
 * A print gives formatoFecha and formatoImporte, the forms of the rows' dates and amounts, and
 * esNominasCiegas "true" (blind payroll) to leave the amounts out.
 */
public class TLCLOnExportadorOrden extends TLCLOnExportador {

	/** Origin id of the first origin written, or null. */
	protected String idOrigen;

	/** Print forms of the rows' dates and amounts, see TLCLClaseInformacion.formatosImpresion. */
	private String formatoFecha;
	private String formatoImporte;
	private boolean sinImportes;

	protected void escribir(Hashtable parametros) throws Exception {
		// Reset for each file, as one exporter can write several orders. getIdOrigen then gives
		// the last order's value.
		idOrigen = null;
		formatoFecha = texto(parametros, "formatoFecha");
		formatoImporte = texto(parametros, "formatoImporte");
		// Only "true" (ignoring case) leaves the amounts out. A missing value keeps them.
		sinImportes = Boolean.parseBoolean(texto(parametros, "esNominasCiegas"));
		TLCLControlServicio cs = (TLCLControlServicio) parametros.get("ControlServicio");
		String cliente = texto(parametros, "CodigoCliente");
		String clase = texto(parametros, "ClaseOrden");
		String orden = texto(parametros, "Orden");
		String usuario = texto(parametros, "Usuario");
		TLCLNeTBCabeceraOrden cabecera = new TLCLNeTBCabeceraOrden(usuario);
		TLCLNeTBCabeceraOrigen origen = new TLCLNeTBCabeceraOrigen(usuario);
		TLCLNeTBDetalleOrden detalle = new TLCLNeTBDetalleOrden(usuario);
		TLCLNeTBDestinoOrden destino = new TLCLNeTBDestinoOrden(usuario);
		TLCLNeTBConceptoDetalle concepto = new TLCLNeTBConceptoDetalle(usuario);
		// All five tables share the one control and so read on the same connection.
		TLCLSvBDconExcepcion[] tablas = { cabecera, origen, detalle, destino, concepto };
		for (TLCLSvBDconExcepcion tabla : tablas) {
			tabla.setControlServicio(cs);
		}
		Vector cabeceras = cabecera.obtenerDatos(cliente, clase, orden, usuario);
		// Only null counts as no order. An empty Vector writes no header line but still goes on to
		// the origins.
		if (cabeceras == null) {
			throw new BbvaARQException("GGE9900001", "99", "No existe la orden " + cliente + "/" + clase + "/" + orden);
		}
		escribirFilas(cabecera, cabeceras);
		Vector origenes = origen.obtenerDatos(cliente, clase, orden);
		for (int i = 0; origenes != null && i < origenes.size(); i++) {
			TLCLNeInfCabeceraOrigen fila = (TLCLNeInfCabeceraOrigen) origenes.elementAt(i);
			// Only the first origin sets it; later ones do not overwrite it.
			if (idOrigen == null) {
				idOrigen = fila.codOrigen;
			}
			// A one-element view, so each origin's line comes right before its own details,
			// destinations and concepts.
			escribirFilas(origen, origenes.subList(i, i + 1));
			escribirFilas(detalle, detalle.obtenerDatos(cliente, clase, orden, fila.codCabOrigen));
			escribirFilas(destino, destino.obtenerDatos(cliente, clase, orden, fila.codCabOrigen));
			escribirFilas(concepto, concepto.obtenerDatos(cliente, clase, orden, fila.codCabOrigen));
		}
	}

	/** One line per row, the table name first. */
	private void escribirFilas(TLCLSvBDconExcepcion tabla, List filas) throws Exception {
		for (int i = 0; filas != null && i < filas.size(); i++) {
			TLCLClaseInformacion fila = (TLCLClaseInformacion) filas.get(i);
			// The forms are set on each row before it is formatted, because the rows come from the
			// tables without them.
			fila.formatosImpresion(formatoFecha, formatoImporte, sinImportes);
			String datos;
			try {
				// getMethod finds only a public, no-argument lineaFichero. Any failure inside it
				// propagates; only its absence falls back.
				datos = String.valueOf(fila.getClass().getMethod("lineaFichero").invoke(fila));
			} catch (NoSuchMethodException e) {
				// Otherwise each attribute is quoted and delimited, with its dates and amounts in
				// the print forms.
				datos = delimitar(valores(fila));
			}
			// The table name is quoted like a value: table T and data "x" give "T","x".
			linea(delimitar(Collections.singletonList(tabla.nombreTabla())) + TLCLClaseInformacion.DELIMITADOR + datos);
		}
	}
}

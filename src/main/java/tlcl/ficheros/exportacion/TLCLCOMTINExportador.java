package tlcl.ficheros.exportacion;

/**
 * Exporter of the order class TIN, loaded by name by TLCLSvExportarFicheros.
 */
public class TLCLCOMTINExportador extends TLCLComExportador {
}

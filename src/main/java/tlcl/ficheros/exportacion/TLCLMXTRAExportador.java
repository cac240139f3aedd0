package tlcl.ficheros.exportacion;

/**
 * Exporter of the Mexican order class TRA, loaded by name by TLCLSvExportarFicheros.
 */
public class TLCLMXTRAExportador extends TLCLComExportador {
}

package tlcl.ficheros.exportacion;

/**
 * Exporter of the Mexican order class TEO, loaded by name by TLCLSvExportarFicheros.
 */
public class TLCLMXTEOExportador extends TLCLComExportador {
}

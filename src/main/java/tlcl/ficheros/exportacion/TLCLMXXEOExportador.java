package tlcl.ficheros.exportacion;

/**
 * Exporter of the Mexican order class XEO, loaded by name by TLCLSvExportarFicheros.
 */
public class TLCLMXXEOExportador extends TLCLComExportador {
}

package tlcl.ficheros.exportacion;

/**
 * Exporter of the Mexican order class DIE, loaded by name by TLCLSvExportarFicheros.
 */
public class TLCLMXDIEExportador extends TLCLComExportador {
}

package tlcl.ficheros.exportacion;

/**
 * Exporter of the Mexican order class REC, loaded by name by TLCLSvExportarFicheros.
 */
public class TLCLMXRECExportador extends TLCLComExportador {
}

package tlcl.ficheros.exportacion;

/**
 * Exporter of the Mexican order class NOM, loaded by name by TLCLSvExportarFicheros.
 */
public class TLCLMXNOMExportador extends TLCLComExportador {
}

package tlcl.ficheros.exportacion;

/**
 * Exporter of the Mexican order class TRO, loaded by name by TLCLSvExportarFicheros.
 */
public class TLCLMXTROExportador extends TLCLComExportador {
}

package tlcl.ficheros.exportacion;

/**
 * Exporter of the order class MSF, loaded by name by TLCLSvExportarFicheros.
 */
public class TLCLCOMMSFExportador extends TLCLComExportador {
}

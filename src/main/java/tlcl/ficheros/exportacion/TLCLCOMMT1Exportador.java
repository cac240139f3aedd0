package tlcl.ficheros.exportacion;

/**
 * Exporter of the order class MT1, loaded by name by TLCLSvExportarFicheros.
 */
public class TLCLCOMMT1Exportador extends TLCLComExportador {
}

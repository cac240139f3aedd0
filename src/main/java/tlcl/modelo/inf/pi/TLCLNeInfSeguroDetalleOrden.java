package tlcl.modelo.inf.pi;

/**
 * Row of an insurance of an order detail of an international payment detail.
 */
public class TLCLNeInfSeguroDetalleOrden extends TLCLNeInfDetallePagoInternacional {
}

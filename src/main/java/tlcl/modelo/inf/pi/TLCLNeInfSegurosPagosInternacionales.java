package tlcl.modelo.inf.pi;

/**
 * Row of an international payment insurance of an international payment detail.
 */
public class TLCLNeInfSegurosPagosInternacionales extends TLCLNeInfDetallePagoInternacional {
}

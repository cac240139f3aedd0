package tlcl.modelo.inf.pi;

/**
 * Row of a voucher (justificante) of an international payment detail.
 */
public class TLCLNeInfJustificante extends TLCLNeInfDetallePagoInternacional {
}

package tlcl.modelo.inf.pi;

/**
 * Row of a coverage bank of an international payment detail.
 */
public class TLCLNeInfBancosCobertura extends TLCLNeInfDetallePagoInternacional {
}

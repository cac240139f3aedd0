package tlcl.modelo.inf.or;

/**
 * Contiene los estados involucrados en una transacción de Banxico.
 * <p>Título: Tarjeta de Crédito</p>
 */
public class TLCLNeInfEstadoBanxico {
}

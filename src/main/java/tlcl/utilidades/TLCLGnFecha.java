package tlcl.utilidades;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.GregorianCalendar;

/**
 * Date helpers. Dates as text are AAAAMMDD unless a method says otherwise.
 */
public class TLCLGnFecha {

	/** Format code of formatoFecha: AAAA-MM-DD. */
	public static final int FORMATO_ISO = 1;
	/** Format code of formatoFecha: AAAAMMDD. */
	public static final int FORMATO_AAAAMMDD = 2;
	/** Format code of formatoFecha: DDMM, two blanks, AAAA (day and month, then the year at 6). */
	public static final int FORMATO_DDMM_AAAA = 3;

	/**
	 * BASIC_ISO_DATE parses strictly, so an impossible day such as 20240230 throws
	 * DateTimeParseException instead of being adjusted.
	 */
	private static final DateTimeFormatter AAAAMMDD = DateTimeFormatter.BASIC_ISO_DATE;

	public TLCLGnFecha() {
	}

	/** Today, as a SQL date (its text is AAAA-MM-DD). */
	public static java.sql.Date fechaActual() {
		// Today is taken in the JVM's default time zone.
		return java.sql.Date.valueOf(LocalDate.now());
	}

	/** Today as AAAAMMDD. */
	public String fechaSistemaString() {
		return LocalDate.now().format(AAAAMMDD);
	}

	/** The calendar's date as AAAAMMDD. */
	public String conversionFecha(GregorianCalendar calendario) {
		// The calendar's own time zone decides the day, not the JVM's.
		return calendario.toZonedDateTime().toLocalDate().format(AAAAMMDD);
	}

	/** AAAAMMDD plus the given days. */
	public static String sumarDias(String fecha, int dias) {
		// Month and year roll over: 20240228 plus 1 is 20240229, and 20241231 plus 1 is 20250101.
		// Negative days count backwards.
		return LocalDate.parse(fecha, AAAAMMDD).plusDays(dias).format(AAAAMMDD);
	}

	/** AAAAMMDD minus the given days. */
	public static String restarDias(String fecha, int dias) {
		return sumarDias(fecha, -dias);
	}

	/**
	 * Converts a date between the format codes FORMATO_*.
	 */
	public String formatoFecha(String fecha, int formatoEntrada, int formatoSalida) {
		LocalDate dia = leer(fecha, formatoEntrada);
		switch (formatoSalida) {
			case FORMATO_ISO:
				return dia.toString();
			case FORMATO_AAAAMMDD:
				return dia.format(AAAAMMDD);
			case FORMATO_DDMM_AAAA:
				// 15 March 2024 gives "1503  2024", with two literal blanks.
				return dia.format(DateTimeFormatter.ofPattern("ddMM'  'yyyy"));
			default:
				throw new IllegalArgumentException("Formato de fecha desconocido: " + formatoSalida);
		}
	}

	private static LocalDate leer(String fecha, int formato) {
		switch (formato) {
			case FORMATO_ISO:
				return LocalDate.parse(fecha);
			case FORMATO_AAAAMMDD:
				return LocalDate.parse(fecha, AAAAMMDD);
			case FORMATO_DDMM_AAAA:
				// This pattern parses in smart mode, so "3102  2024" reads as 29 February 2024.
				// The ISO and AAAAMMDD inputs reject such a day.
				return LocalDate.parse(fecha, DateTimeFormatter.ofPattern("ddMM'  'yyyy"));
			default:
				throw new IllegalArgumentException("Formato de fecha desconocido: " + formato);
		}
	}

	/** The earliest process date, AAAAMMDD, at least one day ahead: tomorrow. */
	public String getFechaProcesoMinimoUnDia() {
		// Tomorrow, with both days taken in the JVM's default zone.
		return sumarDias(fechaSistemaString(), 1);
	}

	/** The earliest process date, AAAAMMDD, today allowed: today. */
	public String getFechaProcesoMinimoCeroDias() {
		return fechaSistemaString();
	}

	/** Days from the first AAAAMMDD date to the second. */
	public double diasDif(String desde, String hasta) {
		// Whole days, negative when hasta comes first: 20240228 to 20240301 is 2.0 in a leap year.
		return ChronoUnit.DAYS.between(LocalDate.parse(desde, AAAAMMDD), LocalDate.parse(hasta, AAAAMMDD));
	}

	/** Days from the first date to the second. */
	public double diasDif(GregorianCalendar desde, GregorianCalendar hasta) {
		// Each calendar is cut to its local date, so the time of day is ignored: 23:59 to 00:01
		// the next day is 1.
		return ChronoUnit.DAYS.between(desde.toZonedDateTime().toLocalDate(), hasta.toZonedDateTime().toLocalDate());
	}
}

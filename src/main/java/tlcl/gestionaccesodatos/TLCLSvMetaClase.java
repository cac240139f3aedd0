package tlcl.gestionaccesodatos;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import tlcl.modelo.TLCLClaseInformacion;

/**
 * The fields of a row class (TLCLNeInf*) in the order of its attributes.
 */
public class TLCLSvMetaClase {

	private final Class claseInformacion;
	private final List nombres;

	public TLCLSvMetaClase(TLCLClaseInformacion inf) {
		this.claseInformacion = inf.getClass();
		// A copy of the list: attributes added to the row's list later are not seen here.
		this.nombres = new ArrayList(inf.getVAtributos());
	}

	public Class getClaseInformacion() {
		return claseInformacion;
	}

	/**
	 * The public field of the i-th attribute, or null when no field has its name.
	 */
	public Field campo(int i) {
		// An index past the last attribute gives null, but a negative index still throws.
		if (i >= nombres.size()) {
			return null;
		}
		try {
			// Only public fields are found, inherited ones included.
			return claseInformacion.getField(String.valueOf(nombres.get(i)));
		} catch (NoSuchFieldException e) {
			return null;
		}
	}

	/**
	 * The public fields of the attributes, in attribute order; names with no field are left out.
	 */
	public Field[] recogerCampos() {
		List campos = new ArrayList();
		for (int i = 0; i < nombres.size(); i++) {
			Field campo = campo(i);
			if (campo != null) {
				campos.add(campo);
			}
		}
		return (Field[]) campos.toArray(new Field[campos.size()]);
	}
}

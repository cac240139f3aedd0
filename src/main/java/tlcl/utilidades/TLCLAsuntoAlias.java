package tlcl.utilidades;

import com.grupobbva.tl.ne.modelo.general.usuarioempresa.ServicioAsuntoUsuarioEmpresa;

/**
 * A contracted subject (account) together with the alias that the session user gave to it.
 */
public class TLCLAsuntoAlias {

	private ServicioAsuntoUsuarioEmpresa servicioAsuntoUsuarioEmpresa;

	private String alias;

	public TLCLAsuntoAlias(ServicioAsuntoUsuarioEmpresa servicioAsuntoUsuarioEmpresa, String alias) {
		// No setter exists, so the pair stays as given. The alias may be null.
		this.servicioAsuntoUsuarioEmpresa = servicioAsuntoUsuarioEmpresa;
		this.alias = alias;
	}

	public ServicioAsuntoUsuarioEmpresa getServicioAsuntoUsuarioEmpresa() {
		return servicioAsuntoUsuarioEmpresa;
	}

	/** The alias, or null when the user gave none. */
	public String getAlias() {
		return alias;
	}
}

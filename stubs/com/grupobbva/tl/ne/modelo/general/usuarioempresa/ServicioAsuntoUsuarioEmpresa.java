/*
 * Stand-in for the maker's sign-in catalogue (outside code): a subject (account) that a company has
 * contracted for a global service. The subjects are read from the data file
 * usuarios-empresa.properties of the classpath (format at its top). Written from the callers in
 * this project; only what they use.
 */
package com.grupobbva.tl.ne.modelo.general.usuarioempresa;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.Vector;

/**
 * A contracted subject of a company for one global service.
 */
public class ServicioAsuntoUsuarioEmpresa {

	/** Data file in the classpath. */
	public static final String FICHERO = "usuarios-empresa.properties";

	private String sDatasotr;
	private String sTipoAsun;
	private String sClaseAsun;
	private int iFormasun;
	private int iBancoAsun;
	private String sDiisoalf;
	private String sPerAct;
	private String sUsuario;
	private int iServicio;
	private int iBancoInt;
	private int iBancoPr;

	public ServicioAsuntoUsuarioEmpresa() {
	}

	/**
	 * The subjects that the company has contracted for the service, of the given type (null for
	 * every type), in the order of their codes.
	 */
	public static Vector consultarAsuntos(String empresa, int servicio, String tipoAsunto) throws IOException {
		Vector asuntos = new Vector();
		if (empresa == null) {
			return asuntos;
		}
		String prefijo = "asunto." + empresa.trim() + "." + servicio + ".";
		Properties p = leer();
		TreeMap<String, String> encontrados = new TreeMap<String, String>();
		for (Iterator it = p.entrySet().iterator(); it.hasNext();) {
			Map.Entry e = (Map.Entry) it.next();
			String clave = ((String) e.getKey()).trim();
			if (clave.startsWith(prefijo) && clave.length() > prefijo.length()) {
				encontrados.put(clave.substring(prefijo.length()), (String) e.getValue());
			}
		}
		for (Map.Entry<String, String> e : encontrados.entrySet()) {
			String[] c = (e.getValue() + "|||||||||").split("\\|", -1);
			ServicioAsuntoUsuarioEmpresa a = new ServicioAsuntoUsuarioEmpresa();
			a.sDatasotr = e.getKey();
			a.iServicio = servicio;
			a.sTipoAsun = c[0].trim();
			a.sClaseAsun = c[1].trim();
			a.iFormasun = entero(c[2]);
			a.iBancoAsun = entero(c[3]);
			a.sDiisoalf = c[4].trim();
			a.sPerAct = c[5].trim();
			a.sUsuario = c[6].trim();
			a.iBancoInt = entero(c[7]);
			a.iBancoPr = entero(c[8]);
			if (tipoAsunto == null || tipoAsunto.trim().equals(a.sTipoAsun)) {
				asuntos.addElement(a);
			}
		}
		return asuntos;
	}

	private static int entero(String texto) {
		return texto.trim().length() == 0 ? 0 : Integer.parseInt(texto.trim());
	}

	/** The data file of the sign-in catalogue, read anew (AliasAsunto and Provincia read it too). */
	public static Properties leer() throws IOException {
		Properties p = new Properties();
		InputStream in = ServicioAsuntoUsuarioEmpresa.class.getClassLoader().getResourceAsStream(FICHERO);
		if (in == null) {
			throw new IOException("No se encuentra " + FICHERO);
		}
		try {
			p.load(new InputStreamReader(in, StandardCharsets.UTF_8));
		} finally {
			in.close();
		}
		return p;
	}

	/** The subject code (account). */
	public String getSDatasotr() {
		return sDatasotr;
	}

	public String getSTipoAsun() {
		return sTipoAsun;
	}

	public String getSClaseAsun() {
		return sClaseAsun;
	}

	/** The format of the subject code. */
	public int getIFormasun() {
		return iFormasun;
	}

	/** The bank of the subject. */
	public int getIBancoAsun() {
		return iBancoAsun;
	}

	/** The currency of the subject. */
	public String getSDiisoalf() {
		return sDiisoalf;
	}

	/** The profile that the subject has in the service. */
	public String getSPerAct() {
		return sPerAct;
	}

	public String getSUsuario() {
		return sUsuario;
	}

	public int getIServicio() {
		return iServicio;
	}

	public int getIBancoInt() {
		return iBancoInt;
	}

	public int getIBancoPr() {
		return iBancoPr;
	}
}

/*
 * Stand-in for the maker's catalogue (outside code): the states or provinces of a country, read
 * from the data file usuarios-empresa.properties of the classpath (format at its top). Written
 * from the callers in this project; only what they use.
 */
package com.grupobbva.tl.ne.modelo.general.ast;

import com.grupobbva.tl.ne.modelo.general.usuarioempresa.ServicioAsuntoUsuarioEmpresa;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.Vector;

/**
 * A state or province of a country.
 */
public class Provincia {


	private int codProvincia;
	private String desProvincia;
	private int iCodBancoInt;

	public Provincia() {
	}

	/** The provinces of the country, by code. */
	public static Vector consultarPorPais(int codPais) throws IOException {
		Properties p = ServicioAsuntoUsuarioEmpresa.leer();
		String prefijo = "provincia." + codPais + ".";
		TreeMap<Integer, Provincia> provincias = new TreeMap<Integer, Provincia>();
		for (Iterator it = p.entrySet().iterator(); it.hasNext();) {
			Map.Entry e = (Map.Entry) it.next();
			String clave = ((String) e.getKey()).trim();
			if (clave.startsWith(prefijo)) {
				String[] c = (e.getValue() + "|").split("\\|", -1);
				Provincia pr = new Provincia();
				pr.codProvincia = Integer.parseInt(clave.substring(prefijo.length()));
				pr.desProvincia = c[0].trim();
				pr.iCodBancoInt = c[1].trim().length() == 0 ? 0 : Integer.parseInt(c[1].trim());
				provincias.put(Integer.valueOf(pr.codProvincia), pr);
			}
		}
		return new Vector(provincias.values());
	}

	public int getCodProvincia() {
		return codProvincia;
	}

	public String getDesProvincia() {
		return desProvincia;
	}

	/** The bank whose catalogue holds the province. */
	public int getICodBancoInt() {
		return iCodBancoInt;
	}
}

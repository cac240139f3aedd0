/*
 * Reads destination rows of TTLBHDES for one client, order class and destination. The constructor
 * binds a TLCLNeInfListaDestinos template and declares the column list. obtener writes its
 * condition into the inherited sFiltro and then calls the inherited obtenerDatos(), reporting
 * failures under the code GMO9900011.
 */
package tlcl.modelo.tabla.or;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaNGException;

import java.util.Vector;

import tlcl.modelo.TLCLSvBDconExcepcion;
import tlcl.modelo.inf.or.TLCLNeInfListaDestinos;

public class TLCLNeTBListaDatosDetalle extends TLCLSvBDconExcepcion{

	protected TLCLNeInfListaDestinos tLCLNeInfListaDestinos;
	
	public TLCLNeTBListaDatosDetalle(String sUser){
		super(sUser);
		tLCLNeInfListaDestinos = new TLCLNeInfListaDestinos();
		formatoTabla();
	}
	
	/**
	 * Replaces a blank presenter code with nine asterisks. Any other value is returned as given,
	 * surrounding spaces included, and a null argument fails on trim.
	 */
	public String corregirPresentador(String sPresentador)
	{
		if(sPresentador.trim().equals(""))
			sPresentador = "*********";
		return sPresentador;
	}
	
	/**
	 * Same rule for the presenter suffix, with three asterisks as the placeholder.
	 */
	public String corregirSufijoPresentador(String sSufijo)
	{
		if(sSufijo.trim().equals(""))
			sSufijo = "***";
		return sSufijo;
	}
	
	/**
	 * Registers the template and then 59 columns; only the first six are declared with true. The
	 * trailing numbers count each declaration's position from 0 to 58, so adding, removing or
	 * reordering a line shifts every number after it.
	 */
	public void formatoTabla(){
		cargarObjetoClase(tLCLNeInfListaDestinos);
		
	Texto("TTLBHDES.COD_CLIECASH", true);				//0
	Texto("TTLBHDES.COD_CLASEORD", true);				//1
	Texto("TTLBHDES.COD_CDNITR", true); 				//2
	Texto("TTLBHDES.COD_SUFPRESE", true);				//3
	Texto("TTLBHDES.COD_IDORIGEN", true);				//4
	Texto("TTLBHDES.COD_IDESTINO", true);				//5
	Texto("TTLBHDES.DES_DESTINO", false);				//6
	Texto("TTLBHDES.DES_DOMIDES1", false);				//7
	Texto("TTLBHDES.DES_DOMIDES2", false);				//8
	Texto("TTLBHDES.DES_DOMIDES3", false);				//9
	Texto("TTLBHDES.DES_CPLAZA", false);				//10
	Texto("TTLBHDES.DES_CUENDEST", false);				//11
	Entero("TTLBHDES.COD_FORMASUN", false);				//12
	Texto("TTLBHDES.XTI_CLASEASU", false);				//13
	Entero("TTLBHDES.COD_PROVINCI", false);				//14
	DecimalGrande("TTLBHDES.COD_CDIPOS", false);		//15
	Texto("TTLBHDES.XSN_DOMICILI", false);				//16
	Texto("TTLBHDES.COD_BANCASH", false);				//17
	Texto("TTLBHDES.DES_OFICIDES", false);				//18
	Texto("TTLBHDES.XTI_DOCIDENT", false);				//19
	Texto("TTLBHDES.COD_NIFDESTI", false);				//20
	Texto("TTLBHDES.COD_INSTRUC", false);				//21
	Entero("TTLBHDES.COD_BANCSB", false);				//22
	Texto("TTLBHDES.XSN_TIPOGAST", false);				//23
	Texto("TTLBHDES.XSN_FORMPAGO", false);				//24 
	Texto("TTLBHDES.DES_TITULCTA", false);				//25
	Texto("TTLBHDES.DES_BANCO", false);					//26
	Texto("TTLBHDES.DES_LIBRADO", false); 				//27
	Texto("TTLBHDES.COD_SWFIT", false);  				//28
	Texto("TTLBHDES.COD_ESTADIS", false); 				//29
	Texto("TTLBHDES.COD_PAISESTA", false);				//30
	Texto("TTLBHDES.COD_PAISOALF", false);				//31
	Texto("TTLBHDES.DES_INSTRUCC", false); 				//32
	Entero("TTLBHDES.COD_TIPTAB",false);				//33
	Texto("TTLBHDES.XSN_PAGO", false); 					//34
	
	Texto("TTLBHDES.COD_BANABA",false);					//35
	Texto("TTLBHDES.COD_TELFPROV",false);				//36
	Texto("TTLBHDES.COD_FAXPORT",false);				//37
	Texto("TTLBHDES.XSN_IDENTFIS",false);				//38
	Texto("TTLBHDES.COD_CLAFPROV",false);				//39
	Texto("COD_COMUNA",false);							//40
	Texto("COD_ENTREGA",false);							//41
	Texto("COD_SUCURENT",false);						//42
	Texto("DES_PRSCONT",false);							//43
	Texto("TTLBHDES.DES_DNOMBER",false);				//44
	Texto("TTLBHDES.XTI_DIDEBCOT",false);				//45
	Texto("TTLBHDES.XTI_DIDEBCOI",false);				//46
	Texto("TTLBHDES.COD_BANCINTE",false);				//47
	Texto("TTLBHDES.DES_DDIRECC",false);				//48
	Texto("TTLBHDES.DES_DDIRBCOT",false);				//49
	Texto("TTLBHDES.COD_DPAIBCOI",false);				//50
	Texto("TTLBHDES.DES_DNOMCO",false);					//51
	Texto("TTLBHDES.DES_DDIRBCOI",false);				//52
	Texto("TTLBHDES.DES_DCUEBCOI",false);				//53
	Texto("TTLBHDES.COD_GASTODES",false);				//54
	Texto("TTLBHDES.COD_CDIPOS2",false);				//55
	
	Fecha("TTLBHDES.AUD_FMODIFIC", false);				//56
	Texto("TTLBHDES.AUD_USUARIO", false);				//57
    Texto("TTLBHDES.DES_EMAIL", false); 				//58
}

	public String nombreTabla() {
		return "TTLBHDES";
	}

	private String literal(String sValor) {
		return sValor == null ? null : sValor.replace("'", "''");
	}


	/**
	 * Client code, order class and destination id are trimmed and quote-escaped before entering
	 * the filter, so all three must be non-null.
	 */
	@SuppressWarnings("rawtypes")
	public Vector obtener(String sCodigoCliente, String sClaseOrden, String sIdDestino, String sIdOrigen, String sContrato) throws BbvaNGException
	{
	    Vector vRespuesta = null;
	    String sCodPresentador = "";
	    String sSufijoPresentador = "";
	    
		try
		{
			super.sFiltro = new StringBuffer("TTLBHDES.COD_CLIECASH = '").append(literal(sCodigoCliente.trim())).append("'").toString();
			super.sFiltro = new StringBuffer(super.sFiltro).append(" AND TTLBHDES.COD_CLASEORD ='").append(literal(sClaseOrden.trim())).append("'").toString();
			super.sFiltro = new StringBuffer(super.sFiltro).append(" AND TTLBHDES.COD_IDESTINO ='").append(literal(sIdDestino.trim())).append("'").toString();
			// Both presenter values start empty and are never reassigned, so these two conditions
			// always compare COD_CDNITR with nine asterisks and COD_SUFPRESE with three.
			super.sFiltro = new StringBuffer(super.sFiltro).append(" AND TTLBHDES.COD_CDNITR   ='").append(literal(corregirPresentador(sCodPresentador.trim()))).append("'").toString();
			super.sFiltro = new StringBuffer(super.sFiltro).append(" AND TTLBHDES.COD_SUFPRESE ='").append(literal(corregirSufijoPresentador(sSufijoPresentador.trim()))).append("'").toString();
			vRespuesta = obtenerDatos();
		}
		catch (BbvaNGException bbvaNGE)
		{
			// An NG exception keeps its type but is stamped with this code and this table as
			// origin before being rethrown. Any other exception is converted with the same code.
			bbvaNGE.setCodeError("GMO9900011");
			bbvaNGE.setOrigen (this);
			throw bbvaNGE;
		}
		catch (Exception ex)
		{
			throw BbvaARQException.tipificarExcepcion("GMO9900011",ex) ;
		}
		return vRespuesta;
	}
}

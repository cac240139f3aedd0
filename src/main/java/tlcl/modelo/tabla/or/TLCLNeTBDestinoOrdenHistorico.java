/*
 * Reads and deletes rows of the TTLBHDEO table. Both constructors register the columns through
 * formatoTabla. baja and the three obtenerDatos overloads each rebuild the inherited sFiltro from
 * scratch as a chain of SQL conditions, with text values quoted through literal and numeric ones
 * left unquoted, then call the inherited no-argument baja() or obtenerDatos(). The query overloads
 * also set the inherited sOrden to COD_DETALL before that call. Because sFiltro and sOrden are
 * instance fields rewritten on each call, they reflect only the latest call. Failures are traced
 * at level 8 and rethrown, with other exceptions wrapped by BbvaARQException.tipificarExcepcion.
 */
package tlcl.modelo.tabla.or;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaNGException;

import java.util.Vector;

import tlcl.modelo.TLCLSvBDconExcepcion;
import tlcl.modelo.inf.or.TLCLNeInfDestinoOrdenHistorico;
import tlcl.utilidades.TLCLGnCadenas;
import tlcl.utilidades.TLCLTrace;

public class TLCLNeTBDestinoOrdenHistorico extends TLCLSvBDconExcepcion 
{




	// =========================================================	
	// ATRIBUTOS
	// =========================================================	
	
	TLCLNeInfDestinoOrdenHistorico tLCLNeInfDestinoOrdenHistorico = new TLCLNeInfDestinoOrdenHistorico ();


	// =========================================================	
	// CONSTRUCTORES
	// =========================================================		

	/*
	* Constructor con parametros
	*/
	public TLCLNeTBDestinoOrdenHistorico (String usuario) 
	{
		super (usuario);
		// Called after super in both constructors so every instance has its column list before
		// baja or obtenerDatos runs.
		formatoTabla ();
	}
	
	/*
	* Constructor con parametros
	*/
	public TLCLNeTBDestinoOrdenHistorico (Vector ficheroParam, String usuario) 
	{
		super (ficheroParam, usuario);
		formatoTabla ();
	}	



	// =========================================================	
	// METODOS PUBLICOS
	// =========================================================		
	
	public Vector baja(String sCodigoCliente, String sClaseOrden, 
					String codIdOrden, String codDetalle) throws BbvaNGException
    {
    	// Each of the four arguments is optional and a null one adds no condition; e.g. client
    	// "C1" and detail "3" with the other two null give TTLBHDEO.COD_CLIECASH = 'C1' AND
    	// TTLBHDEO.COD_DETALL = 3.
    	Vector vRespuesta = new Vector();
        try 
        {  
           	// With a null client the filter starts from an always-true condition, and each
           	// later "+=" adds its condition onto it.
           	this.sFiltro = "1=1";
           	if (sCodigoCliente != null) {  
              	// Plain assignment rather than +=, so a non-null client replaces the 1=1 start
              	// instead of being joined to it.
              	this.sFiltro = new StringBuffer("TTLBHDEO.COD_CLIECASH = '")
                      		.append(literal(sCodigoCliente.trim())).append("'").toString();
            } 
            	
           	if (sClaseOrden != null) {  
               	this.sFiltro += new StringBuffer(" AND TTLBHDEO.COD_CLASEORD = '")
               			.append(literal(sClaseOrden.trim())).append("'").toString();
            } 
            
           	if (codIdOrden != null) {  
               	this.sFiltro += new StringBuffer(" AND TTLBHDEO.COD_IDORDEN = '")
               				.append(literal(codIdOrden.trim())).append("'").toString();
            } 
            
			if (codDetalle != null) {
		   		// The detail is parsed with Integer.parseInt and appended unquoted; a non-integer
		   		// value throws NumberFormatException and reaches the generic catch below.
		   		this.sFiltro += new StringBuffer(" AND TTLBHDEO.COD_DETALL = ")
		   						.append(Integer.parseInt(codDetalle.trim())).toString();
			}		            
            // The inherited baja() deletes the rows that match sFiltro; when every argument is
            // null, every row matches.
            vRespuesta = baja();
        }
		catch (BbvaNGException exNGE)
        {
            TLCLTrace.trace(8, "TLCLNeTBDestinoOrdenHistorico", "baja", exNGE.getMessage(), exNGE);
        	throw exNGE;
        }				
        catch (Exception ex)
        {
            TLCLTrace.trace(8, "TLCLNeTBDestinoOrdenHistorico", "baja", ex.getMessage(), ex);
            // Non-framework failures are rethrown with the code GRE9900001 passed to
            // tipificarExcepcion, whereas the query methods pass null.
            throw BbvaARQException.tipificarExcepcion("GRE9900001",ex);
        }	

        return vRespuesta;
	}


	/*
  	* Define los campos de la tabla.
  	*/	
   	public void formatoTabla () {
		// Registers the info object first, then each column with its type; only COD_CLIECASH
		// through COD_CABECORI are passed true.
		cargarObjetoClase (tLCLNeInfDestinoOrdenHistorico);
    	Texto ("COD_CLIECASH", true);
    	Texto ("COD_CLASEORD", true);
    	Texto ("COD_IDORDEN", true);
    	Entero ("COD_DETALL", true);
    	Entero ("COD_CABECORI", true);
    	Texto ("COD_IDORIGEN", false);
    	Texto ("COD_IDESTINO", false);
    	Texto ("DES_DESTINO", false);
    	Texto ("DES_DOMIDES1", false);
    	Texto ("DES_DOMIDES2", false);
    	Texto ("DES_DOMIDES3", false);
    	Texto ("DES_CPLAZA", false);
    	Entero ("COD_FORMASUN", false);
    	Texto ("XTI_CLASEASU", false);
    	Texto ("DES_CUENDEST", false);
    	Entero ("COD_PROVINCI", false);
    	Entero ("COD_CDIPOS", false);
    	Texto ("XSN_DOMICILI", false);
    	Texto ("COD_BANCASH", false);
    	Entero ("COD_BANCSB", false);
    	Entero ("COD_OFICPLAZ", false);
    	Texto ("DES_OFICIDES", false);
    	Texto ("XTI_DOCIDENT", false);
    	Texto ("COD_NIFDESTI", false);
    	Texto ("COD_INSTRUC", false);
    	Texto ("COD_CDNITR", false);
    	Texto ("COD_SUFPRESE", false);
    	Texto ("DES_TITULCTA", false);
    	Texto ("DES_BANCO", false);
    	Texto ("DES_PRSCONT", false);
    	Texto ("DES_LIBRADO", false);
    	Texto ("COD_SWFIT", false);
    	Texto ("COD_ESTADIS", false);
    	Texto ("COD_PAISESTA", false);
    	Texto ("COD_PAISOALF", false);
    	Texto ("DES_INSTRUCC", false);
    	Entero ("COD_TIPTAB", false);
    	Texto ("XSN_PAGO", false);
    	Texto ("DES_BANCINTE", false);
    	Texto ("DES_DIRBANIN", false);
    	Texto ("DES_PLABANIN", false);
    	Texto ("COD_BANABA", false);
    	Texto ("COD_TELFPROV", false);
    	Texto ("COD_FAXPORT", false);
    	Texto ("XSN_IDENTFIS", false);
    	Texto ("COD_CLAFPROV", false);
    	Texto ("COD_COMUNA", false);
    	Texto ("COD_ENTREGA", false);
    	Texto ("COD_SUCURENT", false);
    	Texto ("COD_PRSCONT", false);
    	Texto ("DES_EMAIL", false);
    	Texto ("DES_DNOMBER", false);
    	Texto ("XTI_DIDEBCOT", false);
    	Texto ("XTI_DIDEBCOI", false);
    	Texto ("COD_BANCINTE", false);
    	Texto ("DES_DDIRECC", false);
    	Texto ("DES_DDIRBCOT", false);
    	Texto ("COD_DPAIBCOI", false);
    	Texto ("DES_DNOMCO", false);
    	Texto ("DES_DDIRBCOI", false);
    	Texto ("DES_DCUEBCOI", false);
    	Texto ("COD_GASTODES", false);
    	Entero ("COD_CDIPOS2", false);
    	Texto ("FEC_NACIMTIT", false);
    	Texto ("XSN_FORMPAGO", false);
		Fecha ("AUD_FMODIFIC", false);
    	Texto ("AUD_USUARIO", false);
		return;
   	}
    /* 
     * Obtiene la tabla que utiliza el objeto. 
     * 
     * @return String . Nombre de la Tabla. 
     */
    public String nombreTabla()
    {	
    	return "TTLBHDEO";
    }

    private static String literal(String valor) {
    	// Doubles single quotes so a value such as O'Neil stays inside its quoted literal as
    	// O''Neil.
    	return valor.replaceAll("'", "''");
    }

    private static String numero(String valor) {
    	// Trims and reparses as a long, so " 12" becomes "12"; non-numeric text throws
    	// NumberFormatException.
    	return String.valueOf(Long.parseLong(valor.trim()));
    }
    
	/** Recupera todos los destinos de una orden.
	 * 
	 *
	 * @return Vector
	 * @exception BbvaARQException
	*/
	public Vector obtenerDatos(String codCliente, String claseOrden, String idOrden, int codCabOrigen) throws BbvaARQException
    {
        Vector vRespuesta = null;
        try 
        {
            // All three strings are required: each is trimmed without a null check, so a null
            // throws NullPointerException and is rethrown via tipificarExcepcion.
            this.sFiltro = new StringBuffer("TTLBHDEO.COD_CLIECASH  = '")
            		.append(literal(codCliente.trim())).append("'").toString();

            // Las clases TINC y TINT se consultan como TIN
			if (claseOrden.trim().equals("TINC") || claseOrden.trim().equals("TINT") ) {
            	this.sFiltro += new StringBuffer(" AND TTLBHDEO.COD_CLASEORD = 'TIN'").toString();
			} else {
            	// Any class other than TINC and TINT, such as CPG, is matched as given after
            	// trimming and quote doubling.
            	this.sFiltro += new StringBuffer(" AND TTLBHDEO.COD_CLASEORD = '")
            		.append(literal(claseOrden.trim())).append("'").toString();
			}
			this.sFiltro += new StringBuffer(" AND TTLBHDEO.COD_IDORDEN = '")
            		.append(literal(idOrden.trim())).append("'").toString();
			// codCabOrigen is an int, so it is appended unquoted and cannot carry quote
			// characters; the trim has nothing to remove.
			this.sFiltro += new StringBuffer(" AND TTLBHDEO.COD_CABECORI = ")
					.append(new Integer(codCabOrigen).toString().trim()).toString();
			
			// Set only after the whole condition is assembled and just before the inherited
			// obtenerDatos() call.
			sOrden = "COD_DETALL";
			vRespuesta = obtenerDatos();

            return vRespuesta;
        }
		catch(BbvaARQException exARQ)
        {
            exARQ.setOrigen(this);
            TLCLTrace.trace(8,"TLCLNeTBDestinoOrdenHistorico","obtenerDatos",exARQ.getMessage(),exARQ);
            throw exARQ;
        }
        catch(Exception ex)
        {
            TLCLTrace.trace(8,"TLCLNeTBDestinoOrdenHistorico","obtenerDatos",ex.getMessage(),ex);
            throw BbvaARQException.tipificarExcepcion(null,ex);
        }
    }

    /**
     * Client and class are required. Here COD_CABECORI is compared with a quoted literal, while
     * the six-argument overload compares it as an unquoted number.
     */
    public Vector obtenerDatos(String codCliente, String claseOrden, String codCabecori, String codDestino, String codDetalle) throws BbvaNGException
	{
		Vector vRespuesta = null;
        try 
        {
            this.sFiltro = new StringBuffer("TTLBHDEO.COD_CLIECASH  = '")
            		.append(literal(codCliente.trim())).append("'").toString();
            this.sFiltro += new StringBuffer(" AND TTLBHDEO.COD_CLASEORD = '")
		            		.append(literal(claseOrden.trim())).append("'").toString();
			// For class CPG with both destination and origin header present, the two values go
			// through TLCLGnCadenas.trimDerecha instead of trim(). If either is null, the else
			// branch adds only the non-null one; e.g. CPG with destination "D1" and a null header
			// adds just COD_IDESTINO = 'D1'.
			if (claseOrden.trim().equals("CPG") && codDestino!=null && codCabecori!=null ){
	            this.sFiltro += new StringBuffer(" AND TTLBHDEO.COD_IDESTINO = '")
			                        .append(literal(TLCLGnCadenas.trimDerecha(codDestino))).append("'").toString();
	            this.sFiltro += new StringBuffer(" AND TTLBHDEO.COD_CABECORI = '")
					                .append(literal(TLCLGnCadenas.trimDerecha(codCabecori))).append("'").toString();
            }
			else {
				if (codDestino != null) {  
				   	this.sFiltro += new StringBuffer(" AND TTLBHDEO.COD_IDESTINO = '")
				            	.append(literal(codDestino.trim())).append("'").toString();
				}
		            
				if (codCabecori != null) {  
					this.sFiltro += new StringBuffer(" AND TTLBHDEO.COD_CABECORI = '")
							    .append(literal(codCabecori.trim())).append("'").toString();
				}
			}
		    
            if (codDetalle != null) {  
				this.sFiltro += new StringBuffer(" AND TTLBHDEO.COD_DETALL = ")
                            	.append(numero(codDetalle)).toString();
            }
		            
			sOrden = "COD_DETALL";
            vRespuesta = obtenerDatos();
		}
		catch (BbvaNGException exNGE)
        {
            // The trace labels this method "execute", so these entries carry that name rather than
            // obtenerDatos.
            TLCLTrace.trace(8, "TLCLNeTBDestinoOrdenHistorico", "execute", exNGE.getMessage(), exNGE);
            throw exNGE;
        }
        catch (Exception ex)
        {
            TLCLTrace.trace(8, "TLCLNeTBDestinoOrdenHistorico", "execute", ex.getMessage(), ex);
            throw BbvaARQException.tipificarExcepcion(null,ex);
        }	
          return vRespuesta;
	}


	/**
	 * Only codCliente is required here; class, order id, header, destination and detail are all
	 * optional, unlike the four-argument overload where the order id is mandatory.
	 */
	public Vector obtenerDatos(String codCliente, String claseOrden, String idOrden, String codCabecori, String codDestino, String codDetalle) throws BbvaARQException
	{
		Vector vRespuesta = null;
        try 
        {
            this.sFiltro = new StringBuffer("TTLBHDEO.COD_CLIECASH  = '")
            		.append(literal(codCliente.trim())).append("'").toString();

            // A null or blank class skips this whole block, so destination and origin header are
            // then ignored even when they are given.
            if (claseOrden != null && ! claseOrden.trim().equals("")) {
				if (claseOrden.trim().equals("TINC") || claseOrden.trim().equals("TINT") ) {
					this.sFiltro += new StringBuffer(" AND TTLBHDEO.COD_CLASEORD = 'TIN'").toString();
				} else {
					this.sFiltro += new StringBuffer(" AND TTLBHDEO.COD_CLASEORD = '")
		            		.append(literal(claseOrden.trim())).append("'").toString();
				}
				// Same CPG rule as the five-argument overload, but after trimDerecha the header is
				// parsed as a number through numero and appended unquoted.
				if (claseOrden.trim().equals("CPG") && codDestino!=null && codCabecori!=null ){
		            this.sFiltro += new StringBuffer(" AND TTLBHDEO.COD_IDESTINO = '")
				                        .append(literal(TLCLGnCadenas.trimDerecha(codDestino))).append("'").toString();
	            	this.sFiltro += new StringBuffer(" AND TTLBHDEO.COD_CABECORI= ")
							            .append(numero(TLCLGnCadenas.trimDerecha(codCabecori))).toString();
	            } else {
					if (codDestino != null) {  
					   	this.sFiltro += new StringBuffer(" AND TTLBHDEO.COD_IDESTINO = '")
					            		.append(literal(codDestino.trim())).append("'").toString();
					}
			            
					// An empty header is skipped here, while an empty destination still adds
					// COD_IDESTINO = ''.
					if (codCabecori != null && !codCabecori.equals("")) {  
						this.sFiltro += new StringBuffer(" AND TTLBHDEO.COD_CABECORI = ")
								    .append(numero(codCabecori)).toString();
					}
				}
			}
			if (codDetalle != null) {
		            this.sFiltro += new StringBuffer(" AND TTLBHDEO.COD_DETALL = ")
		                            .append(numero(codDetalle)).toString();
            }
            
            // The order id is appended last; since the terms are all joined by AND, its position
            // does not change which rows match.
            if (idOrden != null) {
			    this.sFiltro += new StringBuffer(" AND TTLBHDEO.COD_IDORDEN = '")
		            	.append(literal(idOrden.trim())).append("'").toString();
            }
			
			sOrden = "COD_DETALL";

            vRespuesta = obtenerDatos();
		}
		catch(BbvaARQException exARQ)
        {
            TLCLTrace.trace(8,"TLCLNeTBDestinoOrdenHistorico","obtenerDatos", exARQ.getMessage(),exARQ);
            throw exARQ;
        }
        catch(Exception ex)
        {
            TLCLTrace.trace(8,"TLCLNeTBDestinoOrdenHistorico","obtenerDatos", ex.getMessage(),ex);
            throw BbvaARQException.tipificarExcepcion(null,ex);
        }
        return vRespuesta;
	}

}

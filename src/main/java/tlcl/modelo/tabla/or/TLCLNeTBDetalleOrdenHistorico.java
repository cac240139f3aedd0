/*
 * Reads and deletes order detail rows of a single table, TTLBHDOR, for one client, order class and
 * order id. Both constructors create the info object and then call formatoTabla, which registers
 * the column mapping against it. Each public method writes a WHERE clause into the inherited field
 * sFiltro, and for reads also sets sOrden to COD_DETALL, then calls the inherited no-argument
 * baja() or obtenerDatos(). Text values are quote-escaped by textoSql and numeric keys pass
 * through Integer.parseInt before they are concatenated into the SQL.
 */
package tlcl.modelo.tabla.or;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaNGException;

import java.util.Vector;

import tlcl.modelo.TLCLSvBDconExcepcion;
import tlcl.modelo.inf.or.TLCLNeInfDetalleOrdenHistorico;
import tlcl.utilidades.TLCLGnCadenas;
import tlcl.utilidades.TLCLTrace;

public class TLCLNeTBDetalleOrdenHistorico extends TLCLSvBDconExcepcion{

	//ATRIBUTOS
	 TLCLNeInfDetalleOrdenHistorico tLCLNeInfDetalleOrdenHistorico;

	/**
	 * The info object must exist before formatoTabla, which hands it to cargarObjetoClase.
	 */
	public TLCLNeTBDetalleOrdenHistorico(String usuario){
		super(usuario);
		 tLCLNeInfDetalleOrdenHistorico = new TLCLNeInfDetalleOrdenHistorico();
		formatoTabla();
	}

	        public TLCLNeTBDetalleOrdenHistorico(Vector ficheroParam, String usuario) {
                    super(ficheroParam,usuario);
                    tLCLNeInfDetalleOrdenHistorico = new TLCLNeInfDetalleOrdenHistorico();
                    formatoTabla();
                }

            /* Metodo:    baja
             * Funcion:   Si el parametro es null no se incluye entre las condiciones del WHERE.
             * Parametros: Strings con las keys de las tablas y su valor
             * Retorno:   vector devuelto por la baja de la tabla
             * Descripcion: Baja de los registros de la tabla que cumplen el filtro
             */
            public Vector baja(String sCodigoCliente,String sClaseOrden,String codIdOrden, String codDetalle)throws BbvaNGException{

                // This empty Vector is returned only if baja() itself returns normally; otherwise
                // the method throws.
                Vector vRespuesta = new Vector();
                try{
                        // Each non-null key narrows the delete. Only the first clause lacks "
                        // AND", so a null sCodigoCliente starts sFiltro with an always-true
                        // condition that the following clauses can extend.
                        sFiltro = "1=1";
                        // This assignment replaces the initial filter rather than appending to it,
                        // so the following " AND" clauses always have a left operand.
                        if(sCodigoCliente!=null){
                                sFiltro = new StringBuffer("TTLBHDOR.COD_CLIECASH = '").append(textoSql(sCodigoCliente.trim())).append("'").toString();
                        }
                        if(sClaseOrden!=null){
                                sFiltro = sFiltro +(new StringBuffer(" AND TTLBHDOR.COD_CLASEORD = '").append(textoSql(sClaseOrden.trim())).append("'").toString());
                        }
                        if(codIdOrden!=null){
                                sFiltro = sFiltro +(new StringBuffer(" AND TTLBHDOR.COD_IDORDEN = '").append(textoSql(codIdOrden.trim())).append("'").toString());
                        }
                        if(codDetalle!=null){
                                // codDetalle is parsed as an integer and left unquoted, e.g. " 7 "
                                // gives " AND TTLBHDOR.COD_DETALL = 7"; non-numeric text throws
                                // NumberFormatException, which is wrapped below.
                                sFiltro = sFiltro +(new StringBuffer(" AND TTLBHDOR.COD_DETALL = ").append(Integer.parseInt(codDetalle.trim())).toString());
                        }

                        // If all four keys are null, the filter stays 1=1 and matches every row of
                        // TTLBHDOR.
                        vRespuesta = baja();

                }catch(BbvaNGException exNGE){
                        TLCLTrace.trace(8,"TLCLNeTBDetalleOrdenHistorico","baja",exNGE.getMessage(), exNGE);
                        throw exNGE;
                }catch(Exception ex){
                        TLCLTrace.trace(8, "TLCLNeTBDetalleOrdenHistorico","baja",ex.getMessage(), ex);
                        throw BbvaARQException.tipificarExcepcion(null, ex);
                }
                return vRespuesta ;
            } //Fin baja

	public void formatoTabla(){
		// Registers the columns against the info object, one typed call per column in this order.
		cargarObjetoClase(tLCLNeInfDetalleOrdenHistorico);

		// The second argument is true only for the first five columns: the client, order class,
		// order id, detail number and COD_CABECORI.
		Texto("COD_CLIECASH",true);
		Texto("COD_CLASEORD",true);
		Texto("COD_IDORDEN",true);
		Entero("COD_DETALL",true);

		Entero("COD_CABECORI",true);
		Texto("COD_ORIGE",false);
		DecimalGrande("QTY_DETALLE",false);
		DecimalGrande("IMP_IMPORIVA",false);
		Texto("COD_DIISOALF",false);
		Texto("FEC_VALOCASH",false);
		DecimalGrande("QNU_TIPCAMBI",false);
		Texto("COD_REFDETAL",false);
		Texto("COD_REFDOCUM",false);
		Texto("XSN_GASTOS",false);
		Texto("XSN_FORMPAGO",false);
		Texto("FEC_EXPEDICI",false);
		Texto("QNU_NUMPAGOS",false);
		Texto("FEC_VENCCASH",false);
		Texto("COD_DEVOLORD",false);
		Texto("DES_MOTIVDEL",false);
		Texto("XSN_CONCEPTO",false);
		Texto("FEC_ORIGENOR",false);
		Texto("COD_REFSEGUR",false);
		Texto("COD_REFINTER",false);
		Texto("XTI_PROVEDOR",false);
                Texto("DES_FACTURA",false);
                Texto("COD_FACTURA",false);
                Texto("FEC_FACTURA",false);
                Texto("XTI_INSTRUCC",false);
                Texto("COD_MOTPAGOD",false);
                DecimalGrande("IMP_CUOTTA",false);
                DecimalGrande("QTY_CUOTA",false);
                DecimalGrande("QTY_PRIMCUOT",false);
                Texto("XTI_INACELER",false);
                Entero("COD_OFICPLAZ",false);
                Entero("QTY_CONCEPTO",false);
                Texto("DES_MOTIVDEV",false);

                Texto("DES_FICHEROH",false);
                Texto("COD_LNUMERO",false);
                Texto("DES_CPTO144",false);

		Fecha("AUD_FMODIFIC",false);
		Texto("AUD_USUARIO",false);
	}

	public String nombreTabla(){
		return "TTLBHDOR";
	}

	/**
	 * Doubles single quotes so a value such as O'Brien becomes O''Brien and stays one literal.
	 */
	private static String textoSql(String valor){
		return valor.replace("'", "''");
	}

	/**obtenerDatos: obtiene un vector de objetos con los registros de detalle de la orden indicada.
	* @param codCliente codigo de cliente
	* @throws BbvaARQException
	* @return vector con las fichas de registros de detalle de la orden
	*/
    public Vector obtenerDatos(String codCliente, String claseOrden, String idOrden, int iCodCabOrig)throws BbvaARQException{

			Vector vRespuesta = null;

            try{
                // All four filters are mandatory; a null codCliente, claseOrden or idOrden throws
                // NullPointerException inside the try and comes out as a BbvaARQException.
                this.sFiltro = new StringBuffer("TTLBHDOR.COD_CLIECASH  = '").append(textoSql(codCliente.trim())).append("'").toString();

                // Order classes TINC and TINT are both stored under TIN, so either one filters on
                // COD_CLASEORD = 'TIN'.
                if(claseOrden.trim().equals("TINC") || claseOrden.trim().equals("TINT")){
                    this.sFiltro = sFiltro +(new StringBuffer(" AND TTLBHDOR.COD_CLASEORD = 'TIN'").toString());
                }
                else{
                        sFiltro = sFiltro +(new StringBuffer(" AND TTLBHDOR.COD_CLASEORD = '").append(textoSql(claseOrden.trim())).append("'").toString());
                }

                sFiltro = sFiltro +(new StringBuffer(" AND TTLBHDOR.COD_IDORDEN = '").append(textoSql(idOrden.trim())).append("'").toString());

                sFiltro = sFiltro +(new StringBuffer(" AND COD_CABECORI = ").append(iCodCabOrig).toString());

                sOrden = "COD_DETALL";

			vRespuesta = obtenerDatos();

        }catch(BbvaARQException exARQ){
        	TLCLTrace.trace(8, "TLCLNeTBDetalleOrdenHistorico", "obtenerDatos", exARQ.getMessage(), exARQ);
            throw exARQ;
        }catch(Exception ex){
        	TLCLTrace.trace(8, "TLCLNeTBDetalleOrdenHistorico", "obtenerDatos", ex.getMessage(), ex);
            throw BbvaARQException.tipificarExcepcion(null, ex);
        }

        return vRespuesta;
	}

        /**obtenerDatos
         *
         * Metodo que genera la QUERY para obtener los datos de la TABLA TTLBHDOR.
         */
	public Vector obtenerDatos(String codCliente, String claseOrden, String idOrden, String codCabecori, String codDetalle)throws BbvaARQException{

			Vector vRespuesta = null;

            try{
                this.sFiltro = new StringBuffer("TTLBHDOR.COD_CLIECASH  = '").append(textoSql(codCliente.trim())).append("'").toString();

                // A null or blank claseOrden skips both the class filter and the COD_CABECORI
                // filter, which only applies inside this branch.
                if (claseOrden != null && !claseOrden.trim().equals("")) {
                    // This comparison does not trim, so " TINC" falls to the else branch and is
                    // filtered as 'TINC' after trimming instead of being mapped to 'TIN'.
                    if (claseOrden.equals("TINC") || claseOrden.equals("TINT")) {
                        sFiltro = sFiltro + (new StringBuffer(" AND TTLBHDOR.COD_CLASEORD = 'TIN'").toString());
                    } else {
                        sFiltro = sFiltro + (new StringBuffer(" AND TTLBHDOR.COD_CLASEORD = '").append(textoSql(claseOrden.trim())).append("'").toString());
                    }

                    // For class CPG any non-null codCabecori is used after trimming, e.g. "12 "
                    // gives 12, and an empty one throws NumberFormatException; for other classes
                    // an empty value is skipped.
                    if (claseOrden.trim().equals("CPG") && codCabecori != null) {
                        sFiltro = sFiltro + (new StringBuffer(" AND TTLBHDOR.COD_CABECORI = ").append(Integer.parseInt(TLCLGnCadenas.trimDerecha(codCabecori).trim())).toString());
                    } else if (codCabecori != null && !codCabecori.equals("")) {
                        sFiltro = sFiltro + (new StringBuffer(" AND TTLBHDOR.COD_CABECORI= ").append(Integer.parseInt(codCabecori.trim())).toString());
                    }
                }

            	// idOrden is required here even when the class filter was skipped.
            	sFiltro = sFiltro +(new StringBuffer(" AND TTLBHDOR.COD_IDORDEN = '").append(textoSql(idOrden.trim())).append("'").toString());

				// A null codDetalle returns every detail line of the order, ordered by COD_DETALL.
				if(codDetalle != null){
            		sFiltro = sFiltro +(new StringBuffer(" AND TTLBHDOR.COD_DETALL = ").append(Integer.parseInt(codDetalle.trim())).toString());
            	}
                sOrden = "COD_DETALL";

			vRespuesta = obtenerDatos();

        }catch(BbvaARQException exARQ){
        	TLCLTrace.trace(8, "TLCLNeTBDetalleOrdenHistorico", "obtenerDatos", exARQ.getMessage(), exARQ);
            throw exARQ;
        }catch(Exception ex){
        	TLCLTrace.trace(8, "TLCLNeTBDetalleOrdenHistorico", "obtenerDatos", ex.getMessage(), ex);
            throw BbvaARQException.tipificarExcepcion(null, ex);
        }

        return vRespuesta;
	}

}

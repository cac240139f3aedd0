/*
 * Builds and runs read queries over the file header table joined to its origin table for one
 * client, returning the matching rows as a Vector. Each public query method assembles a WHERE
 * clause from whichever optional filters are non-empty, stores it in the inherited field sFiltro
 * with an ordering in sOrden, and then calls the inherited no-argument obtenerDatos(). Text values
 * go through textoSql and amounts through numeroSql before they are concatenated into the SQL.
 * formatoTabla must have run, through the single-argument constructor, before the object has its
 * column mapping. Failures are traced and rethrown as BbvaARQException.
 */
package tlcl.modelo.tabla.or;

import com.grupobbva.ii.sf.base.BbvaARQException;

import java.io.File;
import java.math.BigDecimal;
import java.util.Vector;

import tlcl.modelo.TLCLSvBDconExcepcion;
import tlcl.modelo.inf.or.TLCLNeInfDetalleFichero;
import tlcl.utilidades.TLCLTrace;

/**
 * Only the constructor taking just a user name creates the info object and registers the columns;
 * the other three hand their arguments straight to the superclass.
 */
public class TLCLNeTBDetalleFichero extends TLCLSvBDconExcepcion{


	//ATRIBUTOS

	protected TLCLNeInfDetalleFichero tlclNeInfDetalleFichero;

	private static final String DF_VERSION ="00.21";

	//CONSTRUCTORES

	public TLCLNeTBDetalleFichero(File fFich, String sUser){
		super(fFich,sUser);
	}

	/**
	 * The info object is created before formatoTabla because formatoTabla passes it to
	 * cargarObjetoClase; the other way round, a null would be passed.
	 */
	public TLCLNeTBDetalleFichero( String sUser){
		super(sUser);
		tlclNeInfDetalleFichero=new TLCLNeInfDetalleFichero();
		formatoTabla();
	}

	public TLCLNeTBDetalleFichero( String sUser,boolean bRecogerClave){
		super(sUser,bRecogerClave);
	}
	
	public TLCLNeTBDetalleFichero(Vector vFicheros, String sUser) {
		super(vFicheros, sUser);		
	}

	/**
	 * Define la correspondencia entre los campos de la base de datos y los
	 * atributos del objeto de informacion (TLCLNeInfDetalleFichero).
	 */
	public void formatoTabla(){
		// The column registrations that follow are made after the target object is loaded, one
		// call per column, in this order, each typed by the method used (Texto, Entero,
		// DecimalGrande, Largo, Short, Fecha).
		cargarObjetoClase(tlclNeInfDetalleFichero);

		// The second argument is true only for A.COD_CLIECASH, A.COD_CLASEORD, A.COD_IDORDEN and
		// B.COD_CABECORI; every other column passes false.
		Texto("A.COD_CLIECASH",true);
		Texto("A.COD_CLASEORD",true);
		Texto("A.COD_IDORDEN",true);
		Texto("A.COD_CDNIFTR",false);
		Texto("A.COD_SUFPRESE",false);
		Texto("A.COD_DIISOALF",false);
		Texto("A.FEC_PROCESCA",false);
		Texto("A.DES_REFICHER",false);
		Texto("A.DES_NOMFICH",false);
		Texto("A.XSN_MEDCREAC",false);
		Texto("A.XSN_MODCREAC",false);
		Texto("A.FEC_BORRCASH",false);
		Texto("A.FEC_ESTACASH",false);
		Texto("A.XSN_ACTAUTDE",false);
		DecimalGrande("A.QTY_TOTIMPOR",false);
		Entero("A.QNU_TOTREGIS",false);
		Texto("A.XSN_FORMPAGO",false);
		Texto("A.COD_ESTACASH",false);
		DecimalGrande("A.QNU_PESOFIR",false);
		Largo("A.QNU_SIZE",false);
		Texto("A.DES_NOMFICHE",false);
		Largo("A.QNU_NUMITEM",false);
		Texto("A.DES_PATH",false);
		Entero("B.COD_CABECORI",true);
		Texto("B.DES_CUENORIG",false);
		Texto("B.COD_BANCINTE",false);
		Short("B.COD_BANCSB",false);
		Short("B.COD_FORMASUN",false);
		Texto("B.XTI_CLASEASU",false);
		Texto("B.COD_SWIFT",false);
		// These three columns carry no A. or B. alias prefix, unlike the rest, so they are not
		// tied by name to either table.
		Texto("DES_PATHXML",false);
		Texto("DES_PATHHTML",false);
		Texto("DES_FXMLHTML",false);
		Texto("B.COD_IDORIGEN",false);
                Fecha("A.AUD_FMODIFIC",false);
                Texto("A.AUD_USUARIO",false);
	}

	/**
	 *
	 * @return String con nombre de tabla a la que acceder
	 */
        @Override
	public String nombreTabla(){
		// Two comma-separated tables with aliases A and B; in SQL this is a cross product unless
		// the WHERE clause joins them, which is why every query method here starts its filter with
		// the join on the five shared keys.
		return "TTLBHCAB A, TTLBHCOR B";
	}

	/**
	 * Doubles each single quote so the value stays inside its quoted SQL literal, e.g. O'Brien
	 * becomes O''Brien; a null argument throws NullPointerException.
	 */
	private static String textoSql(String valor){
		return valor.replace("'", "''");
	}

	/**
	 * The BigDecimal is built only to validate the text and then discarded: " 150.50 " returns
	 * "150.50", while "10 OR 1=1" throws NumberFormatException, so nothing non-numeric reaches the
	 * unquoted comparison.
	 */
	private static String numeroSql(String valor){
		new BigDecimal(valor.trim());
		return valor.trim();
	}


	/**obtenerDatos
	 *
	 * Metodo que genera la QUERY para obtener los datos de la TABLA TLBHCAB
	 */

	 public Vector obtenerDatos(String sCodigoCliente,String fechaInicio,String fechaFin,
                    String importeInicio,String importeFin,
                    String tipoFichero,String codTipoDivisa,
					String estadoFichero)
                    throws BbvaARQException{
	  // vRespuesta stays null only if the query throws, and in that case the method throws rather
	  // than returning.
	  Vector vRespuesta = null;
	  StringBuffer sWhere = new StringBuffer();

	   String sCont = " (A.COD_CLIECASH = B.COD_CLIECASH" +
	   				   " AND A.COD_CLASEORD = B.COD_CLASEORD" +
	   				   " AND A.COD_CDNIFTR = B.COD_CDNITR" +
					   " AND A.COD_SUFPRESE = B.COD_SUFPRESE" +
					   " AND A.COD_IDORDEN = B.COD_IDORDEN)";

	   sWhere.append(sCont);

	  // sCodigoCliente is required: a null value throws NullPointerException here, before the try
	  // block, so that error is neither traced nor wrapped.
	  sWhere.append(" AND A.COD_CLIECASH = '").append(textoSql(sCodigoCliente.trim())).append("'");

	  if (fechaInicio != null && !fechaInicio.equals("")){
	   sWhere.append(" AND A.FEC_PROCESCA >= '").append(textoSql(fechaInicio.trim())).append("'");
	  }

	  if (fechaFin != null && !fechaFin.equals("")){
	   sWhere.append(" AND A.FEC_PROCESCA <= '").append(textoSql(fechaFin.trim())).append("'");
	  }

	  if (importeInicio != null && !importeInicio.equals("")){
	   // numeroSql runs outside the try block, so a non-numeric amount escapes as a raw
	   // NumberFormatException rather than a BbvaARQException.
	   sWhere.append(" AND A.QTY_TOTIMPOR >= ").append(numeroSql(importeInicio));
	  }

	  if (importeFin != null && !importeFin.equals("")){
	   sWhere.append(" AND A.QTY_TOTIMPOR <= ").append(numeroSql(importeFin));
	  }

	  if (tipoFichero != null && !tipoFichero.equals("")){
	   sWhere.append(" AND A.COD_CLASEORD = '").append(textoSql(tipoFichero)).append("'");
	  }

	  if (codTipoDivisa != null && !codTipoDivisa.equals("")){
	   sWhere.append(" AND A.COD_DIISOALF = '").append(textoSql(codTipoDivisa)).append("'");
	  }
	  if (estadoFichero != null && !estadoFichero.equals("")){
		sWhere.append(" AND A.COD_ESTACASH = '").append(textoSql(estadoFichero)).append("'");
	  }else{
		// Without an explicit state, only the four fixed codes 019, 020, 024 and 025 are returned,
		// giving " AND A.COD_ESTACASH IN ('019','020','024','025')".
		sWhere.append(" AND A.COD_ESTACASH IN (");

		sWhere.append("'").append("019").append("'").append(",");
		sWhere.append("'").append("020").append("'").append(",");

		sWhere.append("'").append("024").append("'").append(",");
		sWhere.append("'").append("025").append("'");
		sWhere.append(")");

	  }

	  // The finished filter and ordering are left in the inherited instance fields, so they remain
	  // on the object after this call returns.
	  sFiltro =  sWhere.toString();

	  sOrden = " A.FEC_PROCESCA";

	  // A BbvaARQException gets this object as its origin and is rethrown unchanged; any other
	  // exception is traced and converted with tipificarExcepcion.
	  try{
	   vRespuesta = obtenerDatos();

	  }catch(BbvaARQException exArq){
	   exArq.setOrigen(this);
	   TLCLTrace.trace(8,getClass().getName(),"obtenerDatos",exArq.getMessage(), exArq);
	   throw exArq;
	  }catch(Exception ex){
	   TLCLTrace.trace(8, getClass().getName(),"obtenerDatos",ex.getMessage(), ex);
	   throw BbvaARQException.tipificarExcepcion(null, ex);
	  }
	  return vRespuesta;
	 }

          /**obtenerDatosFirmas
	 *
	 * Metodo que genera la QUERY para obtener los datos de la TABLA TLBHCAB
	 * filtrando por las clases de orden indicadas si no se indica tipo de fichero
	 */

	 public Vector obtenerDatosFirmas(String sCodigoCliente,String fechaInicio,String fechaFin,
                    String importeInicio,String importeFin,
                    String tipoFichero,String codTipoDivisa,
					String estadoFichero, Vector vClaseOrden)
                    throws BbvaARQException{
	  Vector vRespuesta = null;
	  StringBuffer sWhere = new StringBuffer();

	   String sCont = " (A.COD_CLIECASH = B.COD_CLIECASH" +
	   				   " AND A.COD_CLASEORD = B.COD_CLASEORD" +
	   				   " AND A.COD_CDNIFTR = B.COD_CDNITR" +
					   " AND A.COD_SUFPRESE = B.COD_SUFPRESE" +
					   " AND A.COD_IDORDEN = B.COD_IDORDEN)";

	   sWhere.append(sCont);

	  sWhere.append(" AND A.COD_CLIECASH = '").append(textoSql(sCodigoCliente.trim())).append("'");

	  if (fechaInicio != null && !fechaInicio.equals("")){
	   sWhere.append(" AND A.FEC_PROCESCA >= '").append(textoSql(fechaInicio.trim())).append("'");
	  }

	  if (fechaFin != null && !fechaFin.equals("")){
	   sWhere.append(" AND A.FEC_PROCESCA <= '").append(textoSql(fechaFin.trim())).append("'");
	  }

	  if (importeInicio != null && !importeInicio.equals("")){
	   sWhere.append(" AND A.QTY_TOTIMPOR >= ").append(numeroSql(importeInicio));
	  }

	  if (importeFin != null && !importeFin.equals("")){
	   sWhere.append(" AND A.QTY_TOTIMPOR <= ").append(numeroSql(importeFin));
	  }

	  //tipo fichero para las firmas
	  if (tipoFichero == null || tipoFichero.equals("")){
                // The first element opens a parenthesised group and later ones add OR terms, e.g.
                // [X, Y] gives " AND (A.COD_CLASEORD = 'X' OR A.COD_CLASEORD = 'Y')"; elements are
                // turned into text with String.valueOf.
                for(int i = 0; i<vClaseOrden.size();i++){
                    if (i == 0){
                        sWhere.append(" AND (A.COD_CLASEORD = '").append(textoSql(String.valueOf(vClaseOrden.elementAt(i)))).append("'");
                    }else{
                        sWhere.append(" OR A.COD_CLASEORD = '").append(textoSql(String.valueOf(vClaseOrden.elementAt(i)))).append("'");
                    }
                }
                // The closing parenthesis is added only if one was opened, so an empty vector adds
                // no class filter at all.
                if (vClaseOrden.size() > 0){
                    sWhere.append(")");
                }
          }else{
              sWhere.append(" AND A.COD_CLASEORD = '").append(textoSql(tipoFichero)).append("'");
          }


	  if (codTipoDivisa != null && !codTipoDivisa.equals("")){
	   sWhere.append(" AND A.COD_DIISOALF = '").append(textoSql(codTipoDivisa)).append("'");
	  }
	  if (estadoFichero != null && !estadoFichero.equals("")){
		sWhere.append(" AND A.COD_ESTACASH = '").append(textoSql(estadoFichero)).append("'");
	  }else{
		sWhere.append(" AND A.COD_ESTACASH IN (");

		sWhere.append("'").append("019").append("'").append(",");
		sWhere.append("'").append("020").append("'").append(",");

		sWhere.append("'").append("024").append("'").append(",");
		sWhere.append("'").append("025").append("'");
		sWhere.append(")");

	  }

	  sFiltro =  sWhere.toString();

	  sOrden = " A.FEC_PROCESCA";

	  try{
	   vRespuesta = obtenerDatos();

	  }catch(BbvaARQException exArq){
	   exArq.setOrigen(this);
	   TLCLTrace.trace(8,getClass().getName(),"obtenerDatos",exArq.getMessage(), exArq);
	   throw exArq;
	  }catch(Exception ex){
	   TLCLTrace.trace(8, getClass().getName(),"obtenerDatos",ex.getMessage(), ex);
	   throw BbvaARQException.tipificarExcepcion(null, ex);
	  }
	  return vRespuesta;
	 }

         /* Método: obtenerDatosOnLine
	 * Descripción: devuelve los datos caracteristicos de los ficheros on line
	 *     en estado 028 modificados en el dia actual.
         *
	 */
	public Vector obtenerDatosOnLine(String sCodigoCliente,String sClaseOrden)
    	throws BbvaARQException{

            // The empty Vector is replaced by the query result, or the method throws, so callers
            // never receive it.
            Vector vRespuesta = new Vector();

            StringBuffer sFiltro1 = new StringBuffer();
            try{
                sFiltro1.append(" (A.COD_CLIECASH = B.COD_CLIECASH" +
                                " AND A.COD_CLASEORD = B.COD_CLASEORD" +
                                " AND A.COD_CDNIFTR = B.COD_CDNITR" +
                                " AND A.COD_SUFPRESE = B.COD_SUFPRESE" +
                                " AND A.COD_IDORDEN = B.COD_IDORDEN)");

                sFiltro1.append(" AND (A.COD_CLIECASH = '" + textoSql(sCodigoCliente.trim())+ "')");

                if (sClaseOrden != null && !sClaseOrden.equals(""))
                    sFiltro1.append(" AND (A.COD_CLASEORD = '" + textoSql(sClaseOrden.trim()) + "')");

                // Limits the result to rows in state 028 whose A.AUD_FMODIFIC equals the
                // database's current date; unlike the other queries, no date range is taken from
                // the caller.
                sFiltro1.append(" AND A.AUD_FMODIFIC = CURRENT DATE AND A.COD_ESTACASH='"+"028"+"'");

                // Most recent first by A.TIM_ORDEN, where the other queries order by
                // A.FEC_PROCESCA ascending.
                sOrden = "A.TIM_ORDEN DESC";
                sFiltro = sFiltro1.toString();
                vRespuesta = obtenerDatos();
            }catch(BbvaARQException exArq){
                    exArq.setOrigen(this);
                    TLCLTrace.trace(8,getClass().getName(),"obtenerDatos",exArq.getMessage(), exArq);
                    throw exArq;
            }catch(Exception ex){
                    TLCLTrace.trace(8, getClass().getName(),"obtenerDatos",ex.getMessage(), ex);
                    throw BbvaARQException.tipificarExcepcion(null, ex);
            }
            return vRespuesta;
        }

          /* Método: obtenerDatosOnLine
	 * Descripción: devuelve los datos caracteristicos de los ficheros on line en estado 028
	 *     dentro del rango de fechas y de las clases de orden indicadas.
         *
	 */
	public Vector obtenerDatosOnLine(String sCodigoCliente,String sFechaInicio,String sFechaFin,Vector vClaseOrden)
    	throws BbvaARQException{
                Vector vRespuesta = new Vector();
                StringBuffer sFiltro1 = new StringBuffer();
               try{
           	    sFiltro1.append(" (A.COD_CLIECASH = B.COD_CLIECASH" +
                                    " AND A.COD_CLASEORD = B.COD_CLASEORD" +
                                    " AND A.COD_CDNIFTR = B.COD_CDNITR" +
                                    " AND A.COD_SUFPRESE = B.COD_SUFPRESE" +
                                    " AND A.COD_IDORDEN = B.COD_IDORDEN)");

                   sFiltro1.append(" AND (A.COD_CLIECASH = '" + textoSql(sCodigoCliente.trim())+ "')");

                  if (sFechaInicio != null && !sFechaInicio.equals("")){
                        sFiltro1.append(" AND A.FEC_PROCESCA >= '").append(textoSql(sFechaInicio.trim())).append("'");
                   }

                   if (sFechaFin != null && !sFechaFin.equals("")) {
                       sFiltro1.append(" AND A.FEC_PROCESCA <= '").append(textoSql(sFechaFin.trim())).append("'");
                    }

                        // A null or empty vector adds no class filter; one element uses equality
                        // and two or more build an IN list.
                        if ((vClaseOrden != null) && (vClaseOrden.size()>0)){
                            if(vClaseOrden.size()!=1){
                            int a=1;
                            for(int i=0;i<vClaseOrden.size();i++){
                                    if(a==1){
                                            // The counter a runs one ahead of i: the first element
                                            // opens the list, middle ones append 'X', and the last
                                            // closes it, so [A, B, C] gives " AND (A.COD_CLASEORD
                                            // IN ('A','B','C'))".
                                            sFiltro1.append(" AND (A.COD_CLASEORD IN ('"+textoSql((String)vClaseOrden.elementAt(i))+"',");
                                    }
                                    else if(a<vClaseOrden.size()){
                                            sFiltro1.append("'"+textoSql((String)vClaseOrden.elementAt(i))+"',");
                                    }
                                    else{
                                        if(a==vClaseOrden.size()){
                                            sFiltro1.append("'"+textoSql((String)vClaseOrden.elementAt(i))+"'))");
                                        }
                                    }
                                    a++;
                                }
                            }
                            else{
                                // The cast to String throws ClassCastException for any other
                                // element type, which the catch below wraps as a BbvaARQException.
                                sFiltro1.append(" AND (A.COD_CLASEORD = '" + textoSql((String)vClaseOrden.elementAt(0))+"')");
                            }
                     }

                     // Only state 028 is returned here, whatever the date range or classes.
                     sFiltro1.append(" AND A.COD_ESTACASH='"+"028"+"'");
                     sOrden = "A.TIM_ORDEN DESC";
                     sFiltro = sFiltro1.toString();
                     vRespuesta = obtenerDatos();
        	}catch(BbvaARQException exArq){
             		exArq.setOrigen(this);
	     		TLCLTrace.trace(8,getClass().getName(),"obtenerDatosOnLine",exArq.getMessage(), exArq);
	     		throw exArq;
		   }catch(Exception ex){
	     		TLCLTrace.trace(8, getClass().getName(),"obtenerDatosOnLine",ex.getMessage(), ex);
                        throw BbvaARQException.tipificarExcepcion(null, ex);
                    }
        return vRespuesta;

        }
}

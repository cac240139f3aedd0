/*
 * Builds SQL filter text that reads order header history rows from TTLBHCAB joined to TTLBHCOR,
 * and passes it to the inherited query code. Each constructor picks a column layout: formatoTabla
 * over a TLCLNeInfFichHistorico, or formatoTablaOrdenGraf over a TLCLNeInfCabeceraOrden. Each
 * query method writes its WHERE text into the inherited sFiltro and its ORDER BY text into sOrden.
 * It then calls the inherited no-argument obtenerDatos and returns that Vector. Because those
 * fields are overwritten on every call, one instance can only build and run one query at a time.
 * Every quoted value goes through literalSql first.
 */
package tlcl.modelo.tabla.or;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaException;

import java.util.Vector;

import tlcl.configuracion.BbvaCashException;
import tlcl.configuracion.TLCLGnAplicacion;
import tlcl.modelo.TLCLNeInfPresentacion;
import tlcl.modelo.TLCLSvBDconExcepcion;
import tlcl.modelo.inf.or.TLCLNeInfCabeceraOrden;
import tlcl.modelo.inf.or.TLCLNeInfFichHistorico;

public class TLCLNeTBFichHistorico extends TLCLSvBDconExcepcion {
    
    /**
     * Row object for formatoTabla; only the constructors that call formatoTabla create it.
     */
    TLCLNeInfFichHistorico                  infFichHistorico;
    /**
     * Row object for formatoTablaOrdenGraf; only the constructor that takes just a user creates
     * it.
     */
    TLCLNeInfCabeceraOrden                  tLCLNeInfCabeceraOrden;
    /**
     * Client code that the obtenerDatos overloads always put into the filter. Only the (client,
     * order, user) constructor sets it, so with the other constructors a caller must assign it
     * first. Otherwise trim() fails on null and the call ends as GENERICO-000.
     */
    public String codCliente;
    /**
     * Extra order-class filter read only by the four-argument obtenerDatos. A value of "TINC" or
     * "TINT" is split there into class TIN plus a payment-form letter.
     */
    public String claseOrden;
    
    /** Creates a new instance of TLCLNeTBFichHistorico */
    public TLCLNeTBFichHistorico (String usuario)
    {
        // The base class receives the user before the layout is registered, so cargarObjetoClase
        // and the column calls run on an initialised base.
        super (usuario);
        tLCLNeInfCabeceraOrden = new TLCLNeInfCabeceraOrden();
        // The cabecera-orden layout has a wider column set; see formatoTablaOrdenGraf.
        formatoTablaOrdenGraf ();
    }
    
    public TLCLNeTBFichHistorico(String sCliente,  String sOrden, String usuario)
    {
        super (usuario);
        codCliente = sCliente;
        // Stored without trimming; obtenerDatos trims it for the empty check but compares the
        // untrimmed value with "TINC" and "TINT".
        claseOrden = sOrden;        
        infFichHistorico = new TLCLNeInfFichHistorico();
        formatoTabla ();
    }
        
    public TLCLNeTBFichHistorico (TLCLNeInfPresentacion infPresentacion, String usuario)
    {
        super (usuario);
        // This constructor reads nothing from infPresentacion; codCliente and claseOrden stay null
        // until a caller sets them.
        infFichHistorico = new TLCLNeInfFichHistorico();
        formatoTabla ();
        
    }
    
    public void formatoTabla ()
    {
        // The row object must be loaded before the columns are registered, because every Texto or
        // DecimalGrande call that follows describes a field of that object.
        cargarObjetoClase (infFichHistorico) ;
               
        // The true flag is set only on COD_IDORDEN, COD_CLIECASH and COD_CLASEORD, the same three
        // columns the query methods use to join TTLBHCAB with TTLBHCOR.
        Texto("TTLBHCAB.COD_IDORDEN",true);
        Texto("TTLBHCAB.DES_REFICHER",false);
        Texto("TTLBHCAB.DES_NOMFICH",false);
        Texto("TTLBHCAB.FEC_PROCESCA",false);
        Texto("TTLBHCAB.FEC_ESTACASH",false);
        Texto("TTLBHCAB.QNU_TOTREGIS",false);
        Texto("TTLBHCAB.COD_DIISOALF",false);
        DecimalGrande("TTLBHCAB.QTY_TOTIMPOR",false);
        Texto("TTLBHCAB.COD_CLIECASH",true);
        Texto("TTLBHCAB.COD_CLASEORD",true);
        Texto("TTLBHCAB.XSN_MODCREAC",false); 
        Texto("TTLBHCAB.XSN_MEDCREAC",false);
        // The only column taken from TTLBHCOR instead of TTLBHCAB.
        Texto("TTLBHCOR.COD_BANCSB",false);
    }
    
    public void formatoTablaOrdenGraf ()
    {
        // Same loading order as formatoTabla, but with the TLCLNeInfCabeceraOrden object and a
        // different column list and types.
        cargarObjetoClase (tLCLNeInfCabeceraOrden) ;
        Texto("TTLBHCAB.COD_CLIECASH",true);
        Texto("TTLBHCAB.COD_CLASEORD",true);
        Texto("TTLBHCAB.COD_IDORDEN",true);
        Texto("TTLBHCAB.COD_CDNIFTR",false);
        Texto("TTLBHCAB.COD_SUFPRESE",false);        
        Texto("TTLBHCAB.COD_DIISOALF",false);
        Texto("COD_ESTACASH",false);
        Texto("TTLBHCAB.FEC_PROCESCA",false);
        Texto("TTLBHCAB.DES_REFICHER",false);
        Texto("TTLBHCAB.DES_NOMFICH",false);
        Texto("TTLBHCAB.XSN_MEDCREAC",false);
        Texto("TTLBHCAB.XSN_MODCREAC",false);
        Texto("TTLBHCAB.FEC_BORRCASH",false);
        Texto("TTLBHCAB.FEC_ESTACASH",false);
        Texto("TTLBHCAB.XSN_ACTAUTDE",false);
        // The CASE turns a null total amount into 0, so this column never reads as SQL NULL.
        DecimalGrande("CASE  WHEN TTLBHCAB.QTY_TOTIMPOR IS NULL then 0 else TTLBHCAB.QTY_TOTIMPOR End", false);
        Entero("TTLBHCAB.QNU_TOTREGIS",false);        
        Texto("TTLBHCAB.XSN_FORMPAGO",false);
        Texto("TTLBHCAB.COD_ESTACASH",false);
        DecimalGrande("TTLBHCAB.QNU_PESOFIR",false);
        // QNU_SIZE is registered as Largo and QNU_TOTREGIS as Entero. This differs from
        // formatoTabla, where QNU_TOTREGIS is Texto.
        Largo("TTLBHCAB.QNU_SIZE",false);
        Texto("TTLBHCAB.DES_NOMFICHE",false);
        Texto("TTLBHCAB.DES_PATH",false);
        Fecha("TTLBHCAB.AUD_FMODIFIC",false);
        Texto("TTLBHCAB.AUD_USUARIO",false);        
    }
    
    
    /**
     * Turns any value into literal text for a single-quoted SQL string by doubling each
     * apostrophe. For example, O'Brien becomes O''Brien. The caller still adds the surrounding
     * quotes. A null value becomes the text "null" through String.valueOf.
     */
    private static String literalSql(Object valor)
    {
        String texto = String.valueOf(valor);
        StringBuffer sb = new StringBuffer(texto.length());
        for (int i = 0; i < texto.length(); i++)
        {
            char c = texto.charAt(i);
            if (c == '\'')
                sb.append('\'');
            sb.append(c);
        }
        return sb.toString();
    }
    
    public String nombreTabla()
    {
        // Two comma-separated tables give an implicit join; each query method supplies the join
        // conditions on COD_IDORDEN, COD_CLIECASH and COD_CLASEORD.
        return "TTLBHCAB,TTLBHCOR"; 
    }
    
    
    /**
     * Filters the stored codCliente by date range, the status codes 004, 022 and 006, currency and
     * a positive total, and orders by process date then class. idOrden is matched against
     * COD_CLASEORD unless it is "TOTAL". Null arguments or fields end as GENERICO-000.
     */
    public Vector obtenerDatos(String idOrden, String codDivisa, String fechaDesde, String fechaHasta)
    throws BbvaException
    {
        Vector vRespuesta= null;        
        TLCLNeInfPresentacion infPresentaResul = null;
        try 
        {
            sFiltro = new StringBuffer("TTLBHCAB.COD_CLIECASH = '").append(literalSql(codCliente.trim())).append("'").toString();            
            if (!idOrden.trim().equals("TOTAL"))
            {
                sFiltro += new StringBuffer(" AND  TTLBHCAB.COD_CLASEORD = '").append(literalSql(idOrden.trim())).append("'").toString();
            }
            // The opening bracket here is closed at the end of the next line, so both date bounds
            // form one group. The dates are compared as quoted text.
            sFiltro += new StringBuffer(" AND (TTLBHCAB.FEC_PROCESCA >= '").append(literalSql(fechaDesde.trim())).append("'").toString();
            sFiltro += new StringBuffer(" AND TTLBHCAB.FEC_PROCESCA <= '").append(literalSql(fechaHasta.trim())).append("')").toString();
            sFiltro += new StringBuffer(" AND (TTLBHCAB.COD_ESTACASH = '004'").toString();
            sFiltro += new StringBuffer(" OR TTLBHCAB.COD_ESTACASH = '022'").toString();
            sFiltro += new StringBuffer(" OR TTLBHCAB.COD_ESTACASH = '006')").toString();
            if (!claseOrden.trim().equals("")){
                // Worked case: claseOrden "TINC" gives COD_CLASEORD = 'TIN' AND XSN_FORMPAGO =
                // 'C', because substring(3,4) is the fourth character. Any other non-blank value
                // is matched directly.
                if (claseOrden.equals("TINC") || claseOrden.equals("TINT")){
                    sFiltro += new StringBuffer(" AND TTLBHCAB.COD_CLASEORD = 'TIN'").toString();
                    sFiltro+= new StringBuffer(" AND TTLBHCAB.XSN_FORMPAGO = '").append(literalSql(claseOrden.substring(3,4))).append("'").toString();
                }else{
                    sFiltro += new StringBuffer(" AND TTLBHCAB.COD_CLASEORD = '").append(literalSql(claseOrden.trim())).append("'").toString();
                }
            }
            // Unlike the other values, codDivisa is not trimmed, so surrounding spaces take part
            // in the comparison.
            sFiltro+= new StringBuffer(" AND (TTLBHCAB.COD_DIISOALF = '").append(literalSql(codDivisa)).append("')").toString();
            sFiltro+= new StringBuffer(" AND TTLBHCAB.QTY_TOTIMPOR > 0").toString();
            sFiltro += new StringBuffer(" AND TTLBHCAB.COD_IDORDEN = TTLBHCOR.COD_IDORDEN ").toString();
            sFiltro += new StringBuffer(" AND TTLBHCAB.COD_CLIECASH = TTLBHCOR.COD_CLIECASH ").toString();
            sFiltro += new StringBuffer(" AND TTLBHCAB.COD_CLASEORD = TTLBHCOR.COD_CLASEORD ").toString();
            sOrden = "TTLBHCAB.FEC_PROCESCA, TTLBHCAB.COD_CLASEORD";
            vRespuesta = obtenerDatos ();  
            return vRespuesta; 
        }
        catch (BbvaException exc)
        {
            throw exc;
        } 
        catch (Exception ex)
        {            
            BbvaCashException e = new BbvaCashException("GENERICO-000", TLCLGnAplicacion.obtenerExcepcion ("GENERICO-000"));
            throw e;
        }
    }
    // Igual que obtenerDatos, pero filtrando además por el cliente recibido como parámetro
    // y, para "TOTAL", por las clases de orden de vClaseOrden
    public Vector obtenerDatos(String sCodigoCliente, String idOrden, String codDivisa, String fechaDesde, String fechaHasta, Vector vClaseOrden)
    throws BbvaException
    {
        Vector vRespuesta= null;        
        TLCLNeInfPresentacion infPresentaResul = null;
        try 
        {
            // The stored codCliente is filtered here, and sCodigoCliente is added again further
            // down. Rows must match both codes.
            sFiltro = new StringBuffer("TTLBHCAB.COD_CLIECASH = '").append(literalSql(codCliente.trim())).append("'").toString();            
            if (!idOrden.trim().equals("TOTAL")){
                sFiltro += new StringBuffer(" AND  TTLBHCAB.COD_CLASEORD = '").append(literalSql(idOrden.trim())).append("'").toString();
            }
            sFiltro += new StringBuffer(" AND (TTLBHCAB.FEC_PROCESCA >= '").append(literalSql(fechaDesde.trim())).append("'").toString();
            sFiltro += new StringBuffer(" AND TTLBHCAB.FEC_PROCESCA <= '").append(literalSql(fechaHasta.trim())).append("')").toString();
            sFiltro += new StringBuffer(" AND (TTLBHCAB.COD_ESTACASH = '004'").toString();
            sFiltro += new StringBuffer(" OR TTLBHCAB.COD_ESTACASH = '022'").toString();
            // Status 028 is accepted here and in the six-argument obtenerOrdenes, on top of 004,
            // 022 and 006.
            sFiltro += new StringBuffer(" OR TTLBHCAB.COD_ESTACASH = '028'").toString();
            sFiltro += new StringBuffer(" OR TTLBHCAB.COD_ESTACASH = '006')").toString();
            // The class list is used only for "TOTAL", and only if it has entries. For example,
            // ["A","B"] appends AND (TTLBHCAB.COD_CLASEORD= 'A' OR TTLBHCAB.COD_CLASEORD= 'B').
            // Each element goes through String.valueOf, so non-String entries are accepted.
            if (idOrden.trim().equals("TOTAL") && vClaseOrden.size() > 0){
                sFiltro += new StringBuffer(" AND ").toString();
                sFiltro += new StringBuffer("(").toString();
                for (int i = 0; i < vClaseOrden.size(); i++){
                    if (i == 0)
                        sFiltro += new StringBuffer("TTLBHCAB.COD_CLASEORD= '").append(literalSql(vClaseOrden.get(i))).append("'").toString();
                    else
                        sFiltro += new StringBuffer(" OR TTLBHCAB.COD_CLASEORD= '").append(literalSql(vClaseOrden.get(i))).append("'").toString();
                }
                sFiltro += new StringBuffer(")").toString();
            }
            sFiltro += new StringBuffer(" AND TTLBHCAB.COD_CLIECASH = '").append(literalSql(sCodigoCliente.trim())).append("'").toString();
            // This overload adds no QTY_TOTIMPOR > 0 condition, so rows with a zero, negative or
            // null total are returned too.
            sFiltro+= new StringBuffer(" AND (TTLBHCAB.COD_DIISOALF = '").append(literalSql(codDivisa)).append("')").toString();
            sFiltro += new StringBuffer(" AND TTLBHCAB.COD_IDORDEN = TTLBHCOR.COD_IDORDEN ").toString();
            sFiltro += new StringBuffer(" AND TTLBHCAB.COD_CLIECASH = TTLBHCOR.COD_CLIECASH ").toString();
            sFiltro += new StringBuffer(" AND TTLBHCAB.COD_CLASEORD = TTLBHCOR.COD_CLASEORD ").toString();
            sOrden = "TTLBHCAB.FEC_PROCESCA, TTLBHCAB.COD_CLASEORD";
            vRespuesta = obtenerDatos ();  
            return vRespuesta; 
        }
        catch (BbvaException exc)
        {
            throw exc;
        } 
        catch (Exception ex)
        {            
            BbvaCashException e = new BbvaCashException("GENERICO-000", TLCLGnAplicacion.obtenerExcepcion ("GENERICO-000"));
            throw e;
        }
    } 
    
    /**
     * Same filter as the four-argument version without the claseOrden and TINC/TINT handling. When
     * idOrden is "TOTAL" and the list is non-empty, the classes in vClaseOrden are OR-ed together
     * instead.
     */
    public Vector obtenerDatos(String idOrden, String codDivisa, String fechaDesde, String fechaHasta, Vector vClaseOrden)
    throws BbvaException
    {
        Vector vRespuesta= null;        
        TLCLNeInfPresentacion infPresentaResul = null;
        try 
        {
            sFiltro = new StringBuffer("TTLBHCAB.COD_CLIECASH = '").append(literalSql(codCliente.trim())).append("'").toString();            
            if (!idOrden.trim().equals("TOTAL")){
                sFiltro += new StringBuffer(" AND  TTLBHCAB.COD_CLASEORD = '").append(literalSql(idOrden.trim())).append("'").toString();
            }
            sFiltro += new StringBuffer(" AND (TTLBHCAB.FEC_PROCESCA >= '").append(literalSql(fechaDesde.trim())).append("'").toString();
            sFiltro += new StringBuffer(" AND TTLBHCAB.FEC_PROCESCA <= '").append(literalSql(fechaHasta.trim())).append("')").toString();
            sFiltro += new StringBuffer(" AND (TTLBHCAB.COD_ESTACASH = '004'").toString();
            sFiltro += new StringBuffer(" OR TTLBHCAB.COD_ESTACASH = '022'").toString();
            sFiltro += new StringBuffer(" OR TTLBHCAB.COD_ESTACASH = '006')").toString();
            // vClaseOrden must be non-null here; a null list fails on size() even when idOrden is
            // not "TOTAL", and the call ends as GENERICO-000.
            if (idOrden.trim().equals("TOTAL") && vClaseOrden.size() > 0){
                sFiltro += new StringBuffer(" AND ").toString();
                sFiltro += new StringBuffer("(").toString();
                for (int i = 0; i < vClaseOrden.size(); i++){
                    if (i == 0)
                        sFiltro += new StringBuffer("TTLBHCAB.COD_CLASEORD= '").append(literalSql(vClaseOrden.get(i))).append("'").toString();
                    else
                        sFiltro += new StringBuffer(" OR TTLBHCAB.COD_CLASEORD= '").append(literalSql(vClaseOrden.get(i))).append("'").toString();
                }
                sFiltro += new StringBuffer(")").toString();
            }
            sFiltro+= new StringBuffer(" AND (TTLBHCAB.COD_DIISOALF = '").append(literalSql(codDivisa)).append("')").toString();
            sFiltro+= new StringBuffer(" AND TTLBHCAB.QTY_TOTIMPOR > 0").toString();
            sFiltro += new StringBuffer(" AND TTLBHCAB.COD_IDORDEN = TTLBHCOR.COD_IDORDEN ").toString();
            sFiltro += new StringBuffer(" AND TTLBHCAB.COD_CLIECASH = TTLBHCOR.COD_CLIECASH ").toString();
            sFiltro += new StringBuffer(" AND TTLBHCAB.COD_CLASEORD = TTLBHCOR.COD_CLASEORD ").toString();
            sOrden = "TTLBHCAB.FEC_PROCESCA, TTLBHCAB.COD_CLASEORD";
            vRespuesta = obtenerDatos ();  
            return vRespuesta; 
        }
        catch (BbvaException exc)
        {
            throw exc;
        } 
        catch (Exception ex)
        {            
            BbvaCashException e = new BbvaCashException("GENERICO-000", TLCLGnAplicacion.obtenerExcepcion ("GENERICO-000"));
            throw e;
        }
    }
    /**
     * Filters by the sCodigoCliente argument, not the codCliente field, so it works with any
     * constructor. A null or empty codDivisa drops the currency condition, and a blank claseOrden
     * drops the class condition.
     */
    public Vector obtenerOrdenes(String sCodigoCliente, String claseOrden, String fechaDesde, String fechaHasta, String codDivisa)
    throws BbvaARQException
    {
        Vector vRespuesta= null;
        // The filter is built before the try block, so a null date or client throws
        // NullPointerException directly instead of going through tipificarExcepcion.
        sFiltro = new StringBuffer(" TTLBHCAB.FEC_PROCESCA >= '").append(literalSql(fechaDesde.trim())).append("'").toString();
        sFiltro += new StringBuffer(" AND TTLBHCAB.FEC_PROCESCA <= '").append(literalSql(fechaHasta.trim())).append("'").toString();
        // Only null or exact "" skip this check; a value of spaces is trimmed to "" and compared
        // as an empty currency.
        if (codDivisa!= null && !codDivisa.equals("")){
            sFiltro += new StringBuffer(" AND TTLBHCAB.COD_DIISOALF = '").append(literalSql(codDivisa.trim())).append("'").toString();
        }
        sFiltro += new StringBuffer(" AND (TTLBHCAB.COD_ESTACASH = '004'").toString();
        sFiltro += new StringBuffer(" OR TTLBHCAB.COD_ESTACASH = '022'").toString();
        sFiltro += new StringBuffer(" OR TTLBHCAB.COD_ESTACASH = '006')").toString();
        if (!claseOrden.trim().equals("")){
            sFiltro += new StringBuffer(" AND TTLBHCAB.COD_CLASEORD = '").append(literalSql(claseOrden.trim())).append("'").toString();
        }
        sFiltro += new StringBuffer(" AND TTLBHCAB.COD_CLIECASH = '").append(literalSql(sCodigoCliente.trim())).append("'").toString();
        sFiltro += new StringBuffer(" AND TTLBHCAB.QTY_TOTIMPOR > 0").toString();
        sFiltro += new StringBuffer(" AND TTLBHCAB.COD_IDORDEN = TTLBHCOR.COD_IDORDEN ").toString();
        sFiltro += new StringBuffer(" AND TTLBHCAB.COD_CLIECASH = TTLBHCOR.COD_CLIECASH ").toString();
        sFiltro += new StringBuffer(" AND TTLBHCAB.COD_CLASEORD = TTLBHCOR.COD_CLASEORD ").toString();
        sOrden = "TTLBHCAB.FEC_PROCESCA, TTLBHCAB.COD_CLASEORD";
        try 
        {
            vRespuesta = obtenerDatos ();  
            return vRespuesta; 
        }
        catch (BbvaARQException arqEx)
        {
            throw arqEx;
        } 
        catch (Exception ex)
        {            
            // Non-BbvaARQException failures from the query are turned into a BbvaARQException by
            // tipificarExcepcion; exceptions already of that type are thrown again unchanged.
            throw BbvaARQException.tipificarExcepcion(null, ex);
        }
    }
    // Si claseOrden viene vacía se filtra por todas las clases de orden de vClaseOrden
    public Vector obtenerOrdenes(String sCodigoCliente, String claseOrden, String fechaDesde, String fechaHasta, String codDivisa, Vector vClaseOrden)
    throws BbvaARQException
    {
        Vector vRespuesta= null;
        sFiltro = new StringBuffer(" TTLBHCAB.FEC_PROCESCA >= '").append(literalSql(fechaDesde.trim())).append("'").toString();
        sFiltro += new StringBuffer(" AND TTLBHCAB.FEC_PROCESCA <= '").append(literalSql(fechaHasta.trim())).append("'").toString();
        if (codDivisa!= null && !codDivisa.equals("")){
            sFiltro += new StringBuffer(" AND TTLBHCAB.COD_DIISOALF = '").append(literalSql(codDivisa.trim())).append("'").toString();
        }
        sFiltro += new StringBuffer(" AND (TTLBHCAB.COD_ESTACASH = '004'").toString();
        sFiltro += new StringBuffer(" OR TTLBHCAB.COD_ESTACASH = '022'").toString();
        sFiltro += new StringBuffer(" OR TTLBHCAB.COD_ESTACASH = '028'").toString();
        sFiltro += new StringBuffer(" OR TTLBHCAB.COD_ESTACASH = '006')").toString();
        // When claseOrden is blank, vClaseOrden must be non-null and each of its entries is OR-ed
        // as an allowed class; otherwise the single trimmed claseOrden is matched.
        if (claseOrden.trim().equals("")){
            sFiltro += new StringBuffer(" AND ").toString();
            sFiltro += new StringBuffer(" (").toString();
            for (int i = 0; i < vClaseOrden.size(); i++){
                if (i == 0)
                    sFiltro += new StringBuffer("TTLBHCAB.COD_CLASEORD= '").append(literalSql(vClaseOrden.get(i))).append("'").toString();
                else
                    sFiltro += new StringBuffer(" OR TTLBHCAB.COD_CLASEORD= '").append(literalSql(vClaseOrden.get(i))).append("'").toString();
            }
            sFiltro += new StringBuffer(")").toString();
        }else{
            sFiltro += new StringBuffer(" AND TTLBHCAB.COD_CLASEORD = '").append(literalSql(claseOrden.trim())).append("'").toString();
        }
        // The client condition comes after the class group, so the OR list stays inside its
        // brackets and every match still needs this client.
        sFiltro += new StringBuffer(" AND TTLBHCAB.COD_CLIECASH = '").append(literalSql(sCodigoCliente.trim())).append("'").toString();
        sFiltro += new StringBuffer(" AND TTLBHCAB.QTY_TOTIMPOR > 0").toString();
        sFiltro += new StringBuffer(" AND TTLBHCAB.COD_IDORDEN = TTLBHCOR.COD_IDORDEN ").toString();
        sFiltro += new StringBuffer(" AND TTLBHCAB.COD_CLIECASH = TTLBHCOR.COD_CLIECASH ").toString();
        sFiltro += new StringBuffer(" AND TTLBHCAB.COD_CLASEORD = TTLBHCOR.COD_CLASEORD ").toString();
        // Same ordering as every query here: by process date, then by order class within a date.
        sOrden = "TTLBHCAB.FEC_PROCESCA, TTLBHCAB.COD_CLASEORD";
        try 
        {
            vRespuesta = obtenerDatos ();  
            return vRespuesta; 
        }
        catch (BbvaARQException arqEx)
        {
            throw arqEx;
        } 
        catch (Exception ex)
        {            
            throw BbvaARQException.tipificarExcepcion(null, ex);
        }
    }    
}

/*
 * Maps detail rows of orders in table TTLBHDOR to TLCLNeInfDetalleOrden objects and gives them
 * insert, update, delete and lookup operations. Each method puts its WHERE text into the inherited
 * shared field sFiltro, and sometimes an ordering into sOrden, before calling an inherited
 * no-argument operation such as obtenerDatos(), baja() or max(), so the filter must be set right
 * before that call. Detail inserts and updates also go through a TLCLNeTBDestinoOrden that shares
 * this object's service control, and a "KO" from either table becomes error BD-000. Text values go
 * through escaparLiteral before they are placed inside quoted SQL literals.
 */
package tlcl.modelo.tabla.or;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaException;
import com.grupobbva.ii.sf.base.BbvaNGException;

import java.lang.reflect.Field;
import java.util.Vector;

import tlcl.configuracion.BbvaCashException;
import tlcl.configuracion.TLCLGnAplicacion;
import tlcl.gestionaccesodatos.TLCLSvMetaClase;
import tlcl.modelo.TLCLSvBDconExcepcion;
import tlcl.modelo.inf.or.TLCLNeInfCreacionManualOrdenes2F;
import tlcl.modelo.inf.or.TLCLNeInfDetalleOrden;
import tlcl.utilidades.TLCLGnCadenas;
import tlcl.utilidades.TLCLGnFecha;
import tlcl.utilidades.TLCLTrace;

/**
Clase de la entidad del negocio que encapsula la tabla TTLBHDOR
*/
public class TLCLNeTBDetalleOrden extends TLCLSvBDconExcepcion{
    
    /**
     * Template instance whose class is registered as the row type by cargarObjetoClase in
     * formatoTabla.
     */
    TLCLNeInfDetalleOrden tLCLNeInfDetalleOrden=new TLCLNeInfDetalleOrden();
   
    /**
    Constructor de la clase. Recibe como parámetro la variable AUD_USUARIO de la tabla.
     @param usuario
    */
    public TLCLNeTBDetalleOrden(String usuario) {
        super(usuario);
        // The column layout is set up on every instance, after the superclass has stored the user.
        formatoTabla();
    }

    /**
     * <p>Constructor de la clase a partir del fichero de parámetros.</p>
     * <p> El usuario necesario (normalmente AUD_USUARIO) se recibe como parámetro.</p>
     * @param ficheroParam, fichero con los parámetros de acceso a la base de datos
     * @param usuario
    */
    public TLCLNeTBDetalleOrden (Vector ficheroParam, String usuario) {
        super(ficheroParam, usuario);
        // Same setup as the other constructor, with database access taken from the parameter
        // vector.
        formatoTabla();
    }

    /**
    Da de alta un detalle de orden y su destino, asignándole el siguiente código de detalle.
    */
    public String altaDetalle(Vector vDatos) throws BbvaException{
        String codError="";
        String resultado="";
        String resultado2="";
        // Index 2 of vDatos must hold the detail; the destination table reads the same vector
        // later.
        TLCLNeInfDetalleOrden infDetalleOrden=(TLCLNeInfDetalleOrden)vDatos.elementAt(2);
        
        // The new id is one more than the highest COD_DETALL already stored for this order and
        // origin header, so the first detail of a header gets 1.
        infDetalleOrden.idDetalle=indiceCodDetalle(infDetalleOrden.codCliente,infDetalleOrden.claseOrden, infDetalleOrden.idOrden,infDetalleOrden.codCabOrigen);
        vDatos.removeElementAt(2);
        // Puts the detail back at index 2, now carrying its new id, so desOrden.altaDetalle sees
        // the same id that is inserted here.
        vDatos.insertElementAt(infDetalleOrden,2);        
        TLCLNeTBDestinoOrden desOrden = new TLCLNeTBDestinoOrden (sUsuario);
        // The destination table is given this object's service control, so both inserts run under
        // the same control.
        desOrden.setControlServicio (getControlServicio());        
        try {
            resultado2=(String)alta(infDetalleOrden).elementAt(0);
            // The detail row is inserted first, and the && stops the destination insert from
            // running when that insert already returned "KO".
            if  (!resultado2.equalsIgnoreCase("KO") && !desOrden.altaDetalle(vDatos).equalsIgnoreCase("KO")) {
                resultado="OK";
            }
            else
                codError="BD-000";

            // codError is only set in the failure branch, so an exception is thrown only when one
            // of the two inserts reported "KO".
            if (!codError.trim().equalsIgnoreCase("")){
                BbvaCashException bbvaEx = new BbvaCashException(codError,TLCLGnAplicacion.obtenerExcepcion(codError));           
                throw bbvaEx;
            }            
            return resultado;
        }
        catch (BbvaException bbvaEx){
            throw bbvaEx;
        }
        catch (Exception ex){
            // Any other failure, such as a null in vDatos, is logged at level 2 and reported as
            // GENERICO-000.
            traza(2,"Excepci\u00f3n en 'altaDetalle' de '"+getClass().getName()+"': "+ex.getMessage());
            BbvaCashException e = new BbvaCashException("GENERICO-000",TLCLGnAplicacion.obtenerExcepcion("GENERICO-000"));
            throw e;
        }
    }    
    
    
    
    /**
     * Variant for callers that number the details themselves: contadorDetalleOrden is normally
     * used as the id as is.
     */
    public String altaDetalle(Vector vDatos, String procesoOrigen, int contadorDetalleOrden) throws BbvaException{
        String codError="";
        String resultado="";
        String resultado2="";
        TLCLNeInfDetalleOrden infDetalleOrden=(TLCLNeInfDetalleOrden)vDatos.elementAt(2);
        // Only a call with origin "MF" and counter 1 asks the table for the next free id. For
        // example, if the order's highest COD_DETALL is 4 this gives 5, while counter 3 from any
        // origin gives 3. A null procesoOrigen fails here, before the try, so it is not turned
        // into GENERICO-000.
        if (procesoOrigen.equals("MF") && contadorDetalleOrden==1) {
            infDetalleOrden.idDetalle=indiceCodDetalle(infDetalleOrden.codCliente,infDetalleOrden.claseOrden, infDetalleOrden.idOrden);
        } else { 
            infDetalleOrden.idDetalle= contadorDetalleOrden; 
        }
        vDatos.removeElementAt(2);
        // Keeps the detail with its id at index 2 for the destination insert below.
        vDatos.insertElementAt(infDetalleOrden,2);  
        
        TLCLNeTBDestinoOrden desOrden = new TLCLNeTBDestinoOrden (sUsuario);
        desOrden.setControlServicio (getControlServicio());        
        try{
            resultado2=(String)alta(infDetalleOrden).elementAt(0);
            // Same all-or-"KO" check as the single-argument altaDetalle: both inserts must succeed
            // to return "OK".
            if  (!resultado2.equalsIgnoreCase("KO") && !desOrden.altaDetalle(vDatos).equalsIgnoreCase("KO"))
                resultado="OK";
            else
                codError="BD-000";

            if (!codError.trim().equalsIgnoreCase("")){
                BbvaCashException bbvaEx = new BbvaCashException(codError,TLCLGnAplicacion.obtenerExcepcion(codError));           
                throw bbvaEx;
            }              
            return resultado;
        }
        catch(BbvaException bbvaEx){
            throw bbvaEx;
        }
        catch(Exception ex){
            traza(2,"Excepci\u00f3n en 'altaDetalle' de '"+getClass().getName()+"': "+ex.getMessage());
            BbvaCashException e = new BbvaCashException("GENERICO-000",TLCLGnAplicacion.obtenerExcepcion("GENERICO-000"));
            throw e;
        }        
    
    }

    public Vector altaLoadPC(TLCLNeInfDetalleOrden infdetalle) throws BbvaCashException{
        return null;
    }

    public Vector altaPCertificados(TLCLNeInfDetalleOrden infdetalle) throws BbvaCashException{
        return null;
    }

    public Vector baja(String sCodigoCliente, String sClaseOrden, String sIdOrden) throws BbvaException {
        Vector vRespuesta=new Vector();
            
        try{                        
            // Removes every detail row of one order, matched by client, order class and order id
            // after trimming.
            sFiltro  = "TTLBHDOR.COD_CLIECASH = '"+ escaparLiteral(sCodigoCliente.trim())+ "'";
            sFiltro  += " AND TTLBHDOR.COD_CLASEORD = '"+ escaparLiteral(sClaseOrden.trim())+ "'";
            sFiltro  += " AND TTLBHDOR.COD_IDORDEN = '"+ escaparLiteral(sIdOrden.trim())+ "'";
            vRespuesta = baja();        
            return vRespuesta;   
        }
        catch (BbvaException exc){
            throw exc;
        }
        catch (Exception ex1){
            // Errors that are not already BbvaException are logged and reported as GENERICO-000.
            traza(2,"Excepci\u00f3n en 'baja' de '"+getClass().getName()+"': "+ex1.getMessage());
            BbvaCashException e = new BbvaCashException("GENERICO-000", TLCLGnAplicacion.obtenerExcepcion("GENERICO-000"));
            throw e;
        }
    }

    public String bajaDetalle(Vector vDatos) throws BbvaException{
        Vector vResultado= new Vector();
        String respuesta="";
        String codError="";           

        return respuesta;
    }
    
    public Vector cargarTabla(String sCodCliente, String sClaseOrden) throws BbvaException {
        Vector vRespuesta=new Vector();   
        String codError="";
        
        try {                         
            // Loads all detail rows of a client for one order class, across every order.
            sFiltro = "TTLBHDOR.COD_CLIECASH = '" +escaparLiteral(sCodCliente.trim()) + "'";
            sFiltro  += " AND TTLBHDOR.COD_CLASEORD = '"+ escaparLiteral(sClaseOrden.trim())+ "'";
            vRespuesta = obtenerDatos();
            return vRespuesta;
        } catch (BbvaException bbvaE) {
            traza(2,"Excepci\u00f3n en 'cargarTabla' de '"+getClass().getName()+"': "+bbvaE.getMessage());
            throw bbvaE;
        }
        
        catch (Exception e){
            traza(2,"Excepci\u00f3n en 'cargarTabla' de '"+getClass().getName()+"': "+e.getMessage());
            BbvaCashException ex = new BbvaCashException("GENERICO-000", TLCLGnAplicacion.obtenerExcepcion("GENERICO-000"));
            throw ex;
        }
    }
    
    public String existeNumeroReferencia(String sCodigoCliente, String sClaseOrden, String codOrigen,String sNumReferencia) throws BbvaException {
        Vector vRespuesta=new Vector();   
        String respuesta="";
          
        try {                         
            sFiltro = "TTLBHDOR.COD_CLIECASH = '" +escaparLiteral(sCodigoCliente.trim()) + "'";
            sFiltro  += " AND TTLBHDOR.COD_CLASEORD = '"+ escaparLiteral(sClaseOrden.trim())+ "'";
            
            // For class CPG the origin code goes through TLCLGnCadenas.trimDerecha, and for every
            // other class through String.trim.
            if (sClaseOrden.trim().equals("CPG"))
                sFiltro  += " AND TTLBHDOR.COD_ORIGE = '"+escaparLiteral(TLCLGnCadenas.trimDerecha(codOrigen))+"'";
            else
                sFiltro  += " AND TTLBHDOR.COD_ORIGE = '"+ escaparLiteral(codOrigen.trim())+ "'";
            // QNU_NUMPAGOS is declared as text in formatoTabla, so the reference is compared as a
            // quoted literal.
            sFiltro += " AND TTLBHDOR.QNU_NUMPAGOS = '"+ escaparLiteral(sNumReferencia.trim())+ "'";
            vRespuesta = obtenerDatos();    
        
            // "OK" means the query returned a vector at all; "KO" comes only from a null result.
            if (vRespuesta!=null)
                respuesta="OK";
            else 
                respuesta="KO";
            return respuesta;   
        }
        catch (Exception ex){
            // Unlike its sibling methods, this catch also takes application exceptions and reports
            // all of them as GENERICO-000.
            traza(2,"Excepci\u00f3n en 'existeNumeroReferencia' de '"+getClass().getName()+"': "+ex.getMessage());
            BbvaCashException e = new BbvaCashException("GENERICO-000",TLCLGnAplicacion.obtenerExcepcion("GENERICO-000"));
            throw e;
        }
    }    
    
    /**
    Se asigna a cada una de las columnas de la tabla su configuracion. <br>
    Se indica el tipo de datos de la columna en la tabla BD y si puede aparecer en el filtro.
    */
    public void formatoTabla(){
        // Registers the row class first; then each column gets its SQL type and a flag for use in
        // filters. Only COD_CLIECASH, COD_CLASEORD, COD_IDORDEN, COD_DETALL and COD_CABECORI get
        // true, the five key columns that generarFiltro matches on.
        cargarObjetoClase(tLCLNeInfDetalleOrden);
        Texto("COD_CLIECASH",true);
        Texto("COD_CLASEORD",true);
        Texto("COD_IDORDEN",true);
        Entero("COD_DETALL",true);
        Entero("COD_CABECORI",true);
        Texto("COD_ORIGE",false);
        DecimalGrande("IMP_IMPORIVA",false);
        DecimalGrande("QTY_DETALLE",false);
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
        Texto("DES_MOTIVDEV",false);    
        Texto("DES_MOTIVDEL",false);
        Texto("XSN_CONCEPTO",false);
        Texto("FEC_ORIGENOR",false);
        Texto("COD_REFSEGUR",false);
        Texto("XTI_INSTRUCC",false);
        Texto("COD_MOTPAGOD",false);
        Texto("COD_REFINTER",false);
        Texto("XTI_PROVEDOR",false);
        Texto("DES_FACTURA",false);
        Texto("COD_FACTURA",false);
        Texto("FEC_FACTURA",false);
        DecimalGrande("IMP_CUOTTA",false);
        DecimalGrande("QTY_CUOTA",false);
        DecimalGrande("QTY_PRIMCUOT",false);        
        Texto("XTI_INACELER",false);
        Entero("COD_OFICPLAZ",false);
        Entero("QTY_CONCEPTO",false);
        Texto("COD_LNUMERO",false);
        Texto("DES_CPTO144",false);  
        // The two audit columns come last, in the order that rellenarFechaUsuario relies on.
        Fecha("AUD_FMODIFIC",false);
        Texto("AUD_USUARIO",false);
    }
    
    /**
    Se genera el filtro a partir de la informacion que llega como parámetro
    */
    public void generarFiltro(String codCliente, String claseOrden, String idOrden, int idDetalle, int idCodCabOrigen){
        // Column names carry no table prefix here. For ("C1","TRF","0001",3,2) the result is
        // COD_CLIECASH='C1', COD_CLASEORD='TRF', COD_IDORDEN='0001', COD_DETALL=3 and
        // COD_CABECORI=2, joined by AND.
        sFiltro=" COD_CLIECASH     = '"+escaparLiteral(codCliente.trim())+"'";
        sFiltro+=" AND COD_CLASEORD = '"+escaparLiteral(claseOrden.trim())+"'";
        sFiltro+=" AND COD_IDORDEN  = '"+escaparLiteral(idOrden.trim())+"'";
        // The integer keys are written without quotes because those columns are declared with
        // Entero.
        sFiltro+=" AND COD_DETALL   = " + (new Integer(idDetalle)).toString();
        sFiltro+=" AND COD_CABECORI   = "+ (new Integer(idCodCabOrigen)).toString();
    }
    
    /**
    Devuelve el valor siguiente del código de la tabla
    */
    public int indiceCodDetalle(String sCodCliente, String sClaseOrden, String  sIdOrden) throws BbvaException{
        // Starting value used when the order has no detail rows yet.
        int i=1;
        Integer oRespuesta=null;
        sFiltro=" COD_CLIECASH     = '"+escaparLiteral(sCodCliente.trim())+"'";
        sFiltro+=" AND COD_CLASEORD = '"+escaparLiteral(sClaseOrden.trim())+"'";
        sFiltro+=" AND COD_IDORDEN  = '"+escaparLiteral(sIdOrden.trim())+"'";
        
        try{
            // Asks for the highest COD_DETALL through the three-string obtenerDatos, which sets
            // its own filter before calling max.
            oRespuesta = obtenerDatos(sCodCliente,sClaseOrden,sIdOrden);         
            if (oRespuesta!=null) {
                // Adds one to the current highest id: a highest value of 7 gives 8, and a null
                // maximum keeps 1.
                i=oRespuesta.intValue()+1;
            }
            return i;             
        
        }
        catch(Exception e){
            traza(2,"Excepci\u00f3n en 'indiceCodDetalle' de '"+getClass().getName()+"': "+e.getMessage());
            BbvaCashException ex = new BbvaCashException("GENERICO-000", TLCLGnAplicacion.obtenerExcepcion("GENERICO-000"));
            throw ex;
        }
    }    
    
    /**
    Devuelve el valor siguiente al mayor código de detalle de la cabecera origen
    */
    public int indiceCodDetalle(String sCodCliente, String sClaseOrden, String  sIdOrden, int codCabOrigen) throws BbvaException{
        // Default id when no row exists for this origin header.
        int i=1;
        Vector vRespuesta=new Vector();
        sFiltro=" COD_CLIECASH     = '"+escaparLiteral(sCodCliente.trim())+"'";
        sFiltro+=" AND COD_CLASEORD = '"+escaparLiteral(sClaseOrden.trim())+"'";
        sFiltro+=" AND COD_IDORDEN  = '"+escaparLiteral(sIdOrden.trim())+"'";
        // Narrows the search to one origin header, so ids are counted per header rather than per
        // order.
        sFiltro+=" AND COD_CABECORI  = "+(new Integer(codCabOrigen)).toString();
        // Ordering by COD_DETALL puts the highest id in the last element of the result.
        sOrden ="COD_DETALL";
        
        try{
            vRespuesta = obtenerDatos();         
            if (vRespuesta!=null) {
                int indice = vRespuesta.size();    
                // Takes the last row, so for stored ids 1, 2 and 5 the next id is 6. An empty,
                // non-null vector makes elementAt(-1) throw, which ends in GENERICO-000.
                TLCLNeInfDetalleOrden infDetalleOrden=(TLCLNeInfDetalleOrden)vRespuesta.elementAt(indice-1);
                i=infDetalleOrden.idDetalle+1;                
            }
            return i;            
        }
        
        catch(Exception e){
            traza(2,"Excepci\u00f3n en 'indiceCodDetalle' de '"+getClass().getName()+"': "+e.getMessage());
            BbvaCashException ex = new BbvaCashException("GENERICO-000", TLCLGnAplicacion.obtenerExcepcion("GENERICO-000"));
            throw ex;
        }
    }
    
    
    /**
    Elimina los registros de la tabla que cumplen las condiciones pasadas en el parametro.
    @param vDatos: Vector de datos donde:
    vDatos.elementAt(0) --> codigo cliente
    vDatos.elementAt(1) --> clase orden 
    vDatos.elementAt(2) --> id orden 
    @param String filtroParaBorrado: Contiene las condiciones para borrar fisicamente los registros.
    */
    public Vector limpiaTabla(Vector vDatos,String filtroParaBorrado) throws BbvaException{
        Vector v=new Vector();        
        // The three keys are read by position and must be Strings; a null makes trim throw, and no
        // try here wraps it.
        String sCodigoCliente = (String)vDatos.elementAt(0);                //codigo del cliente        
        String sClaseOrden = (String)vDatos.elementAt(1);      
        String idOrden = (String)vDatos.elementAt(2);      
  
        sFiltro  = "TTLBHDOR.COD_CLIECASH = '"+escaparLiteral(sCodigoCliente.trim())+ "'";
        // The order class is optional; filtroParaBorrado must be a parenthesised list of order ids.
        if (!sClaseOrden.trim().equals("")) {
            sFiltro  += " AND TTLBHDOR.COD_CLASEORD = '"+ escaparLiteral(sClaseOrden.trim())+ "'";
        }        
        sFiltro  += " AND TTLBHDOR.COD_IDORDEN ";
        sFiltro +=" IN"+filtroParaBorrado;

        // Any result other than -1 gives a vector holding "OK"; -1 gives an empty vector, never
        // null.
        if (deleteWhere(sFiltro)!=-1){
            v=new Vector();
            v.addElement("OK");
        }
        return v;
    }          
    
    public String modificarDetalle(Vector vDatos) throws BbvaException{
        String codError = "";
        String resultado = "";
        // Index 2 holds the row as it was stored and index 3 the row with the new values; both
        // stay in vDatos for the destination update.
        TLCLNeInfDetalleOrden infDOrdenAntiguo=(TLCLNeInfDetalleOrden)vDatos.elementAt(2);
        TLCLNeInfDetalleOrden infDOrdenModificado=(TLCLNeInfDetalleOrden)vDatos.elementAt(3);
        TLCLNeTBDestinoOrden desOrden = new TLCLNeTBDestinoOrden (sUsuario);
        desOrden.setControlServicio (getControlServicio());
        
        try{
            String sResultado ="";
            //antiguo: viejo, modificado: nuevo
            sResultado = ((String)modificar(infDOrdenModificado, infDOrdenAntiguo).elementAt(0)).trim();
            // The destination update runs only after this table's update succeeded, and either
            // "KO" leads to BD-000.
            if (!sResultado.equalsIgnoreCase("KO")&& !desOrden.modificacionDetalle(vDatos).trim().equalsIgnoreCase("KO")) {
                resultado="OK";
            }                   
            else
                codError="BD-000";
            if (!codError.trim().equalsIgnoreCase("")){
                BbvaCashException bbvaEx = new BbvaCashException(codError,TLCLGnAplicacion.obtenerExcepcion(codError));           
                throw bbvaEx;
            }         
            return resultado;
        
        }
        catch(BbvaException bbvaEx){
            throw bbvaEx;
        }
        catch(Exception ex){
            traza(2,"Excepci\u00f3n en 'modificarDetalle' de '"+getClass().getName()+"': "+ex.getMessage());
            BbvaCashException e = new BbvaCashException("GENERICO-000", TLCLGnAplicacion.obtenerExcepcion("GENERICO-000"));
            throw e;
        }  
    }
    
     public Vector modificarFechaValor(String sCodigoCliente, String sClaseOrden, String idOrden, String sNuevaFecha, String sUsuario) throws BbvaARQException {
        Vector vRespuesta=null;
        StringBuffer sFiltro1 = new StringBuffer();
        StringBuffer sModificacion = new StringBuffer();
        // The conditions are wrapped in parentheses and built in a local buffer before being
        // copied into the shared sFiltro.
        sFiltro1.append("(TTLBHDOR.COD_CLIECASH = '").append(escaparLiteral(sCodigoCliente.trim())).append("'");
        sFiltro1.append(" AND TTLBHDOR.COD_CLASEORD = '").append(escaparLiteral(sClaseOrden.trim())).append("'");
        sFiltro1.append(" AND TTLBHDOR.COD_IDORDEN = '").append(escaparLiteral(idOrden.trim())).append("')");
        sFiltro = sFiltro1.toString();
        // With a null or empty date the SET text stays empty, and that empty string is still
        // passed to modificarConCondicion.
        if (sNuevaFecha!= null && !sNuevaFecha.equals(""))
            sModificacion.append("TTLBHDOR.FEC_VALOCASH = '").append(escaparLiteral(sNuevaFecha.trim())).append("'");
        try{            
            vRespuesta=modificarConCondicion(sFiltro, sModificacion.toString());            
        }
        catch (BbvaARQException exArq) {
            // Architecture exceptions are tagged with this object as origin and traced at level 8
            // before being rethrown.
            exArq.setOrigen(this);
            TLCLTrace.trace(8,this.getClass().getName(),"modificarFechaValor",exArq.getMessage(),exArq);
            throw exArq;
        }
        catch (Exception ex){
            TLCLTrace.trace(8,this.getClass().getName(),"modificarFechaValor",ex.getMessage(),ex);
            // Any other exception is traced at level 8 and wrapped by tipificarExcepcion without
            // an error code.
            throw BbvaARQException.tipificarExcepcion(null,ex);
        }
        return vRespuesta;      
    }      

    /**
    * Modifica los certificados relacionados con un detalle de una orden
    */
    public Vector modificarPCertificados(TLCLNeInfDetalleOrden objModificado, TLCLNeInfDetalleOrden objViejo) throws BbvaCashException{
        return null;
    }
    
    /**
        Nombre de la tabla
    */             
    public String nombreTabla(){
        // Same name that prefixes the columns in the filters of this class.
        return "TTLBHDOR";
    }      
    
    /**
    Recibe como parámetro un objeto con los campos clave. Realiza una consulta en la tabla y retorna el objeto
    con los datos.
    @param objeto un TLCLNeInfCreacionManualOrdenes2F con los datos necesarios para realizar la consulta
    @return el primer detalle encontrado, o null si no hay ninguno
    @throws BbvaNGException excepcion controlada de la operacion    
    */
    public TLCLNeInfDetalleOrden obtenerDatos(Object objeto) throws BbvaNGException {
        TLCLNeInfDetalleOrden respuesta = null;
        Vector vRespuesta = null;
        String codError = "";
        try{
            // A parameter of any other type fails this cast, and the catch below reports it as
            // GGE9900001.
            TLCLNeInfCreacionManualOrdenes2F infCreacionManual2F= (TLCLNeInfCreacionManualOrdenes2F)objeto;                        
            // Matches all five key columns, so at most the one detail with that id in that origin
            // header is expected.
            generarFiltro(infCreacionManual2F.codCliente, infCreacionManual2F.claseOrden, infCreacionManual2F.idOrden, infCreacionManual2F.idDetalle, infCreacionManual2F.codCabOrigen);
            vRespuesta= obtenerDatos();
            // Both a null vector and an empty one return null.
            if(vRespuesta!=null && vRespuesta.size()>0)
                respuesta = (TLCLNeInfDetalleOrden)vRespuesta.elementAt(0);       
            return respuesta;
        }
        catch (BbvaARQException exArq) {
            // Architecture exceptions keep their type but get code GGE9900001 and this object as
            // origin.
            exArq.setCodeError("GGE9900001");
            exArq.setOrigen(this);
            throw exArq;
        }           
        catch (Exception ex1) {
            BbvaARQException bbvaEx=BbvaARQException.tipificarExcepcion("GGE9900001",ex1);
            throw bbvaEx;            
        }           
    }
    
    /**
    Se realiza una consultar para obtener el máximo de la columna idDetalle a partir de los campos clave pasados como parámetro
    */        
    public Integer obtenerDatos(String codCliente, String claseOrden, String idOrden) throws BbvaException{
        Integer oRespuesta = null;
        String sColumna = "";
        try{
            sFiltro = "TTLBHDOR.COD_CLIECASH  = '" +escaparLiteral(codCliente.trim()) + "'";
            sFiltro += " AND TTLBHDOR.COD_CLASEORD = '"+ escaparLiteral(claseOrden.trim())+ "'";
            sFiltro += " AND TTLBHDOR.COD_IDORDEN = '"+ escaparLiteral(idOrden.trim())+ "'";
            sColumna = "COD_DETALL";
            // The inherited max runs over COD_DETALL using the filter just set; the result is null
            // when there is nothing to aggregate, which indiceCodDetalle handles.
            oRespuesta = max(sColumna);
            return oRespuesta;
        } catch (Exception e){
            traza(2,"Excepci\u00f3n en 'obtenerDatos' de '"+getClass().getName()+"': "+e.getMessage());
            BbvaCashException ex = new BbvaCashException("GENERICO-000", TLCLGnAplicacion.obtenerExcepcion("GENERICO-000"));
            throw ex;
        }
    }        
    
    /**
    Se realiza una consultar a partir de los campos clave pasados como parámetro
    */        
    public Vector obtenerDatos(String codCliente, String claseOrden, String idOrden, int iCodCabOrig) throws BbvaException{
        Vector vRespuesta=null;
        try{
            sFiltro = "TTLBHDOR.COD_CLIECASH  = '" +escaparLiteral(codCliente.trim()) + "'";
            // Classes TINC and TINT both read rows stored under class TIN, and any other class is
            // matched as given.
            if (claseOrden.trim().equals("TINC") || claseOrden.trim().equals("TINT"))
                sFiltro += " AND TTLBHDOR.COD_CLASEORD = 'TIN'";
            else
                sFiltro += " AND TTLBHDOR.COD_CLASEORD = '"+ escaparLiteral(claseOrden.trim())+ "'";
            sFiltro += " AND TTLBHDOR.COD_IDORDEN = '"+ escaparLiteral(idOrden.trim())+ "'";
            // The origin header is an int and is appended without quotes.
            sFiltro += " AND COD_CABECORI = "+iCodCabOrig;   
            
            // Rows come back in ascending id order.
            sOrden = "COD_DETALL";
           
            vRespuesta=obtenerDatos();
            return vRespuesta;
        } catch (BbvaException bbvaE) {
            traza(2,"Excepci\u00f3n en 'obtenerDatos' de '"+getClass().getName()+"': "+bbvaE.getMessage());
            throw bbvaE;
        }
        
        catch (Exception e){
            traza(2,"Excepci\u00f3n en 'obtenerDatos' de '"+getClass().getName()+"': "+e.getMessage());
            BbvaCashException ex = new BbvaCashException("GENERICO-000", TLCLGnAplicacion.obtenerExcepcion("GENERICO-000"));
            throw ex;
        }
    }
    
    /**
    Se realiza una consultar a partir de los campos clave pasados como parámetro
    */        
    public Vector obtenerDatos(String codCliente, String claseOrden, String idOrden, String codOrigen) throws BbvaException{
        Vector vRespuesta=null;
        
        try{
            sFiltro = "TTLBHDOR.COD_CLIECASH  = '" +escaparLiteral(codCliente.trim()) + "'";
            sFiltro += " AND TTLBHDOR.COD_CLASEORD = '"+ escaparLiteral(claseOrden.trim())+ "'";
            sFiltro += " AND TTLBHDOR.COD_IDORDEN = '"+ escaparLiteral(idOrden.trim())+ "'";
            // CPG origin codes lose only what TLCLGnCadenas.trimDerecha removes, and other classes
            // use a full trim, as in existeNumeroReferencia.
            if (claseOrden.trim().equals("CPG"))
                sFiltro += " AND TTLBHDOR.COD_ORIGE = '"+escaparLiteral(TLCLGnCadenas.trimDerecha(codOrigen))+"'";
            else
                sFiltro += " AND TTLBHDOR.COD_ORIGE = '"+ escaparLiteral(codOrigen.trim())+ "'";
            vRespuesta=obtenerDatos();
            return vRespuesta;
        } catch (BbvaException bbvaE) {
            traza(2,"Excepci\u00f3n en 'obtenerDatos' de '"+getClass().getName()+"': "+bbvaE.getMessage());
            throw bbvaE;
        }
        
        catch (Exception e){
            traza(2,"Excepci\u00f3n en 'obtenerDatos' de '"+getClass().getName()+"': "+e.getMessage());
            BbvaCashException ex = new BbvaCashException("GENERICO-000", TLCLGnAplicacion.obtenerExcepcion("GENERICO-000"));
            throw ex;
        }
    }
    
    /**
    Se realiza una consultar a partir de los campos clave pasados como parámetro
    */        
    public Vector obtenerDatosOrdenadosPorDivisa(String codCliente, String claseOrden, String idOrden, int iCodCabOrig) throws BbvaException{
        Vector vRespuesta=null;
        try{
            sFiltro = "TTLBHDOR.COD_CLIECASH  = '" +escaparLiteral(codCliente.trim()) + "'";
            // Same filter as the int variant of obtenerDatos, TINC and TINT to TIN included; only
            // the ordering differs.
            if (claseOrden.trim().equals("TINC") || claseOrden.trim().equals("TINT"))
                sFiltro += " AND TTLBHDOR.COD_CLASEORD = 'TIN'";
            else
                sFiltro += " AND TTLBHDOR.COD_CLASEORD = '"+ escaparLiteral(claseOrden.trim())+ "'";
            sFiltro += " AND TTLBHDOR.COD_IDORDEN = '"+ escaparLiteral(idOrden.trim())+ "'";
            sFiltro += " AND COD_CABECORI = "+iCodCabOrig;   
            
            // Rows are grouped by currency code instead of by detail id.
            sOrden ="COD_DIISOALF";
            vRespuesta=obtenerDatos();
            return vRespuesta;
        } catch (BbvaException bbvaE) {
            traza(2,"Excepci\u00f3n en 'obtenerDatos' de '"+getClass().getName()+"': "+bbvaE.getMessage());
            throw bbvaE;
        }
        
        catch (Exception e){
            traza(2,"Excepci\u00f3n en 'obtenerDatos' de '"+getClass().getName()+"': "+e.getMessage());
            BbvaCashException ex = new BbvaCashException("GENERICO-000", TLCLGnAplicacion.obtenerExcepcion("GENERICO-000"));
            throw ex;
        }
    }

    public Object rellenarFechaUsuario(Object objInf) throws BbvaARQException{
        try{        
            // Gets the fields of the row class registered in formatoTabla, through reflection.
            TLCLSvMetaClase mClaseAux = tablaColumnas.getMetaClase();
            Field arrCampos [] = mClaseAux.recogerCampos();
            int longitudArray = arrCampos.length;                  
            // Los dos últimos campos son AUD_FMODIFIC y AUD_USUARIO
            arrCampos [arrCampos.length-2].set(objInf, TLCLGnFecha.fechaActual());
            arrCampos [arrCampos.length-1].set(objInf, sUsuario);
        } catch (Exception ex){
            traza(2,"Excepci\u00f3n en 'rellenarFechaUsuario' :" + ex.getMessage()); 
            // Reflection failures, such as a value of the wrong type for the field, are wrapped by
            // tipificarExcepcion.
            throw BbvaARQException.tipificarExcepcion(null,ex); 
        } 
        return objInf;
    }

    /**
    Duplica las comillas simples para usar el valor dentro de un literal SQL
    */
    private static String escaparLiteral(String valor) {
        // A null is passed through unchanged; every caller here trims first, so a null key fails
        // before reaching this method.
        if (valor == null)
            return valor;
        StringBuffer sb = new StringBuffer(valor.length());
        for (int i = 0; i < valor.length(); i++) {
            char c = valor.charAt(i);
            sb.append(c);
            // Each quote is doubled, so O'Neil becomes O''Neil and stays inside the quoted SQL
            // literal.
            if (c == '\'')
                sb.append('\'');
        }
        return sb.toString();
    }

    
}

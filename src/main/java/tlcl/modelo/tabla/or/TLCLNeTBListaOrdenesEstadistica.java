/*
 * Builds statistics over the order headers in TTLBHCAB. Each result row groups on order class,
 * client and currency, and carries a COUNT of headers and SUMs of record totals and amounts. Every
 * row must fall within a processing-date range and a fixed set of status codes. The three
 * obtenerDatos overloads differ in how they restrict currency and order class. Each fills the
 * inherited sFiltro, sConsultaEspecial and sOrden, then calls the inherited no-argument
 * obtenerDatos(). Any BbvaException passes through unchanged; any other failure becomes a
 * BbvaCashException coded GENERICO-000.
 */
package tlcl.modelo.tabla.or;

import com.grupobbva.ii.sf.base.BbvaException;

import java.util.Vector;

import tlcl.configuracion.BbvaCashException;
import tlcl.configuracion.TLCLGnAplicacion;
import tlcl.modelo.TLCLSvBDconExcepcion;
import tlcl.modelo.inf.or.TLCLNeInfListaOrdenesEstadistica;

public class TLCLNeTBListaOrdenesEstadistica 
extends TLCLSvBDconExcepcion 
{
    /**
     * The class object that formatoTabla registers; the constructor creates it first.
     */
    TLCLNeInfListaOrdenesEstadistica infListaOrdenesEstadistica;
        /**
         * Set only in the constructor; the query methods filter on their own currency arguments.
         */
        String sCodigoDivisa; // 978 = euros.

        public TLCLNeTBListaOrdenesEstadistica(String sUser, String codDivisa)
        {
            super(sUser);

                sCodigoDivisa = codDivisa;
                infListaOrdenesEstadistica = new TLCLNeInfListaOrdenesEstadistica();
                formatoTabla();
        }

        // Duplica las comillas simples para usar el valor dentro de un literal SQL.
        private static String escaparLiteral(Object valor)
        {
                return valor == null ? null : valor.toString().replace("'", "''");
        }

        /**
         * Registers aggregate expressions with aliases (NUMFICHENVIADOS, TOTREGIS, TOTIMP) next to
         * plain columns. Only COD_CLASEORD and COD_CLIECASH are flagged true.
         */
        public void formatoTabla() 
        { 
                cargarObjetoClase(infListaOrdenesEstadistica);
                        Texto("TTLBHCAB.COD_CLASEORD",true);
                        Entero("COUNT (TTLBHCAB.COD_CLASEORD) AS NUMFICHENVIADOS",false);
                        Entero("SUM(TTLBHCAB.QNU_TOTREGIS) AS TOTREGIS",false);
                        Texto("TTLBHCAB.COD_DIISOALF",false);
                        DecimalGrande("SUM(TTLBHCAB.QTY_TOTIMPOR) AS TOTIMP",false);
                        Texto("TTLBHCAB.COD_CLIECASH",true);
        }

        public String nombreTabla() 
        {
                return "TTLBHCAB";
        }

        // Obtener los datos de las ordenes entre dos fechas.
        public Vector obtenerDatos(String sCodCliente, String sClaseOrden, String fechaDesde, String fechaHasta, String codDivisa)
        throws BbvaException 
        {

                // Filters on one currency rule and excludes the DVR and CCT classes. sClaseOrden
                // does not enter the filter.
                Vector vRespuesta = null;
                try {

                        // A blank client adds no client condition, so all clients are counted. The
                        // trailing AND is there because more conditions always follow.
                        if(!sCodCliente.trim().equals(""))
                                this.sFiltro = " TTLBHCAB.COD_CLIECASH = '" + escaparLiteral(sCodCliente.trim()) + "' AND ";
                        else
                                this.sFiltro = "";

                        this.sFiltro += " TTLBHCAB.COD_CLASEORD <> 'DVR' AND TTLBHCAB.COD_CLASEORD <> 'CCT' AND ";

                        // Both ends of the date range are inclusive, and the dates are compared as
                        // quoted literals of the trimmed text.
                        this.sFiltro += "(TTLBHCAB.FEC_PROCESCA >= '" + escaparLiteral(fechaDesde.trim()) + "'";
                        this.sFiltro += " AND TTLBHCAB.FEC_PROCESCA <= '" + escaparLiteral(fechaHasta.trim()) + "')";

                        // The parentheses are needed because AND binds tighter than OR. Without
                        // them, a row with status 006 or 022 would match whatever its client,
                        // class or date.
                        this.sFiltro += " AND (TTLBHCAB.COD_ESTACASH = '004'";
                        this.sFiltro += " OR TTLBHCAB.COD_ESTACASH = '006'";
                        this.sFiltro += " OR TTLBHCAB.COD_ESTACASH = '022')";

                        this.sFiltro += " AND (TTLBHCAB.COD_DIISOALF";
                        // A trimmed "978" gives "(TTLBHCAB.COD_DIISOALF <> '724')". Any other code
                        // gives "= '724'" instead.
                        if (codDivisa.trim().equalsIgnoreCase("978")) this.sFiltro += " <> " ;
                        else this.sFiltro += " = ";
                        this.sFiltro += "'724')";

                        // Lists exactly the three registered columns that are not inside COUNT or
                        // SUM.
                        this.sConsultaEspecial=" TTLBHCAB.COD_CLASEORD, ";
                        this.sConsultaEspecial+="TTLBHCAB.COD_CLIECASH, ";
                        this.sConsultaEspecial+="TTLBHCAB.COD_DIISOALF";
                        sOrden="TTLBHCAB.COD_CLASEORD";

                        vRespuesta = obtenerDatos();

                }  catch (BbvaException exc) {
                        // The fallback exception takes its message from the application lookup for
                        // GENERICO-000.
                        throw exc;

                } catch (Exception ex1) {
                        BbvaCashException e = new BbvaCashException("GENERICO-000",TLCLGnAplicacion.obtenerExcepcion("GENERICO-000"));
                        throw e;
                }
                return vRespuesta;
        }

        /**
         * Matches any of the given currencies. It keeps only headers with a positive total amount
         * and, like the first overload, excludes DVR and CCT.
         */
        public Vector obtenerDatos(String sCodCliente, String sClaseOrden, String fechaDesde, String fechaHasta, Vector codDivisa)
        throws BbvaException 
        {
                Vector vRespuesta = null;

                try {
                        this.sFiltro = "";
                        if(!sCodCliente.trim().equals(""))
                                this.sFiltro = " TTLBHCAB.COD_CLIECASH = '" + escaparLiteral(sCodCliente.trim()) + "' AND ";
                        else
                                this.sFiltro = "";


                        // There is no trailing AND here, because the next condition begins with
                        // its own AND.
                        this.sFiltro += " TTLBHCAB.COD_CLASEORD <> 'DVR' AND TTLBHCAB.COD_CLASEORD <> 'CCT' ";

                        this.sFiltro += " AND (TTLBHCAB.COD_ESTACASH = '004'";
                        this.sFiltro += " OR TTLBHCAB.COD_ESTACASH = '022'";
                        this.sFiltro += " OR TTLBHCAB.COD_ESTACASH = '006')";

                        this.sFiltro += " AND (TTLBHCAB.FEC_PROCESCA >= '" + escaparLiteral(fechaDesde.trim()) + "'";
                        this.sFiltro += " AND TTLBHCAB.FEC_PROCESCA <= '" + escaparLiteral(fechaHasta.trim()) + "')";
                        this.sFiltro += " AND TTLBHCAB.QTY_TOTIMPOR > 0";

                        this.sFiltro += " AND ";
                        this.sFiltro += "(";
                        // The codes are joined with OR inside one pair of parentheses. For
                        // example, ["EUR","USD"] gives "(TTLBHCAB.COD_DIISOALF= 'EUR' OR
                        // TTLBHCAB.COD_DIISOALF= 'USD') ". An empty vector leaves the parentheses
                        // empty.
                        for (int i=0; i<codDivisa.size(); i++)
                        {
                                if (i==0)
                                        this.sFiltro += "TTLBHCAB.COD_DIISOALF"+ "= '" + escaparLiteral(codDivisa.get(i)) + "'";
                                else
                                        this.sFiltro += " OR TTLBHCAB.COD_DIISOALF"+ "= '" + escaparLiteral(codDivisa.get(i)) + "'";
                        };
                        this.sFiltro += ") ";

                        this.sConsultaEspecial=" TTLBHCAB.COD_CLASEORD, ";
                        this.sConsultaEspecial+="TTLBHCAB.COD_CLIECASH, ";
                        this.sConsultaEspecial+="TTLBHCAB.COD_DIISOALF";
                        // Sorts by currency first, then by order class within each currency.
                        sOrden="TTLBHCAB.COD_DIISOALF, TTLBHCAB.COD_CLASEORD";

                        vRespuesta = obtenerDatos();

                }  catch (BbvaException exc) {
                        throw exc;

                } catch (Exception ex1) {
                        BbvaCashException e = new BbvaCashException("GENERICO-000",TLCLGnAplicacion.obtenerExcepcion("GENERICO-000"));
                        throw e;
                }
                return vRespuesta;
        }



        /**
         * Takes its classes from vClaseOrden instead of excluding DVR and CCT. It also accepts
         * status 028 and does not require a positive amount.
         */
        public Vector obtenerDatos(String sCodCliente, String sClaseOrden, String fechaDesde, String fechaHasta,
                        Vector codDivisa, Vector vClaseOrden)
        throws BbvaException 
        {Vector vRespuesta = null;

        try {
                this.sFiltro = "";
                if(!sCodCliente.trim().equals(""))
                        this.sFiltro = " TTLBHCAB.COD_CLIECASH = '" + escaparLiteral(sCodCliente.trim()) + "' AND ";
                else
                        this.sFiltro = "";
                // Clase de ordenes.
                if (vClaseOrden.size()>0){
                        // The classes are joined with OR, for example "(TTLBHCAB.COD_CLASEORD=
                        // 'TR' OR TTLBHCAB.COD_CLASEORD= 'NO') AND ". An empty vector skips this
                        // block, so every class is counted.
                        this.sFiltro += "(";
                        for (int i=0; i<vClaseOrden.size(); i++){
                                if (i==0)
                                        this.sFiltro += "TTLBHCAB.COD_CLASEORD"+ "= '" + escaparLiteral(vClaseOrden.get(i)) + "'";
                                else
                                        this.sFiltro += " OR TTLBHCAB.COD_CLASEORD"+ "= '" + escaparLiteral(vClaseOrden.get(i)) + "'";
                        };
                        this.sFiltro += ") AND ";
                }

                this.sFiltro += "(TTLBHCAB.COD_ESTACASH = '004'";
                this.sFiltro += " OR TTLBHCAB.COD_ESTACASH = '022'";
                this.sFiltro += " OR TTLBHCAB.COD_ESTACASH = '028'";
                this.sFiltro += " OR TTLBHCAB.COD_ESTACASH = '006')";

                this.sFiltro += " AND (TTLBHCAB.FEC_PROCESCA >= '" + escaparLiteral(fechaDesde.trim()) + "'";
                this.sFiltro += " AND TTLBHCAB.FEC_PROCESCA <= '" + escaparLiteral(fechaHasta.trim()) + "')";

                // Currency is filtered only when exactly one code is given. An empty vector or two
                // or more codes leave every currency in the result.
                if(codDivisa.size()==1)
                {
                        this.sFiltro += " AND TTLBHCAB.COD_DIISOALF"+ "= '" + escaparLiteral(codDivisa.get(0)) + "'";
                }

                this.sConsultaEspecial=" TTLBHCAB.COD_CLASEORD, ";
                this.sConsultaEspecial+="TTLBHCAB.COD_CLIECASH, ";
                this.sConsultaEspecial+="TTLBHCAB.COD_DIISOALF";
                sOrden="TTLBHCAB.COD_DIISOALF, TTLBHCAB.COD_CLASEORD";

                vRespuesta = obtenerDatos();

        }  catch (BbvaException exc) {
                throw exc;
        } 
        catch (Exception ex1) {
                BbvaCashException e = new BbvaCashException("GENERICO-000",TLCLGnAplicacion.obtenerExcepcion("GENERICO-000"));
                throw e;
        }

        return vRespuesta;
        }

}

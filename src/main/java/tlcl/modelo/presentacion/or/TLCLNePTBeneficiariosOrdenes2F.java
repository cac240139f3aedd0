/*
 * Builds SQL filter strings over the TTLBHDES beneficiary table and hands them to inherited
 * data-access calls to delete, look up or list the beneficiaries of a client's orders. Every
 * constructor creates the TLCLNeInfDestino holder and then calls formatoTabla, which registers
 * that holder and the column list the inherited calls work from. Each public query method first
 * writes the inherited sFiltro (and, for listings, sOrden) and only then calls baja, obtenerDatos
 * or obtenerDatosPresentacion, so those fields carry state between the two steps. When reading,
 * the classes PRD, PNM, PPE, PPA and PTR are looked up under REC, NOM, PNS, PAP and TRA.
 */
package tlcl.modelo.presentacion.or;

import com.grupobbva.ii.sf.base.BbvaARQException;

import java.util.Vector;

import tlcl.modelo.TLCLNeInfPresentacion;
import tlcl.modelo.TLCLSvPresentacion;
import tlcl.modelo.inf.or.TLCLNeInfDestino;
import tlcl.utilidades.TLCLTrace;

public class TLCLNePTBeneficiariosOrdenes2F extends TLCLSvPresentacion {
  /**
   * Column-mapping holder passed to cargarObjetoClase in formatoTabla; each constructor assigns it
   * before calling formatoTabla, since that call uses it straight away.
   */
  TLCLNeInfDestino tLCLNeInfDestino;
  /**
   * Sets only the user and leaves the inherited claseOrden as the superclass sets it.
   */
  public TLCLNePTBeneficiariosOrdenes2F (String sUsuario) {
     super(sUsuario);
     tLCLNeInfDestino = new TLCLNeInfDestino();
     formatoTabla();
  }
  /**
   * Also stores the order class in the inherited claseOrden field before the columns are declared.
   */
  public TLCLNePTBeneficiariosOrdenes2F(String sCodigoCliente, String sClaseOrden) {
     super(sCodigoCliente);
     this.claseOrden = sClaseOrden;
     tLCLNeInfDestino = new TLCLNeInfDestino();
     formatoTabla();
  }
    /**
     * Starts from an existing presentation object instead of an empty one, then sets the order
     * class and columns as the other constructors do.
     */
    public TLCLNePTBeneficiariosOrdenes2F(TLCLNeInfPresentacion infPresentacion, String usuario, String sClaseOrden) {
     super(infPresentacion, usuario);
     this.claseOrden = sClaseOrden;
     tLCLNeInfDestino   = new TLCLNeInfDestino();
     formatoTabla();

  }
  /**
   * Borra beneficiarios seg?n la clase de ordenes
   *
   * @param cliente c?digo del cliente
   * @param tipoOrden clase de orden
   * @param codigoOrigen c?digo del origen
   * @return vector devuelto por la baja
   * @exception BbvaARQException Excepci?n
   */

  public Vector borrarBeneficiarios(String cliente, String tipoOrden,
                                    String codigoOrigen) throws
  BbvaARQException {

    //  Rellenamos el filtro
    try {
      // Each value is trimmed and has every single quote doubled so it stays inside its quoted SQL
      // literal; for example, cliente " O'B " becomes COD_CLIECASH = 'O''B'. A null argument
      // throws NullPointerException here, which the generic catch below wraps.
      sFiltro = new StringBuffer("COD_CLIECASH = '").append(cliente.trim().replace("'", "''")).append("'").
                toString();
      sFiltro += new StringBuffer(" AND COD_CLASEORD = '").append(
          tipoOrden.trim().replace("'", "''")).append("'").
                 toString();
      sFiltro += new StringBuffer(" AND COD_IDORIGEN= '").append(
          codigoOrigen.trim().replace("'", "''")).append("'").
                 toString();

      // The delete runs with the filter just built; unlike the read methods, tipoOrden is used as
      // given, with no PRD to REC style mapping.
      return baja();
    }
    catch (BbvaARQException arqEx) {
      // An architecture exception is tagged with this object as origin, traced at level 8 and
      // rethrown unchanged; any other exception is traced and turned into a BbvaARQException by
      // tipificarExcepcion, so callers only ever see that type.
      arqEx.setOrigen(this);
      TLCLTrace.trace(8, this.getClass().getName(),
                      "borrarBeneficiarios()",
                      "No se han borrado los beneficiarios.", arqEx);
      throw arqEx;
    }
    catch (Exception ex) {
      TLCLTrace.trace(8, this.getClass().getName(),
                      "borrarBeneficiarios()",
                      "No se han borrado los beneficiarios.", ex);
      throw BbvaARQException.tipificarExcepcion(null, ex);
    }

  }

  /**
   * Borra beneficiarios seg?n un objeto infDestino
   *
   * @param infBeneficiarios datos del beneficiario
   * @return vector devuelto por la baja
   * @exception BbvaARQException Excepci?n
   */

  public Vector borrarBeneficiarios(TLCLNeInfDestino infBeneficiarios) throws
  BbvaARQException {
    // Delegates using the holder's public fields; a null holder throws NullPointerException here,
    // outside any try, so it is not traced.
    return borrarBeneficiarios(infBeneficiarios.codCliente,
                               infBeneficiarios.claseOrden,
                               infBeneficiarios.codOrigen);
  }

  /**
   * M?todo que indica si existe un destino
   *
   * @param sCodigoCliente c?digo del cliente
   * @param sClaseOrden clase de orden
   * @param sCodigoOrigen c?digo del origen
   * @param sCodigoDestino c?digo del destino
   * @return vector con 1 registro de beneficiario si existe o vector vac?o
   si no existe
   * @exception BbvaARQException exepci?n
   */

  public Vector existeDestino(String sCodigoCliente, String sClaseOrden,
                              String sCodigoOrigen, String sCodigoDestino) throws
  BbvaARQException {

    String codError = "";
    Vector vRespuesta = null;

    try {
      // These five classes are searched under a different stored class; for example, sClaseOrden
      // "PRD" reads rows with COD_CLASEORD = 'REC'. Any other class is matched as given, after
      // trimming and quote doubling.
      if ( (sClaseOrden.equals("PRD")) || (sClaseOrden.equals("PNM")) ||
          (sClaseOrden.equals("PPE")) || (sClaseOrden.equals("PPA")) ||
          (sClaseOrden.equals("PTR"))) {

        // Estas clases de orden guardan sus beneficiarios bajo otra clase
        String sClaseOrdenAux = "";
        if (sClaseOrden.equals("PRD")) {
          sClaseOrdenAux = "REC";
        }
        else if (sClaseOrden.equals("PNM")) {
          sClaseOrdenAux = "NOM";
        }
        else if (sClaseOrden.equals("PPE")) {
          sClaseOrdenAux = "PNS";
        }
        else if (sClaseOrden.equals("PPA")) {
          sClaseOrdenAux = "PAP";
        }
        else if (sClaseOrden.equals("PTR")) {
          sClaseOrdenAux = "TRA";
        }

        sFiltro = new StringBuffer("TTLBHDES.COD_CLIECASH = '").append(
            sCodigoCliente.trim().replace("'", "''")).append("'").
                  toString();
        // sClaseOrdenAux is always one of the five fixed literals set just above, so it needs no
        // quote doubling.
        sFiltro += new StringBuffer(" AND TTLBHDES.COD_CLASEORD ='").append(
            sClaseOrdenAux.trim()).append("'").
                   toString();
      }
      else {
        sFiltro = new StringBuffer("TTLBHDES.COD_CLIECASH = '").append(
            sCodigoCliente.trim().replace("'", "''")).append("'").
                  toString();
        sFiltro += new StringBuffer(" AND TTLBHDES.COD_CLASEORD ='").append(
            sClaseOrden.trim().replace("'", "''")).append("'").
                   toString();
      }

      sFiltro += new StringBuffer(" AND TTLBHDES.COD_IDORIGEN ='").append(
          sCodigoOrigen.trim().replace("'", "''")).append("'").
                 toString();
      // The destination code is upper-cased but the column is not, so input "ab1" only matches a
      // stored 'AB1'.
      sFiltro += new StringBuffer(" AND TTLBHDES.COD_IDESTINO = '").append(
          sCodigoDestino.trim().toUpperCase().replace("'", "''")).append("'").
                 toString();

      // The filter fixes all four identifying columns, so the returned vector is empty when no
      // beneficiary matches.
      vRespuesta = obtenerDatos();
      return vRespuesta;
    }

    catch (BbvaARQException arqEx) {
      arqEx.setOrigen(this);
      TLCLTrace.trace(8, this.getClass().getName(),
                      "existeDestino()",
                      "No se ha comprobado si existe o no el beneficiario", arqEx);
      throw arqEx;
    }
    catch (Exception ex) {
      TLCLTrace.trace(8, this.getClass().getName(),
                      "existeDestino()",
                      "No se ha comprobado si existe o no el beneficiario", ex);
      throw BbvaARQException.tipificarExcepcion(null, ex);
    }

  }
  /**
   * Registers the holder, then declares the columns in this order; Entero marks numeric columns
   * and Texto text ones. The true flag is set only on COD_CLIECASH, COD_CLASEORD, COD_IDORIGEN and
   * COD_IDESTINO, the same four columns existeDestino filters on. Columns without the TTLBHDES
   * prefix are left unqualified.
   */
  public void formatoTabla(){

    cargarObjetoClase(tLCLNeInfDestino);

    Texto("TTLBHDES.COD_CLIECASH",true);
    Texto("TTLBHDES.COD_CLASEORD",true);
    Texto("TTLBHDES.COD_IDORIGEN",true);
    Texto("TTLBHDES.COD_IDESTINO",true);
    Texto("TTLBHDES.DES_DESTINO",false);
    Texto("TTLBHDES.COD_NIFDESTI",false);
    Texto("TTLBHDES.DES_DOMIDES1",false);
    Texto("TTLBHDES.DES_DOMIDES2",false);
    Texto("TTLBHDES.DES_DOMIDES3",false);
    Texto("TTLBHDES.DES_CPLAZA",false );
    Entero("TTLBHDES.COD_PROVINCI",false );
    Entero("TTLBHDES.COD_CDIPOS",false );
    Texto("TTLBHDES.XTI_CLASEASU",false );
    Texto("TTLBHDES.COD_PAISOALF",false );
    Texto("TTLBHDES.DES_CUENDEST",false );
    Texto("TTLBHDES.COD_BANABA",false );
    Texto("TTLBHDES.DES_OFICIDES",false );
    Texto("TTLBHDES.COD_INSTRUC",false );
    Entero("TTLBHDES.COD_BANCSB",false );
    Texto("TTLBHDES.DES_TITULCTA",false );
    Texto("TTLBHDES.DES_BANCO",false );
    Texto("TTLBHDES.DES_INSTRUCC",false );
    Texto("TTLBHDES.COD_SWFIT",false );
    Texto("TTLBHDES.COD_ESTADIS",false );
    Entero("TTLBHDES.COD_FORMASUN",false );
    Texto("TTLBHDES.XTI_DOCIDENT",false );
    Texto("TTLBHDES.COD_TELFPROV",false );
    Texto("TTLBHDES.DES_PRSCONT",false );
    Entero("TTLBHDES.COD_OFICPLAZ",false );
    Texto("TTLBHDES.COD_CDNITR",false );
    Texto("TTLBHDES.COD_SUFPRESE",false );
    Texto("TTLBHDES.COD_ENTREGA",false );
    Texto("TTLBHDES.COD_SUCURENT",false );
    Texto("TTLBHDES.COD_COMUNA",false );
    Texto("DES_DNOMBER",false );
    Texto("XTI_DIDEBCOT",false );
    Texto("XTI_DIDEBCOI",false );
    Texto("COD_BANCINTE",false );
    Texto("DES_DDIRECC",false );
    Texto("DES_DDIRBCOT",false );
    Texto("COD_DPAIBCOI",false );
    Texto("DES_DNOMCO",false );
    Texto("DES_DDIRBCOI",false );
    Texto("DES_DCUEBCOI",false );
    Texto("COD_GASTODES",false );
    Entero("COD_CDIPOS2",false );
    Texto("TTLBHDES.COD_PRSCONT",false );
    Texto("TTLBHDES.DES_EMAIL",false );
    Texto("TTLBHDES.COD_FAXPORT",false );
    Texto("TTLBHDES.XSN_FORMPAGO",false );
    Texto("TTLBHDES.COD_BANCASH",false );
    Date("TTLBHDES.AUD_FMODIFIC",false,"",false,21,false,1,100);
    Texto("TTLBHDES.AUD_USUARIO",false );
  }

  /**
   * Table read by the inherited queries; the filters qualify their columns with this same name.
   */
  public String nombreTabla() {
      return "TTLBHDES";
  }

  /**
   * Passes empty sCodDestino and sDesDestino, so the full overload adds no LIKE condition.
   */
  public TLCLNeInfPresentacion obtenerDatos(String sCodigoCliente,String sClaseOrden,String sCodigoOrigen,String tipoEntorno,String tipoOrdenacion)
      throws BbvaARQException {
      return  obtenerDatos( sCodigoCliente, sClaseOrden, sCodigoOrigen, tipoEntorno, tipoOrdenacion,"","");
  }

  /**
   * Lists a client's beneficiaries for one order class and origin, optionally narrowed by a text
   * search and ordered as tipoOrdenacion asks.
   */
  public TLCLNeInfPresentacion obtenerDatos(String sCodigoCliente,String sClaseOrden,String sCodigoOrigen,String tipoEntorno,String tipoOrdenacion, String sCodDestino, String sDesDestino)
      throws BbvaARQException {

    TLCLNeInfPresentacion infPresentaResul = new TLCLNeInfPresentacion();
    try
    {

      if ( (sClaseOrden.equals("PRD")) || (sClaseOrden.equals("PNM")) ||
          (sClaseOrden.equals("PPE")) || (sClaseOrden.equals("PPA")) ||
          (sClaseOrden.equals("PTR")))
      {

        String sClaseOrdenAux = "";
        if (sClaseOrden.equals("PRD"))
        {
          sClaseOrdenAux = "REC";
        }
        else if (sClaseOrden.equals("PNM"))
        {
          sClaseOrdenAux = "NOM";
        }
        else if (sClaseOrden.equals("PPE"))
        {
          sClaseOrdenAux = "PNS";
        }
        else if (sClaseOrden.equals("PPA"))
        {
          sClaseOrdenAux = "PAP";
        }
        else if (sClaseOrden.equals("PTR"))
        {
          sClaseOrdenAux = "TRA";
        }

        sFiltro = new StringBuffer("TTLBHDES.COD_CLIECASH = '").append(sCodigoCliente.trim().replace("'", "''")).append("'").toString();
        sFiltro += new StringBuffer(" AND TTLBHDES.COD_CLASEORD = '").append(sClaseOrdenAux.trim()).append("'").toString();
      }
      else
      {
        sFiltro = new StringBuffer("TTLBHDES.COD_CLIECASH = '").append(sCodigoCliente.trim().replace("'", "''")).append("'").toString();
        sFiltro += new StringBuffer(" AND TTLBHDES.COD_CLASEORD = '").append(sClaseOrden.trim().replace("'", "''")).append("'").toString();
      }
      sFiltro  += new StringBuffer(" AND TTLBHDES.COD_IDORIGEN = '").append(sCodigoOrigen.trim().replace("'", "''")).append("'").toString();

      // A null or empty sCodDestino skips the text search and sDesDestino is then ignored. "C"
      // searches the destination code and any other value searches the description; for example,
      // "C" with " ab " adds UPPER(TTLBHDES.COD_IDESTINO) LIKE '%AB%'. A null sDesDestino with a
      // non-empty sCodDestino throws NullPointerException, wrapped below.
      if (sCodDestino !=  null && !sCodDestino.equals("")){

        if (sCodDestino.equals("C")){
          sFiltro += new StringBuffer(" AND UPPER(TTLBHDES.COD_IDESTINO) LIKE '%").append(sDesDestino.trim().toUpperCase().replace("'", "''")).append("%'").toString();
        }
        else {
          sFiltro += new StringBuffer(" AND UPPER(TTLBHDES.DES_DESTINO) LIKE '%").append(sDesDestino.trim().toUpperCase().replace("'", "''")).append("%'").toString();
        }//end si de si es beneficiario con clave unica o no
      }//end si de si se ha rellenado los datos para el like sobre beneficiarios con clave unica o no


      // "1" and "2" order by destination code and "0" by description; any other value leaves the
      // inherited sOrden unchanged. A null tipoOrdenacion throws NullPointerException, wrapped by
      // the generic catch.
      if (tipoOrdenacion.equals("1"))
        sOrden = "TTLBHDES.COD_IDESTINO ASC";
      if (tipoOrdenacion.equals("0"))
        sOrden = "TTLBHDES.DES_DESTINO ASC";
      if (tipoOrdenacion.equals("2"))
        sOrden = "TTLBHDES.COD_IDESTINO ASC";

      // Reads with the sFiltro and sOrden set above, so both must be written before this call.
      infPresentaResul = obtenerDatosPresentacion();

      return infPresentaResul;
    }
    catch (BbvaARQException arqEx) {
      arqEx.setOrigen(this);
      TLCLTrace.trace(8, this.getClass().getName(),
                      "obtenerDatos()",
                      "No se han obtenido los datos del beneficiario", arqEx);
      throw arqEx;
    }
    catch (Exception ex) {
      TLCLTrace.trace(8, this.getClass().getName(),
                      "obtenerDatos()",
                      "No se han obtenido los datos del beneficiario", ex);
      throw BbvaARQException.tipificarExcepcion(null, ex);
    }

  }


}

package tlcl.servicios.ordenes;

import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.base.BbvaNGException;
import com.grupobbva.tl.ne.modelo.general.bad.LiteralMultiidioma;

import java.util.Vector;

import tlcl.gestionaccesodatos.TLCLControlServicio;
import tlcl.modelo.inf.or.TLCLNeInfSubproducto;
import tlcl.servicios.TLCLSvServicioGenerico;

public class TLCLSvConsultaListaSubproductos extends TLCLSvServicioGenerico {

    public TLCLSvConsultaListaSubproductos() {
    }

    public TLCLSvConsultaListaSubproductos(TLCLControlServicio controlBD) {
        super(controlBD);

    }

    /**
     * Always returns null; the lists are obtained through obtenerListaSubproductos.
     */
    public Vector execute(Vector vDatos) throws BbvaNGException {
        return null;
    }

    /**
     * Obtiene un vector con los subproductos (codigo, nombre y tipo) del catalogo indicado
     * @param sNomCatalog contiene el tipo de catalogo
     * @return Vector vector con todos los subproductos relacionados, o null si no hay ninguno
     * @exception BbvaARQException
     */
    public Vector obtenerListaSubproductos(String sNomCatalog)
            throws BbvaARQException, Exception {
        // Each entry becomes a subproduct with code, long description and a type resolved per
        // code; one lookup object is built per entry.
        Vector vRespuesta = null;
        Vector Result = null;
        LiteralMultiidioma literalMultiidioma = new LiteralMultiidioma();
        vRespuesta =literalMultiidioma.listaLiteralMultiidioma(sNomCatalog);
        

        // The list is created only when the catalogue returns at least one literal, so an empty
        // catalogue yields null rather than an empty Vector; callers must test for null.
        for (int i=0;i<vRespuesta.size();i++){
            if (i==0)
                Result = new Vector();

            LiteralMultiidioma literalMultiidiomaAux = (LiteralMultiidioma)vRespuesta.elementAt(i);
            TLCLNeInfSubproducto tLCLNeInfSubproducto = new TLCLNeInfSubproducto();
            tLCLNeInfSubproducto.codigoSubproducto = literalMultiidiomaAux.getCodigoLiteral();
            tLCLNeInfSubproducto.nombreSubproducto = literalMultiidiomaAux.getDesLarga();
           

             String tipo ="";
             TLCLOnTiposXSubproductos tLCLOnTiposXSubproductos = new TLCLOnTiposXSubproductos();
             // The literal code is trimmed before looking up its type, but the untrimmed code is
             // what is stored in codigoSubproducto.
             tipo = tLCLOnTiposXSubproductos.obtenerTipo(literalMultiidiomaAux.getCodigoLiteral().trim());
             tLCLNeInfSubproducto.tipoSubproducto = tipo;
             
            Result.addElement(tLCLNeInfSubproducto);
        }
        return Result;
    }

    /**
     * Obtiene un vector con los subproductos (codigo, nombre y tipo) del catalogo indicado
     * para un banco
     * @param sNomCatalog contiene el tipo de catalogo
     * @param icodBancoGbl codigo del banco
     * @return Vector vector con todos los subproductos relacionados, o null si no hay ninguno
     * @exception BbvaARQException
     */
    public Vector obtenerListaSubproductos(String sNomCatalog,int icodBancoGbl)
            throws BbvaARQException, Exception {
        // Bank-specific variant; only the catalogue query differs, the mapping of each literal is
        // identical.
        Vector vRespuesta = null;
        Vector Result = null;
        LiteralMultiidioma literalMultiidioma = new LiteralMultiidioma();
        vRespuesta =literalMultiidioma.listaLiteralMultiidioma(sNomCatalog,icodBancoGbl);


        // Same rule as the single-argument version: no literals for this catalogue and bank means
        // the method returns null.
        for (int i=0;i<vRespuesta.size();i++){
            if (i==0)
                Result = new Vector();

            LiteralMultiidioma literalMultiidiomaAux = (LiteralMultiidioma)vRespuesta.elementAt(i);
            TLCLNeInfSubproducto tLCLNeInfSubproducto = new TLCLNeInfSubproducto();
            tLCLNeInfSubproducto.codigoSubproducto = literalMultiidiomaAux.getCodigoLiteral();
            tLCLNeInfSubproducto.nombreSubproducto = literalMultiidiomaAux.getDesLarga();


             String tipo ="";
             TLCLOnTiposXSubproductos tLCLOnTiposXSubproductos = new TLCLOnTiposXSubproductos();
             tipo = tLCLOnTiposXSubproductos.obtenerTipo(literalMultiidiomaAux.getCodigoLiteral().trim());
             tLCLNeInfSubproducto.tipoSubproducto = tipo;

            Result.addElement(tLCLNeInfSubproducto);
        }
        return Result;
    }


}

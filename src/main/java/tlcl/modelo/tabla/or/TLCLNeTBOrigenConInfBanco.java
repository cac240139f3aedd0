package tlcl.modelo.tabla.or;

import com.grupobbva.ii.sf.base.BbvaARQException;

import java.util.Vector;

import tlcl.modelo.TLCLSvBDconExcepcion;
import tlcl.modelo.inf.or.TLCLNeInfOrigenConInfBanco;

public class TLCLNeTBOrigenConInfBanco
	extends TLCLSvBDconExcepcion	{
// Datos miembro
	protected	TLCLNeInfOrigenConInfBanco	tLCLNeInfOrigenConInfBanco	= new TLCLNeInfOrigenConInfBanco( );
// Constructor
	public 	TLCLNeTBOrigenConInfBanco( String sUsuario )	{
		// formatoTabla must run after super has set up the base class, because it registers the
		// columns on that inherited state before any query is issued.
		super( sUsuario );
		formatoTabla( );
	} // Fin Constructor
/**
* Obtencion del codigo del presentador; si viene vacio se sustituye por asteriscos.
* @param String sPresentador presentador a verificar.
* @return String Presentador con el formato expuesto.
*/
	public String	corregirPresentador( String sPresentador )	{
		// The empty check runs on the value the caller passes; existeEmisor trims first, so an
		// all-blank presenter also becomes "*********". A null argument throws
		// NullPointerException.
		if( sPresentador.equals( "" ) )
			sPresentador=sPresentador+"*********";
		return ( sPresentador );
	} // Fin corregirPresentador
/**
* Obtencion del codigo del sufijo del presentador; si viene vacio se sustituye por "***".
* @param String sSufijo sufijo a verificar.
* @return String Sufijo con el formato expuesto.
*/
	public String	corregirSufijoPresentador( String sSufijo )	{
		// As with the presenter, the empty check applies after the caller's trim, so "   " also
		// becomes "***".
		if( sSufijo.equals( "" ) )
			sSufijo=sSufijo+"***";
		return ( sSufijo );
	} // Fin corregirSufijoPresentador
/**
* Duplica las comillas simples para usar el valor dentro de un literal SQL.
* @param String sValor valor a escapar.
* @return String valor escapado.
*/
	private String	escaparLiteral( String sValor )	{
		// Each single quote is doubled so the value stays inside its quoted SQL literal, for
		// example O'NEIL becomes O''NEIL. Only quotes are changed, and a null value throws
		// NullPointerException.
		return ( sValor.replace( "'", "''" ) );
	} // Fin escaparLiteral
   /**
	* Funcion que verifica si existe o no el emisor.
	* @param String sCodigoCliente codigo del cliente.
	* @param String sClaseOrden clase de la orden.
	* @param String sCodigoPresentador codigo del presentador.
	* @param String sSufijoPresentador sufijo del presentador.
	* @param String sCodigoEmisor codigo del emisor.
	* @param String sCodigoBanco codigo del banco.
	* @param String sUsuario usuario que realiza el proceso.
	* @exception BbvaARQException
	*/
	public Vector existeEmisor( String sCodigoCliente, String sClaseOrden, String sCodigoPresentador
							  , String sSufijoPresentador, String sCodigoEmisor, String sCodigoBanco
							  , String sUsuario )
		throws BbvaARQException	{
			try	{
				Vector	vRespuesta		= null;
				String	sClaseOrdenAux	= new String("");
				// The caller's order-class code is translated to the code stored in COD_CLASEORD;
				// unlisted codes pass through unchanged, as in the obtenerDatos overloads. A null
				// sClaseOrden throws NullPointerException, which the generic catch rethrows as
				// BbvaARQException.
				if( sClaseOrden.equals( "MNO" ) )
					sClaseOrdenAux = "NOM";
				else if( sClaseOrden.equals( "MRE" ) )
						 sClaseOrdenAux = "REC";
				else if( sClaseOrden.equals( "PLS" ) )
						  sClaseOrdenAux = "TRD";
				else if( sClaseOrden.equals( "PRD" ) )
						  sClaseOrdenAux = "REC";
				else if( sClaseOrden.equals( "PNM" ) )
						  sClaseOrdenAux = "NOM";
				else if( sClaseOrden.equals( "PPE" ) )
						  sClaseOrdenAux = "PNS";
				else if( sClaseOrden.equals( "PPA" ) )
						  sClaseOrdenAux = "PAP";
				else if( sClaseOrden.equals( "PTR" ) )
						  sClaseOrdenAux = "TRA";
				else
					sClaseOrdenAux = sClaseOrden;

				// Every text value is trimmed and then escaped before it goes between quotes in
				// the filter, so stray blanks or quotes in the input cannot change the condition.
				sFiltro = "TTLBHORI.COD_CLIECASH = '"+escaparLiteral(sCodigoCliente.trim()) + "'";
				sFiltro+= " AND TTLBHORI.COD_CLASEORD = '"+escaparLiteral(sClaseOrdenAux.trim()) + "'";
				// Empty presenter and suffix codes are replaced by the asterisk forms before
				// escaping, so a missing presenter only matches rows stored with those asterisk
				// values.
				sFiltro+= " AND TTLBHORI.COD_CDNITR = '"+escaparLiteral(corregirPresentador(sCodigoPresentador.trim()))+"'";
				sFiltro+= " AND TTLBHORI.COD_SUFPRESE = '"+escaparLiteral(corregirSufijoPresentador(sSufijoPresentador.trim()))+"'";
				sFiltro+= " AND TTLBHORI.COD_IDORIGEN = '"+escaparLiteral(sCodigoEmisor.trim())  + "'";
				// These equalities are the join between TTLBHORI and TTLBHCUO, both listed in
				// nombreTabla. All five key columns must match; dropping one would pair each
				// origin with unrelated account rows.
				sFiltro+= " AND TTLBHORI.COD_CLIECASH = TTLBHCUO.COD_CLIECASH";
				sFiltro+= " AND TTLBHORI.COD_CLASEORD = TTLBHCUO.COD_CLASEORD";
				sFiltro+= " AND TTLBHORI.COD_CDNITR = TTLBHCUO.COD_CDNITR";
				sFiltro+= " AND TTLBHORI.COD_SUFPRESE = TTLBHCUO.COD_SUFPRESE";
				sFiltro+= " AND TTLBHORI.COD_IDORIGEN = TTLBHCUO.COD_IDORIGEN";
				// The bank filter is added only when a non-blank bank code is given; a blank code
				// matches origins of any bank. A non-numeric code makes Integer.parseInt throw
				// NumberFormatException, reported through the generic catch.
				if ( ! sCodigoBanco.trim().equals("") )				
					sFiltro+= " AND TTLBHCUO.COD_BANCSB = "+Integer.parseInt(sCodigoBanco.trim());
				// This query has no sOrden, so rows come back in whatever order the database
				// returns them.
				vRespuesta = obtenerDatos( );
				return( vRespuesta );
		} // Fin try
		catch( BbvaARQException xe )	{
			// The architecture exception is tagged with this object as its origin, logged and
			// rethrown unchanged; any other failure is logged and wrapped by tipificarExcepcion.
			xe.setOrigen( this );
			tlcl.utilidades.TLCLTrace.trace( 8, getClass( ).getName( )
										   , "existeEmisor", "Se ha producido un error de arquitectura.", xe );
			throw xe;
		} // Fin catch
		catch( Exception e )	{
			tlcl.utilidades.TLCLTrace.trace( 8, getClass( ).getName( )
									   , "existeEmisor", "Se ha producido un error genérico.", e );
        	throw BbvaARQException.tipificarExcepcion( null, e );
		} // Fin catch
	} //Fin existeEmisor
/**
* Creacion del formato de la tabla
*/
	public void	formatoTabla( )	{
		// The result object must be loaded before the columns are declared. The columns are
		// registered in the same order they appear in the SELECT list.
		cargarObjetoClase( tLCLNeInfOrigenConInfBanco );
		// DISTINCT is placed on the first column, so it applies to the whole row. An origin joined
		// to several matching TTLBHCUO rows with the same column values then appears only once.
		Texto( "DISTINCT TTLBHORI.COD_IDORIGEN", true );
		Texto( "TTLBHORI.COD_CLIECASH", true );
		Texto( "TTLBHORI.COD_CLASEORD", true );
		Texto( "TTLBHORI.COD_CDNITR", true );
		Texto( "TTLBHORI.COD_SUFPRESE", true );
		Texto( "TTLBHORI.XTI_DOCIDENT", false );
		Texto( "TTLBHORI.DES_DOCIDENT", false );
		Texto( "TTLBHORI.DES_PRSCONT", false );
		Texto( "TTLBHORI.DES_TFNOCONT", false );
		Entero( "TTLBHORI.COD_PROVINCI", false );
		Texto( "TTLBHORI.DES_ORIGEN", false );
		Texto( "TTLBHORI.DES_DOMIORI1", false );
		Texto( "TTLBHORI.DES_DOMIORI2", false );
		Texto( "TTLBHORI.DES_DOMIORI3", false );
		Texto( "TTLBHORI.DES_LOCALI", false );
		Entero( "TTLBHORI.COD_CDIPOS", false );
		Entero( "TTLBHORI.QNU_REFEREN", false );
		Texto( "TTLBHORI.XSN_REFEREN", false );
		Texto( "TTLBHORI.DES_REFEROPE", false );
		Texto( "TTLBHORI.XSN_CONCEPTO", false );
		Texto( "TTLBHORI.COD_ALFANUM", false );
		Texto( "TTLBHORI.COD_REFEREXT", false );
		Texto( "TTLBHORI.COD_SWIFT", false );
		// This is the only column read from TTLBHCUO, so rows for the same origin still differ
		// when its account rows have different banks.
		Entero( "TTLBHCUO.COD_BANCSB", false );
		Texto( "TTLBHORI.XTI_EMISOR", false );
		Texto( "TTLBHORI.DES_ONOMBRE", false );
		Texto( "TTLBHORI.DES_ODIRECC", false );
		Entero( "TTLBHORI.COD_OCP2", false );
		Texto( "TTLBHORI.COD_SOCIEDAD", false );
	} // Fin formatoTabla
/**
* Nombre de las tablas consultadas
* @return String tablas de donde se haran extracciones.
*/
	public String	nombreTabla( )	{
		// Both tables are listed here; the join itself is written into sFiltro by every query
		// method.
		return( "TTLBHORI, TTLBHCUO" );
	} // Fin nombreTabla
/**
* Obtencion de los origenes de un cliente para una clase de orden
* @param codCliente codigo del cliente.
* @param claseOrden clase de orden.
* @return Vector registros obtenidos.
*/
	public Vector obtenerDatos( String codCliente, String claseOrden )
		throws BbvaARQException	{
			try	{
				Vector	vRespuesta		= null;
				String	sClaseOrdenAux	= new String("");
				// This mapping matches the one in existeEmisor.
				if( claseOrden.equals( "MNO" ) )
					sClaseOrdenAux = "NOM";
				else if( claseOrden.equals( "MRE" ) )
						 sClaseOrdenAux = "REC";
				else if( claseOrden.equals( "PLS" ) )
						  sClaseOrdenAux = "TRD";
				else if( claseOrden.equals( "PRD" ) )
						  sClaseOrdenAux = "REC";
				else if( claseOrden.equals( "PNM" ) )
						  sClaseOrdenAux = "NOM";
				else if( claseOrden.equals( "PPE" ) )
						  sClaseOrdenAux = "PNS";
				else if( claseOrden.equals( "PPA" ) )
						  sClaseOrdenAux = "PAP";
				else if( claseOrden.equals( "PTR" ) )
						  sClaseOrdenAux = "TRA";
				else
					sClaseOrdenAux = claseOrden;
				sFiltro = "TTLBHORI.COD_CLIECASH = '"+escaparLiteral(codCliente.trim())+"'";
				sFiltro+= " AND TTLBHORI.COD_CLASEORD ='"+escaparLiteral(sClaseOrdenAux.trim())+"'";
				sFiltro+= " AND TTLBHORI.COD_CLIECASH = TTLBHCUO.COD_CLIECASH";
				sFiltro+= " AND TTLBHORI.COD_CLASEORD = TTLBHCUO.COD_CLASEORD";
				sFiltro+= " AND TTLBHORI.COD_CDNITR = TTLBHCUO.COD_CDNITR";
				sFiltro+= " AND TTLBHORI.COD_SUFPRESE = TTLBHCUO.COD_SUFPRESE";
				sFiltro+= " AND TTLBHORI.COD_IDORIGEN = TTLBHCUO.COD_IDORIGEN";
				// Results are sorted by origin code so callers receive the origins in a stable
				// order.
				sOrden= "TTLBHORI.COD_IDORIGEN ASC";
				vRespuesta = obtenerDatos( );
				return(vRespuesta);
			} // Fin try
			catch(BbvaARQException xe)	{
				xe.setOrigen( this );
				tlcl.utilidades.TLCLTrace.trace( 8, getClass( ).getName( )
										   		   , "obtenerDatos", "Se ha producido un error de arquitectura.", xe );
				throw xe;
			} // Fin catch
			catch(Exception e)	{
				tlcl.utilidades.TLCLTrace.trace( 8, getClass( ).getName( )
										   		   , "obtenerDatos", "Se ha producido un error genérico.", e );
				throw BbvaARQException.tipificarExcepcion( null, e );
			} // Fin catch
	} //Fin obtenerDatos
/**
* Obtencion de los origenes de un cliente para una clase de orden y un banco
* @param codCliente codigo del cliente.
* @param claseOrden clase de orden.
* @param codigoBanco codigo del banco.
* @return Vector registros obtenidos.
*/
	public Vector obtenerDatos( String codCliente, String claseOrden, int codigoBanco )
		throws BbvaARQException	{
			try	{
				Vector	vRespuesta		= null;
				String	sClaseOrdenAux	= new String("");
				if( claseOrden.equals( "MNO" ) )
					sClaseOrdenAux = "NOM";
				else if( claseOrden.equals( "MRE" ) )
						 sClaseOrdenAux = "REC";
				else if( claseOrden.equals( "PLS" ) )
						  sClaseOrdenAux = "TRD";
				else if( claseOrden.equals( "PRD" ) )
						  sClaseOrdenAux = "REC";
				else if( claseOrden.equals( "PNM" ) )
						  sClaseOrdenAux = "NOM";
				else if( claseOrden.equals( "PPE" ) )
						  sClaseOrdenAux = "PNS";
				else if( claseOrden.equals( "PPA" ) )
						  sClaseOrdenAux = "PAP";
				else if( claseOrden.equals( "PTR" ) )
						  sClaseOrdenAux = "TRA";
				else
					sClaseOrdenAux = claseOrden;
				sFiltro = "TTLBHORI.COD_CLIECASH = '"+escaparLiteral(codCliente.trim())+"'";
				sFiltro+= " AND TTLBHORI.COD_CLASEORD ='"+escaparLiteral(sClaseOrdenAux.trim())+"'";
				// The bank code is an int, so it is appended unquoted with no escaping; zero or a
				// negative value is sent as given.
				sFiltro+= " AND TTLBHCUO.COD_BANCSB = "+codigoBanco;
				sFiltro+= " AND TTLBHORI.COD_CLIECASH = TTLBHCUO.COD_CLIECASH";
				sFiltro+= " AND TTLBHORI.COD_CLASEORD = TTLBHCUO.COD_CLASEORD";
				sFiltro+= " AND TTLBHORI.COD_CDNITR = TTLBHCUO.COD_CDNITR";
				sFiltro+= " AND TTLBHORI.COD_SUFPRESE = TTLBHCUO.COD_SUFPRESE";
				sFiltro+= " AND TTLBHORI.COD_IDORIGEN = TTLBHCUO.COD_IDORIGEN";
				sOrden= "TTLBHORI.COD_IDORIGEN ASC";
				vRespuesta = obtenerDatos();
				return(vRespuesta);
			} // Fin try
			catch(BbvaARQException xe)	{
				xe.setOrigen( this );
				tlcl.utilidades.TLCLTrace.trace( 8, getClass( ).getName( )
										   		   , "obtenerDatos", "Se ha producido un error de arquitectura.", xe );
				throw xe;
			} // Fin catch
			catch(Exception e)	{
				tlcl.utilidades.TLCLTrace.trace( 8, getClass( ).getName( )
										   		   , "obtenerDatos", "Se ha producido un error genérico.", e );
				throw BbvaARQException.tipificarExcepcion( null, e );
			} // Fin catch
	} //Fin obtenerDatos
/**
* Obtencion de un origen concreto de un cliente para una clase de orden
* @param codCliente codigo del cliente.
* @param claseOrden clase de orden.
* @param codOrigen origen.
* @return Vector registros obtenidos.
*/
	public Vector obtenerDatos( String codCliente, String claseOrden, String codOrigen )
		throws BbvaARQException	{
			try	{
				Vector	vRespuesta		= null;
				String	sClaseOrdenAux	= new String("");
				if( claseOrden.equals( "MNO" ) )
					sClaseOrdenAux = "NOM";
				else if( claseOrden.equals( "MRE" ) )
						 sClaseOrdenAux = "REC";
				else if( claseOrden.equals( "PLS" ) )
						  sClaseOrdenAux = "TRD";
				else if( claseOrden.equals( "PRD" ) )
						  sClaseOrdenAux = "REC";
				else if( claseOrden.equals( "PNM" ) )
						  sClaseOrdenAux = "NOM";
				else if( claseOrden.equals( "PPE" ) )
						  sClaseOrdenAux = "PNS";
				else if( claseOrden.equals( "PPA" ) )
						  sClaseOrdenAux = "PAP";
				else if( claseOrden.equals( "PTR" ) )
						  sClaseOrdenAux = "TRA";
				else
					sClaseOrdenAux = claseOrden;
				sFiltro = "TTLBHORI.COD_CLIECASH = '"+escaparLiteral(codCliente.trim())+"'";
				sFiltro+= " AND TTLBHORI.COD_CLASEORD ='"+escaparLiteral(sClaseOrdenAux.trim())+"'";
				// This filter narrows the result to a single origin code; the join can still
				// return several rows for it when the bank columns differ.
				sFiltro+= " AND TTLBHORI.COD_IDORIGEN ='"+escaparLiteral(codOrigen.trim())+"'";
				sFiltro+= " AND TTLBHORI.COD_CLIECASH = TTLBHCUO.COD_CLIECASH";
				sFiltro+= " AND TTLBHORI.COD_CLASEORD = TTLBHCUO.COD_CLASEORD";
				sFiltro+= " AND TTLBHORI.COD_CDNITR = TTLBHCUO.COD_CDNITR";
				sFiltro+= " AND TTLBHORI.COD_SUFPRESE = TTLBHCUO.COD_SUFPRESE";
				sFiltro+= " AND TTLBHORI.COD_IDORIGEN = TTLBHCUO.COD_IDORIGEN";
				sOrden= "TTLBHORI.COD_IDORIGEN ASC";
				vRespuesta = obtenerDatos();
				return(vRespuesta);
			} // Fin try
			catch(BbvaARQException xe)	{
				xe.setOrigen( this );
				tlcl.utilidades.TLCLTrace.trace( 8, getClass( ).getName( )
										   		   , "obtenerDatos", "Se ha producido un error de arquitectura.", xe );
				throw xe;
			} // Fin catch
			catch(Exception e)	{
				tlcl.utilidades.TLCLTrace.trace( 8, getClass( ).getName( )
										   		   , "obtenerDatos", "Se ha producido un error genérico.", e );
				throw BbvaARQException.tipificarExcepcion( null, e );
			} // Fin catch
	} //Fin obtenerDatos
} // Fin class

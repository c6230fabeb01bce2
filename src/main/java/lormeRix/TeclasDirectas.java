package lormeRix;

import Comunicaciones.ComConexion;

import Logica.Esperanto;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * The direct keys of a scale, table TeclasDirectas(nroEquipo, codTecla, nroFuncion, codEntidad,
 * cod1, cod2); cod1 is the PLU the key calls.
 */
public class TeclasDirectas {

	/*
	 * Las teclas del equipo, ordenadas por código de tecla, como Strings. El código de tecla va
	 * primero, porque la exportación Aura identifica cada tecla por la columna 0; siguen nroEquipo,
	 * nroFuncion, codEntidad, cod1 (el PLU, columna 4) y cod2.
	 */
	public static List<Object[]> obtenerTeclasDirectas(int nroEquipo){
		List<Object[]> teclas = new ArrayList<Object[]>();
		ComConexion cx = Esperanto.getConexion();
		try (PreparedStatement ps = cx.getConnection().prepareStatement("SELECT codTecla, nroEquipo, nroFuncion, codEntidad, cod1, cod2 FROM TeclasDirectas WHERE nroEquipo = ? ORDER BY codTecla")){
			ps.setInt(1, nroEquipo);
			try (ResultSet rs = ps.executeQuery()){
				while(rs.next()){
					Object[] tecla = new Object[6];
					for(int i=0;i<6;i++) tecla[i] = rs.getString(i+1) == null ? "" : rs.getString(i+1).trim();
					teclas.add(tecla);
				}
			}
		}
		catch (SQLException ex){cx.analizarExcepcion(ex, "TeclasDirectas.obtenerTeclasDirectas", false);}
		return teclas;
	}

	/*
	 * Cierra la ventana de teclas directas. Este programa no abre ninguna, así que no hay nada que
	 * cerrar; la importación desde un equipo la llama al terminar.
	 */
	public static void cerrarVentana(){
	}
}

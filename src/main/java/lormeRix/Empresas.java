package lormeRix;

import Comunicaciones.ComConexion;

import Logica.Esperanto;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Reads the companies of table Empresas(codEmpresa, dscEmpresa, dirEmpresa).
 */
public class Empresas {

	public static String obtenerNombreEmpresa(int codEmpresa){
		return obtenerDato("dscEmpresa", codEmpresa);
	}

	public static String obtenerDireccionEmpresa(int codEmpresa){
		return obtenerDato("dirEmpresa", codEmpresa);
	}

	/*
	 * Una columna de la empresa; "" si no está.
	 */
	private static String obtenerDato(String columna, int codEmpresa){
		ComConexion cx = Esperanto.getConexion();
		try (PreparedStatement ps = cx.getConnection().prepareStatement("SELECT " + columna + " FROM Empresas WHERE codEmpresa = ?")){
			ps.setInt(1, codEmpresa);
			try (ResultSet rs = ps.executeQuery()){
				if(rs.next() && rs.getString(1) != null) return rs.getString(1);
			}
		}
		catch (SQLException ex){cx.analizarExcepcion(ex, "Empresas.obtenerDato(" + columna + ")", false);}
		return "";
	}
}

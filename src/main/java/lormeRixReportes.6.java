import DataGate.JDataGate;

import Interfaces.GuiGenerica;
import Interfaces.GuiMensajes;
import Utilidades.UtlGeneral;

import lormeRix.Equipos;
import lormeRix.Idiomas;
import lormeRix.JListenerGrafico;
import lormeRix.ModeloDeDatos;
import lormeRix.Ventana;

public class lormeRixReportes extends lormeRix_2{

	/**
	 * Read once when the class loads, so later language changes do not reach this copy; the
	 * validation message below reads Idiomas.IDIOMA directly.
	 */
	static int id = Idiomas.IDIOMA;

	/** Descripcion: crear la ventana de Leer Estado */
	public static void leerEstado(GuiGenerica padre, int indiceBoton, String codEquipo){
		try{
			
			//creo un arreglo que tendra la configuracion del equipo y otro que tendra los comandos
			String[][] equipos = new String[1][9];
			// Ten rows fit the longest list, the G branch; shorter lists leave the remaining rows
			// null.
			String[][] comandos = new String[10][1];
			//busco el equipo seleccionado
			int fila = 0;
			// The stored number is adapted to two characters before comparing; the last matching
			// row wins, and with no match row 0 is used.
			for(int i=0; i<Equipos.cantEquipos; i++){
				//si encuentro el nro de fila lo guardo
				if(UtlGeneral.adaptarCantidadCaracteres(Equipos.equiposPorNro[i][0], 2, "INT").equalsIgnoreCase(codEquipo))
					fila = i;
			}
			//verifico que la fila tenga asignada una maquina
			if(Equipos.equiposPorNro[fila][10].equals("1")){
				//guardo la informacion del equipo
				equipos[0][0] = codEquipo;
				// This type letter selects the command list sent below; any other letter sends
				// nothing.
				equipos[0][1] = Equipos.obtenerCodEquipo(Equipos.equiposPorNro[fila][2]);
				equipos[0][2] = "3";
				// Values shorter than three characters make substring throw, which ends in the
				// outer catch and sends nothing.
				equipos[0][3] = ((Equipos.equiposPorNro[fila][2].equalsIgnoreCase("4000LCD") && Equipos.equiposPorNro[fila][4].equalsIgnoreCase("VCOM"))? Equipos.equiposPorNro[fila][4] : Equipos.equiposPorNro[fila][4].substring(0,3));
				equipos[0][4] = Equipos.equiposPorNro[fila][5];
				equipos[0][5] = Equipos.equiposPorNro[fila][6];
				equipos[0][6] = Equipos.equiposPorNro[fila][7];
				equipos[0][7] = Equipos.equiposPorNro[fila][8];
				equipos[0][8] = Equipos.equiposPorNro[fila][9];
				//pongo el 0 adelante del numero de equipo de ser necesario
				if(codEquipo.length() == 1)
					codEquipo = "0" + codEquipo;
				//dependiendo dle tipo de equipos guardo los comandos
				if(equipos[0][1].equals("C")){ 
					int cont = 0;
					// By now codEquipo is padded, e.g. "5" gives "C051524", while equipos[0][0]
					// keeps the value set before padding.
					comandos[cont++][0] = "C" + codEquipo + "1524";
					comandos[cont++][0] = "C" + codEquipo + "1550";
					comandos[cont++][0] = "C" + codEquipo + "1500";
					comandos[cont++][0] = "C" + codEquipo + "1503";
					//abro el Datagate con los comandos
					new JDataGate(Ventana.frame,id, true, equipos, null, comandos, true, "lormeRixReportes", "mostrarEstado", ModeloDeDatos.transmitirNroEquipo, ModeloDeDatos.consola);
				}else if(equipos[0][1].equals("A")){
					int cont = 0;
					comandos[cont++][0] = "A" + codEquipo + "1500";
					comandos[cont++][0] = "A" + codEquipo + "1610";
					comandos[cont++][0] = "A" + codEquipo + "1600";
					comandos[cont++][0] = "A" + codEquipo + "1601";
					//abro el Datagate con los comandos
					new JDataGate(Ventana.frame,id, true, equipos, null, comandos, true, "lormeRixReportes", "mostrarEstado", ModeloDeDatos.transmitirNroEquipo, ModeloDeDatos.consola);
				}else if(equipos[0][1].equals("B")){
					int cont = 0;
					comandos[cont++][0] = "B" + codEquipo + "1500";
					//abro el Datagate con los comandos
					new JDataGate(Ventana.frame,id, true, equipos, null, comandos, true, "lormeRixReportes", "mostrarEstado", ModeloDeDatos.transmitirNroEquipo, ModeloDeDatos.consola);
				}else if(equipos[0][1].equals("G")){
					int cont = 0;
					comandos[cont++][0] = "G" + codEquipo + "1500";
					comandos[cont++][0] = "G" + codEquipo + "1503";
					comandos[cont++][0] = "G" + codEquipo + "1504";
					comandos[cont++][0] = "G" + codEquipo + "1526";
					comandos[cont++][0] = "G" + codEquipo + "1528" + "01";
					comandos[cont++][0] = "G" + codEquipo + "1528" + "02";
					comandos[cont++][0] = "G" + codEquipo + "1528" + "03";
					comandos[cont++][0] = "G" + codEquipo + "1528" + "04";
					comandos[cont++][0] = "G" + codEquipo + "1540";
					comandos[cont++][0] = "G" + codEquipo + "5053" + "200";
					//abro el Datagate con los comandos
					new JDataGate(Ventana.frame,id, true, equipos, null, comandos, true, "lormeRixReportes", "mostrarEstado", ModeloDeDatos.transmitirNroEquipo, ModeloDeDatos.consola);
				}else if (equipos[0][1].equals("H")){
					// A port that is not a number is reported here with its value instead of
					// reaching the outer catch.
					try {
						// abro el dispositivo con el puerto
						new JListenerGrafico(Integer.parseInt(Equipos.equiposPorNro[fila][5]));
					} catch (Exception e) {
						System.err.println("Error al obtener el puerto del equipo: " + Equipos.equiposPorNro[fila][5]);
					}
				}
			}else{
				//muestro un mensaje de validacion
				GuiMensajes.abrirMensajeValidacion(Ventana.frame, Idiomas.IDIOMA, Idiomas.VALIDAR[23][Idiomas.IDIOMA], null);
			}
		}catch(Exception e){
			System.err.println("Error al enviar comandos de gestion remota");
			e.printStackTrace();
		}
	}
}

import Interfaces.GuiGenerica;
import Interfaces.GuiJasperManager;

import Utilidades.Fechas;
import Utilidades.UtlGeneral;
import lormeRix.Idiomas;
import lormeRix.ModeloDeDatos;
import lormeRix.Ventana;

// Builds and launches the statistics reports.
public class lormeRixReportes extends lormeRix_2
{
	static int opcionSeleccionada = -1;
	static String whereEstadisticas = "";
	static String fechasEstadistidas[] = {"",""};
	static int id = Idiomas.IDIOMA;
	static boolean debug = false;
	private static final String TPO_MOVIMIENTO[][] = 
		{{"Ingreso","Entrance","Entrada"},{"Egreso","Debit","Saída"},{"Devolución","Return","Devolução"}};

	static int cr_opcionSeleccionada = 0;
	
	//------Consulta de estadisticas---------------------------------------------------------------
	public static void aceptarEstadisticas( GuiGenerica gui, int entidad, String labelInfo )
	{
		try {
			String orden = "", fecha = "", campoOrden = "", tipoOrden = "", filtroSeccion = "", filtroSecSinPLU = "", filtroFamilia = "", filtroFamSinPLU = "", codSeccion = "0", filtroEquipo = "", filtroVendedor = "";
			String codVendedor="0", nroEquipo="0", whereFechaEquipo = "", query = "", filtroTpoMov = "", filtroPLU = "", filtroOperador = "", nroOperador="0", filtroProveedor = "", codProveedor = "0", tpoMov="1", sMoneda = "", sPeso = "";
			boolean ejecutaEstadisticasReport = true;
			int objRenglon = 1, idxMov = 0;
			Object simb[];
			
			// Obtiene el tipo de moneda y unidad de peso
			query = "SELECT simbolo FROM Monedas ORDER BY codMoneda";
			simb = cx.obtenerColumnaQuery(query,"Monedas",false,false);
			sMoneda = "(" + (String) simb[0] + ")";
			query = "SELECT simbolo FROM UnidadesPeso ORDER BY codUnidadPeso";
			simb = cx.obtenerColumnaQuery(query,"UnidadesPeso",false,false);
			sPeso = "(" + (String) simb[0] + ")";
			opcionSeleccionada = -1;
			
			if (ModeloDeDatos.unidad_pesaje_Report.equalsIgnoreCase("L"))
				sPeso = "(Lb)";
			
			if(gui.obtenerSolapaSeleccionada(2,0)==0)		//-----Solapa Estadisticas-----------------------------
			{
				orden = gui.getStringCombo(2,0) + " (" + gui.getStringCombo(2,1) + ")";
				
				// Obtiene la fecha actual
				fecha = Fechas.obtenerFecha();
					
				//Agrega los criterios de ordenamiento:
				campoOrden = "nroPLU";
				switch(gui.getIndiceCombo(2,0))
				{
				case 1: campoOrden = "nomPLU"; break;
				}
				tipoOrden = "ASC";
				if(gui.getIndiceCombo(2,1)==1)
					tipoOrden = "DESC";
				
				// Agrega los filtros para los datos principales
				if( gui.isSelected(2,1) )	// Departamento
				{
					Object sec[] = cx.obtenerFilaQuery("SELECT codSeccion FROM Secciones WHERE dscSeccion = '" + gui.getStringCombo(2,3) + "'",false);
					codSeccion = (String) sec[0];
					if(codSeccion.length()>0){
						filtroSeccion = " AND P.codSeccion = " + codSeccion + " ";
						filtroSecSinPLU = " AND codSeccion = " + codSeccion + " ";
						orden += ". " + Idiomas.LIBRE[47][id] + codSeccion;	// Departamento
					}
				}
				if( gui.isSelected(2,2) )	// Família
				{
					Object fam[] = cx.obtenerFilaQuery("SELECT codFamilia FROM Familias WHERE codSeccion = " + codSeccion + " AND dscFamilia = '" + gui.getStringCombo(2,4) + "'",false);
					if(((String) fam[0]).length()>0){
						filtroFamilia = " AND P.codFamilia = " + (String) fam[0] + " ";
						filtroFamSinPLU = " AND codFamilia = " + (String) fam[0] + " ";
						orden += ", " + Idiomas.LIBRE[48][id] + fam[0];	// Família
					}
				}
				if( gui.isSelected(2,0) )	// Equipo
				{
					Object equip[] = cx.obtenerFilaQuery("SELECT nroEquipo FROM Equipos WHERE dscEquipo = '" + gui.getStringCombo(2,2) + "'",false);
					nroEquipo = (String) equip[0];
					if(nroEquipo.length()>0){
						filtroEquipo = " AND T.nroEquipo = " + nroEquipo + " ";
						orden += ". " + Idiomas.LIBRE[51][id] + nroEquipo;	// Equipo
					}
				}
				orden += "\n" + labelInfo;

				String whereEstSinPLU = whereEstadisticas + filtroSecSinPLU + filtroFamSinPLU + filtroEquipo;
				
				// Genera filtros sin Familia - (Equipo) - SIN PLU
				whereFechaEquipo = whereEstadisticas + filtroEquipo;
				
				// Genera filtro para los datos
				whereEstadisticas += filtroSeccion + filtroFamilia + filtroEquipo;
				
				// --------------------------------------------------------------------------------
				String tablaTotales = "TotalesPLU";
				String tituloTotales[] = {"Listado de totales PLU´s", "Totals PLU´s list", "Lista de totais de PLU"};
				ejecutaEstadisticasReport = true;
				
				if (gui.isSelected(2,4)) {
					tablaTotales = "TotalesPLUParcial";
					tituloTotales[0] = "Listado de totales PLU´s parciales"; 
					tituloTotales[1] = "Totals PLU´s partial list"; 
					tituloTotales[2] = "Lista de totais de PLU parcial";
					ejecutaEstadisticasReport = true;
				}
				else if (gui.isSelected(2,5)) {
					tablaTotales = "TotalesPLUTurnos";
					tituloTotales[0] = "Listado de totales PLU´s por turnos"; 
					tituloTotales[1] = "Totals PLU´s turns list";              
					tituloTotales[2] = "Lista de totais de PLU por turno"; 
					ejecutaEstadisticasReport = false;
				}
				
				// ----------------------------------------------------------------------------------
				if(ejecutaEstadisticasReport) {
					query = " SELECT 0 AS codSeccion, null AS dscSeccion, 0 AS codFamilia, null AS dscFamilia, " + 
							"T.nroPLU, null AS nomPLU, 0 AS UNI, 0.0 AS PESO, SUM(totImporte + totImportePre) AS IMP FROM " + 
							tablaTotales + " T " + 
							"INNER JOIN Equipos ON T.nroEquipo = Equipos.nroEquipo " + 
							whereFechaEquipo + " AND T.nroPLU = 0 AND modelo <> '7000' " + 
							"GROUP BY T.nroPLU " + 
							"UNION " + 
							"SELECT S.codSeccion, dscSeccion, P.codFamilia, dscFamilia, P.nroPLU, nomPLU, SUM(totPesoUni + totPesoUniPre) AS UNI," +
							" null AS PESO, SUM(totImporte + totImportePre) AS IMP FROM " + tablaTotales + " T " +
							"INNER JOIN Equipos E ON T.nroEquipo = E.nroEquipo " + 
							"INNER JOIN PLUs P ON P.nroPLU = T.nroPLU " + 
							"INNER JOIN Secciones S ON P.codSeccion = S.codSeccion " + 
							"LEFT JOIN Familias F ON P.codSeccion = F.codSeccion AND P.codFamilia = F.codFamilia " + 
							whereEstadisticas + " AND (tpoPLU <> 'P' AND tpoPLU <> 'R') AND modelo <> '7000' AND T.nroPLU > 0 " + 
							"GROUP BY S.codSeccion, dscSeccion, P.codFamilia, dscFamilia, P.nroPLU, nomPLU " + 
							"UNION " + 
							"SELECT S.codSeccion, dscSeccion, P.codFamilia, dscFamilia, P.nroPLU, nomPLU, null AS UNI, SUM(totPesoUni + totPesoUniPre) AS PESO," + 
							" SUM(totImporte + totImportePre) AS IMP FROM " + tablaTotales + " T INNER JOIN Equipos E ON T.nroEquipo = E.nroEquipo " + 
							"INNER JOIN PLUs P ON P.nroPLU = T.nroPLU " + 
							"INNER JOIN Secciones S ON P.codSeccion = S.codSeccion " + 
							"LEFT JOIN Familias F ON P.codSeccion = F.codSeccion AND P.codFamilia = F.codFamilia " + 
							whereEstadisticas + " AND (tpoPLU = 'P' OR tpoPLU = 'R') AND modelo <> '7000' AND T.nroPLU > 0 " + 
							"GROUP BY S.codSeccion, dscSeccion, P.codFamilia, dscFamilia, P.nroPLU, nomPLU " + 
							// Agrega el ordenamiento
							" ORDER BY codSeccion, codFamilia, " + campoOrden + " " + tipoOrden;
					
					if(debug) System.out.println(query);

					String[][] valor = { {"Titulo", tituloTotales[0], tituloTotales[1], tituloTotales[2]},
										 {"Ordenado", "Ordenado por " + orden, "Order by " + orden, "Organizado por " + orden},
										 {"Fecha", "Fecha del listado: " + fecha, "Listing date: " + fecha, "Data da listagem"},
										 {"Pagina", "<" + fecha +"> Página", "<" + fecha +"> Page", "<" + fecha + ">Página"},
										 {"De", "de", "of", "de"},
										 {"lblSeccion", "Departamento", "Department", "Departamento"},
										 {"lblFamilia", "Familia", "Family", "Família"},
										 {"lblSinPLU", "Ventas sin PLU", "Without PLU", "Vendas sem PLU"},
										 {"lblPLU", "Número PLU", "PLU number", "Número da PLU"},
										 {"lblNomPLU", "Nombre", "Name", "Nome"},
										 {"lblUni", "Unidades", "Units", "Unidades"},
										 {"lblPeso", "Peso" + sPeso, "Weight" + sPeso, "Peso" + sPeso},
										 {"lblImp", "Importe" + sMoneda, "Amount" + sMoneda, "Valor" + sMoneda},
										 {"lblTotFamilia", "Totales familia", "Total family", "Totais família"},
										 {"lblTotSeccion", "Totales departamento", "Total department", "Totais departamento"},
										 {"lblResumen", "Resumen", "Summary", "Resumo"},
										 {"lblTotPLU", "Totales", "Totals", "Totais"},
										 {"lblTotSPLU", "Totales sin PLU", "Totals without PLU", "Totais sem PLU"},
										 {"lblTotReporte", "TOTALES REPORTE", "TOTAL REPORT", "Totais Relatório"},
										 {"Decimales", String.valueOf(ModeloDeDatos.cantDecimalesMoneda), 
												 	   String.valueOf(ModeloDeDatos.cantDecimalesMoneda), 
												 	   String.valueOf(ModeloDeDatos.cantDecimalesMoneda)},
										 {"Formato", gui.getStringCombo(2,5), gui.getStringCombo(2,5), gui.getStringCombo(2,5)},
										 {"FechaDesde", fechasEstadistidas[0], fechasEstadistidas[0], fechasEstadistidas[0]},
										 {"FechaHasta", fechasEstadistidas[1], fechasEstadistidas[1], fechasEstadistidas[1]},
										 };
				
					try{
						new GuiJasperManager(Ventana.frame,cx,valor[0][id+1], id,UtlGeneral.PATH_SISTEMA + "/Reportes/EstadisticasReport.jasper",valor,id,query);
					}catch(Exception e){}
					
				} else {
					query = " SELECT 0 AS codSeccion, null AS dscSeccion, 0 AS codFamilia, null AS dscFamilia, " + 
							"T.nroPLU, null AS nomPLU, 0 AS UNI, 0.0 AS PESO, (totImporte + totImportePre) AS IMP, fecha, nroTurno FROM " + 
							tablaTotales + " T " + 
							"INNER JOIN Equipos ON T.nroEquipo = Equipos.nroEquipo " + 
							whereEstSinPLU + " AND T.nroPLU = 0 AND modelo <> '7000' " + 
							"UNION " + 
							"SELECT S.codSeccion, dscSeccion, P.codFamilia, dscFamilia, P.nroPLU, nomPLU, (totPesoUni + totPesoUniPre) AS UNI," +
							" null AS PESO, (totImporte + totImportePre) AS IMP, fecha, nroTurno FROM " + tablaTotales + " T " +
							"INNER JOIN Equipos E ON T.nroEquipo = E.nroEquipo " + 
							"INNER JOIN PLUs P ON P.nroPLU = T.nroPLU " + 
							"INNER JOIN Secciones S ON P.codSeccion = S.codSeccion " + 
							"LEFT JOIN Familias F ON P.codSeccion = F.codSeccion AND P.codFamilia = F.codFamilia " + 
							whereEstadisticas + " AND (tpoPLU <> 'P' AND tpoPLU <> 'R') AND modelo <> '7000' " + 
							"UNION " + 
							"SELECT S.codSeccion, dscSeccion, P.codFamilia, dscFamilia, P.nroPLU, nomPLU, null AS UNI, (totPesoUni + totPesoUniPre) AS PESO," + 
							" (totImporte + totImportePre) AS IMP, fecha, nroTurno FROM " + tablaTotales + " T INNER JOIN Equipos E ON T.nroEquipo = E.nroEquipo " + 
							"INNER JOIN PLUs P ON P.nroPLU = T.nroPLU " + 
							"INNER JOIN Secciones S ON P.codSeccion = S.codSeccion " + 
							"LEFT JOIN Familias F ON P.codSeccion = F.codSeccion AND P.codFamilia = F.codFamilia " + 
							whereEstadisticas + " AND (tpoPLU = 'P' OR tpoPLU = 'R') AND modelo <> '7000' " + 
							// Agrega el ordenamiento
							" ORDER BY codSeccion, codFamilia, fecha, nroTurno, " + campoOrden + " " + tipoOrden;
					
					if(debug) System.out.println(query);

					String[][] valor = { {"Titulo", tituloTotales[0], tituloTotales[1], tituloTotales[2]},
										 {"Ordenado", "Ordenado por " + orden, "Order by " + orden, "Organizado por " + orden},
										 {"Fecha", "Fecha del listado: " + fecha, "Listing date: " + fecha, "Data da listagem" + fecha},
										 {"Pagina", "<" + fecha +"> Página", "<" + fecha +"> Page", "<" + fecha + ">Página"},
										 {"De", "de", "of", "de"},
										 {"lblFecha", "Fecha", "Date", "Data"},
										 {"lblTurno", "Turno ", "Turn ", "Turno"},
										 {"lblSeccion", "Departamento", "Department", "Departamento"},
										 {"lblFamilia", "Familia", "Family", "Família"},
										 {"lblSinPLU", "Ventas sin PLU", "Without PLU", "Vendas sem PLU"},
										 {"lblPLU", "Número PLU", "PLU number", "Número da PLU"},
										 {"lblNomPLU", "Nombre", "Name", "Nome"},
										 {"lblUni", "Unidades", "Units", "Unidades"},
										 {"lblPeso", "Peso" + sPeso, "Weight" + sPeso, "Peso" + sPeso},
										 {"lblImp", "Importe" + sMoneda, "Amount" + sMoneda, "Valor" + sMoneda},
										 {"lblTotFamilia", "Totales familia", "Total family", "Totais família"},
										 {"lblTotSeccion", "Totales departamento", "Total department", "Totais departamento"},
										 {"lblResumen", "Resumen", "Summary", "Resumo"},
										 {"lblTotPLU", "Totales", "Totals", "Totais"},
										 {"lblTotSPLU", "Totales sin PLU", "Totals without PLU", "Totais sem PLU"},
										 {"lblTotReporte", "TOTALES REPORTE", "TOTAL REPORT", "Totais Relatório"},
										 {"Decimales", String.valueOf(ModeloDeDatos.cantDecimalesMoneda), 
												 	   String.valueOf(ModeloDeDatos.cantDecimalesMoneda), 
												 	   String.valueOf(ModeloDeDatos.cantDecimalesMoneda)},
										 {"FechaDesde", fechasEstadistidas[0], fechasEstadistidas[0], fechasEstadistidas[0]},
										 {"FechaHasta", fechasEstadistidas[1], fechasEstadistidas[1], fechasEstadistidas[1]},
										 };

					try{new GuiJasperManager(Ventana.frame,cx,valor[0][id+1], id,UtlGeneral.PATH_SISTEMA + "/Reportes/EstadisticasReportTurnos.jasper",valor,id,query);}
					catch(Exception e){}
					
				}
			}
			
			// ----------------------------------------------------------------------------------------------
			else if(gui.obtenerSolapaSeleccionada(2,0)==1)		//-----Solapa ventas por vendedor-----------------------------
			{
				// Obtiene la fecha actual
				fecha = Fechas.obtenerFecha();
									
				if(gui.isSelected(2,6) ) { // Equipo
					Object equip[] = cx.obtenerFilaQuery("SELECT nroEquipo FROM Equipos WHERE dscEquipo = '" + gui.getStringCombo(2,6) + "'",false);
					nroEquipo = (String) equip[0];
					if(nroEquipo.length()>0){
						filtroEquipo = " AND nroEquipo = " + nroEquipo + " ";
						orden += Idiomas.LIBRE[51][id] + nroEquipo;	// Equipo
					}
				}
				if( gui.isSelected(2,7) ) // Vendedor
				{
					Object vend[] = cx.obtenerFilaQuery("SELECT codVendedor FROM Vendedores WHERE nomVendedor = '" + gui.getStringCombo(2,7) + "'",false);
					codVendedor = (String) vend[0];
					if(codVendedor.length()>0){
						filtroVendedor = " AND codVendedor = " + codVendedor + " ";
						orden += ". " + Idiomas.LIBRE[52][id] + codVendedor;	// Vendedor
					}
				}
				orden += "\n" + labelInfo;
				
				// Genera filtro para los datos
				whereEstadisticas += filtroVendedor + filtroEquipo;
				
				query = 
				"SELECT " + 
					"T.codVendedor, " + 
					"nomVendedor, " + 
					"fecha AS fec_total, " + 
					"SUM(cantOperaciones) AS CANT, " + 
					"SUM(totImporte) AS IMP, " +
					"SUM(totImportePre) AS IMP_PRE " +
				"FROM TotalesVendedor T " + 
					"INNER JOIN Equipos ON T.nroEquipo = Equipos.nroEquipo " + 
					"LEFT OUTER JOIN Vendedores V ON T.codVendedor = V.codVendedor " + 
				whereEstadisticas +
				" AND T.codVendedor >= 0 AND modelo <> '7000' " + // Cualquier vendedor
				"GROUP BY T.codVendedor, nomVendedor, fecha " + 
				" ORDER BY T.codVendedor, fecha";
				
				if(debug) System.out.println(query);
				
				String[][] valor = { {"Titulo", "Listado de totales por Vendedor", "Totals salesman list", "Lista de totais por vendedor"},	//0
									 {"Ordenado", orden, orden, "Ordem"},																							//1
									 {"Fecha", "Fecha del listado: " + fecha, "Listing date: " + fecha, "Data da listagem:" + fecha},								//2
									 {"Pagina", "<" + fecha +"> Página", "<" + fecha +"> Page", "<" + fecha + "> Página"},											//3
									 {"De", "de", "of", "de"},																								//4
									 {"lblVendedor", "Vendedor", "Salesman", "Vendedor"},																	//5
									 {"lblSinVendedor", "Operaciones sin vendedor", "Non salesman oparations", "Operações sem vendedor"},					//6
									 {"lblFecha", "Fecha de venta", "Sale date", "Data da venda"},															//7
									 {"lblCantidad", "Operaciones", "Operations", "Operações  "},															//8
									 {"lblImp", "Importe" + sMoneda, "Amount" + sMoneda, "Valor"},															//9
									 {"lblImpPre", "Importe PrePack" + sMoneda, "Pre Pack amount" + sMoneda, "Valor Pre empac"},							//10
									 {"lblTotVendedor", "Totales Vendedor", "Total salesman", "Totais Vendedor"},											//11
									 {"lblTotReporte", "TOTALES REPORTE", "TOTAL REPORT", "Totais de Relatório"},											//12
									 {"Decimales", String.valueOf(ModeloDeDatos.cantDecimalesMoneda), 
												   String.valueOf(ModeloDeDatos.cantDecimalesMoneda), 
												   String.valueOf(ModeloDeDatos.cantDecimalesMoneda)},													//13
									 {"FechaDesde", fechasEstadistidas[0], fechasEstadistidas[0], fechasEstadistidas[0]},									//14
									 {"FechaHasta", fechasEstadistidas[1], fechasEstadistidas[1], fechasEstadistidas[1]},									//15
									};

				try{new GuiJasperManager(Ventana.frame,cx,valor[0][id+1], id,UtlGeneral.PATH_SISTEMA + "/Reportes/TotalesVendedores.jasper",valor,id,query);}
				catch(Exception e){}
			}
			// ----------------------------------------------------------------------------------------------  
			else if(gui.obtenerSolapaSeleccionada(2,0)==3)		//-----Solapa Movimientos de stock-------------------------
			{
				orden = gui.getStringCombo(2,7) + " (" + gui.getStringCombo(2,8) + ")";
				
				// Obtiene la fecha actual
				fecha = Fechas.obtenerFecha();
					
				//Agrega los criterios de ordenamiento:
				campoOrden = "nroPLU";
				switch(gui.getIndiceCombo(2,7)) {
					case 1: campoOrden = "fecha"; 			break;
					case 2: campoOrden = "nroOperador"; 	break;
					case 3: campoOrden = "nroProveedor"; 	break;
				}
				tipoOrden = "ASC";
				if(gui.getIndiceCombo(2,8)==1)
					tipoOrden = "DESC";
				
				idxMov = gui.getIndiceCombo(2, 9);
				
				// Agrega los filtros para los datos principales
				if( gui.isSelected(2,8) )	// Tipo
				{
					objRenglon ++;
					
					switch(gui.getIndiceCombo(2,9)) {
						case 0: tpoMov = "1"; break;
						case 1: tpoMov = "2"; break;
						case 2: tpoMov = "3"; break;
					}
					
					filtroTpoMov = " AND tpoMovimiento = " + tpoMov + " ";
					orden += ". ";
					if(objRenglon>2) {
						orden += "\n";
						objRenglon = 0;
					}
					orden += Idiomas.LIBRE[53][id] + TPO_MOVIMIENTO[idxMov][id];	// Tipo de Movimiento
				}
				
				// Agrega los filtros para los datos principales
				if (gui.isSelected(2,9) || gui.getTextGuiTextField(2, 1).length() > 0) {	// PLU
					objRenglon ++;
					filtroPLU = " AND nroPLU = " + Long.parseLong(gui.getTextGuiTextField(2, 1).trim()) + " "; 
					orden += ". ";
					if(objRenglon>2) {
						orden += "\n";
						objRenglon = 0;
					}
					orden += Idiomas.LIBRE[54][id] + gui.getTextGuiTextField(2, 1);	// PLU
				}
				
				if( gui.isSelected(2,10) ) {	// Operador
					objRenglon ++;
					Object op[] = cx.obtenerFilaQuery("SELECT nroOperador FROM Operadores WHERE nomOperador = '" + gui.getStringCombo(2,10) + "'",false);
					nroOperador = (String) op[0];
					if(nroOperador.length()>0){
						filtroOperador = "AND nroOperador = "  + nroOperador + " ";
						orden += ". ";
						if(objRenglon>2) {
							orden += "\n";
							objRenglon = 0;
						}
						orden += Idiomas.LIBRE[55][id] + gui.getStringCombo(2,10);	// Operador
					}
				}
				if( gui.isSelected(2,11) ) {	// Proveedor
					objRenglon ++;
					Object prov[] = cx.obtenerFilaQuery("SELECT codProveedor FROM Proveedores WHERE nomProveedor = '" + gui.getStringCombo(2,11) + "'",false);
					codProveedor = (String) prov[0];
					if(codProveedor.length()>0){
						filtroProveedor = "AND codProveedor = " + codProveedor + " ";
						orden += ". ";
						if(objRenglon>2) {
							orden += "\n";
							objRenglon = 0;
						}
						orden += Idiomas.LIBRE[56][id] + gui.getStringCombo(2,11);	// Proveedor
					}
				}
				orden = orden + "\n" + labelInfo;
				
				// Genera filtros de datos 
				whereEstadisticas += filtroTpoMov + filtroPLU + filtroOperador + filtroProveedor;
				
				// --------------------------------------------------------------------------------
				// Genera el query para Stocks
				query = " SELECT fecha, hora, tpoMovimiento, nroPLU + '-' + nomPLU AS plu, nroOperador + '-' + nomOperador AS operador, " + 
						"nroProveedor + '-' + nomProveedor AS proveedor, pesoBruto, pesoNeto, unidades " + 
						"FROM Movimientos M LEFT JOIN PLUs ON M.nroPLU = PLUs.nroPLU " + 
						"LEFT JOIN Operadores O ON M.nroOperador = O.nroOperador " + 
						"LEFT JOIN Proveedores P ON M.nroProveedor = P.nroProveedor " +
						whereEstadisticas + 
						// Agrega el ordenamiento
						" ORDER BY " + campoOrden + " " + tipoOrden;
				
				if(debug) System.out.println(query);
				
				String[][] valor = { {"Titulo", "Listado de movimientos", "Transaction list", "Lista de movimentos"},
									 {"Ordenado", "Ordenado por " + orden, "Order by " + orden, "Organizado por " + orden},
									 {"Fecha", "Fecha del listado: " + fecha, "Listing date: " + fecha, "Data da listagem: " + fecha},
									 {"Pagina", "<" + fecha +"> Página", "<" + fecha +"> Page", "<" + fecha + "> Página"},
									 {"De", "de", "of", "de"},
									 {"lblFecha", "Fecha", "Date", "Data"},
									 {"lblHora", "Hora", "Time", "Hora"},
									 {"lblTipo", "Tipo", "Type", "Tipo"},
									 {"lblPLU", "PLU", "PLU", "PLU"},
									 {"lblOperador", "Operador", "Operator", "Operador"},
									 {"lblProveedor", "Proveedor", "Supplier", "Provedor"},
									 {"lblPesoBruto", "Peso bruto" + sPeso, "Gross weight" + sPeso, "Peso bruto " + sPeso},
									 {"lblPesoNeto", "Peso neto" + sPeso, "Net weight" + sPeso, "Peso líquido"},
									 {"lblUnidades", "Unidades", "Units", "Unidades"},
									 {"FechaDesde", fechasEstadistidas[0], fechasEstadistidas[0], fechasEstadistidas[0]},
									 {"FechaHasta", fechasEstadistidas[1], fechasEstadistidas[1], fechasEstadistidas[1]},
									};

				try{new GuiJasperManager(Ventana.frame,cx,valor[0][id+1], id,UtlGeneral.PATH_SISTEMA + "/Reportes/ListadoMovimientos.jasper",valor,id,query);}
				catch(Exception e){}
			}
			
			// ----------------------------------------------------------------------------------------------
			else if(gui.obtenerSolapaSeleccionada(2,0)==4)		//-----Solapa Centralizador de reportes-----------------------------
			{
				// Guarda la informacion de la solapa para regenerar segun opciones
				cr_opcionSeleccionada = gui.obtenerOpcionSeleccionada(2,0);
				
				orden = gui.getStringCombo(2,12) + " (" + gui.getStringCombo(2,13) + ")";
				
				// Obtiene la fecha actual
				fecha = Fechas.obtenerFecha(); 
					
				//Agrega los criterios de ordenamiento (en base a la opcion seleccionada en Centralizador de Reportes):
				campoOrden = "codSeccion";
				switch(gui.getIndiceCombo(2,12)) {
					case 1: campoOrden = "dscSeccion"; break;
				}
				if(gui.obtenerOpcionSeleccionada(2,0)==1) {	//PLUS
					campoOrden = "nroPLU";
					switch(gui.getIndiceCombo(2,12)) {
						case 1: campoOrden = "nomPLU"; break;
					}
				}
				else if(gui.obtenerOpcionSeleccionada(2,0)==2 || gui.obtenerOpcionSeleccionada(2,0)==3) { // Operadores
					campoOrden = "nroOperador";
					switch(gui.getIndiceCombo(2,12)) {
						case 1: campoOrden = "nomOperador"; break;
					}
				}
				else if(gui.obtenerOpcionSeleccionada(2,0)==4 || gui.obtenerOpcionSeleccionada(2,0)==5) { // Vendedor/Mozo
					campoOrden = "codVendedor";
					switch(gui.getIndiceCombo(2,12)) {
						case 1: campoOrden = "nomVendedor"; break;
					}
				}
					
				tipoOrden = "ASC";
				if(gui.getIndiceCombo(2,13)==1)
					tipoOrden = "DESC";
				
				// Agrega los filtros para los datos principales
				if( gui.isSelected(2,12) )	// Equipo
				{
					Object equip[] = cx.obtenerFilaQuery("SELECT nroEquipo FROM Equipos WHERE dscEquipo = '" + gui.getStringCombo(2,14) + "'",false);
					nroEquipo = (String) equip[0];
					if(nroEquipo.length()>0){
						filtroEquipo = "AND nroEquipo = " + nroEquipo + " ";
						orden += ". " + Idiomas.LIBRE[51][id] + nroEquipo;	// Equipo
					}
				}

				orden += "\n" + labelInfo;
				
				// Genera filtro para los datos
				whereEstadisticas += filtroEquipo;
								
				// --------------------------------------------------------------------------------
				// Genera el query para departamentos (opcion=0)
				if (gui.obtenerOpcionSeleccionada(2,0)==0) {	// Ventas por depto
					query = "SELECT V.codSeccion AS codSeccion, dscSeccion, fecha, monto, cantidad FROM VentasDepto V LEFT OUTER JOIN Secciones S ON V.codSeccion = S.codSeccion " +
							whereEstadisticas + " ORDER BY " + campoOrden + " " + tipoOrden;
					if(debug) System.out.println(query);
					Object[][] valor ={ {"Titulo", "Reporte de ventas por departamento", "Department sale report", "Relatório de vendas por departamento"},
										{"Ordenado", "Ordenado por " + orden, "Order by " + orden, "Organizado por " + orden},
										{"Fecha", "Fecha del reporte: " + fecha, "Report date: " + fecha, "Data do relatório: " + fecha},
										{"Pagina", "<" + fecha +"> Página", "<" + fecha +"> Page", fecha + ">"}, 
										{"De", "de", "of", "Página"},
										{"lblFecha", "Fecha", "Date", "Data  "}, 
										{"lblSeccion", "Departamento", "Department", "Departamento"}, 
										{"lblMonto", "Monto", "Amount", "Montante"}, 
										{"lblCantidad", "Cantidad", "Cuantity", "Quantidade"}, 
										{"titSeccion", "Ventas por departamento", "Sales by department", "Vendas por departamento"}, 
										{"lblTotSeccion", "Sub-Total", "SubTotal", "Subtotal"}, 
										{"lblTotReporte", "Total departamentos", "Deparments total", "Total departamentos"}, 
										{"FechaDesde", fechasEstadistidas[0], fechasEstadistidas[0], fechasEstadistidas[0]},
										{"FechaHasta", fechasEstadistidas[1], fechasEstadistidas[1], fechasEstadistidas[1]},
			 
										};
					try{new GuiJasperManager(Ventana.frame,cx,(String) valor[0][id+1], id,UtlGeneral.PATH_SISTEMA + "/Reportes/EstadisticasCR_Depto.jasper",valor,id,query);}
					catch(Exception e){}
				} 
				
				// --------------------------------------------------------------------------------
				// Genera el query para PLUs (opcion=1)
				else if (gui.obtenerOpcionSeleccionada(2,0)==1) {
					query = "SELECT V.nroPLU AS nroPLU, nomPLU, fecha, monto, cantidad FROM VentasPLU V LEFT OUTER JOIN PLUs P ON V.nroPLU = P.nroPLU " + 
							whereEstadisticas + " ORDER BY " + campoOrden + " " + tipoOrden;
					String[][] valor ={ {"Título", "Reporte de ventas por PLU", "PLU sale report", "Relatório de vendas por PLU"},
										{"Ordenado", "Ordenado por " + orden, "Order by " + orden, "Organizado por " + orden},
										{"Fecha", "Fecha del reporte: " + fecha, "Report date: " + fecha, "Data do relatório: " + fecha},
										{"Pagina", "<" + fecha +"> Página", "<" + fecha +"> Page", "<" + fecha + "> Página"}, 
										{"De", "de", "of", "de"},
										{"lblFecha", "Fecha", "Date", "Data  "}, 
										{"lblSeccion", "PLU", "PLU", "PLU"}, 
										{"lblMonto", "Monto", "Amount", "Montante"}, 
										{"lblCantidad", "Cantidad", "Cuantity", "Quantidade"}, 
										{"titSeccion", "Ventas por PLU", "Sales by PLU", "Vendas por PLU"}, 
										{"lblTotSeccion", "Sub-Total", "SubTotal", "Subtotal"}, 
										{"lblTotReporte", "Total PLU's", "PLU's total", "Total PLU's"}, 
										{"FechaDesde", fechasEstadistidas[0], fechasEstadistidas[0], fechasEstadistidas[0]},
										{"FechaHasta", fechasEstadistidas[1], fechasEstadistidas[1], fechasEstadistidas[1]},
									  };		
					try{new GuiJasperManager(Ventana.frame,cx,valor[0][id+1], id,UtlGeneral.PATH_SISTEMA + "/Reportes/EstadisticasCR_PLU.jasper",valor,id,query);}
					catch(Exception e){}
				} 
				
				// --------------------------------------------------------------------------------
				// Genera el query para Operadores (opcion=2)
				else if (gui.obtenerOpcionSeleccionada(2,0)==2) {	// Ventas por operador
					query = "SELECT V.nroOperador AS nroOperador, nomOperador, fecha, monto, cantidad, montoCancelacion, cantidadCancelacion, cantidadNoVenta, " +
							"montoCorreccion, cantidadCorreccion FROM VentasOperador V LEFT OUTER JOIN Operadores O ON V.nroOperador = O.nroOperador " +
							whereEstadisticas + " ORDER BY " + campoOrden + " " + tipoOrden;
					if(debug) System.out.println(query);
										
					String[][] valor ={ {"Titulo", "Reporte de ventas por Operadores/Cajeros", "Operators sale report", "Relatório de vandas por Operadores/Caixas"},
										{"Ordenado", "Ordenado por " + orden, "Order by " + orden, "Organizado por " + orden},
										{"Fecha", "Fecha del reporte: " + fecha, "Report date: " + fecha, "Data do relatório:" + fecha},
										{"Pagina", "<" + fecha +"> Página", "<" + fecha +"> Page", "<" + fecha +"> Página"}, 
										{"De", "de", "of", "de"},
										{"lblFecha", "Fecha", "Date", "Data  "}, 
										{"lblSeccion", "Operador", "Operator", "Operador"}, 
										{"lblMonto", "Monto", "Amount", "Montante"}, 
										{"lblCantidad", "Cantidad", "Cuantity", "Quantidade"}, 
										{"lblCantNoVenta", "Cant.No venta", "Unsold quantity", "Qtde. não vendida"}, 
										{"lblMontoCanc", "Monto Cancelación", "Cancel amount", "Montante cancelamento"}, 
										{"lblCantCanc", "Cant.Cancelación", "Cancel cuantity", "Quantidade cancelamento"}, 
										{"lblMontoCorr", "Monto Corrección", "Correction amount", "Montante de correção"}, 
										{"lblCantCorr", "Cant.Corrección", "Correction cuantity", "Qde. de Correção"}, 
										{"titSeccion", "Ventas por Operador/Cajero", "Sales by Operator", "Vendas por operador/caixa"},
										{"lblTotSeccion", "Sub-Total", "SubTotal", "Subtotal"}, 
										{"lblTotReporte", "Total Reporte", "Operators total", "Total do relatório"},
										{"FechaDesde", fechasEstadistidas[0], fechasEstadistidas[0], fechasEstadistidas[0]},
										{"FechaHasta", fechasEstadistidas[1], fechasEstadistidas[1], fechasEstadistidas[1]},
									  };
					try{new GuiJasperManager(Ventana.frame,cx,valor[0][id+1], id,UtlGeneral.PATH_SISTEMA + "/Reportes/EstadisticasCR_Op.jasper",valor,id,query);}
					catch(Exception e){}
					
				} 

				// --------------------------------------------------------------------------------
				// Genera el query para Operadores por medio de pago (opcion=3)
				else if (gui.obtenerOpcionSeleccionada(2,0)==3) {	// Ventas por operador y medio de pago
					query = "SELECT V.nroOperador AS nroOperador, nomOperador, V.codMedioPago AS codMedioPago, dscMedioPago, fecha, monto, cantidad " + 
							"FROM VentasOperadorMP V " + 
							"LEFT OUTER JOIN Operadores O ON V.nroOperador = O.nroOperador " +
							"LEFT OUTER JOIN MediosPagos M ON V.codMedioPago = M.codMedioPago " + 
							whereEstadisticas + " ORDER BY " + campoOrden + " " + tipoOrden;
					if(debug) System.out.println(query);
					
					Object[][] valor ={ {"Titulo", "Reporte de ventas de Operadores/Cajeros por medio de pago", "Payment operators sale report", 
							"Relatório de vendas de Operadores/Caixas por meio de pagamento"},
										{"Ordenado", "Ordenado por " + orden, "Order by " + orden, "Organizado por " + orden},
										{"Fecha", "Fecha del reporte: " + fecha, "Report date: " + fecha, "Data do relatório:" + fecha},
										{"Pagina", "<" + fecha +"> Página", "<" + fecha +"> Page", "<" + fecha +"> Página"}, 
										{"De", "de", "of", "de"},
										{"lblFecha", "Fecha", "Date", "Data  "}, 
										{"lblSeccion", "Operador", "Operator", "Operador"}, 
										{"lblMonto", "Monto", "Amount", "Montante"}, 
										{"lblCantidad", "Cantidad", "Cuantity", "Quantidade"}, 
										{"titSeccion", "Ventas por operador", "Sales by operator", "Vendas por operador"}, 
										{"lblTotSeccion", "Sub-Total", "SubTotal", "Subtotal"}, 
										{"lblTotReporte", "Total operadores", "Operators total", "Total operadores"},
										{"FechaDesde", fechasEstadistidas[0], fechasEstadistidas[0], fechasEstadistidas[0]},
										{"FechaHasta", fechasEstadistidas[1], fechasEstadistidas[1], fechasEstadistidas[1]},
									  };
					try{new GuiJasperManager(Ventana.frame,cx,(String) valor[0][id+1], id,UtlGeneral.PATH_SISTEMA + "/Reportes/EstadisticasCR_Op_MP.jasper",valor,id,query);}
					catch(Exception e){}
				}		
				
				// --------------------------------------------------------------------------------
				// Genera el query para Vendedores (opcion=4)
				else if (gui.obtenerOpcionSeleccionada(2,0)==4) {	// Ventas por vendedor/mozo
					query = "SELECT V.codVendedor AS codVendedor, nomVendedor, fecha, monto, cantidad " +
							"FROM VentasVendedor V LEFT OUTER JOIN Vendedores Ve ON V.codVendedor = Ve.codVendedor " + 
							whereEstadisticas + " ORDER BY " + campoOrden + " " + tipoOrden;
					if(debug) System.out.println(query);
										
					String[][] valor ={ {"Titulo", "Reporte de ventas por Vendedores/Mozos", "Salesman sale report", "Relatório de vendas por Vendedores/Garçons"},
										{"Ordenado", "Ordenado por " + orden, "Order by " + orden, "Organizado por " + orden},
										{"Fecha", "Fecha del reporte: " + fecha, "Report date: " + fecha, "Data do relatório:" + fecha},
										{"Pagina", "<" + fecha +"> Página", "<" + fecha +"> Page", "<" + fecha +"> Página"}, 
										{"De", "de", "of", "de"},
										{"lblFecha", "Fecha", "Date", "Data  "}, 
										{"lblSeccion", "Vendedor", "Salesman", "Vendedor"}, 
										{"lblMonto", "Monto", "Amount", "Montante"}, 
										{"lblCantidad", "Cantidad", "Cuantity", "Quantidade"}, 
										{"titSeccion", "Ventas por Vendedores/Mozos", "Sales by Salesman", "Vendas por Vendedores/Garçons"},
										{"lblTotSeccion", "Sub-Total", "SubTotal", "Subtotal"}, 
										{"lblTotReporte", "Total Reporte", "Operators total", "Total do relatório"},
										{"FechaDesde", fechasEstadistidas[0], fechasEstadistidas[0], fechasEstadistidas[0]},
										{"FechaHasta", fechasEstadistidas[1], fechasEstadistidas[1], fechasEstadistidas[1]},
									  };
					try{new GuiJasperManager(Ventana.frame,cx,valor[0][id+1], id,UtlGeneral.PATH_SISTEMA + "/Reportes/EstadisticasCR_Vend.jasper",valor,id,query);}
					catch(Exception e){}
				} 
				
				// --------------------------------------------------------------------------------
				// Genera el query para Vendedores por medio de pago (opcion=5)
				else if (gui.obtenerOpcionSeleccionada(2,0)==5) {	// Ventas por vendedor/mozo y medio de pago
					query = "SELECT V.codVendedor AS codVendedor, nomVendedor, V.codMedioPago AS codMedioPago, dscMedioPago, fecha, monto, cantidad " + 
							"FROM VentasVendedorMP V " +
							"LEFT OUTER JOIN Vendedores Ve ON V.codVendedor = Ve.codVendedor " + 
							"LEFT OUTER JOIN MediosPagos M ON V.codMedioPago = M.codMedioPago " +
							whereEstadisticas + " ORDER BY " + campoOrden + " " + tipoOrden;
					if(debug) System.out.println(query);
					
					Object[][] valor ={ {"Titulo", "Reporte de ventas de Vendedores/Mozos por medio de pago", "Payment salesman sale report", 
												   "Relatório de vendas por Vendedores/Garçons por meio de pagamento"},
										{"Ordenado", "Ordenado por " + orden, "Order by " + orden, "Organizado por " + orden},
										{"Fecha", "Fecha del reporte: " + fecha, "Report date: " + fecha, "Data do relatório:" + fecha},
										{"Pagina", "<" + fecha +"> Página", "<" + fecha +"> Page", "<" + fecha +"> Página"}, 
										{"De", "de", "of", "de"},
										{"lblFecha", "Fecha", "Date", "Data  "}, 
										{"lblSeccion", "Vendedor", "Salesman", "Vendedor"}, 
										{"lblMonto", "Monto", "Amount", "Montante"}, 
										{"lblCantidad", "Cantidad", "Quantity", "Quantidade"}, 
										{"titSeccion", "Ventas por Vendedores/Mozos", "Sales by Salesman", "Vendas por Vendedores/Garçons"}, 
										{"lblTotSeccion", "Sub-Total", "SubTotal", "Subtotal"}, 
										{"lblTotReporte", "Total Reporte", "Operators total", "Total do relatório"},
										{"FechaDesde", fechasEstadistidas[0], fechasEstadistidas[0], fechasEstadistidas[0]},
										{"FechaHasta", fechasEstadistidas[1], fechasEstadistidas[1], fechasEstadistidas[1]},
									  };
					try{new GuiJasperManager(Ventana.frame,cx,(String) valor[0][id+1], id,UtlGeneral.PATH_SISTEMA + "/Reportes/EstadisticasCR_Vend_MP.jasper",valor,id,query);}
					catch(Exception e){}
				}
				
		    } 
			
			// -----Solapa POS-----------------------------
			else if(gui.obtenerSolapaSeleccionada(2,0)==5) {
				// Guarda la informacion de la solapa para regenerar segun opciones
				cr_opcionSeleccionada = gui.obtenerOpcionSeleccionada(2,0);
				
				orden = gui.getStringCombo(2,0) + " (" + gui.getStringCombo(2,1) + ")";
				
				// Obtiene la fecha actual
				fecha = Fechas.obtenerFecha();
					
				//Agrega los criterios de ordenamiento:
				campoOrden = "fecha, hora";
				switch(gui.getIndiceCombo(2,14)) {
					case 1: campoOrden = "fecha, hora"; break;
					case 2: campoOrden = "nomVendedor"; break;
					case 3: campoOrden = "montoTotal"; break;
				}
				tipoOrden = "ASC";
				if(gui.getIndiceCombo(2,15)==1)
					tipoOrden = "DESC";
				
				orden += "\n" + labelInfo;
				
				// --------------------------------------------------------------------------------
				// Ventas POS por PLU y por departamento
					query = "("
								+ "SELECT vi.idventa, vi.nroitem, vi.nroPLU AS cod, p.nomPLU AS nom, vi.cantidad, vi.precio, vi.subtotal, v.codVendedor, "
								+ "o.nomoperador AS nomVendedor, v.fecha, v.hora, v.montoTotal FROM POS_VENTASITEMS vi "
								+ " INNER JOIN POS_VENTAS v ON v.idventa = vi.idVenta "
								+ " INNER JOIN PLUs p ON p.nroPLU = vi.nroPLU "
								+ " LEFT JOIN Operadores o ON o.nrooperador = v.codVendedor " + whereEstadisticas
							+ ") UNION ( "
								+ "SELECT vi.idventa, vi.nroitem, vi.codSeccion AS cod, d.dscSeccion AS nom, vi.cantidad, vi.precio, vi.subtotal, v.codVendedor, "
								+ "o.nomoperador AS nomVendedor, v.fecha, v.hora, v.montoTotal "
								+ "FROM POS_VENTASITEMS vi  "
								+ "INNER JOIN POS_VENTAS v ON v.idventa = vi.idVenta  "
								+ "INNER JOIN Secciones d ON d.codSeccion = vi.codSeccion "
								+ "LEFT JOIN Operadores o ON o.nrooperador = v.codVendedor " + whereEstadisticas
							+ ")";
					query += " ORDER BY " + campoOrden + " " + tipoOrden;
					if(debug) System.out.println(query);
					
					Object[][] valor ={ {"Titulo", "Reporte de ventas POS", "POS sale report", "Relatório de vendas POS"},
										{"Ordenado", "Ordenado por " + orden, "Order by " + orden, "Organizado por " + orden},
										{"Fecha", "Fecha del reporte: " + fecha, "Report date: " + fecha, "Data do relatório:" + fecha},
										{"Pagina", "<" + fecha +"> Página", "<" + fecha +"> Page", "<" + fecha +"> Página"}, 
										{"De", "de", "of", "de"},
										{"lblVendedor", "Vendedor", "Salesman", "Vendedor"}, 
										{"lblSinVendedor", "Operaciones sin vendedor", "Non salesman oparations", "Operações sem vendedor"},
										{"lblFecha", "Fecha de venta", "Sale date", "Data da venda"}, 
										{"lblNombre", "PLU/Departamento", "PLU/Department", "PLU/Departamento"}, 
										{"lblCantidad", "Cant./Peso", "Amount/Weight", "Qtde./Peso"}, 
										{"lblPrecio", "Precio" + sMoneda, "Price" + sMoneda, "Preço" + sMoneda}, 
										{"lblSubtotal", "SubTotal" + sMoneda, "Subtotal" + sMoneda, "Subtotal" + sMoneda}, 
										{"lblTotalVenta", "Totales Vendedor", "Total salesman", "Totais vendedor"}, 
										{"lblTotReporte", "TOTALES REPORTE", "TOTAL REPORT", "Totais do relatório"},
										{"Decimales", String.valueOf(ModeloDeDatos.cantDecimalesMoneda), 
												 	  String.valueOf(ModeloDeDatos.cantDecimalesMoneda), 
												 	  String.valueOf(ModeloDeDatos.cantDecimalesMoneda)},
									  };
					try{new GuiJasperManager(Ventana.frame,cx,(String) valor[0][id+1], id,UtlGeneral.PATH_SISTEMA + "/Reportes/POS_Ventas.jasper",valor,id,query);}
					catch(Exception e){}
					
		    }
		// --------------------------------------------------------------------------------
		} catch (Exception e) {e.printStackTrace();}

        gui.dispose();

	}

}

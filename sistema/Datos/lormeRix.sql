-- lormeRix: base de datos (HSQLDB, modo MySQL sql.syntax_mys=true).
-- Una sentencia por ';' al final de la línea. Las líneas que empiezan con '--' son comentarios.
-- El orden de las columnas de las tablas de entidades es el de ModeloDeDatos.ModeloDatos.

-- Parámetros del sistema (grupo, código, usuario)
CREATE TABLE Parametros(grupo INT, codigo INT, usuario INT, valor VARCHAR(500), PRIMARY KEY(grupo,codigo,usuario));
-- Elección guardada de los importadores y exportadores genéricos (tipo 0 archivo, 1 base de datos,
-- 2 exportar a archivo, 3 exportar a base de datos. indice = entidad o lote, columnas separadas por ',')
CREATE TABLE ConfImpExp(tipo INT NOT NULL, indice INT NOT NULL, nombres VARCHAR(300), origen VARCHAR(500),
  separador VARCHAR(10), columnas VARCHAR(4000), PRIMARY KEY(tipo, indice));

-- Modelo de datos por modelo de equipo
CREATE TABLE Entidades(codEntidad INT NOT NULL, modelo VARCHAR(20) NOT NULL, cantRegistros INT, idxEntidad INT,
  nomTabla VARCHAR(40), cantCampos INT, cantClaves INT, nroComando INT, PRIMARY KEY(codEntidad, modelo));
CREATE TABLE ModDatos(codEntidad INT NOT NULL, modelo VARCHAR(20) NOT NULL, nroCampo INT NOT NULL, nomCampo VARCHAR(40),
  tpoCampo VARCHAR(10), longitud INT, PRIMARY KEY(codEntidad, modelo, nroCampo));

-- Transmisiones realizadas sin registrar el sistema
CREATE TABLE Transmisiones(codigo INT PRIMARY KEY, cantidad INT);

-- Novedades pendientes por equipo (codEntidad: código de protocolo; tpoNovedad 10 alta/modificación, 0 baja)
CREATE TABLE Novedades(nroEquipo INT NOT NULL, codEntidad INT NOT NULL, cod1 INT NOT NULL, cod2 VARCHAR(20) NOT NULL,
  cod3 VARCHAR(20) NOT NULL, tpoNovedad INT, PRIMARY KEY(nroEquipo, codEntidad, cod1, cod2, cod3));

CREATE TABLE Usuarios(codUsuario INT PRIMARY KEY, nomUsuario VARCHAR(40), clave VARCHAR(100), nivelUsuario INT);

CREATE TABLE Secciones(codSeccion INT PRIMARY KEY, dscSeccion VARCHAR(100), precioDefault DECIMAL(15,2), precioMaximo DECIMAL(15,2),
  codIVA INT, codImpInterno INT, unico BOOLEAN, negativo BOOLEAN, codImagen INT);
CREATE TABLE Familias(codSeccion INT NOT NULL, codFamilia INT NOT NULL, dscFamilia VARCHAR(100), codImagen INT,
  PRIMARY KEY(codSeccion, codFamilia));
CREATE TABLE SecEquipos(codSeccion INT NOT NULL, nroEquipo INT NOT NULL, PRIMARY KEY(codSeccion, nroEquipo));
CREATE TABLE Vendedores(codVendedor INT PRIMARY KEY, nomVendedor VARCHAR(100));
CREATE TABLE TextosLibres(codTxtLibre INT NOT NULL, nroRenglon INT NOT NULL, dscRenglon VARCHAR(250),
  PRIMARY KEY(codTxtLibre, nroRenglon));
CREATE TABLE Recetas3600(codReceta INT PRIMARY KEY, parrafo1 VARCHAR(4000), parrafo2 VARCHAR(2000), parrafo3 VARCHAR(2000));

CREATE TABLE Equipos(nroEquipo INT PRIMARY KEY, dscEquipo VARCHAR(100), modelo VARCHAR(20), codSuma VARCHAR(10),
  tpoConexion VARCHAR(40), parametro1 VARCHAR(100), parametro2 VARCHAR(100), parametro3 VARCHAR(100),
  parametro4 VARCHAR(100), parametro5 VARCHAR(100), estadoEquipo INT DEFAULT 0);

-- activo2 (importación Mettler) va al final: no forma parte del modelo de datos
CREATE TABLE PLUs(nroPLU INT PRIMARY KEY, codSeccion INT, codFamilia INT, nomPLU VARCHAR(100), dscPLU VARCHAR(250),
  codPLU VARCHAR(20), tpoPLU VARCHAR(1), valorFijo DECIMAL(15,2), precio DECIMAL(15,2), precioAlt DECIMAL(15,2),
  precioAnterior DECIMAL(15,2), impuesto1 DECIMAL(9,2), impuesto2 DECIMAL(9,2), taraPreempaque DECIMAL(12,3),
  taraPublico DECIMAL(12,3), codEtiqueta INT, codReceta INT, codNutricional INT, vencimiento INT, nroPLUasociado INT,
  imprimirEnv INT, codImagen VARCHAR(40), dec1 DECIMAL(15,3), dec2 DECIMAL(15,3), dec3 DECIMAL(15,3),
  str1 VARCHAR(100), str2 VARCHAR(100), str3 VARCHAR(100), activo BOOLEAN, stock DECIMAL(15,3), codIVA INT,
  codImpInterno INT, unico BOOLEAN, negativo BOOLEAN, abierto BOOLEAN, ptoRep DECIMAL(15,3), ACTIVODS BOOLEAN,
  OFERTA BOOLEAN, activo2 BOOLEAN);

CREATE TABLE Empresas(codEmpresa INT PRIMARY KEY, dscEmpresa VARCHAR(100), dirEmpresa VARCHAR(100), telEmpresa VARCHAR(40),
  cuitEmpresa VARCHAR(40), codImagen INT);
CREATE TABLE TeclasDirectas(nroEquipo INT NOT NULL, codTecla VARCHAR(10) NOT NULL, nroFuncion INT NOT NULL, codEntidad INT,
  cod1 INT, cod2 INT, PRIMARY KEY(nroEquipo, codTecla, nroFuncion));
CREATE TABLE Temporizadores(codTemporizador INT PRIMARY KEY, dscTemporizador VARCHAR(100), dia INT, hora VARCHAR(8),
  codAccion INT, opcionImportacion VARCHAR(100), mensaje VARCHAR(250), activo BOOLEAN, grupo VARCHAR(100));
CREATE TABLE Imagenes(codImagen INT PRIMARY KEY, tpoImagen INT, anchoImagen INT, altoImagen INT, capacidad INT);
CREATE TABLE Monedas(codMoneda INT PRIMARY KEY, dscMoneda VARCHAR(40), simbolo VARCHAR(10), cantDecimales INT,
  factor DECIMAL(15,4));
CREATE TABLE UnidadesPeso(codUnidadPeso INT PRIMARY KEY, dscUnidadPeso VARCHAR(40), simbolo VARCHAR(10));
CREATE TABLE TextosFijos(codTexto INT PRIMARY KEY, dscTexto VARCHAR(250));
CREATE TABLE Tablas(codTabla INT PRIMARY KEY, dscTabla VARCHAR(100), codTxtTitulo INT, codTxtSubTitulo INT, codTxtPie INT,
  codTxtCol1 INT, codTxtCol2 INT, codTxtCol3 INT, cantFilas INT, tpoTabla INT, codTxtCol4 INT);
CREATE TABLE Filas(codTabla INT NOT NULL, fila INT NOT NULL, codTxtColumna1 INT, columna2 VARCHAR(100), columna3 VARCHAR(100),
  columna4 VARCHAR(100), PRIMARY KEY(codTabla, fila));
CREATE TABLE Etiquetas(codEtiqueta INT PRIMARY KEY, dscEtiqueta VARCHAR(100), alto INT, ancho INT, separacion INT, rotacion INT);
CREATE TABLE Objetos(codDiseno INT NOT NULL, codObjeto INT NOT NULL, codVariable INT, posAlto INT, posAncho INT, rotacion INT,
  tpoObjeto INT, codDato INT, codFuente INT, anchoDots INT, altoDots INT, multAncho INT, multAlto INT, estilo INT,
  PRIMARY KEY(codDiseno, codObjeto));
CREATE TABLE Proveedores(nroProveedor INT PRIMARY KEY, codProveedor INT, nomProveedor VARCHAR(100));
CREATE TABLE Operadores(nroOperador INT PRIMARY KEY, claveOperador VARCHAR(20), nomOperador VARCHAR(100), nivelOperador INT,
  aperturaCajon BOOLEAN, permisos VARCHAR(100), permisos2 VARCHAR(100));
CREATE TABLE CodigosBarras(tpoCodigo INT NOT NULL, tpoPLU VARCHAR(1) NOT NULL, digito INT, tpoInformacion INT, valor VARCHAR(40),
  PRIMARY KEY(tpoCodigo, tpoPLU));
CREATE TABLE MediosPagos(codMedioPago INT PRIMARY KEY, dscMedioPago VARCHAR(100), tpoMedioPago INT, codMoneda INT,
  montoMaximo DECIMAL(15,2), daVuelto BOOLEAN, abreCajon BOOLEAN, pagoParcial BOOLEAN, pagoExacto BOOLEAN, solicitaID BOOLEAN);
CREATE TABLE Grupos(codGrupo INT PRIMARY KEY, nomGrupo VARCHAR(100));
CREATE TABLE GrupoEquipos(codGrupo INT NOT NULL, nroEquipo INT NOT NULL, PRIMARY KEY(codGrupo, nroEquipo));
CREATE TABLE Precios_Rangos(nroPLU INT NOT NULL, pesoMaximo DECIMAL(12,3) NOT NULL, precio DECIMAL(15,2), extendido BOOLEAN,
  PRIMARY KEY(nroPLU, pesoMaximo));

-- Árbol de grupos y equipos de vendedores flotantes
CREATE TABLE Nodos(codNodo INT PRIMARY KEY, nomNodo VARCHAR(100), codNodoPadre INT, tpoNodo INT, nroEquipo INT);

-- Configuración del listado de PLUs (una fila, ID = 1); se lee por posición
CREATE TABLE EXPORTACIONREPORTEPLU(ID INT PRIMARY KEY, FILTROSECCION VARCHAR(200), FILTROFAMILIA VARCHAR(200),
  CAMPOORDEN VARCHAR(40), TIPOORDEN VARCHAR(10), FORMATO VARCHAR(10), RUTAEXPORTACION VARCHAR(500));

-- Estadísticas leídas de los equipos
CREATE TABLE TotalesPLU(nroEquipo INT, nroPLU INT, fecha DATE, codHorario INT, cantConsultas INT, totImporte DECIMAL(15,2),
  totPesoUni DECIMAL(15,3), totImportePre DECIMAL(15,2), totPesoUniPre DECIMAL(15,3));
CREATE TABLE TotalesPLUParcial(nroEquipo INT, nroPLU INT, fecha DATE, codHorario INT, cantConsultas INT, totImporte DECIMAL(15,2),
  totPesoUni DECIMAL(15,3), totImportePre DECIMAL(15,2), totPesoUniPre DECIMAL(15,3));
CREATE TABLE TotalesPLUTurnos(nroEquipo INT, nroPLU INT, fecha DATE, codHorario INT, nroTurno INT, cantConsultas INT,
  totImporte DECIMAL(15,2), totPesoUni DECIMAL(15,3), totImportePre DECIMAL(15,2), totPesoUniPre DECIMAL(15,3));
CREATE TABLE Totales(nroEquipo INT, fecha DATE, cantPLU INT, cantOfertasRel INT, cantOfertasHoy INT);
CREATE TABLE TotalesVendedor(codVendedor INT, nroEquipo INT, fecha DATE, cantOperaciones INT, totImporte DECIMAL(15,2),
  totImportePre DECIMAL(15,2));
CREATE TABLE Movimientos(nroMovimiento INT, nroEquipo INT, fecha DATE, hora VARCHAR(8), tpoMovimiento INT, nroPLU INT,
  nroOperador INT, nroProveedor INT, pesoBruto DECIMAL(15,3), pesoNeto DECIMAL(15,3), unidades DECIMAL(15,3));

-- Ventas de cajas registradoras y puntos de venta
CREATE TABLE VentasDepto(codSeccion INT, fecha DATE, monto DECIMAL(15,2), cantidad DECIMAL(15,3), nroEquipo INT);
CREATE TABLE VentasPLU(nroPLU INT, fecha DATE, monto DECIMAL(15,2), cantidad DECIMAL(15,3), nroEquipo INT);
CREATE TABLE VentasOperador(nroOperador INT, fecha DATE, monto DECIMAL(15,2), cantidad DECIMAL(15,3), montoCancelacion DECIMAL(15,2),
  cantidadCancelacion DECIMAL(15,3), cantidadNoVenta DECIMAL(15,3), montoCorreccion DECIMAL(15,2), cantidadCorreccion DECIMAL(15,3),
  nroEquipo INT);
CREATE TABLE VentasOperadorMP(nroOperador INT, codMedioPago INT, fecha DATE, monto DECIMAL(15,2), cantidad DECIMAL(15,3), nroEquipo INT);
CREATE TABLE VentasVendedor(codVendedor INT, fecha DATE, monto DECIMAL(15,2), cantidad DECIMAL(15,3), nroEquipo INT);
CREATE TABLE VentasVendedorMP(codVendedor INT, codMedioPago INT, fecha DATE, monto DECIMAL(15,2), cantidad DECIMAL(15,3), nroEquipo INT);
CREATE TABLE POS_VENTAS(idVenta INT PRIMARY KEY, codVendedor INT, fecha DATE, hora VARCHAR(8), montoTotal DECIMAL(15,2), nroEquipo INT);
CREATE TABLE POS_VENTASITEMS(idVenta INT NOT NULL, nroItem INT NOT NULL, nroPLU INT, codSeccion INT, cantidad DECIMAL(15,3),
  precio DECIMAL(15,2), subtotal DECIMAL(15,2), PRIMARY KEY(idVenta, nroItem));

-- ============================== Datos por defecto ==============================

-- Usuario administrador (nivel 0 = Administrador; clave: sal y resumen PBKDF2 de 'admin', ver lormeRix_2.resumenClave)
INSERT INTO Usuarios VALUES(1, 'admin', 'a21d37c84f27daafb416cbb6fc93c3e1:63cf264c6d2c86a5995f1a1be5d2e48996f16b412f6a819cf7b50ab9b25875a7', 0);

INSERT INTO Transmisiones VALUES(1, 0);

INSERT INTO Empresas VALUES(1, 'Mi Empresa', '', '', '', 0);
INSERT INTO Monedas VALUES(1, 'Peso', '$', 2, 1);
INSERT INTO UnidadesPeso VALUES(1, 'Kilogramo', 'kg');
INSERT INTO UnidadesPeso VALUES(2, 'Libra', 'lb');
INSERT INTO Secciones VALUES(1, 'Departamento 1', 0, 0, 0, 0, false, false, 0);
INSERT INTO MediosPagos VALUES(1, 'Efectivo', 0, 1, 0, true, true, false, false, false);

-- Formatos de etiqueta: código, descripción, alto (mm), ancho (mm), separación (mm), rotación
INSERT INTO Etiquetas VALUES(1, '01 - Con descripción (56 mm x 44 mm)', 44, 56, 3, 0);
INSERT INTO Etiquetas VALUES(2, '02 - Con texto libre (56 mm x 44 mm)', 44, 56, 3, 0);
INSERT INTO Etiquetas VALUES(3, '03 - Información básica (56 mm x 29 mm)', 29, 56, 3, 0);
INSERT INTO Etiquetas VALUES(4, '04 - Con tabla nutricional (56 mm x 64 mm)', 64, 56, 3, 0);
INSERT INTO Etiquetas VALUES(5, '05 - Ticket', 38, 56, 27, 0);
INSERT INTO Etiquetas VALUES(6, '06 - Línea de texto (venta) del ticket', 38, 56, 27, 0);
INSERT INTO Etiquetas VALUES(8, '08 - Preimpreso del ticket', 18, 56, 0, 0);
INSERT INTO Etiquetas VALUES(9, '09 - Sin PLU (56 mm x 44 mm)', 44, 56, 3, 0);
INSERT INTO Etiquetas VALUES(10, '10 - Tipo de suma (56 mm x 44 mm)', 44, 56, 3, 0);
INSERT INTO Etiquetas VALUES(14, '14 - Preempaque (56 mm x 44 mm)', 44, 56, 3, 0);
INSERT INTO Etiquetas VALUES(15, '15 - Total preempaque (56 mm x 44 mm)', 44, 56, 3, 0);
INSERT INTO Etiquetas VALUES(99, 'Etiqueta en blanco', 44, 56, 3, 0);

-- Textos fijos (los textos con unidad y moneda los reescribe InicializacionSistema)
INSERT INTO TextosFijos VALUES(1, 'PRECIO');
INSERT INTO TextosFijos VALUES(2, 'TARA');
INSERT INTO TextosFijos VALUES(3, 'PESO (kg)UNIDADES');
INSERT INTO TextosFijos VALUES(4, '$/kg $/UN');
INSERT INTO TextosFijos VALUES(5, 'IMPORTE($)');
INSERT INTO TextosFijos VALUES(6, 'PESO NETO');
INSERT INTO TextosFijos VALUES(7, 'ENVASADO');
INSERT INTO TextosFijos VALUES(8, 'PESO(kg)PESO(U)');
INSERT INTO TextosFijos VALUES(9, 'TOTAL($)');
INSERT INTO TextosFijos VALUES(10, 'VENCE');
INSERT INTO TextosFijos VALUES(11, 'TICKET');
INSERT INTO TextosFijos VALUES(12, 'PAGO($)');
INSERT INTO TextosFijos VALUES(13, 'VUELTO($)');
INSERT INTO TextosFijos VALUES(14, 'VENDEDOR');
INSERT INTO TextosFijos VALUES(15, 'ITEMS');
INSERT INTO TextosFijos VALUES(16, 'SUBTOTAL');
INSERT INTO TextosFijos VALUES(17, '      kg        $/kg         $ ');
INSERT INTO TextosFijos VALUES(18, '      U         $/U          $ ');
INSERT INTO TextosFijos VALUES(19, 'DESCUENTO');
INSERT INTO TextosFijos VALUES(20, 'ANULADO');
INSERT INTO TextosFijos VALUES(21, 'FECHA');
INSERT INTO TextosFijos VALUES(22, 'HORA');
INSERT INTO TextosFijos VALUES(23, 'GRACIAS');
INSERT INTO TextosFijos VALUES(24, 'OFERTA');
INSERT INTO TextosFijos VALUES(25, 'AHORRO');
INSERT INTO TextosFijos VALUES(26, 'CODIGO');
INSERT INTO TextosFijos VALUES(101, 'Valor energético');
INSERT INTO TextosFijos VALUES(102, 'Carbohidratos');
INSERT INTO TextosFijos VALUES(103, 'Proteínas');
INSERT INTO TextosFijos VALUES(104, 'Grasas totales');
INSERT INTO TextosFijos VALUES(105, 'Grasas saturadas');
INSERT INTO TextosFijos VALUES(106, 'Grasas trans');
INSERT INTO TextosFijos VALUES(107, 'Fibra alimentaria');
INSERT INTO TextosFijos VALUES(108, 'Sodio');
INSERT INTO TextosFijos VALUES(109, 'Colesterol');
INSERT INTO TextosFijos VALUES(110, 'Vitamina D');
INSERT INTO TextosFijos VALUES(111, 'Vitamina C');
INSERT INTO TextosFijos VALUES(112, 'Vitamina E');
INSERT INTO TextosFijos VALUES(113, 'Vitamina B1');
INSERT INTO TextosFijos VALUES(114, 'Vitamina B2');
INSERT INTO TextosFijos VALUES(115, 'Niacina');
INSERT INTO TextosFijos VALUES(116, 'Vitamina B6');
INSERT INTO TextosFijos VALUES(117, 'Ácido fólico');
INSERT INTO TextosFijos VALUES(118, 'Vitamina B12');
INSERT INTO TextosFijos VALUES(119, 'Biotina');
INSERT INTO TextosFijos VALUES(120, 'Ácido pantoténico');
INSERT INTO TextosFijos VALUES(121, 'Calcio');
INSERT INTO TextosFijos VALUES(122, 'Hierro');
INSERT INTO TextosFijos VALUES(123, 'Magnesio');
INSERT INTO TextosFijos VALUES(124, 'Zinc');
INSERT INTO TextosFijos VALUES(125, 'Yodo');
INSERT INTO TextosFijos VALUES(126, 'Vitamina K');
INSERT INTO TextosFijos VALUES(127, 'Fósforo');
INSERT INTO TextosFijos VALUES(128, 'Flúor');
INSERT INTO TextosFijos VALUES(129, 'Vitamina A');
INSERT INTO TextosFijos VALUES(130, 'Potasio');
INSERT INTO TextosFijos VALUES(131, 'Selenio');
INSERT INTO TextosFijos VALUES(132, 'Cromo');
INSERT INTO TextosFijos VALUES(133, 'Cobre');
INSERT INTO TextosFijos VALUES(134, 'Colina');
INSERT INTO TextosFijos VALUES(135, 'Información nutricional');
INSERT INTO TextosFijos VALUES(136, 'Cantidad por porción');
INSERT INTO TextosFijos VALUES(137, 'Porciones por envase');
INSERT INTO TextosFijos VALUES(138, 'Porción');
INSERT INTO TextosFijos VALUES(139, '%VD*');
INSERT INTO TextosFijos VALUES(140, 'Azúcares añadidos');
INSERT INTO TextosFijos VALUES(141, 'Azúcares totales');
INSERT INTO TextosFijos VALUES(142, '(*) % Valores diarios');
INSERT INTO TextosFijos VALUES(143, '$/g');
INSERT INTO TextosFijos VALUES(144, 'kcal');
INSERT INTO TextosFijos VALUES(145, 'kJ');
INSERT INTO TextosFijos VALUES(146, 'g');
INSERT INTO TextosFijos VALUES(147, 'mg');
INSERT INTO TextosFijos VALUES(148, 'mcg');
INSERT INTO TextosFijos VALUES(149, 'Grasas monoinsaturadas');
INSERT INTO TextosFijos VALUES(150, 'Grasas poliinsaturadas');
INSERT INTO TextosFijos VALUES(151, 'No aporta cantidades significativas');

-- Modelo de datos (ModeloDeDatos), modelo 4000LCD
INSERT INTO Entidades VALUES(3, '4000LCD', 99, 0, 'Secciones', 9, 1, 103);
INSERT INTO Entidades VALUES(4, '4000LCD', 999, 1, 'Familias', 4, 2, 104);
INSERT INTO Entidades VALUES(1, '4000LCD', 99, 2, 'Entidades', 8, 2, 101);
INSERT INTO Entidades VALUES(2, '4000LCD', 9999, 3, 'ModDatos', 6, 3, 102);
INSERT INTO Entidades VALUES(7, '4000LCD', 99, 4, 'Vendedores', 2, 1, 107);
INSERT INTO Entidades VALUES(6, '4000LCD', 9999, 5, 'TextosLibres', 3, 2, 106);
INSERT INTO Entidades VALUES(10, '4000LCD', 0, 6, '', 0, 0, 110);
INSERT INTO Entidades VALUES(90, '4000LCD', 99, 7, 'Equipos', 11, 1, 190);
INSERT INTO Entidades VALUES(11, '4000LCD', 0, 8, '', 0, 0, 111);
INSERT INTO Entidades VALUES(5, '4000LCD', 29999, 9, 'PLUs', 38, 1, 105);
INSERT INTO Entidades VALUES(12, '4000LCD', 0, 10, '', 0, 0, 112);
INSERT INTO Entidades VALUES(16, '4000LCD', 9, 11, 'Empresas', 6, 1, 116);
INSERT INTO Entidades VALUES(13, '4000LCD', 999, 12, 'TeclasDirectas', 6, 3, 113);
INSERT INTO Entidades VALUES(91, '4000LCD', 99, 13, 'Usuarios', 4, 1, 191);
INSERT INTO Entidades VALUES(14, '4000LCD', 0, 14, '', 0, 0, 114);
INSERT INTO Entidades VALUES(15, '4000LCD', 0, 15, '', 0, 0, 115);
INSERT INTO Entidades VALUES(17, '4000LCD', 0, 16, '', 0, 0, 117);
INSERT INTO Entidades VALUES(18, '4000LCD', 0, 17, '', 0, 0, 118);
INSERT INTO Entidades VALUES(19, '4000LCD', 0, 18, '', 0, 0, 119);
INSERT INTO Entidades VALUES(92, '4000LCD', 99, 19, 'Temporizadores', 9, 1, 192);
INSERT INTO Entidades VALUES(20, '4000LCD', 99, 20, 'Imagenes', 5, 1, 120);
INSERT INTO Entidades VALUES(21, '4000LCD', 0, 21, '', 0, 0, 121);
INSERT INTO Entidades VALUES(26, '4000LCD', 9, 22, 'Monedas', 5, 1, 126);
INSERT INTO Entidades VALUES(24, '4000LCD', 999, 23, 'TextosFijos', 2, 1, 124);
INSERT INTO Entidades VALUES(22, '4000LCD', 999, 24, 'Tablas', 11, 1, 122);
INSERT INTO Entidades VALUES(23, '4000LCD', 9999, 25, 'Filas', 6, 2, 123);
INSERT INTO Entidades VALUES(8, '4000LCD', 99, 26, 'Etiquetas', 6, 1, 108);
INSERT INTO Entidades VALUES(9, '4000LCD', 2000, 27, 'Objetos', 14, 2, 109);
INSERT INTO Entidades VALUES(25, '4000LCD', 0, 28, '', 0, 0, 125);
INSERT INTO Entidades VALUES(27, '4000LCD', 0, 29, '', 0, 0, 127);
INSERT INTO Entidades VALUES(28, '4000LCD', 0, 30, '', 0, 0, 128);
INSERT INTO Entidades VALUES(32, '4000LCD', 999, 31, 'Proveedores', 3, 1, 132);
INSERT INTO Entidades VALUES(29, '4000LCD', 0, 32, '', 0, 0, 129);
INSERT INTO Entidades VALUES(34, '4000LCD', 99, 33, 'Operadores', 7, 1, 134);
INSERT INTO Entidades VALUES(30, '4000LCD', 0, 34, '', 0, 0, 130);
INSERT INTO Entidades VALUES(31, '4000LCD', 0, 35, '', 0, 0, 131);
INSERT INTO Entidades VALUES(37, '4000LCD', 99, 36, 'CodigosBarras', 5, 2, 137);
INSERT INTO Entidades VALUES(33, '4000LCD', 0, 37, '', 0, 0, 133);
INSERT INTO Entidades VALUES(35, '4000LCD', 0, 38, '', 0, 0, 135);
INSERT INTO Entidades VALUES(40, '4000LCD', 99, 39, 'MediosPagos', 10, 1, 140);
INSERT INTO Entidades VALUES(36, '4000LCD', 0, 40, '', 0, 0, 136);
INSERT INTO Entidades VALUES(38, '4000LCD', 0, 41, '', 0, 0, 138);
INSERT INTO Entidades VALUES(39, '4000LCD', 0, 42, '', 0, 0, 139);
INSERT INTO Entidades VALUES(41, '4000LCD', 0, 43, '', 0, 0, 141);
INSERT INTO Entidades VALUES(42, '4000LCD', 0, 44, '', 0, 0, 142);
INSERT INTO Entidades VALUES(43, '4000LCD', 0, 45, '', 0, 0, 143);
INSERT INTO Entidades VALUES(44, '4000LCD', 0, 46, '', 0, 0, 144);
INSERT INTO Entidades VALUES(45, '4000LCD', 0, 47, '', 0, 0, 145);
INSERT INTO Entidades VALUES(46, '4000LCD', 0, 48, '', 0, 0, 146);
INSERT INTO Entidades VALUES(47, '4000LCD', 0, 49, '', 0, 0, 147);
INSERT INTO Entidades VALUES(48, '4000LCD', 0, 50, '', 0, 0, 148);
INSERT INTO Entidades VALUES(49, '4000LCD', 0, 51, '', 0, 0, 149);
INSERT INTO Entidades VALUES(50, '4000LCD', 0, 52, '', 0, 0, 150);
INSERT INTO Entidades VALUES(93, '4000LCD', 99, 53, 'Grupos', 2, 1, 193);
INSERT INTO Entidades VALUES(51, '4000LCD', 0, 54, '', 0, 0, 151);
INSERT INTO Entidades VALUES(52, '4000LCD', 0, 55, '', 0, 0, 152);
INSERT INTO Entidades VALUES(53, '4000LCD', 0, 56, '', 0, 0, 153);
INSERT INTO Entidades VALUES(54, '4000LCD', 0, 57, '', 0, 0, 154);
INSERT INTO Entidades VALUES(55, '4000LCD', 0, 58, '', 0, 0, 155);
INSERT INTO Entidades VALUES(57, '4000LCD', 0, 59, '', 0, 0, 157);
INSERT INTO Entidades VALUES(58, '4000LCD', 0, 60, '', 0, 0, 158);
INSERT INTO Entidades VALUES(59, '4000LCD', 0, 61, '', 0, 0, 159);
INSERT INTO Entidades VALUES(56, '4000LCD', 9999, 62, 'Precios_Rangos', 4, 2, 156);
INSERT INTO Entidades VALUES(60, '4000LCD', 0, 63, '', 0, 0, 160);
INSERT INTO Entidades VALUES(61, '4000LCD', 0, 64, '', 0, 0, 161);
INSERT INTO Entidades VALUES(62, '4000LCD', 0, 65, '', 0, 0, 162);
INSERT INTO Entidades VALUES(63, '4000LCD', 0, 66, '', 0, 0, 163);
INSERT INTO Entidades VALUES(64, '4000LCD', 0, 67, '', 0, 0, 164);
INSERT INTO Entidades VALUES(65, '4000LCD', 0, 68, '', 0, 0, 165);
INSERT INTO Entidades VALUES(66, '4000LCD', 0, 69, '', 0, 0, 166);
INSERT INTO Entidades VALUES(67, '4000LCD', 0, 70, '', 0, 0, 167);
INSERT INTO ModDatos VALUES(3, '4000LCD', 0, 'codSeccion', 'INT', 2);
INSERT INTO ModDatos VALUES(3, '4000LCD', 1, 'dscSeccion', 'STRING', 20);
INSERT INTO ModDatos VALUES(3, '4000LCD', 2, 'precioDefault', 'DEC', 8);
INSERT INTO ModDatos VALUES(3, '4000LCD', 3, 'precioMaximo', 'DEC', 8);
INSERT INTO ModDatos VALUES(3, '4000LCD', 4, 'codIVA', 'INT', 2);
INSERT INTO ModDatos VALUES(3, '4000LCD', 5, 'codImpInterno', 'INT', 2);
INSERT INTO ModDatos VALUES(3, '4000LCD', 6, 'unico', 'BOO', 1);
INSERT INTO ModDatos VALUES(3, '4000LCD', 7, 'negativo', 'BOO', 1);
INSERT INTO ModDatos VALUES(3, '4000LCD', 8, 'codImagen', 'INT', 4);
INSERT INTO ModDatos VALUES(4, '4000LCD', 0, 'codSeccion', 'INT', 2);
INSERT INTO ModDatos VALUES(4, '4000LCD', 1, 'codFamilia', 'INT', 3);
INSERT INTO ModDatos VALUES(4, '4000LCD', 2, 'dscFamilia', 'STRING', 20);
INSERT INTO ModDatos VALUES(4, '4000LCD', 3, 'codImagen', 'INT', 4);
INSERT INTO ModDatos VALUES(1, '4000LCD', 0, 'codEntidad', 'INT', 2);
INSERT INTO ModDatos VALUES(1, '4000LCD', 1, 'modelo', 'STRING', 20);
INSERT INTO ModDatos VALUES(1, '4000LCD', 2, 'cantRegistros', 'INT', 5);
INSERT INTO ModDatos VALUES(1, '4000LCD', 3, 'idxEntidad', 'INT', 2);
INSERT INTO ModDatos VALUES(1, '4000LCD', 4, 'nomTabla', 'STRING', 40);
INSERT INTO ModDatos VALUES(1, '4000LCD', 5, 'cantCampos', 'INT', 2);
INSERT INTO ModDatos VALUES(1, '4000LCD', 6, 'cantClaves', 'INT', 1);
INSERT INTO ModDatos VALUES(1, '4000LCD', 7, 'nroComando', 'INT', 4);
INSERT INTO ModDatos VALUES(2, '4000LCD', 0, 'codEntidad', 'INT', 2);
INSERT INTO ModDatos VALUES(2, '4000LCD', 1, 'modelo', 'STRING', 20);
INSERT INTO ModDatos VALUES(2, '4000LCD', 2, 'nroCampo', 'INT', 2);
INSERT INTO ModDatos VALUES(2, '4000LCD', 3, 'nomCampo', 'STRING', 40);
INSERT INTO ModDatos VALUES(2, '4000LCD', 4, 'tpoCampo', 'STRING', 10);
INSERT INTO ModDatos VALUES(2, '4000LCD', 5, 'longitud', 'INT', 3);
INSERT INTO ModDatos VALUES(7, '4000LCD', 0, 'codVendedor', 'INT', 2);
INSERT INTO ModDatos VALUES(7, '4000LCD', 1, 'nomVendedor', 'STRING', 20);
INSERT INTO ModDatos VALUES(6, '4000LCD', 0, 'codTxtLibre', 'INT', 4);
INSERT INTO ModDatos VALUES(6, '4000LCD', 1, 'nroRenglon', 'INT', 2);
INSERT INTO ModDatos VALUES(6, '4000LCD', 2, 'dscRenglon', 'STRING', 56);
INSERT INTO ModDatos VALUES(90, '4000LCD', 0, 'nroEquipo', 'INT', 2);
INSERT INTO ModDatos VALUES(90, '4000LCD', 1, 'dscEquipo', 'STRING', 40);
INSERT INTO ModDatos VALUES(90, '4000LCD', 2, 'modelo', 'STRING', 20);
INSERT INTO ModDatos VALUES(90, '4000LCD', 3, 'codSuma', 'STRING', 5);
INSERT INTO ModDatos VALUES(90, '4000LCD', 4, 'tpoConexion', 'STRING', 40);
INSERT INTO ModDatos VALUES(90, '4000LCD', 5, 'parametro1', 'STRING', 60);
INSERT INTO ModDatos VALUES(90, '4000LCD', 6, 'parametro2', 'STRING', 60);
INSERT INTO ModDatos VALUES(90, '4000LCD', 7, 'parametro3', 'STRING', 60);
INSERT INTO ModDatos VALUES(90, '4000LCD', 8, 'parametro4', 'STRING', 60);
INSERT INTO ModDatos VALUES(90, '4000LCD', 9, 'parametro5', 'STRING', 60);
INSERT INTO ModDatos VALUES(90, '4000LCD', 10, 'estadoEquipo', 'INT', 1);
INSERT INTO ModDatos VALUES(5, '4000LCD', 0, 'nroPLU', 'INT', 5);
INSERT INTO ModDatos VALUES(5, '4000LCD', 1, 'codSeccion', 'INT', 2);
INSERT INTO ModDatos VALUES(5, '4000LCD', 2, 'codFamilia', 'INT', 3);
INSERT INTO ModDatos VALUES(5, '4000LCD', 3, 'nomPLU', 'STRING', 26);
INSERT INTO ModDatos VALUES(5, '4000LCD', 4, 'dscPLU', 'STRING', 46);
INSERT INTO ModDatos VALUES(5, '4000LCD', 5, 'codPLU', 'STRING', 13);
INSERT INTO ModDatos VALUES(5, '4000LCD', 6, 'tpoPLU', 'STRING', 1);
INSERT INTO ModDatos VALUES(5, '4000LCD', 7, 'valorFijo', 'DEC', 6);
INSERT INTO ModDatos VALUES(5, '4000LCD', 8, 'precio', 'DEC', 8);
INSERT INTO ModDatos VALUES(5, '4000LCD', 9, 'precioAlt', 'DEC', 8);
INSERT INTO ModDatos VALUES(5, '4000LCD', 10, 'precioAnterior', 'DEC', 8);
INSERT INTO ModDatos VALUES(5, '4000LCD', 11, 'impuesto1', 'DEC', 5);
INSERT INTO ModDatos VALUES(5, '4000LCD', 12, 'impuesto2', 'DEC', 5);
INSERT INTO ModDatos VALUES(5, '4000LCD', 13, 'taraPreempaque', 'DEC', 6);
INSERT INTO ModDatos VALUES(5, '4000LCD', 14, 'taraPublico', 'DEC', 6);
INSERT INTO ModDatos VALUES(5, '4000LCD', 15, 'codEtiqueta', 'INT', 2);
INSERT INTO ModDatos VALUES(5, '4000LCD', 16, 'codReceta', 'INT', 4);
INSERT INTO ModDatos VALUES(5, '4000LCD', 17, 'codNutricional', 'INT', 3);
INSERT INTO ModDatos VALUES(5, '4000LCD', 18, 'vencimiento', 'INT', 3);
INSERT INTO ModDatos VALUES(5, '4000LCD', 19, 'nroPLUasociado', 'INT', 5);
INSERT INTO ModDatos VALUES(5, '4000LCD', 20, 'imprimirEnv', 'INT', 1);
INSERT INTO ModDatos VALUES(5, '4000LCD', 21, 'codImagen', 'INT', 10);
INSERT INTO ModDatos VALUES(5, '4000LCD', 22, 'dec1', 'DEC', 8);
INSERT INTO ModDatos VALUES(5, '4000LCD', 23, 'dec2', 'DEC', 8);
INSERT INTO ModDatos VALUES(5, '4000LCD', 24, 'dec3', 'DEC', 8);
INSERT INTO ModDatos VALUES(5, '4000LCD', 25, 'str1', 'STRING', 20);
INSERT INTO ModDatos VALUES(5, '4000LCD', 26, 'str2', 'STRING', 20);
INSERT INTO ModDatos VALUES(5, '4000LCD', 27, 'str3', 'STRING', 20);
INSERT INTO ModDatos VALUES(5, '4000LCD', 28, 'activo', 'BOO', 1);
INSERT INTO ModDatos VALUES(5, '4000LCD', 29, 'stock', 'DEC', 10);
INSERT INTO ModDatos VALUES(5, '4000LCD', 30, 'codIVA', 'INT', 2);
INSERT INTO ModDatos VALUES(5, '4000LCD', 31, 'codImpInterno', 'INT', 2);
INSERT INTO ModDatos VALUES(5, '4000LCD', 32, 'unico', 'BOO', 1);
INSERT INTO ModDatos VALUES(5, '4000LCD', 33, 'negativo', 'BOO', 1);
INSERT INTO ModDatos VALUES(5, '4000LCD', 34, 'abierto', 'BOO', 1);
INSERT INTO ModDatos VALUES(5, '4000LCD', 35, 'ptoRep', 'DEC', 10);
INSERT INTO ModDatos VALUES(5, '4000LCD', 36, 'ACTIVODS', 'BOO', 1);
INSERT INTO ModDatos VALUES(5, '4000LCD', 37, 'OFERTA', 'BOO', 1);
INSERT INTO ModDatos VALUES(16, '4000LCD', 0, 'codEmpresa', 'INT', 2);
INSERT INTO ModDatos VALUES(16, '4000LCD', 1, 'dscEmpresa', 'STRING', 40);
INSERT INTO ModDatos VALUES(16, '4000LCD', 2, 'dirEmpresa', 'STRING', 40);
INSERT INTO ModDatos VALUES(16, '4000LCD', 3, 'telEmpresa', 'STRING', 20);
INSERT INTO ModDatos VALUES(16, '4000LCD', 4, 'cuitEmpresa', 'STRING', 20);
INSERT INTO ModDatos VALUES(16, '4000LCD', 5, 'codImagen', 'INT', 4);
INSERT INTO ModDatos VALUES(13, '4000LCD', 0, 'nroEquipo', 'INT', 2);
INSERT INTO ModDatos VALUES(13, '4000LCD', 1, 'codTecla', 'STRING', 4);
INSERT INTO ModDatos VALUES(13, '4000LCD', 2, 'nroFuncion', 'INT', 2);
INSERT INTO ModDatos VALUES(13, '4000LCD', 3, 'codEntidad', 'INT', 2);
INSERT INTO ModDatos VALUES(13, '4000LCD', 4, 'cod1', 'INT', 6);
INSERT INTO ModDatos VALUES(13, '4000LCD', 5, 'cod2', 'INT', 6);
INSERT INTO ModDatos VALUES(91, '4000LCD', 0, 'codUsuario', 'INT', 3);
INSERT INTO ModDatos VALUES(91, '4000LCD', 1, 'nomUsuario', 'STRING', 20);
INSERT INTO ModDatos VALUES(91, '4000LCD', 2, 'clave', 'STRING', 20);
INSERT INTO ModDatos VALUES(91, '4000LCD', 3, 'nivelUsuario', 'INT', 1);
INSERT INTO ModDatos VALUES(92, '4000LCD', 0, 'codTemporizador', 'INT', 3);
INSERT INTO ModDatos VALUES(92, '4000LCD', 1, 'dscTemporizador', 'STRING', 40);
INSERT INTO ModDatos VALUES(92, '4000LCD', 2, 'dia', 'INT', 1);
INSERT INTO ModDatos VALUES(92, '4000LCD', 3, 'hora', 'STRING', 5);
INSERT INTO ModDatos VALUES(92, '4000LCD', 4, 'codAccion', 'INT', 2);
INSERT INTO ModDatos VALUES(92, '4000LCD', 5, 'opcionImportacion', 'STRING', 40);
INSERT INTO ModDatos VALUES(92, '4000LCD', 6, 'mensaje', 'STRING', 100);
INSERT INTO ModDatos VALUES(92, '4000LCD', 7, 'activo', 'BOO', 1);
INSERT INTO ModDatos VALUES(92, '4000LCD', 8, 'grupo', 'STRING', 30);
INSERT INTO ModDatos VALUES(20, '4000LCD', 0, 'codImagen', 'INT', 4);
INSERT INTO ModDatos VALUES(20, '4000LCD', 1, 'tpoImagen', 'INT', 2);
INSERT INTO ModDatos VALUES(20, '4000LCD', 2, 'anchoImagen', 'INT', 4);
INSERT INTO ModDatos VALUES(20, '4000LCD', 3, 'altoImagen', 'INT', 4);
INSERT INTO ModDatos VALUES(20, '4000LCD', 4, 'capacidad', 'INT', 5);
INSERT INTO ModDatos VALUES(26, '4000LCD', 0, 'codMoneda', 'INT', 2);
INSERT INTO ModDatos VALUES(26, '4000LCD', 1, 'dscMoneda', 'STRING', 20);
INSERT INTO ModDatos VALUES(26, '4000LCD', 2, 'simbolo', 'STRING', 4);
INSERT INTO ModDatos VALUES(26, '4000LCD', 3, 'cantDecimales', 'INT', 1);
INSERT INTO ModDatos VALUES(26, '4000LCD', 4, 'factor', 'DEC', 10);
INSERT INTO ModDatos VALUES(24, '4000LCD', 0, 'codTexto', 'INT', 3);
INSERT INTO ModDatos VALUES(24, '4000LCD', 1, 'dscTexto', 'STRING', 60);
INSERT INTO ModDatos VALUES(22, '4000LCD', 0, 'codTabla', 'INT', 3);
INSERT INTO ModDatos VALUES(22, '4000LCD', 1, 'dscTabla', 'STRING', 20);
INSERT INTO ModDatos VALUES(22, '4000LCD', 2, 'codTxtTitulo', 'INT', 3);
INSERT INTO ModDatos VALUES(22, '4000LCD', 3, 'codTxtSubTitulo', 'INT', 3);
INSERT INTO ModDatos VALUES(22, '4000LCD', 4, 'codTxtPie', 'INT', 4);
INSERT INTO ModDatos VALUES(22, '4000LCD', 5, 'codTxtCol1', 'INT', 3);
INSERT INTO ModDatos VALUES(22, '4000LCD', 6, 'codTxtCol2', 'INT', 3);
INSERT INTO ModDatos VALUES(22, '4000LCD', 7, 'codTxtCol3', 'INT', 3);
INSERT INTO ModDatos VALUES(22, '4000LCD', 8, 'cantFilas', 'INT', 2);
INSERT INTO ModDatos VALUES(22, '4000LCD', 9, 'tpoTabla', 'INT', 1);
INSERT INTO ModDatos VALUES(22, '4000LCD', 10, 'codTxtCol4', 'INT', 3);
INSERT INTO ModDatos VALUES(23, '4000LCD', 0, 'codTabla', 'INT', 3);
INSERT INTO ModDatos VALUES(23, '4000LCD', 1, 'fila', 'INT', 2);
INSERT INTO ModDatos VALUES(23, '4000LCD', 2, 'codTxtColumna1', 'INT', 3);
INSERT INTO ModDatos VALUES(23, '4000LCD', 3, 'columna2', 'STRING', 20);
INSERT INTO ModDatos VALUES(23, '4000LCD', 4, 'columna3', 'STRING', 20);
INSERT INTO ModDatos VALUES(23, '4000LCD', 5, 'columna4', 'STRING', 20);
INSERT INTO ModDatos VALUES(8, '4000LCD', 0, 'codEtiqueta', 'INT', 2);
INSERT INTO ModDatos VALUES(8, '4000LCD', 1, 'dscEtiqueta', 'STRING', 60);
INSERT INTO ModDatos VALUES(8, '4000LCD', 2, 'alto', 'INT', 3);
INSERT INTO ModDatos VALUES(8, '4000LCD', 3, 'ancho', 'INT', 3);
INSERT INTO ModDatos VALUES(8, '4000LCD', 4, 'separacion', 'INT', 3);
INSERT INTO ModDatos VALUES(8, '4000LCD', 5, 'rotacion', 'INT', 1);
INSERT INTO ModDatos VALUES(9, '4000LCD', 0, 'codDiseno', 'INT', 2);
INSERT INTO ModDatos VALUES(9, '4000LCD', 1, 'codObjeto', 'INT', 3);
INSERT INTO ModDatos VALUES(9, '4000LCD', 2, 'codVariable', 'INT', 3);
INSERT INTO ModDatos VALUES(9, '4000LCD', 3, 'posAlto', 'INT', 4);
INSERT INTO ModDatos VALUES(9, '4000LCD', 4, 'posAncho', 'INT', 4);
INSERT INTO ModDatos VALUES(9, '4000LCD', 5, 'rotacion', 'INT', 1);
INSERT INTO ModDatos VALUES(9, '4000LCD', 6, 'tpoObjeto', 'INT', 2);
INSERT INTO ModDatos VALUES(9, '4000LCD', 7, 'codDato', 'INT', 3);
INSERT INTO ModDatos VALUES(9, '4000LCD', 8, 'codFuente', 'INT', 2);
INSERT INTO ModDatos VALUES(9, '4000LCD', 9, 'anchoDots', 'INT', 4);
INSERT INTO ModDatos VALUES(9, '4000LCD', 10, 'altoDots', 'INT', 4);
INSERT INTO ModDatos VALUES(9, '4000LCD', 11, 'multAncho', 'INT', 1);
INSERT INTO ModDatos VALUES(9, '4000LCD', 12, 'multAlto', 'INT', 1);
INSERT INTO ModDatos VALUES(9, '4000LCD', 13, 'estilo', 'INT', 1);
INSERT INTO ModDatos VALUES(32, '4000LCD', 0, 'nroProveedor', 'INT', 4);
INSERT INTO ModDatos VALUES(32, '4000LCD', 1, 'codProveedor', 'INT', 6);
INSERT INTO ModDatos VALUES(32, '4000LCD', 2, 'nomProveedor', 'STRING', 30);
INSERT INTO ModDatos VALUES(34, '4000LCD', 0, 'nroOperador', 'INT', 2);
INSERT INTO ModDatos VALUES(34, '4000LCD', 1, 'claveOperador', 'STRING', 6);
INSERT INTO ModDatos VALUES(34, '4000LCD', 2, 'nomOperador', 'STRING', 20);
INSERT INTO ModDatos VALUES(34, '4000LCD', 3, 'nivelOperador', 'INT', 1);
INSERT INTO ModDatos VALUES(34, '4000LCD', 4, 'aperturaCajon', 'BOO', 1);
INSERT INTO ModDatos VALUES(34, '4000LCD', 5, 'permisos', 'STRING', 20);
INSERT INTO ModDatos VALUES(34, '4000LCD', 6, 'permisos2', 'STRING', 20);
INSERT INTO ModDatos VALUES(37, '4000LCD', 0, 'tpoCodigo', 'INT', 2);
INSERT INTO ModDatos VALUES(37, '4000LCD', 1, 'tpoPLU', 'STRING', 1);
INSERT INTO ModDatos VALUES(37, '4000LCD', 2, 'digito', 'INT', 2);
INSERT INTO ModDatos VALUES(37, '4000LCD', 3, 'tpoInformacion', 'INT', 2);
INSERT INTO ModDatos VALUES(37, '4000LCD', 4, 'valor', 'STRING', 20);
INSERT INTO ModDatos VALUES(40, '4000LCD', 0, 'codMedioPago', 'INT', 2);
INSERT INTO ModDatos VALUES(40, '4000LCD', 1, 'dscMedioPago', 'STRING', 20);
INSERT INTO ModDatos VALUES(40, '4000LCD', 2, 'tpoMedioPago', 'INT', 1);
INSERT INTO ModDatos VALUES(40, '4000LCD', 3, 'codMoneda', 'INT', 2);
INSERT INTO ModDatos VALUES(40, '4000LCD', 4, 'montoMaximo', 'DEC', 10);
INSERT INTO ModDatos VALUES(40, '4000LCD', 5, 'daVuelto', 'BOO', 1);
INSERT INTO ModDatos VALUES(40, '4000LCD', 6, 'abreCajon', 'BOO', 1);
INSERT INTO ModDatos VALUES(40, '4000LCD', 7, 'pagoParcial', 'BOO', 1);
INSERT INTO ModDatos VALUES(40, '4000LCD', 8, 'pagoExacto', 'BOO', 1);
INSERT INTO ModDatos VALUES(40, '4000LCD', 9, 'solicitaID', 'BOO', 1);
INSERT INTO ModDatos VALUES(93, '4000LCD', 0, 'codGrupo', 'INT', 3);
INSERT INTO ModDatos VALUES(93, '4000LCD', 1, 'nomGrupo', 'STRING', 30);
INSERT INTO ModDatos VALUES(56, '4000LCD', 0, 'nroPLU', 'INT', 5);
INSERT INTO ModDatos VALUES(56, '4000LCD', 1, 'pesoMaximo', 'DEC', 6);
INSERT INTO ModDatos VALUES(56, '4000LCD', 2, 'precio', 'DEC', 8);
INSERT INTO ModDatos VALUES(56, '4000LCD', 3, 'extendido', 'BOO', 1);

-- PARAMETROS
INSERT INTO Parametros VALUES(100, 10, 0, '0');
INSERT INTO Parametros VALUES(110, 100, 0, '1');
INSERT INTO Parametros VALUES(110, 215, 0, '1');
INSERT INTO Parametros VALUES(110, 216, 0, 'K');

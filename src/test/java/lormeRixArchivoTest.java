/*
 * Drives the dialogs and file exports of lormeRixArchivo from start to finish. Each test opens a
 * screen on the Swing event thread and fills it through GuiGenerica setters. It presses buttons
 * with Pantallas, using pulsarLuego when a modal message or file chooser will block the press.
 * Those dialogs are answered with mensaje, responder or elegir. The test then checks the database
 * rows or the files written. Every test gets a fresh BaseDePrueba connection, which it shares with
 * the code under test through the static lormeRix_2.cx, and its own temporary folder.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static Interfaces.Pantallas.buscar;
import static Interfaces.Pantallas.mensaje;
import static Interfaces.Pantallas.pulsarLuego;

import Comunicaciones.ComConexion;
import Interfaces.GuiGenerica;
import Interfaces.Pantallas;
import Logica.BaseDePrueba;
import Utilidades.UtlTemporizador;
import java.awt.Window;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.function.Consumer;
import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;
import lormeRix.Equipos;
import lormeRix.Idiomas;
import lormeRix.ModeloDeDatos;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The dialogs of lormeRixArchivo, worked through their own buttons and callbacks. */
class lormeRixArchivoTest {

    /**
     * File choosers are pointed at this per-test folder, so files written by one test are never
     * seen by another.
     */
    @TempDir
    Path dir;
    /**
     * Same object as lormeRix_2.cx, kept here for the assertions' queries.
     */
    ComConexion cx;

    @BeforeEach
    void base() throws Exception {
        // The code under test reads the static lormeRix_2.cx, so it must be replaced before any
        // dialog opens, or it would still hold the previous test's database.
        cx = lormeRix_2.cx = BaseDePrueba.nueva();
        new Equipos(cx);
        // Run on the event thread and waited for, so a leftover window with a matching title
        // cannot be picked up by Pantallas.ventana or esperar in this test.
        SwingUtilities.invokeAndWait(() -> {
            for (Window w : Window.getWindows()) w.dispose();    // windows other tests left open
        });
    }

    @Test
    void modeloDeDatosGuardaLaLongitudAvisaUnMaximoMenorALasFilasYRestablece() throws Exception {
        // Clearing modGenerica makes the model window be built anew; the later reopenings are read
        // through the same gui reference, so they rely on the instance kept there.
        lormeRixArchivo.modGenerica = null;
        SwingUtilities.invokeAndWait(() -> lormeRixArchivo.instanciarModeloDatos("Modelo de Datos"));
        GuiGenerica gui = Pantallas.ventana("Modelo de Datos");
        SwingUtilities.invokeAndWait(() -> gui.setValorCelda("18", 0, 1, 2, 0));    // Departamentos: name length
        // Aceptar writes the edited cell to ModDatos, where it is found as entity 3, field 1 of
        // model 4000LCD.
        Pantallas.pulsar(gui, "Aceptar");
        assertEquals("18", cx.obtenerString("SELECT longitud FROM ModDatos WHERE codEntidad = 3 AND modelo = '4000LCD' AND nroCampo = 1"));

        // A zero here is rejected with VALIDAR[4] while Aceptar is still being handled, so the
        // press runs on its own thread and is joined only after the message is read.
        SwingUtilities.invokeAndWait(() -> gui.setTextGuiTextField(2, 0, "0"));
        Thread aceptar = pulsarLuego(gui, "Aceptar");
        assertEquals(Idiomas.VALIDAR[4][0], mensaje());
        aceptar.join();
        SwingUtilities.invokeAndWait(gui::dispose);
        // After the rejected save and a reopening, the stored 18 and the typed 0 are both still
        // shown.
        SwingUtilities.invokeAndWait(() -> lormeRixArchivo.instanciarModeloDatos("Modelo de Datos"));
        assertEquals("18 0", gui.getValorCelda(0, 1, 2, 0) + " " + gui.getTextGuiTextField(2, 0));

        // Restoring defaults asks for confirmation; after Sí and a reopening the cell reads 20 and
        // the field 99.
        Thread restablecer = pulsarLuego(gui, "Valores por defecto");
        Pantallas.responder("Sí");
        restablecer.join();
        SwingUtilities.invokeAndWait(() -> lormeRixArchivo.instanciarModeloDatos("Modelo de Datos"));
        assertEquals("20 99", gui.getValorCelda(0, 1, 2, 0) + " " + gui.getTextGuiTextField(2, 0));
        SwingUtilities.invokeAndWait(gui::dispose);
    }

    @Test
    void unUsuarioCreadoEnElABMCambiaSuClaveConSusValidacionesYSeElimina() throws Exception {
        // Agregar, the three fields and Guardar create user 2, named pepe, with password clave1.
        SwingUtilities.invokeAndWait(() -> lormeRixArchivo.instanciarABMUsuarios("Crear Usuario"));
        GuiGenerica abm = Pantallas.ventana("Crear Usuario");
        Pantallas.pulsar(abm, "Agregar");
        SwingUtilities.invokeAndWait(() -> {
            abm.setTextGuiTextField(2, 0, "2");
            abm.setTextGuiTextField(2, 1, "pepe");
            abm.setTextGuiPasswordField(2, 0, "clave1");
        });
        Pantallas.pulsar(abm, "Guardar");
        String clave1 = cx.obtenerString("SELECT clave FROM Usuarios WHERE nomUsuario = 'pepe'");
        // The stored value does not contain the plain password yet passes claveValida, so it is
        // checked only through that method.
        assertTrue(lormeRix_2.claveValida("clave1", clave1) && !clave1.contains("clave1"));
        Pantallas.pulsar(abm, "Modificar");
        Pantallas.pulsar(abm, "Guardar");    // the stored hash the form shows is kept, not hashed again
        assertEquals(clave1, cx.obtenerString("SELECT clave FROM Usuarios WHERE nomUsuario = 'pepe'"));

        // Each case is user, current, new and confirmation: an empty confirmation, a confirmation
        // that differs, and a wrong current password. validar holds the VALIDAR index each case
        // must show, in the same order.
        String[][] casos = {{"pepe", "clave1", "nueva", ""}, {"pepe", "clave1", "nueva", "otra"}, {"pepe", "mala", "nueva", "nueva"}};
        int[] validar = {2, 8, 7};
        for (int i = 0; i < casos.length; i++) {
            // Each rejected dialog is disposed before the next clave call opens a fresh one with
            // the same title.
            GuiGenerica gui = clave(casos[i]);
            Thread aceptar = pulsarLuego(gui, "Aceptar");
            assertEquals(Idiomas.VALIDAR[validar[i]][0], mensaje());
            aceptar.join();
            SwingUtilities.invokeAndWait(gui::dispose);
        }
        // With the right current password and matching new and confirmation, Aceptar closes the
        // dialog, and the row of user 2 then checks against nueva.
        GuiGenerica gui = clave(new String[]{"pepe", "clave1", "nueva", "nueva"});
        Pantallas.pulsar(gui, "Aceptar");
        assertFalse(gui.isShowing());
        assertTrue(lormeRix_2.claveValida("nueva", cx.obtenerString("SELECT clave FROM Usuarios WHERE codUsuario = 2")));

        // Eliminar acts on the user still shown in the ABM and asks for confirmation; after Sí a
        // single row is left in Usuarios.
        Thread eliminar = pulsarLuego(abm, "Eliminar");
        Pantallas.responder("Sí");
        eliminar.join();
        assertEquals("1", cx.obtenerString("SELECT COUNT(*) FROM Usuarios"));
        SwingUtilities.invokeAndWait(abm::dispose);
    }

    @Test
    void elLoginDelInicioRechazaUnaClaveErradaYAceptaLaDelUsuario() throws Exception {
        // The login runs on its own thread because the test has to fill and press its window
        // meanwhile; the result comes back through this one-slot array.
        boolean[] entro = {false};
        Thread inicio = new Thread(() -> entro[0] = lormeRix_2.iniciarSesion());
        inicio.start();
        GuiGenerica gui = Pantallas.ventana(Idiomas.SYS_NAME);
        // The wrong password must show VALIDAR[7] and leave the window open, so the same gui is
        // filled again with admin and admin.
        for (String clave : new String[]{"mala", "admin"}) {
            SwingUtilities.invokeAndWait(() -> {
                gui.setTextGuiTextField(2, 0, "admin");
                gui.setTextGuiPasswordField(2, 0, clave);
            });
            Thread aceptar = pulsarLuego(gui, "Aceptar");
            if (clave.equals("mala")) assertEquals(Idiomas.VALIDAR[7][0], mensaje());
            aceptar.join();
        }
        // The 5 second limit makes a login that never returns fail the assertion instead of
        // hanging the run.
        inicio.join(5000);
        assertTrue(entro[0] && !gui.isShowing());
    }

    /** The password dialog filled with user, current, new and confirmation. */
    GuiGenerica clave(String[] datos) throws Exception {
        // Opened and filled on the event thread; datos[1] to datos[3] go to password fields 0 to
        // 2, so datos must hold four entries.
        SwingUtilities.invokeAndWait(() -> lormeRixArchivo.cambiarPassword("Modificar Password"));
        GuiGenerica gui = Pantallas.ventana("Modificar Password");
        SwingUtilities.invokeAndWait(() -> {
            gui.setTextGuiTextField(2, 0, datos[0]);
            for (int i = 0; i < 3; i++) gui.setTextGuiPasswordField(2, i, datos[i + 1]);
        });
        return gui;
    }

    @Test
    void cadaDialogoDeFormatoMuestraAlReabrirloLoQueGuardo() throws Exception {
        // Nine importer settings dialogs, each taking its window title, are checked the same way.
        List<Consumer<String>> dialogos = List.of(lormeRixArchivo::instanciarImportadorDesdeFormatoCH01,
                lormeRixArchivo::instanciarImportadorDesdeFormatoCH02, lormeRixArchivo::instanciarImportadorDesdeFormatoCarr01,
                lormeRixArchivo::instanciarImportadorCencoColombia, lormeRixArchivo::instanciarImportadorDesdeFormatoCHI,
                lormeRixArchivo::instanciarImportadorDesdeFormatoUY01, lormeRixArchivo::instanciarImportadorDesdeFormatoUY02,
                lormeRixArchivo::instanciarImportadorDesdeFormatoBRBasico, lormeRixArchivo::instanciarImportadorDesdeFormatoBRAvanzado);
        for (Consumer<String> dialogo : dialogos) {
            SwingUtilities.invokeAndWait(() -> dialogo.accept("Formato"));
            GuiGenerica gui = Pantallas.ventana("Formato");
            List<String> puestos = new ArrayList<>();
            SwingUtilities.invokeAndWait(() -> {
                // Every text area, then every text field, then every check box of panel 2 is
                // filled in order until GuiGenerica throws IndexOutOfBoundsException past the last
                // one. Each value is 10 plus the count so far, so values stay distinct across
                // kinds: two areas would get 10 and 11, and the first field 12.
                for (int t = 0; t < 3; t++) {
                    for (int k = 0; ; k++) {
                        String v = String.valueOf(10 + puestos.size());
                        try {
                            if (t == 0) gui.setTextGuiTextArea(2, k, v);
                            else if (t == 1) gui.setTextGuiTextField(2, k, v);
                            else gui.selectCheck(2, k, true);
                        } catch (IndexOutOfBoundsException fin) {
                            break;
                        }
                        // Check boxes are recorded as true, which is the text isSelected gives
                        // back.
                        puestos.add(t == 2 ? "true" : v);
                    }
                }
            });
            // Guardar must persist every value, because they are read back from a window opened
            // after this one is disposed.
            Pantallas.pulsar(gui, "Guardar");
            SwingUtilities.invokeAndWait(gui::dispose);
            SwingUtilities.invokeAndWait(() -> dialogo.accept("Formato"));
            GuiGenerica otra = Pantallas.ventana("Formato");
            List<String> vistos = new ArrayList<>();
            SwingUtilities.invokeAndWait(() -> {
                for (int t = 0; t < 3; t++) {
                    for (int k = 0; ; k++) {
                        try {
                            vistos.add(t == 0 ? otra.getTextGuiTextArea(2, k) : t == 1 ? otra.getTextGuiTextField(2, k)
                                    : String.valueOf(otra.isSelected(2, k)));
                        } catch (IndexOutOfBoundsException fin) {
                            break;
                        }
                    }
                }
                // Disposed inside the same event-thread task, so the next dialog in the list finds
                // no stale window titled Formato.
                otra.dispose();
            });
            // Order matters: a value that lands in another slot fails the comparison.
            assertEquals(puestos, vistos);
        }
    }

    @Test
    void brAvanzadoDejaElegirElDirectorioComplementarioMientrasQuedeMarcadaUnaCasillaQueLoPide() throws Exception {
        SwingUtilities.invokeAndWait(() -> lormeRixArchivo.instanciarImportadorDesdeFormatoBRAvanzado("BR"));
        GuiGenerica gui = Pantallas.ventana("BR");
        SwingUtilities.invokeAndWait(() -> {
            // All six boxes start cleared, so only the clicks below decide whether the directory
            // button applies.
            for (int k = 0; k < 6; k++) gui.selectCheck(2, k, false);
        });
        // Tara is turned on and off again, then Proveedores is turned on, leaving one box checked
        // that asks for the complementary directory.
        for (String casilla : new String[]{"Tara", "Tara", "Proveedores"}) Pantallas.pulsar(gui, casilla);
        // The button opens a file chooser, so it is pressed from another thread while elegir
        // approves the temp folder.
        Thread directorio = pulsarLuego(gui, "Seleccionar Compl.");
        elegir(dir);
        directorio.join();
        // Turning Recetas on and off must not clear the chosen path held in text area 1.
        for (String casilla : new String[]{"Recetas", "Recetas"}) Pantallas.pulsar(gui, casilla);
        assertEquals(dir.toString(), gui.getTextGuiTextArea(2, 1));
        SwingUtilities.invokeAndWait(gui::dispose);
    }

    @Test
    void pronetPlusBorraEImportaSeccionFamiliaPLUsYLaRecetaDeSusCuatroTextos() throws Exception {
        // PLU 999 is not in the file; the count of 2 afterwards shows the import removes existing
        // PLUs before loading.
        cx.insertarSql("INSERT INTO PLUs(nroPLU, nomPLU) VALUES(999, 'VIEJO')", false);
        Path archivo = dir.resolve("pronet.txt");
        // Written in ISO-8859-1 with fixed-width SEC and FAM records for section 7 and family 3,
        // followed by two PLU records.
        Files.write(archivo, List.of(String.format("SEC 07 %-16s", "CARNICERIA"), String.format("FAM 03 07 %-16s", "VACUNOS"),
                pronet(123, "ASADO", "Ingredientes: carne", "vacuna", 12505, 150, 10),
                pronet(124, "VACIO", "", "", 9900, 0, 5)), StandardCharsets.ISO_8859_1);
        SwingUtilities.invokeAndWait(() -> lormeRixArchivo.instanciarImportadorDesdePRONETplus("PRONET"));
        GuiGenerica gui = Pantallas.ventana("PRONET");
        // Aceptar opens a chooser, so the press waits on its own thread while elegir picks the
        // file.
        Thread aceptar = pulsarLuego(gui, "Aceptar");
        elegir(archivo);
        aceptar.join();
        assertEquals("CARNICERIA VACUNOS", cx.obtenerString("SELECT dscSeccion FROM Secciones WHERE codSeccion = 7") + " "
                + cx.obtenerString("SELECT dscFamilia FROM Familias WHERE codSeccion = 7 AND codFamilia = 3"));
        assertEquals("2", cx.obtenerString("SELECT COUNT(*) FROM PLUs"));
        // The price 12505 is read with two decimals as 125.05, the tare 150 with three as 0.150,
        // and the shelf life 10 as is.
        assertEquals("ASADO 125.05 0.150 10", cx.obtenerString("SELECT nomPLU || ' ' || precio || ' ' || taraPublico || ' ' || vencimiento FROM PLUs WHERE nroPLU = 123"));
        assertEquals("Ingredientes: carne vacuna", cx.obtenerString("SELECT parrafo1 FROM Recetas3600 WHERE codReceta = 123"));
        assertEquals("vacuna", cx.obtenerString("SELECT dscRenglon FROM TextosLibres WHERE codTxtLibre = 123 AND nroRenglon = 2"));
    }

    /** A PRONET Plus PLU line: number, name, the first two text blocks, price, tare, shelf life; section 7, family 3. */
    static String pronet(int nro, String nombre, String texto1, String texto2, int precio, int tara, int dias) {
        // The name is padded to 26 characters and each of the four text blocks to 46. The field
        // after the texts is 4500 plus the PLU number, for example 4623 for PLU 123, and a zero
        // fills the five-digit field between price and tare.
        return String.format("PLU %05d 1 %-26s %-46s %-46s %-46s %-46s %05d P  %05d %05d %05d   %03d 07 03",
                nro, nombre, texto1, texto2, "", "", 4500 + nro, precio, 0, tara, dias);
    }

    @Test
    void txtItemsEscribeUnRegistroDe320CaracteresPorPLU() throws Exception {
        // Two PLUs that differ in section, type, code length and both ACTIVODS and OFERTA flags.
        cx.insertarSql("INSERT INTO PLUs(nroPLU, codSeccion, nomPLU, dscPLU, codPLU, tpoPLU, precio, vencimiento, ACTIVODS, OFERTA)"
                + " VALUES(101, 3, 'QUESO', 'DE CAMPO', '4567', 'P', 12.50, 10, true, true)", false);
        cx.insertarSql("INSERT INTO PLUs(nroPLU, codSeccion, nomPLU, dscPLU, codPLU, tpoPLU, precio, vencimiento, ACTIVODS, OFERTA)"
                + " VALUES(102, 12, 'PAN', '', '88', 'N', 3.00, 2, false, false)", false);
        // The exporter opens a folder chooser, so it runs on a thread that is joined after elegir.
        Thread exportar = new Thread(() -> lormeRixArchivo.instanciarExportadorTxtItems("TXTItems"));
        exportar.start();
        elegir(dir);
        exportar.join();
        // The file is written into a KRETZ subfolder of the chosen folder.
        List<String> lineas = Files.readAllLines(dir.resolve("KRETZ/TXTItems.txt"));
        // Each record is 20 digits, two 25-character texts, two 50-character flag fields and 150
        // spaces: 20+25+25+50+50+150 = 320. For QUESO the digits are section 03, a nine-digit
        // field ending in 4567, the price 12.50 as 001250 and the shelf life as 010.
        assertEquals(List.of(String.format("03000004567001250010%-25s%-25s%-50s%-50s%150s", "QUESO", "DE CAMPO", "0", "1", ""),
                String.format("12001000088000300002%-25s%-25s%-50s%-50s%150s", "PAN", "", "1", "0", "")), lineas);
        assertEquals(320, lineas.get(0).length());
    }

    @Test
    void haciaFormatoSGBEscribeEnLaCarpetaElModeloYLaNovedadComoSeTransmiten() throws Exception {
        // One 4000LCD scale is registered for the export to describe.
        cx.insertarSql("INSERT INTO Equipos VALUES(1, 'Uno', '4000LCD', '', 'TCP', '127.0.0.1', '1', '', '', '', 1)", false);
        cx.insertarSql("INSERT INTO Secciones(codSeccion, dscSeccion) VALUES(5, 'CARNES')", false);
        // A novelty for department 5 is queued, which the export writes out the way a transmission
        // sends it.
        ModeloDeDatos.generarNovedad(cx, 10, 0, new String[]{"5"}, "", false);
        Thread exportar = new Thread(() -> lormeRixArchivo.instanciarExportadorCencosud("SGB"));
        exportar.start();
        elegir(dir);
        // Two messages are shown and dismissed before the export thread can end.
        mensaje();
        mensaje();
        exportar.join();
        List<String> reset = Files.readAllLines(dir.resolve("SGBReset.txt"));
        // The first reset line embeds the command from lormeRixComunicacion.obtenerComando, so the
        // expected text follows that method rather than a fixed value.
        assertTrue(reset.get(0).startsWith("C01" + lormeRixComunicacion.obtenerComando("4000LCD", 10, 1) + "014000LCD"), reset.get(0));
        assertEquals("C011003", reset.get(reset.size() - 1));
        // the line the novelties transmission sent the stand-in for this department
        assertTrue(Files.readAllLines(dir.resolve("SGBEtiquetas.txt")).contains("C01200305CARNES              " + "0".repeat(26)));
        // A path inside a folder that does not exist makes escribirArchivo fail and show an error
        // message, so it also runs on a thread.
        Thread fallida = new Thread(() -> lormeRixArchivo.escribirArchivo(dir.resolve("falta/SGBReset.txt").toString(), new ArrayList<>(reset)));
        fallida.start();
        assertEquals("No se pudieron exportar los datos en:", mensaje());
        fallida.join();
    }

    @Test
    void laExportacionAUSBDeAuraSeImportaDeVueltaConSusPLUsYTeclas() throws Exception {
        cx.insertarSql("INSERT INTO PLUs(nroPLU, codSeccion, nomPLU, codPLU, tpoPLU, precio, taraPublico, vencimiento)"
                + " VALUES(5, 1, 'QUESO', '705', 'P', 12.50, 0.150, 10)", false);
        cx.insertarSql("INSERT INTO PLUs(nroPLU, codSeccion, nomPLU) VALUES(7, 1, 'PAN')", false);    // the other fields empty
        cx.insertarSql("INSERT INTO TeclasDirectas VALUES(0, '1', 1, 5, 7, 0)", false);    // no Aura scale: its keys are scale 0's
        cx.insertarSql("INSERT INTO TeclasDirectas VALUES(0, '2', 1, 5, 5, 0)", false);
        // The company name set here is changed before importing, so finding it again shows the
        // import restores it.
        cx.modificar("UPDATE Empresas SET dscEmpresa = 'Almacen' WHERE codEmpresa = 1", false);
        Thread exportar = new Thread(() -> lormeRixArchivo.instanciarExportadorAuraUSB("Aura"));
        exportar.start();
        elegir(dir);
        String hecho = mensaje();
        exportar.join();
        // The backup's name is not fixed; it is the only entry of the KRETZ folder, so it is found
        // by listing.
        Path backup = Files.list(dir.resolve("KRETZ")).findFirst().orElseThrow();
        assertTrue(hecho.startsWith("Datos exportados"), hecho);

        cx.modificar("UPDATE Empresas SET dscEmpresa = 'Otra' WHERE codEmpresa = 1", false);
        cx.insertarSql("INSERT INTO PLUs(nroPLU, nomPLU) VALUES(6, 'SALE')", false);
        // The import asks for confirmation after the chooser. PLU 6, added after the export, is
        // gone afterwards, so the table is replaced rather than merged, and PLU 7 with its empty
        // fields comes back.
        Thread importar = new Thread(() -> lormeRixArchivo.instanciarImportadorAuraUSB("Aura"));
        importar.start();
        elegir(backup);
        Pantallas.responder("Sí");
        importar.join();
        assertEquals("2", cx.obtenerString("SELECT COUNT(*) FROM PLUs"));
        // Both keys of scale 0 return with their targets, key 1 to PLU 7 and key 2 to PLU 5.
        assertEquals("[1>7, 2>5]", cx.obtenerFilas("SELECT codTecla || '>' || cod1 FROM TeclasDirectas ORDER BY codTecla").stream().map(f -> f[0]).toList().toString());
        assertEquals("QUESO 705 P 12.50 0.150 10", cx.obtenerString(
                "SELECT nomPLU || ' ' || codPLU || ' ' || tpoPLU || ' ' || precio || ' ' || taraPublico || ' ' || vencimiento FROM PLUs WHERE nroPLU = 5"));
        assertEquals("Almacen", cx.obtenerString("SELECT dscEmpresa FROM Empresas WHERE codEmpresa = 1"));
    }

    @Test
    void losTemporizadoresDeImportacionDesdeArchivoYDeRespaldoLleganAEjecutarTemporizador() throws Exception {
        Path archivo = dir.resolve("secciones.txt");
        // A semicolon-separated file with a header row and one department, 6 LACTEOS.
        Files.write(archivo, List.of("COD;NOMBRE", "6;LACTEOS"), StandardCharsets.UTF_8);
        // The ASCII importer's settings are saved with this file's path in text field 0, which the
        // Departamentos timer then reads from.
        SwingUtilities.invokeAndWait(() -> lormeRixArchivo.instanciarImportadorASCII("Desde Archivo"));
        GuiGenerica gui = Pantallas.ventana("Desde Archivo");
        SwingUtilities.invokeAndWait(() -> gui.setTextGuiTextField(2, 0, archivo.toString()));
        Pantallas.pulsar(gui, "Guardar");
        SwingUtilities.invokeAndWait(gui::dispose);
        // Two timers due at 08:30: one imports departments and one writes a backup into
        // backup_path.
        cx.insertarSql("INSERT INTO Temporizadores VALUES(1, 'Importa', 0, '08:30', 1, 'Departamentos', '', TRUE, 'Todos')", false);
        cx.insertarSql("INSERT INTO Temporizadores VALUES(2, 'Respaldo', 0, '08:30', 6, '', '', TRUE, 'Todos')", false);
        Path respaldos = Files.createDirectory(dir.resolve("respaldos"));
        ModeloDeDatos.backup_path = respaldos.toString();

        // The scheduler invokes whatever class and method these static fields name, so both are
        // set to lormeRixArchivo.ejecutarTemporizador before it runs.
        for (String[] valor : new String[][]{{"clase", "lormeRixArchivo"}, {"metodo", "ejecutarTemporizador"}}) {
            Field f = UtlTemporizador.class.getDeclaredField(valor[0]);    // the scheduler's defaults, which another test changes
            f.setAccessible(true);
            f.set(null, valor[1]);
        }
        // ejecutarVencidos is private and takes the time to compare against, so it is invoked
        // directly with 08:30 today instead of waiting for the clock.
        Method vencidos = UtlTemporizador.class.getDeclaredMethod("ejecutarVencidos", Calendar.class);
        vencidos.setAccessible(true);
        Calendar hora = Calendar.getInstance();
        hora.set(Calendar.HOUR_OF_DAY, 8);
        hora.set(Calendar.MINUTE, 30);
        vencidos.invoke(null, hora);
        // The timers' work is waited for by polling up to 100 times every 100 ms, 10 seconds in
        // all, until both the department row and a backup file exist.
        for (int i = 0; i < 100 && (cx.obtenerCantRegistros("Secciones WHERE codSeccion = 6") == 0 || respaldos.toFile().list().length == 0); i++) {
            Thread.sleep(100);
        }
        assertEquals("LACTEOS", cx.obtenerString("SELECT dscSeccion FROM Secciones WHERE codSeccion = 6"));
        assertEquals(1, respaldos.toFile().list().length);
    }

    // ---------------------------------------------------------------------------------------------

    /** Picks the file or folder in the chooser that is open. */
    static void elegir(Path p) throws Exception {
        JFileChooser[] fc = new JFileChooser[1];
        // Waits for any window that contains a JFileChooser, keeping the chooser found in the
        // one-slot array.
        Pantallas.esperar(Window.class, w -> (fc[0] = buscar(w, JFileChooser.class)) != null);
        // Selecting and approving on the event thread closes the chooser as an approve press
        // would, which lets the thread that opened it go on.
        SwingUtilities.invokeAndWait(() -> {
            fc[0].setSelectedFile(p.toFile());
            fc[0].approveSelection();
        });
    }
}

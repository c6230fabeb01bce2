/*
 * Builds a GuiGenerica from per-tab arrays of control types, row definitions and combo lists, then
 * reads its controls back by tab and index. It checks that text fields, checks and combos on tab 2
 * are each numbered on their own, in row order, with hidden rows and rows placed on other tabs
 * counted.
 */
package Interfaces;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class GuiGenericaTest {

    @Test
    void cadaTipoSeNumeraAparteContandoOcultosYSolapas() throws Exception {
        // Only tab index 2 defines controls; each entry of its list corresponds to a row of
        // filas[2], and the other tabs have a lone 0 and null rows.
        int[][] tipos = {{0}, {0}, {19, 20, 2, 12, 20, 3, 2, 7, 0}, {0}};
        String[][][] filas = {null, null, {
            {"0", "0", "1", "1", "0", "0"},
            {"0", "0", "1", "1", "0", "Uno", "2"},
            {"0", "0", "1", "1", "2", "oculto", "", "10"},
            {"0", "1", "1", "1", "0", "Marca", "true", ""},
            {"0", "0", "1", "1", "0", "Dos", "3"},
            {"0", "0", "1", "1", "0", "05", "", "2", "01", "99"},
            {"0", "1", "1", "1", "0", "visible", "", "10"},
            {"0", "2", "1", "1", "0", "B", ""},
        }, null};
        // The one combo list, {"A", "B"}; the combo row that names "B" must select index 1 of it.
        Object[][][] listas = {{{"A", "B"}}};
        // The window is built but never searched for by title here, so only its accessors are
        // used.
        GuiGenerica gui = new GuiGenerica(null, 0, tipos, filas, listas, new String[5][][], new String[]{"Prueba", "3", "0", "0", ""}, false);
        // The "oculto" row is text field 0 although it is hidden; without counting it, "05" would
        // be field 0.
        assertEquals("oculto", gui.getTextGuiTextField(2, 0));
        // "05" stays text field 1, though the check row "Marca" lies between the two text fields.
        assertEquals("05", gui.getTextGuiTextField(2, 1));
        assertEquals("visible", gui.getTextGuiTextField(2, 2));
        // The "Marca" row carries "true", so check 0 is selected when the form opens.
        assertTrue(gui.isSelected(2, 0));
        assertEquals(1, gui.getIndiceCombo(2, 0));
        // Disposed so no window is left for tests that look through Window.getWindows().
        gui.dispose();
    }
}

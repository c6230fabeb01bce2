/*
 * Turns array descriptions into a complete dialog: construir builds up to four panels from tipos
 * and parametros rows, drawing list data from objRelacionados slots in row order, then adds an
 * optional ABM bar and a footer of buttons chosen by opcGen[1]. Every control is recorded twice,
 * by panel and type in ctl, which the ordinal accessors read, and by row in filas, which name
 * lookup and ABM edit mode read. User events reach caller code only by reflection, through static
 * methods named as strings in acciones or in the rows. The programatico flag is raised whenever
 * this class changes text or combos itself, so input filters and combo callbacks stay quiet then.
 */
package Interfaces;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GraphicsEnvironment;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.InputVerifier;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableModel;
import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;
import javax.swing.text.JTextComponent;

/**
 * Dialog builder: every form of the program is described by arrays and built here.
 *
 * tipos[p] (p = panel 0 top, 1 left strip, 2 form, 3 right) lists one control type per row of
 * parametros[p], ended by 0. Each row is {x, y, ancho, alto, estado, ...}: grid cell and span,
 * estado "0" active, "1" disabled, "2" not shown (the control still exists, keeps its value and
 * is counted). Types: 1 label, 2 text, 3 numeric (max digits, min, max), 4 password, 6 text area,
 * 7 combo, 8 table, 11 image, 12 check, 13 slider, 14 button, 15 tree, 16 button grid,
 * 17 radio group, 18 graphic panel, 19 tab pane, 20 tab (the rows after it belong to it),
 * 21 date field. objRelacionados slots are taken in row order: combo, radio, tree, grid and
 * graphic 1, table 2. acciones[p][k] = {clase, metodo, parametro} is the listener of the k-th
 * text/numeric field, combo or check of panel p (ENTER, selection or click); acciones[3] is the ABM
 * bar (guardar, cancelar, inicio, anterior, siguiente, fin) and acciones[4] the bottom buttons,
 * both called as metodo(GuiGenerica, int entidad = opcGen[2], String parametro). Panel buttons call
 * metodo(GuiGenerica, String columna10), the button grid metodo(GuiGenerica, int boton, String valor).
 * opcGen = {titulo, tipo de botonera ("1" salir, "7" guardar/importar/salir, "9" ABM, otros
 * aceptar/cancelar), entidad, cantidad de claves (ABM), ayuda}.
 * Accessors take (panel, ordinal among the controls of that kind in the panel).
 */
public class GuiGenerica extends JDialog {

    /** Icon ids for type 11: Swing's own option-pane icons. */
    public static String IMG_INFO = "OptionPane.informationIcon", IMG_ATENCION = "OptionPane.warningIcon";

    /**
     * Labels by [button][idioma]; rows 5 to 8 are reached as AGREGAR + i for Add, Modify, Delete
     * and View all.
     */
    private static final String[][] BOTONES = {
        {"Aceptar", "Accept", "Aceitar"},
        {"Cancelar", "Cancel", "Cancelar"},
        {"Salir", "Exit", "Sair"},
        {"Guardar", "Save", "Salvar"},
        {"Importar", "Import", "Importar"},
        {"Agregar", "Add", "Adicionar"},
        {"Modificar", "Modify", "Modificar"},
        {"Eliminar", "Delete", "Excluir"},
        {"Ver todos", "View all", "Ver todos"},
    };
    private static final int ACEPTAR = 0, CANCELAR = 1, SALIR = 2, GUARDAR = 3, IMPORTAR = 4, AGREGAR = 5;

    /**
     * entidad comes from opcGen[2] and is passed as the int argument of every acciones callback.
     */
    private int idioma, entidad;
    /**
     * nombres[p][i] names row i of panel p, tab and pane rows counted, and is read only by
     * porNombre.
     */
    private String[][] nombres;
    private String[][][] acciones;
    private String[] opcGen;
    private Object[][][] objRel;
    /**
     * Next unread index of objRel. It advances across all panels in build order 0 to 3, hidden
     * controls included, with a table taking two slots, and it is never reset.
     */
    private int slot;
    /** ctl[p][tipo]: controls of panel p by type (type 3 is kept with 2). */
    @SuppressWarnings("unchecked")
    private final ArrayList<JComponent>[][] ctl = new ArrayList[4][22];
    /** filas[p]: the control of each row of panel p (null for tabs and panes). */
    @SuppressWarnings("unchecked")
    private final ArrayList<JComponent>[] filas = new ArrayList[4];
    /**
     * programatico is raised while this class changes text or combos itself, so the document
     * filters accept anything and combo callbacks do not fire; edicion is the current ABM mode.
     */
    private boolean programatico, edicion;
    /**
     * botonesVista are enabled in view mode, botonesEdicion in edit mode.
     */
    private final ArrayList<JButton> botonesVista = new ArrayList<>(), botonesEdicion = new ArrayList<>();

    /** Empty dialog; crearInterfase builds and shows it. modal as in JDialog. */
    public GuiGenerica(Frame owner, boolean modal) {
        // Builds nothing; crearInterfase must be called to fill and show it.
        super(owner, modal);
    }

    public GuiGenerica(Frame owner, int idioma, int[][] tipos, String[][][] parametros, Object[][][] objRelacionados,
            String[][][] acciones, String[] opcGen) {
        this(owner, idioma, tipos, null, parametros, objRelacionados, acciones, opcGen, false);
    }

    public GuiGenerica(Frame owner, int idioma, int[][] tipos, String[][][] parametros, Object[][][] objRelacionados,
            String[][][] acciones, String[] opcGen, boolean estadoEdicion) {
        this(owner, idioma, tipos, null, parametros, objRelacionados, acciones, opcGen, estadoEdicion);
    }

    /** Builds and shows a modeless dialog (the flag "estado edición" is not used). */
    public GuiGenerica(Frame owner, int idioma, int[][] tipos, String[][] nombres, String[][][] parametros,
            Object[][][] objRelacionados, String[][][] acciones, String[] opcGen, boolean estadoEdicion) {
        // Always modeless. Construction also builds and shows the window; from another thread the
        // constructor returns only once the window is visible.
        super(owner, false);
        crearInterfase(idioma, tipos, nombres, parametros, objRelacionados, acciones, opcGen);
    }

    /** Builds the window from the arrays and shows it (on the event thread). */
    public void crearInterfase(int idioma, int[][] tipos, String[][] nombres, String[][][] parametros,
            Object[][][] objRelacionados, String[][][] acciones, String[] opcGen) {
        enEDT(() -> {
            construir(idioma, tipos, nombres, parametros, objRelacionados, acciones, opcGen);
            pack();
            // pack gives the natural size, which is then cut to the screen's usable area, e.g.
            // 1200 by 900 on a 1024 by 738 area becomes 1024 by 738; only the form panel sits in a
            // scroll pane, so it is the part that scrolls.
            Rectangle r = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
            setSize(Math.min(getWidth(), r.width), Math.min(getHeight(), r.height));
            setLocationRelativeTo(getOwner());
            setVisible(true);
        });
    }

    private static void enEDT(Runnable r) {
        // On the event thread the task runs at once, since invokeAndWait may not be called from
        // that thread.
        if (SwingUtilities.isEventDispatchThread()) {
            r.run();
            return;
        }
        try {
            SwingUtilities.invokeAndWait(r);
        } catch (InterruptedException e) {
            // The caller stops waiting and gets its interrupt flag back; the queued task may still
            // run later.
            Thread.currentThread().interrupt();
        } catch (InvocationTargetException e) {
            // An exception thrown inside the task reaches the caller as the cause of a
            // RuntimeException.
            throw new RuntimeException(e.getCause());
        }
    }

    private void construir(int idioma, int[][] tipos, String[][] nombres, String[][][] par, Object[][][] obj,
            String[][][] acc, String[] opc) {
        // Any idioma outside 0 to 2 falls back to 0, the first label column.
        this.idioma = idioma < 0 || idioma > 2 ? 0 : idioma;
        this.nombres = nombres;
        this.acciones = acc;
        // A null opcGen becomes five nulls, which opcion reads as empty strings: no title, entity
        // 0 and the accept/cancel footer.
        this.opcGen = opc == null ? new String[5] : opc;
        this.objRel = obj;
        this.entidad = entero(opcion(2), 0);
        setTitle(opcion(0));
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);

        JComponent[] paneles = new JComponent[4];
        for (int p = 0; p < 4; p++) {
            // Both indexes are rebuilt on every build, so ordinals start from 0 in each panel.
            for (int t = 0; t < 22; t++) ctl[p][t] = new ArrayList<>();
            filas[p] = new ArrayList<>();
            paneles[p] = construirPanel(p, tipos != null && p < tipos.length ? tipos[p] : null,
                    par != null && p < par.length ? par[p] : null);
        }
        JPanel contenido = new JPanel(new BorderLayout(6, 6));
        contenido.setBorder(BorderFactory.createEmptyBorder(8, 8, 4, 8));
        JPanel norte = new JPanel(new BorderLayout());
        if (paneles[0] != null) norte.add(paneles[0], BorderLayout.CENTER);
        boolean abm = "9".equals(opcion(1));
        // The ABM bar sits under panel 0, above the form.
        if (abm) norte.add(crearBarraABM(), BorderLayout.SOUTH);
        contenido.add(norte, BorderLayout.NORTH);
        if (paneles[1] != null) contenido.add(paneles[1], BorderLayout.WEST);
        if (paneles[2] != null) {
            JScrollPane sp = new JScrollPane(paneles[2]);
            sp.setBorder(null);
            contenido.add(sp, BorderLayout.CENTER);
        }
        if (paneles[3] != null) contenido.add(paneles[3], BorderLayout.EAST);
        contenido.add(crearPie(), BorderLayout.SOUTH);
        setContentPane(contenido);
        // Runs last because it needs the ABM buttons and the rows of panel 2; the ABM therefore
        // opens in view mode.
        if (abm) setEstadoEdicion(false);
    }

    // ------------------------------------------------------------------ construction of the panels

    private JComponent construirPanel(int p, int[] tipos, String[][] par) {
        // A panel with no types, or whose first type is the 0 terminator, is left out of the
        // window.
        if (tipos == null || tipos.length == 0 || tipos[0] == 0) return null;
        JPanel base = new JPanel(new GridBagLayout());
        ArrayList<JPanel> grillas = new ArrayList<>();
        grillas.add(base);
        JPanel actual = base;
        // The tab pane that tab rows join; a later type 19 row starts a new pane.
        JTabbedPane solapas = null;
        // Counts the text, numeric, combo and check rows of this panel, giving k in
        // acciones[p][k].
        int eventos = 0;
        for (int i = 0; i < tipos.length && tipos[i] != 0; i++) {
            // A missing parameter row is treated as blank, so every field takes its default.
            String[] f = par != null && i < par.length && par[i] != null ? par[i] : new String[5];
            int t = tipos[i];
            String estado = dato(f, 4);
            boolean visible = !"2".equals(estado);
            if (t == 19) {
                solapas = new JTabbedPane();
                if ("1".equals(dato(f, 5))) solapas.setTabLayoutPolicy(JTabbedPane.SCROLL_TAB_LAYOUT);
                ctl[p][19].add(solapas);
                filas[p].add(null);
                // Panes always go into the base grid, never inside a tab.
                if (visible) base.add(solapas, restricciones(f, GridBagConstraints.BOTH));
                continue;
            }
            if (t == 20) {
                JPanel tab = new JPanel(new GridBagLayout());
                grillas.add(tab);
                // A tab with no pane before it gets one at grid row 1000 spanning ten columns,
                // below any ordinary row.
                if (solapas == null) {
                    solapas = new JTabbedPane();
                    ctl[p][19].add(solapas);
                    base.add(solapas, restricciones(new String[]{"0", "1000", "10", "1"}, GridBagConstraints.BOTH));
                }
                // A hidden tab is not added, but the rows after it are still built into its panel,
                // so they exist and count without being shown.
                if (visible) {
                    solapas.addTab(dato(f, 5), tab);
                    if ("1".equals(estado)) solapas.setEnabledAt(solapas.getTabCount() - 1, false);
                }
                // Rows after a tab go into that tab until the next tab row.
                actual = tab;
                filas[p].add(null);
                continue;
            }
            JComponent c = null, vista = null;
            int relleno = GridBagConstraints.NONE;
            switch (t) {
                case 1:
                    c = crearEtiqueta(f);
                    break;
                case 2:
                case 3:
                case 4:
                    // Text rows read f[5] value, f[6] tooltip and f[7] maximum length; numeric
                    // rows also read f[8] and f[9] as bounds.
                    c = t == 3 ? new CampoNumerico(dato(f, 5), entero(dato(f, 7), 0), dato(f, 8), dato(f, 9))
                            : t == 4 ? new JPasswordField(dato(f, 5)) : new JTextField(dato(f, 5));
                    // Width is the length plus one, between 5 and 30 columns: length 10 gives 11,
                    // 0 gives 5, 50 gives 30. A length of 0 also means no limit in limitar.
                    int largo = entero(dato(f, 7), 0);
                    ((JTextField) c).setColumns(Math.min(Math.max(largo, 4) + 1, 30));
                    // Numeric fields install their own digits-only filter in CampoNumerico.
                    if (t != 3) limitar((JTextField) c, largo, false);
                    ayuda(c, dato(f, 6));
                    relleno = GridBagConstraints.HORIZONTAL;
                    break;
                case 6: {
                    // f[6] rows (default 2), f[7] columns (default 30), f[8] tooltip; the area is
                    // registered while its scroll pane is what gets placed.
                    JTextArea a = new JTextArea(dato(f, 5), entero(dato(f, 6), 2), entero(dato(f, 7), 30));
                    a.setLineWrap(true);
                    ayuda(a, dato(f, 8));
                    c = a;
                    vista = new JScrollPane(a);
                    relleno = GridBagConstraints.HORIZONTAL;
                    break;
                }
                case 7: {
                    JComboBox<Object> cb = new JComboBox<>();
                    // Items come from d[0] of the combo's slot. The first item added becomes
                    // selected, and a preselection in f[5] that is not among the items leaves that
                    // choice.
                    Object[][] d = tomarSlot();
                    if (d != null && d.length > 0) llenar(cb, d[0]);
                    String sel = dato(f, 5);
                    if (sel.length() > 0) cb.setSelectedItem(sel);
                    ayuda(cb, dato(f, 6));
                    c = cb;
                    relleno = GridBagConstraints.HORIZONTAL;
                    break;
                }
                case 8: {
                    // A table takes two consecutive slots: the data rows, then the editable flags
                    // in row 0.
                    Object[][] d = tomarSlot(), flags = tomarSlot();
                    JTable tabla = crearTabla(f, d, flags);
                    c = tabla;
                    vista = new JScrollPane(tabla);
                    // f[5] and f[6] set the viewport size, 300 by 100 by default.
                    vista.setPreferredSize(new Dimension(entero(dato(f, 5), 300), entero(dato(f, 6), 100)));
                    relleno = GridBagConstraints.BOTH;
                    break;
                }
                case 11: {
                    // f[5] is a UIManager icon key or a file path; f[6] and f[7] give a scaled
                    // size.
                    JLabel l = new JLabel(crearIcono(dato(f, 5), entero(dato(f, 6), 0), entero(dato(f, 7), 0)));
                    l.setVerticalAlignment(JLabel.TOP);
                    c = l;
                    break;
                }
                case 12:
                    // f[5] text, f[6] "true" to start ticked, f[7] tooltip.
                    c = new JCheckBox(dato(f, 5), Boolean.parseBoolean(dato(f, 6)));
                    ayuda(c, dato(f, 7));
                    break;
                case 13: {
                    int min = entero(dato(f, 6), 0), max = entero(dato(f, 7), 100);
                    // f[5] equal to 1 makes it vertical; f[6] and f[7] are the bounds and f[8] the
                    // start clamped into them, e.g. 150 with 0..100 starts at 100.
                    JSlider s = new JSlider(entero(dato(f, 5), 0) == 1 ? JSlider.VERTICAL : JSlider.HORIZONTAL, min, max,
                            Math.max(min, Math.min(max, entero(dato(f, 8), min))));
                    s.setMinorTickSpacing(entero(dato(f, 9), 0));
                    s.setMajorTickSpacing(entero(dato(f, 11), 0));
                    s.setPaintTicks(true);
                    // Numbers along the slider are painted only with a major spacing above 0.
                    s.setPaintLabels(s.getMajorTickSpacing() > 0);
                    ayuda(s, dato(f, 10));
                    c = s;
                    relleno = GridBagConstraints.HORIZONTAL;
                    break;
                }
                case 14: {
                    JButton b = new JButton(dato(f, 5));
                    b.setMargin(new Insets(2, 4, 2, 4));
                    // A pixel size is applied only when both f[6] and f[7] are positive.
                    if (entero(dato(f, 6), 0) > 0 && entero(dato(f, 7), 0) > 0)
                        b.setPreferredSize(new Dimension(entero(dato(f, 6), 0), entero(dato(f, 7), 0)));
                    ayuda(b, dato(f, 10));
                    // f[10] serves as both the tooltip and the string passed to the method.
                    final String clase = dato(f, 8), metodo = dato(f, 9), param = dato(f, 10);
                    b.addActionListener(e -> llamar(clase, metodo, new Class<?>[]{GuiGenerica.class, String.class}, this, param));
                    c = b;
                    break;
                }
                case 15: {
                    Object[][] d = tomarSlot();
                    // f[5] root title, f[6] and f[7] size, 250 by 300 by default.
                    c = new GuiArbolDinamico(dato(f, 5), d, entero(dato(f, 6), 250), entero(dato(f, 7), 300));
                    ayuda(c, dato(f, 8));
                    relleno = GridBagConstraints.BOTH;
                    break;
                }
                case 16:
                    c = crearGrilla(f, tomarSlot());
                    break;
                case 17: {
                    JPanel grupo = new JPanel();
                    grupo.setLayout(new BoxLayout(grupo, BoxLayout.Y_AXIS));
                    ButtonGroup bg = new ButtonGroup();
                    Object[][] d = tomarSlot();
                    int sel = entero(dato(f, 5), 0);
                    for (int k = 0; d != null && d.length > 0 && d[0] != null && k < d[0].length; k++) {
                        if (d[0][k] == null) continue;
                        JRadioButton rb = new JRadioButton(String.valueOf(d[0][k]));
                        if (d.length > 1 && d[1] != null && k < d[1].length && d[1][k] != null) rb.setToolTipText(String.valueOf(d[1][k]));
                        bg.add(rb);
                        grupo.add(rb);
                        // sel counts only the buttons actually added, skipping null labels, which
                        // is the same index obtenerOpcionSeleccionada returns; an index out of
                        // range selects none.
                        rb.setSelected(grupo.getComponentCount() - 1 == sel);
                    }
                    c = grupo;
                    break;
                }
                case 18:
                    c = new PanelGrafico(f, tomarSlot());
                    break;
                case 21:
                    c = new JTextField(dato(f, 5), 10);
                    // The pattern is read back by getTextGuiTextFieldCalendario; no filter is set,
                    // so typed text is checked only when read.
                    c.putClientProperty("patron", dato(f, 6).length() > 0 ? dato(f, 6) : "dd/MM/yyyy");
                    c.setToolTipText(f.length > 7 && f[7] != null ? f[7] : dato(f, 6));
                    break;
                default:
                    break;
            }
            // The row is recorded even when null, keeping the filas[p] index equal to the row
            // number that nombres uses.
            filas[p].add(c);
            if (c == null) continue;
            // Numeric fields share the list of text fields, so the ordinal k of type 2 counts both
            // kinds in row order.
            ctl[p][t == 3 ? 2 : t].add(c);
            // tipo and estado are read back by porNombre and setEstadoEdicion.
            c.putClientProperty("tipo", t);
            c.putClientProperty("estado", estado);
            if ("1".equals(estado)) habilitar(c, false);
            // Counted whether or not an action exists or the row is visible, so acciones[p][k]
            // stays aligned with the k-th such control.
            if (t == 2 || t == 3 || t == 7 || t == 12) {
                String[] a = accion(p, eventos++);
                if (a != null) {
                    // A text or numeric field fires on ENTER; a combo fires only for changes not
                    // made by this class.
                    if (c instanceof JTextField) ((JTextField) c).addActionListener(e -> invocar(a));
                    else if (c instanceof JComboBox) ((JComboBox<?>) c).addActionListener(e -> { if (!programatico) invocar(a); });
                    else ((JCheckBox) c).addActionListener(e -> invocar(a));
                }
            }
            // Hidden rows are never added to a grid but keep their value and accessors.
            if (visible) actual.add(vista != null ? vista : c, restricciones(f, relleno));
        }
        for (JPanel g : grillas) {
            // A weighted empty panel beyond every used cell takes the spare space, so controls
            // stay packed at the top left of each grid and tab.
            GridBagConstraints r = new GridBagConstraints();
            r.gridx = 100;
            r.gridy = 1001;
            r.weightx = r.weighty = 1;
            g.add(new JPanel(), r);
        }
        return base;
    }

    private GridBagConstraints restricciones(String[] f, int relleno) {
        GridBagConstraints r = new GridBagConstraints();
        // Missing or unparsable values place the control at cell 0,0 with span 1; spans below 1
        // become 1.
        r.gridx = entero(dato(f, 0), 0);
        r.gridy = entero(dato(f, 1), 0);
        r.gridwidth = Math.max(1, entero(dato(f, 2), 1));
        r.gridheight = Math.max(1, entero(dato(f, 3), 1));
        r.anchor = GridBagConstraints.WEST;
        r.fill = relleno;
        r.insets = new Insets(3, 4, 3, 4);
        return r;
    }

    private JLabel crearEtiqueta(String[] f) {
        JLabel l = new JLabel(dato(f, 5));
        Font fu = l.getFont();
        // f[6] font name, f[7] BOLD or ITALIC, f[8] size; each missing value keeps the label's
        // default.
        String nombre = f.length > 6 && f[6] != null ? f[6] : fu.getName();
        int estilo = "BOLD".equalsIgnoreCase(dato(f, 7)) ? Font.BOLD : "ITALIC".equalsIgnoreCase(dato(f, 7)) ? Font.ITALIC : Font.PLAIN;
        l.setFont(new Font(nombre, estilo, entero(dato(f, 8), fu.getSize())));
        return l;
    }

    private static Icon crearIcono(String id, int ancho, int alto) {
        Icon i = UIManager.getIcon(id);
        Image img = null;
        // A file path is used only when the key names no UIManager icon.
        if (i == null && new File(id).exists()) img = Toolkit.getDefaultToolkit().getImage(id);
        if (i instanceof ImageIcon) img = ((ImageIcon) i).getImage();
        // Scaling needs both sizes above 0 and an image; a UIManager icon that is not an ImageIcon
        // is returned unscaled.
        if (img != null && ancho > 0 && alto > 0) return new ImageIcon(img.getScaledInstance(ancho, alto, Image.SCALE_SMOOTH));
        return i != null ? i : img != null ? new ImageIcon(img) : null;
    }

    private JTable crearTabla(String[] f, Object[][] d, Object[][] flags) {
        ArrayList<String> cab = new ArrayList<>(), anchos = new ArrayList<>(), clases = new ArrayList<>();
        // From f[8] on, three null-ended lists follow: headers, widths and column classes. E.g.
        // {..., "Code", "On", null, "80", "40", null, "STR", "BOO"} gives two columns 80 and 40
        // pixels wide, the second shown as check boxes.
        int i = 8;
        while (i < f.length && f[i] != null) cab.add(f[i++]);
        i++;
        while (i < f.length && f[i] != null) anchos.add(f[i++]);
        i++;
        while (i < f.length && f[i] != null) clases.add(f[i++]);
        final int n = cab.size();
        final boolean[] editable = new boolean[n], boo = new boolean[n];
        for (int c = 0; c < n; c++) {
            // A column is editable only when flags[0][c] prints as "true"; columns without a flag
            // stay read-only.
            editable[c] = flags != null && flags.length > 0 && flags[0] != null && c < flags[0].length && "true".equals(String.valueOf(flags[0][c]));
            boo[c] = c < clases.size() && "BOO".equalsIgnoreCase(clases.get(c));
        }
        DefaultTableModel m = new DefaultTableModel(cab.toArray(), 0) {
            public boolean isCellEditable(int r, int c) {
                return c < n && editable[c];
            }

            public Class<?> getColumnClass(int c) {
                return c < n && boo[c] ? Boolean.class : Object.class;
            }
        };
        // Rows whose cells are all null are skipped; short rows are padded, a null becoming "" or
        // false.
        for (int r = 0; d != null && r < d.length; r++) {
            if (d[r] == null) continue;
            Object[] fila = new Object[n];
            boolean algo = false;
            for (int c = 0; c < n; c++) {
                Object v = c < d[r].length ? d[r][c] : null;
                algo |= v != null;
                fila[c] = celda(v, boo[c]);
            }
            if (algo) m.addRow(fila);
        }
        JTable t = new JTable(m);
        t.setFillsViewportHeight(true);
        // Makes the table commit an open edit when focus moves away, e.g. to a button.
        t.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
        // An unparsable width falls back to 75 pixels.
        for (int c = 0; c < n && c < anchos.size(); c++) t.getColumnModel().getColumn(c).setPreferredWidth(entero(anchos.get(c), 75));
        return t;
    }

    private static Object celda(Object v, boolean boo) {
        // A Boolean column gets true only for text reading "true", ignoring case and spaces;
        // anything else, null included, is false.
        if (boo) return Boolean.valueOf(v != null && Boolean.parseBoolean(String.valueOf(v).trim()));
        return v == null ? "" : String.valueOf(v);
    }

    /** Button grid: [5] rows, [6] columns, [7] width, [8] height, [9] class, [10] method, [11] font, [12] size. */
    private JPanel crearGrilla(String[] f, Object[][] d) {
        // Defaults are 5 rows and 20 columns; both stay at least 1.
        int filasG = Math.max(1, entero(dato(f, 5), 5)), cols = Math.max(1, entero(dato(f, 6), 20));
        JPanel g = new JPanel(new GridLayout(filasG, cols, 2, 2));
        final String clase = dato(f, 9), metodo = dato(f, 10);
        // f[11] font name (Dialog by default), f[12] size (default 9).
        Font fuente = new Font(f.length > 11 && f[11] != null ? f[11] : "Dialog", Font.PLAIN, entero(dato(f, 12), 9));
        Dimension tam = new Dimension(entero(dato(f, 7), 30), entero(dato(f, 8), 20));
        for (int k = 0; d != null && d.length > 0 && d[0] != null && k < d[0].length; k++) {
            if (d[0][k] == null) continue;
            JButton b = new JButton(String.valueOf(d[0][k]));
            b.setFont(fuente);
            b.setMargin(new Insets(0, 0, 0, 0));
            b.setPreferredSize(tam);
            // Row 0 holds the labels, row 1 a state ("1" colours the button green), row 3 the
            // value passed to the method (the label by default) and row 4 the tooltip.
            Object estado = fila(d, 1, k), modelo = fila(d, 4, k), valor = fila(d, 3, k);
            if ("1".equals(String.valueOf(estado))) b.setBackground(new Color(150, 220, 150));
            // When row 4 exists, a button without an entry there is disabled.
            if (d.length > 4 && d[4] != null) {
                b.setEnabled(modelo != null);
                if (modelo != null) b.setToolTipText(String.valueOf(modelo));
            }
            // indice is the position in d[0], null labels included, so it can differ from the
            // button's place in the grid.
            final int indice = k;
            final String v = valor == null ? String.valueOf(d[0][k]) : String.valueOf(valor);
            b.addActionListener(e -> llamar(clase, metodo, new Class<?>[]{GuiGenerica.class, int.class, String.class}, this, indice, v));
            g.add(b);
        }
        return g;
    }

    private static Object fila(Object[][] d, int r, int k) {
        // Null when the row or the column is missing.
        return d.length > r && d[r] != null && k < d[r].length ? d[r][k] : null;
    }

    /** Graphic panel (type 18): "TXT" cells at absolute positions or a "GRAF_TORTA" pie. */
    private static class PanelGrafico extends JPanel {
        private final Object[][] celdas;
        private final Image fondo;

        PanelGrafico(String[] f, Object[][] d) {
            // Null layout, so the TXT labels keep the bounds given in their cells.
            super(null);
            celdas = d == null ? new Object[0][] : d;
            // f[5] and f[6] size (200 by 100), f[7] to f[9] background colour (white), f[11]
            // border width with f[12] to f[14] its colour, f[15] a background image file.
            setPreferredSize(new Dimension(entero(dato(f, 5), 200), entero(dato(f, 6), 100)));
            setBackground(new Color(entero(dato(f, 7), 255), entero(dato(f, 8), 255), entero(dato(f, 9), 255)));
            int borde = entero(dato(f, 11), 0);
            if (borde > 0) setBorder(BorderFactory.createLineBorder(new Color(entero(dato(f, 12), 0), entero(dato(f, 13), 0), entero(dato(f, 14), 0)), borde));
            String img = dato(f, 15);
            fondo = img.length() > 0 && new File(img).exists() ? Toolkit.getDefaultToolkit().getImage(img) : null;
            for (Object[] c : celdas) {
                if (c == null || !"TXT".equals(c[0])) continue;
                // c[15] equal to 4 aligns right, anything else left.
                JLabel l = new JLabel(texto(c, 5), entero(texto(c, 15), 2) == 4 ? JLabel.RIGHT : JLabel.LEFT);
                // c[1] to c[4] give x, y, width and height, by default 0, 0, 50 and 16.
                l.setBounds(entero(texto(c, 1), 0), entero(texto(c, 2), 0), entero(texto(c, 3), 50), entero(texto(c, 4), 16));
                l.setFont(new Font(texto(c, 6).length() > 0 ? texto(c, 6) : "Dialog", "BOLD".equalsIgnoreCase(texto(c, 7)) ? Font.BOLD : Font.PLAIN, entero(texto(c, 8), 12)));
                l.setOpaque(texto(c, 5).length() > 0); // a blanked cell leaves the panel (its image) visible
                // c[9] to c[11] background, white by default; c[12] to c[14] text colour, black by
                // default.
                l.setBackground(new Color(entero(texto(c, 9), 255), entero(texto(c, 10), 255), entero(texto(c, 11), 255)));
                l.setForeground(new Color(entero(texto(c, 12), 0), entero(texto(c, 13), 0), entero(texto(c, 14), 0)));
                add(l);
            }
        }

        private static String texto(Object[] c, int i) {
            return i < c.length && c[i] != null ? String.valueOf(c[i]) : "";
        }

        protected void paintComponent(Graphics g) {
            super.paintComponent(g);
            // The image is stretched to the panel and painted before the children, so the labels
            // appear over it.
            if (fondo != null) g.drawImage(fondo, 0, 0, getWidth(), getHeight(), this);
            for (Object[] c : celdas) {
                if (c == null || !"GRAF_TORTA".equals(c[0])) continue;
                double a = decimal(texto(c, 11)), b = decimal(texto(c, 12));
                // The pie is a square centred across the width, leaving 40 pixels below for the
                // legend. E.g. 200 by 160: min(200, 120) minus 20 gives side 100, and x = 50.
                int lado = Math.max(10, Math.min(getWidth(), getHeight() - 40) - 20), x = (getWidth() - lado) / 2, y = 8;
                // The first value's share of a full turn, e.g. 3 and 1 give 270 degrees; with both
                // 0 the first slice is empty.
                int angulo = a + b > 0 ? (int) Math.round(360 * a / (a + b)) : 0;
                g.setColor(new Color(200, 60, 60));
                // Starts at twelve o'clock and runs counter-clockwise; the second slice fills the
                // rest.
                g.fillArc(x, y, lado, lado, 90, angulo);
                g.setColor(new Color(60, 160, 80));
                g.fillArc(x, y, lado, lado, 90 + angulo, 360 - angulo);
                int ly = y + lado + 14;
                g.setColor(new Color(200, 60, 60));
                g.fillRect(6, ly - 9, 9, 9);
                g.setColor(new Color(60, 160, 80));
                g.fillRect(6, ly + 7, 9, 9);
                g.setColor(Color.WHITE);
                // Legend lines: c[8] and c[9] name the two values in c[11] and c[12], drawn in
                // white.
                g.drawString(texto(c, 8) + ": " + texto(c, 11), 20, ly);
                g.drawString(texto(c, 9) + ": " + texto(c, 12), 20, ly + 16);
            }
        }

        private static double decimal(String s) {
            try {
                // Negative and unparsable values count as 0.
                return Math.max(0, Double.parseDouble(s.trim()));
            } catch (NumberFormatException e) {
                return 0;
            }
        }
    }

    /** Numeric field (type 3): digits only, at most maxDigitos; a value outside [min, max] is refused. */
    private class CampoNumerico extends JTextField {
        /**
         * min and max apply only when rango is true.
         */
        private final long min, max;
        private final boolean rango;
        /**
         * Last accepted text, put back when a checked value falls outside the range.
         */
        private String valido;

        CampoNumerico(String valor, int maxDigitos, String min, String max) {
            super(valor);
            valido = valor;
            long mi = 0, ma = 0;
            boolean r = true;
            // Both bounds must parse, else rango is false and any digits are accepted.
            try {
                mi = Long.parseLong(min.trim());
                ma = Long.parseLong(max.trim());
            } catch (NumberFormatException e) {
                r = false;
            }
            this.min = mi;
            this.max = ma;
            rango = r;
            // The filter goes in after super(valor), so the initial text is not filtered;
            // maxDigitos 0 means no length cap.
            limitar(this, maxDigitos, true);
            setInputVerifier(new InputVerifier() {
                public boolean verify(JComponent c) {
                    return aceptable(getText().trim());
                }

                public boolean shouldYieldFocus(JComponent c, JComponent destino) {
                    // Focus always moves on; a bad value is replaced by the last valid one rather
                    // than holding focus.
                    validar();
                    return true;
                }
            });
            addActionListener(e -> validar());
        }

        boolean aceptable(String s) {
            // E.g. range 1..12: "" and "12" pass, "0" and "13" fail; a number too long for a long
            // also fails.
            if (s.length() == 0 || !rango) return true;
            try {
                long v = Long.parseLong(s);
                return v >= min && v <= max;
            } catch (NumberFormatException e) {
                return false;
            }
        }

        String validar() {
            String s = getText().trim();
            if (aceptable(s)) valido = s;
            else {
                Toolkit.getDefaultToolkit().beep();
                // Goes through poner so the filter lets the old text back in.
                poner(this, valido);
            }
            // Returns the text as left, so a refused value comes back as the restored one.
            return getText();
        }
    }

    private void limitar(JTextField tf, int largo, boolean digitos) {
        ((AbstractDocument) tf.getDocument()).setDocumentFilter(new DocumentFilter() {
            // Applies to every text change in the field, typed or pasted.
            public void replace(FilterBypass fb, int off, int len, String txt, AttributeSet a) throws BadLocationException {
                if (txt == null) txt = "";
                // Changes made by this class itself skip both checks, so set methods can place
                // text of any length or kind.
                if (!programatico) {
                    if (digitos && !txt.matches("\\d*")) {
                        Toolkit.getDefaultToolkit().beep();
                        return;
                    }
                    // Room left once the replaced span is removed: limit 5, text "abc", replacing
                    // one character with "xyz" gives 3 so all fits; inserting "xyz" gives 2 and
                    // keeps "xy".
                    int libre = largo - (fb.getDocument().getLength() - len);
                    if (largo > 0 && txt.length() > libre) txt = txt.substring(0, Math.max(0, libre));
                }
                super.replace(fb, off, len, txt, a);
            }

            public void insertString(FilterBypass fb, int off, String txt, AttributeSet a) throws BadLocationException {
                // Plain inserts go through replace so the same checks apply.
                replace(fb, off, 0, txt, a);
            }
        });
    }

    private void poner(JTextComponent c, String texto) {
        // The earlier value is restored rather than cleared, so a nested call does not end an
        // outer one early.
        boolean antes = programatico;
        programatico = true;
        try {
            c.setText(texto == null ? "" : texto);
        } finally {
            programatico = antes;
        }
    }

    private Object[][] tomarSlot() {
        // Each call consumes a slot even when objRel is shorter, returning null then.
        int s = slot++;
        return objRel != null && s < objRel.length ? objRel[s] : null;
    }

    /**
     * Null items are skipped and the rest added as strings, so getStringCombo returns their text.
     */
    private static void llenar(JComboBox<Object> cb, Object[] items) {
        for (int i = 0; items != null && i < items.length; i++)
            if (items[i] != null) cb.addItem(String.valueOf(items[i]));
    }

    private static void habilitar(Component c, boolean h) {
        c.setEnabled(h);
        // Radio groups, button grids and graphic panels pass the flag on to their children.
        if (c instanceof JPanel && !(c instanceof GuiArbolDinamico))
            for (Component k : ((Container) c).getComponents()) habilitar(k, h);
        // The tree panel is not recursed into; its JTree, inside a scroll pane, is switched
        // directly.
        if (c instanceof GuiArbolDinamico) ((GuiArbolDinamico) c).arbol.setEnabled(h);
    }

    // ------------------------------------------------------------------ buttons and callbacks

    private JPanel crearPie() {
        JPanel pie = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        String tipo = opcion(1);
        // "1": only Exit, running accion(4, 0) or else closing.
        if (tipo.equals("1")) {
            boton(pie, SALIR, accion(4, 0), true);
        } else if (tipo.equals("7")) {
            boton(pie, GUARDAR, accion(4, 0), false);
            boton(pie, IMPORTAR, accion(4, 1), false);
            boton(pie, SALIR, null, true);
        } else if (tipo.equals("9")) {
            // "9": Add, Modify, Delete and View all from actions 0 to 3, each left out when
            // missing; they follow view mode.
            for (int i = 0; i < 4; i++) agregar(botonesVista, boton(pie, AGREGAR + i, accion(4, i), false));
            boton(pie, SALIR, null, true);
        } else {
            String[] aceptar = accion(4, 0), cancelar = accion(4, 1);
            // Accept appears only with an action; Cancel always appears and closes when it has
            // none.
            boton(pie, ACEPTAR, aceptar, false);
            // A cancel entry that names the accept method again only closes the window.
            if (cancelar != null && aceptar != null && dato(cancelar, 0).equals(dato(aceptar, 0)) && dato(cancelar, 1).equals(dato(aceptar, 1)))
                cancelar = null;
            boton(pie, CANCELAR, cancelar, true);
        }
        return pie;
    }

    private JPanel crearBarraABM() {
        JPanel barra = new JPanel(new FlowLayout(FlowLayout.LEFT));
        String[] nav = {"|<", "<", ">", ">|"};
        // Navigation buttons take acciones[3][2] to [5]; save and cancel take [0] and [1].
        for (int i = 0; i < 4; i++) agregar(botonesVista, boton(barra, nav[i], accion(3, 2 + i), false));
        agregar(botonesEdicion, boton(barra, BOTONES[GUARDAR][idioma], accion(3, 0), false));
        agregar(botonesEdicion, boton(barra, BOTONES[CANCELAR][idioma], accion(3, 1), false));
        return barra;
    }

    private static void agregar(ArrayList<JButton> lista, JButton b) {
        if (b != null) lista.add(b);
    }

    private JButton boton(JPanel donde, int texto, String[] accion, boolean cerrarSinAccion) {
        // A button with no action that is not meant to close is not created, and null is returned
        // for agregar to skip.
        return accion == null && !cerrarSinAccion ? null : boton(donde, BOTONES[texto][idioma], accion, cerrarSinAccion);
    }

    private JButton boton(JPanel donde, String texto, String[] accion, boolean cerrarSinAccion) {
        if (accion == null && !cerrarSinAccion) return null;
        JButton b = new JButton(texto);
        b.addActionListener(e -> {
            // The action, when present, runs instead of closing; closing is then up to the called
            // method.
            if (accion != null) invocar(accion);
            else dispose();
        });
        donde.add(b);
        return b;
    }

    private String[] accion(int p, int k) {
        String[][] a = acciones != null && p < acciones.length ? acciones[p] : null;
        // An entry needs at least a class and a method.
        return a != null && k < a.length && a[k] != null && a[k].length >= 2 ? a[k] : null;
    }

    private void invocar(String[] a) {
        // The third entry, or "" when absent, is the string argument.
        llamar(a[0], a[1], new Class<?>[]{GuiGenerica.class, int.class, String.class}, this, entidad, a.length > 2 ? a[2] : "");
    }

    /** Calls the static method clase.metodo (class by full or default-package name). */
    private static void llamar(String clase, String metodo, Class<?>[] firma, Object... args) {
        try {
            Method m = null;
            // Looks in the named class and then its superclasses, so inherited and private static
            // methods are found.
            for (Class<?> k = Class.forName(clase); k != null && m == null; k = k.getSuperclass()) {
                try {
                    m = k.getDeclaredMethod(metodo, firma);
                } catch (NoSuchMethodException e) {
                    // look in the superclass
                }
            }
            if (m == null) throw new NoSuchMethodException(clase + "." + metodo);
            // Allows calling a method that is not public.
            m.setAccessible(true);
            m.invoke(null, args);
        } catch (InvocationTargetException e) {
            // A failure inside the called method, or in finding it, is only printed; the event
            // ends there and the dialog stays as it is.
            e.getCause().printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ------------------------------------------------------------------ helpers

    private String opcion(int i) {
        return opcGen != null && i < opcGen.length && opcGen[i] != null ? opcGen[i] : "";
    }

    private static String dato(String[] f, int i) {
        // Never returns null, so callers can compare and trim without checks.
        return f != null && i < f.length && f[i] != null ? f[i] : "";
    }

    private static void ayuda(JComponent c, String texto) {
        // An empty text removes the tooltip.
        c.setToolTipText(texto == null || texto.length() == 0 ? null : texto);
    }

    private static int entero(String s, int def) {
        try {
            // Spaces are trimmed; null or non-numeric text returns the default, e.g. " 12 " gives
            // 12 and "abc" gives def.
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return def;
        }
    }

    /**
     * k is the ordinal among controls of that type in the panel, hidden ones included; a k out of
     * range throws, and a control of another class fails at the caller's cast.
     */
    @SuppressWarnings("unchecked")
    private <T> T control(int p, int tipo, int k) {
        return (T) ctl[p][tipo].get(k);
    }

    /** Control named nombre in panel p whose type is one of tipos. */
    @SuppressWarnings("unchecked")
    private <T> T porNombre(int p, String nombre, int... tipos) {
        // nombres[p][i] is matched with the control built from row i, which must also be of one of
        // the given types.
        for (int i = 0; nombres != null && p < nombres.length && nombres[p] != null && i < nombres[p].length && i < filas[p].size(); i++) {
            JComponent c = filas[p].get(i);
            if (c == null || !nombre.equals(nombres[p][i])) continue;
            for (int t : tipos) if (t == (Integer) c.getClientProperty("tipo")) return (T) c;
        }
        // An unknown name, or one whose control has another type, throws.
        throw new IllegalArgumentException("No existe el control " + nombre);
    }

    // ------------------------------------------------------------------ text fields (types 2, 3), password, text areas, dates

    public String getTextGuiTextField(int p, int k) {
        JTextField t = control(p, 2, k);
        // A numeric field is checked first, so a typed value out of range is replaced, with a
        // beep, by the last valid one, which is returned. E.g. range 1..12 with 15 typed and 7
        // last valid returns 7.
        return t instanceof CampoNumerico ? ((CampoNumerico) t).validar() : t.getText();
    }

    public void setTextGuiTextField(int p, int k, String texto) {
        JTextField t = control(p, 2, k);
        // poner bypasses the filter, so the text is set as given and, for a numeric field, becomes
        // the value to fall back to.
        poner(t, texto);
        if (t instanceof CampoNumerico) ((CampoNumerico) t).valido = t.getText();
    }

    public void setEstadoGuiTextField(int p, int k, boolean habilitado) {
        this.<JComponent>control(p, 2, k).setEnabled(habilitado);
    }

    public String getTextGuiPasswordField(int p, int k) {
        return new String(this.<JPasswordField>control(p, 4, k).getPassword());
    }

    public void setTextGuiPasswordField(int p, int k, String texto) {
        poner(control(p, 4, k), texto);
    }

    public String getTextGuiTextArea(int p, int k) {
        return this.<JTextArea>control(p, 6, k).getText();
    }

    public String getTextGuiTextArea(int p, String nombre) {
        // Also reaches text and numeric fields by name; numeric text is read here without the
        // range check.
        return this.<JTextComponent>porNombre(p, nombre, 6, 2, 3).getText();
    }

    public void setTextGuiTextArea(int p, int k, String texto) {
        poner(control(p, 6, k), texto);
    }

    public void setTextGuiTextArea(int p, String nombre, String texto) {
        poner(porNombre(p, nombre, 6, 2, 3), texto);
    }

    /** Date of date field k, rewritten in patronSalida; "" when empty; throws on a bad date. */
    public String getTextGuiTextFieldCalendario(int p, int k, String patronSalida) {
        JTextField t = control(p, 21, k);
        String s = t.getText().trim();
        // An empty field gives "" without parsing.
        if (s.length() == 0) return "";
        try {
            SimpleDateFormat entrada = new SimpleDateFormat((String) t.getClientProperty("patron"));
            // Strict parsing refuses an impossible day or month instead of rolling it over.
            entrada.setLenient(false);
            // Rewrites the date in the caller's pattern, e.g. stored as dd/MM/yyyy and read out as
            // yyyyMMdd.
            return new SimpleDateFormat(patronSalida).format(entrada.parse(s));
        } catch (java.text.ParseException e) {
            throw new IllegalArgumentException("Fecha incorrecta: " + s, e);
        }
    }

    // ------------------------------------------------------------------ combos

    public int getIndiceCombo(int p, int k) {
        // -1 when nothing is selected.
        return this.<JComboBox<?>>control(p, 7, k).getSelectedIndex();
    }

    public String getStringCombo(int p, int k) {
        Object o = this.<JComboBox<?>>control(p, 7, k).getSelectedItem();
        return o == null ? "" : String.valueOf(o);
    }

    public void setIndiceCombo(int p, int k, int indice) {
        JComboBox<?> cb = control(p, 7, k);
        // Raising the flag keeps the combo's action from calling the caller's method.
        programatico = true;
        try {
            // An index at or beyond the item count is ignored.
            if (indice < cb.getItemCount()) cb.setSelectedIndex(indice);
        } finally {
            programatico = false;
        }
    }

    public void setStringCombo(int p, int k, String item) {
        JComboBox<?> cb = control(p, 7, k);
        programatico = true;
        try {
            cb.setSelectedItem(item);
        } finally {
            programatico = false;
        }
    }

    public void eliminarItemsCombo(int p, int k) {
        programatico = true;
        try {
            // Removing items changes the selection, which would fire the action without the flag.
            this.<JComboBox<?>>control(p, 7, k).removeAllItems();
        } finally {
            programatico = false;
        }
    }

    public void llenarItemsCombo(int p, int k, Object[] items) {
        programatico = true;
        try {
            // Adding the first item to an empty combo selects it, which would fire the action
            // without the flag.
            llenar(control(p, 7, k), items);
        } finally {
            programatico = false;
        }
    }

    public void setEstadoGuiCombo(int p, int k, boolean habilitado) {
        this.<JComponent>control(p, 7, k).setEnabled(habilitado);
    }

    // ------------------------------------------------------------------ checks, buttons, radios, sliders, tabs

    public boolean isSelected(int p, int k) {
        return this.<JCheckBox>control(p, 12, k).isSelected();
    }

    public boolean isSelected(int p, String nombre) {
        return this.<JCheckBox>porNombre(p, nombre, 12).isSelected();
    }

    public void selectCheck(int p, int k, boolean seleccionado) {
        this.<JCheckBox>control(p, 12, k).setSelected(seleccionado);
    }

    /** Enables or disables check k; its tick is kept. */
    public void setEstadoGuiCheckBox(int p, int k, boolean habilitado) {
        this.<JComponent>control(p, 12, k).setEnabled(habilitado);
    }

    public void setEstadoBoton(int p, int k, boolean habilitado) {
        this.<JComponent>control(p, 14, k).setEnabled(habilitado);
    }

    /** Index of the selected option of radio group k, -1 if none. */
    public int obtenerOpcionSeleccionada(int p, int k) {
        Component[] op = this.<JPanel>control(p, 17, k).getComponents();
        // Options are the group's children in order, matching the index used at build time.
        for (int i = 0; i < op.length; i++) if (((AbstractButton) op[i]).isSelected()) return i;
        return -1;
    }

    public int getValorGuiCorredera(int p, int k) {
        return this.<JSlider>control(p, 13, k).getValue();
    }

    public int obtenerSolapaSeleccionada(int p, int k) {
        return this.<JTabbedPane>control(p, 19, k).getSelectedIndex();
    }

    // ------------------------------------------------------------------ tables

    private DefaultTableModel modelo(int p, int t) {
        JTable tabla = control(p, 8, t);
        // Commits a cell being edited so reads and writes see the typed value.
        if (tabla.isEditing()) tabla.getCellEditor().stopCellEditing();
        return (DefaultTableModel) tabla.getModel();
    }

    /** Cell text ("" for an empty cell, "true"/"false" in a BOO column). */
    public String getValorCelda(int fila, int col, int p, int t) {
        Object v = modelo(p, t).getValueAt(fila, col);
        return v == null ? "" : String.valueOf(v);
    }

    /** Writes a cell, adding rows up to fila when needed. */
    public void setValorCelda(String valor, int fila, int col, int p, int t) {
        // Missing rows are added empty up to fila, e.g. two rows and fila 4 adds rows 2, 3 and 4;
        // the value is stored as Boolean in a BOO column and as text otherwise.
        DefaultTableModel m = modelo(p, t);
        while (m.getRowCount() <= fila) m.addRow(new Object[m.getColumnCount()]);
        m.setValueAt(celda(valor, m.getColumnClass(col) == Boolean.class), fila, col);
    }

    public int getSelectedRow(int p, int t) {
        JTable tabla = control(p, 8, t);
        int f = tabla.getSelectedRow();
        // Returns the model index that getValorCelda and setValorCelda take; -1 stays -1.
        return f < 0 ? f : tabla.convertRowIndexToModel(f);
    }

    public void vaciarTabla(int p, int t) {
        modelo(p, t).setRowCount(0);
    }

    /** Sets every column of table t to the given width. */
    public void acomodarColumnas(int p, int t, int ancho) {
        JTable tabla = control(p, 8, t);
        for (int i = 0; i < tabla.getColumnCount(); i++) tabla.getColumnModel().getColumn(i).setPreferredWidth(ancho);
    }

    // ------------------------------------------------------------------ tree (type 15)

    public void agregarNodo(int p, int k, String[] datos) {
        this.<GuiArbolDinamico>control(p, 15, k).agregarNodo(datos);
    }

    /** {nroNodo, nombre, nroPadre, tipo, nroEquipo} of the selected node; nulls when none. */
    public String[] obtenerNodoSeleccionado(int p, int k) {
        return this.<GuiArbolDinamico>control(p, 15, k).obtenerNodoSeleccionado();
    }

    public void borrarNodo(int p, int k, int nroNodo) {
        this.<GuiArbolDinamico>control(p, 15, k).borrarNodo(nroNodo);
    }

    public String[][] obtenerNodosArbol(int p, int k) {
        return this.<GuiArbolDinamico>control(p, 15, k).obtenerNodos();
    }

    // ------------------------------------------------------------------ whole form, ABM

    /** Clears text fields, areas, dates and tables and unticks the checks; combos keep their items and selection. */
    public void vaciarInterface() {
        for (int p = 0; p < 4; p++) {
            // Numeric fields also forget their last valid value, so no old value returns after a
            // refused entry.
            for (JComponent c : ctl[p][2]) setTextoVacio((JTextField) c);
            for (int t : new int[]{4, 6, 21}) for (JComponent c : ctl[p][t]) poner((JTextComponent) c, "");
            for (JComponent c : ctl[p][12]) ((JCheckBox) c).setSelected(false);
            // Sliders, radio groups, trees and tab choices are not touched either.
            for (JComponent c : ctl[p][8]) ((DefaultTableModel) ((JTable) c).getModel()).setRowCount(0);
        }
    }

    private void setTextoVacio(JTextField t) {
        poner(t, "");
        if (t instanceof CampoNumerico) ((CampoNumerico) t).valido = "";
    }

    /**
     * ABM (opcGen[1] "9"): edit mode enables the form's inputs (those built with state "0") and
     * guardar/cancelar; view mode disables them, except the first opcGen[3] text fields (the keys,
     * so a code can be typed to look a record up), and enables navigation and agregar, modificar,
     * eliminar, ver todos. The ABM opens in view mode.
     */
    public void setEstadoEdicion(boolean edicion) {
        this.edicion = edicion;
        for (JButton b : botonesVista) b.setEnabled(!edicion);
        for (JButton b : botonesEdicion) b.setEnabled(edicion);
        // Key fields are the first claves text or numeric rows of the form panel, counted in row
        // order with hidden ones included.
        int claves = entero(opcion(3), 0), campo = 0;
        for (JComponent c : filas[2]) {
            if (c == null) continue;
            int t = (Integer) c.getClientProperty("tipo");
            // Labels, images, buttons, button grids and graphic panels are never switched.
            if (t == 1 || t == 11 || t == 14 || t == 16 || t == 18) continue;
            boolean clave = (t == 2 || t == 3) && campo++ < claves;
            // Only rows built with state 0 are ever enabled. E.g. with 2 keys in view mode, the
            // first two text fields stay enabled and the rest of the form is disabled.
            habilitar(c, "0".equals(c.getClientProperty("estado")) && (edicion || clave));
        }
    }

    public boolean isEstadoEdicion() {
        return edicion;
    }

    /** Shows rows (a null row ends them) in a read-only table window over this dialog. */
    public void mostrarTabla(String titulo, Object[][] filasTabla, String[] columnas) {
        enEDT(() -> {
            DefaultTableModel m = new DefaultTableModel(columnas, 0) {
                public boolean isCellEditable(int r, int c) {
                    return false;
                }
            };
            // Rows are read until the first null, which ends the list.
            for (int i = 0; filasTabla != null && i < filasTabla.length && filasTabla[i] != null; i++) m.addRow(filasTabla[i]);
            // A modeless child of this dialog, so it stays over it; its cells cannot be edited.
            JDialog d = new JDialog(this, titulo, false);
            d.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
            JTable t = new JTable(m);
            d.add(new JScrollPane(t), BorderLayout.CENTER);
            JPanel pie = new JPanel(new FlowLayout(FlowLayout.RIGHT));
            JButton salir = new JButton(BOTONES[SALIR][idioma]);
            salir.addActionListener(e -> d.dispose());
            pie.add(salir);
            d.add(pie, BorderLayout.SOUTH);
            d.setSize(500, 400);
            d.setLocationRelativeTo(this);
            d.setVisible(true);
        });
    }
}

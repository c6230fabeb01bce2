/*
 * Shows a Swing tree of numbered nodes, each carrying a five-string row, and lets the owner add,
 * remove, list and read the selected node. Nodes are identified by the trimmed number in datos[0],
 * found by a preorder walk from the root, not by position. The constructor builds the tree from
 * rows in several passes; later changes go through the DefaultTreeModel so the JTree updates
 * itself.
 */
package Interfaces;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.Enumeration;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

/**
 * Tree of GuiGenerica (control type 15). Each node holds the row {nroNodo, nombre, nroPadre,
 * tipo (0 grupo, 1 equipo), nroEquipo}. The root is node 0 (parent -1); it is shown with the
 * control's title and is never returned by obtenerNodos.
 */
public class GuiArbolDinamico extends JPanel {

    /** Size of the array returned by obtenerNodos (unused slots are null). */
    public static int MAX_NODOS = 500;

    private final DefaultMutableTreeNode raiz;
    private final DefaultTreeModel modelo;
    /**
     * Package-visible so GuiGenerica can enable or disable the JTree directly.
     */
    final JTree arbol;

    public GuiArbolDinamico(String titulo, Object[][] nodos, int ancho, int alto) {
        super(new BorderLayout());
        // The root's row holds the title as its text and -1 as its parent, so no row attaches
        // above it.
        raiz = new DefaultMutableTreeNode(new Nodo(new String[]{"0", titulo == null ? "" : titulo, "-1", "-1", "0"}));
        modelo = new DefaultTreeModel(raiz);
        arbol = new JTree(modelo);
        arbol.setShowsRootHandles(true);
        JScrollPane sp = new JScrollPane(arbol);
        sp.setPreferredSize(new Dimension(ancho, alto));
        add(sp, BorderLayout.CENTER);
        if (nodos != null) {
            // The rows come in node order; a child may only be placed once its parent exists.
            boolean agregado = true;
            // hecho marks rows already placed; passes repeat while a pass placed anything, so a
            // child listed before its parent goes in on a later pass. E.g. rows (2, parent 1) then
            // (1, parent 0): pass one places 1, pass two places 2, pass three places nothing and
            // ends. Rows whose parent never appears are left out.
            boolean[] hecho = new boolean[nodos.length];
            while (agregado) {
                agregado = false;
                for (int i = 0; i < nodos.length; i++) {
                    Object[] f = nodos[i];
                    // Number 0 is skipped because the root already holds it.
                    if (hecho[i] || f == null || f[0] == null || "0".equals(String.valueOf(f[0]).trim())) continue;
                    String[] d = new String[5];
                    // Values become trimmed strings; columns the row lacks stay null.
                    for (int j = 0; j < 5 && j < f.length; j++) d[j] = f[j] == null ? null : String.valueOf(f[j]).trim();
                    DefaultMutableTreeNode padre = buscar(d[2]);
                    if (padre != null) {
                        padre.add(new DefaultMutableTreeNode(new Nodo(d)));
                        hecho[i] = agregado = true;
                    }
                }
            }
        }
        modelo.reload();
        // Expanding row i can add rows, and getRowCount is read on every turn, so nested levels
        // are expanded too.
        for (int i = 0; i < arbol.getRowCount(); i++) arbol.expandRow(i);
    }

    /** Adds a node under datos[2]; datos[0] empty or null means "next free number". */
    public void agregarNodo(String[] datos) {
        String[] d = new String[5];
        // Copies into five slots, so a shorter row leaves nulls and the caller's array is not
        // kept.
        for (int j = 0; j < 5 && j < datos.length; j++) d[j] = datos[j];
        // The next free number is the highest numeric node number plus one, e.g. nodes 0, 3 and 7
        // give 8.
        if (d[0] == null || d[0].trim().length() == 0) d[0] = String.valueOf(mayorNumero() + 1);
        DefaultMutableTreeNode padre = buscar(d[2]);
        // An unknown or null parent puts the node under the root and rewrites its parent to 0.
        if (padre == null) {
            padre = raiz;
            d[2] = "0";
        }
        DefaultMutableTreeNode n = new DefaultMutableTreeNode(new Nodo(d));
        // Inserting through the model notifies the JTree; the new node is then scrolled into view.
        modelo.insertNodeInto(n, padre, padre.getChildCount());
        arbol.scrollPathToVisible(new TreePath(n.getPath()));
    }

    /** Row of the selected node, or an array of nulls when nothing is selected. */
    public String[] obtenerNodoSeleccionado() {
        TreePath tp = arbol.getSelectionPath();
        if (tp == null) return new String[5];
        // A copy, so changes by the caller do not reach the node.
        return ((Nodo) ((DefaultMutableTreeNode) tp.getLastPathComponent()).getUserObject()).datos.clone();
    }

    /** Removes the node and everything under it. */
    public void borrarNodo(int nroNodo) {
        DefaultMutableTreeNode n = buscar(String.valueOf(nroNodo));
        // Root removal and unknown numbers are ignored.
        if (n != null && n != raiz) modelo.removeNodeFromParent(n);
    }

    /** Every node but the root, parents before children, in an array of MAX_NODOS rows. */
    public String[][] obtenerNodos() {
        // Fixed size: nodes beyond MAX_NODOS are left out and unused rows stay null, so readers
        // stop at the first null.
        String[][] r = new String[MAX_NODOS][];
        int i = 0;
        Enumeration<?> e = raiz.preorderEnumeration();
        while (e.hasMoreElements()) {
            DefaultMutableTreeNode n = (DefaultMutableTreeNode) e.nextElement();
            if (n != raiz && i < r.length) r[i++] = ((Nodo) n.getUserObject()).datos.clone();
        }
        return r;
    }

    private DefaultMutableTreeNode buscar(String nro) {
        if (nro == null) return null;
        Enumeration<?> e = raiz.preorderEnumeration();
        while (e.hasMoreElements()) {
            DefaultMutableTreeNode n = (DefaultMutableTreeNode) e.nextElement();
            // The first match in preorder wins, so a node whose number repeats an earlier one
            // cannot be found.
            if (nro.trim().equals(((Nodo) n.getUserObject()).datos[0])) return n;
        }
        return null;
    }

    private int mayorNumero() {
        int max = 0;
        Enumeration<?> e = raiz.preorderEnumeration();
        while (e.hasMoreElements()) {
            try {
                // Numbers that do not parse are skipped; the root's 0 keeps the result at least 0.
                max = Math.max(max, Integer.parseInt(((Nodo) ((DefaultMutableTreeNode) e.nextElement()).getUserObject()).datos[0]));
            } catch (NumberFormatException ex) { }
        }
        return max;
    }

    private static class Nodo {
        final String[] datos;

        Nodo(String[] datos) {
            this.datos = datos;
        }

        public String toString() {
            // The text shown for the node in the tree.
            return datos[1] == null ? "" : datos[1];
        }
    }
}

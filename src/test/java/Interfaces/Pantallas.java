/*
 * Helpers that let UI tests drive Swing windows without a user. esperar polls every open window
 * until one matches, and the two buscar overloads walk a component tree depth-first for a button
 * caption or a component class. Buttons are pressed on the event thread. pulsar waits for the
 * button's action to finish, so an action that opens a modal question must go through pulsarLuego
 * while responder answers the question from the test thread.
 */
package Interfaces;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.function.Predicate;
import javax.swing.AbstractButton;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/** Finds the program's windows and presses their buttons as a user would. */
public class Pantallas {

    /** Waits up to 5 s for a showing window that the condition accepts. */
    public static <T extends Window> T esperar(Class<T> clase, Predicate<T> condicion) throws InterruptedException {
        // The window list is read anew in each of the 100 rounds, 50 ms apart (100 × 50 ms = 5 s),
        // so windows opened meanwhile are found.
        for (int i = 0; i < 100; i++) {
            for (Window w : Window.getWindows()) {
                // Window.getWindows() also lists disposed and hidden windows, so isShowing keeps
                // them from matching.
                if (clase.isInstance(w) && w.isShowing() && condicion.test(clase.cast(w))) {
                    return clase.cast(w);
                }
            }
            Thread.sleep(50);
        }
        // An AssertionError makes JUnit report a test failure when the window never appears.
        throw new AssertionError("No apareció la ventana esperada");
    }

    public static GuiGenerica ventana(String titulo) throws InterruptedException {
        // The title must match exactly; a null titulo would throw instead of waiting.
        return esperar(GuiGenerica.class, g -> titulo.equals(g.getTitle()));
    }

    /** Presses the button with that caption, on the event thread, and waits for its action to end. */
    public static void pulsar(Container c, String texto) throws Exception {
        AbstractButton b = buscar(c, texto);
        if (b == null) {
            throw new AssertionError("No hay botón " + texto);
        }
        // invokeAndWait returns only after doClick and the button's listeners have run. If the
        // action opens a modal dialog, this call does not return until the dialog is closed.
        SwingUtilities.invokeAndWait(b::doClick);
    }

    /** Presses the button on another thread, for a button whose action waits on a message or question; join the thread. */
    public static Thread pulsarLuego(Container c, String texto) {
        // Runnable cannot throw the checked exceptions of pulsar, so they are rethrown unchecked
        // on this thread.
        Thread t = new Thread(() -> {
            try {
                pulsar(c, texto);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        t.start();
        return t;
    }

    /** Presses a button of a question or message dialog that another thread is waiting on. */
    public static void responder(String texto) throws Exception {
        // The first showing window holding a button with that caption anywhere in its tree is
        // taken, so the caption must be unique among open windows.
        Window w = esperar(Window.class, v -> buscar(v, texto) != null);
        SwingUtilities.invokeAndWait(buscar(w, texto)::doClick);
    }

    /**
     * Depth-first, in getComponents order, comparing getText exactly. A button is tested before
     * its own children are searched, and null means no match.
     */
    static AbstractButton buscar(Container c, String texto) {
        for (Component h : c.getComponents()) {
            if (h instanceof AbstractButton && texto.equals(((AbstractButton) h).getText())) {
                return (AbstractButton) h;
            }
            if (h instanceof Container) {
                AbstractButton b = buscar((Container) h, texto);
                if (b != null) {
                    return b;
                }
            }
        }
        return null;
    }

    /** The first component of the class inside c. */
    public static <T> T buscar(Container c, Class<T> clase) {
        // Same order as the caption search; the first component that is an instance of the class
        // wins, including subclasses.
        for (Component h : c.getComponents()) {
            if (clase.isInstance(h)) return clase.cast(h);
            if (h instanceof Container) {
                T t = buscar((Container) h, clase);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Text of the message window shown (its first line), which is then closed. */
    public static String mensaje() throws Exception {
        // The one-element array lets the lambda hand back the pane it found, as a lambda can only
        // capture effectively final locals.
        JOptionPane[] p = new JOptionPane[1];
        Window w = esperar(Window.class, v -> (p[0] = buscar(v, JOptionPane.class)) != null);
        Object m = p[0].getMessage();
        // The window is disposed before returning so the next esperar cannot match it again.
        SwingUtilities.invokeAndWait(w::dispose);
        // A message given as an Object[] yields only its first element; any other message is
        // turned into its String form.
        return String.valueOf(m instanceof Object[] ? ((Object[]) m)[0] : m);
    }
}

package com.lib;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.AWTException;
import java.awt.Component;
import java.awt.Robot;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

/**
 * Test helpers for Swing: run on the event thread, wait for a condition, answer a modal dialog.
 */
public final class Gui {

    private Gui() {
    }

    public static void onEdt(Runnable r) {
        // invokeAndWait throws when called from the event thread, so the runnable runs directly.
        if (SwingUtilities.isEventDispatchThread()) {
            r.run();
            return;
        }
        try {
            SwingUtilities.invokeAndWait(r);
        } catch (Exception e) {
            // Exceptions from the runnable arrive wrapped in InvocationTargetException and fail
            // the test.
            throw new AssertionError(e);
        }
    }

    public static <T> T onEdt(Callable<T> c) {
        // This carries the result out of the event-thread lambda.
        AtomicReference<T> resultado = new AtomicReference<>();
        onEdt(() -> {
            try {
                resultado.set(c.call());
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        return resultado.get();
    }

    /** Waits up to 10 s for the condition, read on the event thread. */
    public static void esperar(BooleanSupplier condicao) {
        // Call this from the test thread. On the event thread, the sleep would block the very
        // events the condition waits for.
        long fim = System.currentTimeMillis() + 10_000;
        while (!onEdt(condicao::getAsBoolean)) {
            assertTrue(System.currentTimeMillis() < fim, "condição não atingida a tempo");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for a visible dialog with a button of this text, clicks it and returns the dialog's texts. */
    public static List<String> responder(String botao) {
        AtomicReference<AbstractButton> achado = new AtomicReference<>();
        AtomicReference<Container> dialogo = new AtomicReference<>();
        esperar(() -> {
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing()) {
                    for (AbstractButton b : todos(w, AbstractButton.class)) {
                        if (botao.equals(b.getText())) {
                            achado.set(b);
                            dialogo.set(w);
                            return true;
                        }
                    }
                }
            }
            return false;
        });
        // The texts are read before the click, because the click may close the dialog.
        List<String> textos = onEdt(() -> textos(dialogo.get()));
        onEdt(() -> achado.get().doClick());
        return textos;
    }

    public static <T> List<T> todos(Component raiz, Class<T> tipo) {
        List<T> lista = new ArrayList<>();
        // The root itself is included when it matches, and the search is depth-first.
        if (tipo.isInstance(raiz)) {
            lista.add(tipo.cast(raiz));
        }
        if (raiz instanceof Container) {
            for (Component c : ((Container) raiz).getComponents()) {
                lista.addAll(todos(c, tipo));
            }
        }
        return lista;
    }

    private static List<String> textos(Container raiz) {
        List<String> textos = new ArrayList<>();
        // Labels come first, then text components, each in component-tree order.
        for (javax.swing.JLabel l : todos(raiz, javax.swing.JLabel.class)) {
            textos.add(l.getText());
        }
        for (javax.swing.text.JTextComponent t : todos(raiz, javax.swing.text.JTextComponent.class)) {
            textos.add(t.getText());
        }
        return textos;
    }

    /** The first component of this type in a showing window, or null. */
    public static <T> T naTela(Class<T> tipo) {
        for (Window w : Window.getWindows()) {
            if (w.isShowing() && !todos(w, tipo).isEmpty()) {
                // This returns from the first showing window that holds one, in Window.getWindows
                // order.
                return todos(w, tipo).get(0);
            }
        }
        return null;
    }

    /** The text in the component's document, which getText overrides may change. */
    public static String texto(javax.swing.text.JTextComponent c) {
        return onEdt(() -> c.getDocument().getText(0, c.getDocument().getLength()));
    }

    /** Brings the component's window forward and gives the component the keyboard focus. */
    public static void focar(Component c) {
        onEdt(() -> SwingUtilities.getWindowAncestor(c).toFront());
        esperar(() -> {
            // The request is retried on every poll, since it may be refused until the window is
            // active.
            if (!c.isFocusOwner()) {
                c.requestFocus();
            }
            return c.isFocusOwner();
        });
        // Lets the key strokes that focus handlers post through a Robot arrive first.
        onEdt(() -> { });
        ROBOT.waitForIdle();
    }

    /** Types the text with real key strokes (the focused component gets them). */
    public static void digitar(String texto) {
        for (char ch : texto.toCharArray()) {
            int codigo = KeyEvent.getExtendedKeyCodeForChar(ch);
            // Shift is held only for upper-case letters.
            boolean maiuscula = Character.isUpperCase(ch);
            if (maiuscula) {
                ROBOT.keyPress(KeyEvent.VK_SHIFT);
            }
            ROBOT.keyPress(codigo);
            ROBOT.keyRelease(codigo);
            if (maiuscula) {
                ROBOT.keyRelease(KeyEvent.VK_SHIFT);
            }
        }
        ROBOT.waitForIdle();
    }

    /** Presses and releases a key, with modifier keys held while it is pressed. */
    public static void teclar(int... teclas) {
        for (int t : teclas) {
            ROBOT.keyPress(t);
        }
        // Keys are released in reverse order: teclar(VK_CONTROL, VK_Z) releases Z before Ctrl.
        for (int i = teclas.length - 1; i >= 0; i--) {
            ROBOT.keyRelease(teclas[i]);
        }
        ROBOT.waitForIdle();
    }

    private static final Robot ROBOT = criarRobot();

    private static Robot criarRobot() {
        try {
            Robot r = new Robot();
            // The Robot waits 15 ms after each generated event.
            r.setAutoDelay(15);
            return r;
        } catch (AWTException e) {
            // A failure here fails Gui's class initialization, so every helper errors.
            throw new AssertionError(e);
        }
    }
}

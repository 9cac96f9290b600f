package com.lib;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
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
        try {
            SwingUtilities.invokeAndWait(r);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    public static <T> T onEdt(Callable<T> c) {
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
        List<String> textos = onEdt(() -> textos(dialogo.get()));
        onEdt(() -> achado.get().doClick());
        return textos;
    }

    public static <T> List<T> todos(Component raiz, Class<T> tipo) {
        List<T> lista = new ArrayList<>();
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
        for (javax.swing.JLabel l : todos(raiz, javax.swing.JLabel.class)) {
            textos.add(l.getText());
        }
        for (javax.swing.text.JTextComponent t : todos(raiz, javax.swing.text.JTextComponent.class)) {
            textos.add(t.getText());
        }
        return textos;
    }
}

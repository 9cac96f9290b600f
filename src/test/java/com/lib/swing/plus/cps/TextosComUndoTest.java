/*
 * Checks undo, redo and length limits on the text field, text area and editor pane. Field and area
 * get real key events, including Ctrl+Z and Ctrl+Y. The editor pane is not shown and is driven
 * through undo() and redo() directly.
 */
package com.lib.swing.plus.cps;

import static com.lib.Gui.esperar;
import static com.lib.Gui.onEdt;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.lib.Gui;

import java.awt.FlowLayout;
import java.awt.event.KeyEvent;

import javax.swing.JFrame;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.Test;

class TextosComUndoTest {

    @Test
    void desfazRefazELimitaOTamanho() {
        MyJTextField campo = onEdt(() -> new MyJTextField());
        MyJTextArea area = onEdt(() -> new MyJTextArea());
        MyJEditorPane editor = onEdt(() -> new MyJEditorPane());
        JFrame frame = onEdt(() -> {
            JFrame f = new JFrame();
            f.setLayout(new FlowLayout());
            campo.setColumns(10);
            area.setColumns(10);
            f.add(campo);
            f.add(area);
            f.pack();
            f.setVisible(true);
            return f;
        });
        for (JTextComponent c : new JTextComponent[] {campo, area}) {
            Gui.focar(c);
            Gui.digitar("abc");
            esperar(() -> "abc".equals(c.getText()));
            // Each keystroke is its own undo step, so one Ctrl+Z removes only "c". The next three
            // reach the empty text, the last finding nothing to undo, and one Ctrl+Y restores "a".
            Gui.teclar(KeyEvent.VK_CONTROL, KeyEvent.VK_Z);
            esperar(() -> "ab".equals(c.getText()));
            Gui.teclar(KeyEvent.VK_CONTROL, KeyEvent.VK_Z);
            Gui.teclar(KeyEvent.VK_CONTROL, KeyEvent.VK_Z);
            Gui.teclar(KeyEvent.VK_CONTROL, KeyEvent.VK_Z);
            esperar(() -> c.getText().isEmpty());
            Gui.teclar(KeyEvent.VK_CONTROL, KeyEvent.VK_Y);
            esperar(() -> "a".equals(c.getText()));
        }
        onEdt(() -> {
            editor.setText("x");
            // The second undo has nothing left and keeps the text empty. Redo then brings "x"
            // back.
            editor.undo();
            editor.undo();
        });
        assertEquals("", onEdt(() -> editor.getText()));
        onEdt(() -> editor.redo());
        assertEquals("x", onEdt(() -> editor.getText()));

        String longo = "y".repeat(600);
        onEdt(() -> {
            // The field holds at most 255 characters, so the "z" is refused at full length.
            campo.setText(longo.substring(0, 255));
            campo.replaceSelection("z");
            area.setText(longo);
            // The area keeps 500 characters and refuses a 501st until its limit is raised.
            area.setText(longo.substring(0, 500));
            area.replaceSelection("z");
        });
        assertEquals(255, onEdt(() -> campo.getText().length()));
        assertEquals(500, onEdt(() -> area.getText().length()));
        // Raising the limit to 501 lets exactly one more character in.
        onEdt(() -> area.setarTamanhoMaximo(501));
        onEdt(() -> area.replaceSelection("z"));
        assertEquals(501, onEdt(() -> area.getText().length()));
        onEdt(() -> frame.dispose());
    }
}

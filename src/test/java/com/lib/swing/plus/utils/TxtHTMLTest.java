/*
 * Tests the HTML editor through its toolbar buttons, found by tooltip text. It applies bold and
 * centring to a selection, picks a colour in a dialog, undoes and redoes, right-aligns several
 * blocks at once, and checks the HTML that results. A second test registers an image with
 * C_ImpImagens, paints an HTMLEditor offscreen and counts the image's blue pixels.
 */
package com.lib.swing.plus.utils;

import static com.lib.Gui.esperar;
import static com.lib.Gui.onEdt;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lib.Gui;
import com.lib.icontrol.crud.utils.C_ImpImagens;
import com.lib.model.cnv.ConversorByteArrayImage;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.image.BufferedImage;

import javax.swing.AbstractButton;
import javax.swing.JColorChooser;
import javax.swing.JEditorPane;
import javax.swing.JFrame;

import org.junit.jupiter.api.Test;

class TxtHTMLTest {

    /**
     * Returns the first button whose tooltip equals dica; if none matches it throws AssertionError
     * carrying dica, so a renamed tooltip fails with that text.
     */
    private static AbstractButton botao(TxtHTML txt, String dica) {
        for (AbstractButton b : Gui.todos(txt, AbstractButton.class)) {
            if (dica.equals(b.getToolTipText())) {
                return b;
            }
        }
        throw new AssertionError(dica);
    }

    @Test
    void formataSelecaoCorEDesfaz() {
        TxtHTML txt = onEdt(() -> new TxtHTML());
        JFrame frame = onEdt(() -> {
            JFrame f = new JFrame();
            f.add(txt);
            f.setSize(700, 300);
            f.setVisible(true);
            txt.setHtml("<html><body><p>abc def</p></body></html>");
            return f;
        });
        JEditorPane editor = txt.getEditor();
        // After focusing, the test waits for the Negrito button to be enabled before using it.
        Gui.focar(editor);
        esperar(() -> botao(txt, "Negrito").isEnabled());
        // Per the assertion, offsets 1 to 4 cover "abc", so the paragraph text starts at offset 1;
        // offsets 5 to 8 below cover "def".
        onEdt(() -> editor.select(1, 4));
        onEdt(() -> botao(txt, "Negrito").doClick());
        onEdt(() -> botao(txt, "Alinhar ao Centro").doClick());
        String html = onEdt(() -> txt.getHTML());
        assertTrue(html.contains("<b>abc</b>"), html);
        assertTrue(html.contains("align=\"center\""), html);

        onEdt(() -> editor.select(5, 8));
        // The colour dialog stays open until answered, so the click is queued and the test drives
        // the dialog from here.
        EventQueue.invokeLater(() -> botao(txt, "Escolher Cor").doClick());
        esperar(() -> Gui.naTela(JColorChooser.class) != null);
        onEdt(() -> Gui.naTela(JColorChooser.class).setColor(Color.RED));
        Gui.responder("OK");
        // Red shows up as color="#ff0000" in the HTML, and the ColorChooser button keeps red as
        // its colour.
        esperar(() -> txt.getHTML().contains("color=\"#ff0000\""));
        assertEquals(Color.RED, onEdt(() -> ((ColorChooser) botao(txt, "Escolher Cor")).getCor()));

        // Focus returns to the editor, and the test waits for Desfazer to be enabled; undo then
        // removes the colour and redo brings it back.
        Gui.focar(editor);
        esperar(() -> botao(txt, "Desfazer ação").isEnabled());
        onEdt(() -> botao(txt, "Desfazer ação").doClick());
        assertTrue(!onEdt(() -> txt.getHTML()).contains("#ff0000"));
        onEdt(() -> botao(txt, "Refazer ação").doClick());
        assertTrue(onEdt(() -> txt.getHTML()).contains("#ff0000"));

        onEdt(() -> {
            // selectAll spans both the h1 and the p, so each block gets align="right".
            txt.setHtml("<html><body><h1>titulo</h1><p>abc</p></body></html>");
            editor.selectAll();
            botao(txt, "Alinhar a Direita").doClick();
        });
        html = onEdt(() -> txt.getHTML());
        assertTrue(html.contains("<h1 align=\"right\">") && html.contains("<p align=\"right\">"), html);
        onEdt(() -> frame.dispose());
    }

    @Test
    void desenhaImagemDoRegistro() {
        BufferedImage img = new BufferedImage(20, 10, BufferedImage.TYPE_INT_ARGB);
        img.setRGB(5, 5, 0xFF0000FF);
        // The registry returns an int code, which the img src refers to.
        int codigo = C_ImpImagens.cadastrarImgParaImp(new ConversorByteArrayImage().convertReverse(img));
        HTMLEditor editor = onEdt(() -> {
            HTMLEditor e = new HTMLEditor();
            // A width and height of 40x20 draw the 20x10 image at twice its size, so its single
            // blue pixel becomes 2x2, the 4 counted below.
            e.setHtml("<html><body><img src=\"" + codigo + "\" width=\"40\" height=\"20\"></body></html>");
            e.setSize(200, 100);
            return e;
        });
        BufferedImage tela = new BufferedImage(200, 100, BufferedImage.TYPE_INT_ARGB);
        onEdt(() -> {
            // Sizing the root view lays out the document without a window, so paint can draw
            // straight into the BufferedImage.
            editor.getUI().getRootView(editor).setSize(200, 100);
            editor.paint(tela.createGraphics());
        });
        int azuis = 0;
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 100; y++) {
                azuis += tela.getRGB(x, y) == 0xFF0000FF ? 1 : 0;
            }
        }
        assertEquals(4, azuis);
        // The registry is cleared so the image registered here stays out of later tests.
        C_ImpImagens.limpar();
    }
}

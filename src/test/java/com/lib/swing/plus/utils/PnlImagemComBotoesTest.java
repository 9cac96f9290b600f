/*
 * Drives the image panel end to end. A 30x20 PNG with a red top-left pixel is written to a
 * temporary file and loaded through the panel's file-chooser button; the test then checks the
 * stored bytes and the label icon, opens and closes the enlarged view with a double click, sets
 * bytes directly, and clicks the other buttons to clear the image. Clicks that open dialogs are
 * queued with invokeLater so the test thread can go on and work the dialog.
 */
package com.lib.swing.plus.utils;

import static com.lib.Gui.esperar;
import static com.lib.Gui.onEdt;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.lib.Gui;
import com.lib.model.cnv.ConversorByteArrayImage;

import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class PnlImagemComBotoesTest {

    @Test
    void carregaMostraEApagaAImagem() throws Exception {
        BufferedImage img = new BufferedImage(30, 20, BufferedImage.TYPE_INT_ARGB);
        // Opaque red at (0,0) is the marker checked after the image round-trips through the panel.
        img.setRGB(0, 0, 0xFFFF0000);
        File arquivo = Files.createTempFile("imagem", ".png").toFile();
        arquivo.deleteOnExit();
        ImageIO.write(img, "png", arquivo);

        PnlImagemComBotoes pnl = onEdt(() -> new PnlImagemComBotoes());
        JFrame frame = onEdt(() -> {
            JFrame f = new JFrame();
            f.add(pnl);
            f.setSize(200, 200);
            f.setVisible(true);
            return f;
        });
        // The first BtnFileChooser found is taken as the add button; it is skipped when the other
        // buttons are clicked later.
        BtnFileChooser adicionar = Gui.todos(pnl, BtnFileChooser.class).get(0);
        // The click opens a file chooser that stays open until approved, so it is queued rather
        // than run through onEdt, which would wait for it.
        EventQueue.invokeLater(adicionar::doClick);
        esperar(() -> Gui.naTela(JFileChooser.class) != null);
        onEdt(() -> {
            JFileChooser fc = Gui.naTela(JFileChooser.class);
            fc.setSelectedFile(arquivo);
            fc.approveSelection();
        });
        esperar(() -> pnl.getImagem() != null);
        // The panel holds the image as bytes; decoding them must give back the red pixel.
        BufferedImage lida = new ConversorByteArrayImage().convertForward(pnl.getImagem());
        assertEquals(0xFFFF0000, lida.getRGB(0, 0));
        JLabel lbl = Gui.todos(pnl, JLabel.class).get(0);
        ImageIcon icone = (ImageIcon) onEdt(() -> lbl.getIcon());
        // The icon is as wide as the PnlImagem, so the image is scaled to the panel width.
        assertEquals(onEdt(() -> Gui.todos(pnl, PnlImagem.class).get(0).getWidth()), icone.getIconWidth());

        // A two-click event at (5,5) on the label opens a window holding a BtnSoImagem, sized to
        // the image's own 30x20.
        EventQueue.invokeLater(() -> lbl.dispatchEvent(new MouseEvent(lbl, MouseEvent.MOUSE_CLICKED,
                System.currentTimeMillis(), 0, 5, 5, 2, false)));
        esperar(() -> Gui.naTela(BtnSoImagem.class) != null);
        BtnSoImagem fechar = Gui.naTela(BtnSoImagem.class);
        assertEquals(new Dimension(30, 20), onEdt(() -> SwingUtilities.getWindowAncestor(fechar).getSize()));
        // Clicking that button closes the window; the wait checks that no BtnSoImagem is left on
        // screen.
        onEdt(() -> fechar.doClick());
        esperar(() -> Gui.naTela(BtnSoImagem.class) == null);

        byte[] bytes = new ConversorByteArrayImage().convertReverse(img);
        onEdt(() -> pnl.setImagem(bytes));
        assertArrayEquals(bytes, pnl.getImagem());
        // Every button except the add one is clicked; afterwards both the bytes and the label icon
        // are null.
        for (AbstractButton b : Gui.todos(pnl, AbstractButton.class)) {
            if (b != adicionar) {
                onEdt(() -> b.doClick());
            }
        }
        assertNull(pnl.getImagem());
        assertNull(onEdt(() -> lbl.getIcon()));
        onEdt(() -> frame.dispose());
    }
}

/*
 * Covers several widgets. The first test checks the enum combo, the warning label, list editing,
 * scroll-pane row navigation, Ctrl+digit tab switching, Enter moving focus like Tab, and the
 * warning dialog. The second checks the desktop pane, which grows to fit its internal frames and
 * paints either its background image or a colour. GUI work runs on the event thread through onEdt,
 * and esperar polls for the effects of key events.
 */
package com.lib.swing.plus.cps;

import static com.lib.Gui.esperar;
import static com.lib.Gui.onEdt;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lib.Gui;
import com.lib.swing.plus.utils.CmbEnum;
import com.lib.swing.plus.utils.LblAviso;
import com.lib.swing.utils.EnterEnviaTab;
import com.lib.swing.utils.SwingUtils;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.FlowLayout;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.util.Arrays;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

class WidgetsTest {

    enum Tipo { PF, PJ }

    @Test
    void listasCombosAbasNavegadorEDialogos() {
        // The combo lists every constant of the enum (two here) and starts with nothing selected.
        CmbEnum<Tipo> cmb = new CmbEnum<>(Tipo.PF, null);
        assertEquals(2, cmb.getItemCount());
        assertNull(cmb.getSelectedItem());
        cmb.setSelectedItem(Tipo.PJ);
        assertEquals(Tipo.PJ, cmb.getSelectedItem());
        // A value that is not a constant, set through the model, reads back as null.
        cmb.getModel().setSelectedItem("outro");
        assertNull(cmb.getSelectedItem());
        assertNotNull(new LblAviso("Atenção").getIcon());

        MyJList<String> lista = onEdt(() -> new MyJList<>(Arrays.asList("a", "b", "c")));
        onEdt(() -> {
            // Moving item 2 up gives a, c, b; removing index 0 gives c, b; adding gives c, b, d.
            lista.subirItem(2);
            lista.remover(0);
            lista.adicionar("d");
        });
        assertEquals(Arrays.asList("c", "b", "d"), lista.getItens());
        MyJList<String> outra = onEdt(() -> new MyJList<>(Arrays.asList("x", "y")));
        // Removing the selected item, or clearing the list, leaves no selection (-1).
        assertEquals(-1, (int) onEdt(() -> {
            outra.setSelectedIndex(1);
            outra.remover(1);
            return outra.getSelectedIndex();
        }));
        assertEquals(-1, (int) onEdt(() -> {
            outra.setSelectedIndex(0);
            outra.limparLista();
            return outra.getSelectedIndex();
        }));

        MyJScrollPane rolagemLista = onEdt(() -> new MyJScrollPane(lista));
        MyTableModel modelo = new MyTableModel();
        modelo.configurar(new String[] {"n"}, new Class<?>[] {Integer.class});
        modelo.setResultados(Arrays.asList(new Object[] {1}, new Object[] {2}, new Object[] {3}));
        MyJTable tabela = onEdt(() -> new MyJTable(modelo));
        MyJScrollPane rolagemTabela = onEdt(() -> new MyJScrollPane(tabela));
        MyJTabbedPane abas = onEdt(() -> new MyJTabbedPane());
        JTextField comEnter = new JTextField(5);
        JTextField depois = new JTextField(5);
        JFrame frame = onEdt(() -> {
            JFrame f = new JFrame();
            abas.addTab("Lista", rolagemLista);
            abas.addTab("Tabela", rolagemTabela);
            JPanel campos = new JPanel(new FlowLayout());
            comEnter.addKeyListener(new EnterEnviaTab());
            campos.add(comEnter);
            campos.add(depois);
            abas.addTab("Campos", campos);
            // A tab with null content is allowed; Ctrl+4 still selects it.
            abas.addTab("Vazia", null);
            f.add(abas);
            f.setSize(300, 200);
            f.setVisible(true);
            return f;
        });
        onEdt(() -> {
            // ultimo selects the last row of the wrapped list or table, anterior moves back one,
            // and primeiro goes to row 0.
            rolagemLista.ultimo();
            rolagemTabela.ultimo();
        });
        assertEquals(2, (int) onEdt(() -> lista.getSelectedIndex()));
        assertEquals(2, (int) onEdt(() -> tabela.getSelectedRow()));
        onEdt(() -> {
            rolagemLista.anterior();
            rolagemTabela.primeiro();
        });
        assertEquals(1, (int) onEdt(() -> lista.getSelectedIndex()));
        assertEquals(0, (int) onEdt(() -> tabela.getSelectedRow()));

        Gui.focar(lista);
        // Ctrl+3 selects the tab at index 2, so the shortcut digits are one-based.
        Gui.teclar(KeyEvent.VK_CONTROL, KeyEvent.VK_3);
        esperar(() -> abas.getSelectedIndex() == 2);
        Gui.focar(comEnter);
        // EnterEnviaTab turns Enter into a move to the next focusable field.
        Gui.teclar(KeyEvent.VK_ENTER);
        esperar(() -> depois.isFocusOwner());
        Gui.teclar(KeyEvent.VK_CONTROL, KeyEvent.VK_4);
        esperar(() -> abas.getSelectedIndex() == 3);

        // The dialog is opened later on the event thread, so the test thread stays free to press
        // OK. responder returns the dialog text for the check.
        EventQueue.invokeLater(() -> SwingUtils.mostrarAviso(frame, "Atenção ao campo"));
        assertTrue(Gui.responder("OK").contains("Atenção ao campo"));
        onEdt(() -> frame.dispose());
    }

    @Test
    void desktopComFundoCresceComOsFrames() {
        // Fills all four pixels of the 2x2 background with green.
        BufferedImage fundo = new BufferedImage(2, 2, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < 4; i++) {
            fundo.setRGB(i % 2, i / 2, 0x00FF00);
        }
        MyJDesktopPane desktop = onEdt(() -> new MyJDesktopPane(fundo, 0));
        JScrollPane rolagem = onEdt(() -> new JScrollPane(desktop));
        JFrame frame = onEdt(() -> {
            JFrame f = new JFrame();
            f.add(rolagem);
            f.setSize(300, 200);
            f.setVisible(true);
            MyJInternalFrame janela = new MyJInternalFrame("Fora");
            // At 250,150 with size 200x100 the frame reaches past the 300x200 window.
            // resizeDesktop makes the preferred size that far corner, 250 + 200 = 450 by 150 + 100
            // = 250, which brings up both scroll bars.
            janela.setBounds(250, 150, 200, 100);
            desktop.add(janela);
            janela.setVisible(true);
            desktop.resizeDesktop();
            return f;
        });
        Dimension tamanho = onEdt(() -> desktop.getPreferredSize());
        assertEquals(new Dimension(450, 250), tamanho);
        esperar(() -> rolagem.getHorizontalScrollBar().isVisible() && rolagem.getVerticalScrollBar().isVisible());

        BufferedImage pintura = new BufferedImage(100, 100, BufferedImage.TYPE_INT_RGB);
        onEdt(() -> {
            desktop.setSize(100, 100);
            // Even the centre of a 100x100 paint is green, so the 2x2 image covers the whole area.
            // After setBackgroundColor(BLUE) the same pixel is blue.
            desktop.paintComponent(pintura.createGraphics());
        });
        assertEquals(0xFF00FF00, pintura.getRGB(50, 50));
        onEdt(() -> {
            desktop.setBackgroundColor(Color.BLUE);
            desktop.paintComponent(pintura.createGraphics());
        });
        assertEquals(0xFF0000FF, pintura.getRGB(50, 50));
        onEdt(() -> frame.dispose());
    }
}

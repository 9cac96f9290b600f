/*
 * Drives the auto-complete text field through real keyboard and focus events in a shown frame. The
 * Gui helpers run code on the event thread and poll until a condition holds. A stub controller
 * filters three colour names by case-insensitive prefix. The tests check where the arrow button
 * sits, choosing a candidate with Enter, strict-matching rejection when focus leaves, and the
 * popup height when the table has no column titles.
 */
package com.lib.swing.autocompletar;

import static com.lib.Gui.esperar;
import static com.lib.Gui.onEdt;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.lib.Gui;
import com.lib.icontrol.autocompletar.C_AutoCompletarString;
import com.lib.iview.autocompletar.AcTableConfigurator;
import com.lib.swing.plus.cps.MyJTable;

import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class TxtComAutoCompletarTest {

    private JFrame frame;

    /**
     * Each test builds its own frame through abrir, and it is disposed on the event thread
     * afterwards.
     */
    @AfterEach
    void fechar() {
        onEdt(() -> frame.dispose());
    }

    /**
     * Candidates are the colours whose names start with the typed text, ignoring case. atc may be
     * null, as in the first test.
     */
    private static C_AutoCompletarString cores(AcTableConfigurator atc) {
        return new C_AutoCompletarString() {
            @Override
            public List<Object[]> buscarCandidatos(String iniciais) {
                List<Object[]> r = new ArrayList<>();
                for (String cor : Arrays.asList("Azul", "Amarelo", "Verde")) {
                    if (cor.toLowerCase().startsWith(iniciais.toLowerCase())) {
                        r.add(new Object[] {cor});
                    }
                }
                return r;
            }

            @Override
            public AcTableConfigurator getPropriedadesDaTabela() {
                return atc;
            }
        };
    }

    /**
     * Describes one String column that also supplies the field text. Null titles is the case the
     * second test uses to drop the header.
     */
    private static AcTableConfigurator colunas(String[] titulos) {
        return new AcTableConfigurator() {
            public int indexToUseAsTextFieldText() { return 0; }
            public String[] columnsTitles() { return titulos; }
            public Class<?>[] columnsClasses() { return new Class<?>[] {String.class}; }
            public int[] columnsWidths() { return null; }
            public boolean[] shouldResizeColumns() { return null; }
            public int[] sortedColumns() { return null; }
        };
    }

    private void abrir(Component... componentes) {
        frame = new JFrame();
        frame.setLayout(new FlowLayout());
        for (Component c : componentes) {
            frame.add(c);
        }
        frame.pack();
        frame.setVisible(true);
    }

    @Test
    void listaCandidatosEscolheComEnterEValidaEstrito() {
        List<Object[]> mudancas = new ArrayList<>();
        C_AutoCompletarString cores = cores(null);
        TxtComAutoCompletar txt = onEdt(() -> new TxtComAutoCompletar(cores));
        JTextField outro = new JTextField(10);
        onEdt(() -> {
            txt.setColumns(15);
            // A delay of zero lets the candidate search run right after each key, so the waits
            // below stay short.
            txt.setKeyEventDelay(0);
            txt.setStrictMatching(true);
            txt.setMensagemDeErro("Cor inexistente");
            txt.addAutoCompletarListener((antiga, nova) -> mudancas.add(nova), true);
            abrir(txt, outro);
        });
        AcButton seta = Gui.todos(txt, AcButton.class).get(0);
        // The arrow button must lie inside the field's right edge, and the right inset must be at
        // least its width so that text cannot run under it.
        esperar(() -> seta.isVisible() && seta.getX() > 0 && seta.getX() + seta.getWidth() <= txt.getWidth()
                && txt.getInsets().right >= seta.getWidth());
        Gui.focar(txt);
        Gui.digitar("am");
        MyJTable candidatos = Gui.todos(txt.getPopup(), MyJTable.class).get(0);
        // Only "Amarelo" starts with "am", so exactly one row is expected.
        esperar(() -> txt.getPopup().isShowing() && candidatos.getRowCount() == 1);
        Gui.teclar(KeyEvent.VK_ENTER);
        esperar(() -> "Amarelo".equals(txt.getText()) && !txt.getPopup().isShowing());
        assertEquals("Amarelo", cores.getSelectedModel());
        assertArrayEquals(new Object[] {"Amarelo"}, mudancas.get(mudancas.size() - 1));

        // "Roxo" is not a candidate, so with strict matching on, leaving the field replaces the
        // display with the error message and clears the selected model.
        onEdt(() -> txt.setText("Roxo"));
        Gui.focar(outro);
        esperar(() -> "Cor inexistente".equals(txt.getText()));
        assertEquals(null, cores.getSelectedModel());
        onEdt(() -> txt.setStrictMatching(false));
        // The error message is only shown: once strict matching is off, the field gives back the
        // rejected text.
        assertEquals("Roxo", onEdt(() -> txt.getText()));
    }

    @Test
    void configuracaoSemTitulosTiraAAlturaDoCabecalho() {
        TxtComAutoCompletar txt = onEdt(() -> new TxtComAutoCompletar(cores(colunas(new String[] {"Cor"}))));
        onEdt(() -> {
            // The controller is swapped after construction, so the field must take the table
            // settings of the new one, which has no titles.
            txt.setControlador(cores(colunas(null)));
            txt.setColumns(15);
            txt.setKeyEventDelay(0);
            abrir(txt);
        });
        Gui.focar(txt);
        Gui.digitar("a");
        MyJTable candidatos = Gui.todos(txt.getPopup(), MyJTable.class).get(0);
        // "a" matches both "Azul" and "Amarelo".
        esperar(() -> txt.getPopup().isShowing() && candidatos.getRowCount() == 2);
        // The preferred height is two rows plus 7 pixels, so no header height is included.
        assertEquals(candidatos.getRowHeight() * 2 + 7, (int) onEdt(() -> txt.getPopup().getPreferredSize().height));
    }
}

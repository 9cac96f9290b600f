package com.lib.swing.autocompletar;

import static com.lib.Gui.esperar;
import static com.lib.Gui.onEdt;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.lib.Gui;
import com.lib.icontrol.autocompletar.C_AutoCompletarString;
import com.lib.swing.plus.cps.MyJTable;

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

    @AfterEach
    void fechar() {
        onEdt(() -> frame.dispose());
    }

    @Test
    void listaCandidatosEscolheComEnterEValidaEstrito() {
        List<Object[]> mudancas = new ArrayList<>();
        C_AutoCompletarString cores = new C_AutoCompletarString() {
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
        };
        TxtComAutoCompletar txt = onEdt(() -> new TxtComAutoCompletar(cores));
        JTextField outro = new JTextField(10);
        onEdt(() -> {
            txt.setColumns(15);
            txt.setKeyEventDelay(0);
            txt.setStrictMatching(true);
            txt.setMensagemDeErro("Cor inexistente");
            txt.addAutoCompletarListener((antiga, nova) -> mudancas.add(nova), true);
            frame = new JFrame();
            frame.setLayout(new FlowLayout());
            frame.add(txt);
            frame.add(outro);
            frame.pack();
            frame.setVisible(true);
        });
        AcButton seta = Gui.todos(txt, AcButton.class).get(0);
        esperar(() -> seta.isVisible() && seta.getX() > 0 && seta.getX() + seta.getWidth() <= txt.getWidth()
                && txt.getInsets().right >= seta.getWidth());
        Gui.focar(txt);
        Gui.digitar("am");
        MyJTable candidatos = Gui.todos(txt.getPopup(), MyJTable.class).get(0);
        esperar(() -> txt.getPopup().isShowing() && candidatos.getRowCount() == 1);
        Gui.teclar(KeyEvent.VK_ENTER);
        esperar(() -> "Amarelo".equals(txt.getText()) && !txt.getPopup().isShowing());
        assertEquals("Amarelo", cores.getSelectedModel());
        assertArrayEquals(new Object[] {"Amarelo"}, mudancas.get(mudancas.size() - 1));

        onEdt(() -> txt.setText("Roxo"));
        Gui.focar(outro);
        esperar(() -> "Cor inexistente".equals(txt.getText()));
        assertEquals(null, cores.getSelectedModel());
    }
}

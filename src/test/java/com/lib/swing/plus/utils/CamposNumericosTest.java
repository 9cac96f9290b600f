/*
 * Tests the numeric text fields, spinners and table renderers. The fields are built on the event
 * thread inside a visible frame and driven with setText, selection replacement and focus moves to
 * a plain field, and the tests then check the text and parsed value each field ends with. The
 * second test checks spinner stepping and bounds, and the text and alignment the renderers give,
 * without any window.
 */
package com.lib.swing.plus.utils;

import static com.lib.Gui.esperar;
import static com.lib.Gui.onEdt;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.lib.Gui;
import com.lib.swing.plus.renderers.MyDateRenderer;
import com.lib.swing.plus.renderers.MyDoubleRenderer;
import com.lib.swing.utils.Constantes;

import java.awt.FlowLayout;
import java.util.Calendar;
import java.util.Date;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class CamposNumericosTest {

    @Test
    void definemLeemAceitamSinalELimpamTextoInvalido() {
        // inteiro uses the (3, true) constructor and semSinal the one-argument constructor; the
        // assertions below show that only the first keeps a leading minus.
        TxtInteiro inteiro = onEdt(() -> new TxtInteiro(3, true));
        TxtInteiro semSinal = onEdt(() -> new TxtInteiro(3));
        TxtDouble decimal = onEdt(() -> new TxtDouble(2));
        TxtDinheiro dinheiro = onEdt(() -> new TxtDinheiro());
        // outro is a plain field used only as a focus target, so moving focus to it makes a
        // numeric field lose focus.
        JTextField outro = new JTextField(5);
        onEdt(() -> {
            JFrame frame = new JFrame();
            frame.setLayout(new FlowLayout());
            for (JTextField t : new JTextField[] {inteiro, semSinal, decimal, dinheiro, outro}) {
                t.setColumns(10);
                frame.add(t);
            }
            frame.pack();
            // The frame must be visible so that Gui.focar can move real keyboard focus between the
            // fields.
            frame.setVisible(true);
        });

        // Per the assertions, inteiro keeps "-12", while semSinal ends empty after both "-5" and
        // "1234".
        onEdt(() -> {
            inteiro.setText("-3");
            inteiro.setText("-12");
            semSinal.setText("-5");
            semSinal.setText("1234");
        });
        assertEquals("-12", onEdt(() -> inteiro.getText()));
        assertEquals("", onEdt(() -> semSinal.getText()));
        // Replacing the minus with 9 would give "9123"; the text stays "-123", so that edit is
        // refused.
        onEdt(() -> {
            inteiro.setText("-123");
            inteiro.select(0, 1);
            inteiro.replaceSelection("9");
        });
        assertEquals("-123", Gui.texto(inteiro));
        // A minus typed after a digit is kept while editing ("8-"), but the field is emptied once
        // focus moves to outro.
        onEdt(() -> {
            inteiro.setText("8");
            inteiro.setCaretPosition(1);
            inteiro.replaceSelection("-");
        });
        assertEquals("8-", Gui.texto(inteiro));
        Gui.focar(inteiro);
        Gui.focar(outro);
        esperar(() -> inteiro.getText().isEmpty());

        // 1234.5 is shown with a comma decimal, two places and no grouping ("1234,50"), and
        // getDouble reads it back.
        onEdt(() -> decimal.setText(1234.5));
        assertEquals("1234,50", onEdt(() -> decimal.getText()));
        assertEquals(1234.5, onEdt(() -> decimal.getDouble()));
        onEdt(() -> decimal.setText("-3,00"));
        onEdt(() -> decimal.setText("-5,50"));
        assertEquals(-5.5, onEdt(() -> decimal.getDouble()));
        // "1,2,3" is accepted while typing but cleared on focus loss, after which getDouble throws
        // NumberFormatException.
        onEdt(() -> decimal.setText("1,2,3"));
        Gui.focar(decimal);
        Gui.focar(outro);
        esperar(() -> decimal.getText().isEmpty());
        assertThrows(NumberFormatException.class, decimal::getDouble);

        // Unfocused, dinheiro shows "R$", a non-breaking space and dot grouping; focused, it shows
        // "1234,50" for editing; losing focus again restores the currency form and keeps 1234.5.
        onEdt(() -> dinheiro.setText(1234.5));
        assertEquals("R$\u00a01.234,50", Gui.texto(dinheiro));
        assertEquals(1234.5, onEdt(() -> dinheiro.getDouble()));
        Gui.focar(dinheiro);
        esperar(() -> "1234,50".equals(Gui.texto(dinheiro)));
        Gui.focar(outro);
        esperar(() -> dinheiro.getDouble() == 1234.5 && Gui.texto(dinheiro).startsWith("R$"));
        Gui.focar(dinheiro);
        // Typed "1,2.3" shows "ERRO" once unfocused, and on refocus the editing text is "1,2,3",
        // with the dot now a comma.
        onEdt(() -> {
            dinheiro.selectAll();
            dinheiro.replaceSelection("1,2.3");
        });
        Gui.focar(outro);
        esperar(() -> "ERRO".equals(Gui.texto(dinheiro)));
        Gui.focar(dinheiro);
        esperar(() -> "1,2,3".equals(Gui.texto(dinheiro)));
        onEdt(() -> SwingUtilities.getWindowAncestor(outro).dispose());
    }

    @Test
    void spinnersERenderers() {
        // The spinner starts at 0 and steps by 2, so its next value is 2; once the maximum is 2,
        // getNextValue returns null.
        SpinnerInt si = new SpinnerInt(0, 10, 2);
        si.setValue(si.getNextValue());
        assertEquals(2, (int) si.getValue());
        si.setMaximum(2);
        assertEquals(null, si.getNextValue());
        // One step of 0.25 up from 0.5 gives 0.75.
        SpinnerDouble sd = new SpinnerDouble(0.5, 1.0, 0.25);
        sd.setValue(sd.getNextValue());
        assertEquals(0.75, sd.getValue());
        // Even with DATE_ONLY, the Date read back equals the one set, time of day included.
        SpinnerData data = new SpinnerData(Constantes.DATE_ONLY);
        Date agora = new Date();
        data.setValue(agora);
        assertEquals(agora, data.getValue());

        JTable tabela = new JTable(1, 1);
        // The double renderer uses the same "1234,50" form as TxtDouble and right-aligns the cell.
        JLabel celula = (JLabel) new MyDoubleRenderer().getTableCellRendererComponent(tabela, 1234.5, false, false, 0, 0);
        assertEquals("1234,50", celula.getText());
        assertEquals(JLabel.RIGHT, celula.getHorizontalAlignment());
        Calendar c = Calendar.getInstance();
        // clear() zeroes every field, milliseconds included, so the rendered time is exactly
        // 14:30:15.
        c.clear();
        c.set(2020, Calendar.MARCH, 5, 14, 30, 15);
        // TIMESTAMP_AMPM_OFF gives day-first 24-hour text with the alignment passed in; TIME_ONLY
        // below gives 12-hour text, so 14:30:15 shows as "02:30:15 PM".
        celula = (JLabel) new MyDateRenderer(Constantes.TIMESTAMP_AMPM_OFF, JLabel.CENTER).getTableCellRendererComponent(tabela, c.getTime(), false, false, 0, 0);
        assertEquals("05/03/2020 14:30:15", celula.getText());
        assertEquals(JLabel.CENTER, celula.getHorizontalAlignment());
        celula = (JLabel) new MyDateRenderer(Constantes.TIME_ONLY).getTableCellRendererComponent(tabela, c.getTime(), false, false, 0, 0);
        assertEquals("02:30:15 PM", celula.getText());
    }
}

/*
 * Exercises the masked fields (CPF, CEP, date, time, CNPJ, phone and a generic field given a phone
 * mask) in one frame that is rebuilt before each test. Text is either typed as key events or set
 * on the event thread. bruto reads what the component shows, mask included, while getText returns
 * the value without mask characters, so many checks read both. Moving focus to the plain field
 * outro is what makes the field being left validate its value.
 */
package com.lib.swing.maskedfields;

import static com.lib.Gui.esperar;
import static com.lib.Gui.onEdt;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lib.Gui;
import com.lib.java.utils.SystemUtils;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.event.KeyEvent;
import java.util.Calendar;
import java.util.Date;

import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CamposComMascaraTest {

    private JFrame frame;
    private TxtCPF cpf;
    private TxtCep cep;
    private TxtData data;
    private TxtHora hora;
    private TxtCNPJ cnpj;
    private TxtTelefone telefone;
    private MaskedTxtLCTelefone lcTelefone;
    private JTextField outro;

    @BeforeEach
    void abrir() {
        onEdt(() -> {
            frame = new JFrame();
            frame.setLayout(new FlowLayout());
            // Every field gets twelve columns, so the packed frame is wide enough for the full
            // masked text and the error messages.
            for (JTextComponent c : new JTextComponent[] {cpf = new TxtCPF(), cep = new TxtCep(), data = new TxtData(),
                    hora = new TxtHora(), cnpj = new TxtCNPJ(), telefone = new TxtTelefone("11"),
                    lcTelefone = new MaskedTxtLCTelefone(new MascaraDeTelefone()) { }, outro = new JTextField(5)}) {
                ((JTextField) c).setColumns(12);
                frame.add(c);
            }
            frame.pack();
            frame.setVisible(true);
        });
    }

    @AfterEach
    void fechar() {
        onEdt(() -> frame.dispose());
    }

    /**
     * Returns the displayed text, separators included, unlike getText on these fields, which
     * returns only the digits.
     */
    private static String bruto(JTextComponent c) {
        return Gui.texto(c);
    }

    private static void digitarEm(JTextComponent c, String digitos) {
        Gui.focar(c);
        Gui.digitar(digitos);
    }

    @Test
    void digitadosOuDefinidosSaemComMascara() {
        digitarEm(cpf, "12345678909");
        // Once the eleventh digit is typed the CPF field gives up focus by itself, so the wait
        // also checks that it is no longer the focus owner.
        esperar(() -> "123.456.789-09".equals(bruto(cpf)) && !cpf.isFocusOwner());
        assertEquals("12345678909", onEdt(() -> cpf.getText()));

        digitarEm(cnpj, "11222333000181");
        esperar(() -> "11.222.333/0001-81".equals(bruto(cnpj)));

        // The phone field was built with "11", so after only nine digits are typed and focus
        // leaves, it shows that area code in front.
        digitarEm(telefone, "987654321");
        Gui.focar(outro);
        esperar(() -> "(11)98765-4321".equals(bruto(telefone)));

        digitarEm(data, "05032020");
        esperar(() -> "05/03/2020".equals(bruto(data)));
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(2020, Calendar.MARCH, 5);
        // getDate returns midnight of the typed day, matching a cleared Calendar.
        assertEquals(c.getTime(), onEdt(() -> data.getDate()));

        // setText accepts bare digits and shows them masked, while getText still returns the
        // digits.
        onEdt(() -> cep.setText("12345678"));
        assertEquals("12.345-678", bruto(cep));
        assertEquals("12345678", onEdt(() -> cep.getText()));

        c.clear();
        c.set(1970, Calendar.JANUARY, 1, 14, 30);
        Date horaDoDia = c.getTime();
        // A Date shows as hours and minutes. After clearing, the string "14:30" parses back to the
        // same 1 January 1970 Date.
        onEdt(() -> hora.setText(horaDoDia));
        assertEquals("14:30", onEdt(() -> hora.getText()));
        onEdt(() -> hora.setText(""));
        onEdt(() -> hora.setText("14:30"));
        assertEquals(horaDoDia, onEdt(() -> hora.getDate()));
    }

    @Test
    void valorIncompletoEhRecusadoEColarNaoDuplica() {
        digitarEm(cpf, "123");
        Gui.focar(outro);
        // An incomplete CPF is replaced by a message on a light-red background and getText gives
        // an empty string. Focusing the field again brings back the typed digits, with or without
        // the first separator.
        esperar(() -> "Cpf inválido".equals(bruto(cpf)));
        assertEquals(new Color(255, 153, 153), onEdt(() -> cpf.getBackground()));
        assertEquals("", onEdt(() -> cpf.getText()));
        Gui.focar(cpf);
        esperar(() -> "123.".equals(bruto(cpf)) || "123".equals(bruto(cpf)));

        // 31 February is refused, so getDate is null once focus has left.
        digitarEm(data, "31022020");
        Gui.focar(outro);
        assertNull(onEdt(() -> data.getDate()));

        onEdt(() -> cep.setText(""));
        // Pasting "12.3" into the empty CEP field must show only "123", without the pasted dot.
        SystemUtils.setClipboardContents("12.3");
        Gui.focar(cep);
        Gui.teclar(KeyEvent.VK_CONTROL, KeyEvent.VK_V);
        esperar(() -> "123".equals(bruto(cep)));
    }

    @Test
    void colarDataInvalidaECortarOuApagarTelefones() {
        onEdt(() -> data.setText("15/08/2022"));
        SystemUtils.setClipboardContents("31/13/2022");
        Gui.focar(data);
        onEdt(() -> data.selectAll());
        // Pasting an impossible date over a full selection leaves the previous date unchanged.
        Gui.teclar(KeyEvent.VK_CONTROL, KeyEvent.VK_V);
        assertEquals("15/08/2022", bruto(data));

        onEdt(() -> telefone.setText("(21)987654321"));
        // The number is already complete, so the extra digit is ignored.
        digitarEm(telefone, "5");
        assertEquals("(21)987654321", bruto(telefone));
        // Select-all followed by backspace clears the field entirely, mask characters included.
        Gui.teclar(KeyEvent.VK_CONTROL, KeyEvent.VK_A);
        Gui.teclar(KeyEvent.VK_BACK_SPACE);
        assertEquals("", bruto(telefone));

        // The field shows "Inválido" after these eleven digits. Focusing it again shows the digits
        // in mask form, without the error background.
        digitarEm(lcTelefone, "01234567890");
        esperar(() -> "Inválido".equals(bruto(lcTelefone)));
        Gui.focar(lcTelefone);
        esperar(() -> "(01) 2345-67890".equals(bruto(lcTelefone)));
        assertTrue(onEdt(() -> lcTelefone.isFocusOwner()));
        assertNotEquals(new Color(255, 153, 153), onEdt(() -> lcTelefone.getBackground()));
        onEdt(() -> lcTelefone.setText(""));
        // In an emptied field, typing one digit and then deleting it leaves the mask's opening
        // parenthesis.
        Gui.digitar("5");
        Gui.teclar(KeyEvent.VK_BACK_SPACE);
        assertEquals("(", bruto(lcTelefone));
        onEdt(() -> lcTelefone.focusLost(null));
    }

    @Test
    void mascaraDeDataValorComMascaraEDigitoNoMeioDoTelefone() {
        // The generic field given the date mask turns bare digits into "05/03/2020" on setText.
        MaskedTxtLC comMascaraDeData = onEdt(() -> new MaskedTxtLC(new MascaraDeData()) { });
        onEdt(() -> comMascaraDeData.setText("05032020"));
        assertEquals("05/03/2020", bruto(comMascaraDeData));

        // A value already in mask form is kept as it is.
        onEdt(() -> lcTelefone.setText("(11) 2345-67890"));
        assertEquals("(11) 2345-67890", bruto(lcTelefone));
        onEdt(() -> lcTelefone.setText(""));
        digitarEm(lcTelefone, "111234");
        esperar(() -> "(11) 1234".equals(bruto(lcTelefone)));
        // In "(11) 1234", position 6 lies between the "1" and the "2", so the typed 5 is inserted
        // there and the rest shifts right, giving "(11) 15234".
        onEdt(() -> lcTelefone.setCaretPosition(6));
        Gui.digitar("5");
        assertEquals("(11) 15234", bruto(lcTelefone));
    }
}

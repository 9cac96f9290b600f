package com.lib.swing.plus.utils;

import com.lib.java.utils.StringUtils;
import com.lib.swing.plus.cps.MyJTextField;
import com.lib.swing.plus.docfilters.ApenasNumeros;
import com.lib.swing.plus.docfilters.LimitedLengthDocFilter;
import com.lib.swing.plus.docfilters.MyDocFilter;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

/**
 * Text component que aceita apenas números inteiros
 */
public class TxtInteiro extends MyJTextField implements FocusListener {

    private int maxLength;

    /**
     * Campo em que aceita apenas números inteiros SEM SINAL de 0-9
     *
     * @param maxLength o tamanho máximo do número
     */
    public TxtInteiro(int maxLength) {
        this(maxLength, false);
    }

    /**
     *
     * @param maxLength o tamanho máximo do número
     * @param permitirSinalNegEPositivo Se deve permitir o uso do sinal + e - ao começo do número
     */
    public TxtInteiro(int maxLength, boolean permitirSinalNegEPositivo) {
        // With signs allowed, MeuDocFilter enforces maxLength on digits only; otherwise only
        // digits are accepted, up to maxLength characters.
        super();
        if (permitirSinalNegEPositivo) {
            setDocumentFilter(new MeuDocFilter());
        } else {
            setDocumentFilter(new ApenasNumeros(new LimitedLengthDocFilter(maxLength)));
        }
        this.maxLength = maxLength;
        addFocusListener(this);
    }

    public int getMaxLength() {
        return maxLength;
    }

    @Override
    public void focusGained(FocusEvent e) {
    }

    @Override
    public void focusLost(FocusEvent e) {
        // é necessário limpar o valor do campo apenas no focusLost(), pois se a validação for efetuada a cada tecla digitada, o usuário não iria conseguir digitar algo do tipo "-889"
        String text = getText();
        if (text != null && !text.isEmpty() && !StringUtils.parseableToInt(text)) {
            setText("");
        }
    }

    private class MeuDocFilter extends MyDocFilter {

        /**
         * selecao is the number of digits being replaced; for example, typing 2 digits over a
         * 1-digit selection in a 3-digit field gives 2 + 3 - 1 = 4, which must not exceed
         * maxLength.
         */
        private boolean tamanhoOk(int tamTextoInserido, int tamAtual, int selecao) {
            return tamTextoInserido + tamAtual - selecao <= maxLength;
        }

        @Override
        public boolean replaceOk(DocumentFilter.FilterBypass fb, int offset, int length, String text, AttributeSet attrs) {
            String textoAtual;
            try {
                textoAtual = fb.getDocument().getText(0, fb.getDocument().getLength());
            } catch (BadLocationException ex) {
                return false;
            }
            // The sign rule looks at what the replace leaves of the current text.
            return validarTamanho(textoAtual, text, textoAtual.substring(offset, offset + length))
                    && validarTexto(textoAtual.substring(0, offset) + textoAtual.substring(offset + length), text);
        }

        private boolean validarTamanho(String textoAtual, String textoInserido, String textoSubstituido) {
            // Sign characters do not count toward maxLength, so with maxLength 3 the text "-889"
            // is accepted.
            int tamTextoInserido = (textoInserido == null ? 0 : textoInserido.replaceAll("[\\Q+-\\E]", "").length());
            int tamTextoAtual = (textoAtual == null ? 0 : textoAtual.replaceAll("[\\Q+-\\E]", "").length());
            int tamSel = textoSubstituido.replaceAll("[\\Q+-\\E]", "").length();
            return tamanhoOk(tamTextoInserido, tamTextoAtual, tamSel);
        }

        private boolean validarTexto(String textoAtual, String textoInserido) {
            // Once a sign is present, only digits may be added; without one, a single leading + or
            // - may arrive with the inserted text. The sign's position is not checked, so text
            // such as "8-" can still pass and is cleared by focusLost.
            if (textoAtual.contains("+") || textoAtual.contains("-")) {
                return textoInserido == null ? true : textoInserido.matches("[0-9]*");
            }
            return textoInserido == null ? true : textoInserido.matches("[\\-\\+]?[0-9]*");
        }
    }

}

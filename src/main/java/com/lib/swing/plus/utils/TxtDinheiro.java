/*
 * Money field that shows amounts in Brazilian real format and hands back plain numbers. The
 * overridden getText reads the formatted text back as a dot-decimal number with at most two
 * decimals, and setText parses such text and writes it formatted. Focus loss reformats the value,
 * and focus gain shows the bare number for editing. Typing passes a filter that limits length and
 * characters, and setText turns that filter off while it writes. Text that can't be read back is
 * replaced by "ERRO" on focus loss and restored on the next focus gain.
 */
package com.lib.swing.plus.utils;

import com.lib.swing.plus.cps.MyJTextField;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.text.NumberFormat;
import java.util.Locale;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

public class TxtDinheiro extends MyJTextField implements FocusListener {

	private MyDocFilter docFilter;
	/**
	 * Holds raw text that failed to parse, so focusGained can put it back in place of
	 * ERROR_STRING.
	 */
	private String valorAnterior;
	private final String ERROR_STRING = "ERRO";
	private NumberFormat nf;

	public TxtDinheiro() {
		docFilter = new MyDocFilter(20);
		setDocumentFilter(docFilter);
		nf = NumberFormat.getCurrencyInstance(new Locale("pt", "BR"));
		addFocusListener(this);
		setHorizontalAlignment(MyJTextField.RIGHT);
	}

	@Override
	public void focusGained(FocusEvent e) {
		if (isEditable()) {
			if (super.getText().equals(ERROR_STRING))
				setText(valorAnterior);
			else
				super.setText(getText().replaceAll("\\.", ","));
			super.selectAll();
		}
	}

	@Override
	public void focusLost(FocusEvent e) {
		if (isEditable()) {
			// Raw text present but an empty getText means the content couldn't be read as an
			// amount, e.g. "1,2,3".
			if (!super.getText().isEmpty() && getText().isEmpty()) {
				valorAnterior = super.getText();
				setText(ERROR_STRING);
			} else {
				setText(getText());
			}
		}
	}

	public void setText(String text) {
		docFilter.enabled = false;

		// The saved raw text is written unformatted, so focusGained restores it as typed instead
		// of parsing it.
		if (text!=null && !text.isEmpty() && !text.equals(ERROR_STRING) && !text.equals(valorAnterior)) {
			try {
				// For example, "1234,5" becomes 1234.5 and is shown as "R$ 1.234,50".
				Double d = Double.valueOf(text.replaceAll(",", "\\."));
				super.setText(nf.format(d));
			} catch (NumberFormatException nfe) {
				super.setText("");
			}
		} else {
			super.setText(text);
		}
		
		docFilter.enabled = true;
	}

	public void setText(double valor) {
		setText(String.valueOf(valor));
	}

	public double getDouble() {
		String text = getText();
		// Blank or unreadable text yields 0.
		if (text==null || text.isEmpty())
			return 0;
		else 
			return Double.valueOf(text);
	}

	@Override
	public String getText() {
		// This strips "R$", spaces (the no-break space the pt-BR format puts after "R$" too) and
		// thousand dots from the text. For example, "R$ 1.234,567" becomes "1234,567", and getText
		// returns "1234.56", truncated rather than rounded.
		String superTextSemR$ = super.getText().replaceAll("[R$ \\u00A0\\.]", "");
		// A negative amount keeps its leading minus sign.
		if (superTextSemR$.matches("-?[0-9]+(,{1}[0-9]{3,}){1}")) {
			// o formatado tem 3 ou mais digitos depois da virgula
			return superTextSemR$.substring(0, superTextSemR$.indexOf(',') + 3).replaceAll(",", "\\.");
		} else if (superTextSemR$.matches("-?[0-9]+(,{1}[0-9]{1,2})?")) {
			return superTextSemR$.replaceAll(",", "\\.");
		} else
			return "";
	}

	private class MyDocFilter extends DocumentFilter {

		private int tamanhoMaximo;
		private boolean enabled = true;

		private MyDocFilter(int tamanhoMaximo) {
			this.tamanhoMaximo = tamanhoMaximo;
		}

		public void setTamanhoMaximo(int tamanhoMaximo) {
			this.tamanhoMaximo = tamanhoMaximo;
		}

		// retorna true se o novo tamanho do texto não ultrapassar o tamanho máximo
		// permitido.
		private boolean tamanhoOk(String text, int atual, int selecao) {
			// Example with a limit of 20: 18 characters, 1 of them selected, and "123" typed give
			// 18 + 3 - 1 = 20, which is accepted; one more character is refused.
			return (atual + text.length()) - selecao <= tamanhoMaximo;
		}

		@Override
		public void replace(FilterBypass fb, int posicao, int tamanhoDaSelecao, String textoASerInserido, AttributeSet attrs) throws BadLocationException {

			if (textoASerInserido==null || !enabled) 
				super.replace(fb, posicao, tamanhoDaSelecao, textoASerInserido, attrs);
			else if (!tamanhoOk(textoASerInserido, fb.getDocument().getLength(), tamanhoDaSelecao) || !textoASerInserido.matches("[0-9,\\.]*")) {
				return;
			} else
				super.replace(fb, posicao, tamanhoDaSelecao, textoASerInserido.replaceAll("\\.", ","), attrs);
		}

	}
}

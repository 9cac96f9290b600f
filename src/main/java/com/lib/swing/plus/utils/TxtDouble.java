/*
 * Text field for decimal numbers typed with a comma. Edits go through DoubleDocFilter, which
 * decorates a LimitedLengthDocFilter built with 25 and permits a sign only while the remaining
 * text has none. Leaving the field clears text that StringUtils does not accept as a double, and
 * getDouble reads the text back with its comma turned into a dot.
 */
package com.lib.swing.plus.utils;

import com.lib.java.utils.StringUtils;
import com.lib.swing.plus.cps.MyJTextField;
import com.lib.swing.plus.docfilters.DocFilterDecorator;
import com.lib.swing.plus.docfilters.LimitedLengthDocFilter;
import com.lib.swing.plus.docfilters.MyDocFilter;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.text.DecimalFormat;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

public class TxtDouble extends MyJTextField implements FocusListener { 

	/**
	 * This uses the default locale's symbols, without grouping. setText replaces "." with "," so
	 * the field always shows a comma.
	 */
	private DecimalFormat format = new DecimalFormat();
	
	private DoubleDocFilter docFilter;
	
	public TxtDouble() {
		format.setGroupingUsed(false);
		docFilter = new DoubleDocFilter(new LimitedLengthDocFilter(25));
		setDocumentFilter(docFilter);
		addFocusListener(this);
	}
	
	/**
	 * For example, with 2 decimals setText(3.5) writes "3,50" and setText(1.0 / 3) writes "0,33".
	 */
	public TxtDouble(int numCasasDecimais) {
		this();
		format.setMaximumFractionDigits(numCasasDecimais);
		format.setMinimumFractionDigits(numCasasDecimais);
	}

	@Override
	public void focusGained(FocusEvent e) {
		
	}

	@Override
	public void focusLost(FocusEvent e) {
		String text = getText();
		if ( text != null && !text.isEmpty() && !StringUtils.parseableToDouble(text, true) ) {
			setText("");
		}
	}
	
	public void setText(double d) {
		setText( format.format(d).replace(".", ","));
	}
	
	/**
	 * An empty field throws NumberFormatException.
	 */
	public double getDouble() {
		String valorEmDbl = getText().replaceAll(",", ".");
		return Double.valueOf(valorEmDbl);
	}
	
	private class DoubleDocFilter extends DocFilterDecorator {
		
		private DoubleDocFilter(MyDocFilter myDocFilter) {
			super(myDocFilter);
		}

		@Override
		public boolean replacePermitted(DocumentFilter.FilterBypass fb, int offset, int length, String text, AttributeSet attrs) {
			String textoAtual;
			try {
				textoAtual = fb.getDocument().getText(0,  fb.getDocument().getLength());
			} catch (BadLocationException ex) {
				// If the current text can't be read, the edit is refused.
				return false;
			}
			// The sign rule looks at what the replace leaves of the current text.
			textoAtual = textoAtual.substring(0, offset) + textoAtual.substring(offset + length);
			return validarTexto(textoAtual, text);
		}
		
		private boolean validarTexto(String textoAtual, String textoInserido) {
			// Example: with "-12" in the field, selecting "-" and typing "+" leaves "12" with no
			// sign, so "+" passes; typing "-" into "+12" fails because the sign remains.
			if (!textoAtual.contains("+") && !textoAtual.contains("-"))
				return ( (textoInserido == null) ? true : textoInserido.matches("[\\-\\+]?[0-9,]*") );
			else 
				return ( (textoInserido == null) ? true : textoInserido.matches("[0-9,]*" ));
		}
	}
}

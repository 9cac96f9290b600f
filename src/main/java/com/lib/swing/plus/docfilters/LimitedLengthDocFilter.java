package com.lib.swing.plus.docfilters;

import javax.swing.text.AttributeSet;
import javax.swing.text.DocumentFilter;

/**
 * DocFilter que limita o tamanho de uma expressão permitida no JTextField
 * <br>Esta classe e derivada de {@link MyDocFilter}
 * 
 */
public class LimitedLengthDocFilter extends MyDocFilter{
	private int tamanhoMaximo;
	
	public LimitedLengthDocFilter() {
		// The default limit is 255 characters.
		this(255); // Padrão do tamanho de uma string
	}
	
	public LimitedLengthDocFilter(int tamanhoMaximo) {
		this.tamanhoMaximo = tamanhoMaximo;
	}
	
	public void setTamanhoMaximo(int tamanhoMaximo) {
		this.tamanhoMaximo = tamanhoMaximo;
	}
	
	private boolean tamanhoOk(String text, int atual, int selecao) {
		// Length after the replace is current length plus inserted length minus removed length.
		// With a limit of 10, a 9-character document accepts replacing 2 selected characters with
		// 3 new ones, since 9 + 3 - 2 = 10.
		return atual + text.length() - selecao <= tamanhoMaximo;
	}

	/* (non-Javadoc)
	 * @see com.lib.swing.plus.docfilters.MyDocFilter#replaceOk(javax.swing.text.DocumentFilter.FilterBypass, int, int, java.lang.String, javax.swing.text.AttributeSet)
	 */
	@Override
	public boolean replaceOk(DocumentFilter.FilterBypass fb, int offset, int length, String text, AttributeSet attrs){
		// A null text throws NullPointerException here.
		return tamanhoOk(	/* Nova expressao */text,
							/* Tamanho atual */fb.getDocument().getLength(),
							/* Quanto deve ser removido */length);
	}
}

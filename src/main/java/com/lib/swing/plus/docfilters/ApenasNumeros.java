package com.lib.swing.plus.docfilters;

import javax.swing.text.AttributeSet;
import javax.swing.text.DocumentFilter;

/**
 * Define quais caracteres serao possiveis digitar no campo de textos<br>
 * Obs: Essa classe deve ser usado de forma decorada, ou seja, neste mesmo
 * pacote, existem outros tratamentos, tal qual {@link LimitedLengthDocFilter},
 * para ser impedido a entrada do usuario, estas classes devem ser usados de
 * maneira encadeada.<br>
 * Esta classe e derivada de {@link DocFilterDecorator}
 * 
 */
public class ApenasNumeros extends DocFilterDecorator {

	public ApenasNumeros(MyDocFilter myDocFilter) {
		super(myDocFilter);
	}
	
	/* (non-Javadoc)
	 * @see com.lib.swing.plus.docfilters.DocFilterDecorator#replacePermitted(javax.swing.text.DocumentFilter.FilterBypass, int, int, java.lang.String, javax.swing.text.AttributeSet)
	 */
	@Override
	public boolean replacePermitted(DocumentFilter.FilterBypass fb, int offset, int length, String str, AttributeSet attrs) {
		/* Assim estamos tornando o substituir OK apenas para a entrada de caracteres
		 * numericos na entrada de uma caixa de texto */
		return str.matches("[0-9]+");
	}
}

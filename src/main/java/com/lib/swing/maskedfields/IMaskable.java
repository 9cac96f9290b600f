package com.lib.swing.maskedfields;

/**
 * Implementations return an empty string from getNext when no separator is due at the caret.
 */
public interface IMaskable {

	
	String getRegex();
	
	String getMask();
	
	String getErrorMessage();

	/**
	 *
	 * @param textoAtual
	 * @param caretPosition
	 * @return em função do texto atual e da posição do cursor, devolve o proximo caractere a ser inserido pela máscara.
	 */
	String getNext(String textoAtual, int caretPosition);

	
}

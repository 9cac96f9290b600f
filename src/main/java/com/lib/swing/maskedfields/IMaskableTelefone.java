package com.lib.swing.maskedfields;

public interface IMaskableTelefone {
	
	
	/**
	 * tamanho is the length of the formatted text. The implementations shown accept 14 or 15 and
	 * return an empty string otherwise.
	 */
	public	String getMask(int tamanho);
	
	String getRegex(int tamanho);
	
	String getErrorMessage();

	/**
	 *
	 * @param textoAtual
	 * @param caretPosition
	 * @return em função do texto atual e da posição do cursor, devolve o proximo caractere a ser inserido pela máscara. 
	 */
	String getNext(String textoAtual, int caretPosition);
}

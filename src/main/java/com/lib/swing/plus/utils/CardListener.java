package com.lib.swing.plus.utils;

/**
 * Interface para registro de eventos de seleção de telas do Card.
 */
public interface CardListener {
	/**
	 * Evento executado sempre que uma carta for exibida na tela.
	 * 
	 * @param cardId Id do card selecionado.
	 */
	void cardSelected(String cardId);

	/**
	 * Evento executado sempre que uma carta for adicionada no CardLayout.
	 * 
	 * @param cardId Id do card que foi adicionado.
	 */
	void cardAdded(String cardId);

	/**
	 * Executa o evento sempre que uma carta for removida do CardLayout.
	 * 
	 * @param cardId Id do card que foi removido.
	 */
	void cardRemoved(String cardId);
}

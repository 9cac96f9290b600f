/*
 * Contract a registration screen calls when cards switch, the window closes, a search is started
 * and edit mode is queried.
 */
package com.lib.icontrol.crud.cadastro;

public interface C_Cadastro {
	public abstract void cardSelected(String cardId);
	public abstract void closingEvent();
	public abstract void iniciarBusca(Object identificadorDaEntidade);
	public abstract boolean estaEmModoDeEdicao();
}

/*
 * Add, change, delete, cancel and save actions; the boolean ones report whether the action took
 * effect.
 */
package com.lib.icontrol.crud.cadastro;

public interface C_Crud {
	void adicionar();
	boolean alterar();
	boolean apagar();
	void cancelar();
	boolean salvar();
}

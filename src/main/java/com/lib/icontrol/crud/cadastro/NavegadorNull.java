/*
 * Navegador whose every command is empty, usable wherever a navigator is required but none should
 * act.
 */
package com.lib.icontrol.crud.cadastro;

public class NavegadorNull implements Navegador{
	@Override
	public void anterior() {}
	@Override
	public void proximo() {}
	@Override
	public void ultimo() {}
	@Override
	public void primeiro() {}
	@Override
	public void proximaPagina() {}
	@Override
	public void paginaAnterior() {}
}

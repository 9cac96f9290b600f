/*
 * Commands for stepping through records one at a time or a page at a time, and for jumping to
 * either end.
 */
package com.lib.icontrol.crud.cadastro;

public interface Navegador {
	public abstract void anterior();
	public abstract void proximo();
	public abstract void ultimo();
	public abstract void primeiro();
	public abstract void proximaPagina();
	public abstract void paginaAnterior();
}

/*
 * Turns arrow and page keys typed in a search field into moves of a Navegador, so results can be
 * walked without leaving the field.
 */
package com.lib.swing.crud.busca;

import com.lib.icontrol.crud.cadastro.Navegador;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

public class TxtBuscaKeyListener extends KeyAdapter {
	private Navegador navegador;

	public TxtBuscaKeyListener(Navegador navegador) {
		this.navegador = navegador;
	}

	@Override
	public void keyPressed(KeyEvent evt) {
		// Events already consumed by another listener are skipped, and any other key is left
		// unhandled.
		if (!evt.isConsumed()) {
			switch (evt.getKeyCode()) {
			case KeyEvent.VK_DOWN:
				navegador.proximo();
				break;
			case KeyEvent.VK_UP:
				navegador.anterior();
				break;
			case KeyEvent.VK_PAGE_DOWN:
				navegador.proximaPagina();
				break;
			case KeyEvent.VK_PAGE_UP:
				navegador.paginaAnterior();
				break;
			}
		}
	}
}

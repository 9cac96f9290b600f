/*
 * Builds a Swing menu bar step by step while remembering which menu receives new entries. Call
 * criarBarraDeMenus first, then criarMenu to start each top-level menu. Items and separators go
 * into whichever menu is current, criarSubMenu and sairDoSubMenu move one level down and back, and
 * menuBarCriado returns the finished bar. The MdiBuilder methods are left to subclasses.
 */
package com.lib.swing.mdi;

import com.lib.swing.plus.utils.BlackAndWhiteEtchedBorder;

import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JSeparator;
import javax.swing.KeyStroke;

public abstract class AbstractMdiBuilder implements MdiBuilder {

	private JMenuBar menuBar;
	/**
	 * Menu that criarItemDeMenu and criarSeparador append to; it is null until criarMenu runs.
	 */
	private JMenu menuAtual;
	/**
	 * Only one parent is kept. After two nested criarSubMenu calls, sairDoSubMenu returns to the
	 * first submenu, and a second call does nothing.
	 */
	private JMenu oldMenu;

	protected void criarBarraDeMenus() {
		menuBar = new JMenuBar();
		menuBar.setBorder(new BlackAndWhiteEtchedBorder());
	}

	protected void criarMenu( String texto ) {
		criarMenu( texto, '\0' );
	}

	protected void criarMenu( String texto, char mnemonic ) {
		menuAtual = new JMenu( texto );
		if ( mnemonic != '\0' ){
			menuAtual.setMnemonic( mnemonic );
		}
		menuBar.add( menuAtual );
	}

	protected void criarSubMenu( String texto ) {
		oldMenu = menuAtual;

		JMenu subMenu = new JMenu( texto );
		menuAtual.add( subMenu );
		menuAtual = subMenu;
	}

	protected void sairDoSubMenu() {
		if ( oldMenu != null ) {
			menuAtual = oldMenu;
			oldMenu = null;
		}
	}

	protected JMenuItem criarItemDeMenu( String texto, ActionListener actl ) {
		return criarItemDeMenu( texto, actl, "" );
	}

	protected JMenuItem criarItemDeMenu( String texto, ActionListener actl, String atalho ) {
		return criarItemDeMenu( texto, actl, atalho, '\0' );
	}

	protected JMenuItem criarItemDeMenu( String texto, ActionListener actl, String atalho, char mnemonic ) {
		JMenuItem menuItem = new JMenuItem( texto );

		// An empty atalho means no accelerator, and a null one fails here. Otherwise the text is
		// parsed by KeyStroke.getKeyStroke, e.g. "control S".
		if ( !atalho.isEmpty() ){
			menuItem.setAccelerator( KeyStroke.getKeyStroke( atalho ) );
		}

		if ( mnemonic != '\0' ){
			menuItem.setMnemonic( mnemonic );
		}

		menuItem.addActionListener( actl );

		menuAtual.add( menuItem );
		return menuItem;
	}

	protected void criarSeparador() {
		menuAtual.add( new JSeparator() );
	}

	protected void alinharProximosADireita() {
		// The bar lays its menus out in a row, so glue added here pushes every menu created
		// afterwards to the right edge.
		menuBar.add( Box.createHorizontalGlue() );
	}

	protected JMenuBar menuBarCriado() {
		return menuBar;
	}

}

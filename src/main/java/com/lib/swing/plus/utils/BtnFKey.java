package com.lib.swing.plus.utils;

import com.lib.swing.imagens.SwingLibResources;
import com.lib.swing.plus.cps.MyJButton;

import java.awt.Dimension;

/**
 * Fixed-size button for the F-key lookup action; the tooltip names F4, but no key binding is set
 * here.
 */
public class BtnFKey extends MyJButton {
	/** Gera um botão com o ícone de tecla F para o componente. */
	public BtnFKey() {
		// Configura o ícone do botão.
		setIcon(SwingLibResources.getIcon("FKEY_WINDOW.png"));
		// Preferred, minimum and maximum are all 32x25, so layout managers can neither stretch nor
		// shrink the button.
		setPreferredSize(new Dimension(32, 25));
		// Evita deformação maxima e mínima.
		setMinimumSize(new Dimension(32, 25));
		setMaximumSize(new Dimension(32, 25));
		setToolTipText("Abrir cadastro (F4)");
	}
}

package com.lib.swing.plus.utils;

import com.lib.swing.plus.cps.MyJLabel;

import java.awt.Font;

import javax.swing.SwingConstants;

/**
 * Classe de um jlabel com fonte em negrito.
 */
public class LblNegrito extends MyJLabel {
	/**
	 * Exibe o componente com alinhamento a esquerda.
	 */
	public LblNegrito() {
		// Empty text, left aligned.
		this("");
	}

	/**
	 * Exibe o componente com alinhamento a esquerda.
	 *
	 * @param text Texto do componente.
	 */
	public LblNegrito(String text) {
		this(text, SwingConstants.LEFT);
	}

	/**
	 * Exibe o componente com alinhamento definido por parâmetro.
	 *
	 * @param text      Texto do componente.
	 * @param alignment Tipo de alinhamento.
	 */
	public LblNegrito(String text, int alignment) {
		// The bold font is derived from the font the label has at this moment, so a later setFont
		// replaces the bold.
		super(text);
		// Ativa o negrito:
		setFont(getFont().deriveFont(Font.BOLD));
		// Configura o alinhamento:
		setHorizontalAlignment(alignment);
	}
}

package com.lib.swing.plus.utils;

import com.lib.swing.plus.cps.MyJButton;

import javax.swing.SwingConstants;

/**
 * Botão com ícone e o texto abaixo.
 */
public class BtnTextoEmBaixo extends MyJButton {
	/**
	 * Centers the text horizontally under the icon.
	 */
	public BtnTextoEmBaixo() {
		setHorizontalTextPosition(SwingConstants.CENTER);
		setVerticalTextPosition(SwingConstants.BOTTOM);
	}

	public BtnTextoEmBaixo(String text) {
		this();
		setText(text);
	}

	/** Nunca exibe o tooltiptext quando o botão esta desabilitado. */
	@Override
	public String getToolTipText() {
		// Returning null while disabled means no tooltip is shown; the stored text is kept and
		// reappears once the button is enabled again.
		return isEnabled() ? super.getToolTipText() : null;
	}
}

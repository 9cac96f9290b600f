package com.lib.swing.plus.utils;

import com.lib.swing.imagens.SwingLibResources;
import com.lib.swing.plus.cps.MyJLabel;

import java.awt.Color;

import javax.swing.SwingConstants;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

/**
 * Classe que carrega um JLabel em amarelo claro simulando um alerta miniaturizado.
 */
public class LblAviso extends MyJLabel {
	/**
	 * Empty text, but it still shows the default alert icon.
	 */
	public LblAviso() {
		this("");
	}

	public LblAviso(String text) {
		// Uses the small alert icon from SwingLibResources.
		this(text, "ALERTA_SMALL.png");
	}

	public LblAviso(String text, String icone) {
		super(text);
		// Exibe a cor do background:
		setOpaque(true);
		// Configura uma cor amarelada:
		setBackground(new Color(255, 255, 204));
		// Orange line around 5 px of padding inside the yellow background.
		setBorder(new CompoundBorder(new LineBorder(Color.orange), new EmptyBorder(5, 5, 5, 5)));
		// A null or empty icon name gives a label with no icon.
		if (icone != null && !icone.isEmpty())
			setIcon(SwingLibResources.getIcon(icone));
		// Evita barrar o icone:
		setVerticalAlignment(SwingConstants.TOP);
		// Keeps the icon and text at the top when the label is taller than one line of text.
		setVerticalTextPosition(SwingConstants.TOP);
	}
}

package com.lib.swing.plus.utils;

import com.lib.swing.plus.cps.MyJButton;

import javax.swing.Icon;

/**
 * With no rollover icon the button shows a single image; the border and content fill are removed
 * in every case, so only the icon is painted.
 */
public class BtnSoImagem extends MyJButton {
	/**
	 * Apenas uma imagem! (Instancia 1 icone para o botão, sem ícone de
	 * rollover).
	 *
	 * @param icone ImageIcon
	 */
	public BtnSoImagem(Icon icone) {
		this(icone, null);
	}

	/**
	 * Apenas uma imagem! (Instancia 1 icone para o botão e o icone rolloverIcon que
	 * deve ser igual ao icone, só que com 'foco'). Essa consatnte mudança de cor é
	 * habilitada com o método 'setRolloverEnabled(true)'.
	 *
	 * @param icone   ImageIcon
	 * @param iconeUp ImageIcon para o Rolloveer (Seleção ou foco).
	 */
	public BtnSoImagem(Icon icone, Icon iconeUp) {
		// Aloca o ícone:
		setIcon(icone);
		// Se for informado ícone de seleção:
		if (iconeUp != null) {
			// Uma cor diferente do ícone:
			setRolloverEnabled(true);
			// Aplica o icone 'over':
			setRolloverIcon(iconeUp);
		}
		// Sem borda, sem fundo:
		setBorder(null);
		setBorderPainted(false);
		setContentAreaFilled(false);
	}
}

package com.lib.swing.plus.utils;

import com.lib.swing.plus.cps.MyJPanel;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;

import javax.swing.Box;
import javax.swing.border.Border;

/** Painel padrão para carregar qualquer outro painel com espaçamento. */
public class PnlComEspaco extends MyJPanel {
	/** Painel com espaçamento. */
	public PnlComEspaco(Component jc) {
		this(jc, 5, 5);
	}

	/** Painel com espaçamento. */
	public PnlComEspaco(Component jc, int hgap, int vgap) {
		// hgap is used for left and right and vgap for top and bottom; note that the five-argument
		// order is up, down, left, right.
		this(jc, vgap, vgap, hgap, hgap);
	}

	/**
	 * Painel com espaçamento. (First: Top; Last: Bottom; Before: Left; After:
	 * Right)
	 */
	public PnlComEspaco(Component jc, int upGap, int downGap, int leftgap, int rightGap) {
		// BorderLayout with struts on the four sides, so the gaps are fixed spacing around the
		// centered component.
		setLayout(new BorderLayout());
		add(Box.createVerticalStrut(upGap), BorderLayout.PAGE_START);
		add(Box.createHorizontalStrut(leftgap), BorderLayout.LINE_START);
		add(jc, BorderLayout.CENTER);
		add(Box.createHorizontalStrut(rightGap), BorderLayout.LINE_END);
		add(Box.createVerticalStrut(downGap), BorderLayout.PAGE_END);
	}

	/**
	 * Amarra o container em mais um painel (Com espaçamento personalizado) e aplica um estilo de borda preto e branco.
	 * 
	 * @param container Container para ser decorado.
	 * 
	 * @return PnlComEspaco Container decorado.
	 */
	public static PnlComEspaco decorateContainer(Container container) {
		return decorateContainer(container, new BlackAndWhiteEtchedBorder());
	}

	/**
	 * Amarra o container em mais um painel (Com espaçamento personalizado) e aplica um estilo de borda definido por parâmetro.
	 * 
	 * @param container Container para ser decorado.
	 * @param border Borda a ser aplicada no novo container.
	 * 
	 * @return PnlComEspaco Container decorado.
	 */
	public static PnlComEspaco decorateContainer(Container container, Border border) {
		// The decorated container gets 5-pixel gaps inside the border.
		PnlComEspaco pnlComEspaco = new PnlComEspaco(container);
		pnlComEspaco.setBorder(border);
		return pnlComEspaco;
	}
}

package com.lib.swing.plus.utils;

import java.awt.Color;

import javax.swing.border.EtchedBorder;

/**
 * Etched border whose highlight is black and whose shadow is white, passed in that order to
 * EtchedBorder.
 */
public class BlackAndWhiteEtchedBorder extends EtchedBorder {
	/**
	 * Construtor padrão. (Cores: preto e branco)
	 */
	public BlackAndWhiteEtchedBorder() {
		super(Color.black, Color.white);
	}
}

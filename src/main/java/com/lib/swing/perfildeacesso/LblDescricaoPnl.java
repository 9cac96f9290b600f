/*
 * Right-aligned label for a row's description, as wide as getXDescricao and as tall as a row, so
 * the cells after it start at the same offset in every row.
 */
package com.lib.swing.perfildeacesso;

import java.awt.Dimension;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

class LblDescricaoPnl extends JLabel {

	LblDescricaoPnl( String text, IDimensoes dimensoes ) {
		super( text );
		setHorizontalAlignment( SwingConstants.RIGHT );

		setPreferredSize( new Dimension( dimensoes.getXDescricao(), dimensoes.getYPainel() ) );
	}

}

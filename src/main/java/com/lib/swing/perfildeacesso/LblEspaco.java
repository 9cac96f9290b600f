/*
 * Empty label sized like one checkbox cell, holding the place of an absent column.
 */
package com.lib.swing.perfildeacesso;

import java.awt.Dimension;

import javax.swing.JLabel;

class LblEspaco extends JLabel {

	LblEspaco( IDimensoes dimensoes ) {
		setPreferredSize( new Dimension( dimensoes.getXCp(), dimensoes.getYCp() ) );
	}

}

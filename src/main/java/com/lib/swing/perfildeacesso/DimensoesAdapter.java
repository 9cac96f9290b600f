/*
 * Supplies fixed pixel sizes and a rounded light-gray line border for the permission grid.
 */
package com.lib.swing.perfildeacesso;

import java.awt.Color;

import javax.swing.border.Border;
import javax.swing.border.LineBorder;

public class DimensoesAdapter implements IDimensoes {

	public int getXPainel() {
		// Row width: a 200-pixel description plus four 80-pixel cells is 520, leaving 40 for the
		// 5-pixel flow gaps and the border.
		return 560;
	}

	public int getYPainel() {
		return 25;
	}

	public int getXFlowLayout() {
		return 5;
	}

	public int getYFlowLayout() {
		return 0;
	}

	public int getXCp() {
		return 80;
	}

	public int getYCp() {
		return 25;
	}
	
	public Border getBorder() {
		// A new border object is made on every call.
		return new LineBorder( Color.lightGray, 1, true );
	}
	
	public int getXDescricao() {
		return 200;
	}

}

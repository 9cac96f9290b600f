/*
 * Sizes and border shared by the permission rows, the header and the spacers so that they line up
 * in columns; DimensoesAdapter gives one set of values.
 */
package com.lib.swing.perfildeacesso;

import javax.swing.border.Border;

public interface IDimensoes {

	public int getXPainel();

	public int getYPainel();

	public int getXFlowLayout();

	public int getYFlowLayout();

	public int getXCp();

	public int getYCp();

	public int getXDescricao();

	public Border getBorder();
}

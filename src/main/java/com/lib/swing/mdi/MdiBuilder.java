/*
 * Supplies the parts that JFrameMdi assembles; any of these methods may return null to leave that
 * part out.
 */
package com.lib.swing.mdi;

import java.awt.Component;

import javax.swing.JMenuBar;
import javax.swing.JPanel;

public interface MdiBuilder {

	public JMenuBar getJMenuBar();

	public JPanel getToolBar();

	public Component[] getDesktopPaneComponents();

	public JPanel getPnlStatus();
	
}

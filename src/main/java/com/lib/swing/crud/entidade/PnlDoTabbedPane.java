/*
 * Panel meant for use as a tab page. Its border combines a raised bevel with five pixels of inner
 * padding on each side.
 */
package com.lib.swing.crud.entidade;

import java.awt.LayoutManager;

import javax.swing.JPanel;
import javax.swing.border.BevelBorder;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;

public class PnlDoTabbedPane extends JPanel {
 
    public PnlDoTabbedPane() {
        // Passing null gives the panel no layout manager, so its children need explicit bounds
        // unless a layout is set later.
        this(null);
    }
    
    public PnlDoTabbedPane(LayoutManager layout) {
        super(layout);
        setBorder(new CompoundBorder(new BevelBorder(BevelBorder.RAISED), new EmptyBorder(5, 5, 5, 5)));
    }
    
}

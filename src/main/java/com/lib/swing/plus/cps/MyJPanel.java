package com.lib.swing.plus.cps;

import java.awt.LayoutManager;

import javax.swing.JPanel;

/**
 * Painel base dos componentes da biblioteca.
 */
public class MyJPanel extends JPanel {
    
    public MyJPanel() {
        super();
    }
    
    /**
     * The layout goes straight to JPanel. The no-argument constructor keeps JPanel's FlowLayout.
     */
    public MyJPanel(LayoutManager layout) {
        super(layout);
    }
}

package com.lib.swing.plus.cps;

import javax.swing.JLabel;

/**
 * Label base dos componentes da biblioteca.
 */
public class MyJLabel extends JLabel {
    
    /**
     * This only mirrors JLabel's constructors; the behaviour is unchanged JLabel.
     */
    public MyJLabel() {
        super();
    }
    
    public MyJLabel(String text) {
        super(text);
    }
}

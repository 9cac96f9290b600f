/*
 * Clears a JLabel by setting its text to a single space rather than to an empty string.
 */
package com.lib.swing.crud.entidade;

import javax.swing.JLabel;

public class LabelCleaner extends AbstractCompCleaner {

    private JLabel lbl;
    
    public LabelCleaner(JLabel lbl) {
        super(lbl);
        this.lbl=lbl;
    }

    @Override
    public void cleanComponent() {
        lbl.setText(" ");
    }
    
}

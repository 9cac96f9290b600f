/*
 * Clears a combo box by selecting null, which leaves its list of items untouched.
 */
package com.lib.swing.crud.entidade;

import javax.swing.JComboBox;

public class CmbBoxCleaner extends AbstractCompCleaner {

    private JComboBox cmb;
    
    public CmbBoxCleaner(JComboBox cmb) {
        super(cmb);
        this.cmb = cmb;
    }

    @Override
    public void cleanComponent() {
        cmb.setSelectedItem(null);
    }
    
}

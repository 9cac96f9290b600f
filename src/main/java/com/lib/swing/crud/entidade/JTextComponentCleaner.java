/*
 * Clears a text component with setText(""); CampoDaEnt also uses it for text inside scroll panes
 * and spinner editors.
 */
package com.lib.swing.crud.entidade;

import javax.swing.text.JTextComponent;

public class JTextComponentCleaner extends AbstractCompCleaner {

    private JTextComponent txtComp;
    
    public JTextComponentCleaner(JTextComponent txtComp) {
        super(txtComp);
        this.txtComp=txtComp;
    }

    @Override
    public void cleanComponent() {
        txtComp.setText("");
    }
    
}

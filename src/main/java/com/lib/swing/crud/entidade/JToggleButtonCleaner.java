/*
 * Clears a toggle button by deselecting it; this also covers check boxes and radio buttons, which
 * extend JToggleButton.
 */
package com.lib.swing.crud.entidade;

import javax.swing.JToggleButton;

public class JToggleButtonCleaner extends AbstractCompCleaner {

    private JToggleButton btn;
    
    public JToggleButtonCleaner(JToggleButton btn) {
        super(btn);
        this.btn=btn;
    }

    @Override
    public void cleanComponent() {
        btn.setSelected(false);
    }
    
}

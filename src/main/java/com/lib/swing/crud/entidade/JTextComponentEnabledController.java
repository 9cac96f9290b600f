/*
 * Toggles a text component's editability instead of its enabled state, so "disabling" only blocks
 * editing and leaves the component enabled.
 */
package com.lib.swing.crud.entidade;

import javax.swing.text.JTextComponent;

public class JTextComponentEnabledController extends EnabledController {

    private JTextComponent jTextComponent;
    
    public JTextComponentEnabledController(JTextComponent jTextComponent) {
        this.jTextComponent = jTextComponent;
    }

    @Override
    void habilitarComponente(boolean habilitar) {
        jTextComponent.setEditable(habilitar);
    }
    
}

/*
 * Fallback controller that toggles a component through setEnabled; CampoDaEnt uses it when no more
 * specific type matches.
 */
package com.lib.swing.crud.entidade;

import java.awt.Component;

public class DefaultEnabledController extends EnabledController {

    
    private Component component;
    
    public DefaultEnabledController(Component component) {
        this.component = component;
    }

    @Override
    void habilitarComponente(boolean habilitar) {
        component.setEnabled(habilitar);
    }
    
}

/*
 * One-method strategy that resets a component's shown value to an empty state.
 */
package com.lib.swing.crud.entidade;

public interface CompCleaner {
    
    public void cleanComponent();
    
}

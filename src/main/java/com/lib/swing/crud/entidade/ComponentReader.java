/*
 * Reads a value from a Swing component and returns it as a plain Object.
 */
package com.lib.swing.crud.entidade;

import java.awt.Component;

public interface ComponentReader {
    
    public Object getParamFromComp(Component component);
    
}

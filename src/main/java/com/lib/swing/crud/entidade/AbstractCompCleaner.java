/*
 * Base for cleaners: the constructor rejects a null component with a NullPointerException;
 * subclasses store their own reference.
 */
package com.lib.swing.crud.entidade;

import java.awt.Component;

public abstract class AbstractCompCleaner implements CompCleaner {
    
    public AbstractCompCleaner(Component comp) {
        if(comp==null) throw new NullPointerException("Comp não pode ser null!");
    }
    
}

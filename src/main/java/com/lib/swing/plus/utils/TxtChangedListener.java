/*
 * Adapts DocumentListener to one textChanged callback fired for both insertions and removals.
 */
package com.lib.swing.plus.utils;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * DocumentListener que reune insercoes e remocoes em um so evento.
 */
public abstract class TxtChangedListener implements DocumentListener {
    
    public abstract void textChanged(DocumentEvent de);
    
    @Override
    public void insertUpdate(DocumentEvent de) {
        textChanged(de);
    }
    
    @Override
    public void removeUpdate(DocumentEvent de) {
        textChanged(de);
    }
    
    /**
     * Attribute-only changes carry no text change, so they are ignored.
     */
    @Override
    public void changedUpdate(DocumentEvent de) {
    }
}

package com.lib.swing.plus.docfilters;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

/**
 * Filtro base: insercoes e substituicoes so passam quando
 * {@link #replaceOk(DocumentFilter.FilterBypass, int, int, String, AttributeSet)}
 * permite; uma exclusao pura sempre passa.
 */
public abstract class MyDocFilter extends DocumentFilter {
    
    public abstract boolean replaceOk(DocumentFilter.FilterBypass fb, int offset, int length, String text, AttributeSet attrs);
    
    @Override
    public void insertString(DocumentFilter.FilterBypass fb, int offset, String text, AttributeSet attrs) throws BadLocationException {
        // Inserts go through replace with length 0, so subclasses validate in one place.
        replace(fb, offset, 0, text, attrs);
    }
    
    @Override
    public void replace(DocumentFilter.FilterBypass fb, int offset, int length, String text, AttributeSet attrs) throws BadLocationException {
        // Null or empty text is a pure deletion and skips the check. Rejected text is dropped
        // silently.
        if (text == null || text.isEmpty() || replaceOk(fb, offset, length, text, attrs)) {
            super.replace(fb, offset, length, text, attrs);
        }
    }
}

/*
 * Clears a TxtHTML by passing null to setHtml rather than an empty string.
 */
package com.lib.swing.crud.entidade;

import com.lib.swing.plus.utils.TxtHTML;

public class TxtHTMLCleaner extends AbstractCompCleaner {

    private TxtHTML txtHtml;
    
    public TxtHTMLCleaner(TxtHTML txtHtml) {
        super(txtHtml);
        this.txtHtml=txtHtml;
    }

    @Override
    public void cleanComponent() {
        txtHtml.setHtml(null);
    }
    
}

/*
 * Arrow button inside a TxtComAutoCompletar that focuses the field and calls autoCompletar with an
 * empty string when pressed.
 */
package com.lib.swing.autocompletar;

import com.lib.swing.imagens.SwingLibResources;
import com.lib.swing.plus.cps.MyJButton;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AcButton extends MyJButton {

    AcButton() {
        // Not focusable, so a click leaves keyboard focus with the text field.
        this.setFocusable(false);
        this.setIcon(SwingLibResources.getIcon("SETA_AUTO_COMPLETAR.png"));
        this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        this.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // The button's direct parent must be the TxtComAutoCompletar that owns it; any
                // other parent throws ClassCastException.
                TxtComAutoCompletar txt = (TxtComAutoCompletar)AcButton.this.getParent();
                txt.requestFocusInWindow();
                txt.autoCompletar("");
            }
        });
        this.setOpacity(0.5f);
        // Equal minimum, maximum and preferred sizes pin the button at 20 by 15.
        this.setMinimumSize(new Dimension(20, 15));
        this.setMaximumSize(new Dimension(20, 15));
        this.setPreferredSize(new Dimension(20, 15));
    }

}

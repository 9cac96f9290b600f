/*
 * Frame with a given title and size that disposes itself on close, can be centred over a component
 * and can start maximized. The title-only constructor uses 800x600, no component and maximized.
 */
package com.lib.swing.plus.cps;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;

import javax.swing.JFrame;

public class MyJFrame extends JFrame {
    public MyJFrame(final String title) {
        this(null, title, 800, 600, true);
    }
    
    public MyJFrame(final Component cp, final String title, final int width, final int heigth) {
        this(cp, title, width, heigth, false);
    }
    
    public MyJFrame(final Component cp, final String title, final int width, final int heigth, final boolean maximized) {
        super(title);
        this.setPreferredSize(new Dimension(width, heigth));
        // Size is set before centralizar because the centering uses this frame's current size.
        this.setSize(width, heigth);
        this.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        this.centralizar(cp);
        if(maximized)
            this.setExtendedState(JFrame.MAXIMIZED_BOTH);
    }
    
    private void centralizar(final Component cont) {
        // With no component the frame keeps its default location; otherwise cont must be showing
        // on screen, since getLocationOnScreen throws when it is not.
        if(cont == null)
            return;
        
        Point pDialog = new Point();
        final Point pIFrame = cont.getLocationOnScreen();
        
        pDialog.x = (cont.getSize().width - this.getSize().width) / 2;
        pDialog.y = (cont.getSize().height - this.getSize().height) / 2;
        
        if (pIFrame.x > 0) pDialog.x = pDialog.x + pIFrame.x;
        if (pIFrame.y > 0) pDialog.y = pDialog.y + pIFrame.y;
        
        this.setLocationRelativeTo(null);
        this.setLocation(pDialog);
    }
    
    
}

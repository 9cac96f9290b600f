/*
 * Base dialog owned by the frame of a given component, fixed in size, that routes both the window
 * close button and the Escape key to the subclass's fechar. Because the close operation does
 * nothing by itself, the dialog stays open unless fechar hides or disposes it.
 */
package com.lib.swing.plus.cps;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.AbstractAction;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JRootPane;
import javax.swing.KeyStroke;

public abstract class MyJDialog extends JDialog {

    public MyJDialog(final Component cp, boolean modal, final int width, final int heigth) {
        super(JOptionPane.getFrameForComponent(cp), modal);
        // Size is set before centralizar because the centering math reads this dialog's size.
        this.setSize(new Dimension(width, heigth));
        this.centralizar(cp);
        this.configurar();
    }
    
    public MyJDialog(final Component cp, boolean modal, Rectangle bounds) {
        super(JOptionPane.getFrameForComponent(cp), modal);
        this.setBounds(bounds);
        this.configurar();
    }
    
    public MyJDialog(final Component cp, boolean modal) {
        super(JOptionPane.getFrameForComponent(cp), modal);
        this.configurar();
    }
    
    private void configurar() {
        this.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        this.setResizable(false);
        this.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                MyJDialog.this.fechar();
            }
        });
    }
    
    public abstract void fechar();

    /**
     * Centres over cont, which must be showing on screen because getLocationOnScreen throws
     * otherwise; null centres on the screen. E.g. an 800x600 cont at (100, 50) and a 400x300
     * dialog give (200 + 100, 150 + 50) = (300, 200); a negative screen coordinate is not added.
     */
    public final void centralizar(final Component cont) {
        
        if (cont == null) {
            this.setLocationRelativeTo(null);
            return;
        }
        
        Point pDialog = new Point();
        final Point pIFrame = cont.getLocationOnScreen();
        
        pDialog.x = (cont.getSize().width - this.getSize().width) / 2;
        pDialog.y = (cont.getSize().height - this.getSize().height) / 2;
        
        if (pIFrame.x > 0) pDialog.x = pDialog.x + pIFrame.x;
        if (pIFrame.y > 0) pDialog.y = pDialog.y + pIFrame.y;
        
        this.setLocationRelativeTo(null);
        this.setLocation(pDialog);
    }
    
    @Override
    protected JRootPane createRootPane() {
        JRootPane r = super.createRootPane();
        InputMap m = r.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        // The true flag binds the key's release, and the ancestor-of-focused map makes Escape work
        // wherever focus sits inside the dialog.
        KeyStroke s = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, true);

        m.put(s, "Escape");
        r.getActionMap().put("Escape", new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                MyJDialog.this.fechar();
            }
        });
        
        return r;
    }
}

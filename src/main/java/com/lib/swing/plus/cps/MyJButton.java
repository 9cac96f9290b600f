/*
 * Button whose painting can be faded by an opacity factor and which fires a click when Enter is
 * pressed and released on it.
 */
package com.lib.swing.plus.cps;

import java.awt.AlphaComposite;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JButton;

public class MyJButton extends JButton {
    private float opacity = 1.0f;
    
    public MyJButton() {
        this("");
    }
    
    public MyJButton(String text) {
        super(text);
        setOpaque(false);
        // Enter triggers doClick only after both the press and the release reach this button, so a
        // release that arrives after focus moved here does nothing.
        this.addKeyListener(new KeyAdapter() {
            private boolean keyPressed = false;

            @Override
            public void keyPressed(KeyEvent e) {
                if (e.getKeyChar() == '\n') {
                    keyPressed = true;
                }
            }

            @Override
            public void keyReleased(KeyEvent e) {
                if (e.getKeyChar() == '\n' && keyPressed) {
                    MyJButton.this.doClick();
                    keyPressed = false;
                }
            }
        });
    }
    
     public float getOpacity() {
        return opacity;
    }

    /**
     * Values must lie between 0 and 1, since AlphaComposite.getInstance rejects others at the next
     * paint.
     */
    public void setOpacity(float opacity) {
        this.opacity = opacity;
        repaint();
    }

    @Override
    public void paint(Graphics g) {
        // Paints through a copy of the Graphics with an alpha composite, e.g. 0.5f draws at half
        // strength; disposing the copy leaves the caller's Graphics unchanged, and
        // setOpaque(false) lets what lies beneath show through.
        Graphics2D g2 = (Graphics2D) g.create();
        g2.setComposite(AlphaComposite.getInstance(
                AlphaComposite.SRC_OVER, opacity));
        super.paint(g2);
        g2.dispose();
    }
    
    public void setPreferredWidth(int width) {
        super.setPreferredSize(new Dimension(width, getPreferredSize().height));
    }
}

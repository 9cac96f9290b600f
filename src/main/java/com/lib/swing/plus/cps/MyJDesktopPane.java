package com.lib.swing.plus.cps;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;

import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;
import javax.swing.JViewport;

/**
 * Desktop com imagem ou cor de fundo, que cresce dentro do JScrollPane para
 * alcancar os frames que ficam fora da area visivel.
 */
public class MyJDesktopPane extends JDesktopPane {
    
    private Image fundo;
    
    /**
     * @param fundo imagem de fundo, pode ser null
     * @param tipo 0: a imagem e esticada sobre todo o desktop
     */
    public MyJDesktopPane(Image fundo, int tipo) {
        setBackgroundImage(fundo, tipo);
    }
    
    public MyJDesktopPane(Color cor) {
        setBackgroundColor(cor);
    }
    
    /**
     * @param tipo 0: a imagem e esticada sobre todo o desktop
     */
    public void setBackgroundImage(Image fundo, int tipo) {
        this.fundo = fundo;
        repaint();
    }
    
    public void setBackgroundColor(Color cor) {
        // Clearing the image is what lets the colour show.
        fundo = null;
        setBackground(cor);
        repaint();
    }
    
    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        if (fundo != null) {
            // The image is drawn after the background fill and stretched to the current size, so
            // the colour is hidden while an image is set.
            g.drawImage(fundo, 0, 0, getWidth(), getHeight(), this);
        }
    }
    
    /**
     * O tamanho preferido passa a ser a uniao do viewport com os frames.
     */
    public void resizeDesktop() {
        if (getParent() instanceof JViewport) {
            // The area starts at the viewport's extent at the origin. For example, an 800x600 view
            // with a 300x200 frame at 700,500 becomes 1000x700.
            final Rectangle area = new Rectangle(((JViewport) getParent()).getExtentSize());
            for (JInternalFrame frame : getAllFrames()) {
                if (frame.isVisible()) {
                    area.add(frame.getBounds());
                }
            }
            setPreferredSize(area.getSize());
            revalidate();
        }
    }
}

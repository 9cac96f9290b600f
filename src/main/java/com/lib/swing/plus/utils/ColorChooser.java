/*
 * Button whose 16 by 16 icon is painted from the current colour each time it is drawn, so setCor
 * only needs a repaint to update it. A click opens JColorChooser with the current colour
 * preselected. Listeners added through adicionarListener run only after the user confirms a
 * choice, not when setCor is called directly.
 */
package com.lib.swing.plus.utils;

import com.lib.swing.plus.cps.MyJButton;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JColorChooser;

/**
 * Botao que mostra a cor atual e, ao ser clicado, abre o dialogo de escolha
 * de cor.
 */
public class ColorChooser extends MyJButton {
    
    private final List<Runnable> listeners = new ArrayList<>();
    private final Component owner;
    private Color cor;
    
    public ColorChooser(Component owner, Color cor) {
        this.owner = owner;
        this.cor = cor;
        setToolTipText("Escolher Cor");
        setIcon(new Icon() {
            @Override
            public void paintIcon(Component c, Graphics g, int x, int y) {
                g.setColor(getCor());
                g.fillRect(x, y, getIconWidth(), getIconHeight());
                g.setColor(Color.GRAY);
                // The outline is drawn one pixel short so it stays inside the 16 pixel square.
                g.drawRect(x, y, getIconWidth() - 1, getIconHeight() - 1);
            }
            
            @Override
            public int getIconWidth() {
                return 16;
            }
            
            @Override
            public int getIconHeight() {
                return 16;
            }
        });
        addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                escolherCor();
            }
        });
    }
    
    private void escolherCor() {
        // With no owner, the dialog is placed relative to the button. Cancelling returns null,
        // which leaves the colour unchanged and notifies no one.
        final Color escolhida = JColorChooser.showDialog(
                owner == null ? this : owner, "Escolher Cor", cor);
        if (escolhida != null) {
            setCor(escolhida);
            for (Runnable listener : listeners) {
                listener.run();
            }
        }
    }
    
    public Color getCor() {
        return cor;
    }
    
    public void setCor(Color cor) {
        this.cor = cor;
        repaint();
    }
    
    public void adicionarListener(Runnable listener) {
        listeners.add(listener);
    }
}

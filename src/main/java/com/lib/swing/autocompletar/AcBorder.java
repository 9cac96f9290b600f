package com.lib.swing.autocompletar;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.border.AbstractBorder;

/**
 * Borda do TxtComAutoCompletar: posiciona o botão de auto-completar na borda
 * direita do campo e, enquanto o campo está validado, reserva o espaço dele
 * para que o texto não fique por baixo.
 */
class AcBorder extends AbstractBorder implements PropertyChangeListener {

    private final AcButton botao;
    private boolean validado = false;

    AcBorder(AcButton botao) {
        this.botao = botao;
    }

    @Override
    public Insets getBorderInsets(Component c, Insets insets) {
        // Only the right inset is set, and only while validado, so the text does not run under the
        // button.
        insets.set(0, 0, 0, validado ? botao.getWidth() : 0);
        return insets;
    }

    @Override
    public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
        // The button sits at the right edge, centred vertically. For example, height 24 and button
        // height 16 give y + 4.
        botao.setLocation(x + width - botao.getWidth(), y + (height - botao.getHeight()) / 2);
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        validado = (Boolean) evt.getNewValue();
        final Component c = (Component) evt.getSource();
        // The insets changed, so the layout must be redone.
        c.revalidate();
        c.repaint();
    }
}

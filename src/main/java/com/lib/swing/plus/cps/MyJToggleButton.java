package com.lib.swing.plus.cps;

import java.awt.AlphaComposite;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JToggleButton;

/**
 * 
 * É camponente irá lhe prover mais opções, mais comportamentos e novas aparências
 * alternativas para um botão
 *
 */
public class MyJToggleButton extends JToggleButton {
	/**
	 * Construtor padrão que chama o construtor {@link #MyJToggleButton(String)} 
	 */
	public MyJToggleButton() {
		this("");
	}
	
	/**
	 * Construtor básico para este botão, com texto que ficará em um label por sobre
	 * o botão
	 * 
	 * @param text Texto que ficará acima do botão
	 */
	public MyJToggleButton(String text) {
		super(text);
		setOpaque(false);
		// Enter activates the button by firing doClick on release, but only when the press was
		// also seen by this component.
		this.addKeyListener( new KeyAdapter() {
			// Keeps a release that arrives without a matching press, such as when focus moves onto
			// the button with Enter held, from clicking it.
			private boolean keyPressed = false;
			@Override
			public void keyPressed(KeyEvent e) {
				if( e.getKeyChar() == KeyEvent.VK_ENTER ) {
					keyPressed = true;
				}
			}
			@Override
			public void keyReleased(KeyEvent e) {
				// VK_ENTER is compared against getKeyChar, which matches because the Enter
				// character and the key code share the value 10.
				if( e.getKeyChar() == KeyEvent.VK_ENTER && keyPressed ) {
					doClick();
					keyPressed = false;
				}
			}
		} );
	}
	
	/**
	 * É a opacidade com a qual este botão será desenhado. O valor do campo
	 * {@link #opacity} inicia-se em 1.0F ou 100% de opacidade
	 */
	private float opacity = 1.0F;
	
	/**
	 * Retorna o nível de opacidade deste objeto
	 *
	 * @return Um valor entre 0.0F e 1.0F que indica o quão claras ou escuras
	 * as cores atrás dele serão exibidas
	 */
	public float getOpacity() {
		return opacity;
	}

	/**
	 * Define o nível de opacidade para este objeto
	 * 
	 * @param opacity É um parâmetro que representa o percentual de opacidade
	 * na tela para a fonte e para o próprio objeto. Onde 1.0F é completamente
	 * visível (0% de transparência), de forma que 0,63F será um botão
	 * 37% transparente.
	 */
	public void setOpacity(float opacity) {
		this.opacity = opacity;
		repaint();
	}
	
	/**
	 * Método redefinido para desenhar o botão com algum grau de opacidade
	 * 
	 * @see javax.swing.JComponent#paint(java.awt.Graphics)
	 */
	@Override
	public void paint(Graphics g) {
		// Works on a copy of the Graphics so that the alpha composite does not leak to siblings
		// painted with the same context.
		Graphics2D g2 = (Graphics2D) g.create();
		// AlphaComposite.getInstance throws IllegalArgumentException when opacity is outside 0.0
		// to 1.0, so setOpacity with such a value fails at the next paint.
		g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, opacity));
		super.paint(g2);
		g2.dispose();
	}
}

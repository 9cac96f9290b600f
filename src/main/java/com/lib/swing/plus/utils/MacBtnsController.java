/*
 * Enlarges and brightens a row of buttons around the one under the mouse, with the effect fading
 * by distance, and restores them all when the mouse leaves. control copies the array, applies the
 * default opacity and records each button's current bounds, so it must run after the buttons are
 * laid out. Every listener reads these shared static fields, so a later call to control replaces
 * the state all listeners see.
 */
package com.lib.swing.plus.utils;

import com.lib.swing.plus.cps.MyJButton;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Arrays;

import javax.swing.border.Border;
import javax.swing.border.LineBorder;

/**
 * Cria uma animação estilo Mac para uma tabela de botões.
 * <p>
 * 
 * Requisitos do Botão:
 * 
 * <pre>
 * mButton.setVerticalTextPosition(SwingConstants.CENTER);
 * mButton.setHorizontalTextPosition(SwingConstants.CENTER);
 * mButton.setContentAreaFilled(false);
 * mButton.setBorderPainted(false);
 * mButton.setArcBorderRadius(20);
 * </pre>
 * 
 * Possibilidade:
 * 
 * <pre>
 * MacBtnsController.control(btns, 1.0F);
 * </pre>
 *
 */
public class MacBtnsController {
	private static MyJButton[] btns;
	/**
	 * Original bounds from configurarBtns; each resize starts from these, not the current size, so
	 * repeated hovers never compound growth.
	 */
	private static Rectangle[] bounds;
	private static float defaultOpacity;

	/**
	 * Aplicar animação personalizada nos botões. 
	 * 
	 * @param btns           Botões a serem animados.
	 * @param defaultOpacity Opacidade padrão dos botões.
	 */
	public static void control(MyJButton[] btns, float defaultOpacity) {
		// Copies the array, so later changes to the caller's array don't change which buttons are
		// animated.
		MacBtnsController.btns = Arrays.copyOf(btns, btns.length);
		MacBtnsController.defaultOpacity = defaultOpacity;
		configurarBtns();
	}

	private static void configurarBtns() {
		bounds = new Rectangle[btns.length];

		for (int i = 0; i < btns.length; i++) {
			MyJButton btnTransparente = btns[i];
			// Armazena um limite de tamanho do botão selecionado:
			bounds[i] = btnTransparente.getBounds();
			btnTransparente.setOpacity(defaultOpacity);
			btnTransparente.setFocusable(false);
			btnTransparente.addMouseListener(new MacMouseListener());
		}
	}

	private static int indexOf(MyJButton b) {
		for (int i = 0; i < btns.length; i++) {
			MyJButton btnTransparente = btns[i];
			if (btnTransparente.equals(b))
				return i;
		}
		// A button not found falls back to index 0, so the first button is treated as the hovered
		// one.
		return 0;
	}

	private static class MacMouseListener extends MouseAdapter {
		@Override
		public void mouseEntered(MouseEvent e) {
			animarBtns(indexOf((MyJButton) e.getSource()));
		}

		@Override
		public void mouseExited(MouseEvent e) {
			aplicarPadraoEmTodos();
		}

		private void alterarTamanho(MyJButton b, float fator, boolean atual, int index) {
			// Bounds original do botão:
			Rectangle r = bounds[index];

			int height = r.height;
			int width = r.width;
			int newHeight;
			// Se for o botão selecionado (No meio):
			if (atual)
				newHeight = (int) (height * (fator - 0.02f));
			else
				newHeight = (int) (height * fator);
			int newWidth = (int) (width * fator);
			// Centres the growth: width 100 at factor 1.12 gives 112, so x moves left by 6 and the
			// button grows equally on both sides.
			int newY = r.y - ((newHeight - height) / 2);
			int newX = r.x - ((newWidth - width) / 2);
			b.setBounds(newX, newY, newWidth, newHeight);
		}

		private void aplicarPadraoEmTodos() {
			for (int i = 0; i < btns.length; i++) {
				MyJButton btnTransparente = btns[i];
				btnTransparente.setOpacity(defaultOpacity);
				btnTransparente.setBounds(bounds[i]);
				btnTransparente.setBorder(null);
			}
		}

		private void animarBtns(int atual) {
			for (int index = 0; index < btns.length; index++) {
				MyJButton btnTransparente = btns[index];
				// Distance in array positions from the hovered button; getOpacity and
				// getSizeFactor map it to the falloff.
				int diff = Math.abs(index - atual);
				btnTransparente.setOpacity(getOpacity(diff));
				alterarTamanho(btnTransparente, getSizeFactor(diff), diff == 0, index);
			}
		}

		/**
		 * Opacity drops by 0.15 per position through distance four, then by 0.05; beyond six the
		 * default opacity applies.
		 */
		private float getOpacity(int diff) {
			float opacity;
			switch (diff) {
			case 0:
				opacity = 1.0f;
				break;
			case 1:
				opacity = 0.85f;
				break;
			case 2:
				opacity = 0.7f;
				break;
			case 3:
				opacity = 0.55f;
				break;
			case 4:
				opacity = 0.4f;
				break;
			case 5:
				opacity = 0.35f;
				break;
			case 6:
				opacity = 0.3f;
				break;
			default:
				opacity = defaultOpacity;
				break;

			}
			return opacity;
		}

		/**
		 * Shrinks by 0.02 per position, from 1.12 on the hovered button to 1.0 at distance six and
		 * beyond.
		 */
		private float getSizeFactor(int diff) {
			float sizeFactor;
			// Tamanho do botão:
			switch (diff) {
			case 0:
				sizeFactor = 1.12f;
				break;
			case 1:
				sizeFactor = 1.1f;
				break;
			case 2:
				sizeFactor = 1.08f;
				break;
			case 3:
				sizeFactor = 1.06f;
				break;
			case 4:
				sizeFactor = 1.04f;
				break;
			case 5:
				sizeFactor = 1.02f;
				break;
			case 6:
				sizeFactor = 1.0f;
				break;
			default:
				// Botões distantes mantêm o tamanho original:
				sizeFactor = 1.0f;
				break;

			}
			return sizeFactor;
		}

		@SuppressWarnings("unused")
		private Border getBorder(int diff) {
			Border border;
			switch (diff) {
			case 0:
				border = new LineBorder(Color.red, 1, true);
				break;
			default:
				border = null;
				break;
			}
			return border;
		}
	}
}

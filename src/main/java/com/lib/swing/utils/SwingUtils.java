/*
 * Builds modal message and confirmation dialogs and searches Swing component trees. Each dialog
 * method creates a MyJOptionPane with the text, an icon from getIcon and buttons from getBtn,
 * which store their option in the pane when clicked. The method then shows the dialog, which
 * blocks until it closes, and disposes it. MyJOptionPane moves the Escape action from key press to
 * key release. getParent walks up the ancestor chain and getTypesWithinContainer walks down the
 * child tree, both matching by class.
 */
package com.lib.swing.utils;

import com.lib.swing.imagens.SwingLibResources;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;
import javax.swing.InputMap;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.KeyStroke;

public class SwingUtils {

	/**
	 * Selectors for getIcon; each picks one image file.
	 */
	private static final int ERROR_ICON = 0;
	private static final int AVISO_ICON = 1;
	private static final int SUCESSO_ICON = 2;
	private static final int INFO_ICON = 3;
	private static final int PERGUNTA_ICON = 4;

	/**
	 * Not instantiable; every member is static.
	 */
	private SwingUtils() {
	}

	/**
	 * Shows a Sim/Não question and returns the Integer stored by the clicked button, YES_OPTION or
	 * NO_OPTION; a null pane value becomes CANCEL_OPTION.
	 */
	public static int obterConfirmacaoDoUsuario(String msg, Component cp) {
		MyJOptionPane optionPane = new MyJOptionPane(msg);
		optionPane.setIcon(getIcon(PERGUNTA_ICON));
		// The buttons set the pane value themselves, so the value is the Integer option and not
		// the JButton object.
		optionPane.setOptions(new Object[] { getBtn(optionPane, "Sim", JOptionPane.YES_OPTION),
				getBtn(optionPane, "Não", JOptionPane.NO_OPTION) });
		JDialog dialog = optionPane.createDialog(cp, "Atenção");
		dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		// The dialog from createDialog is modal, so this call blocks; a button storing a value
		// makes the dialog's own property listener hide it, which lets this call return.
		dialog.setVisible(true);
		dialog.dispose();
		return optionPane.getValue() == null ? JOptionPane.CANCEL_OPTION : (Integer) optionPane.getValue();
	}

	/**
	 * Fixed warning text with a single OK button; the user's choice is not returned.
	 */
	public static void mostrarMsgNenhumRegistroSelecionado(Component cp) {
		String msg = "Um registro deve ser selecionado!!";
		MyJOptionPane optionPane = new MyJOptionPane(msg);
		optionPane.setIcon(getIcon(AVISO_ICON));
		optionPane.setOptions(new Object[] { getBtn(optionPane, "OK", JOptionPane.OK_OPTION) });
		JDialog dialog = optionPane.createDialog(cp, "Atenção");
		dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		dialog.setVisible(true);
		dialog.dispose();
	}

	/**
	 * Mostra uma mensagem de erro para o usuário informando sobre uma exceção
	 */
	public static void mostrarMsgDeErroDesconhecido(Component cp) {
		String msg = "Ocorreu uma falha no sistema. \n" + "Contate o suporte técnico.";
		MyJOptionPane optionPane = new MyJOptionPane(msg);
		optionPane.setIcon(getIcon(ERROR_ICON));
		optionPane.setOptions(new Object[] { getBtn(optionPane, "OK", JOptionPane.OK_OPTION) });
		// Same layout as the other OK dialogs; only the error icon, fixed text and this title
		// differ.
		JDialog dialog = optionPane.createDialog(cp, "Falha no sistema");
		dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		dialog.setVisible(true);
		dialog.dispose();
	}

	public static void mostrarMsgDeSucesso(Component cp, String msg) {
		MyJOptionPane optionPane = new MyJOptionPane(msg);
		optionPane.setIcon(getIcon(SUCESSO_ICON));
		optionPane.setOptions(new Object[] { getBtn(optionPane, "OK", JOptionPane.OK_OPTION) });
		JDialog dialog = optionPane.createDialog(cp, "Sucesso");
		dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		dialog.setVisible(true);
		dialog.dispose();
	}

	/**
	 * Same error icon as mostrarMsgDeErroDesconhecido, but with the caller's text and the title
	 * Atenção.
	 */
	public static void mostrarMensagemDeErroConhecido(Component cp, String msg) {
		MyJOptionPane optionPane = new MyJOptionPane(msg);
		optionPane.setIcon(getIcon(ERROR_ICON));
		optionPane.setOptions(new Object[] { getBtn(optionPane, "OK", JOptionPane.OK_OPTION) });
		JDialog dialog = optionPane.createDialog(cp, "Atenção");
		dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		dialog.setVisible(true);
		dialog.dispose();
	}

	public static void mostrarMsgDeInformacao(Component cp, String msg) {
		MyJOptionPane optionPane = new MyJOptionPane(msg);
		optionPane.setIcon(getIcon(INFO_ICON));
		optionPane.setOptions(new Object[] { getBtn(optionPane, "OK", JOptionPane.OK_OPTION) });
		JDialog dialog = optionPane.createDialog(cp, "Informação");
		dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		dialog.setVisible(true);
		dialog.dispose();
	}

	/**
	 * Same warning icon and title as mostrarMsgNenhumRegistroSelecionado, with the caller's text.
	 */
	public static void mostrarAviso(Component cp, String msg) {
		MyJOptionPane optionPane = new MyJOptionPane(msg);
		optionPane.setIcon(getIcon(AVISO_ICON));
		optionPane.setOptions(new Object[] { getBtn(optionPane, "OK", JOptionPane.OK_OPTION) });
		JDialog dialog = optionPane.createDialog(cp, "Atenção");
		dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		dialog.setVisible(true);
		dialog.dispose();
	}

	/**
	 * Recupera um parent do componente passado. O parent recuperado deve ser do
	 * mesmo tipo que a classe informada por parâmetro
	 * 
	 * @param classe
	 *            - exemplo: JFrame como segundo parâmetro se o parent for de
	 *            classe JFrame
	 */
	public static <Y> Y getParent(Component cp, Class<Y> classe) {
		// Integer.MAX_VALUE as the limit lets the search cover the whole ancestor chain.
		return getParent(cp, classe, Integer.MAX_VALUE);
	}

	/**
	 * Recupera um parent do componente passado, de acordo com uma classe e
	 * estabelecendo um limite de parents para realizar a busca
	 */
	public static <Y> Y getParent(Component cp, Class<Y> classe, int limite) {
		if (classe == null || cp == null) {
			return null;
		}

		// The search starts at the direct parent, so cp itself is never returned even when it
		// matches.
		Container parent = cp.getParent();
		int contador = 0;
		// limite counts ancestors checked: limite 1 checks only the direct parent, and limite 0 or
		// less checks none and returns null.
		while (parent != null && contador < limite) {
			// isAssignableFrom also accepts subclasses, so asking for Container returns the direct
			// parent, whatever its kind.
			if (classe.isAssignableFrom(parent.getClass())) {
				return (Y) parent;
			}
			parent = parent.getParent();
			contador++;
		}
		return null;
	}

	/**
	 * Depth-first search that returns matches in child order. A matching component is added
	 * without looking inside it, so matches nested in a matching container are left out. Null
	 * arguments give an empty list, never null.
	 */
	public static <Y> List<Y> getTypesWithinContainer(Component component, Class<Y> classe) {
		List<Y> list = new ArrayList<>();
		if (component == null || classe == null)
			return list;

		if (classe.isAssignableFrom(component.getClass())) {
			list.add((Y) component);
		} else if (component instanceof Container) {
			Container cont = (Container) component;
			// Holds the AWT tree lock while reading children; the lock is reentrant, so the
			// recursive calls on child containers take it again without blocking.
			synchronized (cont.getTreeLock()) {
				for (Component compDoComponent : cont.getComponents()) {
					list.addAll(getTypesWithinContainer(compDoComponent, classe));
				}
			}
		}
		return list;
	}

	/**
	 * Creates a dialog button whose click stores value in the pane, which closes a dialog built by
	 * createDialog.
	 */
	private static JButton getBtn(JOptionPane optionPane, String text, Object value) {
		JButton btn = new JButton(text);
		btn.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				optionPane.setValue(value);
			}
		});
		// Clicks the button when Enter or Space is released after a key press on this button. Any
		// key press sets the flag, and only a click clears it. A release with no earlier press
		// here, such as the end of a keystroke that began in another window, is ignored.
		btn.addKeyListener(new KeyAdapter() {

			private boolean pressed = false;

			@Override
			public void keyPressed(KeyEvent e) {
				pressed = true;
			}

			@Override
			public void keyReleased(KeyEvent e) {
				if ((e.getKeyCode() == KeyEvent.VK_ENTER || e.getKeyCode() == KeyEvent.VK_SPACE) && pressed) {
					btn.doClick();
					pressed = false;
				}

			}

		});
		return btn;
	}

	private static Icon getIcon(int tipo) {
		String path;
		switch (tipo) {
		case SwingUtils.ERROR_ICON:
			path = "ERRO.png";
			break;
		case SwingUtils.AVISO_ICON:
			path = "ALERTA.png";
			break;
		case SwingUtils.SUCESSO_ICON:
			path = "SUCESSO.png";
			break;
		case SwingUtils.INFO_ICON:
			path = "INFO.png";
			break;
		case SwingUtils.PERGUNTA_ICON:
			path = "PERGUNTA.png";
			break;

		// Any selector outside 0 to 4 falls back to the error image.
		default:
			path = "ERRO.png";
			break;
		}
		return SwingLibResources.getIcon(path);
	}

	/**
	 * Every constructor, after its JOptionPane counterpart, rebinds Escape in the window-wide
	 * input map: the action bound to the Escape press moves to the Escape release, and the press
	 * is bound to "none".
	 */
	private static class MyJOptionPane extends JOptionPane {
		private MyJOptionPane(Object message, int messageType, int optionType, Icon icon, Object[] options,
				Object initialValue) {
			super(message, messageType, optionType, icon, options, initialValue);
			InputMap im = getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
			// The press binding must be read before the next line overwrites it; in the other
			// order the release would receive "none".
			im.put(KeyStroke.getKeyStroke("released ESCAPE"), im.get(KeyStroke.getKeyStroke("pressed ESCAPE")));
			im.put(KeyStroke.getKeyStroke("pressed ESCAPE"), "none");
		}

		private MyJOptionPane(Object message, int messageType, int optionType, Icon icon, Object[] options) {
			super(message, messageType, optionType, icon, options);
			InputMap im = getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
			im.put(KeyStroke.getKeyStroke("released ESCAPE"), im.get(KeyStroke.getKeyStroke("pressed ESCAPE")));
			im.put(KeyStroke.getKeyStroke("pressed ESCAPE"), "none");
		}

		private MyJOptionPane(Object message, int messageType, int optionType, Icon icon) {
			super(message, messageType, optionType, icon);
			InputMap im = getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
			im.put(KeyStroke.getKeyStroke("released ESCAPE"), im.get(KeyStroke.getKeyStroke("pressed ESCAPE")));
			im.put(KeyStroke.getKeyStroke("pressed ESCAPE"), "none");
		}

		private MyJOptionPane(Object message, int messageType, int optionType) {
			super(message, messageType, optionType);
			InputMap im = getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
			im.put(KeyStroke.getKeyStroke("released ESCAPE"), im.get(KeyStroke.getKeyStroke("pressed ESCAPE")));
			im.put(KeyStroke.getKeyStroke("pressed ESCAPE"), "none");
		}

		private MyJOptionPane(Object message, int messageType) {
			super(message, messageType);
			InputMap im = getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
			im.put(KeyStroke.getKeyStroke("released ESCAPE"), im.get(KeyStroke.getKeyStroke("pressed ESCAPE")));
			im.put(KeyStroke.getKeyStroke("pressed ESCAPE"), "none");
		}

		private MyJOptionPane(Object message) {
			super(message);
			InputMap im = getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
			im.put(KeyStroke.getKeyStroke("released ESCAPE"), im.get(KeyStroke.getKeyStroke("pressed ESCAPE")));
			im.put(KeyStroke.getKeyStroke("pressed ESCAPE"), "none");
		}

		private MyJOptionPane() {
			InputMap im = getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
			im.put(KeyStroke.getKeyStroke("released ESCAPE"), im.get(KeyStroke.getKeyStroke("pressed ESCAPE")));
			im.put(KeyStroke.getKeyStroke("pressed ESCAPE"), "none");
		}
	}

}

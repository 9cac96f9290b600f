/*
 * Makes the same digit-only masked field as MaskedTxtLC for a phone mask, with its own focus-loss
 * handling. Typing, filtering, getText, setText and setEditable work as there. focusLost instead
 * checks the raw text's second character, then regroups the characters after the first five of a
 * 14- or 15-character value through FormatarDados. The document listener that tabs on tests the
 * filter's enabled flag, so it skips writes made through setTextAnyway.
 */
package com.lib.swing.maskedfields;

import com.lib.java.utils.SystemUtils;
import com.lib.swing.plus.cps.MyJTextField;
import com.lib.swing.plus.utils.TxtChangedListener;
import com.lib.swing.utils.RobotImpl;

import java.awt.Color;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.ParseException;

import javax.swing.KeyStroke;
import javax.swing.event.DocumentEvent;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;
import javax.swing.text.MaskFormatter;

public abstract class MaskedTxtLCTelefone extends MyJTextField implements FocusListener {

	private String valorErrado;
	private IMaskable maskable;
	private MaskFormatter formatter;
	private MaskedTxtLcDocFilter filtro;
	private final Color ERROR_COLOR = new Color(255, 153, 153);
	private Color DEFAULT_COLOR = getBackground();
	private String initialDefaultValue = "";
	private boolean tratarTexto = true;

	public void setDEFAULT_COLOR(Color defaultColor) {
		DEFAULT_COLOR = defaultColor;
	}

	public MaskedTxtLCTelefone(IMaskable mascara) {
		super();
		maskable = mascara;
		// The filter limit is the mask's full length, literals included.
		filtro = new MaskedTxtLcDocFilter(maskable.getMask().length());
		setDocumentFilter(filtro);
		formatter = createMaskFormatter();
		addKeyListener(new KeyAdapter() {
			@Override
			public void keyTyped(KeyEvent e) {
				autocompletar(e.getKeyChar());
			}
		});
		// Ctrl+V is left to keyTyped, which pastes only the digits; the text component's own
		// binding would paste the clipboard a second time.
		getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_V, InputEvent.CTRL_DOWN_MASK), "none");
		addFocusListener(this);
		addDocumentListener(new TxtChangedListener() {
			@Override
			public void textChanged(final DocumentEvent de) {
				// Moves focus on by simulated Tab once getText() reports a full digit count; text the
				// field writes itself past the filter (setTextAnyway) doesn't.
				if (filtro.isEnabled() && isFocusOwner() && !getText().isEmpty()) {
					RobotImpl.pressionarTecla(KeyEvent.VK_TAB);
				}
			}
		});
	}

	public MaskedTxtLCTelefone(IMaskable mascara, String initialDefaultValue) {
		this(mascara);
		// A null default leaves the empty string, so focusGained never fills an empty field.
		if (initialDefaultValue != null)
			this.initialDefaultValue = initialDefaultValue;
	}

	private MaskFormatter createMaskFormatter() {
		try {
			MaskFormatter resposta = new MaskFormatter(maskable.getMask());
			// Positions a value leaves unfilled are shown as '0'.
			resposta.setPlaceholderCharacter('0');
			resposta.setValueContainsLiteralCharacters(false);
			return resposta;
		} catch (ParseException ex) {
			return null;
		}
	}

	private void autocompletar(char keyChar) {
		// Ctrl+V: paste only the digits from the clipboard
		if (keyChar == '\u0016') {
			SystemUtils.setClipboardContents(SystemUtils.getClipboardText().replaceAll("[^0-9]", ""));
			paste();
		} else if (keyChar == KeyEvent.VK_BACK_SPACE || keyChar == KeyEvent.VK_DELETE || keyChar == KeyEvent.VK_ENTER) {
			;
		} else {
			int caretPosition = getCaretPosition();
			// getNext decides from the text and caret which literal, if any, comes before the
			// typed character; an empty result means none.
			String next = maskable.getNext(getSuperText(), caretPosition);
			if (next.length() > 0) {
				String textoAtual = getSuperText();
				if (caretPosition == textoAtual.length()) {
					setTextAnyway(textoAtual + next);
				} else {
					setTextAnyway(textoAtual.substring(0, caretPosition) + next + textoAtual.substring(caretPosition));
				}
				setCaretPosition(caretPosition + next.length());
			}
		}
	}

	protected void setTratarTexto(boolean tratarTexto) {
		this.tratarTexto = tratarTexto;
	}

	@Override
	public void focusGained(FocusEvent e) {
		if (isEditable()) {
			// The error message showing means the last value was rejected, so that value comes
			// back for editing.
			if (getSuperText().equalsIgnoreCase(maskable.getErrorMessage())) {
				setTextAnyway(valorErrado);
				setBackground(DEFAULT_COLOR);
			} else if (getSuperText().isEmpty() && !initialDefaultValue.isEmpty()) {
				// Default text goes in with the caret at its end, so typing continues after it.
				setTextAnyway(initialDefaultValue);
				setCaretPosition(getSuperText().length());
			}
		}
	}

	@Override
	public void focusLost(FocusEvent e) {
		String superText = getSuperText();
		if (!isEditable()) {
			setBackground(DEFAULT_COLOR);
		} else if (superText.isEmpty() || superText.equals(initialDefaultValue)) {
			// Empty or default text is cleared; setText passes an empty string straight to the
			// superclass.
			setText("");
			setBackground(DEFAULT_COLOR);
		}
		
		// This check runs after the block above, whatever that block did, using the text read
		// before it, so read-only fields and default text go through it too.
		if (!superText.equals("")) {
			// A '0' as the second character is treated as an error.
			if (!superText.startsWith("0", 1)) {
				// e.g. '(12) 34567-8901': the first five characters '(12) ' are kept as ddd, and
				// the rest without '-' is '345678901', formatted with '#####-####'.
				if (superText.length() == 15) {
					String ddd = superText.substring(0, 5);
					String tel = superText.replaceAll("-", "").substring(5, 14);

					String telCompleto = ddd + FormatarDados.getInstance().format("#####-####", tel);
					setTextAnyway(telCompleto);

				} else if (superText.length() == 14) {
					// e.g. '(12) 3456-7890' keeps '(12) ' and formats '34567890' with '####-####';
					// other lengths are left unchanged.
					String ddd = superText.substring(0, 5);
					String tel = superText.replaceAll("-", "").substring(5, 13);

					String telCompleto = ddd + FormatarDados.getInstance().format("####-####", tel);
					setTextAnyway(telCompleto);
				}

			} else {
				// Keeps the text for focusGained and shows the error message on red.
				valorErrado = superText;
				setTextAnyway(maskable.getErrorMessage());
				setBackground(ERROR_COLOR);
			}
		}
		
	}

	@Override
	public String getText() {
		// Returns text only when the digit count matches the mask's '#' count, and an empty string
		// otherwise.
		if (textoEstaCorreto(getSuperText())) {
			if (tratarTexto) {
				return getSuperText().replaceAll("[^0-9]", "");
			} else {
				return getSuperText();
			}
		} else {
			return "";
		}
	}

	@Override
	public void setText(String text) {
		if (text == null || text.isEmpty()) {
			super.setText(text);
		} else if (isEditable() && !textoEstaCorreto(text)) {
			super.setText(text);
		} else {
			try {
				// Non-empty text on a read-only field, or text with a full digit count, goes
				// through the formatter as digits, which put the literals back; a parse failure leaves
				// the text unchanged.
				setTextAnyway(formatter.valueToString(text.replaceAll("[^0-9]", "")));
			} catch (ParseException e) {
			}
		}
	}

	@Override
	public void setEditable(boolean b) {
		super.setEditable(b);
		if ((maskable != null) && (!b)) {
			setBackground(DEFAULT_COLOR);
			if (getSuperText().equals(maskable.getErrorMessage())) {
				setTextAnyway("");
			}
		}
	}

	@Override
	public MyJTextField pintarDeAmarelo() {
		MyJTextField resposta = super.pintarDeAmarelo();
		// The yellow background becomes the colour that later resets return to.
		setDEFAULT_COLOR(resposta.getBackground());
		return resposta;
	}

	private boolean textoEstaCorreto(String texto) {
		// e.g. a mask with ten '#' needs ten digits; with nine, getText returns an empty string.
		return (texto.replaceAll("[^0-9]", "").length() == maskable.getMask().replaceAll("[^#]", "").length());
	}

	private String getSuperText() {
		return super.getText();
	}

	private void setTextAnyway(String texto) {
		// Off for exactly this write, since the filter rejects literals and the error message.
		filtro.setEnabled(false);
		super.setText(texto);
		filtro.setEnabled(true);
	}

	private class MaskedTxtLcDocFilter extends DocumentFilter {
		private boolean enabled = true;
		private int tamanhoMaximo;

		private MaskedTxtLcDocFilter(int tamanhoMaximo) {
			super();
			this.tamanhoMaximo = tamanhoMaximo;
		}

		public boolean isEnabled() {
			return enabled;
		}

		public void setEnabled(boolean enabled) {
			this.enabled = enabled;
		}

		private boolean tamanhoOk(String text, int atual, int selecao) {
			// e.g. 12 characters, 2 selected, 3 inserted gives 13, checked against the mask
			// length.
			return (atual + text.length() - selecao <= tamanhoMaximo);
		}

		@Override
		public void replace(FilterBypass fb, int offset, int length, String text, AttributeSet attrs)
				throws BadLocationException {
			if ((text == null) || (!enabled)) {
				super.replace(fb, offset, length, text, attrs);
			} else if (text.matches("[0-9]*") && tamanhoOk(text, fb.getDocument().getLength(), length)) {
				super.replace(fb, offset, length, text, attrs);
			}
		}
	}
}

/*
 * Phone text field that keeps its text free of hyphens while focused and formats it when focus
 * leaves. A key listener lets through only digits and parentheses, or trims text that grows past
 * 12 hyphen-free characters and marks it red. focusGained strips hyphens for editing. focusLost
 * picks a layout from the character count, warns and clears on counts 5–9, and resets the
 * background. getSuperText and setSuperText reach the base text methods directly.
 */
package com.lib.swing.maskedfields;

import com.lib.java.utils.SystemUtils;
import com.lib.swing.plus.cps.MyJTextField;
import com.lib.swing.utils.SwingUtils;

import java.awt.Color;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

/**
 * Campo de texto para telefone que formata o número ao perder o foco.
 */
public abstract class MaskTextTelefone extends MyJTextField implements FocusListener {

	/**
	 * Text put in the field when it gains focus while empty; the constructor trims it, the setter
	 * does not.
	 */
	private String initialDefaultValue = "";
	private MascaraDeTelefoneNova mascara;
	/**
	 * Light red background shown while the text is over the allowed length.
	 */
	private final Color ERROR_COLOR = new Color(255,153,153);

    /**
     * A null initialvalue leaves the default as "".
     */
    public MaskTextTelefone(String initialvalue) {
        if (initialvalue != null) {
            this.initialDefaultValue = initialvalue.trim();
        }

        addFocusListener(this);

        addKeyListener(new KeyAdapter() {
            @Override
            public void keyTyped(KeyEvent e) {
                // Resets the background on any key once the raw text, hyphens included, is 12
                // characters or fewer.
                if (getSuperText().length() <= 12) {
                    setBackground(Color.WHITE);
                }

                // Control keys (Enter, BackSpace, Ctrl+A...) are left alone.
                if (Character.isISOControl(e.getKeyChar())) {

                } else {
                    // Hyphens are left out of the count, so a field reformatted with a hyphen is
                    // measured by its digits and parentheses only.
                    String texto = getSuperText().replace("-", "");

                    if (texto.length() <= 12) {
                        setBackground(Color.WHITE);
                        // Space and hyphen are not accepted here; the hyphen is added only by
                        // focusLost.
                        String caracteres = "0123456789()";
                        if (caracteres.contains(e.getKeyChar() + "")) {
							/* Do nothing */
                        } else {
                            e.consume();
                        }
                    } else {
                        // Past 12 characters the field turns red and is cut to 13 characters;
                        // the typed character is dropped. texto has no hyphens, so neither does
                        // the result.
                        setBackground(MaskTextTelefone.this.ERROR_COLOR);
                        setText(texto.substring(0, 13));
                        e.consume();
                    }
                }
            }
        });
    }

	/**
	 * Deixa sem formatação para possível edição.
	 */
	@Override
	public void focusGained(FocusEvent e) {
		// An empty field shows the default value so the user can start from it.
		if (getSuperText().equals("")) {
			setSuperText(initialDefaultValue);
		} else {
			// Removes the hyphen added by focusLost, e.g. "(11)98765-4321" becomes
			// "(11)987654321".
			setSuperText(getSuperText().replace("-", "").trim());
		}
	}

	@Override
	public void focusLost(FocusEvent e) {

		String superText = getSuperText();

		// Removing hyphens first means the length checks below count digits and parentheses only.
		if (superText.contains("-")) {
			setSuperText(superText.replace("-", ""));
			superText = getSuperText();
		}

		// formata conforme a quantidade de caracteres digitados
		if (superText.length() > 1 && superText.substring(1, 2).equals("0")) {
		} else {
			// 13 characters means a four-character prefix such as "(11)" followed by nine digits;
			// the prefix is kept and the nine digits are formatted with the #####-#### pattern.
			if (superText.length() == 13) {
				String ddd = superText.substring(0, 4);
				String tel = superText.replaceAll("-", "").substring(4, 13);
				String telCompleto = ddd + FormatarDados.getInstance().format("#####-####", tel.trim());
				setText(telCompleto);

			} else if (superText.length() == 12) {
				// 12 characters: the four-character prefix is kept and the remaining eight
				// characters go through the ####-##### pattern.
				String ddd = superText.substring(0, 4);
				String tel = superText.replaceAll("-", "").substring(4, 12);
				String telCompleto = ddd + FormatarDados.getInstance().format("####-#####", tel.trim());
				setText(telCompleto);
			} else if (superText.length() == 11) {
				// 11 characters with no parentheses, e.g. "11987654321", get area code and
				// nine-digit number in one pattern.
				String telCompleto = FormatarDados.getInstance().format("(##)#####-####", getSuperText().trim());
				setText(telCompleto);
			} else if (superText.length() == 10) {
				// 10 bare digits, e.g. "1187654321", use the eight-digit number layout.
				String telCompleto = FormatarDados.getInstance().format("(##)####-####", getSuperText().trim());
				setText(telCompleto);
			} else if (superText.length() < 10 && superText.length() > 4) {
				SwingUtils.mostrarAviso(null, "O telefone digitado está incorreto!");
				setText("");
			}

		}
		// Clears the red marking from the key listener whatever branch ran.
		setBackground(Color.WHITE);
	}

	/**
	 * Insere na tela o próximo caractere da máscara ou trata a colagem (Ctrl+V).
	 *
	 * @param keyChar
	 */
	private void autocompletar(char keyChar) {

		// '\u0016' é o caractere gerado por Ctrl+V
		if (keyChar == '\u0016') {
			// Strips everything but digits from the clipboard before pasting, so pasted numbers
			// arrive unpunctuated.
			SystemUtils.setClipboardContents(SystemUtils.getClipboardText().replaceAll("[^0-9]", ""));
			paste();
		} else {
			// Editing keys insert no mask character, so deleting a separator does not bring it
			// straight back.
			if (!(keyChar == KeyEvent.VK_BACK_SPACE || keyChar == KeyEvent.VK_DELETE || keyChar == KeyEvent.VK_ENTER)) {

				int caretPosition = getCaretPosition();
				// The mask decides from the text and caret what separator, if any, belongs next;
				// "" means nothing to insert.
				String next = mascara.getNext(getSuperText(), caretPosition);
				if (next.length() > 0) {
					String textoAtual = getSuperText();
					if (caretPosition == textoAtual.length()) {
						setText(textoAtual + next);// aqui edita o texto diretamente
					} else {
						// Mid-text insertion splits at the caret, e.g. "(11987" with caret 3 and
						// next ") " becomes "(11) 987".
						setText(textoAtual.substring(0, caretPosition) + next + textoAtual.substring(caretPosition));
					}
					// Moves the caret past the inserted text, by two for ") ".
					setCaretPosition(caretPosition + next.length());
				}
			}
		}
	}

	public String getInitialDefaultValue() {
		return initialDefaultValue;
	}

	public void setInitialDefaultValue(String initialDefaultValue) {
		this.initialDefaultValue = initialDefaultValue;
	}

	/**
	 * Calls the inherited getText directly, so a subclass override of getText does not apply here.
	 */
	public String getSuperText() {
		return super.getText();
	}

	public void setSuperText(String texto) {
		super.setText(texto);
	}

	/**
	 * Document filter that accepts only digit strings and only while the result stays within
	 * tamanhoMaximo. It can be switched off with setEnabled(false), after which every change
	 * passes through.
	 */
	private class MaskedTxtLcDocFilter extends DocumentFilter {

		private boolean enabled;
		private int tamanhoMaximo;

		private MaskedTxtLcDocFilter(int tamanhoMaximo) {
			this.enabled = true;
			this.tamanhoMaximo = tamanhoMaximo;
		}

		public boolean isEnabled() {
			return enabled;
		}

		public void setEnabled(boolean enabled) {
			this.enabled = enabled;
		}

		/**
		 * Length after the edit is current length plus inserted text minus the selection it
		 * replaces; e.g. 10 + 3 − 2 = 11, which passes when tamanhoMaximo is 11.
		 */
		private boolean tamanhoOk(String text, int atual, int selecao) {
			return (atual + text.length() - selecao <= tamanhoMaximo);
		}

		@Override
		public void replace(FilterBypass fb, int offset, int length, String text, AttributeSet attrs) throws BadLocationException {
			// A null text or a disabled filter passes the replace through unchanged.
			if (text == null || enabled == false) {
				super.replace(fb, offset, length, text, attrs);
			} else {
				// Input that fails either check is dropped silently. An empty string matches
				// [0-9]*, so replacing a selection with nothing is allowed.
				if (text.matches("[0-9]*") && tamanhoOk(text, fb.getDocument().getLength(), length)) {
					super.replace(fb, offset, length, text, attrs);
				}
			}
		}
	}
}

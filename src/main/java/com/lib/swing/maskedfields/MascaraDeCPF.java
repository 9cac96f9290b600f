/*
 * Mask for CPF in the layout ###.###.###-##. getNext returns "." after three or after six digits
 * (###.###) and "-" after ###.###.###. When editing mid-text, it inserts the separator only if the
 * character at the caret differs from it. textoAtual must be non-null and caretPosition at most
 * its length.
 */
package com.lib.swing.maskedfields;

class MascaraDeCPF implements IMaskable {

	@Override
	public String getErrorMessage() {
		return "Cpf inválido";
	}

	@Override
	public String getMask() {
		return "###.###.###-##";
	}

	@Override
	public String getNext(String textoAtual, int caretPosition) {
		if (caretPosition == textoAtual.length()) {
			if (textoAtual.matches("[0-9]{3}") || textoAtual.matches("[0-9]{3}\\.[0-9]{3}")) {
				return ".";
			} else if (textoAtual.matches("[0-9]{3}\\.[0-9]{3}\\.[0-9]{3}")) {
				return "-";
			}
		} else {
			if (textoAtual.substring(0, caretPosition).matches("[0-9]{3}") || textoAtual.substring(0, caretPosition).matches("[0-9]{3}\\.[0-9]{3}")) {
				if (!textoAtual.substring(caretPosition, caretPosition + 1).equals(".")) {
					return ".";
				}
			} else if (textoAtual.substring(0, caretPosition).matches("[0-9]{3}\\.[0-9]{3}\\.[0-9]{3}")) {
				if (!textoAtual.substring(caretPosition, caretPosition + 1).equals("-")) {
					return "-";
				}
			}
		}
		return "";
	}

	@Override
	public String getRegex() {
		// Example that matches: 123.456.789-09.
		return "[0-9]{3}\\.[0-9]{3}\\.[0-9]{3}-[0-9]{2}";
	}
}

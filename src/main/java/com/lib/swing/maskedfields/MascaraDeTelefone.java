/*
 * Phone mask (##) ####-#####. getNext builds the punctuation step by step. It returns "(" on empty
 * text, or when the caret is at 0 and the text does not start with "(". Then ") " after "(##", " "
 * after "(##)", and "-" after "(##) ####". Mid-text, a separator is returned only when the
 * character at the caret is not already it.
 */
package com.lib.swing.maskedfields;

class MascaraDeTelefone implements IMaskable {


	@Override
	public String getErrorMessage() {
		return "Inválido";
	}

	@Override
	public String getMask() {
		return "(##) ####-#####";
	}

	@Override
	public String getNext(String textoAtual, int caretPosition) {
		if (caretPosition == textoAtual.length()) {
			if (textoAtual != null && !textoAtual.isEmpty()) {
				if (textoAtual.matches("\\([0-9]{2}")) {
					// Two characters are returned here, so "(11" becomes "(11) " and the caret
					// must advance by the returned length.
					return ") ";
				} else if (textoAtual.matches("\\([0-9]{2}\\)")) {
					return " ";
				} else if (textoAtual.matches("\\([0-9]{2}\\) [0-9]{4}")) {
					return "-";
				}
			} else {
				return "(";
			}
		} else {
			if (caretPosition == 0) {
				if (!textoAtual.substring(0, 1).equals("(")) {
					return "(";
				}
			} else {
				if (textoAtual.substring(0, caretPosition).matches("\\([0-9]{2}")) {
					if (!textoAtual.substring(caretPosition, caretPosition + 1).equals(")")) {
						return ") ";
					}
				} else if (textoAtual.substring(0, caretPosition).matches("\\([0-9]{2}\\)")) {
					if (!textoAtual.substring(caretPosition, caretPosition + 1).equals(" ")) {
						return " ";
					}
				} else if (textoAtual.substring(0, caretPosition).matches("\\([0-9]{2}\\) [0-9]{4}")) {
					if (!textoAtual.substring(caretPosition, caretPosition + 1).equals("-")) {
						return "-";
					}
				}
			}
		}
		return "";
	}

	@Override
	public String getRegex() {
		// Four digits before the hyphen and five after, e.g. (11) 1234-56789.
		return "\\([0-9]{2}\\) [0-9]{4}\\-[0-9]{5}";
	}
}

/*
 * Time mask HH:MM. getNext returns ":" once the text before the caret is two digits starting with
 * 0–2, unless ":" is already at the caret; every other path returns "".
 */
package com.lib.swing.maskedfields;

class MascaraDeHora implements IMaskable {

	@Override
	public String getRegex() {
		// First hour digit 0–2 and first minute digit 0–5, e.g. 09:45 or 23:59.
		return "[0-2]{1}[0-9]{1}:[0-5]{1}[0-9]{1}";
	}

	@Override
	public String getMask() {
		return "##:##";
	}

	@Override
	public String getErrorMessage() {
		return "Inválido";
	}

	@Override
	public String getNext(String textoAtual, int caretPosition) {
		if (caretPosition == textoAtual.length()) {
			if (textoAtual.matches("[0-2]{1}[0-9]{1}")) {
				return ":";
			} else if (textoAtual.matches("[0-5]{1}[0-9]{1}")) {
				return "";
			}
		} else {
			if (textoAtual.substring(0, caretPosition).matches("[0-2]{1}[0-9]{1}")) {
				if (!textoAtual.substring(caretPosition, caretPosition + 1).equals(":")) {
					return ":";
				}
			} else if (textoAtual.substring(0, caretPosition).matches("[0-5]{1}[0-9]{1}")) {
				if (!textoAtual.substring(caretPosition, caretPosition + 1).isEmpty()) {
					return "";
				}
			}
		}
		return "";
	}
}

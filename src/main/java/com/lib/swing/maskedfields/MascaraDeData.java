/*
 * Date mask dd/mm/yyyy. getNext returns "/" once the text before the caret is dd or dd/mm, unless
 * a "/" already sits at the caret, and returns "" otherwise.
 */
package com.lib.swing.maskedfields;

public class MascaraDeData implements IMaskable {

	@Override
	public String getErrorMessage() {
		return "Inválido";
	}

	@Override
	public String getMask() {
		return "##/##/####";
	}

	@Override
	public String getNext(String textoAtual, int caretPosition) {

		if (caretPosition == textoAtual.length()) {
			if (textoAtual.matches("[0-9]{2}") || textoAtual.matches("[0-9]{2}/[0-9]{2}")) {
				return "/";
			}
		} else {
			if (textoAtual.substring(0, caretPosition).matches("[0-9]{2}") || textoAtual.substring(0, caretPosition).matches("[0-9]{2}/[0-9]{2}")) {
				if (!textoAtual.substring(caretPosition, caretPosition + 1).equals("/")) {
					return "/";
				}
			}
		}
		return "";
	}

	@Override
	public String getRegex() {
		// Field ranges: day 01–31, month 01–12, year 1900–2099, e.g. 05/11/1999.
		return "(0[1-9]|[12][0-9]|3[01])/(0[1-9]|1[0-2])/(19|20)[0-9]{2}";
	}
}

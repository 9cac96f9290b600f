/*
 * Mask for CEP (ZIP code) in the layout ##.###-###. getNext works on the text before the caret and
 * returns "." after two digits or "-" after ##.###. It returns "" otherwise, or when the character
 * at the caret is already that separator.
 */
package com.lib.swing.maskedfields;

class MascaraDeCEP implements IMaskable {

	@Override
	public String getRegex() {
		// Example that matches: 12.345-678.
		return "[0-9]{2}\\.[0-9]{3}-[0-9]{3}";
	}

	@Override
	public String getMask() {
		return "##.###-###";
	}

	@Override
	public String getErrorMessage() {
		return "inválido";
	}

	@Override
	public String getNext(String textoAtual, int caretPosition) {
		if (caretPosition == textoAtual.length()) {
			if (textoAtual.matches("[0-9]{2}")) {
				return ".";
			} else if (textoAtual.matches("[0-9]{2}\\.[0-9]{3}")) {
				return "-";
			}
		} else {
			if (textoAtual.substring(0, caretPosition).matches("[0-9]{2}")) {
				if (!textoAtual.substring(caretPosition, caretPosition + 1).equals(".")) {
					return ".";
				}
			} else if (textoAtual.substring(0, caretPosition).matches("[0-9]{2}\\.[0-9]{3}")) {
				if (!textoAtual.substring(caretPosition, caretPosition + 1).equals("-")) {
					return "-";
				}
			}
		}
		return "";
	}
}

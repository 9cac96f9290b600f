package com.lib.swing.maskedfields;

class MascaraDeCNPJ implements IMaskable {

	@Override
	public String getErrorMessage() {
		return "Cnpj inválido";
	}

	@Override
	public String getMask() {
		return "##.###.###/####-##";
	}

	@Override
	public String getNext(String textoAtual, int caretPosition) {
		// The text before the caret decides the separator: "12" and "12.345" get ".",
		// "12.345.678" gets "/" and "12.345.678/0001" gets "-".
		String antes = textoAtual.substring(0, caretPosition);
		String separador = "";
		if (antes.matches("[0-9]{2}") || antes.matches("[0-9]{2}\\.[0-9]{3}")) {
			separador = ".";
		} else if (antes.matches("[0-9]{2}\\.[0-9]{3}\\.[0-9]{3}")) {
			separador = "/";
		} else if (antes.matches("[0-9]{2}\\.[0-9]{3}\\.[0-9]{3}/[0-9]{4}")) {
			separador = "-";
		}
		// Mid-text, a separator already at the caret is not offered again.
		if (caretPosition < textoAtual.length()
				&& textoAtual.substring(caretPosition, caretPosition + 1).equals(separador)) {
			return "";
		}
		return separador;
	}

	@Override
	public String getRegex() {
		// This matches only the full 18-character formatted text. Digits without separators fail,
		// and only the format is checked.
		return "[0-9]{2}\\.[0-9]{3}\\.[0-9]{3}/[0-9]{4}-[0-9]{2}";
	}
}

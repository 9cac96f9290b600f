package com.lib.swing.maskedfields;

/**
 * Aplica máscaras como "(##)####-####" a um texto.
 */
public class FormatarDados {

	private static final FormatarDados INSTANCE = new FormatarDados();

	private FormatarDados() {
	}

	public static FormatarDados getInstance() {
		return INSTANCE;
	}

	/**
	 * Cada '#' recebe o próximo caractere de valor, os outros caracteres da máscara
	 * são copiados; para quando valor acaba.
	 */
	public String format(String mascara, String valor) {
		StringBuilder sb = new StringBuilder();
		int i = 0;
		// Mask literals after the last value character are dropped: ("(##)####", "12") gives
		// "(12". Extra value characters are ignored.
		for (int m = 0; m < mascara.length() && i < valor.length(); m++) {
			char c = mascara.charAt(m);
			sb.append(c == '#' ? valor.charAt(i++) : c);
		}
		return sb.toString();
	}
}

/*
 * Passes '(' + defaultDDD + ') ' to the MaskTextTelefone constructor.
 */
package com.lib.swing.maskedfields;

public class TxtTelefone extends MaskTextTelefone {

	public TxtTelefone(String defaultDDD) {
		super("("+defaultDDD+") ");
	}
}

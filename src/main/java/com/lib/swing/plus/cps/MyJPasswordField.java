/*
 * Adds getSenha, which returns the password field's characters as a String.
 */
package com.lib.swing.plus.cps;

import javax.swing.JPasswordField;

public class MyJPasswordField
extends JPasswordField
{
	public String getSenha()
	{
		return new String(super.getPassword());
	}
}

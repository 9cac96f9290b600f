/*
 * A JRadioButton created with its label text and nothing else changed.
 */
package com.lib.swing.plus.cps;

import javax.swing.JRadioButton;

public class MyJRadioButton
extends JRadioButton
{
	public MyJRadioButton(String text)
	{
		super(text);
	}
}

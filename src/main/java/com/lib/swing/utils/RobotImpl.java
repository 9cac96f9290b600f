package com.lib.swing.utils;

import java.awt.AWTException;
import java.awt.Robot;

public class RobotImpl {

	/**
	 * Envia um evento de pressionar e soltar de uma tecla sem modificadores
	 * (ctrl, alt ou shift)
	 * 
	 * @param keyCode - código da tecla
	 */
	public static void pressionarTecla(int keyCode) {
		try {
			// A new Robot is created per call; if the platform refuses one (AWTException), the key
			// is silently not sent.
			Robot r = new Robot();
			r.keyPress(keyCode);
			r.keyRelease(keyCode);
		} catch (AWTException e) {
		}
	}

	/**
	 * Envia um evento de pressionar e soltar de uma tecla com modificadores
	 * 
	 * @param keyCode - código da tecla
	 * @param modifiers - modificadores (ctrl, alt ou shift)
	 */
	public static void pressionarTecla(int keyCode, int... modifiers) {
		try {
			Robot r = new Robot();

			// Modifiers are pressed in the given order and released in the same order, after the
			// key; with none given this behaves like the single-key overload.
			for (int i = 0; i < modifiers.length; i++)
				r.keyPress(modifiers[i]);

			r.keyPress(keyCode);
			r.keyRelease(keyCode);

			for (int i = 0; i < modifiers.length; i++)
				r.keyRelease(modifiers[i]);

		} catch (AWTException e) {
		}
	}

}

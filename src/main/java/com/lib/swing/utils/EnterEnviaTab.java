/*
 * Key listener that turns Enter into a Tab keystroke: keyPressed consumes Enter and sets a flag,
 * and the matching release clears it, consumes the release and sends Tab through RobotImpl.
 */
package com.lib.swing.utils;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

public class EnterEnviaTab extends KeyAdapter {

	private boolean keyPressed = false;
	private boolean checkConsumed = true;

	public EnterEnviaTab() {
	}

	public EnterEnviaTab(boolean checkConsumed) {
		this.checkConsumed = checkConsumed;
	}

	@Override
	public void keyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER && !isConsumed(e)) {
			e.consume();
			this.keyPressed = true;
		}
	}

	@Override
	public void keyReleased(KeyEvent e) {
		if (keyPressed && e.getKeyCode() == KeyEvent.VK_ENTER && !isConsumed(e)) {
			this.keyPressed = false;
			e.consume();
			RobotImpl.pressionarTecla(KeyEvent.VK_TAB);
		}
	}

	private boolean isConsumed(KeyEvent e) {
		// With checkConsumed false, Enter events already consumed elsewhere are still handled.
		return checkConsumed? e.isConsumed() : false;
	}
}

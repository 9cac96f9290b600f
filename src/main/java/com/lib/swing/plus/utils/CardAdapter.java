/*
 * Gives every CardListener callback an empty body, so subclasses override only the events they
 * need.
 */
package com.lib.swing.plus.utils;

public class CardAdapter implements CardListener {
	@Override
	public void cardSelected(String cardId) {
	}

	@Override
	public void cardAdded(String cardId) {
	}

	@Override
	public void cardRemoved(String cardId) {
	}
}

/*
 * Property delegate that ignores every key and value it receives.
 */
package com.lib.swing.crud.busca;

public class NullPropertyDelegate implements PropertyDelegate{
	@Override
	public void putProperty(String key, Object property) {
	}
}

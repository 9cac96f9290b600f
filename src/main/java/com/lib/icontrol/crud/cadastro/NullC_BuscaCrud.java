/*
 * C_BuscaCrud that always reports no selection by returning null.
 */
package com.lib.icontrol.crud.cadastro;

public class NullC_BuscaCrud implements C_BuscaCrud {
	@Override
	public Object getSelected() {	return null;	}
}

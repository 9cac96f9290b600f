/*
 * C_Impressao whose print action does nothing.
 */
package com.lib.icontrol.crud.cadastro;

public class NullC_Impressao implements C_Impressao {

	@Override
	public void imprimir() {}
}

/*
 * Single print action; NullC_Impressao supplies one that does nothing.
 */
package com.lib.icontrol.crud.cadastro;

public interface C_Impressao {
	public abstract void imprimir();
}

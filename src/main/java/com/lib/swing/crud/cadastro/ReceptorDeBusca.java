/*
 * Receives a search result and reports whether it can accept one.
 */
package com.lib.swing.crud.cadastro;

public interface ReceptorDeBusca {
	public void receberBusca(Object resultado);

	public boolean isHabilitadoParaReceber();
}

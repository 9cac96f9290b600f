package com.lib.icontrol.crud.cadastro;

/**
 * Interface para consultar a entidade selecionada.
 */
public interface C_BuscaCrud {
	/**
	 * Implementations may return null when nothing is selected or the selection cannot be
	 * confirmed.
	 */
	public abstract Object getSelected();
}

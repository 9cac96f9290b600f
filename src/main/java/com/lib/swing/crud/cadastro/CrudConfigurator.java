package com.lib.swing.crud.cadastro;

public interface CrudConfigurator {
	/**
	 * Btn que será o padrão selecionado quando a TBarCRUD é desabilitada
	 * e em seguida habilitada novamente.
	 */
	public int selBtn();

	public boolean permiteAdicionar();

	public boolean permiteAlterar();
	
	public boolean permiteApagar();
}

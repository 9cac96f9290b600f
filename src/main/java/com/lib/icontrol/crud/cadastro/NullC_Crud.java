/*
 * C_Crud whose actions do nothing and whose boolean actions always return false; iniciarBusca
 * checks for it to skip adding.
 */
package com.lib.icontrol.crud.cadastro;

public class NullC_Crud implements C_Crud {

	@Override
	public void adicionar() {}
	
	@Override
	public boolean alterar() { return false;	}
	
	@Override
	public boolean apagar() { return false;	}
	
	@Override
	public void cancelar() {}	
	
	@Override
	public boolean salvar() { return false; 	}
}

/*
 * C_Cadastro that ignores card changes and search requests and is never in edit mode; closing only
 * disposes the view it requires at construction.
 */
package com.lib.icontrol.crud.cadastro;

import com.lib.iview.crud.ViewCadastro;

public class NullC_Cadastro implements C_Cadastro{
	
	private ViewCadastro view;

	public NullC_Cadastro(ViewCadastro view) {
		super();
		
		// Rejecting null here lets closingEvent call dispose without checking.
		if (view == null)
			throw new IllegalArgumentException("ViewCadastro não deve ser null!");
		
		this.view = view;
	}

	@Override
	public void cardSelected(String cardId) {}

	@Override
	public void closingEvent() {view.dispose();}

	@Override
	public void iniciarBusca(Object identificadorDaEntidade) {};

	@Override
	public boolean estaEmModoDeEdicao() {	return false;	}
}

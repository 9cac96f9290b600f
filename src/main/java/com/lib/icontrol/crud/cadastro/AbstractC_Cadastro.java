/*
 * Base for registration controllers: it requires a non-null view at construction and, by default,
 * disposes that view when the window closes.
 */
package com.lib.icontrol.crud.cadastro;

import com.lib.iview.crud.ViewCadastro;

public abstract class AbstractC_Cadastro implements C_Cadastro{

	protected ViewCadastro view;

	public AbstractC_Cadastro(ViewCadastro view) {
		super();
		
		if (view == null)
			throw new IllegalArgumentException("View C_Cadastro não pode ser null!");
		
		this.view = view;
	}

	@Override
	public void closingEvent() {
		view.dispose();
	}

	public ViewCadastro getView() {
		return view;
	}
}

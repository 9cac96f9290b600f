/*
 * Abstract base that joins the view-holding controller with the SimpleC_Cadastro contract and adds
 * no behaviour of its own.
 */
package com.lib.icontrol.crud.cadastro;

import com.lib.iview.crud.ViewCadastro;

public abstract class AbstractSimpleC_Cadastro extends AbstractC_Cadastro implements SimpleC_Cadastro {
	public AbstractSimpleC_Cadastro(ViewCadastro view) {
		super(view);
	}
}

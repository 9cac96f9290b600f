/*
 * Cadastro frame that keeps a typed SimplePnlCadastro reference and applies search results to the
 * entity panel that panel contains.
 */
package com.lib.swing.crud.cadastro;

import com.lib.swing.crud.entidade.PnlDaEntidade;

import java.awt.Container;

public abstract class SimpleIFrameCadastro extends IFrameCadastro {
	protected SimplePnlCadastro pnlCadastro;

	public SimpleIFrameCadastro(String titulo, int width, int height) {
		super(titulo, width, height);
	}
	
	protected void setPnlCadastro(SimplePnlCadastro pnlCadastro) {
		super.setPnlCadastro(pnlCadastro);
		this.pnlCadastro = pnlCadastro;
	}
	
	public SimplePnlCadastro getPnlCadastro(){
		return pnlCadastro;
	}
	
	@Override
	public void usarResultadoDaBusca(Object resultado) {
		// The result is passed on only when the entity container is a PnlDaEntidade; otherwise it
		// is dropped.
		Container c = pnlCadastro.getContainerEntidade();
		if(c instanceof PnlDaEntidade){
			((PnlDaEntidade) c).usarResultadoDaBusca(resultado);
		}
	}
}

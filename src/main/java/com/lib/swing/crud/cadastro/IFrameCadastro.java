/*
 * Internal frame that hosts a PnlCadastro and acts as a search receiver. It forwards search
 * requests to the panel. When a result comes back, it hands itself to the JFrameMdi instance, but
 * only if a JFrameMdi encloses its desktop pane. Closing goes through the panel's controller and
 * never closes the frame directly.
 */
package com.lib.swing.crud.cadastro;

import com.lib.swing.mdi.JFrameMdi;
import com.lib.swing.plus.cps.MyJInternalFrame;
import com.lib.swing.utils.SwingUtils;

import java.awt.BorderLayout;

import javax.swing.event.InternalFrameEvent;

public abstract class IFrameCadastro extends MyJInternalFrame implements ReceptorDeBusca {
	private PnlCadastro pnlCadastro;

	public IFrameCadastro(String titulo, int width, int height) {
		super(titulo);
		setSize(width, height);
		// The frame never closes itself; internalFrameClosing passes the close request on to the
		// panel's controller.
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
	}
	
	protected void setPnlCadastro(PnlCadastro pnlCadastro){
		if (pnlCadastro == null) {
			throw new IllegalArgumentException("PnlCadastro não pode ser null!");
		}
		add(pnlCadastro,BorderLayout.CENTER);
		this.pnlCadastro = pnlCadastro;
	}

	@Override
	public void internalFrameClosing(InternalFrameEvent e) {
		super.internalFrameClosing(e);
		if (pnlCadastro != null) {
			bringToFront();
			pnlCadastro.viewClosing();
		}
	}

	public void iniciarBusca(ReceptorDeBusca receptor, Object params) {
		pnlCadastro.iniciarBusca(receptor, params);
	}

	public void receberBusca(Object resultado) {
		bringToFront();
		// The frame goes to the MDI window either way, but the result is applied only when it is
		// non-null and the panel's controller reports edit mode.
		if (modoDeEdicao() && resultado != null) {
			usarResultadoDaBusca(resultado);
		}
	}
	
	public boolean isHabilitadoParaReceber() {
		return isVisible();
	}
	
	/**
	 * Sobreescrever este método caso haja ação a realizar, ao receber o resultado
	 * de uma busca efetuada. Unica condição é que deve-estar-em-modo-de-edição.
	 * @param resultado
	 */
	public void usarResultadoDaBusca(Object resultado){
		
	}
	
	public boolean modoDeEdicao() {
		return pnlCadastro.modoDeEdicao();
	}
	
	private void bringToFront() {
		JFrameMdi frameMdi = SwingUtils.getParent(getDesktopPane(), JFrameMdi.class);
		if(frameMdi != null){
			JFrameMdi.getInstance().adicionarInternalFrame(this);
		}
	}
}

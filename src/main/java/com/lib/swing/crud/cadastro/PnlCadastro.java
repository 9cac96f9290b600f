/*
 * Base panel for record-editing screens that stacks a card panel above a TBarCRUD toolbar and
 * binds Ctrl shortcuts to the toolbar's actions. It implements ViewCadastro by passing messages to
 * SwingUtils and state queries to a C_Cadastro controller. A null-object controller stands in
 * until setControlador receives a real one. A search started with iniciarBusca before any
 * controller exists is stored and run when the first real controller arrives.
 */
package com.lib.swing.crud.cadastro;

import com.lib.icontrol.crud.cadastro.C_BuscaCrud;
import com.lib.icontrol.crud.cadastro.C_Cadastro;
import com.lib.icontrol.crud.cadastro.C_Crud;
import com.lib.icontrol.crud.cadastro.NullC_Cadastro;
import com.lib.iview.crud.ViewCadastro;
import com.lib.iview.crud.ViewNavegacao;
import com.lib.swing.plus.cps.MyJDialog;
import com.lib.swing.plus.utils.PnlCartao;
import com.lib.swing.plus.utils.PnlComEspaco;
import com.lib.swing.utils.SwingUtils;

import java.awt.CardLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.KeyEvent;
import java.beans.PropertyVetoException;

import javax.swing.ActionMap;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.InputMap;
import javax.swing.JInternalFrame;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

/**
 * Classe de base indicada: Para a construção de Paineis de Cadastro.
 * 
 */
public class PnlCadastro extends JPanel implements ViewCadastro {
	/**
	 * Used whenever no controller, or a null one, is set, so calls on controlador always have a
	 * non-null target.
	 */
	private C_Cadastro nullControlador = new NullC_Cadastro(this);
	protected C_Cadastro controlador = nullControlador;
	protected PnlCartao pnlCartao;
	protected TBarCRUD tbarCrud;
	/**
	 * Turns true on the first non-null controller and is never reset, even if null is set later;
	 * iniciarBusca uses it to decide whether to run now or defer.
	 */
	private boolean controladorWasSet = false;
	/**
	 * Pending search request and its parameter, held until setControlador runs it.
	 */
	private boolean agendarIniciarBusca = false;
	private Object buscaAgendada;
	private JPanel pnlTotal;
	private boolean modoDeBusca = false;

	public PnlCadastro(TBarCRUD tbarCrud) {
		super(new CardLayout(0, 0));
		if (tbarCrud == null) {
			throw new IllegalArgumentException("Tbar Crud não pode ser null!");
		}
		this.tbarCrud = tbarCrud;
		pnlTotal = new JPanel();
		pnlTotal.setLayout(new BoxLayout(pnlTotal, BoxLayout.PAGE_AXIS));
		pnlCartao = new PnlCartao();
		pnlTotal.add(pnlCartao);
		pnlTotal.add(Box.createRigidArea(new Dimension(0, 5)));
		pnlTotal.add(tbarCrud);
		add(new PnlComEspaco(pnlTotal));

		// Shortcuts fire whenever focus is anywhere inside this panel, including fields inside the
		// cards.
		InputMap inputMap = getInputMap(WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
		KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_S,
				KeyEvent.CTRL_MASK);
		inputMap.put(stroke, "Ctrl-S");
		stroke = KeyStroke
				.getKeyStroke(KeyEvent.VK_E, KeyEvent.CTRL_MASK);
		inputMap.put(stroke, "Ctrl-E");
		stroke = KeyStroke
				.getKeyStroke(KeyEvent.VK_D, KeyEvent.CTRL_MASK);
		inputMap.put(stroke, "Ctrl-D");
		stroke = KeyStroke
				.getKeyStroke(KeyEvent.VK_N, KeyEvent.CTRL_MASK);
		inputMap.put(stroke, "Ctrl-N");
		stroke = KeyStroke
				.getKeyStroke(KeyEvent.VK_W, KeyEvent.CTRL_MASK);
		inputMap.put(stroke, "Ctrl-W");
		stroke = KeyStroke
				.getKeyStroke(KeyEvent.VK_Q, KeyEvent.CTRL_MASK);
		inputMap.put(stroke, "Ctrl-Q");

		// Each name is bound to the action the toolbar supplies for the matching button, so the
		// names must match those put in the input map above.
		ActionMap actionMap = getActionMap();
		actionMap.put("Ctrl-S", tbarCrud.getShortcutActionFor(TBarCRUD.BTN_SALVAR));
		actionMap.put("Ctrl-E", tbarCrud.getShortcutActionFor(TBarCRUD.BTN_ALTERAR));
		actionMap.put("Ctrl-D", tbarCrud.getShortcutActionFor(TBarCRUD.BTN_APAGAR));
		actionMap.put("Ctrl-N",	tbarCrud.getShortcutActionFor(TBarCRUD.BTN_ADICIONAR));
		actionMap.put("Ctrl-W", tbarCrud.getShortcutActionFor(TBarCRUD.BTN_CANCELAR));
		actionMap.put("Ctrl-Q", tbarCrud.getShortcutActionFor(TBarCRUD.BTN_USAR));
	}

	public void selecionarBtn(int id) {
		// Only BTN_ALTERAR is supported, and it moves keyboard focus to that toolbar button.
		switch (id) {
			case BTN_ALTERAR:
				tbarCrud.getJButton(TBarCRUD.BTN_ALTERAR).requestFocusInWindow();
				break;
			default:
				// Any other id is treated as a programming error.
				throw new AssertionError();
		}
	}

	public String getSelectedCard() {
		return pnlCartao.getSelectedCard();
	}

	public void setSelectedCard(String cardId) {
		pnlCartao.setSelectedCard(cardId);
	}

	public void mostrarMsgNenhumRegSelec() {
		SwingUtils.mostrarMsgNenhumRegistroSelecionado(this);
	}

	public void mostrarMsgErro(String msg) {
		SwingUtils.mostrarMensagemDeErroConhecido(this, msg);
	}

	public void setModoDeEdicao(boolean value) {
		tbarCrud.setModoDeEdicao(value);
	}

	public int getUserConfirmation(String msg) {
		return SwingUtils.obterConfirmacaoDoUsuario(msg, this);
	}

	public void mostrarMsgDeErroDesconhecido() {
		SwingUtils.mostrarMsgDeErroDesconhecido(this);
	}

	public void mostrarMsgDeSucesso(String msg) {
		SwingUtils.mostrarMsgDeSucesso(this, msg);
	}

	/**
	 * Closes the nearest enclosing internal frame or, if there is none, the nearest MyJDialog;
	 * nothing happens if neither encloses the panel.
	 */
	public void dispose() {
		JInternalFrame iframe = SwingUtils.getParent(this,
				JInternalFrame.class);
		if (iframe != null) {
			iframe.dispose();
		} else {
			MyJDialog dlg = SwingUtils
					.getParent(this, MyJDialog.class);
			if (dlg != null) {
				dlg.dispose();
			}
		}
	}

	public void viewClosing() {
		controlador.closingEvent();
	}

	public void setControlador(C_Cadastro controlador) {
		if (controlador == null) {
			this.controlador = nullControlador;
		} else {
			this.controlador = controlador;
			// A controller that implements both C_Crud and C_BuscaCrud is given to the toolbar
			// under each interface.
			if (controlador instanceof C_Crud) {
				tbarCrud.setC_Crud((C_Crud) controlador);
			}
			if (controlador instanceof C_BuscaCrud) {
				tbarCrud.setC_BuscaCrud((C_BuscaCrud) controlador);
			}
			// Runs a search requested by iniciarBusca before any controller was set, once.
			if (agendarIniciarBusca) {
				agendarIniciarBusca = false;
				controlador.iniciarBusca(buscaAgendada);
			}
			controladorWasSet = true;
		}
	}

	/**
	 * Iconifies the enclosing internal frame and ignores a veto of that change; inside a MyJDialog
	 * the dialog's fechar is called instead.
	 */
	public void minimize() {
		JInternalFrame iframe = SwingUtils.getParent(this,
				JInternalFrame.class);
		if (iframe != null) {
			try {
				iframe.setIcon(true);
			} catch (PropertyVetoException e) {
			}
		} else {
			MyJDialog dlg = SwingUtils
					.getParent(this, MyJDialog.class);
			if (dlg != null) {
				dlg.fechar();
			}
		}
	}

	public boolean isModoDeBusca() {
		return modoDeBusca;
	}

	public void setModoDeBusca(boolean value) {
		modoDeBusca = value;
	}

	public void retornarResultado() {
		tbarCrud.usar();
	}

	@Override
	public boolean requestFocusInWindow() {
		// Focus goes to the visible card when one exists, so the user lands in the form rather
		// than on the panel itself.
		Container container = pnlCartao.getSelectedContainer();
		if (container != null) {
			return container.requestFocusInWindow();
		}
		return super.requestFocusInWindow();
	}
	
	public TBarCRUD getTbarCrud() {
		return tbarCrud;
	}

	/**
	 * Puts the toolbar into search mode for this receiver first; with no controller yet, only the
	 * last parameter passed is kept for setControlador.
	 */
	public void iniciarBusca(ReceptorDeBusca receptor, Object param) {
		tbarCrud.habilitarBusca(true, receptor);
		setModoDeBusca(true);
		if (controladorWasSet) {
			controlador.iniciarBusca(param);
		} else {
			agendarIniciarBusca = true;
			buscaAgendada = param;
		}
	}
	
	/**
	 * Until a real controller is set, the null controller decides the answer.
	 */
	public boolean modoDeEdicao() {
		return controlador.estaEmModoDeEdicao();
	}
	
	@Override
	public ViewNavegacao getViewNavegacao() {
		return tbarCrud;
	}
}

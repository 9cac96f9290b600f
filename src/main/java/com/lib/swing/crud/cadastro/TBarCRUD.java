/*
 * A Swing toolbar panel of record-form buttons in four groups (navigation, CRUD, printing, and
 * using a search result) that forwards each click to a swappable controller. Each controller field
 * starts at, and falls back to, a null implementation, so the action methods call through without
 * null checks. Callers choose which buttons show through the habilitar methods, and each of these
 * then recomputes which of the two separators is visible. setModoDeEdicao separately toggles the
 * enabled state between browsing and editing. usar ties these together: it saves a pending edit
 * before handing the selected record to the waiting ReceptorDeBusca.
 */
package com.lib.swing.crud.cadastro;

import com.lib.icontrol.crud.cadastro.C_BuscaCrud;
import com.lib.icontrol.crud.cadastro.C_Crud;
import com.lib.icontrol.crud.cadastro.C_Impressao;
import com.lib.icontrol.crud.cadastro.Navegador;
import com.lib.icontrol.crud.cadastro.NavegadorNull;
import com.lib.icontrol.crud.cadastro.NullC_BuscaCrud;
import com.lib.icontrol.crud.cadastro.NullC_Crud;
import com.lib.icontrol.crud.cadastro.NullC_Impressao;
import com.lib.iview.crud.ViewBuscaCrud;
import com.lib.iview.crud.ViewCadastro;
import com.lib.iview.crud.ViewCrud;
import com.lib.iview.crud.ViewImpressao;
import com.lib.iview.crud.ViewNavegacao;
import com.lib.swing.imagens.SwingLibResources;
import com.lib.swing.plus.cps.MyJButton;
import com.lib.swing.utils.SwingUtils;

import java.awt.EventQueue;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;
import javax.swing.border.SoftBevelBorder;

public class TBarCRUD extends JPanel implements ViewCrud, ViewNavegacao, ViewImpressao, ViewBuscaCrud {
	
	// Atributos referentes a CRUD
	private ViewCadastro parent;
	
	/**
	 * Shared no-op navigator that setNavegador falls back to on null; the same pairing of a null
	 * object and a live field repeats for the three controllers below.
	 */
	private Navegador nullNavegador = new NavegadorNull();
	private Navegador navegador = nullNavegador;
	
	private C_Crud nullC_Crud = new NullC_Crud();
	private C_Crud c_Crud = nullC_Crud;
	
	private C_Impressao nullC_Impressao = new NullC_Impressao();
	private C_Impressao c_Impressao = nullC_Impressao;
	
	private C_BuscaCrud nullC_BuscaCrud = new NullC_BuscaCrud();
	private C_BuscaCrud c_BuscaCrud = nullC_BuscaCrud;
	
	/**
	 * Set by habilitarBusca and cleared after a delivery; while it is null, usar does nothing.
	 */
	private ReceptorDeBusca receptor;
	
	/**
	 * Maps a BTN_ constant to its button. Any other id gives null, which getShortcutActionFor and
	 * requestFocusInWindow check for.
	 */
	protected MyJButton getJButton(int btnId) {
		switch (btnId) {
		case BTN_PRIMEIRO: return btnPrimeiro;
		case BTN_ANTERIOR: return btnAnterior;
		case BTN_PROXIMO: return btnProximo;
		case BTN_ULTIMO: return btnUltimo;
		case BTN_ADICIONAR: return btnAdicionar;
		case BTN_ALTERAR: return btnAlterar;
		case BTN_SALVAR: return btnSalvar;
		case BTN_APAGAR: return btnApagar;
		case BTN_CANCELAR: return btnCancelar;
		case BTN_IMPRIMIR: return btnImprimir;
		case BTN_USAR: return btnUsar;
		default: return null;
		}
	}
	
	// Ação de atalho que aciona um botão do CRUD, se visível e habilitado
	private class ActionDosJButtonsParaAtalhos extends AbstractAction {
		private JButton btn;

		private ActionDosJButtonsParaAtalhos(JButton btn) {
			this.btn = btn;
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			// Hidden or disabled buttons ignore the shortcut, so a key binding cannot fire an
			// action the toolbar currently withholds. Focus is requested first and the click is
			// queued with invokeLater, so focus-change events already queued are handled before
			// the button's action runs.
			if (btn.isVisible() && btn.isEnabled()) {
				btn.requestFocusInWindow();
				EventQueue.invokeLater(new Runnable() {
					@Override
					public void run() {
						btn.doClick();
					}
				});
			}
		}
	}

	/**
	 * Builds a fresh action on each call, for binding to a keystroke; for example, BTN_SALVAR
	 * gives an action that clicks Salvar. An unknown id returns null.
	 */
	public AbstractAction getShortcutActionFor(int btnId) {
		MyJButton btn = getJButton(btnId);
		if (btn != null) {
			return new ActionDosJButtonsParaAtalhos(btn);
		}
		return null;
	}
	
	/**
	 * Created in its field initializer, which runs before the constructor body adds its listener;
	 * the other buttons are created in the constructor. Every TBarCrudButton starts hidden.
	 */
	private MyJButton btnPrimeiro = new TBarCrudButton(
			"Primeiro",
			SwingLibResources.getIcon("PRIMEIRO.png"), 
			"Primeiro registro");
	private MyJButton btnAnterior;
	private MyJButton btnProximo;
	private MyJButton btnUltimo;
	private JSeparator sepDoCrud;
	private MyJButton btnAdicionar;
	private MyJButton btnAlterar;
	private MyJButton btnSalvar;
	private MyJButton btnApagar;
	private MyJButton btnCancelar;
	private JSeparator sepOutros;
	private MyJButton btnImprimir;
	private MyJButton btnUsar;
	
	protected JToolBar tBar;
	
	/**
	 * Button ids accepted by getJButton, numbered in toolbar order. mostrarCrud relies on BTN_USAR
	 * being the highest when it range-checks a focus target.
	 */
	public static final int BTN_PRIMEIRO = 0;
	public static final int BTN_ANTERIOR = 1;
	public static final int BTN_PROXIMO = 2;
	public static final int BTN_ULTIMO = 3;
	public static final int BTN_ADICIONAR = 4;
	public static final int BTN_ALTERAR = 5;
	public static final int BTN_SALVAR = 6;
	public static final int BTN_APAGAR = 7;
	public static final int BTN_CANCELAR = 8;
	public static final int BTN_IMPRIMIR = 9;
	public static final int BTN_USAR = 10;

	/**
	 * Each listener only calls the matching interface method, which forwards to the current
	 * controller, so a controller swapped in later needs no new listener.
	 */
	public TBarCRUD() {
		//Navegação
		btnPrimeiro.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				primeiro();
			}
		});

		btnAnterior = new TBarCrudButton(
				"Anterior",
				SwingLibResources.getIcon("ANTERIOR.png"), 
				"Registro anterior");
		btnAnterior.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				anterior();
			}
		});

		btnProximo = new TBarCrudButton(
				"Próximo",
				SwingLibResources.getIcon("PROXIMO.png"), 
				"Próximo registro");
		btnProximo.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				proximo();
			}
		});

		btnUltimo = new TBarCrudButton(
				"Último",
				SwingLibResources.getIcon("ULTIMO.png"), 
				"Último registro");
		btnUltimo.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				ultimo();
			}
		});
		
		//CRUD
		sepDoCrud = new JSeparator(SwingConstants.VERTICAL);
		// Separators start hidden, like the buttons, until atualizarVisibilidadeDosSeparadores
		// decides otherwise.
		sepDoCrud.setVisible(false);
		
		btnAdicionar = new TBarCrudButton(
				"Adicionar",
				SwingLibResources.getIcon("ADICIONAR.png"), 
				"Adicionar novo registro (Ctrl + N)");
		btnAdicionar.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				adicionar();
			}
		});

		btnAlterar = new TBarCrudButton(
				"Alterar",
				SwingLibResources.getIcon("ALTERAR.png"), 
				"Alterar registro selecionado (Ctrl + E)");
		btnAlterar.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				alterar();
			}
		});
		
		btnSalvar = new TBarCrudButton(
				"Salvar",
				SwingLibResources.getIcon("SALVAR.png"), 
				"Salvar registro atual (Ctrl + S)");
		btnSalvar.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				salvar();
			}
		});

		btnApagar = new TBarCrudButton(
				"Apagar",
				SwingLibResources.getIcon("APAGAR.png"), 
				"Apagar registro(s) selecionado(s) (Ctrl + D)");
		btnApagar.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				apagar();
			}
		});
		
		btnCancelar = new TBarCrudButton(
				"Cancelar",
				SwingLibResources.getIcon("CANCELAR.png"), 
				"Cancelar operação atual (Ctrl + W)");
		btnCancelar.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				cancelar();
			}
		});
		
		//Outros
		sepOutros = new JSeparator(SwingConstants.VERTICAL);
		sepOutros.setVisible(false);
		
		btnImprimir = new TBarCrudButton(
				"Imprimir",
				SwingLibResources.getIcon("IMPRESSORA.png"), 
				"Imprimir");
		btnImprimir.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				imprimir();
			}
		});
		
		btnUsar = new TBarCrudButton(
				"Usar",
				SwingLibResources.getIcon("VOLTAR.png"), 
				"Usar registro selecionado (Ctrl + Q)");
		btnUsar.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				usar();
			}
		});
		
		//Geral
		setLayout(new FlowLayout(FlowLayout.LEADING, 0, 0));
		
		// Add order fixes the left-to-right layout: navigation, separator, CRUD, separator, then
		// Imprimir and Usar. The separator rules below assume these positions.
		tBar = new JToolBar(SwingConstants.HORIZONTAL);
		tBar.setFloatable(false);
		tBar.setBorder(new SoftBevelBorder(SoftBevelBorder.RAISED));
		tBar.add(btnPrimeiro);
		tBar.add(btnAnterior);
		tBar.add(btnProximo);
		tBar.add(btnUltimo);
		tBar.add(sepDoCrud);
		tBar.add(btnAdicionar);
		tBar.add(btnAlterar);
		tBar.add(btnSalvar);
		tBar.add(btnApagar);
		tBar.add(btnCancelar);
		tBar.add(sepOutros);
		tBar.add(btnImprimir);
		tBar.add(btnUsar);
		
		add(tBar);
	}
	
	// Métodos referentes a CRUD
	public void setParent(ViewCadastro parent) {
		// Rejected because usar calls minimize and setModoDeBusca on the parent.
		if (parent == null) {
			throw new IllegalArgumentException("Parent nao pode ser null!");
		}
		this.parent = parent;
	}

	protected void atualizarVisibilidadeDosSeparadores() {
/*
Os botões adicionados por subclasses também contam para o separador
"Outros"; addedBtnsAreVisible sempre retorna false por padrão
e pode ser reescrito com uma lógica própria em algum filho desta classe
*/		
		
		boolean peloMenosUmBotaoDeNavegacaoEstaVisivel = btnPrimeiro.isVisible()
				|| btnAnterior.isVisible() || btnProximo.isVisible() || btnUltimo.isVisible();
		boolean peloMenosUmBotaoDoCrudEstaVisivel = btnAdicionar.isVisible()
				|| btnAlterar.isVisible() || btnApagar.isVisible()
				|| btnCancelar.isVisible() || btnSalvar.isVisible();
		boolean imprimirOuBuscarOuAddedBtnEstaVisivel = btnUsar.isVisible()
				|| btnImprimir.isVisible() || addedBtnsAreVisible();

		// sepDoCrud shows only when both a navigation button and a CRUD button are visible. For
		// example, with navigation hidden and Adicionar visible, there is no separator.
		if (peloMenosUmBotaoDeNavegacaoEstaVisivel) {
			sepDoCrud.setVisible(peloMenosUmBotaoDoCrudEstaVisivel);
		} else {
			sepDoCrud.setVisible(false);
		}

		// sepOutros needs something visible on its right and anything visible on its left. For
		// example, with navigation visible, all CRUD buttons hidden and Imprimir visible, the CRUD
		// check fails, so the navigation check decides and the separator shows.
		if (imprimirOuBuscarOuAddedBtnEstaVisivel) {
			if (peloMenosUmBotaoDoCrudEstaVisivel) {
				sepOutros.setVisible(true);
			} else {
				sepOutros
						.setVisible(peloMenosUmBotaoDeNavegacaoEstaVisivel);
			}
		} else {
			sepOutros.setVisible(false);
		}
	}

	private void mostrarBtnsNavegacao(boolean primeiro,
			boolean anterior, boolean proximo, boolean ultimo) {
		btnPrimeiro.setVisible(primeiro);
		btnAnterior.setVisible(anterior);
		btnProximo.setVisible(proximo);
		btnUltimo.setVisible(ultimo);
	}
	
	private void mostrarBtnImprimir(boolean value) {
		btnImprimir.setVisible(value);
	}

	/**
	 * Called with cc null only together with value false. The && short-circuits before cc is read,
	 * so null is never dereferenced, and selBtn becomes -1.
	 */
	private void mostrarCrud(boolean value, CrudConfigurator cc) {
		btnAdicionar.setVisible(value && cc.permiteAdicionar());
		btnAlterar.setVisible(value && cc.permiteAlterar());
		btnApagar.setVisible(value && cc.permiteApagar());
		// Os botões de cancelar e salvar servem tanto para uma adição
		// como para uma alteração; por isso são exibidos se ao menos
		// uma das duas estiver permitida.
		btnCancelar.setVisible(value
				&& (cc.permiteAdicionar() || cc.permiteAlterar()));
		btnSalvar.setVisible(value
				&& (cc.permiteAdicionar() || cc.permiteAlterar()));

		// selBtn picks a button to focus. Values outside 0..BTN_USAR skip focusing, which keeps
		// getJButton from returning null here. Focus is queued to run after the current event
		// finishes.
		final int selBtn = cc == null ? -1 : cc.selBtn();
		if (selBtn >= 0 && selBtn <= BTN_USAR) {
			EventQueue.invokeLater(new Runnable() {
				@Override
				public void run() {
					getJButton(selBtn).requestFocusInWindow();
				}
			});
		}
	}
	
	private void mostrarBtnBusca(boolean value) {
		btnUsar.setVisible(value);
	}
	
	protected boolean addedBtnsAreVisible() {
		//Nunca retorna true por padrão.
		//Pode ser reescrito em algum filho desta classe
		//e, a partir daí, retornar algo válido.
		return false;
	}

	/**
	 * Each habilitar method changes visibility and then recalculates the separators; calling the
	 * private mostrar helpers alone would leave the separators stale.
	 */
	public void habilitarBtnsNavegacao(boolean primeiro,
			boolean anterior, boolean proximo, boolean ultimo) {
		mostrarBtnsNavegacao(primeiro, anterior, proximo, ultimo);
		atualizarVisibilidadeDosSeparadores();
	}
	
	public void habilitarBtnsNavegacao(boolean value) {
		mostrarBtnsNavegacao(value, value, value, value);
		atualizarVisibilidadeDosSeparadores();
	}
	
	public void habilitarBtnImprimir(boolean value) {
		mostrarBtnImprimir(value);		
		atualizarVisibilidadeDosSeparadores();
	}

	/**
	 * Passing null hides every CRUD button.
	 */
	public void habilitarCrud(CrudConfigurator cc) {
		if (cc == null) {
			mostrarCrud(false, null);
		} else {
			mostrarCrud(true, cc);		
		}
		atualizarVisibilidadeDosSeparadores();
	}
	
	/**
	 * The receptor is kept for usar. Passing false with null, as usar does after delivering, hides
	 * Usar and drops the receptor.
	 */
	public void habilitarBusca(boolean value, ReceptorDeBusca receptor) {
		mostrarBtnBusca(value);
		atualizarVisibilidadeDosSeparadores();
		this.receptor = receptor;
	}
	
	public void requestFocusInWindow(int btnId) {
		MyJButton jButton = getJButton(btnId);
		if (jButton != null) {
			jButton.requestFocusInWindow();
		}
	}
	
	/**
	 * In edit mode only Salvar and Cancelar are enabled, and outside it they are not. usar relies on
	 * Adicionar being re-enabled to detect that a save succeeded.
	 */
	@Override
	public void setModoDeEdicao(boolean value) {
		btnPrimeiro.setEnabled(!value);
		btnAnterior.setEnabled(!value);
		btnProximo.setEnabled(!value);
		btnUltimo.setEnabled(!value);
		
		btnAdicionar.setEnabled(!value);
		btnAlterar.setEnabled(!value);
		btnApagar.setEnabled(!value);
		btnSalvar.setEnabled(value);
		btnCancelar.setEnabled(value);
		
		// btnUsar is left unchanged, so it stays clickable in either mode; usar depends on this to
		// save a pending edit before delivering.
		btnImprimir.setEnabled(!value);
	}
	
	// Implementação de ViewCrud
	@Override
	public void setC_Crud(C_Crud controlador) {
		// Null resets to the no-op controller, so the CRUD methods below can always call through.
		if (controlador == null) {
			c_Crud = nullC_Crud;
		} else {
			c_Crud = controlador;
		}
	}
	
	@Override
	public void adicionar() {
		c_Crud.adicionar();
	}
	
	@Override
	public void alterar() {
		c_Crud.alterar();
	}
	
	@Override
	public void salvar() {
		c_Crud.salvar();
	}
	
	@Override
	public void cancelar() {
		c_Crud.cancelar();
	}
	
	@Override
	public void apagar() {
		c_Crud.apagar();
	}
	
	// Implementação de ViewNavegacao
	@Override
	public void setNavegador(Navegador navegador) {
		if (navegador == null) {
			this.navegador = nullNavegador;
		} else {
			this.navegador = navegador;
		}
	}
	
	@Override
	public void primeiro() {
		navegador.primeiro();
	}
	
	@Override
	public void anterior() {
		navegador.anterior();
	}
	
	@Override
	public void proximo() {
		navegador.proximo();
	}
	
	@Override
	public void ultimo() {
		navegador.ultimo();
	}
	
	// Implementação de ViewImpressao
	@Override
	public void setC_Impressao(C_Impressao c_Impressao) {
		if (c_Impressao == null) {
			this.c_Impressao = nullC_Impressao;
		} else {
			this.c_Impressao = c_Impressao;
		}
	}
	
	@Override
	public void imprimir() {
		c_Impressao.imprimir();
	}
	
	// Implementação de ViewBuscaCrud
	@Override
	public void usar() {
		if (receptor != null) {
			if (!receptor.isHabilitadoParaReceber()) {
				SwingUtils.mostrarMensagemDeErroConhecido(this, "O formulário solicitante não pode receber a busca!");
			} else {
				// ok stays true when no save is pending.
				boolean ok = true;
				// If the form is still in edit mode (Adicionar disabled), it is saved first. If
				// Adicionar is still disabled afterwards, the save is taken as failed and the
				// selection is not delivered.
				if (btnSalvar.isVisible() && !btnAdicionar.isEnabled()) {
					salvar();
					ok = btnAdicionar.isEnabled(); //se o botão Adicionar está habilitado, significa que o salvamento foi executado e o form mudou de estado
				}
				if (ok) {
					// The form is minimized and leaves search mode before the selection is handed
					// over. Usar is hidden afterwards and the receptor cleared, so a second click
					// delivers nothing.
					parent.minimize();
					parent.setModoDeBusca(false);
					receptor.receberBusca(c_BuscaCrud.getSelected());
					habilitarBusca(false, null);
				}
			}
		}
	}
	
	@Override
	public void setC_BuscaCrud(C_BuscaCrud c_BuscaCrud) {
		// Same null fallback; usar reads getSelected from this controller.
		if (c_BuscaCrud == null) {
			this.c_BuscaCrud = nullC_BuscaCrud;
		} else {
			this.c_BuscaCrud = c_BuscaCrud;
		}
	}
}

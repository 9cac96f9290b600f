/*
 * Controller for a registration screen that pairs a search result table with an entity form,
 * switching between the VIEW_BUSCA and VIEW_ENTIDADE cards and driving add, change, delete, cancel
 * and save. Listeners registered in configurar react to selection changes, double-clicks, the
 * delete key and completed searches by loading the selected row into the form. C_Cadastro methods
 * forward to an inner MeuSimpleC_Cadastro, and C_Crud methods forward to MeuC_Crud, or to
 * NullC_Crud when no CRUD collaborators are given. The shared flags modoDeEdicao, modoDeAdicao and
 * listenersEnabled tie these together: edit mode blocks selection-driven reloads, and
 * listenersEnabled is cleared around programmatic card and row changes.
 */
package com.lib.icontrol.crud.cadastro;

import com.lib.icontrol.crud.busca.DefC_Busca;
import com.lib.icontrol.crud.busca.DefC_BuscaComCrud;
import com.lib.icontrol.crud.busca.ParamsBuscaListener;
import com.lib.icontrol.crud.busca.ResultadosDaBuscaListener;
import com.lib.icontrol.crud.entidade.C_Entidade;
import com.lib.icontrol.crud.entidade.C_EntidadeComCrud;
import com.lib.iview.crud.ViewCadastro;

import java.io.Serializable;

import javax.persistence.EntityExistsException;
import javax.persistence.EntityNotFoundException;
import javax.persistence.OptimisticLockException;
import javax.persistence.RollbackException;
import javax.swing.JOptionPane;

public class DefSimpleC_Cadastro<T extends Serializable, ID> extends AbstractC_Cadastro
																												implements SimpleC_Cadastro, C_Crud, C_BuscaCrud{
	protected DefC_Busca<T, ID> c_Busca;
	protected C_Entidade<T> c_Entidade;
	/**
	 * Same object as c_Busca when the CRUD constructor is used; the other constructor leaves this
	 * and c_EntidadeComCrud null.
	 */
	protected DefC_BuscaComCrud<T, ID> c_BuscaComCrud;
	protected C_EntidadeComCrud<T, ID> c_EntidadeComCrud;
	/**
	 * Entity shown or being edited; set by row loading, by adicionar with a new entity and by
	 * alterar with a fresh copy, and written to the database by salvar.
	 */
	protected T entidadeAtual;
	/**
	 * True while the form is editable for an add or change; selection changes then leave the form
	 * alone and add, change and delete are ignored.
	 */
	private boolean modoDeEdicao = false;
	/**
	 * True from adicionar until edit mode ends, so salvar persists whatever the results table
	 * selects meanwhile.
	 */
	private boolean modoDeAdicao = false;
	/**
	 * Cleared around programmatic card switches and row updates so the selection and cardSelected
	 * handlers skip reloading the form.
	 */
	private boolean listenersEnabled = true;
	/**
	 * MeuC_Crud or NullC_Crud, chosen by the constructor; the public C_Crud methods forward here.
	 */
	private C_Crud c_Crud;
	private SimpleC_Cadastro simpleC_Cadastro;
	/**
	 * Holds a non-blank string from iniciarBusca only for the duration of one adicionar call, so
	 * prepararParaAdicionar receives it; null otherwise.
	 */
	private Object dadosIniciais = null;
	
	/**
	 * Override point for the confirmation text apagar shows before deleting.
	 */
	protected String  getMsgConfirmacaoDeExclusaoDeReg() {
		return "Deseja excluir o registro selecionado?";
	}
	
	/**
	 * Keeps the same search and entity objects twice: as plain collaborators through configurar
	 * and under their CRUD types for editing.
	 */
	public DefSimpleC_Cadastro(ViewCadastro view, DefC_BuscaComCrud<T, ID> c_Busca, C_EntidadeComCrud<T, ID> c_Entidade) {
		super(view);
		configurar(c_Busca, c_Entidade);
		c_Crud = new MeuC_Crud();
		c_BuscaComCrud = c_Busca;
		c_EntidadeComCrud = c_Entidade;
	}
	
	/**
	 * With NullC_Crud every CRUD action does nothing, and iniciarBusca with a string falls back to
	 * the search card.
	 */
	public DefSimpleC_Cadastro(ViewCadastro view,
															DefC_Busca<T, ID> c_Busca,
															C_Entidade<T> c_Entidade) {
		/*
		 *	Cria DefSimpleC_Cadastro incluindo cruds null
		 */
		super(view);
		c_Crud = new NullC_Crud();
		configurar(c_Busca, c_Entidade);
	}
	
	/**
	 * Rejects null collaborators, registers both listeners and creates the MeuSimpleC_Cadastro
	 * that the C_Cadastro methods delegate to, so it must run during construction.
	 */
	private void configurar(DefC_Busca<T, ID> c_Busca, C_Entidade<T> c_Entidade) {
		if (c_Busca == null) 
			throw new IllegalArgumentException("C_Busca null!");
		if (c_Entidade == null)
			throw new IllegalArgumentException("C_Entidade null!");
		
		this.c_Entidade = c_Entidade;
		this.c_Busca = c_Busca;
		
		this.c_Busca.addResultadosDaBuscaListener(new ResultadosDaBuscaListener() {
			@Override
			public void actionPerformed(Object[] newSelectedResult, int idDoEvento) {

				switch (idDoEvento) {
					case ResultadosDaBuscaListener.SELECTED_RESULT_CHANGED:
						selectedResultChanged();
						break;
					case ResultadosDaBuscaListener.RESULT_DOUBLE_CLICKED:
						resultDoubleClicked();
						break;
					case ResultadosDaBuscaListener.PRESSED_DELETE_ON_RESULT:
						deletePressed();
						break;
				}
			}
			
			private void selectedResultChanged() {
				if (view.getSelectedCard() != null) {
					switch (view.getSelectedCard()) {
						case "VIEW_ENTIDADE":
							// Skipped in edit mode so a new selection never overwrites form data
							// being edited.
							if (listenersEnabled && !modoDeEdicao)
								mostrarDadosDoResultadoSelecionado();
						break;
					
						case "VIEW_BUSCA":	
					}
				}
			}
			
			private void deletePressed() {
				// Uses the public apagar, so the delete key asks for confirmation just like the
				// delete action.
				apagar();
			}
			
			private void resultDoubleClicked() {
				if (view.getSelectedCard() != null) {
					// In search mode the double-clicked row is returned to the caller instead of
					// being opened.
					if (view.isModoDeBusca())
						view.retornarResultado();
					else {
						switch (view.getSelectedCard()) {
						case "VIEW_BUSCA":
							// Listeners stay off through both steps, so the form is loaded exactly
							// once, explicitly.
							listenersEnabled = false;
							view.setSelectedCard("VIEW_ENTIDADE");
							mostrarDadosDoResultadoSelecionado();
							listenersEnabled = true;
							break;
							
						case "VIEW_ENTIDADE":
							break;
						}							
					}
				}
			}
		});
		
		this.c_Busca.addParamsBuscaListener(new ParamsBuscaListener() {	
			@Override
			public void parametrosMudaram(Object[] newParamsBusca, Object[] oldParamsBusca) {}
			
			@Override
			public void actionPerformed() {
				if (c_Busca.getSelectedResult() != null)
					switch (view.getSelectedCard()) {
						case "VIEW_BUSCA":
							if (view.isModoDeBusca())
								view.retornarResultado();
							else {
								// Here the form is loaded before the switch, and listeners are off
								// only during the switch so it is not loaded again.
								mostrarDadosDoResultadoSelecionado();
								listenersEnabled = false;
								view.setSelectedCard("VIEW_ENTIDADE");
								listenersEnabled = true;
							}
					}
			}
		});

		simpleC_Cadastro = new MeuSimpleC_Cadastro(view);
	}

	/**
	 * With no selection the form and entidadeAtual are cleared. Otherwise the lookup sits inside
	 * an EntityCreator and runs when c_Entidade calls createEntity; if the entity no longer
	 * exists, an error is shown, the row is removed and entidadeAtual becomes null.
	 */
	protected void mostrarDadosDoResultadoSelecionado() {
		final Object[] selectedResult = c_Busca.getSelectedResult();
		
		if (selectedResult == null) {
			c_Entidade.limparCampos();
			entidadeAtual = null;
		} else {
			c_Entidade.mostrarDadosDaEntidade(new EntityCreator<T>() {
				@Override
				public T createEntity() {
					T entidade = c_Busca.getEntity(selectedResult);
					
					if (entidade == null) {
						view.mostrarMsgErro("O registro selecionado foi apagado do banco de dados!");
						c_Busca.removerResultadoSelecionado();
					}
					
					entidadeAtual = entidade;
					return entidade;
				}
			});
		}
	}
	
	private class MeuSimpleC_Cadastro extends AbstractSimpleC_Cadastro{

		private MeuSimpleC_Cadastro(ViewCadastro view) {
			super(view);
		}

		@Override
		public void iniciarBusca(Object identificadorDaEntidade){
			if (!modoDeEdicao) {
				if (identificadorDaEntidade == null)
					view.setSelectedCard("VIEW_BUSCA");
				else if(identificadorDaEntidade instanceof String) {
					if (c_Crud instanceof NullC_Crud || ((String)identificadorDaEntidade).trim().isEmpty())
						view.setSelectedCard("VIEW_BUSCA");
					else {
						dadosIniciais = identificadorDaEntidade;
						c_Busca.cancelarProximaBusca();
						c_Crud.adicionar();
						// Reset right after the add so later adds start without initial data.
						dadosIniciais = null;
					}
				} else {
					try {
						@SuppressWarnings("unchecked")
						T arg = (T)identificadorDaEntidade;
						
						// Listeners stay off while the row is inserted and the card switched, so
						// the entity is shown once, directly from arg.
						listenersEnabled = false;
						c_Busca.cancelarProximaBusca();
						//selecionar a entidade na busca
						c_Busca.adicionarESelecionarResultado(c_Busca.criarLinhaSelecionada(arg));
						// preparar o card de cadastro para exibir a entidade
						view.setSelectedCard("VIEW_ENTIDADE");
						// Exibir a entidade
						c_Entidade.mostrarDadosDaEntidade(arg);
						listenersEnabled = true;
					} catch(ClassCastException e) {}
				}
			}
		}
		
		@Override
		public void cardSelected(String cardId){
			// Entering the entity card loads the selected row unless listeners are off; unlike the
			// selection handler, this does not check edit mode.
			switch (cardId) {
			case "VIEW_ENTIDADE":
				if (listenersEnabled)
					mostrarDadosDoResultadoSelecionado();
				break;
			case "VIEW_BUSCA":
			}
		}
		
		@Override
		public void closingEvent() {
			
			// Outside edit mode the view closes at once. In edit mode Yes tries to save, No closes
			// without saving, and dismissing the dialog keeps the window open.
			if (modoDeEdicao) {
				switch (view.getUserConfirmation("Deseja salvar as alterações?")) {
				case JOptionPane.YES_OPTION:
					try {
						salvar();
					} catch(Exception e) {}
					// salvar leaves modoDeEdicao true when validation or the database call fails,
					// so the window stays open with the form intact.
					if (!modoDeEdicao)
						disposeView();
					break;
				case JOptionPane.NO_OPTION:
					disposeView();
					break;
				case JOptionPane.CLOSED_OPTION:
					break;
				}
			} else 
				disposeView();
		}
		
		@Override
		public boolean estaEmModoDeEdicao() {return modoDeEdicao;	}
		
		/**
		 * The view is disposed first, then the search is told it closed.
		 */
		private void disposeView() {
			view.dispose();
			c_Busca.viewClosed();
		}
	}
	
	/**
	 * Used by both add and change. It switches to the entity card with listeners off so the
	 * selected row is not loaded over the entity, then enables editing and shows the entity.
	 */
	private void configurarParaOuAdicaoEdicao(T entity) {
		switch (view.getSelectedCard()) {
		case "VIEW_BUSCA":
			listenersEnabled = false;
			view.setSelectedCard("VIEW_ENTIDADE");
			listenersEnabled = true;
			break;
	
		case "VIEW_ENTIDADE":
			break;
		}
		
		setModoDeEdicao(true);
		c_Entidade.mostrarDadosDaEntidade(entity);
	}
	
	/**
	 * Keeps the flag, the view state and field enabling in step; leaving edit mode also clears
	 * modoDeAdicao, so the next save after a change updates instead of inserting.
	 */
	private void setModoDeEdicao(boolean value) {
		modoDeEdicao = value;
		if (!value)
			modoDeAdicao = false;
		view.setModoDeEdicao(value);
		c_EntidadeComCrud.habilitarCampos(value);
	}
	
	/**
	 * Returns true only when the insert completes; each failure shows a message for its exception
	 * type and returns false, keeping edit mode for another try.
	 */
	protected boolean tryToPersist(){
		try {
			c_EntidadeComCrud.adicionar(entidadeAtual);
			return true;
		} catch (EntityExistsException eee) {
			view.mostrarMsgErro("A entidade já existe no banco de dados");
		}  catch(CustomException ce) {
			view.mostrarMsgErro(ce.getMessage());
		} catch (Exception e) {
			view.mostrarMsgDeErroDesconhecido();
		}
		return false;
	}
	
	/**
	 * A missing record or an optimistic-lock conflict calls cancelar(false) without asking the
	 * user, and a missing record's row is also removed; a rollback or other error leaves edit mode
	 * as it was.
	 */
	private boolean tryToUpdate() {
		try {
			c_EntidadeComCrud.alterar(entidadeAtual);
			return true;
		} catch (EntityNotFoundException enfe) {
			// A entidade foi apagada em outra estação.
			view.mostrarMsgErro("O registro foi excluído em outra estação de trabalho.");
			cancelar(false);
			c_Busca.removerResultadoSelecionado();
		} catch (OptimisticLockException ex) {
			view.mostrarMsgErro("O registro foi alterado em outra estação de" + " trabalho. Tente novamente!");
			cancelar(false);
		} catch (RollbackException rbe) {
			view.mostrarMsgErro("Uma dependência do registro não pôde ser excluída!");
		} catch (Exception ex) {
			view.mostrarMsgDeErroDesconhecido();
		}
		return false;
	}
	
	/**
	 * Acts only in edit mode, and only on Yes when confirmation is required. On the entity card it
	 * clears and disables the fields when nothing is selected, removes a row whose entity is gone,
	 * or reshows the stored entity, then leaves edit mode; on any other card nothing changes, edit
	 * mode included.
	 */
	protected void cancelar(boolean exigirConfirmacaoDoUsuario) {
		if (modoDeEdicao) {
			if (!exigirConfirmacaoDoUsuario || view.getUserConfirmation("Deseja cancelar a operação atual?") == JOptionPane.YES_OPTION)
				switch (view.getSelectedCard()) {
				case "VIEW_ENTIDADE":
					Object[] selectedResult = c_Busca.getSelectedResult();
					
					if (selectedResult == null)
						//a busca está vazia.
						c_EntidadeComCrud.limparEDesabilitarCampos();
					else {
						//o usuário estava vendo os dados de uma entidade.
						T entidadeNoBd = c_Busca.getEntity(selectedResult);
						if (entidadeNoBd == null) {
							//a entidade foi removida em outra sessão de trabalho.
							c_EntidadeComCrud.habilitarCampos(false);
							c_Busca.removerResultadoSelecionado();
						} else {
							c_EntidadeComCrud.habilitarCampos(false);
							//mostrar dados da entidade que está no banco.
							c_Entidade.mostrarDadosDaEntidade(entidadeNoBd);
						}
					}
					setModoDeEdicao(false);
					break;
					//o usuário estava vendo a busca. Não há o que fazer.
				}
		}
	}
	
	/**
	 * The C_Cadastro methods here forward to MeuSimpleC_Cadastro, and the C_Crud methods below
	 * forward to c_Crud.
	 */
	@Override
	public void cardSelected(String cardId) { simpleC_Cadastro.cardSelected(cardId);	}

	@Override
	public void closingEvent() { simpleC_Cadastro.closingEvent(); }

	@Override
	public void iniciarBusca(Object identificadorDaEntidade) { simpleC_Cadastro.iniciarBusca(identificadorDaEntidade);	}

	@Override
	public boolean estaEmModoDeEdicao() { return simpleC_Cadastro.estaEmModoDeEdicao(); 	}
	
	@Override
	public void adicionar() { c_Crud.adicionar(); }

	@Override
	public boolean alterar() { return c_Crud.alterar();	}
	
	@Override
	public boolean apagar() { return c_Crud.apagar(); }
	
	@Override
	public void cancelar() { c_Crud.cancelar(); }

	@Override
	public boolean salvar() {	return c_Crud.salvar();	}
	
	@Override
	public Object getSelected() {
		// In edit mode a save is tried first and its failure yields null; otherwise the selected
		// row's entity is looked up again from the search.
		if (modoDeEdicao && !salvar())
			return null;
		else
			return c_Busca.getEntity(c_Busca.getSelectedResult());
	}
	
	public T getEntidadeAtual() {	return entidadeAtual; }

	/**
	 * Hooks a subclass can override to veto an action, and all accept by default; salvar checks
	 * validarUpdate and validarPersist, and the others guard the actions they name.
	 */
	public boolean validarUpdate() { return true;	}

	public boolean validarPersist() { return true; }

	public boolean validarApagar() { return true; }

	public boolean validarAlterar() { return true;}

	public boolean validarAdicionar() { return true; }

	/**
	 * Real CRUD behaviour, installed only by the CRUD constructor; adicionar, alterar and apagar
	 * are ignored while editing, while cancelar and salvar act only then.
	 */
	private class MeuC_Crud implements C_Crud{
		
		@Override
		public void adicionar() {
			// The selection is cleared so the new entity is not tied to the old row, and
			// modoDeAdicao makes salvar insert it rather than update it.
			if (!modoDeEdicao && validarAdicionar()) {
				c_Busca.clearSelection();
				modoDeAdicao = true;
				entidadeAtual = c_EntidadeComCrud.criarEntidadeParaAdicionar();
				configurarParaOuAdicaoEdicao(entidadeAtual);
				c_EntidadeComCrud.prepararParaAdicionar(dadosIniciais);
			}
		}
		
		@Override
		public boolean alterar() {
			Object[] selectedResult = c_Busca.getSelectedResult();
			
			// The entity is fetched again before editing, so the form starts from stored data;
			// returns true only when edit mode was entered.
			if (!modoDeEdicao)
				if (selectedResult == null)
					view.mostrarMsgNenhumRegSelec();
				else if ((entidadeAtual = c_Busca.getEntity(selectedResult)) == null) {
					view.mostrarMsgErro("O registro selecionado foi excluído em outro processo!");
					c_Busca.removerResultadoSelecionado();
				} else if (validarAlterar()){
					//dados da entidade estão atualizados.
					boolean pnlEntidadeWasSelected = view.getSelectedCard().equals("VIEW_ENTIDADE");
					configurarParaOuAdicaoEdicao(entidadeAtual);
					c_EntidadeComCrud.prepararParaAlterar(pnlEntidadeWasSelected);
					return true;
				}
			return false;
		}
		
		@Override
		public boolean apagar() {
			Object[] selectedResult = c_Busca.getSelectedResult();
			
			if (!modoDeEdicao) {
				if (selectedResult == null)
					view.mostrarMsgNenhumRegSelec();
				else {
					// Because of the short-circuit &&, validarApagar runs only after the user
					// answers Yes.
					if (view.getUserConfirmation(getMsgConfirmacaoDeExclusaoDeReg()) == JOptionPane.YES_OPTION && validarApagar())
						try {	
							// Deletes by id; an entity that is already gone still counts as
							// deleted and its row is removed, while a rollback keeps the row and
							// returns false.
							c_EntidadeComCrud.apagar(c_Busca.getEntityID(selectedResult));
							c_Busca.removerResultadoSelecionado();
							return true;
							
						} catch(EntityNotFoundException ex) {
							//registro já foi apagado.
							view.mostrarMsgDeSucesso("O registro foi apagado!");
							c_Busca.removerResultadoSelecionado();
							return true;
							
						} catch (RollbackException rbe) {
							//registro está em uso por outro formulário
							view.mostrarMsgErro("O registro não pode ser excluído porque outros formulários precisam dele!");
							
						} catch (Exception ex) {
							view.mostrarMsgDeErroDesconhecido();
						}
				}
			}
			return false;	
		}
		
		@Override
		public void cancelar() { DefSimpleC_Cadastro.this.cancelar(true); }
		

		@Override
		public boolean salvar() {
			/*
			 *  1. Validar formulário
			 *  2. Persistir entidade no banco, ou apenas atualizar os dados.
			 *  3. "Erro desconhecido" se acontecer um erro
			 *  5. Adicionar a entidade à busca.
			 *  6. Mostrar dados da entidade
			 */
			
			if (modoDeEdicao)
				if (modoDeAdicao) {
					// Form validation, the hook and the database call run in that order and stop
					// at the first false, so edit mode stays on after any failure.
					boolean entidadeOk = c_EntidadeComCrud.validarSalvar(C_EntidadeComCrud.PERSIST);
					
					if (entidadeOk && validarPersist() && tryToPersist()) {
						// Listeners are off so selecting the new row does not reload the form
						// before it is shown from entidadeAtual.
						listenersEnabled = false;
						c_BuscaComCrud.adicionarESelecionarResultado(entidadeAtual);
						c_Entidade.mostrarDadosDaEntidade(entidadeAtual);
						listenersEnabled = true;
						setModoDeEdicao(false);
						return true;
					}
				} else {
					boolean entidadeOk = c_EntidadeComCrud.validarSalvar(C_EntidadeComCrud.UPDATE);
					
					if (entidadeOk && validarUpdate() && tryToUpdate()) {
						/*
						 * Atualizar a entidade na lista - Manter a seleção - Atualizar tabela de
						 * resultados.
						 */
						listenersEnabled = false;
						c_BuscaComCrud.atualizarResultadoSelecionado(entidadeAtual);
						c_Entidade.mostrarDadosDaEntidade(entidadeAtual);
						listenersEnabled = true;
						setModoDeEdicao(false);
						return true;
					}
				}
			return false;
		}
	}
}

package com.lib.swing.crud.cadastro;

import com.lib.swing.imagens.SwingLibResources;
import com.lib.swing.plus.cps.MyJButton;
import com.lib.swing.plus.utils.CardAdapter;
import com.lib.swing.plus.utils.PnlCartao;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Implementação de um conjunto de botões, em forma de barra de ferramentas,
 * com botões de CRUD e navegação através dos resultados, e um botão para alternar
 * entre cartões.
 */
public class SimpleTBarCRUD extends TBarCRUD {

	/**
	 * Ação para o botão de alterar cartão.
	 */
	private ActionAlternar actionAlternar;

	/**
	 * Botão para alternar entre cartões.
	 */
	private MyJButton btnAlternar;

	/**
	 * ID do botão de alternar.
	 */
	protected static final int BTN_ALTERNAR = 11;

	/**
	 * Cria e adiciona botão de alternar a {@link #tBar}.
	 * 
	 * @see TBarCRUD
	 */
	public SimpleTBarCRUD() {
		// The button is created and added here but stays without an action until
		// habilitarBtnAlternarCartao is called.
		tBar.add(btnAlternar = new TBarCrudButton());
	}

	/**
	 * Habilita botão alternar entre cartões para determinado
	 * {@link PnlCartao pnlCartao}.
	 * 
	 * @param pnlCartao
	 */
	public void habilitarBtnAlternarCartao(PnlCartao pnlCartao) {
		// Setup happens once; later calls, or calls with null, change nothing.
		if (pnlCartao != null && actionAlternar == null) {

			actionAlternar = new ActionAlternar(pnlCartao);
			btnAlternar.addActionListener(actionAlternar);

			// The button always offers the card that is not in front; an unknown selected card
			// defaults to offering the search card. Switching on a null selected card would throw
			// NullPointerException.
			switch (pnlCartao.getSelectedCard()) {
			case "VIEW_BUSCA":
				configurarBtnAlternar("VIEW_ENTIDADE");
				break;
			case "VIEW_ENTIDADE":
				configurarBtnAlternar("VIEW_BUSCA");
				break;
			default:
				configurarBtnAlternar("VIEW_BUSCA");
			}

			pnlCartao.addCardListener(new CardAdapter() {

				// Keeps the label and target in sync when the card changes by any means, not only
				// by this button; other card ids leave the button unchanged.
				public void cardSelected(String cardId) {
					switch (cardId) {

					case "VIEW_BUSCA":
						configurarBtnAlternar("VIEW_ENTIDADE");
						break;

					case "VIEW_ENTIDADE":
						configurarBtnAlternar("VIEW_BUSCA");
						break;
					}
				}

			});
		}
	}

	/**
	 * Define se o botão alternar entre cartões está visível.
	 * @param value
	 * @param cardToSelect "VIEW_BUSCA" ou "VIEW_ENTIDADE".
	 */
	public void habilitarBtnAlternar(boolean value, String cardToSelect) {
		btnAlternar.setVisible(value);
		// Only sets the initial label and icon; the action target is set later in
		// configurarBtnAlternar. An unknown cardToSelect leaves the text unchanged.
		if (value)
			switch (cardToSelect) {
			case "VIEW_BUSCA":
				btnAlternar.setText("Procurar");
				btnAlternar.setIcon(SwingLibResources.getIcon("BUSCA.png"));
				btnAlternar.setToolTipText("Procurar registros");
				break;

			case "VIEW_ENTIDADE":
				btnAlternar.setText("Visualizar");
				btnAlternar.setIcon(SwingLibResources.getIcon("VISUALIZAR.png"));
				btnAlternar.setToolTipText("Visualizar registro selecionado");
				break;
			}
		atualizarVisibilidadeDosSeparadores();
	}

	@Override
	protected boolean addedBtnsAreVisible() {
		return btnAlternar.isVisible();
	}

	@Override
	public void setModoDeEdicao(boolean value) {
		super.setModoDeEdicao(value);
		// Switching cards is blocked while editing.
		btnAlternar.setEnabled(!value);
	}

	@Override
	protected MyJButton getJButton(int btnId) {
		switch (btnId) {
		case BTN_ALTERNAR:
			return btnAlternar;
		default:
			return super.getJButton(btnId);
		}
	}

	/**
	 * 
	 * @param whichCardToSelect "VIEW_BUSCA" ou "VIEW_ENTIDADE".
	 */
	private void configurarBtnAlternar(String whichCardToSelect) {
		switch (whichCardToSelect) {

		case "VIEW_BUSCA":
			btnAlternar.setText("Procurar");
			btnAlternar.setIcon(SwingLibResources.getIcon("BUSCA.png"));
			btnAlternar.setToolTipText("Procurar registros");
			// actionAlternar must already exist, so this is only called after
			// habilitarBtnAlternarCartao has created it.
			actionAlternar.setCardToSelect("VIEW_BUSCA");
			break;

		case "VIEW_ENTIDADE":
			btnAlternar.setText("Visualizar");
			btnAlternar.setIcon(SwingLibResources.getIcon("VISUALIZAR.png"));
			btnAlternar.setToolTipText("Visualizar registro selecionado");
			actionAlternar.setCardToSelect("VIEW_ENTIDADE");
			break;
		}

	}

	/**
	 * Ação para o botão de alternar entre cartões.
	 */
	private class ActionAlternar implements ActionListener {

		private PnlCartao pnlCartao;
		private String cardToSelect;

		private ActionAlternar(PnlCartao pnlCartao) {
			this.pnlCartao = pnlCartao;
		}

		/**
		 * 
		 * @param cardToSelect "VIEW_BUSCA" ou "VIEW_ENTIDADE".
		 */
		public void setCardToSelect(String cardToSelect) {
			this.cardToSelect = cardToSelect;
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			pnlCartao.setSelectedCard(cardToSelect);
		}

	}

}

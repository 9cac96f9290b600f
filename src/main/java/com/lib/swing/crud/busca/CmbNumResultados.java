package com.lib.swing.crud.busca;

import com.lib.swing.plus.cps.MyJComboBox;

import javax.swing.AbstractListModel;
import javax.swing.ComboBoxModel;

/**
 * Componente customizado para cmbNumResultados no PnlParamsBusca.
 * 
 */
final class CmbNumResultados extends MyJComboBox<Integer>{

	/**
	 * Index maps to value by position, e.g. index 2 selects 30, the builder's default.
	 */
	private Integer[] opcoes = {5,10,30,50,70,100,500};
	private Integer nResultadosSelecionado;

	CmbNumResultados() {
		setModel(new ResultadosComboBoxModel());
		setFocusable(false);
	}
	/**
	 * @return null ou um Integer
	 */
	@Override
	public Integer getSelectedItem() {
		// The model only ever stores an Integer or null, so this cast cannot fail.
		return (Integer) getModel().getSelectedItem();
	}
	/**
	 * Seleciona o index do valor desejado(se index é invalido,nao acontece nada).Se index == 0,opção = 5, index == 1,opção = 10
	 * 
	 * <p>Note : Esse metodo nao vai levantar extseção se index for invalido.Ao ínves disso,so vai ser ignorado(não vai ter efeito algum</p>
	 */
	@Override
	public void setSelectedIndex(int index) {
		if(index >= 0 && index < opcoes.length){
			super.setSelectedIndex(index);
		}
	}
	/**
	 * O Model padrão
	 */
	private class ResultadosComboBoxModel extends AbstractListModel<Integer> implements ComboBoxModel<Integer> {
		@Override
		public void setSelectedItem(Object anItem) {
			
			// Any non-Integer, including null, clears the selection.
			if(anItem instanceof Integer){
				nResultadosSelecionado = (Integer)anItem;
			}else{
				nResultadosSelecionado = null;
			}
			// Index range -1,-1 is the ComboBoxModel convention for a selection change rather than
			// an element change.
			fireContentsChanged(this, -1, -1);
		}
		@Override
		public Integer getSelectedItem() {
			return nResultadosSelecionado;
		}
		@Override
		public int getSize() {
			return opcoes.length;
		}
		@Override
		public Integer getElementAt(int index) {
			return opcoes[index];
		}
	}
}

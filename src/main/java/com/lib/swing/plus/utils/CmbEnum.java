package com.lib.swing.plus.utils;

import com.lib.swing.plus.cps.MyJComboBox;

import javax.swing.AbstractListModel;
import javax.swing.ComboBoxModel;

/**
 * Um MyJComboBox já configurado para trabalhar com um Enum personalizado.
 * <p>
 * 
 * Exemplo de uso:
 * 
 * <pre>
 * public enum TipoCliente {
 * 	PF("PESSOA FÍSICA", TipoCliente.FISICA),
 * 	PJ("PESSOA JURÍDICA", TipoCliente.JURIDICA);
 * 
 * 	private static final int FISICA = 0;
 * 
 * 	private static final int JURIDICA = 1;
 * 	private String nome;
 * 	private int valor;
 * 
 * 	private TipoCliente(String nome, int valor) {
 * 		this.nome = nome;
 * 		this.valor = valor;
 * 	}
 * 
 * 	public int getValor() {
 * 		return valor;
 * 	}
 * 
 * 	public String getNome() {
 * 		return nome;
 * 	}
 * 
 * 	public static TipoCliente fromValor(int valor) {
 * 		switch (valor) {
 * 		case FISICA:
 * 			return PF;
 * 
 * 		case JURIDICA:
 * 			return PJ;
 * 
 * 		default:
 * 			throw new AssertionError("Unexpected value: " + valor);
 * 		}
 * 	}
 * 
 * }
 * </pre>
 * 
 * No método main (Abaixo):
 * 
 * <pre>
 * public static void main(String[] args) {
 * 	CmbEnum&lt;TipoCliente&gt; cmbEnum = new CmbEnum&lt;&gt;(TipoCliente.PF, TipoCliente.PF);
 * 	MyJFrame.startFrame(cmbEnum, true, "", true);
 * }
 * </pre>
 */
public class CmbEnum<T extends Enum<T>> extends MyJComboBox<T> {
	/**
	 * sample only supplies the enum type, and every constant of that type becomes an item;
	 * selecionado may be null to start with no selection.
	 */
	public CmbEnum(T sample, T selecionado) {
		setModel(new MyCmbModel<T>(sample.getDeclaringClass().getEnumConstants(), selecionado));
	}

	/**
	 * The list is the fixed constant array, so the model never adds or removes items.
	 */
	private class MyCmbModel<T extends Enum<T>> extends AbstractListModel<T> implements ComboBoxModel<T> {
		private MyCmbModel(T[] tipos, T selecionado) {
			this.tipos = tipos;
			this.selecionado = selecionado;
		}

		private T[] tipos;
		private T selecionado;

		@Override
		public int getSize() {
			return tipos.length;
		}

		@Override
		public T getElementAt(int index) {
			// An index out of range returns null instead of throwing.
			if (index < 0 || index >= getSize())
				return null;
			return tipos[index];
		}

		@Override
		public void setSelectedItem(Object anItem) {
			if (anItem != null) {
				// An item that matches no constant, including an object of another type, clears
				// the selection. An empty array leaves the previous value.
				for (int i = 0; i < tipos.length; i++) {
					if (anItem.equals(tipos[i])) {
						selecionado = tipos[i];
						break;
					} else if (i == tipos.length - 1)
						selecionado = null;
				}
			} else // Caso 'anItem' seja nulo então a seleção deve ser anulada:
				selecionado = null;
			// Indexes -1,-1 tell the combo that the selection changed, not the list contents.
			fireContentsChanged(this, -1, -1);
		}

		@Override
		public T getSelectedItem() {
			return selecionado;
		}
	}
}

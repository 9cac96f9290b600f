package com.lib.swing.plus.renderers;

import java.awt.Component;
import java.awt.Font;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

/**
 * Cell renderer cria itens com fonte especificada, isto quer dizer que se a fonte "Arial" for
 * um item de uma combobox, no JCombo os itens serao exibidos em sua determinada fonte para o
 * usuario.<br>
 * Esta classe implementa a interface <code>ListCellRenderer</code> desta forma, como item da 
 * classe JCombo<br>
 * 
 */
public class FontComboCellRenderer implements ListCellRenderer<String> {
	/**
	 * Reuses the standard list renderer for colors, selection and borders; only the font and
	 * enabled state are changed.
	 */
	private DefaultListCellRenderer defRenderer = new DefaultListCellRenderer();
	private JComboBox<String> cmb;
	
	/**
	 * Construtor para esta facilheda, recebe como argumento qual combobox sera feira fazer
	 * a modificacao da fonte dos itens.
	 * 
	 * @param cmb Objeto JCombo cujo estado habilitado e seguido pelos itens
	 */
	public FontComboCellRenderer(JComboBox<String> cmb) {
		this.cmb = cmb;
	}
	
	/* (non-Javadoc)
	 * @see javax.swing.ListCellRenderer#getListCellRendererComponent(javax.swing.JList, java.lang.Object, int, boolean, boolean)
	 */
	@Override
	public Component getListCellRendererComponent(JList<? extends String> list, String value, int index, boolean isSelected, boolean cellHasFocus) {
		JLabel label = (JLabel) defRenderer.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
		// Each item is drawn in the font it names, keeping the renderer's current size. Font does
		// not fail on an unknown name and falls back to a default family.
		label.setFont(new Font(value, Font.PLAIN, label.getFont().getSize()));
		// Items follow the combo's enabled state so that they appear greyed out when the combo is
		// disabled.
		label.setEnabled(cmb.isEnabled());
		return label;
	} /* Fim do método getListCellRendererComponent */
}

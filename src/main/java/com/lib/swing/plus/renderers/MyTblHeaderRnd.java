package com.lib.swing.plus.renderers;

import java.awt.Component;
import java.util.HashMap;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * Renderer de cabecalho que decora outro renderer, aplicando um alinhamento
 * horizontal por coluna.
 * 
 */
public class MyTblHeaderRnd implements TableCellRenderer {
	private TableCellRenderer renderer;
	private HashMap<Integer, Integer> mapa = new HashMap<Integer, Integer>();
	
	public MyTblHeaderRnd(TableCellRenderer renderer) {
		this.renderer = renderer;
	}
	
	/**
	 * Daqui para frente, o texto de uma determinada coluna sera alinhado
	 * conforme <b>alignment</b>.
	 * 
	 * @param index Qual coluna sera alinhada
	 * @param alignment {@link JLabel#LEFT} {@link JLabel#CENTER} {@link JLabel#RIGHT}
	 */
	public void setAlignment(int index, int alignment) {
		switch( alignment ) {
			case JLabel.LEFT:
			case JLabel.CENTER:
			case JLabel.RIGHT:
				// Only LEFT, CENTER and RIGHT are stored; any other value leaves the previous
				// setting for the column unchanged.
				mapa.put(index, alignment);
				break;
			
			default:
				// Deixa como padrão o que já existia
		}
	}
	
	/* (non-Javadoc)
	 * @see javax.swing.table.TableCellRenderer#getTableCellRendererComponent(javax.swing.JTable, java.lang.Object, boolean, boolean, int, int)
	 */
	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		// The column index is the view index passed in by JTable, so alignments follow view
		// positions when columns are reordered.
		Component cp = renderer.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		if( cp instanceof JLabel ) {// Se certifica que o componente retornado e de fato um JLabel
			JLabel label = (JLabel) cp;
			// Columns without an entry are forced to LEFT, overriding whatever alignment the
			// wrapped renderer set.
			if( mapa.containsKey(column) ) {
				// Se ele existir no mapeamento, e feita a modificao
				label.setHorizontalAlignment( mapa.get(column) );
			} else {
				// Alinhamento padrao a esquerda
				label.setHorizontalAlignment(JLabel.LEFT);
			}
		}
		return cp;
	}
	
}

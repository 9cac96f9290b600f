package com.lib.swing.plus.renderers;

import java.awt.Component;
import java.text.DecimalFormat;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Classe que transforma a visualizacao de um double em uma tabela
 * 
 */
@SuppressWarnings("serial")
public class MyDoubleRenderer extends DefaultTableCellRenderer{
	private DecimalFormat format = new DecimalFormat();
	private int align;
	
	/**
	 * Constroi este Renderer com 2 casas decimais e os valores alinhados a direita
	 */
	public MyDoubleRenderer() {
		this( 2 );
	}
	
	/**
	 * Constroi este Renderer com o <b>n</b> de casas decimais deseadas e os
	 * valores alinhados a direita
	 * 
	 * @param numCasasDecimais Numero de casas decimais (reais) que os doubles serao formatados (em formato de texto)
	 */
	public MyDoubleRenderer(int numCasasDecimais) {
		this( numCasasDecimais, JLabel.RIGHT );
	}
	
	/**
	 * Constroi este Renderer com o <b>n</b> de casas decimais deseadas e o
	 * alinhamento especificado
	 * 
	 * @param numCasasDecimais Numero de casas decimais (reais) que os doubles serao formatados (em formato de texto)
	 * @param align Indica o tipo de alinhamento do conteúdo, podendo ser do
	 * tipo <i>LEFT</i>, <i>CENTER</i> ou o padrão à <i>RIGHT</i>. Alternativas são
	 * <i>LEADING</i> e a <i>TRAILING</i>.
	 */
	public MyDoubleRenderer(int numCasasDecimais, int align) {
		this.align = align;
		// Equal minimum and maximum fix the digit count: with 2, the value 3.5 becomes "3.50".
		format.setMaximumFractionDigits( numCasasDecimais );
		format.setMinimumFractionDigits( numCasasDecimais );
		format.setGroupingUsed( false );
	}
	
	/* (non-Javadoc)
	 * @see javax.swing.table.TableCellRenderer#getTableCellRendererComponent(javax.swing.JTable, java.lang.Object, boolean, boolean, int, int)
	 */
	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		JLabel resposta;
		
		resposta = (JLabel) super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		
		if( value instanceof Double ) {
			// Dots become commas; grouping is off, so 1234.5 becomes "1234,50".
			resposta.setText( format.format( ((Double)value).doubleValue() ).replace(".", ",") );
		}
		
		// Applied to every value, not only to Double.
		resposta.setHorizontalAlignment( align );
		
		return resposta;
	}
}

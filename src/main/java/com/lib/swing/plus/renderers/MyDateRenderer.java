package com.lib.swing.plus.renderers;

import com.lib.swing.utils.Constantes;

import java.awt.Component;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Classe que transforma a visualizacao de um data em uma tabela
 * 
 */
@SuppressWarnings("serial")
public class MyDateRenderer extends DefaultTableCellRenderer {
	private SimpleDateFormat sdf;
	private int alignment;
	
	/**
	 * Construtor desta classe, da a ela o formato de data e hora indicado e o
	 * alinhamento <i>LEADING</i>
	 * 
	 * @param tipo 0=dd/MM/yyyy | 1=hh:mm:ss a | 2=HH:mm:ss | 3=dd/MM/yyyy hh:mm:ss a | 4=dd/MM/yyyy HH:mm:ss
	 */
	public MyDateRenderer(int tipo) {
		this(tipo, JLabel.LEADING);
	}
	
	/**
	 * Construtor desta classe, da a ela o formato de data e hora indicado
	 * 
	 * @param tipo      0=dd/MM/yyyy | 1=hh:mm:ss a | 2=HH:mm:ss | 3=dd/MM/yyyy hh:mm:ss a | 4=dd/MM/yyyy HH:mm:ss
	 * @param alignment Indica o tipo de alinhamento do conteúdo, podendo ser do
	 * tipo <i>LEFT</i>, <i>CENTER</i> ou à <i>RIGHT</i>. Alternativas são
	 * o padrão <i>LEADING</i> e a <i>TRAILING</i>.
	 */
	public MyDateRenderer(int tipo, int alignment) {
		switch( tipo ) {
			case Constantes.DATE_ONLY:
				// Every format uses the Brazilian Portuguese locale, which sets the text of the a
				// marker for morning and afternoon.
				sdf = new SimpleDateFormat("dd/MM/yyyy", new Locale("pt", "BR"));
				break;
			
			case Constantes.TIME_ONLY:
				sdf = new SimpleDateFormat("hh:mm:ss a", new Locale("pt", "BR"));
				break;
			
			case Constantes.TIME_ONLY_AMPM_OFF:
				sdf = new SimpleDateFormat("HH:mm:ss", new Locale("pt", "BR"));
				break;
				
			case Constantes.TIMESTAMP:
				sdf = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a", new Locale("pt", "BR"));
				break;
			
			case Constantes.TIMESTAMP_AMPM_OFF:
				sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", new Locale("pt", "BR"));
				break;
			
			// Any unknown type falls back to the same pattern as TIMESTAMP.
			default:
				sdf = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a", new Locale("pt", "BR"));
				break;
		}
		
		switch( alignment ) {
			// LEFT, RIGHT and CENTER fall through into the assignment below, so all five constants
			// are accepted unchanged.
			case JLabel.LEFT:
			case JLabel.RIGHT:
			case JLabel.CENTER:
			
			case JLabel.LEADING:
			case JLabel.TRAILING:
				this.alignment = alignment;
				break;
			
			default:
				// Any other value becomes LEADING.
				this.alignment = JLabel.LEADING;
				break;
		}
	}
	
	/* (non-Javadoc)
	 * @see javax.swing.table.TableCellRenderer#getTableCellRendererComponent(javax.swing.JTable, java.lang.Object, boolean, boolean, int, int)
	 */
	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		JLabel resposta;
		
		resposta = (JLabel) super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		// Alignment is set on every call, because the superclass reuses the same label for all
		// cells.
		resposta.setHorizontalAlignment(alignment);
		
		// Values that are not Date keep the superclass text, which comes from toString, with an
		// empty text for null.
		if( value instanceof Date ) {
			Date data = (Date) value;
			// SimpleDateFormat is not thread-safe, which is acceptable because painting happens on
			// the event dispatch thread.
			resposta.setText( sdf.format(data) );
		}
		
		return resposta;
	}
}

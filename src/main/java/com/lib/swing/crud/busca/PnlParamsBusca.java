package com.lib.swing.crud.busca;

import com.lib.swing.crud.entidade.ComponentReader;

import java.awt.Component;
import java.awt.FlowLayout;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Lays out stacked rows; components are always added to the last row added by addPanel.
 */
public class PnlParamsBusca extends AbstractPnlParamsBusca {

	private JPanel pnlAtual;

	private PropertyDelegate nullPropertyDelegate = new NullPropertyDelegate();
	private PropertyDelegate propertyDelegate = nullPropertyDelegate;
	
	public PnlParamsBusca() {
		this(null);
	}
	public PnlParamsBusca(JPanel pnl) {
		// PAGE_AXIS stacks each added row panel vertically.
		setLayout(new BoxLayout(this, BoxLayout.PAGE_AXIS));
		if(pnl == null){
			addDefaultPanel();
		}else{
			addPanel(pnl);
		}
	}
	public final void addDefaultPanel(){
		addPanel(new JPanel(new FlowLayout(FlowLayout.LEADING,5,5)));
	}
	/**
	 * Makes the new panel the target of later add calls; earlier rows keep their components.
	 */
	public final void addPanel(JPanel pnl){
		this.pnlAtual = pnl;
		add(pnl);
	}
	/**
	 * Mapeia o componente ao reader passado, sem adiciona-lo ao painel
	 * 
	 * @param component o componente
	 * @param compReader o reader deste componente
	 */
	public void setComponent(Component component,ComponentReader compReader){
		// The component does not appear on screen unless the caller adds it elsewhere, but it
		// still contributes a parameter.
		mapa.put(component, compReader);
	}
	/**
	 * Associa o compReader com o component passado
	 * 
	 * @param component
	 * @param compReader
	 * @param lblAntes o label a ser inserido antes do component(null para nenhum)
	 * @param lblDepois o label a ser inserido depois do component(null para nenhum)
	 */
	public void add(Component component,ComponentReader compReader,JLabel lblAntes,JLabel lblDepois){
		mapa.put(component, compReader);
		if(lblAntes != null){
			pnlAtual.add(lblAntes);
		}
		pnlAtual.add(component);
		if(lblDepois != null){
			pnlAtual.add(lblDepois);
		}
	}
	/**
	 * Sobrecarga,so que aqui nao tem o compReader,apenas o component e os 2 labels 
	 * 
	 * @param component
	 * @param lblAntes
	 * @param lblDepois
	 */
	public void add(Component component,JLabel lblAntes,JLabel lblDepois){
		// Only adds to the layout; the component produces no search parameter.
		if(lblAntes != null){
			pnlAtual.add(lblAntes);
		}
		pnlAtual.add(component);
		if(lblDepois != null){
			pnlAtual.add(lblDepois);
		}
	}
	public JPanel getPnlAtual() {
		return pnlAtual;
	}
	public void setPropertyDelegate(PropertyDelegate propertyDelegate) {
		// Null resets to the no-op delegate so putProperty never has to check.
		if(propertyDelegate == null){
			this.propertyDelegate = nullPropertyDelegate;
		}else{
			this.propertyDelegate = propertyDelegate;
		}
	}
	/**
	 * O PropertyDelegate é AUTOMATICAMENTE atribuidado a essa classe quando criada por um {@link DefBuilder}.
	 *
	 * <p>Use o metodo {@link #setPropertyDelegate(PropertyDelegate)} para definir um novo.</p>
	 * 
	 * @param key a chave da property
	 * @param property o valor da property
	 */
	@Override
	public void putProperty(String key, Object property) {
		propertyDelegate.putProperty(key, property);
	}
}

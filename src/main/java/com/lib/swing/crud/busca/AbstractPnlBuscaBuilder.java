/*
 * Builds a search panel from a results scroll and a parameters panel, and provides factory methods
 * for the input widgets that feed it. The constructor creates the scroll and the parameters panel
 * first, then calls criarPnlBusca to combine them into the PnlBusca. The reader fields turn a
 * combo box, text component or spinner into a search parameter value. The widgets created here
 * report changes to pnlParamsBusca, which waits briefly and then notifies its controller.
 */
package com.lib.swing.crud.busca;

import com.lib.iview.autocompletar.AutoCompletarListener;
import com.lib.swing.autocompletar.TxtComAutoCompletar;
import com.lib.swing.crud.entidade.ComponentReader;
import com.lib.swing.plus.cps.MyJComboBox;
import com.lib.swing.utils.TableConfigurator;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.text.JTextComponent;

public abstract class AbstractPnlBuscaBuilder implements PnlBuscaBuilder{

	protected ScrollResultsDaBusca scroll;
	protected PnlParamsBusca pnlParamsBusca;
	protected PnlBusca pnlBusca;

	/**
	 * Casts without checking, so pair it only with a JComboBox; the parameter is the current
	 * selection, which may be null.
	 */
	protected ComponentReader cmbReader = new ComponentReader() {
		@Override
		public Object getParamFromComp(Component component) {
			JComboBox<?> cmb = (JComboBox<?>) component;
			return cmb.getSelectedItem();
		}
	};
	protected ComponentReader txtCompReader = new ComponentReader() {
		@Override
		public Object getParamFromComp(Component component) {
			JTextComponent txt = (JTextComponent) component;
			return txt.getText();
		}
	};
	protected ComponentReader spinnerReader = new ComponentReader() {
		@Override
		public Object getParamFromComp(Component component) {
			JSpinner spi = (JSpinner) component;
			return spi.getValue();
		}
	};
	/**
	 * Reacts only to SELECTED, so a selection change that fires both DESELECTED and SELECTED
	 * schedules one notification rather than two.
	 */
	protected ItemListener defaultItemListener = new ItemListener() {
		@Override
		public void itemStateChanged(ItemEvent e) {
			if(e.getStateChange() == ItemEvent.SELECTED) {
				pnlParamsBusca.parametroDeBuscaChanged();
			}
		}
	};

	public AbstractPnlBuscaBuilder(TableConfigurator tc) {
		this(tc, null);
	}
	public AbstractPnlBuscaBuilder(TableConfigurator tc, JPanel panel) {
		scroll = new ScrollResultsDaBusca(tc);
		pnlParamsBusca = new PnlParamsBusca(panel);
		// Must run after scroll and pnlParamsBusca are assigned, because criarPnlBusca, which may
		// be overridden, reads both; an override also runs before the subclass's own field
		// initializers.
		pnlBusca = criarPnlBusca();
	}

	protected PnlBusca criarPnlBusca() {
		return new PnlBusca(pnlParamsBusca, scroll);
	}

	@Override
	public PnlParamsBusca getPnlParamsBusca() {
		return pnlParamsBusca;
	}

	@Override
	public ScrollResultsDaBusca getScroll() {
		return scroll;
	}

	@Override
	public PnlBusca getPnlBusca() {
		return pnlBusca;
	}

	protected TxtComAutoCompletar criarTxtBusca(int width) {
		TxtComAutoCompletar txtBusca = new TxtComAutoCompletar();
		txtBusca.setPreferredSize(new Dimension(width,txtBusca.getPreferredSize().height));
		txtBusca.addKeyListener(new TxtBuscaKeyListener(scroll));
		txtBusca.addKeyListener(new KeyAdapter() {
			@Override
			public void keyReleased(KeyEvent e) {
				// Skips an Enter that another listener already consumed and consumes it after
				// handling, so one keystroke starts at most one immediate search.
				if(e.getKeyCode() == KeyEvent.VK_ENTER && !e.isConsumed()) {
					pnlParamsBusca.actionPerformed();
					e.consume();
				}
			}
		});
		// Choosing an autocomplete row counts as a parameter change and schedules the delayed
		// notification.
		txtBusca.addAutoCompletarListener(new AutoCompletarListener() {
			@Override
			public void linhaSelecionadaMudou(Object[] oldLinhaSelecionada, Object[] newLinhaSelecionada) {
				pnlParamsBusca.parametroDeBuscaChanged();
			}
		});
		txtBusca.addDocumentListener(new TxtBuscaDocList(txtBusca,pnlParamsBusca));
		return txtBusca;
	}
	protected MyJComboBox<Integer> criarCmbNumResultados(int selIndex) {
		MyJComboBox<Integer> cmbNumResultados = new CmbNumResultados();
		// The selection is set before the listener is attached, so the initial choice does not
		// trigger a search; CmbNumResultados ignores an out-of-range index.
		cmbNumResultados.setSelectedIndex(selIndex);
		cmbNumResultados.addItemListener(defaultItemListener);
		return cmbNumResultados;
	}
	protected MyJComboBox<String> criarCmbCampos(int width, String[] campos, int selIndex) {
		MyJComboBox<String> cmbCampos = new MyJComboBox<>(campos);
		cmbCampos.setFocusable(false);
		cmbCampos.setPreferredSize(new Dimension(width,cmbCampos.getPreferredSize().height));
		// Set before the listener is added, so building the combo does not notify the controller.
		cmbCampos.setSelectedIndex(selIndex);
		cmbCampos.addItemListener(defaultItemListener);
		return cmbCampos;
	}
}

/*
 * Fluent builder that adds at most one text field, one field combo and one result-count combo to
 * the parameters panel, in the order the setters are called, and acts as that panel's property
 * delegate. Calling a setter a second time throws IllegalArgumentException. putProperty applies
 * named settings to the created widgets and silently ignores keys for widgets not yet created, as
 * well as values of the wrong type.
 */
package com.lib.swing.crud.busca;

import com.lib.icontrol.autocompletar.C_AutoCompletar;
import com.lib.swing.autocompletar.TxtComAutoCompletar;
import com.lib.swing.plus.cps.MyJComboBox;
import com.lib.swing.plus.cps.MyJLabel;
import com.lib.swing.plus.utils.LblNegrito;
import com.lib.swing.plus.utils.TxtChangedListener;
import com.lib.swing.utils.TableConfigurator;

import javax.swing.event.DocumentEvent;

public class DefBuilder extends AbstractPnlBuscaBuilder implements PropertyDelegate {

	private TxtComAutoCompletar txtBusca;
	private MyJLabel lblBuscarPor= new LblNegrito("Buscar por");
	private MyJComboBox<String> cmbCampos;
	private MyJComboBox<Integer> cmbNumResultados;
	private boolean isBuscadorETxt = false;

	/**
	 * Forwards text edits as parameter changes only while isBuscadorETxt is true; it is attached
	 * only when buscador_e_txt is set to true.
	 */
	private TxtChangedListener txtBuscaListener = new TxtChangedListener() {

		@Override
		public void textChanged(DocumentEvent de) {
			if(isBuscadorETxt){
				pnlBusca.parametroDeBuscaChanged();
			}
		}
	};

	public DefBuilder(TableConfigurator tc) {
		super(tc, null);
		// Registers this builder so putProperty calls on the parameters panel reach the widgets
		// created here.
		pnlParamsBusca.setPropertyDelegate(this);
	}

	public DefBuilder setTxtBusca(int width){
		if(txtBusca != null){
			throw new IllegalArgumentException("Apenas um txtBusca pode ser setado!");
		}
		txtBusca = criarTxtBusca(width);
		pnlParamsBusca.add(txtBusca, txtCompReader, lblBuscarPor, null);
		// Makes focus requests on the parameters panel go to the text field.
		pnlParamsBusca.setFocusedComponent(txtBusca);
		return this;
	}
	public DefBuilder setCmbCampos(int width, String ... campos){
		return setCmbCampos(width, 0, campos);
	}
	public DefBuilder setCmbCampos(int width, int selIndex, String ... campos){
		if(cmbCampos != null){
			throw new IllegalArgumentException("Apenas um cmbCampos pode ser setado!");
		}
		cmbCampos = criarCmbCampos(width, campos,selIndex);
		pnlParamsBusca.add(cmbCampos, cmbReader, new LblNegrito("no campo"), null);
		return this;
	}
	public DefBuilder setCmbNumResultados(){
		return setCmbNumResultados(2);//opção 30
	}
	public DefBuilder setCmbNumResultados(int selIndex){
		if(cmbNumResultados != null){
			throw new IllegalArgumentException("Apenas um cmbNumResultados pode ser setado!");
		}
		cmbNumResultados = criarCmbNumResultados(selIndex);
		pnlParamsBusca.add(cmbNumResultados,cmbReader, new LblNegrito(" ver"), new LblNegrito("resultados"));
		return this;
	}

	@Override
	public void putProperty(String key, Object property) {

		// A null key makes the string switch throw NullPointerException.
		switch (key) {
		case "buscador":
			if(txtBusca == null){
				return;
			}
			if(property == null){
				txtBusca.setControlador(null);
			}else if(property instanceof C_AutoCompletar){
				txtBusca.setControlador((C_AutoCompletar)property);
			}
			break;
		case "label_da_busca":
			if(lblBuscarPor == null){
				return;
			}
			if(property instanceof String){
				lblBuscarPor.setText((String)property);
			}
			break;
		case "buscador_e_txt":
			if(txtBusca == null){
				return;
			}
			if(property instanceof Boolean){
				if((Boolean)property){

					txtBusca.addDocumentListener(txtBuscaListener);
					isBuscadorETxt = true;
				}else{
					// Only clears the flag; the listener stays attached but no longer forwards
					// edits.
					isBuscadorETxt = false;
				}
			}
			break;
		case "largura_buscador":
			if(txtBusca == null){
				return;
			}
			if(property instanceof Double){
				txtBusca.setLargura((Double)property);
			}
			break;
		default:
			break;
		}
	}
	public MyJComboBox<String> getCmbCampos() {
		return cmbCampos;
	}
	public MyJComboBox<Integer> getCmbNumResultados() {
		return cmbNumResultados;
	}
	public MyJLabel getLblBuscarPor() {
		return lblBuscarPor;
	}
	public TxtComAutoCompletar getTxtBusca() {
		return txtBusca;
	}

}

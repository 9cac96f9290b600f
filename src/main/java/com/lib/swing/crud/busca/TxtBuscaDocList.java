/*
 * Listens for text changes in an auto-completing field and notifies the search-parameters view,
 * but only while the field does not report itself as validated.
 */
package com.lib.swing.crud.busca;

import com.lib.iview.crud.ViewParamsBusca;
import com.lib.swing.autocompletar.TxtComAutoCompletar;
import com.lib.swing.plus.utils.TxtChangedListener;

import javax.swing.event.DocumentEvent;

public class TxtBuscaDocList extends TxtChangedListener{
	private TxtComAutoCompletar txt;
	private ViewParamsBusca viewParamsBusca;
	
	public TxtBuscaDocList(TxtComAutoCompletar txt, ViewParamsBusca viewParamsBusca){
		this.txt = txt;
		this.viewParamsBusca = viewParamsBusca;
	}
	
	@Override
	public void textChanged(DocumentEvent de) {
		if(!txt.isValidado()){
			viewParamsBusca.parametroDeBuscaChanged();
		}
	}
}

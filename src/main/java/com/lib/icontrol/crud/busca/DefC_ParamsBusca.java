/*
 * Keeps a parameter view and a set of listeners and passes view events on to those listeners.
 * parametrosMudaram reads the view's current parameters, keeps the previous ones and fires
 * PARAMETROS_MUDARAM, while actionPerformed fires ACTION_PERFORMED. On the first change the old
 * parameters are null, which AbsDefC_Busca's listener handles as a separate case.
 */
package com.lib.icontrol.crud.busca;

import com.lib.iview.crud.ViewParamsBusca;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class DefC_ParamsBusca implements C_ParamsBusca {
	
	private ViewParamsBusca view;
	/**
	 * A HashSet, so a listener added twice is registered once, and the order of notification is
	 * unspecified.
	 */
	private Set<ParamsBuscaListener> listeners = new HashSet<ParamsBuscaListener>();
	
	private Object[] novosParamsBusca,
					oldParamsBusca;
	
	
	/**
	 * Construtor.
	 * 
	 * @param view A view que controlamos.
	 * @throws IllegalArgumentException se view for <code>null</code>.
	 */
	public DefC_ParamsBusca(ViewParamsBusca view) {
		if( view == null ){
			throw new IllegalArgumentException("ViewParamsBusca não pode ser null!");
		}else{
			this.view = view;
		}
	}
	
	public final void parametrosMudaram(){
		// This must run before the view is read; in the other order, old and new would be the same
		// array.
		oldParamsBusca = novosParamsBusca;
		novosParamsBusca = view.getParametrosDaBusca();
		notifyParamsBuscaListeners(ParamsBuscaListener.PARAMETROS_MUDARAM);
	}
	
	@Override
	public void addParamsBuscaListener(ParamsBuscaListener paramsBuscaListener) {
		listeners.add(paramsBuscaListener);
	}

	@Override
	public void removeParamsBuscaListener(ParamsBuscaListener paramsBuscaListener) {
		listeners.remove(paramsBuscaListener);
	}

	@Override
	public void notifyParamsBuscaListeners(int idDoEvento) {
		Iterator<ParamsBuscaListener> it = listeners.iterator();
		while( it.hasNext() ){
			switch (idDoEvento) {
				case ParamsBuscaListener.PARAMETROS_MUDARAM:
					it.next().parametrosMudaram(novosParamsBusca, oldParamsBusca);
					break;
				case ParamsBuscaListener.ACTION_PERFORMED:
					it.next().actionPerformed();
					break;
				default:
					// evento desconhecido: apenas avança o iterador
					it.next();
			}
		}
	}
	
	@Override
	public void putProperty(String key, Object property){
		view.putProperty(key, property);
	}
	
	@Override
	public void actionPerformed() {
		notifyParamsBuscaListeners(ParamsBuscaListener.ACTION_PERFORMED);
	}
	
}

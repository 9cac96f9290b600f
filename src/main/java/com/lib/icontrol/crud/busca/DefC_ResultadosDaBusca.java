/*
 * Wraps a results view. Data calls such as listing, selecting, adding and updating rows go
 * straight to the view. The user events selection change, double click and delete each become a
 * ResultadosDaBuscaListener event id. Every listener receives that id together with the row the
 * view reports as selected at that moment.
 */
package com.lib.icontrol.crud.busca;

import com.lib.iview.crud.ViewResultadosDaBusca;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class DefC_ResultadosDaBusca implements C_ResultadosDaBusca {
	
	private ViewResultadosDaBusca view;
	/**
	 * Set semantics: a listener added twice is notified once per event, in no fixed order.
	 */
	private Set<ResultadosDaBuscaListener> listeners = new HashSet<ResultadosDaBuscaListener>();
	
	/**
	 * Construtor.
	 * 
	 * @param view A view que controlamos.
	 * @throws IllegalArgumentException se view for <code>null</code>.
	 */
	public DefC_ResultadosDaBusca(ViewResultadosDaBusca view) {
		if( view == null ){
			throw new IllegalArgumentException("ViewResultadosDaBusca não pode ser null!");
		}
		
		this.view = view;
	}
	
	public Object[] getSelectedResult(){
		return view.getSelectedResult();
	}
	
	@Override
	public void clearSelection() {
		view.clearSelection();
	}

	@Override
	public void removerResultadoSelecionado() {
		view.removerResultadoSelecionado();
	}

	@Override
	public void setResultadosDaBusca(ResultsGenerator rg) {
		// The generator itself goes to the view, so the view decides when generateResults runs,
		// and therefore when the search query runs.
		view.updateResultList(rg);
	}
	
	@Override
	public void adicionarESelecionarResultado(Object[] novoResultado){
		view.adicionarESelecionarResultado(novoResultado);
	}
	@Override
	public void atualizarResultadoSelecionado(Object[] resultadoAlterado) {
		view.atualizarResultadoSelecionado(resultadoAlterado);
	}
	@Override
	public List<Object[]> getResults() {
		return view.getResults();
	}
	
	@Override
	public void atualizarResultado(Object[] resultadoAlterado, int index){
		view.atualizarResultado(resultadoAlterado, index);
	}
	
	@Override
	public void selectedResultChanged() {
		notifyResultadosDaBuscaListeners(ResultadosDaBuscaListener.SELECTED_RESULT_CHANGED);
	}

	@Override
	public void doubleClicked() {
		notifyResultadosDaBuscaListeners(ResultadosDaBuscaListener.RESULT_DOUBLE_CLICKED);
	}

	@Override
	public void pressedDelete() {
		notifyResultadosDaBuscaListeners(ResultadosDaBuscaListener.PRESSED_DELETE_ON_RESULT);
	}

	@Override
	public void addResultadosDaBuscaListener(ResultadosDaBuscaListener resultsListener) {
		listeners.add(resultsListener);
	}

	@Override
	public void removeResultadosDaBuscaListener(ResultadosDaBuscaListener resultsListener) {
		listeners.remove(resultsListener);
	}

	@Override
	public void notifyResultadosDaBuscaListeners(int idDoEvento) {
		Iterator<ResultadosDaBuscaListener> it = listeners.iterator();
		while( it.hasNext() ){
			// The selected row is read again for each listener, so a listener that changes the
			// selection changes what later listeners receive.
			it.next().actionPerformed(view.getSelectedResult(), idDoEvento);
		}
	}
	
}

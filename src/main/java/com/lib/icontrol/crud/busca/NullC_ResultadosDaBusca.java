/*
 * Every call is accepted and does nothing; queries answer with no selection (null) and an empty
 * list of results.
 */
package com.lib.icontrol.crud.busca;

import java.util.ArrayList;
import java.util.List;

public class NullC_ResultadosDaBusca implements C_ResultadosDaBusca {	
	
	/**
	 * Objeto nulo sempre retorna uma lista vazia.
	 */
	@Override
	public List<Object[]> getResults(){
		// A new list on each call, so rows a caller adds to it are not kept.
		return new ArrayList<Object[]>();
	}
	
	public void selectedResultChanged() {}
	public void addResultadosDaBuscaListener(ResultadosDaBuscaListener resultsListener) {}
	public void removeResultadosDaBuscaListener(ResultadosDaBuscaListener resultsListener) {}
	public Object[] getSelectedResult(){ return null; }
	public void clearSelection() {}
	public void removerResultadoSelecionado() {}
	/**
	 * The generator is never invoked, so no search runs through this object.
	 */
	public void setResultadosDaBusca(ResultsGenerator rg) {}
	public void atualizarResultadoSelecionado(Object[] resultadoAlterado) {}
	public void adicionarESelecionarResultado(Object[] novoResultado) {}
	public void notifyResultadosDaBuscaListeners(int idDoEvento) {}
	public void doubleClicked() {}
	public void pressedDelete() {}
	public void atualizarResultado(Object[] resultadoAlterado, int index) {}
	
}

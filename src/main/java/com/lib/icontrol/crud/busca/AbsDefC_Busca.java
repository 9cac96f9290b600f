package com.lib.icontrol.crud.busca;

import com.lib.dao.general.GenericDao;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Classe abstrata que tem implementações default de <code>DefC_Busca</code>.
 * @param <T> O tipo da entidade que busca, edita.
 * @param <ID> O tipo da chave primária da entidade.
 * 
 * @see DefC_Busca
 */
public abstract class AbsDefC_Busca<T extends Serializable, ID> implements DefC_Busca<T, ID> {
	
	/**
	 * Column of a result row that holds the primary key; defaults to the first column and is not
	 * range-checked against row length.
	 */
	private int indexPrincipal = 0;
	private GenericDao<T, ID> genericDao;
	protected C_ParamsBusca c_ParamsBusca;
	protected C_ResultadosDaBusca c_ResultadosDaBusca;
	/**
	 * One-shot flag: set by cancelarProximaBusca and cleared by the next parameter change, which
	 * then skips the search.
	 */
	private boolean proxBuscaCancelada = false;
	
	/**
	 * Construtor default.
	 * 
	 * @param dao O <code>GenericDao</code> usado por essa classe.
	 * @param c_ParamsBusca O componente usado para registrar os parâmetros em que o usuário está interessado para procurar.
	 * @param c_ResultadosDaBusca O componente usado para apresentar os resultados da busca para o usuário.
	 * @throws NullPointerException Se <code>c_ParamsBusca</code>, <code>c_ResultadosDaBusca</code> ou <code>dao</code> for <code>null</code>.
	 */
	public AbsDefC_Busca(GenericDao<T, ID> dao, C_ParamsBusca c_ParamsBusca, C_ResultadosDaBusca c_ResultadosDaBusca) {
		if( c_ParamsBusca == null || c_ResultadosDaBusca == null || dao == null ){
			throw new NullPointerException("Nem c_ParamsBusca nem c_ResultadosDaBusca nem dao podem ser null");
		}
		this.c_ParamsBusca = c_ParamsBusca;
		this.c_ResultadosDaBusca = c_ResultadosDaBusca;
		genericDao = dao;
		
		// Registered in the constructor, so every instance reacts to parameter changes before any
		// listener added later by callers.
		this.addParamsBuscaListener(new ParamsBuscaListener() {
			public void parametrosMudaram(Object[] newParamsBusca,
					Object[] oldParamsBusca) {
				// A null old value means this is the first set of parameters, so the one-argument
				// hook runs instead of the two-argument one.
				if( oldParamsBusca == null ){
					AbsDefC_Busca.this.parametrosBuscaMudaram(newParamsBusca);
				}
				else{
					AbsDefC_Busca.this.parametrosBuscaMudaram(newParamsBusca, oldParamsBusca);
				}
				
				// The hook runs even when the search is cancelled; only the result refresh is
				// skipped, and the flag resets so just one change is ignored.
				if( proxBuscaCancelada ){
					proxBuscaCancelada = false;
				}
				else{
					// The search runs lazily inside the generator, when the results component asks
					// for it, not at notification time.
					setResultadosDaBusca(new ResultsGenerator() {
						public List<Object[]> generateResults() {
							return listarResultados(newParamsBusca);
						}
					});
				}
				
			}
			// Action events are ignored here; only parameter changes drive the search.
			public void actionPerformed() {
			}
		});
		
	}
	
	/**
	 * Seta o Index do atributo da Entidade que é a chave primária dela.
	 */
	public void setIndexPrincipal(int index){
		indexPrincipal = index;
	}
	
	protected GenericDao<T, ID> getDao() {
		return genericDao;
	}
	
	@Override
	public void putProperty(String key, Object property){
		c_ParamsBusca.putProperty(key, property);
	}
	
	@Override
	public void addParamsBuscaListener(ParamsBuscaListener listener) {
		c_ParamsBusca.addParamsBuscaListener(listener);
	}
	@Override
	public void notifyParamsBuscaListeners(int idDoEvento) {
		c_ParamsBusca.notifyParamsBuscaListeners(idDoEvento);
	}
	@Override
	public void parametrosMudaram() {
		c_ParamsBusca.parametrosMudaram();
	}
	@Override
	public void actionPerformed() {
		c_ParamsBusca.actionPerformed();
	}
	@Override
	public void removeParamsBuscaListener(ParamsBuscaListener listener) {
		c_ParamsBusca.removeParamsBuscaListener(listener);
	}
	@Override
	public void addResultadosDaBuscaListener(
			ResultadosDaBuscaListener resultsListener) {
		c_ResultadosDaBusca.addResultadosDaBuscaListener(resultsListener);
	}
	@Override
	public void notifyResultadosDaBuscaListeners(int idDoEvento) {
		c_ResultadosDaBusca.notifyResultadosDaBuscaListeners(idDoEvento);
	}
	@Override
	public void removeResultadosDaBuscaListener(
			ResultadosDaBuscaListener resultsListener) {
		c_ResultadosDaBusca.removeResultadosDaBuscaListener(resultsListener);
	}
	@Override
	public void selectedResultChanged() {
		c_ResultadosDaBusca.selectedResultChanged();
	}
	@Override
	public void doubleClicked() {
		c_ResultadosDaBusca.doubleClicked();
	}
	@Override
	public void pressedDelete() {
		c_ResultadosDaBusca.pressedDelete();
	}
	@Override
	public void setResultadosDaBusca(ResultsGenerator rg) {
		c_ResultadosDaBusca.setResultadosDaBusca(rg);
	}
	@Override
	public Object[] getSelectedResult() {
		return c_ResultadosDaBusca.getSelectedResult();
	}
	@Override
	public void clearSelection() {
		c_ResultadosDaBusca.clearSelection();
	}
	@Override
	public void removerResultadoSelecionado() {
		c_ResultadosDaBusca.removerResultadoSelecionado();
	}
	@Override
	public void adicionarESelecionarResultado(Object[] novoResultado) {
		c_ResultadosDaBusca.adicionarESelecionarResultado(novoResultado);
	}
	@Override
	public void atualizarResultadoSelecionado(Object[] resultadoAlterado) {
		c_ResultadosDaBusca.atualizarResultadoSelecionado(resultadoAlterado);
	}
	@Override
	public void atualizarResultado(Object[] resultadoAlterado, int index) {
		c_ResultadosDaBusca.atualizarResultado(resultadoAlterado, index);
	}
	@Override
	public List<Object[]> getResults() {
		return c_ResultadosDaBusca.getResults();
	}
	
	@Override
	public void cancelarProximaBusca() {
		proxBuscaCancelada = true;
	}
	
	
	
	@Override
	public List<Object[]> listarResultados(Object[] paramsBusca){
		// Null or empty parameters give an empty mutable list without calling the subclass, so
		// nullSafeListarResultados never sees them.
		if( paramsBusca == null || paramsBusca.length == 0 ){
			return new ArrayList<Object[]>();
		}
		return nullSafeListarResultados(paramsBusca);
	}
	
	@Override
	public boolean entityExists(Object[] linha) {
		if( linha == null ){
			return false;
		}
		
		ID id = getEntityID(linha);
		// A null key short-circuits to false, so the DAO is never queried with null.
		return id != null && genericDao.entityExists(id);
	}
	
	@Override
	public ID getEntityID(Object[] linha){
		if( linha == null || linha.length == 0 ){
			return null;
		}
		return nullSafeGetEntityID(linha);
	}
	
	@Override
	public T getEntity(Object[] linha){
		if( linha == null || linha.length == 0 ){
			return null;
		}
		return nullSafeGetEntity(linha);
	}
	
	/**
	 * Método chamado (implementação default) quando a tela this é fechada.<br><br>
	 * Implementação default não faz nada.
	 */
	public void viewClosed() {
		
	}
	
	/**
	 * Método chamado (implementação default) quando os parâmetros de busca mudam.<br><br>
	 * Implementação default não faz nada.
	 */
	protected void parametrosBuscaMudaram(Object[] newParamsBusca, Object[] oldParamsBusca){
	}
	
	/**
	 * Método chamado (implementação default) quando os parâmetros de busca mudam do valor null.<br><br>
	 * Implementação default não faz nada.
	 */
	protected void parametrosBuscaMudaram(Object[] newParamsBusca){
	}
	
	/**
	 * Gera uma lista de resultados para a busca feita com os parâmetros passados.<br><br>
	 * Método chamado automaticamente quando <code>listarResultados(Object[])</code><br><br>
	 * é chamado e <code>paramsBusca != null && paramsBusca.length != 0</code>
	 */
	protected abstract List<Object[]> nullSafeListarResultados(Object[] paramsBusca);
	
	/**
	 * Retorna a chave primária de um objeto representado por uma linha de um resultado da busca.
	 * 
	 * @param linha A linha representando uma entidade T returnada por <code>listarResultados</code>.
	 * @return A chave primária da entidade.
	 * @see #listarResultados(Object[] paramsBusca)
	 */
	protected ID nullSafeGetEntityID(Object[] linha){
		// Unchecked cast: a row whose key column holds another type fails later, where the ID is
		// used, not here.
		@SuppressWarnings("unchecked")
		ID id = (ID)linha[indexPrincipal];
		return id;
	}
	
	/**
	 * Retorna a entidade representada por uma linha de um resultado da busca.
	 * 
	 * @param linha A linha representando uma entidade T returnada por <code>listarResultados</code>.
	 * @return A entidade correspondente ou <code>null</code> se a chave primária da linha for <code>null</code>.
	 * @see #listarResultados(Object[] paramsBusca)
	 */
	protected T nullSafeGetEntity(Object[] linha){
		// Null key returns null without a DAO lookup.
		ID id = nullSafeGetEntityID(linha);
		return id == null ? null : genericDao.procurarPorId(id);
	}
	
}

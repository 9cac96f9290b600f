package com.lib.icontrol.crud.busca;

import java.util.List;

/**
 * Essa interface modela um componente de uma <code>DefC_Busca</code>.<br><br>
 * Ele gerencia os Resultados da Busca.<br>
 * Ele tem uma tela associada para apresentar os resultados.<br>
 * E tem eventos para avisar quando o usuário fizer alguma coisa com esses resultados.<br><br>
 * Para ganhar acesso à propriedade <code>resultadosDaBusca</code> o controller precisa<br>
 * estar registrado como listener.
 * 
 * @see ResultadosDaBuscaListener
 */
public interface C_ResultadosDaBusca {

	/**
	 * Método chamado automaticamente quando a seleção do resultado muda.<br><br>
	 * Também pode ser chamado manualmente para simular uma <code>selectedResultChanged</code>.
	 */
	public void selectedResultChanged();
	/**
	 * Método chamado automaticamente quando ocorre um duplo click<br>
	 * sobre um dos resultados da busca.<br><br>
	 * Também pode ser chamado manualmente para simular um <code>doubleClicked</code>.
	 */
	public void doubleClicked();
	/**
	 * Método chamado automaticamente quando ocorre uma pressão na tecla DEL (delete)<br>
	 * quando algum dos resultados da busca está selecionado.<br><br>
	 * Também pode ser chamado manualmente para simular uma <code>pressedDelete</code>.
	 */
	public void pressedDelete();
	
	/**
	 * Adiciona um <code>ResultadosDaBuscaListener</code> a <code>this</code>.
	 */
	public void addResultadosDaBuscaListener(ResultadosDaBuscaListener resultsListener);
	/**
	 * Remove um <code>ResultadosDaBuscaListener</code> de <code>this</code>.
	 */
	public void removeResultadosDaBuscaListener(ResultadosDaBuscaListener resultsListener);
	/**
	 * Notifica todos os listeners de um determinado evento.
	 * @param idDoEvento O id do evento.
	 * @see ResultadosDaBuscaListener
	 */
	public void notifyResultadosDaBuscaListeners(int idDoEvento);
	
	/**
	 * Remove a seleção de todos os resultados na tabela de resultados.
	 */
	public void clearSelection();
	/**
	 * Remove o resultado atualmente selecionado na tabela.
	 */
	public void removerResultadoSelecionado();
	
	/**
	 * Seta os resultados da busca na tabela de resultados.
	 * 
	 * @param rg <code>ResultsGenerator</code> que gera a <code>List<Object[]></code>
	 * <br> que será setada como resultados da busca após chamar <code>rg.generateResults();</code>
	 */
	public void setResultadosDaBusca(ResultsGenerator rg);
	
	/**
	 * Atualiza um resultado da tabela.
	 * 
	 * @param resultadoAlterado A linha atualizada.
	 * @param index O index do resultado na tabela.
	 */
	public void atualizarResultado(Object[] resultadoAlterado, int index);
	/**
	 * Atualiza o resultado selecionado na tabela.
	 * 
	 * @param resultadoAlterado A linha atualizada.
	 */
	public void atualizarResultadoSelecionado(Object[] resultadoAlterado);
	/**
	 * Adiciona um novo resultado para a tabela e o seleciona.
	 * 
	 * @param novoResultado Uma linha que representa um novo resultado da busca.
	 */
	public void adicionarESelecionarResultado(Object[] novoResultado);
	
	/**
	 * Retorna o resultado selecionado na tabela ou <code>null</code>
	 * <br>se não houver resultados ou não houver nenhum resultado selecionado.
	 */
	public Object[] getSelectedResult();
	/**
	 * Retorna uma referência para todos os resultados atuais da busca.<br>
	 * Os resultados são linhas que representam objetos de Entidades na tabela.
	 * 
	 * @return A List de linhas dos resultados atuais (linhas vazias quando não há nenhum resultado).
	 */
	public List<Object[]> getResults();
	
}

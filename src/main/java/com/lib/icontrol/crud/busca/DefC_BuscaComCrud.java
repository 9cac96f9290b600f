package com.lib.icontrol.crud.busca;

import java.io.Serializable;

/**
 * Essa interface modela um componente de busca que também é para Editar uma instância de Entidade.
 * 
 * @param <T> Tipo da Entidade para gerenciamento.
 * @param <ID> O tipo da chave primária da entidade.
 * 
 * @see DefC_ParamsBusca
 * @see DefC_ResultadosDaBusca
 * @see com.lib.iview.crud.DefVPropCrudBusca
 */
public interface DefC_BuscaComCrud<T extends Serializable, ID> extends DefC_Busca<T, ID> {

	/**
	 * Adiciona o resultado correspondente a uma Entidade para então seleciona-la na tabela.
	 * 
	 * @param novaEntidade A entidade que desejamos selecionar.
	 * @see #criarLinhaSelecionada(Serializable)
	 */
	public void adicionarESelecionarResultado(T novaEntidade);
	
	/**
	 * Atualiza o resultado correspondente a uma Entidade previamente selecionado na tabela.
	 * 
	 * @param entidadeAlterada A entidade que desejamos selecionar.
	 * @see #criarLinhaSelecionada(Serializable)
	 */
	public void atualizarResultadoSelecionado(T entidadeAlterada);
	
}

package com.lib.icontrol.crud.busca;

import java.io.Serializable;
import java.util.List;

/**
 * Interface com métodos para manipulção de uma Busca que é genérica para todos os Modelos (MVC).
 * 
 * @param <T> O tipo da entidade que busca, edita.
 * @param <ID> O tipo da chave primária da entidade.
 * @see AbsDefC_Busca
 */
public interface DefC_Busca<T extends Serializable, ID> extends C_Busca {
	
	/**
	 * Retorna a entidade através do resultado representado na Tabela.
	 * 
	 * @param linha Uma linha representando uma entidade.
	 * @return A entidade equivalente.
	 */
	public T getEntity(Object[] linha) ;
	
	/**
	 * Retorna o ID de uma Entidade representada através de uma linha da Tabela de resultados.
	 * 
	 * @param linha Uma linha representando uma entidade.
	 * @return O ID da entidade equivalente.
	 */
	public ID getEntityID(Object[] linha);
	
	/**
	 * Cria o resultado correspondente a uma Entidade para então seleciona-la na tabela.
	 * 
	 * @param entidade A entidade que desejamos selecionar.
	 * @return A linha representando a entidade para ser selecionada na tabela.
	 */
	public Object[] criarLinhaSelecionada(T entidade) ;
	
	/**
	 * Verifica se a entidade representada pela linha existe no banco de dados.<br><br>
	 * A implementação dessa classe geralmente chama o método <code>entityExists</code><br>
	 * no atributo <code>GenericDao</code>.
	 * 
	 * @param linha Uma linha representando uma entidade.
	 * @return <code>true</code> se a entidade já estiver persistida.<br>
	 * <code>false</code> se a entidade não estiver persistida.<br>
	 * Retorna <code>false</code> se a linha for <code>null</code>.
	 * 
	 * @see GenericDao
	 */
	public boolean entityExists(Object[] linha);
	
	/**
	 * Lista os resultados para a Busca de acordo com <code>paramsBusca</code>.
	 * 
	 * @param paramsBusca Os parâmetros de busca utilizados.
	 * @return A lista com os resultados de acordo com os parâmetros passados.
	 */
	public List<Object[]> listarResultados(Object[] paramsBusca);
	
	/**
	 * Método chamado quando a busca (view) associada a esse controller é fechada.
	 */
	public void viewClosed();
	
	/**
	 * Avisa ao controller para cancelar a próxima execução do método <code>listarResultados(Object[] paramsBusca)</code>.<br><br>
	 * <code>listarResultados</code> não será chamado apenas uma vez, quando mudarem os <code>paramsBusca</code>.
	 * 
	 * @see DefC_Busca#listarResultados(Object[])
	 */
	public void cancelarProximaBusca();

}

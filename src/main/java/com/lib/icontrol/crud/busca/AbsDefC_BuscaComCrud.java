package com.lib.icontrol.crud.busca;

import com.lib.dao.general.GenericDao;

import java.io.Serializable;

/**
 * Essa classe é apenas uma abstração para simplificar o uso de <code>DefC_BuscaComCrud</code>.
 * 
 * @param <T> Tipo da Entidade para gerenciamento.
 * @param <ID> O tipo da chave primária da entidade.
 * 
 * @see com.lib.iview.crud.DefVPropCrudBusca
 * @see AutoGenC_BuscaComCrud
 */
public abstract class AbsDefC_BuscaComCrud<T extends Serializable, ID> extends AbsDefC_Busca<T, ID> implements DefC_BuscaComCrud<T, ID> {
	
	public AbsDefC_BuscaComCrud(GenericDao<T, ID> dao, C_ParamsBusca c_ParamsBusca, C_ResultadosDaBusca c_ResultadosDaBusca) {
		super(dao, c_ParamsBusca, c_ResultadosDaBusca);
	}
	
	@Override
	public void adicionarESelecionarResultado(T novaEntidade){
		// The entity is turned into a row by the subclass's criarLinhaSelecionada before it
		// reaches the table, so its column layout must match the search results.
		super.adicionarESelecionarResultado(criarLinhaSelecionada(novaEntidade));
	}
	
	@Override
	public void atualizarResultadoSelecionado(T entidadeAlterada){
		// Same conversion as adding; the selected row is replaced by the new row, not merged into
		// it.
		super.atualizarResultadoSelecionado(criarLinhaSelecionada(entidadeAlterada));
	}
	
}

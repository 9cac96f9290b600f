package com.lib.icontrol.crud.entidade;

import com.lib.icontrol.crud.cadastro.EntityCreator;

import java.io.Serializable;

/**
 * Controlador de uma entidade em um crud
 * @param <T> entidade
 */
public interface C_Entidade<T extends Serializable> {
    
    /**
     * Mostra os dados no painel da entidade
     * @param entityCreator de onde pegar os dados
     */
    void mostrarDadosDaEntidade(EntityCreator<T> entityCreator);
    
    /**
     * Mostra os dados no painel da entidade
     * @param entidade de onde pegar os dados
     */
    void mostrarDadosDaEntidade(T entidade);

    /**
     * Clears the fields shown by the entity view.
     */
    void limparCampos();
    
    /**
     * Registers a listener to be notified about the entity view.
     */
    void addViewEntidadeListeners(ViewEntidadeListener viewEntidadeListener);

    void removeViewEntidadeListeners(ViewEntidadeListener viewEntidadeListener);

    /**
     * Notifies every registered listener.
     */
    void notifyViewEntidadeListeners();
}

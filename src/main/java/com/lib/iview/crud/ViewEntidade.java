/*
 * Shows an entity, given either directly or through an EntityCreator, and can clear its fields and
 * show warnings.
 */
package com.lib.iview.crud;

import com.lib.icontrol.crud.cadastro.EntityCreator;

import java.io.Serializable;

public interface ViewEntidade<T extends Serializable>{
    void mostrarDadosDaEntidade(EntityCreator<T> entidade);
    void mostrarDadosDaEntidade(T entidade);
    
    void limparCampos();
    
    void mostrarAviso(String msg);

}

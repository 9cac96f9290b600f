/*
 * Entity view with CRUD support. It prepares for adding or altering, enables, clears or fills
 * fields, validates saving, and binds a C_EntidadeComCrud typed by entity and id.
 */
package com.lib.iview.crud;

import com.lib.icontrol.crud.entidade.C_EntidadeComCrud;

import java.io.Serializable;

public interface ViewEntidadeComCrud<T extends Serializable> extends ViewEntidade<T> {
    void prepararParaAdicionarRegistro(Object registro);

    void prepararParaAlterarRegistro(boolean addRecordRecomendado);

    void habilitarCampos(boolean habilitar);

    void limparEDesabilitarCampos();

    void preencherDadosDaEntidade(T entidade);

    boolean validarSalvar(int registro);

    <ID> void setControlador(C_EntidadeComCrud<T, ID> controlador);
    
}

/*
 * CRUD action view bound to a C_Crud, with add, alter, save, cancel and delete actions and an
 * edit-mode toggle.
 */
package com.lib.iview.crud;

import com.lib.icontrol.crud.cadastro.C_Crud;

public interface ViewCrud {

    void setC_Crud(C_Crud c_Crud);

    void adicionar();

    void alterar();

    void salvar();

    void cancelar();

    void apagar();

    void setModoDeEdicao(boolean modoDeEdicao);

}

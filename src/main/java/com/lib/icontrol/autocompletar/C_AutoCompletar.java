/*
 * Contract between an autocomplete view and its controller. buscarCandidatos supplies the
 * candidate rows, and the controller tracks the selected row and converts between that row and a
 * model of type T.
 */
package com.lib.icontrol.autocompletar;

import com.lib.iview.autocompletar.AcTableConfigurator;
import com.lib.iview.autocompletar.AutoCompletarListener;
import com.lib.iview.autocompletar.RecursoAutoCompletar;

import java.util.List;

public interface C_AutoCompletar<T> extends AutoCompletarListener {

    /**
     * Busca os candidatos correspondentes às iniciais informadas.
     */
    List<Object[]> buscarCandidatos(String iniciais);

    void setView(RecursoAutoCompletar view);

    Object[] getLinhaSelecionada();

    AcTableConfigurator getPropriedadesDaTabela();

    boolean defListener();

    T getSelectedModel();

    void setSelectedModel(T model);

}

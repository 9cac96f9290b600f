/*
 * Search-results view in which each result is an Object array row. It lists, selects, clears,
 * removes, adds-and-selects and updates rows, refills itself from a ResultsGenerator, and binds a
 * C_ResultadosDaBusca controller.
 */
package com.lib.iview.crud;

import com.lib.icontrol.crud.busca.C_ResultadosDaBusca;
import com.lib.icontrol.crud.busca.ResultsGenerator;

import java.util.List;

public interface ViewResultadosDaBusca {
    Object[] getSelectedResult();

    List<Object[]> getResults();

    void updateResultList(ResultsGenerator resultadosDaBusca);

    void selecionarResultado(int registroSelecionado);

    void clearSelection();

    void removerResultadoSelecionado();

    void adicionarESelecionarResultado(Object[] resultado);

    void atualizarResultadoSelecionado(Object[] resultado);

    void atualizarResultado(Object[] resultado, int linha);

    void setControlador(C_ResultadosDaBusca controlador);
}

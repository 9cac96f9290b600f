/*
 * Keeps the selected row of an autocomplete as a private copy and tells the view whenever that row
 * is set from code. The subclass hooks getModel and getLinha turn the row into a model of type T
 * and back. getSelectedModel can reuse the last model for a short time, so repeated reads of the
 * same row skip getModel.
 */
package com.lib.icontrol.autocompletar;

import com.lib.iview.autocompletar.NullRecursoAutoCompletar;
import com.lib.iview.autocompletar.RecursoAutoCompletar;
import com.lib.java.utils.DateUtils;

import java.util.Arrays;
import java.util.Date;

public abstract class AbsC_AutoCompletar<T> implements C_AutoCompletar<T> {

    /**
     * Starts as a NullRecursoAutoCompletar, and setView swaps in another one for null, so calls on
     * view need no null check.
     */
    private RecursoAutoCompletar view = new NullRecursoAutoCompletar();
    private Object[] linhaSelecionada;

    private T cachedModel;
    private Object[] cachedSelLine;
    private boolean cacheEnabled = true;
    private Date cachedDate = null;

    @Override
    public void setView(RecursoAutoCompletar view) {
        if (view == null) {
            this.view = new NullRecursoAutoCompletar();
        } else {
            this.view = view;
        }
        // A new view starts with no selection.
        linhaSelecionada = null;
    }

    @Override
    public Object[] getLinhaSelecionada() {
        // Devolve uma cópia para que a linha interna não seja alterada de fora
        return linhaSelecionada == null ? null : Arrays.
                copyOf(linhaSelecionada, linhaSelecionada.length);
    }

    @Override
    public void linhaSelecionadaMudou(Object[] antigo,
            Object[] novo) {
        // Copies the incoming row so later changes by the caller do not reach the stored
        // selection.
        if (!Arrays.equals(linhaSelecionada, novo)) {
            if (novo == null) {
                linhaSelecionada = null;
            } else {
                linhaSelecionada = Arrays.copyOf(novo, novo.length);
            }
        }
    }

    @Override
    public boolean defListener() {
        return true;
    }

    public void setCacheEnabled(boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
    }

    /**
     * Com o cache ativo, reaproveita o último modelo obtido por getModel
     * enquanto a linha selecionada for a mesma e o cache tiver menos de 3
     * segundos.
     */
    @Override
    public T getSelectedModel() {
        // Reads the field once so the comparison and getModel use the same row.
        final Object[] selLine = linhaSelecionada;
        if (cacheEnabled) {
            if (Arrays.equals(selLine, cachedSelLine)) {
                // já obteve o dado pedido
                if (validarCachedDate()) {
                    return cachedModel;
                }
            }

            // On a miss or a stale entry it reloads and restamps; for example, a read 5 seconds
            // after the last load calls getModel again.
            cachedSelLine = selLine;
            cachedModel = selLine == null ? null
                    : getModel(selLine);
            cachedDate = new Date();
            return cachedModel;
        }
        return selLine == null ? null
                : getModel(selLine);
    }

    @Override
    public void setSelectedModel(T model) {
        if (model == null) {
            linhaSelecionada = null;
        } else {
            linhaSelecionada = getLinha(model);
        }
        view.setLinhaSelecionada();
    }

    /**
     * Define diretamente a linha selecionada (copiada) e avisa a view.
     */
    public void setSelectedLinha(Object[] linha) {
        if (linha == null) {
            linhaSelecionada = null;
        } else {
            linhaSelecionada = Arrays.copyOf(linha, linha.length);
        }
        view.setLinhaSelecionada();
    }

    /**
     * The cache counts as valid only if a load has happened, the minute difference is 0 and the
     * second difference is under 3. A cache 2 seconds old passes, and one 3 seconds old fails.
     */
    private boolean validarCachedDate() {
        if (cachedDate == null) {
            return false;
        }
        final Date dataAtual = new Date();
        if (DateUtils.diferencaDeMinutos(cachedDate, dataAtual) > 0) {
            return false;
        }
        return DateUtils.diferencaDeSegundos(cachedDate, dataAtual) < 3;
    }

    protected RecursoAutoCompletar getView() {
        return view;
    }

    /**
     * Hooks the subclass must supply: getModel turns a row into a model, and getLinha does the
     * reverse for setSelectedModel.
     */
    protected abstract T getModel(Object[] linha);

    protected abstract Object[] getLinha(T model);

}

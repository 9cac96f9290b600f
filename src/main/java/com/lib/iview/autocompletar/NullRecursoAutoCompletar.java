/*
 * Null object for RecursoAutoCompletar: the controller can call any method without checking for a
 * missing view. Listener, setter and action methods do nothing, and the state queries report
 * false.
 */
package com.lib.iview.autocompletar;

import com.lib.icontrol.autocompletar.C_AutoCompletar;

/**
 * View vazia, usada pelo controlador enquanto nenhuma view real foi definida.
 */
public class NullRecursoAutoCompletar implements RecursoAutoCompletar {

    @Override
    public void addAutoCompletarListener(AutoCompletarListener listener) {
    }

    @Override
    public void removeAutoCompletarListener(AutoCompletarListener listener) {
    }

    @Override
    public void setLinhaSelecionada() {
    }

    /**
     * Reports not validated and, below, no selected row, so callers see neither a validated value
     * nor a selection.
     */
    @Override
    public boolean isValidado() {
        return false;
    }

    @Override
    public boolean existeLinhaSelecionada() {
        return false;
    }

    @Override
    public void setControlador(C_AutoCompletar<?> c_AutoCompletar) {
    }

    @Override
    public void setHabilitado(boolean b) {
    }

    @Override
    public void setMensagemDeErro(String mensagem) {
    }

    @Override
    public void setSelecionarPrimeiroAposBusca(boolean b) {
    }

    @Override
    public void setStrictMatching(boolean b) {
    }

    @Override
    public void autoCompletar() {
    }
}

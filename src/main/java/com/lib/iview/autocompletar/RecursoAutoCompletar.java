/*
 * Contract for an autocomplete component. Listeners are added and removed, a C_AutoCompletar
 * controller is attached, and flags set enabling, the error message, selecting the first result
 * after a search, and strict matching.
 */
package com.lib.iview.autocompletar;

import com.lib.icontrol.autocompletar.C_AutoCompletar;

public interface RecursoAutoCompletar {

    void addAutoCompletarListener(AutoCompletarListener listener);

    void removeAutoCompletarListener(AutoCompletarListener listener);

    void setLinhaSelecionada();

    boolean isValidado();

    boolean existeLinhaSelecionada();

    void setControlador(C_AutoCompletar<?> c_AutoCompletar);

    void setHabilitado(boolean b);

    void setMensagemDeErro(String mensagem);

    void setSelecionarPrimeiroAposBusca(boolean b);

    void setStrictMatching(boolean b);

    void autoCompletar();
}

package com.lib.icontrol.autocompletar;

import com.lib.iview.autocompletar.AcTableConfigurator;

public abstract class C_AutoCompletarLista<T> extends AbsC_AutoCompletar<T> {

    /**
     * Esta implementação não define propriedades de tabela e retorna null.
     */
    @Override
    public AcTableConfigurator getPropriedadesDaTabela() {
        return null;
    }

}

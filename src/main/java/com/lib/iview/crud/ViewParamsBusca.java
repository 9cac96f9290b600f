/*
 * Search-parameter view. It returns the parameters as an Object array, reacts to parameter changes
 * and actions, stores properties by string key, and binds a C_ParamsBusca.
 */
package com.lib.iview.crud;

import com.lib.icontrol.crud.busca.C_ParamsBusca;

public interface ViewParamsBusca {
    String KEY_BUSCADOR = "buscador";
    String KEY_LABEL_DA_BUSCA = "label_da_busca";
    String KEY_IS_BUSCADOR_E_TXT = "buscador_e_txt";
    String KEY_LARGURA_BUSCADOR = "largura_buscador";

    Object[] getParametrosDaBusca();

    void parametroDeBuscaChanged();

    void actionPerformed();

    void putProperty(String key, Object value);

    void setControlador(C_ParamsBusca controlador);
}

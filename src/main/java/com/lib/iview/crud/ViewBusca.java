/*
 * Search view that combines results and search parameters and is bound to a C_Busca.
 */
package com.lib.iview.crud;

import com.lib.icontrol.crud.busca.C_Busca;

public interface ViewBusca extends ViewResultadosDaBusca, ViewParamsBusca {
    void setC_Busca(C_Busca c_Busca);
}

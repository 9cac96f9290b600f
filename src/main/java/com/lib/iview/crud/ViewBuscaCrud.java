/*
 * Search-within-CRUD view that is activated with usar and bound to a C_BuscaCrud.
 */
package com.lib.iview.crud;

import com.lib.icontrol.crud.cadastro.C_BuscaCrud;

public interface ViewBuscaCrud {
    void usar();

    void setC_BuscaCrud(C_BuscaCrud c_BuscaCrud);
}

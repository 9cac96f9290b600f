/*
 * Passes the flag to MyJTable.setHabilitado; CampoDaEnt uses it for a table found inside a
 * JScrollPane's viewport.
 */
package com.lib.swing.crud.entidade;

import com.lib.swing.plus.cps.MyJTable;

public class MyJTableEnabledController extends EnabledController {

    private MyJTable tabela;
    
    public MyJTableEnabledController(MyJTable tabela) {
        this.tabela = tabela;
    }
    
    @Override
    void habilitarComponente(boolean habilitar) {
        tabela.setHabilitado(habilitar);
    }
    
}

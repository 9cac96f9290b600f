/*
 * Clears a MyJList through limparLista; CampoDaEnt picks it for a list found inside a scroll
 * pane's viewport.
 */
package com.lib.swing.crud.entidade;

import com.lib.swing.plus.cps.MyJList;

public class JListCleaner extends AbstractCompCleaner {

    private MyJList<?> jlist;
    
    public JListCleaner(MyJList<?> jlist) {
        super(jlist);
        this.jlist=jlist;
    }

    @Override
    public void cleanComponent() {
        jlist.limparLista();
    }
    
}

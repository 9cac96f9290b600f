/*
 * Clears a search-results scroll pane through limparTabela; CampoDaEnt tests for this type before
 * the generic JScrollPane case.
 */
package com.lib.swing.crud.entidade;

import com.lib.swing.crud.busca.ScrollResultsDaBusca;

public class ScrollResultsCleaner extends AbstractCompCleaner {

    private ScrollResultsDaBusca scroll;
    
    public ScrollResultsCleaner(ScrollResultsDaBusca scroll) {
        super(scroll);
        this.scroll=scroll;
    }

    @Override
    public void cleanComponent() {
        scroll.limparTabela();
    }
    
}

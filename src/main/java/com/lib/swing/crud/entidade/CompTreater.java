/*
 * Callback applied to each registered field by PnlDaEntidade.iterateOverComponents.
 */
package com.lib.swing.crud.entidade;

public interface CompTreater {
    
    public void treatCompDoPnlEntidade(CampoDoPnlEntidade cpe);
    
}

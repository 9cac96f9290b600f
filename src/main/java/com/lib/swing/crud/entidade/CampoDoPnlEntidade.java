/*
 * Contract for a panel field that can be enabled, disabled and cleared.
 */
package com.lib.swing.crud.entidade;

public interface CampoDoPnlEntidade {
    
    public abstract void habilitar(boolean habilitar);
    public abstract void limpar();
    
}

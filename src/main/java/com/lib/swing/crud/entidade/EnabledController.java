/*
 * Strategy for enabling a field; its package-private method means only classes in this package can
 * implement it.
 */
package com.lib.swing.crud.entidade;

public abstract class EnabledController {
    
    abstract void habilitarComponente(boolean habilitar);
    
}

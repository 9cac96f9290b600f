/*
 * Callback that receives the previous and the new selected row, each as an Object array.
 */
package com.lib.iview.autocompletar;

public interface AutoCompletarListener {
    
    void linhaSelecionadaMudou(Object[] antiga, Object[] nova);
    
}

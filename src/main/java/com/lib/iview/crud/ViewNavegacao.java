/*
 * Record navigation view bound to a Navegador, moving to the first, previous, next and last
 * record.
 */
package com.lib.iview.crud;

import com.lib.icontrol.crud.cadastro.Navegador;

public interface ViewNavegacao {
    void setNavegador(Navegador navegador);
    void primeiro();
    void anterior();
    void proximo();
    void ultimo();
}

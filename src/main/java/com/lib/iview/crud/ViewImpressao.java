/*
 * Print view that receives a C_Impressao controller and triggers printing.
 */
package com.lib.iview.crud;

import com.lib.icontrol.crud.cadastro.C_Impressao;

public interface ViewImpressao {
    void setC_Impressao(C_Impressao controlador);
    void imprimir();
}

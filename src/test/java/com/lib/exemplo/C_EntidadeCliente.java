/*
 * Entity controller for the customer form on the shared DAO from Exemplo; it adds no validators
 * itself and starts each insert from an empty Cliente.
 */
package com.lib.exemplo;

import com.lib.icontrol.crud.entidade.DefC_EntidadeComCrud;
import com.lib.iview.crud.ViewEntidadeComCrud;

/**
 * Controlador do formulário do cliente.
 */
public class C_EntidadeCliente extends DefC_EntidadeComCrud<Cliente, Integer> {

    public C_EntidadeCliente(ViewEntidadeComCrud<Cliente> view) {
        super(Exemplo.getDao(), view);
    }

    @Override
    protected void adicionarValidadores() {
    }

    @Override
    public Cliente criarEntidadeParaAdicionar() {
        return new Cliente();
    }
}

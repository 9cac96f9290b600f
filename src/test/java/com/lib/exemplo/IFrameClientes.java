/*
 * Internal frame for customers that puts a search builder (text box, Nome/CPF field combo and
 * result-count combo) into a SimplePnlCadastro, then starts it with the search controller, entity
 * controller and form classes.
 */
package com.lib.exemplo;

import com.lib.swing.crud.busca.DefBuilder;
import com.lib.swing.crud.cadastro.SimpleIFrameCadastro;
import com.lib.swing.crud.cadastro.SimplePnlCadastro;

/**
 * A tela de cadastro de clientes.
 */
public class IFrameClientes extends SimpleIFrameCadastro {

    final DefBuilder builder = new DefBuilder(new C_BuscaCliente.Tabela())
            .setTxtBusca(200).setCmbCampos(100, C_BuscaCliente.CAMPOS).setCmbNumResultados();

    public IFrameClientes() {
        super("Clientes", 800, 460);
        SimplePnlCadastro pnl = new SimplePnlCadastro();
        pnl.setPnlBusca(builder);
        setPnlCadastro(pnl);
        pnl.start(C_BuscaCliente.class, C_EntidadeCliente.class, PnlCliente.class, null);
    }
}

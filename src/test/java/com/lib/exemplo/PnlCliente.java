/*
 * Customer form showing code, name, CPF, phone and birth date in one column, with name required
 * and birth date checked by a validator. The framework calls mostrarDadosDaEntidadeOk to copy a
 * Cliente into the fields and preencherDadosDaEntidade to copy them back; the prepare hooks put
 * focus on the code field when adding and on the name field when altering.
 */
package com.lib.exemplo;

import com.lib.icontrol.crud.entidade.C_Validacao;
import com.lib.swing.crud.entidade.CampoDaEnt;
import com.lib.swing.crud.entidade.PnlDaEntidadeComCrud;
import com.lib.swing.crud.entidade.validation.RequiredFieldValidator;
import com.lib.swing.crud.entidade.validation.TxtDataDeNascValidator;
import com.lib.swing.maskedfields.TxtCPF;
import com.lib.swing.maskedfields.TxtData;
import com.lib.swing.maskedfields.TxtTelefone;
import com.lib.swing.plus.cps.MyJTextField;

import java.awt.EventQueue;
import java.awt.GridLayout;
import java.util.Map;

/**
 * O formulário do cliente.
 */
public class PnlCliente extends PnlDaEntidadeComCrud<Cliente> {

    final MyJTextField txtNome = new MyJTextField();
    final TxtCPF txtCpf = new TxtCPF();
    final TxtTelefone txtTelefone = new TxtTelefone("11");
    final TxtData txtData = new TxtData();

    public PnlCliente() {
        setLayout(new GridLayout(5, 1));
        add(new CampoDaEnt("Código").setComponent(txtCodigo));
        add(new CampoDaEnt("Nome").setComponent(txtNome));
        add(new CampoDaEnt("CPF").setComponent(txtCpf));
        add(new CampoDaEnt("Telefone").setComponent(txtTelefone));
        add(new CampoDaEnt("Nascimento").setComponent(txtData));
    }

    @Override
    protected void configurarValidacao(Map<String, C_Validacao> mapa) {
        // Validators go to the inherited formValidator keyed by component, not to the map; an
        // empty name gets the balloon Campo obrigatório.
        formValidator.add(txtNome, new RequiredFieldValidator(txtNome));
        // In ExemploTest, 01/01/2999 is rejected and 10/10/2000 accepted.
        formValidator.add(txtData, new TxtDataDeNascValidator(txtData));
    }

    @Override
    protected void prepararParaAdicionar(Object obj) {
        txtCodigo.requestFocusInWindow();
    }

    @Override
    protected void prepararParaAlterar(boolean pnlEntidadeWasSelected) {
        txtNome.requestFocusInWindow();
    }

    @Override
    protected boolean mostrarDadosDaEntidadeOk(final Cliente c, int contador) {
        // The fields change later on the event queue, so this method returns before they do; that
        // is why ExemploTest's preencher refills fields this update overwrote.
        EventQueue.invokeLater(new Runnable() {
            @Override
            public void run() {
                // A null code shows as empty text.
                txtCodigo.setText(c.getCodigo() == null ? "" : c.getCodigo().toString());
                txtNome.setText(c.getNome());
                txtCpf.setText(c.getCpf());
                txtTelefone.setText(c.getTelefone());
                txtData.setText(c.getDataDeNascimento());
            }
        });
        return true;
    }

    @Override
    public void preencherDadosDaEntidade(Cliente c) {
        // Reads the same five fields back; the version is left to the provider.
        c.setCodigo(txtCodigo.getInt());
        c.setNome(txtNome.getText());
        c.setCpf(txtCpf.getText());
        c.setTelefone(txtTelefone.getText());
        c.setDataDeNascimento(txtData.getDate());
    }
}

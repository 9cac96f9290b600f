/*
 * Required-field check for several component kinds. Each constructor wraps its argument in the
 * matching strategy, and validationOk delegates to it while ignoring tipo. The overload is chosen
 * by the argument's declared type, and the error message is the same for every kind.
 */
package com.lib.swing.crud.entidade.validation;

import com.lib.icontrol.autocompletar.C_AutoCompletar;
import com.lib.icontrol.crud.entidade.IValidaCampo;
import com.lib.swing.maskedfields.TxtData;
import com.lib.swing.plus.cps.MyJList;

import javax.swing.JComboBox;
import javax.swing.JSpinner;
import javax.swing.text.JTextComponent;

public class RequiredFieldValidator implements IValidaCampo {

    private MeuValidador meuValidador;

    public RequiredFieldValidator(JTextComponent txtCp) {
        meuValidador = new JTextComponentValidator(txtCp);
    }

    public RequiredFieldValidator(TxtData txtData) {
        meuValidador = new TxtDataValidator(txtData);
    }

    public RequiredFieldValidator(JComboBox<?> cmbBox) {
        meuValidador = new JComboboxValidator(cmbBox);
    }

    public RequiredFieldValidator(C_AutoCompletar<?> buscador) {
        meuValidador = new BuscadorValidator(buscador);
    }

    public RequiredFieldValidator(JSpinner spn) {
        meuValidador = new JSpinnerValidator(spn);
    }

    public RequiredFieldValidator(MyJList<?> list) {
        meuValidador = new JListValidator(list);
    }

    @Override
    public boolean validationOk(int tipo) {
        return meuValidador.validar();
    }

    @Override
    public String getErrorMessage() {
        return "Campo obrigatório";
    }

    /**
     * One strategy per supported component kind; the validator holds exactly one, set by its
     * constructor.
     */
    private interface MeuValidador {

        public boolean validar();
    }

    private class JTextComponentValidator implements MeuValidador {

        private JTextComponent txtCp;

        private JTextComponentValidator(JTextComponent txtCp) {
            this.txtCp = txtCp;
        }

        @Override
        public boolean validar() {
            // Blank text fails, so a field holding only spaces such as "   " counts as empty.
            return txtCp.getText() != null && !txtCp.getText().trim().isEmpty();
        }
    }

    private class JComboboxValidator implements MeuValidador {

        private JComboBox<?> cmbBox;

        private JComboboxValidator(JComboBox<?> cmbBox) {
            this.cmbBox = cmbBox;
        }

        @Override
        public boolean validar() {
            // Passes whenever something is selected, whatever the item is.
            return cmbBox.getSelectedItem() != null;
        }
    }

    private class BuscadorValidator implements MeuValidador {

        private C_AutoCompletar<?> buscador;

        private BuscadorValidator(C_AutoCompletar<?> buscador) {
            this.buscador = buscador;
        }

        @Override
        public boolean validar() {
            // Passes only when the autocomplete has a selected model; typed text alone does not
            // count.
            return buscador.getSelectedModel() != null;
        }
    }

    private class JSpinnerValidator implements MeuValidador {

        private JSpinner spn;

        private JSpinnerValidator(JSpinner spn) {
            this.spn = spn;
        }

        @Override
        public boolean validar() {
            // Passes whenever the spinner's value is not null.
            return spn.getValue() != null;
        }
    }

    private class TxtDataValidator implements MeuValidador {

        private TxtData txt;

        private TxtDataValidator(TxtData txt) {
            this.txt = txt;
        }

        @Override
        public boolean validar() {
            // Only the parsed date is checked, so text that produces no date fails.
            return txt.getDate() != null;
        }
    }

    private class JListValidator implements MeuValidador {

        private MyJList<?> list;

        private JListValidator(MyJList<?> list) {
            this.list = list;
        }

        @Override
        public boolean validar() {
            // Passes only when the list has at least one item; selection does not matter.
            return !list.getItens().isEmpty();
        }
    }
}

/*
 * Passes when both password fields hold the same characters, and ignores tipo.
 */
package com.lib.swing.crud.entidade.validation;

import com.lib.icontrol.crud.entidade.IValidaCampo;

import javax.swing.JPasswordField;

public class PswFieldValidator implements IValidaCampo {

    private JPasswordField pswField1;
    private JPasswordField pswField2;

    public PswFieldValidator(JPasswordField pswField1, JPasswordField pswField2) {
        this.pswField1 = pswField1;
        this.pswField2 = pswField2;
    }    
    
    @Override
    public boolean validationOk(int tipo) {
        String psw1 = new String(pswField1.getPassword());
        String psw2 = new String(pswField2.getPassword());
        // Two empty fields count as equal, so this check alone does not require a password.
        return psw1.equals(psw2);
    }

    @Override
    public String getErrorMessage() {
        return "As senhas digitadas não são iguais!!";
    }
}

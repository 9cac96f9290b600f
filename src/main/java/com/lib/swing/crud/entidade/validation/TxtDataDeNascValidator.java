/*
 * Checks a birth date: an empty field (null date) passes and is left to a required check. A date
 * before the current moment passes only if its text parses strictly as dd/MM/yyyy, and any other
 * date fails.
 */
package com.lib.swing.crud.entidade.validation;

import com.lib.icontrol.crud.entidade.IValidaCampo;
import com.lib.swing.maskedfields.TxtData;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TxtDataDeNascValidator implements IValidaCampo {

    private TxtData txtData;
    private SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", new Locale("pt", "BR"));

    public TxtDataDeNascValidator(TxtData txtData) {
        // Strict parsing rejects dates such as 31/02/2000 instead of rolling them over to March.
        sdf.setLenient(false);
        this.txtData = txtData;
    }

    @Override
    public boolean validationOk(int tipo) {
        Date data = txtData.getDate();
        String text = txtData.getText();
        if (data == null) {
            return true;
        } else if (data.before(new Date())) {
            try {
                // parse reads the text from its start, so it fails on text whose leading part is
                // not a valid dd/MM/yyyy date.
                sdf.parse(text);
                return true;
            } catch (Exception e) {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public String getErrorMessage() {
        return "Data inválida!";
    }
}

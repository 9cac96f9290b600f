/*
 * Formats and parses dates as dd/MM/yyyy in the pt-BR locale, turning every failure into an empty
 * string or null.
 */
package com.lib.model.cnv;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Converte de String para data e vice-versa
 */
public class ConversorDateString implements Conversor<Date, String> {

    private SimpleDateFormat sdf;

    @SuppressWarnings("DuplicateStringLiteralInspection")
    public ConversorDateString() {
        sdf = new SimpleDateFormat("dd/MM/yyyy", new Locale("pt", "BR"));
        // Strict parsing rejects impossible days such as 31/02 instead of rolling them into the
        // next month.
        sdf.setLenient(false);
    }

    @Override
    public String convertForward(Date data) {
        try {
            // A null date makes format throw, and the catch turns that into an empty string.
            return sdf.format(data);
        }catch(Exception e) {
            return "";
        }
    }

    @Override
    public Date convertReverse(String data) {
        try {
            if (data == null || data.length() == 0) {
                return null;
            }
            return sdf.parse(data);
        }catch(Exception e) {
            return null;
        }
    }

}

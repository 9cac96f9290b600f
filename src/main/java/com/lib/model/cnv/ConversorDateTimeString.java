package com.lib.model.cnv;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ConversorDateTimeString implements Conversor<Date, String> {

    private SimpleDateFormat sdf;

    /**
     * Cria um conversor do tipo data hora com segundos mas sem o campo de data
     *
     * @param formatoAmPm True => Exibe horas no padrão AM/PM
     */
    public ConversorDateTimeString(boolean formatoAmPm) {
        this(formatoAmPm, true);
    }

    /**
     * Cria um conversor do tipo data hora sem o campo de data
     *
     * @param formatoAmPm True => Exibe horas no padrão AM/PM
     * @param segundos    True => Exibe o campo segundo
     */
    @SuppressWarnings("DuplicateStringLiteralInspection")
    public ConversorDateTimeString(boolean formatoAmPm, boolean segundos) {
        // The pattern is built as "HH:mm[:ss]" or "hh:mm[:ss] a", with no date part.
        String formato = ":mm";
        if (segundos) {
            formato += ":ss";
        }
        if (formatoAmPm) {
            formato += " a";
            formato = "hh" + formato;
        } else {
            formato = "HH" + formato;
        }
        // Parsed values carry only time fields, so their date is the epoch day, 01/01/1970.
        sdf = new SimpleDateFormat(formato, new Locale("pt", "BR"));
    }

    @Override
    public String convertForward(Date data) {
        try {
            return sdf.format(data);
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    public Date convertReverse(String data) {
        try {
            if (data == null || data.trim().isEmpty()) {
                return null;
            }
            // A blank or unparseable text gives null.
            return sdf.parse(data);
        } catch (Exception e) {
            return null;
        }
    }
}

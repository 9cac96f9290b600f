package com.lib.model.cnv;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ConversorDateTimeStampString implements Conversor<Date, String> {

    private SimpleDateFormat sdf;

    /**
     * Cria um conversor cujo formato apareça como:<br><b>
     *
     * Sem AM/PM (24 Horas): <br> dd/MM/yyyy HH:mm:ss<br>
     * Seguido de AM/PM: (12 Horas): <br> dd/MM/yyyy hh:mm:ss AM<br></b>
     *
     * @param formatoAmPm True-Usar formato AM/PM , false-não usar.
     */
    @SuppressWarnings("DuplicateStringLiteralInspection")
    public ConversorDateTimeStampString(boolean formatoAmPm) {
        // With AM/PM the pattern becomes "dd/MM/yyyy hh:mm:ss a", otherwise "dd/MM/yyyy HH:mm:ss".
        String formato = ":mm:ss";
        if (formatoAmPm) {
            formato += " a";
            formato = "hh" + formato;
        } else {
            formato = "HH" + formato;
        }
        // The format is lenient, so out-of-range fields roll over when parsing. The pt-BR locale
        // controls the AM/PM text.
        sdf = new SimpleDateFormat("dd/MM/yyyy " + formato, new Locale("pt", "BR"));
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
            // Text must match the full pattern chosen in the constructor, including the AM/PM
            // marker when that is enabled.
            return sdf.parse(data);
        } catch (Exception e) {
            return null;
        }
    }

}

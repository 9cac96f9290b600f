/*
 * Round-trip checks for the converters between Date and String, centimetres and pixels, and images
 * and bytes. Each forward result is fed through convertReverse and compared with the original
 * value. The second test fixes the contract for bad input: unparseable text gives null, and a null
 * date gives an empty string.
 */
package com.lib.model.cnv;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.awt.image.BufferedImage;
import java.util.Calendar;
import java.util.Date;

import org.joda.time.LocalDate;
import org.junit.jupiter.api.Test;

class ConversoresTest {

    /**
     * Takes a one-based month. clear() zeroes the milliseconds and unused fields, so these dates
     * can equal parsed values.
     */
    private static Date data(int ano, int mes, int dia, int hora, int minuto, int segundo) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(ano, mes - 1, dia, hora, minuto, segundo);
        return c.getTime();
    }

    @Test
    void convertemNosDoisSentidos() {
        ConversorDateString cds = new ConversorDateString();
        assertEquals("05/03/2020", cds.convertForward(data(2020, 3, 5, 0, 0, 0)));
        assertEquals(data(2020, 3, 5, 0, 0, 0), cds.convertReverse("05/03/2020"));

        Date tarde = data(1970, 1, 1, 14, 30, 15);
        ConversorDateTimeString comSegundos = new ConversorDateTimeString(false);
        assertEquals("14:30:15", comSegundos.convertForward(tarde));
        // Parsed times fall on 1 January 1970 in the default zone, which is why tarde is built on
        // that day.
        assertEquals(tarde, comSegundos.convertReverse("14:30:15"));
        // This form prints twelve-hour time with AM/PM and no seconds, so reversing "02:30 PM"
        // gives back 14:30:00 and drops the 15 seconds.
        ConversorDateTimeString amPm = new ConversorDateTimeString(true, false);
        assertEquals("02:30 PM", amPm.convertForward(tarde));
        assertEquals(data(1970, 1, 1, 14, 30, 0), amPm.convertReverse("02:30 PM"));

        ConversorDateTimeStampString ts = new ConversorDateTimeStampString(false);
        Date momento = data(2021, 12, 31, 23, 59, 58);
        assertEquals("31/12/2021 23:59:58", ts.convertForward(momento));
        assertEquals(momento, ts.convertReverse("31/12/2021 23:59:58"));

        ConversorDateIdadeOssea ossea = new ConversorDateIdadeOssea();
        LocalDate hoje = new LocalDate();
        // Years, months and days are listed with singular forms where they apply, and zero parts
        // are omitted ("1 ano"). A date in the future gives an empty string.
        assertEquals("2 anos, 1 mês, 3 dias", ossea.convertForward(hoje.minusYears(2).minusMonths(1).minusDays(3).toDate()));
        assertEquals("1 ano", ossea.convertForward(hoje.minusYears(1).toDate()));
        assertEquals("", ossea.convertForward(hoje.plusDays(1).toDate()));

        ConversorDoublePixels pixels = new ConversorDoublePixels();
        // 2.54 becomes 72 pixels, one inch at 72 per inch, and 72 maps back to 2.54.
        assertEquals(72, (int) pixels.convertForward(2.54));
        assertEquals(2.54, pixels.convertReverse(72), 1e-9);

        BufferedImage img = new BufferedImage(3, 2, BufferedImage.TYPE_INT_ARGB);
        img.setRGB(1, 1, 0xFF00FF00);
        ConversorByteArrayImage bytes = new ConversorByteArrayImage();
        // Converting the image to bytes and back must keep its 3x2 size and the opaque green
        // pixel.
        BufferedImage volta = bytes.convertForward(bytes.convertReverse(img));
        assertEquals(0xFF00FF00, volta.getRGB(1, 1));
        assertArrayEquals(new int[] {3, 2}, new int[] {volta.getWidth(), volta.getHeight()});
    }

    @Test
    void textoInvalidoDaNull() {
        // 31 February is rejected rather than rolled over into March.
        assertNull(new ConversorDateString().convertReverse("31/02/2020"));
        assertNull(new ConversorDateString().convertReverse(""));
        assertNull(new ConversorDateTimeString(false).convertReverse("meio-dia"));
        // This timestamp converter rejects a date that has no time part.
        assertNull(new ConversorDateTimeStampString(true).convertReverse("31/12/2021"));
        assertEquals("", new ConversorDateString().convertForward(null));
    }
}

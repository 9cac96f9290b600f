/*
 * Unit checks for the string, comparison, reflection and image helpers, each asserting exact
 * outputs for small hand-made inputs. The date cases pin down how two-digit years are expanded.
 * The comparator cases pin down accent folding, case handling and null input, and that sorting
 * leaves its input list untouched.
 */
package com.lib.java.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.jupiter.api.Test;

class UtilsTest {

    @Test
    void stringUtils() {
        // The connectives "da" and "e" stay lower-case, the double space collapses, and each part
        // of the hyphenated surname is capitalised.
        assertEquals("Maria da Silva e Sousa-Lima", StringUtils.converterParaNome("MARIA  DA silva E sousa-lima"));
        // Besides stripping accents, the en dash is turned into a plain hyphen.
        assertEquals("acao - ola", StringUtils.removerAcentos("ação – olá"));
        assertEquals("a b", StringUtils.removerEspacosDuplicados("a    b"));
        assertEquals("XML Parser 2", StringUtils.splitCamelCase("XMLParser2"));
        assertEquals("negrito e texto", StringUtils.textBetweenTags("<b>negrito</b> e <i>texto</i>"));
        assertEquals("<p>oi</p>", StringUtils.getBodyContents("<html><head/><body><p>oi</p></body></html>"));
        // A body holding only a self-closing tag yields an empty string rather than the tag.
        assertEquals("", StringUtils.getBodyContents("<html><body><br/></body></html>"));
        // The boolean argument decides whether a comma is accepted as the decimal separator: "3,5"
        // is rejected when it is false.
        assertTrue(StringUtils.parseableToDouble("-3,5", true));
        assertFalse(StringUtils.parseableToDouble("3,5", false));
        assertTrue(StringUtils.parseableToInt("+12"));
        assertFalse(StringUtils.parseableToInt("1.2"));
        assertTrue(StringUtils.parseableToDate("01/02/2003"));

        Calendar c = Calendar.getInstance();
        // "5-3-30" expands year 30 to 1930 while "010220", with no separators, gives 2020, so the
        // century is chosen per value. Text with no year part returns null.
        c.setTime(StringUtils.getRecentDateFromString("5-3-30"));
        assertEquals(Arrays.asList(5, Calendar.MARCH, 1930), Arrays.asList(c.get(Calendar.DAY_OF_MONTH), c.get(Calendar.MONTH), c.get(Calendar.YEAR)));
        c.setTime(StringUtils.getRecentDateFromString("010220"));
        assertEquals(2020, c.get(Calendar.YEAR));
        assertNull(StringUtils.getRecentDateFromString("1/2"));
        // The last two digits of the current year must map back to the current year itself.
        assertEquals(String.valueOf(DateUtils.getYear(new java.util.Date())),
                StringUtils.guessYearFromTwoCharString(String.valueOf(DateUtils.getYear(new java.util.Date())).substring(2)));
    }

    @Test
    void comparador() {
        List<String> lista = Arrays.asList("Érica", "beto", "Ana", "Edu");
        // "beto" sorts after every capitalised name and "Érica" sorts as if spelled "Erica", after
        // "Edu". The following assertion shows that the returned list is new and the input keeps
        // its order.
        assertEquals(Arrays.asList("Ana", "Edu", "Érica", "beto"), Comparador.ordenarLista(lista, true));
        assertEquals("Érica", lista.get(0));
        assertEquals(0, Comparador.compararRemovendoAcentos("José", "Jose"));
        // A null string orders before any non-null one instead of throwing.
        assertTrue(Comparador.compararRemovendoAcentos(null, "a") < 0);
        assertTrue(Comparador.startsWith("Ângela", "an", true));
        // With false the lower-case prefix "an" no longer matches "Ângela", so the flag switches
        // the case- and accent-insensitive matching.
        assertFalse(Comparador.startsWith("Ângela", "an", false));
        assertTrue(Comparador.contains("São João", "JOAO", true));
        // A null text gives false rather than an exception.
        assertFalse(Comparador.contains(null, "a", true));
    }

    /**
     * Minimal bean with a public no-arg constructor and one setter, used as the reflection target.
     */
    public static class Bean implements Runnable {
        private String nomeCompleto;
        public void run() { }
        public void setNomeCompleto(String nomeCompleto) { this.nomeCompleto = nomeCompleto; }
    }

    @Test
    void reflexaoEImagens() throws Exception {
        assertTrue(ReflectionUtils.implementaInterface(Bean.class, Runnable.class));
        // Object is a class, not an interface, so the check answers false.
        assertFalse(ReflectionUtils.implementaInterface(Bean.class, Object.class));
        assertTrue(ReflectionUtils.possuiConstrutorPadrao(Bean.class));
        Bean b = ReflectionUtils.getEmptyConstructor(Bean.class).newInstance();
        ReflectionUtils.getSetterMethod(Bean.class, "nomeCompleto", String.class).invoke(b, "Ana");
        assertEquals("Ana", b.nomeCompleto);
        // A property with no matching setter yields null rather than an exception.
        assertNull(ReflectionUtils.getSetterMethod(Bean.class, "idade", int.class));

        BufferedImage original = new BufferedImage(4, 2, BufferedImage.TYPE_INT_ARGB);
        original.setRGB(3, 1, 0x80FF0000);
        // The bottom-right pixel of the 4x2 image lands at (7,3) in the 8x4 copy with its alpha
        // kept when the last argument is true. With false the copy is TYPE_INT_RGB.
        BufferedImage copia = ImageUtils.createResizedCopy(original, 8, 4, true);
        assertEquals(0x80FF0000, copia.getRGB(7, 3));
        assertEquals(BufferedImage.TYPE_INT_RGB, ImageUtils.createResizedCopy(original, 2, 1, false).getType());
        assertNotNull(ImageUtils.convertToBufferedImage(original.getScaledInstance(2, 1, java.awt.Image.SCALE_FAST)));
        // Fitting 100x50 to ratio 4 keeps the width and sets the height to 100 / 4 = 25.
        assertEquals(new Dimension(100, 25), ImageUtils.getFitSize(new Dimension(100, 50), 4f));
    }
}

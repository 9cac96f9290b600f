package com.lib.java.utils;

import java.text.Normalizer;
import java.util.Calendar;
import java.util.Date;

/**
 * Classe que contém métodos utilitários do dia-a-dia para manipulação de Strings.
 */
public class StringUtils 
{
    private StringUtils()
    {

    }
    
    /**
     * Remove espaços em excesso de uma string, substituindo dois ou mais espaços consecutivos
     * por apenas 1.
     * @param string A string.
     * @return A nova string sem os espaços duplicados (ou vazia, se a string for nula).
     */
    public static String removerEspacosDuplicados(String string)
    {
        if (string == null) return "";
        // Only the space character counts; tabs and newlines are left untouched.
        return string.replaceAll("[ ]{2,}", " ");
    }
    
    /**
     * Remoção de acentos e substituição de alguns elementos fora da primeira tabela,
     * principalmente o '–'
     * @param comAcentos a string com acentos
     * @return a string sem acentos
     */
    public static String removerAcentos(String comAcentos) 
    {
        // Null or empty input gives "", never null.
        if (comAcentos == null || comAcentos.length() == 0) return "";
        // The en dash is turned into an ASCII hyphen first, because the ASCII filter below would
        // otherwise delete it.
        String comAcentosSemTracoIngles = comAcentos.replace('–', '-');
        String normalized = Normalizer.normalize(comAcentosSemTracoIngles, Normalizer.Form.NFD);
        // After NFD the accents are separate combining marks, which this removes, e.g. "ação"
        // becomes "acao". Any other non-ASCII character is deleted entirely.
        return normalized.replaceAll("[^\\p{ASCII}]", "");
    }
    
    /**
     * Converte o primeiro caractere de uma string para maiúsculas, mantendo o restante intacto.
     * Diferente do toUpperCase().
     * @param string A string original.
     * @return A string nova convertida.
     */
    public static String convertFirstCharToUpperCase(String string)
    {
        if (string == null || string.isEmpty()) return "";
        StringBuilder stringBuilder = new StringBuilder(string.substring(0, 1).toUpperCase());
        // Characters after the first keep their case, e.g. "nomeCompleto" becomes "NomeCompleto".
        if (string.length() > 1) stringBuilder.append(string.substring(1));
        return stringBuilder.toString();
    }
    
    /**
     * Retorna apenas o texto que está dentro das tags HTML, sem as próprias
     * tags.
     * @param text O texto original que deve ser processo.
     * @return O texto sem as tags.
     */
    public static String textBetweenTags(String text)
    {
        if (text == null) return "";
        // The lazy match stops at the first '>', so each tag is removed separately and the text
        // between tags is kept.
        return text.replaceAll("\\<.*?\\>", "");
    }
    
    /**
     * Converte um nome normalmente escrito para um nome capitalizado e formatado.
     * @param nomeSemFormatacao O nome não formatado a ser formatado. Se for vazio ou nulo, será
     * apenas retornado.
     * @return O nome formatado corretamente.
     */
    public static String converterParaNome(String nomeSemFormatacao)
    {
        // Null and empty strings are returned unchanged, not as "".
        if (nomeSemFormatacao == null || nomeSemFormatacao.isEmpty()) return nomeSemFormatacao;
        // Consecutive spaces count as one separator, so they collapse into a single space in the
        // output.
        String[] split = nomeSemFormatacao.split(" +");
        StringBuilder nomeFormatado = new StringBuilder("");
        for (int i = 0; i < split.length; i++) {
            String parteDoNome = split[i];
            parteDoNome = parteDoNome.toLowerCase();
            // Hyphenated parts capitalize each piece, including any connective word, e.g.
            // "maria-da-silva" becomes "Maria-Da-Silva".
            if (parteDoNome.contains("-")) {
                String[] nomeEstranho = parteDoNome.split("-");
                parteDoNome = "";
                for (int j = 0; j < nomeEstranho.length; j++) {
                    String parteDoNomeEstranho = nomeEstranho[j];
                    parteDoNome += StringUtils.convertFirstCharToUpperCase(parteDoNomeEstranho);
                    if (j != nomeEstranho.length - 1) parteDoNome += "-";
                }
            } else {
                switch (parteDoNome) {
                    case "de":
                    case "do":
                    case "dos":
                    case "da":
                    case "das":
                    // Portuguese connectives stay in lower case, e.g. "JOSÉ DA SILVA" becomes
                    // "José da Silva".
                    case "e":
                        break;
                    default:
                        parteDoNome = StringUtils.convertFirstCharToUpperCase(parteDoNome);
                        break;
                }
            }
            nomeFormatado.append(parteDoNome).append(" ");
        }
        return nomeFormatado.toString().trim();
    }
    
    /**
     * Converte uma string em CamelCase para espaço, dividindo as palavras.
     * @param camelCasedString A string em camelCase.
     * @return A nova string separada por espaços.
     */
    public static String splitCamelCase(String camelCasedString)
    {
        // Inserts a space at each case boundary, e.g. "XMLParser" becomes "XML Parser" and "nome2"
        // becomes "nome 2". A null input throws.
        return camelCasedString.replaceAll(
            String.format("%s|%s|%s",
                "(?<=[A-Z])(?=[A-Z][a-z])",
                "(?<=[^A-Z])(?=[A-Z])",
                "(?<=[A-Za-z])(?=[^A-Za-z])"
                ), " ");
    }
    
    /**
     * Converte uma string no formato dia/mês/ano (separados por '/', '-' ou espaço, ou sem separadores)
     * em uma data. Anos com dois dígitos são completados com o século mais provável, de forma que a
     * data não fique posterior ao ano atual.
     * @param texto A data em formato textual.
     * @return O objeto data preenchido. Caso a string não possua uma data em formato reconhecido,
     * retorna nulo.
     */
    public static Date getRecentDateFromString(String texto)
    {
        // Starts from the current moment, so fields that are not set, including the time of day,
        // keep their current values.
        Calendar c = Calendar.getInstance();
        // A null texto throws NullPointerException.
        if (texto.isEmpty()) return null;
        // Lengths from 6 to 10 cover all the accepted forms, from "1/1/20" up to "01/01/2020".
        if ((texto.length() == 10 || texto.length() == 9 || texto.length() == 8 || texto.length() == 7) || texto.length() == 6) {
            if (texto.matches("[0-9]{2}[/\\- ]{1}[0-9]{2}[/\\- ]{1}(19|20)?[0-9]{2}")) {
                c.set(Calendar.DAY_OF_MONTH, Integer.valueOf(texto.substring(0, 2)));
                c.set(Calendar.MONTH, Integer.valueOf(texto.substring(3, 5)) - 1);
                c.set(Calendar.YEAR, guessYearFromCharString(texto.substring(6)));
            } else if (texto.matches("[0-9]{1}[/\\- ]{1}[0-9]{2}[/\\- ]{1}(19|20)?[0-9]{2}")) {
                c.set(Calendar.DAY_OF_MONTH, Integer.valueOf(texto.substring(0, 1)));
                c.set(Calendar.MONTH, Integer.valueOf(texto.substring(2, 4)) - 1);
                c.set(Calendar.YEAR, guessYearFromCharString(texto.substring(5)));
            } else if (texto.matches("[0-9]{2}[/\\- ]{1}[0-9]{1}[/\\- ]{1}(19|20)?[0-9]{2}")) {
                c.set(Calendar.DAY_OF_MONTH, Integer.valueOf(texto.substring(0, 2)));
                c.set(Calendar.MONTH, Integer.valueOf(texto.substring(3, 4)) - 1);
                c.set(Calendar.YEAR, guessYearFromCharString(texto.substring(5)));
            } else if (texto.matches("[0-9]{1}[/\\- ]{1}[0-9]{1}[/\\- ]{1}(19|20)?[0-9]{2}")) {
                c.set(Calendar.DAY_OF_MONTH, Integer.valueOf(texto.substring(0, 1)));
                c.set(Calendar.MONTH, Integer.valueOf(texto.substring(2, 3)) - 1);
                c.set(Calendar.YEAR, guessYearFromCharString(texto.substring(4)));
            } else if (texto.matches("[0-9]{6}([0-9]{2})?")) {
                c.set(Calendar.DAY_OF_MONTH, Integer.valueOf(texto.substring(0, 2)));
                c.set(Calendar.MONTH, Integer.valueOf(texto.substring(2, 4)) - 1);
                c.set(Calendar.YEAR, guessYearFromCharString(texto.substring(4)));                
            } else {
                return null;
            }            
        } else {
            return null;
        }
        // Calendar is lenient by default, so month 13 or day 32 roll over into the next month or
        // year instead of failing.
        return c.getTime();
    }
    
    /**
     * Retorna o ano, a partir de uma String de dois caracteres. A regra usada é verificar se o
     * ano 20xx é posterior ao ano atual: nesse caso usa 19xx, senão 20xx.
     * @param ano O número do ano informado.
     * @return O ano completo, ou "1900" caso a string não tenha exatamente dois dígitos.
     */
    public static String guessYearFromTwoCharString(String ano)
    {
        // Example: "30" becomes 1930 or 2030, depending on the current year.
        if (ano != null && ano.matches("[0-9]{2}")) return String.valueOf(guessYearFromCharString(ano));
        return "1900";
    }
    
    /**
     * Verifica se uma determinada string pode ser convertida em um número Double. NaN e Infinity
     * são considerados números, com defaults visuais.
     * @param string A string a ser testada.
     * @param permitirVirgula Indica se a virgula será permitida como separador decimal.
     * @return Verdadeiro caso o número seja convertível ou falso caso contrário.
     */
    public static boolean parseableToDouble(String string, boolean permitirVirgula)
    {
        if (string == null || string.isEmpty()) return false;
        // Only these exact spellings are accepted; "-Infinity" and "infinity" are rejected.
        if (string.equals("Infinity")) return true;
        if (string.equals("NaN")) return true;
        if (permitirVirgula) {
            // Either the integer part or the fraction may be left out, but not both, so "+" or "-"
            // on its own is rejected; the integer part takes up to 100 digits.
            return string.matches("(?=[\\-\\+]?[\\Q.,\\E]?\\d)[\\-\\+]?\\d{0,100}([\\Q.,\\E]?\\d{1,})?(E[\\Q-+\\E]?\\d+)?");
        }
        return string.matches("(?=[\\-\\+]?\\.?\\d)[\\-\\+]?\\d{0,100}(\\.\\d{1,})?(E[\\Q-+\\E]?\\d+)?");
    }
    
    /**
     * Verifica se uma determinada string pode ser convertível em um número Integer.
     * @param string A string a ser testada.
     * @return Verdadeiro caso o número seja convertível ou falso caso contrário.
     */
    public static boolean parseableToInt(String string)
    {
        if (string == null) return false;
        if (!string.matches("[\\-\\+]?\\d{1,10}")) return false;
        // Ten digits can exceed the int range, e.g. "9999999999", so the value is checked too.
        long valor = Long.parseLong(string);
        return valor >= Integer.MIN_VALUE && valor <= Integer.MAX_VALUE;
    }
    
    /**
     * Verifica se uma determinada string pode ser converivel em uma data no formato dd/MM/yyyy.
     * @param string A string a ser testada.
     * @return Verdadeiro caso a string seja convertível ou falso caso contrário.
     */
    public static boolean parseableToDate(String string)
    {
        if (string == null) return false;
        // Checks the format only, so "99/99/9999" passes.
        return string.matches("[0-9]{2}/[0-9]{2}/[0-9]{4}");
    }
    
    /**
     * Dado um código HTML inteiro, retira o cabeçalho do mesmo, devolvendo apenas o Body,
     * ignorando os outros escopos, como <head>, etc. Caso não seja encontrada a tag body de
     * abertura e fechamento na ordem correta, o documento é devolvido inalterado. Se o conteúdo
     * do body não possuir texto fora das tags HTML, é devolvida uma string vazia, supondo que
     * ele não contém informações úteis.
     * @param html O código HTML (ou outro código indefinido) do qual deve-se retirar o body.
     * @return Uma substring com o HTML do body, o HTML original ou uma string vazia.
     */
    public static String getBodyContents(String html)
    {
        if (html == null) return html;
        // Only a lowercase "<body>" without attributes is recognised.
        if (html.contains("<body>") && html.contains("</body>")) {
            // If </body> comes before <body>, the HTML is returned unchanged instead of throwing
            // from substring.
            if (html.indexOf("<body>") >= html.indexOf("</body>")) {
                return html;
            }
        } else {
            return html;
        }
        // 6 is the length of "<body>".
        String resposta = html.substring(html.indexOf("<body>") + 6, html.indexOf("</body>"));
        if (StringUtils.textBetweenTags(resposta).trim().isEmpty()) return "";
        return resposta;
    }
    
    private static int guessYearFromCharString(String ano)
    {
        // Anything other than 2 or 4 digits starting with 19 or 20 gives 1900, e.g. "2150".
        if (!ano.matches("(19|20)?[0-9]{2}")) return 1900;
        int anoInformadoAsInt = Integer.valueOf(ano);
        if (ano.matches("(19|20){1}[0-9]{2}")) {
            return anoInformadoAsInt;
        }
        int anoAtual = DateUtils.getYear(new Date());
        // Example: if the current year is 2025, "30" becomes 1930 and "25" becomes 2025.
        int valorAdicionado = ((2000 + anoInformadoAsInt) > anoAtual ? 1900 : 2000);
        return anoInformadoAsInt + valorAdicionado;
    }
}

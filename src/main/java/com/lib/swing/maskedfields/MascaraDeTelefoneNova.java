/*
 * Phone mask that chooses its layout from the total length of the formatted text. A length of 14
 * selects (##) ####-#### and 15 selects (##) #####-####. Any other length gives "" for both mask
 * and regex, so callers should pass one of those two sizes. getNext takes no size and follows the
 * same punctuation steps as MascaraDeTelefone, adding "(", ") ", " " and a hyphen after four
 * digits.
 */
package com.lib.swing.maskedfields;

public class MascaraDeTelefoneNova implements IMaskableTelefone{

    @Override
    public String getMask(int tamanho) {
        // 14 is the length of "(11) 1234-5678": four characters "(11)", one space, four digits, a
        // hyphen and four digits.
        if (tamanho == 14) {
            return "(##) ####-####";
        } else if (tamanho == 15) {
            return "(##) #####-####";
        }
        return "";
    }

    @Override
    public String getRegex(int tamanho) {
        if (tamanho == 14) {
            return "\\([0-9]{2}\\) [0-9]{4}\\-[0-9]{4}";
        } else if (tamanho == 15) {
            return "\\([0-9]{2}\\) [0-9]{5}\\-[0-9]{4}";
        }
        return "";
    }

    @Override
    public String getErrorMessage() {
        return "Inválido";
    }

    @Override
    public String getNext(String textoAtual, int caretPosition) {
        if (caretPosition == textoAtual.length()) {
            if (textoAtual != null && !textoAtual.isEmpty()) {
                // For "(11" at the end, ") " is returned so the text reads "(11) ".
                if (textoAtual.matches("\\([0-9]{2}")) {
                    return ") ";
                } else if (textoAtual.matches("\\([0-9]{2}\\)")) {
                    return " ";
                } else if (textoAtual.matches("\\([0-9]{2}\\) [0-9]{4}")) {
                    return "-";
                }
            } else {
                return "(";
            }
        } else {
            if (caretPosition == 0) {
                // With the caret at 0, "(" is offered only when the text does not already start
                // with it.
                if (!textoAtual.substring(0, 1).equals("(")) {
                    return "(";
                }
            } else {
                if (textoAtual.substring(0, caretPosition).matches("\\([0-9]{2}")) {
                    if (!textoAtual.substring(caretPosition, caretPosition + 1).equals(")")) {
                        return ") ";
                    }
                } else if (textoAtual.substring(0, caretPosition).matches("\\([0-9]{2}\\)")) {
                    if (!textoAtual.substring(caretPosition, caretPosition + 1).equals(" ")) {
                        return " ";
                    }
                } else if (textoAtual.substring(0, caretPosition).matches("\\([0-9]{2}\\) [0-9]{4}")) {
                    if (!textoAtual.substring(caretPosition, caretPosition + 1).equals("-")) {
                        return "-";
                    }
                }
            }
        }
        return "";
    }
}

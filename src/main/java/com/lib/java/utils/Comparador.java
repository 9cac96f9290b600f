package com.lib.java.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Classe útil para propósitos de comparação em geral.
 */
public class Comparador
{
    private Comparador()
    {
        
    }
    
    /**
     * Ordena os itens de uma lista de strings em ordem alfabética, desconsiderando os acentos
     * na comparação.
     * @param source A lista na ordem inicial.
     * @param criarNovaLista Caso seja verdadeiro, uma nova lista é criada para conter os itens, de forma
     * que a lista original não seja reordenada. Isso é útil para se obter uma cópia ordenada da lista 
     * conservando a ordem original.
     * @return A nova lista criada. Caso criarNovaLista seja falso, a mesma lista original será retornada
     * com a ordem modificada. Caso a lista original seja nula, retorna uma lista vazia.
     */
    public static List<String> ordenarLista(List<String> source, boolean criarNovaLista)
    {
        // A null list yields a new empty list, even when criarNovaLista is false.
        if (source == null) return new ArrayList<>();
        Comparator<String> comparador = new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) 
            {
                // Strings are compared after accent removal, so two names differing only in
                // accents compare as 0 and keep their relative order, since Collections.sort is
                // stable.
                return StringUtils.removerAcentos(o1).compareTo(StringUtils.removerAcentos(o2));
            }
        };
        if (criarNovaLista) {
            // The copy leaves the caller's list in its original order; only the copy is sorted.
            List<String> resposta = new ArrayList<>(source);
            Collections.sort(resposta, comparador);            
            return resposta;
        }
        // Sorts the caller's list in place, so an unmodifiable list throws here.
        Collections.sort(source, comparador);            
        return source;
    }
    
    /**
     * Compara duas strings desconsiderando os acentos. Valores nulos vêm antes dos não nulos.
     * @param str1 A primeira string.
     * @param str2 A segunda string.
     * @return < 0 caso a string 1 venha antes da string 2, 0 caso elas sejam iguais ou > 0
     * caso a string 1 venha depois da string 2.
     */
    public static int compararRemovendoAcentos(String str1, String str2)
    {
        if (str1 == null) {
            // Null sorts before any non-null string, and two nulls compare as equal.
            return (str2 == null) ? 0 : -1;
        } else if (str2 == null) return 1;
        // Accent removal drops every non-ASCII character, so "é" and "e" compare as equal, while
        // case still matters.
        return StringUtils.removerAcentos(str1).compareTo(StringUtils.removerAcentos(str2));
    }
    
    /**
     * Compara a representação textual de dois objetos desconsiderando os acentos (evitando exceções
     * com valores nulos, que vêm antes dos não nulos).
     * @param obj1 O primeiro objeto.
     * @param obj2 O segundo objeto.
     * @return < 0 caso o objeto 1 venha antes do objeto 2, 0 caso eles sejam iguais ou > 0
     * caso o objeto 1 venha depois do objeto 2.
     */
    public static int compararRemovendoAcentos(Object obj1, Object obj2)
    {
        if (obj1 == null) {
            return (obj2 == null) ? 0 : -1;
        } else if (obj2 == null) return 1;
        // Compares toString() output, so objects of different types can be ordered together.
        return StringUtils.removerAcentos(obj1.toString()).compareTo(StringUtils.removerAcentos(obj2.toString()));
    }
    
    /**
     * Determina se uma string começa com um determinado trecho, ignorando a caixa de letras
     * minúsculas/maiúsculas.
     * @param valor A string.
     * @param iniciais A inicial que deve ser procurada.
     * @param removerAcentos Indica se a remoção dos acentos deve ser efetuada para a comparação.
     * @return Verdadeiro caso a string comece com a inicial ou falso caso contrário.
     */
    public static boolean startsWith(String valor, String iniciais, boolean removerAcentos)
    {
        // A null value only "starts with" a null or empty prefix.
        if (valor == null) return (iniciais == null || iniciais.isEmpty());
        // A null prefix only matches an empty value.
        if (iniciais == null) return valor.isEmpty();
        if (removerAcentos) {
            // The prefix is upper-cased before its accents are removed, while the value has its
            // accents removed first; both end up as upper-case ASCII.
            return StringUtils.removerAcentos(valor).toUpperCase().startsWith(StringUtils.removerAcentos(iniciais.toUpperCase()));
        } else {
            return valor.toUpperCase().startsWith(iniciais.toUpperCase());
        }
    }
    
    /**
     * Determina se uma string contem uma determinada string ignorando caixa de letras.
     * @param valor A string.
     * @param iniciais O trecho que deve ser procurado.
     * @param removerAcentos Indica se a remoção dos acentos deve ser efetuada para a comparação.
     * @return Verdadeiro caso a string contenha o trecho ou falso caso contrário.
     */
    public static boolean contains(String valor, String iniciais, boolean removerAcentos)
    {
        // The null rules are the same as in startsWith.
        if (valor == null) return (iniciais == null || iniciais.isEmpty());
        if (iniciais == null) return valor.isEmpty();
        if (removerAcentos) {
            return StringUtils.removerAcentos(valor).toUpperCase().contains(StringUtils.removerAcentos(iniciais.toUpperCase()));
        } else {
            return valor.toUpperCase().contains(iniciais.toUpperCase());
        }
    }
    
    /**
     * Similar ao startsWith(), mas ignora a caixa da letra.
     * @param valor A string.
     * @param iniciais A inicial que deve ser procurada.
     * @param removerAcentos Indica se a remoção dos acentos deve ser efetuada para a comparação.
     * @return Verdadeiro caso a string comece com a inicial ou falso caso contrário.
     */
    public static boolean startsWithIgnoringCase(String valor, String iniciais, boolean removerAcentos)
    {
        // Lower-casing here has no effect on the result, because startsWith already upper-cases
        // both sides.
        return startsWith(((valor == null) ? valor : valor.toLowerCase()), ((iniciais == null) ? iniciais : iniciais.toLowerCase()), removerAcentos);
    }
    
    /**
     * Método estático de comparação de inteiros
     */
    public static int comparar(int int1, int int2)
    {
        // Returns -1, 0 or 1, and does not subtract, so it cannot overflow.
        return Integer.valueOf(int1).compareTo(int2);
    }
}

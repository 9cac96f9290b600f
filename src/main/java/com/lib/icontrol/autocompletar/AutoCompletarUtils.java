package com.lib.icontrol.autocompletar;

import com.lib.java.utils.Comparador;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

public class AutoCompletarUtils {

    private AutoCompletarUtils() {
    }

    /**
     * Cria uma lista de vetores de um elemento, na mesma quantidade e ordem
     * de tList.
     */
    public static <T> List<Object[]> converterLista(List<T> tList) {
        final List<Object[]> result = new ArrayList<Object[]>();
        // A null list gives an empty result instead of throwing.
        if (tList != null) {
            for (int i = 0; i < tList.size(); i++) {
                result.add(new Object[]{tList.get(i)});
            }
        }
        return result;
    }

    /**
     * Busca, em uma lista ordenada, os itens que começam com
     * componentesDeTermo. A busca para assim que o bloco de itens
     * correspondentes termina. Para listas desordenadas use
     * buscarNaListaDesordenada.
     *
     * @param lista lista ordenada de termos
     * @param componentesDeTermo texto com os caracteres iniciais do termo
     */
    public static List<Object[]> buscarNaListaOrdenada(
            List<String> lista, String componentesDeTermo) {
        if (lista == null || lista.isEmpty()) {
            return new ArrayList<Object[]>();
        }
        if (componentesDeTermo == null || componentesDeTermo.isEmpty()) {
            // An empty term matches everything, and the whole list is returned as one-element
            // rows.
            return converterLista(lista);
        }

        final List<String> results = new ArrayList<String>();
        final String iniciaisToUpperCase = componentesDeTermo.toUpperCase();

        // Começar pela extremidade da lista mais próxima das iniciais
        if (iniciaisToUpperCase.charAt(0) < 'n') {
            for (int i = 0; i < lista.size(); i++) {
                if (smartCheckThenAdd(lista.get(i),
                        iniciaisToUpperCase, results)) {
                    break;
                }
            }
        } else {
            final Stack<String> stack = new Stack<String>();
            int i, max;
            // Scanning backwards finds matches in reverse, so they are pushed onto a stack.
            for (i = lista.size() - 1; i >= 0; i--) {
                if (smartCheckThenAdd(lista.get(i),
                        iniciaisToUpperCase, stack)) {
                    break;
                }
            }
            // A pilha devolve os itens na ordem original da lista
            for (i = 0, max = stack.size(); i < max; i++) {
                results.add(stack.pop());
            }
        }

        return converterLista(results);
    }

    public static List<String> buscarNaListaDesordenada(
            List<String> lista, String componentesDeTermo) {
        return buscarNaListaDesordenada(lista, componentesDeTermo, false);
    }

    /**
     *
     * @param lista lista de termos, em qualquer ordem
     * @param componentesDeTermo texto com os caracteres iniciais do termo
     * @param contains se true, aceita o termo em qualquer posição do item
     */
    public static List<String> buscarNaListaDesordenada(
            List<String> lista, String componentesDeTermo,
            boolean contains) {
        if (lista == null || lista.isEmpty()) {
            return new ArrayList<String>();
        }
        if (componentesDeTermo == null || componentesDeTermo.isEmpty()) {
            // não preciso criar uma nova List<...>
            return lista;
        }

        final List<String> results = new ArrayList<String>();
        final String iniciaisToUpperCase = componentesDeTermo.toUpperCase();

        for (int i = 0; i < lista.size(); i++) {
            checkThenAdd(lista.get(i), iniciaisToUpperCase, results, contains);
        }

        return results;
    }

    /**
     * Retorna true quando o item não corresponde e já há resultados, ou seja,
     * quando a busca na lista ordenada pode parar.
     */
    private static boolean smartCheckThenAdd(String item, String iniciais,
            List<String> results) {
        // Stops at the first miss after a match, which is correct only if matching items are
        // contiguous, as in a sorted list.
        if (checkThenAdd(item, iniciais, results, false)) {
            return false;
        } else {
            return !results.isEmpty();
        }
    }


    /**
     *
     * @param item string da lista
     * @param iniciais termo a comparar
     * @param results objeto de recepção do resultado
     * @param contains se true não considera começo de iniciais
     */
    private static boolean checkThenAdd(String item, String iniciais,
            List<String> results, boolean contains) {
        final boolean condicao = contains
                ? Comparador.contains(item, iniciais, true)
                : Comparador.startsWith(item, iniciais, true);
        // add is called only when the item matches; ArrayList.add always returns true, so the
        // result equals the match.
        return condicao && results.add(item);
    }

}

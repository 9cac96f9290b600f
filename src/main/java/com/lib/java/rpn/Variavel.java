/*
 * Named leaf of the RPN tree. interpret looks the name up in the map and evaluates the mapped
 * expression with the same map, so a variable may be defined through other variables.
 */
package com.lib.java.rpn;

import java.util.Map;

class Variavel implements ExpressaoRpn{

    private String nome;

    Variavel(String nome) {
        this.nome = nome;
    }

    @Override
    public double interpret(Map<String, ExpressaoRpn> variaveis) throws MapaIncompletoException {

        // A missing key and a key mapped to null both end in MapaIncompletoException.
        if (variaveis.containsKey(nome) && variaveis.get(nome) != null) {
            return variaveis.get(nome).interpret(variaveis);
        } else {
            throw new MapaIncompletoException();
        }
    }

}

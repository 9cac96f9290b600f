/*
 * Constant leaf of the RPN tree; interpret ignores the variable map and returns the stored double.
 */
package com.lib.java.rpn;

import java.util.Map;

public class Numero implements ExpressaoRpn {

    private double valor;

    public Numero(double valor) {
        this.valor = valor;
    }

    @Override
    public double interpret(Map<String, ExpressaoRpn> variables) {

        return valor;
    }

    @Override
    public String toString() {
        return String.valueOf(valor);
    }

}

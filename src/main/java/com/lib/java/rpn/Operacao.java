/*
 * Binary node of the RPN tree. InterpretadorRpn sets both subtrees, and interpret evaluates them
 * and passes both doubles to the subclass's calcular.
 */
package com.lib.java.rpn;

import java.util.Map;

abstract class Operacao implements ExpressaoRpn {

    private ExpressaoRpn expressaoDaEsquerda;
    private ExpressaoRpn expressaoDaDireita;

    void setExpressaoDaDireita(ExpressaoRpn expressaoDaDireita) {
        this.expressaoDaDireita = expressaoDaDireita;
    }

    void setExpressaoDaEsquerda(ExpressaoRpn expressaoDaEsquerda) {
        this.expressaoDaEsquerda = expressaoDaEsquerda;
    }

    @Override
    public double interpret(Map<String, ExpressaoRpn> variables) throws MapaIncompletoException {

        // Left is evaluated first, so if it throws MapaIncompletoException the right side is never
        // evaluated.
        return calcular(expressaoDaEsquerda.interpret(variables), expressaoDaDireita.interpret(variables));
    }

    abstract double calcular(double valorDaEsquerda, double valorDaDireita);

}

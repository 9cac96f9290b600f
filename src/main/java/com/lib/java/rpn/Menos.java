/*
 * Subtraction node that returns left minus right, so "5 3 -" evaluates to 2.
 */
package com.lib.java.rpn;

class Menos extends Operacao {

    @Override
    double calcular(double valorDaEsquerda, double valorDaDireita) {
        return valorDaEsquerda - valorDaDireita;
    }
    
}

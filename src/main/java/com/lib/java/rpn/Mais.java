/*
 * Addition node that returns left plus right.
 */
package com.lib.java.rpn;

class Mais extends Operacao {

    @Override
    double calcular(double valorDaEsquerda, double valorDaDireita) {
        return valorDaEsquerda + valorDaDireita;
    }
    
}

/*
 * Division node; a zero divisor gives infinity or NaN under double arithmetic instead of an
 * exception.
 */
package com.lib.java.rpn;

class Dividido extends Operacao {

    @Override
    double calcular(double valorDaEsquerda, double valorDaDireita) {
        return valorDaEsquerda / valorDaDireita;
    }
    
}

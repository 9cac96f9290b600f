/*
 * Multiplication node that returns left times right.
 */
package com.lib.java.rpn;

class Vezes extends Operacao {

    @Override
    double calcular(double valorDaEsquerda, double valorDaDireita) {
        return valorDaEsquerda * valorDaDireita;
    }
    
}

/*
 * Remainder node using Java's double %, whose sign follows the left value: -7 and 3 give -1.
 */
package com.lib.java.rpn;

class Resto extends Operacao {

    @Override
    double calcular(double valorDaEsquerda, double valorDaDireita) {
        return valorDaEsquerda % valorDaDireita;
    }
    
}

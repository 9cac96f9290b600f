/*
 * Power node that raises left to right through Math.pow, so 2 and 10 give 1024.
 */
package com.lib.java.rpn;

class Exponencial extends Operacao {

    @Override
    double calcular(double valorDaEsquerda, double valorDaDireita) {
        return Math.pow(valorDaEsquerda, valorDaDireita);
    }
    
}

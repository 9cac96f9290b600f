/*
 * Node of an RPN expression tree, evaluated against a map from names to expressions.
 */
package com.lib.java.rpn;

import java.util.Map;

public interface ExpressaoRpn {

    double interpret(Map<String, ExpressaoRpn> variaveis)
            throws MapaIncompletoException;
}

/*
 * Checks that RPN expressions built from a string evaluate against a map of named sub-expressions,
 * and how they fail. A sub-expression can itself be an interpreter, so y is resolved through x. An
 * unbound or null variable fails only at evaluation time, while too few operands fails already at
 * construction.
 */
package com.lib.java.rpn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

class InterpretadorRpnTest {

    @Test
    void interpretaNumerosPiEVariaveis() throws MapaIncompletoException {
        Map<String, ExpressaoRpn> variaveis = new HashMap<>();
        variaveis.put("x", new Numero(4));
        variaveis.put("y", new InterpretadorRpn("x 2 ^"));
        // Traced with x = 4 and y = 16: 2,5 * 4 = 10; 16 % 10 = 6; 10 + 6 = 16; 3 - 2 = 1; 16 * 1
        // = 16. The decimal comma and the double spaces are both accepted.
        assertEquals(16, new InterpretadorRpn("2,5  x *  y 10 % +  3 2 - *").interpret(variaveis), 1e-9);
        assertEquals(Math.PI * 4 / 2, new InterpretadorRpn("pi x * 2 /").interpret(variaveis), 1e-9);
    }

    @Test
    void variavelAusenteOuOperandoFaltando() {
        Map<String, ExpressaoRpn> variaveis = new HashMap<>();
        variaveis.put("x", null);
        assertThrows(MapaIncompletoException.class, () -> new InterpretadorRpn("x 1 +").interpret(variaveis));
        assertThrows(MapaIncompletoException.class, () -> new InterpretadorRpn("z").interpret(variaveis));
        // The missing operand is detected in the constructor, so no interpret call is needed to
        // trigger it.
        assertThrows(java.util.NoSuchElementException.class, () -> new InterpretadorRpn("1 +"));
    }
}

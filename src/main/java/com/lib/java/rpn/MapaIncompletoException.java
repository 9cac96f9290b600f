package com.lib.java.rpn;

/**
 * MapaIncompletoException: Esta exception é jogada quando uma variável de
 *         uma expressão RPN não foi encontrada no mapa das variáveis.
 *
 */
public class MapaIncompletoException extends Exception{}

package com.lib.java.utils;

/**
 * Classe que implementa um StringConfigurator sendo uma implementação nula (ou seja, retorna a própria string).
 */
public class NullStringConfigurator implements StringConfigurator
{
    @Override
    public String configurarString(String string) 
    {
        // Returns the input as is, null included.
        return string;
    }
}

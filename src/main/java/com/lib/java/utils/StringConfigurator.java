package com.lib.java.utils;

/**
 * Interface para classes que podem configurar Strings dentro de uma determinada máscara;
 * todavia, não necessariamente efetuam a configuração eles mesmos: apenas padronizam
 * a chamada.
 */
public interface StringConfigurator 
{
    /**
     * Implementations may return the input unchanged, as NullStringConfigurator does.
     */
    public String configurarString(String string);
}

package com.lib.model.cnv;

/**
 * Esta é uma classe com instâncias de Conversor <p>
 * 
 * Esta classe deve ser usada quando NÃO existe nenhuma
 * conversão a ser realizada.
 * 
 * Devem ser declaradas assim:
 * <p><blockquote>
 * private Conversor c = new ConversorNull();
 * </blockquote><p>
 */
public class ConversorNull<S, T> implements Conversor<S, T> {

    /**
     * Both directions always return null, whatever the input.
     */
    @Override
    public T convertForward(S value) {
        return null;
    }

    @Override
    public S convertReverse(T value) {
        return null;
    }

}

package com.lib.model.cnv;

/**
 * Interface que deve ser implementada por classes que realizam uma conversão de
 * tipo de tabela mostrada por tela (S) para Objeto (T) que esta sendo
 * manipulado.
 *
 * @param <S> Tipo de valor mostrado nos dados por tela
 * @param <T> Tipo de dado com ser representado no objeto manipulado
 */
public interface Conversor<S, T> {

    /**
     * Maps a screen value to the model value; implementations here return null or an empty string
     * instead of throwing when the input cannot be converted.
     */
    public T convertForward(S value);

    public S convertReverse(T value);

}

package com.lib.icontrol.crud.cadastro;

/**
 * Interface que modela o controlador de um crud simples (entidade simples)
 */
public interface SimpleC_Cadastro extends C_Cadastro {
    /**
     * Keys that name the two views of a simple crud; they are plain strings, so any other key must
     * not reuse these values.
     */
    String VIEW_ENTIDADE = "VIEW_ENTIDADE";
    String VIEW_BUSCA = "VIEW_BUSCA";
}

package com.lib.icontrol.crud.entidade;

/**
 * Validador auxiliar para validar se um campo ja existe
 * no banco de dados. Deve ser implementada pelo controlador
 */
public interface ValidadorAuxiliarDeUnicidade {
    /**
     * Returns true when the name may be used with the given code.
     */
    boolean validar(int cod, String nome);
}

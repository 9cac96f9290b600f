package com.lib.icontrol.crud.entidade;

/**
 * Controlador de uma validação, neste caso, o controlador possui validadores
 */
public interface C_Validacao extends IValidaCampo {
    
    /**
     * Define o leitor do campo para se obter o valor
     * @param readerValor
     * @return 
     */
    C_Validacao set(FieldReader readerValor);

    /**
     * Define leitores auxilires
     * @param chave identificador para pegar o leitor
     * @param reader leitor
     * @return 
     */
    C_Validacao set(String chave, FieldReader reader);
}

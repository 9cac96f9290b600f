package com.lib.icontrol.crud.entidade;

import java.io.Serializable;
import java.util.Map;

import javax.persistence.EntityExistsException;
import javax.persistence.EntityNotFoundException;
import javax.persistence.OptimisticLockException;

/**
 * Controlador que a view de uma entidade se comunica em um cadastro
 * @param <T> entidade manipulada no cadastro
 * @param <ID> chave primaria
 */
public interface C_EntidadeComCrud<T extends Serializable, ID> extends C_Entidade<T> {

    /**
     * Constante para validar com persist
     */
    int PERSIST = 0;
    
    /**
     * Constante para validar com update
     */
    int UPDATE = 1;
    
    /**
     * Define as a limpeza dos campos e a habilitação dos mesmos,
     * normalmente para um fluxo de adicionar
     * @param dadosIniciais dados iniciais para serem colocados nos campos
     */
    void prepararParaAdicionar(Object dadosIniciais);
    
    /**
     * Prepara um para editar um registro
     * @param pnlEntidadeWasSelected
     */
    void prepararParaAlterar(boolean pnlEntidadeWasSelected);
    
    /**
     * Habilita ou não os campos para edição de acordo com value
     * @param value
     */
    void habilitarCampos(boolean value);
    
    /**
     * Limpa e desabilita os campos
     */
    void limparEDesabilitarCampos();
    
    /**
     * Cria uma nova isntância da entidade
     * @return uma nova instância da entidade da tela
     */
    T criarEntidadeParaAdicionar();
    
    /**
     * Copies the values typed in the view into the given entity, overwriting what it held.
     */
    void preencherDadosDaEntidade(T entidadeBase);
    
    /**
     * Apaga uma registro
     * @param cod chave primaria para efetuar exclusão
     * @throws javax.persistence.EntityNotFoundException
     * @throws Exception 
     */
    void apagar(ID cod) throws EntityNotFoundException, Exception;
    
    /**
     * Persiste um registro
     * @param entidadeBase
     * @throws javax.persistence.EntityExistsException
     * @throws Exception 
     */
    void adicionar(T entidadeBase) throws EntityExistsException, Exception;
    
    /**
     * Atualiza algum registro
     * @param entidadeBase
     * @throws javax.persistence.OptimisticLockException
     * @throws javax.persistence.EntityNotFoundException
     * @throws Exception
     */
    void alterar(T entidadeBase) throws OptimisticLockException, EntityNotFoundException, Exception;
    
    /**
     * Valida os campos, ecibe uma das constantes UPDATE ou PERSIST
     * @param tipo
     * @return
     */
    boolean validarSalvar(int tipo);
    
    /**
     * Indica se o codigo deve ser validado ou não
     * @return 
     */
    boolean validarCodigo();
    
    /**
     * Returns the validators by key; the key "codigo" may be filled in by the implementation
     * itself.
     */
    Map<String, C_Validacao> getValidadores();

}

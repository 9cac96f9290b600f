/*
 * Base CRUD controller for an entity screen: field and validation steps go to the view, while add,
 * update and delete go to the DAO once the entity has been filled from the view. Subclasses
 * register validators in adicionarValidadores and may adjust an entity before insertion;
 * validators are built lazily on the first getValidadores call.
 */
package com.lib.icontrol.crud.entidade;

import com.lib.dao.general.GenericDao;
import com.lib.dao.general.GenericDaoWithIntegerId;
import com.lib.iview.crud.ViewEntidadeComCrud;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.persistence.EntityExistsException;
import javax.persistence.EntityNotFoundException;
import javax.persistence.OptimisticLockException;

/**
 * Controlador que a view de uma entidade se comunica em um cadastro
 * @param <T> entidade manipulada no cadastro
 * @param <ID> chave primaria
 */
public abstract class DefC_EntidadeComCrud<T extends Serializable, ID>
        extends DefC_Entidade<T> implements C_EntidadeComCrud<T, ID> {

    
    protected ViewEntidadeComCrud<T> view;
    private GenericDao<T, ID> genericDao;
    protected Map<String, C_Validacao> validadores = new HashMap<>();
    

    public DefC_EntidadeComCrud(GenericDao<T, ID> genericDao, 
            ViewEntidadeComCrud<T> view) {
        super(view);
        
        // This check runs after super(view), so a null view fails there with NullPointerException
        // before the DAO is looked at.
        if (genericDao == null) {
            throw new IllegalArgumentException("Dao não pode ser null");
        }
        this.view = view;
        this.genericDao = genericDao;
        
        // Hands this controller to the view so the view can call back into it.
        view.setControlador(this);
        
    }
    
    @Override
    public void prepararParaAdicionar(Object dadosIniciais) {
        view.prepararParaAdicionarRegistro(dadosIniciais);
    }

    @Override
    public void prepararParaAlterar(boolean pnlEntidadeWasSelected) {
        view.prepararParaAlterarRegistro(pnlEntidadeWasSelected);
    }

    @Override
    public void limparEDesabilitarCampos() {
        view.limparEDesabilitarCampos();
    }

    @Override
    public void habilitarCampos(boolean value) {
        view.habilitarCampos(value);
    }

    @Override
    public boolean validarSalvar(int tipo) {
        return view.validarSalvar(tipo);
    }

    @Override
    public void preencherDadosDaEntidade(T entidadeBase) {
        view.preencherDadosDaEntidade(entidadeBase);
    }
    
    @Override
    public void apagar(ID cod) throws EntityNotFoundException, Exception {
        genericDao.apagar(cod);
    }
    
    @Override
    public void adicionar(T entidadeBase) throws EntityExistsException, Exception {
        // Order matters: the entity is filled from the view first, so the subclass hook can set or
        // override fields before the DAO persists it.
        preencherDadosDaEntidade(entidadeBase);
        preencherDadosParaAdicao(entidadeBase);
        genericDao.adicionar(entidadeBase);
    }

    @Override
    public void alterar(T entidadeBase) throws OptimisticLockException, EntityNotFoundException, Exception {
        // No hook runs here, unlike adicionar.
        preencherDadosDaEntidade(entidadeBase);
        genericDao.alterar(entidadeBase);
    }
    
    private boolean getValidadoresFoiChamado = false;
    @Override
    public Map<String, C_Validacao> getValidadores() {
        // The flag is set only after adicionarValidadores returns, so a throwing subclass leaves
        // it false and the next call rebuilds, with put replacing the earlier "codigo" entry.
        if (!getValidadoresFoiChamado) {
            // The instanceof test can't check the type argument, so the cast assumes the
            // integer-id DAO handles T; validarCodigo may be overridden to skip this validator.
            if (genericDao instanceof GenericDaoWithIntegerId
                    && validarCodigo()) {
                @SuppressWarnings({"unchecked"})
                GenericDaoWithIntegerId<T> genericDaoWithIntegerId = (GenericDaoWithIntegerId<T>) genericDao;
                validadores.put("codigo", new ValidadorDeCodigo<>(genericDaoWithIntegerId));
            }
            adicionarValidadores();
            getValidadoresFoiChamado = true;
        }
        // A read-only view of the map, so callers cannot add entries.
        return Collections.unmodifiableMap(validadores);
    }
    
    /**
     * Deve ser chamado para configurar os validadores
     */
    protected abstract void adicionarValidadores();
    
    protected GenericDao<T, ID> getDao() {
        return genericDao;
    }
    
    /**
     * Deve ser chamado antes da inclusão da entidade para dar uma
     * oportunidade das subclasses prepararem a entidade para
     * inclusão (setar campos que podem ser nulos, por exemplo)
     * @param entidadeBase 
     */
    protected void preencherDadosParaAdicao(T entidadeBase) throws Exception {}

    @Override
    public boolean validarCodigo() {
        return true;
    }

}

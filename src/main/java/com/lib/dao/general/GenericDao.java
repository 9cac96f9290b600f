/*
 * Runs basic JPA operations for one entity class: each call opens its own EntityManager from the
 * given factory and closes it before returning, so no managed state is kept between calls. The
 * write methods work inside a transaction and end in fechar, which rolls back whatever a thrown
 * exception left open. listar runs the JPQL text a QueryBuilder produces, and the static toString
 * maps the numeric codes used by comparisons and clauses to JPQL words.
 */
package com.lib.dao.general;

import java.io.Serializable;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.persistence.EntityExistsException;
import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.EntityNotFoundException;
import javax.persistence.OptimisticLockException;
import javax.persistence.Parameter;
import javax.persistence.Query;
import javax.persistence.RollbackException;

/**
 * DAO JPA generico: cada operacao usa um EntityManager proprio, criado a
 * partir da EntityManagerFactory que o chamador fornece.
 * @param <T> entidade
 * @param <ID> chave primaria
 */
public class GenericDao<T extends Serializable, ID> {
    
    public static final int EQUAL = 0;
    public static final int NOT_EQUAL = 1;
    public static final int GREATER = 2;
    public static final int LESS = 3;
    public static final int GREATER_OR_EQUAL = 4;
    public static final int LESS_OR_EQUAL = 5;
    public static final int LIKE = 6;
    public static final int NOT_LIKE = 7;
    
    private final Class<T> classeDaEntidade;
    private final EntityManagerFactory emf;
    
    public GenericDao(Class<T> classeDaEntidade, EntityManagerFactory emf) {
        this.classeDaEntidade = classeDaEntidade;
        this.emf = emf;
    }
    
    /**
     * A palavra JPQL correspondente ao codigo usado pelas clausulas.
     */
    public static String toString(int codigo) {
        switch (codigo) {
            case EQUAL: return "=";
            case NOT_EQUAL: return "<>";
            case GREATER: return ">";
            case LESS: return "<";
            case GREATER_OR_EQUAL: return ">=";
            case LESS_OR_EQUAL: return "<=";
            case LIKE: return "LIKE";
            case NOT_LIKE: return "NOT LIKE";
            case 8: return "NOT";
            case 9: return "MEMBER OF";
            case 10: return "WHERE";
            case 11: return "AND";
            case 12: return "OR";
            case 14: return "ASC";
            case 15: return "DESC";
            case 20: return "LENGTH";
            // Unmapped codes throw IllegalArgumentException, so a clause built with an unknown
            // code fails when it is rendered, not when it is constructed.
            default: throw new IllegalArgumentException("Código desconhecido: " + codigo);
        }
    }
    
    public boolean entityExists(ID id) {
        return procurarPorId(id) != null;
    }
    
    public T procurarPorId(ID id) {
        final EntityManager em = emf.createEntityManager();
        try {
            return em.find(classeDaEntidade, id);
        } finally {
            em.close();
        }
    }
    
    public void adicionar(T e) throws EntityExistsException {
        final EntityManager em = emf.createEntityManager();
        try {
            em.getTransaction().begin();
            final Object id = getId(e);
            // A null identifier, as with an id the provider generates, skips the duplicate check.
            // Otherwise an existing row throws before persist, and fechar rolls back the open
            // transaction.
            if (id != null && em.find(classeDaEntidade, id) != null) {
                throw new EntityExistsException("Já existe um registro com o id " + id);
            }
            em.persist(e);
            em.getTransaction().commit();
        } finally {
            fechar(em);
        }
    }
    
    public void alterar(T e) throws EntityNotFoundException, OptimisticLockException, RollbackException {
        final EntityManager em = emf.createEntityManager();
        try {
            em.getTransaction().begin();
            final Object id = getId(e);
            // The existence check limits merge to updates; without it, merge would insert a new
            // row for an unknown id.
            if (em.find(classeDaEntidade, id) == null) {
                throw new EntityNotFoundException("Registro não encontrado: " + id);
            }
            em.merge(e);
            em.getTransaction().commit();
        } catch (RollbackException ex) {
            // A version conflict reaches this point at commit, wrapped in a RollbackException.
            // Unwrapping it lets callers catch OptimisticLockException directly, while every other
            // rollback is rethrown as is.
            if (ex.getCause() instanceof OptimisticLockException) {
                throw (OptimisticLockException) ex.getCause();
            }
            throw ex;
        } finally {
            fechar(em);
        }
    }
    
    public void apagar(ID id) throws EntityNotFoundException, RollbackException {
        final EntityManager em = emf.createEntityManager();
        try {
            em.getTransaction().begin();
            final T e = em.find(classeDaEntidade, id);
            if (e == null) {
                throw new EntityNotFoundException("Registro não encontrado: " + id);
            }
            // remove needs a managed instance, hence the find in the same EntityManager instead of
            // using a detached object.
            em.remove(e);
            em.getTransaction().commit();
        } finally {
            fechar(em);
        }
    }
    
    /**
     * Executa a consulta montada pelo QueryBuilder sobre esta entidade.
     */
    @SuppressWarnings("unchecked")
    public <R> List<R> listar(QueryBuilder queryBuilder) {
        final EntityManager emDoBuilder = queryBuilder.getEntityManager();
        // An EntityManager supplied by the builder belongs to the caller and is left open in
        // finally; only one created here is closed.
        final EntityManager em = emDoBuilder != null ? emDoBuilder : emf.createEntityManager();
        try {
            final Query query = em.createQuery(queryBuilder.getSql(classeDaEntidade.getSimpleName()));
            final Set<String> nomes = new HashSet<>();
            for (Parameter<?> p : query.getParameters()) {
                nomes.add(p.getName());
            }
            // Values are set only for names the query text declares, since setParameter with an
            // unknown name throws IllegalArgumentException. A builder can therefore hold values
            // for clauses it did not render.
            for (Map.Entry<String, Object> valor : queryBuilder.getValoresDosParametros().entrySet()) {
                if (nomes.contains(valor.getKey())) {
                    query.setParameter(valor.getKey(), valor.getValue());
                }
            }
            // Zero or a negative value means no limit.
            if (queryBuilder.getMaxResults() > 0) {
                query.setMaxResults(queryBuilder.getMaxResults());
            }
            return query.getResultList();
        } finally {
            if (emDoBuilder == null) {
                em.close();
            }
        }
    }
    
    protected Class<T> getClasseDaEntidade() {
        return classeDaEntidade;
    }
    
    protected EntityManagerFactory getEntityManagerFactory() {
        return emf;
    }
    
    private Object getId(T e) {
        return emf.getPersistenceUnitUtil().getIdentifier(e);
    }
    
    private static void fechar(EntityManager em) {
        // The transaction is still active only when an exception came before commit finished.
        if (em.getTransaction().isActive()) {
            em.getTransaction().rollback();
        }
        em.close();
    }
}

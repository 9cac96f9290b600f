/*
 * Fixes the primary key type to Integer and adds sugerirNovoID. That method reads the entity's id
 * attribute name from the JPA metamodel and queries its maximum in a short-lived EntityManager.
 */
package com.lib.dao.general;

import java.io.Serializable;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;

/**
 * GenericDao de entidades cuja chave primaria e um Integer.
 */
public class GenericDaoWithIntegerId<T extends Serializable> extends GenericDao<T, Integer> {
    
    public GenericDaoWithIntegerId(Class<T> classeDaEntidade, EntityManagerFactory emf) {
        super(classeDaEntidade, emf);
    }
    
    /**
     * O maior id mais um; 1 para uma tabela vazia.
     */
    public int sugerirNovoID() {
        final EntityManager em = getEntityManagerFactory().createEntityManager();
        try {
            final String id = em.getMetamodel().entity(getClasseDaEntidade())
                    .getId(Integer.class).getName();
            final Integer maior = em.createQuery("SELECT MAX(e." + id + ") FROM "
                    + getClasseDaEntidade().getSimpleName() + " e", Integer.class)
                    .getSingleResult();
            // MAX over no rows yields null, hence 1; a largest id of 41 gives 42.
            return maior == null ? 1 : maior + 1;
        } finally {
            em.close();
        }
    }
}

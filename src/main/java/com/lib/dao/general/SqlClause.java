/*
 * Base of every clause: each subclass fills toString with a fragment written against the alias and
 * placeholder below.
 */
package com.lib.dao.general;

public abstract class SqlClause {
    
    protected String toString;
    
    protected static final String NOME_DA_ENTIDADE
            = "${NOME_DA_ENTIDADE}";
    
    protected static final String idDaEntidade
            = "entidade1";
    
    @Override
    public String toString() {
        return toString;
    }
}

/*
 * Collects clause fragments into one query text that still holds the ${NOME_DA_ENTIDADE}
 * placeholder, along with named parameter values, a result limit and an optional EntityManager.
 * The constructor fixes the text once, the setters fill in the rest, and the package-private
 * getters hand it all back, with getSql putting in the entity name.
 */
package com.lib.dao.general;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.persistence.EntityManager;

@SuppressWarnings({"PublicField", "AssignmentToCollectionOrArrayFieldFromParameter",
        "ReturnOfCollectionOrArrayField"})
public class QueryBuilder {
    
    private String sql;
    private Map<String, Object> valoresDosParametros = new HashMap<String, Object>();
    // Stays 0 until setMaxResults is called.
    private int maxResults;
    private String nomeDaEntidadeCustom = null;
    private EntityManager em = null;
    
    // Joins the fragments in argument order and skips nulls. For example, new Select("nome")
    // followed by new Sql("WHERE entidade1.nome LIKE :nome") gives "SELECT entidade1.nome FROM
    // ${NOME_DA_ENTIDADE} entidade1 WHERE entidade1.nome LIKE :nome".
    public QueryBuilder(SqlClause... sqlParam) {
        final StringBuilder sb = new StringBuilder("");
        for (int i = 0; i < sqlParam.length; i++) {
            if (sqlParam[i] != null) {
                sb.append(sqlParam[i].toString());
            }
        }
        sql = sb.toString();
    }
    
    public void setParametro(String nomeDoParametro, Object valor) {
        valoresDosParametros.put(nomeDoParametro, valor);
    }
    
    public void setMaxResults(int maxResults) {
        this.maxResults = maxResults;
    }
    
    public void setNomeDaEntidadeCustom(String nomeDaEntidadeCustom) {
        this.nomeDaEntidadeCustom = nomeDaEntidadeCustom;
    }
    
    public void setEntityManager(EntityManager em) {
        this.em = em;
    }
    
    EntityManager getEntityManager() {
        return em;
    }
    
    Map<String, Object> getValoresDosParametros() {
        return Collections.unmodifiableMap(valoresDosParametros);
    }
    
    // Replaces every placeholder occurrence, and a custom name wins when one is set. So
    // getSql("Cidade") gives "... FROM Cidade entidade1" only while no custom name is set.
    String getSql(String nomeDaEntidade) {
        if (nomeDaEntidadeCustom == null) {
            return sql.replace(SqlClause.NOME_DA_ENTIDADE, nomeDaEntidade);
        } else {
            return sql.replace(SqlClause.NOME_DA_ENTIDADE,
                    nomeDaEntidadeCustom);
        }
    }
    
    int getMaxResults() {
        return maxResults;
    }
    
}

package com.lib.dao.general;

public class SubQuery extends SqlClause {
    
    private static final String defaultIdDaEntidadeDaSubquery
            = "entidade2";
    
    /**
     * Subconsulta sobre {classeDaEntidade} usando "entidade2" como
     * idDaEntidade interno.
     */
    public SubQuery(Class<?> classeDaEntidade, SqlClause... sqlAbaixo) {
        this(defaultIdDaEntidadeDaSubquery, classeDaEntidade, sqlAbaixo);
    }
    
    /**
     *
     * @param idDaEntidadeDaSubQuery idDaEntidade dentro da subconsulta
     * @param classeDaEntidade classe responsável pela subconsulta
     * @param sqlParam sql interno a partir de um select; exemplo:
     *
     * new SubQuery(entidade2, Acao.class, new Where("id1", EQUAL,
     * "idAcao"), new Where("id2", EQUAL, "idDaAcaoDoUsuario"))
     */
    public SubQuery(String idDaEntidadeDaSubQuery, Class<?> classeDaEntidade,
            SqlClause... sqlParam) {
        final String nomeDaEntidadeDaSubQuery = classeDaEntidade.getSimpleName();
        final StringBuilder sb = new StringBuilder("");
        for (int i = 0; i < sqlParam.length; i++) {
            if (sqlParam[i] != null) {
                sb.append(sqlParam[i].toString());
            }
        }
        toString = sb.toString();
        // A plain text replace: every occurrence of "entidade1" in the inner clauses, including
        // any inside column or parameter names, becomes the subquery alias.
        toString = toString.replace(idDaEntidade, idDaEntidadeDaSubQuery);
        // Replaced here using the class simple name, so QueryBuilder's later replacement cannot
        // reach the inner entity.
        toString = toString.replace(SqlClause.NOME_DA_ENTIDADE,
                nomeDaEntidadeDaSubQuery);
    }
}

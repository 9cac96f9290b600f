package com.lib.dao.general;

public class Sql extends SqlClause {
    
    /** Uso: new Sql("WHERE cidade.nome LIKE :nome") */
    public Sql(String sql) {
        // The leading space keeps the raw text from running into the previous clause.
        toString = " " + sql;
    }
}

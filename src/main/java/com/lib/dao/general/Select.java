/*
 * Builds the opening SELECT ... FROM fragment that the other clauses append to. Columns are
 * qualified by the entidade1 alias, and the entity name is left as a placeholder.
 */
package com.lib.dao.general;

public class Select extends SqlClause {
    
    /**
     * SELECT {entidade1}.colunas FROM {NOME_DA_ENTIDADE} {entidade1}
     */
    public Select(String... colunas) {
        this(false, colunas);
    }
    
    /**
     * SELECT {DISTINCT} {entidade1}.colunas FROM {NOME_DA_ENTIDADE}
     * {entidade1}
     */
    public Select(boolean distinct, String... colunas) {
        final StringBuilder sb = new StringBuilder("SELECT");
        if (distinct) {
            sb.append(" DISTINCT");
        }
        String coluna;
        // A comma goes before every column except the first: Select(true, "a", "b") gives "SELECT
        // DISTINCT entidade1.a, entidade1.b FROM ${NOME_DA_ENTIDADE} entidade1".
        for (int i = 0; i < colunas.length; i++) {
            coluna = colunas[i];
            if (i > 0) {
                sb.append(",");
            }
            sb.append(" ").append(idDaEntidade).append(".").append(coluna);
        }
        sb.append(" FROM ")
                .append(NOME_DA_ENTIDADE).append(" ").append(idDaEntidade);
        toString = sb.toString();
    }
    
    /**
     * SELECT object({entidade1}) FROM {NOME_DA_ENTIDADE} {entidade1}
     */
    public Select() {
        // Selects the whole entity through object() on the alias instead of listing columns.
        final StringBuilder sb = new StringBuilder(
                "SELECT object(");
        sb.append(idDaEntidade).append(") FROM ");
        sb.append(NOME_DA_ENTIDADE).append(" ").append(idDaEntidade);
        toString = sb.toString();
    }
}

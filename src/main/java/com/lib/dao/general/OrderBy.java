package com.lib.dao.general;

public class OrderBy extends SqlClause {
    
    /**
     * <p> ORDER BY {entidade1}.{colunas} ASC </p> <p> ORDER BY {entidade1}
     * .coluna1 DESC, {entidade1}.coluna2 DESC </p>
     */
    public OrderBy(boolean desc, String... colunas) {
        final StringBuilder sb = new StringBuilder(" ORDER BY");
        String coluna;
        // The direction goes after each column, so the single desc flag applies to the whole
        // list: "ORDER BY entidade1.a DESC, entidade1.b DESC".
        for (int i = 0; i < colunas.length; i++) {
            coluna = colunas[i];
            if (i > 0) {
                sb.append(",");
            }
            sb.append(" ").append(idDaEntidade).append(".").append(coluna)
                    .append(" ").append(desc ? GenericDao.toString(15) : GenericDao
                    .toString(14));
        }
        toString = sb.toString();
    }
    
    /**
     * <p>ORDER BY {entidade1}.coluna1 ASC, {entidade1}.coluna2 ASC</p>
     */
    public OrderBy(String... colunas) {
        this(false, colunas);
    }
}

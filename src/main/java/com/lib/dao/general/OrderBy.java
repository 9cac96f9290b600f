package com.lib.dao.general;

public class OrderBy extends SqlClause {
    
    /**
     * <p> ORDER BY {entidade1}.{colunas} ASC </p> <p> ORDER BY {entidade1}
     * .coluna1, {entidade1}.coluna2 </p>
     */
    public OrderBy(boolean desc, String... colunas) {
        final StringBuilder sb = new StringBuilder(" ORDER BY");
        String coluna;
        // A comma goes before every column except the first, giving "ORDER BY entidade1.a,
        // entidade1.b".
        for (int i = 0; i < colunas.length; i++) {
            coluna = colunas[i];
            if (i > 0) {
                sb.append(",");
            }
            sb.append(" ").append(idDaEntidade).append(".").append(coluna);
        }
        // A single direction applies to the whole list, so columns cannot be mixed ascending and
        // descending.
        sb.append(" ").append(
                desc ? GenericDao.toString(15) : GenericDao
                .toString(14));
        toString = sb.toString();
    }
    
    /**
     * <p>ORDER BY {entidade1}.coluna1, {entidade1}.coluna2 ASC</p>
     */
    public OrderBy(String... colunas) {
        this(false, colunas);
    }
}

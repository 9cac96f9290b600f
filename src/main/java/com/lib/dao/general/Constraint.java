/*
 * Renders one JPQL condition as text: a keyword chosen by the code, the entity-qualified column, a
 * comparison operator and a named parameter, followed by any nested ors and then ands that callers
 * set on the protected arrays after construction. toString assembles the text on each call, so it
 * reflects whatever nested clauses are present at that moment. GenericDao.toString turns both the
 * code and the comparison into JPQL words.
 */
package com.lib.dao.general;

/**
 * {codigo} {coluna} {comparador} :{parametro}, com os ands e ors aninhados
 * entre parenteses depois da primeira comparacao.
 */
public abstract class Constraint extends SqlClause {
    
    /**
     * Paired position by position with SEM_ACENTO, since TRANSLATE maps each character to the one
     * at the same index in the second list.
     */
    private static final String COM_ACENTO = "áàâãäéèêëíìîïóòôõöúùûüçñ";
    private static final String SEM_ACENTO = "aaaaaeeeeiiiiooooouuuucn";
    
    protected Or[] ors;
    protected And[] ands;
    private final int codigo;
    private final boolean semAcento;
    private final String coluna;
    private final int tipoDeComparacao;
    private final String nomeDoParametro;
    
    public Constraint(int codigo, boolean semAcento, String coluna,
            int tipoDeComparacao) {
        this(codigo, semAcento, coluna, tipoDeComparacao, coluna);
    }
    
    public Constraint(int codigo, boolean semAcento, String coluna,
            int tipoDeComparacao, String nomeDoParametro) {
        this.codigo = codigo;
        this.semAcento = semAcento;
        this.coluna = coluna;
        this.tipoDeComparacao = tipoDeComparacao;
        this.nomeDoParametro = nomeDoParametro;
    }
    
    // Montado na leitura, porque setOrs e setAnds vem depois do construtor.
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append(semAcento(idDaEntidade + "." + coluna)).append(" ")
                .append(GenericDao.toString(tipoDeComparacao)).append(" ")
                .append(semAcento(":" + nomeDoParametro));
        final int tamanho = sb.length();
        anexar(sb, ors);
        anexar(sb, ands);
        // Parentheses are added only when nested clauses added text. With idDaEntidade e, And("a")
        // holding And("b") gives " AND (e.a = :a AND e.b = :b)", while without nesting it stays "
        // AND e.a = :a".
        if (sb.length() > tamanho) {
            sb.insert(0, "(").append(")");
        }
        return " " + GenericDao.toString(codigo) + " " + sb;
    }
    
    private String semAcento(String expressao) {
        return semAcento ? "FUNCTION('TRANSLATE', LOWER(" + expressao + "), '"
                + COM_ACENTO + "', '" + SEM_ACENTO + "')" : expressao;
    }
    
    private static void anexar(StringBuilder sb, Constraint[] constraints) {
        if (constraints != null) {
            for (Constraint c : constraints) {
                sb.append(c);
            }
        }
    }
}

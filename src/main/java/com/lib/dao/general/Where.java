/*
 * Builds a WHERE condition on one column by passing its settings, with 10 as the first argument,
 * to the Constraint superclass, which holds the resulting text. Shorter constructors fill in
 * GenericDao.EQUAL and turn accent-insensitive matching off, and the forms ending in a String also
 * take a parameter name.
 */
package com.lib.dao.general;

/**
 * WHERE cidade.sigla = :sigla
 */
public class Where extends Constraint {
    
    public Where(String coluna) {
        this(false, coluna, GenericDao.EQUAL);
    }
    
    public Where(boolean semAcento, String coluna) {
        this(semAcento, coluna, GenericDao.EQUAL);
    }
    
    public Where(String coluna, int tipoDeComparacao) {
        this(false, coluna, tipoDeComparacao);
    }
    
    public Where(boolean semAcento, String coluna, int tipoDeComparacao) {
        super(10, semAcento, coluna, tipoDeComparacao);
    }
    
    public Where(String coluna, String nomeDoParametro) {
        this(coluna, GenericDao.EQUAL, nomeDoParametro);
    }
    
    public Where(String coluna, int tipoDeComparacao,
            String nomeDoParametro) {
        this(false, coluna, tipoDeComparacao, nomeDoParametro);
    }
    
    public Where(boolean semAcento, String coluna,
            String nomeDoParametro) {
        this(semAcento, coluna, GenericDao.EQUAL, nomeDoParametro);
    }
    
    public Where(boolean semAcento, String coluna, int tipoDeComparacao,
            String nomeDoParametro) {
        super(10, semAcento, coluna, tipoDeComparacao, nomeDoParametro);
    }
    
    /**
     * Substituir o array de objetos <code>ors</code> que é membro de
     * {@link Where}.
     */
    public Where setOrs(Or... ors) {
        // Stores the given Or conditions in the inherited ors array, replacing any earlier ones.
        // It returns this so the call can be chained right after the constructor.
        this.ors = ors;
        return this;
    }
    
    /**
     * Substituir o array de objetos <code>ands</code> que é membro de
     * {@link Where}.
     */
    public Where setAnds(And... ands) {
        // Works like setOrs, but for the inherited ands array.
        this.ands = ands;
        return this;
    }
}

package com.lib.dao.general;

/**
 * {coluna} {comparador} :{parametro}
 */
public class Or extends Constraint {
    
    public Or(String coluna) {
        // Comparison type defaults to EQUAL and accent-insensitive matching defaults to off in every
        // shorter overload.
        this(false, coluna, GenericDao.EQUAL);
    }
    
    public Or(boolean semAcento, String coluna) {
        this(semAcento, coluna, GenericDao.EQUAL);
    }
    
    public Or(String coluna, int tipoDeComparacao) {
        this(false, coluna, tipoDeComparacao);
    }
    
    /**
     * Code 12 is what separates Or from Where, which passes 10 with the same arguments.
     */
    public Or(boolean semAcento, String coluna, int tipoDeComparacao) {
        super(12, semAcento, coluna, tipoDeComparacao);
    }
    
    public Or(String coluna, String nomeDoParametro) {
        this(coluna, GenericDao.EQUAL, nomeDoParametro);
    }
    
    public Or(String coluna, int tipoDeComparacao,
            String nomeDoParametro) {
        this(false, coluna, tipoDeComparacao, nomeDoParametro);
    }
    
    public Or(boolean semAcento, String coluna,
            String nomeDoParametro) {
        this(semAcento, coluna, GenericDao.EQUAL, nomeDoParametro);
    }
    
    public Or(boolean semAcento, String coluna, int tipoDeComparacao,
            String nomeDoParametro) {
        super(12, semAcento, coluna, tipoDeComparacao, nomeDoParametro);
    }
    
    /**
     * Substituir o array de objetos <code>ands</code> que é membro de
     * {@link Or}.
     */
    public Or setAnds(And... ands) {
        this.ands = ands;
        return this;
    }
}

/*
 * Builds an AND condition: every constructor ends in Constraint with code 11, which
 * GenericDao.toString renders as AND. Omitted arguments default to no accent folding,
 * GenericDao.EQUAL and a parameter named after the column. With the inherited idDaEntidade set to
 * e, new And("nome", GenericDao.LIKE) renders as " AND e.nome LIKE :nome".
 */
package com.lib.dao.general;

/**
 * AND {coluna} {comparador} :{parametro}
 */
public class And extends Constraint {
    
    public And(String coluna) {
        this(false, coluna, GenericDao.EQUAL);
    }
    
    public And(boolean semAcento, String coluna) {
        this(semAcento, coluna, GenericDao.EQUAL);
    }
    
    public And(String coluna, int tipoDeComparacao) {
        this(false, coluna, tipoDeComparacao);
    }
    
    public And(boolean semAcento, String coluna, int tipoDeComparacao) {
        super(11, semAcento, coluna, tipoDeComparacao);
    }
    
    public And(String coluna, String nomeDoParametro) {
        this(coluna, GenericDao.EQUAL, nomeDoParametro);
    }
    
    public And(String coluna, int tipoDeComparacao,
            String nomeDoParametro) {
        this(false, coluna, tipoDeComparacao, nomeDoParametro);
    }
    
    public And(boolean semAcento, String coluna,
            String nomeDoParametro) {
        this(semAcento, coluna, GenericDao.EQUAL, nomeDoParametro);
    }
    
    public And(boolean semAcento, String coluna, int tipoDeComparacao,
            String nomeDoParametro) {
        super(11, semAcento, coluna, tipoDeComparacao, nomeDoParametro);
    }
}

package com.lib.dao.general;

public class Length extends SqlClause {
    
    public static final String LENGTH = "length";
    
    /**
     * Compara length({campo}) com o parâmetro :length.
     */
    public Length(String campo) {
        // Delegates with fixed code 11 and LESS to GenericDao.toString, and uses the parameter name
        // "length".
        this(campo, 11, GenericDao.LESS, LENGTH);
    }
    
    /**
     * {constraint} length({campo}) {operador} :{nomeDoParametro}
     */
    public Length(String campo, int constraint, int operador,
            String nomeDoParametro) {
        // Starts with a space so the fragment can be appended straight after any earlier clause;
        // the column is qualified with idDaEntidade.
        toString = " " + GenericDao.toString(constraint)
                + " " + GenericDao.toString(20)
                + " (" + idDaEntidade + "." + campo + ") "
                + GenericDao.toString(operador) + " :"
                + nomeDoParametro;
    }
}

package com.lib.dao.general;

public class MemberOf extends SqlClause {
    
    /**
     * {operador} :{str} [NOT] {membro} {entidade1}.{listaQualquer}
     */
    public MemberOf(String listaQualquer, int tipoDeComparador,
            boolean usarNOT, String str) {
        // The parameter comes before the list: ":str [NOT] <code 9> entidade1.lista".
        toString = " " + GenericDao.toString(tipoDeComparador)
                + " :" + str;
        // The NOT code is inserted only when requested, between the parameter and the membership
        // keyword.
        if (usarNOT) {
            toString += " " + GenericDao.toString(8);
        }
        toString += " " + GenericDao.toString(9)
                + " " + idDaEntidade + "." + listaQualquer;
    }
    
    /**
     * Usa o próprio nome da lista como nome do parâmetro.
     */
    public MemberOf(String listaQualquer, int tipoDeComparador) {
        this(listaQualquer, tipoDeComparador, false, listaQualquer);
    }
    
    /**
     * Usa o comparador padrão e o próprio nome da lista como nome do
     * parâmetro.
     */
    public MemberOf(String listaQualquer, boolean usarNOT) {
        // Uses comparator code 10, the same code Where passes to Constraint.
        this(listaQualquer, 10, usarNOT, listaQualquer);
    }
    
    public MemberOf(String listaQualquer) {
        this(listaQualquer, false);
    }
}

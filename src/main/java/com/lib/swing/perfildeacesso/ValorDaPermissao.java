/*
 * Mutable carrier for one permission row: the field name plus four Boolean flags for access, add,
 * change and delete. The flags are objects rather than primitives, so each may be null, and
 * TabbedPanePerfilDeAcesso skips the matching setter on the profile bean when a flag is null.
 */
package com.lib.swing.perfildeacesso;

class ValorDaPermissao {
    private String nomeDoCampo;
    private Boolean acessar;
    private Boolean adicionar;
    private Boolean alterar;
    private Boolean apagar;

    /**
     * Arguments come in the order acessar, adicionar, alterar, apagar; the order of the
     * assignments inside does not matter.
     */
    ValorDaPermissao(String nomeDoCampo, Boolean acessar, Boolean adicionar, Boolean alterar, Boolean apagar) {
        this.nomeDoCampo = nomeDoCampo;
        this.acessar = acessar;
        this.alterar = alterar;
        this.adicionar = adicionar;
        this.apagar = apagar;
    }

    Boolean getAcessar() {
        return acessar;
    }

    void setAcessar(Boolean acessar) {
        this.acessar = acessar;
    }

    Boolean getAdicionar() {
        return adicionar;
    }

    void setAdicionar(Boolean adicionar) {
        this.adicionar = adicionar;
    }

    Boolean getAlterar() {
        return alterar;
    }

    void setAlterar(Boolean alterar) {
        this.alterar = alterar;
    }

    Boolean getApagar() {
        return apagar;
    }

    void setApagar(Boolean apagar) {
        this.apagar = apagar;
    }

    String getNomeDoCampo() {
        return nomeDoCampo;
    }

    void setNomeDoCampo(String nomeDoCampo) {
        this.nomeDoCampo = nomeDoCampo;
    }
}

package com.lib.swing.perfildeacesso;

/**
 * Uma linha da aba de permissões: o grupo (a aba), a descrição mostrada e o
 * sufixo das propriedades da bean do perfil de acesso.
 */
public class LinhaDePermissao {
    private final String grupo;
    private final String descricao;
    private final String nomeDoCampo;

    /**
     * All three values are fixed at construction. nomeDoCampo is a suffix, not a whole property
     * name.
     */
    public LinhaDePermissao(String grupo, String descricao, String nomeDoCampo) {
        this.grupo = grupo;
        this.descricao = descricao;
        this.nomeDoCampo = nomeDoCampo;
    }

    public String getGrupo() {
        return grupo;
    }

    public String getDescricao() {
        return descricao;
    }

    public String getNomeDoCampo() {
        return nomeDoCampo;
    }
}

/*
 * JPA entity for a customer with a user-typed code as id, name, CPF, phone, birth date and a
 * version column.
 */
package com.lib.exemplo;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Version;

/**
 * A entidade do exemplo: o código é digitado pelo usuário.
 */
@Entity
public class Cliente implements Serializable {

    /**
     * Not generated, so saving a code already in use is rejected, and the screen then suggests
     * another code.
     */
    @Id
    private Integer codigo;
    private String nome;
    private String cpf;
    private String telefone;
    /**
     * Stores only the date part.
     */
    @Temporal(TemporalType.DATE)
    private Date dataDeNascimento;
    /**
     * Used by JPA for optimistic locking; having no accessors, only the provider changes it.
     */
    @Version
    private Integer versao;

    public Integer getCodigo() { return codigo; }
    public void setCodigo(Integer codigo) { this.codigo = codigo; }
    public String getNome() { return nome; }
    public void setNome(String nome) { this.nome = nome; }
    public String getCpf() { return cpf; }
    public void setCpf(String cpf) { this.cpf = cpf; }
    public String getTelefone() { return telefone; }
    public void setTelefone(String telefone) { this.telefone = telefone; }
    public Date getDataDeNascimento() { return dataDeNascimento; }
    public void setDataDeNascimento(Date dataDeNascimento) { this.dataDeNascimento = dataDeNascimento; }
}

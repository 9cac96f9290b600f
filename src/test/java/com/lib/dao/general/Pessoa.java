/*
 * Test entity for a person with an assigned id, a many-to-one city and an eagerly loaded nickname
 * set that the MemberOf query searches.
 */
package com.lib.dao.general;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.ElementCollection;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.ManyToOne;

@Entity
public class Pessoa implements Serializable {
    /**
     * Has no generator, so callers must pass the id.
     */
    @Id
    Integer id;
    String nome;
    @ManyToOne
    Cidade cidade;
    @ElementCollection(fetch = FetchType.EAGER)
    Set<String> apelidos = new HashSet<>();

    public Pessoa() {
    }

    Pessoa(Integer id, String nome, Cidade cidade, String... apelidos) {
        this.id = id;
        this.nome = nome;
        this.cidade = cidade;
        this.apelidos.addAll(java.util.Arrays.asList(apelidos));
    }
}

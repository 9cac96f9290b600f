/*
 * Test entity for a city with a generated integer id, a name, an abbreviation and a version column
 * that the DAO tests use for optimistic locking.
 */
package com.lib.dao.general;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Version;

@Entity
public class Cidade implements Serializable {
    @Id
    @GeneratedValue
    Integer id;
    String nome;
    String sigla;
    @Version
    Integer versao;

    public Cidade() {
    }

    Cidade(String nome, String sigla) {
        this.nome = nome;
        this.sigla = sigla;
    }
}

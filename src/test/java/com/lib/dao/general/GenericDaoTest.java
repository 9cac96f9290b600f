/*
 * Exercises GenericDao and GenericDaoWithIntegerId against the persistence unit "teste". Before
 * each test a new EntityManagerFactory is opened and four cities and three people are added; after
 * each test the factory is closed. One test builds queries from clause objects (Select, Where with
 * nested Or/And, Length, OrderBy, SubQuery, MemberOf, raw Sql) and checks the rows listar returns.
 * Another checks the JPQL text single clauses render. The third covers lookup, insert,
 * optimistic-lock conflicts, delete and id suggestion.
 */
package com.lib.dao.general;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;

import javax.persistence.EntityExistsException;
import javax.persistence.EntityManagerFactory;
import javax.persistence.EntityNotFoundException;
import javax.persistence.OptimisticLockException;
import javax.persistence.Persistence;
import javax.persistence.RollbackException;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class GenericDaoTest {

    private EntityManagerFactory emf;
    private GenericDao<Cidade, Integer> cidades;
    private GenericDaoWithIntegerId<Pessoa> pessoas;
    private Cidade sp, santos, rio, belem;

    @BeforeEach
    void criarBanco() {
        emf = Persistence.createEntityManagerFactory("teste");
        cidades = new GenericDao<>(Cidade.class, emf);
        pessoas = new GenericDaoWithIntegerId<>(Pessoa.class, emf);
        // The assignments inside asList fill sp, santos, rio and belem while adding them, so later
        // tests can read their generated ids.
        for (Cidade c : Arrays.asList(sp = new Cidade("São Paulo", "SP"), santos = new Cidade("Santos", "SP"),
                rio = new Cidade("Rio de Janeiro", "RJ"), belem = new Cidade("Belém", "PA"))) {
            cidades.adicionar(c);
        }
        // Ana and Bruno get one nickname each and Carla none, which the MemberOf query below
        // relies on.
        pessoas.adicionar(new Pessoa(1, "Ana", sp, "aninha"));
        pessoas.adicionar(new Pessoa(2, "Bruno", santos, "bru"));
        pessoas.adicionar(new Pessoa(3, "Carla", rio));
    }

    @AfterEach
    void fecharBanco() {
        emf.close();
    }

    @Test
    void montaEExecutaConsultas() {
        // Rendered as sigla = :sigla OR sigla = :outra AND nome LIKE :prefixo, where AND binds
        // tighter, plus a length filter on nome; with SP, RJ, Rio% and 6, São Paulo (9 chars) and
        // Rio de Janeiro (14) pass, Santos fails the length (6 is not greater than 6) and Belém
        // fails the sigla; DESC on sigla puts SP first.
        QueryBuilder qb = new QueryBuilder(new Select("nome", "sigla"),
                new Where("sigla").setOrs(new Or("sigla", "outra").setAnds(new And("nome", GenericDao.LIKE, "prefixo"))),
                null, new Length("nome", 11, GenericDao.GREATER, "tamanho"), new OrderBy(true, "sigla", "nome"));
        qb.setParametro("sigla", "SP");
        qb.setParametro("outra", "RJ");
        qb.setParametro("prefixo", "Rio%");
        qb.setParametro("tamanho", 6);
        // A parameter that no clause names is set too, and the query still runs.
        qb.setParametro("deClausulaNula", "x");
        List<Object[]> linhas = cidades.listar(qb);
        assertEquals(2, linhas.size());
        assertEquals(Arrays.asList("São Paulo", "SP"), Arrays.asList(linhas.get(0)));
        assertEquals(Arrays.asList("Rio de Janeiro", "RJ"), Arrays.asList(linhas.get(1)));

        qb.setMaxResults(1);
        assertEquals(1, cidades.listar(qb).size());

        // The true flag makes this match ignore case and accents, as the assertion shows: %BELEM%
        // finds Belém.
        QueryBuilder semAcento = new QueryBuilder(new Select("nome"), new Where(true, "nome", GenericDao.LIKE, "nome"));
        semAcento.setParametro("nome", "%BELEM%");
        assertEquals(Arrays.asList("Belém"), cidades.listar(semAcento));

        // The Sql pieces wrap the subquery in IN ( ... ); people whose name contains n are Ana
        // (São Paulo) and Bruno (Santos), while Carla is left out.
        QueryBuilder comSubQuery = new QueryBuilder(new Select("nome"), new Sql("WHERE entidade1.id IN ("),
                new SubQuery(Pessoa.class, new Select("cidade.id"), new Where("nome", GenericDao.LIKE, "pessoa")),
                new Sql(")"), new OrderBy("nome"));
        comSubQuery.setParametro("pessoa", "%n%");
        assertEquals(Arrays.asList("Santos", "São Paulo"), cidades.listar(comSubQuery));

        // The custom entity name makes the cities DAO query Pessoa; false gives MEMBER OF, true
        // would give NOT MEMBER OF.
        QueryBuilder membro = new QueryBuilder(new Select("nome"), new MemberOf("apelidos", 10, false, "apelido"));
        membro.setNomeDaEntidadeCustom("Pessoa");
        membro.setParametro("apelido", "bru");
        assertEquals(Arrays.asList("Bruno"), cidades.listar(membro));
    }

    @Test
    void clausulasAninhadasEOrdemPorColuna() {
        // Clauses prefix fields with the alias entidade1 and, when given only a field, use it as
        // the parameter name too.
        assertEquals(" WHERE entidade1.a = :a", new Where("a").toString());
        assertEquals(" WHERE (entidade1.a = :a OR entidade1.b = :b AND entidade1.c <> :c)",
                new Where("a").setOrs(new Or("b")).setAnds(new And("c", GenericDao.NOT_EQUAL)).toString());
        assertEquals(" ORDER BY entidade1.a DESC, entidade1.b DESC", new OrderBy(true, "a", "b").toString());
        assertEquals(" ORDER BY entidade1.a ASC", new OrderBy("a").toString());
        assertEquals(" WHERE :l NOT MEMBER OF entidade1.l", new MemberOf("l", 10, true, "l").toString());
        // toString rejects the value 13 with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> GenericDao.toString(13));
    }

    @Test
    void operacoesDoDao() {
        assertNotNull(belem.id);
        assertTrue(cidades.entityExists(belem.id));
        assertFalse(pessoas.entityExists(99));
        assertNull(pessoas.procurarPorId(99));
        assertEquals("Carla", pessoas.procurarPorId(3).nome);
        // With ids 1 to 3 stored the suggestion is one above the highest, 4; once all are deleted
        // it drops to 1.
        assertEquals(4, pessoas.sugerirNovoID());
        assertThrows(EntityExistsException.class, () -> pessoas.adicionar(new Pessoa(1, "Outra", null)));

        // Two copies of the same city share one version; saving the first bumps it, so saving the
        // stale second fails.
        Cidade primeira = cidades.procurarPorId(belem.id);
        Cidade segunda = cidades.procurarPorId(belem.id);
        primeira.nome = "Belém do Pará";
        cidades.alterar(primeira);
        assertEquals("Belém do Pará", cidades.procurarPorId(belem.id).nome);
        segunda.nome = "Outra";
        assertThrows(OptimisticLockException.class, () -> cidades.alterar(segunda));

        // São Paulo is still referenced by Ana's many-to-one city, so the delete fails at commit.
        assertThrows(RollbackException.class, () -> cidades.apagar(sp.id));
        pessoas.apagar(3);
        assertNull(pessoas.procurarPorId(3));
        // Deleting or altering an id that no longer exists raises EntityNotFoundException.
        assertThrows(EntityNotFoundException.class, () -> pessoas.apagar(3));
        assertThrows(EntityNotFoundException.class, () -> pessoas.alterar(new Pessoa(3, "Carla", null)));
        assertFalse(pessoas.entityExists(3));
        pessoas.apagar(1);
        pessoas.apagar(2);
        assertEquals(1, pessoas.sugerirNovoID());
    }
}

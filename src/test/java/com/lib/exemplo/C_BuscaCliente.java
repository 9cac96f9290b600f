/*
 * Search controller for Cliente: it turns the search form's parameters into a query through the
 * DAO held by Exemplo, and turns a chosen Cliente into a result row; Tabela describes that row's
 * columns for the result table.
 */
package com.lib.exemplo;

import com.lib.dao.general.GenericDao;
import com.lib.dao.general.OrderBy;
import com.lib.dao.general.QueryBuilder;
import com.lib.dao.general.Select;
import com.lib.dao.general.Where;
import com.lib.icontrol.crud.busca.AbsDefC_BuscaComCrud;
import com.lib.icontrol.crud.busca.C_ParamsBusca;
import com.lib.icontrol.crud.busca.C_ResultadosDaBusca;
import com.lib.swing.utils.TableConfigurator;

import java.util.List;

/**
 * Busca de clientes: os parâmetros são o texto, o campo e o número de resultados do DefBuilder.
 */
public class C_BuscaCliente extends AbsDefC_BuscaComCrud<Cliente, Integer> {

    public static final String[] CAMPOS = {"Nome", "CPF"};

    public C_BuscaCliente(C_ParamsBusca c_ParamsBusca, C_ResultadosDaBusca c_ResultadosDaBusca) {
        super(Exemplo.getDao(), c_ParamsBusca, c_ResultadosDaBusca);
    }

    @Override
    protected List<Object[]> nullSafeListarResultados(Object[] paramsBusca) {
        // Any field choice other than CPF searches by name.
        String coluna = CAMPOS[1].equals(paramsBusca[1]) ? "cpf" : "nome";
        // The true flag makes LIKE ignore case and accents, so typing angela finds Ângela; results
        // come sorted by name.
        QueryBuilder qb = new QueryBuilder(new Select("codigo", "nome", "cpf"),
                new Where(true, coluna, GenericDao.LIKE, "texto"), new OrderBy("nome"));
        // The % on both sides match the text anywhere in the column.
        qb.setParametro("texto", "%" + paramsBusca[0] + "%");
        // The third parameter is the count picked in the result-count combo.
        qb.setMaxResults((Integer) paramsBusca[2]);
        return getDao().listar(qb);
    }

    @Override
    public Object[] criarLinhaSelecionada(Cliente c) {
        // Column order must match the Select above and the titles in Tabela: code, name, CPF.
        return new Object[] {c.getCodigo(), c.getNome(), c.getCpf()};
    }

    public static class Tabela implements TableConfigurator {
        public String[] columnsTitles() { return new String[] {"Código", "Nome", "CPF"}; }
        public Class<?>[] columnsClasses() { return new Class<?>[] {Integer.class, String.class, String.class}; }
        public int[] columnsWidths() { return new int[] {60, 300, 120}; }
        public boolean[] shouldResizeColumns() { return new boolean[] {false, true, false}; }
        public int[] sortedColumns() { return new int[] {0, 1}; }
    }
}

package com.lib.swing.utils;

import java.util.HashMap;
import java.util.Map;

import javax.swing.table.TableCellRenderer;

/**
 * Interface para configuração da tabela da implementação
 * 
 */
public interface TableConfigurator {

	/**
	 * Array contendo todos os títulos das colunas da tabela
	 */
	String[] columnsTitles();

	/**
	 * Array contendo todas as classes das colunas da tabela
	 */
	Class<?>[] columnsClasses();

	/**
	 * Array contendo todas os tamanhos de largura* das colunas da tabela
	 * [* - se for um tamanho até então desconhecido deve ser setado como 0 (ex: uma coluna de senha com tamanho do texto indeterminado)]
	 */
	int[] columnsWidths();

	/**
	 * Array extraindo informações de se deve ser redimensionada ou não uma coluna
	 */
	boolean[] shouldResizeColumns();

	/**
	 * Retorna um array com as posições englobando o principal array de colunas que serão ordenadas via clique
	 */
	int[] sortedColumns();

	/**
	 * Renderers que substituem os padroes, por indice de coluna; por padrao nenhum
	 */
	default Map<Integer, TableCellRenderer> getOverridingRenderers() {
		return new HashMap<>();
	}

}

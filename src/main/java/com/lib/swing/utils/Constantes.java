/*
 * Holds shared constants: a table row size value of 22 and the codes 0 to 4 naming date, time and
 * timestamp kinds.
 */
package com.lib.swing.utils;

public interface Constantes {

	public static final int TAMANHO_DA_LINHA_DA_TABELA = 22;

	// Constantes de tipo de datas
	public static final int DATE_ONLY = 0;
	public static final int TIME_ONLY = 1;
	public static final int TIME_ONLY_AMPM_OFF = 2;
	public static final int TIMESTAMP = 3;
	public static final int TIMESTAMP_AMPM_OFF = 4;
}

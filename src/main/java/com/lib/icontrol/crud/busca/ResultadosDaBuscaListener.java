/*
 * Event ids that DefC_ResultadosDaBusca passes as idDoEvento, one per user action.
 */
package com.lib.icontrol.crud.busca;

public interface ResultadosDaBuscaListener {
	public static final int SELECTED_RESULT_CHANGED = 0;
	public static final int RESULT_DOUBLE_CLICKED = 1;
	public static final int PRESSED_DELETE_ON_RESULT = 2;
	
	public void actionPerformed(Object[] selectedResult, int idDoEvento);
}

package com.lib.icontrol.crud.busca;

public interface ParamsBuscaListener {
	
	/**
	 * Event ids passed to notifyParamsBuscaListeners; any other value notifies nobody.
	 */
	public static final int PARAMETROS_MUDARAM = 0;
	public static final int ACTION_PERFORMED = 1;
	
	/**
	 * Notificação de mudança nos parâmetros da busca para a entidade correspondente.
	 *
	 * @param newParamsBusca Os novos parâmetros de busca.
	 * @param oldParamsBusca Os parâmetros de busca anteriores.
	 */
	public void parametrosMudaram(Object[] newParamsBusca, Object[] oldParamsBusca);
	
	/**
	 * Método chamado para simular uma ação realizada sobre o componente do MVC que chamou esse listener.
	 */
	public void actionPerformed();
	
}

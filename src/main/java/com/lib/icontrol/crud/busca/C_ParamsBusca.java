package com.lib.icontrol.crud.busca;

/**
 * Componente para gerenciar os Parâmetros da Busca.<br><br>
 * Ele tem uma tela associada para receber os parâmetros da busca.<br>
 * E tem listeners para notificar sobre mudanças nos parâmetros dessa busca.<br><br>
 * Para ganhar acesso à propriedade <code>parametrosDaBusca</code> o controller precisa<br>
 * estar registrado como um listener.
 */
public interface C_ParamsBusca {
	
	/**
	 * Seta uma propriedade na Tela <code>ViewParamsBusca</code> associada a <code>this</code>.
	 * 
	 * @param key A chave da propriedade.
	 * @param property O objeto que vai ser setado.
	 */
	public void putProperty(String key, Object property);
	
	/**
	 * Força uma notificação de <code>parametrosMudaram</code><br>
	 * para os listeners dessa <code>DefC_Busca</code>.
	 */
	public void parametrosMudaram();
	/**
	 * Método chamado automaticamente no evento
	 * <code>actionPerformed</code> na Tela <code>ViewParamsBusca</code> associada a <code>this</code>.<br><br>
	 * Também pode ser chamado manualmente para simular um <code>actionPerformed</code>.
	 */
	public void actionPerformed();
	/**
	 * Adiciona um <code>ParamsBuscaListener</code> a <code>this</code>.
	 */
	public void addParamsBuscaListener(ParamsBuscaListener listener);
	/**
	 * Remove um <code>ParamsBuscaListener</code> de <code>this</code>.
	 */
	public void removeParamsBuscaListener(ParamsBuscaListener listener);
	/**
	 * Notifica todos os listeners de um determinado evento.
	 * @param idDoEvento O id do evento.
	 * @see ParamsBuscaListener
	 */
	public void notifyParamsBuscaListeners(int idDoEvento);
	
}

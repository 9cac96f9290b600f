/*
 * Every call does nothing: listeners are dropped and there is no view, so no parameter event is
 * ever fired.
 */
package com.lib.icontrol.crud.busca;

public class NullC_ParamsBusca implements C_ParamsBusca {
	
	public void parametrosMudaram() {}
	public void addParamsBuscaListener(ParamsBuscaListener listener) {}
	public void removeParamsBuscaListener(ParamsBuscaListener listener) {}
	public void notifyParamsBuscaListeners(int idDoEvento) {}
	public void putProperty(String key, Object property) {}
	public void actionPerformed() {}
	
}

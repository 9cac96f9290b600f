package com.lib.swing.crud.busca;

import com.lib.icontrol.crud.busca.C_ParamsBusca;
import com.lib.icontrol.crud.busca.NullC_ParamsBusca;
import com.lib.iview.crud.ViewParamsBusca;
import com.lib.swing.crud.entidade.ComponentReader;
import com.lib.swing.plus.utils.BlackAndWhiteEtchedBorder;
import com.lib.swing.utils.SwingUtils;

import java.awt.Component;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

import javax.swing.JPanel;
import javax.swing.SwingWorker;

/**
 * <p>A classe pai para {@link PnlParamsBusca} e qualquer outro painel que implemente {@link ViewParamsBusca}</p>
 *
 */
public abstract class AbstractPnlParamsBusca extends JPanel implements ViewParamsBusca{

	//so e manipulado por parametroDeBuscaChanged; cada nova alteracao cancela o worker anterior ainda pendente
	private SwingWorker<Void, Void> swBusca;

	/**
	 * LinkedHashMap keeps insertion order, so the parameter array comes out in the order the
	 * components were added; re-adding a component keeps its first position.
	 */
	protected Map<Component,ComponentReader> mapa = new LinkedHashMap<>();
	
	/**
	 * Null-object controller so event handlers can call controlador without null checks.
	 */
	private C_ParamsBusca nullControlador = new NullC_ParamsBusca();
	protected C_ParamsBusca controlador = nullControlador;
	private Component focusedComponent;

	public AbstractPnlParamsBusca() {
		setBorder(new BlackAndWhiteEtchedBorder());
	}
	/**
	 * <p>Seta o componente que vai recerber o focus quando {@link #requestFocusInWindow()} for chamado.</p>
	 * 
	 * <p>Se for null, o focus e pedido para o proprio painel.</p>
	 * 
	 * @param focusedComponent
	 */
	public void setFocusedComponent(Component focusedComponent) {
		this.focusedComponent = focusedComponent;
	}
	/**
	 * Seta o C_ParamsBusca que recebera as notificações de eventos dos campos de busca(quando criados).Se passar um null,os
	 * eventos serão ignorados.
	 * 
	 * @param controlador o controlador
	 */
	@Override
	public void setControlador(C_ParamsBusca controlador) {
		if(controlador == null){
			this.controlador = nullControlador;
		}else{
			this.controlador = controlador;
		}
	}
	/**
	 * Repassa o pedido de focus para o componente definido em {@link #setFocusedComponent(Component)}, ou para
	 * este painel se nenhum foi definido.
	 * 
	 * @return o resultado de requestFocusInWindow
	 */
	@Override
	public boolean requestFocusInWindow() {
		if(focusedComponent == null){
			return super.requestFocusInWindow();
		}else{
			return focusedComponent.requestFocusInWindow();
		}
	}
	/**
	 * <p>Retorna todos os parâmetros associados a cada componente que foi adicionado através de  {@link PnlParamsBusca#setComponent(Component, ComponentReader)} ou {@link PnlParamsBusca#add(Component, ComponentReader, javax.swing.JLabel, javax.swing.JLabel)}</p>
	 * 
	 * <p>Faz sentido sobrescrever esse metodo,se quiser usar um modelo diferente da lista.</p>
	 */
	@Override
	public Object[] getParametrosDaBusca() {

		// Returns an empty array when no component was mapped.
		List<Object> lista = new ArrayList<>();
		for(Map.Entry<Component, ComponentReader> entry : mapa.entrySet()){

			Component component = entry.getKey();
			ComponentReader componentReader = entry.getValue();
			lista.add(componentReader.getParamFromComp(component));
		}
		return lista.toArray();
	}
	/**
	 * <p>Com esta implementacao de ParametroDeBuscaChanged,so existe um metodo notificador,se isso nao for o ideal para vc,sobrescreva esse metodo.</p>
	 * 
	 * <p>O metodo interno {@link C_ParamsBusca#parametrosMudaram()} vai ser executado dentro de um Background Thread,depois de uma espera 
	 * de 400 ms.</p>
	 * 
	 * @see com.lib.iview.crud.ViewParamsBusca#parametroDeBuscaChanged()
	 */
	@Override
	public void parametroDeBuscaChanged() {
		
		// Debounce: cancel(false) does not interrupt the sleep, but the isCancelled check after it
		// stops the stale notification, so only a change followed by 400 ms of quiet reaches the
		// controller.
		if(swBusca != null && !swBusca.isDone()){
			swBusca.cancel(false);
		}
		swBusca = new SwAvisaFalha(){
			@Override
			protected Void doInBackground() throws Exception {
				Thread.sleep(400);

				// A cancel arriving after this check still lets parametrosMudaram run.
				if(!isCancelled()){
					controlador.parametrosMudaram();
				}
				return null;
			}
		};
		swBusca.execute();
	}

	/**
	 * <p>Inicia o metodo {@link C_ParamsBusca#actionPerformed()} numa background thread.</p>
	 * 
	 * @see com.lib.iview.crud.ViewParamsBusca#actionPerformed()
	 */
	@Override
	public void actionPerformed() {
		// Not debounced: every call starts its own worker, so two quick Enters run actionPerformed
		// twice, possibly concurrently.
		new SwAvisaFalha(){
			@Override
			protected Void doInBackground() throws Exception {
				controlador.actionPerformed();
				return null;
			}
		}.execute();
	}

	/**
	 * Worker that tells the user when the controller fails; a cancelled one says nothing.
	 */
	private abstract class SwAvisaFalha extends SwingWorker<Void, Void> {
		@Override
		protected void done() {
			try {
				get();
			} catch (InterruptedException | ExecutionException e) {
				SwingUtils.mostrarMsgDeErroDesconhecido(AbstractPnlParamsBusca.this);
			} catch (CancellationException e) {
			}
		}
	}
}

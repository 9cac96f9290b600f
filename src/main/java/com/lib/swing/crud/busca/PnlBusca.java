package com.lib.swing.crud.busca;

import com.lib.icontrol.crud.busca.C_Busca;
import com.lib.icontrol.crud.busca.C_ParamsBusca;
import com.lib.icontrol.crud.busca.C_ResultadosDaBusca;
import com.lib.icontrol.crud.busca.ResultsGenerator;
import com.lib.iview.crud.ViewBusca;
import com.lib.swing.plus.utils.CardListener;

import java.awt.BorderLayout;
import java.util.List;

import javax.swing.JPanel;

/**
 * <p>Trata-se de um painel de busca tipo autocompletar</p>
 * 
 * <p>Vem como  uma implementacao deste painel de busca 
 * {@link PnlParamsBusca} e um scroll  {@link ScrollResultsDaBusca}</p>
 * 
 * <p>A vantagem de usar o mesmo controlador(como é o caso desta classe)
 * eh que ufncionalidades como preencher os resultados da busca automaticamente(isso declenchado por um Document Listener) e 
 * o uso das setas direcionais ficam disponiveis facilmente.</p>
 * 
 */
public class PnlBusca extends JPanel implements ViewBusca, CardListener{

	private AbstractPnlParamsBusca pnlParametrosDaBusca;
	private ScrollResultsDaBusca scrollPane;

	/**
	 * <p>Cria um novo objeto com o painel de paramentros e com o scrollPane de resultados passados.</p>
	 * 
	 * @param pnlParametrosDaBusca o painel de parametros(se null = exception)
	 * @param scrollPane o scrollPane para exibir os resultados(se null = exception)
	 */
	public PnlBusca(AbstractPnlParamsBusca pnlParametrosDaBusca,ScrollResultsDaBusca scrollPane) {
		// Both parts are required, since every ViewBusca call is forwarded to one of them.
		if(pnlParametrosDaBusca == null || scrollPane == null){
			throw new NullPointerException();
		}
		// Vertical gap of 5 px between the parameter row and the results.
		setLayout(new BorderLayout(0, 5));

		this.pnlParametrosDaBusca = pnlParametrosDaBusca;
		add(pnlParametrosDaBusca, BorderLayout.NORTH);

		this.scrollPane = scrollPane;
		add(scrollPane, BorderLayout.CENTER);
	}
	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean requestFocusInWindow() {
		return pnlParametrosDaBusca.requestFocusInWindow();
	}
	/**
	 * @return o painel de parametros de busca associado a este painel
	 */
	public AbstractPnlParamsBusca getPnlParametrosDaBusca() {
		return pnlParametrosDaBusca;
	}
	/**
	 * @return o scroll associado a este painel
	 */
	public ScrollResultsDaBusca getScrollPane() {
		return scrollPane;
	}
	/**
	 * Seta o controlador passado tanto no painel de parametros quanto no scroll de resultados
	 * 
	 * @param controlador o controlador
	 */
	@Override
	public void setC_Busca(C_Busca controlador) {
		// The same controller serves both parts, letting the text field drive the results list
		// such as arrow-key navigation.
		pnlParametrosDaBusca.setControlador(controlador);
		scrollPane.setControlador(controlador);
	}
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void actionPerformed() {
		pnlParametrosDaBusca.actionPerformed();
	}
	/**
	 * @return o padrão de:{@link AbstractPnlParamsBusca#getParametrosDaBusca()}
	 */
	@Override
	public Object[] getParametrosDaBusca() {
		return pnlParametrosDaBusca.getParametrosDaBusca();
	}
	/**
	 * Esse é o comportamento padrão de:{@link AbstractPnlParamsBusca#parametroDeBuscaChanged()}
	 */
	@Override
	public void parametroDeBuscaChanged() {
		pnlParametrosDaBusca.parametroDeBuscaChanged();
	}
	/**
	 * Passado adiante ao pnlParametrosDaBusca,ele pode ou não tratar os tipos das propertierys que a ele é passada.
	 * 
	 * <p>O PropertyDelegate padrão({@link NullPropertyDelegate}) não seta propriedades.</p>
	 */
	@Override
	public void putProperty(String key, Object property) {
		// What happens depends on the panel's PropertyDelegate; with the default one nothing
		// happens.
		pnlParametrosDaBusca.putProperty(key, property);
	}
	@Override
	public void setControlador(C_ParamsBusca controlador) {
		pnlParametrosDaBusca.setControlador(controlador);
	}
	@Override
	public void atualizarResultado(Object[] resultadoAlterado, int index) {
		scrollPane.atualizarResultado(resultadoAlterado, index);
	}
	@Override
	public Object[] getSelectedResult() {
		return scrollPane.getSelectedResult();
	}
	@Override
	public void updateResultList(ResultsGenerator rg) {
		scrollPane.updateResultList(rg);
	}
	@Override
	public void selecionarResultado(int index) {
		scrollPane.selecionarResultado(index);
	}
	@Override
	public void clearSelection() {
		scrollPane.clearSelection();
	}
	@Override
	public void removerResultadoSelecionado() {
		scrollPane.removerResultadoSelecionado();
	}
	@Override
	public void adicionarESelecionarResultado(Object[] novoResultado) {
		scrollPane.adicionarESelecionarResultado(novoResultado);
	}
	@Override
	public void atualizarResultadoSelecionado(Object[] resultadoAlterado) {
		scrollPane.atualizarResultadoSelecionado(resultadoAlterado);
	}
	@Override
	public void setControlador(C_ResultadosDaBusca controlador) {
		scrollPane.setControlador(controlador);
	}
	@Override
	public List<Object[]> getResults() {
		return scrollPane.getResults();
	}
	/**Não faz nada*/
	@Override public void cardAdded(String cardId) {}
	/**Não faz nada*/
	@Override public void cardRemoved(String cardId) {}
	/**Não faz nada*/
	@Override public void cardSelected(String cardId) {}
}

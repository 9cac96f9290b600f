package com.lib.swing.crud.busca;

import com.lib.icontrol.crud.busca.C_ResultadosDaBusca;
import com.lib.icontrol.crud.busca.NullC_ResultadosDaBusca;
import com.lib.icontrol.crud.busca.ResultsGenerator;
import com.lib.iview.crud.ViewResultadosDaBusca;
import com.lib.swing.plus.cps.MyJScrollPane;
import com.lib.swing.plus.cps.MyJTable;
import com.lib.swing.plus.cps.MyTableModel;
import com.lib.swing.plus.utils.BlackAndWhiteEtchedBorder;
import com.lib.swing.utils.Constantes;
import com.lib.swing.utils.SwingUtils;
import com.lib.swing.utils.TableConfigurator;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

import javax.swing.AbstractAction;
import javax.swing.InputMap;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.SwingWorker;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableCellRenderer;

/**
 * Componente para ser usado na janela de busca. Ele usa internamente uma JTable
 * para apresentar os resultados.
 * 
 */
public class ScrollResultsDaBusca extends MyJScrollPane implements
		ViewResultadosDaBusca {
	private MyTableModel tblModel;
	private MyJTable tabela;
	private C_ResultadosDaBusca nullControlador = new NullC_ResultadosDaBusca();
	/**
	 * Starts as the null-object controller so the listeners below can call it before
	 * setControlador, and setControlador(null) falls back to it.
	 */
	private C_ResultadosDaBusca controlador = nullControlador;
	private boolean selecionarPrimeiroPorPadrao = true;
	private MeuSw meuSw;

	public ScrollResultsDaBusca(TableConfigurator tc) {
		tblModel = new MyTableModel();

		setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);

		tabela = new MyJTable(tblModel);
		tabela.setAutoCreateRowSorter(true);
		if(tc != null){
			tblModel.configurar(tc.columnsTitles(), tc.columnsClasses());
			tabela.setColumnsWidths(tc.columnsWidths(), tc.shouldResizeColumns());
			tabela.sortColumn(tc.sortedColumns());
		}
		tabela.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		tabela.setRowHeight(Constantes.TAMANHO_DA_LINHA_DA_TABELA);

		add(tabela);
		setViewportView(tabela);

		setBorder(new BlackAndWhiteEtchedBorder());

		tabela.getSelectionModel().addListSelectionListener(
				new ListSelectionListener() {
					public void valueChanged(ListSelectionEvent e) {
						// Only the final event of a drag or keyboard adjustment reaches the
						// controller, so it sees one change per selection.
						if (e.getValueIsAdjusting() == false) {
							controlador.selectedResultChanged();
						}
					}
				});

		tabela.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				if (e.getClickCount() == 2
						&& tabela.getSelectedRow() >= 0) {
					controlador.doubleClicked();
				}
			}
		});

		InputMap inputMap = tabela.getInputMap(JTable.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
		// The true flag binds the key release, not the press, so holding Delete fires once.
		KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0, true);
		inputMap.put(stroke, "delete");
		tabela.getActionMap().put("delete", new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
				controlador.pressedDelete();
			}
		});
	}
	
	public ScrollResultsDaBusca(){
		this(null);
	}
	
	public MyJTable getTabela(){
		return tabela;
	}
	
	public void setTableConfigurator(TableConfigurator tc){
		tblModel.configurar(tc.columnsTitles(), tc.columnsClasses());
		tabela.setColumnsWidths(tc.columnsWidths(), tc.shouldResizeColumns());
		tabela.sortColumn(tc.sortedColumns());
	}

	/**
	 * Indica se a primeira linha da tabela será selecionada por padrão.
	 * Obs.: Por padrão este parâmetro vem ativado.
	 * 
	 * @param selecionarPrimeiroPorPadrao
	 *            Boolean indicando se a primeira linha da tabela será
	 *            selecionada por padrão.
	 */
	public void setSelecionarPrimeiroPorPadrao(
			boolean selecionarPrimeiroPorPadrao) {
		this.selecionarPrimeiroPorPadrao = selecionarPrimeiroPorPadrao;
	}

	public void setControlador(C_ResultadosDaBusca controlador) {
		if (controlador == null) {
			setControlador(nullControlador);
		} else {
			this.controlador = controlador;
		}
	}

	/**
	 * Converts the view row to the model row because the table has a row sorter; returns -1 when
	 * nothing is selected.
	 */
	private int getSelectedRowIndexToModel() {
		int selIndex = tabela.getSelectedRow();
		if (selIndex >= 0) {
			return tabela.convertRowIndexToModel(selIndex);
		}

		return -1;
	}

	/**
	 * Obs: Somente o OBJETO deve ser passado para o TableCellRenderer, e NÃO a
	 * LINHA. Exemplo: Ao invés de: String string =
	 * (String)table.getValueAt(row,column); Deve ser: String string =
	 * (String)value;
	 * 
	 * @param coluna
	 * @param renderer
	 */
	public void setCellRenderer(int coluna, TableCellRenderer renderer) {
		tabela.setRenderer(coluna, renderer);
	}

	public void setHeaderAlignment(int coluna, int alingment) {
		tabela.setHeaderAlignment(coluna, alingment);
	}

	/**
	 * Limpa a tabela deixando-a vazia.
	 */
	public void limparTabela() {
		updateResultList(new ResultsGenerator() {
			public List<Object[]> generateResults() {
				return new ArrayList<Object[]>();
			}
		});
	}

	/**
	 * Atualiza a tabela com os resultados obtidos (O resultado da geração é
	 * obtido através do método: generateResults() da classe ResultsGenerator,
	 * e a tabela é atualizada em background através do SwingWorker).
	 * 
	 * @param rg
	 * @param indexSel
	 * @param notify
	 */
	public void updateResultList(ResultsGenerator rg, int indexSel,
			Runnable notify) {
		// A still-running earlier search is cancelled so its results, which may arrive later,
		// never overwrite the newer ones.
		if (meuSw != null && !meuSw.isDone()) {
			// False lets the background generateResults finish; done() then skips the update
			// because isCancelled is true.
			meuSw.cancel(false);
		}
		meuSw = new MeuSw(rg, tblModel, indexSel, notify);
		meuSw.execute();
	}

	public void updateResultList(ResultsGenerator rg, int indexSel) {
		if (meuSw != null && !meuSw.isDone()) {
			meuSw.cancel(false);
		}
		meuSw = new MeuSw(rg, tblModel, indexSel, null);
		meuSw.execute();
	}

	public void updateResultList(ResultsGenerator rg) {
		// Selects row 0 when selecionarPrimeiroPorPadrao is set, else -1, which
		// selecionarResultado ignores.
		updateResultList(rg, selecionarPrimeiroPorPadrao ? 0 : -1);
	}

	public Object[] getSelectedResult() {
		return tblModel.getValueAt(getSelectedRowIndexToModel());
	}

	public void selecionarResultado(int index) {
		// Out-of-range indexes, including -1 and any index on an empty table, are ignored instead
		// of throwing.
		if(index >= 0 && tabela.getRowCount() > index){
			tabela.setRowSelectionInterval(index, index);
		}
	}

	public void clearSelection() {
		tabela.clearSelection();
	}

	public void removerResultadoSelecionado() {
		tblModel.removeResultado(getSelectedRowIndexToModel());
	}

	public void adicionarESelecionarResultado(Object[] novoResultado) {
		int index = tblModel.addResultado(novoResultado);
		// A negative index from addResultado means no row was added, so selection and scroll are
		// left as they were.
		if(index >= 0){
			// The model index is converted because sorting may put the new row at another view
			// position.
			int indexToView = tabela.convertRowIndexToView(index);
			tabela.setRowSelectionInterval(indexToView, indexToView);
			atualizarPosicaoDoScrollVertical();
		}
	}

	public void atualizarResultadoSelecionado(Object[] resultadoAlterado) {
		tblModel.editarResultado(getSelectedRowIndexToModel(), resultadoAlterado);
	}

	public List<Object[]> getResults() {
		//Obs: Os resultados são obtidos diretamente da tableModel,
		//ao invés de ir até a tabela e pegar os valores.
		return tblModel.getResultados();
	}

	/**
	 * Atualiza o resultado, baseado na posição dele no modelo da tabela.
	 * 
	 * @param resultadoAlterado
	 * @param index
	 */
	public void atualizarResultado(Object[] resultadoAlterado, int index) {
		tblModel.editarResultado(index, resultadoAlterado);
	}

	public void removeColumn(int columnIndex) {
		tabela.removeColumn(columnIndex);
	}
	
	public void setPermiteValorIgual(boolean permiteValorIgual){
		tblModel.setPermiteValorIgual(permiteValorIgual);
	}

	private class MeuSw extends SwingWorker<List<Object[]>, Void> {
		private ResultsGenerator rg;
		private MyTableModel mtm;
		private int indexSel;
		private Runnable notify;

		private MeuSw(ResultsGenerator rg, MyTableModel mtm, int indexSel,
				Runnable notify) {
			this.rg = rg;
			this.mtm = mtm;
			this.indexSel = indexSel;
			// A no-op runnable replaces null so done() can call notify.run() unconditionally.
			if (notify == null) {
				notify = new Runnable() {
					public void run() {

					}
				};
			}
			this.notify = notify;
		}

		@Override
		protected List<Object[]> doInBackground() throws Exception {
			return rg.generateResults();
		}

		@Override
		protected void done() {
			// done() runs on the event thread, so the model and selection are updated there; a
			// cancelled worker changes nothing.
			if (!isCancelled()) {
				try {
					mtm.setResultados(get());
					selecionarResultado(indexSel);
					notify.run();
				} catch (InterruptedException | ExecutionException e) {
					// A failed search leaves the table as it was and tells the user.
					SwingUtils.mostrarMsgDeErroDesconhecido(ScrollResultsDaBusca.this);
				} catch (CancellationException e) {
				}
			}
		}
	}
}

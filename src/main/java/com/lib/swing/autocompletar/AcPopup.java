package com.lib.swing.autocompletar;

import com.lib.icontrol.crud.cadastro.Navegador;
import com.lib.iview.autocompletar.AcTableConfigurator;
import com.lib.swing.plus.cps.MyJScrollPane;
import com.lib.swing.plus.cps.MyJTable;
import com.lib.swing.plus.cps.MyTableModel;
import com.lib.swing.utils.Constantes;

import java.awt.BorderLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.JPopupMenu;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.table.TableCellRenderer;

/**
 * Esta é uma classe que mostra o popup do TxtComAutoCompletar e existe apenas
 * dentro das classes dentro deste package.<p>
 */
public final class AcPopup extends JPopupMenu {

    private MyJTable tabela;
    private MyTableModel tblModel;
    private MyJScrollPane scroll;
    private TxtComAutoCompletar meuTxt;
    private int maxVisibleRows = 5;
    private boolean showingHeader = false;

    AcPopup(final TxtComAutoCompletar meuTxt) {
        this.setLayout(new BorderLayout());
        this.setBorder(new EmptyBorder(0, 0, 0, 0));
        // The popup and the table stay unfocusable so the text field keeps focus while the user
        // types.
        this.setFocusable(false);
        this.meuTxt = meuTxt;
        tabela = meuTxt.criarTabela();
        tabela.setFocusable(false);
        tabela.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        tabela.setBorder(null);
        // The header starts hidden; configurarTabela adds it back only when column titles are
        // given.
        tabela.setTableHeader(null); //Não deixa desenhar etiquetas na tabela
        tabela.setAutoCreateRowSorter(true); //Ordena quando usuário clicar em alguma coluna
        tabela.setRowHeight(Constantes.TAMANHO_DA_LINHA_DA_TABELA);
        tblModel = new MyTableModel();
        tabela.setModel(tblModel);
        tabela.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                // Clicks on an empty table are ignored, so no item is chosen from an empty list.
                if (tabela.getRowCount() > 0) {
                    AcPopup.this.meuTxt.escolherItemDoPopup();
                    AcPopup.this.meuTxt.mouseClicked();
                }
            }
        });
        scroll = new MyJScrollPane(tabela);
        // Always showing the vertical bar keeps the column width the same whether the list scrolls
        // or not.
        scroll.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
        scroll.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        this.add(scroll);
    }

    void setMaxVisibleRows(int maxVisibleRows) {
        this.maxVisibleRows = maxVisibleRows;
    }

    /**
     * Must be called after the rows are loaded, because the height depends on the current row
     * count.
     */
    void setPopupSize(int width) {
        int rowCount = tabela.getRowCount();
        /*( rowCount > maxVisibleRows ? maxVisibleRows : rowCount) * RowHeight )
                corresponde à altura de todos os itens visíveis*/
        setPopupSize(width, tabela.getRowHeight() * (rowCount > maxVisibleRows ? maxVisibleRows : rowCount)
                + (showingHeader ? 29 : 7));
    }

    /**
     * Muda os elementos que estão contidos, através de uma lista de vetores de objetos<p>
     *
     * @param candidatos lista de objetos genéricos
     */
    void setCandidatos(List<Object[]> candidatos) {
        // Null is treated as an empty list, so the model is always cleared instead of keeping old
        // rows.
        if (candidatos == null) {
            setCandidatos(new ArrayList<>());
        }else {
            tblModel.setResultados(candidatos);
        }
    }

    /**
     * Informa se existe uma linha selecionada na tabela
     * @return true-Sim, false-Não, pode ter ou não registro
     */
    boolean existeLinhaSelecionada() {
        return tabela.getSelectedRow() >= 0;
    }

    Object[] getElementoSelecionado() {
        int selRow = tabela.getSelectedRow();
        if (selRow >= 0) {
            // The view index is mapped to the model index because the row sorter can reorder rows.
            return tblModel.getValueAt(tabela.convertRowIndexToModel(selRow));
        }
        return null;
    }

    /**
     * Retorna um objeto direcionador de registros que deverá ser usado
     * pelo painel de processos da tabela que está sendo mostrado em tela.<p>
     * 
     * Note que o tipo Navegador pode ser uma tabela filha, ou qualquer outra
     * classe que suporte o tipo Navegador.<p>
     */
    Navegador getNavegador() {
        // The scroll pane itself is the Navegador returned here.
        return scroll;
    }

    /**
     * Informa se existem linhas na página de resultados deste popup
     *
     * @return true-Existe resultados, false não existe resultados
     */
    boolean possuiDados() {
        return tabela.getRowCount() > 0;
    }

    /**
     * Configura esta tabela de popup de auto-completar de acordo com as instruções
     * de configuração abastecidas pelo utilizador em suas classes de auto-completar.
     * @param atc Dados de configuração, <b>null remove o cabeçalho da tabela.</b>
     */
    @SuppressWarnings("DuplicateStringLiteralInspection")
    void configurarTabela(AcTableConfigurator atc) {
        // showingHeader is kept in step with the header, since setPopupSize uses it for the extra
        // height.
        if (atc == null) {
            tabela.setTableHeader(null);
            showingHeader = false;
        }else {
            tblModel.configurar(atc.columnsTitles(), atc.columnsClasses());
            tabela.setColumnsWidths(atc.columnsWidths(), atc.shouldResizeColumns());
            tabela.sortColumn(atc.sortedColumns());
            Map<Integer, TableCellRenderer> overrides = atc.getOverridingRenderers();
            for (Map.Entry<Integer, TableCellRenderer> entry : overrides.entrySet()) {
                tabela.setRenderer(entry.getKey(), entry.getValue());
            }
            // A configuration without titles hides the header.
            if (atc.columnsTitles() == null) {
                tabela.setTableHeader(null);
                showingHeader = false;
            } else {
                tabela.setTableHeader();
                showingHeader = true;
            }
        }
    }

}

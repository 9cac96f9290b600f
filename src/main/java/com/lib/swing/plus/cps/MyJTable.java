/*
 * Extends JTable with index-based helpers for column widths, resizability, sortable columns, cell
 * renderers and header alignment. These apply to the column model or row sorter present at the
 * time of the call. It also keeps the last non-null header, so setTableHeader(null) can hide the
 * header and setTableHeader() can put it back.
 */
package com.lib.swing.plus.cps;

import com.lib.swing.plus.renderers.MyTblHeaderRnd;

import javax.swing.DefaultRowSorter;
import javax.swing.JTable;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

/**
 * JTable configurada por um TableConfigurator: larguras, colunas ordenaveis,
 * renderers e alinhamento do cabecalho.
 */
public class MyJTable extends JTable {
    
    /**
     * O ultimo cabecalho nao nulo, recolocado por setTableHeader().
     */
    private JTableHeader cabecalho;
    
    public MyJTable() {
        super();
    }
    
    public MyJTable(TableModel model) {
        super(model);
    }
    
    /**
     * Largura 0 e desconhecida: a coluna fica com a largura padrao.
     */
    public void setColumnsWidths(int[] larguras, boolean[] redimensionaveis) {
        for (int i = 0; i < getColumnCount(); i++) {
            final TableColumn coluna = getColumnModel().getColumn(i);
            // Indices are view columns. Entries beyond either array, and widths of zero or less,
            // leave the column as it is: widths {80, 0} on three columns set only the first.
            if (larguras != null && i < larguras.length && larguras[i] > 0) {
                coluna.setPreferredWidth(larguras[i]);
            }
            if (redimensionaveis != null && i < redimensionaveis.length) {
                coluna.setResizable(redimensionaveis[i]);
            }
        }
    }
    
    /**
     * Apenas estas colunas sao ordenadas pelo clique no cabecalho.
     */
    public void sortColumn(int[] colunas) {
        if (getRowSorter() instanceof DefaultRowSorter) {
            final DefaultRowSorter<?, ?> sorter = (DefaultRowSorter<?, ?>) getRowSorter();
            // Loops over model columns, so indices in colunas are model indices. With {0, 2} on
            // four columns only 0 and 2 sort, and a null array makes none sortable. A row sorter
            // that is not a DefaultRowSorter is left untouched.
            for (int i = 0; i < getModel().getColumnCount(); i++) {
                boolean ordenavel = false;
                for (int j = 0; colunas != null && j < colunas.length; j++) {
                    ordenavel |= colunas[j] == i;
                }
                sorter.setSortable(i, ordenavel);
            }
        }
    }
    
    public void setRenderer(int coluna, TableCellRenderer renderer) {
        getColumnModel().getColumn(coluna).setCellRenderer(renderer);
    }
    
    public void setHeaderAlignment(int coluna, int alinhamento) {
        final TableCellRenderer renderer = cabecalho.getDefaultRenderer();
        // Reuses an installed MyTblHeaderRnd instead of wrapping it again; any other renderer gets
        // wrapped.
        final MyTblHeaderRnd rnd = renderer instanceof MyTblHeaderRnd
                ? (MyTblHeaderRnd) renderer : new MyTblHeaderRnd(renderer);
        rnd.setAlignment(coluna, alinhamento);
        cabecalho.setDefaultRenderer(rnd);
    }
    
    /**
     * Esconde a coluna da view; o modelo continua com o valor.
     */
    public void removeColumn(int coluna) {
        removeColumn(getColumnModel().getColumn(coluna));
    }
    
    @Override
    public void setTableHeader(JTableHeader tableHeader) {
        if (tableHeader != null) {
            cabecalho = tableHeader;
        }
        super.setTableHeader(tableHeader);
        // Lets an enclosing JScrollPane pick up the new header, or drop it when the header is
        // null.
        configureEnclosingScrollPane();
    }
    
    /**
     * Recoloca o cabecalho retirado por setTableHeader(null).
     */
    public void setTableHeader() {
        setTableHeader(cabecalho);
    }
    
    public void setHabilitado(boolean habilitado) {
        setEnabled(habilitado);
    }
}

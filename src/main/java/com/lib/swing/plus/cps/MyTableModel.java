package com.lib.swing.plus.cps;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.swing.table.AbstractTableModel;

@SuppressWarnings("serial")
public class MyTableModel extends AbstractTableModel {
    private ArrayList<Object[]> resultados = new ArrayList<Object[]>();
    private String[] titulosDasColunas;
    private Class<?>[] classesDasColunas;
    /**
     * Starts at one column until configurar is given titles or classes.
     */
    private int numColunas = 1;
    private boolean permiteValorIgual = false;
	
	
    
    public void setPermiteValorIgual(boolean permiteValorIgual) {
		this.permiteValorIgual = permiteValorIgual;
	}
	
    /**
     * Configura esta classe
     * 
     * @param titulosDasColunas    Nome de cada coluna
     * @param classesDasColunas    Classe deste elemento
     */
    public void configurar(String[] titulosDasColunas, Class<?>[] classesDasColunas) {
        // When both arrays are given, the column count comes from the classes array, which is
        // applied last; the titles array is not trimmed to match.
        if( !Arrays.equals(this.titulosDasColunas, titulosDasColunas) ) {
            if( titulosDasColunas == null ) {
                this.titulosDasColunas = null;
            } else {// Um título está sendo definido
                // Stores a copy, so later changes to the caller's array do not alter the model.
                this.titulosDasColunas = Arrays.copyOf(titulosDasColunas, titulosDasColunas.length);
                numColunas = this.titulosDasColunas.length;
            }
        }
        if( !Arrays.equals(this.classesDasColunas, classesDasColunas) ) {
            if( classesDasColunas == null ) {
                this.classesDasColunas = null;
            } else {// Uma classe está sendo definida
                this.classesDasColunas = Arrays.copyOf(classesDasColunas, classesDasColunas.length);
                numColunas = this.classesDasColunas.length;
            }
        }
        // Always fired, even when nothing changed, so the table rebuilds its columns on every
        // call.
        this.fireTableStructureChanged();
    } /* Fim do método configurar */
    
    /**
     * Substitui todas as linhas anteriores pelos resultados informados
     * 
     * @param resultados as novas linhas da tabela
     */
    public void setResultados(List<Object[]> resultados) {
        if( resultados == null ) {
            // A null list is treated as an empty one, clearing all rows.
            setResultados(new ArrayList<Object[]>());
        } else if( resultados.isEmpty() && this.resultados.isEmpty() ) {
            // Skips the event when the model is already empty and stays empty.
            return;
        } else {
            this.resultados.clear();
            // Only the list is copied; the row arrays are shared with the caller.
            this.resultados.addAll(resultados);
            this.fireTableDataChanged();
        }
    } /* Fim do método setResultados */
    
    /**
     * Adiciona um resultado a lista; se valores iguais nao forem permitidos e ele
     * já existir, nao e adicionado novamente
     * 
     * @param resultado registro que deverá ser adiconado.
     * 
     * @return A linha na qual o objeto parâmetro ficou
     */
    public int addResultado(Object[] resultado) {
    	int indexDoResultadoAdicionado;
    	
        // A null or empty row is not added and yields -1.
        if( resultado == null || resultado.length==0 ) {
        	indexDoResultadoAdicionado = -1;
        } else {
        	// Duplicates are found by comparing element by element with Arrays.equals, and the row
        	// index of the existing copy is returned with no event fired.
        	if( !this.permiteValorIgual ) {
        		for( int i=0; i < resultados.size(); i++ ) {
        			Object[] dados = resultados.get(i);
        			if( Arrays.equals(dados, resultado) ) {
        				return i;
        			}
        		}
        	}
        	resultados.add(resultado);
        	// New rows are always appended, so the index is the last position; with 3 rows already
        	// present it is 3.
        	indexDoResultadoAdicionado = resultados.size()-1;
            fireTableRowsInserted(indexDoResultadoAdicionado, indexDoResultadoAdicionado);
        }
        
        return indexDoResultadoAdicionado;
    } /* Fim do método addResultado */
    
    /**
     * Remove um resultado da lista se ele existir
     * 
     * @param index linha que deverá ser removida.
     */
    public void removeResultado(int index) {
        // Indices out of range are ignored without an exception.
        if( this.rowIndexOk(index) ) {
            resultados.remove(index);
            this.fireTableRowsDeleted(index, index);
        }
    } /* Fim do método removeResultado */
    
    /**
     * Atualiza o resultado da lista em sua determinada posicao
     * 
     * @param index Qual linha deve ser atualizada
     * @param novoResultado registro que deverá ser colocado na linha.
     */
    public void editarResultado(int index, Object[] novoResultado) {
    	if( this.rowIndexOk(index) ) {
    		resultados.set(index, novoResultado);
    		this.fireTableRowsUpdated(index, index);
        }
    } /* Fim do método editarResultado */
    
    /**
     * Obtem todos os valores de uma linha
     * 
     * @param rowIndex Qual linha se deseja acessar
     * 
     * @return Os valores da linha, ou null se a linha nao existir
     */
	public Object[] getValueAt(int rowIndex) {
		// The array is sized by the column count, not by the row's own length; positions beyond
		// the row stay null.
		Object[] result = new Object[this.getColumnCount()];
		
		if( this.rowIndexOk(rowIndex) ) {
			for (int coluna=0; coluna<result.length; coluna++) {
				result[coluna] = this.getValueAt(rowIndex, coluna);
			}
			return result;
		}
		
		return null;
	}
	
	/**
	 * Verifica se o index de linha está dentro da tabela, se estiver ok e retorna true
	 * 
	 * @param rowIndex Qual linha se deseja acessar
	 * 
	 * @return True se ele estiver dentro, false caso contrário
	 */
	private boolean rowIndexOk(int rowIndex) {
		return (rowIndex >= 0 && rowIndex < this.getRowCount());
	}
	
	/**
	 * Verifica se o index de coluna está dentro da tabela, se estiver está ok e retorna true
	 * 
	 * @param columnIndex Qual coluna se deseja acessar
	 * 
	 * @return True se ele estiver dentro, false caso contrário
	 */
	private boolean columnIndexOk(int columnIndex) {
		return (columnIndex >= 0 && columnIndex < this.getColumnCount());
	}

    /* (non-Javadoc)
	 * @see javax.swing.table.TableModel#getRowCount()
	 */
	@Override
	public int getRowCount() {
		return resultados.size();
	}

	/* (non-Javadoc)
	 * @see javax.swing.table.TableModel#getColumnCount()
	 */
	@Override
	public int getColumnCount() {
		return numColunas;
	}

	/* (non-Javadoc)
	 * @see javax.swing.table.TableModel#getValueAt(int, int)
	 */
	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {
		if( this.rowIndexOk(rowIndex) && this.columnIndexOk(columnIndex)) {
			// A row shorter than the column count throws ArrayIndexOutOfBoundsException here,
			// since only the column count is checked.
			return resultados.get(rowIndex)[columnIndex];
		}
		
		return null;
	}

	/* (non-Javadoc)
	 * @see javax.swing.table.AbstractTableModel#getColumnName(int)
	 */
	@Override
	public String getColumnName(int columnIndex) {
		if( titulosDasColunas != null && columnIndexOk(columnIndex) ) {
            return titulosDasColunas[columnIndex];
        }
		// Without titles, the superclass letters are used, such as A, B, C.
		return super.getColumnName(columnIndex);
	}
	
	/* (non-Javadoc)
	 * @see javax.swing.table.AbstractTableModel#getColumnClass(int)
	 */
	@Override
	public Class<?> getColumnClass(int columnIndex) {
		if( classesDasColunas != null && columnIndexOk(columnIndex) ) {
            return classesDasColunas[columnIndex];
        }
		// Without classes, the superclass answers Object.class.
		return super.getColumnClass(columnIndex);
	}

	public List<Object[]> getResultados() {
		// A read-only view: it reflects later changes to the model but cannot modify it.
		return Collections.unmodifiableList(resultados);
	}
}

/*
 * Scroll pane that lets record-navigation commands move the selection of the JList or JTable it
 * shows and keep the selected row in view. The commands are first, previous, next, page down, page
 * up and last. Each Navegador call is forwarded to a navigator chosen when the viewport view is
 * set: one for JList, one for JTable, and a default one until then. Both real navigators compute
 * row positions in pixels from a row height. They compare those positions with the vertical scroll
 * bar value to decide how far to scroll.
 */
package com.lib.swing.plus.cps;

import com.lib.icontrol.crud.cadastro.Navegador;
import com.lib.icontrol.crud.cadastro.NavegadorNull;

import java.awt.Component;

import javax.swing.JList;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JViewport;

public class MyJScrollPane
extends JScrollPane implements Navegador
{
	/**
	 * Replaced by setViewportView whenever the view is a JList or JTable; a view of any other type
	 * keeps the previous navigator.
	 */
	private MeuNavegador navegador;

	public MyJScrollPane()
	{
		if (navegador == null) navegador = new MeuNavegadorNull();
	}

	public MyJScrollPane(Component view)
	{
		super(view);

		// The JScrollPane constructor calls the overridden setViewportView with the view, which
		// can set this field before this body runs. The field has no initializer, so that value
		// survives, and the null check keeps it.
		if (navegador == null) navegador = new MeuNavegadorNull();
	}

	@Override
	public void setViewportView(Component view)
	{
		super.setViewportView(view);
		final JViewport viewPort = this.getViewport();

		if (viewPort != null)
		{
			Component c = viewPort.getView();
			if (c != null)
			{
				if (c instanceof JList)
				{
					navegador = new NavegadorJList((JList<?>) c);
				}
				else if (c instanceof JTable)
				{
					navegador = new NavegadorJTable((JTable) c);
				}
			}
		}
	}

	@Override
	public void primeiro()
	{
		navegador.primeiro();
	}

	@Override
	public void proximo()
	{
		navegador.proximo();
	}

	@Override
	public void proximaPagina()
	{
		navegador.proximaPagina();
	}

	@Override
	public void paginaAnterior()
	{
		navegador.paginaAnterior();
	}

	@Override
	public void anterior()
	{
		navegador.anterior();
	}

	@Override
	public void ultimo()
	{
		navegador.ultimo();
	}

	public void atualizarPosicaoDoScrollVertical()
	{
		navegador.atualizarPosicaoDoScrollVertical();
	}

	/*####################### Navegadores*/
	private class NavegadorJList
	implements MeuNavegador
	{
		private JList list;

		private NavegadorJList(JList list)
		{
			this.list = list;
		}

		@Override
		public void primeiro()
		{
			if (list.getModel().getSize() != 0)
			{
				list.setSelectedIndex(0);
				getVerticalScrollBar().setValue(0);
			}
		}

		@Override
		public void proximo()
		{
			if (list.getModel().getSize() != 0)
			{
				// At the last row the index passes the end of the model; JList ignores such an
				// index, so the selection stays where it is.
				list.setSelectedIndex(list.getSelectedIndex() + 1);
				atualizarPosicaoDoScrollVertical();
			}
		}

		@Override
		public void proximaPagina()
		{
			int listSize = list.getModel().getSize();
			if (listSize != 0)
			{
				// Assumes rows of equal height. A list 200 pixels tall with 10 items gives
				// 20-pixel rows, and a 100-pixel visible area then holds 5 rows. From row 3 the
				// selection moves to row 8, clamped to the last index.
				int jlistLineHeight = list.getHeight() / list.getModel().getSize();
				int nLinhas = (int) list.getVisibleRect().getHeight() / jlistLineHeight;
				int registro = list.getSelectedIndex() + nLinhas;

				if (registro <= 0) registro = 0;
				else if (registro > (listSize - 1)) registro = (listSize - 1);

				list.setSelectedIndex(registro);
				atualizarPosicaoDoScrollVertical();
			}
		}

		@Override
		public void paginaAnterior()
		{
			int listSize = list.getModel().getSize();
			if (listSize != 0)
			{
				int jlistLineHeight = list.getHeight() / list.getModel().getSize();
				// Uses the same page size as proximaPagina, negated, and clamps the result at row
				// 0.
				int nLinhas = -((int) list.getVisibleRect().getHeight() / jlistLineHeight);
				int registro = list.getSelectedIndex() + nLinhas;

				if (registro <= 0) registro = 0;
				else if (registro > (listSize - 1)) registro = (listSize - 1);

				list.setSelectedIndex(registro);
				atualizarPosicaoDoScrollVertical();
			}
		}

		@Override
		public void anterior()
		{
			if (list.getModel().getSize() != 0)
			{
				list.setSelectedIndex(list.getSelectedIndex() - 1);
				atualizarPosicaoDoScrollVertical();
			}
		}

		@Override
		public void ultimo()
		{
			if (list.getModel().getSize() != 0)
			{
				list.setSelectedIndex(list.getModel().getSize() - 1);
				atualizarPosicaoDoScrollVertical();
			}
		}

		@Override
		public void atualizarPosicaoDoScrollVertical()
		{
			if (list.getSelectedIndex() == -1) return;

			JScrollBar scrllBar = getVerticalScrollBar();
			int valorScrlBarVert = scrllBar.getValue();
			double valorVisivel = list.getVisibleRect().getHeight();

			int jListLineHeight = list.getHeight() / list.getModel().getSize();
			int valorLinhaSelc = list.getSelectedIndex() * jListLineHeight;

			// If the selected row's bottom reaches the bottom of the visible area, the view
			// scrolls so the row sits at the bottom; if its top is above the visible area, the
			// view scrolls so it sits at the top. For example, with 20-pixel rows, a 100-pixel
			// view at value 0 and row 5 selected: 100 + 20 >= 0 + 100, so the value becomes 100 -
			// 100 + 20 = 20.
			if ((valorLinhaSelc + jListLineHeight) >= (valorScrlBarVert + valorVisivel))
			{
				scrllBar.setValue((int) (valorLinhaSelc - valorVisivel + jListLineHeight));
			}
			else if (valorLinhaSelc < valorScrlBarVert)
			{
				scrllBar.setValue(valorLinhaSelc);
			}
		}
	}

	private class NavegadorJTable implements MeuNavegador
	{
		private JTable tabela;

		private NavegadorJTable(JTable tabela)
		{
			this.tabela = tabela;
		}

		@Override
		public void atualizarPosicaoDoScrollVertical()
		{
			if (tabela.getSelectedRow() == -1) return;

			JScrollBar scrllBar = getVerticalScrollBar();
			int valorScrlBarVert = scrllBar.getValue();
			double valorVisivel = tabela.getVisibleRect().getHeight();
			// Row positions come from the table's common row height: the selected row index times
			// that height.
			int jtblLineSizeInPixels = tabela.getRowHeight();
			int valorLinhaSelc = tabela.getSelectedRow() * jtblLineSizeInPixels;

			validate();

			if ((valorLinhaSelc + jtblLineSizeInPixels) >= (valorScrlBarVert + valorVisivel))
			{
				scrllBar.setValue((int) (valorLinhaSelc - valorVisivel + jtblLineSizeInPixels));
			}
			else if (valorLinhaSelc < valorScrlBarVert)
			{
				scrllBar.setValue(valorLinhaSelc);
			}
		}

		@Override
		public void proximo()
		{
			if (tabela.getRowCount() > 0)
			{
				int primeiraLinha = 0;
				int ultimaLinha = tabela.getRowCount() - 1;
				int linhaSelecionada = tabela.getSelectedRow();

				// With no selection the first row is selected and the view goes to the top; at the
				// last row nothing changes.
				if (linhaSelecionada < 0)
				{
					tabela.setRowSelectionInterval(primeiraLinha, primeiraLinha);
					getVerticalScrollBar().setValue(0);
				}
				else if ((linhaSelecionada >= 0) && (linhaSelecionada < ultimaLinha))
				{
					tabela.setRowSelectionInterval(linhaSelecionada + 1, linhaSelecionada + 1);
					atualizarPosicaoDoScrollVertical();
				}
			}
		}

		@Override
		public void anterior()
		{
			if (tabela.getRowCount() != 0)
			{
				int primeiraLinha = 0;
				int ultimaLinha = tabela.getRowCount() - 1;
				int linhaSelecionada = tabela.getSelectedRow();

				// From row 0, or with no selection, the first row is selected and the view scrolls
				// to the top.
				if ((linhaSelecionada <= ultimaLinha) && linhaSelecionada > 0)
				{
					tabela.setRowSelectionInterval(linhaSelecionada - 1, linhaSelecionada - 1);
					atualizarPosicaoDoScrollVertical();
				}
				else
				{
					tabela.setRowSelectionInterval(primeiraLinha, primeiraLinha);
					getVerticalScrollBar().setValue(0);
				}
			}
		}

		@Override
		public void primeiro()
		{
			if (tabela.getRowCount() != 0)
			{
				int primeiroRegistro = 0;
				tabela.setRowSelectionInterval(primeiroRegistro, primeiroRegistro);
				getVerticalScrollBar().setValue(0);
			}
		}

		@Override
		public void ultimo()
		{
			if (tabela.getRowCount() != 0)
			{
				int ultimoRegistro = tabela.getRowCount() - 1;
				tabela.setRowSelectionInterval(ultimoRegistro, ultimoRegistro);
				atualizarPosicaoDoScrollVertical();
			}
		}

		@Override
		public void proximaPagina()
		{
			if (tabela.getRowCount() != 0)
			{
				int jtblLineSizeInPixels = tabela.getRowHeight();
				// The page size is the number of whole rows in the visible height; with no
				// selection (-1), a page of 5 lands on row 4.
				int nLinhas = (int) tabela.getVisibleRect().getHeight() / jtblLineSizeInPixels;
				int registro = tabela.getSelectedRow() + nLinhas;

				if (registro <= 0) registro = 0;
				else if (registro > (tabela.getRowCount() - 1)) registro = tabela.getRowCount() - 1;

				tabela.setRowSelectionInterval(registro, registro);
				atualizarPosicaoDoScrollVertical();
			}
		}

		@Override
		public void paginaAnterior()
		{
			if (tabela.getRowCount() != 0)
			{
				int jtblLineSizeInPixels = tabela.getRowHeight();
				int nLinhas = -((int) tabela.getVisibleRect().getHeight() / jtblLineSizeInPixels);
				int registro = tabela.getSelectedRow() + nLinhas;

				if (registro <= 0) registro = 0;
				else if (registro > (tabela.getRowCount() - 1)) registro = tabela.getRowCount() - 1;

				tabela.setRowSelectionInterval(registro, registro);
				atualizarPosicaoDoScrollVertical();
			}
		}
	}

	/**
	 * Adds the scroll-into-view step to Navegador, so the scroll pane can call it on whichever
	 * navigator is active.
	 */
	private interface MeuNavegador extends Navegador
	{
		void atualizarPosicaoDoScrollVertical();
	}

	/**
	 * Default navigator used before any list or table is shown; its scroll update does nothing.
	 */
	private class MeuNavegadorNull extends NavegadorNull implements MeuNavegador
	{
		@Override
		public void atualizarPosicaoDoScrollVertical()
		{
		}
	}
}

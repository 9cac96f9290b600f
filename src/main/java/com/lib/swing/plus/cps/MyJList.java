/*
 * Wraps a JList around a private list model that copies the given items and is the only thing that
 * changes them. Each public editing call forwards to the model, which updates its backing
 * ArrayList and then fires a list event so the view repaints. Out-of-range indexes passed to
 * remove and move are ignored.
 */
package com.lib.swing.plus.cps;

import com.lib.swing.plus.utils.BlackAndWhiteEtchedBorder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.AbstractListModel;
import javax.swing.JList;

@SuppressWarnings("unchecked")
public class MyJList<T>
extends JList<T>
{
	/**
	 * Holds the model set in the constructor; every editing method works on this instance.
	 */
	private MyListModel<T> model;

	public MyJList()
	{
		this(new ArrayList<T>());
	}

	public MyJList(List<T> items)
	{
		model = new MyListModel<>(items);
		this.setModel(model);
		this.setBorder(new BlackAndWhiteEtchedBorder());
	}

	public void limparLista()
	{
		model.limparLista();
	}

	public void adicionar(T item)
	{
		model.adicionar(item);
	}

	public void remover(int index)
	{
		model.remover(index);
	}

	public void setItens(List<T> items)
	{
		model.setItens(items);
	}

	public List<T> getItens()
	{
		// Returns a read-only view, so callers see later changes but cannot edit the list through
		// it.
		return model.getItems();
	}

	public T getElementAt(int index)
	{
		return model.getElementAt(index);
	}

	public void subirItem(int index)
	{
		model.subirItem(index);
	}

	public void descerItem(int index)
	{
		model.descerItem(index);
	}

	/*####################### MyListModel*/
	private class MyListModel<T>
	extends AbstractListModel<T>
	{
		private List<T> itens = new ArrayList<>();

		private MyListModel(List<T> items)
		{
			if (items != null)
			{
				// Copies the items, so later changes to the caller's list do not reach the model;
				// a null list gives an empty model.
				for (int i = 0; i < items.size(); i++)
				{
					this.itens.add(items.get(i));
				}
			}
		}

		@Override
		public int getSize()
		{
			return itens.size();
		}

		@Override
		public T getElementAt(int index)
		{
			return itens.get(index);
		}

		private List<T> getItems()
		{
			return Collections.unmodifiableList(itens);
		}

		private void limparLista()
		{
			int tamanho = itens.size();
			itens.clear();
			// Removed items are reported as removed, so the list's selection lets go of them.
			if (tamanho > 0)
			{
				this.fireIntervalRemoved(this, 0, tamanho - 1);
			}
		}

		private void adicionar(T item)
		{
			itens.add(item);
			model.listChanged();
		}

		private void remover(int index)
		{
			if ((index >= 0) && (index < itens.size()))
			{
				itens.remove(index);
				this.fireIntervalRemoved(this, index, index);
			}
		}

		private void setItens(List<T> items)
		{
			// Clearing first reports the old rows as removed; the new items are then announced as
			// one contents change.
			limparLista();

			if (items != null)
			{
				this.itens.addAll(items);
			}
			this.listChanged();
		}

		private void subirItem(int index)
		{
			// Index 0 has nothing above it and is left alone; for index 3, items 2 and 3 trade
			// places.
			if ((index > 0) && (index < itens.size()))
			{
				T item = itens.get(index);
				itens.set(index, itens.get(index - 1));
				itens.set(index - 1, item);
				this.listChanged();
			}
		}

		private void descerItem(int index)
		{
			// The last index, size - 1, has nothing below it and is left alone.
			if ((index >= 0) && (index < (itens.size() - 1)))
			{
				T campo = itens.get(index);
				itens.set(index, itens.get(index + 1));
				itens.set(index + 1, campo);
				this.listChanged();
			}
		}

		private void listChanged()
		{
			this.fireContentsChanged(this, -1, -1);
		}
	}
}

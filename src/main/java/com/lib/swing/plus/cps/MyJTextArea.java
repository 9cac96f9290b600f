/*
 * Text area with undo/redo, a length-limiting document filter and word wrapping.
 */
package com.lib.swing.plus.cps;

import com.lib.swing.plus.docfilters.LimitedLengthDocFilter;
import com.lib.swing.utils.UndoRedoDecorator;

import java.awt.Color;

import javax.swing.JTextArea;
import javax.swing.event.DocumentListener;
import javax.swing.text.AbstractDocument;

public class MyJTextArea
extends JTextArea
{
	/**
	 * Kept as a field so setarTamanhoMaximo can change the limit on the same filter that is
	 * installed in the document; the limit starts at 500.
	 */
	private LimitedLengthDocFilter docFilter = new LimitedLengthDocFilter(500);

	public MyJTextArea()
	{
		super();

		new UndoRedoDecorator().decorate(this);

		((AbstractDocument) this.getDocument()).setDocumentFilter(docFilter);

		setLineWrap(true);
		setWrapStyleWord(true);
	}

	public MyJTextArea pintarDeAmarelo()
	{
		// Returns this, so the call can be chained after construction.
		this.setBackground(new Color(255, 255, 204));

		return this;
	}

	public void setarTamanhoMaximo(int tamanhoMaximo)
	{
		docFilter.setTamanhoMaximo(tamanhoMaximo);
	}

	public void addDocumentListener(DocumentListener dl)
	{
		this.getDocument().addDocumentListener(dl);
	}
	
	
}

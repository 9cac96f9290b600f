package com.lib.swing.plus.cps;

import com.lib.swing.utils.UndoRedoDecorator;

import java.awt.Color;

import javax.swing.JTextPane;
import javax.swing.text.Document;

/**
 * Esta classe e derivada de {@link JTextPane}, e a unica 
 * coisa que adiciona a funcionalidade de dar undo e redo nas acoes.
 * 
 */
public class MyJTextPane extends JTextPane {
	/**
	 * Objeto <code>UndoRedoDecorator</code> que vai escutar o Document
	 * que for setado ao JTextPane.
	 */
	private UndoRedoDecorator undoRedoDecorator;
	
	/**
	 * Construtor padrao que define o objeto <code>UndoRedoDecorator</code>
	 * para escutar o {@link Document} que for setado.
	 */
	public MyJTextPane() {
		// The decorator is created lazily because JTextPane's constructor calls setDocument before
		// this field initializer runs; a field initializer would replace the instance already
		// attached there.
		this.getUndoRedoDecorator().decorate(this);
	}
	
	/**
	 * Desfaz uma acao modificadora do {@link Document}.
	 * 
	 */
	public void undo() {
		this.getUndoRedoDecorator().undo();
	}
	
	/**
	 * Refaz uma acao modificadora do {@link Document}.
	 * 
	 */
	public void redo() {
		this.getUndoRedoDecorator().redo();
	}
	
	/* (non-Javadoc)
	 * @see javax.swing.JTextPane#setDocument(javax.swing.text.Document)
	 */
	@Override
	public void setDocument(Document doc) {
		super.setDocument(doc);
		
		// Reads the document back through getDocument rather than using doc, so the listener sits
		// on whatever document the superclass actually installed.
		this.getUndoRedoDecorator().decorate(this.getDocument());
	}
	
	/**
	 * Define a cor de fundo para um tom amarelo claro.<br>
	 * 
	 * @return Esta propria instancia de <code>MyJTextPane</code>.
	 * 
	 */
	public JTextPane pintarDeAmarelo() {
		// Light yellow, RGB 255, 255, 204.
		this.setBackground( new Color(0xFF, 0xFF, 0xCC) );
		return this;
	}
	
	/**
	 * Obtem o objeto <code>UndoRedoDecorator</code> e o inicializa se necessario.
	 * 
	 * @return O objeto <code>UndoRedoDecorator</code> que vai escutar o Document
	 * que for setado ao JTextPane.
	 * 
	 */
	private UndoRedoDecorator getUndoRedoDecorator() {
		if( undoRedoDecorator == null ) {
			undoRedoDecorator = new UndoRedoDecorator();
		}
		return undoRedoDecorator;
	}
}

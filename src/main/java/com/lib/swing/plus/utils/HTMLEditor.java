package com.lib.swing.plus.utils;

import com.lib.swing.plus.cps.MyHTMLEditorKit;
import com.lib.swing.plus.cps.MyJTextPane;

import java.awt.Color;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;
import java.io.StringReader;

import javax.swing.Action;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Element;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyledEditorKit;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLEditorKit;

/**
 * HTML-mode text pane that keeps its own HTMLDocument reference, so every edit method works on the
 * document created at startup.
 */
public class HTMLEditor extends MyJTextPane {
	/**
	 * Replaced only by startNewDocument; setText may reuse it or swap in a new document, depending
	 * on the editor kit.
	 */
	private HTMLDocument document;

	/** Alinhamento a sua esquerda. */
	public static final String LEFT_ALIGN = "left";
	/** Alinhamento centralizado. */
	public static final String CENTER_ALIGN = "center";
	/** Alinhamento a sua direita. */
	public static final String RIGHT_ALIGN = "right";
	/** Justifica o texto. */
	public static final String JUSTIFY_ALIGN = "justify";

	/**
	 * Default font size applied in initializeEditor; setFontSize changes only the selection, not
	 * this field.
	 */
	private int fontSize = 14;

	public HTMLEditor() {
		super();
		// Configura o editor:
		initializeEditor();
	}

	/**
	 * Initialize the HTMLEditor
	 */
	private void initializeEditor() {
		// Ativa o modo HTML!
		setContentType("text/html");

		// Create an new HTMLEditorKit...
		MyHTMLEditorKit editorKit = new MyHTMLEditorKit();
		// The kit is installed before startNewDocument, because the new document comes from
		// getEditorKit().createDefaultDocument().
		setEditorKit(editorKit);

		// Allow for drag and drop operations...
		setDragEnabled(true);

		startNewDocument();
		// Makes the pane use the component font and color set just below when it renders HTML.
		putClientProperty("JEditorPane.honorDisplayProperties", Boolean.TRUE);

		// Configs:
		setFont(new Font("Arial", Font.PLAIN, fontSize));
		setForeground(Color.black);
	}

	/**
	 * Inicia um novo documento limpo para o JEditorPane.
	 */
	private void startNewDocument() {
		// Create a new document with a document length default...
		document = (HTMLDocument) getEditorKit().createDefaultDocument();

		// Set the new document for the Pane...
		setDocument(document);

	}

	/** Quando ativado negrita todos os textos aplicar negrita. */
	private Action boldAction = new StyledEditorKit.BoldAction();
	/** Quando ativado sublinha todos os textos aplicar sublinhado. */
	private Action underlineAction = new StyledEditorKit.UnderlineAction();
	/** Quando ativado italiza todos os textos aplicar itálico. */
	private Action italicAction = new StyledEditorKit.ItalicAction();

	// ---------- USE PARA BTNS COMO BOTÂO NORMAL
	/** Aplica ou retira negrita em alguns textos do JTextComponent. */
	public void bold() {
		// A null event still works, because StyledEditorKit actions fall back to the focused text
		// component; with no focused editor they do nothing.
		boldAction.actionPerformed(null);
	}

	/** Aplica ou retira itálico em alguns textos do JTextComponent. */
	public void italic() {
		italicAction.actionPerformed(null);
	}

	/** Aplica ou retira sublinhado em alguns textos do JTextComponent. */
	public void underline() {
		underlineAction.actionPerformed(null);
	}

	// ---------- USE PARA BTNS COMO ITEM DE LISTA
	/** Aplica alinhamento a esquerda. */
	public void leftAlign() {
		setAlignment(LEFT_ALIGN);
	}

	/** Aplica alinhamento a centralizado. */
	public void centerAlign() {
		setAlignment(CENTER_ALIGN);
	}

	/** Aplica alinhamento a direita. */
	public void rightAlign() {
		setAlignment(RIGHT_ALIGN);
	}

	/** Justifica o texto selecionado do JTextComponent. */
	public void justifyAlign() {
		setAlignment(JUSTIFY_ALIGN);
	}
	// ----------

	/**
	 * Applies the specified alignment to the current paragraph or to the paragraphs
	 * represented in the current selection.
	 * 
	 * @param {String} alignment The alignment value (left, center, right, justify)
	 */
	public void setAlignment(String alignment) {

		// Only the alignment is set; each paragraph keeps its own tag and other attributes.
		MutableAttributeSet attr = new SimpleAttributeSet();

		// Apply the new alignment
		attr.addAttribute(HTML.Attribute.ALIGN, alignment);

		// Apply the new attributes...
		int startSelection = getSelectionStart();
		int endSelection = getSelectionEnd();
		// Applied to every paragraph in the selection. With no selection the length is 0, so only
		// the caret's paragraph changes. false adds the alignment to each paragraph's own set,
		// replacing only its old alignment.
		document.setParagraphAttributes(startSelection, (endSelection - startSelection), attr, false);
	}

	/**
	 * Applies the specified Color to the current selection.
	 * 
	 * @param {Color} cor Cor escolhida.
	 */
	public void setColor(Color cor) {
		// Create a new StyledEditorKit.ForegroundAction...
		new StyledEditorKit.ForegroundAction("Color", cor).actionPerformed(null);
	}

	/**
	 * Applies the specified font family to the current selection.
	 * 
	 * @param {String} fontFamily Nome da fontes a ser aplicadas.
	 */
	public void setFontFamily(String fontFamily) {
		// Create a new StyledEditorKit.FontFamilyAction...
		new StyledEditorKit.FontFamilyAction(fontFamily, fontFamily).actionPerformed(null);
	}

	/**
	 * Applies the specified font size to the current selection.
	 * 
	 * @param {int} fontSize Tamanho da fonte da seleção.
	 */
	public void setFontSize(int fontSize) {
		// Create a new StyledEditorKit.FontSizeAction...
		new StyledEditorKit.FontSizeAction(String.valueOf(fontSize), fontSize).actionPerformed(null);
	}

	/**
	 * Gets the current HTML body text of the HTMLEditor, body text.
	 * 
	 * @return {String} htmlText Texto no formato HTML.
	 */
	public String getHtml() {
		// Returns the whole serialized document, including the html and head tags, not only the
		// body.
		return getText();
	}

	/**
	 * Sets the HTML text of the current document, this must be a full HTML
	 * document with <html> tags etc.
	 * 
	 * @param {String} html html to enter to the editor...
	 */
	public void setHtml(final String html) {
		setText(html);
	}

	/**
	 * Inserts the HTML text at the selected location.
	 * 
	 * @param {String} html     html text to insert into the editor.
	 * @param {int}    location insert position.
	 */
	public void insertHTML(final String html, final int location) {
		// Assumes the installed kit is an HTMLEditorKit; MyHTMLEditorKit is installed at startup.
		final HTMLEditorKit kit = ((HTMLEditorKit) getEditorKit());
		final StringReader reader = new StringReader(html);
		try {
			kit.read(reader, document, location);
		} catch (final IOException | BadLocationException e1) {
			// An invalid location inserts nothing, and the caller is told.
			throw new IllegalArgumentException(e1);
		}
	}

	/**
	 * Gets the current selected font/paragraph style, vital for styling the
	 * document.
	 * 
	 * @return {AttributeSet}
	 */
	public AttributeSet getCurrentStyle() {
		// Get the characterElement from the current document...
		int currentSelection = getCaretPosition() - 1;
		// At caret 0 the character at offset 0 is used, because there is no character before it.
		if (currentSelection < 0) {
			currentSelection = 0;
		}

		// Uses the style of the character just before the caret, so pasted text continues the
		// formatting of the text it follows.
		final Element characterElement = document.getCharacterElement(currentSelection);
		return characterElement.getAttributes();

	}

	@Override
	public void paste() {
		// Pastes plain text only: any HTML on the clipboard is dropped and the text takes the
		// current style. It inserts at the caret without replacing the selected text.
		final Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
		try {
			final String texto = (String) clipboard.getData(DataFlavor.stringFlavor);
			document.insertString(getCaretPosition(), texto, getCurrentStyle());
		} catch (final UnsupportedFlavorException | IOException | BadLocationException e1) {
		}
	}
}

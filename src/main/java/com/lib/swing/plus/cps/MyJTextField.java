/*
 * Text field with undo/redo and a length-limiting filter, plus helpers for int and Date values.
 * Its text is read through a configurator shared by all instances. The Date helpers go through a
 * converter held by each field, which defaults to ConversorNull; getDate parses the configured
 * text that getText returns.
 */
package com.lib.swing.plus.cps;

import com.lib.java.utils.NullStringConfigurator;
import com.lib.java.utils.StringConfigurator;
import com.lib.model.cnv.Conversor;
import com.lib.model.cnv.ConversorNull;
import com.lib.swing.plus.docfilters.LimitedLengthDocFilter;
import com.lib.swing.utils.UndoRedoDecorator;

import java.awt.Color;
import java.awt.Dimension;
import java.util.Date;

import javax.swing.JTextField;
import javax.swing.event.DocumentListener;
import javax.swing.text.AbstractDocument;
import javax.swing.text.Document;
import javax.swing.text.DocumentFilter;

public class MyJTextField extends JTextField {
	public MyJTextField() {
		this(null);
	}

	public MyJTextField(String text) {
		super(text);

		new UndoRedoDecorator().decorate(this);

		setDocumentFilter(new LimitedLengthDocFilter());
	}

	@Override
	public String getText() {
		String superText = super.getText();
		// Null text becomes an empty string; otherwise the static configurator rewrites the text
		// unless this field has it turned off.
		return (superText == null) ? "" : (strCnfEnabled) ? strCnf.configurarString(superText) : superText;
	}

	public void setText(Integer text) {
		// A null Integer is shown as the text null.
		super.setText(String.valueOf(text));
	}

	public int getInt() {
		String text = getText();
		// Only plain digit strings are parsed, so -5 or 1.5 give 0. Digits beyond the int range,
		// such as 3000000000, make Integer.valueOf throw NumberFormatException.
		if (text.matches("[0-9]+")) {
			return Integer.valueOf(text);
		} else {
			return 0;
		}
	}

	public MyJTextField pintarDeAmarelo() {
		this.setBackground(new Color(255, 255, 204));
		return this;
	}

	/**
	 * Called from the constructor; a document that is not an AbstractDocument gets no filter.
	 */
	public final void setDocumentFilter(DocumentFilter docFilter) {
		Document myDocument = getDocument();
		if (myDocument instanceof AbstractDocument) {
			((AbstractDocument) myDocument).setDocumentFilter(docFilter);
		}
	}

	public void addDocumentListener(DocumentListener dl) {
		getDocument().addDocumentListener(dl);
	}

	// Melhoria ao JTextField
	public void setPreferredWidth(int width) {
		// Keeps the current preferred height; from then on the preferred size is fixed and no
		// longer follows text or font changes.
		super.setPreferredSize(new Dimension(width, super.getPreferredSize().height));
	}
	
	private Conversor<Date, String> conversorDeData = new ConversorNull<Date, String>();
	
	public void setText(Date date){
		setText(conversorDeData.convertForward(date));
	}
	
	public Date getDate(){
        return conversorDeData.convertReverse(getText());
	}
	
	public void setConversorDeData(Conversor<Date, String> conversorDeData){
		if(conversorDeData == null){
			this.conversorDeData = new ConversorNull<Date, String>();
		}else{
			this.conversorDeData = conversorDeData;
		}
	}
	
	/**
	 * Static, so replacing it through setStringConfigurator changes getText for every field at
	 * once; null restores NullStringConfigurator.
	 */
	private static StringConfigurator strCnf = new NullStringConfigurator();
	private boolean strCnfEnabled = true;
	
	public static void setStringConfigurator(StringConfigurator strCnf){
		if(strCnf == null){
			MyJTextField.strCnf = new NullStringConfigurator();
		}else{
			MyJTextField.strCnf = strCnf;
		}
	}
	
	public boolean isStrCnfEnabled() {
		return strCnfEnabled;
	}

	public void setStrCnfEnabled(boolean strCnfEnabled) {
		this.strCnfEnabled = strCnfEnabled;
	}
}

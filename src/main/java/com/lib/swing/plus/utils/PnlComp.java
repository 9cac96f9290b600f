/*
 * Wraps one caller-supplied component in a panel with a bold label above it and optional spacing
 * around it, and routes focus and background calls to the inner parts. Every constructor funnels
 * into the five-argument one, which only records the label text, alignment and spacing flags.
 * Nothing is built until setComponent runs, which creates the label, places both parts in pnl and
 * wraps pnl in a spacer panel. Background changes and focus requests reach the pieces built there,
 * so they take full effect only after setComponent.
 */
package com.lib.swing.plus.utils;

import com.lib.swing.plus.cps.MyJPanel;
import com.lib.swing.utils.SwingUtils;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

// painel que exibe um componente com um JLabel acima dele
public class PnlComp extends MyJPanel {
	
	private JLabel lbl;
	/**
	 * Stays 0 unless the constructor receives one of the five accepted alignment constants; 0
	 * equals SwingConstants.CENTER, so an unknown value such as SwingConstants.TOP centers the
	 * label.
	 */
	private int lblHorTextPosition;
	private String textoDoJLabel;
	private boolean addEspacoAEsquerda, addEspacoAcima, addLabel;
	protected Component comp;
	
	public PnlComp() {
		this(" ");
	}
	
	public PnlComp(String textoDoJLabel) {
		this(textoDoJLabel, SwingConstants.LEFT);
	}

	public PnlComp(String textoDoJLabel, int lblHorTextPosition) {
		this(textoDoJLabel, lblHorTextPosition, true, true);
	}
	
	public PnlComp(boolean addEspacoAEsquerda, boolean addEspacoAcima) {
		this(" ", SwingConstants.LEFT, addEspacoAEsquerda, addEspacoAcima);
	}
	
	public PnlComp(boolean addLabel, boolean addEspacoAEsquerda, boolean addEspacoAcima) {
		this(" ", addLabel, SwingConstants.LEFT, addEspacoAEsquerda, addEspacoAcima);
	}
	
	public PnlComp(String textoDoJLabel, boolean addEspacoAEsquerda, boolean addEspacoAcima) {
		this(textoDoJLabel, SwingConstants.LEFT, addEspacoAEsquerda, addEspacoAcima);
	}
	
	public PnlComp(String textoDoJLabel, int lblHorTextPosition, boolean addEspacoAEsquerda, boolean addEspacoAcima) {
		this(textoDoJLabel, true, lblHorTextPosition, addEspacoAEsquerda, addEspacoAcima);
	}
	
	public PnlComp(String textoDoJLabel, boolean addLabel, int lblHorTextPosition, boolean addEspacoAEsquerda, boolean addEspacoAcima) {
		// A null text becomes empty, so the contains("<html>") check in setComponent never meets a
		// null.
		this.textoDoJLabel = ( textoDoJLabel == null ? "" : textoDoJLabel );
		this.addEspacoAEsquerda = addEspacoAEsquerda;
		this.addEspacoAcima = addEspacoAcima;
		this.addLabel = addLabel;
		switch(lblHorTextPosition) {
			case SwingConstants.CENTER:
			case SwingConstants.TRAILING:
			case SwingConstants.LEADING:
			case SwingConstants.LEFT:
			case SwingConstants.RIGHT:
				this.lblHorTextPosition = lblHorTextPosition;
		}
	}
	
	private JPanel pnl = new JPanel( new BorderLayout( 0, 3 ) ); //0, 3 é o hgap e vgap, ja que aqui eu quero colocar um espaco entre a label e outro compi
	private PnlComEspaco pnlComEspaco;
	
	public PnlComp setComponent(Component component) {
		this.comp = component;
		// The label is created even when addLabel is false, so getLbl then returns a label that is
		// never shown, and it returns null before this method runs.
		lbl = new LblNegrito();
		if ( addLabel ) {
			lbl.setHorizontalAlignment( lblHorTextPosition );
			// Left-aligned plain text gets a leading space, e.g. "Nome" becomes " Nome"; HTML text
			// is left alone because Swing renders a label as HTML only when its text starts with
			// "<html>".
			if ( (lblHorTextPosition == SwingConstants.LEFT || lblHorTextPosition == SwingConstants.LEADING) && !textoDoJLabel.contains("<html>"))
				lbl.setText(" " + textoDoJLabel);
			else 
				lbl.setText( textoDoJLabel );
			pnl.add(lbl, BorderLayout.PAGE_START);
		}
		pnl.add( component,  BorderLayout.CENTER);
		
		setLayout( new CardLayout( 0, 0));
		// The space above is the 3 in the first PnlComEspaco argument and the left space is the 4
		// in the third; with both flags false the spacer is still added with all zeros, so
		// pnlComEspaco is always set after this.
		if ( addEspacoAEsquerda && addEspacoAcima ) {
			add( pnlComEspaco = new PnlComEspaco( pnl, 3, 0, 4, 0 ) );
		} else if ( addEspacoAcima ) {
			add( pnlComEspaco = new PnlComEspaco( pnl, 3, 0, 0, 0 ) );
		} else if ( addEspacoAEsquerda ) {
			add( pnlComEspaco = new PnlComEspaco( pnl, 0, 0, 4, 0 ) );
		} else {
			add( pnlComEspaco = new PnlComEspaco( pnl, 0, 0, 0, 0 ) );
		}
		// With one column, a JTextField's preferred width is a single character, so the fields
		// inside the component don't widen the panel and take their width from the layout.
		for (JTextField txt : SwingUtils.getTypesWithinContainer(component, JTextField.class)) 
			txt.setColumns(1);
		
		return this;
	}
	
	public JLabel getLbl() {
		return lbl;
	}
	
	/**
	 * pnl is still null if the superclass constructor calls this, since field initializers run
	 * after it; pnlComEspaco stays null until setComponent.
	 */
	public void setBackground(Color bg) {
		if (pnl != null)
			pnl.setBackground(bg);
		if (pnlComEspaco != null)
			pnlComEspaco.setBackground(bg);
		super.setBackground(bg);
	};

	@Override
	public boolean requestFocusInWindow() {
		// Before setComponent there is no component, so the panel itself takes the focus request.
		if ( comp == null )
			return super.requestFocusInWindow();
		return comp.requestFocusInWindow();
	}

	public Component getComp() {
		return comp;
	}
}

/*
 * One row of the permission grid: a description label followed by four fixed cells, each holding
 * either a checkbox or an empty spacer, for Acessar, Adicionar, Alterar and Apagar. It loads the
 * checkbox states from an access-profile object by reflection, using nomeDoCampo to build the
 * getter names. It reports the states back as a ValorDaPermissao in which absent columns are null.
 */
package com.lib.swing.perfildeacesso;

import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

class PnlPermissao extends JPanel {

	private MyCheckBox chkAcessar;
	private MyCheckBox chkAdicionar;
	private MyCheckBox chkAlterar;
	private MyCheckBox chkApagar;
	private IDimensoes dimensoes;
	private String nomeDoCampo;

	PnlPermissao( IDimensoes dimensoes, String descricao, String nomeDoCampo,
			boolean acessar, boolean adicionar, boolean alterar, boolean apagar ) {
		// Assigned first because MyCheckBox reads dimensoes when it is constructed.
		this.dimensoes = dimensoes;

		setLayout( (new FlowLayout( FlowLayout.LEADING, dimensoes.getXFlowLayout(), dimensoes.getYFlowLayout() )) );

		setMaximumSize( new Dimension( dimensoes.getXPainel(), dimensoes.getYPainel() ) );
		setMinimumSize( new Dimension( dimensoes.getXPainel(), dimensoes.getYPainel() ) );

		setBorder( dimensoes.getBorder() );

		this.nomeDoCampo = nomeDoCampo;

		add( new LblDescricaoPnl( descricao, dimensoes ) );

		// A spacer replaces a missing checkbox so every row keeps four equal cells aligned with
		// the header toggles.
		if ( acessar ) {
			chkAcessar = new MyCheckBox();
			add( chkAcessar );
		} else {
			add( new LblEspaco( dimensoes ) );
		}

		if ( adicionar ) {
			chkAdicionar = new MyCheckBox();
			add( chkAdicionar );
		} else {
			add( new LblEspaco( dimensoes ) );
		}

		if ( alterar ) {
			chkAlterar = new MyCheckBox();
			add( chkAlterar );
		} else {
			add( new LblEspaco( dimensoes ) );
		}

		if ( apagar ) {
			chkApagar = new MyCheckBox();
			add( chkApagar );
		} else {
			add( new LblEspaco( dimensoes ) );
		}
	}

	public MyCheckBox getChkAcessar() {
		return chkAcessar;
	}

	public MyCheckBox getChkAdicionar() {
		return chkAdicionar;
	}

	public MyCheckBox getChkAlterar() {
		return chkAlterar;
	}

	public MyCheckBox getChkApagar() {
		return chkApagar;
	}

	ValorDaPermissao getValorDaPermissao() {
		// Absent columns give null rather than false, so a missing permission can be told apart
		// from an unchecked one.
		return new ValorDaPermissao( nomeDoCampo,
				(chkAcessar == null ? null : chkAcessar.isSelected()),
				(chkAdicionar == null ? null : chkAdicionar.isSelected()),
				(chkAlterar == null ? null : chkAlterar.isSelected()),
				(chkApagar == null ? null : chkApagar.isSelected()) );
	}

	/**
	 * Each present checkbox is set from a public no-argument getter named by a prefix plus
	 * nomeDoCampo; for example, nomeDoCampo "Cliente" reads isAcessaCliente. A missing getter, a
	 * non-Boolean result or a null return throws, and checkboxes set before the failure keep their
	 * new values.
	 */
	void setPerfilDeAcesso( Object perfilDeAcesso, Class<?> classe )
			throws Exception {
		if ( chkAcessar != null ) {
			chkAcessar.setSelected(
					( (Boolean)classe.getMethod( "isAcessa" + nomeDoCampo ).invoke( perfilDeAcesso ) ) );
		}
		if ( chkAdicionar != null ) {
			chkAdicionar.setSelected(
					( (Boolean)classe.getMethod( "isAdiciona" + nomeDoCampo ).invoke( perfilDeAcesso ) ) );
		}
		if ( chkAlterar != null ) {
			chkAlterar.setSelected(
					( (Boolean)classe.getMethod( "isAltera" + nomeDoCampo ).invoke( perfilDeAcesso ) ) );
		}
		if ( chkApagar != null ) {
			chkApagar.setSelected(
					( (Boolean)classe.getMethod( "isApaga" + nomeDoCampo ).invoke( perfilDeAcesso ) ) );
		}
	}

	void setHabilitar( boolean habilitar ) {
		if ( chkAcessar != null ) {
			chkAcessar.setEnabled( habilitar );
		}
		if ( chkAdicionar != null ) {
			chkAdicionar.setEnabled( habilitar );
		}
		if ( chkAlterar != null ) {
			chkAlterar.setEnabled( habilitar );
		}
		if ( chkApagar != null ) {
			chkApagar.setEnabled( habilitar );
		}
	}

	/**
	 * Inner class so it can size itself from the row's dimensoes. It starts unselected, is not
	 * focusable and is centred in its cell.
	 */
	private class MyCheckBox extends JCheckBox {

		MyCheckBox() {
			setSelected( false );
			setFocusable( false );
			setPreferredSize( new Dimension( dimensoes.getXCp(), dimensoes.getYCp() ) );
			setHorizontalAlignment( SwingConstants.CENTER );
		}

	}
}

/*
 * Header row for a group of permission rows, with one toggle per column (Acessar, Adicionar,
 * Alterar, Apagar) that at least one row has. Pressing a toggle sets every checkbox in its column.
 * Changing any checkbox recomputes the toggle, which is selected only when all present checkboxes
 * in that column are. The flags listenJTbn and listenCheckBoxes break the loop between the two
 * kinds of listener, and setPerfilDeAcesso loads every row with checkbox listening off before
 * recomputing the toggles once.
 */
package com.lib.swing.perfildeacesso;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JToggleButton;

class PnlGrupo extends JPanel {

	private List<PnlPermissao> paineisDePermissao = new ArrayList<>();
	private MyJToggleButton btnAcessar;
	private MyJToggleButton btnAdicionar;
	private MyJToggleButton btnAlterar;
	private MyJToggleButton btnApagar;
	/**
	 * These four getters let one listener class and atualizarTBtn work on any column by choosing
	 * which checkbox of a PnlPermissao to read. Each may yield null for a row without that column.
	 */
	private JCheckboxGetter getChkAcessar = new JCheckboxGetter() {

		public JCheckBox getJCheckBox( PnlPermissao pnl ) {
			return pnl.getChkAcessar();
		}

	};
	private JCheckboxGetter getChkAdicionar = new JCheckboxGetter() {

		public JCheckBox getJCheckBox( PnlPermissao pnl ) {
			return pnl.getChkAdicionar();
		}

	};
	private JCheckboxGetter getChkAlterar = new JCheckboxGetter() {

		public JCheckBox getJCheckBox( PnlPermissao pnl ) {
			return pnl.getChkAlterar();
		}

	};
	private JCheckboxGetter getChkApagar = new JCheckboxGetter() {

		public JCheckBox getJCheckBox( PnlPermissao pnl ) {
			return pnl.getChkApagar();
		}

	};
	/**
	 * When false, checkbox changes do not recompute the toggles. It is cleared while a toggle or
	 * setPerfilDeAcesso writes many checkboxes.
	 */
	private boolean listenCheckBoxes = true;
	/**
	 * When false, toggle changes are not pushed to the checkboxes. It is cleared while
	 * atualizarTBtn sets a toggle from the checkboxes.
	 */
	private boolean listenJTbn = true;
	private IDimensoes dimensoes;

	PnlGrupo( List<PnlPermissao> paineisDePermissao, IDimensoes dimensoes ) {
		this.paineisDePermissao = paineisDePermissao;
		this.dimensoes = dimensoes;

		setLayout( (new FlowLayout( FlowLayout.LEADING, dimensoes.getXFlowLayout(), dimensoes.getYFlowLayout() )) );

		// An empty description label keeps the toggles aligned above the checkbox columns of the
		// rows.
		add( new LblDescricaoPnl( "", dimensoes ) );

		// Fixed minimum and maximum sizes keep the header as wide and as tall as each row.
		setMaximumSize( new Dimension( dimensoes.getXPainel(), dimensoes.getYPainel() ) );
		setMinimumSize( new Dimension( dimensoes.getXPainel(), dimensoes.getYPainel() ) );

		// This must run after dimensoes is set, because MyJToggleButton reads it.
		configurar();
	}

	private void configurar() {
		// A toggle is created the first time any row has that column. Every row's checkbox in that
		// column then gets a listener bound to that same toggle.
		for (PnlPermissao painel : paineisDePermissao) {
			JCheckBox chkAcessar = painel.getChkAcessar();
			JCheckBox chkAdicionar = painel.getChkAdicionar();
			JCheckBox chkAlterar = painel.getChkAlterar();
			JCheckBox chkApagar = painel.getChkApagar();

			if ( chkAcessar != null ) {
				if ( btnAcessar == null ) {
					btnAcessar = new MyJToggleButton( "Acessar" );
					btnAcessar.addItemListener( new TBtnItemListener( getChkAcessar ) );
					add( btnAcessar );
				}
				chkAcessar.addItemListener( new JCheckBoxItemListener( btnAcessar, getChkAcessar ) );
			}
			if ( chkAdicionar != null ) {
				if ( btnAdicionar == null ) {
					btnAdicionar = new MyJToggleButton( "Adicionar" );
					btnAdicionar.addItemListener( new TBtnItemListener( getChkAdicionar ) );
					add( btnAdicionar );
				}
				chkAdicionar.addItemListener( new JCheckBoxItemListener( btnAdicionar, getChkAdicionar ) );
			}
			if ( chkAlterar != null ) {
				if ( btnAlterar == null ) {
					btnAlterar = new MyJToggleButton( "Alterar" );
					btnAlterar.addItemListener( new TBtnItemListener( getChkAlterar ) );
					add( btnAlterar );
				}
				chkAlterar.addItemListener( new JCheckBoxItemListener( btnAlterar, getChkAlterar ) );
			}
			if ( chkApagar != null ) {
				if ( btnApagar == null ) {
					btnApagar = new MyJToggleButton( "Apagar" );
					btnApagar.addItemListener( new TBtnItemListener( getChkApagar ) );
					add( btnApagar );
				}
				chkApagar.addItemListener( new JCheckBoxItemListener( btnApagar, getChkApagar ) );
			}
		}
		// Adding a component already in this panel moves it to the end. These four adds therefore
		// fix the column order after the label and put a spacer where no row has the column. For
		// example, if only Alterar exists, the order is label, spacer, spacer, Alterar, spacer.
		add( (btnAcessar == null) ? new LblEspaco( dimensoes ) : btnAcessar );
		add( (btnAdicionar == null) ? new LblEspaco( dimensoes ) : btnAdicionar );
		add( (btnAlterar == null) ? new LblEspaco( dimensoes ) : btnAlterar );
		add( (btnApagar == null) ? new LblEspaco( dimensoes ) : btnApagar );
	}

	/**
	 * Selects btn only if every non-null checkbox in the column is selected, and stops at the
	 * first unselected one. For example, with Acessar checked, unchecked and absent in three rows,
	 * the second row ends the loop and btn is cleared. listenJTbn stays off while btn changes, so
	 * its listener does not rewrite the column, and it is restored on both exits.
	 */
	private void atualizarTBtn( JCheckboxGetter chkGetter, MyJToggleButton btn ) {
		listenJTbn = false;
		for (PnlPermissao pnlPermissao : paineisDePermissao) {
			JCheckBox chk = chkGetter.getJCheckBox( pnlPermissao );
			if ( chk == null ) {
				continue;
			} else {
				if ( !chk.isSelected() ) {
					btn.setSelected( false );
					listenJTbn = true;
					return;
				}
			}
		}
		btn.setSelected( true );
		listenJTbn = true;
	}

	List<ValorDaPermissao> getValoresDasPermissoes() {
		List<ValorDaPermissao> resposta = new ArrayList<>();

		for (PnlPermissao pnlPermissao : paineisDePermissao) {
			resposta.add( pnlPermissao.getValorDaPermissao() );
		}

		return resposta;
	}

	/**
	 * An exception from any row's reflective read propagates. Rows loaded before it keep their new
	 * values, and the toggles are then not recomputed.
	 */
	void setPerfilDeAcesso( Object perfilDeAcesso, Class<?> classe ) throws Exception {
		listenCheckBoxes = false;

		try {
			for (PnlPermissao pnlPermissao : paineisDePermissao) {
				pnlPermissao.setPerfilDeAcesso( perfilDeAcesso, classe );
			}
		} finally {
			// Restored even when a getter fails, so the toggles keep following the checkboxes.
			listenCheckBoxes = true;
		}

		// Checkbox listening was off during loading, so each toggle is recomputed once here from
		// the final checkbox states.
		if ( btnAcessar != null ) {
			atualizarTBtn( getChkAcessar, btnAcessar );
		}
		if ( btnAdicionar != null ) {
			atualizarTBtn( getChkAdicionar, btnAdicionar );
		}
		if ( btnAlterar != null ) {
			atualizarTBtn( getChkAlterar, btnAlterar );
		}
		if ( btnApagar != null ) {
			atualizarTBtn( getChkApagar, btnApagar );
		}
	}

	/**
	 * Enables or disables both the toggles and every checkbox in the rows.
	 */
	void setHabilitar( boolean habilitar ) {
		if ( btnAcessar != null ) {
			btnAcessar.setEnabled( habilitar );
		}
		if ( btnAdicionar != null ) {
			btnAdicionar.setEnabled( habilitar );
		}
		if ( btnAlterar != null ) {
			btnAlterar.setEnabled( habilitar );
		}
		if ( btnApagar != null ) {
			btnApagar.setEnabled( habilitar );
		}

		for (PnlPermissao pnlPermissao : paineisDePermissao) {
			pnlPermissao.setHabilitar( habilitar );
		}
	}

	/**
	 * Selecting a toggle fires its TBtnItemListener, which selects every checkbox in that column.
	 * A toggle that is already selected fires no event and leaves its column unchanged.
	 */
	void acessoTotal() {
		if ( btnAcessar != null ) {
			btnAcessar.setSelected( true );
		}
		if ( btnAdicionar != null ) {
			btnAdicionar.setSelected( true );
		}
		if ( btnAlterar != null ) {
			btnAlterar.setSelected( true );
		}
		if ( btnApagar != null ) {
			btnApagar.setSelected( true );
		}
	}

	/**
	 * Sized like a checkbox cell so it sits above its column, and not focusable, like the
	 * checkboxes.
	 */
	private class MyJToggleButton extends JToggleButton {

		MyJToggleButton( String text ) {
			super( text );
			setPreferredSize( new Dimension( dimensoes.getXCp(), dimensoes.getYCp() ) );
			setMaximumSize( new Dimension( dimensoes.getXCp(), dimensoes.getYCp() ) );

			setFocusable( false );
		}

	}

	private class TBtnItemListener implements ItemListener {

		private JCheckboxGetter chkGetter;

		TBtnItemListener( JCheckboxGetter chkGetter ) {
			this.chkGetter = chkGetter;
		}

		public void itemStateChanged( ItemEvent e ) {
			boolean state = (e.getStateChange() == ItemEvent.SELECTED);
			// Skipped while atualizarTBtn is setting the toggle from the checkboxes.
			if ( PnlGrupo.this.listenJTbn ) {
				// Checkbox listening is off while the column is written, so each setSelected does
				// not recompute this toggle, and possibly clear it, partway through the loop.
				PnlGrupo.this.listenCheckBoxes = false;

				for (PnlPermissao pnlPermissao : paineisDePermissao) {
					JCheckBox chkBox = chkGetter.getJCheckBox( pnlPermissao );
					if ( chkBox == null ) {
						continue;
					} else {
						chkBox.setSelected( state );
					}
				}

				PnlGrupo.this.listenCheckBoxes = true;
			}
		}

	}

	private class JCheckBoxItemListener implements ItemListener {

		private MyJToggleButton btn;
		private JCheckboxGetter chkGetter;

		JCheckBoxItemListener( MyJToggleButton btn, JCheckboxGetter chkGetter ) {
			this.btn = btn;
			this.chkGetter = chkGetter;
		}

		public void itemStateChanged( ItemEvent e ) {
			// Ignored while a toggle or setPerfilDeAcesso is writing checkboxes.
			if ( PnlGrupo.this.listenCheckBoxes ) {
				// atualizarTBtn clears and restores listenJTbn itself; this outer pair keeps the
				// flag off for the whole call.
				PnlGrupo.this.listenJTbn = false;

				atualizarTBtn( chkGetter, btn );

				PnlGrupo.this.listenJTbn = true;
			}
		}
	}

	private interface JCheckboxGetter {

		public JCheckBox getJCheckBox( PnlPermissao pnl );

	}

}

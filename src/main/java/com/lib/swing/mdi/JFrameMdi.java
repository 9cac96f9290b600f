/*
 * Main application window that hosts an internal-frame desktop inside a card panel. The
 * constructor asks a MdiBuilder for the menu bar, toolbar, desktop components and status panel,
 * and assembles them into the CARD_MDI card with the desktop in a scroll pane at the centre.
 * Internal frames are kept to one per concrete class, so adding a second frame of the same class
 * selects the open one instead. Closing the window runs a confirmation, the subclass check sairOk
 * and each internal frame's own close action before disposing.
 */
package com.lib.swing.mdi;

import com.lib.swing.plus.cps.MyJDesktopPane;
import com.lib.swing.plus.cps.MyJInternalFrame;
import com.lib.swing.plus.cps.MyJPanel;
import com.lib.swing.plus.utils.BlackAndWhiteEtchedBorder;
import com.lib.swing.plus.utils.PnlCartao;
import com.lib.swing.utils.SwingUtils;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Image;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyVetoException;

import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLayeredPane;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public abstract class JFrameMdi extends JFrame {

	/**
	 * Created only in adicionarPnlPadrao. With a null builder it stays null, yet the background
	 * setters, the frame methods and the exit path all dereference it.
	 */
	private MyJDesktopPane dskpPane;
	private PnlCartao pnlCartao = new PnlCartao();
	private MyJPanel pnlMdi = new MyJPanel( new BorderLayout() );

	public static final String CARD_MDI = "card_mdi";

	/**
	 * Nothing in this class assigns it, so getInstance returns null until other code sets it.
	 */
	protected static JFrameMdi singleton;

	protected JFrameMdi( String title, MdiBuilder construtorFormMdi ) {
		this(title, construtorFormMdi, (Image)null);
	}

	protected JFrameMdi( String title, MdiBuilder construtorFormMdi, Image backImage ) {
		this(title, construtorFormMdi, backImage, 0);
	}

	protected JFrameMdi( String title, MdiBuilder construtorFormMdi, Color backColor ) {
		this(title, construtorFormMdi, backColor, null, 0);
	}

	protected JFrameMdi( String title, MdiBuilder construtorFormMdi, Image backImage, int tipo ) {
		this(title, construtorFormMdi, null, backImage, tipo);
	}

	/**
	 * A non-null backColor takes priority, and the image and tipo are then ignored.
	 */
	protected JFrameMdi( String title, MdiBuilder construtorFormMdi, Color backColor, Image backImage, int tipo ) {
		super( title );

		// The window never closes by itself. windowClosing routes to sairDoPrograma, which
		// disposes only when every check passes.
		setDefaultCloseOperation( JFrame.DO_NOTHING_ON_CLOSE );
		setLayout( new CardLayout() );

		addWindowListener( new WindowAdapter() {

			@Override
			public void windowClosing( WindowEvent e ) {
				sairDoPrograma();
			}
		} );

		setExtendedState( MAXIMIZED_BOTH );

		add( pnlCartao );
		adicionarPnlPadrao( construtorFormMdi, backColor, backImage, tipo );
	}

	public static JFrameMdi getInstance() {
		return singleton;
	}

	private void adicionarPnlPadrao( MdiBuilder construtorFormMdi, Color backColor, Image backImage, int tipo ) {
		if ( construtorFormMdi == null ) {
			return;
		}

		JMenuBar mb = construtorFormMdi.getJMenuBar();
		if ( mb != null ){
			setJMenuBar( mb );
		}

		JPanel toolBar = construtorFormMdi.getToolBar();
		if ( toolBar != null ){
			pnlMdi.add( toolBar, BorderLayout.NORTH );
		}

		// A null backColor selects the image constructor even when backImage is also null, as
		// happens through the two-argument constructor.
		if ( backColor == null ) {
			dskpPane = new MyJDesktopPane( backImage, tipo );
		} else {
			dskpPane = new MyJDesktopPane( backColor );
		}

		Component[] cps = construtorFormMdi.getDesktopPaneComponents();
		if ( cps != null ) {
			for (Component cp : cps) {
				dskpPane.add( cp, JLayeredPane.DEFAULT_LAYER );

			}
		}

		JScrollPane scrp = new JScrollPane();
		scrp.setBorder(new BlackAndWhiteEtchedBorder());
		scrp.add( dskpPane );
		scrp.setViewportView( dskpPane );
		pnlMdi.add( scrp, BorderLayout.CENTER );

		JPanel pnlStatus = construtorFormMdi.getPnlStatus();
		if ( pnlStatus != null ){
			pnlMdi.add( pnlStatus, BorderLayout.SOUTH );
		}

		// The MDI card is shown at once; other cards can be added through getPnlCartao.
		pnlCartao.addCard( pnlMdi, CARD_MDI );
		pnlCartao.setSelectedCard( CARD_MDI );
	}

	public void setBackgroundImage( Image backImage, int tipo ) {
		dskpPane.setBackgroundImage( backImage, tipo );
	}

	public void setBackgroundImage( Image backImage ) {
		dskpPane.setBackgroundImage( backImage, 0 );
	}

	public void setBackgroundColor( Color solidColor ) {
		dskpPane.setBackgroundColor( solidColor );
	}

	protected void sairDoPrograma() {
		// Only a YES result goes on; any other result leaves the window open.
		int resultado = SwingUtils.obterConfirmacaoDoUsuario( "Deseja sair do sistema?", this );
		if ( resultado == JOptionPane.YES_OPTION ) {
			// sairOk lets the subclass refuse the exit before any internal frame is touched.
			if ( sairOk() ) {
				// Frames are closed one by one through their own close action. If one stays open,
				// for example because its close operation does nothing, the exit stops there and
				// the frames closed before it stay closed. Frames that are not MyJInternalFrame
				// are skipped.
				for (JInternalFrame jInternalFrame : dskpPane.getAllFrames()) {
					if ( jInternalFrame instanceof MyJInternalFrame ) {
						MyJInternalFrame intFrame = (MyJInternalFrame) jInternalFrame;
						intFrame.moveToFront();
						intFrame.doDefaultCloseAction();
						if ( !intFrame.isClosed() ){
							return;
						}
					}
				}
				dispose();
			}
		}
	}

	public abstract boolean sairOk();

	public void adicionarInternalFrame( JInternalFrame intFrame ) {
		// Uniqueness is by exact class, not instanceof, so a subclass of an open frame's class
		// counts as different. When a match exists, the passed frame is never added and the open
		// one is selected instead.
		if ( getIFrame( intFrame.getClass() ) == null ) {
			dskpPane.add( intFrame );
			if ( intFrame instanceof MyJInternalFrame ){
				( (MyJInternalFrame) intFrame ).alinharNoDesktopPane();
			}
			dskpPane.resizeDesktop();
			intFrame.setVisible( true );
		} else {
			selecionarIFrame( getIFrame( intFrame.getClass() ) );
		}
	}

	public void selecionarIFrame( JInternalFrame iframe ) {
		// Each of these steps can be vetoed. A veto skips the rest of this block, but the frame is
		// still brought to the front and realigned below.
		try {
			if ( iframe.isIcon() ){
				iframe.setIcon( false );
			}
			if ( !iframe.isVisible() ){
				iframe.setVisible( true );
			}
			iframe.setSelected( true );
		} catch ( PropertyVetoException e ) {
		}

		iframe.moveToFront();
		if ( iframe instanceof MyJInternalFrame ){
			( (MyJInternalFrame) iframe ).alinharNoDesktopPane();
		}
		dskpPane.resizeDesktop();
	}

	/**
	 * Linear search over every frame on the desktop, including iconified ones. It returns the
	 * first frame whose class equals classe exactly, or null.
	 */
	public JInternalFrame getIFrame( Class<? extends JInternalFrame> classe ) {
		for (JInternalFrame jInternalFrame : dskpPane.getAllFrames()) {
			if ( jInternalFrame.getClass().equals( classe ) ){
				return jInternalFrame;
			}
		}
		return null;
	}

	public PnlCartao getPnlCartao() {
		return pnlCartao;
	}
}

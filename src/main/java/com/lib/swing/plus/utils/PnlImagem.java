/*
 * Shows an image held as bytes, scaled to the panel, and opens it in a borderless dialog on
 * double-click. setImagem stores the bytes, redraws through desenharImagem and then runs each
 * registered Runnable in order. desenharImagem converts the bytes with the
 * ConversorByteArrayImage, whose type setTypeConversion sets, and puts a resized copy on the
 * label. The double-click action converts the bytes again, so the dialog works from the full image
 * rather than the scaled icon, sized by the mode chosen with setAcaoNoDuploClique.
 */
package com.lib.swing.plus.utils;

import com.lib.java.utils.ImageUtils;
import com.lib.model.cnv.ConversorByteArrayImage;
import com.lib.swing.imagens.SwingLibResources;
import com.lib.swing.plus.cps.MyJDialog;
import com.lib.swing.plus.cps.MyJLabel;
import com.lib.swing.plus.cps.MyJPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.LineBorder;

public class PnlImagem extends MyJPanel {

	public static final int VISUALIZAR_TAM_ORIGINAL = 0, VISUALIZAR_FULL_SCREEN = 1;

	private byte[] imgBytes = null;
	private MeuLbl lblImagem = new MeuLbl();
	/**
	 * Each one runs after every setImagem, a null one included, once the label already shows the
	 * new image.
	 */
	private List<Runnable> listeners = new ArrayList<Runnable>();
	private ConversorByteArrayImage conversor = new ConversorByteArrayImage();
	private int acaoNoDuploClique = VISUALIZAR_TAM_ORIGINAL;
	private boolean usarPreferedSize = false;

	public PnlImagem() {
		this(null, "Clique duas vezes para visualizar a imagem");
	}

	public PnlImagem(MouseListener acaoLabel, String toolTip) {
		super(new BorderLayout());

		// A caller's listener replaces the double-click viewer rather than adding to it;
		// acaoVisualizar is already set here because field initializers run before the constructor
		// body.
		if (acaoLabel == null)
			lblImagem.addMouseListener(acaoVisualizar);
		else
			lblImagem.addMouseListener(acaoLabel);

		lblImagem.setToolTipText(toolTip);
		lblImagem.setBorder(null);
		setBorder(new LineBorder(Color.black, 1));
		add(lblImagem, BorderLayout.CENTER);
	}

	public MyJLabel getLblImagem() {
		return lblImagem;
	}

	public void addListener(Runnable runn) {
		listeners.add(runn);
	}

	public byte[] getImagem() {
		// Callers get a copy, while setImagem keeps the array it is given, so changing that array
		// afterwards changes what the next redraw shows.
		return imgBytes == null ? null : Arrays.copyOf(imgBytes, imgBytes.length);
	}

	public void setImagem(byte[] imgBytes) {
		this.imgBytes = imgBytes;
		desenharImagem();
		for (int i = 0; i < listeners.size(); i++)
			listeners.get(i).run();
	}
	
	public void setTypeConversion(String typeConversion) {
		conversor.setTypeConversion(typeConversion);
	}

	public void setAcaoNoDuploClique(int acaoNoDuploClique) {
		// Any other value is ignored and the previous mode stays.
		switch (acaoNoDuploClique) {
		case VISUALIZAR_TAM_ORIGINAL:
		case VISUALIZAR_FULL_SCREEN:
			this.acaoNoDuploClique = acaoNoDuploClique;
			break;
		}
	}

	public void setUsarPreferedSize(boolean usarPreferedSize) {
		this.usarPreferedSize = usarPreferedSize;
	}

	public void desenharImagem() {
		if (imgBytes == null)
			lblImagem.setIcon(null);
		else {
			BufferedImage imgOriginal = conversor.convertForward(imgBytes);
			int desiredWidth, desiredHeigth;
			// setPreferredSize fixes the value, so later getPreferredSize calls return it rather
			// than a size computed from the icon just set.
			if (usarPreferedSize) {
				desiredWidth = getPreferredSize().width;
				desiredHeigth = getPreferredSize().height;
				setPreferredSize(new Dimension(desiredWidth, desiredHeigth));
			} else {
				// Before the panel is first laid out its size is 0 by 0, which the checks below
				// turn into 1 by 1 so the resize gets a positive size.
				desiredWidth = getSize().width;
				desiredHeigth = getSize().height;
				setSize(desiredWidth, desiredHeigth);
			}
			if (desiredWidth == 0)
				desiredWidth = 1;
			if (desiredHeigth == 0)
				desiredHeigth = 1;
			// JLabel.setIcon revalidates when the icon size changes; muting it keeps the icon swap
			// from starting a new layout pass around the size just measured.
			lblImagem.setRevalidateEnabled(false);
			lblImagem.setIcon(new ImageIcon(ImageUtils.createResizedCopy(imgOriginal, desiredWidth, desiredHeigth, true)));
			lblImagem.setRevalidateEnabled(true);
		}
	}

	public BufferedImage getImgParaVerEmResOr() {
		return conversor.convertForward(imgBytes);
	}

	// permite desabilitar o revalidate enquanto o ícone é trocado
	private class MeuLbl extends MyJLabel {
		
		private boolean revalidateEnabled = true;

		private void setRevalidateEnabled(boolean revalidateEnabled) {
			this.revalidateEnabled = revalidateEnabled;
		}

		@Override
		public void revalidate() {
			if (revalidateEnabled)
				super.revalidate();
		}
	}

	private MouseListener acaoVisualizar = new MouseAdapter() {

		public void mouseClicked(MouseEvent e) {
			// Only a double click opens the viewer; single clicks do nothing.
			if (e.getClickCount() == 2) {

				BufferedImage img = getImgParaVerEmResOr();
				if (img == null)
					return;

				int imgWidth = img.getWidth();
				int imgHeight = img.getHeight();

				// Example in original-size mode on a 1920 by 1080 screen: a 3000 by 800 image
				// gives 1920 by 800, which differs from the image, so a resized copy is shown; a
				// 1000 by 800 image is shown as is.
				Dimension dlgSize = dlgSize(img);

				if (!dlgSize.equals(new Dimension(imgWidth, imgHeight)))
					img = ImageUtils.createResizedCopy(img, dlgSize.width, dlgSize.height, true);

				MyJLabel lblView = new MyJLabel();
				lblView.setIcon(new ImageIcon(img));
				lblView.setVerticalAlignment(SwingConstants.CENTER);
				lblView.setHorizontalAlignment(SwingConstants.CENTER);
				lblView.setBorder(null);

				JScrollPane lblScrp = new JScrollPane(lblView);
				lblScrp.setBorder(null);

				BtnSoImagem btnClose = new BtnSoImagem(SwingLibResources.getIcon("APAGAR.png"));
				btnClose.setToolTipText("Fechar imagem");
				// The close button is laid out on the image label itself, at the right end of the
				// FlowLayout's top row, so it sits over the picture.
				lblView.setLayout(new FlowLayout(FlowLayout.RIGHT));
				lblView.add(btnClose);

				Component parent = SwingUtilities.getRoot(PnlImagem.this);
				MyJDialog dlg = new MyJDialog(parent, true, dlgSize.width, dlgSize.height) {
					@Override
					public void fechar() {
						dispose();
					}
				};
				btnClose.addActionListener(new ActionListener() {
					@Override
					public void actionPerformed(ActionEvent e) {
						dlg.dispose();
					}
				});
				// Releasing any key while the dialog has focus closes it, as do the close button
				// and fechar.
				dlg.addKeyListener(new KeyAdapter() {
					public void keyReleased(KeyEvent e) {
						dlg.dispose();
					}
				});
				dlg.setUndecorated(true);
				dlg.setLayout(new BorderLayout());
				dlg.add(lblScrp, BorderLayout.CENTER);
				dlg.setVisible(true);
			}
		}

		private Dimension dlgSize(BufferedImage img) {
			// The default branch is not reached, since the setter accepts only these two values
			// and the field starts at VISUALIZAR_TAM_ORIGINAL.
			switch (acaoNoDuploClique) {
			case VISUALIZAR_TAM_ORIGINAL:
				int imgWidth = img.getWidth();
				int imgHeight = img.getHeight();
				Dimension maxSize = Toolkit.getDefaultToolkit().getScreenSize();
				// Each side is capped at the screen's; full-screen mode returns the screen size
				// whatever the image.
				return new Dimension(Math.min(imgWidth, maxSize.width), Math.min(imgHeight, maxSize.height));
			case VISUALIZAR_FULL_SCREEN:
				return Toolkit.getDefaultToolkit().getScreenSize();
			default:
				return null;
			}
		}
	};
}

/*
 * Edit field for an image: a PnlImagem plus buttons to load a file and to clear it. A chosen file
 * is turned into bytes by this class's converter and passed to the inner panel, which redraws and
 * notifies its listeners; the delete button and limpar both pass null the same way.
 * setTypeConversion sets both converters, the one reading files and the one drawing, so they share
 * one conversion type.
 */
package com.lib.swing.plus.utils;

import com.lib.model.cnv.ConversorByteArrayImage;
import com.lib.swing.crud.entidade.CampoDoPnlEntidade;
import com.lib.swing.imagens.SwingLibResources;
import com.lib.swing.plus.cps.MyJButton;
import com.lib.swing.plus.cps.MyJPanel;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.filechooser.FileNameExtensionFilter;

public class PnlImagemComBotoes extends MyJPanel implements CampoDoPnlEntidade {
	
	private PnlImagem pnlImagem;
	private BtnFileChooser btnAdd = new BtnFileChooser(new BtnFileChooser.FileReceiver() {
		@Override
		public void fileChosen(File file) {
			// This runs only after construction, when conversor, declared below, is already set; a
			// null file leaves the image unchanged.
			if (file != null)
				setImagem(conversor.convertReverse(file));
		}
	}, BtnFileChooser.ESCOLHER_ARQUIVO);
	private MyJButton btnDelete = new MyJButton();
	private ConversorByteArrayImage conversor = new ConversorByteArrayImage();

	public static final int BOTOES_EM_BAIXO = 0;
	public static final int BOTOES_A_DIREITA = 1;

	public PnlImagemComBotoes() {
		this(BOTOES_EM_BAIXO);
	};

	public PnlImagemComBotoes(int localBotoes) {
		btnAdd.setFileFilter(new FileNameExtensionFilter("Imagens", "jpg", "png", "bmp", "gif"));

		btnDelete.setIcon(SwingLibResources.getIcon("APAGAR.png"));
		btnDelete.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnDeleteAction();
			}
		});

		pnlImagem = new PnlImagem();

		setLayout(new BorderLayout(5, 0));
		add(pnlImagem, BorderLayout.CENTER);
		// Any value other than BOTOES_A_DIREITA puts the buttons below the image.
		if (localBotoes == BOTOES_A_DIREITA)
			addBtnsADireita();
		else
			addBtnsEmBaixo();
	}

	private void addBtnsEmBaixo() {
		JPanel pnlBotoes = new JPanel(new FlowLayout(FlowLayout.CENTER));
		pnlBotoes.add(btnAdd);
		pnlBotoes.add(btnDelete);
		add(pnlBotoes, BorderLayout.SOUTH);
	}

	private void addBtnsADireita() {
		JPanel pnlBotoes = new JPanel();
		// Stacks the two buttons vertically in the east region.
		pnlBotoes.setLayout(new BoxLayout(pnlBotoes, BoxLayout.Y_AXIS));
		pnlBotoes.add(btnAdd, pnlBotoes);
		pnlBotoes.add(btnDelete, pnlBotoes);
		add(pnlBotoes, BorderLayout.EAST);
	}

	public byte[] getImagem() {
		return pnlImagem.getImagem();
	}

	public void setImagem(byte[] imgBytes) {
		this.pnlImagem.setImagem(imgBytes);
	}
	
	private void btnDeleteAction() {
		limpar();
	}

	@Override
	public void habilitar(boolean value) {
		btnAdd.setEnabled(value);
		btnDelete.setEnabled(value);
		pnlImagem.setEnabled(value);
	}

	@Override
	public void limpar() {
		pnlImagem.setImagem(null);
	}
	
	public void setTypeConversion(String typeConversion) {
		conversor.setTypeConversion(typeConversion);
		pnlImagem.setTypeConversion(typeConversion);
	}
}

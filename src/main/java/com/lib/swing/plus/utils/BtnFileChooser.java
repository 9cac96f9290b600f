package com.lib.swing.plus.utils;

import com.lib.swing.imagens.SwingLibResources;
import com.lib.swing.plus.cps.MyJButton;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;
import javax.swing.text.JTextComponent;

/**
 * Classe que cria um botão com acesso ao diretório local.
 */
public class BtnFileChooser extends MyJButton {
	private static final long serialVersionUID = 1L;

	/**
	 * Folder the next chooser opens in; null until the first approved selection, so the first
	 * dialog uses the chooser's default folder.
	 */
	private File lastDir;
	/**
	 * Holds JFileChooser.FILES_ONLY or DIRECTORIES_ONLY, set once from tipo in the constructor.
	 */
	private final int fileSelMode;
	private FileReceiver fileReceiver;
	private FileFilter fileFilter;

	public static final int ESCOLHER_ARQUIVO = 0;
	/** Ação para abrir FileChooser para selecionar PASTAS! */
	public static final int ESCOLHER_DIRETORIO = 1;

	/**
	 * Cria um botão que chama um FileChonser e aceita a saida do 'file' selecionado
	 * em um JTextComponent que deve ser fornecido.
	 * 
	 * @param txtLocal JTextComponent que receberá o path do arquivo.
	 */
	public BtnFileChooser(final JTextComponent txtLocal, final int tipo) {
		// Adapter receiver: an approved selection writes the file path into the text component,
		// and a null file clears it.
		this(new FileReceiver() {
			@Override
			public void fileChosen(File file) {
				if (file == null) {
					txtLocal.setText("");
				} else {
					txtLocal.setText(file.getPath());
				}
			}
		}, tipo);
	}

	/**
	 * Cria um botão que chama um FileChooser e repassa o arquivo escolhido ao
	 * fileReceiver.
	 * 
	 * @param  fileReceiver Responsável por tratar a saida do FileChonser.
	 * @param  tipo         Tipo de uso do botão.
	 * @throws
	 *                      IllegalArgumentException Se o fileReceiver for null ou o
	 *                      tipo não aceito.
	 */
	public BtnFileChooser(FileReceiver fileReceiver, int tipo) {
		// Checked before the tipo switch, so a null receiver fails even when tipo is valid.
		if (fileReceiver == null)
			throw new IllegalArgumentException("FileReceiver não deve ser null!");
		this.fileReceiver = fileReceiver;
		// Determina o icone da classe:
		switch (tipo) {
		case ESCOLHER_ARQUIVO:
			setIcon(SwingLibResources.getIcon("ADICIONAR.png"));
			fileSelMode = JFileChooser.FILES_ONLY;
			break;
		case ESCOLHER_DIRETORIO:
			setIcon(SwingLibResources.getIcon("PASTA.png"));
			fileSelMode = JFileChooser.DIRECTORIES_ONLY;
			break;
		// Any tipo other than ESCOLHER_ARQUIVO (0) or ESCOLHER_DIRETORIO (1) is rejected, so
		// fileSelMode is always one of the two modes.
		default:
			throw new IllegalArgumentException("O tipo não foi aceito");
		}
		// Aplica os ActionListener:
		addActionListener(new MyActionListener());
	}

	/**
	 * Ativa a filtragem de arquivos usando o FileFilter passado por parâmetro.
	 * 
	 * @param fileFilter Filtro de arquivos.
	 */
	public void setFileFilter(FileFilter fileFilter) {
		this.fileFilter = fileFilter;
	}

	private class MyActionListener implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent e) {
			// A new chooser is built on every click, so only lastDir and fileFilter carry over
			// between clicks.
			JFileChooser fileChooser = new JFileChooser();
			fileChooser.setFileSelectionMode(fileSelMode);
			// Desabilita a opção "Todos os arquivos":
			fileChooser.setAcceptAllFileFilterUsed(false);
			// Aplica o filtro de arquivos configurado:
			fileChooser.setFileFilter(fileFilter);

			// Recarrega a pasta local...
			if (lastDir != null)
				fileChooser.setCurrentDirectory(lastDir);

			// Se o arquivo ou diretório foi selecionado:
			if (fileChooser.showOpenDialog(null) == JFileChooser.APPROVE_OPTION) {
				// The receiver is called only on APPROVE_OPTION; cancelling or closing the dialog
				// leaves the receiver and lastDir untouched.
				fileReceiver.fileChosen(fileChooser.getSelectedFile());

				// In directory mode the chosen folder itself is remembered; in file mode the
				// folder that contains the chosen file is.
				switch (fileSelMode) {
				case JFileChooser.DIRECTORIES_ONLY:
					lastDir = fileChooser.getSelectedFile();
					break;
				default:
					lastDir = fileChooser.getCurrentDirectory();
				}
			}
		}
	}

	public interface FileReceiver {
		/**
		 * Retorna o arquivo selecionado pelo FileChooser.
		 * 
		 * @param file Arquivo retornado.
		 */
		void fileChosen(File file);
	}
}

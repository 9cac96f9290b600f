/*
 * Names the image files bundled with the library as string constants. Each value is a bare file
 * name that SwingLibResources.getIcon resolves under /com/lib/swing/imagens/ on the classpath, so
 * a constant only works if a file with exactly that name and extension sits in that folder. Each
 * constant's value equals its own name plus an extension.
 */
package com.lib.swing.imagens;

/**
 * Arquivo com os caminhos das imagens disponíveis na lib...
 * 
 */
public interface Imagens {
	/**
	 * The BTN_* names below pair with BTN_*_UP names further down, giving two images per
	 * navigation or edit button.
	 */
	String BTN_ULTIMO = "BTN_ULTIMO.png";
	String BTN_PRIMEIRO = "BTN_PRIMEIRO.png";
	String BTN_PROXIMO = "BTN_PROXIMO.png";
	String BTN_ANTERIOR = "BTN_ANTERIOR.png";
	String BTN_EDITAR = "BTN_EDITAR.png";
	String PASTA = "PASTA.png";
	String VOLTAR = "VOLTAR.png";
	String UP = "UP.png";
	String DOWN = "DOWN.png";
	String BUSCA = "BUSCA.png";
	String APAGAR = "APAGAR.png";
	String VISUALIZAR = "VISUALIZAR.png";
	String ALTERAR = "ALTERAR.png";
	String REDO = "REDO.png";
	String UNDO = "UNDO.png";
	String SETA_AUTO_COMPLETAR = "SETA_AUTO_COMPLETAR.png";
	String FKEY_WINDOW = "FKEY_WINDOW.png";
	String ANTERIOR = "ANTERIOR.png";
	String PROXIMO = "PROXIMO.png";
	String PRIMEIRO = "PRIMEIRO.png";
	String ULTIMO = "ULTIMO.png";
	String SALVAR = "SALVAR.png";
	String SAIR = "SAIR.png";
	String ALERTA = "ALERTA.png";
	String PERGUNTA = "PERGUNTA.png";
	String SUCESSO = "SUCESSO.png";
	String ERRO = "ERRO.png";
	String INFO = "INFO.png";
	String ALERTA_SMALL = "ALERTA_SMALL.png";
	String INFO_SMALL = "INFO_SMALL.png";
	String BTN_PRIMEIRO_UP = "BTN_PRIMEIRO_UP.png";
	String BTN_EDITAR_UP = "BTN_EDITAR_UP.png";
	String BTN_ANTERIOR_UP = "BTN_ANTERIOR_UP.png";
	String BTN_PROXIMO_UP = "BTN_PROXIMO_UP.png";
	String BTN_ULTIMO_UP = "BTN_ULTIMO_UP.png";
	String COLOR_TOOL="COLOR_TOOL.png";
	String FULLSCREEN ="FULLSCREEN.png";
	String FONT_BOLD="FONT_BOLD.png";
	String FONT_ITALIC="FONT_ITALIC.png";
	String FONT_UNDERLINE="FONT_UNDERLINE.png";
	String IMPRESSORA="IMPRESSORA.png";
	String PRINT_VIEW="PRINT_VIEW.png";
	/**
	 * This entry and PASTE use .gif while all the others use .png; the extension must match the
	 * bundled file or getIcon returns null.
	 */
	String PDF_FILE="PDF_FILE.gif";
	String DOWNLOAD="DOWNLOAD.png";
	String FONT_ALIGN_LEFT="FONT_ALIGN_LEFT.png";
	String FONT_ALIGN_CENTER="FONT_ALIGN_CENTER.png";
	String FONT_ALIGN_RIGHT="FONT_ALIGN_RIGHT.png";
	String FONT_ALIGN_JUSTIFY="FONT_ALIGN_JUSTIFY.png";
	String COPY="COPY.png";
	String CUT="CUT.png";
	String PASTE="PASTE.gif";
	String ADICIONAR="ADICIONAR.png";
	String CANCELAR="CANCELAR.png";
	String OK="OK.png";
	String CORRECAO_ORTOGRAFICA="CORRECAO_ORTOGRAFICA.png";
	
}

package com.lib.swing.plus.utils;

import java.util.Arrays;

/** Classe de funcionalidades para o HTMLEditor. */
public class HTMLFontUtils {
	/** Fontes do texto. */
	private static String[] fontesLC;
	/** Tamanhos de fontes. */
	private static Integer[] tamanhosFonte;

	/** Fontes do texto. */
	public static String[] getFonts() {
		// Lazily created on first call; this is not synchronized, so callers should stay on one
		// thread, such as the EDT.
		if (fontesLC == null) {
			// Define as fontes do JTextComponent:
			fontesLC = new String[] { "Arial", "Arial Black", "Comic Sans MS", "Courier New", "Georgia",
					"Times New Roman", "Verdana" };
		}
		// Returns a copy, so callers cannot change the shared list.
		return Arrays.copyOf(fontesLC, fontesLC.length);
	}

	/** Tamanhos de fontes. */
	public static Integer[] getSizes() {
		if (tamanhosFonte == null) {
			// Tamanhos ideais de fontes para documentos...
			tamanhosFonte = new Integer[] { 8, 10, 12, 14, 18, 24, 36 };
		}
		// A copy again; sizes are in points, from 8 to 36.
		return Arrays.copyOf(tamanhosFonte, tamanhosFonte.length);
	}
}

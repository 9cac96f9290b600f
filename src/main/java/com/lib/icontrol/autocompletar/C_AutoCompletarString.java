package com.lib.icontrol.autocompletar;

/**
 * Auto completar de strings simples, com o cache de modelo desativado.
 */
public abstract class C_AutoCompletarString extends C_AutoCompletarLista<String> {

    public C_AutoCompletarString() {
        // Caching is off because rebuilding a String model from its row is cheap.
        setCacheEnabled(false);
    }

    @Override
    protected Object[] getLinha(String string) {
        return new Object[]{string};
    }

    @Override
    protected String getModel(Object[] linha) {
        // The row holds the string alone in position 0, as built by getLinha.
        return linha == null ? null : (String) linha[0];
    }
}

package com.lib.swing.plus.utils;

import com.lib.swing.plus.cps.MyJTextField;

import java.awt.Color;

/**
 * Text component sem permissão para edição ou foco por parte do usuário
 */
public final class TxtReadOnly extends MyJTextField {

    /**
     * Light gray background for the read-only field.
     */
    private final Color NOT_EDITABLE_COLOR = new Color(230, 231, 232);

    public TxtReadOnly() {
        super();
        setEditable(false);
        setFocusable(false);
        // fundo cinza para indicar que o campo é somente leitura
        setBackground(NOT_EDITABLE_COLOR);
    }

    /**
     * Always forces the field to be non-editable, whatever value is passed.
     */
    @Override
    public void setEditable(boolean b) {
        super.setEditable(false);
    }

}

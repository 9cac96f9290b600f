package com.lib.swing.autocompletar;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class AcValidator implements FocusListener {

    private TxtComAutoCompletar txt; //Este objeto deve ser validado
    /**
     * The error color marks text that matches no selected item.
     */
    private final Color ERROR_COLOR = new Color(255, 153, 153); //Cor padrão para mostrar ao usuário que NÃO EXISTE o item que ele deseja
    private Color DEFAULT_COLOR; //Cor de fundo padrão do campo
    private String valorAnterior = ""; //Guarda o valor anterior do campo
    private String mensagemDeErro = ""; //Mensagem de erro que deve ser exibida ao usuário
    private boolean altereiBackground = false; //Indica que está utilizando a cor de erro na digitação atual
    private boolean enabled = false;

    AcValidator(TxtComAutoCompletar txt) {
        this.txt = txt;

        //Limpa o estado de erro quando a propriedade 'validado' passa para falso
        txt.addPropertyChangeListener(new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                // Only a change of the 'validado' property to false clears the error state.
                if (evt.getPropertyName().equals("validado") && !((Boolean) evt.getNewValue())) {
                    limpar();
                }
            }
        });

        // The field background is captured once here; setDefaultColor must be called if the field
        // later changes its normal color.
        DEFAULT_COLOR = txt.getBackground();
    }

    void setMensagemDeErro(String mensagemDeErro) {
        this.mensagemDeErro = mensagemDeErro;
    }

    void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (!enabled) {
            limpar();
        }
    }

    void setDefaultColor(Color defaultColor) {
        DEFAULT_COLOR = defaultColor;
    }

    @Override
    public void focusGained(FocusEvent e) {
        if (isInError()) {
            // Document listeners are turned off while restoring the typed text, so restoring it
            // does not start a new completion.
            txt.setDocListEnabled(false);
            txt.setText(valorAnterior);
            txt.setDocListEnabled(true);
            if (altereiBackground) {
                txt.setBackground(DEFAULT_COLOR);
            }
        }
    }

    @Override
    public void focusLost(final FocusEvent e) {
        //A validação é adiada para depois do processamento atual da fila de eventos
        EventQueue.invokeLater(new Runnable() {
            @Override
            public void run() {
                if (isInError()) {
                    // The typed text is saved before it is replaced by the error message, so
                    // focusGained can bring it back.
                    valorAnterior = txt.getText(); //Guarda o texto digitado para restaurá-lo ao receber o foco
                    if (mensagemDeErro != null && !mensagemDeErro.isEmpty()) {
                        txt.setText(mensagemDeErro);
                    }
                    // A background set from outside is left alone, and altereiBackground records
                    // that this class set the error color.
                    if (DEFAULT_COLOR.equals(txt.getBackground())) { //Só troca a cor se o fundo ainda for o padrão
                        txt.setBackground(ERROR_COLOR);
                        altereiBackground = true;
                    }
                } else if (altereiBackground) {
                    // The flag is left set here, so only limpar clears it.
                    txt.setBackground(DEFAULT_COLOR);
                }
            }
        });
    }

    private void limpar() {
        if (altereiBackground) {
            txt.setBackground(DEFAULT_COLOR);
            altereiBackground = false;
        }
        // The typed text that the error message stands in for comes back.
        if (!valorAnterior.isEmpty() && txt.getText().equals(mensagemDeErro)) {
            txt.setDocListEnabled(false);
            txt.setText(valorAnterior);
            txt.setDocListEnabled(true);
        }
        valorAnterior = "";
    }

    /*
     * Informa se está em erro no momento, as condições são:
     *      a) enabled     == true
     *      b) validado    == true
     *      c) getText().isEmpty() == false
     *      d) existeLinhaSelecionada() == false
     */
    boolean isInError() {
        // The field is in error only when validation is enabled and active, the text is not empty,
        // and no popup row is selected.
        return enabled && txt.isValidado() && !txt.getText().isEmpty() && !txt.existeLinhaSelecionada();
    }
}

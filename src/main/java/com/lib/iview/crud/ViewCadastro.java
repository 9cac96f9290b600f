/*
 * Registration screen contract driven by a C_Cadastro controller. It switches cards, toggles edit
 * and search modes, asks for confirmation, shows error and success messages, and exposes its
 * navigation view.
 */
package com.lib.iview.crud;

import com.lib.icontrol.crud.cadastro.C_Cadastro;

import javax.swing.JOptionPane;

public interface ViewCadastro {
    /**
     * These copy JOptionPane's YES, NO and CANCEL values, so code holding only this interface can
     * compare int answers against them.
     */
    int YES_OPTION = JOptionPane.YES_OPTION;
    int NO_OPTION = JOptionPane.NO_OPTION;
    int CANCEL_OPTION = JOptionPane.CANCEL_OPTION;

    int BTN_ALTERAR = 0;

    void selecionarBtn(int tipo);

    void setControlador(C_Cadastro controlador);

    ViewNavegacao getViewNavegacao();

    String getSelectedCard();

    void setSelectedCard(String view);

    void setModoDeEdicao(boolean modoDeEdicao);

    void setModoDeBusca(boolean modoDeBusca);

    boolean isModoDeBusca();


    //Métodos para mostrar mensagens
    void retornarResultado();

    int getUserConfirmation(String msg);

    void mostrarMsgErro(String msg);

    void mostrarMsgNenhumRegSelec();

    void mostrarMsgDeErroDesconhecido();

    void mostrarMsgDeSucesso(String msg);


    //other
    void viewClosing();

    void dispose();

    void minimize();
}

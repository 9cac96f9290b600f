/*
 * MDI main window of the example program, whose Cadastros menu opens the customer screen and whose
 * Sair item leaves the program. The Cliente DAO is static and set only by iniciar, so iniciar must
 * run before any window or controller calls getDao; main does that, then builds and shows the
 * window on the event thread.
 */
package com.lib.exemplo;

import com.lib.dao.general.GenericDaoWithIntegerId;
import com.lib.swing.mdi.AbstractMdiBuilder;
import com.lib.swing.mdi.JFrameMdi;

import java.awt.Component;
import java.awt.EventQueue;
import java.util.Collections;
import java.util.Map;

import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;
import javax.swing.JMenuBar;
import javax.swing.JPanel;

/**
 * O exemplo: a janela MDI cujo menu abre o cadastro de clientes.
 */
public class Exemplo extends JFrameMdi {

    private static GenericDaoWithIntegerId<Cliente> dao;

    public Exemplo() {
        super("Exemplo com.lib", new AbstractMdiBuilder() {
            {
                criarBarraDeMenus();
                criarMenu("Cadastros");
                criarItemDeMenu("Clientes", e -> getInstance().adicionarInternalFrame(new IFrameClientes()));
                criarSeparador();
                criarItemDeMenu("Sair", e -> ((Exemplo) getInstance()).sairDoPrograma());
            }
            public JMenuBar getJMenuBar() { return menuBarCriado(); }
            public JPanel getToolBar() { return null; }
            public Component[] getDesktopPaneComponents() { return null; }
            public JPanel getPnlStatus() { return null; }
        });
        // The menu lambdas run only when clicked, after this line has stored the instance.
        singleton = this;
    }

    @Override
    public boolean sairOk() {
        // Returns true with no check, so leaving never stops at this step.
        return true;
    }

    public static GenericDaoWithIntegerId<Cliente> getDao() {
        return dao;
    }

    /**
     * Abre a unidade "exemplo"; as propriedades dadas substituem as do persistence.xml.
     */
    public static EntityManagerFactory iniciar(Map<String, String> propriedades) {
        // Passing properties lets tests swap the JDBC URL for an in-memory database.
        EntityManagerFactory emf = Persistence.createEntityManagerFactory("exemplo", propriedades);
        dao = new GenericDaoWithIntegerId<>(Cliente.class, emf);
        return emf;
    }

    public static void main(String[] args) {
        iniciar(Collections.emptyMap());
        EventQueue.invokeLater(() -> new Exemplo().setVisible(true));
    }
}

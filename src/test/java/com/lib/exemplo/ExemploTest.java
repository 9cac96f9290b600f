/*
 * GUI tests of the example program against an in-memory H2 database. The factory opens once for
 * the class; before each test the Cliente table is emptied, customer 9 is added, and a new Exemplo
 * window opens the customer screen from its menu. Helpers reach the screen's form, toolbar, result
 * table and balloon tips, run Swing work on the event thread with onEdt, poll with esperar until
 * asynchronous loads settle, and answer modal dialogs with responder. Tests cover add, alter,
 * cancel and delete, search filters and keys, validation, passing a result between screens,
 * failures while building a screen, and window handling.
 */
package com.lib.exemplo;

import static com.lib.Gui.esperar;
import static com.lib.Gui.onEdt;
import static com.lib.Gui.responder;
import static com.lib.Gui.todos;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lib.icontrol.crud.busca.DefC_Busca;
import com.lib.icontrol.crud.cadastro.DefSimpleC_Cadastro;
import com.lib.icontrol.crud.entidade.C_Entidade;
import com.lib.iview.crud.ViewCadastro;
import com.lib.swing.crud.busca.DefBuilder;
import com.lib.swing.crud.busca.ScrollResultsDaBusca;
import com.lib.swing.crud.cadastro.SimplePnlCadastro;
import com.lib.swing.crud.cadastro.TBarCRUD;
import com.lib.swing.plus.cps.MyJTable;
import com.lib.swing.plus.utils.TxtInteiro;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.event.KeyEvent;
import java.util.HashMap;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import net.java.balloontip.BalloonTip;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ExemploTest {

    /**
     * Background the validation paints on a rejected field; tests compare fields against it.
     */
    private static final Color COR_DE_ERRO = new Color(255, 153, 153);
    private static EntityManagerFactory emf;
    private Exemplo janela;
    private IFrameClientes tela;

    @BeforeAll
    static void abrirBanco() {
        Map<String, String> memoria = new HashMap<>();
        // DB_CLOSE_DELAY=-1 keeps the H2 memory database alive while no connection is open, so
        // data survives between entity managers.
        memoria.put("javax.persistence.jdbc.url", "jdbc:h2:mem:exemplo;DB_CLOSE_DELAY=-1");
        emf = Exemplo.iniciar(memoria);
    }

    @BeforeEach
    void abrirTela() {
        EntityManager em = emf.createEntityManager();
        em.getTransaction().begin();
        // The database lives for the whole class, so rows from earlier tests are cleared here.
        em.createQuery("DELETE FROM Cliente").executeUpdate();
        em.getTransaction().commit();
        em.close();
        // The seeded customer gives the result table a row, which abrirPeloMenu waits for.
        Exemplo.getDao().adicionar(cliente(9, "Semente"));
        janela = onEdt(() -> {
            Exemplo e = new Exemplo();
            e.setVisible(true);
            return e;
        });
        tela = abrirPeloMenu();
    }

    @AfterEach
    void fechar() {
        onEdt(() -> janela.dispose());
    }

    private IFrameClientes abrirPeloMenu() {
        // The wait needs both the entity form and at least one result row before the screen is
        // used.
        onEdt(() -> menu("Clientes").doClick());
        IFrameClientes aberta = onEdt(() -> (IFrameClientes) janela.getIFrame(IFrameClientes.class));
        esperar(() -> aberta.getPnlCadastro().getContainerEntidade() != null && tabela(aberta).getRowCount() > 0);
        return aberta;
    }

    private JMenuItem menu(String texto) {
        // Only the first menu's items are searched; a missing text fails with an AssertionError
        // naming it.
        for (JMenuItem item : todos(janela.getJMenuBar().getMenu(0).getPopupMenu(), JMenuItem.class)) {
            if (texto.equals(item.getText())) {
                return item;
            }
        }
        throw new AssertionError(texto);
    }

    private static SimplePnlCadastro pnl(IFrameClientes t) {
        return t.getPnlCadastro();
    }

    private static void selecionar(IFrameClientes t, int codigo) {
        onEdt(() -> {
            // Codes are primary keys, so at most one row matches and becomes the selection.
            for (int r = 0; r < tabela(t).getRowCount(); r++) {
                if (tabela(t).getValueAt(r, 0).equals(codigo)) {
                    tabela(t).setRowSelectionInterval(r, r);
                }
            }
        });
    }

    private static PnlCliente form(IFrameClientes t) {
        return (PnlCliente) pnl(t).getContainerEntidade();
    }

    private static TxtInteiro codigo(IFrameClientes t) {
        // The first TxtInteiro in the form is taken as the code field, which PnlCliente adds
        // first.
        return todos(form(t), TxtInteiro.class).get(0);
    }

    private static TBarCRUD tbar(IFrameClientes t) {
        return pnl(t).getTbarCrud();
    }

    private static MyJTable tabela(IFrameClientes t) {
        return t.builder.getScroll().getTabela();
    }

    /** Clicks Adicionar until the controller is ready and the form is editable. */
    private static void adicionar(IFrameClientes t) {
        esperar(() -> {
            tbar(t).adicionar();
            return form(t).txtNome.isEditable();
        });
    }

    /** Fills the form, again if the entity the form is still showing overwrites it. */
    private static void preencher(IFrameClientes t, String codigo, String nome, String data) {
        // A one-element array lets the lambda keep a flag between polls.
        boolean[] preenchido = {false};
        esperar(() -> {
            PnlCliente f = form(t);
            // A round that writes the fields returns false, so success comes only from a later
            // round that finds them unchanged.
            if (preenchido[0] && nome.equals(f.txtNome.getText()) && data.equals(f.txtData.getText())) {
                return true;
            }
            codigo(t).setText(codigo);
            f.txtNome.setText(nome);
            // CPF and phone are fixed; only code, name and date vary per call.
            f.txtCpf.setText("12345678909");
            f.txtTelefone.setText("(11)98765-4321");
            f.txtData.setText(data);
            preenchido[0] = true;
            return false;
        });
    }

    private static Cliente noBanco(int codigo) {
        return Exemplo.getDao().procurarPorId(codigo);
    }

    private static Cliente cliente(int codigo, String nome) {
        Cliente c = new Cliente();
        c.setCodigo(codigo);
        c.setNome(nome);
        return c;
    }

    /** The text of the newest balloon tip the validation attached to this field. */
    private static String balao(IFrameClientes t, javax.swing.JComponent campo) {
        // Stays null when no balloon is attached to the field; callers wrap the result in
        // String.valueOf before calling contains.
        String texto = null;
        for (BalloonTip b : todos(SwingUtilities.getWindowAncestor(t), BalloonTip.class)) {
            if (b.getAttachedComponent() == campo) {
                // Assumes the balloon's contents is a JLabel.
                texto = ((javax.swing.JLabel) b.getContents()).getText();
            }
        }
        return texto;
    }

    @Test
    void cadastroAdicionaAlteraCancelaApaga() {
        adicionar(tela);
        preencher(tela, "1", "Maria", "01/02/1990");
        // Saves code 1; afterwards the search panel selects the new record and the form is no
        // longer editable.
        onEdt(() -> tbar(tela).salvar());
        Cliente salvo = noBanco(1);
        assertEquals("Maria", salvo.getNome());
        assertEquals("12345678909", salvo.getCpf());
        assertEquals(1, (int) onEdt(() -> (Integer) pnl(tela).getPnlBusca().getSelectedResult()[0]));
        assertFalse(onEdt(() -> form(tela).txtNome.isEditable()));

        onEdt(() -> tbar(tela).alterar());
        // Altering keeps the code field locked while the name becomes editable.
        esperar(() -> form(tela).txtNome.isEditable() && !codigo(tela).isEditable());
        preencher(tela, "1", "Maria Silva", "01/02/1990");
        onEdt(() -> tbar(tela).salvar());
        assertEquals("Maria Silva", noBanco(1).getNome());

        onEdt(() -> tbar(tela).alterar());
        esperar(() -> form(tela).txtNome.isEditable());
        onEdt(() -> form(tela).txtNome.setText("Descartado"));
        // Posted with invokeLater rather than onEdt because it opens a modal confirmation;
        // responder then answers it and returns its text.
        EventQueue.invokeLater(() -> tbar(tela).cancelar());
        assertTrue(responder("Sim").contains("Deseja cancelar a operação atual?"));
        // After cancelling, the form shows the stored name again and the typed text is discarded.
        esperar(() -> "Maria Silva".equals(form(tela).txtNome.getText()));
        assertEquals("Maria Silva", noBanco(1).getNome());

        adicionar(tela);
        // Code 1 already exists, so saving is rejected; with codes 1 and 9 stored, the suggested
        // code is one above the highest, 10.
        preencher(tela, "1", "Outra", "");
        onEdt(() -> tbar(tela).salvar());
        esperar(() -> COR_DE_ERRO.equals(codigo(tela).getBackground()));
        esperar(() -> String.valueOf(balao(tela, codigo(tela))).contains("Já existe um registro com esse código. Código sugerido: 10"));
        assertEquals("Maria Silva", noBanco(1).getNome());
        EventQueue.invokeLater(() -> tbar(tela).cancelar());
        responder("Sim");

        esperar(() -> !form(tela).txtNome.isEditable());
        // After the delete only the seeded customer 9 remains, hence one row.
        selecionar(tela, 1);
        EventQueue.invokeLater(() -> tbar(tela).apagar());
        assertTrue(responder("Sim").contains("Deseja excluir o registro selecionado?"));
        esperar(() -> noBanco(1) == null);
        esperar(() -> tabela(tela).getRowCount() == 1);
    }

    @Test
    void adicionarNaoUsaORegistroSelecionado() {
        // Showing record 9 in the form first checks that add starts from an empty form rather than
        // the selected record.
        selecionar(tela, 9);
        onEdt(() -> pnl(tela).setSelectedCard("VIEW_ENTIDADE"));
        esperar(() -> "9".equals(codigo(tela).getText()));
        onEdt(() -> pnl(tela).setSelectedCard("VIEW_BUSCA"));
        adicionar(tela);
        esperar(() -> codigo(tela).getText().isEmpty());

        IFrameClientes nova = onEdt(() -> {
            // An anonymous subclass gives a second screen of its own class alongside the first.
            IFrameClientes t = new IFrameClientes() { };
            janela.adicionarInternalFrame(t);
            return t;
        });
        esperar(() -> pnl(nova).getContainerEntidade() != null);
        adicionar(nova);
        // In the new screen, adding code 5 must leave the selected customer 9 untouched.
        esperar(() -> tabela(nova).getSelectedRow() == 0);
        preencher(nova, "5", "Novo", "01/02/1990");
        EventQueue.invokeLater(() -> tbar(nova).salvar());
        esperar(() -> noBanco(5) != null);
        assertEquals("Semente", noBanco(9).getNome());
    }

    @Test
    void buscaPeloTextoCampoEQuantidade() {
        // Together with the seed there are nine customers.
        for (int i = 1; i <= 7; i++) {
            Exemplo.getDao().adicionar(cliente(i, "Cliente " + i));
        }
        Exemplo.getDao().adicionar(cliente(8, "Ângela"));
        // Index 0 of the count combo limits the list to 5 rows; index 1 shows all 9.
        onEdt(() -> tela.builder.getCmbNumResultados().setSelectedIndex(0));
        esperar(() -> tabela(tela).getRowCount() == 5);
        onEdt(() -> tela.builder.getCmbNumResultados().setSelectedIndex(1));
        esperar(() -> tabela(tela).getRowCount() == 9);
        onEdt(() -> tela.builder.getTxtBusca().setText("angela"));
        // Column 1 is the name; the lowercase unaccented text still finds Ângela.
        esperar(() -> tabela(tela).getRowCount() == 1 && "Ângela".equals(tabela(tela).getValueAt(0, 1)));
        onEdt(() -> tela.builder.getCmbCampos().setSelectedItem("CPF"));
        // These customers have no CPF, so searching by CPF finds nothing.
        esperar(() -> tabela(tela).getRowCount() == 0);
        onEdt(() -> tela.builder.getCmbCampos().setSelectedItem("Nome"));
        onEdt(() -> tela.builder.getTxtBusca().setText("cliente"));
        esperar(() -> tabela(tela).getRowCount() == 7 && tabela(tela).getSelectedRow() == 0);

        onEdt(() -> {
            // Down moves the selection from row 0 to row 1, and Enter opens that record; sorted by
            // name, row 1 is Cliente 2.
            tecla(KeyEvent.KEY_PRESSED, KeyEvent.VK_DOWN);
            tecla(KeyEvent.KEY_PRESSED, KeyEvent.VK_ENTER);
            tecla(KeyEvent.KEY_RELEASED, KeyEvent.VK_ENTER);
        });
        assertEquals(1, (int) onEdt(() -> tabela(tela).getSelectedRow()));
        esperar(() -> "VIEW_ENTIDADE".equals(pnl(tela).getSelectedCard()));
        esperar(() -> "Cliente 2".equals(form(tela).txtNome.getText()));
    }

    private void tecla(int id, int codigo) {
        java.awt.Component txt = tela.builder.getTxtBusca();
        for (java.awt.event.KeyListener l : txt.getKeyListeners()) {
            // Each listener gets its own event and is called directly, so the keys take effect
            // synchronously inside the surrounding onEdt block.
            KeyEvent e = new KeyEvent(txt, id, System.currentTimeMillis(), 0, codigo, KeyEvent.CHAR_UNDEFINED);
            if (id == KeyEvent.KEY_PRESSED) {
                l.keyPressed(e);
            } else {
                l.keyReleased(e);
            }
        }
    }

    @Test
    void formularioValidaObrigatorioEDataDeNascimento() {
        adicionar(tela);
        // An empty name and a birth date in 2999 must both be rejected.
        preencher(tela, "5", "", "01/01/2999");
        onEdt(() -> tbar(tela).salvar());
        esperar(() -> COR_DE_ERRO.equals(form(tela).txtNome.getBackground())
                && COR_DE_ERRO.equals(form(tela).txtData.getBackground()));
        esperar(() -> String.valueOf(balao(tela, form(tela).txtNome)).contains("Campo obrigatório"));
        assertNull(noBanco(5));
        // A failed save leaves the screen in edit mode with nothing stored.
        assertTrue(onEdt(() -> pnl(tela).modoDeEdicao()));

        // Fixing both fields and saving in one event-thread block stores the record and clears the
        // error color.
        onEdt(() -> {
            form(tela).txtNome.setText("Pedro");
            form(tela).txtData.setText("10/10/2000");
            tbar(tela).salvar();
        });
        assertEquals("Pedro", noBanco(5).getNome());
        esperar(() -> !COR_DE_ERRO.equals(form(tela).txtNome.getBackground()));
    }

    @Test
    void umaTelaBuscaEmOutraERecebeORegistro() {
        Exemplo.getDao().adicionar(cliente(3, "Joana"));
        Object[] recebido = new Object[1];
        IFrameClientes solicitante = onEdt(() -> {
            // The override captures whatever this screen receives from a search run on its behalf.
            IFrameClientes t = new IFrameClientes() {
                @Override
                public void usarResultadoDaBusca(Object resultado) {
                    recebido[0] = resultado;
                }
            };
            janela.adicionarInternalFrame(t);
            return t;
        });
        esperar(() -> pnl(solicitante).getContainerEntidade() != null && tabela(solicitante).getRowCount() > 0);
        adicionar(solicitante);

        // The customer screen searches on behalf of solicitante; usar hands the selected Cliente
        // back through usarResultadoDaBusca.
        onEdt(() -> tela.iniciarBusca(solicitante, null));
        onEdt(() -> tela.builder.getTxtBusca().setText("Joana"));
        esperar(() -> tabela(tela).getRowCount() == 1 && "Joana".equals(tabela(tela).getValueAt(0, 1)) && tabela(tela).getSelectedRow() == 0);
        onEdt(() -> tbar(tela).usar());
        assertEquals("Joana", ((Cliente) recebido[0]).getNome());
    }

    /** A form whose constructor throws. */
    public static class PnlQueFalha extends PnlCliente {
        public PnlQueFalha() {
            // Makes building the form fail so the screen must report it.
            throw new IllegalStateException("falha");
        }
    }

    /** A controller whose only constructor doesn't match the one the screen calls. */
    public static class CadastroQueFalha extends DefSimpleC_Cadastro<Cliente, Integer> {
        public CadastroQueFalha(ViewCadastro view) {
            super(view, (DefC_Busca<Cliente, Integer>) null, (C_Entidade<Cliente>) null);
        }
    }

    /**
     * Panel with the same search builder IFrameClientes uses, so each failure below comes from one
     * other cause.
     */
    private static SimplePnlCadastro comBusca() {
        SimplePnlCadastro p = new SimplePnlCadastro();
        p.setPnlBusca(new DefBuilder(new C_BuscaCliente.Tabela())
                .setTxtBusca(200).setCmbCampos(100, C_BuscaCliente.CAMPOS).setCmbNumResultados());
        return p;
    }

    @Test
    void falhasAoMontarATelaOuAoBuscarSaoAvisadas() {
        String aviso = "Contate o suporte técnico.";
        // Four separate failures must each show a dialog with the support message: a panel with no
        // search builder, a form constructor that throws, a controller without the expected
        // constructor, and a result supplier that throws.
        onEdt(() -> new SimplePnlCadastro().start(C_BuscaCliente.class, C_EntidadeCliente.class, PnlCliente.class, null));
        assertTrue(responder("OK").contains(aviso));
        onEdt(() -> comBusca().start(C_BuscaCliente.class, C_EntidadeCliente.class, PnlQueFalha.class, null));
        assertTrue(responder("OK").contains(aviso));
        onEdt(() -> comBusca().start(C_BuscaCliente.class, C_EntidadeCliente.class, PnlCliente.class, CadastroQueFalha.class));
        assertTrue(responder("OK").contains(aviso));
        ScrollResultsDaBusca resultados = onEdt(() -> new ScrollResultsDaBusca());
        onEdt(() -> resultados.updateResultList(() -> {
            throw new IllegalStateException("falha");
        }));
        assertTrue(responder("OK").contains(aviso));
    }

    @Test
    void janelaAbreUmaVezTrazParaFrenteESai() {
        // Reopening from the menu must return the same screen, keep only one, and bring it to the
        // front selected.
        onEdt(() -> tela.toBack());
        assertSame(tela, abrirPeloMenu());
        assertEquals(1, onEdt(() -> todos(janela, IFrameClientes.class).size()));
        assertTrue(onEdt(() -> tela.isSelected()));

        onEdt(() -> janela.adicionarInternalFrame(new com.lib.swing.plus.cps.MyJInternalFrame("Outra")));
        // Sair asks for confirmation; answering Sim must dispose the window even with another
        // internal frame open.
        EventQueue.invokeLater(() -> menu("Sair").doClick());
        responder("Sim");
        esperar(() -> !janela.isDisplayable());
    }
}

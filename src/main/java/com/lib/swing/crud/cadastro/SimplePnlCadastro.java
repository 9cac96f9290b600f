package com.lib.swing.crud.cadastro;

import com.lib.icontrol.crud.busca.AbsDefC_Busca;
import com.lib.icontrol.crud.busca.C_ParamsBusca;
import com.lib.icontrol.crud.busca.C_ResultadosDaBusca;
import com.lib.icontrol.crud.busca.DefC_Busca;
import com.lib.icontrol.crud.busca.DefC_BuscaComCrud;
import com.lib.icontrol.crud.busca.DefC_ParamsBusca;
import com.lib.icontrol.crud.busca.DefC_ResultadosDaBusca;
import com.lib.icontrol.crud.cadastro.DefSimpleC_Cadastro;
import com.lib.icontrol.crud.entidade.C_Entidade;
import com.lib.icontrol.crud.entidade.C_EntidadeComCrud;
import com.lib.icontrol.crud.entidade.DefC_Entidade;
import com.lib.iview.crud.ViewCadastro;
import com.lib.iview.crud.ViewEntidade;
import com.lib.swing.crud.busca.PnlBusca;
import com.lib.swing.crud.busca.PnlBuscaBuilder;
import com.lib.swing.crud.entidade.PnlDaEntidade;
import com.lib.swing.plus.utils.CardAdapter;
import com.lib.swing.plus.utils.PnlComEspaco;

import java.awt.Container;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.concurrent.ExecutionException;

import javax.swing.SwingWorker;

/**
 * <p> Possui um conjunto de botões em cima que realiza o CRUD de modo simples, padronizado e
 * rápido de configurar, com um cartão de busca e um cartão que exibe a entidade.
 */
public class SimplePnlCadastro extends PnlCadastro implements ViewCadastro {

    /**
     * Painel de busca.
     * 
     * @see #setPnlBusca(PnlBusca)
     */
    private PnlBusca pnlBusca;

    /**
     * Container em exibição da entidade.
     * 
     * @see #setContainerEntidade(Container)
     */
    private Container containerEntidade;

    /**
     * {@link #tbarCrud} como {@link SimpleTBarCRUD}, <i>bind</i>.
     */
    private SimpleTBarCRUD simpleTBarCrud;

    // Construtores public

    /**
     * @see #SimplePnlCadastro(boolean)
     */
    public SimplePnlCadastro() {
        this(true);
    }

    /**
     * Cria com navegador, e cria botão para alternar para o cartão exibindo a entidade em
     * primeiro plano.
     * 
     * @param habCrud
     *            define se habilita botão de CRUD.
     */
    public SimplePnlCadastro(boolean habCrud) {
        this(habCrud, true, "VIEW_ENTIDADE");
    }

    /**
     * @see #SimplePnlCadastro(CrudConfigurator, boolean, boolean, String)
     */
    public SimplePnlCadastro(CrudConfigurator habCrud) {
        this(habCrud, true, true, "VIEW_ENTIDADE");
    }

    /**
     * Constrói com navegador e botão para alternar para o cartão definido por
     * <i>cardToSelect</i>.
     * 
     * @param habCrud
     *            define se habilita botão de CRUD.
     * @param habAlternar
     *            define se cria o botão que alterna para o cartão definido por
     *            <i>cardToSelect</i>.
     * @param cardToSelect
     *            "VIEW_BUSCA" ou "VIEW_ENTIDADE".
     */
    public SimplePnlCadastro(boolean habCrud, boolean habAlternar, String cardToSelect) {
        this(habCrud, true, habAlternar, cardToSelect);
    }

    /**
     * Constrói com botão para alternar para o cartão definido por <i>cardToSelect</i>.
     * 
     * @param habCrud
     *            define se habilita botão de CRUD.
     * @param habNavegacao
     *            define se tem botões navegação.
     * @param habAlternar
     *            define se cria o botão que alterna para o cartão definido por
     *            <i>cardToSelect</i>.
     * @param cardToSelect
     *            "VIEW_BUSCA" ou "VIEW_ENTIDADE".
     */
    public SimplePnlCadastro(boolean habCrud, boolean habNavegacao, boolean habAlternar, String cardToSelect) {
        this(new CrudConfigurator() {

            @Override
            public boolean permiteAlterar() {
                return habCrud;
            }

            @Override
            public boolean permiteAdicionar() {
                return habCrud;
            }

            @Override
            public boolean permiteApagar() {
                return habCrud;
            }

            @Override
            public int selBtn() {
                return -1;
            }
        }, habNavegacao, habAlternar, cardToSelect);
    }

    /**
     * @see CrudConfigurator
     */
    public SimplePnlCadastro(CrudConfigurator habCrud, boolean habNavegacao, boolean habAlternar, String cardToSelect) {
        super(new SimpleTBarCRUD());
        // The cast always succeeds because the super constructor receives the SimpleTBarCRUD
        // created on the line above; simpleTBarCrud is just a typed alias of tbarCrud.
        simpleTBarCrud = (SimpleTBarCRUD) tbarCrud;
        simpleTBarCrud.setParent(this);
        simpleTBarCrud.habilitarCrud(habCrud);

        if (habAlternar) {
            simpleTBarCrud.habilitarBtnAlternar(true, cardToSelect);
            // The alternate button only gets its action once both cards exist, so this listener
            // waits for the two cardAdded events, in either order.
            pnlCartao.addCardListener(new MyCardListener());
        }

        if (habNavegacao)
            simpleTBarCrud.habilitarBtnsNavegacao(true);
    }

    /**
     * Habilita o botão de alternar cartão quando ambos os cartões tiverem sido adicionados.
     */
    private class MyCardListener extends CardAdapter {

        /**
         * Each flag records one card; whichever arrives second triggers the setup, so adding
         * VIEW_ENTIDADE before VIEW_BUSCA works the same as the reverse.
         */
        private boolean pnlBuscaOK = false, containerEntidadeOK = false;

        @Override
        public void cardAdded(String cardId) {
            switch (cardId) {
                case "VIEW_BUSCA":
                    pnlBuscaOK = true;
                    if (containerEntidadeOK)
                        pnlBuscaPnlEntidadeOk();
                    break;
                case "VIEW_ENTIDADE":
                    containerEntidadeOK = true;
                    if (pnlBuscaOK)
                        pnlBuscaPnlEntidadeOk();
                    break;
            }
        }

        private void pnlBuscaPnlEntidadeOk() {
            simpleTBarCrud.habilitarBtnAlternarCartao(pnlCartao);
            // Removed after the first run so that re-adding a card cannot attach a second
            // ActionAlternar or a second selection listener.
            pnlCartao.removeCardListener(this);
        }

    }

    /**
     * @see #setPnlBusca(PnlBusca)
     */
    public void setPnlBusca(PnlBuscaBuilder builder) {
        setPnlBusca(builder.getPnlBusca());
    }

    /**
     * Define painel de pesquisa.<br>
     * Método tem efeito uma única vez; chamadas seguintes são ignoradas.
     * 
     * @param pnlBusca
     *            não pode ser {@code null}.
     * @throws IllegalArgumentException
     *             lançado no caso de <i>pnlBusca</i> ser {@code null}.
     */
    public void setPnlBusca(PnlBusca pnlBusca) {
        // The null-argument check comes after the already-set check, so once a panel is set even a
        // null argument returns silently instead of throwing.
        if (this.pnlBusca != null)
            return;
        if (pnlBusca == null)
            throw new IllegalArgumentException("pnlBusca não pode ser null");

        this.pnlBusca = pnlBusca;
        simpleTBarCrud.setNavegador(pnlBusca.getScrollPane());
        pnlCartao.addCard(pnlBusca, "VIEW_BUSCA");
        // The search card becomes the initial card only if nothing was selected yet; if the entity
        // card was added first it stays in front.
        if (pnlCartao.getSelectedCard() == null)
            pnlCartao.setSelectedCard("VIEW_BUSCA");
        pnlCartao.addCardListener(pnlBusca);
    }

    /**
     * Define container que irá exibir entidade.<br>
     * Método tem efeito uma única vez; chamadas seguintes são ignoradas.
     * 
     * @param containerEntidade
     *            não pode ser {@code null}.
     * @throws IllegalArgumentException
     *             lançado no caso de <i>containerEntidade</i> ser {@code null}.
     * @see #setContainerEntidade(Container, boolean)
     */
    public void setContainerEntidade(Container containerEntidade) {
        setContainerEntidade(containerEntidade, true);
    }

    /**
     * Define container que irá exibir entidade.<br>
     * Método tem efeito uma única vez; chamadas seguintes são ignoradas.
     * 
     * @param containerEntidade
     *            não pode ser {@code null}.
     * @param decorate
     *            define se decora o container com {@link PnlComEspaco}.
     * @throws IllegalArgumentException
     *             lançado no caso de <i>containerEntidade</i> ser {@code null}.
     * @see #setContainerEntidade(Container)
     */
    public void setContainerEntidade(Container containerEntidade, boolean decorate) {
        if (this.containerEntidade != null) {
            return;
        }
        if (containerEntidade == null) {
            throw new IllegalArgumentException("containerEntidade não pode ser null");
        }

        this.containerEntidade = containerEntidade;

        Container addedContainer;
        if (decorate)
            addedContainer = PnlComEspaco.decorateContainer(containerEntidade);
        else
            addedContainer = containerEntidade;

        pnlCartao.addCard(addedContainer, "VIEW_ENTIDADE");
        if (pnlCartao.getSelectedCard() == null)
            pnlCartao.setSelectedCard("VIEW_ENTIDADE", false);

        // Repassa a seleção de cartões de pnlCartao ao controlador.
        pnlCartao.addCardListener(new CardAdapter() {
            @Override
            public void cardSelected(String cardId) {
                // controlador is read each time a card is selected, so it may still be unset until
                // SwC_Cadastro finishes and calls setControlador.
                controlador.cardSelected(cardId);
            }
        });

        // Only a PnlDaEntidade receives card events directly; a plain Container is shown but not
        // notified.
        if (containerEntidade instanceof PnlDaEntidade)
            pnlCartao.addCardListener((PnlDaEntidade) containerEntidade);
    }

    public PnlBusca getPnlBusca() {
        return pnlBusca;
    }

    public Container getContainerEntidade() {
        return containerEntidade;
    }

    public SimpleTBarCRUD getSimpleTBarCrud() {
        return simpleTBarCrud;
    }

    // Métodos de cadastro <T extends Serializable, ID>

    public <T extends Serializable, ID> void start(Class<? extends AbsDefC_Busca<T, ID>> classeC_Busca) {
        new SwC_Busca<>(classeC_Busca).execute();
    }

    public <T extends Serializable, ID, Y extends PnlDaEntidade<T>> void start(
            Class<? extends AbsDefC_Busca<T, ID>> classeC_Busca, Class<Y> classePnlEntidade) {
        start(classeC_Busca, classePnlEntidade, true);
    }

    public <T extends Serializable, ID, Y extends PnlDaEntidade<T>> void start(
            Class<? extends AbsDefC_Busca<T, ID>> classeC_Busca, Class<Y> classePnlEntidade, boolean decorate) {
        start(classeC_Busca, null, classePnlEntidade, decorate, null);
    }

    public <T extends Serializable, ID, Y extends PnlDaEntidade<T>> void start(
            Class<? extends AbsDefC_Busca<T, ID>> classeC_Busca, Class<? extends C_Entidade<T>> classeC_Ent,
            Class<Y> classePnlEnt, Class<? extends DefSimpleC_Cadastro<T, ID>> classeC_Cadastro) {
        start(classeC_Busca, classeC_Ent, classePnlEnt, true, classeC_Cadastro);
    }

    /**
     * Four workers are chained: the search controller and the entity panel start in parallel, the
     * entity panel feeds the entity controller, and the cadastro controller starts only after both
     * controllers exist. A null classeC_Ent or classeC_Cadastro selects the default class.
     */
    public <T extends Serializable, ID, Y extends PnlDaEntidade<T>> void start(
            Class<? extends AbsDefC_Busca<T, ID>> classeC_Busca, Class<? extends C_Entidade<T>> classeC_Ent,
            Class<Y> classePnlEnt, boolean decorate, Class<? extends DefSimpleC_Cadastro<T, ID>> classeC_Cadastro) {
        SwC_Busca<T, ID> swC_Busca = new SwC_Busca<>(classeC_Busca);
        SwViewEnt<Y> swViewEnt = new SwViewEnt<>(classePnlEnt, decorate);
        SwC_Ent<T> swC_Ent = new SwC_Ent<>(classeC_Ent);
        SwC_Cadastro<T, ID> swC_Cadastro = new SwC_Cadastro<>(classeC_Cadastro);

        // Quando a busca e a entidade estiverem prontas, o controlador do cadastro é criado.

        swViewEnt.addPropertyChangeListener(new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                if ("state".equals(evt.getPropertyName())) {
                    // DONE is fired on the event dispatch thread after done(), so by now SwViewEnt
                    // has already installed the container with setContainerEntidade.
                    if (evt.getNewValue() == SwingWorker.StateValue.DONE) {
                        try {
                            swC_Ent.setViewEnt(swViewEnt.get());
                            swC_Ent.execute();
                        } catch (InterruptedException | ExecutionException erro) {
                            // SwViewEnt.done has already told the user of this failure.
                        }
                    }
                }
            }
        });

        swC_Busca.addPropertyChangeListener(new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                if ("state".equals(evt.getPropertyName())) {
                    if (evt.getNewValue() == SwingWorker.StateValue.DONE) {
                        try {
                            // Each side stores its result and starts the cadastro worker only when
                            // the other side has already arrived, whichever finishes last.
                            swC_Cadastro.setC_Busca(swC_Busca.get());
                        } catch (InterruptedException | ExecutionException erro) {
                            mostrarMsgDeErroDesconhecido();
                        }
                    }
                }
            }
        });

        swC_Ent.addPropertyChangeListener(new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                if ("state".equals(evt.getPropertyName())) {
                    if (evt.getNewValue() == SwingWorker.StateValue.DONE) {
                        try {
                            swC_Cadastro.setC_Ent(swC_Ent.get());
                        } catch (InterruptedException | ExecutionException erro) {
                            mostrarMsgDeErroDesconhecido();
                        }
                    }
                }
            }
        });

        // Both independent workers are started only after every listener is attached, so no DONE
        // transition can be missed.
        swC_Busca.execute();
        swViewEnt.execute();
    }

    private class SwC_Busca<T extends Serializable, ID>
            extends SwingWorker<DefC_Busca<T, ID>, Void> {

        private Class<? extends AbsDefC_Busca<T, ID>> classeC_busca;

        private SwC_Busca(Class<? extends AbsDefC_Busca<T, ID>> classeC_busca) {
            this.classeC_busca = classeC_busca;
        }

        @Override
        protected DefC_Busca<T, ID> doInBackground() throws Exception {
            // getPnlBusca() must already be set before start is called; this worker does not
            // create the search panel.
            PnlBusca pnlBusca = getPnlBusca();

            // The class must expose a public constructor taking (C_ParamsBusca,
            // C_ResultadosDaBusca) in that order.
            AbsDefC_Busca<T, ID> c_busca = classeC_busca.getConstructor(C_ParamsBusca.class, C_ResultadosDaBusca.class)
                    .newInstance(new DefC_ParamsBusca(pnlBusca), new DefC_ResultadosDaBusca(pnlBusca));

            pnlBusca.setC_Busca(c_busca);
            // Runs off the event dispatch thread, inside doInBackground.
            pnlBusca.parametroDeBuscaChanged();

            return c_busca;
        }
    }

    private class SwViewEnt<T extends PnlDaEntidade<? extends Serializable>>
            extends SwingWorker<T, Void> {

        private Class<T> classePnlEntidade;
        private boolean decorate;

        private SwViewEnt(Class<T> classePnlEntidade, boolean decorate) {
            this.classePnlEntidade = classePnlEntidade;
            this.decorate = decorate;
        }

        @Override
        protected T doInBackground() throws Exception {
            return classePnlEntidade.newInstance();
        }

        @Override
        protected void done() {
            try {
                // done() runs on the event dispatch thread, so the card is added to pnlCartao
                // there.
                setContainerEntidade(get(), decorate);
            } catch (InterruptedException | ExecutionException erro) {
                mostrarMsgDeErroDesconhecido();
            }
        }
    }

    private class SwC_Ent<T extends Serializable> extends SwingWorker<C_Entidade<T>, Void> {

        private Class<? extends C_Entidade<T>> classeC_Ent;
        private ViewEntidade<T> viewEnt;

        private SwC_Ent(Class<? extends C_Entidade<T>> classeC_Ent) {
            this.classeC_Ent = classeC_Ent;
        }

        private void setViewEnt(ViewEntidade<T> viewEnt) {
            this.viewEnt = viewEnt;
        }

        @Override
        protected C_Entidade<T> doInBackground() throws Exception {
            // A null view yields a null controller, and SwC_Cadastro then never has both inputs.
            if (viewEnt == null)
                return null;
            
            if (classeC_Ent == null)
                return new DefC_Entidade<>(viewEnt);
            else
                return (C_Entidade<T>) classeC_Ent.getConstructors()[0].newInstance(viewEnt);
        }

    }

    private class SwC_Cadastro<T extends Serializable, ID>
            extends SwingWorker<DefSimpleC_Cadastro<T, ID>, Void> {

        private Class<? extends DefSimpleC_Cadastro<T, ID>> classeDoC_Cadastro;
        private C_Entidade<T> c_Ent;
        private DefC_Busca<T, ID> c_Busca;

        private SwC_Cadastro(Class<? extends DefSimpleC_Cadastro<T, ID>> classeDoC_Cadastro) {
            this.classeDoC_Cadastro = classeDoC_Cadastro;
        }

        private void setC_Busca(DefC_Busca<T, ID> c_Busca) {
            this.c_Busca = c_Busca;
            if (c_Ent != null)
                executar();
        }

        private void setC_Ent(C_Entidade<T> c_Ent) {
            this.c_Ent = c_Ent;
            if (c_Busca != null)
                executar();
        }

        private void executar() {
            // Guards against a second execute(), which a SwingWorker rejects since it runs at most
            // once.
            if (getState() == SwingWorker.StateValue.PENDING)
                execute();
        }

        @Override
        protected DefSimpleC_Cadastro<T, ID> doInBackground() throws Exception {
            // Defensive: executar is only reached with both values set.
            if (c_Ent == null || c_Busca == null)
                return null;
            // With CRUD controllers the default controller is built with its CRUD constructor.
            if (classeDoC_Cadastro == null && c_Busca instanceof DefC_BuscaComCrud && c_Ent instanceof C_EntidadeComCrud)
                return new DefSimpleC_Cadastro<>(SimplePnlCadastro.this, (DefC_BuscaComCrud<T, ID>) c_Busca,
                        (C_EntidadeComCrud<T, ID>) c_Ent);
            if (classeDoC_Cadastro == null)
                return new DefSimpleC_Cadastro<>(SimplePnlCadastro.this, c_Busca, c_Ent);
            else
                return (DefSimpleC_Cadastro<T, ID>) classeDoC_Cadastro.getConstructors()[0].newInstance(SimplePnlCadastro.this,
                        c_Busca, c_Ent);
        }

        @Override
        protected void done() {
            try {
                // On a failure the panel is left without a controller, and the user is told.
                setControlador(get());
            } catch (InterruptedException | ExecutionException erro) {
                mostrarMsgDeErroDesconhecido();
            }
        }
    }

}

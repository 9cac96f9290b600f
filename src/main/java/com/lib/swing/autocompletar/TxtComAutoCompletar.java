/*
 * A Swing text field that runs the attached C_AutoCompletar search on a SwingWorker as the user
 * types and shows the candidate rows in a popup table, then keeps the chosen row and the field
 * text in step. Document edits start a search while the field has focus, and they clear the
 * selected row once the text no longer matches that row's main column. Arrow and page keys move
 * through the popup, and Enter or loss of focus commits the highlighted row. The "validado" flag
 * gates searching and key handling; a property change on it shows the dropdown button and updates
 * the border.
 */
package com.lib.swing.autocompletar;

import com.lib.icontrol.autocompletar.C_AutoCompletar;
import com.lib.iview.autocompletar.AcTableConfigurator;
import com.lib.iview.autocompletar.AutoCompletarListener;
import com.lib.iview.autocompletar.RecursoAutoCompletar;
import com.lib.swing.plus.cps.MyJTable;
import com.lib.swing.plus.cps.MyJTextField;
import com.lib.swing.plus.utils.TxtChangedListener;

import java.awt.EventQueue;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

import javax.swing.SwingWorker;
import javax.swing.border.CompoundBorder;
import javax.swing.event.DocumentEvent;

public class TxtComAutoCompletar extends MyJTextField implements RecursoAutoCompletar {

    /**
     * Column of the selected row whose toString becomes the field text; taken from the table
     * configurator when its index is >= 0, otherwise 0.
     */
    private int indexPrincipal;
    /**
     * Popup width as a multiple of the field width; for example 1.5 on a 200 px field gives a 300
     * px popup.
     */
    private double largura;
    private int posicaoX;
    /**
     * A negative value places the popup directly below the field, at y equal to the field height.
     */
    private int posicaoY;
    private boolean btnAutoCompletarPodeSerVisivel;
    private boolean validado;
    private boolean habilitado;
    private AcPopup popup;
    /**
     * Private copy of the committed row, or null when nothing is chosen.
     */
    private Object[] linhaSelecionada;
    private MeuSw meuSw;
    private boolean selecionarPrimeiroAposBusca;
    private AcButton btnAutoCompletar;
    private TxtChangedListener myDocList = new TxtChangedListener() {
        @Override
        public void textChanged(DocumentEvent de) {
            // The flag is false while this class writes the text itself, so programmatic setText
            // neither starts a search nor clears the row.
            if (myDocListEnabled) {
                if (isFocusOwner()) {
                    autoCompletar(getText());
                }
                conferirTextoComValorDaLinhaSelecionada();
            }
        }

        private void conferirTextoComValorDaLinhaSelecionada() {
            // Deferred with invokeLater so that clearing the row and notifying listeners happen
            // after the document notification has finished.
            EventQueue.invokeLater(new Runnable() {
                @Override
                public void run() {
                    if (existeLinhaSelecionada()) {
                        // A row whose main column is null matches only an empty field.
                        if (linhaSelecionada[indexPrincipal] == null) {
                            if (!getText().isEmpty()) {
                                setLinhaSelecionada(null);
                            }
                        } else {
                            // For example, with "Maria" selected, deleting one letter gives
                            // "Mari", which differs, so the selection is cleared and listeners are
                            // notified.
                            if (!linhaSelecionada[indexPrincipal].toString().equals(getText())) {
                                setLinhaSelecionada(null);
                            }
                        }
                    }
                }
            });
        }
    };
    private boolean myDocListEnabled = true;
    private C_AutoCompletar<?> buscador;
    private AcBorder myBorder;
    private AcValidator validador;
    private int keyEventDelay;
    private List<AutoCompletarListener> defListeners = new ArrayList<>();
    private List<AutoCompletarListener> customListeners = new ArrayList<>();

    public void setLargura(double largura) {
        this.largura = largura;
    }

    public void setPosicaoX(int posicao) {
        posicaoX = posicao;
    }

    public void setPosicaoY(int posicao) {
        posicaoY = posicao;
    }

    public void setBtnAutoCompletarPodeSerVisivel(boolean btnAutoCompletarVisivel) {
        btnAutoCompletarPodeSerVisivel = btnAutoCompletarVisivel;
    }

    public boolean existeLinhaSelecionada() {
        return linhaSelecionada != null;
    }

    public boolean isValidado() {
        return validado;
    }

    public void setHabilitado(boolean value) {
        // The old value is taken before recomputing; firePropertyChange sends no event when old
        // and new are equal.
        boolean oldValue = validado;
        
        habilitado = value;
        /* Atualiza validado. */
        setValidado();
        firePropertyChange("validado", oldValue, validado);
    }

    public void setSelecionarPrimeiroAposBusca(boolean primeiro) {
        selecionarPrimeiroAposBusca = primeiro;
    }

    public void setStrictMatching(boolean strictMatching) {
        validador.setEnabled(strictMatching);
    }

    public void setMensagemDeErro(String mensagem) {
        validador.setMensagemDeErro(mensagem);
    }

    /**
     * Pulls the controller's current row and rewrites the text to match it; does nothing when no
     * controller is set.
     */
    public void setLinhaSelecionada() {
        if (buscador != null) {
            setLinhaSelecionada(buscador.getLinhaSelecionada());
            matchLinhaSelecionadaWithText();
        }
    }

    public void setControlador(C_AutoCompletar<?> novoControlador) {
        if (buscador != novoControlador) {
            // The listener is disabled so that clearing the text does not start a search against
            // the outgoing controller.
            myDocListEnabled = false;
            setText("");
            setLinhaSelecionada(null);
            myDocListEnabled = true;

            if (buscador != null) {
                removeAutoCompletarListener(buscador);
                buscador.setView(null);
            }
            if (novoControlador != null) {
                novoControlador.setView(this);
                if (novoControlador.defListener()) {
                    // Inserted at the front so the controller is notified before listeners added
                    // earlier.
                    defListeners.add(0, novoControlador);// Adiciona no começo da lista
                } else {
                    customListeners.add(0, novoControlador);// Adiciona no começo da lista
                }
                // A search still running for the previous controller is cancelled so its results
                // never fill the popup.
                if (meuSw != null && !meuSw.isDone()) {
                    meuSw.cancel(false);
                }

                AcTableConfigurator atc = novoControlador.getPropriedadesDaTabela();
                popup.configurarTabela(atc);
                if (atc != null && atc.indexToUseAsTextFieldText() >= 0) {
                    indexPrincipal = atc.indexToUseAsTextFieldText();
                } else {
                    indexPrincipal = 0;
                }
            }
            buscador = novoControlador;

            // validado depends on buscador being non-null, so it is recomputed only after the
            // assignment above.
            boolean oldValue = validado;
            setValidado();
            firePropertyChange("validado", oldValue, validado);
        }
    }

    /**
     * Searches with empty text; used when a navigation key is released while the popup is hidden.
     */
    public void autoCompletar() {
        autoCompletar("");
    }

    public TxtComAutoCompletar() {
        largura = 1;
        posicaoX = 0;
        posicaoY = -1;
        validado = false;
        habilitado = true;
        indexPrincipal = 0;
        btnAutoCompletarPodeSerVisivel = true;
        selecionarPrimeiroAposBusca = true;
        // Milliseconds a search waits before querying, so fast typing cancels the earlier workers
        // before they query.
        keyEventDelay = 400;

        validador = new AcValidator(this);
        popup = new AcPopup(this);
        btnAutoCompletar = new AcButton();
        btnAutoCompletar.setSize(btnAutoCompletar.getPreferredSize());
        myBorder = new AcBorder(btnAutoCompletar);

        // A null layout lets the button keep the size set above inside the field.
        setLayout(null);
        add(btnAutoCompletar);
        // The existing look-and-feel border stays outside, and AcBorder is added inside it.
        setBorder(new CompoundBorder(getBorder(), myBorder));

        addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                TxtComAutoCompletar.this.keyPressed(e);
            }

            @Override
            public void keyReleased(KeyEvent e) {
                TxtComAutoCompletar.this.keyReleased(e);
            }
        });

        addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent e) {
                validador.focusGained(e);
            }

            @Override
            public void focusLost(FocusEvent e) {
                // Runs before the validator's handler so that the popup choice is committed first.
                TxtComAutoCompletar.this.focusLost();
                validador.focusLost(e);
            }
        });

        addPropertyChangeListener(new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                switch (evt.getPropertyName()) {
                    case "editable":
                    case "enabled": {
                        boolean oldValidado = validado;

                        setValidado();
                        firePropertyChange("validado", oldValidado, validado);
                        break;
                    }
                    case "validado":
                        // The button shows only when the field is validado and the button is
                        // allowed to be visible.
                        btnAutoCompletar.setVisible((boolean) evt.getNewValue() && btnAutoCompletarPodeSerVisivel);
                        myBorder.propertyChange(evt);
                        break;
                }
            }
        });
        addDocumentListener(myDocList);
        // Hidden at first because validado starts false and no "validado" event has fired yet.
        btnAutoCompletar.setVisible(false);
    }

    public TxtComAutoCompletar(C_AutoCompletar<?> buscador) {
        this();
        setControlador(buscador);
    }

    @Override
    public void addAutoCompletarListener(AutoCompletarListener listener) {
        addAutoCompletarListener(listener, false);
    }

    @Override
    public void removeAutoCompletarListener(AutoCompletarListener listener) {
        defListeners.remove(listener);
        customListeners.remove(listener);
    }

    /**
     * With anularCliente true both lists are notified; with false only customListeners hear about
     * it.
     */
    public void notifyListeners(Object[] linhaSelAntiga, boolean anularCliente) {
        if (anularCliente) {
            for (int i = 0; i < defListeners.size(); i++) {
                defListeners.get(i).linhaSelecionadaMudou(linhaSelAntiga, linhaSelecionada);
            }
        }
        for (int i = 0; i < customListeners.size(); i++) {
            customListeners.get(i).linhaSelecionadaMudou(linhaSelAntiga, linhaSelecionada);
        }
    }

    /**
     * manterCliente true puts the listener in customListeners, which also hears re-selection of an
     * identical row.
     */
    public void addAutoCompletarListener(AutoCompletarListener listener, boolean manterCliente) {
        if (manterCliente) {
            customListeners.add(listener);
        } else {
            defListeners.add(listener);
        }
    }

    public AcPopup getPopup() {
        return popup;
    }

    public C_AutoCompletar<?> getControlador() {
        return buscador;
    }

    private void setValidado() {
        // All four conditions must hold; for example a disabled field or one without a controller
        // never searches.
        validado = habilitado && isEditable() && isEnabled() && buscador != null;
    }

    public void setMaxVisibleRows(int maxVisibleRows) {
        popup.setMaxVisibleRows(maxVisibleRows);
    }

    /**
     * Navigation keys are consumed on press so that the caret does not move while the user browses
     * the popup.
     */
    protected void keyPressed(KeyEvent evt) {
        if (validado && !evt.isConsumed()) {
            switch (evt.getKeyCode()) {
                case KeyEvent.VK_PAGE_UP:
                    popup.getNavegador().paginaAnterior();
                    evt.consume();
                    break;
                case KeyEvent.VK_PAGE_DOWN:
                    popup.getNavegador().proximaPagina();
                    evt.consume();
                    break;
                case KeyEvent.VK_UP:
                    popup.getNavegador().anterior();
                    evt.consume();
                    break;
                case KeyEvent.VK_DOWN:
                    popup.getNavegador().proximo();
                    evt.consume();
                    break;
            }
        }
    }

    protected void keyReleased(KeyEvent evt) {
        if (validado && !evt.isConsumed()) {
            switch (evt.getKeyCode()) {
                case KeyEvent.VK_ENTER:
                    if (popup.isShowing()) {
                        escolherItemDoPopup();
                        evt.consume();
                    }
                    break;
                case KeyEvent.VK_ESCAPE:
                    if (popup.isShowing()) {
                        popup.setVisible(false);
                        evt.consume();
                    }
                    break;
                case KeyEvent.VK_PAGE_UP:
                case KeyEvent.VK_PAGE_DOWN:
                case KeyEvent.VK_UP:
                case KeyEvent.VK_DOWN:
                    // Releasing a navigation key with the popup hidden opens it with a fresh
                    // search.
                    if (!popup.isShowing()) {
                        autoCompletar();
                    }
                    break;
            }
        }
    }

    private void setLinhaSelecionada(Object[] novoValor) {
        // Arrays.equals treats two nulls as equal, so clearing an empty selection notifies only
        // customListeners, passing the same row as old and new.
        if (Arrays.equals(linhaSelecionada, novoValor)) {
            notifyListeners(linhaSelecionada, false);
        } else {
            Object[] valorAntigo = linhaSelecionada;
            if (novoValor == null) {
                linhaSelecionada = null;
            } else {
                // Copied so that later changes to the caller's array do not alter the selection.
                linhaSelecionada = Arrays.copyOf(novoValor, novoValor.length);
            }
            notifyListeners(valorAntigo, true);
        }
    }

    private void matchLinhaSelecionadaWithText() {
        // The document listener is off during the write so that it neither searches nor clears the
        // row that was just set.
        myDocListEnabled = false;
        if (existeLinhaSelecionada()) {
            setText(linhaSelecionada[indexPrincipal] == null
                    ? ""
                    : linhaSelecionada[indexPrincipal].toString());
        } else {
            setText("");
        }
        myDocListEnabled = true;
    }

    protected void focusLost() {
        escolherItemDoPopup();
    }

    /**
     * Commits only when the popup is showing and has a highlighted row; a showing popup is hidden
     * either way.
     */
    protected void escolherItemDoPopup() {
        if (popup.isShowing()) {
            if (popup.existeLinhaSelecionada()) {
                setLinhaSelecionada(popup.getElementoSelecionado());
                matchLinhaSelecionadaWithText();
            }
            popup.setVisible(false);
        }
    }

    protected void mouseClicked() {
    }

    void autoCompletar(String text) {
        if (validado) {
            // cancel(false) does not interrupt the sleep; the old worker wakes, sees it is
            // cancelled, skips the query, and its done returns early.
            if (meuSw != null && !meuSw.isDone()) {
                meuSw.cancel(false);
            }
            meuSw = new MeuSw(buscador, text, popup);
            meuSw.execute();
        }
    }

    protected void setDocListEnabled(boolean value) {
        myDocListEnabled = value;
    }

    protected boolean isInError() {
        return validador.isInError();
    }

    protected MyJTable criarTabela() {
        return new MyJTable();
    }

    @Override
    public TxtComAutoCompletar pintarDeAmarelo() {
        MyJTextField superImpl = super.pintarDeAmarelo();
        validador.setDefaultColor(superImpl.getBackground());
        return this;
    }

    public void setKeyEventDelay(int millissegundos) {
        keyEventDelay = millissegundos;
    }

    private class MeuSw extends SwingWorker<List<Object[]>, Void> {

        private C_AutoCompletar<?> meuBuscador;
        private String textoDaBusca;
        private AcPopup meuPopup;

        private MeuSw(C_AutoCompletar<?> meuBuscador, String textoDaBusca, AcPopup meuPopup) {
            this.meuBuscador = meuBuscador;
            this.textoDaBusca = textoDaBusca;
            this.meuPopup = meuPopup;
        }

        @Override
        protected List<Object[]> doInBackground() throws Exception {
            // Text made only of digits skips the delay; for example "123" is searched at once
            // while "ab" or null waits keyEventDelay ms.
            if (textoDaBusca == null || !textoDaBusca.matches("[0-9]+")) {
                Thread.sleep(keyEventDelay);
            }
            List<Object[]> r = new ArrayList<>();
            // A worker cancelled during its sleep skips the query and returns an empty list.
            if (!isCancelled()) {
                r = meuBuscador.buscarCandidatos(textoDaBusca);
            }
            return r;
        }

        @Override
        protected void done() {
            if (isCancelled()) {
                return;
            }
            List<Object[]> results = null;
            try {
                // Failures are swallowed and leave results null, so the popup is left untouched.
                results = get();
            } catch (InterruptedException | ExecutionException | CancellationException ex) {
            }
            // Results are shown only if the field still has focus, so a search finishing after the
            // user has moved on opens no popup.
            if (results != null && isFocusOwner()) {
                meuPopup.setCandidatos(results);
                if (meuPopup.possuiDados()) {
                    if (selecionarPrimeiroAposBusca) {
                        meuPopup.getNavegador().primeiro();
                    }
                    // The popup width is the field width times largura, truncated to an int.
                    meuPopup.setPopupSize((int) (getWidth() * largura));
                    meuPopup.show(TxtComAutoCompletar.this, posicaoX, posicaoY < 0 ? getHeight() : posicaoY);
                } else {
                    meuPopup.setVisible(false);
                }
            }
        }
    }
}

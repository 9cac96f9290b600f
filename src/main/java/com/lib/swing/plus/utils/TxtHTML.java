/*
 * Builds an HTML editing panel: an HTMLEditor in a scroll pane, a formatting toolbar above it and
 * a bar for extra buttons below it. Toolbar controls call the editor's formatting methods. Every
 * caret move reads the style at the caret and pushes it back into the controls through
 * updateToolBarView. While that runs, isUpdateToolBar is true, so the control listeners fired by
 * the sync do not reapply formatting. The toolbar is enabled while the editable editor has focus
 * and disabled when it loses focus.
 */
package com.lib.swing.plus.utils;

import com.lib.swing.imagens.SwingLibResources;
import com.lib.swing.plus.cps.MyJButton;
import com.lib.swing.plus.cps.MyJComboBox;
import com.lib.swing.plus.cps.MyJPanel;
import com.lib.swing.plus.cps.MyJToggleButton;
import com.lib.swing.plus.renderers.FontComboCellRenderer;
import com.lib.swing.utils.RobotImpl;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JEditorPane;
import javax.swing.JScrollPane;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLDocument;

/**
 * Text component para editar HTML
 */
public class TxtHTML extends MyJPanel {

    /**
     * True only inside updateToolBarView. The style, font, size and color handlers check it and
     * skip the editor call, because programmatic setSelectedItem on the combos fires their
     * ItemListeners.
     */
    private boolean isUpdateToolBar = false;
    /**
     * Defaults to 12 and is replaced only by a constructor argument found in
     * HTMLFontUtils.getSizes(). It is used when the caret style has no FontSize and when the
     * document becomes empty.
     */
    private int sizeInicial = 12;

    /**
     * Buttons registered through addExtraButton; setToolBarEnabled enables and disables them
     * together with the built-in controls.
     */
    private List<MyJButton> btnsExtras = new ArrayList<>();

    public TxtHTML() {
        this(12);
    }

    /**
     *
     * @param sizeInicial o tamanho de fonte inicial do componente
     */
    public TxtHTML(int sizeInicial) {
        // BorderLayout places the main toolbar NORTH, the editor's scroll pane CENTER and the
        // extra-button bar SOUTH (see initializeComponents).
        super(new BorderLayout());
        // Field initializers such as editor run right after super(), before this body, so editor
        // already exists here.
        editor.addCaretListener(new CaretListener() {
            @Override
            public void caretUpdate(CaretEvent e) {
                posicaoCursorMudouAction();

                // The caret sits at 0 in an empty document, for example after all text is deleted.
                if (e.getDot() == 0 && editor.getDocument().getLength() == 0) {
                    EventQueue.invokeLater(new Runnable() {
                        @Override
                        public void run() {
                            // documento vazio: força o combo de tamanho de volta ao tamanho inicial
                            cmbTamanhoFonte.setSelectedItem(null);
                            // Selecting null first guarantees a real change even when the combo
                            // already shows sizeInicial. The ItemListener then sees SELECTED and,
                            // with isUpdateToolBar false, calls editor.setFontSize.
                            cmbTamanhoFonte.setSelectedItem(TxtHTML.this.sizeInicial);
                        }
                    });
                }
            }
        });
        editor.addFocusListener(new FocusListener() {
            @Override
            public void focusGained(FocusEvent e) {
                // A non-editable editor never enables the toolbar, so its controls stay disabled
                // however focus moves.
                if (isEditable()) {
                    setToolBarEnabled(true);

                    // se o documento estiver vazio, digita e apaga um espaço para atualizar a barra de estilos
                    if (editor.getCaretPosition() == 0 && editor.getDocument().getLength() == 0) {
                        RobotImpl.pressionarTecla(KeyEvent.VK_SPACE);
                        RobotImpl.pressionarTecla(KeyEvent.VK_BACK_SPACE);
                    }
                    // Deferred to the event queue so these key presses run after the current focus
                    // event has been handled.
                    EventQueue.invokeLater(new Runnable() {
                        @Override
                        public void run() {
                            // move o cursor (HOME, END, seta para a direita) para disparar a atualização da barra de estilos
                            RobotImpl.pressionarTecla(KeyEvent.VK_HOME);
                            RobotImpl.pressionarTecla(KeyEvent.VK_END);
                            RobotImpl.pressionarTecla(KeyEvent.VK_RIGHT);
                        }
                    });
                }
            }

            @Override
            public void focusLost(FocusEvent e) {
                // Mirrors focusGained: the toolbar is disabled only when the editor is editable.
                if (isEditable()) {
                    setToolBarEnabled(false);
                }
            }
        });

        // The same LineBorder instance frames the scroll pane and both toolbars.
        scrollPane.setBorder(lineBorder);
        scrollPane.setViewportView(editor);

        // Toolbar parts are non-focusable. Clicking them keeps focus in the editor, so focusLost
        // does not disable the toolbar and the editor's caret and selection stay where the
        // formatting applies.
        toolBar.setFocusable(false);
        toolBar.setBorder(lineBorder);

        toolBarPerson.setFocusable(false);
        toolBarPerson.setBorder(lineBorder);

        cmbFonte = new CmbFonte(HTMLFontUtils.getFonts());
        // The size combo holds Integer values, which the caret sync and cmbTamanhoFonteAction pass
        // straight to and from the editor.
        cmbTamanhoFonte = new MyJComboBox<>(HTMLFontUtils.getSizes());
        colorChooser = new ColorChooser(null, Color.BLACK);

        btnNegrito = new MyJToggleButton();
        btnItalico = new MyJToggleButton();
        btnSublinhado = new MyJToggleButton();
        btnLeftAlign = new MyJToggleButton();
        btnCenterAlign = new MyJToggleButton();
        btnRightAlign = new MyJToggleButton();
        btnJustifyAlign = new MyJToggleButton();
        btnCut = new MyJButton();
        btnCopy = new MyJButton();
        btnPaste = new MyJButton();
        btnDesfazer = new MyJButton();
        btnRefazer = new MyJButton();

        cmbFonte.setRenderer(new FontComboCellRenderer(cmbFonte));
        cmbFonte.setFocusable(false);
        cmbFonte.setToolTipText("Escolher Fonte");
        // ItemListener fires DESELECTED for the old item and SELECTED for the new one. Filtering
        // on SELECTED makes cmbFonteAction run once per change.
        cmbFonte.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent e) {
                if (e.getStateChange() == ItemEvent.SELECTED) {
                    cmbFonteAction();
                }
            }
        });

        cmbTamanhoFonte.setFocusable(false);
        cmbTamanhoFonte.setToolTipText("Escolher Tamanho da Fonte");

        // One EmptyBorder instance gives every toolbar button the same 6-pixel padding.
        EmptyBorder btnsBorder = new EmptyBorder(6, 6, 6, 6);

        colorChooser.setFocusable(false);
        colorChooser.setBorder(btnsBorder);
        // The chooser takes a Runnable; colorChooserAction reads the chosen color back through
        // getCor.
        colorChooser.adicionarListener(new Runnable() {
            @Override
            public void run() {
                colorChooserAction();
            }
        });

        btnNegrito.setIcon(SwingLibResources.getIcon("FONT_BOLD.png"));
        btnNegrito.setToolTipText("Negrito");
        btnNegrito.setFocusable(false);
        btnNegrito.setBorder(btnsBorder);
        btnNegrito.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                btnNegritoAction();
            }
        });

        btnItalico.setIcon(SwingLibResources.getIcon("FONT_ITALIC.png"));
        btnItalico.setToolTipText("Itálico");
        btnItalico.setFocusable(false);
        btnItalico.setBorder(btnsBorder);
        btnItalico.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                btnItalicoAction();
            }
        });

        btnSublinhado.setIcon(SwingLibResources.getIcon("FONT_UNDERLINE.png"));
        btnSublinhado.setToolTipText("Sublinhado");
        btnSublinhado.setFocusable(false);
        btnSublinhado.setBorder(btnsBorder);
        btnSublinhado.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                btnSublinhadoAction();
            }
        });

        btnLeftAlign.setIcon(SwingLibResources.getIcon("FONT_ALIGN_LEFT.png"));
        btnLeftAlign.setToolTipText("Alinhar a Esquerda");
        btnLeftAlign.setFocusable(false);
        btnLeftAlign.setBorder(btnsBorder);
        // Left alignment starts selected and is recorded as alignSelected, so the first
        // setNewAlignSelected call can unselect it.
        btnLeftAlign.setSelected(true);
        alignSelected = btnLeftAlign;
        btnLeftAlign.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                btnLeftAlignAction();
            }
        });

        btnCenterAlign.setIcon(SwingLibResources.getIcon("FONT_ALIGN_CENTER.png"));
        btnCenterAlign.setToolTipText("Alinhar ao Centro");
        btnCenterAlign.setFocusable(false);
        btnCenterAlign.setBorder(btnsBorder);
        btnCenterAlign.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                btnCenterAlignAction();
            }
        });

        btnRightAlign.setIcon(SwingLibResources.getIcon("FONT_ALIGN_RIGHT.png"));
        btnRightAlign.setToolTipText("Alinhar a Direita");
        btnRightAlign.setFocusable(false);
        btnRightAlign.setBorder(btnsBorder);
        btnRightAlign.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                btnRightAlignAction();
            }
        });

        btnJustifyAlign.setIcon(SwingLibResources.getIcon("FONT_ALIGN_JUSTIFY.png"));
        btnJustifyAlign.setToolTipText("Justificar Texto");
        btnJustifyAlign.setFocusable(false);
        btnJustifyAlign.setBorder(btnsBorder);
        btnJustifyAlign.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                btnJustifyAlignAction();
            }
        });

        btnCut.setIcon(SwingLibResources.getIcon("CUT.png"));
        btnCut.setToolTipText("Recortar");
        btnCut.setFocusable(false);
        btnCut.setBorder(btnsBorder);
        btnCut.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                btnCutAction();
            }
        });

        btnCopy.setIcon(SwingLibResources.getIcon("COPY.png"));
        btnCopy.setToolTipText("Copiar");
        btnCopy.setFocusable(false);
        btnCopy.setBorder(btnsBorder);
        btnCopy.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                btnCopyAction();
            }
        });

        btnPaste.setIcon(SwingLibResources.getIcon("PASTE.gif"));
        btnPaste.setToolTipText("Colar");
        btnPaste.setFocusable(false);
        btnPaste.setBorder(btnsBorder);
        btnPaste.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                btnPasteAction();
            }
        });

        btnDesfazer.setIcon(SwingLibResources.getIcon("UNDO.png"));
        btnDesfazer.setToolTipText("Desfazer ação");
        btnDesfazer.setFocusable(false);
        btnDesfazer.setBorder(btnsBorder);
        btnDesfazer.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                btnDesfazerAction();
            }
        });

        btnRefazer.setIcon(SwingLibResources.getIcon("REDO.png"));
        btnRefazer.setToolTipText("Refazer ação");
        btnRefazer.setFocusable(false);
        btnRefazer.setBorder(btnsBorder);
        btnRefazer.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                btnRefazerAction();
            }
        });

        // Arrays.binarySearch assumes getSizes() is sorted ascending. If the sizes were {10, 12,
        // 14}, an argument of 14 returns index 2 and is kept. An argument of 13 returns a negative
        // insertion point, so the default 12 stays.
        if (Arrays.binarySearch(HTMLFontUtils.getSizes(), sizeInicial) >= 0) {
            this.sizeInicial = sizeInicial;
        }

        // Must come after every control above is created, because it adds them all to the panels.
        initializeComponents();
    }

    /**
     * Adds the controls to the toolbar in display order, separated into style, alignment,
     * clipboard and undo groups. It then disables the toolbar and sets the initial size.
     */
    private void initializeComponents() {
        toolBar.add(cmbFonte);
        cmbTamanhoFonte.setPreferredWidth(47);
        toolBar.add(cmbTamanhoFonte);
        toolBar.add(colorChooser);
        toolBar.add(btnNegrito);
        toolBar.add(btnItalico);
        toolBar.add(btnSublinhado);
        addSeparator();
        toolBar.add(btnLeftAlign);
        toolBar.add(btnCenterAlign);
        toolBar.add(btnRightAlign);
        toolBar.add(btnJustifyAlign);
        addSeparator();
        toolBar.add(btnCut);
        toolBar.add(btnCopy);
        toolBar.add(btnPaste);
        addSeparator();
        toolBar.add(btnDesfazer);
        toolBar.add(btnRefazer);
        add(toolBar, BorderLayout.NORTH);

        add(scrollPane, BorderLayout.CENTER);
        add(toolBarPerson, BorderLayout.SOUTH);

        // The toolbar starts disabled; only focusGained on an editable editor enables it.
        setToolBarEnabled(false);

        // Selecting the initial size before the ItemListener below is attached keeps this first
        // selection from calling editor.setFontSize.
        cmbTamanhoFonte.setSelectedItem(sizeInicial);

        cmbTamanhoFonte.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent e) {
                if (e.getStateChange() == ItemEvent.SELECTED) {
                    cmbTamanhoFonteAction();
                }
            }
        });
    }

    /**
     * These initializers run before the constructor body even though they are declared after it.
     */
    private HTMLEditor editor = new HTMLEditor();
    private JScrollPane scrollPane = new JScrollPane();
    private MyJPanel toolBar = new MyJPanel(new FlowLayout(FlowLayout.LEADING, 0, 0));
    /**
     * Extra buttons from addExtraButton go in this bar. FlowLayout.LEADING with zero gaps packs
     * them left, as on the main toolbar.
     */
    private MyJPanel toolBarPerson = new MyJPanel(new FlowLayout(FlowLayout.LEADING, 0, 0)); //toolbar usada para o usuario adicionar opcoes extras para o editor em tempo de execucao
    private LineBorder lineBorder = new LineBorder(Color.GRAY);

    /**
     * The toggle currently shown as the paragraph alignment; setNewAlignSelected swaps it.
     */
    private MyJToggleButton alignSelected;

    private CmbFonte cmbFonte;
    private MyJComboBox<Integer> cmbTamanhoFonte;
    private ColorChooser colorChooser;
    private MyJToggleButton btnNegrito;
    private MyJToggleButton btnItalico;
    private MyJToggleButton btnSublinhado;
    private MyJToggleButton btnLeftAlign;
    private MyJToggleButton btnCenterAlign;
    private MyJToggleButton btnRightAlign;
    private MyJToggleButton btnJustifyAlign;
    private MyJButton btnCut;
    private MyJButton btnCopy;
    private MyJButton btnPaste;
    private MyJButton btnDesfazer;
    private MyJButton btnRefazer;

    /**
     * Undo, redo and clipboard actions delegate directly and skip the isUpdateToolBar check, since
     * the toolbar sync never triggers them.
     */
    private void btnDesfazerAction() {
        editor.undo();
    }

    private void btnRefazerAction() {
        editor.redo();
    }

    private void btnCutAction() {
        editor.cut();
    }

    private void btnCopyAction() {
        editor.copy();
    }

    private void btnPasteAction() {
        editor.paste();
    }

    /**
     * Style toggles are skipped during the toolbar sync so that reflecting the caret style does
     * not flip the style again.
     */
    private void btnNegritoAction() {
        if (!isUpdateToolBar) {
            editor.bold();
        }
    }

    private void btnItalicoAction() {
        if (!isUpdateToolBar) {
            editor.italic();
        }
    }

    private void btnSublinhadoAction() {
        if (!isUpdateToolBar) {
            editor.underline();
        }
    }

    private void btnLeftAlignAction() {
        editor.leftAlign();
        // Alignment first goes to the editor, then the toggle group is updated so only this button
        // shows as selected.
        setNewAlignSelected(btnLeftAlign);
    }

    private void btnCenterAlignAction() {
        editor.centerAlign();
        setNewAlignSelected(btnCenterAlign);
    }

    private void btnRightAlignAction() {
        editor.rightAlign();
        setNewAlignSelected(btnRightAlign);
    }

    private void btnJustifyAlignAction() {
        editor.justifyAlign();
        setNewAlignSelected(btnJustifyAlign);
    }

    /**
     * Keeps at most one alignment toggle selected. alignSelected starts at the left toggle, which is
     * selected at startup.
     */
    private void setNewAlignSelected(MyJToggleButton newSelected) {
        // Reached only while alignSelected is null. In that case the new toggle's selection state
        // is left as it is.
        if (alignSelected == null) {
            alignSelected = newSelected;
        } else {
            // When newSelected is the current toggle, for example after clicking an already
            // selected toggle that Swing just unselected, the false-then-true sequence leaves it
            // selected.
            alignSelected.setSelected(false);
            alignSelected = newSelected;
            alignSelected.setSelected(true);
        }
    }

    private void colorChooserAction() {
        if (!isUpdateToolBar) {
            // Applies the color chosen in colorChooser unless the change came from the caret sync.
            editor.setColor(colorChooser.getCor());
        }
    }

    private void cmbFonteAction() {
        if (!isUpdateToolBar) {
            editor.setFontFamily(cmbFonte.getSelectedItem());
        }
    }

    private void cmbTamanhoFonteAction() {
        if (!isUpdateToolBar) {
            // Passes the selected Integer size to the editor unless the change came from the caret
            // sync.
            editor.setFontSize(cmbTamanhoFonte.getSelectedItem());
        }
    }

    /**
     * Pushes caret style values into the controls. A null font selects the first font. A size of 0
     * or less leaves the size combo as it is. align must be non-null for the switch; the only
     * caller replaces null with "left".
     */
    private void updateToolBarView(String font, int size, Color color, boolean bold, boolean italic, boolean underline, String align) {
        isUpdateToolBar = true;

        if (font == null) {
            cmbFonte.setSelectedIndex(0);
        } else {
            cmbFonte.setSelectedItem(font);
        }
        if (size > 0) {
            cmbTamanhoFonte.setSelectedItem(size);
        }

        colorChooser.setCor(color);

        btnNegrito.setSelected(bold);
        btnItalico.setSelected(italic);
        btnSublinhado.setSelected(underline);

        // "center", "right" and "justify" map to their toggles. Any other value, including "left",
        // selects left alignment.
        switch (align) {
            case "center":
                setNewAlignSelected(btnCenterAlign);
                break;
            case "right":
                setNewAlignSelected(btnRightAlign);
                break;
            case "justify":
                setNewAlignSelected(btnJustifyAlign);
                break;
            default:
                setNewAlignSelected(btnLeftAlign);
                break;
        }

        // Cleared only after every control is updated, so listeners fired by any of the setters
        // above see the flag set.
        isUpdateToolBar = false;
    }

    private void setToolBarEnabled(boolean enabled) {
        cmbFonte.setEnabled(enabled);
        cmbTamanhoFonte.setEnabled(enabled);
        colorChooser.setEnabled(enabled);
        btnNegrito.setEnabled(enabled);
        btnItalico.setEnabled(enabled);
        btnSublinhado.setEnabled(enabled);
        btnLeftAlign.setEnabled(enabled);
        btnCenterAlign.setEnabled(enabled);
        btnRightAlign.setEnabled(enabled);
        btnJustifyAlign.setEnabled(enabled);
        btnCut.setEnabled(enabled);
        btnCopy.setEnabled(enabled);
        btnPaste.setEnabled(enabled);
        btnDesfazer.setEnabled(enabled);
        btnRefazer.setEnabled(enabled);

        // The list is read on every call, so extra buttons added later follow the toolbar state. A
        // button added while the toolbar is enabled stays disabled until the next focus change.
        for (int i = 0; i < btnsExtras.size(); i++) {
            btnsExtras.get(i).setEnabled(enabled);
        }
    }

    private void addSeparator() {
        // Vertical 1x25 separator that splits the control groups on the toolbar.
        JToolBar.Separator sep = new JToolBar.Separator(new Dimension(1, 25));
        sep.setOrientation(SwingConstants.VERTICAL);
        toolBar.add(sep);
    }

    /**
     * Reads the style at the caret and shows it in the toolbar. Missing attributes fall back to
     * defaults: Arial, sizeInicial, black and left alignment.
     */
    private void posicaoCursorMudouAction() {
        AttributeSet styles = editor.getCurrentStyle();
        boolean bold = styles.containsAttribute(StyleConstants.Bold, true);
        boolean italic = styles.containsAttribute(StyleConstants.Italic, true);
        boolean underline = styles.containsAttribute(StyleConstants.Underline, true);

        String font = (String) styles.getAttribute(StyleConstants.FontFamily);
        // Both a missing family and "sansserif" are shown as "Arial" in the font combo.
        if (font == null || font.equals("sansserif")) {
            font = "Arial";
        }
        Object sizeO = styles.getAttribute(StyleConstants.FontSize);
        int size = sizeInicial;
        if (sizeO != null) {
            // Swing stores StyleConstants.FontSize as an Integer, so the cast and unboxing match
            // the size combo's values.
            size = (Integer) sizeO;
        }
        Color cor = (Color) styles.getAttribute(StyleConstants.Foreground);
        if (cor == null) {
            cor = Color.black;
        }

        HTMLDocument doc = (HTMLDocument) editor.getDocument();
        // Alignment belongs to the paragraph, so it is read from the paragraph element at the
        // caret rather than from the character style.
        AttributeSet attr = doc.getParagraphElement(editor.getCaretPosition()).getAttributes();
        String align = (String) attr.getAttribute(HTML.Attribute.ALIGN);

        if (align == null) {
            align = "left";
        }

        // Applied through the guarded sync, so none of these values is written back to the editor.
        updateToolBarView(font, size, cor, bold, italic, underline, align);
    }

    /**
     * @return o documento atual em HTML
     */
    public String getHTML() {
        return editor.getHtml();
    }

    /**
     * Insere um código HTML
     *
     * @param html o HTML
     */
    public void setHtml(String html) {
        // Hands the HTML string directly to the editor.
        editor.setHtml(html);
    }

    /**
     * Insere um código HTML em uma posição específica do documento do editor
     *
     * @param html o HTML
     * @param location a posição
     */
    public void insertHTML(String html, int location) {
        editor.insertHTML(html, location);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Only the editor is enabled or disabled here; the toolbar state still follows focus.
        super.setEnabled(enabled);
        editor.setEnabled(enabled);
    }

    /**
     *
     * @param b Se o texto deve ser editável
     */
    public void setEditable(boolean b) {
        // Toolbar enabling follows on the next focus event, because focusGained and focusLost
        // check isEditable.
        editor.setEditable(b);
    }

    /**
     *
     * @return Se o texto é editável
     */
    public boolean isEditable() {
        return editor.isEditable();
    }

    /**
     *
     * @return o objeto do editor
     */
    public JEditorPane getEditor() {
        // Returns the live editor, so callers can change its document and listeners directly.
        return editor;
    }

    /**
     *
     * @return o objeto que contém o editor
     */
    public JScrollPane getScrollPane() {
        // Returns the scroll pane that holds the editor, as set up in the constructor.
        return scrollPane;
    }

    /**
     *
     * @return a barra de ferramentas com os botões de controle
     */
    public MyJPanel getToolBar() {
        return toolBar;
    }

    /**
     * Font combo whose reported size differs during its own layout from what it reports to any
     * other caller.
     */
    private class CmbFonte extends MyJComboBox<String> {

        private boolean layingOut = false;

        private CmbFonte(String[] items) {
            super(items);
        }

        @Override
        public void doLayout() {
            try {
                // The finally block resets the flag even if layout throws, so later getSize calls
                // are not stuck reporting the real width.
                layingOut = true;
                super.doLayout();
            } finally {
                layingOut = false;
            }
        }

        @Override
        public Dimension getSize() {
            Dimension dim = super.getSize();
            if (!layingOut) {
                if (dim.width < 130) {
                    // Component.getSize returns a fresh Dimension, so doubling it changes only
                    // what callers see. A width of 100 reports 200; a width of 130 or more is
                    // reported unchanged.
                    dim.width *= 2;
                }
            }
            return dim;
        }
    }

    /**
     * Adiciona um botão personalizado para o usuário na barra de ferramentas
     *
     * @param btn o botão
     */
    protected void addExtraButton(MyJButton btn) {
        // New buttons are non-focusable like the built-in ones and start disabled. They become
        // enabled with the toolbar on the next focusGained.
        btn.setFocusable(false);
        btn.setEnabled(false);
        btn.setBorder(new EmptyBorder(6, 6, 6, 6));
        btnsExtras.add(btn);

        toolBarPerson.add(btn);
    }

    /**
     *
     * @param visible Se as barras de ferramentas devem ser visíveis
     */
    public void setToolBarsVisible(boolean visible) {
        // Hides or shows both the formatting toolbar and the extra-button bar together.
        toolBar.setVisible(visible);
        toolBarPerson.setVisible(visible);
    }

    @Override
    public boolean requestFocusInWindow() {
        // Redirects focus requests on the panel to the editor, so its focus listener enables the
        // toolbar.
        return editor.requestFocusInWindow();
    }

}

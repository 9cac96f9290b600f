/*
 * A labelled panel field that wraps one Swing component and lets an entity panel enable, disable
 * and clear it without knowing its type. setComponent optionally adds Enter-as-Tab key handling
 * and makes buttons non-focusable. It also picks an EnabledController and a CompCleaner strategy
 * from the component's runtime type. habilitar and limpar just delegate to those two strategies.
 * Both start as no-ops, so calls made before setComponent, or with the matching flag off, change
 * nothing.
 */
package com.lib.swing.crud.entidade;

import com.lib.swing.crud.busca.ScrollResultsDaBusca;
import com.lib.swing.plus.cps.MyJList;
import com.lib.swing.plus.cps.MyJSpinner;
import com.lib.swing.plus.cps.MyJTable;
import com.lib.swing.plus.utils.PnlComp;
import com.lib.swing.plus.utils.TxtHTML;
import com.lib.swing.utils.EnterEnviaTab;

import java.awt.Component;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.text.JTextComponent;

public class CampoDaEnt extends PnlComp implements CampoDoPnlEntidade {

    /**
     * No-op default that stays in place when controlarHabilitar is false. It also stays when a
     * JScrollPane's viewport holds neither a text component nor a MyJTable.
     */
    private EnabledController enabledController = new EnabledController() {
        @Override
        void habilitarComponente(boolean habilitar) { }
    };
    /**
     * No-op default that stays when controlarLimpar is false or no branch of criarComponentCleaner
     * matches, for example a plain panel or a JSpinner whose editor is not a DefaultEditor.
     */
    private CompCleaner compCleaner = new CompCleaner() {
        @Override
        public void cleanComponent() {}
    };
    
    
    public CampoDaEnt(String textoDoJLabel, int lblHorTextPosition, boolean addEspacoAEsquerda, boolean addEspacoAcima) {
        super(textoDoJLabel, lblHorTextPosition, addEspacoAEsquerda, addEspacoAcima);
    }

    public CampoDaEnt(String textoDoJLabel, boolean addEspacoAEsquerda, boolean addEspacoAcima) {
        super(textoDoJLabel, addEspacoAEsquerda, addEspacoAcima);
    }

    public CampoDaEnt(boolean addLabel, boolean addEspacoAEsquerda, boolean addEspacoAcima) {
        super(addLabel, addEspacoAEsquerda, addEspacoAcima);
    }

    public CampoDaEnt(boolean addEspacoAEsquerda, boolean addEspacoAcima) {
        super(addEspacoAEsquerda, addEspacoAcima);
    }

    public CampoDaEnt(String textoDoJLabel, int lblHorTextPosition) {
        super(textoDoJLabel, lblHorTextPosition);
    }

    public CampoDaEnt(String textoDoJLabel) {
        super(textoDoJLabel);
    }

    public CampoDaEnt() {
    }
    
    public CampoDaEnt setComponent(Component component, boolean enterEnviaTab, boolean controlarFocusable, boolean controlarHabilitar, boolean controlarLimpar) {
        super.setComponent(component);
        
        // The else-if binds to the inner if, so the spinner branch is also reached only when
        // enterEnviaTab is true.
        if(enterEnviaTab)
            if(component instanceof JTextField || component instanceof JComboBox || component instanceof AbstractButton)
                component.addKeyListener(new EnterEnviaTab(false));
            else if(component instanceof MyJSpinner) {
                // For a MyJSpinner the listener is attached to the text field returned by
                // getTextField, and is skipped when that is null.
                MyJSpinner mjs = (MyJSpinner) component;
                JTextField txt = mjs.getTextField();
                if(txt!=null)
                txt.addKeyListener(new EnterEnviaTab(false));
            }
                    
        // Only AbstractButton instances are affected; other component types keep their focusable
        // setting.
        if(controlarFocusable)
        if(component instanceof AbstractButton) ((AbstractButton) component).setFocusable(false);
        
        if(controlarHabilitar)
        criarEnabledController(component);
        
        if(controlarLimpar)
        criarComponentCleaner(component);
        
        return this;
    }
    
    /**
     * The single-argument overload turns all four behaviours on.
     */
    @Override
    public CampoDaEnt setComponent(Component component) {
        return setComponent(component, true, true, true, true);
    }
    
    /**
     * The order of the checks matters: a nested CampoDoPnlEntidade is tested first, so it
     * delegates to its own habilitar instead of being handled by its Swing type. A text component
     * is toggled through editability, not through setEnabled.
     */
    private void criarEnabledController(Component componente) {
        if(componente instanceof CampoDoPnlEntidade) {
            enabledController = new EnabledController() {

                @Override
                void habilitarComponente(boolean habilitar) {
                    ((CampoDoPnlEntidade)componente).habilitar(habilitar);
                }
            };
        } else if(componente instanceof JTextComponent) {
            enabledController = new JTextComponentEnabledController((JTextComponent)componente);
        } else if(componente instanceof JScrollPane) {
            JScrollPane scrp = (JScrollPane) componente;
            // There is no break, so when several viewport children match, the last one wins; when
            // none match, the previous controller is kept.
            for (Component viewPortComp : scrp.getViewport().getComponents()) {
                if(viewPortComp instanceof JTextComponent) 
                enabledController = new JTextComponentEnabledController((JTextComponent)viewPortComp);
                else if (viewPortComp instanceof MyJTable)
                enabledController = new MyJTableEnabledController((MyJTable) viewPortComp);
            }
        } else
            enabledController = new DefaultEnabledController(componente);
    }
    
    /**
     * ScrollResultsDaBusca is tested before the generic JScrollPane branch, so a
     * ScrollResultsDaBusca is cleared with limparTabela rather than through its viewport.
     */
    private void criarComponentCleaner(Component componente) {
        if(componente instanceof CampoDoPnlEntidade) {
            compCleaner = new CompCleaner() {

                @Override
                public void cleanComponent() {
                    ((CampoDoPnlEntidade)componente).limpar();
                }
            };
        } else if(componente instanceof JTextComponent) {
            compCleaner = new JTextComponentCleaner((JTextComponent)componente);
        } else if(componente instanceof ScrollResultsDaBusca) {
            compCleaner = new ScrollResultsCleaner((ScrollResultsDaBusca)componente);
        } else if(componente instanceof JScrollPane) {
            JScrollPane scrp = (JScrollPane) componente;
            for (Component viewPortComp : scrp.getViewport().getComponents()) {
                // A text component stops the scan at once, while a MyJList can still be replaced
                // by a later matching child.
                if(viewPortComp instanceof JTextComponent) { 
                    compCleaner = new JTextComponentCleaner((JTextComponent)viewPortComp);
                    break;
                } else if(viewPortComp instanceof MyJList)
                    compCleaner = new JListCleaner((MyJList)viewPortComp);
            }
        } else if(componente instanceof JComboBox)
            compCleaner = new CmbBoxCleaner((JComboBox)componente);
        else if(componente instanceof JLabel)
            compCleaner = new LabelCleaner((JLabel)componente);
        else if(componente instanceof TxtHTML)
            compCleaner = new TxtHTMLCleaner((TxtHTML) componente);
        else if(componente instanceof JToggleButton)
            compCleaner = new JToggleButtonCleaner((JToggleButton)componente);
        else if(componente instanceof JSpinner) {
            JSpinner js = (JSpinner) componente;
            JComponent jc = js.getEditor();
            // Only a DefaultEditor exposes a text field to clear; any other editor leaves the
            // previous cleaner in place.
            if(jc instanceof JSpinner.DefaultEditor)
                compCleaner = new JTextComponentCleaner(((JSpinner.DefaultEditor)jc).getTextField());
        }
    }
    
    @Override
    public void habilitar(boolean habilitar) {
        enabledController.habilitarComponente(habilitar);
    }

    @Override
    public void limpar() {
        compCleaner.cleanComponent();
    }

}

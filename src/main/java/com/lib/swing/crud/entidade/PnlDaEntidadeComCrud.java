/*
 * Abstract entity panel for CRUD screens that ties its fields to a controller's validators.
 * setControlador builds a FormValidator and registers the code field's validator when applicable.
 * It then lets the subclass add its own rules and finally calls the controladorWasSet hook.
 * habilitarCampos and limparEDesabilitarCampos walk every registered field and then reset the
 * validator, so setControlador must run before them and before validarSalvar. Preparing to add or
 * to alter a record is posted to the event queue, and the FieldReader factories build readers that
 * fetch a value only when read.
 */
package com.lib.swing.crud.entidade;

import com.lib.icontrol.autocompletar.AbsC_AutoCompletar;
import com.lib.icontrol.crud.entidade.C_EntidadeComCrud;
import com.lib.icontrol.crud.entidade.C_Validacao;
import com.lib.icontrol.crud.entidade.FieldReader;
import com.lib.iview.crud.ViewEntidadeComCrud;
import com.lib.swing.crud.entidade.validation.FormValidator;
import com.lib.swing.plus.cps.MyJComboBox;
import com.lib.swing.plus.cps.MyJTextField;
import com.lib.swing.plus.utils.TxtInteiro;
import com.lib.swing.utils.SwingUtils;

import java.awt.Component;
import java.awt.EventQueue;
import java.io.Serializable;
import java.util.Map;

import javax.swing.JInternalFrame;

public abstract class PnlDaEntidadeComCrud<T extends Serializable> extends PnlDaEntidade<T> implements ViewEntidadeComCrud<T> {
    
    /**
     * Null until setControlador runs; every method that uses it depends on that call having
     * happened first.
     */
    protected FormValidator formValidator;
    /**
     * True by default; call setTemTxtCodigo(false) before setControlador to skip the code
     * validator and the read-only step for txtCodigo.
     */
    private boolean temTxtCodigo = true;

    public void setTemTxtCodigo(boolean temTxtCodigo) {
        this.temTxtCodigo = temTxtCodigo;
    }

    @Override
    public final <ID> void setControlador(C_EntidadeComCrud<T, ID> controlador) {
        // Messages are anchored to the enclosing JInternalFrame when there is one, and otherwise
        // to this panel.
        Component c = SwingUtils.getParent(this, JInternalFrame.class);
        formValidator = new FormValidator(c != null ? c : this);
        
        Map<String, C_Validacao> mapa = controlador.getValidadores();
        
        // When both conditions hold, the map must contain a "codigo" entry, otherwise get returns
        // null and calling set throws a NullPointerException.
        if(temTxtCodigo && controlador.validarCodigo()) formValidator.add(txtCodigo, mapa.get("codigo").set(readerStr(txtCodigo)));
        
        // Subclass rules are registered after the code validator and before the hook, so
        // configurarValidacao can rely on formValidator already existing.
        configurarValidacao(mapa);
        
        controladorWasSet(controlador);
    }
    
    protected <ID> void controladorWasSet(C_EntidadeComCrud<T, ID> controlador) {}

    protected abstract void configurarValidacao(Map<String, C_Validacao> mapa);
    
    protected abstract void prepararParaAdicionar(Object obj);
    
    protected abstract void prepararParaAlterar(boolean pnlEntidadeWasSelected);
    
    @Override
    public void habilitarCampos(final boolean value) {
        iterateOverComponents(new CompTreater() {
            @Override
            public void treatCompDoPnlEntidade(CampoDoPnlEntidade cpe) {
                cpe.habilitar(value);
            }
        });
        // Runs after every field has been toggled.
        formValidator.cleanAll();
    }

    @Override
    public void limparEDesabilitarCampos() {
        iterateOverComponents(new CompTreater() {
            @Override
            public void treatCompDoPnlEntidade(CampoDoPnlEntidade cpe) {
                cpe.habilitar(false);
                cpe.limpar();
            }
        });
        formValidator.cleanAll();
    }

    @Override
    public boolean validarSalvar(int tipo) {
       return formValidator.validationOk(tipo);
    }

    /**
     * invokeLater defers the work, so this returns at once and the subclass hook later runs on the
     * event dispatch thread. txtCodigo is made read-only before prepararParaAlterar, so the hook
     * sees it already locked.
     */
    @Override
    public void prepararParaAlterarRegistro(final boolean pnlEntidadeWasSelected) {
        EventQueue.invokeLater(new Runnable() {
            @Override
            public void run() {
                if(temTxtCodigo) txtCodigo.setEditable(false);
                prepararParaAlterar(pnlEntidadeWasSelected);
            }
        });
        
    }

    
    @Override
    public void prepararParaAdicionarRegistro(final Object dadosIniciais) {
        EventQueue.invokeLater(new Runnable() {
            @Override
            public void run() {
                prepararParaAdicionar(dadosIniciais);
            }
        });
        
    }

    /**
     * Each reader captures the component and reads its current value every time readField is
     * called, not when the reader is created.
     */
    protected FieldReader readerInt(final MyJTextField txt) {
        return new FieldReader() {

            @Override
            public Object readField() {
                return txt.getInt();
            }
        };
    }
    
    protected FieldReader readerStr(final MyJTextField txt) {
        return new FieldReader() {

            @Override
            public Object readField() {
                return txt.getText();
            }
        };
    }
    
    protected FieldReader readerAutoCompletar(final AbsC_AutoCompletar<?> buscador) {
        return new FieldReader() {

            @Override
            public Object readField() {
                return buscador.getSelectedModel();
            }
        };
    }
    
    protected FieldReader readerComboBox(final MyJComboBox<?> cbo) {
        return new FieldReader() {
            @Override
            public Object readField() {
                return cbo.getSelectedItem();
            }
            
        };
    }
    
    /**
     * Read by the code validator through readerStr, and made non-editable in
     * prepararParaAlterarRegistro when temTxtCodigo is true.
     */
    protected TxtInteiro txtCodigo = new TxtInteiro(6);
    
}

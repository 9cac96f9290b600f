package com.lib.swing.crud.entidade;

import com.lib.icontrol.crud.cadastro.EntityCreator;
import com.lib.iview.crud.ViewEntidade;
import com.lib.swing.plus.cps.MyJPanel;
import com.lib.swing.plus.utils.CardListener;
import com.lib.swing.utils.SwingUtils;

import java.awt.event.ContainerEvent;
import java.awt.event.ContainerListener;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

import javax.swing.SwingWorker;

/**
 * Base panel that tracks every CampoDoPnlEntidade added beneath it and loads entity data through
 * SwingWorkers.
 */
public abstract class PnlDaEntidade<T extends Serializable> extends MyJPanel implements ViewEntidade<T>, ContainerListener, CardListener {

    protected List<CampoDoPnlEntidade> componentes = new ArrayList<>();
    private SwCriarEntidade swCriarEntidade;
    /*
    Dois SwingWorkers: o SwCriarEntidade cria a entidade em segundo plano com o EntityCreator e, ao
    terminar, chama mostrarDadosDaEntidade(T); o SwMostrarEntidade chama
    mostrarDadosDaEntidadeOk(T, int) fora da EDT, repetindo enquanto ele retornar false e desistindo
    após 3 exceções, por isso a classe filha precisa estar preparada para ser chamada fora da thread
    de tratamento do Swing
    */
    private SwMostrarEntidade swMostrarEntidade;
    
    public PnlDaEntidade() {
        addContainerListener(this);
    }

    @Override
    public void componentAdded(ContainerEvent e) {
        // Collects fields nested inside the added child too. They are disabled and cleared before
        // they are tracked, so a new field never starts editable or holding stale data.
        List<CampoDoPnlEntidade> componentsList = SwingUtils.getTypesWithinContainer(e.getChild(), CampoDoPnlEntidade.class);
        for(CampoDoPnlEntidade campoDoPnlEntidade : componentsList) {
            campoDoPnlEntidade.habilitar(false);
            campoDoPnlEntidade.limpar();
        }
        componentes.addAll(componentsList);
    }
    
    @Override
    public void componentRemoved(ContainerEvent e) {
        // Removes the fields found under the removed child. Only fields added through
        // componentAdded on this panel are in the list.
        componentes.removeAll(SwingUtils.getTypesWithinContainer(e.getChild(), CampoDoPnlEntidade.class));
    }

    @Override
    public void limparCampos() {
        iterateOverComponents(new CompTreater() {
            @Override
            public void treatCompDoPnlEntidade(CampoDoPnlEntidade cpe) {
                cpe.limpar();
            }
        });
    }

    @Override
    public void mostrarDadosDaEntidade(final EntityCreator<T> entityCreator) {
        // cancel(false) does not interrupt a running createEntity. It only stops done() from
        // showing the stale result.
        if(swCriarEntidade!=null && !swCriarEntidade.isDone()) swCriarEntidade.cancel(false);
        swCriarEntidade = new SwCriarEntidade(entityCreator);
        swCriarEntidade.execute();    
    }
    
    @Override
    public void mostrarDadosDaEntidade(T entity) {
        // A newer entity replaces an unfinished display loop. The old loop stops at its next
        // isCancelled check.
        if(swMostrarEntidade!=null && !swMostrarEntidade.isDone()) swMostrarEntidade.cancel(false);
        swMostrarEntidade = new SwMostrarEntidade(entity);
        swMostrarEntidade.execute();
    }
    
    @Override
    public void mostrarAviso(String aviso) {
       SwingUtils.mostrarAviso(this, aviso);
    }
    
    private class SwCriarEntidade extends SwingWorker<T, Void> {
        
        private EntityCreator<T> entityCreator;
        
        private SwCriarEntidade(EntityCreator<T> entityCreator) {
            this.entityCreator = entityCreator;
        }

        @Override
        protected T doInBackground() throws Exception {
            return entityCreator.createEntity();
        }

        @Override
        protected void done() {
            // done() runs on the EDT. A null entity is ignored, and a failure from createEntity is
            // shown to the user as an unknown error.
            if(!isCancelled())
            try {
                T entity = get();
                if(entity!=null)
                PnlDaEntidade.this.mostrarDadosDaEntidade(entity);
            } catch (InterruptedException | ExecutionException ex) {
                SwingUtils.mostrarMsgDeErroDesconhecido(PnlDaEntidade.this);
            } catch (CancellationException ex) { }
        }
        
    }
    
    private class SwMostrarEntidade extends SwingWorker<Void, Void> {
        
        private T entity;

        private SwMostrarEntidade(T entity) {
            this.entity = entity;
        }

        @Override
        protected Void doInBackground() throws Exception {
            int contador = 0;
            int numErrosDeConcorrencia=0;
            Exception ultimoErro = null;
            // repete até mostrar os dados, ser cancelado ou falhar 3 vezes
            while(!isCancelled() && numErrosDeConcorrencia!=3)
            try {
               // contador counts only the calls that returned false. A call that throws increments
               // the error count instead, and the third error ends the loop.
               if(PnlDaEntidade.this.mostrarDadosDaEntidadeOk(entity, contador))
                   break;
               contador++;
            } catch (Exception e) {
                numErrosDeConcorrencia++;
                ultimoErro = e;
            }
            // The third failure goes on to done(), which tells the user.
            if (numErrosDeConcorrencia == 3)
                throw ultimoErro;
            return null;
        }
        
        @Override
        protected void done() {
            // A loop that gave up is shown to the user as an unknown error.
            try {
                get();
            } catch (InterruptedException | ExecutionException ex) {
                SwingUtils.mostrarMsgDeErroDesconhecido(PnlDaEntidade.this);
            } catch (CancellationException | ClassCastException ex) {
            }
        }
    }
    
    @Override
    public void cardAdded(String cardId) {
    }
    
    @Override
    public void cardRemoved(String cardId) {
    }
    
    @Override
    public void cardSelected(String cardId) {
    }
    
    /**
     * Called off the EDT. Return true once the entity is shown; returning false asks for another
     * call with contador one higher.
     */
    protected abstract boolean mostrarDadosDaEntidadeOk(T entity, int contador);
    
    /**
     * Iterates the live list, so adding or removing fields inside ct can throw
     * ConcurrentModificationException.
     */
    protected void iterateOverComponents(CompTreater ct) {
        
        for(CampoDoPnlEntidade compDoPnlEntidade : componentes) {
            ct.treatCompDoPnlEntidade(compDoPnlEntidade);
        }
        
    }
    
    public void usarResultadoDaBusca(Object o){}
    
}

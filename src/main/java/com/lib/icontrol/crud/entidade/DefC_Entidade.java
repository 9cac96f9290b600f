/*
 * Default entity controller: showing and clearing entity data are forwarded unchanged to the view
 * given at construction, and view-entity listeners are kept in a set.
 */
package com.lib.icontrol.crud.entidade;

import com.lib.icontrol.crud.cadastro.EntityCreator;
import com.lib.iview.crud.ViewEntidade;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class DefC_Entidade<T extends Serializable> implements C_Entidade<T>{
    private ViewEntidade<T> view;
    /**
     * A HashSet, so adding the same listener twice keeps one entry, and removing one that was
     * never added does nothing.
     */
    private Set<ViewEntidadeListener> listeners = new HashSet<>();

    public DefC_Entidade(ViewEntidade<T> view) {
        // A null view is rejected here, so every later forwarding call can use view without
        // checking it.
        if (view == null) {
            throw new NullPointerException("View entidade não pode ser null");
        }
        this.view = view;
    }
    
    @Override
    public void addViewEntidadeListeners(ViewEntidadeListener viewEntidadeListener) {
        listeners.add(viewEntidadeListener);
    }

    @Override
    public void removeViewEntidadeListeners(ViewEntidadeListener viewEntidadeListener) {
        listeners.remove(viewEntidadeListener);
    }

    @Override
    public void notifyViewEntidadeListeners() {
        for (Iterator<ViewEntidadeListener> it = listeners.iterator(); it.hasNext();) {
            it.next();
        }
    }

    @Override
    public void mostrarDadosDaEntidade(EntityCreator<T> entityCreator) {
        view.mostrarDadosDaEntidade(entityCreator);
    }

    @Override
    public void limparCampos() {
        view.limparCampos();
    }

    @Override
    public void mostrarDadosDaEntidade(T entity) {
        view.mostrarDadosDaEntidade(entity);
    }
    
}

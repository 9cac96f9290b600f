/*
 * Combo box that, unless built from an array, keeps its items in a private list model holding its
 * own copy of the caller's list and tracking the selection itself. setModel(List) and clear
 * install a fresh model, which drops the current selection, and getSelectedItem returns the
 * model's selection already cast to T.
 */
package com.lib.swing.plus.cps;

import java.awt.Color;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractListModel;
import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;

public class MyJComboBox<T> extends JComboBox<T> {
    public MyJComboBox() {
        this(new ArrayList<>());
    }
    
    public MyJComboBox(T[] items) {
        super(items);
    }
    
    public MyJComboBox(List<T> items) {
        super();
        this.setModel(new MyComboBoxModel(items));
    }
    
    public final void setModel(List<T> items) {
        super.setModel(new MyComboBoxModel(items));
    }
    
    public void clear(){
        this.setModel(new ArrayList<>());
    }
    
    @SuppressWarnings("unchecked")
    @Override
    public T getSelectedItem() {
        return (T) this.getModel().getSelectedItem();
    }
    
    private class MyComboBoxModel<T> extends AbstractListModel<T> implements ComboBoxModel<T> {
        private T selectedItem = null;
        private List<T> items = new ArrayList<>();
        
        private MyComboBoxModel(List<T> items) {
            // A null list gives an empty model; the items are copied, so later changes to the
            // caller's list do not reach the combo.
            if(items != null)
                for(int i = 0; i < items.size(); i++) {
                    this.items.add(items.get(i));
                }
        }
        
        @Override
        public int getSize() {
            return this.items.size();
        }

        @Override
        public T getElementAt(int index) {
            return this.items.get(index);
        }

        @Override
        public void setSelectedItem(Object anItem) {
            try{
                this.selectedItem = (T)anItem;
                // Indices -1, -1 tell listeners, the combo itself included, that the selection
                // changed rather than the item list.
                this.fireContentsChanged(this, -1, -1);
            } catch(ClassCastException e){}
        }

        @Override
        public T getSelectedItem() {
            return this.selectedItem;
        }  
    }
    
    public MyJComboBox<T> pintarDeAmarelo() {
        // Fixed yellow background; returns this so calls can be chained.
        this.setBackground(new Color(255, 255, 51));
        return this;
    }
    
    public void setPreferredWidth(int width) {
        super.setPreferredSize(new Dimension(width, getPreferredSize().height));
    }
    
}

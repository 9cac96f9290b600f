/*
 * Card panel that keeps a map from card id to component beside the CardLayout, so the selected
 * card's component can be looked up. It tells CardListeners about additions and selections, and a
 * selection can skip the notification.
 */
package com.lib.swing.plus.utils;

import com.lib.swing.plus.cps.MyJPanel;

import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Container;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Painel com CardLayout que avisa aos CardListeners quando uma carta e
 * adicionada ou selecionada.
 */
public class PnlCartao extends MyJPanel {
    
    private final CardLayout cardLayout = new CardLayout();
    private final Map<String, Component> cartas = new HashMap<>();
    // Copia na escrita: um listener pode se remover enquanto os listeners sao avisados.
    private final List<CardListener> listeners = new CopyOnWriteArrayList<>();
    private String selectedCard;
    
    public PnlCartao() {
        setLayout(cardLayout);
    }
    
    public void addCard(Component carta, String id) {
        add(carta, id);
        // The id is both the layout constraint and the map key; reusing an id replaces the map
        // entry.
        cartas.put(id, carta);
        for (CardListener l : listeners) {
            l.cardAdded(id);
        }
    }
    
    public void setSelectedCard(String id) {
        setSelectedCard(id, true);
    }
    
    public void setSelectedCard(String id, boolean notificar) {
        cardLayout.show(this, id);
        // Recorded even when no card has this id; in that case CardLayout.show changes nothing and
        // getSelectedContainer returns null.
        selectedCard = id;
        if (notificar) {
            for (CardListener l : listeners) {
                l.cardSelected(id);
            }
        }
    }
    
    public String getSelectedCard() {
        return selectedCard;
    }
    
    public Container getSelectedContainer() {
        return (Container) cartas.get(selectedCard);
    }
    
    public void addCardListener(CardListener l) {
        listeners.add(l);
    }
    
    public void removeCardListener(CardListener l) {
        listeners.remove(l);
    }
}

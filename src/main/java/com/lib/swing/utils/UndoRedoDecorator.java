/*
 * Attaches one UndoManager to a single Document at a time. For a text component, it also binds
 * Ctrl+Z and Ctrl+Y, while the component is focused, to undo and redo through that manager.
 */
package com.lib.swing.utils;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.KeyStroke;
import javax.swing.text.Document;
import javax.swing.text.JTextComponent;
import javax.swing.undo.UndoManager;

/**
 * Registra as edicoes de um Document e liga Ctrl+Z (desfazer) e Ctrl+Y
 * (refazer) ao componente.
 */
public class UndoRedoDecorator {
    
    private final UndoManager undoManager = new UndoManager();
    private Document documento;
    
    public void decorate(JTextComponent componente) {
        // Takes the component's document as it is now. The key bindings replace any actions
        // already mapped to the names undo and redo.
        decorate(componente.getDocument());
        componente.getInputMap(JComponent.WHEN_FOCUSED).put(
                KeyStroke.getKeyStroke(KeyEvent.VK_Z, InputEvent.CTRL_DOWN_MASK), "undo");
        componente.getInputMap(JComponent.WHEN_FOCUSED).put(
                KeyStroke.getKeyStroke(KeyEvent.VK_Y, InputEvent.CTRL_DOWN_MASK), "redo");
        componente.getActionMap().put("undo", new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                undo();
            }
        });
        componente.getActionMap().put("redo", new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                redo();
            }
        });
    }
    
    /**
     * Passa a registrar as edicoes deste Document; o mesmo Document nao e
     * registrado duas vezes.
     */
    public void decorate(Document doc) {
        // Returning early keeps the history when the same document is decorated again.
        if (doc == documento) {
            return;
        }
        if (documento != null) {
            documento.removeUndoableEditListener(undoManager);
        }
        // Edits recorded on the previous document cannot apply to the new one, so the history is
        // cleared before switching.
        undoManager.discardAllEdits();
        documento = doc;
        documento.addUndoableEditListener(undoManager);
    }
    
    public void undo() {
        // Checking first avoids the CannotUndoException UndoManager throws when there is nothing
        // to undo.
        if (undoManager.canUndo()) {
            undoManager.undo();
        }
    }
    
    public void redo() {
        if (undoManager.canRedo()) {
            undoManager.redo();
        }
    }
}

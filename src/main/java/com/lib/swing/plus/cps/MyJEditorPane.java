/*
 * Editor pane that attaches an UndoRedoDecorator when built and exposes its undo and redo, plus a
 * chainable pale-yellow background setter.
 */
package com.lib.swing.plus.cps;

import com.lib.swing.utils.UndoRedoDecorator;

import java.awt.Color;

import javax.swing.JEditorPane;

public class MyJEditorPane extends JEditorPane {
    private UndoRedoDecorator undoRedoDecorator = new UndoRedoDecorator();
    
    public MyJEditorPane() {
        this.undoRedoDecorator.decorate(this);
    }
    
    public void undo() {
        this.undoRedoDecorator.undo();
    }
    
    public void redo() {
        this.undoRedoDecorator.redo();
    }
    
    public MyJEditorPane pintarDeAmarelo() {
        this.setBackground(new Color(255, 255, 204));
        return this;
    }
}

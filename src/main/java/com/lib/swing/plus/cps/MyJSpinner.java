/*
 * Spinner whose text field selects all of its text whenever it gains focus, and which passes focus
 * requests straight to that field. Changing the editor replaces the text field, so a listener on
 * the editor property moves the focus listener onto the new field.
 */
package com.lib.swing.plus.cps;

import java.awt.EventQueue;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JComponent;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerModel;
import javax.swing.SpinnerNumberModel;

public class MyJSpinner extends JSpinner
{
    private FocusListener meuFocusList = new FocusAdapter()
    {
        @Override
        public void focusGained(FocusEvent e)
        {
            final JTextField txt = getTextField();
            if (txt != null)
            {
                // Deferred to a later event, so the selection is made after the focus event has
                // been fully handled.
                EventQueue.invokeLater(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        txt.selectAll();
                    }
                });
            }
        }
    };

    public MyJSpinner()
    {
        this(new SpinnerNumberModel());
    }

    public MyJSpinner(SpinnerModel model)
    {
        super(model);

        this.updateTextFieldListener();

        this.addPropertyChangeListener("editor", new PropertyChangeListener()
        {
            @Override
            public void propertyChange(PropertyChangeEvent evt)
            {
                updateTextFieldListener();
            }
        });
    }

    public JTextField getTextField()
    {
        JComponent editor = getEditor();

        if (editor instanceof JSpinner.DefaultEditor)
        {
            return ((JSpinner.DefaultEditor) editor).getTextField();
        }

        // An editor that is not a DefaultEditor has no known text field, so callers get null.
        return null;
    }

    private void updateTextFieldListener()
    {
        JTextField txt = getTextField();
        if (txt != null)
        {
            // Removing first keeps the listener from being added twice to the same field.
            txt.removeFocusListener(meuFocusList);
            txt.addFocusListener(meuFocusList);
        }
    }

    @Override
    public boolean requestFocusInWindow()
    {
        // Returns false when the editor has no text field, instead of focusing the spinner itself.
        if (getTextField() == null)
        {
            return false;
        }
        else
        {
            return getTextField().requestFocusInWindow();
        }
    }
}

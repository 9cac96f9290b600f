/*
 * A fixed-size 63x43 bold toolbar button, initially hidden, whose action listeners run under a
 * wait cursor. addActionListener wraps each listener: the wrapper climbs the parent chain to the
 * first TBarCRUD that has a parent, shows the wait cursor on that container, runs the listener,
 * and restores the default cursor in a finally block even if it throws. If no such ancestor is
 * found, the listener is not run. The wrappers map lets removeActionListener unregister by the
 * original listener.
 */
package com.lib.swing.crud.cadastro;

import com.lib.swing.plus.utils.BtnTextoEmBaixo;

import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Icon;

public class TBarCrudButton extends BtnTextoEmBaixo {

	/**
	 * Each listener given to addActionListener, with the wrapper registered in its place.
	 */
	private final Map<ActionListener, ActionListener> wrappers = new HashMap<>();
	
	public TBarCrudButton() {
		// Stays hidden until TBarCRUD's habilitar methods show it.
		setVisible(false);
		setFont(new Font("Tahoma", Font.BOLD, 11));
        Dimension d = new Dimension(63, 43);
        setMaximumSize(d);
        setMinimumSize(d);
        setPreferredSize(d);
	}

	public TBarCrudButton(String text, Icon icon, String tooltipText) {
		this();
		setText(text);
		setIcon(icon);
		setToolTipText(tooltipText);
	}
	
	@Override
	public void addActionListener(final ActionListener action) {
		ActionListener newAction = new ActionListener() {
			@Override
			public void actionPerformed(final ActionEvent e) {
				Container parent = TBarCrudButton.this;
				while ((parent = parent.getParent()) != null) {
					if (parent instanceof TBarCRUD) {
						Container parentDoTBarCrud = parent.getParent();
						if (parentDoTBarCrud != null) {
							parentDoTBarCrud.setCursor(new Cursor(Cursor.WAIT_CURSOR));
							try {
								action.actionPerformed(e);
							} finally {
								parentDoTBarCrud.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
							}
							break;
						}
					}
				}
			}
		};
		wrappers.put(action, newAction);
		super.addActionListener(newAction);
	}

	@Override
	public void removeActionListener(ActionListener action) {
		// A listener given to addActionListener is registered as its wrapper.
		ActionListener wrapper = wrappers.remove(action);
		// A listener with no recorded wrapper is passed through unchanged.
		super.removeActionListener(wrapper == null ? action : wrapper);
	}
}

/*
 * Builds an internal frame that closes when Escape is pressed. When it is closed inside a
 * MyJDesktopPane, that desktop resizes itself and selects another frame, which is then centered.
 * The frame listens to its own internal-frame events, and only the closing event does any work.
 * That work waits on the event queue so that it runs only if the close really happened.
 */
package com.lib.swing.plus.cps;

import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;
import javax.swing.KeyStroke;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;

public class MyJInternalFrame
extends JInternalFrame implements InternalFrameListener
{

	public MyJInternalFrame(String titulo)
	{
		// The frame is closable and iconifiable but not resizable or maximizable.
		super(titulo, false, true, false, true);

		InputMap mapKeyStrokeToCommand = this.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);

		boolean released = true;
		// The binding fires when the key is released and applies whenever focus is anywhere inside
		// the frame.
		KeyStroke ks = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, released);

		mapKeyStrokeToCommand.put(ks, "esc");

		this.getActionMap().put("esc", new AbstractAction()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				// Goes through the frame's default close operation, so closing listeners, this
				// frame included, are notified just as for the close button.
				doDefaultCloseAction();
			}
		});

		this.addInternalFrameListener(this);
	}

	public void alinharNoDesktopPane()
	{
		JDesktopPane dskpPane = getDesktopPane();
		if (dskpPane != null)
		{
			Dimension tamanhoDoDesktop = dskpPane.getSize();
			Dimension tamanhoDoFrame = this.getSize();
			// Centers the frame on the desktop: a desktop of 800x600 and a frame of 400x300 give
			// location (200, 150). A frame larger than the desktop gets negative coordinates.
			this.setLocation((tamanhoDoDesktop.width - tamanhoDoFrame.width) / 2, (tamanhoDoDesktop.height - tamanhoDoFrame.height) / 2);
		}
	}

	@Override
	public void internalFrameOpened(InternalFrameEvent e)
	{

	}

	@Override
	public void internalFrameClosing(InternalFrameEvent e)
	{
		final JDesktopPane dskPane = getDesktopPane();
		if ((dskPane != null) && (dskPane instanceof MyJDesktopPane))
		{
			EventQueue.invokeLater(new Runnable()
			{
				@Override
				public void run() {
					// Checked later because the closing event arrives before the close is done; a
					// vetoed or ignored close leaves the frame open, and then nothing else here
					// runs.
					if (isClosed()) {
                        MyJDesktopPane myDskp = (MyJDesktopPane) dskPane;
                        myDskp.resizeDesktop();
                        JInternalFrame iframe = myDskp.selectFrame(true);
                        if (iframe instanceof MyJInternalFrame) {
                            ((MyJInternalFrame) iframe).alinharNoDesktopPane();
                        }
                    }
				}
			});
		}
	}

	@Override
	public void internalFrameClosed(InternalFrameEvent e)
	{
	}

	@Override
	public void internalFrameIconified(InternalFrameEvent e)
	{
	}

	@Override
	public void internalFrameDeiconified(InternalFrameEvent e)
	{
	}

	@Override
	public void internalFrameActivated(InternalFrameEvent e)
	{
	}

	@Override
	public void internalFrameDeactivated(InternalFrameEvent e)
	{
	}
}

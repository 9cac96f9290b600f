/*
 * Tabbed pane that binds Ctrl+1 through Ctrl+9 to select tabs 0 through 8. The bindings go on a
 * given component, or on the pane itself when none is given, and fire while focus is anywhere
 * inside that component. Each key press runs a MyAction. The action first checks that the event
 * did not come from inside a different MyJTabbedPane, so such a pane's shortcuts do not switch
 * this one.
 */
package com.lib.swing.plus.cps;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JTabbedPane;
import javax.swing.KeyStroke;

public class MyJTabbedPane extends JTabbedPane
{
	public MyJTabbedPane()
	{
		this(null);
	}

	public MyJTabbedPane(JComponent jcomponent)
	{
		// Passing another component lets the shortcuts work while focus is in that component, even
		// outside this pane.
		JComponent jcpUsado = (jcomponent == null) ? this : jcomponent;

		jcpUsado.getActionMap().put("Ctrl-1", new MyAction(0));
		jcpUsado.getActionMap().put("Ctrl-2", new MyAction(1));
		jcpUsado.getActionMap().put("Ctrl-3", new MyAction(2));
		jcpUsado.getActionMap().put("Ctrl-4", new MyAction(3));
		jcpUsado.getActionMap().put("Ctrl-5", new MyAction(4));
		jcpUsado.getActionMap().put("Ctrl-6", new MyAction(5));
		jcpUsado.getActionMap().put("Ctrl-7", new MyAction(6));
		jcpUsado.getActionMap().put("Ctrl-8", new MyAction(7));
		jcpUsado.getActionMap().put("Ctrl-9", new MyAction(8));

		InputMap map = jcpUsado.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
		KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_1, InputEvent.CTRL_MASK);
		map.put(stroke, "Ctrl-1");

		stroke = KeyStroke.getKeyStroke(KeyEvent.VK_2, InputEvent.CTRL_MASK);
		map.put(stroke, "Ctrl-2");

		stroke = KeyStroke.getKeyStroke(KeyEvent.VK_3, InputEvent.CTRL_MASK);
		map.put(stroke, "Ctrl-3");

		stroke = KeyStroke.getKeyStroke(KeyEvent.VK_4, InputEvent.CTRL_MASK);
		map.put(stroke, "Ctrl-4");

		stroke = KeyStroke.getKeyStroke(KeyEvent.VK_5, InputEvent.CTRL_MASK);
		map.put(stroke, "Ctrl-5");

		stroke = KeyStroke.getKeyStroke(KeyEvent.VK_6, InputEvent.CTRL_MASK);
		map.put(stroke, "Ctrl-6");

		stroke = KeyStroke.getKeyStroke(KeyEvent.VK_7, InputEvent.CTRL_MASK);
		map.put(stroke, "Ctrl-7");

		stroke = KeyStroke.getKeyStroke(KeyEvent.VK_8, InputEvent.CTRL_MASK);
		map.put(stroke, "Ctrl-8");

		stroke = KeyStroke.getKeyStroke(KeyEvent.VK_9, InputEvent.CTRL_MASK);
		map.put(stroke, "Ctrl-9");
	}

	/*####################### MyAction*/
	private class MyAction extends AbstractAction
	{
		private int index;

		private MyAction(int index)
		{
			super();

			if (index < 0)
			{
				this.index = 0;
			}
			else
			{
				this.index = index;
			}
		}

		@Override
		public void actionPerformed(ActionEvent e)
		{
			boolean cancel = false;
			Object objSource = e.getSource();

			if ((objSource != null) && (objSource instanceof Component))
			{
				// Walks up from the event source to the nearest MyJTabbedPane ancestor. If that
				// ancestor is this pane the action proceeds, if it is another pane the action is
				// cancelled, and if there is none it proceeds.
				for (Component source = (Component) objSource; source != null; source = source.getParent())
				{
					if (source instanceof MyJTabbedPane)
					{
						if (source == MyJTabbedPane.this)
						{
							break;
						}
						else
						{
							cancel = true;
							break;
						}
					}
				}
			}

			// Keys for missing tabs do nothing: with 2 tabs, Ctrl+3 gives index 2, and 2 > 2 is
			// false.
			if ((!cancel) && (MyJTabbedPane.this.getTabCount() > index))
			{
				MyJTabbedPane.this.setSelectedIndex(index);
			}
		}
	}
}

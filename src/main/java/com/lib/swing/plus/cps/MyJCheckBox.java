/*
 * JCheckBox subclass that adds no behaviour: each constructor passes its text, icon, selection
 * flag or Action straight to the matching JCheckBox constructor, so it can stand wherever a
 * JCheckBox is expected.
 */
package com.lib.swing.plus.cps;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JCheckBox;

public class MyJCheckBox extends JCheckBox {
    public MyJCheckBox(final String s, final Icon icon, final boolean b) {
        super(s, icon, b);
    }

    public MyJCheckBox(final String s, final Icon icon) {
        super(s, icon);
    }

    public MyJCheckBox(final String s, final boolean b) {
        super(s, b);
    }

    public MyJCheckBox(final Action a) {
        super(a);
    }

    public MyJCheckBox(final String s) {
        super(s);
    }

    public MyJCheckBox(final Icon icon, final boolean b) {
        super(icon, b);
    }

    public MyJCheckBox(final Icon icon) {
        super(icon);
    }

    public MyJCheckBox() {
       super();
    }
}

/*
 * Keeps a list of field checks for a Swing form, each bound to one or more components inside a
 * CampoDaEnt. On a pass, each failing field has its components marked with an error colour or
 * border and given a balloon that shows the message while the component has focus. validationOk
 * runs every check with the given tipo and queues, for the first failure only, a runnable that
 * selects the enclosing tab and focuses the field. After a failure, losing focus runs that field's
 * check again, so marks clear as the user fixes them. cleanAll, revalidate and revalidateAll act
 * only on fields that are currently in error.
 */
package com.lib.swing.crud.entidade.validation;

import com.lib.icontrol.crud.entidade.IValidaCampo;
import com.lib.iview.autocompletar.AutoCompletarListener;
import com.lib.swing.autocompletar.TxtComAutoCompletar;
import com.lib.swing.crud.entidade.CampoDaEnt;
import com.lib.swing.utils.SwingUtils;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Point;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;

import net.java.balloontip.BalloonTip;
import net.java.balloontip.positioners.BasicBalloonTipPositioner;
import net.java.balloontip.styles.EdgedBalloonStyle;

public class FormValidator {

    /**
     * Registration order is checking order, so the first registered field that fails is the one
     * that gets focus.
     */
    private List<ComponentValidator> componentValidators = new ArrayList<>();
    private Component form;
    /**
     * First JLayeredPane ancestor found by the constructor; if none was found, balloons are built
     * without setting a top-level container.
     */
    private JLayeredPane topLevelContainer;
    /**
     * Set by each validationOk call and reused when a focus loss runs a field's checks again; it
     * is 0 until validationOk is first called.
     */
    private int tipo;

    /**
     * The parent chain is walked only once, so the form must already be placed in its window for a
     * layered pane to be found; moving it later is not tracked.
     */
    public FormValidator(Component form) {
        this.form = form;
        Container c = form.getParent();
        while (c != null && topLevelContainer == null) {
            if (c instanceof JLayeredPane) {
                topLevelContainer = (JLayeredPane) c;
            } else {
                c = c.getParent();
            }
        }
    }

    public void add(JComponent component, IValidaCampo... validators) {
        add(new JComponent[]{component}, validators);
    }

    /**
     * Only component[0] is used to find the CampoDaEnt that supplies the label and to build the
     * focus runnable; the other components are only highlighted. An empty array throws
     * ArrayIndexOutOfBoundsException, and adding the same component twice registers two
     * independent checks.
     */
    public void add(JComponent[] component, IValidaCampo... validators) {
        JComponent jc = component[0];
        CampoDaEnt c = SwingUtils.getParent(jc, CampoDaEnt.class);
        if (c != null) {
            componentValidators.add(new ComponentValidator(c.getLbl(), component, validators, createRunnable(jc)));
        } else {
            throw new IllegalArgumentException("O component deve estar em um campo da entidade");
        }
    }

    /**
     * Climbs from the component to the nearest JTabbedPane, keeping the child directly under it,
     * which is the tab page to select. For a field in panel P inside tabbed pane T, the loop
     * reaches T with containerAnterior = P. With no tabbed ancestor, the runnable only requests
     * focus.
     */
    private Runnable createRunnable(JComponent jc) {
        MeuRunnable resposta = new MeuRunnable(jc);
        Container container = jc.getParent();
        Container containerAnterior = jc;
        while (container != null) {
            if (container instanceof JTabbedPane) {
                resposta.setAba(containerAnterior);
                resposta.setTab((JTabbedPane) container);
                break;
            } else {
                containerAnterior = container;
                container = container.getParent();
            }
        }
        return resposta;
    }

    /**
     * Every check runs even after one fails, so all invalid fields get marked at once. The result
     * is false if any check fails.
     */
    public boolean validationOk(int tipo) {
        this.tipo = tipo;
        boolean resultado = true;
        for (ComponentValidator componentValidator : componentValidators) {
            // validate() comes before the resultado test so that short-circuiting never skips a
            // check; only the first failure queues its focus runnable.
            if (!componentValidator.validate() && resultado) {
                EventQueue.invokeLater(componentValidator.runnable);
                resultado = false;
            }
        }
        return resultado;
    }

    public void cleanAll() {
        for (ComponentValidator componentValidator : componentValidators) {
            if (componentValidator.hasErrors) {
                componentValidator.clean();
            }
        }
    }

    /**
     * Stops at the first registration that holds cp and is in error. A field that is not in error
     * is not checked here, so this call can clear marks but never add new ones.
     */
    public void revalidate(JComponent cp) {
        for (ComponentValidator componentValidator : componentValidators) {
            for (int i = 0; i < componentValidator.components.length; i++) {
                if (componentValidator.components[i] == cp && componentValidator.hasErrors) {
                    componentValidator.validate();
                    return;
                }
            }
        }
    }

    public void revalidateAll() {
        for (ComponentValidator componentValidator : componentValidators) {
            if (componentValidator.hasErrors) {
                componentValidator.validate();
            }
        }
    }

    /**
     * Marking state for one registration: saved looks, per-component focus listeners and balloons,
     * and the runnable that focuses the field.
     */
    private class ComponentValidator {

        private IValidaCampo[] validators;
        private JComponent[] components;
        /**
         * Saved when the registration is made, so clean restores the look the components had at
         * that moment; a JScrollPane saves its border instead of its colour, so its colour slot
         * stays null.
         */
        private final Color[] DEFAULT_COLORS;
        private final Border[] DEFAULT_BORDERS;

        private boolean hasErrors = false;
        /**
         * One entry per component, filled on the first failure and replaced on each later one.
         */
        private MeuFocusList[] focusList;
        private final AutoCompletarListener[] acListeners;
        /**
         * Holds only the move listener created most recently; each MeuFocusList copies it into its
         * own field right after creating its balloon.
         */
        private ComponentAdapter cpAdapter;
        private Runnable runnable;

        private JLabel label;

        private ComponentValidator(JLabel label, JComponent[] components, IValidaCampo[] validators, Runnable runnable) {
            this.validators = validators;
            this.components = components;
            this.label = label;
            this.runnable = runnable;
            DEFAULT_COLORS = new Color[components.length];
            DEFAULT_BORDERS = new Border[components.length];
            acListeners = new AutoCompletarListener[components.length];
            JComponent component;
            for (int i = 0; i < components.length; i++) {
                component = components[i];
                if (component instanceof JScrollPane) {
                    DEFAULT_BORDERS[i] = component.getBorder();
                } else {
                    DEFAULT_COLORS[i] = component.getBackground();
                }
            }
            focusList = new MeuFocusList[components.length];
        }

        /**
         * Checks run in order and stop at the first failure, so the balloon shows that check's
         * message. Passing all of them restores the field through clean.
         */
        private boolean validate() {
            IValidaCampo validator;
            hasErrors = false;
            for (int i = 0; i < this.validators.length; i++) {
                validator = this.validators[i];
                if (!validator.validationOk(tipo)) {
                    hasErrors = true;
                    tratarComponente(validator.getErrorMessage());
                    return false;
                }
            }
            clean();
            return true;
        }

        /**
         * Each call replaces every component's focus listener and balloon with new ones carrying
         * the current message. Scroll panes get a red etched border, and other components get an
         * error background.
         */
        private void tratarComponente(String errorMessage) {
            for (int i = 0; i < this.components.length; i++) {
                final JComponent component = this.components[i];
                if (component instanceof JScrollPane) {
                    component.setBorder(new EtchedBorder(Color.red, Color.white));
                } else {
                    // The background is applied through the event queue, so it takes effect only
                    // after the current event has been handled.
                    EventQueue.invokeLater(new Runnable() {
                        @Override
                        public void run() {
                            component.setBackground(getErrorColor(component));
                        }
                    });
                }
                // On the first failure focusList[i] is still null; removing a null listener has no
                // effect. The old balloon is closed with its listener.
                if (focusList[i] != null) {
                    focusList[i].closeBalloon();
                }
                component.removeFocusListener(focusList[i]);
                component.addFocusListener(createFocusListener(errorMessage, component, i));
                if (component instanceof TxtComAutoCompletar) {
                    ((TxtComAutoCompletar) component).removeAutoCompletarListener(acListeners[i]);
                    ((TxtComAutoCompletar) component).addAutoCompletarListener(criarAcListener(i));
                }
            }
        }

        /**
         * A change of selected row in the autocomplete is treated like a focus loss: it hides the
         * balloon and runs the field's checks again. tratarComponente creates focusList[index]
         * before it creates this listener, so focusList[index] is set when the listener fires.
         */
        private AutoCompletarListener criarAcListener(final int index) {
            acListeners[index] = new AutoCompletarListener() {
                @Override
                public void linhaSelecionadaMudou(Object[] oldLinhaSelecionada, Object[] newLinhaSelecionada) {
                    focusList[index].focusLost(null);
                }
            };
            return acListeners[index];
        }

        /**
         * Restores the saved border or background, removes the focus and autocomplete listeners,
         * and closes any balloon.
         */
        private void clean() {
            JComponent component;
            for (int i = 0; i < components.length; i++) {
                component = components[i];
                if (component instanceof JScrollPane) {
                    component.setBorder(DEFAULT_BORDERS[i]);
                } else {
                    component.setBackground(DEFAULT_COLORS[i]);
                }
                if (focusList[i] != null) {
                    component.removeFocusListener(focusList[i]);
                    focusList[i].closeBalloon();
                }
                if (component instanceof TxtComAutoCompletar) {
                    ((TxtComAutoCompletar) component).removeAutoCompletarListener(acListeners[i]);
                }
            }
            // Each balloon's move listener goes with it in closeBalloon.
            hasErrors = false;
        }

        /**
         * Text fields and lists get the lighter red (255, 153, 153); combo boxes and any other
         * type get the stronger red (255, 51, 51).
         */
        private Color getErrorColor(JComponent component) {
            if (component instanceof JTextField) {
                return new Color(255, 153, 153);
            } else if (component instanceof JComboBox) {
                return new Color(255, 51, 51);
            } else if (component instanceof JList) {
                return new Color(255, 153, 153);
            }
            return new Color(255, 51, 51);
        }

        /**
         * With label text "Nome" and message "Campo obrigatório", the balloon shows
         * "<html><b>Nome: </b>Campo obrigatório</html>"; with an empty or null label, only the
         * message is shown. The balloon starts hidden and appears through focusGained.
         */
        private BalloonTip createBaloon(String message, JComponent component) {
            String lblText = label.getText() == null ? "" : label.getText();
            String desc = lblText.isEmpty() ? "" : "<b>" + lblText + ": </b>";
            BalloonTip balloonTip = new BalloonTip(component,
                    new JLabel("<html>" + desc + message + "</html>"),
                    new EdgedBalloonStyle(Color.WHITE, Color.BLACK),
                    BalloonTip.Orientation.LEFT_ABOVE,
                    BalloonTip.AttachLocation.ALIGNED,
                    4,
                    4,
                    true);
            if (topLevelContainer != null) {
                balloonTip.setTopLevelContainer(topLevelContainer);
            }
            posicionarBalao(balloonTip);
            balloonTip.setVisible(false);
            // Repositions the balloon each time the form moves; MeuFocusList.closeBalloon removes
            // this listener.
            form.addComponentListener(createCpAdapter(balloonTip));
            // The close button cannot take focus, so clicking it does not move focus away from the
            // field.
            balloonTip.getCloseButton().setFocusable(false);
            return balloonTip;
        }

        private MeuFocusList createFocusListener(String message, JComponent component, int index) {
            focusList[index] = new MeuFocusList(message, component);
            return focusList[index];
        }

        private ComponentAdapter createCpAdapter(final BalloonTip balloonTip) {
            cpAdapter
                    = new ComponentAdapter() {
                        @Override
                        public void componentMoved(ComponentEvent e) {
                            posicionarBalao(balloonTip);
                        }
                    };
            return cpAdapter;
        }

        /**
         * Converts the balloon's location from the label's coordinates into the balloon's own and
         * turns off orientation correction, so the balloon keeps its left-above orientation.
         */
        private void posicionarBalao(final BalloonTip balloonTip) {
            Point p = SwingUtilities.convertPoint(label, balloonTip.getLocation(), balloonTip);
            BasicBalloonTipPositioner positioner = (BasicBalloonTipPositioner) balloonTip.getPositioner();
            positioner.enableOrientationCorrection(false);
            balloonTip.setLocation(p);
            balloonTip.refreshLocation();
        }

        /**
         * Created on each failure for one component; it owns that failure's balloon and form-move
         * listener.
         */
        private class MeuFocusList implements FocusListener {

            private BalloonTip balloonTip;
            private ComponentAdapter moveListener;

            private MeuFocusList(String message, JComponent component) {
                this.balloonTip = createBaloon(message, component);
                // createBaloon has just put this balloon's move listener in cpAdapter.
                this.moveListener = cpAdapter;
            }

            @Override
            public void focusGained(FocusEvent e) {
                balloonTip.setVisible(true);
            }

            /**
             * Called with a null event from the autocomplete listener; the event is not used.
             */
            @Override
            public void focusLost(FocusEvent e) {
                balloonTip.setVisible(false);
                // Runs all checks for the whole field. On success clean removes this listener and
                // closes its balloon; on failure tratarComponente replaces it with a new one.
                validate();
            }

            private void closeBalloon() {
                form.removeComponentListener(moveListener);
                balloonTip.closeBalloon();
            }
        }

    }

    /**
     * Queued through EventQueue.invokeLater by validationOk so that tab selection and focus happen
     * after the current event.
     */
    private class MeuRunnable implements Runnable {

        private JTabbedPane tab;
        private Container aba;
        private JComponent jcp;

        private MeuRunnable(JComponent jcp) {
            this.jcp = jcp;
        }

        public void setAba(Container aba) {
            this.aba = aba;
        }

        public void setTab(JTabbedPane tab) {
            this.tab = tab;
        }

        @Override
        public void run() {
            if (tab != null) {
                tab.setSelectedComponent(aba);
            }
            // If the field is in error, gaining focus fires its MeuFocusList, which shows the
            // balloon.
            jcp.requestFocusInWindow();
        }

    }
}

package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;

/**
 * "All" button of a log category: checks every option box of the category panel the button
 * sits in.
 */
public final class SelectAllListener implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent event) {
        // The event source must be the button Component itself, or this cast throws.
        setAll((Component) event.getSource(), true);
    }

    /**
     * The button sits in a tool bar inside the category panel; the option boxes sit in the
     * panel's other child panels.
     */
    static void setAll(Component button, boolean selected) {
        Container bar = button.getParent();
        Container category = bar == null ? null : bar.getParent();
        // A button not placed two levels deep does nothing.
        if (category == null) {
            return;
        }
        for (Component child : category.getComponents()) {
            // The tool bar is skipped. Only direct check box children of the other panels are set;
            // deeper ones are left as they are.
            if (child == bar || !(child instanceof Container)) {
                continue;
            }
            for (Component option : ((Container) child).getComponents()) {
                if (option instanceof JCheckBox) {
                    ((JCheckBox) option).setSelected(selected);
                }
            }
        }
    }
}

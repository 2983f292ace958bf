package unnamed;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * "None" button of a log category: clears every option box of the category panel the button
 * sits in.
 */
public final class SelectNoneListener implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent event) {
        // Same walk as the All button, with false clearing the boxes.
        SelectAllListener.setAll((Component) event.getSource(), false);
    }
}

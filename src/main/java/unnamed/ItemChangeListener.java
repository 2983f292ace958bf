/*
 * Item listener whose itemStateChanged ignores every event, so registering it changes nothing.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

public final class ItemChangeListener implements ItemListener {

    @Override
    public final void itemStateChanged(ItemEvent event) {
    }
}

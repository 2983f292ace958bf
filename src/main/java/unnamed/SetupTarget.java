package unnamed;

import java.util.List;

/**
 * Listener that receives a list of items to set itself up with.
 */
public interface SetupTarget {
    /**
     * A raw List; its element type is whatever the source supplies.
     */
    void onSetup(List items);
}

/*
 * Event handed to a ListenerSet for each listener; its kind, fixed by which constructor ran,
 * decides how the receiver is cast and used.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;

import java.util.List;

// kind 为 0 时只检查接收方非空，否则把列表交给接收方
public final class ListConsumer implements ListenerSet.Event {

    /**
     * Kind 1 passes the list to each SetupTarget listener's onSetup.
     */
    public ListConsumer(List items) {
        this.kind = 1;
        this.items = items;
    }

    public ListConsumer(SetupSource setupSource, List items) {
        this.kind = 0;
        this.items = items;
    }

    public final int kind;

    public final List items;

    /**
     * Both branches cast the receiver, so a listener of the wrong type fails with
     * ClassCastException.
     */
    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                ((Reporter) obj).getClass();
                break;
            }
            default: {
                ((SetupTarget) obj).onSetup(this.items);
                break;
            }
        }
    }
}

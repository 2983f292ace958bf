/*
 * Runnable that passes one integer, focusChange, to a payload object whose type depends on kind.
 * Kind 0 reacts to an audio focus change: it updates the state of the owner's controller and
 * notifies a player when a listener holder is present. Kinds 1 to 4 and the default case select a
 * spinner item, report a font failure, scroll one of two lists, or set a side sheet's state.
 */
package unnamed;

import androidx.core.content.res.ResourcesCompat;

import com.github.tvbox.osc.ui.activity.DriveActivity;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

public final class FocusRunnable implements Runnable {
    public final int kind;
    public final Object payload;
    public final int focusChange;

    /**
     * The argument order differs from the field order: the first argument is the value passed
     * along, and the second picks the branch.
     */
    public FocusRunnable(int focusChange, int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
        this.focusChange = focusChange;
    }

    @Override
    public final void run() {
        // state stays 1 unless the transient or duck branch sets it to 3. The -1 path therefore
        // ends with reset() followed by setState(1).
        int state = 1;
        int change = this.focusChange;
        Object owner = this.payload;
        switch (this.kind) {
            case 0:
                // Every branch casts payload to the type its kind expects, so a mismatched payload
                // throws ClassCastException.
                FocusOwner focusOwner = (FocusOwner) owner;
                FocusController controller = focusOwner.controller;
                // change follows the audio focus codes: -3 loss (may duck), -2 transient loss, -1 loss, 1 gain
                if (change != -3 && change != -2) {
                    if (change != -1) {
                        if (change != 1) {
                            Checks.reportIllegal(change, "Unknown focus change type: ", "AudioFocusManager");
                            return;
                        } else {
                            // On a gain the state becomes 2 and the player is notified with (1, 1)
                            // before returning, which skips the final setState.
                            controller.setState(2);
                            FocusListenerHolder listenerHolder = controller.listenerHolder;
                            if (listenerHolder != null) {
                                MediaPlayerCore player = listenerHolder.player;
                                player.notifyChange(1, 1, player.current());
                            }
                            return;
                        }
                    }
                    FocusListenerHolder listenerHolder = controller.listenerHolder;
                    if (listenerHolder != null) {
                        MediaPlayerCore player = listenerHolder.player;
                        player.notifyChange(-1, 2, player.current());
                    }
                    controller.reset();
                } else {
                    // A -3 change only sets state 4 and returns, unless settings exist with
                    // focusMode 1. A -2 change, or a -3 change in that mode, notifies the player
                    // with (0, 1) and leads to state 3.
                    if (change != -2) {
                        FocusSettings settings = controller.settings;
                        if (settings == null || settings.focusMode != 1) {
                            controller.setState(4);
                            return;
                        }
                    }
                    FocusListenerHolder listenerHolder = controller.listenerHolder;
                    if (listenerHolder != null) {
                        MediaPlayerCore player = listenerHolder.player;
                        player.notifyChange(0, 1, player.current());
                    }
                    state = 3;
                }
                controller.setState(state);
                return;
            case 1:
                ((SpinnerHolder) ((DriveActivity) owner).holder).spinner.setSelection(change);
                break;
            case 2:
                ((ResourcesCompat.FontCallback) owner).onFontRetrievalFailed(change);
                break;
            case 3:
                ((SearchSourceDialog) owner).recyclerView.smoothScrollToPosition(change);
                break;
            case 4:
                TvListHolder listHolder = (TvListHolder) owner;
                TvRecyclerView view = listHolder.listView;
                // Worked example: change 3 scrolls to position 2. Change 0 gives -1, so the list
                // scrolls to lastPosition instead.
                int previous = change - 1;
                view.scrollToPosition(previous < 0 ? listHolder.lastPosition : previous);
                break;
            // Any kind outside 0 to 4 treats the payload as a SideSheetBehavior.
            default:
                ((SideSheetBehavior) owner).setState(change);
                break;
        }
    }
}

/*
 * Declares a view-like target that reports playback position, play state, frame presence, context,
 * width and height, and can be cleared.
 */
package unnamed;

import android.content.Context;

public interface ViewTarget {
    long currentPosition();

    boolean isHardwareAccelerated();

    boolean isPlaying();

    boolean hasFrame();
    Context getContext();

    void clear();

    int getViewHeight();

    int getViewWidth();
}

/*
 * Holds a subtitle cue list and the listeners set through SubtitleSource, and shifts cue times by
 * an offset. The setters only store the listener references. shiftAll edits each SubtitlePair's
 * start and end in place, then puts the same list back into the cues field.
 */
package unnamed;

import android.os.Handler;

import java.util.List;

public final class SubtitleManager implements SubtitleSource {
    public List cues;
    public Handler handler;
    public SubtitlePreparedListener preparedListener;
    public SubtitleChangeListener changeListener;
    public BasePlayer timeListener;
    public PlayerCallback callback;
    public static String label;

    @Override
    public void setOnSubtitleChangeListener(SubtitleChangeListener listener) {
        this.changeListener = listener;
    }

    @Override
    public void setOnSubtitlePreparedListener(SubtitlePreparedListener preparedListener) {
        this.preparedListener = preparedListener;
    }

    // Moves the start and end of every cue by the offset, clamping them at zero.
    public final void shiftAll(Integer offset) {
        // A null offset throws here, and a zero offset changes nothing.
        if (offset.intValue() == 0) {
            return;
        }
        List current = this.cues;
        if (current != null && current.size() != 0) {
            List shifted = this.cues;
            // Until the loop ends, the cues field reads null.
            this.cues = null;

            for(int i = 0; i < shifted.size(); i++){
                SubtitlePair pair = (SubtitlePair)shifted.get(i);

                SubtitleTime start = pair.start;
                SubtitleTime end = pair.end;

                start.millis += offset;
                end.millis += offset;

                // Example: an offset of -500 on a cue from 300 to 1200 gives start -200, which
                // becomes 0, and end 700.
                if(start.millis <= 0) start.millis = 0;
                if(end.millis <= 0) end.millis = 0;

                pair.start = start;
                pair.end = end;
            }

            this.cues = shifted;
        }
    }
}

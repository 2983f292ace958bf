package unnamed;

import android.os.Looper;

import androidx.media3.common.u5207u52ffu4ed8u8d39u8d2du4e70;

import java.util.ArrayList;
import java.util.List;

/**
 * media3 DefaultDrmSessionManager shape: while it is prepared (pendingCount above 0) sessions can
 * be acquired ahead of playback on its looper; the workers holding them are kept in pendingList.
 */
public abstract class EventLooper {
    /** How many prepare() calls are not yet matched by release(). */
    public int pendingCount;
    /** The playback looper; null until set. */
    public Looper looper;
    /** The workers that acquired a session ahead of playback. */
    public final List<ActionWorker> pendingList = new ArrayList<>();

    /** Acquires a session for the format on the looper; mode is the worker's event dispatcher. */
    public abstract Object enqueue(Looper looper, Object mode, u5207u52ffu4ed8u8d39u8d2du4e70 format, boolean placeholder);
}

package unnamed;

import com.google.common.collect.ImmutableList;

/**
 * Told of each RTSP message read from the server, as its lines (media3 RtspMessageChannel
 * MessageListener role; the names are misleading).
 */
public interface FloatingWindowListener {
    /**
     * Each entry is one line of a single message, in order.
     */
    void enterFloatingWindow(ImmutableList<String> floatingWindow);
}

package unnamed;

import java.util.HashMap;
import java.util.Map;

/** The RTP sources of a session by channel id. */
public final class ChannelTable {
    /**
     * A HashMap, so iterating over it does not follow channel id order.
     */
    public final Map<Integer, RtpSource> entries = new HashMap<>();
}

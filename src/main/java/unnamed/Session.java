package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Two roles, as its users read it. MediaHolder: a media period's streams (tracks, whether it has
 * finished, the failure that stopped it). TagResponseHandler: an HTTP call's result (data, the
 * request's key).
 */
public final class Session {
    /**
     * Fields of both roles sit side by side, and each user reads only its own.
     */
    public boolean finished;
    public final List<Track> tracks = new ArrayList<>();
    public Failure failure;
    public Object data;
    public Object key;
}

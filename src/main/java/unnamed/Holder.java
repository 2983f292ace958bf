package unnamed;

import android.net.Uri;

/** A selected track's load info (media3 RtpLoadInfo): its loadable and the track's URI. */
public class Holder {
    public final Progress worker;

    public Holder(Progress worker) {
        this.worker = worker;
    }

    public Uri get() {
        // Follows worker.track at each call, so it tracks any later change.
        return worker.track.uri;
    }
}

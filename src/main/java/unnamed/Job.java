package unnamed;

import android.net.Uri;

/** A track of an RTSP session (media3 RtspMediaTrack): its control URI. */
public class Job {
    /**
     * The control URI that requests for this track are sent to.
     */
    public final Uri uri;

    public Job(Uri uri) {
        this.uri = uri;
    }
}

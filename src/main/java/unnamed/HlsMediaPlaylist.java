package unnamed;

import java.util.Collections;
import java.util.List;

/** An HLS media playlist: its media segments (#EXTINF + URI), target duration and end tag. */
public final class HlsMediaPlaylist extends HlsPlaylist {

    /** One media segment: its URI (as written, relative to the playlist), title and duration. */
    public static final class Segment {
        public final String url;
        public final String title;
        /**
         * In microseconds, like every time field of the segment.
         */
        public final long durationUs;
        /** Start time of the segment from the start of the playlist. */
        public final long relativeStartTimeUs;

        public Segment(String url, String title, long durationUs, long relativeStartTimeUs) {
            this.url = url;
            this.title = title;
            this.durationUs = durationUs;
            this.relativeStartTimeUs = relativeStartTimeUs;
        }
    }

    /** #EXT-X-MEDIA-SEQUENCE: the media sequence number of the first segment. */
    public final long mediaSequence;

    /** #EXT-X-TARGETDURATION, in microseconds. */
    public final long targetDurationUs;

    /** Whether #EXT-X-ENDLIST is present (no more segments will be added). */
    public final boolean hasEndTag;

    public final List<Segment> segments;

    /** Sum of the segment durations. */
    public final long durationUs;

    public HlsMediaPlaylist(String baseUri, List<String> tags, boolean hasIndependentSegments, long mediaSequence, long targetDurationUs, boolean hasEndTag, List<Segment> segments) {
        super(baseUri, tags, hasIndependentSegments);
        this.mediaSequence = mediaSequence;
        this.targetDurationUs = targetDurationUs;
        this.hasEndTag = hasEndTag;
        // A read-only view over the caller's list, so changes made to that list still show
        // through.
        this.segments = Collections.unmodifiableList(segments);
        // With no segments the playlist lasts 0.
        if (segments.isEmpty()) {
            this.durationUs = 0;
        } else {
            Segment last = segments.get(segments.size() - 1);
            // Runs to the end of the last segment. A last segment starting at 8 s and lasting 4 s
            // gives 12 s.
            this.durationUs = last.relativeStartTimeUs + last.durationUs;
        }
    }

    /** A media playlist has no streams to select from: it is its own copy. */
    @Override
    public HlsMediaPlaylist copy(List streamKeys) {
        return this;
    }
}

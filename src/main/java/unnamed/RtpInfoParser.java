package unnamed;

import android.net.Uri;

import androidx.media3.common.ParserException;

import com.google.common.collect.ImmutableList;

/** Parses an RTSP RTP-Info header: per track its URL, first sequence number and RTP time. */
public final class RtpInfoParser {
    private RtpInfoParser() {
    }

    public static final class TrackTiming {
        public final Uri uri;
        /** -1 when not given. */
        public final int sequenceNumber;
        /** -1 when not given. */
        public final long rtpTimestamp;

        public TrackTiming(Uri uri, int sequenceNumber, long rtpTimestamp) {
            this.uri = uri;
            this.sequenceNumber = sequenceNumber;
            this.rtpTimestamp = rtpTimestamp;
        }
    }

    /**
     * One entry a track, separated by ","; fields by ";". A relative url is resolved against the
     * session URI. An entry without url, or with neither seq nor rtptime, throws ParserException.
     */
    public static ImmutableList<TrackTiming> parse(Uri sessionUri, String rtpInfo) throws ParserException {
        ImmutableList.Builder<TrackTiming> list = ImmutableList.builder();
        // e.g. "url=a;seq=1,url=b;rtptime=9" gives two tracks; entries and fields are trimmed
        // before parsing.
        for (String entry : rtpInfo.split(",")) {
            Uri uri = null;
            int seq = -1;
            long rtpTime = -1;
            for (String field : entry.trim().split(";")) {
                int eq = field.indexOf('=');
                // A field without '=' rejects the whole header, not just that entry.
                if (eq < 0) {
                    throw ParserException.createForMalformedManifest(field, null);
                }
                String key = field.substring(0, eq).trim();
                String value = field.substring(eq + 1).trim();
                try {
                    // Keys are case-sensitive: "URL" or "Seq" throw as unknown keys.
                    switch (key) {
                        case "url":
                            uri = resolve(sessionUri, value);
                            break;
                        case "seq":
                            // A value outside the int range throws NumberFormatException, rethrown
                            // below as ParserException.
                            seq = Integer.parseInt(value);
                            break;
                        case "rtptime":
                            rtpTime = Long.parseLong(value);
                            break;
                        default:
                            throw ParserException.createForMalformedManifest(key, null);
                    }
                } catch (NumberFormatException e) {
                    throw ParserException.createForMalformedManifest(value, e);
                }
            }
            // An entry needs an absolute url and at least one of seq or rtptime; the one not given
            // stays -1.
            if (uri == null || uri.getScheme() == null || (seq == -1 && rtpTime == -1)) {
                throw ParserException.createForMalformedManifest(entry, null);
            }
            list.add(new TrackTiming(uri, seq, rtpTime));
        }
        return list.build();
    }

    private static Uri resolve(Uri sessionUri, String url) {
        Uri uri = Uri.parse(url);
        if (uri.isAbsolute()) {
            return uri;
        }
        String base = sessionUri.toString();
        return Uri.parse(base.endsWith("/") || url.startsWith("/") ? base + url : base + "/" + url);
    }
}

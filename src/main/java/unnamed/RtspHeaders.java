package unnamed;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableListMultimap;

/**
 * RTSP request headers (RFC 2326), built from a MultiKindHandler of kind 11. Header names are kept
 * in their standard spelling, so a lookup by any letter case finds them.
 */
public final class RtspHeaders {
    /**
     * getHeader and getAll look keys up by this exact spelling, so stored keys have to use it too.
     */
    private static final ImmutableList<String> STANDARD_NAMES = ImmutableList.of(
            "Accept", "Allow", "Authorization", "Bandwidth", "Blocksize", "Cache-Control",
            "Connection", "Content-Base", "Content-Encoding", "Content-Language", "Content-Length",
            "Content-Location", "Content-Type", "CSeq", "Date", "Expires", "Location",
            "Proxy-Authenticate", "Proxy-Require", "Public", "Range", "RTP-Info", "RTCP-Interval",
            "Scale", "Session", "Speed", "Supported", "Timestamp", "Transport", "User-Agent", "Via",
            "WWW-Authenticate");

    public final ImmutableListMultimap<String, String> headers;

    @SuppressWarnings("unchecked")
    public RtspHeaders(MultiKindHandler builder) {
        // Throws ClassCastException unless builder.target is an ImmutableListMultimap.Builder.
        this.headers = ((ImmutableListMultimap.Builder<String, String>) builder.target).build();
    }

    /** The last value of the named header (any letter case), or null when it is absent. */
    public String getHeader(String name) {
        ImmutableList<String> values = headers.get(normalize(name));
        // A repeated header yields its last value, e.g. CSeq 1 then CSeq 2 gives "2".
        return values.isEmpty() ? null : values.get(values.size() - 1);
    }

    /** The standard spelling of a header name matched without regard to case; others as given. */
    public static String normalize(String name) {
        // Case-insensitive scan of the standard names; an unknown name keeps its own case, so
        // lookups of it are case-sensitive.
        for (String standard : STANDARD_NAMES) {
            if (standard.equalsIgnoreCase(name)) {
                return standard;
            }
        }
        return name;
    }

    /** Every value of the named header (any letter case), in the order received. */
    public ImmutableList<String> getAll(String name) {
        // Empty, never null, when the header is absent.
        return headers.get(normalize(name));
    }

    /** All headers, by standard name. */
    public ImmutableListMultimap<String, String> asMap() {
        return headers;
    }
}

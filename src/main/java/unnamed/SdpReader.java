package unnamed;

import androidx.media3.common.ParserException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * A session description (SDP, RFC 4566) read from an RTSP DESCRIBE answer: the session's
 * attributes and its media descriptions, each with its own attributes.
 */
public class SdpReader {
    public final LinkedHashMap<String, String> sessionAttributes = new LinkedHashMap<>();
    /** Every "x=value" line of the session part, by type letter (the last one wins). */
    public final LinkedHashMap<String, String> sessionFields = new LinkedHashMap<>();
    public final List<Media> media = new ArrayList<>();

    public static class Media {
        /** The "m=" line: media type, port, transport, format. */
        public final String description;
        public final LinkedHashMap<String, String> attributes = new LinkedHashMap<>();

        public Media(String description) {
            this.description = description;
        }
    }

    /** Lines must be "x=value"; any other non-empty line throws ParserException. */
    public static SdpReader parse(String sdp) throws ParserException {
        SdpReader result = new SdpReader();
        Media current = null;
        // Splits on CRLF and also on a bare LF.
        for (String line : sdp.split("\\r?\\n")) {
            // Blank lines are skipped, including the one a trailing line break leaves.
            if (line.isEmpty()) {
                continue;
            }
            // "v=" passes with an empty value. "v" alone, or "vx", throws.
            if (line.length() < 2 || line.charAt(1) != '=') {
                throw ParserException.createForMalformedManifest("Malformed SDP line: " + line, null);
            }
            char type = line.charAt(0);
            String value = line.substring(2);
            // Each "m=" line opens a new media section. Later "a=" lines go to it.
            if (type == 'm') {
                current = new Media(value);
                result.media.add(current);
            } else if (type == 'a') {
                // Split at the first colon only. "a=rtpmap:96 H264/90000" gives key "rtpmap" and
                // value "96 H264/90000". A flag such as "a=recvonly" gets value "". A repeated key
                // keeps its last value.
                int colon = value.indexOf(':');
                String key = colon < 0 ? value : value.substring(0, colon);
                String attr = colon < 0 ? "" : value.substring(colon + 1);
                (current == null ? result.sessionAttributes : current.attributes).put(key, attr);
            } else if (current == null) {
                result.sessionFields.put(String.valueOf(type), value);
            }
        }
        return result;
    }
}

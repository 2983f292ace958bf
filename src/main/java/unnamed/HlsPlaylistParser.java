package unnamed;

import android.net.Uri;

import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.ParserException;
import androidx.media3.common.util.UriUtil;
import androidx.media3.exoplayer.upstream.ParsingLoadable;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * media3 HLS playlist parser: reads a loaded playlist against the multivariant playlist it
 * belongs to and the previous media playlist. A playlist with #EXT-X-STREAM-INF or #EXT-X-MEDIA
 * tags reads as an HlsMultivariantPlaylist (variants with BANDWIDTH, RESOLUTION, CODECS, FRAME-RATE
 * and their URI lines; AUDIO, SUBTITLES and CLOSED-CAPTIONS renditions), any other as an
 * HlsMediaPlaylist (#EXTINF segments, #EXT-X-TARGETDURATION, #EXT-X-MEDIA-SEQUENCE, #EXT-X-ENDLIST).
 * Delta updates (#EXT-X-SKIP against the previous media playlist), variable substitution and keys
 * are not read.
 */
public final class HlsPlaylistParser implements ParsingLoadable.Parser {
    public final HlsMultivariantPlaylist multivariantPlaylist;
    public final HlsMediaPlaylist previousMediaPlaylist;

    /**
     * multivariantPlaylist must be non-null before a media playlist is parsed, because its flag is
     * read first.
     */
    public HlsPlaylistParser(HlsMultivariantPlaylist multivariantPlaylist, HlsMediaPlaylist previousMediaPlaylist) {
        this.multivariantPlaylist = multivariantPlaylist;
        this.previousMediaPlaylist = previousMediaPlaylist;
    }

    /**
     * Names are uppercase letters, digits and hyphens. A quoted value may hold commas. For
     * example, CODECS="avc1,mp4a" stays one value.
     */
    private static final Pattern ATTRIBUTE = Pattern.compile("([A-Z0-9-]+)=(\"[^\"]*\"|[^,]*)");

    @Override
    public Object parse(Uri uri, InputStream inputStream) throws IOException {
        // The playlist is read as UTF-8 whatever its declared charset.
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
        List<String> lines = new ArrayList<>();
        boolean multivariant = false;
        String line;
        while ((line = reader.readLine()) != null) {
            line = line.trim();
            // A byte order mark is stripped only from the first non-blank line.
            if (lines.isEmpty() && line.startsWith("\uFEFF")) {
                line = line.substring(1).trim();
            }
            // Blank lines are dropped, so a URI is taken from the next non-blank line that is not
            // a tag.
            if (line.isEmpty()) {
                continue;
            }
            // One such tag anywhere in the file makes the whole file parse as multivariant.
            if (line.startsWith("#EXT-X-STREAM-INF:") || line.startsWith("#EXT-X-MEDIA:")) {
                multivariant = true;
            }
            lines.add(line);
        }
        // The header must be the first non-blank line. Empty input is rejected too.
        if (lines.isEmpty() || !lines.get(0).startsWith("#EXTM3U")) {
            throw ParserException.createForMalformedManifest("Input does not start with the #EXTM3U header.", null);
        }
        String baseUri = uri.toString();
        try {
            return multivariant ? parseMultivariantPlaylist(baseUri, lines) : parseMediaPlaylist(baseUri, lines);
        } catch (NumberFormatException e) {
            throw ParserException.createForMalformedManifest("Bad number in playlist " + baseUri, e);
        }
    }

    private static HlsMultivariantPlaylist parseMultivariantPlaylist(String baseUri, List<String> lines) throws ParserException {
        List<String> tags = new ArrayList<>();
        List<HlsVariant> variants = new ArrayList<>();
        List<HlsRendition> audios = new ArrayList<>();
        List<HlsRendition> subtitles = new ArrayList<>();
        List<HlsRendition> closedCaptions = new ArrayList<>();
        List<HlsRendition> muxedAudios = new ArrayList<>();
        List<Format> captionFormats = new ArrayList<>();
        boolean hasIndependentSegments = false;
        boolean noClosedCaptions = false;
        Map<String, String> streamInf = null;
        for (String line : lines) {
            // Lines starting with # but not #EXT are comments. They are skipped and not kept in
            // tags.
            if (line.startsWith("#")) {
                if (line.startsWith("#EXT")) {
                    tags.add(line);
                }
                if (line.startsWith("#EXT-X-STREAM-INF:")) {
                    // Held until the next URI line. A second #EXT-X-STREAM-INF before that URI
                    // replaces the first.
                    streamInf = parseAttributes(line);
                } else if (line.equals("#EXT-X-INDEPENDENT-SEGMENTS")) {
                    hasIndependentSegments = true;
                } else if (line.startsWith("#EXT-X-MEDIA:")) {
                    Map<String, String> attributes = parseAttributes(line);
                    String type = attributes.get("TYPE");
                    String groupId = attributes.get("GROUP-ID");
                    String name = attributes.get("NAME");
                    String uriAttribute = attributes.get("URI");
                    // Resolved against the playlist URI. Without a URI the rendition is muxed into
                    // the variants.
                    Uri url = uriAttribute == null ? null : UriUtil.resolveToUri(baseUri, uriAttribute);
                    // Each flag is set only when its value is exactly YES.
                    int selectionFlags = ("YES".equals(attributes.get("DEFAULT")) ? C.SELECTION_FLAG_DEFAULT : 0)
                            | ("YES".equals(attributes.get("AUTOSELECT")) ? C.SELECTION_FLAG_AUTOSELECT : 0);
                    Format.Builder format = new Format.Builder()
                            .setId(groupId + ":" + name)
                            .setLabel(name)
                            .setLanguage(attributes.get("LANGUAGE"))
                            .setSelectionFlags(selectionFlags)
                            .setContainerMimeType(MimeTypes.APPLICATION_M3U8);
                    // Audio with a URI has its own playlist. Audio without one is listed as muxed.
                    if ("AUDIO".equals(type)) {
                        (url != null ? audios : muxedAudios).add(new HlsRendition(url, format.build(), groupId, name));
                    } else if ("SUBTITLES".equals(type) && url != null) {
                        subtitles.add(new HlsRendition(url, format.setSampleMimeType(MimeTypes.TEXT_VTT).build(), groupId, name));
                    } else if ("CLOSED-CAPTIONS".equals(type)) {
                        // INSTREAM-ID CC1..CC4 are CEA-608 channels, SERVICE1..SERVICE63 CEA-708 services.
                        String instreamId = attributes.get("INSTREAM-ID");
                        // Any INSTREAM-ID not starting with CC is read as SERVICEn.
                        boolean cea608 = instreamId != null && instreamId.startsWith("CC");
                        if (instreamId != null) {
                            format.setSampleMimeType(cea608 ? MimeTypes.APPLICATION_CEA608 : MimeTypes.APPLICATION_CEA708)
                                    .setAccessibilityChannel(Integer.parseInt(instreamId.substring(cea608 ? 2 : 7)));
                        }
                        // A caption rendition without INSTREAM-ID is still listed, with no sample
                        // MIME type.
                        Format captionFormat = format.build();
                        captionFormats.add(captionFormat);
                        closedCaptions.add(new HlsRendition(null, captionFormat, groupId, name));
                    }
                }
            } else if (streamInf != null) {
                // The URI line after #EXT-X-STREAM-INF.
                String bandwidth = streamInf.get("BANDWIDTH");
                // BANDWIDTH is the one attribute a variant must have.
                if (bandwidth == null) {
                    throw ParserException.createForMalformedManifest("#EXT-X-STREAM-INF without BANDWIDTH in " + baseUri, null);
                }
                Format.Builder format = new Format.Builder()
                        .setId(Integer.toString(variants.size()))
                        .setContainerMimeType(MimeTypes.APPLICATION_M3U8)
                        .setCodecs(streamInf.get("CODECS"))
                        .setPeakBitrate(Integer.parseInt(bandwidth));
                String averageBandwidth = streamInf.get("AVERAGE-BANDWIDTH");
                if (averageBandwidth != null) {
                    format.setAverageBitrate(Integer.parseInt(averageBandwidth));
                }
                String resolution = streamInf.get("RESOLUTION");
                if (resolution != null) {
                    // "1280x720" gives width 1280 and height 720.
                    String[] size = resolution.split("x");
                    format.setWidth(Integer.parseInt(size[0])).setHeight(Integer.parseInt(size[1]));
                }
                String frameRate = streamInf.get("FRAME-RATE");
                if (frameRate != null) {
                    format.setFrameRate(Float.parseFloat(frameRate));
                }
                String captionGroupId = streamInf.get("CLOSED-CAPTIONS");
                // NONE from any variant marks the whole playlist as having no captions.
                if ("NONE".equals(captionGroupId)) {
                    noClosedCaptions = true;
                    captionGroupId = null;
                }
                variants.add(new HlsVariant(UriUtil.resolveToUri(baseUri, line), format.build(), streamInf.get("AUDIO"), streamInf.get("SUBTITLES"), captionGroupId));
                // Cleared so later URI lines without their own #EXT-X-STREAM-INF are ignored.
                streamInf = null;
            }
        }
        // Empty when the playlist says there are no captions, null when it says nothing of them.
        List<Format> muxedCaptionFormats = noClosedCaptions ? Collections.emptyList() : captionFormats.isEmpty() ? null : captionFormats;
        // Parts that are not read are passed as null or as empty collections.
        return new HlsMultivariantPlaylist(baseUri, tags, variants, audios, subtitles, closedCaptions, muxedAudios, null, muxedCaptionFormats, hasIndependentSegments, Collections.emptyMap(), Collections.emptyList());
    }

    private HlsMediaPlaylist parseMediaPlaylist(String baseUri, List<String> lines) {
        List<String> tags = new ArrayList<>();
        List<HlsMediaPlaylist.Segment> segments = new ArrayList<>();
        // Starts from the multivariant playlist's flag. The media playlist can only turn it on.
        boolean hasIndependentSegments = multivariantPlaylist.hasIndependentSegments;
        // Stays TIME_UNSET when the playlist has no #EXT-X-TARGETDURATION.
        long targetDurationUs = C.TIME_UNSET;
        // Stays 0 when #EXT-X-MEDIA-SEQUENCE is absent.
        long mediaSequence = 0;
        boolean hasEndTag = false;
        long segmentStartTimeUs = 0;
        long segmentDurationUs = C.TIME_UNSET;
        String segmentTitle = null;
        for (String line : lines) {
            if (line.startsWith("#")) {
                if (line.startsWith("#EXT")) {
                    tags.add(line);
                }
                if (line.startsWith("#EXT-X-TARGETDURATION:")) {
                    // Whole seconds to microseconds: 6 gives 6,000,000.
                    targetDurationUs = Long.parseLong(valueOf(line)) * C.MICROS_PER_SECOND;
                } else if (line.startsWith("#EXT-X-MEDIA-SEQUENCE:")) {
                    mediaSequence = Long.parseLong(valueOf(line));
                } else if (line.equals("#EXT-X-ENDLIST")) {
                    hasEndTag = true;
                } else if (line.equals("#EXT-X-INDEPENDENT-SEGMENTS")) {
                    hasIndependentSegments = true;
                } else if (line.startsWith("#EXTINF:")) {
                    // #EXTINF:<duration in seconds>,[<title>]
                    String value = valueOf(line);
                    int comma = value.indexOf(',');
                    // "9.009" gives 9,009,000. The cast drops fractions of a microsecond.
                    segmentDurationUs = (long) (Double.parseDouble(comma < 0 ? value : value.substring(0, comma)) * C.MICROS_PER_SECOND);
                    // No title when there is no comma or nothing follows it. "10.0,Intro" gives
                    // Intro.
                    segmentTitle = comma < 0 || comma == value.length() - 1 ? null : value.substring(comma + 1);
                }
            } else if (segmentDurationUs != C.TIME_UNSET) {
                // The segment URI line after #EXTINF.
                segments.add(new HlsMediaPlaylist.Segment(line, segmentTitle, segmentDurationUs, segmentStartTimeUs));
                // Start times add up: durations of 4 s and 6 s give starts of 0 and 4 s.
                segmentStartTimeUs += segmentDurationUs;
                segmentDurationUs = C.TIME_UNSET;
                segmentTitle = null;
            }
        }
        return new HlsMediaPlaylist(baseUri, tags, hasIndependentSegments, mediaSequence, targetDurationUs, hasEndTag, segments);
    }

    /** The text after the tag's colon. */
    private static String valueOf(String tagLine) {
        // Without a colon, indexOf returns -1, so the whole line comes back. "#EXTINF:10," gives
        // "10,".
        return tagLine.substring(tagLine.indexOf(':') + 1).trim();
    }

    /** NAME=value pairs of an attribute list tag; quoted values lose their quotes. */
    private static Map<String, String> parseAttributes(String tagLine) {
        Map<String, String> attributes = new HashMap<>();
        Matcher matcher = ATTRIBUTE.matcher(valueOf(tagLine));
        while (matcher.find()) {
            String value = matcher.group(2);
            if (value.startsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            // When a name repeats, the last value wins.
            attributes.put(matcher.group(1), value);
        }
        return attributes;
    }
}

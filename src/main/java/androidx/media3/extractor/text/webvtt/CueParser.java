package androidx.media3.extractor.text.webvtt;

import android.text.SpannedString;

import androidx.media3.common.text.Cue;

import java.util.List;

/**
 * Public entry to WebvttCueParser's package-private cue-settings and cue-text parsers, for the
 * Mp4Webvtt box parser in MultiKindHandler (kind 4).
 */
public final class CueParser {

    /**
     * Static forwarders only.
     */
    private CueParser() {
    }

    /** A cue builder set from a WebVTT cue settings list such as "line:0 align:start". */
    public static Cue.Builder parseCueSettingsList(String cueSettingsList) {
        return WebvttCueParser.parseCueSettingsList(cueSettingsList);
    }

    /** Styled text of a cue's markup (tags such as b, i, u, c, v applied as spans). */
    public static SpannedString parseCueText(String id, String markup, List<WebvttCssStyle> styles) {
        // styles are the stylesheet rules matched against this cue, and id is the cue identifier
        // used in that matching.
        return WebvttCueParser.parseCueText(id, markup, styles);
    }
}

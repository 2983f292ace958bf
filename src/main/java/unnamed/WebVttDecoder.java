package unnamed;

import androidx.media3.extractor.text.webvtt.WebvttParser;

/** WebVTT subtitles (text/vtt), read by media3 WebvttParser. */
public final class WebVttDecoder extends SubtitleParserDecoder {
    public final int kind;

    public WebVttDecoder(int kind) {
        super(new WebvttParser());
        // Only stored; the parser is the same for every kind.
        this.kind = kind;
    }
}

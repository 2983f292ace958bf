package unnamed;

import androidx.media3.extractor.text.ttml.TtmlParser;

/** TTML subtitles (application/ttml+xml), read by media3 TtmlParser. */
public final class TtmlDecoder extends SubtitleParserDecoder {
    /**
     * Takes no init data; all parsing is left to the TtmlParser passed up.
     */
    public TtmlDecoder() {
        super(new TtmlParser());
    }
}

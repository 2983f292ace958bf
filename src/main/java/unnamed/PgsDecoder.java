package unnamed;

import androidx.media3.extractor.text.pgs.PgsParser;

/** PGS (Blu-ray) bitmap subtitles (application/pgs), read by media3 PgsParser. */
public final class PgsDecoder extends SubtitleParserDecoder {
    /**
     * Each decoder gets its own PgsParser instance.
     */
    public PgsDecoder() {
        super(new PgsParser());
    }
}

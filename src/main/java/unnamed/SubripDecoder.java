package unnamed;

import androidx.media3.extractor.text.subrip.SubripParser;

/** SubRip subtitles (application/x-subrip), read by media3 SubripParser. */
public final class SubripDecoder extends SubtitleParserDecoder {
    /**
     * SubRip takes no init data, so the parser takes no arguments.
     */
    public SubripDecoder() {
        super(new SubripParser());
    }
}

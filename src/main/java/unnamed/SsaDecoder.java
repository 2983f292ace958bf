package unnamed;

import java.util.List;

import androidx.media3.extractor.text.ssa.SsaParser;

/** SSA/ASS subtitles (text/x-ssa), read by media3 SsaParser; the init data holds the format line and header. */
public final class SsaDecoder extends SubtitleParserDecoder {
    /**
     * The list is passed to SsaParser as given, with no copy made here.
     */
    public SsaDecoder(List<byte[]> initializationData) {
        super(new SsaParser(initializationData));
    }
}

package unnamed;

import androidx.media3.common.Format;

/** Subtitle parser factory: which formats it reads, how their cues replace earlier ones, and a parser. */
public interface SampleDecoder {
    /**
     * The other two methods are asked about formats this one accepts.
     */
    boolean supportsFormat(Format format);

    /** 1 when new cues merge with the ones on screen, 2 when they replace them. */
    int getTrackSupport(Format format);

    StreamDecoder createDecoder(Format format);
}

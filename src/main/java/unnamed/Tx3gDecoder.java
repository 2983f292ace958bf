package unnamed;

import java.util.List;

import androidx.media3.extractor.text.tx3g.Tx3gParser;

/** 3GPP timed text (application/x-quicktime-tx3g), read by media3 Tx3gParser; the init data holds the default style. */
public final class Tx3gDecoder extends SubtitleParserDecoder {
    /**
     * initializationData goes straight to Tx3gParser, which reads the default style from it.
     */
    public Tx3gDecoder(List<byte[]> initializationData) {
        super(new Tx3gParser(initializationData));
    }
}

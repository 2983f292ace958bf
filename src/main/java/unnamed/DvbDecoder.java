package unnamed;

import java.util.List;

import androidx.media3.extractor.text.dvb.DvbParser;

/** DVB subtitles (application/dvbsubs), read by media3 DvbParser; the init data holds the page ids. */
public final class DvbDecoder extends SubtitleParserDecoder {
    public DvbDecoder(List<byte[]> initializationData) {
        super(new DvbParser(initializationData));
    }
}

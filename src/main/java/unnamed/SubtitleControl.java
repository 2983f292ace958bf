package unnamed;

import java.util.HashMap;

/** Result of a parse/sniff run: the media URL found (with the parser's name and headers), or a failure. */
public interface SubtitleControl {
    void onSniffFound(String url, String from, HashMap headers);

    void onParseError();
}

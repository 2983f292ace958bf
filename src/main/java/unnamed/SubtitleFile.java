package unnamed;

import java.util.Hashtable;
import java.util.TreeMap;

/**
 * A parsed subtitle file: styles by name, captions by start time in milliseconds, and a log of
 * what the parser met on the way.
 */
public final class SubtitleFile {
    public final Hashtable styles;
    /**
     * Captions are keyed by start time in milliseconds, so the TreeMap keeps them in time order.
     */
    public final TreeMap captions = new TreeMap();
    public String log = "";
    /** Set once the parser has read the whole file. */
    public boolean built;

    public SubtitleFile(int styleCapacity) {
        this.styles = new Hashtable(styleCapacity);
    }

    /**
     * This only sets built; it checks nothing about the captions.
     */
    public void complete() {
        built = true;
    }
}

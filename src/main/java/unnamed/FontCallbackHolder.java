package unnamed;

/**
 * Holds the callback a retrieved font goes to; a null callback drops the font.
 */
public class FontCallbackHolder implements FontRequestTarget {
    /**
     * Mutable: setting it to null later drops the fonts delivered after that.
     */
    public FontRetrievalCallback callback;

    public FontCallbackHolder(FontRetrievalCallback callback) {
        this.callback = callback;
    }
}

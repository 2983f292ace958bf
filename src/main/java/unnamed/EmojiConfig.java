package unnamed;

/** An emoji config: the loader of its font. */
public final class EmojiConfig {
    public final FontLoader metadataLoader;

    public EmojiConfig(FontLoader metadataLoader) {
        this.metadataLoader = metadataLoader;
    }
}

package unnamed;

/** Loads a video page's player script through the fetcher. */
public final class ScriptLoader {
    public final HttpFetcher fetcher;

    public ScriptLoader(HttpFetcher fetcher) {
        this.fetcher = fetcher;
    }
}

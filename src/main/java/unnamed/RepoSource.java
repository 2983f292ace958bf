package unnamed;

/**
 * A repository (multi-source) address the user added, with its kind (0 or 1, from the web form's
 * type 1 or 2).
 */
public final class RepoSource {
    public final String url;
    /**
     * 0 or 1, mapped from the web form's type 1 or 2.
     */
    public final int type;

    public RepoSource(String url, int type) {
        this.url = url;
        this.type = type;
    }
}

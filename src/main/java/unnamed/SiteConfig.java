package unnamed;

/** A screen playing a site's video that shows the reason a load ended. */
public interface SiteConfig {
    void updateTitle(String reason, boolean loading, boolean error);
}

package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The sites now listed. */
public final class SiteRegistry {
    /**
     * Created when the class loads; every caller shares this one list.
     */
    private static final SiteRegistry INSTANCE = new SiteRegistry();
    public final List sites = new ArrayList();

    public static SiteRegistry get() {
        return INSTANCE;
    }

    /**
     * Empties the list in place, so anyone holding the sites reference sees it empty.
     */
    public void clearSiteList() {
        sites.clear();
    }
}

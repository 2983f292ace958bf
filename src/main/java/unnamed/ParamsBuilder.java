package unnamed;

import java.util.HashMap;

/** Collects key/value parameters before they are frozen into an immutable map. */
public final class ParamsBuilder {
    public final HashMap map = new HashMap();
}

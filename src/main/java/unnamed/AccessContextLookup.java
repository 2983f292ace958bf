package unnamed;

import java.security.AccessControlContext;
import java.security.AccessController;

/**
 * A class-loader lookup that also keeps the access control context it was made in.
 */
public class AccessContextLookup extends ClassLoaderLookup {
    public static Object instance;
    /**
     * Captured once, at class initialisation, from the thread that loads the class.
     */
    public static final AccessControlContext context = AccessController.getContext();

    /**
     * Given per instance; separate from the static context.
     */
    public final AccessControlContext accessContext;

    public AccessContextLookup(LookupTarget target, ClassLoader loader, AccessControlContext accessContext) {
        super(target, loader);
        this.accessContext = accessContext;
    }
}

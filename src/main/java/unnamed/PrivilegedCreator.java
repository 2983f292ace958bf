/*
 * A PrivilegedAction that builds a lookup object for one target with the system class loader. In
 * mode 0 it returns a ClassLoaderLookup; in any other mode it returns an AccessContextLookup that
 * also carries a shared access-control context.
 */
package unnamed;

import java.security.AccessControlContext;
import java.security.PrivilegedAction;

public final class PrivilegedCreator implements PrivilegedAction {
    public final int mode;
    public final LookupTarget target;

    public PrivilegedCreator(LookupTarget target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override // java.security.PrivilegedAction
    public final Object run() {
        switch (this.mode) {
            case 0:
                LookupTarget target = this.target;
                ClassLoader loader = ClassLoader.getSystemClassLoader();
                return new ClassLoaderLookup(target, loader);
            default:
                ClassLoader loader2 = ClassLoader.getSystemClassLoader();
                // The context is read from the static field on each call, so it is whatever that
                // field holds at run time.
                AccessControlContext context = AccessContextLookup.context;
                LookupTarget target2 = this.target;
                return new AccessContextLookup(target2, loader2, context);
        }
    }
}

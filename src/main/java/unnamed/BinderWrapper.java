/*
 * Wraps an IInterface so two wrappers are equal when FlagHolder.isSame accepts their asBinder()
 * results, and hashes that same asBinder() object, so wrappers can serve as map or set keys.
 */
package unnamed;

import android.os.IInterface;

import java.util.Objects;

public final class BinderWrapper {
    public final IInterface binder;
    public BinderWrapper(IInterface binder) { this.binder = binder; }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && o.getClass() == BinderWrapper.class) {
            BinderWrapper other = (BinderWrapper)o;
            return FlagHolder.isSame(this.binder.asBinder(), other.binder.asBinder());
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.binder.asBinder());
    }
}

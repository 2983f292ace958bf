/*
 * Zero-argument Kotlin function returning the captured owner's ViewModelStore, fetched anew on
 * each invoke instead of cached.
 */
package unnamed;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreLambda extends Lambda implements Function0 {

    final ViewModelStoreOwner viewModelStoreOwner;

    public ViewModelStoreLambda(ViewModelStoreOwner viewModelStoreOwner) {
        // Arity 0 matches Function0.
        super(0);
        this.viewModelStoreOwner = viewModelStoreOwner;
    }

    @Override
    public final ViewModelStore invoke() {
        return viewModelStoreOwner.getViewModelStore();
    }

}

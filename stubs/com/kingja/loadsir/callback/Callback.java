// Stands in for com.kingja.loadsir.callback.Callback (the LoadSir state-page library, not served
// here): one state page (loading, empty...) whose layout covers a registered view.
package com.kingja.loadsir.callback;

import android.view.View;

public abstract class Callback {

    /** The layout of this state page. */
    protected abstract int onCreateView();

    public int layoutId() {
        return onCreateView();
    }

    /** Told when the user taps a state page: the screen loads its data again. */
    public interface OnReloadListener {
        void onReload(View v);
    }
}

// Stands in for com.kingja.loadsir.core.LoadSir (the LoadSir state-page library, not served here):
// registers a view so that state pages can cover it.
package com.kingja.loadsir.core;

import android.view.View;

import com.kingja.loadsir.callback.Callback;

public class LoadSir {
    private static final LoadSir DEFAULT = new LoadSir();

    public static LoadSir getDefault() {
        return DEFAULT;
    }

    /** Puts target into a frame in its place; the returned service shows state pages over it. */
    public LoadService register(View target, Callback.OnReloadListener listener) {
        return new LoadService(target, listener);
    }
}

// Stands in for com.kingja.loadsir.core.LoadService (the LoadSir state-page library, not served
// here): shows a state page (a Callback's layout) over the registered view, or the view itself.
package com.kingja.loadsir.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;

public class LoadService {
    private final View target;
    private final FrameLayout frame;
    private final Callback.OnReloadListener listener;
    private View page;

    LoadService(View target, Callback.OnReloadListener listener) {
        this.target = target;
        this.listener = listener;
        frame = new FrameLayout(target.getContext());
        frame.setId(View.generateViewId());
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            parent.removeView(target);
            parent.addView(frame, index, params);
        }
        frame.addView(target, new FrameLayout.LayoutParams(-1, -1));
    }

    /** Covers the view with the page of that callback; a tap on the page asks for a reload. */
    public void showCallback(Class<? extends Callback> callback) {
        // Unlike LoadSir, which throws for a callback not added to its builder, this stub builds
        // any callback class given.
        removePage();
        try {
            int layout = callback.getDeclaredConstructor().newInstance().layoutId();
            page = LayoutInflater.from(frame.getContext()).inflate(layout, frame, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(callback.getName(), e);
        }
        page.setOnClickListener(v -> {
            if (listener != null) listener.onReload(v);
        });
        frame.addView(page);
        target.setVisibility(View.INVISIBLE);
    }

    /** Shows the view itself again. */
    public void showSuccess() {
        removePage();
        target.setVisibility(View.VISIBLE);
    }

    private void removePage() {
        if (page != null) frame.removeView(page);
        page = null;
    }
}

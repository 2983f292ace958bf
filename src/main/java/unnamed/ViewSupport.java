package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

import java.util.WeakHashMap;

/** The view animators (androidx ViewCompat). */
public final class ViewSupport {
    /**
     * Weak keys: an entry drops out once its key is no longer strongly held elsewhere.
     */
    public static WeakHashMap animatorMap = new WeakHashMap();

    private ViewSupport() {
    }

    public static ViewPropertyAnimatorCompat animate(View view) {
        return ViewCompat.animate(view);
    }
}

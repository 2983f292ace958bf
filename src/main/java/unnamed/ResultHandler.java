package unnamed;

import android.view.View;

/** Told when the view at an index is attached. */
public interface ResultHandler {
    void onViewAttached(int index, View view);
}

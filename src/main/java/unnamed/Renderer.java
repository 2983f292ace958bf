package unnamed;

import android.view.View;

/** Told when a list row is bound, focused or selected. */
public interface Renderer {
    /**
     * Called each time a row is bound to a view at that position.
     */
    void onRowBound(int position, View view);

    void onFocus(int pos, View view);

    void onParseSelected(int pos, View view);
}

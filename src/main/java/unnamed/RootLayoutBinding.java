/*
 * Pairs a ConstraintLayout with an ImageView and gives the layout to callers as the root view
 * through LayoutHolder.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class RootLayoutBinding implements LayoutHolder {
    public final ConstraintLayout layout;

    public final ImageView imageView;

    public RootLayoutBinding(ConstraintLayout layout, ImageView imageView) {
        super();
        this.layout = layout;
        this.imageView = imageView;
    }

    /**
     * The image view is not part of the result and is reached through its own field.
     */
    @Override
    public final View getRoot() {
        return this.layout;
    }
}

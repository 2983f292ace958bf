/*
 * An immutable pair of lower and upper compat Insets. It is built either directly or from a
 * platform WindowInsetsAnimation.Bounds, which needs API 30.
 */
package unnamed;

import android.view.WindowInsetsAnimation;

import androidx.core.graphics.Insets;

public final class RangeBounds {
    public final Insets lower;
    public final Insets upper;

    public RangeBounds(Insets lower, Insets upper) {
        this.lower = lower;
        this.upper = upper;
    }

    @Override
    public final String toString() {
        // Formats as Bounds{lower=… upper=…}, using each Insets' own toString.
        return "Bounds{lower=" + this.lower + " upper=" + this.upper + "}";
    }

    /**
     * Converts each bound of the platform animation Bounds through Insets.toCompatInsets.
     */
    public RangeBounds(WindowInsetsAnimation.Bounds bounds) {
        this.lower = Insets.toCompatInsets(bounds.getLowerBound());
        this.upper = Insets.toCompatInsets(bounds.getUpperBound());
    }
}

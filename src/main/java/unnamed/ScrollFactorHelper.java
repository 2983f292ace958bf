/*
 * Static pass-throughs to ViewConfiguration's scaled scroll factors; @DoNotInline keeps each of
 * these API 26 calls inside its own method instead of letting it be inlined into callers.
 */
package unnamed;

import android.view.ViewConfiguration;

import androidx.annotation.DoNotInline;

public abstract class ScrollFactorHelper {
    @DoNotInline
    public static float getVerticalScrollFactor(ViewConfiguration viewConfiguration) {
        return viewConfiguration.getScaledVerticalScrollFactor();
    }

    @DoNotInline
    public static float getHorizontalScrollFactor(ViewConfiguration viewConfiguration) {
        return viewConfiguration.getScaledHorizontalScrollFactor();
    }
}

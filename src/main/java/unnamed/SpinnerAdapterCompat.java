/*
 * Applies a drop-down theme to a ThemedSpinnerAdapter only when it differs from the current one.
 * The @DoNotInline annotation keeps this call out of callers' bodies.
 */
package unnamed;

import android.content.res.Resources;
import android.widget.ThemedSpinnerAdapter;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

public abstract class SpinnerAdapterCompat {
    @DoNotInline
    public static void setDropDownViewTheme(@NonNull ThemedSpinnerAdapter themedSpinnerAdapter, @Nullable Resources.Theme theme) {
        // Objects.equals treats two nulls as equal, so clearing an already-null theme skips the
        // setter.
        if (!Objects.equals(themedSpinnerAdapter.getDropDownViewTheme(), theme)) {
            themedSpinnerAdapter.setDropDownViewTheme(theme);
        }
    }
}

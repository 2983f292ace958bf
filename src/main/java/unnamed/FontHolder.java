/*
 * Holds either a font weight with no typeface, or a typeface with weight 0, depending on the
 * constructor used.
 */
package unnamed;

import android.graphics.Typeface;

public final class FontHolder {
    public final int weight;
    public final Typeface typeface;

    public FontHolder(int weight) {
        this.typeface = null;
        this.weight = weight;
    }

    public FontHolder(Typeface typeface) {
        this.typeface = typeface;
        this.weight = 0;
    }
}

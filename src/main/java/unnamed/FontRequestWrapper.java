package unnamed;

import android.graphics.Typeface;

/**
 * A text view's pending font request: active while the view still wants the font, the typeface
 * it received, and the style to apply it with.
 */
public final class FontRequestWrapper {
    /**
     * Check this before applying typeface: false means the view no longer wants the font.
     */
    public boolean active;
    public Typeface typeface;
    public int style;
}

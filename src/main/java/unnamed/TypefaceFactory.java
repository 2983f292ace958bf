package unnamed;

import android.content.Context;
import android.graphics.Typeface;

/** Builds a typeface from fetched fonts (TaskRunnable 18); factory is the one in use. */
public class TypefaceFactory {
    /**
     * Not final: assigning another instance changes the factory every caller uses.
     */
    public static TypefaceFactory factory = new TypefaceFactory();

    public Typeface createTypeface(Context context, FontResult[] fonts, int style) {
        return null;
    }
}

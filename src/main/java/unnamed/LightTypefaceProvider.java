/*
 * Shared singleton function whose invoke creates the light sans-serif Typeface in normal style.
 */
package unnamed;

import android.graphics.Typeface;

import kotlin.jvm.functions.Function0;

public final class LightTypefaceProvider extends u5b9du8d39u514d implements Function0 {

    public static final LightTypefaceProvider INSTANCE = new LightTypefaceProvider();

    public LightTypefaceProvider() {
        super(0);
    }

    @Override
    public final Typeface invoke() {
        return Typeface.create("sans-serif-light", Typeface.NORMAL);
    }
}

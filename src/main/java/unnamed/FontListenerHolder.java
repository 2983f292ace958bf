package unnamed;

import androidx.core.content.res.ResourcesCompat;

/** Carries the font callback to tell about a failed font load. */
public final class FontListenerHolder {
    public final ResourcesCompat.FontCallback listener;

    /**
     * The callback is kept as given.
     */
    public FontListenerHolder(ResourcesCompat.FontCallback listener) {
        this.listener = listener;
    }
}

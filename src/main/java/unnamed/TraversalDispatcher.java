package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Applies the app language: a language code, or the system's language for an empty one.
 */
public final class TraversalDispatcher {

    /** Checks the text a scanner is made on: null throws. */
    public static void init(String text) {
        java.util.Objects.requireNonNull(text, "Object must not be null");
    }

    public static void setLanguage(Context context, String language) {
        // An empty code takes the first locale of the system configuration, not the app's current
        // one. A null language throws at isEmpty.
        Locale locale = language.isEmpty() ? Resources.getSystem().getConfiguration().getLocales().get(0) : new Locale(language);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        // updateConfiguration pushes the new locale into these resources; setDefault alone changes
        // only the JVM default.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}

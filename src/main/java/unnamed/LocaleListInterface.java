package unnamed;

import java.util.Locale;

/**
 * A list of locales in order of preference, over whatever platform list backs it.
 */
public interface LocaleListInterface {
    String getLanguageTags();

    boolean isEmpty();

    int size();

    /** The platform list behind this one. */
    Object unwrap();

    /**
     * Index 0 is the most preferred locale. Valid indexes are below size().
     */
    Locale get(int index);
}

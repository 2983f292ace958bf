package unnamed;

import java.util.Locale;

/**
 * Case rules for names read while parsing HTML; the flags never change after construction.
 */
public final class ParseSettings {
    public static final ParseSettings PRESERVE_CASE = new ParseSettings(true, true);
    public static final ParseSettings HTML_DEFAULT = new ParseSettings(false, false);
    public final boolean preserveTagCase;
    public final boolean preserveAttributeCase;

    /**
     * First flag is preserveTagCase, second is preserveAttributeCase; HTML_DEFAULT and
     * PRESERVE_CASE set both the same way.
     */
    public ParseSettings(boolean tag, boolean attribute) {
        this.preserveTagCase = tag;
        this.preserveAttributeCase = attribute;
    }

    /**
     * Lower-cases the first size values in place (jsoup ParseSettings attribute-key normalisation);
     * does nothing for null or when preserveAttributeCase is set.
     */
    public final void normalizeAttributes(StringArrayHolder attributes) {
        if (attributes != null && !this.preserveAttributeCase) {
            // Only the first size entries are lower-cased; slots past size are left alone.
            for (int i = 0; i < attributes.size; i++) {
                String[] values = attributes.values;
                // Locale.ENGLISH keeps this independent of the device locale. For example, "TITLE"
                // never gets a dotless i under Turkish.
                values[i] = values[i].toLowerCase(Locale.ENGLISH);
            }
        }
    }

}

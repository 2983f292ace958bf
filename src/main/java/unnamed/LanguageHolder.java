package unnamed;

import android.widget.TextView;

/** A settings screen that shows the chosen UI language. */
public class LanguageHolder {
    /** The screen's views. */
    public static class Binding {
        public TextView languageText;
    }

    /**
     * Starts null, so it must be assigned before languageText is read.
     */
    public Binding binding;
}

package unnamed;

/** The UI language setting: its name for a choice, and the choice made. */
public interface Prefs {
    void onLanguageSelected(int which, Object value);

    String languageName(Object value);
}

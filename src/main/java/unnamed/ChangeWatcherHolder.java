package unnamed;

import android.text.Editable;

/** The one editable factory of the emoji-aware edit texts (emoji2 EmojiEditableFactory role). */
public class ChangeWatcherHolder extends Editable.Factory {
    public static final Object LOCK = new Object();
    /**
     * volatile so a thread that reads it without LOCK sees a fully built instance.
     */
    public static volatile ChangeWatcherHolder instance;
    public static Class watcherClass;
}

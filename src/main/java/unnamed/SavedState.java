package unnamed;

import android.os.Bundle;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;

public final class SavedState {
    static {
        int version = Util.SDK_INT;
    }

    /**
     * Keys are short base-36 strings, so 0 to 4 give "0" to "4".
     */
    public static final String KEY_CODE = Integer.toString(0, 36);
    public static final String KEY_LABEL = Integer.toString(1, 36);
    public static final String KEY_FLAGS = Integer.toString(2, 36);
    public static final String KEY_EXTRAS = Integer.toString(3, 36);
    public static final String KEY_VERSION = Integer.toString(4, 36);
    public final int code;
    public final String label;
    public final int flags;

    public SavedState(int code, int version, String label, int flags, Bundle extras) {
        this.code = code;
        this.label = label;
        this.flags = flags;
    }

    public static SavedState fromBundle(Bundle bundle) {
        int code = bundle.getInt(KEY_CODE, 0);
        int version = bundle.getInt(KEY_VERSION, 0);
        String string = bundle.getString(KEY_LABEL);
        // Throws NullPointerException when the label is missing, whereas code and version default
        // to 0.
        string.getClass();
        String str = KEY_FLAGS;
        // Flags has no fallback value, so the key must be present.
        Assertions.checkArgument(bundle.containsKey(str));
        int flags = bundle.getInt(str);
        Bundle extras = bundle.getBundle(KEY_EXTRAS);
        return new SavedState(code, version, string, flags, extras == null ? Bundle.EMPTY : extras);
    }
}

package unnamed;

import java.util.Arrays;
import java.util.List;

/** The history sizes offered in the settings (Cache "history_size", 50 until set) and their labels. */
public final class HistoryText {
    /**
     * A fixed-size list: entries can be read or replaced, but not added or removed.
     */
    public static final List<Integer> entries = Arrays.asList(20, 50, 100, 200);

    private HistoryText() {
    }

    public static String formatHistory(int size) {
        return size + "条";
    }
}

/*
 * Holds a constant flag value of zero, which is set when the class is loaded.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Locale;

public abstract class DateFormatHolder {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
    }
}

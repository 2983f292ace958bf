/*
 * An unchecked exception whose four constructors all pass straight through to the matching
 * `RuntimeException` constructor.
 */
package unnamed;

public final
class SettingsException extends RuntimeException {

    public SettingsException() {
        super();
    }

    public SettingsException(final String message) {
        super(message);
    }

    public SettingsException(final String message, final Throwable cause) {
        super(message, cause);
    }

    public SettingsException(final Throwable cause) {
        super(cause);
    }
}

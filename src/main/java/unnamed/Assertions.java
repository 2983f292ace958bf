package unnamed;

/**
 * Shared checks.
 */
public final class Assertions {

    /** Whether Java assertions are enabled for this code (-ea). */
    public static final boolean ENABLED = Assertions.class.desiredAssertionStatus();

    private Assertions() {
    }

    /** Throws NullPointerException naming the value when it is null. */
    public static void checkNotNull(Object value, String name) {
        if (value == null) {
            // The message is the bare name, with no suffix.
            throw new NullPointerException(name);
        }
    }

    /** Throws NullPointerException when the value of the given expression is null. */
    public static void requireNonNull(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    /** Throws NullPointerException when the parameter of the given name was passed null. */
    public static void checkNotNullParameter(Object value, String paramName) {
        if (value == null) {
            // The message follows the shape of Kotlin's own parameter null checks.
            throw new NullPointerException("Parameter specified as non-null is null: " + paramName);
        }
    }

    /** Throws NullPointerException naming the value when it is null. */
    public static void requireNotNull(Object value, String name) {
        // Delegates, so the message is the bare name, just as checkNotNull gives it.
        checkNotNull(value, name);
    }

    /** Throws IllegalStateException when a window's layout has not been created yet. */
    public static void requireLayout(Object layout) {
        // An IllegalStateException rather than a NullPointerException: a layout used before
        // creation is a lifecycle error.
        if (layout == null) {
            throw new IllegalStateException("layout has not been initialized");
        }
    }

    /** Whether an instance of {@code type} can be used where {@code target} is expected. */
    public static boolean isAssignable(Class target, Class type) {
        // Order matters: target is the supertype. Example: isAssignable(Number.class,
        // Integer.class) is true, and the reverse is false.
        return target.isAssignableFrom(type);
    }

    /** Throws NullPointerException when the value is null. */
    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    /** Throws for a late-initialised property read before it was set. */
    public static void failWith(String propertyName) {
        // Always throws; the caller goes on only when the property was set.
        throw new IllegalStateException("lateinit property " + propertyName + " has not been initialized");
    }

    /** Whether Java assertions are enabled for this code. */
    public static boolean isEnabled() {
        // Fixed once, when the class loads; a later change of assertion status has no effect on
        // it.
        return ENABLED;
    }

    /** Whether the player turns with the device (Cache "auto_rotation"; off until set). */
    public static boolean isAutoRotation() {
        return com.github.catvod.utils.Cache.get("auto_rotation", (Boolean) false);
    }

    /** The m3u8 ad filter type chosen in the settings (Cache "play_ad_type"; 0, off, until set). */
    public static int getDefaultAdType() {
        return com.github.catvod.utils.Cache.get("play_ad_type", 0);
    }
}

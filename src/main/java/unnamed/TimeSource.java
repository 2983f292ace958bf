package unnamed;

/**
 * Abstract store of long values keyed by string.
 */
public abstract class TimeSource {

    public abstract void putLong( String s, long l );

    public abstract long getLong( String s );
}

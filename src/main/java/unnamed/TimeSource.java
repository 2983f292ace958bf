/*
 * Abstract store that saves and reads a long time per string key.
 */
package unnamed;

public abstract class TimeSource {

    public abstract void setCacheTime( String s, long l );

    public abstract long getCacheTime( String s );
}

/*
 * Concrete final subclass of CharsetProber that adds no members of its own.
 */
package unnamed;

public final class ProberImpl extends CharsetProber {
}

/*
 * Three restriction modes, declared as ALLOW, PREVENT_WHEN_EMPTY, PREVENT.
 */
package unnamed;

public enum RestrictionMode {
    ALLOW,
    PREVENT_WHEN_EMPTY,
    PREVENT

}

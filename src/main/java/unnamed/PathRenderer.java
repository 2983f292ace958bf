package unnamed;

/**
 * Renders a vector's paths into the bitmap a TintedDrawableState caches (androidx VectorDrawableCompat's
 * VPathRenderer); the state keeps it as baseState.
 */
public final class PathRenderer {
}

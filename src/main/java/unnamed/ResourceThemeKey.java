/*
 * Value key pairing a Resources with an optional Theme, with equality and hashing over both, so
 * the pair can serve as a key in hash-based maps.
 */
package unnamed;

import android.content.res.Resources;

import java.util.Objects;

public final class ResourceThemeKey {
    public final Resources resources;
    public final Resources.Theme theme;

    public ResourceThemeKey(Resources resources, Resources.Theme theme) {
        this.resources = resources;
        this.theme = theme;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The exact-class check, rather than instanceof, keeps equality symmetric.
        if (o == null || ResourceThemeKey.class != o.getClass()) {
            return false;
        }
        ResourceThemeKey other = (ResourceThemeKey) o;
        // resources is dereferenced, so it must be non-null. theme may be null, and two null
        // themes count as equal.
        return resources.equals(other.resources) && Objects.equals(theme, other.theme);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal keys always hash alike.
        return Objects.hash(resources, theme);
    }
}

package unnamed;

/** Joins path parts with "/". */
public final class PathBuilder {
    private final StringBuilder path;

    private PathBuilder(String base) {
        this.path = new StringBuilder(base);
    }

    public static PathBuilder of(String base) {
        return new PathBuilder(base);
    }

    public PathBuilder append(String part) {
        // Adds "/" only when it is missing. For example, "a/" + "b" and "a" + "b" both give "a/b",
        // and an empty base gives "/b".
        if (path.length() == 0 || path.charAt(path.length() - 1) != '/') {
            path.append('/');
        }
        path.append(part);
        return this;
    }

    @Override
    public String toString() {
        return path.toString();
    }
}

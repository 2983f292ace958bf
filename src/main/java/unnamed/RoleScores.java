package unnamed;

/** How well a track's role flags match the preferred ones. */
public final class RoleScores {
    private RoleScores() {
    }

    /**
     * Integer.MAX_VALUE for an exact, non-empty match; otherwise the number of preferred role
     * flags the track has.
     */
    public static int getSupportLevel(int trackRoleFlags, int preferredRoleFlags) {
        // No flags is never an exact match, so 0 against 0 scores 0, not MAX_VALUE.
        if (trackRoleFlags != 0 && trackRoleFlags == preferredRoleFlags) {
            return Integer.MAX_VALUE;
        }
        // e.g. track 0b0110 and preferred 0b0011 share one bit, so the score is 1.
        return Integer.bitCount(trackRoleFlags & preferredRoleFlags);
    }
}

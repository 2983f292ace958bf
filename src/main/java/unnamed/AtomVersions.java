package unnamed;

/**
 * Reads the parts of an MP4 full-atom header word.
 */
public final class AtomVersions {

    /** The version: the top byte of the version-and-flags word. */
    public static int versionOf(int fullAtomInt) {
        // Example: 0x01000003 gives version 1; the low 24 bits are the flags.
        return (fullAtomInt >>> 24) & 0xFF;
    }
}

package unnamed;

/**
 * One step of a player script's signature cipher, by kind: 0 reverses the characters, 1 drops the
 * first n, 2 and 3 swap the first character with the one at n modulo the length.
 */
public final class CipherOperation {
    /**
     * Only kinds 0 to 3 have a meaning described above.
     */
    public final int kind;

    public CipherOperation(int kind) {
        this.kind = kind;
    }
}

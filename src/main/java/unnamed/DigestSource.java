package unnamed;

/**
 * Hands out its data rewound to the start; onReset releases whatever the source holds.
 */
public interface DigestSource {
    Object getBuffer();

    void onReset();
}

package unnamed;

/**
 * One buffer slot of the output bookkeeping in OutputState (its current and previous slot).
 */
public final class BufferSlot {
}

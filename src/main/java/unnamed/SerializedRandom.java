/*
 * A serializable Random that forwards each draw to the default generator, which it fetches through
 * RandomWithDefault's static accessor. When serialized, it is swapped for a holder singleton, so
 * it is never written as its own object.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

/**
 * Holds no generator state: the constructor argument is ignored and every call below is forwarded to the
 * shared default random.
 */
public final class SerializedRandom extends RandomWithDefault implements Serializable {
    public SerializedRandom(DefaultConstructorMarker initialSeed) {
        super();
    }

    /**
     * Java serialization calls writeReplace and writes the returned DefaultRandomHolder.INSTANCE
     * instead of this object.
     */
    private final Object writeReplace() {
        return DefaultRandomHolder.INSTANCE;
    }

    @Override // unnamed.RandomWithDefault
    public int nextBits(int bitCount) {
        // The accessor is called again on each draw, with no cached reference, so every method
        // here uses the current default generator.
        return RandomWithDefault.access$getDefaultRandom$cp().nextBits(bitCount);
    }

    @Override // unnamed.RandomWithDefault
    public boolean nextBoolean() {
        return RandomWithDefault.access$getDefaultRandom$cp().nextBoolean();
    }

    @Override // unnamed.RandomWithDefault
    public byte[] nextBytes(int size) {
        // Allocates nothing itself: the size is passed through, and the delegate decides how a
        // zero or negative size is handled.
        return RandomWithDefault.access$getDefaultRandom$cp().nextBytes(size);
    }

    @Override // unnamed.RandomWithDefault
    public double nextDouble() {
        return RandomWithDefault.access$getDefaultRandom$cp().nextDouble();
    }

    @Override // unnamed.RandomWithDefault
    public float nextFloat() {
        return RandomWithDefault.access$getDefaultRandom$cp().nextFloat();
    }

    @Override // unnamed.RandomWithDefault
    public int nextInt() {
        return RandomWithDefault.access$getDefaultRandom$cp().nextInt();
    }

    @Override // unnamed.RandomWithDefault
    public long nextLong() {
        return RandomWithDefault.access$getDefaultRandom$cp().nextLong();
    }

    @Override // unnamed.RandomWithDefault
    public byte[] nextBytes(byte[] array) {
        // Kotlin's parameter check fails, naming "array", before the default generator is touched.
        Intrinsics.checkNotNullParameter(array, "array");
        return RandomWithDefault.access$getDefaultRandom$cp().nextBytes(array);
    }

    @Override // unnamed.RandomWithDefault
    public double nextDouble(double until) {
        return RandomWithDefault.access$getDefaultRandom$cp().nextDouble(until);
    }

    @Override // unnamed.RandomWithDefault
    public int nextInt(int until) {
        // Range rules, such as a non-positive bound, are enforced by the delegate and not here.
        return RandomWithDefault.access$getDefaultRandom$cp().nextInt(until);
    }

    @Override // unnamed.RandomWithDefault
    public long nextLong(long until) {
        return RandomWithDefault.access$getDefaultRandom$cp().nextLong(until);
    }

    @Override // unnamed.RandomWithDefault
    public byte[] nextBytes(byte[] array, int fromIndex, int toIndex) {
        // As with the one-argument overload, null is rejected before the index range is handed to
        // the delegate.
        Intrinsics.checkNotNullParameter(array, "array");
        return RandomWithDefault.access$getDefaultRandom$cp().nextBytes(array, fromIndex, toIndex);
    }

    @Override // unnamed.RandomWithDefault
    public double nextDouble(double from, double until) {
        return RandomWithDefault.access$getDefaultRandom$cp().nextDouble(from, until);
    }

    @Override // unnamed.RandomWithDefault
    public int nextInt(int from, int until) {
        // from is passed on unchanged; whether an empty range such as nextInt(5, 5) throws is left
        // to the delegate.
        return RandomWithDefault.access$getDefaultRandom$cp().nextInt(from, until);
    }

    @Override // unnamed.RandomWithDefault
    public long nextLong(long from, long until) {
        return RandomWithDefault.access$getDefaultRandom$cp().nextLong(from, until);
    }
}

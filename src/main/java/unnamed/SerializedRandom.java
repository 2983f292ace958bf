package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

/**
 * Holds no generator state: the constructor argument is ignored and every call below is forwarded to the
 * shared default random.
 */
public final class SerializedRandom extends Random2 implements Serializable {
    public SerializedRandom(DefaultConstructorMarker initialSeed) {
        super();
    }

    /**
     * Serialization writes DefaultRandomHolder.INSTANCE in place of this object, so there is no
     * per-instance state to save or restore.
     */
    private final Object writeReplace() {
        return DefaultRandomHolder.INSTANCE;
    }

    @Override // unnamed.Random2
    public int nextBits(int bitCount) {
        return Random2.access$getDefaultRandom$cp().nextBits(bitCount);
    }

    @Override // unnamed.Random2
    public boolean nextBoolean() {
        return Random2.access$getDefaultRandom$cp().nextBoolean();
    }

    @Override // unnamed.Random2
    public byte[] nextBytes(int size) {
        return Random2.access$getDefaultRandom$cp().nextBytes(size);
    }

    @Override // unnamed.Random2
    public double nextDouble() {
        return Random2.access$getDefaultRandom$cp().nextDouble();
    }

    @Override // unnamed.Random2
    public float nextFloat() {
        return Random2.access$getDefaultRandom$cp().nextFloat();
    }

    @Override // unnamed.Random2
    public int nextInt() {
        return Random2.access$getDefaultRandom$cp().nextInt();
    }

    @Override // unnamed.Random2
    public long nextLong() {
        return Random2.access$getDefaultRandom$cp().nextLong();
    }

    @Override // unnamed.Random2
    public byte[] nextBytes(byte[] array) {
        // A null array fails here, before anything reaches the shared generator.
        Intrinsics.checkNotNullParameter(array, "array");
        return Random2.access$getDefaultRandom$cp().nextBytes(array);
    }

    @Override // unnamed.Random2
    public double nextDouble(double until) {
        return Random2.access$getDefaultRandom$cp().nextDouble(until);
    }

    @Override // unnamed.Random2
    public int nextInt(int until) {
        return Random2.access$getDefaultRandom$cp().nextInt(until);
    }

    @Override // unnamed.Random2
    public long nextLong(long until) {
        return Random2.access$getDefaultRandom$cp().nextLong(until);
    }

    @Override // unnamed.Random2
    public byte[] nextBytes(byte[] array, int fromIndex, int toIndex) {
        // The same null check applies to the ranged overload.
        Intrinsics.checkNotNullParameter(array, "array");
        return Random2.access$getDefaultRandom$cp().nextBytes(array, fromIndex, toIndex);
    }

    @Override // unnamed.Random2
    public double nextDouble(double from, double until) {
        return Random2.access$getDefaultRandom$cp().nextDouble(from, until);
    }

    @Override // unnamed.Random2
    public int nextInt(int from, int until) {
        return Random2.access$getDefaultRandom$cp().nextInt(from, until);
    }

    @Override // unnamed.Random2
    public long nextLong(long from, long until) {
        return Random2.access$getDefaultRandom$cp().nextLong(from, until);
    }
}

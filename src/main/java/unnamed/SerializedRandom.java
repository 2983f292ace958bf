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
    public int nextBits(int i) {
        return Random2.access$getDefaultRandom$cp().nextBits(i);
    }

    @Override // unnamed.Random2
    public boolean nextBoolean() {
        return Random2.access$getDefaultRandom$cp().nextBoolean();
    }

    @Override // unnamed.Random2
    public byte[] nextBytes(int i) {
        return Random2.access$getDefaultRandom$cp().nextBytes(i);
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
    public double nextDouble(double d) {
        return Random2.access$getDefaultRandom$cp().nextDouble(d);
    }

    @Override // unnamed.Random2
    public int nextInt(int i) {
        return Random2.access$getDefaultRandom$cp().nextInt(i);
    }

    @Override // unnamed.Random2
    public long nextLong(long j) {
        return Random2.access$getDefaultRandom$cp().nextLong(j);
    }

    @Override // unnamed.Random2
    public byte[] nextBytes(byte[] array, int i, int i2) {
        // The same null check applies to the ranged overload.
        Intrinsics.checkNotNullParameter(array, "array");
        return Random2.access$getDefaultRandom$cp().nextBytes(array, i, i2);
    }

    @Override // unnamed.Random2
    public double nextDouble(double d, double d2) {
        return Random2.access$getDefaultRandom$cp().nextDouble(d, d2);
    }

    @Override // unnamed.Random2
    public int nextInt(int i, int i2) {
        return Random2.access$getDefaultRandom$cp().nextInt(i, i2);
    }

    @Override // unnamed.Random2
    public long nextLong(long j, long j2) {
        return Random2.access$getDefaultRandom$cp().nextLong(j, j2);
    }
}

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
     * Serialization writes DefaultRandomHolder.INSTANCE in place of this object, so there is no
     * per-instance state to save or restore.
     */
    private final Object writeReplace() {
        return DefaultRandomHolder.INSTANCE;
    }

    @Override // unnamed.RandomWithDefault
    public int nextBits(int i) {
        return RandomWithDefault.access$getDefaultRandom$cp().nextBits(i);
    }

    @Override // unnamed.RandomWithDefault
    public boolean nextBoolean() {
        return RandomWithDefault.access$getDefaultRandom$cp().nextBoolean();
    }

    @Override // unnamed.RandomWithDefault
    public byte[] nextBytes(int i) {
        return RandomWithDefault.access$getDefaultRandom$cp().nextBytes(i);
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
        // A null array fails here, before anything reaches the shared generator.
        Intrinsics.checkNotNullParameter(array, "array");
        return RandomWithDefault.access$getDefaultRandom$cp().nextBytes(array);
    }

    @Override // unnamed.RandomWithDefault
    public double nextDouble(double d) {
        return RandomWithDefault.access$getDefaultRandom$cp().nextDouble(d);
    }

    @Override // unnamed.RandomWithDefault
    public int nextInt(int i) {
        return RandomWithDefault.access$getDefaultRandom$cp().nextInt(i);
    }

    @Override // unnamed.RandomWithDefault
    public long nextLong(long j) {
        return RandomWithDefault.access$getDefaultRandom$cp().nextLong(j);
    }

    @Override // unnamed.RandomWithDefault
    public byte[] nextBytes(byte[] array, int i, int i2) {
        // The same null check applies to the ranged overload.
        Intrinsics.checkNotNullParameter(array, "array");
        return RandomWithDefault.access$getDefaultRandom$cp().nextBytes(array, i, i2);
    }

    @Override // unnamed.RandomWithDefault
    public double nextDouble(double d, double d2) {
        return RandomWithDefault.access$getDefaultRandom$cp().nextDouble(d, d2);
    }

    @Override // unnamed.RandomWithDefault
    public int nextInt(int i, int i2) {
        return RandomWithDefault.access$getDefaultRandom$cp().nextInt(i, i2);
    }

    @Override // unnamed.RandomWithDefault
    public long nextLong(long j, long j2) {
        return RandomWithDefault.access$getDefaultRandom$cp().nextLong(j, j2);
    }
}

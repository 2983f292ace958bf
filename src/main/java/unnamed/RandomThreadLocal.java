package unnamed;

import java.util.Random;

/**
 * Thread-local whose kind says what each thread starts with: kind 1 gives every thread its own
 * Random.
 */
public final class RandomThreadLocal extends ThreadLocal {
    public final int kind;

    public RandomThreadLocal(int kind) {
        this.kind = kind;
    }

    @Override
    protected Object initialValue() {
        switch (kind) {
            case 1:
                // Each thread gets its own instance, so there is no contention on a shared Random.
                return new Random();
            default:
                // Any other kind starts null.
                return super.initialValue();
        }
    }
}
